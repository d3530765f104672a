/*
 * Base binding holding a nullable loading flag and an account-management view model, with no view
 * fields; its constructor passes its arguments straight to the base class.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel;

public abstract  class ManageAccountBinding2  extends androidx.databinding.ViewDataBinding {

    public Boolean loading;

    public ManageAccountFragmentViewModel viewModel;

    public ManageAccountBinding2(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
