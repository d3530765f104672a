/*
 * Shows a grid of quick-action cards inside a home-screen card, plus a more/less row that switches
 * between a shortened and a full list for one product state with more than nine entries. The
 * constructors set up the grid once, and bind picks the list and the toggle label, then creates
 * the inner CardAdapter or reuses it. The holder is the row's click listener and also the
 * adapter's card callbacks, so a tap on the row reaches toggleMore through onClick or
 * onCardClicked.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.app.shared.core.balance.util.BalanceUtils;
import base.app.shared.core.home.section.HomeSection;
import base.app.shared.core.cards.ItemList;
import base.app.shared.core.cards.CardAdapter;
import base.app.shared.core.cards.CardViewHolder;
import base.app.shared.core.cards.callbacks.HomeCardCallbacks;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import base.app.shared.core.ui.decoration.GridSpacingItemDecoration;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.home.QuickActionDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class QuickActionCardVH extends CardViewHolder implements HomeCardCallbacks {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_quick_more)
    public LinearLayout llQuickActionMore;
    @BindView(R.id.img_quick_more_less)
    public ImageView imgLessMore;
    @BindView(R.id.tv_more_less)
    public TypefacedTextView tvMoreLess;

    public CardAdapter adapter;

    public QuickActionCardVH(View itemView) {
        super(itemView);
        llQuickActionMore.setOnClickListener(this);

        // Three columns with 0.5dp spacing converted to pixels. The decoration is added only in a
        // constructor, so repeated binds never stack extra spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BalanceUtils.dpToPx(App.appContext, 0.5f), false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Same setup as the default constructor, but the caller supplies the column count and the
     * spacing in dp. The spans value feeds both the decoration and the GridLayoutManager, so their
     * column counts agree.
     */
    public QuickActionCardVH(View itemView, int spans, float dpi) {
        super(itemView);
        llQuickActionMore.setOnClickListener(this);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spans, BalanceUtils.dpToPx(App.appContext, dpi), false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), spans);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void bind(Object data) {
        QuickActionDto quickActionDto = (QuickActionDto) data;
        ItemList dashBoardItemArrayList;
        recyclerView.setHasFixedSize(true);

        // Example: 12 entries in this state show the row and, while collapsed, pass
        // getTopNineItem() to the adapter. Exactly 9 entries, or any other state, hide the row and
        // pass the whole list.
        if (quickActionDto.getState() == AirtelProduct.AIRTEL_BANK && quickActionDto.getList().size() > 9) {
            llQuickActionMore.setVisibility(View.VISIBLE);
            // Replaces any tag left by an earlier bind, so a recycled holder's row always carries
            // the DTO now shown.
            llQuickActionMore.setTag(quickActionDto);

            // the arrow is flipped vertically while the full list is shown
            if (quickActionDto.isExpanded()) {
                dashBoardItemArrayList = quickActionDto.getList();
                tvMoreLess.setText(ResourceUtils.getString(R.string.less));
                imgLessMore.setScaleY(-1);
            } else {
                dashBoardItemArrayList = quickActionDto.getTopNineItem();
                tvMoreLess.setText(ResourceUtils.getString(R.string.more));
                imgLessMore.setScaleY(1);
            }

        } else {
            dashBoardItemArrayList = quickActionDto.getList();
            llQuickActionMore.setVisibility(View.GONE);
        }

        // The adapter is created once per holder and later binds only swap its items. Setting
        // callbacks routes taps on inner cards back to onCardClicked.
        if (adapter == null) {
            adapter = new CardAdapter(dashBoardItemArrayList, HomeSection.DEFAULT);
            recyclerView.setAdapter(adapter);
            adapter.callbacks = this;
            adapter.notifyDataSetChanged();
        } else {
            adapter.setItems(dashBoardItemArrayList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCardClicked(CardViewHolder holder, View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_quick_more) {
            toggleMore();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.ll_quick_more) {
            toggleMore();
        }
    }
}
