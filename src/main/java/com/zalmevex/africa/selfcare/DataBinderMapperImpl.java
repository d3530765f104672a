/*
 * Maps each data-binding layout id of the app module to the ViewDataBinding that wraps an inflated
 * view of it, and maps a layout tag to its id. getDataBinder checks layoutId against one layout
 * after another and returns the first match's binding. Most branches pass only the root view; the
 * branches for layouts with includes or merges find the child views themselves and hand them to
 * the binding's constructor. The array overload reduces to the first view, getLayoutId reads
 * LayoutIdMap, and collectDependencies adds one more module's mapper so its layouts are resolved
 * as well.
 */
package com.zalmevex.africa.selfcare;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemTitleBinding;
import app.databinding.LockScreenNewBinding;
import app.databinding.LockScreenWalletBinding;
import app.databinding.MobileVerificationBinding2;
import app.databinding.NetworkStatusBinding6;
import app.databinding.PinOtpValidationBinding2;
import app.databinding.ProgressOverlayBinding;
import app.databinding.SplashBinding;
import app.databinding.SplashConfigFailureBinding;
import app.di2.LayoutIdMap;

/** Mapper for the app module: the binding class of each data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The binding library also consults the mappers listed here. The list is sized for exactly the
     * one mapper it receives.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Layouts that this class's getDataBinder does not match get null here, and so are left to
        // this mapper.
        result.add(new com.fentedex.airtel.presentation.DataBinderMapperImpl());
        return result;
    }

    /**
     * A match returns at once, so the order of the checks decides the outcome whenever two checks
     * share a layout id, as progress_layout does below. No branch uses bindingComponent;
     * constructors that take a component are given null instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_login) {
            return new NetworkStatusBinding6(view);
        }
        // The same ItemTitleBinding class is also built directly over the first child of several
        // container layouts further down, not only when this layout is bound alone.
        if (layoutId == R.layout.network_status_layout) {
            return new ItemTitleBinding(view);
        }
        if (layoutId == R.layout.splash) {
            return new SplashBinding(view);
        }
        if (layoutId == R.layout.layout_splash_config_failure) {
            return new SplashConfigFailureBinding(view);
        }
        if (layoutId == R.layout.single_text_view) {
            return new app.databinding.ItemTextBinding(view);
        }
        if (layoutId == R.layout.layout_dialog_security_question_not_set) {
            return new app.databinding.TwoButtonBinding(view);
        }
        if (layoutId == R.layout.bottom_sheet_profile_options) {
            return new app.databinding.ProfileOptionsSheetBinding(view);
        }
        if (layoutId == R.layout.activity_wallet_account_setup) {
            // This branch and the next build bindings from packages outside app.databinding. Like
            // most branches, they receive only the root view.
            return new app.main.common.core.databinding.ActivityWalletAccountSetupBinding(view);
        }
        if (layoutId == R.layout.activity_enter_referral_code) {
            return new app.core.common.main.databinding.ActivityEnterReferralCodeBinding(view);
        }
        if (layoutId == R.layout.mobile_verification_fragment) {
            return new MobileVerificationBinding2(view);
        }
        // This check must come before the plain progress_layout check. A progress_layout whose
        // inflated root is a LinearLayout gets ProgressLayoutBinding; any other root type, such as
        // a FrameLayout, falls through to the next check. With the two swapped, every
        // progress_layout would get ProgressOverlayBinding.
        if (layoutId == R.layout.progress_layout && view instanceof android.widget.LinearLayout) {
            // The tier 2 upgrade's NIN/BVN screen holds the row form (ElreLiaValidationBinding5).
            return new app.databinding.ProgressLayoutBinding(view);
        }
        // Reached for progress_layout only when the root is not a LinearLayout. The one layout id
        // therefore yields two binding classes, depending on the type of the view being bound.
        if (layoutId == R.layout.progress_layout) {
            return new ProgressOverlayBinding(view);
        }
        if (layoutId == R.layout.network_status_container) {
            return new app.databinding.NetworkStatusContainerBindingImpl(view);
        }
        if (layoutId == R.layout.enable_fingerprint) {
            return new app.databinding.EnableFingerprintBinding2(view);
        }
        if (layoutId == R.layout.pin_otp_validation) {
            return new PinOtpValidationBinding2(view);
        }
        if (layoutId == R.layout.fragment_lock_screen) {
            return new LockScreenNewBinding(view);
        }
        if (layoutId == R.layout.validate_bvn_nin) {
            return new LockScreenWalletBinding(view);
        }
        if (layoutId == R.layout.enter_username) {
            return new app.databinding.FragmentEnterUsernameBinding(view);
        }
        if (layoutId == R.layout.forgot_password) {
            return new app.databinding.ForgotPasswordFragmentBinding(view);
        }
        if (layoutId == R.layout.activity_forgot_username_password_otp) {
            // The root is passed twice, plain and cast to FrameLayout, with null as the component.
            // This layout's root must be a FrameLayout, or the cast throws ClassCastException.
            return new app.databinding.FrameBinding2(null, view, (android.widget.FrameLayout) view);
        }
        if (layoutId == R.layout.forgot_pin) {
            return new app.databinding.ForgotPinNinBvnBinding(view);
        }
        if (layoutId == R.layout.new_pin_fragment) {
            return new app.databinding.NewPinFragmentBinding2(view);
        }
        if (layoutId == R.layout.forgot_pin_fragment) {
            return new app.databinding.ForgotPinFragmentBinding2(view);
        }
        if (layoutId == R.layout.success) {
            return new app.databinding.SuccessFragmentBinding(view);
        }
        // ScreenContainerBinding serves three layouts in this method
        // (activity_forgot_username_password, activity_thank_you and toolbar), each built from the
        // root view alone.
        if (layoutId == R.layout.activity_forgot_username_password) {
            return new app.databinding.ScreenContainerBinding(view);
        }
        if (layoutId == R.layout.forget_username) {
            return new app.databinding.ForgetUsernameBindingImpl(view);
        }
        if (layoutId == R.layout.new_set_security_question) {
            return new app.databinding.SetSecurityQuestionBinding(view);
        }
        if (layoutId == R.layout.enter_email_or_phone_for_otp) {
            return new app.databinding.EnterEmailOrPhoneOtpBinding(view);
        }
        if (layoutId == R.layout.reset_password) {
            return new app.databinding.ResetPasswordBinding2(view);
        }
        if (layoutId == R.layout.activity_home) {
            return new app.databinding.HomeActivityBinding(view);
        }
        if (layoutId == R.layout.home_fragment) {
            return new app.databinding.HomeFragmentBinding2(view);
        }
        if (layoutId == R.layout.layout_super_bonus_popup) {
            return new app.databinding.HomeCashbackPopupBinding(view);
        }
        if (layoutId == R.layout.layout_tier_upgrade_approved_background) {
            return new app.databinding.TierUpgradeApprovedBinding(view);
        }
        if (layoutId == R.layout.layout_tier_upgrade_rejected_background) {
            return new app.databinding.HomeFragmentBinding10(view);
        }
        if (layoutId == R.layout.layout_home_wallet_upgrade_journey_completed) {
            return new app.databinding.HomeFragmentBinding5(view);
        }
        // MultiLayoutViewBinder serves five layouts here, told apart only by the leading int: 3
        // for view_account_list, 4 for view_generic_card_list, 5 for view_super_bonus, 1 for
        // item_payment_detail and 0 for item_cash_deposit.
        if (layoutId == R.layout.view_account_list) {
            return new app.databinding.MultiLayoutViewBinder(3, view);
        }
        if (layoutId == R.layout.view_account_item) {
            return new app.databinding.AccountItemBinding(view);
        }
        if (layoutId == R.layout.view_generic_card_list) {
            return new app.databinding.MultiLayoutViewBinder(4, view);
        }
        if (layoutId == R.layout.item_generic_card) {
            return new app.databinding.GenericCardItemBinding(view);
        }
        // MultiLayoutBinding is shared the same way: 6 here, 0 for item_add_money_card, 5 for
        // item_accounts and 2 for item_merchant.
        if (layoutId == R.layout.view_add_update_email) {
            return new app.databinding.MultiLayoutBinding(6, view);
        }
        // GeneratedItemBinding takes 10 for this layout, 1 for fragment_bundle_purchase_new and 11
        // for pending_detail_row.
        if (layoutId == R.layout.layout_reminder_card) {
            return new app.databinding.GeneratedItemBinding(10, view);
        }
        if (layoutId == R.layout.fragment_bundle_purchase_new) {
            return new app.databinding.GeneratedItemBinding(1, view);
        }
        if (layoutId == R.layout.view_super_bonus) {
            return new app.databinding.MultiLayoutViewBinder(5, view);
        }
        if (layoutId == R.layout.view_quick_actions) {
            return new app.databinding.QuickActionsSectionBinding(view);
        }
        if (layoutId == R.layout.item_quick_action) {
            // MultiLayoutItemBinding takes 2 here and 1 for item_pg_option.
            return new app.databinding.MultiLayoutItemBinding(2, view);
        }
        if (layoutId == R.layout.fragment_profile) {
            return new app.databinding.ProgressCardBinding(view);
        }
        if (layoutId == R.layout.toolbar_frame) {
            return new app.databinding.ToolbarLayoutBinding2(view);
        }
        if (layoutId == R.layout.activity_notifications) {
            return new app.databinding.NotificationsInboxBinding(view);
        }
        if (layoutId == R.layout.item_notification_inbox) {
            return new app.databinding.NotificationItemBinding(view);
        }
        // PaybillBillerTextBinding gets 4 both here and for item_transaction_history_header, so
        // those two layouts are built with identical arguments. item_pay_section_title1 gets 1.
        if (layoutId == R.layout.item_half_grey_circle_background_text_header) {
            return new app.databinding.PaybillBillerTextBinding(4, view);
        }
        // The same NetworkStatusBinding class is also built over the first child of
        // activity_set_pin's root, further down.
        if (layoutId == R.layout.activity_with_container) {
            return new app.databinding.NetworkStatusBinding(view);
        }
        if (layoutId == R.layout.current_pin_fragment) {
            return new app.databinding.CurrentPinFragmentBindingImpl(view);
        }
        if (layoutId == R.layout.congrats_pin_set) {
            return new app.databinding.CongratsPinSetBinding2(view);
        }
        if (layoutId == R.layout.status_container) {
            return new app.databinding.StatusContainerImplBinding(view);
        }
        if (layoutId == R.layout.fragment_select_number) {
            return new app.databinding.SelectNumberBinding(view);
        }
        if (layoutId == R.layout.view_select_operator) {
            return new app.databinding.SelectOperatorBinding(view);
        }
        if (layoutId == R.layout.view_recent_transactions) {
            // The recent transactions row of the number screen binds no view.
            return new app.databinding.HomeFragmentBinding7(0, view, null);
        }
        if (layoutId == R.layout.activity_frame_container) {
            return new app.databinding.NetworkStatusBinding3(view);
        }
        if (layoutId == R.layout.paybill) {
            return new app.databinding.PaybillBindingImpl(view);
        }
        if (layoutId == R.layout.view_quick_actions_paybill) {
            return new app.databinding.ItemBindingImpl(3, view);
        }
        if (layoutId == R.layout.item_quick_action_paybill) {
            return new app.databinding.PaybillActionItemBinding(view);
        }
        if (layoutId == R.layout.paybill_billers_list) {
            return new app.databinding.PaybillBillersListBinding2(view);
        }
        if (layoutId == R.layout.item_select_paybill_biller) {
            return new app.databinding.PaybillBillerItemBinding(view);
        }
        if (layoutId == R.layout.item_bill_reminder) {
            return new app.databinding.PaymentReminderItemBinding(view);
        }
        if (layoutId == R.layout.activity_transaction_history) {
            return new app.databinding.ToolbarBinding2(view);
        }
        if (layoutId == R.layout.search_fragment) {
            return new app.databinding.TransactionFilterBindingImpl(view);
        }
        if (layoutId == R.layout.fragment_transaction_am_history_filter) {
            return new app.databinding.FormLayoutBinding(view);
        }
        // Built in the same three-argument form as the view_recent_transactions row: 0, the root,
        // and null as the last argument.
        if (layoutId == R.layout.item_notification_footer) {
            return new app.databinding.NotificationFooterBinding(0, view, null);
        }
        if (layoutId == R.layout.item_transaction_history_card) {
            return new app.databinding.TransactionCardBinding3(view);
        }
        if (layoutId == R.layout.item_transaction_history_header) {
            return new app.databinding.PaybillBillerTextBinding(4, view);
        }
        // EmptyItemLabelBinding serves both empty-result rows: 0 for item_no_more_result and 1 for
        // item_no_result.
        if (layoutId == R.layout.item_no_more_result) {
            return new app.databinding.EmptyItemLabelBinding(0, view);
        }
        if (layoutId == R.layout.item_no_result) {
            return new app.databinding.EmptyItemLabelBinding(1, view);
        }
        if (layoutId == R.layout.container_with_view) {
            return new app.databinding.NetworkStatusBinding5(view);
        }
        if (layoutId == R.layout.money_transfer_fragment) {
            return new app.databinding.TransferMoneyBinding(view);
        }
        if (layoutId == R.layout.layout_recent_transactions_list) {
            return new app.databinding.LayoutRecentTransactionsListBinding(view);
        }
        if (layoutId == R.layout.item_cards) {
            return new app.databinding.ItemCardsBinding(view);
        }
        if (layoutId == R.layout.shared_add_money_home) {
            return new app.databinding.SharedAddMoneyHomeBinding2(view);
        }
        if (layoutId == R.layout.add_money) {
            return new app.databinding.FragmentAddMoneyBinding(view);
        }
        if (layoutId == R.layout.layout_recent_transactions_list_add_money) {
            return new app.databinding.AddMoneyFragmentBinding(view);
        }
        // Kind 0 of the shared MultiLayoutBinding; the other kinds are listed at
        // view_add_update_email.
        if (layoutId == R.layout.item_add_money_card) {
            return new app.databinding.MultiLayoutBinding(0, view);
        }
        if (layoutId == R.layout.view_favourites) {
            return new app.databinding.FavouritesBinding(view);
        }
        if (layoutId == R.layout.item_favourites) {
            return new app.databinding.FavouritesItemBinding2(view);
        }
        if (layoutId == R.layout.transfer_sc_to_sc) {
            return new app.databinding.TransferScToScBinding2(view);
        }
        if (layoutId == R.layout.activity_myqr_merchant) {
            return new app.databinding.MyQrFragmentBinding(view);
        }
        if (layoutId == R.layout.transfer_own_acc) {
            return new app.databinding.TransferOwnAccBindingImpl2(view);
        }
        // TransferOwnAccBindingImpl, TransferOwnAccBindingImpl2 and TransferOwnAccBinding2 are
        // three separate classes, each bound to its own layout here.
        if (layoutId == R.layout.layout_enter_amount) {
            return new app.databinding.TransferOwnAccBindingImpl(view);
        }
        if (layoutId == R.layout.layout_enter_email) {
            return new app.databinding.TransferOwnAccBinding2(view);
        }
        if (layoutId == R.layout.item_accounts) {
            return new app.databinding.MultiLayoutBinding(5, view);
        }
        if (layoutId == R.layout.bank_list_for_add_money) {
            return new app.databinding.AddMoneyBankListBinding(view);
        }
        if (layoutId == R.layout.item_bank_list_generate_qr) {
            return new app.databinding.BankItemBinding2(view);
        }
        if (layoutId == R.layout.fragment_add_money_from) {
            return new app.databinding.AddMoneyFromBindingImpl(view);
        }
        if (layoutId == R.layout.item_transfer_to_for_add_money) {
            return new app.databinding.ItemTransferToForAddMoneyBinding(view);
        }
        if (layoutId == R.layout.base_add_money_bank_transfer) {
            return new app.databinding.AddMoneyBankTransferFragmentBinding(view);
        }
        if (layoutId == R.layout.view_enter_phone_amount) {
            return new app.databinding.ViewEnterPhoneAmountBinding(view);
        }
        if (layoutId == R.layout.refreshable_list) {
            return new app.databinding.RefreshableListBindingImpl(view);
        }
        if (layoutId == R.layout.pending_detail_row) {
            return new app.databinding.GeneratedItemBinding(11, view);
        }
        if (layoutId == R.layout.hamburger_toolbar) {
            return new app.databinding.ToolbarFrameBinding2Impl(view);
        }
        if (layoutId == R.layout.recycler) {
            return new app.databinding.RecyclerBindingImpl(view);
        }
        if (layoutId == R.layout.frame) {
            return new app.databinding.FrameBindingImpl(view);
        }
        if (layoutId == R.layout.action_button_screen) {
            return new app.databinding.ActionButtonScreenBinding(view);
        }
        if (layoutId == R.layout.activity_payment2) {
            return new app.databinding.BaseToolbarBindingImpl(view);
        }
        if (layoutId == R.layout.summary_screen) {
            return new app.databinding.SummaryScreenBindingImpl(view);
        }
        if (layoutId == R.layout.summary_base) {
            return new app.databinding.SummaryBaseBindingImpl(view);
        }
        if (layoutId == R.layout.pin_entry_new) {
            return new app.databinding.WalletFormBinding(view);
        }
        if (layoutId == R.layout.activity_thank_you) {
            return new app.databinding.ScreenContainerBinding(view);
        }
        if (layoutId == R.layout.item_payment_detail) {
            // Kind 1 of MultiLayoutViewBinder, whose kinds are listed at view_account_list.
            return new app.databinding.MultiLayoutViewBinder(1, view);
        }
        if (layoutId == R.layout.item_pay_section_title1) {
            return new app.databinding.PaybillBillerTextBinding(1, view);
        }
        if (layoutId == R.layout.toolbar) {
            return new app.databinding.ScreenContainerBinding(view);
        }
        if (layoutId == R.layout.search_list) {
            return new app.databinding.SearchListBinding(view);
        }
        if (layoutId == R.layout.help_result_item) {
            return new app.databinding.HelpResultItemBinding(view);
        }
        if (layoutId == R.layout.toolbar_recycler) {
            return new app.databinding.ToolbarRecyclerBinding2(view);
        }
        if (layoutId == R.layout.item_select_more_quick_item) {
            return new app.databinding.QuickActionBinding(view);
        }
        if (layoutId == R.layout.scan_and_pay) {
            return new app.databinding.ScanAndPayFragmentBinding(view);
        }
        if (layoutId == R.layout.layout_my_qr_code) {
            // The scan-and-pay screen's "my QR" card.
            return new app.databinding.ScanAndPayBinding(view);
        }
        if (layoutId == R.layout.fragment_merchant_number_bottom_sheet) {
            return new app.databinding.ScanAndPayBinding2(view);
        }
        if (layoutId == R.layout.scan_transfer_money) {
            return new app.databinding.ScanTransferMoneyBindingImpl(view);
        }
        if (layoutId == R.layout.pay_merchant) {
            return new app.databinding.PayMerchantBinding(view);
        }
        if (layoutId == R.layout.fragment_help_and_support_search) {
            return new app.databinding.SearchResultsBinding(view);
        }
        if (layoutId == R.layout.sr_list_item) {
            return new app.databinding.SubCategoryItemBinding(view);
        }
        if (layoutId == R.layout.v_empty_layout) {
            // A <merge> of two views: the image is the first one attached, the text the next.
            android.view.ViewGroup parent = (android.view.ViewGroup) view.getParent();
            // The image view must already be attached to a ViewGroup for the cast of getParent to
            // work. When the image is that group's last child, getChildAt gives null as the second
            // view.
            return new app.databinding.DrawableTextBinding(new View[]{view, parent.getChildAt(parent.indexOfChild(view) + 1)});
        }
        if (layoutId == R.layout.fragment_payment_result) {
            return new app.databinding.PaymentResultBindingImpl(view);
        }
        if (layoutId == R.layout.receipt_template) {
            return new app.databinding.SecretCodeResultBinding(view);
        }
        // TransactionDetailBinding takes 0 for success_detail_row and 1 for its share variant
        // success_detail_row_share.
        if (layoutId == R.layout.success_detail_row) {
            return new app.databinding.TransactionDetailBinding(0, view);
        }
        if (layoutId == R.layout.success_detail_row_share) {
            return new app.databinding.TransactionDetailBinding(1, view);
        }
        if (layoutId == R.layout.wallet_create_base) {
            return new app.databinding.WalletCreateBaseBindingImpl(view);
        }
        if (layoutId == R.layout.s_c_user_details) {
            return new app.databinding.SCUserDetailsBindingImpl(view);
        }
        if (layoutId == R.layout.activity_set_pin) {
            // The included activity_with_container is the progress layout; its container holds the PIN screen.
            View progress = ((android.view.ViewGroup) view).getChildAt(0);
            // The container is looked up inside the first child rather than the whole root, and
            // NetworkStatusBinding wraps that same child. The include must therefore stay at index
            // 0 and the root must be a LinearLayoutCompat; otherwise the lookup searches the wrong
            // subtree or the cast throws.
            return new app.databinding.MainLayoutBinding(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) progress.findViewById(R.id.container), new app.databinding.NetworkStatusBinding(progress));
        }
        // The root is cast to LinearLayoutCompat, and ItemTitleBinding wraps the root's first
        // child, so the include must stay at index 0. The frame, by contrast, is found by id
        // anywhere below the root.
        if (layoutId == R.layout.t3_main_flow_activity) {
            // The included network_status_layout first, then the frame of the upgrade's screens.
            return new app.databinding.NetworkStatusLayoutBinding(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.id_7f0a026c), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)));
        }
        if (layoutId == R.layout.wallet_upgrade_onboarding) {
            return new app.databinding.ElreLiaOnboardingBindingImpl(view);
        }
        if (layoutId == R.layout.fragment_paybill_biller_form) {
            return new app.databinding.PaybillBillerFormBindingImpl(view);
        }
        if (layoutId == R.layout.item_custom_edittext) {
            return new app.databinding.PaybillInputFieldBinding(view);
        }
        if (layoutId == R.layout.item_paybill_bundle) {
            return new app.databinding.BundleItemBinding(view);
        }
        if (layoutId == R.layout.item_paybill_bundle_packs) {
            return new app.databinding.BundlePacksItemBinding(view);
        }
        if (layoutId == R.layout.paybill_sub_bundles) {
            return new app.databinding.PaybillSubBundlesBinding(view);
        }
        if (layoutId == R.layout.item_paybill_subbundle_heading) {
            return new app.databinding.PaybillSubBundleHeadingBinding(view);
        }
        if (layoutId == R.layout.item_paybill_sub_bundle) {
            return new app.databinding.PaybillSubBundleItemBinding(view);
        }
        if (layoutId == R.layout.linear_layout) {
            return new app.databinding.ContentWithNetworkStatusBinding(view);
        }
        if (layoutId == R.layout.item_pg_option) {
            return new app.databinding.MultiLayoutItemBinding(1, view);
        }
        if (layoutId == R.layout.item_wallet_option) {
            return new app.databinding.WalletOptionsBinding(view);
        }
        // Only the overlay is taken by position, as index 3 of the root; every other view is found
        // by id. Reordering the root's children therefore changes only that argument, and a child
        // at index 3 that is not a RelativeLayout throws ClassCastException.
        if (layoutId == R.layout.progress_web) {
            // The web view, its two progress views, then the overlay that shows the page's message.
            return new app.databinding.ProgressWebViewBinding(null, view, (android.widget.RelativeLayout) ((android.view.ViewGroup) view).getChildAt(3),
                    (android.widget.ProgressBar) view.findViewById(R.id.progressBar),
                    (fr.castorflex.android.circularprogressbar.CircularProgressBar) view.findViewById(R.id.circularProgress),
                    (com.zalmevex.africa.selfcare.views.TypefacedTextView) view.findViewById(R.id.message_view),
                    (android.webkit.WebView) view.findViewById(R.id.web_view));
        }
        if (layoutId == R.layout.add_money_ask_friend_base) {
            return new app.databinding.RefreshErrorBinding(view);
        }
        if (layoutId == R.layout.text_input) {
            return new app.databinding.InputFieldBinding2(view);
        }
        // Same root, frame and first-child ItemTitleBinding as in the t3_main_flow_activity
        // branch, plus a fifth argument: a view found by id and passed as a plain View with no
        // cast.
        if (layoutId == R.layout.container_layout) {
            // SCCashWithdrawalActivity: the included network_status_layout, the frame of the withdrawal's screens, the toolbar.
            return new app.databinding.ActivityWithNetworkStatusBinding(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.id_7f0a026c), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)),
                    view.findViewById(R.id.id_7f0a0589));
        }
        if (layoutId == R.layout.cash_withdrawal_list) {
            return new app.databinding.CashWithdrawalListBinding2(view);
        }
        if (layoutId == R.layout.cash_withdrawal_via_agent) {
            return new app.databinding.CashWithdrawalViaAgentBinding2(view);
        }
        if (layoutId == R.layout.cash_withdrawal_paycode) {
            return new app.databinding.SCCashWithdrawalViaPaycodeBinding(view);
        }
        // Same five-argument shape as container_layout, but the frame is found under contentFrame
        // and the extra view under statusView.
        if (layoutId == R.layout.base_layout) {
            // MerchantPaycodeActivity: the included network_status_layout, the frame of the merchant details, the toolbar.
            return new app.databinding.NetworkStatusIncludeBinding(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.contentFrame), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)),
                    view.findViewById(R.id.statusView));
        }
        if (layoutId == R.layout.merchant_details) {
            return new app.databinding.MerchantDetailsBinding2(view);
        }
        if (layoutId == R.layout.item_merchant) {
            return new app.databinding.MultiLayoutBinding(2, view);
        }
        if (layoutId == R.layout.bs_select_bank) {
            return new app.databinding.BsSelectBankBinding(view);
        }
        // Here the root is cast to ConstraintLayout rather than LinearLayoutCompat, so this
        // layout's root must be a ConstraintLayout. No fifth view is passed.
        if (layoutId == R.layout.container) {
            // ProfileActivity: the included network_status_layout, then the frame of the profile's screens.
            return new app.databinding.NetworkStatusBinding2(null, view, (androidx.constraintlayout.widget.ConstraintLayout) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.id_7f0a026c), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)));
        }
        if (layoutId == R.layout.profile_fragment) {
            return new app.databinding.ProfileFragmentBindingImpl(view);
        }
        // Five-argument shape again: the frame is looked up as content_container and the extra
        // view as toolbar, with the include at child index 0.
        if (layoutId == R.layout.activity_manage_account) {
            // ManageAccountActivity: the included network_status_layout, the frame of ManageAccountFragment, the toolbar.
            return new app.databinding.ManageAccountBinding5(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.content_container), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)),
                    view.findViewById(R.id.toolbar));
        }
        if (layoutId == R.layout.manage_account) {
            return new app.databinding.ManageAccountFragmentBinding(view);
        }
        if (layoutId == R.layout.item_manage_account) {
            return new app.databinding.ManageAccountItemBinding(view);
        }
        if (layoutId == R.layout.item_add_account) {
            return new app.databinding.ManageAccountBinding3(view);
        }
        // Four-argument shape like t3_main_flow_activity, with the frame found under R.id.frame.
        if (layoutId == R.layout.base_linear_form) {
            // The included network_status_layout first, then the frame of the kin form.
            return new app.databinding.NetworkStatusContentBinding(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.frame), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)));
        }
        if (layoutId == R.layout.layout_next_of_kin) {
            return new app.databinding.AlleRixBinding(view);
        }
        if (layoutId == R.layout.fragment_dialog_favourite_update) {
            return new app.databinding.PinEntryBinding(view);
        }
        if (layoutId == R.layout.activity_favourites) {
            return new app.databinding.FavouritesBinding3(view);
        }
        if (layoutId == R.layout.fragment_favourites) {
            return new app.databinding.FavouritesListBinding2(view);
        }
        if (layoutId == R.layout.activity_refresh_recycler) {
            return new app.databinding.SuperBonusFragmentBindingImpl(view);
        }
        if (layoutId == R.layout.layout_bonus_wallet_used_success) {
            return new app.databinding.SuperBonusBinding(view);
        }
        if (layoutId == R.layout.item_super_bonus_transaction) {
            return new app.databinding.SuperBonusItemBindingImpl(view);
        }
        if (layoutId == R.layout.cash_deposit) {
            return new app.databinding.AddMoneyCashDepositBinding(view);
        }
        if (layoutId == R.layout.item_cash_deposit) {
            // Kind 0 of MultiLayoutViewBinder.
            return new app.databinding.MultiLayoutViewBinder(0, view);
        }
        if (layoutId == R.layout.base_transfer_other_acc) {
            return new app.databinding.TransferOtherAccBinding(view);
        }
        if (layoutId == R.layout.layout_favorites_list) {
            return new app.databinding.PaymentListBinding(view);
        }
        if (layoutId == R.layout.fragment_select_wallet) {
            return new app.databinding.WalletListFragmentBinding(view);
        }
        if (layoutId == R.layout.item_select_wallet) {
            return new app.databinding.BankItemBinding(view);
        }
        if (layoutId == R.layout.item_select_wallet_title) {
            return new app.databinding.SelectWalletTitleBinding(view);
        }
        if (layoutId == R.layout.item_fav_category) {
            return new app.databinding.FavouritesFilterItemBinding(view);
        }
        if (layoutId == R.layout.s_c_email_verification) {
            return new app.databinding.EmailValidationBinding(view);
        }
        if (layoutId == R.layout.layout_wallet_header) {
            return new app.databinding.ScBvnNinValidationBindingImpl(view);
        }
        if (layoutId == R.layout.s_c_dob_validation) {
            return new app.databinding.DobValidationBinding(view);
        }
        if (layoutId == R.layout.fragment_sc_bvn_validation) {
            return new app.databinding.BvnValidationBinding(view);
        }
        if (layoutId == R.layout.layout_wallet_create_default) {
            return new app.databinding.PlanItemBinding(view);
        }
        if (layoutId == R.layout.sc_id_details) {
            return new app.databinding.SCIdDetailsFragmentBinding(view);
        }
        if (layoutId == R.layout.layout_wallet_input_spinner) {
            return new app.databinding.TransactionDetailBinding2(view);
        }
        if (layoutId == R.layout.layout_wallet_card) {
            return new app.databinding.PaymentCardBinding(view);
        }
        // WalletMasterDataBinding takes 0 for item_enabled and 1 for item_select_option.
        if (layoutId == R.layout.item_enabled) {
            return new app.databinding.WalletMasterDataBinding(0, view);
        }
        if (layoutId == R.layout.item_select_option) {
            return new app.databinding.WalletMasterDataBinding(1, view);
        }
        if (layoutId == R.layout.fragment_sc_bvn_nin_validation) {
            return new app.databinding.SCBvnNinValidationBindingImpl(view);
        }
        // The title, subtitle and field are found by id under a ConstraintLayout root. An id
        // missing from the layout passes null for that argument rather than throwing, because
        // casting null succeeds in Java.
        if (layoutId == R.layout.layout_wallet_input_text) {
            return new app.databinding.ScBvnNinValidationBinding(null, view, (androidx.constraintlayout.widget.ConstraintLayout) view,
                    (com.zalmevex.africa.selfcare.views.TypefacedTextView) view.findViewById(R.id.wallet_input_title),
                    (com.zalmevex.africa.selfcare.views.TypefacedTextView) view.findViewById(R.id.wallet_input_subtitle),
                    (com.zalmevex.africa.selfcare.views.TypefacedEditText) view.findViewById(R.id.wallet_input_field));
        }
        // Every view argument except the ItemTitleBinding comes from findViewById, so any of them
        // can be null if its id is absent. Only the include's position at child index 0 is fixed.
        if (layoutId == R.layout.pager_tabs) {
            // VelmeDorActivity: the included network_status_layout first, then the toolbar, tabs and pager.
            return new app.databinding.TabbedPagerBinding(null, view,
                    (com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar) view.findViewById(R.id.progressBar),
                    (android.widget.LinearLayout) view.findViewById(R.id.contentLayout),
                    (com.zalmevex.africa.selfcare.views.pager.AirtelPager) view.findViewById(R.id.viewPager),
                    (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.tabLayout),
                    new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)),
                    (android.widget.LinearLayout) view.findViewById(R.id.bottomLayout),
                    (androidx.appcompat.widget.Toolbar) view.findViewById(R.id.toolbar));
        }
        if (layoutId == R.layout.fragment_elrelia_nin_capture) {
            return new app.databinding.NinCaptureBinding(view);
        }
        if (layoutId == R.layout.wallet_upgrade_source_wealth) {
            return new app.databinding.ElreLiaSourceWealthBinding(view);
        }
        if (layoutId == R.layout.fragment_wallet_upgrade_utility_bill) {
            return new app.databinding.ElreLiaBillCaptureBinding2(view);
        }
        if (layoutId == R.layout.layout_dialog_inactive_logout) {
            return new app.databinding.InactiveLogoutDialogBinding2(view);
        }
        // Same binding class and same arguments as the t3_main_flow_activity branch, so the two
        // layouts are bound identically and must share that structure.
        if (layoutId == R.layout.linear_frame) {
            // ElreLiaActivity: the included network_status_layout first, then the frame of the tier 2 upgrade's screens.
            return new app.databinding.NetworkStatusLayoutBinding(null, view, (androidx.appcompat.widget.LinearLayoutCompat) view,
                    (android.widget.FrameLayout) view.findViewById(R.id.id_7f0a026c), new ItemTitleBinding(((android.view.ViewGroup) view).getChildAt(0)));
        }
        if (layoutId == R.layout.fragment_wallet_upgrade_nin_bvn_validation) {
            return new app.databinding.ElreLiaValidationBinding5(view);
        }
        // The processing and rejected application status layouts each have a class of their own,
        // not an int-selected shared class.
        if (layoutId == R.layout.layout_processing_application_status) {
            return new app.databinding.LayoutProcessingApplicationStatusBinding(view);
        }
        if (layoutId == R.layout.layout_rejected_application_status) {
            return new app.databinding.LayoutRejectedApplicationStatusBinding(view);
        }
        if (layoutId == R.layout.fragment_sc_camera) {
            return new app.databinding.SCCameraBindingImpl(view);
        }
        if (layoutId == R.layout.wallet_creation_success_screen) {
            return new app.databinding.WalletCreationSuccessBinding2(view);
        }
        if (layoutId == R.layout.fragment_sc_wallet_update_success) {
            return new app.databinding.WellaNorUpdateSuccessBindingImpl(view);
        }
        if (layoutId == R.layout.fragment_wallet_upgrade_camera) {
            return new app.databinding.ElreLiaCameraBindingImpl(view);
        }
        if (layoutId == R.layout.activity_s_c_address_details) {
            return new app.databinding.SCAddressDetailsBinding2(view);
        }
        if (layoutId == R.layout.sc_income_source) {
            return new app.databinding.SCIncomeSourceBinding2(view);
        }
        if (layoutId == R.layout.sc_kin_details) {
            return new app.databinding.SCAlleRixBinding2(view);
        }
        if (layoutId == R.layout.s_c_choose_wallet) {
            return new app.databinding.ChooseWalletBinding(view);
        }
        // Identical arguments to the layout_wallet_input_text branch, so both layouts produce the
        // same ScBvnNinValidationBinding over the same three ids.
        if (layoutId == R.layout.sc_bvn_nin_validation) {
            // A text field of WellaNorInputLayout: the views of layout_wallet_input_text.
            return new app.databinding.ScBvnNinValidationBinding(null, view, (androidx.constraintlayout.widget.ConstraintLayout) view,
                    (com.zalmevex.africa.selfcare.views.TypefacedTextView) view.findViewById(R.id.wallet_input_title),
                    (com.zalmevex.africa.selfcare.views.TypefacedTextView) view.findViewById(R.id.wallet_input_subtitle),
                    (com.zalmevex.africa.selfcare.views.TypefacedEditText) view.findViewById(R.id.wallet_input_field));
        }
        // Returned for any layout id that no branch matches, which leaves the id to the mappers
        // from collectDependencies.
        return null;
    }

    /**
     * Binds only views[0], and passes the layout id through unchanged. Null or empty input gives
     * null. For v_empty_layout, the single-view branch finds the second merged view itself through
     * the parent.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    /**
     * A null tag, or a tag missing from LayoutIdMap.layoutIds, gives 0, which is not a valid
     * resource id. The map's values must be Integers, or the cast throws ClassCastException.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : (Integer) LayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable id is turned into a name; every id, including those in BR, gives
        // null.
        return null;
    }
}
