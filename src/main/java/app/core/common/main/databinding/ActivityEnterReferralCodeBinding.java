/*
 * Holds the views of the enter-referral-code screen, found once when the binding is built from the
 * inflated root. VIEW_IDS maps each view id to a slot in the array that mapBindings fills, and the
 * private constructor casts slots 1 to 7 into the public fields. The fields are final, and
 * setVariable and executeBindings do nothing, so the binding never updates a view by itself.
 */
package app.core.common.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentedex.smartcash.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.africa.selfcare.presentation.referearn.viewmodel.ReferEarnSharedViewModel;

/**
 * Binding of activity_enter_referral_code: the code field, the submit/skip row and the
 * result/retry row that the screen switches between. The views are looked up by id; the layout
 * has no binding expressions, so the view model is only held for the screen.
 */
public final class ActivityEnterReferralCodeBinding extends ViewDataBinding {

    /**
     * Slot 0 is used by none of these ids, so the array passed to mapBindings needs 8 entries to
     * reach slot 7.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.edit_referral_text, 1);
        VIEW_IDS.put(R.id.edit_referral_edit_lay, 2);
        VIEW_IDS.put(R.id.edit_referral_submit_btn_lay, 3);
        VIEW_IDS.put(R.id.edit_referral_submit_btn, 4);
        VIEW_IDS.put(R.id.edit_referral_skip_btn, 5);
        VIEW_IDS.put(R.id.edit_referral_retry_btn_lay, 6);
        VIEW_IDS.put(R.id.edit_referral_retry_btn, 7);
    }

    public final TextView editReferralText;
    public final TextInputLayout editReferralEditLay;
    public final LinearLayout editReferralSubmitBtnLay;
    public final Button editReferralSubmitBtn;
    public final Button editReferralSkipBtn;
    public final LinearLayout editReferralRetryBtnLay;
    public final Button editReferralRetryBtn;

    protected ReferEarnSharedViewModel mViewModel;

    public ActivityEnterReferralCodeBinding(View root) {
        // mapBindings walks the tree from root and puts each view whose id is in VIEW_IDS at its
        // slot; an id missing from the layout leaves null there, and that field then holds null.
        this(root, mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private ActivityEnterReferralCodeBinding(View root, Object[] bindings) {
        // No binding component and no observed fields (0), so nothing is registered for change
        // tracking.
        super(null, root, 0);
        this.editReferralText = (TextView) bindings[1];
        this.editReferralEditLay = (TextInputLayout) bindings[2];
        this.editReferralSubmitBtnLay = (LinearLayout) bindings[3];
        this.editReferralSubmitBtn = (Button) bindings[4];
        this.editReferralSkipBtn = (Button) bindings[5];
        this.editReferralRetryBtnLay = (LinearLayout) bindings[6];
        this.editReferralRetryBtn = (Button) bindings[7];
        setRootTag(root);
        // invalidateAll is overridden below with an empty body, so this call schedules no binding
        // pass.
        invalidateAll();
    }

    /**
     * Stores the view model only; executeBindings reads nothing, so setting it changes no view.
     */
    public void setViewModel(ReferEarnSharedViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ReferEarnSharedViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so any variable set through the generic API is refused with
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
