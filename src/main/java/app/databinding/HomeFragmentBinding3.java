/*
 * Binds the home card layout to a HomeFragmentViewModel kept in the inherited tag field. Dirty
 * bits 0x1 to 0x20 track six observables, 0x40 the view model and 0x80 a full invalidation.
 * executeBindings snapshots the bits and re-reads each dirty observable. It re-registers each one
 * under local field ids 0 to 5, so onFieldChange can set the matching bit, and writes each value
 * into a single text view. Three click listeners, attached only on full invalidation, route by id
 * through onClick to view model events or clearAppStatus.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import callback.ClickHandler2;
import callback.ClickListener;
/**
 * The view model is not a field of its own but the superclass's tag, cast back wherever it is
 * read.
 */
public final class HomeFragmentBinding3 extends CardItemBinding implements ClickHandler2 {

    /**
     * Views with IDs but no expressions occupy slots 10 to 14 of the 15 that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.factOneLayout, 11);
        sViewsWithIds.put(R.id.factOneTitle, 12);
        sViewsWithIds.put(R.id.factTwoTitle, 13);
        sViewsWithIds.put(R.id.factThreeTitle, 14);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    public final TypefacedTextView balanceText;
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;

    public HomeFragmentBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(root, 15, null, sViewsWithIds));
    }
    private HomeFragmentBinding3(View root, Object[] bindings) {
        super(null, root
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[2]
            );
        ((LinearLayoutCompat) this.copyBankLayout).setTag(null);
        ((LinearLayoutCompat) this.depositLayout).setTag(null);
        ((AppCompatImageView) this.imageView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 9 is the balance text view, held here rather than in the superclass.
        this.balanceText = (TypefacedTextView) bindings[9];
        this.balanceText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        ((TypefacedTextView) this.withdrawLayout).setTag(null);
        ((TypefacedTextView) this.withdrawLayoutText).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean handled = false;
        switch(variableId) {
        case 23 :
            // Bit 0x40 lies in every group mask, so a new view model re-reads all six observables.
            // Click listeners are not re-attached, since they read tag at click time.
            this.tag = (HomeFragmentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            handled = true;
            break;
        }
        // Any variable id other than 23 is left unhandled and returns false.
        return handled;
    }

    // Dispatches clicks by the id given to each ClickListener.
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2:
            {
                // A click while no view model is set does nothing.
                HomeFragmentViewModel viewModel = (HomeFragmentViewModel) tag;
                if (viewModel != null) {
                    // Emits null as the event's value, so the emission itself is the signal.
                    viewModel.balanceToggleEvent.setValue(null);
                }
                break;
            }
            case 3:
            {
                HomeFragmentViewModel viewModel = (HomeFragmentViewModel) tag;
                if (viewModel != null) {
                    viewModel.copyAccountNumberEvent.setValue(null);
                }
                break;
            }
            case 1:
            {
                HomeFragmentViewModel viewModel = (HomeFragmentViewModel) tag;
                if (viewModel != null) {
                    viewModel.clearAppStatus();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeFragmentViewModel viewModel = (HomeFragmentViewModel) tag;
        Object title;
        Object balance;
        Object withdrawText;
        Object subtitle;
        Object valueState;
        Object fourthState;

        // 0xff means any of the eight bits. When none is set, all values stay null and nothing
        // below writes to a view.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each group mask is 0xc0 plus its own bit. So 0xc1 reruns the title on a full
            // invalidation (0x80), a new view model (0x40) or a title change (0x01). For example,
            // dirtyFlags 0x02 gives 0x02 & 0xc1 = 0, so the title is skipped.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableValue observable;
                if (viewModel != null) {
                    observable = viewModel.getTitle();
                } else {
                    observable = null;
                }
                // Local field ids 0 to 5 here match onFieldChange cases 0 to 5, which set bits 0x1
                // to 0x20. Registering null drops the previous listener in that slot.
                updateRegistration(0, observable);
                if (observable != null) {
                    title = observable.value;
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableValue observable;
                if (viewModel != null) {
                    // balance, valueState and fourthState are holders read through getValue()
                    // before their value. title, subtitle and withdrawText come straight from
                    // getters.
                    observable = (ObservableValue) viewModel.balance.getValue();
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    balance = observable.value;
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableValue observable;
                if (viewModel != null) {
                    observable = viewModel.getWithdrawText();
                } else {
                    observable = null;
                }
                updateRegistration(2, observable);
                if (observable != null) {
                    withdrawText = observable.value;
                } else {
                    withdrawText = null;
                }
            } else {
                withdrawText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableValue observable;
                if (viewModel != null) {
                    observable = viewModel.getSubtitle();
                } else {
                    observable = null;
                }
                updateRegistration(3, observable);
                if (observable != null) {
                    subtitle = observable.value;
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableValue observable;
                if (viewModel != null) {
                    observable = (ObservableValue) viewModel.valueState.getValue();
                } else {
                    observable = null;
                }
                updateRegistration(4, observable);
                if (observable != null) {
                    valueState = observable.value;
                } else {
                    valueState = null;
                }
            } else {
                valueState = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableValue observable;
                if (viewModel != null) {
                    observable = (ObservableValue) viewModel.fourthState.getValue();
                } else {
                    observable = null;
                }
                updateRegistration(5, observable);
                if (observable != null) {
                    fourthState = observable.value;
                } else {
                    fourthState = null;
                }
            } else {
                fourthState = null;
            }
        } else {
            fourthState = null;
            title = null;
            balance = null;
            withdrawText = null;
            valueState = null;
            subtitle = null;
        }

        // Only 0x80 attaches the listeners. A new view model needs no re-attach because onClick
        // reads tag when the click happens.
        if ((dirtyFlags & 0x80L) != 0L) {
            BindingAdapters.setClickListenerThrottled((LinearLayoutCompat) this.copyBankLayout,
                this.mCallback1);
            BindingAdapters.setClickListenerThrottled((LinearLayoutCompat) this.depositLayout,
                this.mCallback2);
            BindingAdapters.setClickListenerThrottled((AppCompatImageView) this.imageView,
                this.mCallback3);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // When the observable is missing, null text is passed to the adapter.
            BindingAdapters.setTextWithRequiredMark(this.balanceText, balance,
                null);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleView, title,
                null);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleView, subtitle,
                null);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.valueView, valueState,
                null);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // withdrawLayout shows fourthState, while withdrawLayoutText below shows withdrawText.
            BindingAdapters.setTextWithRequiredMark((TypefacedTextView) this.withdrawLayout, fourthState,
                null);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            BindingAdapters.setTextWithRequiredMark((TypefacedTextView) this.withdrawLayoutText, withdrawText,
                null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x80 lies in every group mask and alone gates the click
            // listeners, so one pass restores every view.
            mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // fieldId 0 is the whole-object change that sets the slot's bit. Other field ids and
        // unknown local ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
