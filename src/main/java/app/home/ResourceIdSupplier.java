/*
 * Acts as a zero-argument function that uses the index given at construction to pick one value for
 * the caller. For nearly every index that value is a new ObservableValue wrapping a string
 * resource id. Each invoke builds a fresh ObservableValue, so separate calls never share an
 * instance. One index returns a bare Float instead, so callers must not assume every result is an
 * ObservableValue.
 */
package app.home;

import binding.ObservableValue;

import app.theme.AppTheme;

import androidx.compose.material3.ColorScheme;

import com.zalmevex.africa.selfcare.R;

import kotlin.jvm.functions.Function0;

public final class ResourceIdSupplier implements Function0 {
    /**
     * Set once at construction and never changed; it alone decides what invoke returns, so one
     * instance always yields the same resource.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ ResourceIdSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(R.string.screen_header_tpin_screen));
            case 1:
                return new ObservableValue(Integer.valueOf(R.string.txt_evc_confirm_rechark_cta));
            case 2:
                return new ObservableValue(Integer.valueOf(R.string.txt_evc_desc));
            case 3:
                return new ObservableValue(Integer.valueOf(R.string.txt_evc_recharge_now_cta));
            case 4:
                return new ObservableValue(Integer.valueOf(R.string.txt_how_much_bundle_you_like_to_purchase));
            case 5:
                return new ObservableValue(Integer.valueOf(R.string.screen_header_search_num_via_nida));
            case 6:
                return new ObservableValue(Integer.valueOf(R.string.error_invalid_entry));
            case 7:
                return new ObservableValue(Integer.valueOf(R.string.vas_airtime_debit_credit_loan));
            case 8:
            // Index 8 falls through to the index 9 case, so both return the retake text.
            case 9:
                return new ObservableValue(Integer.valueOf(R.string.txt_retake));
            case 10:
                return new ObservableValue(Integer.valueOf(R.string.txt_did_u_recieved_money));
            case 11:
                return new ObservableValue(Integer.valueOf(R.string.msg_general_error_server));
            case 12:
                return new ObservableValue(Integer.valueOf(R.string.pulse_error_toast_message));
            case 13:
                return new ObservableValue(Integer.valueOf(R.string.pulse_player_disabled_error_message));
            case 14:
                return new ObservableValue(Integer.valueOf(R.string.txt_ok));
            case 15:
                return new ObservableValue(Integer.valueOf(R.string.txt_evc_last_load_cta));
            // Unlike the other cases, this returns the Float 1.0F rather than an ObservableValue.
            case 16: {
                ColorScheme colorScheme = AppTheme.DarkColors;
                return 1.0F;
            }
            case 17:
                return new ObservableValue(Integer.valueOf(R.string.new_title_success));
            case 18:
                return new ObservableValue(Integer.valueOf(R.string.screen_header_yes_please));
            case 19:
                return new ObservableValue(Integer.valueOf(R.string.vas_prepaid_bundle_costs));
            case 20:
                return new ObservableValue(Integer.valueOf(R.string.message_balance_address_available_for));
            case 21:
                return new ObservableValue(Integer.valueOf(R.string.vas_prepaid_bundle_costs));
            case 22:
                return new ObservableValue(Integer.valueOf(R.string.my_airtel_low_balance_no_of_days));
            case 23:
                return new ObservableValue(Integer.valueOf(R.string.title_add_a_call_back_number));
            case 24:
                return new ObservableValue(Integer.valueOf(R.string.account_type_error));
            case 25:
                return new ObservableValue(Integer.valueOf(R.string.account_number_error));
            case 26:
                return new ObservableValue(Integer.valueOf(R.string.country_error));
            case 27:
                return new ObservableValue(Integer.valueOf(R.string.wallet_statement_title));
            case 28:
                return new ObservableValue(Integer.valueOf(R.string.vas_prepaid_bundle_costs));
            // Any index not listed, including negatives and values above 28, lands here, so an
            // out-of-range index gives the validity text rather than an error.
            default:
                return new ObservableValue(Integer.valueOf(R.string.vas_prepaid_bundle_validity));
        }
    }
}
