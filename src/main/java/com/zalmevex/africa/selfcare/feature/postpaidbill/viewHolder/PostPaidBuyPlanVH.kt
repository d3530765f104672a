/*
 * Lists a PacksDTO's buy_packs in a nested RecyclerView whose BuyPlanAdapter shares this holder's
 * list. It also makes the whole card clickable through an ExpandClickListener built around this
 * holder.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder

import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import selfcare.app.main.core.feature.postpaid.adapter.BuyPlanAdapter
import selfcare.app.main.core.feature.postpaid.listener.ExpandClickListener
import selfcare.app.main.core.holder.CardViewHolder

import butterknife.BindView

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.PacksDTO
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.PlanDetail

class PostPaidBuyPlanVH(vItem: View) : CardViewHolder(vItem) {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.expand)
    lateinit var expand: View

    @BindView(R.id.collapse)
    lateinit var collapse: View

    @BindView(R.id.cardLayout)
    lateinit var cardLayout: CardView

    private val buyPlans = ArrayList<PlanDetail>()
    /**
     * Starts as true, and nothing in this class changes it.
     */
    var expanded: Boolean = true

    init {
        recyclerView.adapter = BuyPlanAdapter(buyPlans, vItem.context)
    }

    override fun bind(o: Any?) {
        val packsDTO = o as PacksDTO?
        buyPlans.clear()
        packsDTO?.buy_packs?.let {
            buyPlans.addAll(it)
        }
        recyclerView.adapter?.notifyDataSetChanged()
        cardLayout.setOnClickListener(ExpandClickListener(this))

    }
}
