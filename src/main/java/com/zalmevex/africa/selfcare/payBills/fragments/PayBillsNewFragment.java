/*
 * Drives a multi-level bill-payment screen, from picking a biller to handing a finished
 * PaymentData to the payment flow. The category tree comes from the activity-scoped view model.
 * Tapping a card pushes a CurrentViewDetailsDto onto the host activity's navigation stack and
 * builds that level's form widgets into llPayBillsModules through PayBillsModuleBuilder;
 * navigateBack pops the stack and rebuilds the level below. On submit, validateFields copies
 * widget values into the shared queryParams map. The form may then fetch extra data through
 * PrefetchLoader, whose callback adds product lists or moves on to launchPayment. queryParams,
 * prefetchData, categoryModel, requestCount and isEmptyState carry state between these steps, and
 * onCreate must obtain the view model before onViewCreated reads it.
 */
package com.zalmevex.africa.selfcare.payBills.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session2.BaseLogoutActivity;
import app.client.core.lib.balance.util.BalanceUtils;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.client.core.lib.cards.CardAdapter;
import app.client.core.lib.cards.CardItem2;
import app.client.core.lib.cards.CardViewHolder;
import app.client.core.lib.cards.ItemList;
import app.client.core.lib.cards.callback.HomeCardCallbacks;
import app.client.core.lib.databinding.FragmentPayBillsNewBinding;
import app.analytics.AnalyticsTracker;
import app.util2.DeepLinkUris;
import app.client.core.lib.favourites.filter.type.PaymentFilterType;
import app.client.core.lib.home.section.HomeSection;
import app.navigation.AppNavigator;
import app.client.core.lib.paybills.adapter.DefaultSpinnerAdapter;
import app.client.core.lib.paybills.adapter.PayBillSpinnerAdapter;
import app.client.core.lib.paybills.adapter.PlaceholderSpinnerAdapter;
import app.client.core.lib.paybills.adapter.ProductSpinnerAdapter;
import app.client.core.lib.paybills.data.PrefetchLoader;
import app.client.core.lib.paybills.fragment.ClickResetTask;
import app.client.core.lib.paybills.fragment.MoreButtonClickListener;
import app.client.core.lib.paybills.fragment.PageDataObserver;
import app.client.core.lib.paybills.fragment.SearchIconClickListener;
import app.client.core.lib.paybills.fragment.SearchRunnable;
import app.client.core.lib.paybills.fragment.SuggestionClickListener;
import app.client.core.lib.paybills.fragment.SuggestionSelectListener;
import app.client.core.lib.paybills.fragment.UiEventObserver;
import app.client.core.lib.paybills.view.CategoryGridAdapter;
import app.client.core.lib.paybills.view.PayBillInputLayout;
import app.client.core.lib.paybills.view.PayBillsDialog;
import app.client.core.lib.paybills.view.PayBillsModuleBuilder;
import app.client.core.lib.paybills.viewmodel.PayBillsViewModel;
import app.client.core.lib.paybills.viewmodel.PayBillsViewModelFactory;
import com.zalmevex.africa.selfcare.payments.constants.Lob;
import app.client.core.lib.session.SessionState;
import app.client.core.lib.ui.navigation.back.BackPressHandler;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import app.client.core.lib.utils.CountryIsoCode;
import app.client.core.lib.utils.DisplayUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import app.shared.helpers.common.CommonHelpers;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.launchconfig.Country;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.payBills.acitivity.PayBillsActivityNew;
import com.zalmevex.africa.selfcare.payBills.dtos.Array;
import com.zalmevex.africa.selfcare.payBills.dtos.CurrentViewDetailsDto;
import com.zalmevex.africa.selfcare.payBills.dtos.KeyValuePair;
import com.zalmevex.africa.selfcare.payBills.dtos.OtherProductsDto;
import com.zalmevex.africa.selfcare.payBills.dtos.PayBillForCategoryModel;
import com.zalmevex.africa.selfcare.payBills.dtos.PayBillsData;
import com.zalmevex.africa.selfcare.payBills.dtos.PrefetchData;
import com.zalmevex.africa.selfcare.payBills.dtos.ProductInfoDto;
import com.zalmevex.africa.selfcare.payBills.dtos.ViewDetails;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

/**
 * Fragment that acts as the card, spinner, checkbox and click listener for every widget it builds,
 * so all form events come back to the handlers below.
 */
public class PayBillsNewFragment extends BaseFragment implements HomeCardCallbacks, AdapterView.OnItemSelectedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Static, so the lock and the debounce fields below are shared by every instance of this
     * fragment in the process.
     */
    public static final Object clickLock = new Object();
    /**
     * Debounce window in milliseconds; onClick passes it as the delay when it posts clickReset.
     */
    public static final Long clickDebounceMillis = 3000L;
    /**
     * Time of the last accepted click, written in onClick.
     */
    public static Long lastClickTime = 0L;
    /**
     * Cleared on each accepted click in onClick, which then posts clickReset to run after
     * clickDebounceMillis.
     */
    public static boolean clickEnabled = true;
    public static final boolean isClickAllowed = (System.currentTimeMillis() - lastClickTime) > clickDebounceMillis;
    /**
     * Accumulates the request and payment parameters. applyTagParams, validateFields, the prefetch
     * callback and buildRequestParams write into it. onCardSelected replaces it with a new map and
     * navigateBack clears it, and the same map object is handed to each PayBillsModuleBuilder and
     * PayBillsDialog.
     */
    public HashMap<String, String> queryParams = new HashMap<>();
    /**
     * Carries the amount and customer name into launchPayment. It is replaced on card selection
     * and by each successful prefetch, and its amount is updated by validateFields and
     * onItemSelected.
     */
    public PrefetchData prefetchData;
    /**
     * Category tree, read from viewModel.payBillsResponse in onViewCreated; findPaymentType and
     * navigateBack walk its top-level array.
     */
    public PayBillsData payBillsData;
    public PayBillsViewModel viewModel;

    @BindView(R.id.llPayBillsModules)
    public LinearLayout llPayBillsModules;

    /**
     * Extra vertical container that onItemSelected fills with the selected option's nested views;
     * it is appended to llPayBillsModules only while that holds at most one child.
     */
    public LinearLayout subContainer;
    /**
     * Set to true before each validation pass; validateFields only ever sets it to false, so one
     * failing field keeps the whole recursive pass invalid.
     */
    public boolean formValid = true;
    /**
     * Holder of the last selected card; onCardSelected clears its callbacks and onResume sets them
     * back to this fragment.
     */
    public CardViewHolder currentHolder;
    /**
     * When true, onResume pops the last navigation entry and resets the flag.
     */
    public boolean popOnResume;
    public FragmentPayBillsNewBinding binding;
    public String billerName = "";
    /**
     * Chooses the postpaid branches in launchPayment and buildRequestParams; it is taken from the
     * selected item in onCardSelected.
     */
    public boolean isPostpaid = false;
    /**
     * Keys split on "~" from the submit view's prefetch keys. They are paired by index with
     * prefetchDisplayTexts in the prefetch callback, and launchPayment reads positions 0 and 1 as
     * response keys.
     */
    public String[] prefetchKeys;
    /**
     * Taken from the trailing tag value in applyTagParams. The business-number path sets it to
     * null so that launchPayment falls back to the paybillNumber parameter.
     */
    public String tillNumber = "";
    /**
     * Parameter key whose value buildRequestParams normalizes for postpaid requests.
     */
    public String encryptedParamKey;
    /**
     * Records category, subcategory, max amount and till number as the user moves through levels;
     * launchPayment copies them into PaymentData.
     */
    public PayBillForCategoryModel categoryModel;
    /**
     * The [url, type] array of the last fetchPrefetchData call, replayed to handlePrefetchResult
     * when a prefetch response adds no widgets.
     */
    public String[] pendingPrefetchArgs;
    /**
     * URL of the last fetch, reused for the follow-up fetch that the callback issues when
     * billerName is set.
     */
    public String currentPrefetchUrl;
    public String[] prefetchDisplayTexts;
    @BindView(R.id.layout_suggestions)
    public View layoutSuggestions;
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.search_view)
    public SearchView searchView;
    @BindView(R.id.recycler_view_list_suggestion)
    public RecyclerView suggestionList;
    @BindView(R.id.button_more)
    public AppCompatTextView buttonMore;
    @BindView(R.id.empty_suggestions)
    public View emptySuggestions;
    /**
     * Set when the pushed level's title is "Enter Business Number"; together with a non-null
     * businessNumberField it switches onPayBillSelected to a lookup by the typed business number.
     */
    public boolean isBusinessNumberEntry = false;
    public View businessNumberField = null;
    public boolean isFavourites = false;
    public PrefetchLoader prefetchLoader;
    /**
     * Dialling code from the stored app config with "+" removed; isTextInputValid strips it from
     * the start of numbers.
     */
    public String countryCode = "";
    /**
     * Prefetch URL of a cta view, recorded by findPaymentType while it searches the tree.
     */
    public String ctaUrl = "";
    /**
     * Keys split on "~" from an Array tag's key. The field keeps its value between calls, so
     * applyTagParams reuses the previous keys when the current view has no Array tag.
     */
    public String[] tagKeys;
    /**
     * True while no prefetch response has added widgets; onPayBillSelected uses it to choose
     * between fetching and proceeding directly.
     */
    public boolean isEmptyState = true;
    /**
     * Incremented on each submit, decremented on a prefetch error, and reset to 0 on back
     * navigation, on an empty prefetch result and on a prefetched-selection change.
     */
    public int requestCount = 0;
    /**
     * Two-letter country code; GA, ZM and MW switch on the country-specific field handling below.
     */
    public String countryIso = "";
    /**
     * Value of the selected nationality option; updateIdTypeOptions treats a match with the device
     * country's ISO code as resident.
     */
    public String nationality = "";
    public Runnable clickReset = ClickResetTask.INSTANCE;
    /**
     * Its array supplies the full list of id-type options that updateIdTypeOptions filters.
     */
    public com.zalmevex.africa.selfcare.payBills.dtos.View payBillsView = new com.zalmevex.africa.selfcare.payBills.dtos.View();


    /**
     * Takes the prefetch loader from the host activity and reads the country settings and config.
     * It then builds either the form of a single biller or the category grid, and finally starts
     * observing page and message events.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only PayBillsActivityNew supplies a loader; otherwise fetchPrefetchData creates one the
        // first time it runs.
        if (requireActivity() instanceof PayBillsActivityNew) {
            prefetchLoader = ((PayBillsActivityNew) requireActivity()).billPresenter;
        }
        countryIso = CountryIsoCode.getISOCode(PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2();
        // viewModel is set in onCreate, which runs before this method.
        if (viewModel != null) {
            payBillsData = viewModel.payBillsResponse;
        }
        Bundle deepLinkBundle = new Bundle();
        deepLinkBundle.putString("TAb", SessionState.getInstance().getCurrentTab().name());
        AnalyticsUtils.logEvents("Pay_Bill", deepLinkBundle, "APPS_FLYER");
        Gson gson = new Gson();
        String appConfigString = PreferenceUtils.getString("AppConfigData", "");
        // Gson returns null for an empty stored string, so a missing config skips the country
        // block below.
        AppConfigResponse appConfigDto = gson.fromJson(appConfigString, AppConfigResponse.class);
        // The config's country is adopted only when its code equals the stored CountryCode
        // preference, ignoring case. For example "+123" becomes "123" after the "+" is removed.
        if (appConfigDto != null && appConfigDto.getCountry() != null && appConfigDto.getCountry().getCode().equalsIgnoreCase(PreferenceUtils.getString("CountryCode", ""))) {
            Country country = appConfigDto.getCountry();
            if (country != null) {
                countryCode = country.getCode() != null ? country.getCode() : "";
                countryCode = countryCode.replace("+", "");
            }
        }
        if (payBillsData != null && payBillsData.getData() != null) {
            // With exactly one top-level item the grid is skipped: that item's form is built
            // directly, search is hidden and the action bar shows its title. Zero items or two or
            // more go to setupCategories.
            if (payBillsData.getData().getArray() != null && payBillsData.getData().getArray().size() == 1) {
                prefetchData = new PrefetchData();
                subContainer = new LinearLayout(getActivity());
                categoryModel = new PayBillForCategoryModel();
                searchView.setVisibility(View.GONE);
                layoutSuggestions.setVisibility(View.GONE);
                isPostpaid = payBillsData.getData().getArray().get(0).isPostpaid();
                isFavourites = payBillsData.getData().getArray().get(0).isFavourites();
                PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(llPayBillsModules, requireContext(), this, queryParams, isPostpaid);
                moduleBuilder.addViews(payBillsData.getData().getArray().get(0).getViewDetail().getView());
                ActionBar actionBar = ((BaseLogoutActivity) requireActivity()).getSupportActionBar();
                Objects.requireNonNull(actionBar).setTitle(payBillsData.getData().getArray().get(0).getTitle());
            } else {
                setupCategories(payBillsData.getData().isSearchable());
            }
        } else {
            // Reached when the response or its data payload is null; a generic error text is
            // passed to errorLiveData.
            viewModel.errorLiveData.l(getResources().getString(R.string.something_went_wrong_please_try));
        }
        // pageEvents and messageEvents are tied to the view's lifecycle and stop with the view.
        viewModel.pageEvents.observe(getViewLifecycleOwner(), new PageDataObserver(this));
        viewModel.messageEvents.observe(getViewLifecycleOwner(), new UiEventObserver(this));
    }

    /**
     * Clears per-form state, pops one navigation level and rebuilds the level below it. It returns
     * true when it rebuilds the root grid; otherwise it returns whether this fragment implements
     * BackPressHandler.
     */
    @Override
    public boolean navigateBack() {
        queryParams.clear();
        requestCount = 0;
        isBusinessNumberEntry = false;
        ctaUrl = "";
        businessNumberField = null;
        isEmptyState = true;
        // The cast requires the activity's queue to be an ArrayDeque.
        ArrayDeque<CurrentViewDetailsDto> stack = (ArrayDeque<CurrentViewDetailsDto>) getNavigationStack();

        // Index 101 marks the root category list
        if (stack.size() == 1 && stack.getFirst().getIndexOfCurrentObject() == 101) {
            // At the root there is nothing to pop, so only the interface check decides the result.
            boolean isMenuBased = (Object) this instanceof BackPressHandler;
            return isMenuBased;
        }
        // Drops the level being left.
        if (!stack.isEmpty()) stack.removeLast();
        llPayBillsModules.removeAllViews();
        // Going back to the root level rebuilds the grid and passes null to categoryLiveData.
        if (stack.size() == 1 && stack.getFirst().getIndexOfCurrentObject() == 101) {
            setupCategories(payBillsData.getData().isSearchable());
            viewModel.categoryLiveData.k(null);
            return true;
        }
        // Walks the stack from the root to the entry before the last, each index choosing the
        // child list for the next step. Example with indexes [101, 2, 0]: 101 selects the
        // top-level array and 2 selects the first view's array of item 2. The last entry, 0, then
        // picks item 0 of that list when the views are rebuilt.
        List<Array> currentList = new ArrayList<>();
        int index = 0;
        for (CurrentViewDetailsDto currentViewDetails : stack) {
            if (index < stack.size() - 1) {
                if (currentViewDetails.getIndexOfCurrentObject() == 101) {
                    currentList = payBillsData.getData().getArray();
                } else if (currentList != null && currentViewDetails.getIndexOfCurrentObject() < currentList.size()) {
                    List<com.zalmevex.africa.selfcare.payBills.dtos.View> viewList = currentList.get(currentViewDetails.getIndexOfCurrentObject()).getViewDetail().getView();
                    if (!viewList.isEmpty()) {
                        currentList = viewList.get(0).getArray();
                    }
                }
            }
            index++;
        }
        // The builder's flag is false only while views are added and is set back to true after.
        PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(llPayBillsModules, requireContext(), this, queryParams, isPostpaid);
        moduleBuilder.suppressListeners = false;
        if (getNavigationStack() != null && !getNavigationStack().isEmpty()) {
            // A last entry with index -1 is popped as well; the categories are then re-added
            // through addPayBillsCategories after the header flags are reset.
            if (((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).getLast().getIndexOfCurrentObject() == -1) {
                ((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).removeLast();
                if (viewModel.categories.size() > 0) {
                    viewModel.headerAdded = false;
                    viewModel.headerHidden = false;
                    addPayBillsCategories();
                }
            } else {
                // Rebuilds the views of the level now on top, using its stored index into
                // currentList.
                moduleBuilder.addViews((ArrayList<com.zalmevex.africa.selfcare.payBills.dtos.View>) currentList.get(((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).getLast().getIndexOfCurrentObject()).getViewDetail().getView());
            }
        }
        moduleBuilder.suppressListeners = true;
        // The action bar title follows the new top of the stack.
        if (getNavigationStack() != null && !getNavigationStack().isEmpty()) {
            ActionBar actionBar = ((BaseLogoutActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar).setTitle(((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).getLast().getTitleOfCurrentObject());
        }
        return (Object) this instanceof BackPressHandler;
    }

    /**
     * Runs at most once until viewModel.headerAdded is reset. It builds a plain View tagged like a
     * category card and sends it through onCardSelected. A single category is opened directly;
     * several are wrapped in a synthetic "Pay Bills" item with one "list" view holding all of
     * them.
     */
    public final void addPayBillsCategories() {
        if (!viewModel.headerAdded && viewModel.categories.size() > 0) {
            viewModel.headerAdded = true;
            View forTag = new View(getContext());
            if (viewModel.categories.size() == 1) {
                forTag.setTag(viewModel.categories.get(0).getViewDetail());
                forTag.setTag(R.id.categoryPayBillTitleTV, viewModel.categories.get(0));
                // The key part before "~" is empty, so findChildByKey never matches this view.
                forTag.setTag(R.id.itemTagForKey, "~" + viewModel.categories.get(0).getTitle());
            } else {
                Array item = new Array();
                ViewDetails viewDetail = new ViewDetails();
                ArrayList<com.zalmevex.africa.selfcare.payBills.dtos.View> viewList = new ArrayList<>();
                viewList.add(new com.zalmevex.africa.selfcare.payBills.dtos.View());
                viewList.get(0).setViewType("list");
                viewList.get(0).setArray(viewModel.categories);
                viewDetail.setView(viewList);
                item.setViewDetail(viewDetail);
                item.setTitle("Pay Bills");
                forTag.setTag(item.getViewDetail());
                forTag.setTag(R.id.categoryPayBillTitleTV, item);
                forTag.setTag(R.id.itemTagForKey, "~" + item.getTitle());
            }
            // The holder exists only to carry callbacks and a position into onCardSelected.
            CardViewHolder holder = new CardViewHolder<Array>(forTag) {
                @Override
                public void bind(Array item) {
                    // Only used to route the selection, nothing to bind
                }
            };
            holder.callbacks = this;
            // onCardSelected clears the holder's callbacks again as soon as it starts.
            onCardSelected(holder, forTag);
        }
    }

    /**
     * Receives the prefetch response. On error it drops the pending request from requestCount and
     * shows the message under the form. On success it merges the response into queryParams and
     * adds any product lists, or moves on to payment when nothing was added.
     */
    public IViewCallback<PrefetchData> prefetchCallback = new IViewCallback<PrefetchData>() {
        @Override
        public void onError(String errorMessage, int statusCode, PrefetchData response) {
            hideProgress();
            requestCount--;
            ValidationUtils.showError(llPayBillsModules, errorMessage);
            Dialog progressDialog = getProgressDialog();
            if (progressDialog != null) progressDialog.dismiss();
        }

        // A non-empty billerName marks the state non-empty and adds the name as a parameter; a
        // second fetch then follows at the end of this method.
        @Override
        public void onSuccess(PrefetchData prefetchData) {
            if (!ValidationUtils.isEmpty(billerName)) {
                queryParams.put(getString(R.string.biller_name_text), billerName);
                isEmptyState = false;
            } else {
                isEmptyState = true;
            }
            // A new amount that is empty or "0" is replaced by the previous amount. For example, a
            // previous "150" and a new "0" keep "150"; with no previous data the fallback is "0".
            String previousAmount = PayBillsNewFragment.this.prefetchData != null ? PayBillsNewFragment.this.prefetchData.getAmount() : "0";
            PayBillsNewFragment.this.prefetchData = prefetchData;
            if (prefetchData != null) {
                if (PayBillsNewFragment.this.prefetchData.getAmount().isEmpty() || PayBillsNewFragment.this.prefetchData.getAmount().equals("0")) {
                    PayBillsNewFragment.this.prefetchData.setAmount(previousAmount);
                }
            }
            Dialog progressDialog = getProgressDialog();
            if (progressDialog != null) progressDialog.dismiss();
            Iterator iterator;
            if (PayBillsNewFragment.this.prefetchData != null && PayBillsNewFragment.this.prefetchData.getPrefetchData() != null) {
                iterator = PayBillsNewFragment.this.prefetchData.getPrefetchData().keys();
                try {
                    // Puts each prefetch key with the display text at the same index. If either
                    // array is null or shorter, the exception is caught and the pairs put before
                    // it remain.
                    for (int i = 0; i < prefetchKeys.length; ++i) {
                        queryParams.put(prefetchKeys[i], prefetchDisplayTexts[i]);
                    }
                } catch (Exception notUsing) {
                }

                // Copies every response key except "data" into queryParams as a string; these run
                // after the display texts and overwrite them on equal keys.
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (!key.equals("data")) {
                        queryParams.put(key, PayBillsNewFragment.this.prefetchData.getPrefetchData().optString(key));
                    }
                }
            }
            // Each of the three product sources checked here appends its own product list and
            // marks the state non-empty, so one response can add more than one list.
            if (PayBillsNewFragment.this.prefetchData != null && PayBillsNewFragment.this.prefetchData.getOtherProducts() != null && PayBillsNewFragment.this.prefetchData.getOtherProducts().getProductInfoList() != null) {
                isEmptyState = false;
                PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(
                        llPayBillsModules,
                        requireActivity(),
                        PayBillsNewFragment.this,
                        queryParams,
                        isPostpaid
                );
                moduleBuilder.suppressListeners = false;
                moduleBuilder.addProductList((ArrayList) PayBillsNewFragment.this.prefetchData.getOtherProducts().getProductInfoList());
            }
            // The first element of the data list is treated as an OtherProductsDto, and only its
            // product list is used.
            if (PayBillsNewFragment.this.prefetchData != null && !PayBillsNewFragment.this.prefetchData.getDataList().isEmpty() && !((OtherProductsDto) PayBillsNewFragment.this.prefetchData.getDataList().get(0)).getProductInfoList().isEmpty()) {
                isEmptyState = false;
                PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(
                        llPayBillsModules,
                        requireActivity(),
                        PayBillsNewFragment.this,
                        queryParams,
                        isPostpaid
                );
                moduleBuilder.suppressListeners = false;
                moduleBuilder.addProductList((ArrayList) ((OtherProductsDto) PayBillsNewFragment.this.prefetchData.getDataList().get(0)).getProductInfoList());
            }
            if (PayBillsNewFragment.this.prefetchData != null && !PayBillsNewFragment.this.prefetchData.getOfferResponseList().isEmpty()) {
                isEmptyState = false;
                PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(
                        llPayBillsModules,
                        requireActivity(),
                        PayBillsNewFragment.this,
                        queryParams,
                        isPostpaid
                );
                moduleBuilder.suppressListeners = false;
                moduleBuilder.addProductList((ArrayList) PayBillsNewFragment.this.prefetchData.getOfferResponseList());
            }
            // Nothing was added, so the counter is reset and the stored args go straight to
            // handlePrefetchResult.
            if (isEmptyState) {
                requestCount = 0;
                isEmptyState = true;
                handlePrefetchResult(pendingPrefetchArgs);
            }
            // billerName is cleared before the second fetch to the same URL, so the second
            // response does not trigger another fetch.
            if (!ValidationUtils.isEmpty(billerName)) {
                PayBillsNewFragment.this.billerName = "";
                Dialog progressDialog2 = getProgressDialog();
                if (progressDialog2 != null) progressDialog2.show();
                prefetchLoader.fetch(prefetchCallback, currentPrefetchUrl, buildRequestParams());
            }
        }
    };

    /**
     * args must have at least two elements. Type "1" in args[1] opens PayBillsDialog and any other
     * type goes to launchPayment; without prefetchData a short error toast is shown instead.
     */
    public final void handlePrefetchResult(String[] args) {
        if (prefetchData != null) {
            if (!args[1].equalsIgnoreCase("1")) {
                launchPayment();
            } else if (args[1].equalsIgnoreCase("1")) {
                (new PayBillsDialog(requireContext(), this, llPayBillsModules, queryParams)).show();
            }
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            ValidationUtils.show(Toast.makeText(this.getContext(), ResourceUtils.getString(R.string.error), 0));
            Dialog progressDialog = getProgressDialog();
            if (progressDialog != null) progressDialog.dismiss();
        }

    }

    /**
     * Depth-first search for the first item whose view-detail value contains lineType. The result
     * is the value segment at the position of "paymentType" in the item's "~"-separated key.
     * Example: key "biller~paymentType" and value "123~P7" with lineType "123" give index 1 and
     * the result "P7". Along the way it sets the subcategory on each match and records the URL of
     * every cta view it passes.
     */
    public String findPaymentType(List<Array> data, String lineType) {
        String type = "";

        for (int i = 0; i < data.size(); ++i) {
            Array catMap = data.get(i);
            ViewDetails viewDetail = catMap.getViewDetail();
            if (viewDetail == null) {
                type = "";
            } else {
                // This is a substring test, so lineType "12" also matches a value containing
                // "123".
                if (!ValidationUtils.isEmpty(viewDetail.getValue()) && viewDetail.getValue().contains(lineType)) {
                    String[] keys = catMap.getKey().split("~");
                    String[] values = catMap.getViewDetail().getValue().split("~");
                    byte keyMatchFound = 0;
                    int keyMatchIndex = 0;

                    for (int k = 0; k < keys.length; ++k) {
                        if (keys[k].equals("paymentType")) {
                            keyMatchFound = 1;
                            keyMatchIndex = k;
                            break;
                        }
                    }

                    if (keyMatchFound == 0) {
                        type = "";
                    } else {
                        // Needs the value to have at least as many segments as the key up to the
                        // matched position.
                        type = values[keyMatchIndex];
                    }

                    // Uses the title, or titleLeft when the title is null.
                    categoryModel.setSubcategory(catMap.getTitle() == null ? catMap.getTitleLeft() : catMap.getTitle());
                }

                // An item with no view list is not searched deeper. A match found so far is
                // returned, otherwise later siblings are visited.
                if (viewDetail.getView() == null) {
                    if (!type.equals("")) {
                        return type;
                    }
                    continue;
                }

                // Recurses into each child view's array and stops at the first non-empty result. A
                // cta view without an array overwrites ctaUrl, so the last one passed before a
                // match is kept.
                if (viewDetail.getView().size() > 0) {
                    List<com.zalmevex.africa.selfcare.payBills.dtos.View> viewList = catMap.getViewDetail().getView();
                    String typeTemp = "";

                    for (int k = 0; k < viewList.size(); ++k) {
                        if (viewList.get(k).getArray() != null && viewList.get(k).getArray().size() > 0) {
                            typeTemp = findPaymentType(viewList.get(k).getArray(), lineType);
                            if (!typeTemp.equals("")) {
                                break;
                            }
                        } else if (viewList.get(k).getViewType().equals("cta")) {
                            ctaUrl = viewList.get(k).getPrefetchURL();
                        }
                    }

                    if (!ValidationUtils.isEmpty(typeTemp)) {
                        type = CommonHelpers.concat(typeTemp, "");
                    }
                }
            }

            // The first non-empty result ends the search; otherwise the loop returns "" after all
            // siblings are checked.
            if (!type.equals("")) {
                return type;
            }
        }

        return type;
    }

    /**
     * Submit handler. It validates the form and, in business-number mode, resolves the payment
     * type. It then reads the prefetch keys and the "url~type" tag from the submit view, and
     * either resolves locally, fetches, or proceeds with data already prefetched.
     */
    public void onPayBillSelected(View view) {
        formValid = true;
        if (!validateFields(llPayBillsModules)) return;
        String paymentType;
        // Business-number path: ctaUrl and tillNumber are cleared before the search. An unknown
        // number shows a toast. A match stores paymentType, and if the search recorded a cta URL
        // the method fetches from it with type "1" and returns.
        if (isBusinessNumberEntry && businessNumberField != null) {
            ctaUrl = "";
            tillNumber = null;
            paymentType = findPaymentType(payBillsData.getData().getArray(), ((EditText) businessNumberField).getText().toString());
            if (TextUtils.isEmpty(paymentType)) {
                ValidationUtils.showToast(getActivity(), ResourceUtils.getString(R.string.business_not_found), 0);
                return;
            }
            queryParams.put("paymentType", paymentType);
            if (!BalanceUtils.isNullOrEmpty(ctaUrl)) {
                fetchPrefetchData(new String[]{ctaUrl, "1"});
                return;
            }
        }
        // This tag holds the submit view's dto, which supplies the "~"-separated prefetch keys and
        // display texts.
        com.zalmevex.africa.selfcare.payBills.dtos.View gridItem = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
        if (gridItem.getPrefetchKeys() != null) {
            prefetchKeys = gridItem.getPrefetchKeys().split("~");
        }
        if (gridItem.getPrefetchdisplaytext() != null) {
            prefetchDisplayTexts = gridItem.getPrefetchdisplaytext().split("~");
        }
        // The default tag holds "url~type". For example "~2" splits into ["", "2"]: with no URL,
        // type 2 takes the customer name from the top stack title, and handlePrefetchResult then
        // launches payment.
        paymentType = (String) view.getTag();
        // Counted before the branch below, so the first submit sees requestCount 1.
        ++requestCount;
        Dialog progressDialog = getProgressDialog();
        if (progressDialog != null) progressDialog.show();
        if (paymentType != null) {
            String[] prefetchParts = paymentType.split("~");
            if (BalanceUtils.isNullOrEmpty(prefetchParts[0])) {
                if (Integer.parseInt(prefetchParts[1]) == 2) {
                    prefetchData.setCustomerName(((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).getLast().getTitleOfCurrentObject());
                } else {
                    String title = ((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).getLast().getTitleOfCurrentObject();
                    // For types other than 2, an empty title falls back to the referenceNumber
                    // parameter.
                    prefetchData.setCustomerName(ValidationUtils.isEmpty(title) ? queryParams.get("referenceNumber") : title);
                }
                handlePrefetchResult(prefetchParts);
            } else {
                // The first submit with nothing prefetched starts a fetch. A later submit after a
                // prefetch added widgets rebuilds the parameters and proceeds. Other combinations
                // match neither branch.
                if (requestCount <= 1 && isEmptyState) {
                    fetchPrefetchData(prefetchParts);
                } else if (requestCount >= 1 && !isEmptyState) {
                    // The return value is not needed because buildRequestParams updates
                    // queryParams in place.
                    buildRequestParams();
                    handlePrefetchResult(prefetchParts);
                }
            }
        }

    }


    /**
     * Builds the PaymentData for either the postpaid or the utility flow and navigates to the
     * payment screen.
     */
    public void launchPayment() {
        Bundle bundle = new Bundle();
        String amount = "0";
        String[] strArray = null;
        // With at least two prefetch keys, the reference and amount are read from the response
        // under keys 0 and 1, and an empty amount becomes "0". Otherwise they come from
        // prefetchData, using the customer name or else the subcategory.
        if (prefetchData.getPrefetchData() != null && prefetchKeys != null && prefetchKeys.length > 1) {
            amount = prefetchData.getPrefetchData().optString(prefetchKeys[1]);
            if (ValidationUtils.isEmpty(amount)) {
                amount = "0";
            }
            strArray = new String[]{prefetchData.getPrefetchData().optString(prefetchKeys[0]), amount};
        } else {
            amount = prefetchData.getAmount();
            strArray = new String[]{
                    prefetchData.getCustomerName() != null && !prefetchData.getCustomerName().isEmpty() ?
                            prefetchData.getCustomerName() : categoryModel.getSubcategory(),
                    amount
            };
        }
        PaymentData data = new PaymentData();
        if (categoryModel != null) {
            queryParams.put("title", categoryModel.getSubcategory());
        }
        if (isPostpaid) {
            // Reads the number from the first child of llPayBillsModules, which must be a
            // SwipeRefreshLayout whose first child is a TextInputLayout.
            String num = AlertIdUtils.normalizeNumber(((TextInputLayout) ((SwipeRefreshLayout) llPayBillsModules.getChildAt(0)).getChildAt(0)).getEditText().getText().toString());
            data.setNumber(num);
            data.setLob(Lob.postpaid);
            data.setFlowType("POSTPAID_BILL");
            data.setRefs(new String[]{AlertIdUtils.normalizeNumber(((TextInputLayout) ((SwipeRefreshLayout) llPayBillsModules.getChildAt(0)).getChildAt(0)).getEditText().getText().toString())});
            // A non-numeric amount string makes parseDouble throw NumberFormatException, which is
            // not caught here.
            data.setAmount(Double.parseDouble(!ValidationUtils.isEmpty(amount) ? amount : "0"));
            data.setQueryParams(queryParams);
            // A null first reference falls back to a fixed biller code.
            data.setBillerCode(strArray[0] == null ? "AIRTELPOSTPAID" : strArray[0]);
            if (categoryModel != null) {
                data.setCategory(categoryModel.getCategory());
            }
        } else {
            // tillNumber is null after the business-number path; the paybillNumber parameter is
            // then used when present.
            if (tillNumber == null && queryParams.containsKey("paybillNumber")) {
                tillNumber = queryParams.get("paybillNumber");
            }
            categoryModel.setTillNumber(tillNumber);
            queryParams.put("msisdn", AccountUtils.getMsisdn());
            // otherMsisdn and referenceNumber default to the user's own msisdn when the form did
            // not supply them.
            if (!queryParams.containsKey("otherMsisdn")) {
                queryParams.put("otherMsisdn", queryParams.get("msisdn"));
            }
            if (!queryParams.containsKey("referenceNumber")) {
                queryParams.put("referenceNumber", queryParams.get("msisdn"));
            }

            data.setRefs(strArray);
            data.setBillerCode(strArray[0]);
            data.setAmount(Double.parseDouble(strArray[1] != null ? strArray[1] : "0"));
            data.setCategory(categoryModel.getCategory());
            data.setSubCategory(categoryModel.getSubcategory());
            data.setCustomerName(strArray[0]);
            data.setQueryParams(queryParams);
            data.setFlowType("PAY_BILL");
            data.setLob(Lob.utility);
            data.setMaxAmount(categoryModel.getMaxAmount());
            data.setTillNo(categoryModel.getTillNumber());
            data.setRegNPay(false);
        }
        // A favouriteId of -1 is not passed on.
        if (viewModel.favouriteId != null && viewModel.favouriteId.longValue() != -1) {
            data.setFavouriteId(viewModel.favouriteId);
        }
        data.setCurrency(SessionUtils.getCurrency());
        bundle.putParcelable("INTENT_KEY_PAYMENT_DATA", data);
        // A non-postpaid payment with a positive amount opens the payment module with slide
        // animations. Postpaid payments and zero amounts go to the pay_amount deep link instead.
        if (!this.isPostpaid && data.getAmount() > 0.0) {
            FragmentActivity activity = this.getActivity();
            if (TextUtils.isEmpty("payment")) {
                throw new IllegalArgumentException("moduleType is null or empty");
            }

            // The animator resource ids are passed as decimal strings in the bundle.
            String enter = Integer.toString(R.animator.enter_from_right);
            String exit = Integer.toString(R.animator.exit_to_left);
            Uri.Builder deeplink = CommonHelpers.createUriBuilder("smartcash", "payment");

            Bundle bnd = CommonHelpers.createBundle("addFragment", null, "atBs", null);

            bnd.putString("enA1", enter);
            bnd.putString("exA1", exit);
            bnd.putString("enA2", null);
            bnd.putString("exA2", null);
            bnd.putString("fc", null);
            bnd.putString("ft", null);
            bnd.putString("res", null);
            bnd.putString("reqc", null);
            bnd.putString("resc", null);
            bnd.putString("INTENT_KEY_ANIMATE", null);
            bnd.putString("INTENT_KEY_MODE", null);

            AnalyticsTracker.appendParams(deeplink, bnd);
            AppNavigator.navigate(activity, deeplink.build(), bundle);

        } else {
            AppNavigator.navigate(this.getActivity(), DeepLinkUris.buildUri("pay_amount"), bundle);
        }

        Dialog progressDialog = getProgressDialog();
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Shows progress, creates a loader if none was supplied, and stores the args so the callback
     * can replay them. It then fetches prefetchParts[0] with the current parameters.
     */
    public final void fetchPrefetchData(String[] prefetchParts) {
        Dialog progressDialog = getProgressDialog();
        if (progressDialog != null) progressDialog.show();
        if (prefetchLoader == null) {
            prefetchLoader = new PrefetchLoader();
        }
        pendingPrefetchArgs = prefetchParts;
        currentPrefetchUrl = prefetchParts[0];
        prefetchLoader.fetch(prefetchCallback, prefetchParts[0], buildRequestParams());
    }

    /**
     * Refreshes the idType spinner from payBillsView. Options are filtered by the amAccount
     * checkbox and by residency, where residency means the nationality matches the device country.
     * The idType and idNumber fields are then made visible.
     */
    public void updateIdTypeOptions() {
        View idTypePLL = findChildByKey("idType");
        View idNumberPLL = findChildByKey("idNumber");
        if (idTypePLL != null) {
            Spinner spinner = (Spinner) idTypePLL;
            PayBillSpinnerAdapter payBillSpinnerAdapter = (PayBillSpinnerAdapter) spinner.getAdapter();
            View amAccountPLL;
            // amAccountSelected is refreshed only for GA and MW; other countries keep the
            // adapter's previous value.
            if (findChildByKey("amAccount") != null && (countryIso.equalsIgnoreCase("GA") || countryIso.equalsIgnoreCase("MW"))) {
                amAccountPLL = findChildByKey("amAccount");
                payBillSpinnerAdapter.amAccountSelected = ((AppCompatCheckBox) amAccountPLL).isChecked();
            }

            // An empty nationality never equals a two-letter code, so it counts as non-resident.
            if (Boolean.valueOf(nationality.equalsIgnoreCase(CountryIsoCode.getISOCode(PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2()))) {
                payBillSpinnerAdapter.residentSelected = Boolean.TRUE;
                payBillSpinnerAdapter.nonResidentSelected = Boolean.FALSE;
            } else {
                payBillSpinnerAdapter.residentSelected = Boolean.FALSE;
                payBillSpinnerAdapter.nonResidentSelected = Boolean.TRUE;
            }

            spinner.setSelection(-1);
            if (payBillsView != null) {
                List<Array> options = payBillsView.getArray();
                ArrayList<Array> filtered = new ArrayList<>();
                // MW needs both flags on an option, e.g. amAccount checked and resident keeps
                // options marked for AM and resident. Elsewhere amAccount takes precedence: when
                // it is checked only AM options are kept, whatever the residency.
                if (countryIso.equalsIgnoreCase("MW")) {
                    if (payBillSpinnerAdapter.amAccountSelected && payBillSpinnerAdapter.residentSelected) {
                        for (Array option : options) {
                            if (option.isShowForAM() && option.isShowForResident()) {
                                filtered.add(option);
                            }
                        }
                    } else if (payBillSpinnerAdapter.amAccountSelected && payBillSpinnerAdapter.nonResidentSelected) {
                        for (Array option : options) {
                            if (option.isShowForAM() && option.isShowForNonResident()) {
                                filtered.add(option);
                            }
                        }
                    } else if (!payBillSpinnerAdapter.amAccountSelected && payBillSpinnerAdapter.residentSelected) {
                        for (Array option : options) {
                            if (option.isShowForResident()) {
                                filtered.add(option);
                            }
                        }
                    } else if (!payBillSpinnerAdapter.amAccountSelected && payBillSpinnerAdapter.nonResidentSelected) {
                        for (Array option : options) {
                            if (option.isShowForNonResident()) {
                                filtered.add(option);
                            }
                        }
                    }
                } else if (payBillSpinnerAdapter.amAccountSelected) {
                    for (Array option : options) {
                        if (option.isShowForAM()) {
                            filtered.add(option);
                        }
                    }
                } else if (payBillSpinnerAdapter.residentSelected) {
                    for (Array option : options) {
                        if (option.isShowForResident()) {
                            filtered.add(option);
                        }
                    }
                } else if (payBillSpinnerAdapter.nonResidentSelected) {
                    for (Array option : options) {
                        if (option.isShowForNonResident()) {
                            filtered.add(option);
                        }
                    }
                }
                // Drop duplicates while keeping the order
                ArrayList<Array> uniqueOptions = new ArrayList<>(new LinkedHashSet<>(filtered));
                // The adapter's list is replaced in place and the adapter notified, so the spinner
                // keeps the same adapter object.
                payBillSpinnerAdapter.items.clear();
                payBillSpinnerAdapter.items.addAll(uniqueOptions);
                payBillSpinnerAdapter.notifyDataSetChanged();
            }

            idTypePLL.setVisibility(View.VISIBLE);
        }

        // idNumber is shown even when no idType field exists.
        if (idNumberPLL != null) {
            idNumberPLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the "~"-separated key and value pairs from a view's tags into queryParams. Example:
     * key "a~b" and value "x$Name~y~T1" give a=x, billerName=Name, b=y and tillNumber=T1. There
     * must be one more value than keys; any exception, including null tagKeys, ends the method
     * silently and keeps the entries already written.
     */
    public void applyTagParams(View view) {
        try {
            if (view.getTag(R.id.categoryPayBillTitleTV) instanceof Array) {
                tagKeys = ValidationUtils.isEmpty(((Array) view.getTag(R.id.categoryPayBillTitleTV)).getKey()) ?
                        null :
                        ((Array) view.getTag(R.id.categoryPayBillTitleTV)).getKey().split("~");
            }
            // Values come from the default ViewDetails tag when there are no keys, otherwise from
            // the Array or ViewDetails held under categoryPayBillTitleTV.
            String[] prefValues =
                    (tagKeys == null) ?
                            ((ViewDetails) view.getTag()).getValue().split("~") :
                            ((view.getTag(R.id.categoryPayBillTitleTV) instanceof Array) ?
                                    ((Array) view.getTag(R.id.categoryPayBillTitleTV)).getViewDetail().getValue().split("~") :
                                    ((ViewDetails) view.getTag(R.id.categoryPayBillTitleTV)).getValue().split("~"));

            int i = 0;
            for (String tagKey : tagKeys) {
                // An empty key is skipped but still uses up its value position.
                if (!ValidationUtils.isEmpty(tagKey)) {
                    if (prefValues[i].contains("$")) {
                        queryParams.put(tagKey, prefValues[i].split("\\$")[0]);
                        billerName = prefValues[i].split("\\$")[1];
                    } else {
                        queryParams.put(tagKey, prefValues[i]);
                    }

                }
                i++;
            }
            tillNumber = prefValues[i];
        } catch (
                Exception exception) {

        }

    }

    /**
     * Adds the shared parameters to queryParams in place and returns the same map. Non-postpaid
     * requests get msisdn, and all requests get the currency under a resource-string key. Postpaid
     * requests get the normalized number under encryptedParamKey plus OS, build number and device
     * details.
     */
    public HashMap<String, String> buildRequestParams() {
        if (!isPostpaid) {
            queryParams.put("msisdn", AccountUtils.getMsisdn());
        }

        queryParams.put(getString(R.string.currencyType), SessionUtils.getCurrency());

        if (isPostpaid) {
            queryParams.put(encryptedParamKey, AlertIdUtils.normalizeNumber(queryParams.get(encryptedParamKey)));
            queryParams.put("osystem", "android");
            queryParams.put("buildNumber", String.valueOf(DisplayUtils.getBuildNumber()));
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The model is prefixed with the manufacturer unless it already starts with it:
            // manufacturer "Acme" and model "X1" give "Acme X1", while "Acme X1" is left
            // unchanged. One manufacturer, matched ignoring case, gets a fixed upper-case prefix
            // instead.
            if (!model.startsWith(manufacturer)) {
                if (manufacturer.equalsIgnoreCase("HTC")) {
                    model = CommonHelpers.concat("HTC ", model);
                } else {
                    model = CommonHelpers.concat(manufacturer, " ", model);
                }
            }
            queryParams.put("devicetype", model);
            queryParams.put("deviceid", DisplayUtils.getDeviceId());
        }

        return queryParams;
    }


    /**
     * The host must be PayBillsActivityNew, otherwise the cast throws; the stack is kept on the
     * activity.
     */
    public Queue<CurrentViewDetailsDto> getNavigationStack() {
        PayBillsActivityNew activity = (PayBillsActivityNew) requireActivity();
        return activity.viewStack;
    }

    /**
     * Returns the activity's dialog, so show and dismiss calls from different paths act on the
     * same dialog.
     */
    public Dialog getProgressDialog() {
        PayBillsActivityNew activity = (PayBillsActivityNew) requireActivity();
        return activity.progressDialog;
    }

    /**
     * Scans only the direct children of llPayBillsModules and compares the key part before "~" of
     * each tag, ignoring case. It returns the first match, or null when the container is empty or
     * nothing matches; widgets inside subContainer are not found.
     */
    public View findChildByKey(String keyValue) {
        if ((this.llPayBillsModules != null) && (this.llPayBillsModules.getChildCount() > 0)) {
            for (int i = 0; i < this.llPayBillsModules.getChildCount(); ++i) {
                View viewChild = this.llPayBillsModules.getChildAt(i);
                if (viewChild.getTag(R.id.itemTagForKey) != null && !viewChild.getTag(R.id.itemTagForKey).toString().split("~")[0].isEmpty()) {
                    String tagKeyValue = viewChild.getTag(R.id.itemTagForKey).toString().split("~")[0];
                    if (tagKeyValue.equalsIgnoreCase(keyValue)) {
                        return viewChild;
                    }
                }
            }
        }

        return null;
    }

    public final void submitSearchQuery() {
        Bundle bundle = new Bundle();
        suggestionList.setVisibility(View.GONE);
        // The query is read before setQuery clears it, then passed to SearchRunnable after 100 ms.
        bundle.putString("SEARCH_STRING", searchView.getQuery().toString());
        searchView.setQuery("", false);
        searchView.clearFocus();
        container.requestFocus();
        searchView.postDelayed(new SearchRunnable(this, bundle), 100L);

    }

    /**
     * Resets subContainer and categoryModel and adds a three-column grid of the top-level items,
     * each taking one column. Search is set up only when the data is searchable and its show flag
     * is set; otherwise search and suggestions are hidden.
     */
    public void setupCategories(boolean isSearchable) {
        subContainer = new LinearLayout(getActivity());
        categoryModel = new PayBillForCategoryModel();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        CategoryGridAdapter<Array> categoryGridAdapter = new CategoryGridAdapter<>(
                getActivity(),
                HomeSection.GridItemKind.PAY_BILLS_CATEGORY.name(),
                payBillsData.getData().getArray(),
                this, false, layoutManager);

        if (searchView != null) {
            if (isSearchable && payBillsData.getData().isShow()) {
                searchView.setVisibility(View.VISIBLE);
                layoutSuggestions.setVisibility(View.GONE);
                searchView.setSubmitButtonEnabled(false);
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(false);
                searchView.clearFocus();
                container.requestFocus();
                View searchIcon = searchView.findViewById(com.appsflyer.R.id.search_mag_icon);
                View searchPlate = searchView.findViewById(com.appsflyer.R.id.search_plate);
                if (searchPlate != null) searchPlate.setBackground(null);
                if (searchIcon != null) {
                    // Removing and re-adding the icon moves it to the last position among its
                    // siblings.
                    ViewGroup parent = (ViewGroup) searchIcon.getParent();
                    if (parent != null) {
                        parent.removeView(searchIcon);
                        parent.addView(searchIcon);
                    }
                    searchIcon.setClickable(true);
                    searchIcon.setFocusable(true);
                    searchIcon.setOnClickListener(new SearchIconClickListener(this));
                }
                // The suggestion list is built once from viewModel.searchItems; typing only
                // filters it.
                ItemList cardItemList = new ItemList();
                for (Array item : viewModel.searchItems) {
                    cardItemList.addItem(new CardItem2<>(HomeSection.GridItemKind.PAY_BILLS_SEARCH.name(), item));
                }
                CardAdapter adapter = new CardAdapter(cardItemList, HomeSection.DEFAULT_STYLE);
                adapter.onItemClickListener = new SuggestionClickListener(this);
                adapter.onItemSelectedListener = new SuggestionSelectListener(this);
                adapter.maxVisibleItems = 5;
                suggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
                suggestionList.setAdapter(adapter);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newQuery) {
                        // Suggestions appear only after more than one character, but the filter
                        // runs on every change; returning false keeps the default handling.
                        layoutSuggestions.setVisibility(newQuery.length() > 1 ? View.VISIBLE : View.GONE);
                        adapter.getFilter().filter(newQuery);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }
                });
                searchView.setIconifiedByDefault(false);
                buttonMore.setOnClickListener(new MoreButtonClickListener(this));
            } else {
                searchView.setVisibility(View.GONE);
                layoutSuggestions.setVisibility(View.GONE);
            }
        }

        // The grid goes below any views already in llPayBillsModules.
        llPayBillsModules.addView(categoryGridAdapter);
    }


    /**
     * Checks the text against the field's regex, normalizing all-digit input first. When that
     * fails, international forms are retried without the "00" or "+" prefix and without a leading
     * country code. Example with countryCode "123" and regex "\d{6}": "+123456789" fails, becomes
     * "123456789" and then "456789", which matches.
     */
    public final boolean isTextInputValid(View view) {
        String payBillsText = ((TextInputLayout) view).getEditText().getText().toString();
        int minIdLength = AlertIdUtils.DEFAULT_ID;

        if (payBillsText.matches("\\d+")) {
            payBillsText = AlertIdUtils.normalizeNumber(payBillsText);
        }

        com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);

        boolean matchesPattern = payBillsText.matches(payBillJson.getRegex());

        if (!matchesPattern) {
            // replaceAll removes every "+" in the text, not only the leading one.
            boolean isPlusNumber = payBillsText.startsWith("+") && payBillsText.replaceAll("\\+", "").matches("\\d+");
            boolean is00Number = payBillsText.startsWith("00") && payBillsText.replaceFirst("00", "").matches("\\d+");

            // Retry without an international prefix and the country code
            if (isPlusNumber || is00Number) {
                if (payBillsText.startsWith("00")) {
                    payBillsText = payBillsText.replaceFirst("00", "");
                }
                if (payBillsText.startsWith("+")) {
                    payBillsText = payBillsText.replaceAll("\\+", "");
                }
                if (payBillsText.startsWith(countryCode)) {
                    payBillsText = payBillsText.replaceFirst(countryCode, "");
                }

                matchesPattern = payBillsText.matches(payBillJson.getRegex());
            }
        }

        return matchesPattern;
    }

    /**
     * Walks the form recursively, checks each input by widget type and writes the valid values
     * into queryParams. It returns formValid, so one failing field anywhere makes the result
     * false. Any exception shows a generic toast and returns false.
     */
    public boolean validateFields(View view) {
        try {
            if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                if (spinner.getAdapter() instanceof DefaultSpinnerAdapter || spinner.getAdapter() instanceof PayBillSpinnerAdapter) {
                    com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
                    Array item = (Array) spinner.getAdapter().getItem(spinner.getSelectedItemPosition());
                    // The parameter key is the tag part before "~".
                    String key = view.getTag(R.id.itemTagForKey).toString().split("~")[0];
                    // Position 0 counts as the unselected placeholder for mandatory spinners; the
                    // error colour goes on the first text view found by a fixed child path and on
                    // the spinner tint.
                    if (payBillJson.isMandatory() && spinner.getSelectedItemPosition() == 0) {
                        formValid = false;
                        ((TextView) ((LinearLayout) ((LinearLayout) spinner.getChildAt(0)).getChildAt(0)).getChildAt(0))
                                .setTextColor(ContextCompat.getColor(view.getContext(), R.color.design_error));
                        ViewCompat.setBackgroundTintList(spinner, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.design_error)));
                    } else if (key.equalsIgnoreCase("idType")) {
                        Array selected = ((PayBillSpinnerAdapter) spinner.getAdapter()).items.get(spinner.getSelectedItemPosition());
                        queryParams.put(key, selected.getValue());
                    } else {
                        String value = ((Array) spinner.getSelectedItem()).getValue();
                        // A null or "-1" value is stored as an empty string.
                        queryParams.put(key, value == null || value.equalsIgnoreCase("-1") ? "" : value);
                    }
                    // The selected item's extra parameters are added whenever present, even after
                    // the mandatory check fails.
                    if (item.getAdditionalParams() != null && !item.getAdditionalParams().isEmpty()) {
                        for (KeyValuePair pair : item.getAdditionalParams()) {
                            queryParams.put(pair.getKey(), pair.getValue());
                        }
                    }
                } else if (spinner.getAdapter() instanceof ProductSpinnerAdapter) {
                    queryParams.put("productNo", ((ProductInfoDto) ((AppCompatSpinner) view).getSelectedItem()).getProductNo());
                } else if (spinner.getAdapter() instanceof PlaceholderSpinnerAdapter && spinner.getSelectedItemPosition() == 0) {
                    ValidationUtils.showToast(getContext(), view.getTag(R.id.itemTagForError).toString(), 0);
                    formValid = false;
                }
            } else if (view instanceof PayBillInputLayout) {
                com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
                PayBillInputLayout inputLayout = (PayBillInputLayout) view;
                EditText editText = inputLayout.getEditText();
                String text = editText.getText().toString();
                if (BalanceUtils.isNullOrEmpty(text) && payBillJson.isMandatory()) {
                    inputLayout.setError(view.getTag(R.id.itemTagForError).toString());
                    formValid = false;
                } else if (!BalanceUtils.isNullOrEmpty(text) && !text.matches(payBillJson.getRegex())) {
                    inputLayout.setError(inputLayout.getContext().getString(R.string.invalid_input));
                    formValid = false;
                } else {
                    inputLayout.setError(null);
                    // An amount field sets both the payment amount and the parameter.
                    if (payBillJson.getKey().equalsIgnoreCase("amount")) {
                        prefetchData.setAmount(text.trim());
                        queryParams.put(payBillJson.getKey(), text.trim());
                    } else if (payBillJson.getAmount() != 0 && payBillJson.getRegex().equals("\\d+") && text.matches(payBillJson.getRegex())) {
                        // The entered count is multiplied by the unit amount
                        queryParams.put(payBillJson.getKey(), String.valueOf(Integer.parseInt(text.trim()) * payBillJson.getAmount()));
                        if (prefetchData == null) {
                            prefetchData = new PrefetchData();
                        }
                        prefetchData.setAmount(String.valueOf(Integer.parseInt(text.trim()) * payBillJson.getAmount()));
                    } else {
                        queryParams.put(view.getTag(R.id.itemTagForKey).toString().split("~")[0], text.trim());
                    }
                    // The last valid field with a non-empty display text wins, because each one
                    // overwrites displayText.
                    if (!payBillJson.getDisplayText().isEmpty()) {
                        queryParams.put("displayText", payBillJson.getDisplayText());
                    }
                }
            } else if (view instanceof TextInputLayout) {
                TextInputLayout layout = (TextInputLayout) view;
                EditText editText = layout.getEditText();
                String text = editText.getText().toString();
                // Here the default tag is the Boolean mandatory flag.
                if (BalanceUtils.isNullOrEmpty(text) && (Boolean) view.getTag()) {
                    layout.setError(view.getTag(R.id.itemTagForError).toString());
                    formValid = false;
                } else if (!isTextInputValid(view)) {
                    layout.setError(view.getTag(R.id.itemTagForError).toString());
                    formValid = false;
                } else {
                    com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
                    if (!isPostpaid && !((TextInputLayout) view).getEditText().getText().toString().matches(payBillJson.getRegex())) {
                        layout.setError(view.getTag(R.id.itemTagForError).toString());
                        formValid = false;
                    } else {
                        layout.setError(null);
                        queryParams.put(view.getTag(R.id.itemTagForKey).toString().split("~")[0], text.trim());
                    }
                }
            } else if (view instanceof AppCompatCheckBox) {
                com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
                CheckBox box = (AppCompatCheckBox) view;
                // A mandatory unchecked box shows its own error text, or a default message when
                // that is empty.
                if ((Boolean) view.getTag() && !box.isChecked()) {
                    String message = view.getTag(R.id.itemTagForError) != null
                            && !view.getTag(R.id.itemTagForError).toString().isEmpty()
                            ? view.getTag(R.id.itemTagForError).toString()
                            : box.getContext().getString(R.string.please_select_mandatory_checkbox);
                    ValidationUtils.showToast(getContext(), message, 0);
                    formValid = false;
                } else {
                    // Stores the configured on or off value rather than a boolean.
                    queryParams.put(payBillJson.getKey(),
                            ((AppCompatCheckBox) view).isChecked() ? payBillJson.getSwitchOnValue() : payBillJson.getSwitchOffValue());
                }
            } else if (view instanceof TypefacedEditText) {
                com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
                TypefacedEditText editText = (TypefacedEditText) view;
                if (editText.getText() != null) {
                    String text = editText.getText().toString();
                    if (payBillJson.isMandatory() && BalanceUtils.isNullOrEmpty(text)) {
                        editText.setError(view.getTag(R.id.itemTagForError).toString());
                        formValid = false;
                    } else if (!BalanceUtils.isNullOrEmpty(text) && !text.matches(payBillJson.getRegex())) {
                        editText.setError(editText.getContext().getString(R.string.invalid_input));
                        formValid = false;
                    } else {
                        editText.setError(null);
                        queryParams.put(payBillJson.getKey(), editText.getText().toString());
                    }
                }
            } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    validateFields(((ViewGroup) view).getChildAt(i));
                }
            }
            return formValid;
        } catch (Exception e) {
            String message = getString(R.string.something_went_wrong_please_try);
            ValidationUtils.showToast(getContext(), message, 0);
            formValid = false;
            return false;
        }
    }

    /**
     * Handles card taps and the synthetic selection from addPayBillsCategories. Favourite cards
     * open the favourites screen filtered to bill payments. Other cards reset the parameters and
     * amount, record the category and apply the tag values. A non-cta item then gets its form
     * built and a level pushed, while a cta item is resolved at once or fetched.
     */
    @Override
    public void onCardSelected(CardViewHolder v, View view) {
        currentHolder = v;
        // The callbacks stay cleared until onResume sets them again.
        v.callbacks = null;
        isFavourites = ((Array) view.getTag(R.id.categoryPayBillTitleTV)).isFavourites();
        if (isFavourites) {
            Bundle bundle = new Bundle();
            bundle.putString("FILTER_KEY", PaymentFilterType.PAY_BILL.name() + "," + PaymentFilterType.POSTPAID_BILL.name());
            bundle.putBoolean("show_filter", false);
            bundle.putBoolean("show_search", false);
            AppNavigator.navigate(getActivity(), DeepLinkUris.buildUriWithBundle("favourites", bundle), null);
        } else {
            if (searchView != null) searchView.setVisibility(View.GONE);
            if (layoutSuggestions != null) layoutSuggestions.setVisibility(View.GONE);
            if (container != null) container.requestFocus();
            llPayBillsModules.setVisibility(View.VISIBLE);
            prefetchData = new PrefetchData();
            // A fresh map drops the parameters of earlier levels before applyTagParams fills it.
            queryParams = new HashMap<>();
            String category_title = ((Array) view.getTag(R.id.categoryPayBillTitleTV)).getTitle();
            boolean isCategory = false;
            // Without an isCategory tag, unboxing null throws, the exception is ignored and the
            // title is stored as a subcategory.
            try {
                isCategory = (Boolean) view.getTag(R.id.isCategory);
            } catch (Exception ignored) {
            }
            if (isCategory) {
                categoryModel.setCategory(category_title);
            } else {
                categoryModel.setSubcategory(category_title);
            }
            categoryModel.setMaxAmount(((Array) view.getTag(R.id.categoryPayBillTitleTV)).getMaxAmount());
            Bundle bundle = new Bundle();
            bundle.putString("screenOpenedName", category_title);
            ArrayList<com.zalmevex.africa.selfcare.payBills.dtos.View> bottomNavBarArray = (ArrayList) ((ViewDetails) view.getTag()).getView();
            applyTagParams(view);
            prefetchData.setAmount(String.valueOf(((Array) view.getTag(R.id.categoryPayBillTitleTV)).getAmount()));
            isPostpaid = ((Array) view.getTag(R.id.categoryPayBillTitleTV)).isPostpaid();
            // A postpaid item chosen while the stack holds one entry gets a fixed category code.
            if (isPostpaid && getNavigationStack().size() == 1) {
                categoryModel.setCategory("AIRTELPOSTPAID");
            }
            // Only the first view's type is checked; a cta item leaves the current widgets in
            // place.
            if (!bottomNavBarArray.get(0).getViewType().equalsIgnoreCase("cta")) {
                llPayBillsModules.removeAllViews();
                subContainer.removeAllViews();
            }

            if (!bottomNavBarArray.get(0).getViewType().equalsIgnoreCase("cta")) {
                PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(llPayBillsModules, requireContext(), this, queryParams, isPostpaid);
                moduleBuilder.suppressListeners = false;
                moduleBuilder.addViews(bottomNavBarArray);
                // The holder position is stored as the index that navigateBack uses to find this
                // item again.
                getNavigationStack().add(new CurrentViewDetailsDto(((Array) view.getTag(R.id.categoryPayBillTitleTV)).getTitle(), v.getPosition()));
                String fragmentTitle = ((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).getLast().getTitleOfCurrentObject();
                ActionBar actionBar = ((BaseLogoutActivity) getActivity()).getSupportActionBar();
                Objects.requireNonNull(actionBar).setTitle(fragmentTitle);
                // The title comparison ignores case; this exact title enables the business-number
                // lookup on submit.
                if (fragmentTitle.equalsIgnoreCase("Enter Business Number")) {
                    isBusinessNumberEntry = true;
                }
            } else if (bottomNavBarArray.get(0).getViewType().equalsIgnoreCase("cta")) {
                // With no prefetch URL no request is made: the item's title and amount fill
                // prefetchData and the type decides between payment and the dialog.
                if (ValidationUtils.isEmpty(bottomNavBarArray.get(0).getPrefetchURL())) {
                    prefetchData = new PrefetchData();
                    prefetchData.setCustomerName(((Array) view.getTag(R.id.categoryPayBillTitleTV)).getTitle());
                    prefetchData.setAmount(String.valueOf(((Array) view.getTag(R.id.categoryPayBillTitleTV)).getAmount()));
                    handlePrefetchResult(new String[]{bottomNavBarArray.get(0).getPrefetchURL(), String.valueOf(bottomNavBarArray.get(0).getType())});
                } else {
                    fetchPrefetchData(new String[]{bottomNavBarArray.get(0).getPrefetchURL(), String.valueOf(bottomNavBarArray.get(0).getType())});
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reacts only to the amAccount checkbox when it carries a dto tag. For GA it shows
     * placeOfBirth and makes it mandatory while checked. For every country it shows amAccountLabel
     * while checked, then refreshes the id-type options.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View view;
        if (buttonView.getTag(R.id.itemTagForKey) != null && !buttonView.getTag(R.id.itemTagForKey).toString().split("~")[0].isEmpty()) {
            String tagKeyValue = buttonView.getTag(R.id.itemTagForKey).toString().split("~")[0];
            if (tagKeyValue.equalsIgnoreCase("amAccount") && buttonView.getTag(R.id.categoryPayBillTitleTV) != null) {
                if (countryIso.equalsIgnoreCase("GA")) {
                    view = this.findChildByKey("placeOfBirth");
                    if (view != null) {
                        com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) view.getTag(R.id.categoryPayBillTitleTV);
                        if (isChecked) {
                            view.setVisibility(View.VISIBLE);
                            // The mandatory flag is set on the dto itself, so validateFields
                            // applies the change.
                            payBillJson.setMandatory(true);
                        } else {
                            view.setVisibility(View.GONE);
                            payBillJson.setMandatory(false);
                        }
                    }
                }

                view = this.findChildByKey("amAccountLabel");
                if (view != null) {
                    if (isChecked) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }

                this.updateIdTypeOptions();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The flags are checked again inside the static lock, so only one of two racing clicks
        // passes.
        if (clickEnabled && isClickAllowed) {
            synchronized (clickLock) {
                if (clickEnabled && isClickAllowed) {
                    clickEnabled = false;
                    lastClickTime = System.currentTimeMillis();
                    v.postDelayed(this.clickReset, clickDebounceMillis);

                    onPayBillSelected(v);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppDatabase appDb = AppDatabase.Companion.getInstance(requireContext());
        PayBillsViewModelFactory factory = new PayBillsViewModelFactory(appDb);
        // The view model is scoped to the activity, so it is shared with the activity and its
        // other fragments, and it is created with the app database through the factory before
        // super.onCreate.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(PayBillsViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPayBillsNewBinding.inflate(inflater, null, false);
        binding.setViewModel(viewModel);
        // Bindings follow the view lifecycle, not the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Resets the spinner's error styling and applies the row's tag values. For GA, ZM and MW a
     * nationality choice refreshes the id types. The row's amount becomes the payment amount,
     * nested option views go into subContainer, and a product choice merges its parameters.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String prefetchValue = "0";
        ((TextView) ((LinearLayout) ((LinearLayout) view).getChildAt(0)).getChildAt(0)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.material_design_text_view_color));
        // view.getParent() must be the Spinner.
        ViewCompat.setBackgroundTintList((Spinner) view.getParent(), ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.tv_terms)));
        if ((countryIso.equalsIgnoreCase("GA") || countryIso.equalsIgnoreCase("ZM") || countryIso.equalsIgnoreCase("MW")) && parent.getTag(R.id.itemTagForKey) != null && !parent.getTag(R.id.itemTagForKey).toString().split("~")[0].isEmpty()) {
            String tagKeyValue = parent.getTag(R.id.itemTagForKey).toString().split("~")[0];
            if (tagKeyValue.equalsIgnoreCase("nationality") && parent.getTag(R.id.categoryPayBillTitleTV) != null) {
                com.zalmevex.africa.selfcare.payBills.dtos.View payBillJson = (com.zalmevex.africa.selfcare.payBills.dtos.View) parent.getTag(R.id.categoryPayBillTitleTV);
                // The position indexes the dto's option array directly.
                nationality = payBillJson.getArray().get(position).getValue();
                updateIdTypeOptions();
            }
        }

        try {
            if (view.getTag(R.id.categoryPayBillTitleTV) != null) {
                applyTagParams(view);
            }

            if (parent.getSelectedItem() instanceof Array && ((Array) parent.getSelectedItem()).getAmount().intValue() > 0) {
                prefetchValue = String.valueOf(((Array) parent.getSelectedItem()).getAmount());
            }

            // When a product list was prefetched and a prefetched row is chosen, the
            // second-to-last child is removed and the state reset, so the next submit fetches
            // again. Exceptions in this block are ignored.
            if (!isEmptyState && view.getTag(R.id.isViewPrefetched) != null && prefetchData.getOtherProducts() != null) {
                isEmptyState = true;
                requestCount = 0;
                llPayBillsModules.removeViewAt(llPayBillsModules.getChildCount() - 2);
            }
        } catch (Exception e) {

        }

        subContainer.setOrientation(LinearLayout.VERTICAL);
        // A row whose text2 tag holds an Array builds its nested views into subContainer as
        // non-postpaid; otherMsisdn is removed first.
        if (view.getTag(com.appsflyer.R.id.text2) instanceof Array) {
            Object tag = view.getTag(com.appsflyer.R.id.text2);
            if (tag != null) {
                categoryModel.setSubcategory(((Array) tag).getTitleLeft());
                if (prefetchData == null) prefetchData = new PrefetchData();
                prefetchData.setAmount(String.valueOf(((Array) tag).getAmount()));
                ArrayList<com.zalmevex.africa.selfcare.payBills.dtos.View> bottomNavBarArray = (ArrayList) view.getTag();
                if (bottomNavBarArray != null) {
                    queryParams.remove("otherMsisdn");
                    subContainer.removeAllViews();
                    PayBillsModuleBuilder moduleBuilder = new PayBillsModuleBuilder(subContainer, getActivity(), this, queryParams, false);
                    moduleBuilder.addViews(bottomNavBarArray);
                }
            }
        } else if (parent.getSelectedItem() instanceof ProductInfoDto) {
            // Later checks overwrite earlier ones. Example: amount "100" and offer name "X" give
            // "X", and for till "IPI9" a non-empty customer id wins over both.
            if (!((ProductInfoDto) parent.getSelectedItem()).getAmount().isEmpty()) {
                prefetchValue = ((ProductInfoDto) parent.getSelectedItem()).getAmount();
            }
            if (!((ProductInfoDto) parent.getSelectedItem()).getOfferName().isEmpty()) {
                prefetchValue = ((ProductInfoDto) parent.getSelectedItem()).getOfferName();
            }
            if ("IPI9".equals(tillNumber)) {
                if (!((ProductInfoDto) parent.getSelectedItem()).getCustId().isEmpty()) {
                    prefetchValue = ((ProductInfoDto) parent.getSelectedItem()).getCustId();
                }
            }
            queryParams.putAll(((ProductInfoDto) parent.getSelectedItem()).getAllParams());
        } else {
            // Other rows copy their text2 tag into the default tag.
            view.setTag(view.getTag(com.appsflyer.R.id.text2));
        }

        // Overwrites the amount on every selection; it stays "0" when nothing supplies one.
        prefetchData.setAmount(prefetchValue);
        if (llPayBillsModules != null && llPayBillsModules.getChildCount() <= 1) {
            llPayBillsModules.addView(subContainer);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {

        // Restores the callbacks cleared in onCardSelected so the card can be selected again.
        if (currentHolder != null) {
            currentHolder.callbacks = this;
        }
        // Set before super.onResume runs.
        screenName = "Pay Bills Category";
        super.onResume();
        if (searchView != null) searchView.clearFocus();
        if (container != null) container.requestFocus();
        // The progress dialog is dismissed once the category header was added or when there are no
        // categories.
        if (viewModel.headerAdded || viewModel.categories.isEmpty()) {
            Dialog progressDialog = getProgressDialog();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        if (popOnResume) {
            ((ArrayDeque<CurrentViewDetailsDto>) getNavigationStack()).removeLast();
            popOnResume = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
