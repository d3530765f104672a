/*
 * Binds a list of usage entries to a new UsageAdapter and shows the add-on packs label only when
 * that list has items. When the SHOW_ADD_ON_PACK preference allows, it wires the buy button to the
 * same browse-plans deep link that PostPaidAddOnPacksVH builds.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selfcare.app.main.core.feature.postpaid.adapter.UsageAdapter
import com.zalmevex.africa.selfcare.payments.constants.Lob
import selfcare.app.main.core.holder.CardViewHolder
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import app.util2.DeepLinkUris

import butterknife.BindView

import com.fentedex.smartcash.R

class PostPaidBundleUsageVH(vItem: View) : CardViewHolder(vItem) {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.buy_add_on_packs)
    lateinit var buy_add_on_packs: TextView

    @BindView(R.id.add_on_packs)
    lateinit var add_on_packs: TextView


    override fun bind(o: Any?) {
        // A new adapter is set on every bind, so no list is kept between binds; a null list is
        // passed to UsageAdapter as it is.
        val list = o as List<*>?
        recyclerView.adapter = UsageAdapter(list)
        val browse_plan_bundle = Bundle()
        browse_plan_bundle.putString("lob", Lob.postpaid.name)
        browse_plan_bundle.putString("n", PreferenceUtils.getString("airtelappregisterednumber", ""))
        browse_plan_bundle.putString("crcle", PreferenceUtils.getString("registered_number_circle_key", ""))
        browse_plan_bundle.putString("cat", "POSTPAID")
        browse_plan_bundle.putString("scat", "MOBILE")
        val browse_plan_uri: Uri =
            DeepLinkUris.buildUriWithBundle("postpaid_browse_plans", browse_plan_bundle)
        // For example, null or an empty list hides the label with GONE so it takes no space, while
        // a two-entry list shows it.
        if (list != null && list.size > 0) {
            add_on_packs.visibility = View.VISIBLE
        } else {
            add_on_packs.visibility = View.GONE
        }
        // The preference defaults to true, so the button shows unless it was stored as false. When
        // the button is hidden, this bind sets no tag or listener.
        if (PreferenceUtils.getBoolean("SHOW_ADD_ON_PACK", true)) {
            buy_add_on_packs.setTag(R.id.uri, browse_plan_uri)
            buy_add_on_packs.setOnClickListener(this)
            buy_add_on_packs.visibility = android.view.View.VISIBLE
        } else {
            buy_add_on_packs.visibility = android.view.View.GONE
        }
    }
}
