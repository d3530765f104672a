/*
 * Abstract binding base that holds one ObservableField variable and leaves its setter and
 * observable slot count to subclasses.
 */
package app.databinding;

import android.view.View;

public abstract class OneFieldBindingBase extends androidx.databinding.ViewDataBinding {

    public androidx.databinding.ObservableField valueHolder;

    public OneFieldBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setObservableValue(androidx.databinding.ObservableField observableValue);


}
