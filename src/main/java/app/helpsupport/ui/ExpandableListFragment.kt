/*
 * Shows one category's FAQs in an expandable list and filters them by a search query shared across
 * the activity. The fragment-scoped FaqViewModel is bound to the layout and loads and filters the
 * FAQs, while the activity-scoped FaqViewModel2 holds a per-category FAQ cache and the search
 * query. When the view is created, the category named by the "INTENT_TITLE" argument is looked up
 * in that cache. A hit is filtered at once and a miss calls loadFaqs, and every map faqsLiveData
 * emits later is written back to the cache.
 */
package app.helpsupport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.RefreshListBinding
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.adapters.FaqExpandableAdapter
import helpandsupport.viewmodel.FaqViewModel
import helpandsupport.viewmodel.FaqViewModel2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.BaseDialogFragment

/**
 * ExpandableListFragment - expandable list of the FAQs of one category
 */
class ExpandableListFragment : BaseDialogFragment() {

    private lateinit var binding: RefreshListBinding

    /**
     * This is scoped to this fragment and built by databaseFactory, so it lives only as long as
     * the fragment.
     */
    private  val faqViewModel by lazy {
        ViewModelProvider(
            this,
            databaseFactory
        ).get(FaqViewModel::class.java)
    }

    /**
     * Because this is lazy it is read only on first use, after attachment, which is what
     * requireContext needs.
     */
    private val databaseFactory by lazy {
        ViewModelFactory(
            AppDatabase.getInstance(requireContext().applicationContext),
            null
        )
    }
    fun getViewModel(): FaqViewModel {
        return faqViewModel
    }

    /**
     * Scoped to the activity, so the cache and query here are shared by every fragment of that
     * activity.
     */
    private val sharedViewModel: FaqViewModel2 by lazy {
        ViewModelProvider(requireActivity(), databaseFactory).get(
            FaqViewModel2::class.java
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.refresh_list, container, false)
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


            getViewModel().run {
                // A missing argument makes the category key empty, and the cache is then read and
                // written under that key.
                parentCategory=arguments?.getString("INTENT_TITLE") ?: ""

                val cached = sharedViewModel.faqCache[getViewModel().parentCategory]
                if (cached != null) {
                    // A cache hit starts no load, so the loading flag is cleared here.
                    isLoading.value = false
                    faqs = cached
                     filterFaqs()

                } else {
                    loadFaqs()
                }

            }
        // Debounce the shared search query: only the value still current 300 ms after the last change is emitted
        val querySource = sharedViewModel.searchQuery
        val scope = lifecycleScope
        val mediator = MediatorLiveData<Any>()
        var debounceJob: Job? = null
        mediator.addSource(querySource) {
            debounceJob?.cancel()
            // Each change cancels the pending job, so changes at 0, 100 and 200 ms give one
            // emission at 500 ms.
            debounceJob = scope.launch {
                delay(300L)
                // The value is read when the timer fires, so the latest query wins.
                mediator.value = querySource.value
            }
        }
        mediator.observe(viewLifecycleOwner) { query ->
            getViewModel().run {
                // The shared query must hold String values, or this cast throws.
                searchQuery  = query as String
                filterFaqs()

            }
        }

        getViewModel().run {

            faqsLiveData.observe(viewLifecycleOwner) {

                // Null emissions are skipped and the cache keeps its earlier entry.
                it?.let { map -> sharedViewModel.faqCache[getViewModel().parentCategory] = map } }
            }

       val map=emptyMap<String, Any>()
        with(binding.listView){
            // The adapter starts empty, because its questions are the keys of its answers.
            setAdapter(FaqExpandableAdapter().apply {
                answers=map
                questions = map.keys.toList() })}}}
