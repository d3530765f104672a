/*
 * Delivers a watched value to callback only when it differs from the value recorded in lastValue.
 */
package app.binding

import androidx.databinding.Observable
import binding.ObservableValue
import kotlin.jvm.internal.Ref

class ValueChangeCallback(val source: ObservableValue<Any?>, val lastValue: Ref.ObjectRef<Any?>, val callback: Function1<Any, Unit>) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val value = source.value
        if (value != lastValue.element) {
            lastValue.element = value
            // A null value is recorded but never delivered.
            if (value != null) callback.invoke(value)
        }
    }
}
