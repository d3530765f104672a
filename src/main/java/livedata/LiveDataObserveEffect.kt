package livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * DisposableEffect body that copies every value of [liveData] into [state] while [lifecycleOwner]
 * is started, and removes its observer when the effect leaves the composition or restarts. The
 * only kind is 0.
 */
class LiveDataObserveEffect(
    val kind: Int,
    val liveData: LiveData<*>,
    val lifecycleOwner: LifecycleOwner,
    val state: State<*>
) : (DisposableEffectScope) -> DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val target = state as MutableState<Any?>
        val observer = Observer<Any?> { value -> target.value = value }
        (liveData as LiveData<Any?>).observe(lifecycleOwner, observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                liveData.removeObserver(observer)
            }
        }
    }
}
