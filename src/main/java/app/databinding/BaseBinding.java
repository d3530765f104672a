package app.databinding;

import android.view.View;

import binding.BindingBase;

/**
 * Passes the local field count through unchanged, so subclasses choose how many observed slots
 * they have.
 */
public abstract class BaseBinding extends BindingBase {

public BaseBinding(int localFieldCount, View root, Object bindingComponent
        ) {
    super(localFieldCount, root, bindingComponent);
}

}
