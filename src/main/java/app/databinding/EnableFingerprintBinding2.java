package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import callback.ClickListener;
import callback.OnClickHandler;

import com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.EnableFingerprintViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.livepreview.CheckedChangeHandler;

/**
 * Binds the enable-fingerprint screen. The switch, texts and visibility come from
 * EnableFingerprintViewModel. Clicks and switch changes call back into it, and an included
 * progress layout gets the same view model.
 */
public final class EnableFingerprintBinding2 extends EnableFingerprintBinding implements OnClickHandler {



  public static final IncludedLayouts sIncludes;
  static {
      sIncludes = new IncludedLayouts(8);
    // progress_layout is included at index 7, after the root and the views at indices 1 to 6
    // mapped in the constructor.
    sIncludes.setIncludes(0,
        new String[] {"progress_layout"},
        new int[] {7},
        new int[] {com.zalmevex.africa.selfcare.R.layout.progress_layout});
  }

  public final ProgressLayoutBinding progressIndicator;

      public final TypefacedTextView titleText;
      public final FrameLayout contentFrame;
      public final TypefacedTextView descriptionText;
      public final TypefacedTextView statusText2;

  public final ClickListener clickListener1;
    public final CheckedChangeHandler checkedChangeListener;
    public final ClickListener clickListener2;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public EnableFingerprintBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, sIncludes, null));
  }

  private EnableFingerprintBinding2(View root, Object[] bindings) {
    // Indices 1 and 2 go to the superclass as the switch and statusText, which are used below
    // without being set here.
    super(null, root,
            (SwitchMaterial) bindings[1],
            (TypefacedTextView) bindings[2]);

      this.switchFingerprint.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      progressIndicator = (ProgressLayoutBinding) bindings[7];
      // the included progress layout reports its changes through this binding
      if (progressIndicator != null) {
          progressIndicator.containingBinding = this;
      }
      this.titleText = (TypefacedTextView) bindings[3];
      this.titleText.setTag(null);
      this.contentFrame = (FrameLayout) bindings[4];
      this.contentFrame.setTag(null);
      this.descriptionText = (TypefacedTextView) bindings[5];
      this.descriptionText.setTag(null);
      this.statusText2 = (TypefacedTextView) bindings[6];
      this.statusText2.setTag(null);
      this.textViewStatus.setTag(null);
      setRootTag(root);
        // Ids are clickListener1 = 2, checkedChangeListener = 1 and clickListener2 = 3.
        // onClick handles only 2 and 3.
        clickListener1 = new ClickListener(this, 2);
      checkedChangeListener =
              new CheckedChangeHandler(this, 1);
      clickListener2 = new ClickListener(this, 3);
    // This replaces the all-ones initial flags with 0x100. Every mask in executeBindings includes
    // 0x100, so the first pass still binds every view.
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (23 == variableId) {
          setViewModel((EnableFingerprintViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void setViewModel(EnableFingerprintViewModel ViewModel) {
      this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x80 is part of every observable mask, so a new view model re-reads all seven
        // observables.
        mDirtyFlags |= 0x80L;
    }
      notifyPropertyChanged(23);
      requestRebind();
  }


      @Override
      public final void onClick(int index, View view) {

          EnableFingerprintViewModel viewModel;

          // With no view model set, either click does nothing.
          switch (index) {

              case 3:
                  viewModel =  EnableFingerprintBinding2.this.mViewModel;
                  if (viewModel != null) {

                      viewModel.getNavigationEvent().postValue(null);
                  }
                  break;

              case 2:
                  viewModel =  EnableFingerprintBinding2.this.mViewModel;
                  if (viewModel != null) {

                      viewModel.getSuccessEvent().postValue(null);
                  }
                  break;
          }
      }



  @Override
  public final void executeBindings() {
      long flags;
      synchronized (this) {
          flags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      EnableFingerprintViewModel vm =  mViewModel;
  
    // 0x1FF is all nine mapped bits, so any dirty bit enters the read phase.
    boolean externalResolved = (flags & 0x1FFL) != 0;
  
      Object descText = null;
      Object switchText = null;
      Object customerCareValue = null;
      Object skipValue = null;
      Boolean enabledValue = null;
      Object selectedTabValue = null;

      boolean enabled = false;
      if (externalResolved) {
          // Each read pairs one observable bit with 0x180 (view model and invalidate). For
          // example, 0x181 is bit 0x1 plus 0x80 and 0x100.
          if ((flags & 0x181L) != 0) {
              androidx.databinding.ObservableField<?> observable = null;
              if (vm != null) {
                  observable = vm.getEnableFingerprintDescText();
              }
              // Slot n matches case n in onFieldChange, which sets bit 1 << n. Slots 0 to 6 map to
              // bits 0x1 to 0x40.
              updateRegistration(0, observable);
              if (observable != null) {
                  descText = observable.get();
              }
          }
          if ((flags & 0x182L) != 0) {
              androidx.databinding.ObservableField<?> observable = null;
              if (vm != null) {
                  observable = vm.getEnableFingerprintText();
              }
              updateRegistration(1, observable);
              if (observable != null) {
                  switchText = observable.get();
              }
          }
          if ((flags & 0x184L) != 0) {
              androidx.databinding.ObservableField<?> observable = null;
              if (vm != null) {
                  observable = vm.getCustomerCareText();
              }
              updateRegistration(2, observable);
              if (observable != null) {
                  customerCareValue = observable.get();
              }
          }
          if ((flags & 0x188L) != 0) {
              androidx.databinding.ObservableField<?> observable = null;
              if (vm != null) {
                  observable = vm.getSkipText();
              }
              updateRegistration(3, observable);
              if (observable != null) {
                  skipValue = observable.get();
              }
          }
          if ((flags & 0x190L) != 0) {
              androidx.databinding.ObservableField<?> observable = null;
              if (vm != null) {
                  observable = vm.getEnabledState();
              }
              updateRegistration(4, observable);
              if (observable != null) {
                  enabledValue = (Boolean) observable.get();
              }
          }
          if ((flags & 0x1A0L) != 0) {
              androidx.databinding.ObservableField<?> observable = null;
              if (vm != null) {
                  observable = vm.getSelectedTab();
              }
              updateRegistration(5, observable);
              if (observable != null) {
                  selectedTabValue = observable.get();
              }
          }
          if ((flags & 0x1C0L) != 0) {
              androidx.databinding.ObservableField<?> enabledLiveData = null;
              if (vm != null) {
                  enabledLiveData = vm.getEnabledLiveData();
              }
              updateRegistration(6, enabledLiveData);
              // enabled stays false unless this block runs. The switch is written only under the
              // same mask.
              enabled = safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.get() : null);
          }
      }

      if ((flags & 0x1C0L) != 0) {
          SwitchMaterial view = this.switchFingerprint;
          // The state is compared first, so rebinding an unchanged value leaves the switch alone
          // and does not feed back through checkedChangeListener.
          if (view.isChecked() != enabled) {
              view.setChecked(enabled);
          }
      }
      // Listeners are attached only on the invalidate bit, that is after construction or
      // invalidateAll, not when the view model changes.
      if ((flags & 0x100L) != 0) {
          this.switchFingerprint.setOnCheckedChangeListener(checkedChangeListener);
          BindingAdapters.setClickListenerThrottled(titleText, clickListener1);
          BindingAdapters.setClickListenerThrottled(statusText2, clickListener2);
      }
      if ((flags & 0x182L) != 0) {
          BindingAdapters.setTextWithRequiredMark(switchFingerprint, switchText, null);
      }
      if ((flags & 0x180L) != 0) {
          progressIndicator.setViewModel(vm);
      }
          // titleText has two writers: enabledState sets its visibility and skipText sets its HTML
          // text. These are independent, so either can change alone.
          if ((flags & 0x190L) != 0){
              BindingAdapters.setVisibleOrGone(titleText, enabledValue);
          }
          
          if ((flags & 0x188L) != 0) {
              BindingAdapters.setHtmlTextFormatted(titleText, skipValue, null);
          }
          
          // selectedTab drives both the visibility of contentFrame and the text of
          // descriptionText.
          if ((flags & 0x1A0L) != 0) {
              BindingAdapters.setVisibilityFromValue(contentFrame, selectedTabValue);
              BindingAdapters.setTextWithRequiredMark(descriptionText, selectedTabValue, null);
          }
          if ((flags & 0x184L) != 0) {
              BindingAdapters.setTextWithRequiredMark(statusText2, customerCareValue, null);
          }
          if ((flags & 0x181L) != 0) {

              BindingAdapters.setTextWithRequiredMark(textViewStatus, descText, null);
          }
          // The progress layout is flushed on every pass, after its view model may have been
          // replaced above.
          executeBindingsOn(progressIndicator);
  }


        /* flag mapping
            flag 0 (0x1L): enableFingerprintDescText
            flag 1 (0x2L): enableFingerprintText
            flag 2 (0x4L): customerCareText
            flag 3 (0x8L): skipText
            flag 4 (0x10L): enabledState
            flag 5 (0x20L): selectedTab
            flag 6 (0x40L): enabled
            flag 7 (0x80L): viewModel
            flag 8 (0x100L): null
        flag mapping end*/

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
        // Pending work in the progress layout counts as pending here, so flushing this binding
        // reaches it too.
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100L;
    }
          // The progress layout is invalidated as well, so both rebind fully on the next pass.
          progressIndicator.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeDescText((androidx.databinding.ObservableField<?>) object, fieldId);
          case 1 :
              return onChangeSwitchText((androidx.databinding.ObservableField<?>) object, fieldId);
          case 2 :
              return onChangeCustomerCareText((androidx.databinding.ObservableField<?>) object, fieldId);
          case 3 :
              return onChangeSkipText((androidx.databinding.ObservableField<?>) object, fieldId);
          case 4 :
              return onChangeEnabledState((androidx.databinding.ObservableField<?>) object, fieldId);
          case 5 :
              return onChangeSelectedTab((androidx.databinding.ObservableField<?>) object, fieldId);
          case 6 :
              return onChangeEnabled((androidx.databinding.ObservableField<?>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeDescText(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSwitchText(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeCustomerCareText(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSkipText(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeEnabledState(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSelectedTab(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeEnabled(androidx.databinding.ObservableField<?> observable, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }

@Override
public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
        // The progress layout gets the same lifecycle owner, so its values are observed under the
        // same owner as this screen.
        progressIndicator.setLifecycleOwner(lifecycleOwner);
}
}
