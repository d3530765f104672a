/*
 * Binds the eleven view fields of the recent-transactions holder in the constructor and nulls the
 * same eleven in unbind. Every lookup is required: ButterKnife's findRequiredView throws
 * IllegalStateException when an id is missing, and castView throws when the view is not the
 * declared class. unbind clears the target first, so a second call throws.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import butterknife.internal.Utils;

public class RecentTransactionCardVH_ViewBinding implements Unbinder {
    public RecentTransactionCardVH target;

    public RecentTransactionCardVH_ViewBinding(RecentTransactionCardVH target, View source) {
        this.target = target;

        // llParent holds the CardView that the holder's bind hides when a non-UPI history is
        // empty.
        target.llParent = Utils.castView(Utils.findRequiredView(source,
                R.id.card_parent_recent_transaction, "field 'llParent'"),
                R.id.card_parent_recent_transaction, "field 'llParent'", CardView.class);
        target.tvNoPendingTransactions = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_no_pending_transactions, "field 'tvNoPendingTransactions'"),
                R.id.tv_no_pending_transactions, "field 'tvNoPendingTransactions'", TypefacedTextView.class);
        // The five row layouts are bound one by one, and the holder's bind copies them into its
        // layouts array in this order, rows 1 to 5 becoming indices 0 to 4.
        target.rlRecentTransaction1 = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_recent_transaction1, "field 'rlRecentTransaction1'"),
                R.id.rl_recent_transaction1, "field 'rlRecentTransaction1'", RelativeLayout.class);
        target.rlRecentTransaction2 = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_recent_transaction2, "field 'rlRecentTransaction2'"),
                R.id.rl_recent_transaction2, "field 'rlRecentTransaction2'", RelativeLayout.class);
        target.rlRecentTransaction3 = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_recent_transaction3, "field 'rlRecentTransaction3'"),
                R.id.rl_recent_transaction3, "field 'rlRecentTransaction3'", RelativeLayout.class);
        target.rlRecentTransaction4 = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_recent_transaction4, "field 'rlRecentTransaction4'"),
                R.id.rl_recent_transaction4, "field 'rlRecentTransaction4'", RelativeLayout.class);
        target.rlRecentTransaction5 = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_recent_transaction5, "field 'rlRecentTransaction5'"),
                R.id.rl_recent_transaction5, "field 'rlRecentTransaction5'", RelativeLayout.class);
        target.tvViewStatement = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_view_statement, "field 'tvViewStatement'"),
                R.id.tv_view_statement, "field 'tvViewStatement'", TypefacedTextView.class);
        target.tvMore = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_more, "field 'tvMore'"),
                R.id.tv_more, "field 'tvMore'", TypefacedTextView.class);
        // cardTitle and mPendingTransaction are looked up under two distinct ids, so the UPI title
        // text and the pending link land on separate views.
        target.cardTitle = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_card_title, "field 'cardTitle'"),
                R.id.tv_card_title, "field 'cardTitle'", TypefacedTextView.class);
        target.mPendingTransaction = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_Pending_title, "field 'mPendingTransaction'"),
                R.id.tv_Pending_title, "field 'mPendingTransaction'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        RecentTransactionCardVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because the target is nulled before the fields, a repeated unbind fails at the null
        // check and does not touch the holder again.
        this.target = null;

        // After this the holder's view fields are null, so calling its bind again throws
        // NullPointerException at the first field it dereferences.
        target.llParent = null;
        target.tvNoPendingTransactions = null;
        target.rlRecentTransaction1 = null;
        target.rlRecentTransaction2 = null;
        target.rlRecentTransaction3 = null;
        target.rlRecentTransaction4 = null;
        target.rlRecentTransaction5 = null;
        target.tvViewStatement = null;
        target.tvMore = null;
        target.cardTitle = null;
        target.mPendingTransaction = null;
    }
}
