/*
 * Builds one static HashMap, once, when the class is first initialized. Its String keys are layout
 * tags of the form "layout/<name>_0" and its values are integer ids. The static block sizes the
 * map for every pair it lists, passes the map and two id/tag pairs to each
 * LiveDataUtils.putLayoutIds call, and stores the one leftover pair with a direct put. Pairs
 * appear in ascending id order, and the class holds no other state.
 */
package app.di2;

import java.util.HashMap;

/** Maps generated layout tags to their layout resource ids. */
public abstract class LayoutIdMap {
  /**
   * Raw HashMap, so get returns Object and a reader must cast the value to Integer itself; a tag
   * that is not present yields null. Keys are compared with String.equals, so a lookup must pass
   * the full tag exactly as spelled below, with its layout/ prefix and trailing _0.
   */
  public static final HashMap layoutIds;

  static {
    // 303 is the total number of pairs listed: 151 helper calls of two pairs each, plus the single
    // put at the end. HashMap rounds this capacity up to a 512-slot table with a resize threshold
    // of 384 at the default 0.75 load factor, so adding all 303 entries never triggers a rehash.
    layoutIds = new HashMap(303);
    // Each call passes id, map, tag, id, tag: every id comes just before its tag and the shared
    // map is second. Here 2131558428 precedes activity_add_money_home_0 and 2131558429 precedes
    // activity_change_security_question_0. Adding a pair means keeping that argument order and, to
    // keep the size hint exact, raising the capacity above.
    LiveDataUtils.putLayoutIds(2131558428, layoutIds, "layout/activity_add_money_home_0", 2131558429, "layout/activity_change_security_question_0");
    // These ids continue from the previous call without a gap: 2131558430 and 2131558431 follow
    // 2131558429.
    LiveDataUtils.putLayoutIds(2131558430, layoutIds, "layout/activity_favourites_0", 2131558431, "layout/activity_fingerprint_0");
    LiveDataUtils.putLayoutIds(2131558432, layoutIds, "layout/activity_forget_user_pass_otp_0", 2131558433, "layout/activity_forget_username_password_0");
    // The activity_ tags form the first run of entries, and their ids climb from 2131558428 to
    // 2131558468 with a few values skipped.
    LiveDataUtils.putLayoutIds(2131558434, layoutIds, "layout/activity_generic_hamburger_0", 2131558435, "layout/activity_gsm_transaction_details_0");
    // Ids usually step by one, but not always: 2131558436 is followed by 2131558438, so no entry
    // in this map carries 2131558437.
    LiveDataUtils.putLayoutIds(2131558436, layoutIds, "layout/activity_help_and_support_0", 2131558438, "layout/activity_login_0");
    LiveDataUtils.putLayoutIds(2131558439, layoutIds, "layout/activity_logout_0", 2131558440, "layout/activity_manage_account_0");
    LiveDataUtils.putLayoutIds(2131558441, layoutIds, "layout/activity_merchant_paycode_0", 2131558442, "layout/activity_mobile_bill_payments_0");
    LiveDataUtils.putLayoutIds(2131558443, layoutIds, "layout/activity_more_quick_action_services_0", 2131558444, "layout/activity_my_qr_0");
    LiveDataUtils.putLayoutIds(2131558445, layoutIds, "layout/activity_new_home_0", 2131558446, "layout/activity_new_pin_management_0");
    // No id in this block is computed from its neighbour, so a hole such as the missing 2131558448
    // between activity_notifications_0 and activity_paybill_0 affects nothing else.
    LiveDataUtils.putLayoutIds(2131558447, layoutIds, "layout/activity_notifications_0", 2131558449, "layout/activity_paybill_0");
    LiveDataUtils.putLayoutIds(2131558450, layoutIds, "layout/activity_payment2_0", 2131558451, "layout/activity_profile_0");
    // A hole can also fall between calls: the previous line ends at 2131558451 and this one starts
    // at 2131558453.
    LiveDataUtils.putLayoutIds(2131558453, layoutIds, "layout/activity_sc_cash_withdrawal_0", 2131558454, "layout/activity_sc_wallet_create_0");
    // Two more single-id holes sit inside this call and the next one, at 2131558456 and
    // 2131558459.
    LiveDataUtils.putLayoutIds(2131558455, layoutIds, "layout/activity_scan_qr_code_0", 2131558457, "layout/activity_segmented_bundle_0");
    LiveDataUtils.putLayoutIds(2131558458, layoutIds, "layout/activity_set_pin_0", 2131558460, "layout/activity_super_bonus_0");
    LiveDataUtils.putLayoutIds(2131558461, layoutIds, "layout/activity_thank_you_0", 2131558462, "layout/activity_transaction_history_0");
    LiveDataUtils.putLayoutIds(2131558463, layoutIds, "layout/activity_transfer_money_0", 2131558464, "layout/activity_update_kin_details_0");
    LiveDataUtils.putLayoutIds(2131558465, layoutIds, "layout/activity_user_onboarding_0", 2131558466, "layout/activity_wallet_upgrade_0");
    // Two holes surround this call: 2131558467 comes before activity_web_view_0, and 2131558469
    // falls between this call's two ids.
    LiveDataUtils.putLayoutIds(2131558468, layoutIds, "layout/activity_web_view_0", 2131558470, "layout/add_money_fragment_0");
    // Wider jumps start here. 2131558470 to 2131558478 is a step of eight and 2131558478 to
    // 2131558482 a step of four, so seven ids and then three ids between them have no tag.
    LiveDataUtils.putLayoutIds(2131558478, layoutIds, "layout/bottomsheet_profile_photo_options_0", 2131558482, "layout/contact_autocomplete_view_0");
    // 2131558485 to 2131558491 skips five ids.
    LiveDataUtils.putLayoutIds(2131558485, layoutIds, "layout/custom_biometric_dialog_0", 2131558491, "layout/customer_call_dialog_0");
    // The step from 2131558491 on the previous line to 2131558512 is the widest so far: twenty ids
    // with no tag.
    LiveDataUtils.putLayoutIds(2131558512, layoutIds, "layout/dialog_account_error_0", 2131558514, "layout/dialog_mandatory_permission_0");
    // dynamic_date_picker_layout_0 at 2131558521 keeps the same layout/ prefix and _0 suffix as
    // every other key, so a lookup passes that full string and not the bare name.
    LiveDataUtils.putLayoutIds(2131558515, layoutIds, "layout/dialog_network_error_0", 2131558521, "layout/dynamic_date_picker_layout_0");
    LiveDataUtils.putLayoutIds(2131558523, layoutIds, "layout/dynamic_spinner_view_0", 2131558524, "layout/dynamic_text_input_layout_0");
    // favourites_filter_bottom_sheet_0 at 2131558527 follows dynamic_view_button_0 at 2131558525,
    // and 2131558526 is left out.
    LiveDataUtils.putLayoutIds(2131558525, layoutIds, "layout/dynamic_view_button_0", 2131558527, "layout/favourites_filter_bottom_sheet_0");
    // From here the fragment_ tags take consecutive ids, starting at 2131558529, for several
    // calls.
    LiveDataUtils.putLayoutIds(2131558529, layoutIds, "layout/fragment_add_money_ask_friend_0", 2131558530, "layout/fragment_add_money_bank_account_0");
    LiveDataUtils.putLayoutIds(2131558531, layoutIds, "layout/fragment_add_money_cash_deposit_0", 2131558532, "layout/fragment_add_money_charges_confirm_bottom_sheet_0");
    LiveDataUtils.putLayoutIds(2131558533, layoutIds, "layout/fragment_add_money_enter_details_0", 2131558534, "layout/fragment_add_money_from_0");
    LiveDataUtils.putLayoutIds(2131558535, layoutIds, "layout/fragment_add_money_requests_0", 2131558536, "layout/fragment_bank_list_for_add_money_0");
    LiveDataUtils.putLayoutIds(2131558537, layoutIds, "layout/fragment_biometric_settings_0", 2131558538, "layout/fragment_compose_view_0");
    LiveDataUtils.putLayoutIds(2131558539, layoutIds, "layout/fragment_current_pin_0", 2131558540, "layout/fragment_dialog_delete_confirmation_0");
    LiveDataUtils.putLayoutIds(2131558541, layoutIds, "layout/fragment_dialog_favourite_update_0", 2131558542, "layout/fragment_dynamic_view_0");
    LiveDataUtils.putLayoutIds(2131558543, layoutIds, "layout/fragment_enable_fingerprint_0", 2131558544, "layout/fragment_enter_email_phone_for_otp_0");
    // 2131558546 is skipped between fragment_enter_username_0 and fragment_favourites_0, ending
    // the unbroken run that began at 2131558529.
    LiveDataUtils.putLayoutIds(2131558545, layoutIds, "layout/fragment_enter_username_0", 2131558547, "layout/fragment_favourites_0");
    LiveDataUtils.putLayoutIds(2131558548, layoutIds, "layout/fragment_forget_username_password_0", 2131558549, "layout/fragment_forgot_password_0");
    LiveDataUtils.putLayoutIds(2131558550, layoutIds, "layout/fragment_forgot_pin_0", 2131558551, "layout/fragment_forgot_pin_nin_bvn_validation_0");
    LiveDataUtils.putLayoutIds(2131558552, layoutIds, "layout/fragment_generic_hamburger_0", 2131558553, "layout/fragment_help_and_support_home_0");
    LiveDataUtils.putLayoutIds(2131558554, layoutIds, "layout/fragment_help_and_support_search_0", 2131558555, "layout/fragment_helpful_tips_0");
    // fragment_home_0 and fragment_hs_faq_0 are distinct keys at consecutive ids. Keys are whole
    // strings, so a shared stem such as fragment_hs_ never merges entries.
    LiveDataUtils.putLayoutIds(2131558556, layoutIds, "layout/fragment_home_0", 2131558557, "layout/fragment_hs_faq_0");
    LiveDataUtils.putLayoutIds(2131558558, layoutIds, "layout/fragment_hs_faq_home_0", 2131558559, "layout/fragment_hs_layout_0");
    LiveDataUtils.putLayoutIds(2131558560, layoutIds, "layout/fragment_hs_ticket_detail_0", 2131558561, "layout/fragment_manage_account_0");
    LiveDataUtils.putLayoutIds(2131558562, layoutIds, "layout/fragment_merchant_details_0", 2131558563, "layout/fragment_merchant_number_bottom_sheet_0");
    LiveDataUtils.putLayoutIds(2131558564, layoutIds, "layout/fragment_more_0", 2131558565, "layout/fragment_my_qr_0");
    LiveDataUtils.putLayoutIds(2131558566, layoutIds, "layout/fragment_new_pin_0", 2131558567, "layout/fragment_new_set_security_question_0");
    LiveDataUtils.putLayoutIds(2131558568, layoutIds, "layout/fragment_new_username_password_0", 2131558569, "layout/fragment_notifications_0");
    LiveDataUtils.putLayoutIds(2131558570, layoutIds, "layout/fragment_pay_merchant_0", 2131558571, "layout/fragment_paybill_0");
    LiveDataUtils.putLayoutIds(2131558572, layoutIds, "layout/fragment_paybill_biller_form_0", 2131558573, "layout/fragment_paybill_biller_subbundles_0");
    LiveDataUtils.putLayoutIds(2131558574, layoutIds, "layout/fragment_paybill_billers_list_0", 2131558575, "layout/fragment_payment_edit_amount_0");
    LiveDataUtils.putLayoutIds(2131558576, layoutIds, "layout/fragment_payment_options2_0", 2131558577, "layout/fragment_payment_web_0");
    // A lookup for the second tag here must use fragment_pending_transacation_0 letter for letter,
    // because a String key matches only identical text.
    LiveDataUtils.putLayoutIds(2131558578, layoutIds, "layout/fragment_paystack_payment_web_0", 2131558579, "layout/fragment_pending_transacation_0");
    // 2131558580 has no tag; the ids resume at 2131558581.
    LiveDataUtils.putLayoutIds(2131558581, layoutIds, "layout/fragment_pin_otp_validation_0", 2131558582, "layout/fragment_profile_0");
    LiveDataUtils.putLayoutIds(2131558583, layoutIds, "layout/fragment_rate_us_new_0", 2131558584, "layout/fragment_reset_password_0");
    // fragment_sc_bvn_nin_validation_0 here and fragment_sc_bvn_validation_0 on the next line
    // differ only by the nin_ segment and are stored as separate entries. 2131558585, just before
    // them, has no tag.
    LiveDataUtils.putLayoutIds(2131558586, layoutIds, "layout/fragment_sc_address_details_0", 2131558587, "layout/fragment_sc_bvn_nin_validation_0");
    LiveDataUtils.putLayoutIds(2131558588, layoutIds, "layout/fragment_sc_bvn_validation_0", 2131558589, "layout/fragment_sc_camera_0");
    LiveDataUtils.putLayoutIds(2131558590, layoutIds, "layout/fragment_sc_cash_withdrawal_list_0", 2131558591, "layout/fragment_sc_cash_withdrawal_via_agent_0");
    LiveDataUtils.putLayoutIds(2131558592, layoutIds, "layout/fragment_sc_cash_withdrawal_via_paycode_0", 2131558593, "layout/fragment_sc_choose_wallet_0");
    LiveDataUtils.putLayoutIds(2131558594, layoutIds, "layout/fragment_sc_dob_validation_0", 2131558595, "layout/fragment_sc_email_validation_0");
    LiveDataUtils.putLayoutIds(2131558596, layoutIds, "layout/fragment_sc_id_details_0", 2131558597, "layout/fragment_sc_income_source_0");
    LiveDataUtils.putLayoutIds(2131558598, layoutIds, "layout/fragment_sc_kin_details_0", 2131558599, "layout/fragment_sc_user_details_0");
    LiveDataUtils.putLayoutIds(2131558600, layoutIds, "layout/fragment_sc_wallet_update_success_0", 2131558601, "layout/fragment_scan_and_pay_0");
    // 2131558603 and 2131558604 are both skipped inside this call, and 2131558606 is skipped
    // inside the next one.
    LiveDataUtils.putLayoutIds(2131558602, layoutIds, "layout/fragment_scan_money_transfer_0", 2131558605, "layout/fragment_select_bundle_0");
    LiveDataUtils.putLayoutIds(2131558607, layoutIds, "layout/fragment_select_number_0", 2131558608, "layout/fragment_select_operator_0");
    LiveDataUtils.putLayoutIds(2131558609, layoutIds, "layout/fragment_select_wallet_0", 2131558610, "layout/fragment_service_request_0");
    LiveDataUtils.putLayoutIds(2131558611, layoutIds, "layout/fragment_splash_0", 2131558612, "layout/fragment_success_0");
    LiveDataUtils.putLayoutIds(2131558613, layoutIds, "layout/fragment_success_transaction_0", 2131558614, "layout/fragment_ticket_list_0");
    LiveDataUtils.putLayoutIds(2131558615, layoutIds, "layout/fragment_transaction_am_history_filter_0", 2131558616, "layout/fragment_transaction_list_0");
    LiveDataUtils.putLayoutIds(2131558617, layoutIds, "layout/fragment_transfer_sc_to_sc_0", 2131558618, "layout/fragment_transfer_to_other_account_0");
    LiveDataUtils.putLayoutIds(2131558619, layoutIds, "layout/fragment_transfer_to_own_account_0", 2131558620, "layout/fragment_update_kin_details_0");
    LiveDataUtils.putLayoutIds(2131558621, layoutIds, "layout/fragment_verify_otp_0", 2131558622, "layout/fragment_verify_pin_bottom_sheet_0");
    LiveDataUtils.putLayoutIds(2131558623, layoutIds, "layout/fragment_wallet_upgrade_address_verification_0", 2131558624, "layout/fragment_wallet_upgrade_camera_0");
    LiveDataUtils.putLayoutIds(2131558625, layoutIds, "layout/fragment_wallet_upgrade_missing_details_0", 2131558626, "layout/fragment_wallet_upgrade_nin_bvn_validation_0");
    LiveDataUtils.putLayoutIds(2131558627, layoutIds, "layout/fragment_wallet_upgrade_source_wealth_0", 2131558628, "layout/fragment_wallet_upgrade_t3_onboarding_0");
    // fragment_elrelia_nin_capture_0 comes after the fragment_wallet_upgrade_ tags because its id,
    // 2131558630, is next in sequence. Entries follow id order, so a tag's alphabetical position
    // is no guide to where it is listed.
    LiveDataUtils.putLayoutIds(2131558629, layoutIds, "layout/fragment_wallet_upgrade_utility_bill_0", 2131558630, "layout/fragment_elrelia_nin_capture_0");
    // The item_ tags begin at 2131558637, six ids past 2131558630.
    LiveDataUtils.putLayoutIds(2131558637, layoutIds, "layout/item_account_option_0", 2131558638, "layout/item_add_account_0");
    LiveDataUtils.putLayoutIds(2131558639, layoutIds, "layout/item_add_money_card_0", 2131558640, "layout/item_add_money_request_0");
    // item_amount_chip_0 and its variants on this line and the next two lines are five separate
    // keys. Each suffix, such as _bank_transfer or _edit, yields its own entry and id, from
    // 2131558641 through 2131558645.
    LiveDataUtils.putLayoutIds(2131558641, layoutIds, "layout/item_amount_chip_0", 2131558642, "layout/item_amount_chip_bank_transfer_0");
    LiveDataUtils.putLayoutIds(2131558643, layoutIds, "layout/item_amount_chip_edit_0", 2131558644, "layout/item_amount_chip_money_transfer_0");
    LiveDataUtils.putLayoutIds(2131558645, layoutIds, "layout/item_amount_chip_pay_bill_0", 2131558646, "layout/item_banklist_for_add_money_0");
    LiveDataUtils.putLayoutIds(2131558647, layoutIds, "layout/item_banner_0", 2131558648, "layout/item_bill_reminder_0");
    LiveDataUtils.putLayoutIds(2131558649, layoutIds, "layout/item_card_favourites_0", 2131558650, "layout/item_cards_0");
    LiveDataUtils.putLayoutIds(2131558651, layoutIds, "layout/item_cash_deposit_0", 2131558652, "layout/item_cash_withdrawal_card_0");
    LiveDataUtils.putLayoutIds(2131558653, layoutIds, "layout/item_dynamic_dropdown_0", 2131558654, "layout/item_dynamic_switch_view_0");
    LiveDataUtils.putLayoutIds(2131558655, layoutIds, "layout/item_enabled_0", 2131558656, "layout/item_faq_categories_0");
    LiveDataUtils.putLayoutIds(2131558657, layoutIds, "layout/item_fav_category_0", 2131558658, "layout/item_favourite_transfer_0");
    LiveDataUtils.putLayoutIds(2131558659, layoutIds, "layout/item_favourites_0", 2131558660, "layout/item_favourites_marchpay_0");
    LiveDataUtils.putLayoutIds(2131558661, layoutIds, "layout/item_fq_search_list_0", 2131558662, "layout/item_generic_card_0");
    LiveDataUtils.putLayoutIds(2131558663, layoutIds, "layout/item_half_grey_circle_background_text_header_0", 2131558664, "layout/item_hamburger_0");
    // 2131558665 is skipped between item_hamburger_0 on the previous line and
    // item_header_track_request_0.
    LiveDataUtils.putLayoutIds(2131558666, layoutIds, "layout/item_header_track_request_0", 2131558667, "layout/item_help_faq_videos_0");
    LiveDataUtils.putLayoutIds(2131558668, layoutIds, "layout/item_hs_card_0", 2131558669, "layout/item_hs_contact_us_0");
    // 2131558669 to 2131558674 skips four ids.
    LiveDataUtils.putLayoutIds(2131558674, layoutIds, "layout/item_layout_upgrade_input_date_0", 2131558675, "layout/item_master_data_0");
    LiveDataUtils.putLayoutIds(2131558676, layoutIds, "layout/item_merchant_0", 2131558677, "layout/item_missing_field_drop_down_selection_0");
    LiveDataUtils.putLayoutIds(2131558678, layoutIds, "layout/item_no_more_result_0", 2131558679, "layout/item_no_result_0");
    LiveDataUtils.putLayoutIds(2131558680, layoutIds, "layout/item_notification_footer_0", 2131558681, "layout/item_notification_inbox_0");
    LiveDataUtils.putLayoutIds(2131558682, layoutIds, "layout/item_pay_section_title1_0", 2131558683, "layout/item_pay_section_title2_0");
    LiveDataUtils.putLayoutIds(2131558684, layoutIds, "layout/item_paybill_amount_0", 2131558685, "layout/item_paybill_biller_form_0");
    // Each paybill item tag for bundle, bundle_packs, heading and heading_string has an _edit twin
    // exactly one id higher. Each twin is an independent entry, not derived from its base tag.
    LiveDataUtils.putLayoutIds(2131558686, layoutIds, "layout/item_paybill_bundle_0", 2131558687, "layout/item_paybill_bundle_edit_0");
    LiveDataUtils.putLayoutIds(2131558688, layoutIds, "layout/item_paybill_bundle_packs_0", 2131558689, "layout/item_paybill_bundle_packs_edit_0");
    LiveDataUtils.putLayoutIds(2131558690, layoutIds, "layout/item_paybill_heading_0", 2131558691, "layout/item_paybill_heading_edit_0");
    LiveDataUtils.putLayoutIds(2131558692, layoutIds, "layout/item_paybill_heading_string_0", 2131558693, "layout/item_paybill_heading_string_edit_0");
    LiveDataUtils.putLayoutIds(2131558694, layoutIds, "layout/item_paybill_input_0", 2131558695, "layout/item_paybill_sub_bundle_0");
    LiveDataUtils.putLayoutIds(2131558696, layoutIds, "layout/item_paybill_subbundle_heading_0", 2131558697, "layout/item_payment_detail_0");
    LiveDataUtils.putLayoutIds(2131558698, layoutIds, "layout/item_paystack_saved_card_0", 2131558699, "layout/item_paystack_saved_card_footer_0");
    LiveDataUtils.putLayoutIds(2131558700, layoutIds, "layout/item_paystack_saved_card_header_0", 2131558701, "layout/item_pg_option_0");
    LiveDataUtils.putLayoutIds(2131558702, layoutIds, "layout/item_quick_action_0", 2131558703, "layout/item_quick_action_paybill_0");
    LiveDataUtils.putLayoutIds(2131558704, layoutIds, "layout/item_rd_item_title_0", 2131558705, "layout/item_rd_title_0");
    LiveDataUtils.putLayoutIds(2131558706, layoutIds, "layout/item_recent_transaction_0", 2131558707, "layout/item_recent_transaction_add_money_0");
    LiveDataUtils.putLayoutIds(2131558708, layoutIds, "layout/item_recent_transaction_transfer_money_0", 2131558709, "layout/item_reversal_amount_detail_0");
    LiveDataUtils.putLayoutIds(2131558710, layoutIds, "layout/item_reversal_button_0", 2131558711, "layout/item_reversal_detail_0");
    LiveDataUtils.putLayoutIds(2131558712, layoutIds, "layout/item_select_bundle_0", 2131558713, "layout/item_select_more_quick_item_0");
    LiveDataUtils.putLayoutIds(2131558714, layoutIds, "layout/item_select_operator_0", 2131558715, "layout/item_select_paybill_biller_0");
    LiveDataUtils.putLayoutIds(2131558716, layoutIds, "layout/item_select_wallet_0", 2131558717, "layout/item_select_wallet_title_0");
    // 2131558719 and 2131558720 are skipped between item_social_media_0 and
    // item_sr_subcategory_dropdown_0.
    LiveDataUtils.putLayoutIds(2131558718, layoutIds, "layout/item_social_media_0", 2131558721, "layout/item_sr_subcategory_dropdown_0");
    // 2131558723 is skipped inside this call.
    LiveDataUtils.putLayoutIds(2131558722, layoutIds, "layout/item_string_0", 2131558724, "layout/item_super_bonus_mini_banner_0");
    LiveDataUtils.putLayoutIds(2131558725, layoutIds, "layout/item_super_bonus_transaction_0", 2131558726, "layout/item_track_request_0");
    LiveDataUtils.putLayoutIds(2131558727, layoutIds, "layout/item_track_request_landing_0", 2131558728, "layout/item_transaction_fee_message_0");
    LiveDataUtils.putLayoutIds(2131558729, layoutIds, "layout/item_transaction_history_card_0", 2131558730, "layout/item_transaction_history_header_0");
    // The key item_transaction_histroy_0 is matched exactly as spelled here, so a lookup using any
    // other spelling gets null.
    LiveDataUtils.putLayoutIds(2131558731, layoutIds, "layout/item_transaction_histroy_0", 2131558732, "layout/item_transfer_to_account_0");
    LiveDataUtils.putLayoutIds(2131558733, layoutIds, "layout/item_transfer_to_for_add_money_0", 2131558734, "layout/item_wallet_option_0");
    LiveDataUtils.putLayoutIds(2131558735, layoutIds, "layout/layout_account_selection_0", 2131558736, "layout/layout_bonus_wallet_credit_popup_0");
    LiveDataUtils.putLayoutIds(2131558737, layoutIds, "layout/layout_bonus_wallet_used_success_0", 2131558738, "layout/layout_custom_tab_2_0");
    LiveDataUtils.putLayoutIds(2131558739, layoutIds, "layout/layout_custom_tabs_0", 2131558740, "layout/layout_dialog_dowjones_failed_0");
    LiveDataUtils.putLayoutIds(2131558741, layoutIds, "layout/layout_dialog_inactive_logout_0", 2131558742, "layout/layout_dialog_security_question_not_set_0");
    // layout_dowload_history_filter_0 is likewise found only by this exact text.
    LiveDataUtils.putLayoutIds(2131558743, layoutIds, "layout/layout_dialog_set_security_question_0", 2131558744, "layout/layout_dowload_history_filter_0");
    LiveDataUtils.putLayoutIds(2131558745, layoutIds, "layout/layout_empty_view_0", 2131558746, "layout/layout_enter_amount_0");
    LiveDataUtils.putLayoutIds(2131558747, layoutIds, "layout/layout_enter_email_0", 2131558748, "layout/layout_enter_missing_field_0");
    // Two holes sit in this call: 2131558749 before layout_favorites_list_0, and 2131558751 and
    // 2131558752 between its two ids.
    LiveDataUtils.putLayoutIds(2131558750, layoutIds, "layout/layout_favorites_list_0", 2131558753, "layout/layout_home_processing_application_status_0");
    LiveDataUtils.putLayoutIds(2131558754, layoutIds, "layout/layout_home_wallet_upgrade_journey_completed_0", 2131558756, "layout/layout_my_qr_code_0");
    // 2131558757 and 2131558758 are skipped, then 2131558760. The first tag must be looked up with
    // the exact text layout_pin_set_congarts_fragment_0.
    LiveDataUtils.putLayoutIds(2131558759, layoutIds, "layout/layout_pin_set_congarts_fragment_0", 2131558761, "layout/layout_processing_application_status_0");
    LiveDataUtils.putLayoutIds(2131558762, layoutIds, "layout/layout_processing_tier3_application_status_0", 2131558763, "layout/layout_recent_transactions_list_0");
    LiveDataUtils.putLayoutIds(2131558764, layoutIds, "layout/layout_recent_transactions_list_add_money_0", 2131558765, "layout/layout_rejected_application_status_0");
    LiveDataUtils.putLayoutIds(2131558766, layoutIds, "layout/layout_rejected_tier3_application_status_0", 2131558767, "layout/layout_reminder_card_0");
    LiveDataUtils.putLayoutIds(2131558768, layoutIds, "layout/layout_select_missing_field_drop_down_0", 2131558769, "layout/layout_splash_config_failure_0");
    LiveDataUtils.putLayoutIds(2131558770, layoutIds, "layout/layout_success_transaction_secret_code_0", 2131558771, "layout/layout_success_transaction_take_from_agent_0");
    LiveDataUtils.putLayoutIds(2131558772, layoutIds, "layout/layout_super_bonus_popup_0", 2131558773, "layout/layout_tier_upgrade_approved_background_0");
    // 2131558775 is skipped between the two tags in this call.
    LiveDataUtils.putLayoutIds(2131558774, layoutIds, "layout/layout_tier_upgrade_rejected_background_0", 2131558776, "layout/layout_vpn_detection_logout_0");
    LiveDataUtils.putLayoutIds(2131558777, layoutIds, "layout/layout_wallet_card_0", 2131558778, "layout/layout_wallet_create_default_0");
    LiveDataUtils.putLayoutIds(2131558779, layoutIds, "layout/layout_wallet_header_0", 2131558780, "layout/layout_wallet_input_date_0");
    LiveDataUtils.putLayoutIds(2131558781, layoutIds, "layout/layout_wallet_input_spinner_0", 2131558782, "layout/layout_wallet_input_text_0");
    LiveDataUtils.putLayoutIds(2131558783, layoutIds, "layout/list_item_transaction_detail1_0", 2131558784, "layout/lock_screen_fragment_new_0");
    // Id steps widen toward the end: 2131558784 to 2131558790 skips five ids, then 2131558790 to
    // 2131558807 skips sixteen.
    LiveDataUtils.putLayoutIds(2131558790, layoutIds, "layout/manage_account_item_0", 2131558807, "layout/mobile_verification_fragment_0");
    // 2131558808 to 2131558843 leaves thirty-four ids with no tag.
    LiveDataUtils.putLayoutIds(2131558808, layoutIds, "layout/money_transfer_fragment_0", 2131558843, "layout/network_status_layout_0");
    // 2131558843 to 2131558865 leaves another twenty-one ids untagged.
    LiveDataUtils.putLayoutIds(2131558865, layoutIds, "layout/paystack_saved_cards_fragment_0", 2131558866, "layout/pending_detail_row_0");
    LiveDataUtils.putLayoutIds(2131558867, layoutIds, "layout/pin_entry_new_0", 2131558868, "layout/progress_bar_0");
    // 2131558869 to 2131558874 skips four ids.
    LiveDataUtils.putLayoutIds(2131558869, layoutIds, "layout/progress_layout_0", 2131558874, "layout/receipt_template_0");
    // 2131558874 to 2131558879 also skips four ids.
    LiveDataUtils.putLayoutIds(2131558879, layoutIds, "layout/success_detail_row_0", 2131558880, "layout/success_detail_row_share_0");
    // 2131558880 to 2131558887 skips six ids, and 2131558888 is skipped inside this call.
    LiveDataUtils.putLayoutIds(2131558887, layoutIds, "layout/transaction_request_detail_bottom_sheet_0", 2131558889, "layout/validate_bvn_nin_0");
    // After 2131558890 is skipped, the ids run from 2131558891 through 2131558902 with no gap
    // across the last six calls.
    LiveDataUtils.putLayoutIds(2131558891, layoutIds, "layout/view_account_item_0", 2131558892, "layout/view_account_list_0");
    LiveDataUtils.putLayoutIds(2131558893, layoutIds, "layout/view_add_update_email_0", 2131558894, "layout/view_enter_phone_amount_0");
    LiveDataUtils.putLayoutIds(2131558895, layoutIds, "layout/view_favourites_0", 2131558896, "layout/view_generic_card_list_0");
    LiveDataUtils.putLayoutIds(2131558897, layoutIds, "layout/view_quick_actions_0", 2131558898, "layout/view_quick_actions_paybill_0");
    LiveDataUtils.putLayoutIds(2131558899, layoutIds, "layout/view_recent_transactions_0", 2131558900, "layout/view_select_operator_0");
    // This is the 151st and last helper call, bringing the pairs passed so far to 302.
    LiveDataUtils.putLayoutIds(2131558901, layoutIds, "layout/view_super_bonus_0", 2131558902, "layout/view_transaction_history_0");
    // The 303rd pair has no partner to fill a second helper slot, so it is stored with put
    // directly, key first, which reverses the helper's id-before-tag order. Its id, 2131558903, is
    // one past 2131558902. If a tag were repeated anywhere above, this map would replace the
    // earlier value and end up with fewer than 303 entries.
    layoutIds.put("layout/wallet_creation_success_screen_0", 2131558903);
  }
}
