package com.zalmevex.africa.selfcare.feature.pridedex

import android.widget.ProgressBar
import app.notification.PrideDexConfigCollector
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel

/**
 * Collects the savings config of [viewModel] for as long as the caller's scope lives, and opens
 * the screen each known config calls for (see PrideDexConfigCollector).
 */
suspend fun PrideDexActivity.prideDexFlow(
    viewModel: PrideDexViewModel,
    progressBar: ProgressBar?,
    isFirstLaunch: Boolean
) {
    viewModel.prideDexConfigStateFlow.collect(PrideDexConfigCollector(this, progressBar, isFirstLaunch))
}
