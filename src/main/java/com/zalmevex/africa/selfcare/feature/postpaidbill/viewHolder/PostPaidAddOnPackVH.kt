/*
 * Shows a PacksDTO's my_packs list in a nested RecyclerView. The PlanAdapter shares this holder's
 * list, so bind refills that list and then notifies the adapter.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import selfcare.app.main.core.feature.postpaid.adapter.PlanAdapter
import selfcare.app.main.core.holder.CardViewHolder

import butterknife.BindView

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.PacksDTO
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.PlanDetail

class PostPaidAddOnPackVH(vItem: View) : CardViewHolder(vItem) {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    private val addOnPacks = ArrayList<PlanDetail>()

    init {
        recyclerView.adapter = PlanAdapter(addOnPacks, vItem.context)
    }

    override fun bind(o: Any?) {
        // An argument that is not a PacksDTO throws ClassCastException. If the DTO or its my_packs
        // is null, the earlier items stay in place and no refresh happens.
        val packsDTO = o as PacksDTO?
        packsDTO?.my_packs?.let {
            addOnPacks.clear()
            addOnPacks.addAll(it)
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
