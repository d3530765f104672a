/*
 * Keeps one selected tile in a three-column grid of prepaid quick actions and shows a
 * PrepaidFormFragment in fl_container for the chosen action. bind creates the adapter and selects
 * a default tile only the first time it runs for this holder. onCardItemClick handles later taps.
 * selectQuickAction clears the flag on the old item, sets it on the new one, then either creates
 * and attaches the form or passes the new action to the existing form. itemsDto, selectedAction
 * and selectedPosition are shared across these calls, so bind must have selected a tile before
 * taps arrive.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.prepaid.listener.PrepaidOptionListener;
import app.core.common.base.home.sections.HomeSection;
import app.core.common.base.cards.CardAdapter;
import app.core.common.base.cards.CardItem2;
import app.core.common.base.cards.CardViewHolder;
import app.core.common.base.cards.callbacks.HomeCardCallbacks;
import app.core.common.base.ui.dimens.DimensionUtils;
import app.core.common.base.widgets.decoration.GridSpacingItemDecoration;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.dto.BillPayDto;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesItemDto;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesQuickActionDto;
import com.zalmevex.africa.selfcare.utilities.fragments.AMPrepaidRechargesFragment;
import com.zalmevex.africa.selfcare.utilities.fragments.PrepaidFormFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The Quick action view holder which displays the quick action
 * and select the option as quick action selected
 */
public class UtilityPrepaidQuickActionCardVH extends CardViewHolder implements HomeCardCallbacks, PrepaidOptionListener {
    /**
     * The constructor's root view; its context is cast to AppCompatActivity to reach the intent
     * extras and the support fragment manager.
     */
    public View rootView;
    public UtilitiesItemDto itemsDto;
    public CardAdapter adapter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.divider)
    public AppCompatImageView divider;
    /**
     * Null until a selection with one of the four prepaid tags attaches a form. While it stays
     * null, each selection goes through the fragment-creating switch again.
     */
    public PrepaidFormFragment prepaidFormFragment;

    public UtilitiesQuickActionDto selectedAction;
    /**
     * Index in itemsDto.gridItems of the highlighted tile. It starts at 0, so the first selection
     * deselects item 0 before selecting its own position.
     */
    public int selectedPosition;
    public int defaultPosition;

    public UtilityPrepaidQuickActionCardVH(View view) {
        super(view);
        rootView = view;
    }

    /**
     * To select the quick action execute every time when item is selected
     *
     * @param newPosition       the new position of the selected option
     * @param quickActionDto    the new quick action dto
     */
    public final void selectQuickAction(int newPosition, UtilitiesQuickActionDto quickActionDto) {
        // A null grid list makes this a no-op. Both positions must be inside the list, or get
        // throws IndexOutOfBoundsException.
        ArrayList<CardItem2> cards = itemsDto.gridItems;
        if (cards == null) {
            return;
        }

        // The old item is read before selectedPosition is updated. For example, a first call from
        // bind with position 2 deselects item 0, selects item 2 and then stores 2.
        CardItem2 oldItem = cards.get(selectedPosition);
        CardItem2 newItem = cards.get(newPosition);
        if (oldItem != null && newItem != null) {
            UtilitiesQuickActionDto oldAction = (UtilitiesQuickActionDto) oldItem.data;
            oldAction.selected = false;
            adapter.g(selectedPosition);

            UtilitiesQuickActionDto currentAction = (UtilitiesQuickActionDto) newItem.data;
            currentAction.selected = true;
            // Tells the RecyclerView that the one item at newPosition changed, so its tile rebinds
            // with selected set and blue text.
            adapter.mObservable.notifyItemRangeChanged(newPosition, 1, null);
            // Callers pass the dto taken from newItem.data, so selectedAction and the flagged item
            // are the same object.
            selectedAction = quickActionDto;
            selectedPosition = newPosition;
            // The form is created only on the first selection that matches a prepaid tag. After
            // that, every selection is passed to the existing form through applyQuickAction.
            if (prepaidFormFragment == null) {
                // Throws ClassCastException if the view is hosted in a context that is not an
                // AppCompatActivity.
                FragmentActivity activity = (AppCompatActivity) rootView.getContext();
                switch (quickActionDto.tagId) {
                    case R.id.id_radio_opt_prepaid_mobile:
                    case R.id.id_radio_opt_prepaid_bundle:
                    case R.id.id_radio_opt_prepaid_datacard:
                    case R.id.id_radio_opt_prepaid_dth: {
                        // Show prepaid form option view
                        if (prepaidFormFragment == null) {
                            prepaidFormFragment = new PrepaidFormFragment();
                        }
                        Objects.requireNonNull(prepaidFormFragment);

                        // referenceNo is set only for the bundle and mobile tags; datacard and dth
                        // leave it unchanged.
                        if (quickActionDto.tagId == R.id.id_radio_opt_prepaid_bundle) {
                            prepaidFormFragment.referenceNo = "Buy Bundles selected";
                        }
                        if (quickActionDto.tagId == R.id.id_radio_opt_prepaid_mobile) {
                            prepaidFormFragment.referenceNo = "Buy Airtime selected";
                        }

                        // When present, the row's extras become the fragment's arguments before it
                        // is attached.
                        if (itemsDto.extras != null) {
                            prepaidFormFragment.setArguments(itemsDto.extras);
                        }
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        m.o.c.a mm = new m.o.c.a(fragmentManager);
                        mm.j(R.id.fl_container, prepaidFormFragment, null);
                        mm.n();
                        break;
                    }
                }
                if (prepaidFormFragment != null) {
                    // Registers this holder as the form's PrepaidOptionListener.
                    prepaidFormFragment.optionListener = this;
                }
            } else {
                prepaidFormFragment.applyQuickAction(quickActionDto, itemsDto);
            }

            // Firebase category selection
            FirebaseUtil.logEvent(BillPayDto.getCategoryNameFromId(quickActionDto.tagId) + "_" + BillPayDto.getSubCategoryNameFromId(quickActionDto.tagId) + "_TAB", null);
        }
    }

    /**
     * Callbacks to when main item clicked in recycler view. Then set the
     * quick action selected on the same option
     *
     * @param vh    the item with in position of card view holder
     * @param view  the item view which is clicked
     */
    @Override
    public void onCardItemClick(CardViewHolder vh, View view) {
        int position = vh.getAdapterPosition();
        // NO_POSITION means the holder has no current adapter position, so the tap cannot be
        // mapped to an item.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ArrayList<CardItem2> items = itemsDto.gridItems;
        CardItem2 obj = items.get(position);
        UtilitiesQuickActionDto quickActionDto = (UtilitiesQuickActionDto) obj.data;
        // If same action is selected i.e., user has clicked on PreRecharge and PreRecharge ==> user has clicked same PreRecharge tab
        if (selectedAction.tagId == quickActionDto.tagId) {
            return;
        }
        // Firebase category selection
        view.setTag(R.id.offers_category, BillPayDto.getCategoryNameFromId(quickActionDto.tagId));
        view.setTag(R.id.offers_sub_category, BillPayDto.getSubCategoryNameFromId(quickActionDto.tagId));
        onClick(view);
        // The shared dto's bill is cleared before selectQuickAction passes itemsDto to the form,
        // so the newly chosen action does not see the old bill.
        itemsDto.billPay = null;
        selectQuickAction(position, quickActionDto);
        // Stored on the dto so that a later first bind restores this tile instead of looking up
        // the option in the intent extras.
        itemsDto.selectedIndex = position;
    }

    /**
     * To Bind the Quick actions to view holder
     *
     * @param object    the main and only element to show the Quick actions data
     */
    @Override
    public void bind(Object object) {
        UtilitiesItemDto tab = (UtilitiesItemDto) object;
        if (tab == null) {
            return;
        }
        // itemsDto is replaced on every bind, but the block below runs only while adapter is null.
        // Later binds therefore keep the adapter built over the first dto's grid list.
        this.itemsDto = tab;
        // Setup GridView
        recyclerView.setHasFixedSize(true);
        UtilitiesQuickActionDto quickActionDto;
        if (adapter == null) {
            adapter = new CardAdapter(tab.gridItems, HomeSection.cardTypes);
            recyclerView.setAdapter(adapter);
            adapter.listener = this;
            // The decoration uses three columns, matching the GridLayoutManager below, with 0.5dp
            // spacing converted to pixels.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtils.dpToPx(App.appContext, 0.5f), false));
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // Without a selected index, pick the option from the intent extras
            if (tab.selectedIndex == -1) {
                defaultPosition = AMPrepaidRechargesFragment.findOptionIndex(itemsDto, ((AppCompatActivity) rootView.getContext()).getIntent().getExtras());
            } else {
                defaultPosition = tab.selectedIndex;
            }
            // -1 from either source falls back to the first tile, so an intent that matches no
            // option still selects item 0.
            if (defaultPosition == -1) {
                defaultPosition = 0;
            }
            // An empty or null list skips the default selection, which leaves selectedAction null.
            if (itemsDto.gridItems != null && itemsDto.gridItems.size() > 0) {
                CardItem2 obj = tab.gridItems.get(defaultPosition);
                quickActionDto = (UtilitiesQuickActionDto) obj.data;
                selectQuickAction(defaultPosition, quickActionDto);
            }
        }
    }
}
