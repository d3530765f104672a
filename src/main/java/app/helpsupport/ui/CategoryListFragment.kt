/*
 * Shows help-and-support categories in a grid with a search box, and turns the view model's events
 * into navigation. HelpSupportViewModel belongs to this fragment, while SupportTitleViewModel is
 * shared through the activity, so the title and category items set here are visible to other
 * fragments of that activity. onViewCreated sets the title from the "title" argument, wires the
 * search box and the observers, and then calls fetchConfig. Config results fill the shared items,
 * and navigation events become deep-link URIs handed to AppNavigator.
 */
package app.helpsupport.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SearchListBinding
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.ui.text.GridSpacingDecoration
import app.util2.DeepLinkUris
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import helpandsupport.viewmodel.HelpSupportViewModel
import helpandsupport.viewmodel.SupportTitleViewModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import ui.BaseDialogFragment

class CategoryListFragment : BaseDialogFragment() {

    /**
     * Built on first use. requireContext throws if the fragment is not attached, so the first
     * access must come after attach, as it does in onCreateView.
     */
    private val factory by lazy {
        ViewModelFactory(AppDatabase.getInstance(requireContext().applicationContext), null)
    }

    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(HelpSupportViewModel::class.java)
    }

    /**
     * Scoped to the activity, so every fragment that reads it through requireActivity() gets the
     * same instance.
     */
    val titleViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SupportTitleViewModel::class.java)
    }
    lateinit var viewBinding: SearchListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.search_list, container, false)
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's labels (the search field's hint among them) filled from their strings.
        viewModel.initialiseStaticDataListener()
        viewBinding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext()))
        viewBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or blank query is ignored. A real query is searched within only the
                // SRCategoryItem entries of helpTitleField, and returning true marks the submit as
                // handled.
                query?.takeUnless { it.isBlank() }?.let { viewModel.openSearch(it, viewModel.helpTitleField.filterIsInstance<SRCategoryItem>().toList()) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false leaves text changes to SearchView's default handling, so
                // searching waits for submit.
                return false
            }

        })

        // Arguments are required. Without a Bundle the fragment fails here rather than showing an
        // empty title.
        val arguments = arguments?:throw IllegalStateException("Fragment $this does not have any arguments.")
        var title  = arguments.getString("title")
       if (title!=null){
           try {
               // A percent-encoded title such as "Billing%20help" becomes "Billing help". If
               // decoding throws, the title stays as it was passed.
               title = URLDecoder.decode(title, "UTF-8")
           } catch (e: UnsupportedEncodingException) {
               // keep the title as it was passed
           } catch (e: IllegalArgumentException) {
               // keep the title as it was passed
           }
           if (title==null){
               title = StringResolver.resolve(this, viewModel.helpAndSupportLabel.get())
           }
       }else{
           // With no "title" argument, the view model's help-and-support label is resolved to text
           // and used instead.
           title = StringResolver.resolve(this, viewModel.helpAndSupportLabel.get())
       }
        titleViewModel.setTitle(title)


        viewModel.config.observe(viewLifecycleOwner, Observer { command ->
            if (command != null)
                // Only a List value yields items, filtered to SRCategoryItem. Any other non-null
                // value sets items to null.
                titleViewModel.items = (command as? List<*>)?.filterIsInstance<SRCategoryItem>()
        })


        // first, second and third together build the transaction URI, and second is also passed on
        // to AppNavigator.navigate.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { triple ->
            AppNavigator.navigate(
                requireActivity(),
                DeepLinkUris.buildTransactUriWithExtras(triple.first, 2131362412, triple.second, triple.third),
                triple.second
            )
        })
        viewModel.pairEvents.observe(viewLifecycleOwner, Observer { buildTransactUri ->
            if (buildTransactUri.first.contains("smartcash")) {

                // A first value containing the marker substring is parsed into a Uri as it is. Any
                // other value is turned into a URI together with the bundle in second.
                AppNavigator.navigate(
                    requireActivity(), Uri.parse(buildTransactUri.first),
                    buildTransactUri.second
                )

            } else
                AppNavigator.navigate(
                    requireActivity(),
                    DeepLinkUris.buildUriWithBundle(buildTransactUri.first, buildTransactUri.second),
                    buildTransactUri.second
                )
        })

        viewModel.searchText.observe(viewLifecycleOwner, Observer {
            // Each searchText event empties the box without submitting, so onQueryTextSubmit does
            // not fire, and it also takes focus off the card.
            viewBinding.searchView.setQuery("", false)
            viewBinding.cardView.clearFocus()
        })


        // Requests the config that the observer above turns into category items. Then, if the
        // recycler uses a GridLayoutManager, CategorySpanSizeLookup decides how many spans each
        // cell takes.
        viewModel.fetchConfig()
        (viewBinding.recyclerView.layoutManager as? GridLayoutManager)?.let {spanSizeLookup ->
            spanSizeLookup.spanSizeLookup = CategorySpanSizeLookup(this)
        }


    }
}
