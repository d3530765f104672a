package app.notify

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Registers change callbacks on bindable values. bind, observe, addCallback and changeHandler
 * call [callback] with the observable itself each time it changes; runAndObserve calls it with
 * the current value at once and again with each new value.
 */
object ObservableBinder {

    @JvmStatic
    fun <T : Observable> bind(source: T, callback: (T) -> Any?) {
        source.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                callback(source)
            }
        })
    }

    /** For callbacks declared on a wider or narrower observable type than [source]'s own. */
    @JvmStatic
    @JvmName("bindAny")
    @Suppress("UNCHECKED_CAST")
    fun bind(source: Observable, callback: Function1<Nothing, Any?>) = bind(source, callback as (Observable) -> Any?)

    @JvmStatic
    fun <T : Observable> observe(source: T, callback: (T) -> Any?) = bind(source, callback)

    @JvmStatic
    @JvmName("observeAny")
    fun observe(source: Observable, callback: Function1<Nothing, Any?>) = bind(source, callback)

    @JvmStatic
    fun <T : Observable> addCallback(source: T, callback: (T) -> Any?) = bind(source, callback)

    @JvmStatic
    @JvmName("addCallbackAny")
    fun addCallback(source: Observable, callback: Function1<Nothing, Any?>) = bind(source, callback)

    @JvmStatic
    fun <T : Observable> changeHandler(source: T, callback: (T) -> Any?) = bind(source, callback)

    @JvmStatic
    @JvmName("changeHandlerAny")
    fun changeHandler(source: Observable, callback: Function1<Nothing, Any?>) = bind(source, callback)

    @JvmStatic
    fun runAndObserve(source: ObservableBoolean, callback: (Boolean) -> Unit) {
        callback(source.get())
        bind(source) { callback(it.get()) }
    }

    @JvmStatic
    fun runAndObserve(source: ObservableInt, callback: (Int) -> Unit) {
        callback(source.get())
        bind(source) { callback(it.get()) }
    }

    @JvmStatic
    fun <T> runAndObserve(source: ObservableField<T>, callback: (T) -> Unit) {
        callback(source.get())
        bind(source) { callback(it.get()) }
    }
}

/** Calls [callback] with this observable each time it changes. */
fun <T : Observable> T.bind(callback: (T) -> Any?) = ObservableBinder.bind(this, callback)

fun <T : Observable> T.observe(callback: (T) -> Any?) = ObservableBinder.bind(this, callback)

fun <T : Observable> T.observeNotify(callback: (T) -> Any?) = ObservableBinder.bind(this, callback)
