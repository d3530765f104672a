// Stand-in for the otpview library's completion callback (library not served here).
package com.mukesh;

/** Called with the entered code once every OTP box is filled. */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
