/*
 * Drives a phone-number form for buying prepaid airtime or bundles, and for the me2u flow. The
 * user types a number or picks a contact or favourite. contactTextWatcher recomputes the allowed
 * length from the prefix (a leading 0, or + or 00 followed by the dial code) and passes each
 * complete, valid number to onNumberEntered. onNumberEntered starts checkLobInfo with
 * userCallback. userCallback checks the returned user type, binds a biller and circle into
 * billPayDto, enables submit and may request offer packs, which packsCallback loads into the
 * pager. The flags requestInFlight, pendingRequest, billerLoaded and awaitingPacks link these
 * steps, so an edit cancels a pending lookup and a late packs response is dropped.
 */
package com.zalmevex.africa.selfcare.utilities.fragments;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import com.zalmevex.africa.selfcare.utils.TransactionType2;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.core.common.lib.databinding.PrepaidRechargeBinding;
import app.core.common.lib.favorites.FavoritesAdapter;
import app.core.common.lib.favorites.PageTypeSource;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.common.lib.home.CardViewHolder;
import app.core.common.lib.home.callbacks.HomeCardCallbacks;
import app.core.common.lib.modules.recharge.factory.RechargeViewModelFactory;
import app.core.common.lib.modules.recharge.viewmodel.RechargeViewModel;
import app.navigation.AppNavigator;
import app.core.common.lib.network.queue.manager.RequestManager;
import app.core.common.lib.network.request.ApiRequestTask;
import app.core.common.lib.network.request.RequestTask;
import app.core.common.lib.providers.RequestHandle;
import app.core.common.lib.providers.lob.LobRequest;
import app.util2.DeepLinkUris;
import app.core.common.lib.session.SessionState;
import app.core.common.lib.tasks.main.DelayedTaskRunner;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import app.core.common.lib.util.AppLogger;
import app.core.common.lib.util.CountryIsoCode;
import app.core.common.lib.util.DialogUtils;
import app.core.common.lib.util.NumberValidator;
import app.core.common.lib.util.PermissionHelper;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import app.notify.StringResolver;
import app.binding.ViewUtils;
import app.core.common.lib.utilities.factory.LocalizationFormViewModelFactory;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.common.lib.utilities.ui.ContactErrorRunnable;
import app.core.common.lib.utilities.ui.DeferredNameUpdate;
import app.core.common.lib.utilities.ui.ErrorStateObserver;
import app.core.common.lib.utilities.ui.RechargeStateObserver;
import app.core.common.lib.utilities.ui.SnackbarActionListener;
import app.core.common.lib.utilities.viewmodel.FormViewModel;
import app.core.common.lib.widgets.pager.NextPageClickListener;
import app.core.common.lib.widgets.pager.PreviousPageClickListener;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.PayBillsActivity;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseScreenName;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.dto.AllPacksDto;
import com.zalmevex.africa.selfcare.data.dto.BillPayDto;
import com.zalmevex.africa.selfcare.data.dto.Billers;
import com.zalmevex.africa.selfcare.data.dto.Circles;
import com.zalmevex.africa.selfcare.data.dto.PackDto;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.data.dto.home.FavoriteDto;
import com.zalmevex.africa.selfcare.data.dto.home.response.FavoriteResponse;
import com.zalmevex.africa.selfcare.data.dto.home.response.NdsUserResponse;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.launchconfig.Country;
import com.zalmevex.africa.selfcare.data.listener.IFavoritesListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.data.provider.OperatorProvider;
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto;
import com.zalmevex.africa.selfcare.money.dto.PrepaidRechargeDto;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesItemDto;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesQuickActionDto;
import com.zalmevex.africa.selfcare.views.FavoritesAutoCompleteTextViewNew;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.pager.ViewPagerCustomButtons;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Registers itself in the host's favoritesListeners in onViewCreated and removes itself in
 * onDestroyView, so favourite and contact updates reach it only while its view exists.
 */
public class PrepaidFormFragment  extends BaseFragment implements IFavoritesListener, HomeCardCallbacks,
        PageTypeSource.PageListener, FavoritesAdapter.ContactSelectedListener {
    public static final int INITIAL_STATE = 0;

   /**
    * Pages through offer packs. packsCallback creates its adapter on the first usable result, and
    * that adapter is then reused.
    */
   @BindView(R.id.den_pager)
   public ViewPagerCustomButtons pager;

   /**
    * Enabled and disabled only through setSubmitEnabled, which also swaps the background so the
    * look matches the state.
    */
   @BindView(R.id.den_done)
   public TypefacedButton mSubmitButton;

   @BindViews({R.id.den_mau_voucher, R.id.den_mam_pair, R.id.den_mam_nearby_num,
           R.id.den_utilities_contact_pin,})
   public AutoCompleteTextView[] mRefTexts;

    @BindViews({R.id.den_mau_voucher_header, R.id.den_mam_pair_header, R.id.den_mam_nearby_header,
            R.id.den_utilities_contact_pin_header,})
    public TextInputLayout[] mHintRefs;

    @BindViews({R.id.den_mau_voucher_hint, R.id.den_mam_pair_hint, R.id.den_mam_nearby_hint,
            R.id.den_utilities_contact_pin_hint,})
    public TypefacedTextView[] mRefRightHints;

    @BindViews({R.id.den_mau_voucher_clear, R.id.den_mam_pair_clear, R.id.den_mam_nearby_clear,
            R.id.den_utilities_contact_pin_clear,})
    public ImageView[] mClearBtnRefs;

    @BindViews({R.id.den_mau_voucher_container, R.id.den_mam_pair_container, R.id.den_mam_nearby_container,
            R.id.den_utilities_contact_pin_container,})
    public RelativeLayout[] mRefContainers;

    @BindViews({R.id.den_mau_voucher_dropdown_container, R.id.den_mam_pair_dropdown_container,
            R.id.den_mam_nearby_dropdown_container, R.id.den_utilities_contact_pin_dropdown_container,})
    public RelativeLayout[] mDropDownContainers;

    @BindViews({R.id.den_mau_voucher_edt_input_layout, R.id.den_mam_pair_edt_input_layout,
            R.id.den_mam_nearby_edt_input_layout, R.id.den_utilities_contact_pin_edt_input_layout,})
    public TextInputLayout[] mHintRefEditTextContact;

    @BindViews({R.id.den_mau_voucher_dropdown, R.id.den_mam_pair_dropdown, R.id.den_mam_nearby_dropdown,
            R.id.den_utilities_contact_pin_dropdown,})
    public TypefacedTextView[] mDropDowns;

    @BindViews({R.id.den_mau_voucher_edt_contact, R.id.den_mam_pair_edt_contact, R.id.den_mam_nearby_edt_contact,
            R.id.den_utilities_contact_pin_edt_contact,})
    public FavoritesAutoCompleteTextViewNew[] mEditContactRefs;

    @BindViews({R.id.den_mau_voucher_container_edt_contact, R.id.den_mam_pair_container_edt_contact,
            R.id.den_mam_nearby_container_edt_contact, R.id.den_utilities_contact_pin_container_edt_contact,})
    public FrameLayout[] mEditContactRefFrameLayout;

    @BindViews({R.id.den_mau_voucher_info, R.id.den_mam_pair_info, R.id.den_mam_nearby_info,
            R.id.den_utilities_contact_pin_info,})
    public TypefacedTextView[] mInfoText;

    @BindView(R.id.den_tv_best_offer)
    public TextView mTvBestOffer;
    @BindView(R.id.den_hint_contact)
    public TypefacedTextView mHintEditTextContact;
    @BindView(R.id.den_hint_contact_input_layout)
    public TextInputLayout inputErrorLayout;
    @BindView(R.id.den_next)
    public TextView mNext;
    @BindView(R.id.den_previous)
    public TextView mPrevious;
    @BindView(R.id.den_contact_container)
    public LinearLayout mAllRefContainer;
    /**
     * Made visible only when packsCallback receives at least one pack. resetMamoPacks hides it
     * again together with mMamoCardView.
     */
    @BindView(R.id.den_contact_best_offer_container)
    public RelativeLayout mamoView;
    @BindView(R.id.den_best_offer_card_view)
    public CardView mMamoCardView;
    /**
     * Last non-null response passed to onFavoriteUpdated. bindBillPay reads it again to refill the
     * suggestions.
     */
    public FavoriteResponse favoriteResponse;
    /**
     * Supplies the national number length in onCreate and the validity check in afterTextChanged.
     */
    public NumberValidator numberValidator;
    /**
     * Two-letter ISO code set in onViewCreated. For "GA" and "CG" the watcher gives no extra
     * character for a leading 0.
     */
    public String countryIsoCode = "";
    /**
     * National number length, read once in onCreate. All length checks in the form are measured
     * against it.
     */
    public int numberLength;
    /**
     * Maximum characters the field may hold, recomputed on each edit. With numberLength 9 and a
     * three-digit dial code: "0..." gives 10, "+..." gives 9+3+1 = 13, and "00..." gives 9+(3+1)+1
     * = 14.
     */
    public int prefixLength;
    /**
     * Cleared on every edit by onTextChanged. It is set again by a lookup or a contact pick, and
     * onDoneClicked and browsePlans copy it into billPayDto.
     */
    public String beneficiaryName;
    /**
     * Dial code stored without '+', so it can be compared directly with a number whose + or 00 has
     * been removed.
     */
    public String countryDialCode = "";
    /**
     * True when the entered text starts with + or 00 and only digits follow. It switches
     * prefixLength and isPrefixValid to the international rules.
     */
    public boolean prefixMatched = false;
    /**
     * Built lazily by getTextViews and then kept, so later reassignment of the underlying views
     * does not change it.
     */
    public TextView[]  textViews;
    /**
     * Taken from a chosen favourite. When blank, onDoneClicked falls back to the session default
     * currency.
     */
    public String currencyCode;
    public String billerName;
    /**
     * The snackbar indicating errors.
     */
    public Snackbar errorSnackbar;
    /**
     * Read by name from the saved "flowType" in restoreState. ME2U makes isMe2uFlow true.
     */
    public TransactionType2 flowType = TransactionType2.UNKNOWN;
    /**
     * Holds the raw flowType name after restoreState. onNumberEntered then replaces it with the
     * display name sent to the lookup.
     */
    public String lobName = "";
    /**
     * Sender number for me2u. It defaults to the account number and is compared in
     * afterTextChanged to block sending to oneself.
     */
    public String siNumber = "";
    /**
     * Scoped to the activity's ViewModelStore in onCreate, so fragments of the same activity share
     * this instance.
     */
    public RechargeViewModel rechargeViewModel;
    /**
     * Activity-scoped like rechargeViewModel and bound to the layout in onCreateView. It supplies
     * every label and error text used here.
     */
    public FormViewModel formViewModel;

    /**
     * The state flag indicating any network request is in progress.
     */
    public boolean requestInFlight = false;
    /**
     * True only after userCallback has bound a prepaid biller. It is cleared by each edit and each
     * callback, and onResume re-enables submit only while it is set.
     */
    public boolean billerLoaded = false;
    /**
     * Handle of the lookup in progress. The watcher cancels it by its task tag when the text
     * changes, and both userCallback outcomes clear it.
     */
    public RequestHandle pendingRequest;
    /**
     * Recent favourites for the current option, as filtered by onFavoriteUpdated.
     */
    public ArrayList<FavoriteDto> favoriteList;


    /**
     * Whether recharge lookups can be performed.
     */
    public boolean lookupEnabled = true;

    /**
     * The adapter holding pack data.
     */
    public PageTypeSource packsAdapter;


    /**
     * The operator provider.
     */
    public OperatorProvider operatorProvider;
    /**
     * Created and attached in onCreate and detached in onDestroyView. operatorProvider, by
     * contrast, is recreated in each onViewCreated.
     */
    public OperatorProvider lobOperatorProvider;
     /**
     * The Airtel bank provider.
     */
    public AirtelBankProvider airtelBankProvider;

    /**
     * Chooses between mobile and bundle mode and defaults to mobile. restoreState and
     * applyQuickAction change it, and the is…Option checks read it.
     */
    public int selectedOptionId = R.id.id_radio_opt_prepaid_mobile;
    /**
     * Set just before packs are requested and cleared on every edit, so packsCallback throws away
     * a response that belongs to an earlier number.
     */
    public boolean awaitingPacks = false;
    /**
     * Updated by onFocusChanged. afterTextChanged clears the contact error only while the field
     * has focus or is empty.
     */
    public boolean contactHasFocus = true;
    public String referenceNo;

    /**
     * Returns the same array on every call after the first. It holds the contact field and the
     * first two reference fields.
     */
    @Override
    public TextView[] getTextViews() {

        if(textViews == null){
            textViews = new TextView[]{mEditContact, mRefTexts[0], mRefTexts[1]};
        }
        return textViews;
    }

    /**
     * Records the focus state, then acts only when the prefix check passes. When focus leaves and
     * the text is neither empty, purely numeric nor a selected favourite, it shows the
     * invalid-input error; in every other case it clears the error.
     */
    @Override
    public void onFocusChanged(boolean hasFocus, View view) {
        contactHasFocus = hasFocus;

        if (isPrefixValid(mEditContact.getEnteredText(false, prefixLength))) {
            String number = mEditContact.getText().toString();
            if (number.length() > 0 && !isNumeric(number) && !hasFocus && !favouriteSelected) {
                showContactError(StringResolver.resolveText(this, formViewModel.getInvalidInputError().b));
            } else {
                showContactError(null);
            }
        }
    }


    /**
     * Receives the MAMO packs for the entered number.
     */
    public IViewCallback<AllPacksDto> packsCallback = new IViewCallback<AllPacksDto>() {
        // Uses only the first category's pack list and ignores an empty result. When awaitingPacks
        // has been cleared by a later edit, or no packs come back, the offer section is reset
        // instead of filled.
        @Override
        public void onSuccess(AllPacksDto packs) {
            if (packs != null) {
                if (packs.getCategorizedPackList().size() > 0 && packs.getCategorizedPackList().get(0).getPackList().size() > 0) {
                    if (awaitingPacks) {
                        ArrayList<PackDto> pack = packs.getCategorizedPackList().get(0).getPackList();
                        PageTypeSource adapter = packsAdapter;
                        // The first result creates the adapter, sets this fragment as its listener
                        // and turns on paging. Later results replace the adapter's list in place
                        // and notify it, so the pager keeps the same adapter.
                        if (adapter == null) {
                            adapter = packsAdapter = new PageTypeSource(pack);
                            adapter.listener = PrepaidFormFragment.this;
                            pager.setScrollEnabled(true);
                            pager.setAdapter(packsAdapter);
                        } else {
                            adapter.packs.clear();
                            if (!ValidationUtils.isListEmpty(pack)) {
                                adapter.packs.addAll(pack);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        if (pack.size() > 0) {
                            // Starts at item pack.size() * 10 rather than 0, for example 30 for
                            // three packs.
                            pager.setCurrentItem(pack.size() * 10);
                            mamoView.setVisibility(View.VISIBLE);
                            mMamoCardView.setVisibility(View.VISIBLE);
                        }
                        // The loading indicator is hidden only on this path, where packs were
                        // actually shown.
                        hideLoading();
                    } else {
                        resetMamoPacks();
                    }
                } else {
                    resetMamoPacks();
                }
            }
        }

        @Override
        public void onError(String message, int responseCode, AllPacksDto errorBody) {
        }
    };

    /**
     * Listens to user validation callbacks.
     */
    public IViewCallback<NdsUserResponse> userCallback = new IViewCallback<NdsUserResponse>() {
        // Handles the result of the lookup started by onNumberEntered. It clears the pending
        // handle and billerLoaded, and makes the field focusable again, undoing what
        // onNumberEntered did while the request ran.
        @Override
        public void onSuccess(NdsUserResponse userResponse) {
            PrepaidFormFragment.this.pendingRequest = null;
            PrepaidFormFragment.this.billerLoaded = false;
            mEditContact.setFocusable(true);
            mEditContact.setFocusableInTouchMode(true);
            // When the field was emptied during the request, the result is ignored: submit is
            // disabled and any error is cleared.
            if (mEditContact != null && TextUtils.isEmpty(mEditContact.getText().toString().trim())) {
                setSubmitEnabled(false);
                showContactError(null);
                requestInFlight = false;
            } else {
                // National number of numberLength digits, taken from the field. It is used both
                // for the name comparison and for the packs request.
                String phone = mEditContact.getNumber(true, numberLength);
                if (getActivity() instanceof PayBillsActivity) {
                    ((PayBillsActivity) getActivity()).setRefreshing(false);
                }
                // Only a subscriber response continues. Otherwise the view model's non-subscriber
                // error is shown and submit stays disabled.
                if (userResponse.isAirtelUser()) {
                    Billers airtelBiller = new Billers();
                    // When the user type is blank, nothing is bound and no error is shown; only
                    // requestInFlight and billerName change.
                    if (!ValidationUtils.isBlank(userResponse.getUserType())) {
                        // A name counts as blank when it is empty, whitespace only, or the literal
                        // text "null" or "na" in any case.
                        boolean isNameBlank = TextUtils.isEmpty(userResponse.getBenName()) || userResponse.getBenName().trim().isEmpty() ||
                                userResponse.getBenName().trim().equalsIgnoreCase("null") ||
                                userResponse.getBenName().trim().equalsIgnoreCase("na");
                        if (isNameBlank) {
                            beneficiaryName = "";
                        } else {
                            beneficiaryName = userResponse.getBenName();
                            // Removes a trailing word " null" (or, in the second branch, " na")
                            // from the name, so "X null" becomes "X ". Only the first branch that
                            // matches runs.
                            if (!TextUtils.isEmpty(beneficiaryName) && beneficiaryName.trim().toLowerCase().contains(" null")) {
                                beneficiaryName = beneficiaryName.replaceAll(" null\\b", " ");
                            } else if (!TextUtils.isEmpty(beneficiaryName) && beneficiaryName.trim().toLowerCase().contains(" na")) {
                                beneficiaryName = beneficiaryName.replaceAll(" na\\b", " ");
                            }
                        }
                        SubscriptionType lobType = SubscriptionType.getLobType(userResponse.getUserType());
                        switch (lobType) {
                            case PREPAID:
                                 // Shows the field as "number - name" only when the typed text is
                                 // purely digits and the name is not just the number. Filters are
                                 // removed first because the length filter would cut the longer
                                 // text. safeName is captured before setText because the watcher's
                                 // onTextChanged nulls beneficiaryName.
                                 if (isNumeric(mEditContact.getText().toString()) && !beneficiaryName.isEmpty() && !beneficiaryName.equalsIgnoreCase(phone)) {
                                    favouriteSelected = true;
                                    mEditContact.setFilters(new InputFilter[]{}); //remove filters to allow setting spannable number and name
                                    final String safeName = beneficiaryName;
                                    mEditContact.setText(buildSpannableText(phone + " - ", beneficiaryName));
                                    mEditContact.post(new DeferredNameUpdate(this, safeName, phone));
                                }
                                // This and the following lines run after the setText above on
                                // purpose. The watcher's afterTextChanged has just disabled submit
                                // and cleared billerLoaded, and these lines set them again.
                                // Because requestInFlight is still true, that same watcher pass
                                // could not start a second lookup.
                                airtelBiller.setBillerName("Airtel");
                                if (lobType.equals(SubscriptionType.PREPAID)) {
                                    airtelBiller.setBillerCode("AIRTELPREPAID");
                                } else {
                                    airtelBiller.setBillerCode("AIRTELPOSTPAID");
                                    billPayDto.setId(R.id.id_radio_opt_postpaid_mobile);
                                }
                                // The circle comes straight from the response, and setBiller
                                // stores it with the biller in billPayDto.
                                Circles circles = new Circles();
                                circles.setBsbCircleId(userResponse.getBsbCircleId());
                                circles.setCircleName(userResponse.getCircle());
                                billPayDto.setBiller(airtelBiller, circles, false);
                                setSubmitEnabled(true);
                                showContactError(null);
                                billerLoaded = true;
                                 // Packs are requested only when the number has full length, the
                                 // flow is not me2u, the registered number type is not Postpaid,
                                 // and the "showVelmeDor" preference is false.
                                 if (phone.length() == numberValidator.getNumberLength()
                                        && !isMe2uFlow() &&
                                        !PreferenceUtils.getString("airtelappregisterednumbertypekey", "").equalsIgnoreCase("Postpaid") &&
                                        !PreferenceUtils.getBoolean("showVelmeDor", false)) {
                                    awaitingPacks = true;
                                    if (isMobileOption() || isBundleOption()) {

                                        // Also requires mobile or bundle mode and a biller code
                                        // that is blank or the prepaid code set just above.
                                        if (billPayDto != null && (ValidationUtils.isBlank(billPayDto.getBillerCode()) || billPayDto.getBillerCode().equalsIgnoreCase("AIRTELPREPAID"))) {
                                            // Created and attached at most once here.
                                            // onViewCreated attaches it again when it exists, and
                                            // onDestroyView detaches it.
                                            if (airtelBankProvider == null) {
                                                airtelBankProvider = new AirtelBankProvider();
                                                airtelBankProvider.attach();
                                            }
                                             // The number must match the first reference
                                             // validator. populateRef then writes it into
                                             // billPayDto before the packs request; a mismatch
                                             // sends focus back to the field instead.
                                             if (phone.matches(billPayDto.getRefValidators(0, 0))) {
                                                populateRef(billPayDto);
                                                airtelBankProvider.getMAMOPacks(phone, packsCallback);
                                            } else {
                                                mEditContact.requestFocus();
                                            }

                                        }

                                      }
                                }
                                break;
                            // A postpaid number gets an error, and submit is not enabled in this
                            // branch.
                            case POSTPAID: // is Postpaid
                                showContactError(StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.postpaidNumberError.getValue().b));
                                billerName = SubscriptionType.POSTPAID.name();
                                break;
                            default:
                                // Do nothing
                                billerName = "";
                                break;
                        }
                    }
                    // requestInFlight is cleared only after the case handling. This keeps the
                    // setText above from starting another lookup through the watcher.
                    requestInFlight = false;
                    billerName = airtelBiller.getBillerName();
                } else {
                    requestInFlight = false;
                    showContactError(StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getNonAirtelNumberError().b));
                }
            }
        }

        // Restores focusability, stops the host's refresh indicator and hides loading. It then
        // shows a snackbar whose action comes from SnackbarActionListener; the next edit dismisses
        // it. Submit stays disabled.
        @Override
        public void onError(String title, int responseCode, NdsUserResponse errorBody) {
            PrepaidFormFragment.this.pendingRequest = null;
            PrepaidFormFragment.this.billerLoaded = false;
            mEditContact.setFocusable(true);
            mEditContact.setFocusableInTouchMode(true);
            if (getActivity() instanceof PayBillsActivity) {
                ((PayBillsActivity) getActivity()).setRefreshing(false);
            }
            hideLoading();
            errorSnackbar = ValidationUtils.showSnackbar(mEditContact, title, StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getRetryLabel().b), new SnackbarActionListener(this));
            requestInFlight = false;
            setSubmitEnabled(false);
        }
    };

    /**
     * On the first creation it receives the activity's intent extras. Null extras leave everything
     * unchanged. An unknown "flowType" name makes Enum.valueOf throw IllegalArgumentException.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        lobName = savedInstanceState.getString("flowType", "");
        if (!TextUtils.isEmpty(lobName)) {
            flowType = TransactionType2.valueOf(lobName);
        }
        String option = savedInstanceState.getString("opt");
        if (!ValidationUtils.isBlank(option)) {
            // The option is matched case-insensitively using Locale.US. "PREPAID_MOBILE" rebinds
            // without changing selectedOptionId, and an unknown option is ignored.
            switch (option.toUpperCase(Locale.US)) {
                case "PREPAID_MOBILE":
                    bindBillPay(billPayDto = new BillPayDto(R.id.id_radio_opt_prepaid_mobile));
                    break;
                case "PREPAID_BUNDLE":
                    selectedOptionId = R.id.id_radio_opt_prepaid_bundle;
                    bindBillPay(billPayDto = new BillPayDto(R.id.id_radio_opt_prepaid_bundle));
                    break;
                default:
                    // Do nothing
                    break;
            }

        }

        // Me2u replaces whatever the option step bound, turns off contact suggestions, and reads
        // the sender from "n", defaulting to the account number.
        if (isMe2uFlow()) {
            bindBillPay(billPayDto = new BillPayDto(R.id.id_radio_opt_prepaid_me2u));
            if (mEditContact.suggestionAdapter != null) {
                mEditContact.suggestionAdapter.suggestionsEnabled = false;
            }
            siNumber = savedInstanceState.getString("n", AccountUtils.getAccountNumber());
        }

    }

    
    /**
     * Resets the field, labels and submit state for the current option and logs the matching
     * analytics. It may prefill the user's own number and start the lookup for it. It runs from
     * onViewCreated, and again from applyQuickAction and restoreState.
     */
    @Override
    public void bindBillPay(BillPayDto billPay) {
        // Favourites are always filtered by "PREPAID" and "MOBILE" here, whatever the option.
        // onFavoriteUpdated instead uses selectedOptionId.
        if (favoriteResponse != null) {
            mEditContact.setFavorites(favoriteResponse.getRecentListBySubCategory("PREPAID", "MOBILE"));
        }
        mEditContact.setHint("");
        mBestOfferView.setVisibility(View.GONE);

        if (billPay != null) {
            mEditContact.setText(billPay.getDisplayableNumber());
        }
        Bundle  payDetailsBundle = new Bundle();
        payDetailsBundle.putString("TAb", SessionState.getInstance().getTab().name());

        if (isMobileOption()) {
            mHintEditTextContact.setText(StringResolver.resolveText(this, formViewModel.getContactLabel().b));
            mEditContact.setHint(StringResolver.resolveText(this, formViewModel.getContactHint().b));
            AnalyticsUtils.logEvents("Buy_Airtime", payDetailsBundle, "APPS_FLYER");
        } else if (isBundleOption()) {
            AnalyticsUtils.logEvents("buy_bundles_msisdn_screen_view", "FIREBASE");
            AnalyticsUtils.logEvents("Buy_Bundles", payDetailsBundle, "APPS_FLYER");

            mHintEditTextContact.setText(StringResolver.resolveText(this, formViewModel.getContactLabel().b));
            mEditContact.setHint(StringResolver.resolveText(this, formViewModel.getContactHint().b));
            mSubmitButton.setText(StringResolver.resolveText(this, formViewModel.bundleSubmitText.getValue().b));
            mBestOfferView.setVisibility(View.GONE);
        }
        setSubmitEnabled(false);
        // Prefilling is skipped for a registered Postpaid number, and when the arguments carry
        // "referenceNo".
        if (!PreferenceUtils.getString("airtelappregisterednumbertypekey", "")
                .equalsIgnoreCase("Postpaid") && (getArguments() == null || !getArguments().containsKey("referenceNo"))) {

            // In mobile or bundle mode outside me2u, the field is locked to "own number - my
            // number label". Me2u instead clears the field and leaves it editable.
            if (!isMe2uFlow() && (isMobileOption() || isBundleOption())) {
                prefilledNumberLogged = true;
                favouriteSelected = true;
                mEditContact.setEnabled(false);
                mEditContact.setText(buildSpannableText(String.format("%s - ", AccountUtils.getAccountNumber()), StringResolver.resolveText(this, formViewModel.getMyNumberLabel().b)));
            }
            if (isMe2uFlow()) {
                favouriteSelected = false;
                mEditContact.setEnabled(true);
                mEditContact.setText("");
            }
        }
        // From onViewCreated this runs before onResume attaches contactTextWatcher, so the watcher
        // cannot start the lookup for a prefilled number. This check does it instead, and
        // requestInFlight stops a duplicate when the watcher is attached.
        int length = mEditContact.getNumber(true, numberLength).length();
        if (length == numberLength) {
            onNumberEntered(mEditContact.getNumber(true, numberLength));

        }

    }

    @Override
    public void onCardClick(CardViewHolder holder, View view) {
    }

    /**
     * Locks the field so the picked contact cannot be edited. When no number can be extracted from
     * the field, it shows the invalid-number error.
     */
    @Override
    public void onContactSelected(String name, String number) {
        mEditContact.setFocusable(false);
        mEditContact.setClickable(false);
        mEditContact.setEnabled(false);
        beneficiaryName = name;
        if (ValidationUtils.isBlank(mEditContact.getNumber(true, numberLength))) {
            showContactError(StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getInvalidNumberError().b));
        }

    }

    /**
     * Replaces the suggestion adapter's contact list directly, so suggestionAdapter must already
     * exist.
     */
    @Override
    public void onContactsUpdated(ArrayList<FavoriteDto> favoriteBeanList) {
        mEditContact.suggestionAdapter.contacts = favoriteBeanList;
    }


    /**
     * Starts in mobile mode with a fresh BillPayDto and attaches lobOperatorProvider. It reads
     * numberLength once, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billPayDto = new BillPayDto(R.id.id_radio_opt_prepaid_mobile);
        lobOperatorProvider = new OperatorProvider();
        lobOperatorProvider.attach();
        numberValidator = new NumberValidator();
        numberLength = numberValidator.getNumberLength();

        RechargeViewModelFactory mVFactory = new RechargeViewModelFactory(AppDatabase.Companion.getInstance(requireContext().getApplicationContext()));
        rechargeViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), mVFactory).get(RechargeViewModel.class);
     }

    
    /**
     * Inflates the layout through data binding and binds the activity-scoped FormViewModel, so
     * labels resolve from the same model in every fragment of the activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        PrepaidRechargeBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_prepaid_rechargeservices, container, false);
        LocalizationFormViewModelFactory mVFactory = new LocalizationFormViewModelFactory(AppDatabase.Companion.getInstance(requireContext().getApplicationContext()));
        formViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), mVFactory).get(FormViewModel.class);
        binding.setViewModel(formViewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters from the host and detaches every attached provider. Like onViewCreated, it casts
     * the host to PayBillsActivity, so any other host throws ClassCastException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((PayBillsActivity) requireActivity()).favoritesListeners.remove(this);
        if (operatorProvider != null) {
            operatorProvider.detach();
        }
        if (airtelBankProvider != null) {
            airtelBankProvider.detach();
        }
        lobOperatorProvider.detach();
    }

    /**
     * Disables submit first, so a second tap does nothing while this runs. It is re-enabled only
     * when validation fails; after navigating away, onResume re-enables it if billerLoaded is
     * still set.
     */
    @OnClick(R.id.den_done)
    public void onDoneClicked() {

        setSubmitEnabled(false);

        // The event id is built from billPayDto's id as category_subcategory_RECHARGE_NOW.
        String paySubCategory = BillPayDto.getCategoryNameFromId(billPayDto.getId()) + "_" + BillPayDto.getSubCategoryNameFromId(billPayDto.getId());
        String id = paySubCategory + "_RECHARGE_NOW";
        if (!validateNumber(id)) {
            setSubmitEnabled(true);
            return;
        }
        FirebaseUtil.logEvent(id, null);
        if (isMobileOption()) {

            // Save
            if (!ValidationUtils.isBlank(beneficiaryName)) {
                billPayDto.setName(beneficiaryName);
            } else {
                billPayDto.setName("");
            }
            // A currency from a favourite is used first, and the session default otherwise.
            if (ValidationUtils.isBlank(currencyCode)) {
                currencyCode = SessionUtils.getDefaultCurrency();
            }
            billPayDto.setCurrency(currencyCode);

            // Proceed to pay
            Bundle mPayInfoBundle = BillPayDto.getPaymentBundle(billPayDto);

            // Me2u payments always carry a sender, falling back to the account number when
            // siNumber is empty.
            if (isMe2uFlow()) {
                if (!TextUtils.isEmpty(siNumber)) {
                    mPayInfoBundle.putString("siNumber", siNumber);
                } else {
                    mPayInfoBundle.putString("siNumber", AccountUtils.getAccountNumber());
                }
            }
            // Bundle.getLong returns 0 when "FAVOURITE_ID" is absent. The amount is forwarded as
            // "amt" only when a favourite stored one.
            if (getArguments() != null) {
                mPayInfoBundle.putLong("FAVOURITE_ID", getArguments().getLong("FAVOURITE_ID"));
                if ((isMe2uFlow() || isMobileOption()) && getArguments().containsKey("FAVOURITE_AMOUNT")) {
                    mPayInfoBundle.putString("amt", getArguments().getString("FAVOURITE_AMOUNT"));
                }
            }

            AnalyticsUtils.logEvents("airtime_recharge_next_tapped", "FIREBASE");


            AppNavigator.navigate(getActivity(), DeepLinkUris.buildUriWithBundle("pay_amount", mPayInfoBundle), null);
        } else if (isBundleOption()) {
            AnalyticsUtils.logEvents("buy_bundles_msisdn_next_tapped", "FIREBASE");
            browsePlans();
        }
    }


    /**
     * Fails with an error on the field, refocusing it and logging under id, when the number is
     * empty or does not match the first reference validator. On success it also has a side effect:
     * populateRef copies the number and name into billPayDto. getNumber's first argument is true
     * only in mobile or bundle mode.
     */
    public final boolean validateNumber(String id) {
        if (ValidationUtils.isEmpty(mEditContact.getNumber(true, numberLength))) {
            ValidationUtils.showFieldError(mEditContact, StringResolver.resolveText(this, formViewModel.getEmptyNumberError().b));
            mEditContact.requestFocus();
            FirebaseUtil.logEvent(id, "Error_Message", StringResolver.resolveText(this, formViewModel.getEmptyNumberError().b));
            return false;
        } else if (!mEditContact.getNumber(isMobileOption() || isBundleOption(), numberLength).matches(billPayDto.getRefValidators(0, 0))) {
            ValidationUtils.showFieldError(mEditContact, billPayDto.getRefErrorMessage(0, 0));
            mEditContact.requestFocus();
            FirebaseUtil.logEvent(id, "Error_Message", billPayDto.getRefErrorMessage(0, 0));
            return false;
        } else {
            populateRef(billPayDto);
        }
        return true;
    }

    /**
     * Serves both as the browse-plan click handler and as the bundle path of onDoneClicked. It
     * validates again under its own "_BROWSE_PLANS" id. It passes the payment bundle in the deep
     * link and FAVOURITE_ID as separate extras.
     */
    @OnClick(R.id.den_browse_plan)
    public void browsePlans() {
        String id = BillPayDto.getCategoryNameFromId(billPayDto.getId()) + "_" + BillPayDto.getSubCategoryNameFromId(billPayDto.getId()) + "_BROWSE_PLANS";

        if (!validateNumber(id)) {
            return;
        }
        if (ValidationUtils.isBlank(beneficiaryName)) {
            billPayDto.setName("");
        } else {
            billPayDto.setName(beneficiaryName);
        }
        Bundle mPayInfoBundle = new Bundle();
        if (getArguments() != null) {
            mPayInfoBundle.putLong("FAVOURITE_ID", getArguments().getLong("FAVOURITE_ID"));
        }
        AppNavigator.navigate(getActivity(), DeepLinkUris.buildUriWithBundle("browse_plans",
                BillPayDto.getPaymentBundle(billPayDto)), mPayInfoBundle);
        FirebaseUtil.logEvent(id, null);
        if (referenceNo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("clickAction", "Browse Plans Clicked");
        }

    }

    /**
     * A null response is ignored. Otherwise recent favourites are filtered by the category and
     * subcategory of selectedOptionId.
     */
    @Override
    public void onFavoriteUpdated(FavoriteResponse favoriteResponse) {
        if (favoriteResponse == null) return;
        this.favoriteResponse = favoriteResponse;
        favoriteList = this.favoriteResponse.getRecentListBySubCategory(BillPayDto.getCategoryNameFromId(selectedOptionId), BillPayDto.getSubCategoryNameFromId(selectedOptionId));
        mEditContact.setFavorites(favoriteList);
    }

    /**
     * Detaches the packs listener and the watcher while paused, so no edit reaches them. onResume
     * adds them back, which keeps exactly one watcher attached.
     */
    @Override
    public void onPause() {
        super.onPause();
         if (packsAdapter != null) {
            packsAdapter.listener = null;
        }
        mEditContact.removeTextChangedListener(contactTextWatcher);
    }

    /**
     * Re-enables submit for a number whose biller is already bound, then reattaches the watcher
     * and packs listener removed in onPause. Observers are removed before being added so repeated
     * resumes do not stack duplicate observers.
     */
    @Override
    public void onResume() {
        screenName = "Prepaid form";
        super.onResume();
        if (mEditContact != null && !ValidationUtils.isBlank(mEditContact.getText().toString()) && billerLoaded) {
            setSubmitEnabled(true);
         }
        mEditContact.addTextChangedListener(contactTextWatcher);
        if (packsAdapter != null) {
            packsAdapter.listener = this;
        }

        rechargeViewModel.rechargeError.removeObservers(getViewLifecycleOwner());
        rechargeViewModel.errorState.removeObservers(getViewLifecycleOwner());
        rechargeViewModel.rechargeError.observe(getViewLifecycleOwner(), new RechargeStateObserver(PrepaidFormFragment.this));
        rechargeViewModel.errorState.observe(getViewLifecycleOwner(), new ErrorStateObserver(PrepaidFormFragment.this));

        FirebaseUtil.logScreenEvent(getActivity(), FirebaseScreenName.PREPAID_RECHARGE);

    }

    
    /**
     * With contacts permission, it clears the field and refreshes the filter; setForcedShowAll
     * makes that list all suggestions. Without permission it shows a message and does not request
     * the permission.
     */
    @OnClick(R.id.den_edit_contact_select_contact)
    public void onSelectContactClicked() {
        if (PermissionHelper.hasPermissions(requireActivity(), Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
            mEditContact.setText("");
            mEditContact.refreshFilter();
        } else {
            ViewUtils.showMessage(StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getContactsPermissionMessage().b), getView(), 0);
        }
    }

    /**
     * Hides the offer section and empties the adapter's list while keeping the adapter, so the
     * next packsCallback reuses it.
     */
    public final void resetMamoPacks() {
        mamoView.setVisibility(View.GONE);
        mMamoCardView.setVisibility(View.GONE);
        if (packsAdapter != null) {
            packsAdapter.packs.clear();
            if (!ValidationUtils.isListEmpty(null)) {
                packsAdapter.packs.addAll(null);
            }
            packsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks whether the specified text, ignoring whitespace and a leading plus, contains only digits.
     *
     * @param number the text to check.
     * @return {@code true} if only digits remain, {@code false} otherwise.
     */
    public final boolean isNumeric(String number) {
        // "+ 12 34" becomes "1234", which passes. An empty string fails because [0-9]+ needs at
        // least one digit, and only the first '+' is removed.
        number = number.trim().replaceAll("\\s+", "");
        if (number.startsWith("+")) number = number.replaceFirst("\\+", "");
        return number.matches("[0-9]+");
    }

    public boolean isMe2uFlow() {
        return flowType == TransactionType2.ME2U;
    }

    /**
     * Checks if the prepaid bundle option is selected.
     *
     * @return {@code true} if we are in bundle mode, {@code false} if not.
     */
    public boolean isBundleOption() {
        return selectedOptionId == R.id.id_radio_opt_prepaid_bundle;
    }

    
    
    public boolean isMobileOption() {
        return selectedOptionId == R.id.id_radio_opt_prepaid_mobile;
    }


    /**
     * Called when the contact number text changes
     */
    public TextWatcher contactTextWatcher = new TextWatcher() {
        // Runs on every change, including programmatic setText. It clears the name and amount,
        // recomputes prefixLength, applies the length filter, and cancels any lookup still
        // pending.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            beneficiaryName = null;
            billPayDto.setAmount(0.0);
            // With numberLength 9, "0..." allows 10 characters and anything else 9; for GA and CG
            // the limit is always 9.
            prefixLength = ("GA".equals(countryIsoCode) || "CG".equals(countryIsoCode)) ? numberLength
                    : (s.toString().startsWith("0") ? numberLength + 1 : numberLength);
            String inputNumber = mEditContact.getEnteredText(false, numberLength);
            // "+" must be followed only by digits, and "00" by digits after the first "00" is
            // removed. When either holds, prefixLength is widened to fit the dial code.
            boolean prefixMatchedWithPlus = inputNumber.startsWith("+") && inputNumber.replaceAll("\\+", "").matches("\\d+");
            boolean prefixMatchedWith00 = inputNumber.startsWith("00") && inputNumber.replaceFirst("00", "").matches("\\d+");
            prefixMatched = prefixMatchedWithPlus || prefixMatchedWith00;
            if (prefixMatched) {
                prefixLength = numberLength + (inputNumber.startsWith("00") ? (countryDialCode.startsWith("+") ? countryDialCode.length() : countryDialCode.length() + 1) : countryDialCode.length()) + 1;
            } else {
                prefixMatched = false;
            }
            // Text that is not a plain number, such as "number - name", gets the filter only when
            // its number part is numeric, so a displayed name is not cut.
            if (prefixMatched || !mEditContact.isNumber(s.toString())) {
                String textStart = mEditContact.getNumber(false, numberLength);
                if (mEditContact.isNumber(textStart)) {
                    mEditContact.applyLengthFilter(mEditContact, prefixLength);
                }
            } else {
                mEditContact.applyLengthFilter(mEditContact, prefixLength);
            }
            // Any packs still in flight belong to the old text, so packsCallback will discard
            // them.
            awaitingPacks = false;
            // Only a LobRequest can be cancelled, and only through its task's tag. Clearing
            // pendingRequest and the refresh indicator follows either way.
            if (pendingRequest instanceof LobRequest) {
                LobRequest lobRequest = (LobRequest) pendingRequest;
                RequestTask requestTask = lobRequest.requestTask;
                if (requestTask != null) {
                    Object tag = ((ApiRequestTask) requestTask).tag;
                    if (tag != null) {
                        RequestManager.cancelAll(tag);
                    }
                }
                pendingRequest = null;
                if (getActivity() instanceof PayBillsActivity) {
                    ((PayBillsActivity) getActivity()).setRefreshing(false);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        // Each edit unbinds the biller, dismisses the error snackbar, disables submit and hides
        // packs and the best offer. A lookup is started only for a full-length valid number that
        // passes the prefix check.
        @Override
        public void afterTextChanged(Editable s) {
            billerLoaded = false;
            if (errorSnackbar != null) {
                errorSnackbar.dismiss();
            }
            setSubmitEnabled(false);
            resetMamoPacks();
            mBestOfferView.setVisibility(View.GONE);
            String contactNumber = mEditContact.getEnteredText(false, prefixLength);
            if (!isPrefixValid(contactNumber)) return;

            int len;
            // The same leading-zero allowance as prefixLength: "0" plus 9 digits reads 10
            // characters, which normalizeNumber then brings back to numberLength.
            if ("GA".equals(countryIsoCode) || "CG".equals(countryIsoCode))
                len = numberLength;
            else
                len = (s.toString().startsWith("0") ? numberLength + 1 : numberLength);

            String number = mEditContact.getNumber(true, len);
            number = AlertIdUtils.normalizeNumber(number, numberLength);
            if (number.length() == numberLength && numberValidator.isValid(number)) {
                boolean meToUMobileNumber = false;

                 if (isMe2uFlow()) {
                    // The ternary binds after the &&s. When the sender differs from the account,
                    // entering the sender is blocked; otherwise entering the account number is
                    // blocked. For example, sender A and account B: typing A opens the dialog, and
                    // typing B proceeds.
                    meToUMobileNumber = isMe2uFlow() && !TextUtils.isEmpty(number)
                            && !AccountUtils.getAccountNumber().trim().equals(siNumber) ? siNumber.trim().equals(number.trim())
                            : !TextUtils.isEmpty(number) && AccountUtils.getAccountNumber().trim().equals(number.trim());
                }

                if (meToUMobileNumber) {
                    DialogUtils.showDialog(getActivity(), StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getMe2uSameNumberTitle().b),
                            StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getMe2uSameNumberMessage().b), null);
                } else {
                    onNumberEntered(number);
                    // Manual-entry analytics are logged only in mobile mode and only when no
                    // favourite or contact filled the field.
                    if (isMobileOption() && !favouriteSelected)
                        AnalyticsUtils.logEvents("airtime_recharge_msisdn_enter_manual", "FIREBASE");
                }
            } else if (number.length() == numberLength && !numberValidator.isValid(number)) {
                    showContactError(StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getInvalidNumberError().b));
             } else if (contactHasFocus || mEditContact.getText().toString().trim().equalsIgnoreCase("")) {
                showContactError(null);
            }
        }

    };

    /**
     * Check if the entered number is valid
     *
     * @param contactNumber The number entered by the user
     * @return true if contactNumber is valid
     */

    public final boolean isPrefixValid(String contactNumber) {

        // While a + or 00 number is shorter than prefixLength it fails without an error, so
        // partial input is not flagged. Input without a prefix always passes.
        if (prefixMatched && contactNumber.length() < prefixLength)
            return false;

        if (contactNumber.startsWith("00")) {
            contactNumber = contactNumber.replaceFirst("00", "");
        }
        // Removes every '+', not just the first, before comparing with the dial code.
        if (contactNumber.startsWith("+")) {
            contactNumber = contactNumber.replaceAll("\\+", "");
        }

        // A prefixed number must continue with the dial code stored without '+'. Otherwise it
        // shows a mismatch error and disables submit.
        if (prefixMatched && !contactNumber.startsWith(countryDialCode)) {
            showContactError(StringResolver.resolveText(PrepaidFormFragment.this, formViewModel.getCountryCodeMismatchError().b));
            setSubmitEnabled(false);
            return false;
        }

        return true;
    }

    /**
     * Called when a complete number has been entered in the number field
     *
     * @param number string containing the contact number..
     */
    public final void onNumberEntered(String number) {
        // Analytics are logged for mobile mode even when the number turns out to be blank.
        if (isMobileOption()) {
            Bundle bundle = new Bundle();
            bundle.putString("TAb", SessionState.getInstance().getTab().name());
            AnalyticsUtils.logEvents("Buy_Airtime_Number_Entered", bundle, "APPS_FLYER");
        }

        // Bundle mode takes priority over me2u when choosing the lookup's display name.
        if (isBundleOption()) {
            lobName = TransactionType2.PREPAID_BUY_BUNDLES.getLobDisplayName();
        } else if (isMe2uFlow()) {
            lobName = TransactionType2.ME2U.getLobDisplayName();
        } else {
            lobName = TransactionType2.PREPAID_RECHARGE.getLobDisplayName();
        }
        // Sanity check
        if (ValidationUtils.isBlank(number)) {
            return;
        }

        // A favourite with exactly this number stores its id and amount in the arguments, where
        // onDoneClicked forwards them to the payment screen. A stale id, amount and currency from
        // an earlier number are removed.
        FavouritesDto favourite = rechargeViewModel.getFavouriteByNumber(number);
        // The match ignores case. A new Bundle is created and set when the fragment had no
        // arguments.
        if (favourite != null && number.equalsIgnoreCase(favourite.getReferenceNumber())) {
            Bundle extras = getArguments();
            if (extras == null) extras = new Bundle();

            extras.putLong("FAVOURITE_ID", favourite.getId());
            extras.putString("FAVOURITE_AMOUNT", favourite.getAmount());
            currencyCode = favourite.getCurrency();
            setArguments(extras);
        } else if (getArguments() != null && getArguments().containsKey("FAVOURITE_ID")) {
            getArguments().remove("FAVOURITE_ID");
            getArguments().remove("FAVOURITE_AMOUNT");
            currencyCode = null;
        }

        // Only one lookup runs at a time, and nothing happens before onViewCreated has created
        // operatorProvider. The field becomes unfocusable and the keyboard is hidden until
        // userCallback restores focusability.
        if (lookupEnabled && !requestInFlight) {

            if (operatorProvider != null) {
                requestInFlight = true;
                pendingRequest = operatorProvider.checkLobInfo(number, true, lobName, userCallback);

                if (getActivity() instanceof PayBillsActivity) {
                    ((PayBillsActivity) getActivity()).setRefreshing(true);
                }

                mEditContact.setFocusable(false);
                mEditContact.setFocusableInTouchMode(false);
                mEditContact.clearFocus();
                ValidationUtils.hideKeyboard(mEditContact.getContext(), mEditContact);

            }
        }
    }

    /**
     * Styles the number part at 16sp and the name at 12sp, both device-independent. For "0712 - "
     * plus "Home", the spans cover 0–7 and 7–11; an empty name produces a zero-length span.
     */
    public final SpannableStringBuilder buildSpannableText(final String number, final String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(number);
        AbsoluteSizeSpan size_16sp = new AbsoluteSizeSpan(16, true);
        builder.setSpan(size_16sp, 0, number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(name);
        AbsoluteSizeSpan size_12sp = new AbsoluteSizeSpan(12, true);
        builder.setSpan(size_12sp, number.length(), number.length() + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Switches the option and reuses the item's BillPayDto, or creates one for me2u or the chosen
     * option and stores it back in the item. Stored result data is replayed once: its count and
     * level become onActivityResult's request and result codes, and the stored data is then
     * dropped. Failures are logged rather than thrown.
     */
    public void applyQuickAction(UtilitiesQuickActionDto model, UtilitiesItemDto item) {
        selectedOptionId = model.tagId;
        billPayDto = item.billPay != null ? item.billPay : (isMe2uFlow() ? new BillPayDto(R.id.id_radio_opt_prepaid_me2u) : new BillPayDto(selectedOptionId));
        if (item.billPay != null && item.dontKeepData != null) {
            try {
                Intent result = new Intent();
                if (!ValidationUtils.isBlank(item.dontKeepData.text)) {
                    result.setData(Uri.parse(item.dontKeepData.text));
                }
                if (item.dontKeepData.extras != null) {
                    result.putExtras(item.dontKeepData.extras);
                }
                onActivityResult(item.dontKeepData.count, item.dontKeepData.level, result);
                item.dontKeepData = null;
            } catch (BadParcelableException e) {
                AppLogger.logError(getClass().getSimpleName(), e.getMessage());
            } catch (Exception e) {
                AppLogger.logError(getClass().getSimpleName(), e.getMessage());
            }
        }
        if (item.billPay == null) {
            item.billPay = billPayDto;
        }
        bindBillPay(billPayDto);
    }

    /**
     * Enabled and disabled states use different backgrounds so the button's look follows its
     * state.
     */
    public final void setSubmitEnabled(boolean enabled) {
        mSubmitButton.setEnabled(enabled);
        mSubmitButton.setBackgroundResource(enabled ? R.drawable.selector_btn_dark_blue_curved
                : R.drawable.selector_btn_grey_curved);
    }

    /**
     * Display errors related to the main number field.
     *
     * @param message an optional error message to display.
     */
    public void showContactError(String message) {
        // The update is wrapped in ContactErrorRunnable and handed to DelayedTaskRunner instead of
        // being applied to the view here.
        Runnable r = new ContactErrorRunnable(this, message);
        DelayedTaskRunner.post(r);
    }

    /**
     * Propagates the ref number to the model correctly.
     *
     * @param billPayDto the bill that requires its ref number set.
     */
    @Override
    public void populateRef(BillPayDto billPayDto) {
        // Reference 0 holds the number, in national form only in mobile or bundle mode. The name
        // is whatever the field currently shows.
        billPayDto.setRef(0, mEditContact.getNumber(isMobileOption() || isBundleOption(), numberLength));
        billPayDto.setName(mEditContact.getName());
    }

    /**
     * Sets the field's number-and-name parsing, creates the lookup provider and registers with the
     * host. It restores or rebinds state, wires favourite selection and the pack pager, and loads
     * the country codes that the length rules depend on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEditContact.setForcedShowAll(true);

        if (isBundleOption() || isMobileOption()) {
            // Splits "number - name" text. Group 1 takes the leading digits (optionally after + or
            // 00), and group 2 takes the rest, for example " - Home".
            mEditContact.setisDefaultPattern(false);
            mEditContact.setPatternNameNumber(Pattern.compile("(\\d+)(.*)"));
            mEditContact.setPatternNameNumber2(Pattern.compile("(\\+\\d+)(.*)"));
            mEditContact.setPatternNameNumber3(Pattern.compile("(00\\d+)(.*)"));
        }

        if (referenceNo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("actionHappened", "screen opened");
        }
         // A new provider is created for each view, matching its detach in onDestroyView.
         operatorProvider = new OperatorProvider();
        operatorProvider.attach();

        if (airtelBankProvider != null) {
            airtelBankProvider.attach();
        }

        PayBillsActivity myParent = (PayBillsActivity) requireActivity();
        myParent.favoritesListeners.add(this);

        // Sends the host's current favourites immediately, so this fragment does not wait for the
        // next update.
        if (myParent.favoriteResponse != null) {
            myParent.notifyFavoriteUpdated(myParent.favoriteResponse);
        }
        ArrayList<FavoriteDto> cachedFavs = ((PayBillsActivity) requireActivity()).favorites;
        if (!ValidationUtils.isListEmpty(cachedFavs))
            onContactsUpdated(cachedFavs);

        // A fresh fragment reads the intent extras; a recreated one rebinds the BillPayDto kept
        // from onCreate.
        if (savedInstanceState == null) {
            restoreState(requireActivity().getIntent().getExtras());
        } else {
            bindBillPay(billPayDto);
        }

        mEditContact.setOnFavoriteSelectedListener(new FavoritesAutoCompleteTextViewNew.FavoriteSelectedListener() {
            @Override
            public void onFavoriteSelected(FavoriteDto favoriteDto) {
                // Contacts only fill the field and lock it through onContactSelected. Saved
                // favourites also bind the biller, currency and amount. These are set after
                // setText because the watcher's onTextChanged resets the amount to 0.0. An amount
                // that cannot be parsed leaves the previous one.
                if (favoriteDto != null) {
                    if (favoriteDto.getCategory().equalsIgnoreCase("CONTACT")) {
                        if (isMobileOption()) {
                            AnalyticsUtils.logEvents("airtime_recharge_msisdn_enter_phonebook", "FIREBASE");
                        }
                        favouriteSelected = true;
                        ContactDto ContactDto = favoriteDto.getContactDto();
                        String phone = ContactDto.getNumber();
                        // When the display name equals the number, the number is shown alone,
                        // without " - ".
                        boolean isNumberName = ContactDto.getDisplayName().equalsIgnoreCase(ContactDto.getNumber());
                        mEditContact.setText(buildSpannableText((isNumberName ? ContactDto.getNumber() : ContactDto.getNumber() + " - "), (!isNumberName ? ContactDto.getDisplayName() : "")));
                        onContactSelected(ContactDto.getDisplayName(), phone);
                    } else {
                        mEditContact.setEnabled(false);
                        PrepaidRechargeDto prepaidRechargeDto = favoriteDto.getPrepaidRechargeDto();
                        ContactDto ContactDto = prepaidRechargeDto.getContactDto();
                        boolean isNumberName = ContactDto.getDisplayName().equalsIgnoreCase(ContactDto.getNumber());
                        mEditContact.setText(buildSpannableText(
                                (isNumberName ? ContactDto.getNumber() : ContactDto.getNumber() + " - "),
                                (!isNumberName ? ContactDto.getDisplayName() : "")
                        ));
                        currencyCode = favoriteDto.getmCurrency();
                        billPayDto.setBiller(prepaidRechargeDto.getBiller(), prepaidRechargeDto.getCircle(), false);
                        if (!ValidationUtils.isBlank(favoriteDto.getAmount())) {
                            try {
                                billPayDto.setAmount(Double.parseDouble(favoriteDto.getAmount()));
                            } catch (NumberFormatException e) {
                                // ignore
                            }
                        }
                    }
                }
            }
        });

        // Connects the text buttons to the pager, which pages forward and back through the packs.
        ViewPagerCustomButtons pager = this.pager;
        pager.nextButton = mNext;
        pager.previousButton = mPrevious;
        mNext.setOnClickListener(new NextPageClickListener(pager));
        pager.previousButton.setOnClickListener(new PreviousPageClickListener(pager));

        resetMamoPacks();

        mEditContact.setContactListener(this);
        // The best-offer title has a separate text when the saved ISO country code maps to "NG".
        if (String.valueOf(CountryIsoCode.getISOCode(PreferenceUtils.getSavedString("IsoCountryCode", "")).getISOCode2()).equals("NG")) {
            mTvBestOffer.setText(StringResolver.resolveText(this, formViewModel.ngBestOfferTitle.getValue().b));
        } else {
            mTvBestOffer.setText(StringResolver.resolveText(this, formViewModel.getBestOfferTitle().b));
        }

        // The parsed config is used only when its country code equals the saved "CountryCode";
        // otherwise the dial and ISO codes keep their empty defaults.
        AppConfigResponse appConfigDto = new Gson().fromJson(PreferenceUtils.getSavedString("AppConfigData", ""), AppConfigResponse.class);
        // Load the dial code and ISO code of the configured country.
        if (appConfigDto != null && appConfigDto.getCountry() != null && appConfigDto.getCountry().getCode() != null
                && appConfigDto.getCountry().getCode().equalsIgnoreCase(PreferenceUtils.getSavedString("CountryCode", ""))) {
            Country country = appConfigDto.getCountry();

            if (country != null) {
                countryDialCode = country.getCode() != null ? country.getCode() : "";
                // '+' is removed so the watcher can count dial-code digits and compare them with a
                // stripped number.
                countryDialCode = countryDialCode.replace("+", "");
                countryIsoCode = country.getCountryCode() != null ? country.getCountryCode() : "";
                // Converted to the two-letter form that the watcher compares against "GA" and
                // "CG".
                countryIsoCode = CountryIsoCode.getISOCode(countryIsoCode).getISOCode2();
            }
        }
    }

}
