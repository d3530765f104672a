/*
 * Binds a profile screen layout to a ProfileFragmentViewModel. It looks up the layout's views and
 * one included progress layout, watches the view model's observable values, writes their texts and
 * visibilities into the views, and turns view clicks and a refresh gesture into view-model calls.
 * The constructor maps the views, builds numbered click listeners and ends with invalidateAll, so
 * the first executeBindings pass fills every bound view. After that, setViewModel and each watched
 * value only set bits in dirtyFlags under synchronized(this) and request a rebind. executeBindings
 * then takes and clears those bits, reruns only the blocks whose masks they hit, and finally runs
 * the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import callback.ClickHandler2;
import callback.ClickListener;
import listeners.RefreshHandler;
import com.zalmevex.africa.selfcare.utils.StringUtils;

public final class ProfileFragmentBinding2 extends ProfileFragmentBinding implements ClickHandler2, RefreshHandler {

    // fields
    public final BaseViewModelBinding progressLayoutBinding;
    /**
     * Root-level ConstraintLayout taken from slot 31 of the mapped view array and held here rather
     * than passed to the superclass. Its visibility is bound to isLoadingLiveData, and it carries
     * the click listener with id 22.
     */
    public final ConstraintLayout containerLayout;
    // listeners
    public final ClickListener clickCallback22;
    /**
     * The number after clickCallback matches the id passed to its ClickListener in the
     * constructor. That id comes back as sourceId in onClick, where several ids share one branch;
     * for example, 10, 11 and 12 all copy the alternate id.
     */
    public final ClickListener clickCallback10;
    public final ClickListener clickCallback11;
    public final ActionDispatcher refreshListener;
    public final ClickListener clickCallback20;
    public final ClickListener clickCallback8;
    public final ClickListener clickCallback9;
    public final ClickListener clickCallback21;
    public final ClickListener clickCallback18;
    public final ClickListener clickCallback19;
    public final ClickListener clickCallback7;
    public final ClickListener clickCallback17;
    public final ClickListener clickCallback5;
    public final ClickListener clickCallback6;
    public final ClickListener clickCallback15;
    public final ClickListener clickCallback2;
    public final ClickListener clickCallback14;
    public final ClickListener clickCallback4;
    public final ClickListener clickCallback16;
    public final ClickListener clickCallback3;
    public final ClickListener clickCallback12;
    public final ClickListener clickCallback13;
    public final ClickListener clickCallback1;
    // values
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(39);
    /**
     * Maps layout resource ids of views found by id rather than by binding tag to slots 34 to 38
     * of the array mapBindings fills. Slots 35 and 37 are passed on to the superclass as image
     * views.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending-change bit mask. Bits 0 to 26 belong to the observables registered under the same
     * local ids, bit 27 means a new view model was set, and bit 28 means a full invalidation. It
     * starts at -1 (all bits) until the constructor's invalidateAll replaces it with bit 28.
     * Within this class, reads and writes after construction happen inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0, the root FrameLayout, holds one include named progress_layout whose binding
        // lands in slot 33. mapBindings uses this entry to create progressLayoutBinding alongside
        // the root's own views.
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{33}, new int[]{2131558869});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363513, 34);
        VIEW_IDS.put(2131362592, 35);
        VIEW_IDS.put(2131362219, 36);
        VIEW_IDS.put(2131362591, 37);
        VIEW_IDS.put(2131362217, 38);
    }

    /**
     * mapBindings walks the view tree once and returns a 39-slot array holding views and the
     * included binding, indexed by the slots the private constructor reads.
     */
    public ProfileFragmentBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 39, INCLUDES, VIEW_IDS));
    }

    /**
     * Hands the mapped views to the superclass by fixed slot, so each slot number here must match
     * the layout's tagging; a mismatched type fails the cast with ClassCastException at
     * construction. It then clears tags, links the included binding to this one, creates the
     * listeners and marks everything dirty.
     */
    private ProfileFragmentBinding2(View view, Object[] os) {
        super(null, view, (CardView) os[1], (TypefacedTextView) os[30], (TypefacedTextView) os[29], (ConstraintLayout) os[2],
                (RefreshErrorProgressBar) os[32], (AppCompatImageView) os[18], (AppCompatImageView) os[22],
                (AppCompatImageView) os[27], (AppCompatImageView) os[37], (AppCompatImageView) os[35],
                (AppCompatImageView) os[10], (AppCompatImageView) os[14], (TypefacedTextView) os[5],
                (TypefacedTextView) os[16], (TypefacedTextView) os[17], (TypefacedTextView) os[25],
                (TypefacedTextView) os[8], (TypefacedTextView) os[9], (TypefacedTextView) os[24],
                (TypefacedTextView) os[26], (TypefacedTextView) os[28], (TypefacedTextView) os[3],
                (TypefacedTextView) os[12], (TypefacedTextView) os[13], (TypefacedTextView) os[20],
                (TypefacedTextView) os[21], (TypefacedTextView) os[6], (TypefacedTextView) os[7],
                (TypefacedTextView) os[4], (View) os[23], (View) os[11], (View) os[19], (View) os[15]);
        // Clearing the tag on each bound view removes the marker that mapBindings used to locate
        // it.
        cardView.setTag(null);
        nameText.setTag(null);
        emailText.setTag(null);
        contentLayout.setTag(null);
        progressBar.setTag(null);
        alternateIdCopyIcon.setTag(null);
        emailCopyIcon.setTag(null);
        balanceIcon.setTag(null);
        nationalIdCopyIcon.setTag(null);
        idTypeCopyIcon.setTag(null);
        manageAccountText.setTag(null);
        ((FrameLayout) os[0]).setTag(null);
        // binding
        progressLayoutBinding = (BaseViewModelBinding) os[33];
        // Makes this binding the containing binding of the included progress layout. The null
        // check covers a mapping that put nothing in slot 33.
        if (progressLayoutBinding != null) {
            progressLayoutBinding.containingBinding = this;
        }
        containerLayout = (ConstraintLayout) os[31];
        containerLayout.setTag(null);
        countryText.setTag(null);
        planText.setTag(null);
        expiryText.setTag(null);
        balanceText.setTag(null);
        addressText.setTag(null);
        genderText.setTag(null);
        dobText.setTag(null);
        languageText.setTag(null);
        timezoneText.setTag(null);
        referralText.setTag(null);
        pointsText.setTag(null);
        tierText.setTag(null);
        statusText.setTag(null);
        typeText.setTag(null);
        categoryText.setTag(null);
        codeText.setTag(null);
        topDivider.setTag(null);
        middleDivider.setTag(null);
        bottomDivider.setTag(null);
        footerDivider.setTag(null);
        // Registers this binding on the root view through the library, so code holding only the
        // root view can get back to this binding.
        setRootTag(view);
        // listeners
        clickCallback22 = new ClickListener(this, 22);
        // Each listener is built once here and reused. executeBindings attaches them only when bit
        // 28 is set, so they are installed on the first pass and after each invalidateAll, not on
        // ordinary value changes.
        clickCallback10 = new ClickListener(this, 10);
        clickCallback11 = new ClickListener(this, 11);
        // The refresh dispatcher uses id 23, outside the 1 to 22 range that onClick handles. It is
        // handed to progressBar as its refresh listener, and this class supplies onRefresh as its
        // RefreshHandler method.
        refreshListener = new ActionDispatcher(this, 23);
        clickCallback20 = new ClickListener(this, 20);
        clickCallback8 = new ClickListener(this, 8);
        clickCallback9 = new ClickListener(this, 9);
        clickCallback21 = new ClickListener(this, 21);
        clickCallback18 = new ClickListener(this, 18);
        clickCallback19 = new ClickListener(this, 19);
        clickCallback7 = new ClickListener(this, 7);
        clickCallback17 = new ClickListener(this, 17);
        clickCallback5 = new ClickListener(this, 5);
        clickCallback6 = new ClickListener(this, 6);
        clickCallback15 = new ClickListener(this, 15);
        clickCallback2 = new ClickListener(this, 2);
        clickCallback14 = new ClickListener(this, 14);
        clickCallback4 = new ClickListener(this, 4);
        clickCallback16 = new ClickListener(this, 16);
        clickCallback3 = new ClickListener(this, 3);
        clickCallback12 = new ClickListener(this, 12);
        clickCallback13 = new ClickListener(this, 13);
        clickCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 28 and schedules the first pass. Each block that writes
        // a view tests a mask containing bit 28, so that pass computes and writes all of them and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Full refresh. It replaces the flags with bit 28 alone rather than OR-ing it in, which drops
     * any bits already pending; bit 28 is in every view-writing mask, so their blocks still run.
     * The included binding is invalidated as well before the rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 268435456L;
        }
        progressLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the included progress binding has work of
     * its own. The lock is released before the included binding is asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (progressLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The library calls this when a registered observable reports a change. localFieldId is the id
     * given to updateRegistration in executeBindings, so 0 is emailLiveData, 9 is errorMessage, 25
     * is nameLiveData, and so on. Ids above 26 are never registered and return false. A true
     * result is what makes the library schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each registered observable owns one dirty bit, 1L << localFieldId
        switch (localFieldId) {
            case 0: return markDirty(fieldId, 1L);
            case 1: return markDirty(fieldId, 2L);
            case 2: return markDirty(fieldId, 4L);
            case 3: return markDirty(fieldId, 8L);
            case 4: return markDirty(fieldId, 0x10L);
            case 5: return markDirty(fieldId, 0x20L);
            case 6: return markDirty(fieldId, 0x40L);
            case 7: return markDirty(fieldId, 0x80L);
            case 8: return markDirty(fieldId, 0x100L);
            case 9: return markDirty(fieldId, 0x200L);
            case 10: return markDirty(fieldId, 0x400L);
            case 11: return markDirty(fieldId, 0x800L);
            case 12: return markDirty(fieldId, 0x1000L);
            case 13: return markDirty(fieldId, 0x2000L);
            case 14: return markDirty(fieldId, 0x4000L);
            case 15: return markDirty(fieldId, 0x8000L);
            case 16: return markDirty(fieldId, 0x10000L);
            case 17: return markDirty(fieldId, 0x20000L);
            case 18: return markDirty(fieldId, 0x40000L);
            case 19: return markDirty(fieldId, 0x80000L);
            case 20: return markDirty(fieldId, 0x100000L);
            case 21: return markDirty(fieldId, 0x200000L);
            case 22: return markDirty(fieldId, 0x400000L);
            case 23: return markDirty(fieldId, 0x800000L);
            case 24: return markDirty(fieldId, 0x1000000L);
            case 25: return markDirty(fieldId, 0x2000000L);
            case 26: return markDirty(fieldId, 0x4000000L);
            default: return false;
        }
    }

    /**
     * Only a change reported with fieldId 0, meaning the observable as a whole changed, sets the
     * bit. A change naming any other property id is ignored and returns false, so no rebind
     * follows. For example, local id 3 with fieldId 0 ORs in 8, which the national-id mask
     * 0x18100008 then picks up.
     */
    private boolean markDirty(int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind the library schedules. Each value block runs only when its mask meets the
     * snapshot. A mask is the value's own bit plus bit 27 (new view model) and bit 28 (full
     * refresh); for phone it is 0x18000800. Decisions such as "email is non-null" are stored as
     * extra bits above bit 28 in the local copy only, so later blocks can test them; none of these
     * derived bits are written back to the field.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works against one view model even if
        // setViewModel runs meanwhile. With a null view model, every value below resolves to null
        // or false and the registrations are cleared.
        ProfileFragmentViewModel viewModel = this.viewModel;
        boolean hasEmail;
        boolean hasNationalId;
        boolean hasAlternateId;
        boolean errorMessageEmpty;
        boolean hasDownload;
        Object nubanLabel;
        String customerId;
        int balanceVisibility;
        Object language;
        Object manageAccountLabel;
        Object balance;
        Object addEmailIdLabel;
        int addEmailIdVisibility;
        Object[] walletTierArgs;
        String alternateId;
        String profileName;
        Object emailDisplay;
        Object walletTierLabel;
        Boolean isLoading;
        Object emailLabel;
        Object upgradeWalletLabel;
        String name;
        Object heading;
        int errorIconRes;
        Boolean progressVisible;
        Object errorMessage;
        String email;
        String taxId;
        String nationalId;
        String passport;
        String download;
        String idType;
        String phone;
        // Mask 0x1fffffff covers bits 0 to 28, that is, every value bit plus bits 27 and 28. If
        // none is set, the values take the defaults in the else branch, no view of this layout is
        // written, and only the included binding runs at the end.
        if ((0x1fffffffL & dirtyFlags2) != 0L) {
            long emailFlags = dirtyFlags2 & 0x18000001L;
            if (emailFlags != 0L) {
                ObservableValue emailLiveData = viewModel != null ? viewModel.emailLiveData : null;
                // updateRegistration ties this observable to local id 0 and drops whatever was
                // registered there before. After a view-model swap, the old model's observable no
                // longer feeds onFieldChange.
                updateRegistration(0, emailLiveData);
                email = emailLiveData != null ? (String) emailLiveData.data : null;
                hasEmail = email != null;
                // Records which way the null test went: bit 54 for a non-null email, bit 53 for
                // null. showEmail later requires bit 54, so a null email never reaches the length
                // check.
                if (emailFlags != 0L) {
                    if (hasEmail) {
                        dirtyFlags2 |= 0x40000000000000L;
                    } else {
                        dirtyFlags2 |= 0x20000000000000L;
                    }
                }
            } else {
                hasEmail = false;
                email = null;
            }
            if ((dirtyFlags2 & 0x18000002L) != 0L) {
                // Here the view model field's getValue() yields the ObservableValue to watch, and
                // only that returned value is registered. A change inside it reruns this block;
                // replacing what getValue() returns is seen only after a new view model or a full
                // refresh.
                ObservableValue emailLabelValue = viewModel != null ? (ObservableValue) viewModel.emailLabel.getValue() : null;
                updateRegistration(1, emailLabelValue);
                emailLabel = emailLabelValue != null ? emailLabelValue.data : null;
            } else {
                emailLabel = null;
            }
            // Mask 0x1a000004 joins bit 2 with bit 25, so a change to either walletTierLabel or
            // nameLiveData reruns this block. They are read together because categoryText is
            // formatted from the label with arguments built from the name.
            if ((dirtyFlags2 & 0x1a000004L) != 0L) {
                ObservableValue walletTierLabelValue;
                ObservableValue nameLiveData;
                if (viewModel != null) {
                    walletTierLabelValue = (ObservableValue) viewModel.walletTierLabel.getValue();
                    nameLiveData = viewModel.nameLiveData;
                } else {
                    walletTierLabelValue = null;
                    nameLiveData = null;
                }
                updateRegistration(2, walletTierLabelValue);
                updateRegistration(25, nameLiveData);
                walletTierLabel = walletTierLabelValue != null ? walletTierLabelValue.data : null;
                name = nameLiveData != null ? (String) nameLiveData.data : null;
                // walletTierArgs is built from name so categoryText can combine label and name;
                // with no view model, both label and arguments stay null.
                walletTierArgs = viewModel != null ? StringUtils.toFormatArgs(name) : null;
            } else {
                walletTierLabel = null;
                name = null;
                walletTierArgs = null;
            }
            // Mask 0x18100008 joins bit 3 (nationalIdLiveData) with bit 20 (nationalIdCopyEnabled,
            // registered further down), so a change to either reruns the national-id decisions.
            // Bit 32 or bit 31 then records a non-null or null id.
            long nationalIdFlags = dirtyFlags2 & 0x18100008L;
            if (nationalIdFlags != 0L) {
                ObservableValue nationalIdLiveData = viewModel != null ? viewModel.nationalIdLiveData : null;
                updateRegistration(3, nationalIdLiveData);
                nationalId = nationalIdLiveData != null ? (String) nationalIdLiveData.data : null;
                hasNationalId = nationalId != null;
                if (nationalIdFlags != 0L) {
                    if (hasNationalId) {
                        dirtyFlags2 |= 0x100000000L;
                    } else {
                        dirtyFlags2 |= 0x80000000L;
                    }
                }
            } else {
                nationalId = null;
                hasNationalId = false;
            }
            long alternateIdFlags = dirtyFlags2 & 0x18000020L;
            if (alternateIdFlags != 0L) {
                ObservableValue alternateIdLiveData = viewModel != null ? viewModel.alternateIdLiveData : null;
                updateRegistration(5, alternateIdLiveData);
                alternateId = alternateIdLiveData != null ? (String) alternateIdLiveData.data : null;
                hasAlternateId = alternateId != null;
                if (alternateIdFlags != 0L) {
                    if (hasAlternateId) {
                        dirtyFlags2 |= 0x400000000000L;
                    } else {
                        dirtyFlags2 |= 0x200000000000L;
                    }
                }
            } else {
                alternateId = null;
                hasAlternateId = false;
            }
            // isLoading stays a boxed Boolean and is passed directly to setVisibleOrGone for both
            // contentLayout and containerLayout, so a null value reaches that adapter as null.
            if ((dirtyFlags2 & 0x18000040L) != 0L) {
                ObservableValue isLoadingLiveData = viewModel != null ? viewModel.isLoadingLiveData : null;
                updateRegistration(6, isLoadingLiveData);
                isLoading = isLoadingLiveData != null ? (Boolean) isLoadingLiveData.data : null;
            } else {
                isLoading = null;
            }
            if ((dirtyFlags2 & 0x18000080L) != 0L) {
                ObservableValue taxIdLiveData = viewModel != null ? viewModel.taxIdLiveData : null;
                updateRegistration(7, taxIdLiveData);
                taxId = taxIdLiveData != null ? (String) taxIdLiveData.data : null;
            } else {
                taxId = null;
            }
            if ((dirtyFlags2 & 0x18000100L) != 0L) {
                ObservableValue customerIdLiveData = viewModel != null ? viewModel.customerIdLiveData : null;
                updateRegistration(8, customerIdLiveData);
                customerId = customerIdLiveData != null ? (String) customerIdLiveData.data : null;
            } else {
                customerId = null;
            }
            // errorMessage (id 9) and errorIconRes (id 21) share mask 0x18200200 because
            // progressBar.showError takes both in one call.
            long errorFlags = dirtyFlags2 & 0x18200200L;
            if (errorFlags != 0L) {
                ObservableValue errorIconResValue;
                ObservableValue errorMessageValue;
                if (viewModel != null) {
                    errorMessageValue = viewModel.errorMessage;
                    errorIconResValue = viewModel.errorIconRes;
                } else {
                    errorMessageValue = null;
                    errorIconResValue = null;
                }
                updateRegistration(9, errorMessageValue);
                updateRegistration(21, errorIconResValue);
                errorMessage = errorMessageValue != null ? errorMessageValue.data : null;
                Integer errorIcon = errorIconResValue != null ? (Integer) errorIconResValue.data : null;
                // "".equals tests for the empty string without dereferencing a null message. A
                // null message gives false and so is not replaced by the default text further
                // down.
                errorMessageEmpty = "".equals(errorMessage);
                // safeUnbox turns a null Integer into 0, so a missing icon id reaches showError as
                // 0.
                errorIconRes = ViewDataBinding.safeUnbox(errorIcon);
                if (errorFlags != 0L) {
                    dirtyFlags2 |= errorMessageEmpty ? 1099511627776L : 549755813888L;
                }
            } else {
                errorMessage = null;
                errorIconRes = 0;
                errorMessageEmpty = false;
            }
            if ((dirtyFlags2 & 0x18000400L) != 0L) {
                ObservableValue passportLiveData = viewModel != null ? viewModel.passportLiveData : null;
                updateRegistration(10, passportLiveData);
                passport = passportLiveData != null ? (String) passportLiveData.data : null;
            } else {
                passport = null;
            }
            if ((dirtyFlags2 & 0x18000800L) != 0L) {
                ObservableValue phoneLiveData = viewModel != null ? viewModel.phoneLiveData : null;
                updateRegistration(11, phoneLiveData);
                phone = phoneLiveData != null ? (String) phoneLiveData.data : null;
            } else {
                phone = null;
            }
            if ((dirtyFlags2 & 0x18001000L) != 0L) {
                ObservableValue idTypeLiveData = viewModel != null ? viewModel.idTypeLiveData : null;
                updateRegistration(12, idTypeLiveData);
                idType = idTypeLiveData != null ? (String) idTypeLiveData.data : null;
            } else {
                idType = null;
            }
            if ((dirtyFlags2 & 0x18002000L) != 0L) {
                ObservableValue upgradeWalletLabelValue = viewModel != null ? (ObservableValue) viewModel.upgradeWalletLabel.getValue() : null;
                updateRegistration(13, upgradeWalletLabelValue);
                upgradeWalletLabel = upgradeWalletLabelValue != null ? upgradeWalletLabelValue.data : null;
            } else {
                upgradeWalletLabel = null;
            }
            if ((dirtyFlags2 & 0x18004000L) != 0L) {
                ObservableValue progressVisibleLiveData = viewModel != null ? viewModel.progressVisibleLiveData : null;
                updateRegistration(14, progressVisibleLiveData);
                progressVisible = progressVisibleLiveData != null ? (Boolean) progressVisibleLiveData.data : null;
            } else {
                progressVisible = null;
            }
            if ((dirtyFlags2 & 0x18008000L) != 0L) {
                ObservableValue headingLiveData = viewModel != null ? (ObservableValue) viewModel.headingLiveData.getValue() : null;
                updateRegistration(15, headingLiveData);
                heading = headingLiveData != null ? headingLiveData.data : null;
            } else {
                heading = null;
            }
            if ((dirtyFlags2 & 0x18010000L) != 0L) {
                ObservableValue profileNameLiveData = viewModel != null ? viewModel.profileNameLiveData : null;
                updateRegistration(16, profileNameLiveData);
                profileName = profileNameLiveData != null ? (String) profileNameLiveData.data : null;
            } else {
                profileName = null;
            }
            // The download mask 0x18020010 also includes bit 4, the id of mnoLiveData registered
            // later, so a change to either reruns the download and id-type-copy decisions. Bit 48
            // or bit 47 records a non-null or null download value.
            long downloadFlags = dirtyFlags2 & 0x18020010L;
            if (downloadFlags != 0L) {
                ObservableValue downloadLiveData = viewModel != null ? viewModel.downloadLiveData : null;
                updateRegistration(17, downloadLiveData);
                download = downloadLiveData != null ? (String) downloadLiveData.data : null;
                hasDownload = download != null;
                if (downloadFlags != 0L) {
                    if (hasDownload) {
                        dirtyFlags2 |= 0x1000000000000L;
                    } else {
                        dirtyFlags2 |= 0x800000000000L;
                    }
                }
            } else {
                download = null;
                hasDownload = false;
            }
            if ((dirtyFlags2 & 0x18040000L) != 0L) {
                ObservableValue languageLiveData = viewModel != null ? viewModel.languageLiveData() : null;
                updateRegistration(18, languageLiveData);
                language = languageLiveData != null ? languageLiveData.data : null;
            } else {
                language = null;
            }
            if ((dirtyFlags2 & 0x18080000L) != 0L) {
                ObservableValue manageAccountLabelValue = viewModel != null ? (ObservableValue) viewModel.manageAccountLabel.getValue() : null;
                updateRegistration(19, manageAccountLabelValue);
                manageAccountLabel = manageAccountLabelValue != null ? manageAccountLabelValue.data : null;
            } else {
                manageAccountLabel = null;
            }
            // The passwordCountLiveData value drives two views in opposite ways. Non-null shows
            // dobText (0, View.VISIBLE) and hides expiryText (8, View.GONE); null does the
            // reverse. For example, a value of 3 gives addEmailIdVisibility 8 and
            // balanceVisibility 0.
            long balanceFlags = dirtyFlags2 & 0x18400000L;
            if (balanceFlags != 0L) {
                ObservableValue passwordCountLiveData = viewModel != null ? viewModel.passwordCountLiveData : null;
                updateRegistration(22, passwordCountLiveData);
                balance = passwordCountLiveData != null ? passwordCountLiveData.data : null;
                boolean hasBalance = balance != null;
                if (balanceFlags != 0L) {
                    dirtyFlags2 |= hasBalance ? 18253611008L : 9126805504L;
                }
                addEmailIdVisibility = hasBalance ? 8 : 0;
                balanceVisibility = hasBalance ? 0 : 8;
            } else {
                balance = null;
                addEmailIdVisibility = 0;
                balanceVisibility = 0;
            }
            if ((dirtyFlags2 & 0x18800000L) != 0L) {
                ObservableValue addEmailIdLabelValue = viewModel != null ? (ObservableValue) viewModel.addEmailIdLabel.getValue() : null;
                updateRegistration(23, addEmailIdLabelValue);
                addEmailIdLabel = addEmailIdLabelValue != null ? addEmailIdLabelValue.data : null;
            } else {
                addEmailIdLabel = null;
            }
            if ((dirtyFlags2 & 0x19000000L) != 0L) {
                ObservableValue nubanLabelAlias = viewModel != null ? (ObservableValue) viewModel.nubanLabelAlias.getValue() : null;
                updateRegistration(24, nubanLabelAlias);
                nubanLabel = nubanLabelAlias != null ? nubanLabelAlias.data : null;
            } else {
                nubanLabel = null;
            }
            // Mask 0x1c000000 pairs bit 26 with bits 27 and 28. emailDisplayLiveData() is a method
            // call rather than a field read, and it is called again on each pass that reaches this
            // block.
            if ((dirtyFlags2 & 0x1c000000L) != 0L) {
                ObservableValue emailDisplayLiveData = viewModel != null ? viewModel.emailDisplayLiveData() : null;
                updateRegistration(26, emailDisplayLiveData);
                emailDisplay = emailDisplayLiveData != null ? emailDisplayLiveData.data : null;
            } else {
                emailDisplay = null;
            }
        } else {
            // With no relevant bit set, each value takes a neutral default. The write blocks below
            // are gated by bits that are all clear in this case, so none of these defaults reach a
            // view.
            download = null;
            errorIconRes = 0;
            progressVisible = null;
            isLoading = null;
            nationalId = null;
            emailDisplay = null;
            heading = null;
            email = null;
            hasNationalId = false;
            profileName = null;
            hasAlternateId = false;
            alternateId = null;
            upgradeWalletLabel = null;
            hasEmail = false;
            walletTierLabel = null;
            errorMessage = null;
            walletTierArgs = null;
            name = null;
            emailLabel = null;
            addEmailIdVisibility = 0;
            errorMessageEmpty = false;
            hasDownload = false;
            manageAccountLabel = null;
            taxId = null;
            balance = null;
            addEmailIdLabel = null;
            passport = null;
            language = null;
            customerId = null;
            idType = null;
            nubanLabel = null;
            phone = null;
            balanceVisibility = 0;
        }
        // Tier decisions depend on profileNameLiveData (bit 16) plus bits 27 and 28. isTier1
        // compares profileName with WellaNorType.TIER1's value, and a null name is never tier 1.
        // Bit 38 or bit 37 records the result.
        long walletTypeFlags = dirtyFlags2 & 0x18010000L;
        boolean upgradeDisabledAboveTier1;
        boolean isTier1;
        if (walletTypeFlags != 0L) {
            String tier1 = WellaNorType.TIER1.getValue();
            if (profileName != null) {
                isTier1 = profileName.equals(tier1);
            } else {
                isTier1 = false;
            }
            if (walletTypeFlags != 0L) {
                if (isTier1) {
                    dirtyFlags2 |= 0x4000000000L;
                } else {
                    dirtyFlags2 |= 0x2000000000L;
                }
            }
            boolean notTier1 = !isTier1;
            if ((dirtyFlags2 & 0x18010000L) != 0L) {
                dirtyFlags2 |= notTier1 ? 17592186044416L : 8796093022208L;
            }
            // upgradeDisabledAboveTier1 is true only for a non-tier-1 name while
            // PrefUtils.getElreLiaDisabledT2() is true; a null preference unboxes to false. The
            // preference is read here, not observed, so changing it alone does not rerun this
            // block. Bit 50 or bit 49 records the outcome, and bit 49 gates the tier-3 check
            // below.
            upgradeDisabledAboveTier1 = notTier1 && ViewDataBinding.safeUnbox(PrefUtils.getElreLiaDisabledT2());
            if ((dirtyFlags2 & 0x18010000L) != 0L) {
                if (upgradeDisabledAboveTier1) {
                    dirtyFlags2 |= 0x4000000000000L;
                } else {
                    dirtyFlags2 |= 0x2000000000000L;
                }
            }
        } else {
            isTier1 = false;
            upgradeDisabledAboveTier1 = false;
        }
        // showEmail starts as "non-null and non-empty", with bit 54 guarding the length call. An
        // email of "" gives false; "x" gives true. The same pattern follows for nationalId (bit
        // 32) and download (bit 48).
        boolean showEmail = (dirtyFlags2 & 0x40000000000000L) != 0L && (email != null ? email.length() : 0) != 0;
        boolean nationalIdNotEmpty = (dirtyFlags2 & 0x100000000L) != 0L && (nationalId != null ? nationalId.length() : 0) != 0;
        boolean downloadNotEmpty = (dirtyFlags2 & 0x1000000000000L) != 0L && (download != null ? download.length() : 0) != 0;
        if ((dirtyFlags2 & 0x18200200L) != 0L) {
            // an empty error message falls back to the default text
            if (errorMessageEmpty) {
                errorMessage = progressBar.getResources().getString(2132019229);
            }
        } else {
            errorMessage = null;
        }
        // Bit 37 is set only when the name is not tier 1, so the tier-2 comparison runs only for
        // those names. showUpgrade becomes true for a tier-2 name while the preference is false or
        // null.
        long tier2Flags = dirtyFlags2 & 0x2000000000L;
        boolean showUpgrade;
        if (tier2Flags != 0L) {
            String tier2 = WellaNorType.TIER2.getValue();
            boolean isTier2;
            if (profileName != null) {
                isTier2 = profileName.equals(tier2);
            } else {
                isTier2 = false;
            }
            if (tier2Flags != 0L) {
                dirtyFlags2 |= isTier2 ? 4503599627370496L : 2251799813685248L;
            }
            showUpgrade = isTier2 && !ViewDataBinding.safeUnbox(PrefUtils.getElreLiaDisabledT2());
        } else {
            showUpgrade = false;
        }
        // showAlternateId needs bit 46 (non-null alternate id) and a non-zero length, so both ""
        // and null give false.
        boolean showAlternateId = (dirtyFlags2 & 0x400000000000L) != 0L && (alternateId != null ? alternateId.length() : 0) != 0;
        boolean isTier3;
        // Tier 3 is checked only when bit 49 is set, that is, when upgradeDisabledAboveTier1 came
        // out false on this pass.
        if ((dirtyFlags2 & 0x2000000000000L) != 0L) {
            String tier3 = WellaNorType.TIER3.getValue();
            if (profileName != null) {
                isTier3 = profileName.equals(tier3);
            } else {
                isTier3 = false;
            }
        } else {
            isTier3 = false;
        }
        // A null or empty national id forces nationalIdNotEmpty to false, and the result is
        // recorded as bit 42 or bit 41. Bit 42 is what lets the copy-enabled observable be read
        // and registered below.
        long nationalIdFlags = dirtyFlags2 & 0x18100008L;
        if (nationalIdFlags != 0L) {
            if (!hasNationalId) {
                nationalIdNotEmpty = false;
            }
            if (nationalIdFlags != 0L) {
                if (nationalIdNotEmpty) {
                    dirtyFlags2 |= 0x40000000000L;
                } else {
                    dirtyFlags2 |= 0x20000000000L;
                }
            }
        } else {
            nationalIdNotEmpty = false;
        }
        boolean showManageAccount;
        // Final tier outcomes. A tier-1 name gives showUpgrade true. A name equal only to TIER2's
        // value, with the preference false, gives showUpgrade true and showManageAccount false. A
        // name equal only to TIER3's value, with the preference false, gives showManageAccount
        // true and showUpgrade false. Any non-tier-1 name with the preference true gives
        // showManageAccount true and showUpgrade false.
        if ((dirtyFlags2 & 0x18010000L) != 0L) {
            if (isTier1) {
                showUpgrade = true;
            }
            showManageAccount = upgradeDisabledAboveTier1 ? true : isTier3;
        } else {
            showUpgrade = false;
            showManageAccount = false;
        }
        // If the alternate-id block did not run, or the alternate id is null, showAlternateId is
        // forced to false.
        if ((dirtyFlags2 & 0x18000020L) == 0L || !hasAlternateId) {
            showAlternateId = false;
        }
        long downloadFlags = dirtyFlags2 & 0x18020010L;
        if (downloadFlags != 0L) {
            if (!hasDownload) {
                downloadNotEmpty = false;
            }
            if (downloadFlags != 0L) {
                if (downloadNotEmpty) {
                    dirtyFlags2 |= 0x1000000000L;
                } else {
                    dirtyFlags2 |= 0x800000000L;
                }
            }
        } else {
            downloadNotEmpty = false;
        }
        long emailFlags = dirtyFlags2 & 0x18000001L;
        if (emailFlags == 0L || !hasEmail) {
            showEmail = false;
        }
        boolean showIdTypeCopy;
        // mnoLiveData (id 4) is read and registered only when bit 36 says the download value is
        // non-empty. Otherwise showIdTypeCopy stays false and the registration at id 4 is left as
        // it was.
        if ((0x1000000000L & dirtyFlags2) != 0L) {
            ObservableValue mnoLiveData = viewModel != null ? viewModel.mnoLiveData : null;
            updateRegistration(4, mnoLiveData);
            showIdTypeCopy = ViewDataBinding.safeUnbox(mnoLiveData != null ? (Boolean) mnoLiveData.data : null);
        } else {
            showIdTypeCopy = false;
        }
        boolean nationalIdCopyEnabled;
        // nationalIdCopyEnabled (id 20) is likewise read only behind bit 42, a non-empty national
        // id; a null value unboxes to false.
        if ((dirtyFlags2 & 0x40000000000L) != 0L) {
            ObservableValue nationalIdCopyLiveData = viewModel != null ? viewModel.nationalIdCopyEnabled : null;
            updateRegistration(20, nationalIdCopyLiveData);
            nationalIdCopyEnabled = ViewDataBinding.safeUnbox(nationalIdCopyLiveData != null ? (Boolean) nationalIdCopyLiveData.data : null);
        } else {
            nationalIdCopyEnabled = false;
        }
        long idTypeCopyFlags = dirtyFlags2 & 0x18020010L;
        // The id-type copy icon is shown only when the download value is non-null and non-empty
        // and mnoLiveData holds true.
        if (idTypeCopyFlags == 0L || !downloadNotEmpty) {
            showIdTypeCopy = false;
        }
        long nationalIdCopyFlags = dirtyFlags2 & 0x18100008L;
        // The national-id copy icon needs its block's bits, a non-empty national id and
        // nationalIdCopyEnabled true. For nationalId "123" with copying disabled, it stays hidden.
        boolean showNationalIdCopy = nationalIdCopyFlags != 0L && nationalIdNotEmpty ? nationalIdCopyEnabled : false;
        // Bit 28 is set only by invalidateAll, so a view-model swap alone (bit 27) does not
        // reattach the listeners. onClick reads this.viewModel at click time, so the listeners
        // need no update when the model changes.
        if ((dirtyFlags2 & 0x10000000L) != 0L) {
            this.cardView.setOnClickListener(clickCallback1);
            BindingAdapters.setClickListenerThrottled(nameText, clickCallback21);
            BindingAdapters.setClickListenerThrottled(this.emailText, clickCallback20);
            progressBar.setRefreshListener(refreshListener);
            BindingAdapters.setClickListenerThrottled(alternateIdCopyIcon, clickCallback12);
            BindingAdapters.setClickListenerThrottled(emailCopyIcon, clickCallback15);
            BindingAdapters.setClickListenerThrottled(balanceIcon, clickCallback19);
            BindingAdapters.setClickListenerThrottled(nationalIdCopyIcon, clickCallback6);
            BindingAdapters.setClickListenerThrottled(idTypeCopyIcon, clickCallback9);
            BindingAdapters.setClickListenerThrottled(manageAccountText, clickCallback3);
            BindingAdapters.setClickListenerThrottled(containerLayout, clickCallback22);
            BindingAdapters.setClickListenerThrottled(countryText, clickCallback10);
            BindingAdapters.setClickListenerThrottled(planText, clickCallback11);
            BindingAdapters.setClickListenerThrottled(expiryText, clickCallback17);
            BindingAdapters.setClickListenerThrottled(balanceText, clickCallback4);
            BindingAdapters.setClickListenerThrottled(addressText, clickCallback5);
            BindingAdapters.setClickListenerThrottled(genderText, clickCallback16);
            BindingAdapters.setClickListenerThrottled(dobText, clickCallback18);
            BindingAdapters.setClickListenerThrottled(referralText, clickCallback7);
            BindingAdapters.setClickListenerThrottled(pointsText, clickCallback8);
            BindingAdapters.setClickListenerThrottled(tierText, clickCallback13);
            BindingAdapters.setClickListenerThrottled(statusText, clickCallback14);
            BindingAdapters.setClickListenerThrottled(codeText, clickCallback2);
        }
        if ((dirtyFlags2 & 0x18008000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(nameText, heading, null);
        }
        if ((0x1c000000L & dirtyFlags2) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.emailText, emailDisplay, null);
        }
        if ((dirtyFlags2 & 0x18000040L) != 0L) {
            // contentLayout and containerLayout share isLoadingLiveData for visibility, so a
            // change to it shows or hides both together.
            BindingAdapters.setVisibleOrGone(contentLayout, isLoading);
            BindingAdapters.setVisibleOrGone(containerLayout, isLoading);
        }
        if ((dirtyFlags2 & 0x18004000L) != 0L) {
            BindingAdapters.setVisibleOrGone(progressBar, progressVisible);
        }
        if ((dirtyFlags2 & 0x18200200L) != 0L) {
            // errorMessage here is either the view model's text, the default string resource when
            // that text was empty, or null.
            BindingAdapters.showError(progressBar, errorMessage, errorIconRes);
        }
        // The alternate id drives three views. Its copy icon, countryText and planText are shown
        // or hidden together by showAlternateId, and planText also receives the id as its text.
        if ((dirtyFlags2 & 0x18000020L) != 0L) {
            BindingAdapters.setVisibleOrGone(alternateIdCopyIcon, showAlternateId);
            BindingAdapters.setVisibleOrGone(countryText, showAlternateId);
            BindingAdapters.setVisibleOrGone(planText, showAlternateId);
            BindingAdapters.setFormattedTextArgs(planText, alternateId, null);
        }
        if (emailFlags != 0L) {
            BindingAdapters.setVisibleOrGone(emailCopyIcon, showEmail);
            BindingAdapters.setVisibleOrGone(tierText, showEmail);
            BindingAdapters.setVisibleOrGone(statusText, showEmail);
            BindingAdapters.setFormattedTextArgs(statusText, email, null);
            // topDivider's visibility follows the raw email value through setVisibilityFromValue,
            // not showEmail.
            BindingAdapters.setVisibilityFromValue(topDivider, email);
        }
        if (nationalIdCopyFlags != 0L) {
            BindingAdapters.setVisibleOrGone(nationalIdCopyIcon, showNationalIdCopy);
        }
        if (idTypeCopyFlags != 0L) {
            BindingAdapters.setVisibleOrGone(idTypeCopyIcon, showIdTypeCopy);
        }
        if ((dirtyFlags2 & 0x18010000L) != 0L) {
            BindingAdapters.setVisibleOrGone(manageAccountText, showManageAccount);
            BindingAdapters.setVisibleOrGone(codeText, showUpgrade);
        }
        if ((0x18080000L & dirtyFlags2) != 0L) {
            BindingAdapters.setTextWithRequiredMark(manageAccountText, manageAccountLabel, null);
        }
        // The included progress layout receives the same view model only on a model change or a
        // full refresh, since this block's mask holds just bits 27 and 28.
        if ((0x18000000L & dirtyFlags2) != 0L) {
            progressLayoutBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags2 & 0x18000080L) != 0L) {
            BindingAdapters.setFormattedTextArgs(countryText, taxId, null);
            BindingAdapters.setVisibilityFromValue(bottomDivider, taxId);
        }
        // expiryText and dobText get the int visibilities computed from passwordCountLiveData, and
        // dobText also gets that value as its text.
        if ((0x18400000L & dirtyFlags2) != 0L) {
            expiryText.setVisibility(addEmailIdVisibility);
            dobText.setVisibility(balanceVisibility);
            BindingAdapters.setFormattedTextArgs(dobText, balance, null);
        }
        if ((0x18800000L & dirtyFlags2) != 0L) {
            BindingAdapters.setFormattedTextArgs(expiryText, addEmailIdLabel, null);
        }
        // Mask 0x18000008 has bit 3 but not bit 20, so balanceText and addressText follow the
        // national id itself and not the copy-enabled flag.
        if ((0x18000008L & dirtyFlags2) != 0L) {
            BindingAdapters.setVisibilityFromValue(balanceText, nationalId);
            BindingAdapters.setVisibilityFromValue(addressText, nationalId);
            BindingAdapters.setFormattedTextArgs(addressText, nationalId, null);
        }
        if ((dirtyFlags2 & 0x18000400L) != 0L) {
            BindingAdapters.setFormattedTextArgs(balanceText, passport, null);
            BindingAdapters.setVisibilityFromValue(middleDivider, passport);
        }
        if ((dirtyFlags2 & 0x18000002L) != 0L) {
            BindingAdapters.setFormattedTextArgs(genderText, emailLabel, null);
        }
        if ((dirtyFlags2 & 0x18040000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(languageText, language, null);
        }
        if ((dirtyFlags2 & 0x18000100L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(timezoneText, customerId, null);
        }
        // Mask 0x18020000 leaves out bit 4, so a change to mnoLiveData alone does not touch
        // referralText or pointsText; both show or hide on the raw download value.
        if ((0x18020000L & dirtyFlags2) != 0L) {
            BindingAdapters.setVisibilityFromValue(referralText, download);
            BindingAdapters.setVisibilityFromValue(pointsText, download);
            BindingAdapters.setFormattedTextArgs(pointsText, download, null);
        }
        if ((dirtyFlags2 & 0x18001000L) != 0L) {
            BindingAdapters.setFormattedTextArgs(referralText, idType, null);
            BindingAdapters.setVisibilityFromValue(footerDivider, idType);
        }
        if ((0x19000000L & dirtyFlags2) != 0L) {
            BindingAdapters.setFormattedTextArgs(tierText, nubanLabel, null);
        }
        if ((dirtyFlags2 & 0x18000800L) != 0L) {
            BindingAdapters.setVisibilityFromValue(this.typeText, phone);
            BindingAdapters.setFormattedTextArgs(this.typeText, phone, null);
        }
        // Mask 0x1a000000 is bit 25 plus bits 27 and 28, so categoryText's visibility follows name
        // changes only, while its text in the next block also follows walletTierLabel.
        if ((0x1a000000L & dirtyFlags2) != 0L) {
            BindingAdapters.setVisibilityFromValue(categoryText, name);
        }
        if ((dirtyFlags2 & 0x1a000004L) != 0L) {
            BindingAdapters.setFormattedTextArgs(categoryText, walletTierLabel, walletTierArgs);
        }
        if ((dirtyFlags2 & 0x18002000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(codeText, upgradeWalletLabel, null);
        }
        // Runs the included binding's pending work last, after setViewModel above, so it sees the
        // current view model within the same pass.
        executeBindingsOn(progressLayoutBinding);
    }

    /**
     * Passes the owner on to the included binding as well, so both bindings use the same lifecycle
     * owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        progressLayoutBinding.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 23 is accepted, and its value must be a ProfileFragmentViewModel or null,
     * or the cast throws ClassCastException. Any other id returns false, telling the caller the
     * variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean b = true;
        if (23 == variableId) {
            this.setViewModel((ProfileFragmentViewModel) variable);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Stores the model, then ORs in bit 27, which each mask in the first value section contains,
     * so the next pass re-reads and re-registers those observables from the new model.
     * notifyPropertyChanged(23) informs property listeners and requestRebind schedules the pass.
     * Passing null makes that pass clear the registrations and show empty values.
     */
    @Override
    public final void setViewModel(ProfileFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8000000L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    /**
     * Routes each ClickListener id to the view model, with ids grouped by shared action; for
     * example, 2 (codeText) and 3 (manageAccountText) both call onWalletTierClick. With no view
     * model set, a click does nothing, and ids outside 1 to 22 fall to default and are ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Only null is ever passed to the event fields in this switch, so the click
                    // itself, not a value, is what they convey.
                    viewModel.profileEvent.setValue(null);
                }
                break;
            }
            case 2:
            case 3: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWalletTierClick();
                }
                break;
            }
            // Ids 4, 5 and 6 come from balanceText, addressText and nationalIdCopyIcon, and all
            // pass the current passportLiveData value. If that observable is missing, nothing is
            // called; a null value inside it is passed on as null.
            case 4:
            case 5:
            case 6: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableValue passportLiveData = viewModel.passportLiveData;
                    if (passportLiveData != null) {
                        viewModel.onIdCopyClick((String) passportLiveData.data);
                    }
                }
                break;
            }
            // Ids 7, 8 and 9 (referralText, pointsText and idTypeCopyIcon) pass idTypeLiveData's
            // current value to the same onIdCopyClick.
            case 7:
            case 8:
            case 9: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableValue idTypeLiveData = viewModel.idTypeLiveData;
                    if (idTypeLiveData != null) {
                        viewModel.onIdCopyClick((String) idTypeLiveData.data);
                    }
                }
                break;
            }
            // Ids 10 to 12 (countryText, planText and alternateIdCopyIcon) send the alternate id
            // with the key "accountNumber". Ids 13 to 15 (tierText, statusText and emailCopyIcon)
            // send the emailLiveData value with "nubanNumber".
            case 10:
            case 11:
            case 12: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableValue alternateIdLiveData = viewModel.alternateIdLiveData;
                    if (alternateIdLiveData != null) {
                        viewModel.numberCopyClicked("accountNumber", (String) alternateIdLiveData.data);
                    }
                }
                break;
            }
            case 13:
            case 14:
            case 15: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableValue emailLiveData = viewModel.emailLiveData;
                    if (emailLiveData != null) {
                        viewModel.numberCopyClicked("nubanNumber", (String) emailLiveData.data);
                    }
                }
                break;
            }
            // Ids 16 to 19 come from genderText, expiryText, dobText and balanceIcon.
            case 16:
            case 17:
            case 18:
            case 19: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.balanceClickEvent.setValue(null);
                }
                break;
            }
            // Ids 20, 21 and 22 belong to emailText, nameText and containerLayout, each with its
            // own event field.
            case 20: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emailClickEvent.setValue(null);
                }
                break;
            }
            case 21: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.headingClickEvent.setValue(null);
                }
                break;
            }
            case 22: {
                ProfileFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.containerClickEvent.setValue(null);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks the view model to reload the profile, and does nothing while no view model is set.
     */
    @Override
    public final void onRefresh() {
        ProfileFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshProfile();
        }
    }
}
