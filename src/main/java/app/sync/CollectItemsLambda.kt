/*
 * Passes a new empty list and sink to a ListCollector and collects source.a into it, returning
 * once collect returns.
 */
package app.sync

import app.sync.j_2
import flow.ListCollector
import androidx.compose.runtime.MutableState

class CollectItemsLambda
(
private val source: j_2,
private val sink: MutableState
) {
	suspend fun invokeSuspend() {
		val results = mutableListOf<Any?>()
		return source.a.collect(ListCollector(1, results, sink))
	}
}
