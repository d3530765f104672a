package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccoutCardHolderItem;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** The main account card (balance and plan) of the signed-in number. */
public class GsmMainAccountCardTask extends BaseTask {
    public GsmMainAccountCardTask(ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_card_main_account_v3, AccoutCardHolderItem.class);
    }
}
