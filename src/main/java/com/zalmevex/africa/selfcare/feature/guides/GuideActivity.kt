/*
 * Shows a guide, passed in the intent as a GuidesEntity, as pages that change through buttons
 * rather than swipes. onCreate binds the GuideViewModel and attaches observers for state, the
 * back, next and got-it buttons and the guides list. If a guide was passed and a level check
 * passes, it then starts LoadGuideFunction on an IO coroutine, giving it the screen size and a
 * density bucket. GuidesPagerAdapter builds one GuideFragment per Guides item. The back key steps
 * one page back until page 0, where the default back behavior runs.
 */
package com.zalmevex.africa.selfcare.feature.guides

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.session2.BaseLogoutActivity
import app.base.common.core.databinding.GuidesBinding
import app.base.common.core.feature.guides.BackButtonObserver
import app.base.common.core.feature.guides.GotItButtonObserver
import app.base.common.core.feature.guides.GuideFragment
import app.base.common.core.feature.guides.GuideViewModel
import app.base.common.core.feature.guides.GuidesListObserver
import app.base.common.core.feature.guides.LoadGuideFunction
import app.base.common.core.feature.guides.NextButtonObserver
import app.base.common.core.feature.guides.PageChangeCallback
import app.base.common.core.feature.guides.StateObserver
import app.base.common.core.feature.guides.factory.GuideViewModelFactory
import app.base.common.core.feature.guides.model.ScreenDensity
import app.base.common.core.util.ScreenUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.guides.dtos.Guides
import com.zalmevex.africa.selfcare.feature.guides.dtos.local.GuidesEntity
import com.fentedex.smartcash.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuideActivity :BaseLogoutActivity(){

    /**
     * The view model is created lazily on first access by a factory that receives the application
     * and the AppDatabase instance.
     */
    val viewModel: GuideViewModel by viewModels {
        GuideViewModelFactory(application, AppDatabase.getInstance(applicationContext))
    }
    lateinit var viewBinding: GuidesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_guides)
        viewBinding.apply {
            viewBinding.vm = viewModel
        }

        // All observers are bound to this activity's lifecycle, and the button and list observers
        // are given this activity.
        viewModel.getObservableState().observe(this, StateObserver.INSTANCE)
        viewModel.onBackButtonClicked.observe(this, BackButtonObserver(this))
        viewModel.onNextButtonClicked.observe(this, NextButtonObserver(this))
        viewModel.onGotItButtonClicked.observe(this, GotItButtonObserver(this))
        viewModel.guidesList.observe(this, GuidesListObserver(this))

        val guidesDataPassed = intent?.getParcelableExtra<GuidesEntity>("INTENT_GUIDES")

        // When no guide was passed the activity finishes, but with no return here the pager setup
        // below still runs.
        if (guidesDataPassed != null) {
            val width = ScreenUtils.getScreenBounds().width()
            val height = ScreenUtils.getScreenBounds().height()
            // Map the display density to its density bucket
            val displayDensity = resources.displayMetrics.density
            // Bounds are inclusive. For example, a density of 2.625 is above 2.0 and at most 3.0,
            // so it maps to XXHDPI, while exactly 1.0 maps to MDPI.
            val density: ScreenDensity = when {
                displayDensity <= 0.75f -> ScreenDensity.LDPI
                displayDensity <= 1.0f -> ScreenDensity.MDPI
                displayDensity <= 1.5f -> ScreenDensity.HDPI
                displayDensity <= 2.0f -> ScreenDensity.XHDPI
                displayDensity <= 3.0f -> ScreenDensity.XXHDPI
                else -> ScreenDensity.XXXHDPI
            }
            // The screen closes when neither level 1 nor level 2 for this module is enabled, and
            // return skips the pager setup.
            if(!viewModel.isLevel_1_Enabled() && !viewModel.isLevel_2_Enabled(guidesDataPassed.moduleId)) {
                finish()
                return
            }
            val guideViewModel = viewModel
            // Loading is shown and guidesEntity is set on the main thread before the load begins
            // on Dispatchers.IO.
            guideViewModel.showLoading(true)
            guideViewModel.guidesEntity = guidesDataPassed
            val function: suspend () -> Unit = LoadGuideFunction(guideViewModel, guidesDataPassed, width, height, density)
            // The coroutine runs in viewModelScope, so its lifetime follows the view model, not
            // this activity instance.
            guideViewModel.viewModelScope.launch(Dispatchers.IO) { function() }
        } else {
            finish()
        }
        // With swiping off, pages change only from code such as scrollToPreviousPage. Up to 3
        // pages on each side of the current one are kept.
        viewBinding.pager.isUserInputEnabled = false
        viewBinding.pager.offscreenPageLimit = 3

        val pageChangeCallback = PageChangeCallback(this)
        viewBinding.pager.registerOnPageChangeCallback(pageChangeCallback)



    }

    fun scrollToPreviousPage() {
        // onBackPressed calls this only when the current page is not INITIAL_PAGE, so it never
        // asks for page -1 from there.
        viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem - 1)
    }

    override fun onBackPressed() {
        if(viewBinding.pager.currentItem == INITIAL_PAGE) super.onBackPressed()
        else scrollToPreviousPage()
    }



    /**
     * Each position gets a new GuideFragment whose "guides_item" argument carries that position's
     * Guides item.
     */
    inner class GuidesPagerAdapter(fa: FragmentActivity, val guides: List<Guides>) :
        FragmentStateAdapter(fa.supportFragmentManager, fa.lifecycle) {

        override fun getItemCount(): Int = guides.size

        override fun createFragment(position: Int): Fragment {
            val guide = guides[position]
            val fragment = GuideFragment()
            val bundle = Bundle()
            bundle.putParcelable("guides_item", guide)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Supplies R.id.guides_pager to BaseLogoutActivity.
     */
    override fun getPagerViewId(): Int {
        return R.id.guides_pager
    }

    companion object{
        const val INITIAL_PAGE = 0

    }
}
