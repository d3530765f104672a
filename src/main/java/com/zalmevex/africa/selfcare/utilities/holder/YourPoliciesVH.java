/*
 * Shows a parent RegisterNPayBillDto's child policies in a vertical list. When there are more than
 * three children, the list is collapsed to the first three and a more/less toggle is shown. bind
 * builds the visible list and passes it to a single adapter that is created once and reused.
 * onClick forwards every click to the listener and, for the toggle, flips the dto's expanded flag
 * before calling refreshPolicies. The expanded state is stored on the dto, so it survives
 * rebinding. onCardItemClick puts the tapped child on the view before forwarding the click.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.common.base.home.sections.HomeSection;
import app.core.common.base.cards.CardAdapter;
import app.core.common.base.cards.CardItem2;
import app.core.common.base.cards.CardViewHolder;
import app.core.common.base.cards.ItemList;
import app.core.common.base.cards.callbacks.HomeCardCallbacks;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.utilities.dto.RegisterNPayBillDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class YourPoliciesVH extends CardViewHolder implements HomeCardCallbacks {
    @BindView(R.id.card_item_your_policies)
    public CardView cardItemYourPolicies;
    @BindView(R.id.tv_manage_policies)
    public TypefacedTextView tvManagePolicies;
    @BindView(R.id.recycler_view_policies)
    public RecyclerView rvPolicies;
    @BindView(R.id.iv_more_less_policies)
    public ImageView ivMoreLessPolicies;

    public RegisterNPayBillDto policyDto;
    public CardAdapter adapter;

    public YourPoliciesVH(View itemView) {
        super(itemView);

        // Setup GridView
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        // The layout manager and the three click listeners are set once per holder. The card, the
        // manage label and the toggle all go to this holder's onClick.
        rvPolicies.setLayoutManager(layoutManager);
        cardItemYourPolicies.setOnClickListener(this);
        tvManagePolicies.setOnClickListener(this);
        ivMoreLessPolicies.setOnClickListener(this);
    }

    /**
     * Wraps every child, in order, as an ADD_NEW_POLICY_BILL card item, so the size always equals
     * the number of children. policyDto and its children must be non-null.
     */
    public final ItemList buildPolicyItems() {
        ItemList itemList = new ItemList();
        for (RegisterNPayBillDto registerNPayBillDto : policyDto.children) {
            itemList.add(new CardItem2(HomeSection.GridItemKind.ADD_NEW_POLICY_BILL.name(), registerNPayBillDto));
        }
        return itemList;
    }

    /**
     * Callbacks to when a policy item is clicked in recycler view. Tags the
     * view with the clicked policy and forwards the click
     *
     * @param vh    the item with in position of card view holder
     * @param view  the item view which is clicked
     */
    @Override
    public void onCardItemClick(CardViewHolder vh, View view) {
        int position = vh.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter position can index children directly because both the collapsed and the
        // expanded list are the leading children in their original order.
        RegisterNPayBillDto policyDtoTmp = policyDto.children.get(position);
        view.setTag(R.id.register_and_pay_pay_now, policyDtoTmp);
        onClick(view);
    }

    @Override
    public void onClick(View view) {
        // The listener gets every click first, including the toggle. The toggle then also flips
        // the expanded state.
        if (listener != null) {
            listener.onCardItemClick(this, view);
        }
        int id = view.getId();
        if (id == R.id.iv_more_less_policies) {
            if (policyDto.expanded) {
                policyDto.expanded = false;
            } else {
                policyDto.expanded = true;
            }
            refreshPolicies();
        }
    }

    @Override
    public void bind(Object object) {
        // policyDto is replaced even when object is null. In that case the final branch hides both
        // controls and the adapter receives a null list.
        policyDto = (RegisterNPayBillDto) object;
        // Setup GridView
        rvPolicies.setHasFixedSize(true);
        ItemList offerItemList = null;
        // With 5 children, the collapsed state shows rows 0 to 2 with scaleY 1, and the expanded
        // state shows all 5 with scaleY -1, which flips the arrow vertically. buildPolicyItems may
        // run up to three times per bind, building a new list each time.
        if (object != null && !ValidationUtils.isEmptyList(policyDto.children) && buildPolicyItems().size() > 3) {
            if (policyDto.expanded) {
                offerItemList = buildPolicyItems();
                ivMoreLessPolicies.setScaleY(-1);
            } else {
                ItemList itemList = new ItemList();
                for (int i = 0; i < 3; i++) {
                    itemList.add(new CardItem2(HomeSection.GridItemKind.ADD_NEW_POLICY_BILL.name(), policyDto.children.get(i)));
                }
                offerItemList = itemList;
                ivMoreLessPolicies.setScaleY(1);
            }
            ivMoreLessPolicies.setVisibility(View.VISIBLE);
            tvManagePolicies.setVisibility(View.VISIBLE);
        } else if (object != null && !ValidationUtils.isEmptyList(policyDto.children) && buildPolicyItems().size() > 0) {
            offerItemList = buildPolicyItems();
            ivMoreLessPolicies.setVisibility(View.GONE);
            tvManagePolicies.setVisibility(View.VISIBLE);
        } else {
            ivMoreLessPolicies.setVisibility(View.GONE);
            tvManagePolicies.setVisibility(View.GONE);
        }
        // The first bind creates the adapter over offerItemList. Later binds swap the items in
        // place, and both paths notify a full data change so the list redraws.
        if (adapter == null) {
            adapter = new CardAdapter(offerItemList, HomeSection.cardTypes);
            rvPolicies.setAdapter(adapter);
            adapter.listener = this;
            adapter.mObservable.notifyChanged();
        } else {
            adapter.setItems(offerItemList);
            adapter.mObservable.notifyChanged();
        }
    }
}
