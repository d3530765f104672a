/*
 * Shows helpful tips as an expandable list and sets the shared page title to the helpful-tips
 * label. HelpfulTipsViewModel belongs to this fragment and SupportTitleViewModel to the activity,
 * so the title is shared with other fragments there. The adapter is attached empty, and tip data
 * and tip text arrive through the two LiveData observed at the end of onViewCreated.
 */
package app.helpsupport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.bundle.CaseConsumer
import app.databinding.HelpTipsBinding
import app.notify.StringResolver
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HelpfulTipQuestion
import dynamicview.ViewStateObserver
import helpandsupport.adapters.HelpfulTipsAdapter
import helpandsupport.viewmodel.HelpfulTipsViewModel
import helpandsupport.viewmodel.SupportTitleViewModel
import ui.BaseDialogFragment

class ExpandableListFragment2 : BaseDialogFragment() {
    /**
     * Lazy, so the database is looked up only on first use, which onCreateView triggers through
     * viewModel after attach.
     */
    private val factory by lazy {
        ViewModelFactory(AppDatabase.getInstance(requireContext().applicationContext), null)
    }

    val viewModel by lazy {
        ViewModelProvider(this, factory).get(HelpfulTipsViewModel::class.java)
    }

    val titleViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SupportTitleViewModel::class.java)
    }
    lateinit var viewBinding: HelpTipsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater,R.layout.help_tips,container,false)
        viewBinding.viewModel= viewModel
        // Lets LiveData expressions in the layout update along with the view's lifecycle.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleViewModel.setTitle(StringResolver.resolve(this, viewModel.helpfulTipsLabel().get()))

        val expandableListAdapter = viewBinding.expandableList

        // The adapter starts empty. Headers are taken from the map keys, so header order follows
        // the map's key order.
        val helpTipsList: Map<HelpfulTipQuestion, String> =  emptyMap()

        val helpfulTipsAdapter = HelpfulTipsAdapter()
        helpfulTipsAdapter.answers = helpTipsList
        helpfulTipsAdapter.tips = helpTipsList.keys.toList()
        expandableListAdapter.setAdapter(helpfulTipsAdapter)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again each time it is recreated.
        viewModel.helpfulTips.observe(viewLifecycleOwner, ViewStateObserver(11))
        viewModel.tipsText.observe(viewLifecycleOwner,CaseConsumer(this, 17))

    }
}
