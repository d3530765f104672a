/*
 * Binds a home screen card to the home view model: one observable label fills the subtitle text,
 * and four click targets call back into the view model. mDirtyFlags holds three bits: 0x1 for the
 * label, 0x2 for a new view model and 0x4 for a full pass. The constructor's invalidateAll leaves
 * 0x4 set, and executeBindings consumes the bits under the lock. onFieldChange sets 0x1 when the
 * registered label changes, so the next pass re-reads it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;

import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import callback.ClickListener;
import callback.OnClickHandler;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class HomeFragmentBinding10 extends ViewDataBinding implements OnClickHandler {
  public final AppCompatImageView icon;
  public final AppCompatImageView arrowIcon;

  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final TypefacedButton actionButton;
  public final ClickListener clickListener1;

  public final ClickListener clickListener3;
    public final ClickListener clickListener2;
  public final ClickListener clickListener4;

    public long mDirtyFlags;

  public HomeFragmentViewModel mViewModel;

  public HomeFragmentBinding10(View root) {
    super(1, root, null);

    // Six slots: 0 is the CardView root, 1 and 2 the icons, 3 the subtitle, 4 the button and 5 the
    // title.
    Object[] bindings = mapBindings(root, 6, null, null);

    AppCompatImageView iconView = (AppCompatImageView) bindings[1];
    AppCompatImageView arrowView = (AppCompatImageView) bindings[2];
    TypefacedTextView titleTextView = (TypefacedTextView) bindings[5];
    TypefacedTextView subtitleTextView = (TypefacedTextView) bindings[3];
    TypefacedButton actionButtonView = (TypefacedButton) bindings[4];


    this.icon = iconView;
    this.arrowIcon = arrowView;
    this.titleText = titleTextView;
    this.subtitleText = subtitleTextView;
    this.icon.setTag(null);
    this.actionButton  = actionButtonView;
    this.arrowIcon.setTag(null);
    // This value is overwritten by invalidateAll at the end of the constructor, which sets the
    // mask to 0x4.
    this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    ((CardView) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
          this.actionButton.setTag(null);

    setRootTag(root);

    // Ids do not follow field names. clickListener2 carries id 3 and clickListener3 carries id 2.
    // onClick switches on the id, so these pairs must stay together.
    clickListener1 =  new ClickListener(this, 1);
      clickListener2 =  new ClickListener(this, 3);
    clickListener3 = new ClickListener(this,2);
      clickListener4 = new ClickListener(this,4);
        invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled = true;
    // Only variable id 23 is accepted; other ids return false.
    if (variableId == 23) {
        setViewModel((HomeFragmentViewModel) value);
    } else {
      handled = false;
    }
    return handled;
  }

  public void setViewModel(HomeFragmentViewModel vm) {
    this.mViewModel = vm;
    synchronized (this) {
        // 0x2 falls inside the 0x7 read mask, so the next pass re-registers and re-reads the new
        // model's label, but the listeners are not re-attached.
        mDirtyFlags |= 0x2L;
    }
      notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
    public void onClick(int index, View view) {
        // Ids 1, 2 and 4 (icon, arrowIcon and titleText) all call clearAppStatus, while id 3
        // (actionButton) marks the balance as not hidden and the wallet as visible. Each case
        // reads mViewModel at click time and does nothing when it is null.
        switch (index) {
            case 1: {
                HomeFragmentViewModel vm = mViewModel;
                if (vm != null) {
                    vm.clearAppStatus();
                }
                return;
            }
            case 2:{
                HomeFragmentViewModel vm = mViewModel;
                if (vm != null) {
                    vm.clearAppStatus();
                }
                return;
            }
            case 3:{
                HomeFragmentViewModel vm = mViewModel;
                if (vm != null) {
                    vm.isBalanceHidden().setValue(Boolean.FALSE);
                    vm.isWalletVisible().setValue(Boolean.TRUE);
                }
                return;
            }
            case 4: {
                HomeFragmentViewModel vm = mViewModel;
                if (vm != null) {
                    vm.clearAppStatus();
                }
                return;
            }
        }
    }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeFragmentViewModel vm = mViewModel;

    // 0x7 covers all three bits, so every pass re-reads the label. Example: a label change sets
    // 0x1, the label is read and written to subtitleText, and the 0x4 listener block is skipped.
    boolean externalResolved = (dirty & 0x7L) != 0;

    Object title = null;
    if (externalResolved) {
      ObservableValue<?> tier2Label = null;
      if (vm != null) {
        tier2Label = vm.getTier2Label();
      }
      // Ties local id 0 to the current label so its changes reach onFieldChange; a null, when no
      // model is set, drops the earlier registration.
      updateRegistration(0, tier2Label);
      if (tier2Label != null) {
        title = tier2Label.get();
      }
    }

        // Listeners are attached only on a full pass; actionButton gets a plain click listener
        // while the other three go through the throttled setter.
        if ((dirty & 0x4L) != 0) {
            BindingAdapters.setClickListenerThrottled(icon, clickListener1);
            BindingAdapters.setClickListenerThrottled(arrowIcon, clickListener3);
            BindingAdapters.setClickListenerThrottled(titleText, clickListener4);
            actionButton.setOnClickListener(clickListener2);
        }

        if (externalResolved) {
      // The label goes to subtitleText, not titleText; a null label is passed through as null.
      BindingAdapters.setTextWithRequiredMark(subtitleText, title, null);
    }
  }

        /* flag mapping
            flag 0 (0x1L): viewModel.tier2Label
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): null
        flag mapping end*/

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR, because 0x4 alone already satisfies both the read mask and the
      // listener block.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0, the tier-2 label, is the only registration; any other id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTier2FeatureLabel((ObservableValue<?>) object, fieldId);
    }
    return false;
  }



  private boolean onChangeViewModelTier2FeatureLabel(ObservableValue<?> observable, int fieldId) {
    // Only field id 0 marks the label dirty.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
