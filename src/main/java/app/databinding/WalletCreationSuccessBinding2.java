/*
 * Keeps the text and visibility of a result screen in step with a WalletCreationSuccessViewModel
 * through fourteen observable slots, and forwards three clicks to the model's close and wallet
 * events. Slot bits 0x1 to 0x2000 are set by onFieldChange, 0x4000 by setViewModel and 0x8000 by
 * invalidateAll, each under the object lock. executeBindings swaps the flags out, re-reads and
 * re-registers each dirty slot, derives two visibility flags and a fixed string, and then writes
 * the views under the same masks. Every mask includes 0xc000, so a new model or a full rebind
 * refreshes all texts and visibilities, while a single slot change touches only its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WalletCreationSuccessViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.resources4.HomeViewModel;

public final class WalletCreationSuccessBinding2 extends WalletCreationSuccessBinding implements ClickHandler2 {
    /**
     * Maps the ids of views with no binding expression to slots 20 to 22 of the 23-entry array
     * from mapBindings; slot 20 is also handed to the superclass as an image view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recordContainer, 20);
        sViewsWithIds.put(R.id.footerContainer, 21);
        sViewsWithIds.put(R.id.footerLayout, 22);
    }

    /**
     * This is the one bound view that this class holds itself rather than the superclass. It is
     * taken from slot 18 and carries the listener with id 2.
     */
    public final TypefacedTextView mTextView;

    /**
     * The ids are placed as follows: 2 on mTextView, 3 on cardContainer and 1 on actionText.
     * onClick switches on these numbers.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    /**
     * Every bit is set until invalidateAll at the end of the constructor narrows it to 0x8000.
     */
    public long mDirtyFlags = -1L;

    public WalletCreationSuccessBinding2(View root) {
        // In the mapped array, slot 0 is the root layout, slots 1 to 17, 19 and 20 go to the
        // superclass, slot 18 goes to mTextView, and slots 21 and 22 are only looked up.
        this(root, mapBindings(root, 23, null, sViewsWithIds));
    }

    // The views are looked up once and shared between the superclass and this class.
    private WalletCreationSuccessBinding2(View root, Object[] bindings) {
        // The casts are positional and must follow the superclass constructor's parameter order; a
        // wrong index binds the wrong view or throws ClassCastException.
        super(null, root,
                (CardView) bindings[19],
                (TypefacedTextView) bindings[15],
                (TypefacedTextView) bindings[8],
                (TypefacedTextView) bindings[16],
                (TypefacedTextView) bindings[6],
                (TypefacedTextView) bindings[13],
                (TypefacedTextView) bindings[5],
                (TypefacedTextView) bindings[12],
                (TypefacedTextView) bindings[3],
                (TypefacedTextView) bindings[10],
                (TypefacedTextView) bindings[4],
                (TypefacedTextView) bindings[11],
                (TypefacedTextView) bindings[7],
                (TypefacedTextView) bindings[14],
                (AppCompatImageView) bindings[20],
                (TypefacedTextView) bindings[2],
                (TypefacedTextView) bindings[17],
                (TypefacedTextView) bindings[9],
                (TypefacedTextView) bindings[1]);
        // Clears the lookup tag on each bound view, including mTextView once it is assigned, and
        // setRootTag then ties the root to this binding.
        this.cardContainer.setTag(null);
        this.headingText.setTag(null);
        this.messageText.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.dateText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.referenceText.setTag(null);
        this.limitText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTextView = (TypefacedTextView) bindings[18];
        this.mTextView.setTag(null);
        this.balanceText.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.secondaryText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll, so the first full pass can attach them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // Leaves only 0x8000 set and schedules the first pass. Since every mask contains 0x8000,
        // that pass attaches the listeners and writes every view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean consumed = false;
        // Only id 23 is taken, and other ids return false. A value of the wrong type throws from
        // the cast.
        if (23 == variableId) {
            setViewModel((WalletCreationSuccessViewModel) value);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final void setViewModel(@Nullable WalletCreationSuccessViewModel viewModel) {
        // The model is stored before 0x4000 is flagged, so the scheduled pass sees it. 0x4000 is
        // in every mask, so all fourteen slots are re-read and re-registered against the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Id 1 posts null to getCloseEvent, while ids 2 and 3 both post null to getWalletEvent, so
        // cardContainer and mTextView lead to the same event. A null model makes any click a
        // no-op.
        switch (sourceId) {
            case 1: {
                WalletCreationSuccessViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.getCloseEvent().setValue(null);
                }
                break;
            }
            case 2: {
                WalletCreationSuccessViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.getWalletEvent().setValue(null);
                }
                break;
            }
            case 3: {
                WalletCreationSuccessViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.getWalletEvent().setValue(null);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyMask;
        // Swapping under the lock means a change during the view writes sets a bit for the next
        // pass instead of being cleared here.
        synchronized (this) {
            dirtyMask = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for a slot that is not re-read or a model that is null: values
        // are null, both booleans are false and the argument array is null. Each view is written
        // only under the mask that loaded its value, so stale defaults never reach clean views.
        boolean isUnlimited = false;
        Object suffix = null;
        Object label = null;
        Object  message = null;
        WalletCreationSuccessViewModel vm = this.mViewModel;
        Object totalUa = null;
        Object[] uaAmount = null;
        Object  amount = null;
        Object  status = null;
        Object suffixAllLimit = null;
        boolean  logoVisible = false;
        Object  balance = null;
        String  currency = null;
        Object  value = null;
        Object  upgradeLabel = null;
        ObservableValue<?> obs = null;
        Object  name = null;
        // 0xffff spans every slot bit plus 0x4000 and 0x8000, so this block runs whenever anything
        // is dirty.
        if ((0xffffL & dirtyMask) != 0L) {
            {
                // Example: onFieldChange(0, ...) sets 0x1. Since 0x1 & 0xc001 is non-zero, the
                // slot 0 value is read here and written to extraText at the end, while every other
                // mask misses.
                if ((dirtyMask & 0xc001L) != 0L) {
                    obs = vm != null ? vm.getGreeting() : null;
                    updateRegistration(0, obs);
                    if (obs != null) {
                        label = obs.get();
                    }
                }
                if ((dirtyMask & 0xc002L) != 0L) {
                    obs = vm != null ? vm.getTier1CumulativeLimit() : null;
                    updateRegistration(1, obs);
                    if (obs != null) {
                        message = obs.get();
                    }
                }
                if ((dirtyMask & 0xc004L) != 0L) {
                    obs = vm != null ? vm.getUpgradeString() : null;
                    updateRegistration(2, obs);
                    if (obs != null) {
                        totalUa = obs.get();
                    }
                }
                // Slots 3 and 11 share the mask 0xc808 = 0x8000 | 0x4000 | 0x800 | 0x8, so a
                // change to either re-reads both. The footer needs the slot 11 value together with
                // the array that HomeViewModel.argsOf builds from the slot 3 value.
                if ((dirtyMask & 0xc808L) != 0L) {
                    ObservableValue<?> obs1 = vm != null ? vm.getMsisdn() : null;
                    ObservableValue<?> obs2 = vm != null ? vm.getWalletUpdateMessage() : null;
                    updateRegistration(3, obs1);
                    updateRegistration(11, obs2);
                    Object mobile = obs1 != null ? obs1.get() : null;
                    if (obs2 != null) {
                        suffix = obs2.get();
                    }
                    // argsOf runs only when a model is present; otherwise the array stays null.
                    if (vm != null) {
                        uaAmount = HomeViewModel.argsOf(mobile);
                    }
                }
                if ((dirtyMask & 0xc010L) != 0L) {
                    obs = vm != null ? vm.getTier2DailyLimit() : null;
                    updateRegistration(4, obs);
                    if (obs != null) {
                        value = obs.get();
                    }
                }
                if ((dirtyMask & 0xc020L) != 0L) {
                    obs = vm != null ? vm.isUnlimitedTier() : null;
                    updateRegistration(5, obs);
                    // safeUnbox turns a null observable or a null value into false, so with no
                    // model headingText is hidden and noteText is shown.
                    isUnlimited = ViewDataBinding.safeUnbox(obs != null ? (Boolean) obs.get() : null);
                    if ((dirtyMask & 0xc020L) != 0L) {
                        dirtyMask |= isUnlimited ? 0x280000L : 0x140000L;
                    }
                }
                if ((dirtyMask & 0xc040L) != 0L) {
                    obs = vm != null ? vm.getDailyTransactionLimitLabel() : null;
                    updateRegistration(6, obs);
                    if (obs != null) {
                        suffixAllLimit = obs.get();
                    }
                }
                // This value depends on no observable, so only 0x4000 or 0x8000 refreshes it. The
                // same fixed literal goes to four text views, or null goes to them when there is
                // no model.
                if ((dirtyMask & 0xc000L) != 0L) {
                    if (vm != null) {
                        currency = "\u20a6";
                    }
                }
                if ((dirtyMask & 0xc080L) != 0L) {
                    obs = vm != null ? vm.getTier1DailyLimit() : null;
                    updateRegistration(7, obs);
                    if (obs != null) {
                        amount = obs.get();
                    }
                }
                if ((dirtyMask & 0xc100L) != 0L) {
                    obs = vm != null ? vm.getUpgradeToHigherLimit() : null;
                    updateRegistration(8, obs);
                    if (obs != null) {
                        upgradeLabel = obs.get();
                    }
                }
                if ((dirtyMask & 0xc200L) != 0L) {
                    obs = vm != null ? vm.getCumulativeTransactionLimitLabel() : null;
                    updateRegistration(9, obs);
                    if (obs != null) {
                        status = obs.get();
                    }
                }
                if ((dirtyMask & 0xc400L) != 0L) {
                    obs = vm != null ? vm.getHasFirstName() : null;
                    updateRegistration(10, obs);
                    // A null or false value hides extraText. The result is kept in logoVisible for
                    // the visibility write below.
                    boolean hasData = ViewDataBinding.safeUnbox(obs != null ? (Boolean) obs.get() : null);
                    if ((dirtyMask & 0xc400L) != 0L) {
                        dirtyMask |= hasData ? 0x20000L : 0x10000L;
                    }
                    logoVisible = hasData;
                }
                // Masks 0xd000 and 0xe000 differ from the others only because 0x1000 and 0x2000
                // are the slot bits for slots 12 and 13; both still include 0xc000.
                if ((dirtyMask & 0xd000L) != 0L) {
                    obs = vm != null ? vm.getTier2CumulativeLimit() : null;
                    updateRegistration(12, obs);
                    if (obs != null) {
                        balance = obs.get();
                    }
                }
                if ((dirtyMask & 0xe000L) != 0L) {
                    obs = vm != null ? vm.getUnlimitedString() : null;
                    updateRegistration(13, obs);
                    if (obs != null) {
                        name = obs.get();
                    }
                }
            }
        }
        // Listeners are attached only on a full rebind. cardContainer and mTextView go through the
        // adapter, while actionText gets callback 1 through a plain setOnClickListener.
        if ((dirtyMask & 0x8000L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.cardContainer, this.mCallback3);
            BindingAdapters.setClickListenerThrottled(this.mTextView, this.mCallback2);
            this.actionText.setOnClickListener(this.mCallback1);
        }
        // The one flag from slot 5 drives two views as opposites: when it is true headingText
        // shows and noteText is gone, and when it is false the reverse holds.
        if ((dirtyMask & 0xc020L) != 0L) {
            this.headingText.setVisibility(isUnlimited ? View.VISIBLE : View.GONE);
            this.noteText.setVisibility(isUnlimited ? View.GONE : View.VISIBLE);
        }
        // headingText also takes its text from slot 13 under a separate mask, so its text and its
        // visibility update independently.
        if ((dirtyMask & 0xe000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.headingText, name, null);
        }
        if ((dirtyMask & 0xc002L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.messageText, message, null);
        }
        if ((dirtyMask & 0xd000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.nameText, balance, null);
        }
        if ((dirtyMask & 0xc200L) != 0L) {
            // The slot 9 value fills two views, as the slot 6 value does below.
            BindingAdapters.setTextWithRequiredMark(this.numberText, status, null);
            BindingAdapters.setTextWithRequiredMark(this.dateText, status, null);
        }
        if ((dirtyMask & 0xc080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.typeText, amount, null);
        }
        if ((dirtyMask & 0xc010L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.statusText, value, null);
        }
        if ((dirtyMask & 0xc040L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.referenceText, suffixAllLimit, null);
            BindingAdapters.setTextWithRequiredMark(this.limitText, suffixAllLimit, null);
        }
        if ((dirtyMask & 0xc000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.balanceText, currency, null);
            BindingAdapters.setTextWithRequiredMark(this.amountText, currency, null);
            BindingAdapters.setTextWithRequiredMark(this.feeText, currency, null);
            BindingAdapters.setTextWithRequiredMark(this.noteText, currency, null);
        }
        if ((dirtyMask & 0xc808L) != 0L) {
            // The two values travel together because they were loaded under one shared mask; if
            // the model is null, both are null.
            BindingAdapters.setFormattedTextArgs(this.footerText, suffix, uaAmount);
        }
        if ((dirtyMask & 0xc004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.actionText, totalUa, null);
        }
        if ((dirtyMask & 0xc100L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.secondaryText, upgradeLabel, null);
        }
        // extraText's visibility follows slot 10 and its text follows slot 0, each under its own
        // mask.
        if ((dirtyMask & 0xc400L) != 0L) {
            this.extraText.setVisibility(logoVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyMask & 0xc001L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.extraText, label, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including a bit set after a pass has swapped its
            // flags out.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 0x8000 is in every mask and
            // therefore covers any pending slot bits.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // The index is the slot number given to updateRegistration, and slot n sets bit 1 << n,
        // from 0x1 for slot 0 up to 0x2000 for slot 13. Only fieldId 0 marks a change. Returning
        // true lets the base class schedule the pass.
        boolean handled = false;
        switch (index) {
            case 0: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    handled = true;
                }
                break;
            }
            case 1: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    handled = true;
                }
                break;
            }
            case 2: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    handled = true;
                }
                break;
            }
            case 3: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    handled = true;
                }
                break;
            }
            case 4: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    handled = true;
                }
                break;
            }
            case 5: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    handled = true;
                }
                break;
            }
            case 6: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    handled = true;
                }
                break;
            }
            case 7: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    handled = true;
                }
                break;
            }
            case 8: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    handled = true;
                }
                break;
            }
            case 9: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    handled = true;
                }
                break;
            }
            case 10: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    handled = true;
                }
                break;
            }
            case 11: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    handled = true;
                }
                break;
            }
            case 12: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    handled = true;
                }
                break;
            }
            case 13: {
                @SuppressWarnings("unchecked") ObservableValue<String> obs = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    handled = true;
                }
                break;
            }
            // An index outside 0 to 13 was never registered by this binding, so it returns false
            // and the flags stay untouched.
            default:
                break;
        }
        return handled;
    }
}
