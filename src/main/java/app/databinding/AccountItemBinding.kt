/*
 * Binds one account card to an AccountItem and a HomeFragmentViewModel. It turns them into the
 * text, images, visibility and click handling of the card's views. setVariable and the view
 * model's observable values only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits in one locked step, recomputes only the values whose inputs
 * changed, and registers each observable field it reads so that later changes come back through
 * onFieldChange. Taps reach onClick with a source id from 1 to 7 and read the current item and
 * view model at tap time.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import androidx.appcompat.content.res.AppCompatResources
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import binding.ObservableValue
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountItem
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Data binding for an account card on the home screen, bound to an [AccountItem]
 * (variable 11) and the [HomeFragmentViewModel] (variable 23).
 */
class AccountItemBinding private constructor(
    root: View,
    bindings: Array<out Any?>
) : HomeFragmentBinding6(
    null,
    root,
    bindings[8] as ConstraintLayout,
    bindings[11] as ConstraintLayout,
    bindings[5] as ShimmerFrameLayout,
    bindings[14] as AppCompatImageView,
    bindings[9] as AppCompatImageView,
    bindings[16] as AppCompatImageView,
    bindings[17] as TypefacedTextView,
    bindings[12] as AppCompatImageView,
    bindings[6] as TypefacedTextView,
    bindings[7] as TypefacedTextView,
    bindings[4] as TypefacedTextView,
    bindings[10] as TypefacedTextView,
    bindings[1] as TypefacedTextView,
    bindings[13] as TypefacedTextView,
    bindings[2] as TypefacedTextView,
    bindings[3] as TypefacedTextView
), ClickHandler2 {
    // 0x1..0x10: observed view-model values, 0x20: account item, 0x40: view model, 0x80: first bind
    var mDirtyFlags = -1L
    /**
     * Taken from binding slot 15 in init instead of being passed to the base class. It is shown
     * only when the item has a header CTA, and it carries the header-CTA click listener.
     */
    val mainLayout: ConstraintLayout
    /**
     * Each ClickListener forwards to onClick with the id given in init. This one is source 3,
     * attached to vMainBal, which turns loading back on and reloads the accounts.
     */
    val toggleBalanceCallback: ClickListener
    /**
     * Source 1, attached to vSecondarySubBal (the name line); it navigates to the header uri.
     */
    val headerClickCallback: ClickListener
    /**
     * Source 5, attached to clAccountHeader; it navigates to the right footer CTA.
     */
    val rightFooterCallback: ClickListener
    /**
     * Source 4, attached to clAccountContent; it navigates to the left footer CTA.
     */
    val leftFooterCallback: ClickListener
    /**
     * Source 6, attached to ivAccountLogo without throttling; it hides a revealed balance or asks
     * the view model to reveal it.
     */
    val visibilityToggleCallback: ClickListener
    /**
     * Source 2, attached to vUpdateTime (the msisdn line); it navigates the same way as source 1.
     */
    val accountClickCallback: ClickListener
    /**
     * Source 7, attached to mainLayout; it navigates to the header CTA.
     */
    val headerCtaCallback: ClickListener

    /**
     * Maps 20 binding slots. Slots 0 to 17 are the tagged views handed to the base class or taken
     * in init. Slots 18 and 19 come from sViewsWithIds and are not used here.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 20, null, sViewsWithIds))

    /**
     * Runs after the base constructor has stored the views, so every view property used below is
     * already set.
     */
    init {
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        clAccountContent.tag = null
        clAccountHeader.tag = null
        clShimmer.tag = null
        ivAccountLogo.tag = null
        ivNot.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        mainLayout = bindings[15] as ConstraintLayout
        mainLayout.tag = null
        ivSetting.tag = null
        tvAccountMenu.tag = null
        vLogo.tag = null
        vLogoName.tag = null
        vMainBal.tag = null
        vMainText.tag = null
        vSecondaryBal.tag = null
        vSecondarySubBal.tag = null
        vTopStatus.tag = null
        vUpdateTime.tag = null
        vUpdateTimeVal.tag = null
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root)
        // The numbers given here are the sourceId values that onClick switches on.
        toggleBalanceCallback = ClickListener(this, 3)
        headerClickCallback = ClickListener(this, 1)
        rightFooterCallback = ClickListener(this, 5)
        leftFooterCallback = ClickListener(this, 4)
        visibilityToggleCallback = ClickListener(this, 6)
        accountClickCallback = ClickListener(this, 2)
        headerCtaCallback = ClickListener(this, 7)
        // Replaces the initial -1 with only the first-bind bit 0x80. Every mask in executeBindings
        // includes 0x80, so the first pass computes and applies every value.
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is left, including a variable that has been set but
     * not yet bound.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Accepts only ids 11 (item) and 23 (view model). Any other id returns false, so the caller
     * knows the variable is not part of this layout, and a value of the wrong type fails the cast.
     * Each accepted id sets its own dirty bit before the rebind, so the next pass recomputes only
     * what depends on it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            mItem = variable as AccountItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 == variableId) {
            mViewModel = variable as HomeFragmentViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 isDataLoading, 1
     * accountBalanceValue, 2 tier2Label, 3 isWalletVisible, 4 walletTypeLabel. Returning true
     * marks the change as needing a rebind; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsHomeEnabled(`object` as ObservableValue<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelBalanceValue(`object` as ObservableValue<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelNonWalletFooterLabel(`object` as ObservableValue<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsNotificationEnabled(`object` as ObservableValue<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelWalletFooterLabel(`object` as ObservableValue<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each of these handlers reacts only to fieldId 0, a change of the whole observed value. It
     * sets that slot's bit, which is 0x1 here and doubles with each slot up to 0x10.
     */
    private fun onChangeViewModelIsHomeEnabled(isHomeEnabled: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBalanceValue(balanceValue: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNonWalletFooterLabel(nonWalletFooterLabel: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsNotificationEnabled(isNotificationEnabled: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelWalletFooterLabel(walletFooterLabel: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives while the views are
     * being updated sets fresh bits and gets its own pass. Each mask below is the set of inputs a
     * value depends on. For example, setting only the item (0x20) recomputes the header and footer
     * data (0xa0), the loading state (0xe1) and the masked balance (0xe8). It does not recompute
     * the footer label (0xd4) or the balance value text (0xc2).
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val accountItem = mItem
        val viewModel = mViewModel
        // Bits above 0x80 are added only to this local copy during the pass, to record which
        // branch a value took so later steps can act on it.
        val flagDataAcc = dirtyFlags and 0xa0L
        var headerCtaIconUri: String? = null
        var headerCtaTitle: String? = null
        var leftFooterIconUri: String? = null
        var firstName: String? = null
        var firstNameEmpty = false
        var footerMsisdn: String? = null
        var mainLayoutVisibility = 0
        var leftFooterTitle: String? = null
        var rightFooterIconUri: String? = null
        var rightFooterTitle: String? = null
        // Reads all card data from the item. With a null item every field stays null, so the
        // header CTA counts as missing and mainLayout is hidden.
        if (flagDataAcc != 0L) {
            val headerCta = accountItem?.getHeaderCta()
            val leftFooterCta = accountItem?.getLeftFooterCta()
            val rightFooterCta = accountItem?.getRightFooterCta()
            footerMsisdn = accountItem?.msisdn
            val header = accountItem?.header
            val noHeaderCta = headerCta == null
            if (flagDataAcc != 0L) {
                dirtyFlags = dirtyFlags or (if (noHeaderCta) 0x2000L else 0x1000L)
            }
            headerCtaIconUri = headerCta?.iconUri
            headerCtaTitle = headerCta?.title
            leftFooterTitle = leftFooterCta?.title
            leftFooterIconUri = leftFooterCta?.iconUri
            rightFooterIconUri = rightFooterCta?.iconUri
            rightFooterTitle = rightFooterCta?.title
            firstName = header?.firstName
            // A missing header CTA sets GONE, which removes mainLayout from the layout rather than
            // just hiding it.
            mainLayoutVisibility = if (noHeaderCta) View.GONE else View.VISIBLE
            // A null first name and an empty one both count as empty; either later switches the
            // shown name to AppUtils.getDefaultUserName().
            firstNameEmpty = (firstName?.length ?: 0) == 0
            if ((dirtyFlags and 0xa0L) != 0L) {
                dirtyFlags = dirtyFlags or (if (firstNameEmpty) 0x20000L else 0x10000L)
            }
        }
        val walletFlags = dirtyFlags and 0xd4L
        var isWallet = false
        if (walletFlags != 0L) {
            // The wallet type is read from preferences on each pass that touches the footer label.
            // Only the exact string WALLET selects the wallet label; any other value, including a
            // different case, picks tier2Label.
            val walletType: String = PrefUtils.getLockScreenPrefs("preference_login_wallet_type")
            isWallet = walletType == "WALLET"
            if (walletFlags != 0L) {
                if (isWallet) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
        }
        var isLoading: Boolean? = null
        var showBalanceSection = false
        var balanceVisible = false
        var balanceHidden = false
        var balanceValueText: Any? = null
        var eyeDrawable: Drawable? = null
        // 0xeb covers every input of the loading, balance value and balance visibility blocks
        // below.
        if ((dirtyFlags and 0xebL) != 0L) {
            val homeEnabledFlags = dirtyFlags and 0xe1L
            if (homeEnabledFlags != 0L) {
                // updateRegistration makes slot 0 observe whatever isDataLoading currently is, so
                // later set calls on it come back through onFieldChange.
                val isHomeEnabled = viewModel?.isDataLoading
                updateRegistration(0, isHomeEnabled)
                isLoading = isHomeEnabled?.value
                // safeUnbox turns null into false, so a null loading value shows the balance
                // section the same way false does.
                showBalanceSection = !ViewDataBinding.safeUnbox(isLoading)
                if (homeEnabledFlags != 0L) {
                    if (showBalanceSection) {
                        // 0x8200 records that the section is shown. It lets the balance block
                        // below read the formatted string and choose between vMainBal and the eye
                        // icon with its subtitle. 0x4100 marks the loading case.
                        dirtyFlags = dirtyFlags or 0x8200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4100L
                    }
                }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val balanceValue = viewModel?.accountBalanceValue
                updateRegistration(1, balanceValue)
                balanceValueText = balanceValue?.value
            }
            val notificationFlags = dirtyFlags and 0xe8L
            if (notificationFlags != 0L) {
                val isNotificationEnabled = viewModel?.isWalletVisible
                updateRegistration(3, isNotificationEnabled)
                // A null isWalletVisible counts as false, so the balance starts masked.
                balanceVisible = ViewDataBinding.safeUnbox(isNotificationEnabled?.value)
                if (notificationFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (balanceVisible) 0x800L else 0x400L)
                }
                if ((dirtyFlags and 0xc8L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (balanceVisible) 0x200000L else 0x100000L)
                }
                if ((dirtyFlags and 0xc8L) != 0L) {
                    balanceHidden = !balanceVisible
                    // Picks one of two drawable resources for the eye icon according to
                    // balanceVisible, loaded from the icon view's own context.
                    eyeDrawable = AppCompatResources.getDrawable(
                        ivAccountLogo.context,
                        if (balanceVisible) 2131231033 else 2131231034
                    )
                }
            }
        }
        var showBalance = false
        var showBalanceError = false
        var formattedBalanceString: String? = null
        // 0x8a00 is set when the section is shown (0x8200) or the balance is revealed (0x800).
        // Example: loading true and isWalletVisible false sets neither bit, so the formatted
        // string is not read and stays null; the masked text is shown anyway.
        if ((dirtyFlags and 0x8a00L) != 0L) {
            formattedBalanceString = accountItem?.getFormattedBalanceString()
            if ((dirtyFlags and 0x8200L) != 0L) {
                val balanceLength = formattedBalanceString?.length ?: 0
                // With the section shown and an empty formatted balance, vMainBal is visible
                // and the eye icon and subtitle are gone. A non-empty balance reverses this.
                showBalanceError = (dirtyFlags and 0x8000L) != 0L && balanceLength == 0
                if ((dirtyFlags and 0x200L) != 0L) {
                    showBalance = balanceLength != 0
                }
            }
        }
        val nameFlags = dirtyFlags and 0xa0L
        // Worked case: a null firstName gives firstNameEmpty true, so the name line shows the
        // default user name. A set firstName is shown as it is.
        val displayName = if (nameFlags != 0L) {
            if (firstNameEmpty) AppUtils.getDefaultUserName() else firstName
        } else {
            null
        }
        var nonWalletLabel: Any? = null
        var walletLabel: Any? = null
        // Only the footer label chosen by the wallet type is read and registered in this pass.
        // 0x80000 uses walletTypeLabel in slot 4; 0x40000 uses tier2Label in slot 2.
        if ((dirtyFlags and 0xc0000L) != 0L) {
            if ((dirtyFlags and 0x40000L) != 0L) {
                val nonWalletFooterLabel = viewModel?.tier2Label
                updateRegistration(2, nonWalletFooterLabel)
                nonWalletLabel = nonWalletFooterLabel?.value
            }
            if ((dirtyFlags and 0x80000L) != 0L) {
                val walletFooterLabel = viewModel?.walletTypeLabel
                updateRegistration(4, walletFooterLabel)
                walletLabel = walletFooterLabel?.value
            }
        }
        val homeFlags = dirtyFlags and 0xe1L
        if (homeFlags != 0L) {
            // While loading, neither the balance views nor vMainBal show. The else branch's
            // values are never applied, because those views only update under homeFlags.
            if (!showBalanceSection) {
                showBalance = false
                showBalanceError = false
            }
        } else {
            showBalanceError = false
            showBalance = false
        }
        val balanceFlags = dirtyFlags and 0xe8L
        // Example: isWalletVisible false shows the fixed mask XXXXXXXX whatever the balance is.
        // True shows the item's formatted string, which is null when the item is null.
        val balanceDisplay = if (balanceFlags != 0L) {
            if (!balanceVisible) "XXXXXXXX" else formattedBalanceString
        } else {
            null
        }
        val labelFlags = dirtyFlags and 0xd4L
        val footerLabelText: Any? = if (labelFlags != 0L) {
            if (isWallet) walletLabel else nonWalletLabel
        } else {
            null
        }
        // Click listeners are set on the first pass only. They read mItem and mViewModel when
        // tapped, so later variable changes need no new listeners.
        if ((dirtyFlags and 0x80L) != 0L) {
            BindingAdapters.setClickListenerThrottled(clAccountContent, leftFooterCallback)
            BindingAdapters.setClickListenerThrottled(clAccountHeader, rightFooterCallback)
            ivAccountLogo.setOnClickListener(visibilityToggleCallback)
            BindingAdapters.setClickListenerThrottled(mainLayout, headerCtaCallback)
            BindingAdapters.setClickListenerThrottled(vMainBal, toggleBalanceCallback)
            TextBindingAdapters.setText(vMainText, "\u20a6")
            BindingAdapters.setClickListenerThrottled(vSecondarySubBal, headerClickCallback)
            BindingAdapters.setClickListenerThrottled(vUpdateTime, accountClickCallback)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // The shimmer is shown or hidden from the loading value itself, which is the opposite
            // of showBalanceSection.
            BindingAdapters.setVisibleOrGone(clShimmer, isLoading)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            // The eye icon and the visibility of vMainText change together under the same mask.
            // While the balance is masked, vMainText is INVISIBLE rather than GONE, so it keeps
            // its space.
            BindingAdapters.setImageDrawableSafely(ivAccountLogo, eyeDrawable!!)
            vMainText.visibility = if (!balanceHidden) View.VISIBLE else View.INVISIBLE
        }
        if (homeFlags != 0L) {
            // ivAccountLogo and vLogoName show only with a non-empty balance, and vMainBal only
            // with an empty one. All three flags are false while loading.
            BindingAdapters.setVisibleOrGone(ivAccountLogo, showBalance)
            BindingAdapters.setVisibleOrGone(vLogoName, showBalance)
            BindingAdapters.setVisibleOrGone(vMainBal, showBalanceError)
        }
        // All values taken from the item are applied together, whenever the item changes and on
        // the first pass.
        if (nameFlags != 0L) {
            BindingAdapters.loadImage(ivNot, leftFooterIconUri)
            mainLayout.visibility = mainLayoutVisibility
            BindingAdapters.loadImage(ivSetting, headerCtaIconUri)
            BindingAdapters.setTextWithRequiredMark(tvAccountMenu, headerCtaTitle, null)
            BindingAdapters.loadImage(vLogo, rightFooterIconUri)
            BindingAdapters.setTextWithRequiredMark(vSecondaryBal, leftFooterTitle, null)
            TextBindingAdapters.setText(vSecondarySubBal, displayName)
            BindingAdapters.setTextWithRequiredMark(vTopStatus, rightFooterTitle, null)
            TextBindingAdapters.setText(vUpdateTime, footerMsisdn)
        }
        if (balanceFlags != 0L) {
            // vLogoName gets either the mask or the formatted balance chosen above.
            TextBindingAdapters.setText(vLogoName, balanceDisplay)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // vMainBal's text comes from the view model's accountBalanceValue, not from the item.
            BindingAdapters.setTextWithRequiredMark(vMainBal, balanceValueText, null)
        }
        // Shows whichever footer label the wallet type selected. The label stays null when the
        // selected label was not read in this pass.
        if (labelFlags != 0L) {
            BindingAdapters.setTextWithRequiredMark(vUpdateTimeVal, footerLabelText, null)
        }
    }

    /**
     * sourceId is the id each ClickListener was built with in init. Navigation cases do nothing
     * unless both the item and the view model are set and the needed header or CTA is non-null.
     * Sources 1 and 2 pass the header uri with the fixed label account, while 4, 5 and 7 pass the
     * CTA's own uri and title.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val accountItem = mItem
                val viewModel = mViewModel
                if (viewModel != null && accountItem != null) {
                    val header = accountItem.header
                    if (header != null) {
                        viewModel.logEventAndNavigate(header.uri, "account")
                    }
                }
            }
            2 -> {
                val accountItem = mItem
                val viewModel = mViewModel
                if (viewModel != null && accountItem != null) {
                    val header = accountItem.header
                    if (header != null) {
                        viewModel.logEventAndNavigate(header.uri, "account")
                    }
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Source 3 is a tap on vMainBal. It turns loading back on, which shows the
                    // shimmer, then reloads the accounts.
                    viewModel.isDataLoading.set(true)
                    viewModel.loadAccountsList()
                }
            }
            4 -> {
                val accountItem = mItem
                val viewModel = mViewModel
                if (viewModel != null && accountItem != null) {
                    val leftFooterCta = accountItem.getLeftFooterCta()
                    if (leftFooterCta != null) {
                        viewModel.logEventAndNavigate(leftFooterCta.uri, leftFooterCta.title)
                    }
                }
            }
            5 -> {
                val accountItem = mItem
                val viewModel = mViewModel
                if (viewModel != null && accountItem != null) {
                    val rightFooterCta = accountItem.getRightFooterCta()
                    if (rightFooterCta != null) {
                        viewModel.logEventAndNavigate(rightFooterCta.uri, rightFooterCta.title)
                    }
                }
            }
            6 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val isNotificationEnabled = viewModel.isWalletVisible
                    // Source 6 hides a revealed balance directly; a null value counts as hidden.
                    // This branch never sets the value to true: the home screen reveals the
                    // balance when it observes the messageEvents call.
                    if (isNotificationEnabled.value == true) {
                        isNotificationEnabled.set(false)
                    } else {
                        viewModel.messageEvents.call()
                    }
                }
            }
            7 -> {
                val accountItem = mItem
                val viewModel = mViewModel
                if (viewModel != null && accountItem != null) {
                    val headerCta = accountItem.getHeaderCta()
                    if (headerCta != null) {
                        viewModel.logEventAndNavigate(headerCta.uri, headerCta.title)
                    }
                }
            }
        }
    }

    /**
     * Maps two view ids to the extra binding slots 18 and 19, which only mapBindings uses.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363190, 18)
            sViewsWithIds.put(2131361959, 19)
        }
    }
}
