/*
 * Two setters store the row's NumberInformation and the view model, and each calls invalidateAll,
 * which marks the single dirty flag and schedules executeBindings. That pass registers eight
 * observables, three from the row and five from the view model, and refreshes every view from
 * them. A change to any of them comes back through onFieldChange and rebinds the whole row. The
 * text watchers added in the constructor copy typed text into the row's observables, and equality
 * checks on both sides keep a write-back from echoing.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import binding.ObservableValue;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import app.purchase.BundlePurchaseViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * The entry row of a number (view_select_operator), bound to its NumberInformation (variable 11)
 * and the screen's view model (23): the number screen lists it, the cash withdrawal includes it; the number and the amount are written back as they are
 * typed; the row shows the operator that the number's prefix picked (or the operator error), the
 * number's error, and the amount's error with its limit. The amount shows while the service takes
 * one. Watched fields: 0 number, 1 operator, 2 amount, 3 number error, 4 amount message, 5 amount
 * limit, 6 operator error, 7 whether an amount is taken; any change rebinds the row.
 */
public final class SelectOperatorBinding extends ViewDataBinding {

    public final EditText numberInput;
    public final TextView operatorText;
    public final TextView numberError;
    public final EditText amountInput;
    public final TextView amountError;

    private NumberInformation item;
    private BundlePurchaseViewModel viewModel;
    private boolean dirty = true;

    public SelectOperatorBinding(View root) {
        this(root, mapBindings(root, 6, null, null));
    }

    private SelectOperatorBinding(View root, Object[] views) {
        // 8 is the count of observed slots, matching registrations 0 to 7 in executeBindings.
        super(8, root, null);
        numberInput = (EditText) views[1];
        operatorText = (TextView) views[2];
        numberError = (TextView) views[3];
        amountInput = (EditText) views[4];
        amountError = (TextView) views[5];
        // Starting at 1 clears the five child views; index 0 is cleared separately after the loop.
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
        ((View) views[0]).setTag(null);
        numberInput.addTextChangedListener(writeBack(true));
        amountInput.addTextChangedListener(writeBack(false));
        setRootTag(root);
        invalidateAll();
    }

    /** Writes the typed text into the item's number or amount. */
    private TextWatcher writeBack(final boolean number) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before a row is set is not stored anywhere.
                if (item == null) {
                    return;
                }
                ObservableValue<String> target = number ? item.getMobileNumberObservable() : item.getAmountObservable();
                String text = s.toString();
                // Skipping equal text avoids a needless set that would notify the registered field
                // and rebind the row.
                if (!text.equals(target.getValue())) {
                    target.setValue(text);
                }
            }
        };
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            setNumberInformation((NumberInformation) value);
        } else if (variableId == 23) {
            setViewModel((BundlePurchaseViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    public void setNumberInformation(NumberInformation item) {
        this.item = item;
        invalidateAll();
    }

    public void setViewModel(BundlePurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        NumberInformation row = item;
        BundlePurchaseViewModel vm = viewModel;
        // Both variables are needed; until then the views keep their text and no field is
        // registered.
        if (row == null || vm == null) {
            return;
        }
        updateRegistration(0, row.getMobileNumberObservable());
        updateRegistration(1, row.getNetworkOperatorObservable());
        updateRegistration(2, row.getAmountObservable());
        updateRegistration(3, vm.getMobileNumberError());
        updateRegistration(4, vm.getAmountInput());
        updateRegistration(5, vm.getAmountError());
        updateRegistration(6, vm.getNetworkError());
        updateRegistration(7, vm.isAmountSelected());
        // setText compares first, so refreshing a field with the value it already holds leaves the
        // cursor alone and does not fire writeBack.
        setText(numberInput, row.getMobileNumberObservable().getValue());
        setText(amountInput, row.getAmountObservable().getValue());
        Biller operator = row.getNetworkOperatorObservable().getValue();
        String title = operator == null ? null : operator.getTitle();
        // The operator's title wins when present. With a null operator or an empty title the
        // network error text is shown, and with neither the text is empty.
        operatorText.setText(title == null || title.isEmpty() ? text(vm.getNetworkError().getValue()) : title);
        numberError.setText(text(vm.getMobileNumberError().getValue()));
        String message = text(vm.getAmountInput().getValue());
        // The amount message is a format string taking the symbol and then the limit: "Max %s%s"
        // with limit "5000" gives the symbol followed by 5000. An empty message clears the error
        // instead of formatting.
        amountError.setText(message.isEmpty() ? "" : String.format(message, "\u20a6", text(vm.getAmountError().getValue())));
        // Only an explicit TRUE shows the amount input and its error; false or null hides both and
        // frees their space.
        int amountShown = Boolean.TRUE.equals(vm.isAmountSelected().getValue()) ? View.VISIBLE : View.GONE;
        amountInput.setVisibility(amountShown);
        amountError.setVisibility(amountShown);
    }

    private static void setText(EditText view, String value) {
        String text = value == null ? "" : value;
        if (!text.equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    private static String text(Object value) {
        // Null becomes an empty string, so the views never show the word null.
        return value == null ? "" : value.toString();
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
        // Any slot and field id counts, so every observed change rebinds the whole row.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
