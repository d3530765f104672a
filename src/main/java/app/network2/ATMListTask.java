/*
 * Defines a parameterless GET task whose reply data BaseTask parses into ATMWithdrawListDto and
 * hands to the listener.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.ATMWithdrawListDto;

/** Lists the ATMs where money can be withdrawn. */
public class ATMListTask extends BaseTask {
    public ATMListTask(ITaskListener listener) {
        // No query params or JSON body are added.
        super(listener, Request.Method.GET, R.string.url_atm_list, ATMWithdrawListDto.class);
    }
}
