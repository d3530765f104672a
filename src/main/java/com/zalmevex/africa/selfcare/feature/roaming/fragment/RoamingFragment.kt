/*
 * Drives the roaming screen: a search box, a list of favourite countries, a results list and a
 * no-bundle message, all fed from a view model that belongs to the hosting activity. In
 * onViewCreated the fragment registers observers and a query listener, each built around this
 * fragment, then requests favourite countries if none are held yet. Choosing a country fills and
 * submits the search, hides the keyboard and queues a service-charges request whose fetcher writes
 * into the view model's serviceCharges. A chosen bundle is passed on to the optional listener.
 * onCreateView must run first, because it inflates the view and makes the first read of the lazy
 * view model.
 */
package com.zalmevex.africa.selfcare.feature.roaming.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shared.core.common.feature.roaming.viewmodel.RoamingFragmentViewModel
import app.shared.core.common.feature.roaming.callback.RoamingCallbacks
import app.shared.core.common.feature.roaming.factory.RoamingViewModelFactory
import app.shared.core.common.feature.roaming.listener.BundlesObserver
import app.shared.core.common.feature.roaming.listener.FavouriteCountriesObserver
import app.shared.core.common.feature.roaming.listener.NoBundleFoundObserver
import app.shared.core.common.feature.roaming.listener.SearchQueryTextListener
import app.shared.core.common.feature.roaming.listener.ServiceChargesObserver
import app.shared.core.common.feature.roaming.listener.StandardRechargeClickListener
import app.shared.core.common.feature.roaming.fetcher.FavouriteCountriesFetcher
import app.shared.core.common.feature.roaming.fetcher.ServiceChargesFetcher
import app.shared.core.common.feature.roaming.request.FavouriteCountriesApiRequest
import app.shared.core.common.feature.roaming.request.ServiceChargesApiRequest
import com.zalmevex.africa.selfcare.utils.ValidationUtils
import com.zalmevex.africa.selfcare.base.BaseFragment
import app.shared.core.common.bundle.BundleSelection
import app.shared.core.common.executor.DelayedTaskRunner
import app.shared.core.common.network.ApiRequest
import com.zalmevex.africa.selfcare.utils.AccountUtils
import app.shared.core.common.util.DisplayUtils
import app.shared.core.common.databinding.RoamingFragmentBinding

import butterknife.BindView

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.Wrapper
import com.zalmevex.africa.selfcare.feature.roaming.model.BundleDto
import com.zalmevex.africa.selfcare.feature.roaming.model.FavouriteCountryDTO
import com.zalmevex.africa.selfcare.feature.roaming.model.ServiceChargesDTO
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.google.android.material.chip.ChipGroup

class RoamingFragment : BaseFragment(), RoamingCallbacks {

    /**
     * The provider is tied to the activity, so every fragment of that activity gets the same
     * instance, and its data outlives this fragment's view. The lazy block calls requireActivity
     * and requireContext, so the first read must come after the fragment is attached.
     */
    private val viewModel: RoamingFragmentViewModel by lazy {
        ViewModelProvider(requireActivity(), RoamingViewModelFactory(AppDatabase.getInstance(requireContext().applicationContext)))[RoamingFragmentViewModel::class.java]
    }
    /**
     * When this is null, bundle selections are silently dropped.
     */
    var listener: BundleSelection.BundleSelectionListener? = null
    val serviceCharges = ArrayList<ServiceChargesDTO>()
    /**
     * Set to true when a country is picked, just before the search query is filled in.
     */
    var countrySelected = false
    @BindView(R.id.chipGroup)
    lateinit var chipGroup: ChipGroup
    @BindView(R.id.searchView)
    lateinit var searchView: SearchView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.topCountriesLayout)
    lateinit var topCountriesLayout: RelativeLayout
    @BindView(R.id.roamingLayout)
    lateinit var roamingLayout: LinearLayout
    private lateinit var viewBinding: RoamingFragmentBinding
    val favouriteCountries = ArrayList<FavouriteCountryDTO>()
    val bundles = ArrayList<BundleDto>()

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Shows the results list in place of the top countries, the roaming layout and the no-bundle
     * message. The !! on the lookup means it may only be called while the fragment has a view.
     */
    fun hideResults() {
        recyclerView.visibility = View.VISIBLE
        topCountriesLayout.visibility = View.GONE
        roamingLayout.visibility = View.GONE
        view?.findViewById<TypefacedTextView>(R.id.noBundleFound)!!.visibility = View.GONE
    }

    fun onCountrySelected(country: FavouriteCountryDTO) {
        countrySelected = true
        // Passing true submits the query, so the registered SearchQueryTextListener receives the
        // country name as a submitted search.
        searchView.setQuery(country.countryName, true)
        ValidationUtils.hideKeyboard(context, searchView)
        searchView.clearFocus()
        // The fetcher is given the view model's serviceCharges, so the response reaches
        // ServiceChargesObserver through that holder and not through this method.
        val request: ApiRequest = ServiceChargesApiRequest(ServiceChargesFetcher(viewModel.serviceCharges))
        // For a chosen country, the request sends its countryCode together with the screen density
        // name from DisplayUtils.
        val map = HashMap<String, String>()
        map["countryCode"] = country.countryCode
        map["density"] = DisplayUtils.getDeviceDensityName()
        request.params = map
        DelayedTaskRunner.executor.submit(request)
        viewModel.serviceCharges.l(Wrapper.loading(null))
    }

    override fun onBundleSelected(roamingBundleDTO: PackDto) {
        listener?.onBundleSelected(roamingBundleDTO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.roaming_fragment,
            null, false) as RoamingFragmentBinding
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.itemAnimator = DefaultItemAnimator()
        view.findViewById<TypefacedTextView>(R.id.view_standard_recharge)
            .setOnClickListener(
                StandardRechargeClickListener(
                    this
                )
            )
        // The observers are bound to the view's lifecycle, not the fragment's. Because the shared
        // view model outlives the view, a recreated view then adds new observers without leaving
        // the old ones behind.
        viewModel.bundles.observe(viewLifecycleOwner, BundlesObserver(this))
        viewModel.favouriteCountry.observe(viewLifecycleOwner, FavouriteCountriesObserver(this))
        viewModel.serviceCharges.observe(viewLifecycleOwner, ServiceChargesObserver(this))
        viewModel.noBundleFound.observe(viewLifecycleOwner, NoBundleFoundObserver(this))
        searchView.setOnQueryTextListener(SearchQueryTextListener(this))
        // The number is taken from the "n" argument and falls back to AccountUtils.getSiNumber().
        // It is sent below as msisdn.
        val n = arguments?.getString("n") ?: AccountUtils.getSiNumber()
        // This local hides the field of the same name and reads the view model's current value.
        val favouriteCountries = viewModel.favouriteCountry.value
        // Favourite countries are only requested when none are loaded yet
        if ((favouriteCountries == null) || (favouriteCountries.data == null) || (favouriteCountries.data!!.size <= 0)) {
            // A request goes out when the wrapper is null, its data is null or its list is empty.
            // If the view is recreated while a list of, say, five countries is already held, no
            // request is made.
            val request: ApiRequest = FavouriteCountriesApiRequest(FavouriteCountriesFetcher(viewModel.favouriteCountry))
            val map = HashMap<String, String>()
            map["density"] = DisplayUtils.getDeviceDensityName()
            map["msisdn"] = n
            request.params = map
            DelayedTaskRunner.executor.submit(request)
            viewModel.favouriteCountry.l(Wrapper.loading(null))
        }
    }

    /**
     * found true hides the no-bundle message and false shows it. The !! requires the fragment to
     * have a view.
     */
    override fun onNoBundleFoundChanged(found: Boolean) {
        if (found) {
            view?.findViewById<TypefacedTextView>(R.id.noBundleFound)!!
                .visibility = View.GONE
        } else {
            view?.findViewById<TypefacedTextView>(R.id.noBundleFound)!!
                .visibility = View.VISIBLE
        }
    }

}
