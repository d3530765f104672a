/*
 * Abstract base binding that passes the observed-field count, the root view and the binding
 * component straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
public abstract class BaseBinding extends ViewDataBinding {

public BaseBinding(int localFieldCount, View root, Object bindingComponent
        ) {
    super(localFieldCount, root, bindingComponent);
}

}
