/*
 * Handles a tap on a pack row. It takes the PackDto at the tapped position, turns auto-renew off
 * in the payment data, then posts the pack.
 */
package app.resources

import android.view.View
import android.widget.AdapterView
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto

class PackItemClickListener(private val viewModel: VelmeDorViewModel) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val pack = parent.adapter.getItem(position) as PackDto
        viewModel.paymentData.autoRenew = false
        viewModel.packSelected.postValue(pack)
    }
}
