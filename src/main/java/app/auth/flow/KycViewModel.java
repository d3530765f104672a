/*
 * Holds state gathered across a KYC and PIN step in public mutable fields, each starting null
 * until a caller assigns it.
 */
package app.auth.flow;

import android.os.Parcelable;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData;
import com.zalmevex.africa.selfcare.presentation.login.enums.AppPinFlowType;

import app.resources4.HomeViewModel;

public final class KycViewModel extends HomeViewModel {

    public KycData kycData;

    public String token;

    public String pin;

    public String confirmPin;

    /**
     * Boxed Boolean, so null means not yet known and is distinct from false. Unboxing a null value
     * throws NullPointerException.
     */
    public Boolean isPinSet;
    public Boolean isFirstLogin;

    public KycViewModel() {
        // Reads AppPinFlowType.CREATOR, which initialises AppPinFlowType.
        Parcelable.Creator<AppPinFlowType> creator = AppPinFlowType.CREATOR;
    }

}
