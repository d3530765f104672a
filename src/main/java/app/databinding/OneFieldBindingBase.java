package app.databinding;

import android.view.View;

/**
 * valueHolder is public and mutable; subclasses supply setObservableValue.
 */
public abstract class OneFieldBindingBase extends n2.w_2 {

    public n2.o_2 valueHolder;

    /**
     * Field count, root view and component pass straight to the superclass.
     */
    public OneFieldBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setObservableValue(n2.o_2 observableValue);


}
