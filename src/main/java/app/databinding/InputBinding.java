package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dynamicinput.DynamicInputViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

/**
 * Base binding for a single dynamic text input. The edit text is bound two-way to the view model's inputText.
 */
public abstract class InputBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedEditText body;

    @Nullable
    public DynamicInputViewModel viewModel;

    protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedEditText body) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
    }

    public abstract void setViewModel(@Nullable DynamicInputViewModel viewModel);
}
