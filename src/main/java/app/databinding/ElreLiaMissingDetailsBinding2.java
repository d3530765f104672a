/*
 * Binds a scrolling form to an ElreLiaMissingDetailsViewModel. Observable fields, and fields
 * wrapped in LiveData on the model, are watched; each change sets one bit in mDirtyFlags.
 * executeBindings later reads only the groups whose bits are set, and pushes their values into
 * text views, the submit button's enabled state and the item list. setViewModel and invalidateAll
 * mark work and request a rebind, and each pass re-registers listeners on whatever observables the
 * model currently exposes. A submit click goes through mOnClickListener to onClick, which posts a
 * copy of the model's item list to itemClickEvent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.binding.recycler.RecyclerBindingAdapters;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import kotlin.collections.CollectionsKt;

/**
 * Concrete binding for the layout declared by ElreLiaMissingDetailsBinding; it is also the click
 * handler that mOnClickListener forwards to.
 */
public final class ElreLiaMissingDetailsBinding2 extends ElreLiaMissingDetailsBinding implements OnClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps one layout view id to binding slot 13, the card view that the constructor reads even
    // though no expression writes to it.
    sViewsWithIds.put(2131362247, 13);
  }
  
  // one dirty bit per observed field, 0x200 for the view model, 0x400 for a full rebind
  public long mDirtyFlags = -1L;
  
  /**
   * Created once in the constructor with source id 1, and attached to submitButton only when the
   * full-rebind bit is processed.
   */
  public final ClickListener mOnClickListener;
  
  public ElreLiaMissingDetailsBinding2(View root) {
    // mapBindings walks the inflated tree into an array of 14 slots; slot 13 is filled through
    // sViewsWithIds, and the other slots hold the views cast below.
    this(root, ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
  }

  private ElreLiaMissingDetailsBinding2(View root, Object[] bindings) {
    // The parent constructor takes the views in its own parameter order, so slot numbers and
    // parameter positions differ. For example, slot 12 is passed first as the submit button and
    // slot 1 eleventh; keep this order in step with the parent.
    super(null, root, (TypefacedButton) bindings[12], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[9], (TypefacedTextView) bindings[8], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[4], (RecyclerView) bindings[11], (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[10]);
    CardView cardView = (CardView) bindings[13];
    // Each mapped view's tag is reset to null once mapBindings has used it to find the view; the
    // NestedScrollView in slot 0 is cleared the same way but not kept as a field.
    this.submitButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.labelText.setTag(null);
    this.hintText.setTag(null);
    this.errorText.setTag(null);
    this.infoText.setTag(null);
    this.actionText.setTag(null);
    this.footerText.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.itemList.setTag(null);
    this.noticeText.setTag(null);
    this.warningText.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    this.mOnClickListener = new ClickListener(this, 1);
    // Replaces the initial all-ones flags with the full-rebind bit and requests the first pass;
    // that bit is what attaches the click listener.
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1024L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelSubtitleLiveData((ObservableField) object, fieldId);
      }
      case 1: {
        return onChangeViewModelItemList((ObservableList) object, fieldId);
      }
      case 2: {
        return onChangeViewModelHintField((ObservableField) object, fieldId);
      }
      case 3: {
        return onChangeViewModelUpdateRequestField((ObservableField) object, fieldId);
      }
      case 4: {
        return onChangeViewModelWarningLiveData((ObservableField) object, fieldId);
      }
      case 5: {
        return onChangeViewModelEnabledField((ObservableField) object, fieldId);
      }
      case 6: {
        return onChangeViewModelNoticeLiveData((ObservableField) object, fieldId);
      }
      case 7: {
        return onChangeViewModelFooterLiveData((ObservableField) object, fieldId);
      }
      case 8: {
        return onChangeViewModelInfoLiveData((ObservableField) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelSubtitleLiveData(
      ObservableField ViewModelSubtitleLiveData, int fieldId) {
    // Only fieldId 0, a change of the whole observable, marks bit 0x1; other property ids return
    // false. The eight handlers below follow the same pattern, so the bit is always 1 shifted left
    // by localFieldId, from 0x2 for id 1 to 0x100 for id 8.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItemList(
      ObservableList ViewModelItemList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHintField(
      ObservableField ViewModelHintField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUpdateRequestField(
      ObservableField ViewModelUpdateRequestField, int fieldId) {
    // Bit 0x8 makes the next pass re-read all four strings together, since they come from one
    // WellaNorUpdateRequest.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWarningLiveData(
      ObservableField ViewModelWarningLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabledField(
      ObservableField ViewModelEnabledField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoticeLiveData(
      ObservableField ViewModelNoticeLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFooterLiveData(
      ObservableField ViewModelFooterLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInfoLiveData(
      ObservableField ViewModelInfoLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 23 is accepted, as the view model; any other id returns false so the caller
    // knows this layout has no such variable.
    if (23 == variableId) {
      setViewModel((ElreLiaMissingDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final void setViewModel(ElreLiaMissingDetailsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a change that arrives while views are
    // being written sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Object viewModelSubtitleLiveDataViewModelSubtitleLiveDataGet = null;
    String viewModelUpdateRequestFieldDobViewModelUpdateRequestFieldDobGet = null;
    ElreLiaMissingDetailsViewModel viewModel = this.viewModel;
    String viewModelUpdateRequestFieldGenderViewModelUpdateRequestFieldGet = null;
    Object viewModelInfoLiveDataViewModelInfoLiveDataGet = null;
    boolean viewModelEnabledFieldViewModelEnabledFieldGet = false;
    ObservableField viewModelEnabledField = null;
    ObservableField viewModelSubtitleLiveData = null;
    String viewModelUpdateRequestFieldFirstNameViewModelUpdateRequestFieldGet = null;
    Object viewModelHintFieldViewModelHintFieldGet = null;
    String viewModelUpdateRequestFieldLastNameViewModelUpdateRequestFieldGet = null;
    Object viewModelFooterLiveDataViewModelFooterLiveDataGet = null;
    Object viewModelNoticeLiveDataViewModelNoticeLiveDataGet = null;
    ObservableField viewModelWarningLiveData = null;
    ObservableField viewModelInfoLiveData = null;
    Object viewModelWarningLiveDataViewModelWarningLiveDataGet = null;
    ObservableField viewModelFooterLiveData = null;
    ObservableField viewModelUpdateRequestField = null;
    ObservableField viewModelHintField = null;
    ObservableList viewModelItemList1 = null;
    LiveDataHolder viewModelItemListHolder = null;
    WellaNorUpdateRequest viewModelUpdateRequestFieldGet = null;
    ObservableField viewModelNoticeLiveData = null;

    // 0x7ff covers all eleven bits. When none is set, nothing is read, and every view write below
    // is skipped as well, since each write mask lies inside 0x7ff.
    if ((dirtyFlags & 0x7ffL) != 0) {

        // Each group mask is its own field bit plus 0x200 and 0x400. For example, a hint change
        // gives dirtyFlags 0x4, so only the 0x604 group runs, while a new view model gives 0x200
        // and every group runs.
        if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleLiveData
                    viewModelSubtitleLiveData = (ObservableField) viewModel.subtitleLiveData.getValue();
                }
                // Moves the listener for local id 0 to the ObservableField currently held by the
                // subtitle LiveData, or drops it when that value or the model is null; the
                // subtitle text then becomes null.
                updateRegistration(0, viewModelSubtitleLiveData);

                if (viewModelSubtitleLiveData != null) {
                    // read viewModel.subtitleLiveData value
                    viewModelSubtitleLiveDataViewModelSubtitleLiveDataGet = viewModelSubtitleLiveData.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemList
                    viewModelItemList1 = viewModel.itemList;
                    // read viewModel.itemListHolder
                    viewModelItemListHolder = viewModel.itemListHolder;
                }
                updateRegistration(1, viewModelItemList1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHintField()
                    viewModelHintField = viewModel.getHintField();
                }
                updateRegistration(2, viewModelHintField);

                if (viewModelHintField != null) {
                    // read viewModel.getHintField() value
                    viewModelHintFieldViewModelHintFieldGet = viewModelHintField.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateRequestField
                    viewModelUpdateRequestField = viewModel.updateRequestField;
                }
                updateRegistration(3, viewModelUpdateRequestField);

                if (viewModelUpdateRequestField != null) {
                    // read viewModel.updateRequestField value
                    viewModelUpdateRequestFieldGet = (WellaNorUpdateRequest) viewModelUpdateRequestField.get();
                }

                // With no request object, all four strings stay null and the four text views are
                // given null.
                if (viewModelUpdateRequestFieldGet != null) {
                    viewModelUpdateRequestFieldLastNameViewModelUpdateRequestFieldGet = viewModelUpdateRequestFieldGet.getLastName();
                    viewModelUpdateRequestFieldDobViewModelUpdateRequestFieldDobGet = viewModelUpdateRequestFieldGet.getDob();
                    viewModelUpdateRequestFieldGenderViewModelUpdateRequestFieldGet = viewModelUpdateRequestFieldGet.getGender();
                    viewModelUpdateRequestFieldFirstNameViewModelUpdateRequestFieldGet = viewModelUpdateRequestFieldGet.getFirstName();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.warningLiveData
                    viewModelWarningLiveData = (ObservableField) viewModel.warningLiveData.getValue();
                }
                updateRegistration(4, viewModelWarningLiveData);

                if (viewModelWarningLiveData != null) {
                    // read viewModel.warningLiveData value
                    viewModelWarningLiveDataViewModelWarningLiveDataGet = viewModelWarningLiveData.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabledField
                    viewModelEnabledField = viewModel.enabledField;
                }
                updateRegistration(5, viewModelEnabledField);

                // safeUnbox turns a missing field or a null value into false, so the button stays
                // disabled until the model supplies true.
                viewModelEnabledFieldViewModelEnabledFieldGet = ViewDataBinding.safeUnbox(viewModelEnabledField != null ? (Boolean) viewModelEnabledField.get() : null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeLiveData
                    viewModelNoticeLiveData = (ObservableField) viewModel.noticeLiveData.getValue();
                }
                updateRegistration(6, viewModelNoticeLiveData);

                if (viewModelNoticeLiveData != null) {
                    // read viewModel.noticeLiveData value
                    viewModelNoticeLiveDataViewModelNoticeLiveDataGet = viewModelNoticeLiveData.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footerLiveData
                    viewModelFooterLiveData = (ObservableField) viewModel.footerLiveData.getValue();
                }
                updateRegistration(7, viewModelFooterLiveData);

                if (viewModelFooterLiveData != null) {
                    // read viewModel.footerLiveData value
                    viewModelFooterLiveDataViewModelFooterLiveDataGet = viewModelFooterLiveData.get();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.infoLiveData
                    viewModelInfoLiveData = (ObservableField) viewModel.infoLiveData.getValue();
                }
                updateRegistration(8, viewModelInfoLiveData);

                if (viewModelInfoLiveData != null) {
                    // read viewModel.infoLiveData value
                    viewModelInfoLiveDataViewModelInfoLiveDataGet = viewModelInfoLiveData.get();
                }
        }
    }
    if ((dirtyFlags & 0x620L) != 0) {
        this.submitButton.setEnabled(viewModelEnabledFieldViewModelEnabledFieldGet);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        this.submitButton.setOnClickListener(mOnClickListener);
    }
    if ((dirtyFlags & 0x608L) != 0) {
        // Dob feeds titleText, first name labelText, gender errorText and last name actionText;
        // every setTextWithRequiredMark call in this method gets null as its third argument.
        BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelUpdateRequestFieldDobViewModelUpdateRequestFieldDobGet, null);
        BindingAdapters.setTextWithRequiredMark(this.labelText, viewModelUpdateRequestFieldFirstNameViewModelUpdateRequestFieldGet, null);
        BindingAdapters.setTextWithRequiredMark(this.errorText, viewModelUpdateRequestFieldGenderViewModelUpdateRequestFieldGet, null);
        BindingAdapters.setTextWithRequiredMark(this.actionText, viewModelUpdateRequestFieldLastNameViewModelUpdateRequestFieldGet, null);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        BindingAdapters.setTextWithRequiredMark(this.subtitleText, viewModelSubtitleLiveDataViewModelSubtitleLiveDataGet, null);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        BindingAdapters.setTextWithRequiredMark(this.hintText, viewModelHintFieldViewModelHintFieldGet, null);
    }
    if ((dirtyFlags & 0x700L) != 0) {
        BindingAdapters.setTextWithRequiredMark(this.infoText, viewModelInfoLiveDataViewModelInfoLiveDataGet, null);
    }
    if ((dirtyFlags & 0x680L) != 0) {
        BindingAdapters.setTextWithRequiredMark(this.footerText, viewModelFooterLiveDataViewModelFooterLiveDataGet, null);
    }
    if ((dirtyFlags & 0x602L) != 0) {
        // The holder and list come from the same 0x602 group, so both are null together when no
        // view model is set.
        RecyclerBindingAdapters.bindItems(this.itemList, viewModelItemListHolder, viewModelItemList1);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        BindingAdapters.setTextWithRequiredMark(this.noticeText, viewModelNoticeLiveDataViewModelNoticeLiveDataGet, null);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        BindingAdapters.setTextWithRequiredMark(this.warningText, viewModelWarningLiveDataViewModelWarningLiveDataGet, null);
    }
}

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, since mOnClickListener is attached only to submitButton. With a
        // model set, toList copies itemList into a new list before posting, so later edits to the
        // observable list do not alter the posted value. With no model, the click does nothing.
        ElreLiaMissingDetailsViewModel viewModel = this.viewModel;

        boolean viewModelIsNull = viewModel != null;
        if (viewModelIsNull) {
            viewModel.itemClickEvent.setValue(CollectionsKt.toList(viewModel.itemList));
        }
    }
}
