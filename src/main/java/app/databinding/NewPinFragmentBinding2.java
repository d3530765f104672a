/*
 * Binds a PIN setup screen's views to a NewPinFragmentViewModel and a SecurityManagementViewModel.
 * It pushes observable values into text views, edit texts, cards, a button and a progress bar, and
 * routes clicks and text edits back into the view model. Each watched ObservableField gets a slot
 * number, and a change in slot n sets bit n of mDirtyFlags; bits 33 to 35 mark a new state, a new
 * viewModel and a full refresh. Setters and change handlers only mark bits and request a rebind.
 * executeBindings later takes a snapshot of the bits, redoes only the reads and view writes they
 * select, and then runs the included progress layout's binding, which shares the view model and
 * the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import callback.OnClickHandler;
import app.avatar.TypefaceCallback;
import app.util2.TextBindingAdapters;
import app.guess.PinSetupBaseViewModel;
import app.guess.SecurityManagementViewModel;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * ClickListener objects are built with this instance and a source number, and onClick switches on
 * that number to decide which view model action a click runs.
 */
public final class NewPinFragmentBinding2 extends NewPinFragmentBinding implements OnClickHandler {
  /**
   * Describes the one included layout, which is bound as a child binding rather than as plain
   * views.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have ids but no bound expressions, mapped to slots so that mapBindings can still
   * place them in the bindings array.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Attached to pinEditText as its text watcher callback on the full-refresh pass. If no view
   * model is set when it fires, the typed text is not stored anywhere.
   */
  public final InverseBindingListener mCallback1;

  /**
   * Counterpart of mCallback1 for confirmPinEditText; it likewise drops the edit while viewModel
   * is null.
   */
  public final InverseBindingListener mCallback2;

  /**
   * Source 5, attached to submitButton; the submit runs only when both viewModel and state are set
   * at click time.
   */
  public final ClickListener mListener1;

  /**
   * Source 1, attached to cardView2; the click writes null into the view model's pin event.
   */
  public final ClickListener mListener2;

  /**
   * Refresh listener for progressBar; it points to onRefresh, which has an empty body.
   */
  public final TypefaceCallback mListener3;

  /**
   * Source 3, attached to footerText; each click flips isAnswerValid, which in turn swaps the
   * footer's own text.
   */
  public final ClickListener mListener4;

  /**
   * Source 4, attached to textView28; the click writes null into getSqaTokenEvent().
   */
  public final ClickListener mListener5;

  /**
   * Source 2, attached to noticeText; each click flips isPinFormatValid, which in turn swaps the
   * notice's own text.
   */
  public final ClickListener mListener6;

  /**
   * Shows viewModel.securityAnswer (slot 10).
   */
  @NonNull
  public final TypefacedTextView textView10;

  /**
   * Shows viewModel.answerInput (slot 8).
   */
  @NonNull
  public final TypefacedTextView textView15;

  /**
   * Shows viewModel.confirmAnswerInput (slot 1).
   */
  @NonNull
  public final TypefacedTextView textView16;

  /**
   * Shows viewModel.oldPinError (slot 25).
   */
  @NonNull
  public final TypefacedTextView textView17;

  /**
   * Shows viewModel.newPinError (slot 16).
   */
  @NonNull
  public final TypefacedTextView textView18;

  /**
   * Visible or gone according to getTermsAccepted() (slot 2); clicking it fires source 1.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * Shows the stored "baseUrl" preference, read when the view model changes; clicking it fires
   * source 4.
   */
  @NonNull
  public final TypefacedTextView textView28;

  /**
   * Shows viewModel.oldPin (slot 15).
   */
  @NonNull
  public final TypefacedTextView textView7;

  /**
   * Shows viewModel.newPin (slot 24).
   */
  @NonNull
  public final TypefacedTextView textView8;

  /**
   * Shows viewModel.confirmPin (slot 0).
   */
  @NonNull
  public final TypefacedTextView textView9;

  /**
   * Binding of the included progress_layout, taken from slot 31. It receives this binding's
   * invalidation, lifecycle owner and view model, and its bindings run at the end of every
   * executeBindings pass.
   */
  public final BaseViewModelBinding mboundView1;

  /**
   * Pending work, guarded by synchronized(this). Bits 0 to 32 stand for the field slots, 33 for
   * state, 34 for viewModel and 35 for a full refresh. The -1 start value is overwritten with bit
   * 35 when the constructor calls invalidateAll. Bits 36 to 41 are only ever set on
   * executeBindings' local copy.
   */
  public long mDirtyFlags = -1L;

  static {
    // 36 is the size of the bindings array, so valid slots run from 0 to 35.
    sIncludes = new ViewDataBinding.IncludedLayouts(36);
    // The include sits under the view in slot 1, the ConstraintLayout, and is inflated from
    // R.layout.progress_layout into slot 31.
    sIncludes.setIncludes(1, 
        new String[] {"progress_layout"},
        new int[] {31},
        new int[] {R.layout.progress_layout});
    sViewsWithIds = new SparseIntArray();
    // The scroll view, the two option title layouts and the fragment container take slots 32 to
    // 35; of these, only slot 35 is passed to the superclass.
    sViewsWithIds.put(R.id.new_pin_layout_scrollView, 32);
    sViewsWithIds.put(R.id.second_option_title_textView, 33);
    sViewsWithIds.put(R.id.third_option_title_textView, 34);
    sViewsWithIds.put(R.id.fragment_container, 35);
  }

  /**
   * mapBindings walks the root view's tree once and fills a 36-entry array indexed by slot; the
   * private constructor then picks each view out by slot.
   */
  public NewPinFragmentBinding2(@Nullable View root) {
    this(root, mapBindings(null, root, 36, sIncludes, sViewsWithIds));
  }

  private NewPinFragmentBinding2(View root, Object[] bindings) {
    // Slots are handed over in the order the superclass constructor declares its view parameters,
    // so a view that moves to another slot must be moved in this argument list too.
    super(null,root,(TypefacedButton)bindings[29] ,(RefreshErrorProgressBar)bindings[30] ,(TypefacedEditText)bindings[14] ,(TypefacedEditText)bindings[6] ,(FragmentContainerView)bindings[35] ,(CardView)bindings[21] ,(TypefacedTextView)bindings[20] ,(TypefacedTextView)bindings[4] ,(TypefacedTextView)bindings[13] ,(TypefacedTextView)bindings[5] ,(TypefacedTextView)bindings[3] ,(TypefacedTextView)bindings[22] ,(TypefacedTextView)bindings[12] ,(TypefacedTextView)bindings[19] ,(TypefacedTextView)bindings[11] ,(TypefacedTextView)bindings[23] ,(TypefacedTextView)bindings[24] ,(TypefacedTextView)bindings[25] ,(TypefacedTextView)bindings[26] ,(TypefacedTextView)bindings[27] );
    // These casts throw ClassCastException if the layout's views in slots 32 to 34 change type;
    // the results are not stored.
    LinearLayoutCompat binding31 = (LinearLayoutCompat) bindings[32];
    RelativeLayout linearLayout4 = (RelativeLayout) bindings[34];
    RelativeLayout linearLayout3 = (RelativeLayout) bindings[33];
    // Clears the tag through which mapBindings located each bound view, now that the view has been
    // found.
    this.submitButton.setTag(null);
    this.progressBar.setTag(null);
    this.pinEditText.setTag(null);
    this.confirmPinEditText.setTag(null);
    // The root FrameLayout in slot 0 and the ConstraintLayout in slot 1 are untagged but not kept
    // as fields.
    FrameLayout frameLayout = (FrameLayout) bindings[0];
    frameLayout.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
    constraintLayout.setTag(null);
    this.textView10 = (TypefacedTextView) bindings[10];
    this.textView10.setTag(null);
    this.mboundView1 = (BaseViewModelBinding) bindings[31];
    // Registers the included binding as a child of this binding.
    setContainedBinding(this.mboundView1);
    this.textView15 = (TypefacedTextView) bindings[15];
    this.textView15.setTag(null);
    this.textView16 = (TypefacedTextView) bindings[16];
    this.textView16.setTag(null);
    this.textView17 = (TypefacedTextView) bindings[17];
    this.textView17.setTag(null);
    this.textView18 = (TypefacedTextView) bindings[18];
    this.textView18.setTag(null);
    this.cardView2 = (CardView) bindings[2];
    this.cardView2.setTag(null);
    this.textView28 = (TypefacedTextView) bindings[28];
    this.textView28.setTag(null);
    this.textView7 = (TypefacedTextView) bindings[7];
    this.textView7.setTag(null);
    this.textView8 = (TypefacedTextView) bindings[8];
    this.textView8.setTag(null);
    this.textView9 = (TypefacedTextView) bindings[9];
    this.textView9.setTag(null);
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.labelText.setTag(null);
    this.hintText.setTag(null);
    this.errorText.setTag(null);
    this.infoText.setTag(null);
    this.actionText.setTag(null);
    this.footerText.setTag(null);
    this.noticeText.setTag(null);
    this.warningText.setTag(null);
    this.helperText.setTag(null);
    this.linkText.setTag(null);
    this.detailText.setTag(null);
    this.extraText.setTag(null);
    // Links the root view to this binding so that the binding can be looked up from the view.
    setRootTag(root);
    // listeners
    // The two text fields write back into pin and confirmPinInput (two-way binding).
    mCallback1 = () -> { if (viewModel != null) viewModel.pin.set(TextViewBindingAdapter.getTextString(pinEditText)); };
        // Writes confirmPinEditText's text into viewModel.confirmPinInput, which is slot 4; that
        // sets bit 0x10, and the next pass writes the value back to the same edit text.
        this.mCallback2 = () -> { if (viewModel != null) viewModel.confirmPinInput.set(TextViewBindingAdapter.getTextString(confirmPinEditText)); };
            // Each ClickListener's number is the sourceId that onClick switches on: 5 submits, 1
            // posts the pin event, 3 flips isAnswerValid, 4 posts the sqa token event and 2 flips
            // isPinFormatValid.
            mListener1 = new ClickListener(this, 5);
        this.mListener2 = new ClickListener(this, 1);
        // Method reference to onRefresh, so a refresh request from the progress bar runs no view
        // model code.
        this.mListener3 = this::onRefresh;
        this.mListener4 = new ClickListener(this, 3);
            this.mListener5 = new ClickListener(this, 4);
            this.mListener6 = new ClickListener(this, 2);
            
    // Sets only the full-refresh bit. Every read and write block's mask includes that bit, so the
    // first executeBindings fills every view, and the listener block, which tests that bit alone,
    // attaches every listener.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Assigns rather than ORs. Any pending field bits are dropped, which loses nothing because bit
    // 35 already selects every block.
    synchronized(this) {
            mDirtyFlags = 0x800000000L;
    }
    // The child keeps its own dirty flags, so it is invalidated separately before the rebind is
    // scheduled.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checks this binding's bits under the lock first, then asks the child; pending work in either
    // one counts.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // 17 and 23 are the variable ids for state and viewModel and match the ids passed to
    // notifyPropertyChanged. Any other id returns false, and an object of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (17 == variableId) {
      setState((SecurityManagementViewModel) variable);
    }
    else if (23 == variableId) {
      setViewModel((NewPinFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void setState(@Nullable SecurityManagementViewModel State) {
    // Bit 33 is excluded from every executeBindings mask (0xdffffffffL leaves it out), so a new
    // state updates no view; it is read only when the submit click reaches onClick case 5.
    this.state = State;
    synchronized(this) {
            mDirtyFlags |= 0x200000000L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable NewPinFragmentViewModel ViewModel) {
    // Bit 34 is part of every block mask, so a new view model causes every field to be re-read,
    // every slot to be re-registered against the new object, and the view model to be passed to
    // the included layout.
    this.viewModel = ViewModel;
    synchronized(this) {
            mDirtyFlags |= 0x400000000L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The child gets the same owner, so both bindings follow one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  public final void onRefresh() {
    // Nothing to do on refresh.
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Each case copies the view model field into a local before the null check, so a setViewModel
    // call in between cannot swap the object between the check and the use. With no view model
    // set, every click is ignored.
    switch (sourceId) {
      case 1: {
        NewPinFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The click carries no data; the value written to the pin event is null.
          viewModel.getPinEvent().setValue(null);
        }
        break;
      }
      case 2: {
        PinSetupBaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          ObservableField<Boolean> isPinFormatValid = viewModel.isPinFormatValid;
          // Flips the flag: true becomes false and false becomes true, while null stays null, so
          // the toggle does nothing until the field holds a value. set() reports through slot 28,
          // which re-selects between hideText and showText for noticeText.
          Boolean current = isPinFormatValid.get();
          isPinFormatValid.set(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
        }
        break;
      }
      case 3: {
        PinSetupBaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          ObservableField<Boolean> isAnswerVisible = viewModel.isAnswerValid;
          // Flips isAnswerValid in the same way, with null staying null; the change reaches slot
          // 3, and footerText swaps between showText and hideText on the next pass.
          Boolean current = isAnswerVisible.get();
          isAnswerVisible.set(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
        }
        break;
      }
      case 4: {
        NewPinFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.getSqaTokenEvent().setValue(null);
        }
        break;
      }
      case 5: {
        NewPinFragmentViewModel viewModel = this.viewModel;
        // The submit needs both objects; the flow type comes from the state as it is at click
        // time.
        SecurityManagementViewModel state = this.state;
        if (viewModel != null && state != null) {
          viewModel.submitForFlow(state.flowType);
        }
        break;
      }
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration. Each handler ORs in 1L shifted
    // left by that slot, and returning true makes the library schedule a rebind. A slot above 32
    // falls through and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelPinRuleThree((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelOptionTwoText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelRulesCardVisible((ObservableField<Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelIsAnswerVisible((ObservableField<Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelConfirmPinText((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
        case 6 :
            return onChangeViewModelLabel((ObservableField<?>) object, fieldId);
        case 7 :
            return onChangeViewModelErrorMessage((ObservableField<?>) object, fieldId);
        case 8 :
            return onChangeViewModelOptionOneText((ObservableField<String>) object, fieldId);
        case 9 :
            return onChangeViewModelSubmitText((ObservableField<?>) object, fieldId);
        case 10 :
            return onChangeViewModelPinRuleFour((ObservableField<String>) object, fieldId);
        case 11 :
            return onChangeViewModelActionLabel((ObservableField<?>) object, fieldId);
        case 12 :
            return onChangeViewModelPinText((ObservableField<String>) object, fieldId);
        case 13 :
            return onChangeViewModelHelperTextSource((ObservableField<?>) object, fieldId);
        case 14 :
            return onChangeViewModelDefaultMessage((ObservableField<?>) object, fieldId);
        case 15 :
            return onChangeViewModelPinRuleOne((ObservableField<String>) object, fieldId);
        case 16 :
            return onChangeViewModelOptionFourText((ObservableField<String>) object, fieldId);
        case 17 :
            return onChangeViewModelMaxLength((ObservableField<Integer>) object, fieldId);
        case 18 :
            return onChangeViewModelExtraTextSource((ObservableField<?>) object, fieldId);
        case 19 :
            return onChangeViewModelTitle((ObservableField<?>) object, fieldId);
        case 20 :
            return onChangeViewModelCanSubmit((ObservableField<Boolean>) object, fieldId);
        case 21 :
            return onChangeViewModelHintLabel((ObservableField<?>) object, fieldId);
        case 22 :
            return onChangeViewModelLinkTextSource((ObservableField<?>) object, fieldId);
        case 23 :
            return onChangeViewModelWarningTextSource((ObservableField<?>) object, fieldId);
        case 24 :
            return onChangeViewModelPinRuleTwo((ObservableField<String>) object, fieldId);
        case 25 :
            return onChangeViewModelOptionThreeText((ObservableField<String>) object, fieldId);
        case 26 :
            return onChangeViewModelSubtitle((ObservableField<?>) object, fieldId);
        case 27 :
            return onChangeViewModelInfoText((ObservableField<?>) object, fieldId);
        case 28 :
            return onChangeViewModelIsPinFormatValid((ObservableField<Boolean>) object, fieldId);
        case 29 :
            return onChangeViewModelInfoCardVisible((ObservableField<Boolean>) object, fieldId);
        case 30 :
            return onChangeViewModelAlternateMessage((ObservableField<?>) object, fieldId);
        case 31 :
            return onChangeViewModelDetailSource((ObservableField<?>) object, fieldId);
        case 32 :
            return onChangeViewModelHint((ObservableField<?>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is what ObservableField.set reports for a whole-value change; any other fieldId is
   * ignored and returns false. Slot 0 maps to bit 0x1, which selects only the confirmPin read and
   * its write to textView9.
   */
  private boolean onChangeViewModelPinRuleThree(ObservableField<String> ViewModelPinRuleThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOptionTwoText(ObservableField<String> ViewModelOptionTwoText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRulesCardVisible(ObservableField<Boolean> ViewModelRulesCardVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 selects the isAnswerValid block, which also re-derives which toggle text footerText
   * shows.
   */
  private boolean onChangeViewModelIsAnswerVisible(ObservableField<Boolean> ViewModelIsAnswerVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmPinText(ObservableField<String> ViewModelConfirmPinText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 leads only to the getLoading() read and the progress bar visibility write.
   */
  private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLabel(ObservableField<?> ViewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessage(ObservableField<?> ViewModelErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOptionOneText(ObservableField<String> ViewModelOptionOneText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubmitText(ObservableField<?> ViewModelSubmitText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPinRuleFour(ObservableField<String> ViewModelPinRuleFour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelActionLabel(ObservableField<?> ViewModelActionLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPinText(ObservableField<String> ViewModelPinText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHelperTextSource(ObservableField<?> ViewModelHelperTextSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14 holds hideText(). Its bit 0x4000 appears in both toggle masks, 0xc40004008 and
   * 0xc50004000, so a new hide text refreshes both footerText and noticeText.
   */
  private boolean onChangeViewModelDefaultMessage(ObservableField<?> ViewModelDefaultMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPinRuleOne(ObservableField<String> ViewModelPinRuleOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOptionFourText(ObservableField<String> ViewModelOptionFourText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20000 shares mask 0xd00020000 with slot 32, because the error display needs the icon
   * value and the message together.
   */
  private boolean onChangeViewModelMaxLength(ObservableField<Integer> ViewModelMaxLength, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExtraTextSource(ObservableField<?> ViewModelExtraTextSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<?> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCanSubmit(ObservableField<Boolean> ViewModelCanSubmit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHintLabel(ObservableField<?> ViewModelHintLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLinkTextSource(ObservableField<?> ViewModelLinkTextSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWarningTextSource(ObservableField<?> ViewModelWarningTextSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPinRuleTwo(ObservableField<String> ViewModelPinRuleTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOptionThreeText(ObservableField<String> ViewModelOptionThreeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(ObservableField<?> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInfoText(ObservableField<?> ViewModelInfoText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10000000 re-reads isPinFormatValid and re-picks noticeText's text.
   */
  private boolean onChangeViewModelIsPinFormatValid(ObservableField<Boolean> ViewModelIsPinFormatValid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInfoCardVisible(ObservableField<Boolean> ViewModelInfoCardVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 30 holds showText(). Its bit 0x40000000 appears in both toggle masks, just as hideText's
   * bit does.
   */
  private boolean onChangeViewModelAlternateMessage(ObservableField<?> ViewModelAlternateMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDetailSource(ObservableField<?> ViewModelDetailSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 32 lies beyond bit 31, so its value must be a long literal; with bits up to 41 in use,
   * the long flag word still has room.
   */
  private boolean onChangeViewModelHint(ObservableField<?> ViewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100000000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps one view model for the whole pass even if setViewModel runs concurrently.
    NewPinFragmentViewModel viewModel = this.viewModel;
    Object titleValue = null;
    Object extraTextValue = null;
    Object labelValue = null;
    Object errorMessageValue = null;
    String pinText = null;
    int maxLengthValue = 0;
    String baseUrl = null;
    Object linkTextValue = null;
    Object subtitleValue = null;
    boolean pinFormatValid = false;
    Boolean infoCardVisible = null;
    Boolean loading = null;
    Object actionLabelValue = null;
    String pinRuleOne = null;
    Object warningTextValue = null;
    Boolean rulesCardVisible = null;
    String confirmPinText = null;
    Object submitText = null;
    boolean hintIsEmpty = false;
    Object helperTextValue = null;
    String pinRuleFour = null;
    Object infoTextValue = null;
    Object detailTextValue = null;
    boolean answerVisible = false;
    boolean canSubmit = false;
    String pinRuleThree = null;
    Object hintLabelValue = null;
    String pinRuleTwo = null;
    String optionThreeText = null;
    String optionFourText = null;
    String optionTwoText = null;
    Object hint = null;
    String optionOneText = null;
    Object defaultMessage = null;
    Object alternateMessage = null;
    Object pinToggleText = null;
    Object answerToggleText = null;

    // 0xdffffffffL covers bits 0 to 35 except bit 33, so a change to state alone skips every read.
    if ((dirtyFlags & 0xdffffffffL) != 0) {
            // Each block's mask is its slot bit plus 0xc00000000, which is the viewModel and
            // full-refresh bits. For example, a change to pin sets only 0x1000, so only the read
            // at the pin block and the write to pinEditText run.
            if ((dirtyFlags & 0xc00000001L) != 0) {
                    ObservableField<String> viewModelPinRuleThree = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPin
                        viewModelPinRuleThree = viewModel.confirmPin;
                    }
                    // Points slot 0's listener at this field. With no view model the field is
                    // null, which removes the listener from the previous object.
                    updateRegistration(0, viewModelPinRuleThree);
                    if (viewModelPinRuleThree != null) {
                        pinRuleThree = viewModelPinRuleThree.get();
                    }
            }
            if ((dirtyFlags & 0xc00000002L) != 0) {
                    ObservableField<String> viewModelOptionTwoText = null;
                    if (viewModel != null) {
                        // read viewModel.confirmAnswerInput
                        viewModelOptionTwoText = viewModel.confirmAnswerInput;
                    }
                    updateRegistration(1, viewModelOptionTwoText);
                    if (viewModelOptionTwoText != null) {
                        optionTwoText = viewModelOptionTwoText.get();
                    }
            }
            if ((dirtyFlags & 0xc00000004L) != 0) {
                    ObservableField<Boolean> viewModelRulesCardVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getTermsAccepted()
                        viewModelRulesCardVisible = viewModel.getTermsAccepted();
                    }
                    updateRegistration(2, viewModelRulesCardVisible);
                    if (viewModelRulesCardVisible != null) {
                        rulesCardVisible = viewModelRulesCardVisible.get();
                    }
            }
            // The mask also holds bits 14 and 30, so that a change in hideText or showText
            // re-reads the flag and re-derives footerText's branch.
            if ((dirtyFlags & 0xc40004008L) != 0) {
                    ObservableField<Boolean> viewModelIsAnswerVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isAnswerValid
                        viewModelIsAnswerVisible = viewModel.isAnswerValid;
                    }
                    updateRegistration(3, viewModelIsAnswerVisible);

                    // safeUnbox turns a missing or null value into false.
                    answerVisible = ViewDataBinding.safeUnbox(viewModelIsAnswerVisible != null ? viewModelIsAnswerVisible.get() : null);
                    // Sets bit 39 for true or bit 38 for false on the local copy only; these bits
                    // decide whether hideText or showText is read after the main block.
                    if((dirtyFlags & 0xc40004008L) != 0) {
                        if(answerVisible) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0xc00000010L) != 0) {
                    ObservableField<String> viewModelConfirmPinText = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPinInput
                        viewModelConfirmPinText = viewModel.confirmPinInput;
                    }
                    updateRegistration(4, viewModelConfirmPinText);
                    if (viewModelConfirmPinText != null) {
                        confirmPinText = viewModelConfirmPinText.get();
                    }
            }
            if ((dirtyFlags & 0xc00000020L) != 0) {
                    ObservableField<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = (ObservableField) viewModel.getLoading();
                    }
                    updateRegistration(5, viewModelLoading);
                    if (viewModelLoading != null) {
                        loading = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0xc00000040L) != 0) {
                    ObservableField<?> viewModelLabel = null;
                    if (viewModel != null) {
                        // read viewModel.getEnterNewPinText().getValue()
                        viewModelLabel = viewModel.getEnterNewPinText().getValue();
                    }
                    updateRegistration(6, viewModelLabel);
                    if (viewModelLabel != null) {
                        labelValue = viewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc00000080L) != 0) {
                    ObservableField<?> viewModelErrorMessage = null;
                    if (viewModel != null) {
                        // read viewModel.pinError
                        viewModelErrorMessage = viewModel.pinError;
                    }
                    updateRegistration(7, viewModelErrorMessage);
                    if (viewModelErrorMessage != null) {
                        errorMessageValue = viewModelErrorMessage.get();
                    }
            }
            if ((dirtyFlags & 0xc00000100L) != 0) {
                    ObservableField<String> viewModelOptionOneText = null;
                    if (viewModel != null) {
                        // read viewModel.answerInput
                        viewModelOptionOneText = viewModel.answerInput;
                    }
                    updateRegistration(8, viewModelOptionOneText);
                    if (viewModelOptionOneText != null) {
                        optionOneText = viewModelOptionOneText.get();
                    }
            }
            if ((dirtyFlags & 0xc00000200L) != 0) {
                    ObservableField<?> viewModelSubmitText = null;
                    if (viewModel != null) {
                        // read viewModel.continueText()
                        viewModelSubmitText = viewModel.continueText();
                    }
                    updateRegistration(9, viewModelSubmitText);
                    if (viewModelSubmitText != null) {
                        submitText = viewModelSubmitText.get();
                    }
            }
            if ((dirtyFlags & 0xc00000400L) != 0) {
                    ObservableField<String> viewModelPinRuleFour = null;
                    if (viewModel != null) {
                        // read viewModel.securityAnswer
                        viewModelPinRuleFour = viewModel.securityAnswer;
                    }
                    updateRegistration(10, viewModelPinRuleFour);
                    if (viewModelPinRuleFour != null) {
                        pinRuleFour = viewModelPinRuleFour.get();
                    }
            }
            if ((dirtyFlags & 0xc00000800L) != 0) {
                    ObservableField<?> viewModelActionLabel = null;
                    if (viewModel != null) {
                        // read viewModel.getActionText()
                        viewModelActionLabel = viewModel.getActionText();
                    }
                    updateRegistration(11, viewModelActionLabel);
                    if (viewModelActionLabel != null) {
                        actionLabelValue = viewModelActionLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc00001000L) != 0) {
                    ObservableField<String> viewModelPinText = null;
                    if (viewModel != null) {
                        // read viewModel.pin
                        viewModelPinText = viewModel.pin;
                    }
                    updateRegistration(12, viewModelPinText);
                    if (viewModelPinText != null) {
                        pinText = viewModelPinText.get();
                    }
            }
            if ((dirtyFlags & 0xc00002000L) != 0) {
                ObservableField<?> viewModelHelperTextSource = null;
                if (viewModel != null) {
                    // read viewModel.getTip2Text().getValue()
                    viewModelHelperTextSource = viewModel.getTip2Text().getValue();
                }
                updateRegistration(13, viewModelHelperTextSource);
                if (viewModelHelperTextSource != null) {
                    helperTextValue = viewModelHelperTextSource.get();
                }
            }
            if ((dirtyFlags & 0xc00008000L) != 0) {
                    ObservableField<String> viewModelPinRuleOne = null;
                    if (viewModel != null) {
                        // read viewModel.oldPin
                        viewModelPinRuleOne = viewModel.oldPin;
                    }
                    updateRegistration(15, viewModelPinRuleOne);
                    if (viewModelPinRuleOne != null) {
                        pinRuleOne = viewModelPinRuleOne.get();
                    }
            }
            if ((dirtyFlags & 0xc00010000L) != 0) {
                    ObservableField<String> viewModelOptionFourText = null;
                    if (viewModel != null) {
                        // read viewModel.newPinError
                        viewModelOptionFourText = viewModel.newPinError;
                    }
                    updateRegistration(16, viewModelOptionFourText);
                    if (viewModelOptionFourText != null) {
                        optionFourText = viewModelOptionFourText.get();
                    }
            }
            // One block serves slots 17 and 32 together, because showError takes both values in
            // one call.
            if ((dirtyFlags & 0xd00020000L) != 0) {
                    ObservableField<Integer> viewModelMaxLength = null;
                    ObservableField<?> viewModelHint = null;
                    if (viewModel != null) {
                        // read viewModel.getErrorIconRes()
                        viewModelMaxLength = (ObservableField) viewModel.getErrorIconRes();
                        // read viewModel.getErrorMessage()
                        viewModelHint = viewModel.getErrorMessage();
                    }
                    updateRegistration(17, viewModelMaxLength);
                    updateRegistration(32, viewModelHint);

                    // A null icon field or value unboxes to 0.
                    Integer maxLength = viewModelMaxLength != null ? viewModelMaxLength.get() : null;
                    if (viewModelHint != null) {
                        hint = viewModelHint.get();
                    }
                    maxLengthValue = ViewDataBinding.safeUnbox(maxLength);

                    // an empty hint falls back to the default label
                    hintIsEmpty = "".equals(hint);
                    // Records the empty-or-not branch on the local flags, as the toggle blocks do.
                    if((dirtyFlags & 0xd00020000L) != 0) {
                        if(hintIsEmpty) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0xc00040000L) != 0) {
                ObservableField<?> viewModelExtraTextSource = null;
                if (viewModel != null) {
                    // read viewModel.getPersonalDataUsageText().getValue()
                    viewModelExtraTextSource = viewModel.getPersonalDataUsageText().getValue();
                }
                updateRegistration(18, viewModelExtraTextSource);
                if (viewModelExtraTextSource != null) {
                    extraTextValue = viewModelExtraTextSource.get();
                }
            }
            if ((dirtyFlags & 0xc00080000L) != 0) {
                    ObservableField<?> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.getHeaderText()
                        viewModelTitle = viewModel.getHeaderText();
                    }
                    updateRegistration(19, viewModelTitle);
                    if (viewModelTitle != null) {
                        titleValue = viewModelTitle.get();
                    }
            }
            // The preference is read only when the view model changes or on a full refresh and is
            // not observed. With no view model, baseUrl stays null and textView28 receives null.
            if ((dirtyFlags & 0xc00000000L) != 0 && viewModel != null) {
                    baseUrl = PrefUtils.getString("baseUrl", "");
            }
            if ((dirtyFlags & 0xc00100000L) != 0) {
                    ObservableField<Boolean> viewModelCanSubmit = null;
                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.canSubmit;
                    }
                    updateRegistration(20, viewModelCanSubmit);
                    // A null or missing canSubmit unboxes to false, which leaves the submit button
                    // disabled.
                    canSubmit = ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.get() : null);
            }
            if ((dirtyFlags & 0xc00200000L) != 0) {
                    ObservableField<?> viewModelHintLabel = null;
                    if (viewModel != null) {
                        // read viewModel.getConfirmNewPinText().getValue()
                        viewModelHintLabel = viewModel.getConfirmNewPinText().getValue();
                    }
                    updateRegistration(21, viewModelHintLabel);
                    if (viewModelHintLabel != null) {
                        hintLabelValue = viewModelHintLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc00400000L) != 0) {
                    ObservableField<?> viewModelLinkTextSource = null;
                    if (viewModel != null) {
                        // read viewModel.getTip3Text().getValue()
                        viewModelLinkTextSource = viewModel.getTip3Text().getValue();
                    }
                    updateRegistration(22, viewModelLinkTextSource);
                    if (viewModelLinkTextSource != null) {
                        linkTextValue = viewModelLinkTextSource.get();
                    }
            }
            if ((dirtyFlags & 0xc00800000L) != 0) {
                    ObservableField<?> viewModelWarningTextSource = null;
                    if (viewModel != null) {
                        // read viewModel.getTip1Text().getValue()
                        viewModelWarningTextSource = viewModel.getTip1Text().getValue();
                    }
                    updateRegistration(23, viewModelWarningTextSource);
                    if (viewModelWarningTextSource != null) {
                        warningTextValue = viewModelWarningTextSource.get();
                    }
            }
            if ((dirtyFlags & 0xc01000000L) != 0) {
                    ObservableField<String> viewModelPinRuleTwo = null;
                    if (viewModel != null) {
                        // read viewModel.newPin
                        viewModelPinRuleTwo = viewModel.newPin;
                    }
                    updateRegistration(24, viewModelPinRuleTwo);
                    if (viewModelPinRuleTwo != null) {
                        pinRuleTwo = viewModelPinRuleTwo.get();
                    }
            }
            if ((dirtyFlags & 0xc02000000L) != 0) {
                    ObservableField<String> viewModelOptionThreeText = null;
                    if (viewModel != null) {
                        // read viewModel.oldPinError
                        viewModelOptionThreeText = viewModel.oldPinError;
                    }
                    updateRegistration(25, viewModelOptionThreeText);
                    if (viewModelOptionThreeText != null) {
                        optionThreeText = viewModelOptionThreeText.get();
                    }
            }
            if ((dirtyFlags & 0xc04000000L) != 0) {
                    ObservableField<?> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.getSubHeaderText()
                        viewModelSubtitle = viewModel.getSubHeaderText();
                    }
                    updateRegistration(26, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        subtitleValue = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc08000000L) != 0) {
                    ObservableField<?> viewModelInfoText = null;
                    if (viewModel != null) {
                        // read viewModel.getInfoText()
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    updateRegistration(27, viewModelInfoText);
                    if (viewModelInfoText != null) {
                        infoTextValue = viewModelInfoText.get();
                    }
            }
            // Bits 14 and 30 are in the mask for the same reason as in the isAnswerValid block:
            // noticeText's text depends on whichever of hideText and showText the flag selects.
            if ((dirtyFlags & 0xc50004000L) != 0) {
                    ObservableField<Boolean> viewModelIsPinFormatValid = null;
                    if (viewModel != null) {
                        // read viewModel.isPinFormatValid
                        viewModelIsPinFormatValid = viewModel.isPinFormatValid;
                    }
                    updateRegistration(28, viewModelIsPinFormatValid);

                    pinFormatValid = ViewDataBinding.safeUnbox(viewModelIsPinFormatValid != null ? viewModelIsPinFormatValid.get() : null);
                    if((dirtyFlags & 0xc50004000L) != 0) {
                        if(pinFormatValid) {
                                // Bit 37 marks true and bit 36 marks false.
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0xc20000000L) != 0) {
                    ObservableField<Boolean> viewModelInfoCardVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getContinueEnabled()
                        viewModelInfoCardVisible = viewModel.getContinueEnabled();
                    }
                    updateRegistration(29, viewModelInfoCardVisible);
                    if (viewModelInfoCardVisible != null) {
                        infoCardVisible = viewModelInfoCardVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc80000000L) != 0) {
                ObservableField<?> viewModelDetailSource = null;
                if (viewModel != null) {
                    // read viewModel.getTip4Text().getValue()
                    viewModelDetailSource = viewModel.getTip4Text().getValue();
                }
                updateRegistration(31, viewModelDetailSource);
                if (viewModelDetailSource != null) {
                    detailTextValue = viewModelDetailSource.get();
                }
            }
    }

    // 0xa000000000 is bits 37 and 39, so hideText is read and registered in slot 14 only when at
    // least one of the two flags is true. For example, with isPinFormatValid true and
    // isAnswerValid false, bits 37 and 38 are set, so both hideText and showText are read.
    if ((dirtyFlags & 0xa000000000L) != 0) {
        ObservableField<?> viewModelDefaultMessage = null;
        if (viewModel != null) {
            // read viewModel.hideText()
            viewModelDefaultMessage = viewModel.hideText();
        }
        updateRegistration(14, viewModelDefaultMessage);
        if (viewModelDefaultMessage != null) {
            defaultMessage = viewModelDefaultMessage.get();
        }
    }

    if ((dirtyFlags & 0xd00020000L) != 0) {
        if (hintIsEmpty) {
            // Runs after the main block, so an empty value from getErrorMessage() has already been
            // read; the fallback label comes from progressBar's resources.
            hint = this.progressBar.getResources().getString(R.string.pin_management_enter_pin_label);
        }
    }

    // 0x5000000000 is bits 36 and 38, so showText is read in slot 30 only when at least one flag
    // is false.
    if ((dirtyFlags & 0x5000000000L) != 0) {
        ObservableField<?> viewModelAlternateMessage = null;
        if (viewModel != null) {
            // read viewModel.showText()
            viewModelAlternateMessage = viewModel.showText();
        }
        updateRegistration(30, viewModelAlternateMessage);
        if (viewModelAlternateMessage != null) {
            alternateMessage = viewModelAlternateMessage.get();
        }
    }

    if ((dirtyFlags & 0xc50004000L) != 0) {
        // true shows hideText's value and false shows showText's value; whichever field is chosen
        // was read just above, because its branch bit was set.
        pinToggleText = pinFormatValid ? defaultMessage : alternateMessage;
    }
    if ((dirtyFlags & 0xc40004008L) != 0) {
        // Uses the same mapping as noticeText, written with the condition negated: false gives
        // showText and true gives hideText.
        answerToggleText = !answerVisible ? alternateMessage : defaultMessage;
    }
    // batch finished
    if ((dirtyFlags & 0xc00100000L) != 0) {
            // The button's enabled state follows canSubmit, defaulting to false.
            this.submitButton.setEnabled(canSubmit);
    }
    // Listeners are attached only on a full refresh. They read this.viewModel when they fire, so a
    // new view model needs no re-attachment.
    if((dirtyFlags & 0x800000000L) != 0) {
        BindingAdapters.setClickListenerThrottled(this.submitButton, mListener1);
        this.progressBar.setRefreshListener(mListener3);
        TextBindingAdapters.setTextWatcher(this.pinEditText, null, null, mCallback1);
        TextBindingAdapters.setTextWatcher(this.confirmPinEditText, null, null, mCallback2);
        this.cardView2.setOnClickListener(mListener2);
        this.textView28.setOnClickListener(mListener5);
        this.footerText.setOnClickListener(mListener4);
        this.noticeText.setOnClickListener(mListener6);
    }
    if ((dirtyFlags & 0xc00000200L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, submitText, null);
    }
    if ((dirtyFlags & 0xc00000020L) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressBar, loading);
    }
    if ((dirtyFlags & 0xd00020000L) != 0) {
            // Receives the message and the icon value together. For example, an empty message and
            // a null icon field give the pin_management_enter_pin_label string and 0.
            BindingAdapters.showError(this.progressBar, hint, maxLengthValue);
    }
    if ((dirtyFlags & 0xc00001000L) != 0) {
            TextBindingAdapters.setText(this.pinEditText, pinText);
    }
    if ((dirtyFlags & 0xc00000010L) != 0) {
            TextBindingAdapters.setText(this.confirmPinEditText, confirmPinText);
    }
    if ((dirtyFlags & 0xc00000400L) != 0) {
            TextBindingAdapters.setText(this.textView10, pinRuleFour);
    }
    if ((dirtyFlags & 0xc00000000L) != 0) {
        // The included layout receives each new view model in the same pass, before its own
        // bindings run at the end.
        this.mboundView1.setViewModel(viewModel);
            BindingAdapters.setTextWithRequiredMark(this.textView28, baseUrl, null);
    }
    if ((dirtyFlags & 0xc00000100L) != 0) {
            TextBindingAdapters.setText(this.textView15, optionOneText);
    }
    if ((dirtyFlags & 0xc00000002L) != 0) {
            TextBindingAdapters.setText(this.textView16, optionTwoText);
    }
    if ((dirtyFlags & 0xc02000000L) != 0) {
            TextBindingAdapters.setText(this.textView17, optionThreeText);
    }
    if ((dirtyFlags & 0xc00010000L) != 0) {
            TextBindingAdapters.setText(this.textView18, optionFourText);
    }
    if ((dirtyFlags & 0xc00000004L) != 0) {
            // The card's visibility follows getTermsAccepted(), and the same card fires source 1
            // when clicked.
            BindingAdapters.setVisibleOrGone(this.cardView2, rulesCardVisible);
    }
    if ((dirtyFlags & 0xc00008000L) != 0) {
            TextBindingAdapters.setText(this.textView7, pinRuleOne);
    }
    if ((dirtyFlags & 0xc01000000L) != 0) {
            TextBindingAdapters.setText(this.textView8, pinRuleTwo);
    }
    if ((dirtyFlags & 0xc00000001L) != 0) {
            TextBindingAdapters.setText(this.textView9, pinRuleThree);
    }
    if ((dirtyFlags & 0xc20000000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.cardView, infoCardVisible);
    }
    if ((dirtyFlags & 0xc00080000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, titleValue, null);
    }
    if ((dirtyFlags & 0xc04000000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, subtitleValue, null);
    }
    if ((dirtyFlags & 0xc00000040L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.labelText, labelValue, null);
    }
    if ((dirtyFlags & 0xc00200000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.hintText, hintLabelValue, null);
    }
    if ((dirtyFlags & 0xc00000080L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.errorText, errorMessageValue, null);
    }
    if ((dirtyFlags & 0xc08000000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.infoText, infoTextValue, null);
    }
    if ((dirtyFlags & 0xc00000800L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.actionText, actionLabelValue, null);
    }
    if ((dirtyFlags & 0xc40004008L) != 0) {
            // footerText shows the text picked from isAnswerValid; clicking it (source 3) flips
            // that flag, so successive clicks alternate between showText and hideText.
            BindingAdapters.setTextWithRequiredMark(this.footerText, answerToggleText, null);
    }
    if ((dirtyFlags & 0xc50004000L) != 0) {
            // noticeText shows the text picked from isPinFormatValid; clicking it (source 2) flips
            // that flag, so the text swaps on each click.
            BindingAdapters.setTextWithRequiredMark(this.noticeText, pinToggleText, null);
    }
    if ((dirtyFlags & 0xc00800000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.warningText, warningTextValue, null);
    }
    if ((dirtyFlags & 0xc00002000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.helperText, helperTextValue, null);
    }
    if ((dirtyFlags & 0xc00400000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.linkText, linkTextValue, null);
    }
    if ((dirtyFlags & 0xc80000000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.detailText, detailTextValue, null);
    }
    if ((dirtyFlags & 0xc00040000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.extraText, extraTextValue, null);
    }
    // Runs the child's pending bindings after this binding's writes, so the progress layout uses
    // the view model set above in the same pass.
    executeBindingsOn(mboundView1);
  }
}
