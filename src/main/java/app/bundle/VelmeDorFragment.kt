/*
 * Shows one category's offers as an expandable list inside a dialog fragment. onCreateView
 * inflates the layout and gets the activity-scoped view model. onViewCreated then reads the
 * category id from the arguments and finds that category among the view model's cached packs. It
 * groups the category's non-empty bundles by type into an adapter and wires the list to click
 * handling from the view model. onCreateView must run before onViewCreated, because onViewCreated
 * uses the viewModel and list that it sets.
 */
package app.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import velmedor.adapter.OffersExpandableAdapter
import app.viewmodel.factory.DatabaseViewModelFactory
import app.resources.VelmeDorViewModel
import com.zalmevex.africa.selfcare.R
import ui.BaseDialogFragment

class VelmeDorFragment : BaseDialogFragment() {
    lateinit var viewModel: VelmeDorViewModel

    private var adapter: OffersExpandableAdapter? = null
    private var categoryId: String? = ""
    var selectedGroup: Int = -1

    var expandableListView: ExpandableListView? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; the factory is first
     * built inside onCreateView.
     */
    private val viewModelFactory by lazy {
        DatabaseViewModelFactory(requireContext())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mView = inflater.inflate(2131558604, container, false)
        // Scoping to requireActivity gives every fragment of the same activity the same
        // VelmeDorViewModel instance, together with its cached packs and listeners.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(VelmeDorViewModel::class.java)
        expandableListView = mView.findViewById<ExpandableListView>(R.id.catagories_accordin)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.packSelectedLive.observe(viewLifecycleOwner, ActivePackObserver { packSelected ->
        })

        viewModel.tierState.observe(viewLifecycleOwner, ActivePackObserver { result ->
        })

        arguments?.let {
            it.getString("ARG_CATEGORY_NAME", "")
            categoryId = it.getString("ARG_CATEGORY_ID", "")
        }
        // Only an entry with a non-null categoryId equal to the argument matches. If nothing
        // matches, the map below stays empty and the adapter gets no groups.
        val dto = viewModel.cachedPacks.firstOrNull { dto ->
            dto.categoryId != null && categoryId == dto.categoryId
        }
        // Groups the category's non-empty packs by bundle type, keeping insertion order
        val listBundleType = LinkedHashMap<String, List<PackDto>>()
        if (dto != null) {
            for (innerDto in dto.bundleDtos) {
                if (innerDto.packs.isNotEmpty()) {
                    val type = innerDto.bundleType
                    val list = innerDto.packs
                    if (dto.reorderBundles) {
                        // Sorts the pack list in place, so the cached DTO's own list order changes
                        // as well.
                        list.sortWith(BundleTypeComparator())
                    }
                    // If two bundles share a bundleType, the later list replaces the earlier one
                    // but keeps the key's first position in the map.
                    listBundleType[type] = list
                }
            }
        }
        adapter = OffersExpandableAdapter(
            listBundleType,
            viewModel,
            viewModel.packAdapter,
            { result ->
            }
        )
        adapter!!.notifyDataSetChanged()
        expandableListView?.onItemClickListener = viewModel.packClickListener
        expandableListView?.setAdapter(adapter)
        // Returning false lets the list apply its default expand and collapse on a group tap.
        expandableListView?.setOnGroupClickListener { parent, v, groupPosition, id ->
            false
        }
    }

}
