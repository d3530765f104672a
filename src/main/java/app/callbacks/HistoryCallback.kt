/*
 * Runs one callback per fixed index against a TransactionHistoryFragment, casting the single
 * argument to whatever that index expects. Branches update the fragment's historyViewModel and
 * userViewModel for category, filter and label changes, and drive the statement download through
 * parentViewModel. Index 4 shows the sheet held in emptyLazy, index 5 checks the range, dismisses
 * that sheet and sends the request, and index 7 saves a returned attachment as a PDF and opens a
 * viewer.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import app.pridedex.ui.ScreenLambda
import app.transactionhistory2.FilterViewModelBase.Companion.applyFilter
import app.di2.LiveDataUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.theme.AppTheme
import app.binding.ViewUtils
import app.notify.StringResolver
import transactionhistory.TransactionHistoryApi
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.GetExpenseCategoryResponseModel
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.DownloadTransactionHistoryDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.DownloadTransactionHistoryRequest
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DateUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.io.File
import java.util.Base64
import java.util.Locale
import java.util.UUID

class HistoryCallback(
    private val owner: TransactionHistoryFragment,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * A null or wrongly typed argument makes the branch's cast throw, except at index 0, which
     * casts to String? and treats null as "All".
     */
    override fun invoke(p1: Any?) {

        when (index) {

            0 -> {
                val selected = p1 as String?
                val category = selected ?: "All"
                owner.historyViewModel.selectedCategory = category

                // The test uses the raw selection, not category: with advanced search on, picking
                // "Food" rebuilds with true and turns advanced search off, while picking "All"
                // rebuilds with false and leaves it on.
                if (owner.userViewModel.advancedLiveData.value == true && selected != "All") {
                    owner.historyViewModel.rebuildDisplayedItems(true)
                    owner.userViewModel.advancedLiveData.value = false
                } else {
                    owner.historyViewModel.rebuildDisplayedItems(false)
                }

                val bundle = Bundle().apply {
                    putString("categoryCode", category.takeIf { it != null } ?: "All")
                }
                AnalyticsUtils.logEvent("view_spending_overview_electricity_transaction_history", bundle)
            }

            // Replaces expenseCategories with a leading All entry followed by the response's
            // categories, so a null list leaves only All, then sets the Compose content.
            1 -> {
                val categoriesResponse = p1 as GetExpenseCategoryResponseModel
                val categoryNames = arrayListOf("All")
                categoriesResponse.categories?.forEach {
                    categoryNames.add(it.category.toString())
                }
                val categories = categoriesResponse.categories
                owner.userViewModel.expenseCategories.apply {
                    clear()
                    add(CategoryDetail(null, null, "all", "All"))
                    addAll(categories ?: emptyList())
                }
                owner.binding.composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        AppTheme {
                            ScreenLambda(owner, 6).invoke(currentComposer, 0)
                        }
                    }
                }
            }

            2 -> {
                val filter = p1 as FilterDto
                // Hands the filter to the applyFilter extension from FilterViewModelBase's
                // companion; this branch checks nothing itself.
                owner.historyViewModel.applyFilter(filter)
            }

            3 -> {
                // Type arguments are erased, so only the Triple itself is checked here; first and
                // second are start and end timestamps read only by CUSTOM_RANGE.
                val date = p1 as Triple<Long, Long, FilterType>
                val allTransactions = owner.getString(com.zalmevex.africa.selfcare.R.string.all_transaction)

                val displayText = when (date.third){
                    // Preset ranges fill customTabsLabel with the all-transactions text and the
                    // day count, e.g. LAST_60_DAYS passes "60".
                    FilterType.LAST_30_DAYS -> {
                        StringResolver.resolve(
                            owner,
                            owner.historyViewModel.customTabsLabel.value,
                            allTransactions, "30"
                        )
                    }
                    FilterType.LAST_60_DAYS -> {
                        StringResolver.resolve(
                            owner,
                            owner.historyViewModel.customTabsLabel.value,
                            allTransactions, "60"
                        )
                    }
                    FilterType.LAST_90_DAYS -> {
                        StringResolver.resolve(
                            owner,
                            owner.historyViewModel.customTabsLabel.value,
                            allTransactions, "90"
                        )
                    }
                    // A custom range fills customDateHeaderLabel with both ends formatted by the
                    // date_format_6 pattern.
                    FilterType.CUSTOM_RANGE -> {
                        StringResolver.resolve(
                            owner,
                            owner.historyViewModel.customDateHeaderLabel.value,
                            allTransactions, DateUtils.formatTimestamp(date.first, owner.getString(com.zalmevex.africa.selfcare.R.string.date_format_6)), DateUtils.formatTimestamp(date.second, owner.getString(com.zalmevex.africa.selfcare.R.string.date_format_6))
                        )
                    }
                    FilterType.NONE -> {
                        StringResolver.resolve(owner, owner.historyViewModel.displayHeaderLabel.value)

                    }
                }
                owner.historyViewModel.noResultsText.set(displayText)

            }

            4 -> {
                // The sheet is shown on the child fragment manager under its own tag; indexes 5
                // and 8 dismiss this same instance.
                owner.emptyLazy.value.show(owner.childFragmentManager, owner.emptyLazy.value.tag)

            }

            5 -> {
                owner.run {
                    // Both range ends must be positive; a zero or negative end means no filter was
                    // picked, so a toast is shown and no request is sent.
                    if (parentViewModel.startTimeMillis > 0 && parentViewModel.endTimeMillis > 0) {
                        emptyLazy.value.dismiss()
                        val daysViewModel = parentViewModel
                        // Statement request for the selected date range
                        val request = DownloadTransactionHistoryRequest()
                        // First and last names are joined by a space and upper-cased with
                        // Locale.ROOT so the device language cannot change the letters, e.g. "ada"
                        // and "obi" give "ADA OBI".
                        request.userName = (PrefUtils.getString("preference_am_first_name", "") + " " +
                                PrefUtils.getString("preference_am_last_name", "")).uppercase(Locale.ROOT)
                        request.msisdn = PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
                        request.startDate = daysViewModel.startTimeMillis
                        request.endDate = daysViewModel.endTimeMillis
                        request.currency = "Naira"
                        request.customerId = UUID.randomUUID().toString()
                        val downloadHistory = daysViewModel.daysLiveData
                        val url = AppUtils.getString(2132019487)
                        // Gives daysLiveData a Loading state before the call is made; the returned
                        // object is cast to TransactionHistoryApi, and that cast throws if
                        // anything else comes back.
                        val api = LiveDataUtils.postLoadingAndCreate(
                            downloadHistory,
                            ResultState.Loading(DownloadTransactionHistoryDto()),
                            TransactionHistoryApi::class.java,
                            "create(...)"
                        ) as TransactionHistoryApi
                        // The download result goes into the same daysLiveData that just received
                        // the Loading state.
                        LiveDataUtils.enqueueInto(downloadHistory, api.downloadHistory(url, request))
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please select one Filter",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            6 -> {
                owner.run {
                    // Sets hasReachedEnd only when items are shown, no load is running and
                    // advanced search is off; nothing here ever sets it back to false.
                    if (historyViewModel.filteredItems.isNotEmpty() && !(historyViewModel.loading.value as Boolean) && !userViewModel.isAdvancedSearch) {
                        historyViewModel.hasReachedEnd = true
                    }
                }
            }

            7 -> {
                owner.run {
                    // The attachment wins over the message; if the result holds neither text,
                    // nothing happens.
                    if (StringUtils.hasText((parentViewModel.resultsLiveData.value as? DownloadTransactionHistoryDto)?.attachment)) {
                        // Save the decoded statement and open it in a PDF viewer
                        payload = Base64.getDecoder().decode((parentViewModel.resultsLiveData.value as? DownloadTransactionHistoryDto)?.attachment)
                        val context = requireContext()
                        // A fixed file name in the app's external files directory means each
                        // download overwrites the previous statement.
                        val file = File(context.getExternalFilesDir(null), "SmartcashStatement.pdf")
                        file.outputStream().use { it.write(payload!!) }
                        // getUriForFile throws IllegalArgumentException unless a FileProvider with
                        // this authority covers that directory.
                        val uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            file
                        )

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            putExtra(Intent.EXTRA_TITLE, "Smartcash Statement")
                            setDataAndType(uri, "application/pdf")
                            // Assigning flags replaces any others and grants the viewer read
                            // access to the content URI, which it otherwise cannot open.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        context.startActivity(intent)
                    } else if (StringUtils.hasText((parentViewModel.resultsLiveData.value as? DownloadTransactionHistoryDto)?.message)) {
                        ViewUtils.showToast(
                            (parentViewModel.resultsLiveData.value as? DownloadTransactionHistoryDto)?.message.toString(),
                            requireContext(),
                            0
                        )

                    }

                }
            }

            8 -> {
                owner.run {
                    emptyLazy.value.dismiss()
                }
            }


            9 -> {
                owner.run {
                    // A null error value is shown as the text "null", since toString on a null
                    // reference returns that.
                    ViewUtils.showToast(
                        parentViewModel.errorLiveData.value.toString(),
                        requireContext(),
                        0
                    )
                }
            }

            10 -> {
                owner.run {
                    // Setting LiveData.value must happen on the main thread, and p1 must be a
                    // non-null String.
                    userViewModel.dateFilterLiveData.value = p1 as String
                }
            }

            else -> {
                owner.run {
                    // Every index not listed above, including negative ones, lands here and sets
                    // the type filter.
                    userViewModel.typeFilterLiveData.value = p1 as String
                }
            }

        }
    }
}
