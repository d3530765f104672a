/*
 * Keeps two text fields and a NumberInformation item's mobile-number and amount observables in
 * step, both ways. Each field's text watcher copies typed text into the item, and executeBindings
 * copies the item's values back into the fields. Equality checks on each side stop the two
 * directions from feeding each other endlessly.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;

/**
 * The number and amount entry (view_enter_phone_amount) that the add-money bank-account list shows
 * for its NumberInformation row (variable 11): each field writes what is typed into the item's
 * number or amount, and shows the item's values when it is bound.
 */
public final class ViewEnterPhoneAmountBinding extends ViewDataBinding {

    /**
     * Null until setVariable runs; while null, typed text is dropped and executeBindings changes
     * nothing.
     */
    public NumberInformation item;
    public final EditText numberField;
    public final EditText amountField;

    public ViewEnterPhoneAmountBinding(View root) {
        // Three slots, read by the private constructor as root (0), number field (1) and amount
        // field (2).
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private ViewEnterPhoneAmountBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        numberField = (EditText) bindings[1];
        numberField.setTag(null);
        amountField = (EditText) bindings[2];
        amountField.setTag(null);
        setRootTag(root);
        // The flag picks the observable: true is the mobile number, false the amount.
        numberField.addTextChangedListener(new Writer(true));
        amountField.addTextChangedListener(new Writer(false));
        invalidateAll();
    }

    /** Writes a field's text into the bound item's number or amount. */
    private final class Writer implements TextWatcher {
        private final boolean number;

        Writer(boolean number) {
            this.number = number;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item == null) return;
            ObservableValue<String> field = number ? item.getMobileNumberObservable() : item.getAmountObservable();
            // When show() sets a field's text, this watcher fires but finds the value already
            // equal, so it writes nothing back.
            if (!s.toString().equals(field.get())) field.set(s.toString());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, and item stays as it was.
        if (variableId != 11) return false;
        item = (NumberInformation) variable;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (item == null) return;
        show(numberField, item.getMobileNumberObservable().get());
        show(amountField, item.getAmountObservable().get());
    }

    private static void show(EditText field, String value) {
        String text = value == null ? "" : value;
        // A null value shows as an empty field. The text is set only when it differs, so a rebind
        // leaves a field the user is editing alone.
        if (!text.equals(field.getText().toString())) field.setText(text);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes to the item's observables are not tracked; they reach the fields only on the
        // next setVariable or invalidateAll.
        return false;
    }
}
