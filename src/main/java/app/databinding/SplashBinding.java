/*
 * Binds a splash screen made of a logo image with a click listener, a progress bar shown from the
 * view model's progress state, and an included config-failure layout. That layout receives the
 * same view model, and its error container is shown from the error state. Dirty bits record what
 * changed; executeBindings refreshes the matching views and then runs the included binding's own
 * pass. Pending checks, invalidation and the lifecycle owner are forwarded to the included
 * binding, so it is kept in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.databinding.BaseBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel;

import kotlin.collections.CollectionsKt;

public final class SplashBinding extends SplashBinding3 implements OnClickHandler {

  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // The root in slot 0 includes the config-failure layout into slot 3. Ids in VIEWS_WITH_IDS
    // take slots 4 to 7 of the eight-slot array.
    INCLUDES = new IncludedLayouts(8);
    INCLUDES.setIncludes(0,
      new String[] {"layout_splash_config_failure"},
      new int[] {3},
      new int[] {R.layout.layout_splash_config_failure});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.topLeftBtn, 4);
    VIEWS_WITH_IDS.put(R.id.middleBtn, 5);
    VIEWS_WITH_IDS.put(R.id.topRightBtn, 6);
    VIEWS_WITH_IDS.put(R.id.bottomRightBtn, 7);
  }
  public final ClickListener callback;
  // Bits: 0x1 included layout, 0x2 error state, 0x4 progress state, 0x8 view model, 0x10 initial bind
  public long dirtyFlags = -1L;

  public SplashBinding(View _root) {
    this(_root, BaseBinding.mapBindings(_root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private SplashBinding(View _root, Object[] bindings) {
    super(null, _root, (SplashConfigFailureBinding) bindings[3], (ProgressBar) bindings[2], (AppCompatImageView) bindings[1]);
    BaseBinding included = this.errorLayout;
    if (included != null) {
      included.containingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.logoImage.setTag(null);
    setRootTag(_root);
    // This is the only callback, with id 1; it is attached to the logo on the first pass.
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Only id 23 is taken, as the view model; any other id returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel( (SplashViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  public final void setViewModel(SplashViewModel _viewModel) {
    this.viewModel = _viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }


  /**
   * Slot 0 is the included binding, slot 1 the error state and slot 2 the progress state. Each
   * slot maps to dirty bit 1 << slot.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeResourcesOld((SplashConfigFailureBinding) object, fieldId);
      }
      case 1: {
        return onChangeViewModelErrorState((ObservableValue) object, fieldId);
      }
      case 2: {
        return onChangeViewModelProgressState((ObservableValue) object, fieldId);
      }
        default:
          return false;
    }
  }

  // Logo taps are only counted when the build flavour is in the listed test flavours.
  @Override
  public final void onClick(int callbackId, View v) {
    SplashViewModel splashViewModel = viewModel;
    if (splashViewModel != null && CollectionsKt.listOf(new String[]{"dev", "sit", "prodTest"}).contains("prod")) {
      int tapCount = splashViewModel.logoTapCount + 1;
      splashViewModel.logoTapCount = tapCount;
      if (tapCount > 2) {
        Object message = ((ObservableValue) splashViewModel.finalTapMessage.getValue()).get();
        splashViewModel.showMessage(message == null ? Integer.valueOf(2132017867) : message);
        splashViewModel.tapLimitEvent.emit(null);
      } else if (tapCount > 1) {
        Object message = ((ObservableValue) splashViewModel.intermediateTapMessage.getValue()).get();
        splashViewModel.showMessage(message == null ? Integer.valueOf(2132017866) : message);
      }
    }
  }

  /**
   * Only field id 0 marks the bit and returns true. The two methods below do the same for 0x2 and
   * 0x4.
   */
  private boolean onChangeResourcesOld(SplashConfigFailureBinding resourcesOld, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorState(ObservableValue viewModelErrorState, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressState(ObservableValue viewModelProgressState, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and zeroes the flags inside the lock, so bits set during the pass are kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SplashViewModel viewModel = this.viewModel;
    boolean viewModelErrorStateGet = false;
    Boolean viewModelProgressStateGet = null;

    // 0x1e leaves out 0x1, so a change reported by the included binding refreshes nothing here.
    // Its views are updated by executeBindingsOn at the end.
    if ((dirtyFlags & 0x1eL) != 0L) {
      if ((dirtyFlags & 0x1aL) != 0L) {
        ObservableValue viewModelErrorState;
        if (viewModel != null) {
          viewModelErrorState = viewModel.errorState;
        } else {
          viewModelErrorState = null;
        }
        updateRegistration(1, viewModelErrorState);
        // viewModelErrorStateGet stays false unless safeUnbox reports true. A null model or null
        // observable therefore gives the error container false.
        if (BaseBinding.safeUnbox(viewModelErrorState != null ? (Boolean) viewModelErrorState.get() : null)) {
          viewModelErrorStateGet = true;
        }
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
        ObservableValue viewModelProgressState;
        if (viewModel != null) {
          viewModelProgressState = viewModel.progressState;
        } else {
          viewModelProgressState = null;
        }
        updateRegistration(2, viewModelProgressState);
        if (viewModelProgressState != null) {
          // Unlike the error state, the progress value stays a Boolean that may be null and is
          // passed to setVisibleOrGone unchanged.
          viewModelProgressStateGet = (Boolean) viewModelProgressState.get();
        }
      }
    }
    // The included binding receives the view model on a new model or the first pass (0x18).
    if ((dirtyFlags & 0x18L) != 0L) {
      errorLayout.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      BindingAdapters.setVisibleOrGone(errorLayout.errorContainer, viewModelErrorStateGet);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      BindingAdapters.setVisibleOrGone(progressBar, viewModelProgressStateGet);
    }
    // The logo listener is attached only on the first pass, using the no-delay adapter rather than
    // the throttled one.
    if ((dirtyFlags & 0x10L) != 0L) {
      BindingAdapters.setClickListenerNoDelay(this.logoImage, callback);
    }
    // Runs after the included binding's view model was set above, so its pass uses the current
    // model.
    executeBindingsOn(errorLayout);
  }

  /**
   * Reports pending work if this binding or the included one still has work to do.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) return true;
    }
    if (errorLayout.hasPendingBindings()) return true;
    return false;
  }

  /**
   * Also invalidates the included binding, so a full rebind reaches its views too.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Forwards the owner so the included binding uses the same lifecycle.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }
}
