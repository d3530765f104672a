/*
 * Fills a home-screen card with up to five fixed transaction rows from a TransactionHistoryDto, in
 * a mode chosen on each bind by the DTO's account type. bind maps the five bound rows into an
 * array and, for the UPI type, sets the title and shows the pending link. An empty history either
 * shows the no-pending message or hides the card. Otherwise each row below rowCount gets an icon,
 * title, date, amount and status, plus a VPA line in UPI mode, and is hidden when the list is
 * shorter.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.money.dto.TransactionHistoryDto;
import com.zalmevex.africa.selfcare.money.dto.TransactionItemDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;

import java.util.ArrayList;
import java.util.Date;

import androidx.core.content.ContextCompat;

public class RecentTransactionCardVH extends CardViewHolder {

    @BindView(R.id.rl_recent_transaction1)
    public RelativeLayout rlRecentTransaction1;
    @BindView(R.id.rl_recent_transaction2)
    public RelativeLayout rlRecentTransaction2;
    @BindView(R.id.rl_recent_transaction3)
    public RelativeLayout rlRecentTransaction3;
    @BindView(R.id.rl_recent_transaction4)
    public RelativeLayout rlRecentTransaction4;
    @BindView(R.id.rl_recent_transaction5)
    public RelativeLayout rlRecentTransaction5;
    @BindView(R.id.tv_view_statement)
    public TypefacedTextView tvViewStatement;
    @BindView(R.id.tv_no_pending_transactions)
    public TypefacedTextView tvNoPendingTransactions;
    @BindView(R.id.tv_more)
    public TypefacedTextView tvMore;
    @BindView(R.id.card_parent_recent_transaction)
    public CardView llParent;

    @BindView(R.id.tv_Pending_title)
    public TypefacedTextView cardTitle, mPendingTransaction;
    /**
     * Taken from the DTO on each bind, this bounds the row loop. It must not exceed five, the
     * length of layouts, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public int rowCount;
    public RelativeLayout[] layouts = new RelativeLayout[5];
    /**
     * Reset on every bind from the DTO's account type and read by the row loop, so a recycled
     * holder does not keep the previous mode.
     */
    public Boolean upiMode = false;

    public RecentTransactionCardVH(View itemView) {
        super(itemView);
        tvViewStatement.setOnClickListener(this);
        mPendingTransaction.setOnClickListener(this);
        rlRecentTransaction1.setOnClickListener(this);
        rlRecentTransaction2.setOnClickListener(this);
        rlRecentTransaction3.setOnClickListener(this);
        rlRecentTransaction4.setOnClickListener(this);
        rlRecentTransaction5.setOnClickListener(this);
    }

    @Override
    public void bind(Object data) {

        TransactionHistoryDto transactionHistoryDto = (TransactionHistoryDto) data;

        // Refilled on each bind from the bound fields so the loop can address rows by index.
        layouts[0] = rlRecentTransaction1;
        layouts[1] = rlRecentTransaction2;
        layouts[2] = rlRecentTransaction3;
        layouts[3] = rlRecentTransaction4;
        layouts[4] = rlRecentTransaction5;
        rowCount = transactionHistoryDto.getRowCount();

        if (transactionHistoryDto.getAccountType() == TransactionHistoryDto.AccountType.UPI) {
            cardTitle.setText(ResourceUtils.getString(R.string.transactions));
            mPendingTransaction.setVisibility(View.VISIBLE);
            mPendingTransaction.setAllCaps(true);
            mPendingTransaction.setText(ResourceUtils.getString(R.string.pending_transactions));
            // tvMore gets its listener only when a UPI DTO is bound, and a later non-UPI bind
            // leaves that listener in place.
            tvMore.setOnClickListener(this);
            upiMode = true;
        } else {
            upiMode = false;
            mPendingTransaction.setVisibility(View.GONE);
        }

        // Reset before the empty check, so a holder reused after an empty bind becomes visible
        // again.
        tvNoPendingTransactions.setVisibility(View.GONE);
        llParent.setVisibility(View.VISIBLE);

        final ArrayList<TransactionItemDto> historyItemArrayList = transactionHistoryDto.getHistoryItemArrayList();

        if (historyItemArrayList == null || historyItemArrayList.size() == 0) {
            if (upiMode) {
                tvNoPendingTransactions.setVisibility(View.VISIBLE);
            } else {
                llParent.setVisibility(View.GONE);
            }

            // Returning here skips the row loop, so the rows keep the content and visibility the
            // previous bind gave them.
            return;
        }

        for (int i = 0; i < rowCount; i++) {
            final RelativeLayout view = layouts[i];

            // Example: rowCount 5 with three items fills rows 0 to 2 and hides rows 3 and 4. Rows
            // at index rowCount and above are not touched.
            if (historyItemArrayList.size() > i) {
                view.setVisibility(View.VISIBLE);
                TransactionItemDto historyItemDto = historyItemArrayList.get(i);
                if (upiMode)
                view.setTag(historyItemDto.status);

                final CustomImageView ivType = view.findViewById(R.id.iv_type);

                // For these two account types, "DR" gets the send icon and any other type the add
                // icon. type must be non-null, since equals is called on it. Every other account
                // type gets the add icon.
                if (historyItemDto.mAccountType == TransactionHistoryDto.AccountType.AIRTELMONEY||historyItemDto.mAccountType == TransactionHistoryDto.AccountType.UPI){
                    if (historyItemDto.type.equals("DR")){
                        ivType.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_transactions_send_money));
                    }else {
                        ivType.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_transactions_add_money));
                    }
                }else {
                    ivType.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_transactions_add_money));
                }

                final TextView tvTitle = view.findViewById(R.id.tv_title);

                if (!ValidationUtils.isEmpty(historyItemDto.getmVia())) {
                    tvTitle.setText(historyItemDto.getmVia());
                } else {
                    tvTitle.setText(ResourceUtils.getString(R.string.transaction));
                }

                final TextView eventDate = view.findViewById(R.id.tv_date);

                // The date shows only when the item's date string is non-empty, but the printed
                // value comes from getmTimeStamp() read as epoch milliseconds. UPI items use the
                // date-time format and others the date-only format. An empty date leaves the
                // earlier text.
                if (!ValidationUtils.isEmpty(historyItemDto.getDate())) {
                    String date;

                    if (historyItemDto.mAccountType == TransactionHistoryDto.AccountType.UPI) {
                        date = DateFormat.format(ResourceUtils.getString(R.string.date_time_format_3), new Date(historyItemDto.getmTimeStamp())).toString();
                    } else {
                        date = DateFormat.format(ResourceUtils.getString(R.string.date_format_7), new Date(historyItemDto.getmTimeStamp())).toString();
                    }

                    eventDate.setText(date);
                }

                final TypefacedTextView amount = view.findViewById(R.id.tv_amount);
                amount.setText(ValidationUtils.formatString(itemView.getContext(), R.string.rupees, historyItemDto.amount));

                final TextView tvStatus = view.findViewById(R.id.tv_status);
                final TextView tvVPA = view.findViewById(R.id.tv_vpa);

                // An empty status leaves whatever text the row already had.
                if (!ValidationUtils.isEmpty(historyItemDto.getStatus())) {
                    tvStatus.setText(historyItemDto.getStatus());
                }

                if (upiMode) {
                    tvTitle.setSingleLine(false);
                    tvStatus.setVisibility(View.VISIBLE);
                    String color = historyItemDto.color;

                    if (!ValidationUtils.isEmpty(color)) {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException for anything it cannot parse.
                        tvStatus.setTextColor(Color.parseColor(color));
                    }

                    if (ValidationUtils.isEmpty(historyItemDto.getVpa())) {
                        tvVPA.setVisibility(View.GONE);
                    } else {
                        tvVPA.setVisibility(View.VISIBLE);
                        tvVPA.setText(historyItemDto.getVpa());
                    }
                } else {
                    // Outside UPI mode the status colour is fixed and the VPA line is hidden,
                    // undoing what a UPI bind may have set on this row.
                    tvStatus.setTextColor(ContextCompat.getColor(App.appContext, R.color.green_offers));
                    tvVPA.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
