/*
 * Binds a dialog card to its view model: six observable texts (title, message, primary, secondary,
 * footer, action), two rows filled from the model's CTA list, and four click handlers. One dirty
 * bit field links model changes to view updates. setViewModel and the per-text onChange methods
 * set bits under the object lock, and executeBindings takes the bits, clears them and refreshes
 * only the views whose mask overlaps. Taps reach onClick with a callback id and become view-model
 * events, and every handler does nothing while no view model is set.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import androidx.core.os.BundleKt;
import app.resources4.HomeViewModel;

import app.databinding.BaseBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDowjonesFailedDialogViewModel;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Implements OnClickHandler so that the four ClickListener instances created in the constructor
 * route taps back to onClick by their id. The container and text fields used through this are held
 * by the superclass.
 */
public final class DowJonesFailedDialogBinding extends DowjonesFailedDialogBinding implements OnClickHandler {

  /**
   * Views found by resource id go to slots 14 to 18 of the 19-slot array from mapBindings. The
   * constructor reads only slots 0 to 13.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.guidelineLeft, 14);
    VIEWS_WITH_IDS.put(R.id.primary_icon, 15);
    VIEWS_WITH_IDS.put(R.id.primary_link_image, 16);
    VIEWS_WITH_IDS.put(R.id.secondary_icon, 17);
    VIEWS_WITH_IDS.put(R.id.close_image, 18);
  }
  /**
   * Each listener carries a fixed id that onClick switches on: dismissCallback 1, dialCallback 2,
   * linkCallback 3, tncCallback 4.
   */
  public final ClickListener linkCallback;
  public final ClickListener tncCallback;
  public final ClickListener dialCallback;
  public final ClickListener dismissCallback;
  /**
   * These come from slots 11, 12, 8 and 9. executeBindings fills the primary pair from CTA entry 1
   * and the secondary pair from CTA entry 0.
   */
  public final AppCompatImageView primaryIconView;
  public final TypefacedTextView primaryTitleView;
  public final AppCompatImageView secondaryIconView;
  public final TypefacedTextView secondaryTitleView;
  // Bits 0x1..0x20 follow the six observed texts, 0x40 the view model, 0x80 the initial bind
  public long dirtyFlags = -1L;

  /**
   * Collects the inflated layout's views into a 19-slot array and hands it to the private
   * constructor.
   */
  public DowJonesFailedDialogBinding(View _root) {
    this(_root, BaseBinding.mapBindings(_root, 19, null, VIEWS_WITH_IDS));
  }

  /**
   * Every view field must be assigned before it is touched here. invalidateAll runs last, after
   * the callback listeners exist, because the first pass attaches those listeners.
   */
  private DowJonesFailedDialogBinding(View _root, Object[] bindings) {
    super(null, _root, (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[10], (AppCompatImageView) bindings[1], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[6],
        (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[13], (TypefacedTextView) bindings[2]);
    // Each view the binding keeps, plus the CardView in slot 0, has its tag reset to null.
    this.primaryContainer.setTag(null);
    this.secondaryContainer.setTag(null);
    this.iconImage.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.primaryIconView = (AppCompatImageView) bindings[11];
    this.primaryIconView.setTag(null);
    this.primaryTitleView = (TypefacedTextView) bindings[12];
    this.primaryTitleView.setTag(null);
    this.secondaryIconView = (AppCompatImageView) bindings[8];
    this.secondaryIconView.setTag(null);
    this.secondaryTitleView = (TypefacedTextView) bindings[9];
    this.secondaryTitleView.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.footerText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(_root);
    // These ids must match the cases in onClick. Swapping two of them would, for example, send a
    // row tap to the dismiss handler.
    this.dialCallback = new ClickListener(this, 2);
    this.linkCallback = new ClickListener(this, 3);
    this.tncCallback = new ClickListener(this, 4);
    this.dismissCallback = new ClickListener(this, 1);
    // Replaces the -1 from the field initializer with 0x80. Every mask in executeBindings includes
    // 0x80, so the first pass binds all texts, rows and listeners.
    invalidateAll();
  }

  /**
   * Only variable id 23 is accepted; it is cast to the dialog view model and passed to
   * setViewModel. Any other id leaves the state untouched and returns false. A wrong object type
   * for id 23 fails with a ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel( (SCDowjonesFailedDialogViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }


  /**
   * Sets bit 0x40, which every text and CTA mask contains. The next pass therefore re-reads all
   * six texts and both CTA entries from the new model and re-registers observer slots 0 to 5.
   */
  @Override
  public final void setViewModel(SCDowjonesFailedDialogViewModel _viewModel) {
    this.viewModel = _viewModel;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }


  /**
   * Local ids 0 to 5 are the slots passed to updateRegistration: 0 footer, 1 action, 2 message, 3
   * secondary, 4 title, 5 primary. Each slot maps to dirty bit 1 << id, and unknown ids return
   * false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelFooterText((ObservableValue) object, fieldId);
      }
      case 1: {
        return onChangeViewModelActionText((ObservableValue) object, fieldId);
      }
      case 2: {
        return onChangeViewModelMessageText((ObservableValue) object, fieldId);
      }
      case 3: {
        return onChangeViewModelSecondaryText((ObservableValue) object, fieldId);
      }
      case 4: {
        return onChangeViewModelTitleText((ObservableValue) object, fieldId);
      }
      case 5: {
        return onChangeViewModelPrimaryText((ObservableValue) object, fieldId);
      }
        default:
          return false;
    }
  }

  /**
   * Reads this.viewModel at tap time, so a model set after the listeners were attached is still
   * used. Ids outside 1 to 4 match no case and do nothing.
   */
  @Override
  public final void onClick(int callbackId, View v) {
    switch(callbackId) {
      case 1: {
        SCDowjonesFailedDialogViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.dismissEvent.trigger(null);
        }
        break;
      }
      // The dial handler uses CTA entry 0 and posts a dial_phone pair whose bundle holds the
      // number under phnumber. A null list, null entry or null number posts nothing.
      case 2: {
        SCDowjonesFailedDialogViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          List viewModelCtaList = viewModel.ctaList;
          if (viewModelCtaList != null) {
            Cta ctaModel = (Cta) viewModelCtaList.get(0);
            if (ctaModel != null) {
              String number = ctaModel.getNumber();
              if (number != null) {
                Pair pair = new Pair<>("dial_phone", BundleKt.bundleOf(TuplesKt.to("phnumber", number)));
                viewModel.pairEvents.post(pair);
              }
            }
          }
        }
        break;
      }
      // The link handler uses CTA entry 1 and passes its uri to postScreenPair with no bundle. A
      // null or zero-length uri is ignored, and a non-null list needs at least two entries for
      // get(1).
      case 3: {
        SCDowjonesFailedDialogViewModel viewModel_1 = this.viewModel;
        if (viewModel_1 != null) {
          List viewModelCtaList_1 = viewModel_1.ctaList;
          if (viewModelCtaList_1 != null) {
            Cta ctaModel = (Cta) viewModelCtaList_1.get(1);
            if (ctaModel != null) {
              String ctaModelUri = ctaModel.getUri();
              if (ctaModelUri != null && ctaModelUri.length() > 0) {
                viewModel_1.postScreenPair(ctaModelUri, null);
              }
            }
          }
        }
        break;
      }
      // The terms handler reads the stored tncUri preference, with an empty-string fallback, and
      // requests the webview screen with that value under the au key.
      case 4: {
        HomeViewModel viewModel_2 = this.viewModel;
        if (viewModel_2 != null) {
          Bundle bundle = new Bundle();
          bundle.putString("au", PrefUtils.getString("tncUri", ""));
          viewModel_2.postScreenPair("webview", bundle);
        }
        break;
      }
    }
  }

  /**
   * Only field id 0 marks bit 0x1 and returns true; any other field id is ignored. The five
   * methods below repeat this pattern for bits 0x2, 0x4, 0x8, 0x10 and 0x20.
   */
  private boolean onChangeViewModelFooterText(ObservableValue viewModelFooterText, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelActionText(ObservableValue viewModelActionText, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageText(ObservableValue viewModelMessageText, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondaryText(ObservableValue viewModelSecondaryText, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(ObservableValue viewModelTitleText, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrimaryText(ObservableValue viewModelPrimaryText, int bindingFieldId) {
    if (bindingFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and zeroes the flags inside the lock before reading them. A change that arrives during
   * the pass then sets fresh bits that are kept for the next pass instead of being wiped.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SCDowjonesFailedDialogViewModel viewModel = this.viewModel;
    Object viewModelFooterTextGet;
    Object viewModelActionTextGet;
    Object viewModelMessageTextGet;
    Object viewModelSecondaryTextGet;
    Object viewModelTitleTextGet;
    Object viewModelPrimaryTextGet;
    String ctaModelIcon;
    String ctaModelTitle;
    String ctaModelIcon_1;
    String ctaModelTitle_1;

    // 0xff covers all eight bits. With no bit set, nothing is read, and every mask test below
    // fails, so no view is touched.
    if ((dirtyFlags & 0xffL) != 0L) {
      // Each text mask is that text's own bit plus 0xc0 (new view model or first bind). Example:
      // if only the message observable changed, the flags are 0x4. Then 0x4 & 0xc4 is nonzero
      // while 0x4 & 0xc1 and the other text masks are zero, so only the message is re-read and
      // set.
      if ((dirtyFlags & 0xc1L) != 0L) {
        ObservableValue viewModelFooterText;
        if (viewModel != null) {
          viewModelFooterText = (ObservableValue) viewModel.footerText.getValue();
        } else {
          viewModelFooterText = null;
        }
        // Runs even when the observable is null, so slot 0 always follows the current model. The
        // slot number must match case 0 in onFieldChange.
        updateRegistration(0, viewModelFooterText);
        if (viewModelFooterText != null) {
          viewModelFooterTextGet = viewModelFooterText.value;
        } else {
          viewModelFooterTextGet = null;
        }
      } else {
        viewModelFooterTextGet = null;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        ObservableValue viewModelActionText;
        if (viewModel != null) {
          viewModelActionText = viewModel.getActionText();
        } else {
          viewModelActionText = null;
        }
        updateRegistration(1, viewModelActionText);
        if (viewModelActionText != null) {
          viewModelActionTextGet = viewModelActionText.value;
        } else {
          viewModelActionTextGet = null;
        }
      } else {
        viewModelActionTextGet = null;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        ObservableValue viewModelMessageText;
        if (viewModel != null) {
          viewModelMessageText = viewModel.getMessageText();
        } else {
          viewModelMessageText = null;
        }
        updateRegistration(2, viewModelMessageText);
        if (viewModelMessageText != null) {
          viewModelMessageTextGet = viewModelMessageText.value;
        } else {
          viewModelMessageTextGet = null;
        }
      } else {
        viewModelMessageTextGet = null;
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        ObservableValue viewModelSecondaryText;
        if (viewModel != null) {
          viewModelSecondaryText = (ObservableValue) viewModel.secondaryText.getValue();
        } else {
          viewModelSecondaryText = null;
        }
        updateRegistration(3, viewModelSecondaryText);
        if (viewModelSecondaryText != null) {
          viewModelSecondaryTextGet = viewModelSecondaryText.value;
        } else {
          viewModelSecondaryTextGet = null;
        }
      } else {
        viewModelSecondaryTextGet = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        ObservableValue viewModelTitleText;
        if (viewModel != null) {
          viewModelTitleText = viewModel.getTitleText();
        } else {
          viewModelTitleText = null;
        }
        updateRegistration(4, viewModelTitleText);
        if (viewModelTitleText != null) {
          viewModelTitleTextGet = viewModelTitleText.value;
        } else {
          viewModelTitleTextGet = null;
        }
      } else {
        viewModelTitleTextGet = null;
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
        ObservableValue viewModelPrimaryText;
        if (viewModel != null) {
          viewModelPrimaryText = (ObservableValue) viewModel.primaryText.getValue();
        } else {
          viewModelPrimaryText = null;
        }
        updateRegistration(5, viewModelPrimaryText);
        if (viewModelPrimaryText != null) {
          viewModelPrimaryTextGet = viewModelPrimaryText.value;
        } else {
          viewModelPrimaryTextGet = null;
        }
      } else {
        viewModelPrimaryTextGet = null;
      }
      // The CTA list is not observed, so its entries are re-read only on a new view model or the
      // first bind (0xc0). A null entry leaves its icon and title null.
      if ((dirtyFlags & 0xc0L) != 0L) {
        List viewModelCtaList;
        if (viewModel != null) {
          viewModelCtaList = viewModel.ctaList;
        } else {
          viewModelCtaList = null;
        }
        Cta ctaModel;
        Cta ctaModel_1;
        if (viewModelCtaList != null) {
          ctaModel = (Cta) viewModelCtaList.get(0);
          ctaModel_1 = (Cta) viewModelCtaList.get(1);
        } else {
          ctaModel_1 = null;
          ctaModel = null;
        }
        if (ctaModel != null) {
          ctaModelIcon = ctaModel.getIconUri();
          ctaModelTitle = ctaModel.getTitle();
        } else {
          ctaModelTitle = null;
          ctaModelIcon = null;
        }
        if (ctaModel_1 != null) {
          ctaModelTitle_1 = ctaModel_1.getTitle();
          ctaModelIcon_1 = ctaModel_1.getIconUri();
        } else {
          ctaModelIcon_1 = null;
          ctaModelTitle_1 = null;
        }
      } else {
        ctaModelIcon_1 = null;
        ctaModelTitle = null;
        ctaModelTitle_1 = null;
        ctaModelIcon = null;
      }
    } else {
      ctaModelIcon_1 = null;
      viewModelFooterTextGet = null;
      viewModelMessageTextGet = null;
      viewModelActionTextGet = null;
      viewModelPrimaryTextGet = null;
      ctaModelTitle = null;
      ctaModelTitle_1 = null;
      viewModelSecondaryTextGet = null;
      viewModelTitleTextGet = null;
      ctaModelIcon = null;
    }

    // Listeners are attached only on the first pass after invalidateAll. A new view model needs no
    // reattachment because onClick looks up the model when the tap happens.
    if ((dirtyFlags & 0x80L) != 0L) {
      BindingAdapters.setClickListenerThrottled(this.primaryContainer, this.dialCallback);
      BindingAdapters.setClickListenerThrottled(this.secondaryContainer, this.linkCallback);
      BindingAdapters.setClickListenerThrottled(this.iconImage, this.dismissCallback);
      BindingAdapters.setClickListenerThrottled(this.footerText, this.tncCallback);
    }
    // The primary row views get entry 1's icon and title, and the secondary row views get entry
    // 0's.
    if ((dirtyFlags & 0xc0L) != 0L) {
      BindingAdapters.loadImage(this.primaryIconView, ctaModelIcon_1);
      BindingAdapters.setTextWithRequiredMark(this.primaryTitleView, ctaModelTitle_1, null);
      BindingAdapters.loadImage(this.secondaryIconView, ctaModelIcon);
      BindingAdapters.setTextWithRequiredMark(this.secondaryTitleView, ctaModelTitle, null);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelTitleTextGet, null);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(this.messageText, viewModelMessageTextGet, null);
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(this.primaryText, viewModelPrimaryTextGet, null);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(this.secondaryText, viewModelSecondaryTextGet, null);
    }
    // The footer is the only text passed through the HTML formatting adapter; the other texts use
    // setTextWithRequiredMark.
    if ((dirtyFlags & 0xc1L) != 0L) {
      BindingAdapters.setHtmlTextFormatted(this.footerText, viewModelFooterTextGet, null);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(this.actionText, viewModelActionTextGet, null);
    }
  }

  /**
   * Any set bit counts as pending, including 0x80 alone after invalidateAll.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) return false;
    }
    return true;
  }

  /**
   * Assigns rather than ORs, so earlier bits are dropped. Nothing is lost, because 0x80 is part of
   * every mask and refreshes every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x80L;
    }

    requestRebind();
  }
}
