/*
 * Drives paging for a RecyclerView: on every scroll it reads the layout manager's child, item and
 * first-visible counts and, once near the end, asks the host fragment's view model for the next
 * page. type picks the host: 0 means a WalletListFragment with its WalletListViewModel, any other
 * value a TransactionHistoryFragment with its TransactionHistoryViewModel2. isLoading and
 * isLastPage gate loadNextPage, and for each case loadNextPage calls the setter matching the
 * getter isLoading reads.
 */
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

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 selects the wallet list; every other value selects transaction history.
     */
    public final int type;
    public final Fragment host;
    /**
     * Must be a LinearLayoutManager, since onScrolled casts it to get the first visible position.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public PaginationScrollListener(Fragment fragment, RecyclerView.LayoutManager layoutManager, int type) {
        this.type = type;
        this.host = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With visibleCount = 5, firstVisible = 13 and totalCount = 20, 18 is not below 18, so a page
        // loads. A negative firstVisible always skips.
        int visibleCount = this.layoutManager.getChildCount();
        int totalCount = this.layoutManager.getItemCount();
        int firstVisible = ((LinearLayoutManager) this.layoutManager).findFirstVisibleItemPosition();
        // Load the next page once the last visible item is within two items of the end
        if (isLoading() || isLastPage() || visibleCount + firstVisible < totalCount - 2 || firstVisible < 0) {
            return;
        }
        loadNextPage();
    }

    /**
     * For history, a stopped pagination always means last page; otherwise, unfiltered, it is the
     * last page once the end is reached, and, filtered, whenever a search is running. For example,
     * no filter and hasReachedEnd false returns false.
     */
    public final boolean isLastPage() {
        switch(type){
            case 0:
                return ((WalletListViewModel) ((WalletListFragment) this.host).getViewModel()).isFetchingDone();
            default:
                TransactionHistoryFragment historyFragment = (TransactionHistoryFragment) this.host;
                if (!historyFragment.getUserViewModel().getPaginationStopped().get()) {
                    TransactionHistoryViewModel2 historyViewModel = historyFragment.getHistoryViewModel();
                    if (historyViewModel.isFilterNone()
                            ? !historyViewModel.getHasReachedEnd()
                            : !historyViewModel.isSearching()) {
                        return false;
                    }
                }
                return true;
        }
    }

    /**
     * Reads the flag for the active case: isFetchingWallets for wallets, else isLoadingMore
     * unfiltered or isCustomRangeApplied filtered.
     */
    public final boolean isLoading() {
        switch(type){
            case 0:
                return ((WalletListViewModel) ((WalletListFragment) host).getViewModel()).isFetchingWallets();
            default:
            TransactionHistoryViewModel2 historyViewModel = ((TransactionHistoryFragment) this.host).getHistoryViewModel();
            if (historyViewModel.isFilterNone()) {
                return historyViewModel.isLoadingMore();
            } else {
                return historyViewModel.isCustomRangeApplied();
            }
        }

    }

    /**
     * Sets the flag isLoading checks before any request, so further near-end scrolls during the
     * delay or the fetch do nothing.
     */
    public final void loadNextPage() {
        switch(type){
            case 0:
                BaseBindingFragment baseBindingFragment = (WalletListFragment) this.host;
                // A wallet error ends the call without setting the fetching flag, so each later
                // near-end scroll repeats this check.
                if (((WalletListViewModel) baseBindingFragment.getViewModel()).getHasWalletError()) {
                    return;
                }
                ((WalletListViewModel) baseBindingFragment.getViewModel()).setFetchingWallets(true);
                // The no-argument Handler posts to the calling thread's Looper, and the task runs
                // 200 ms later.
                new Handler().postDelayed(new TaskRunnable(baseBindingFragment,16), 200L);
                break;
            default:
                TransactionHistoryViewModel2 historyViewModel = ((TransactionHistoryFragment) this.host).getHistoryViewModel();

                // The footer is added to the list for the active filter before requestNextPage is
                // called.
                if (historyViewModel.isFilterNone()) {
                    historyViewModel.setLoadingMore(true);
                    ItemFooter footer = new ItemFooter();

                    historyViewModel.getAllItems().add(footer);
                } else {
                    historyViewModel.setCustomRangeApplied(true);
                    ItemFooter footer = new ItemFooter();
                    historyViewModel.getFilteredItems().add(footer);
                }

                historyViewModel.requestNextPage();
                break;
        }
    }
}
