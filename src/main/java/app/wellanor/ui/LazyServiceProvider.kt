/*
 * Supplies a ViewModelFactory for SCCameraFragment. Type 0 builds one over the application-context
 * AppDatabase instance, and other types return lazyLauncher's value cast to ViewModelFactory.
 */
package app.wellanor.ui

import app.viewmodel.ViewModelFactory

import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class LazyServiceProvider(private val fragment: SCCameraFragment, private val type: Int): Function0<Any>{
    override fun invoke(): Any {
        when(type){
            0 -> {
                return ViewModelFactory(AppDatabase.getInstance(fragment.requireContext().applicationContext))
            }

            else -> {
                return fragment.lazyLauncher.value as ViewModelFactory
            }
        }
    }
}
