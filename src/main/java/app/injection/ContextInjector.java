/*
 * Runs a one-time injection step for an activity when its context becomes available, with the
 * activity type chosen by the kind number given at construction. The listener holds the activity
 * and the kind. For that kind, onContextAvailable casts the activity to its concrete type, checks
 * and sets its injected flag, then fetches the activity's generated component and casts it to the
 * matching component type. The kind must match the held activity's real class, since each branch
 * casts without checking first.
 */
package app.injection;

import android.content.Context;

import com.zalmevex.africa.selfcare.feature.hamburger.activity.GenericHamburgerActivity;
import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity;
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity;
import com.zalmevex.africa.selfcare.presentation.my_qr.activity.MyQRActivity;
import com.zalmevex.africa.selfcare.presentation.paybill.activity.PaybillActivity;
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.NewPinManagementActivity;
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.SetPinActivity;
import com.zalmevex.africa.selfcare.presentation.profile.activity.ProfileActivity;
import com.zalmevex.africa.selfcare.presentation.qr_code.activity.ScanQrCodeActivity;
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorCreateActivity;
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorUpgradeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.hamburger.HamburgerComponent;
import app.ui.base.BaseActivity;
import app.ui.base.HelpAndSupportComponent;
import app.paybill.PaybillComponent;
import app.security2.PinManagementComponent;
import app.security2.SetPinComponent;
import app.profile.ProfileComponent;
import app.scanqr.ScanQrComponent;
import app.base.BaseBindingActivity;
import app.wellanor.WellaNorCreateComponent;
import app.wellanor.WellaNorUpgradeComponent;
import app.velmedor.ui.BaseAppActivity;
import app.velmedor.ui.VelmeDorComponent;
import app.session2.BaseSessionActivity;

public final class ContextInjector implements OnContextAvailableListener {

    /**
     * Selects the switch branch in onContextAvailable and stays fixed for the life of this
     * listener.
     */
    public final int kind;
    /**
     * The activity this listener injects; each branch casts it to a concrete type, so a kind that
     * does not match its class throws ClassCastException.
     */
    public final BaseSessionActivity holder;

    public ContextInjector(BaseSessionActivity holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    
    // Marks the activity as injected once, the first time its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        // kind values 0 to 9 each map to one fixed activity. Any other value, including a negative
        // one, falls to default and is treated as WellaNorUpgradeActivity.
        switch (kind) {
            case 0:
                // If holder is not a MyQRActivity this cast throws ClassCastException before any
                // flag is touched.
                MyQRActivity fragman0 = (MyQRActivity) holder;
                if (!fragman0.injected) {
                    // The flag is set before the component is fetched, so if generatedComponent
                    // throws, a later call will not try again.
                    fragman0.injected = true;
                    MyQRComponent component = (MyQRComponent) fragman0.generatedComponent();
                    // getClass throws NullPointerException if generatedComponent returned null;
                    // the component is not used any further.
                    component.getClass();
                }
                break;
            // Each following case repeats the same cast, check, set and fetch sequence with its
            // own activity and component types.
            case 1:
                PaybillActivity fragman1 = (PaybillActivity) holder;
                if (!fragman1.injected) {
                    fragman1.injected = true;
                    PaybillComponent component = (PaybillComponent) fragman1.generatedComponent();
                    component.getClass();
                }
                break;
            case 2:
                NewPinManagementActivity fragman2 = (NewPinManagementActivity) holder;
                if (!fragman2.injected) {
                    fragman2.injected = true;
                    PinManagementComponent component = (PinManagementComponent) fragman2.generatedComponent();
                    component.getClass();
                }
                break;
            case 3:
                SetPinActivity fragman3 = (SetPinActivity) holder;
                if (!fragman3.injected) {
                    fragman3.injected = true;
                    SetPinComponent component = (SetPinComponent) fragman3.generatedComponent();
                    component.getClass();
                }
                break;
            case 4:
                GenericHamburgerActivity fragman4 = (GenericHamburgerActivity) holder;
                if (!fragman4.injected) {
                    fragman4.injected = true;
                    HamburgerComponent component = (HamburgerComponent) fragman4.generatedComponent();
                    component.getClass();
                }
                break;
            case 5:
                ProfileActivity fragman5 = (ProfileActivity) holder;
                if (!fragman5.injected) {
                    fragman5.injected = true;
                    ProfileComponent component = (ProfileComponent) fragman5.generatedComponent();
                    component.getClass();
                }
                break;
            case 6:
                BaseActivity fragman6 = (BaseActivity) holder;
                if (!fragman6.injected) {
                    fragman6.injected = true;
                    HelpAndSupportComponent component = (HelpAndSupportComponent) fragman6.generatedComponent();
                    // This second cast narrows the same object to HelpAndSupportActivity and
                    // throws if it is some other BaseActivity subclass; the result is not used
                    // afterwards.
                    HelpAndSupportActivity activity = (HelpAndSupportActivity) fragman6;
                    component.getClass();
                }
                break;
            case 7:
                ScanQrCodeActivity fragman7 = (ScanQrCodeActivity) holder;
                if (!fragman7.injected) {
                    fragman7.injected = true;
                    ScanQrComponent component = (ScanQrComponent) fragman7.generatedComponent();
                    component.getClass();
                }
                break;
            case 8:
                BaseAppActivity fragman8 = (BaseAppActivity) holder;
                if (!fragman8.injected) {
                    fragman8.injected = true;
                    VelmeDorComponent component = (VelmeDorComponent) fragman8.generatedComponent();
                    // As in the help and support branch, this extra cast only checks that the
                    // BaseAppActivity is a VelmeDorActivity.
                    VelmeDorActivity activity = (VelmeDorActivity) fragman8;
                    component.getClass();
                }
                break;
            case 9:
                BaseBindingActivity fragman9 = (BaseBindingActivity) holder;
                // Unlike the other branches, this one guards with componentInjected rather than
                // injected.
                if (!fragman9.componentInjected) {
                    fragman9.componentInjected = true;
                    WellaNorCreateComponent component = (WellaNorCreateComponent) fragman9.generatedComponent();
                    WellaNorCreateActivity activity = (WellaNorCreateActivity) fragman9;
                    component.getClass();
                }
                break;
            default:
                WellaNorUpgradeActivity fragman10 = (WellaNorUpgradeActivity) holder;
                if (!fragman10.injected) {
                    fragman10.injected = true;
                    // The component returned for this activity must be a WellaNorUpgradeComponent,
                    // or this cast throws ClassCastException.
                    WellaNorUpgradeComponent component = (WellaNorUpgradeComponent) fragman10.generatedComponent();
                    component.getClass();
                }
                break;
        }
    }

}
