package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

/**
 * Binds the number screen (fragment_select_number): its rows (the number entry, favourites and
 * recent transactions of itemList, each laid out by numberBinding), the continue button, enabled
 * while the entries are valid, and the progress while the operators load. Watched fields: 0 the
 * rows, 1 isSubmitEnabled, 2 loading; any change rebinds the screen.
 */
public final class SelectNumberBinding extends SelectNumberBindingBase implements OnClickHandler {

    private final ClickListener continueClick = new ClickListener(this, 1);
    private boolean dirty = true;

    public SelectNumberBinding(View root) {
        this(root, mapBindings(root, 4, null, null));
    }

    private SelectNumberBinding(View root, Object[] views) {
        super(null, root, (TypefacedButton) views[2], (RefreshErrorProgressBar) views[3], (RecyclerView) views[1]);
        recyclerView.setTag(null);
        button.setTag(null);
        progressBar.setTag(null);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 23) {
            return false;
        }
        setViewModel((SelectNumberFragmentViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(SelectNumberFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /** The continue button asks the screen to go on with the entered number (its redirect event). */
    @Override
    public void onClick(int sourceId, View view) {
        if (viewModel != null) {
            viewModel.getRedirectEvent().setValue(null);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        SelectNumberFragmentViewModel vm = viewModel;
        BindingAdapters.setClickListenerThrottled(button, continueClick);
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.getItemList());
        ObservableBoolean submitEnabled = vm.isSubmitEnabled();
        updateRegistration(1, submitEnabled);
        updateRegistration(2, vm.getLoading());
        RecyclerBindingAdapters.bindItems(recyclerView, vm.getNumberBinding(), vm.getItemList());
        button.setEnabled(submitEnabled.get());
        BindingAdapters.setVisibleOrGone(progressBar, Boolean.TRUE.equals(vm.getLoading().get()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
