/*
 * A popup menu that lists the items of an OverflowDto in a vertical RecyclerView and closes when
 * one is tapped. The constructor inflates the popup layout, binds the list, wraps each non-null
 * item as a card and builds a wrap-content PopupWindow. onItemClick, reached through the card
 * adapter's callbacks, dismisses the popup and forwards the tapped view to dismissListener.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.app.core.common.adapters.home.HomeSection;
import base.app.core.common.cards.CardAdapter;
import base.app.core.common.cards.CardItem;
import base.app.core.common.cards.CardViewHolder;
import base.app.core.common.cards.ItemList;
import base.app.core.common.cards.callbacks.HomeCardCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.OverflowDto;
import com.zalmevex.africa.selfcare.data.dto.home.item.OverflowItem;

import java.util.ArrayList;

public class OverflowPopUpWindow implements HomeCardCallbacks {
    public CardAdapter adapter;
    public View.OnClickListener dismissListener;
    public ItemList items;
    @BindView(R.id.menu_list)
    public RecyclerView mRecyclerView;
    public PopupWindow popupWindow;

    public OverflowPopUpWindow(Context context, OverflowDto overflowDto, View.OnClickListener onClickListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_overflow_popup_window, null);
        this.dismissListener = onClickListener;
        ButterKnife.bind(this, inflate);
        // With a null dto or no items, no adapter is set, so the popup shows an empty list.
        if (overflowDto != null) {
            ArrayList<OverflowItem> items = overflowDto.getItems();
            if (items != null && items.size() > 0) {
                this.items = new ItemList();
                for (OverflowItem overflowItem : items) {
                    if (overflowItem != null) {
                        // Every entry uses the OVER_FLOW_ITEM kind, so the adapter resolves all of
                        // them through the same key in HomeSection.viewHolderMap.
                        this.items.add(new CardItem<>(HomeSection.GridItemKind.OVER_FLOW_ITEM.name(), overflowItem));
                    }
                }
                this.adapter = new CardAdapter(this.items, HomeSection.viewHolderMap);
                this.adapter.callbacks = this;
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                this.mRecyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                this.mRecyclerView.setAdapter(this.adapter);
            }
        }
        // -2 is WRAP_CONTENT for both width and height.
        this.popupWindow = new PopupWindow(inflate, -2, -2);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
    }

    /**
     * The popup is dismissed before the listener is told, so the listener sees it already closed.
     * The listener gets the clicked item view, not the holder.
     */
    @Override
    public void onItemClick(CardViewHolder cardViewHolder, View view) {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        View.OnClickListener onClickListener = this.dismissListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
