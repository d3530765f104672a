/*
 * Wraps an activity's ViewModelStore as a no-argument function, so ManageServicesActivity can pass
 * it to ViewModelLazy as the store producer.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.manageservices.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
