/*
 * Shows a PostPaidMyPlanDTO's plan_details in a nested RecyclerView backed by a PlanAdapter that
 * shares this holder's list.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import selfcare.app.main.core.feature.postpaid.adapter.PlanAdapter
import selfcare.app.main.core.holder.CardViewHolder

import butterknife.BindView

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.PlanDetail
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.PostPaidMyPlanDTO

class PostPaidMyPlanVH(vItem: View) : CardViewHolder(vItem) {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    private val myPlans = ArrayList<PlanDetail>()

    init {
        recyclerView.adapter = PlanAdapter(myPlans, vItem.context)
    }

    override fun bind(o: Any?) {
        // The list is cleared and refilled only when plan_details is non-null. Otherwise the
        // earlier plans stay shown and the adapter is not notified.
        val packsDTO = o as PostPaidMyPlanDTO?
        packsDTO?.plan_details?.let {
            myPlans.clear()
            myPlans.addAll(it)
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

}
