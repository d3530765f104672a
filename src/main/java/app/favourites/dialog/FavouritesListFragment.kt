/*
 * Shows the favourites list and connects it to three view models: its own FavouritesListViewModel,
 * a FavouritesSharedViewModel and a DeleteConfirmationViewModel. On view creation it works out a
 * title and publishes it to the shared view model. It then stores the filter key, starts the
 * fetch, sets the Compose content and registers one observer per event stream. Every observer is
 * bound to viewLifecycleOwner, so the subscriptions end with the view and are made again for each
 * new view.
 */
package app.favourites.dialog

import androidx.lifecycle.ViewModelLazy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import app.binding.FunctionObserver
import app.databinding.FavouritesListBinding
import app.deeplink.FragmentContextProvider
import app.payment.ui.ActionLambda
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.DeleteConfirmationViewModel
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class FavouritesListFragment : BaseViewModelFragment<FavouritesListViewModel, FavouritesListBinding>() {
    /**
     * Resolved on first read of value, then cached, so pushing the title and observing
     * navigationEvent both use one shared view model instance.
     */
    @JvmField
    val sharedViewModelLazy = ViewModelLazy(FavouritesSharedViewModel::class, FragmentContextProvider(12, this), FragmentContextProvider(14, this), FragmentContextProvider(13, this))

    /**
     * Only its result stream is used here, to react to the delete confirmation.
     */
    @JvmField
    val deleteViewModelLazy = ViewModelLazy(DeleteConfirmationViewModel::class, FragmentContextProvider(15, this), FragmentContextProvider(17, this), FragmentContextProvider(16, this))

    override fun getLayoutId(): Int {
        return 2131558547
    }

    override fun getViewModelClass(): Class<FavouritesListViewModel> {
        return FavouritesListViewModel::class.java
    }

    /**
     * Gives the layout binding the view model, so layout expressions can read its fields.
     */
    override fun bindViewModel() {
        getBinding().setViewModel(getViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title argument arrives URL-encoded; keep it as is if it can't be decoded
        val title = arguments?.getString("title")?.let { encoded ->
            try {
                // Turns %XX escapes and '+' into text, e.g. "My%20Bills" becomes "My Bills". A
                // malformed escape such as "50%" throws IllegalArgumentException and leaves the
                // raw string in place.
                URLDecoder.decode(encoded, "UTF-8")
            } catch (unused: UnsupportedEncodingException) {
                encoded
            } catch (unused: IllegalArgumentException) {
                encoded
            }
        } ?: run {
            // Reached only when the argument is missing. An empty title is decoded to an empty
            // string and kept. The biller-reminders preference picks which of the two string
            // resources becomes the title.
            if (PrefUtils.isBillerRemindersEnabled()) getString(2132018045) else getString(2132018425)
        }
        (sharedViewModelLazy.value as FavouritesSharedViewModel).events.value = title
        // A missing FILTER_KEY is stored as an empty string, so the field never holds null.
        getViewModel().selectedFilterKey.set(arguments?.getString("FILTER_KEY") ?: "")
        // Runs after the filter key is set, so the key is already in place when the fetch starts.
        getViewModel().fetchFavourites()
        // Every observer is tied to the view lifecycle, so recreating the view does not leave
        // duplicate callbacks from the old view.
        getViewModel().toastEvents.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 0)))
        getViewModel().favouritesResult.observe(viewLifecycleOwner, FunctionObserver(29, ActionLambda(20)))
        // The list UI is rendered by FavouriteListRenderer through Compose, not through the
        // data-bound layout.
        getBinding().composeView.setContent(composableLambdaInstance(264627216, true, FavouriteListRenderer(this, 1)) as @Composable () -> Unit)
        getViewModel().billRequestResult.observe(viewLifecycleOwner, FunctionObserver(29, ActionLambda(21)))
        getViewModel().deleteResult.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 12)))
        getViewModel().filterResult.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 1)))
        getViewModel().navigationEvent.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 2)))
        getViewModel().redirectEvent.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 3)))
        getViewModel().refreshEvent.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 4)))
        getViewModel().scrollPosition.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 5)))
        (deleteViewModelLazy.value as DeleteConfirmationViewModel).result.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 6)))
        getViewModel().toastEvent2.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 7)))
        (sharedViewModelLazy.value as FavouritesSharedViewModel).navigationEvent.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 8)))
        getViewModel().messageEvents.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 9)))
        getViewModel().navigationEvents.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 10)))
        getViewModel().pairEvents.observe(viewLifecycleOwner, FunctionObserver(29, FavouritesCallback(this, 11)))
        getViewModel().lookupResult.observe(viewLifecycleOwner, FunctionObserver(29, ActionLambda(19)))
    }
}
