package app.bundle

import app.resources.VelmeDorViewModel
import androidx.core.os.bundleOf
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import app.resources4.HomeViewModel
import app.wellanor.BvnWalletViewModel
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.FaqResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSConfigResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSLayoutResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HelpfulTipsResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketDetailResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketListResponse
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryDto
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel
import helpandsupport.viewmodel.FaqViewModel
import helpandsupport.viewmodel.HelpSearchViewModel
import helpandsupport.viewmodel.HelpSupportViewModel
import helpandsupport.viewmodel.HelpfulTipsViewModel
import helpandsupport.viewmodel.SupportRequestViewModel
import helpandsupport.viewmodel.TicketDetailViewModel
import helpandsupport.viewmodel.TicketListViewModel

/**
 * The map transform of one view model's result stream; kind selects which, and owner must be the
 * view model that kind casts to. Kinds: 1 and 2 VelmeDorViewModel, 3 FaqViewModel, 4 and 5
 * SupportRequestViewModel, 6 HelpSearchViewModel, 7 TicketDetailViewModel, 8 TicketListViewModel,
 * 9 HelpSupportViewModel, 10 HelpfulTipsViewModel, 11 and 12 BvnWalletViewModel, 20 and 21
 * SCIncomeSourceViewModel. The return value is what the screen observing the mapped stream reads.
 */
class ResultStateHandler(private val owner: Any, private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            1 -> {
                // The clicked pack becomes the one submitOrder sends, and is paid through the
                // checkout as the older plans screen (BrowsePlanActivity) pays a prepaid pack;
                // purchaseState's observer (VelmeDorObserver kind 4) opens it.
                val pack = value as PackDto
                val vm = owner as VelmeDorViewModel
                vm.packId = pack.packId
                vm.paymentData.apply {
                    amount = pack.price.toDoubleOrNull() ?: 0.0
                    packDto = pack
                    currency = pack.currency
                    displayType = pack.displayType
                    flowType = if (pack.categoryId.equals("Talktime", true)) "PREPAID_RECHARGE" else "PREPAID_BUY_BUNDLES"
                    billerCode = vm.biller?.code
                    partnerName = vm.biller?.title
                    subscriberMsisdn = vm.subscriberMsisdn
                    receiver = Receiver().apply { msisdn = vm.subscriberMsisdn; code = vm.biller?.code }
                    if (vm.favouriteId != -1L) favouriteId = vm.favouriteId
                }
                vm.purchaseState.postValue(Pair(DeepLinkUris.buildUri("payment").toString(), bundleOf("INTENT_KEY_PAYMENT_DATA" to vm.paymentData)))
                pack
            }
            2 -> onCircleCategories(owner as VelmeDorViewModel, value as ResultState<*>?)
            3 -> onFaqs(owner as FaqViewModel, value as ResultState<*>?)
            4 -> {
                val vm = owner as SupportRequestViewModel
                val state = value as ResultState<*>?
                if (handleCommon(vm, state)) {
                    vm.srItems = ((state as ResultState.Success<*>).data as HSLayoutResponse).layout
                    // The form's questions, as the fields SupportFragment draws (HelpObserver kind 5).
                    vm.categoryLiveData.postValue(DynamicView(views = vm.srItems.map {
                        DynamicView(viewType = it.mapToCustomViewViewTypes(it.fieldType), key = it.fieldName.orEmpty(),
                            displayText = it.placeHolder, regex = it.pattern.orEmpty(), regexErrorMessage = it.patternErrMsg,
                            errorMessage = it.mandatoryErrMsg.orEmpty(), emptyMessage = it.mandatoryErrMsg, mandatory = it.mandatory == true)
                    }))
                }
                Unit
            }
            5 -> {
                // SupportFragment's errorEvents observer shows the progress, the thank-you screen
                // or dismisses on error, for every state of the submit.
                val vm = owner as SupportRequestViewModel
                if (value != null) vm.errorEvents.postValue(value)
                Unit
            }
            6 -> {
                val vm = owner as HelpSearchViewModel
                val state = value as ResultState<*>?
                vm.isLoading.set(state is ResultState.Loading<*>)
                if (handleCommon(vm, state)) {
                    val data = (state as ResultState.Success<*>).data as SRSubCategoryResponse
                    vm.updateSubCategories(data.subCategory)
                }
                Unit
            }
            7 -> {
                val vm = owner as TicketDetailViewModel
                val state = value as ResultState<*>?
                vm.isLoading.set(state is ResultState.Loading<*>)
                if (handleCommon(vm, state)) {
                    val data = (state as ResultState.Success<*>).data as TicketDetailResponse
                    vm.commentsField.clear()
                    data.ticketDetails?.let { vm.commentsField.addAll(it) }
                }
                Unit
            }
            8 -> {
                val vm = owner as TicketListViewModel
                val state = value as ResultState<*>?
                if (handleCommon(vm, state)) {
                    val tickets = ((state as ResultState.Success<*>).data as TicketListResponse).tickets.orEmpty()
                    vm.ticketsField.clear()
                    vm.ticketsField.addAll(tickets)
                    vm.isEmpty.set(tickets.isEmpty())
                    vm.ticketsUpdate.postValue(tickets)
                }
                Unit
            }
            9 -> onConfig(owner as HelpSupportViewModel, value as ResultState<*>?)
            10 -> {
                val vm = owner as HelpfulTipsViewModel
                val state = value as ResultState<*>?
                if (handleCommon(vm, state)) {
                    val data = (state as ResultState.Success<*>).data as HelpfulTipsResponse
                    vm.titleField.clear()
                    data.helpfulTips?.let { vm.titleField.addAll(it) }
                    vm.helpfulTipsSource.postValue(data)
                    data.videoTipsPresent == true
                } else {
                    false
                }
            }
            // BvnWalletViewModel maps two streams that nothing observes; the value passes through.
            11, 12 -> {
                owner as BvnWalletViewModel
                value ?: Unit
            }
            20, 21 -> {
                val vm = owner as SCIncomeSourceViewModel
                onMasterData(vm, value as ResultState<*>?, natureOfBusiness = kind == 20)
                Unit
            }
            else -> value ?: Unit
        }
    }

    /**
     * Loading, success and error handling shared by the help-and-support streams. Returns true
     * only for a Success, whose data the caller then reads.
     */
    private fun handleCommon(vm: HomeViewModel, state: ResultState<*>?): Boolean {
        return when (state) {
            is ResultState.Loading<*> -> {
                vm.setLoading(true)
                false
            }
            is ResultState.Success<*> -> {
                vm.setLoading(false)
                vm.resetState()
                true
            }
            is ResultState.Error<*> -> {
                vm.setLoading(false)
                vm.showError(state.error.errorMessage, state.error.errorCode)
                false
            }
            null -> false
        }
    }

    private fun onCircleCategories(vm: VelmeDorViewModel, state: ResultState<*>?): Any {
        return when (state) {
            is ResultState.Loading<*> -> {
                vm.loading2.set(true)
                ArrayList<Any>()
            }
            is ResultState.Success<*> -> {
                vm.loading2.set(false)
                // Each page (VelmeDorFragment) reads its category's packs from cachedPacks; the
                // tabs are built by VelmeDorObserver's tab branch (kind 6, errorState) from the
                // (merge type, categories) pair, 0 replacing the tabs.
                val categories = (state.data as CircleCategoryDto).category
                vm.cachedPacks.clear()
                vm.cachedPacks.addAll(categories)
                vm.errorState.postValue(Pair(0, categories))
                categories
            }
            is ResultState.Error<*> -> {
                vm.loading2.set(false)
                // Shown by the screen's error view (VelmeDorObserver kind 2, navigationState).
                vm.navigationState.postValue(state.error.errorMessage)
                ArrayList<Any>()
            }
            null -> ArrayList<Any>()
        }
    }

    /** Question to answer, in the server's order; the fragment caches it per category. */
    private fun onFaqs(vm: FaqViewModel, state: ResultState<*>?): Any {
        if (!handleCommon(vm, state)) return Unit
        val data = (state as ResultState.Success<*>).data as FaqResponse
        val faqs = LinkedHashMap<String, String>()
        data.faqs?.forEach { item ->
            val question = item.question
            if (question != null) faqs[question] = item.answer.orEmpty()
        }
        vm.faqs = faqs
        vm.filterFaqs()
        return faqs
    }

    /** The search limit and the service-request categories; the list goes to the title view model. */
    private fun onConfig(vm: HelpSupportViewModel, state: ResultState<*>?): Any {
        vm.isLoading.set(state is ResultState.Loading<*>)
        if (!handleCommon(vm, state)) return emptyList<Any>()
        val data = (state as ResultState.Success<*>).data as HSConfigResponse
        vm.searchLimit.set(data.searchTextLimit ?: 0)
        val items = ArrayList<Any>()
        data.srCategories?.let { items.addAll(it) }
        vm.helpTitleField.clear()
        vm.helpTitleField.addAll(items)
        return items
    }

    /** Fills one of the two option lists, headed by a blank "Select" entry at position 0. */
    @Suppress("UNCHECKED_CAST")
    private fun onMasterData(vm: SCIncomeSourceViewModel, state: ResultState<*>?, natureOfBusiness: Boolean) {
        val options = (if (natureOfBusiness) vm.natureOfBusinessOptions else vm.sourceOfWealthOptions) as MutableList<Any?>
        when (state) {
            is ResultState.Success<*> -> {
                val list = (state.data as MasterDataResponse).masterData
                options.clear()
                options.add(MasterData())
                list?.filterNotNull()?.let { options.addAll(it) }
                if (natureOfBusiness) vm.natureOfBusinessListReady = true else vm.sourceOfWealthListReady = true
                vm.evaluateSelections()
            }
            is ResultState.Error<*> -> {
                if (natureOfBusiness) vm.natureOfBusinessListReady = true else vm.sourceOfWealthListReady = true
                vm.evaluateSelections()
                vm.showError(state.error.errorMessage, state.error.errorCode)
            }
            else -> {}
        }
    }
}
