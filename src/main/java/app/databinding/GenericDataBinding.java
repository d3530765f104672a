package app.databinding;

import android.view.View;

import app.auth.flow.ProgressViewModel;

/**
 * Base for bindings whose only variable is dataSource; the field count passes straight through.
 */
public abstract class GenericDataBinding extends androidx.databinding.ViewDataBinding {

  public ProgressViewModel dataSource;

  public GenericDataBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
