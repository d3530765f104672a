/*
 * Builds the help-and-support view models for a ViewModelProvider and hands each one the shared
 * AppDatabase, which may be null; only HelpSearchViewModel also gets the Bundle of arguments. The
 * requested class is checked against a fixed list of branches in order, and the first match is
 * built, so the factory keeps no state between calls beyond its two constructor values.
 */
package app.viewmodel4

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.viewmodel.FaqViewModel
import helpandsupport.viewmodel.FaqViewModel2
import helpandsupport.viewmodel.HelpSearchViewModel
import helpandsupport.viewmodel.HelpSupportViewModel
import helpandsupport.viewmodel.HelpfulTipsViewModel
import helpandsupport.viewmodel.SupportRequestViewModel
import helpandsupport.viewmodel.SupportTitleViewModel
import helpandsupport.viewmodel.TicketDetailViewModel
import helpandsupport.viewmodel.TicketListViewModel

class ViewModelFactory(
    private val database: AppDatabase?,
    private val args: Bundle?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Branches are tried from top to bottom, and isAssignableFrom also matches a requested
        // supertype, so asking for ViewModel::class.java itself would hit the first branch and
        // return a HelpSearchViewModel.
        return when {

            // The unchecked cast to T holds because this branch runs only when modelClass accepts
            // this concrete class.
            modelClass.isAssignableFrom(HelpSearchViewModel::class.java) ->
                HelpSearchViewModel(database, args) as T
            modelClass.isAssignableFrom(HelpfulTipsViewModel::class.java) ->
                HelpfulTipsViewModel(database) as T

            modelClass.isAssignableFrom(HelpSupportViewModel::class.java) ->
                HelpSupportViewModel(database) as T

            modelClass.isAssignableFrom(SupportRequestViewModel::class.java) ->
                SupportRequestViewModel(database) as T

            modelClass.isAssignableFrom(FaqViewModel::class.java) ->
                FaqViewModel(database) as T

            modelClass.isAssignableFrom(TicketDetailViewModel::class.java) ->
                TicketDetailViewModel(database) as T

            modelClass.isAssignableFrom(TicketListViewModel::class.java) ->
                TicketListViewModel(database) as T

            modelClass.isAssignableFrom(SupportTitleViewModel::class.java) ->
                SupportTitleViewModel(database) as T

            modelClass.isAssignableFrom(FaqViewModel2::class.java) ->
                FaqViewModel2(database) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
