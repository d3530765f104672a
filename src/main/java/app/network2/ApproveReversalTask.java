/*
 * Issues a parameterless GET whose reply data is parsed into ApprovalReversalListDto and handed to
 * the listener, tagged with the task's hashCode.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.view.ApprovalReversalListDto;

/** Lists the reversal requests waiting for the user's approval. */
public class ApproveReversalTask extends BaseTask {
    public ApproveReversalTask(ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_approve_reversal_list, ApprovalReversalListDto.class);
    }
}
