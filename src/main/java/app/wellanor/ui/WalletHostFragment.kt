package app.wellanor.ui

import android.os.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM

/** A screen of the wallet flow, as the flow's suspend lambdas name their host, and the forms they call its members in. */
typealias WalletHostFragment = WellaNorBaseFragment<*, *>

fun WalletHostFragment.launchReplaceFragment(fragmentTag: String, bundle: Bundle? = null) = navigateToFragment(fragmentTag, bundle)

fun SharedWellaNorCreateVM.buildResultMessage(response: WellaNorUpdateResponse) = getUpdateMessage(response)
