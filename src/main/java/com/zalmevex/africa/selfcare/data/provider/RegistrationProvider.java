/*
 * Builds JSON request bodies for registration, OTP verification, IMSI registration and config
 * fetches, hands each to a network task through executeTask, and passes each task's response to a
 * view callback via notifyResponse. The four registration-related requests all start from the
 * merged device info plus a rooted-device flag, then add call-specific fields. A JSONException
 * from any put is swallowed, so that field is simply left out and the request still goes ahead.
 * Some listeners store the returned RegistrationInfo through RegistrationUtils before notifying,
 * with a different rule per call. Referral codes go to the ReferFriendProvider created in the
 * constructor.
 */
package com.zalmevex.africa.selfcare.data.provider;

import core.app.base.shared.common.text.util.TextHelper;
import core.app.base.shared.data.json.JsonPayload;
import app.network2.BaseTask;
import app.network2.AppConfigTask;
import app.network2.LaunchConfigTask;
import app.network2.AutoRegistrationTask;
import app.network2.ImsiRegistrationTask;
import app.network2.RegistrationTask;
import app.network2.VerifyOtpTask;
import com.zalmevex.africa.selfcare.utils.DeviceUtils;
import core.app.base.shared.utils.RegistrationUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.ReferFriendResponse;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.launchconfig.LaunchConfigDto;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

import org.json.JSONException;

public class RegistrationProvider extends BaseProvider {

    public ReferFriendProvider referFriendProvider;
    /**
     * Sent as the buildVariant field, but only by requestRegistration.
     */
    private final String buildVariant = "GOOGLE";

    public RegistrationProvider() {
        referFriendProvider = new ReferFriendProvider();
    }

    @Override
    public void attach() {
        super.attach();

    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Forwards straight to the referral provider; no task is built or run by this provider here.
     */
    public void postReferralCode(String referCode, IViewCallback<ReferFriendResponse> iViewCallback) {
        referFriendProvider.postReferCode(referCode,iViewCallback);
    }


    /**
     * Sends the OTP together with the user's SI number as msisdn, the current session id, the OTT
     * flag and the client device id.
     */
    public void requestVerifyOTP(final String token, RegistrationInfo user, final IViewCallback<RegistrationInfo> callback) {
        BaseTask task = new VerifyOtpTask(new ITaskListener<HttpResponse<RegistrationInfo>>() {
            @Override
            public void taskResponseReceived(HttpResponse<RegistrationInfo> info, int cmd) {
                // Stores the result only when the response carries data for an existing user; a
                // new user or an empty response saves nothing, but the callback is still notified
                // either way.
                if (info.getData() != null && !info.getData().isNewUser()) {
                    //not needed for new users
                    RegistrationUtils.saveRegistrationInfo(info.getData());
                }

                notifyResponse(info, callback, cmd);
            }
        });

        JsonPayload jsonObject = new JsonPayload();
        jsonObject.merge(DeviceUtils.getDeviceInfo());
        try {
            jsonObject.put("isRootedDevice",  DeviceUtils.isRootedDevice());
        } catch (JSONException ignored) {
        }

        // Read at request time, so the session id current when the call is made is the one sent.
        String feSessionId = SessionUtils.getFeSessionId();

        try {
            jsonObject.put("feSessionId", feSessionId);
        } catch (JSONException ignored) {
        }
        try {
            jsonObject.put("otp", token);
        } catch (JSONException ignored) {
        }
        try {
            jsonObject.put("msisdn", user.getSiNumber());
        } catch (JSONException ignored) {
        }
        try {
            jsonObject.put("isPureOttUser", user.isPureOttUser());
        } catch (JSONException ignored) {
        }
        try {
            jsonObject.put("clientDeviceId", user.getClientDeviceId());
        } catch (JSONException ignored) {
        }

        // The input has to be attached before executeTask, because the task sends whatever input
        // it holds.
        task.input = jsonObject;
        executeTask(task);
    }

    /**
     * Unlike the IMSI and OTP paths, this listener saves whatever data the response holds, with no
     * null or token check, before notifying the callback.
     */
    public void requestAutoRegistration(final IViewCallback<RegistrationInfo> callback,
                                        String registrationKey) {

        ITaskListener<HttpResponse<RegistrationInfo>> iTaskListener = (info, cmd) -> {
            RegistrationUtils.saveRegistrationInfo(info.getData());
            notifyResponse(info, callback, cmd);
        };

        AutoRegistrationTask task = new AutoRegistrationTask(iTaskListener, registrationKey);
        JsonPayload jsonObject = new JsonPayload();
        jsonObject.merge(DeviceUtils.getDeviceInfo());
        try {
            jsonObject.put("isRootedDevice",  DeviceUtils.isRootedDevice());
        } catch (JSONException ignored) {}
        // Registration calls use the timeout_register resource value; the OTP, plain registration
        // and config tasks keep the task's own timeout.
        task.timeout = ResourceUtils.getInteger(R.integer.timeout_register);
        task.input = jsonObject;
        executeTask(task);
    }

    /**
     * The nonce, imsi and jws fields are added only when non-empty, so blank values are left out
     * of the body rather than sent as empty strings.
     */
    public void requestIMSIRegistration(final String registrationKey, String imsi,
                                        String jws,
                                        final IViewCallback<RegistrationInfo> callback) {

        ITaskListener<HttpResponse<RegistrationInfo>> iTaskListener = (info, cmd) -> {

            // For example, a response with data but an empty token is not saved, yet it is still
            // passed to the callback below.
            if (info.getData() != null
                    && !TextHelper.isEmpty(info.getData().getToken())) {
                RegistrationUtils.saveRegistrationInfo(info.getData());
            }
            notifyResponse(info, callback, cmd);

        };
        JsonPayload jsonObject = new JsonPayload();
        jsonObject.merge(DeviceUtils.getDeviceInfo());
        try {
            jsonObject.put("isRootedDevice",  DeviceUtils.isRootedDevice());
        } catch (JSONException ignored) {}
        if (!TextHelper.isEmpty(registrationKey)) {
            try {
                jsonObject.put("nonce", registrationKey);
            } catch (JSONException ignored) {}
        }
        if (!TextHelper.isEmpty(imsi)) {
            try {
                jsonObject.put("imsi", imsi);
            } catch (JSONException ignored) {}
        }
        if (!TextHelper.isEmpty(jws)) {
            try {
                jsonObject.put("jws", jws);
            } catch (JSONException ignored) {}

        }
        ImsiRegistrationTask task = new ImsiRegistrationTask(iTaskListener);
        task.input = jsonObject;
        task.timeout = ResourceUtils.getInteger(R.integer.timeout_register);
        executeTask(task);
    }

    /**
     * This listener only relays the response; nothing is saved here, unlike the OTP and IMSI
     * paths.
     */
    public void requestRegistration(final String si,
                                    String imsi,
                                    String jws, String registrationKey, final IViewCallback<RegistrationInfo> callback) {

        ITaskListener<HttpResponse<RegistrationInfo>> iTaskListener = (info, cmd) -> notifyResponse(info, callback, cmd);
        BaseTask task = new RegistrationTask(iTaskListener);
        JsonPayload jsonObject = new JsonPayload();
        jsonObject.merge(DeviceUtils.getDeviceInfo());

        try {
            jsonObject.put("isRootedDevice",  DeviceUtils.isRootedDevice());
        } catch (JSONException ignored) {}
        try {
            // msisdn is put unconditionally, while the imsi, jws and nonce fields below are added
            // only when non-empty.
            jsonObject.put("msisdn", si);
        } catch (JSONException ignored) {}


        if (!TextHelper.isEmpty(imsi)) {
            try {
                jsonObject.put("imsi", imsi);
            } catch (JSONException ignored) {}
        }
        if (!TextHelper.isEmpty(jws)) {
            try {
                jsonObject.put("jws", jws);
            } catch (JSONException ignored) {}
        }

        if (!TextHelper.isEmpty(registrationKey)) {
            try {
                jsonObject.put("nonce", registrationKey);
            } catch (JSONException ignored) {
            }
        }

        try {
            jsonObject.put("buildVariant", buildVariant);
        } catch (JSONException ignored) {}
        task.input = jsonObject;
        executeTask(task);
    }

    /**
     * The listener keeps a reference to this provider along with the callback, so the response is
     * handled in this provider's context.
     */
    public void requestAppConfigData(String appVersion, IViewCallback<AppConfigResponse> iViewCallback){
        AppConfigTask task = new AppConfigTask(appVersion, new AppConfigListener(this,iViewCallback));
        executeTask(task);
    }

    /**
     * Same pattern as requestAppConfigData, but no app version is passed to the task.
     */
    public void requestConfigData(IViewCallback<LaunchConfigDto> iViewCallback){
        LaunchConfigTask task = new LaunchConfigTask(new LaunchConfigListener(this,iViewCallback));
        executeTask(task);
    }
}
