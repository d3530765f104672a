/*
 * Fragment showing prepaid actions as a list of cards in a RecyclerView. onCreate gets an
 * activity-scoped RechargeViewModel that holds the flow type and a fragment-scoped
 * PrepaidViewModel that loads favourites. onViewCreated builds the card list and adapter, then
 * either builds a UtilitiesItemDto from a JSON definition chosen by the intent extra "p" or
 * restores it from saved state. setupQuickAction inserts the quick-action card through replaceItem
 * and trims the list back to its first card. The intent extras "p" and "flowType" choose the flow,
 * and favourites load only when the "showFavourites" preference is on. onActivityResult copies
 * each result into itemDto.dontKeepData.
 */
package com.zalmevex.africa.selfcare.utilities.fragments;

import com.zalmevex.africa.selfcare.utils.TransactionType2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.common.cards.CardAdapter;
import app.core.shared.common.cards.CardItem;
import app.core.shared.common.cards.CardItemList;
import app.core.shared.common.cards.CardViewHolder;
import app.core.shared.common.cards.touch.CardItemTouchCallback;
import app.core.shared.common.cards.touch.HomeCardCallbacks;
import app.core.shared.common.dashboard.section.HomeSection;
import app.core.shared.common.dashboard.section.HomeSection.GridItemKind;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.viewmodel.factory.DatabaseViewModelFactory;
import app.core.shared.common.feature.recharge.model.FlowType;
import app.core.shared.common.feature.recharge.viewmodel.PrepaidViewModel;
import app.core.shared.common.feature.recharge.viewmodel.RechargeViewModel;
import app.core.shared.common.home.cards.PrepaidCardSource;
import app.core.shared.common.home.listener.PrepaidObserver;
import app.analytics.AnalyticsTracker;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import app.core.shared.common.util.Preconditions;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.BillPayDto;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.data.provider.OperatorProvider;
import com.zalmevex.africa.selfcare.utilities.dto.DontKeepDataDto;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesItemDto;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesQuickActionDto;
import com.zalmevex.africa.selfcare.utilities.holder.UtilityPrepaidQuickActionCardVH;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class AMPrepaidRechargesFragment extends BaseFragment implements HomeCardCallbacks {

    private static final String SCREEN_NAME = "AM prepaid recharge";
    /**
     * Saved-state key under which itemDto is parcelled and later restored in onViewCreated.
     */
    private static final String KEY_PREPAID = "PREPAID_ITEM_DTO";
    public PrepaidViewModel viewModel;
    public CardAdapter adapter;
    /**
     * Shared with the adapter, so every change here is followed by an adapter notify call.
     */
    public CardItemList itemList;

    @BindView(R.id.recycler_view)
    public RecyclerView mPrepaidRecyclerView;


    /**
     * Holds the latest activity result; it is also stored on itemDto.
     */
    public DontKeepDataDto dontKeepData;
    public UtilitiesItemDto itemDto;
    /**
     * Both providers are created and attached in onCreateView and detached in onDestroyView.
     */
    public OperatorProvider operatorProvider;
    public AirtelBankProvider airtelBankProvider;
    /**
     * Activity-scoped, so it holds the chosen flow across the host activity's lifetime.
     */
    public RechargeViewModel actionViewModel;

    public AMPrepaidRechargesFragment() {
    }

    /**
     * Reads the "opt" extra, lowercases it with Locale.US and returns the index of the first grid
     * item whose quick-action tag equals it exactly, or -1 when the bundle, the option or a match
     * is missing; e.g. opt "Bundles" matches a card tagged "bundles". Each grid item must be a
     * CardItem carrying a UtilitiesQuickActionDto.
     */
    public static int findOptionIndex(UtilitiesItemDto itemDto, Bundle arguments) {
        if (arguments == null) {
            return -1;
        }
        String optionMenu = arguments.getString("opt");
        if (optionMenu == null) {
            return -1;
        } else {
            int selectedIndex = -1;
            final ArrayList gridItems = itemDto.gridItems;
            for (int i = 0; i < gridItems.size(); i++) {
                if (!ValidationUtils.isNullOrEmpty(optionMenu)) {
                    optionMenu = optionMenu.toLowerCase(Locale.US);
                    if (((UtilitiesQuickActionDto) ((CardItem) gridItems.get(i)).payload).tag.equals(optionMenu)) {
                        return i;
                    }
                }
            }
            return selectedIndex;
        }
    }

    public final void showFavouritesIfEnabled() {
        // The preference defaults to false, so favourites stay unloaded unless it was explicitly
        // enabled.
        if (PreferenceUtils.getBoolean("showFavourites", false)) {
            viewModel.loadFavourites(actionViewModel.FAVOURITES);
        }
    }

    /**
     * Does nothing without itemDto; otherwise it merges the fragment arguments into
     * itemDto.extras, inserts the quick-action card and resolves the selected option.
     */
    public final void setupQuickAction() {
        if (itemDto == null) {
            return;
        }

        Bundle localBundle = getArguments();
        Bundle globalBundle = itemDto.extras;
        if (globalBundle == null) {
            globalBundle = new Bundle();
            itemDto.extras = globalBundle;
        }
        // Argument values override extras that use the same keys.
        globalBundle.putAll(localBundle);
        CardItem item = new CardItem<>(GridItemKind.UTILITIES_PREPAID_QUICK_ACTION.name(), itemDto);
        item.key = GridItemKind.UTILITIES_PREPAID_QUICK_ACTION.name();
        item.category = "quick_action";
        replaceItem(item);
        int selectedIndex = itemDto.selectedIndex;
        // RecyclerView.NO_POSITION is -1, the same value findOptionIndex returns for no match;
        // resolution order is the stored index, then "opt" from the activity intent, then 0.
        if (selectedIndex == RecyclerView.NO_POSITION) {
            final Intent source = getActivity().getIntent();
            selectedIndex = findOptionIndex(itemDto, source.getExtras());
            if (selectedIndex == RecyclerView.NO_POSITION) {
                selectedIndex = 0;
            }
        }
        if (itemDto.gridItems != null && itemDto.gridItems.size() > 0) {
            UtilitiesQuickActionDto action = (UtilitiesQuickActionDto) ((CardItem) itemDto.gridItems.get(selectedIndex)).payload;
            BillPayDto.getCategoryNameFromId(action.tagId);
            BillPayDto.getSubCategoryNameFromId(action.tagId);
            // The list is trimmed only when the item has grid options.
            clearExtraItems();
        }
    }

    public final void clearExtraItems() {
        // Keeps only the first card; e.g. four cards leave one. The list must hold at least one
        // card, because subList(1, 0) on an empty list throws.
        itemList.subList(1, itemList.size()).clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCardClicked(CardViewHolder vh, View v) {
        // Tapping a quick-action card trims the list back to its first card.
        if (vh instanceof UtilityPrepaidQuickActionCardVH) {
            String category = (String) v.getTag(R.id.offers_category);
            String subCategory = (String) v.getTag(R.id.offers_sub_category);
            clearExtraItems();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && itemDto != null) {
            dontKeepData = new DontKeepDataDto();
            // The mapping is: the data URI as text (or "" when absent), the request code in count,
            // the result code in level and the extras as given.
            String value = data.getData() == null ? "" : data.getData().toString();
            Bundle argumentsBundle = data.getExtras();
            dontKeepData.text = value;
            dontKeepData.count = requestCode;
            dontKeepData.level = resultCode;
            dontKeepData.extras = argumentsBundle;
            itemDto.dontKeepData = dontKeepData;
        }
        // A successful favourite request reloads favourites, subject to the same preference.
        if (requestCode == getResources().getInteger(R.integer.request_code_favourite) && resultCode == Activity.RESULT_OK) {
            showFavouritesIfEnabled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProvider.Factory factory =
                new DatabaseViewModelFactory(AppDatabase.Companion.getInstance(requireContext().getApplicationContext()));

        actionViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), factory).get(RechargeViewModel.class);
        // Fragment-scoped, unlike actionViewModel, so each fragment instance gets its own.
        viewModel = new ViewModelProvider(AMPrepaidRechargesFragment.this)
                .get(PrepaidViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        operatorProvider = new OperatorProvider();
        operatorProvider.attach();
        airtelBankProvider = new AirtelBankProvider();
        airtelBankProvider.attach();
        return inflater.inflate(R.layout.layout_fragment_utilities, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        operatorProvider.detach();
        airtelBankProvider.detach();
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume so it is already set when the base implementation runs.
        screenName = SCREEN_NAME;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // itemDto may be null here; a restore then passes null to setupQuickAction, which returns
        // early.
        outState.putParcelable(KEY_PREPAID, itemDto);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.itemsLiveData.observe(getViewLifecycleOwner(), new PrepaidObserver(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mPrepaidRecyclerView.setLayoutManager(layoutManager);
        mPrepaidRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Seeded from PrepaidCardSource.cards before the quick-action card is added.
        itemList = new CardItemList(PrepaidCardSource.cards);
        adapter = new CardAdapter(itemList, HomeSection.defaultSection);
        mPrepaidRecyclerView.setAdapter(adapter);
        final CardAdapter cardAdapter = adapter;
        // Card taps on this adapter come back through onCardClicked.
        cardAdapter.callbacks = this;

        CardItemTouchCallback callback = new CardItemTouchCallback(cardAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mPrepaidRecyclerView);

        // On first creation "p" equal to "bundle" picks the bundle JSON and the buy-bundles flow;
        // otherwise the quick-action JSON is used, with the recharge flow when "p" is "recharge"
        // and the ME2U flow when "flowType" matches its display name, ignoring case.
        if (savedInstanceState == null) {
            if (requireActivity().getIntent() != null && requireActivity().getIntent().getExtras() != null && requireActivity().getIntent().getExtras().getString("p") != null &&
                    requireActivity().getIntent().getExtras().getString("p").equals("bundle")) {
                JSONObject json = AnalyticsTracker.getJsonObject(ResourceUtils.getString(R.string.utilities_prepaid_buybundle), getActivity());
                UtilitiesItemDto item = new UtilitiesItemDto(json);
                itemDto = item;
                setupQuickAction();
                actionViewModel.setFlow(FlowType.PREPAID_BUY_BUNDLES);
                showFavouritesIfEnabled();
            } else {
                JSONObject json = AnalyticsTracker.getJsonObject(ResourceUtils.getString(R.string.utilities_prepaid_quick_action), getActivity());
                UtilitiesItemDto item = new UtilitiesItemDto(json);
                itemDto = item;
                setupQuickAction();
                if (requireActivity().getIntent() != null && requireActivity().getIntent().getExtras() != null && requireActivity().getIntent().getExtras().getString("p") != null &&
                        requireActivity().getIntent().getExtras().getString("p").equals("recharge")) {
                    actionViewModel.setFlow(FlowType.PREPAID_RECHARGE);
                    showFavouritesIfEnabled();
                }
                if (requireActivity().getIntent() != null && requireActivity().getIntent().getExtras() != null && requireActivity().getIntent().getExtras().getString("flowType")!=null &&
                        requireActivity().getIntent().getExtras().getString("flowType").equalsIgnoreCase(TransactionType2.ME2U.getLobDisplayName())) {
                    actionViewModel.setFlow(FlowType.ME2U);
                    showFavouritesIfEnabled();
                }
            }
        } else {
            // On recreation the item comes from saved state, and the flow is not set again here.
            UtilitiesItemDto item = savedInstanceState.getParcelable(KEY_PREPAID);
            itemDto = item;
            setupQuickAction();
        }
    }

    /**
     * Swaps out the first card whose type and key match the new one, ignoring case, then adds the
     * new card; unknown types skip the search and are only added.
     */
    public void replaceItem(CardItem item) {
        Preconditions.checkNotNull(item);

        String type = item.type;
        String key = item.key;
        // Items missing either value are silently ignored.
        if (ValidationUtils.isEmptyPair(type, key)) {
            // both type and key are needed to look up an existing item
            return;
        }

        CardItem existing = null;

        GridItemKind itemKind = HomeSection.GridItemKind.getItemViewType(type);
        if (itemKind != null && !ValidationUtils.isBlank(key) && !ValidationUtils.isEmptyList(itemList)) {
            for (int idx = 0, size = itemList.size(); idx < size; idx++) {
                CardItem candidate = itemList.get(idx);
                String storeType = candidate.type;
                String storeKey = candidate.key;

                // Stored cards without both values can never match and are skipped.
                if (ValidationUtils.isEmptyPair(storeType, storeKey)) {
                    // [ASSERTION] any valid type/key pair must always be a non-null String instance
                    continue;
                }

                // [REPLACE] item must have the same type and key
                boolean replaceable = itemKind.name().equalsIgnoreCase(storeType);
                replaceable = replaceable && key.equalsIgnoreCase(storeKey);
                if (replaceable) {
                    existing = candidate;
                    break;
                }
            }
        }

        if (existing != null) {
            // [ACTION/ITEM] an item matching the pattern has already been added, therefore it must be replaced
            int replaceIdx = itemList.indexOf(existing);
            // The index is taken before removal so the adapter is told which row went away; e.g.
            // with the match at 0, row 0 is reported removed, then the new card's index from
            // addItem is reported inserted.
            itemList.remove(existing);
            adapter.notifyItemRemoved(replaceIdx);
        }

        int newIdx = itemList.addItem(item);
        // addItem returns -1 when it does not add the card, and then no insert is reported.
        if (newIdx != -1) {
            adapter.notifyItemInserted(newIdx);
        }
    }

}
