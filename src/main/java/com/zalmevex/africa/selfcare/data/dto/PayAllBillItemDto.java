/*
 * Holds one row of a pay-all-bills list. It wraps a PostpaidCommonsDto with UI state: selection,
 * remove mode, status visibility, payment status and a user image. Amount, number and name are
 * read through the wrapped DTO and are null when it is absent. Setting the DTO rewrites its
 * outstanding amount as a whole, non-negative integer string. The parcel carries only the three
 * boolean flags and the DTO, so an unparcelled item has no image and PENDING status.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AppLogger;

import com.zalmevex.africa.selfcare.data.dto.myAccounts.PostpaidCommonsDto;

public class PayAllBillItemDto implements Parcelable {
    public static final Creator<PayAllBillItemDto> CREATOR = new Creator<PayAllBillItemDto>() {
        @Override
        public PayAllBillItemDto createFromParcel(Parcel in) {
            return new PayAllBillItemDto(in);
        }

        @Override
        public PayAllBillItemDto[] newArray(int size) {
            return new PayAllBillItemDto[size];
        }
    };
    private Drawable mUserImage;
    private boolean isItemSelected;
    private boolean isRemoveModeActive;
    private boolean isShowPaymentStatus;
    /**
     * Also the value after unparcelling, since writeToParcel does not write the payment status.
     */
    private int mPaymentStatus = PaymentStatus.PENDING;
    private PostpaidCommonsDto mPostpaidCommonsDto;

    public PayAllBillItemDto() {
    }

    /**
     * Flags are read as single bytes, 1 for true, in the same order writeToParcel writes them,
     * followed by the DTO.
     */
    private PayAllBillItemDto(Parcel in) {
        isItemSelected = in.readByte() == 1;
        isRemoveModeActive = in.readByte() == 1;
        isShowPaymentStatus = in.readByte() == 1;
        mPostpaidCommonsDto = in.readParcelable(PostpaidCommonsDto.class.getClassLoader());
    }

    public String getAmount() {
        return mPostpaidCommonsDto != null ? mPostpaidCommonsDto.getOutstandingAmt()
                : null;
    }

    public String getNumber() {
        return mPostpaidCommonsDto != null ? mPostpaidCommonsDto.getSiNumber()
                : null;
    }

    public int getPaymentStatus() {
        return mPaymentStatus;
    }

    public PostpaidCommonsDto getPostpaidCommonsDto() {
        return mPostpaidCommonsDto;
    }

    public Drawable getUserImage() {
        return mUserImage;
    }

    public String getUserName() {
        return mPostpaidCommonsDto != null ? mPostpaidCommonsDto.getFirstName()
                : null;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public boolean isRemoveModeActive() {
        return isRemoveModeActive;
    }

    public void setRemoveModeActive(boolean removeModeActive) {
        isRemoveModeActive = removeModeActive;
    }

    public boolean isShowPaymentStatus() {
        return isShowPaymentStatus;
    }

    public void setShowPaymentStatus(boolean showPaymentStatus) {
        isShowPaymentStatus = showPaymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        mPaymentStatus = paymentStatus;
    }

    /**
     * The DTO must be assigned before setAmount runs, because setAmount works through
     * getPostpaidCommonsDto; the rounding then changes the caller's DTO object itself.
     */
    public void setPostpaidCommonsDto(PostpaidCommonsDto postpaidCommonsDto) {
        mPostpaidCommonsDto = postpaidCommonsDto;
        if (mPostpaidCommonsDto != null) {
            setAmount(postpaidCommonsDto.getOutstandingAmt());
        }
    }

    public void setUserImage(Drawable userImage) {
        mUserImage = userImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isItemSelected ? 1 : 0));
        dest.writeByte((byte) (isRemoveModeActive ? 1 : 0));
        dest.writeByte((byte) (isShowPaymentStatus ? 1 : 0));
        dest.writeParcelable(mPostpaidCommonsDto, flags);
    }

    /**
     * Rounds up and clamps at zero: "12.3" becomes "13", "-4.5" becomes ceil -4 then "0", and
     * values above the int range become Integer.MAX_VALUE by the double-to-int cast. A non-numeric
     * string is logged and leaves the amount unchanged, and nothing happens without a DTO or when
     * ValidationUtils reports the amount empty.
     */
    public void setAmount(String amount) {
        if (getPostpaidCommonsDto() != null && !ValidationUtils.isEmpty(amount)) {
            try {
                int i = (int) Math.ceil(Double.valueOf(amount));
                if (i < 0) {
                    i = 0;
                }
                getPostpaidCommonsDto().setOutstandingAmt(Integer.toString(i));
            } catch (NumberFormatException nfe) {
                AppLogger.logError(getClass().getSimpleName(), nfe.getMessage());
            }
        }
    }

    /**
     * Payment status codes stored in mPaymentStatus; PENDING is the default.
     */
    public interface PaymentStatus {
        int PENDING = 1, SUCCESS = 2, FAILED = 3;
        }
}
