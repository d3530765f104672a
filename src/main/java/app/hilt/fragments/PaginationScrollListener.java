package app.hilt.fragments;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TransactionHistoryFragment;
import app.resources4.BaseBindingFragment;
import app.tasks.TaskRunnable;
import app.transactionhistory2.TransactionHistoryViewModel2;

import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.ItemFooter;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel;

/**
 * Triggers next-page loads. Type 0 drives the wallet list; any other type drives transaction
 * history, and host must match the type or the casts fail.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    public final Fragment host;
    public final RecyclerView.LayoutManager layoutManager;

    public PaginationScrollListener(Fragment fragment, RecyclerView.LayoutManager layoutManager, int i) {
        this.type = i;
        this.host = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With v = 5, i0 = 13 and B = 20, 18 is not below 18, so a page loads. A negative i0
        // always skips.
        int v = this.layoutManager.getChildCount();
        int B = this.layoutManager.getItemCount();
        int i0 = ((LinearLayoutManager) this.layoutManager).findFirstVisibleItemPosition();
        // Load the next page once the last visible item is within two items of the end
        if (isLoading() || isLastPage() || v + i0 < B - 2 || i0 < 0) {
            // loadNextPage sets the loading flag first, so later scroll events return here instead
            // of starting duplicate loads.
            return;
        }
        loadNextPage();
    }

    /**
     * For history, this is true when pagination has stopped or the end flag for the current filter
     * mode is set.
     */
    public final boolean isLastPage() {
        switch(type){
            case 0:
                return ((WalletListViewModel) ((WalletListFragment) this.host).getViewModel()).isFetchingDone();
            default:
                TransactionHistoryFragment callbackTransactionHistoryFragment = (TransactionHistoryFragment) this.host;
                if (!callbackTransactionHistoryFragment.getUserViewModel().getPaginationStopped().get()) {
                    TransactionHistoryViewModel2 viewModelTransactionHistoryViewModel2 = callbackTransactionHistoryFragment.getHistoryViewModel();
                    if (viewModelTransactionHistoryViewModel2.isFilterNone()
                            ? !viewModelTransactionHistoryViewModel2.getHasReachedEnd()
                            : !viewModelTransactionHistoryViewModel2.isSearching()) {
                        return false;
                    }
                }
                return true;
        }
    }

    /**
     * Reads the same per-filter flag that loadNextPage sets.
     */
    public final boolean isLoading() {
        switch(type){
            case 0:
                return ((WalletListViewModel) ((WalletListFragment) host).getViewModel()).isFetchingWallets();
            default:
            TransactionHistoryViewModel2 viewModelTransactionHistoryViewModel2 = ((TransactionHistoryFragment) this.host).getHistoryViewModel();
            if (viewModelTransactionHistoryViewModel2.isFilterNone()) {
                return viewModelTransactionHistoryViewModel2.isLoadingMore();
            } else {
                return viewModelTransactionHistoryViewModel2.isCustomRangeApplied();
            }
        }

    }

    public final void loadNextPage() {
        switch(type){
            case 0:
                BaseBindingFragment baseBindingFragment = (WalletListFragment) this.host;
                // With paging disabled, isLoading is left unchanged and nothing is scheduled.
                if (((WalletListViewModel) baseBindingFragment.getViewModel()).getHasWalletError()) {
                    return;
                }
                ((WalletListViewModel) baseBindingFragment.getViewModel()).setFetchingWallets(true);
                // isLoading is already true, so scrolls during the 200 ms delay skip. new
                // Handler() needs a Looper on the calling thread.
                new Handler().postDelayed(new TaskRunnable(baseBindingFragment,16), 200L);
                break;
            default:
                TransactionHistoryViewModel2 viewModelTransactionHistoryViewModel2 = ((TransactionHistoryFragment) this.host).getHistoryViewModel();

                if (viewModelTransactionHistoryViewModel2.isFilterNone()) {
                    viewModelTransactionHistoryViewModel2.setLoadingMore(true);
                    ItemFooter footer = new ItemFooter();

                    // The footer goes into the list of the active filter mode before the request
                    // is made.
                    viewModelTransactionHistoryViewModel2.getAllItems().add(footer);
                } else {
                    viewModelTransactionHistoryViewModel2.setCustomRangeApplied(true);
                    ItemFooter footer = new ItemFooter();
                    viewModelTransactionHistoryViewModel2.getFilteredItems().add(footer);
                }

                // Called only after the loading flag and footer are in place.
                viewModelTransactionHistoryViewModel2.requestNextPage();
                break;
        }
    }
}
