/*
 * Dispatches observed values by kind and casts each one to the type expected for that kind. Kind 6
 * passes a flag and kind 7 a clear event to DynamicViewHolder; the other kinds only cast the value
 * to their expected type.
 */
package dynamicview

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.ViewStateData
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import dynamicview.ui.DynamicViewHolder

class ViewStateObserver(
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is to non-null Boolean, so a null value throws for this kind.
                val isLoading = value as Boolean
            }
            1-> {
                val viewState = value as ViewStateData
            }
            3-> {
                val event = value as Void?
            }
            2-> {
                val viewState = value as ViewStateData
            }
            // A Void? cast accepts only null, because Void has no instances.
            7-> DynamicViewHolder.onClearEvent(value as Void?)
            8-> {
                val data = value as ArrayList<*>?
                VelmeDorActivity.INITIAL_TAB_POSITION
            }
            9->{
                val packData = value as PackDto?
                VelmeDorActivity.INITIAL_TAB_POSITION
            }
            4-> {
                val viewState = value as ViewStateData
            }
            5-> {
                val state = value as ResultState<*>?
            }
            10-> {
                val unit = value as Unit?
            }
            6-> {
                val flag = value as Boolean
                // A null value fails the Boolean cast before DynamicViewHolder is reached.
                DynamicViewHolder.onFlagChanged(flag)
            }
            else -> {
                // Any kind not listed, such as 11, lands here and accepts a nullable Boolean.
                val closeActivity = value as Boolean?
            }
        }
    }
}
