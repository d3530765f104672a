/*
 * Attaches a browse-plans deep link to the buy add-on packs button on each bind; the link does not
 * depend on the bound item.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import selfcare.app.main.core.feature.postpaid.item.AddOnPackItem
import com.zalmevex.africa.selfcare.payments.constants.Lob
import selfcare.app.main.core.holder.CardViewHolder
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import app.util2.DeepLinkUris

import butterknife.BindView

import com.fentedex.smartcash.R

class PostPaidAddOnPacksVH(vItem: View) : CardViewHolder(vItem) {
    @BindView(R.id.buy_add_on_packs)
    lateinit var buy_add_on_packs: TextView
    override fun bind(o: Any?) {
        val addOnPackItem = o as AddOnPackItem?
        val browse_plan_bundle = Bundle()
        browse_plan_bundle.putString("lob", Lob.postpaid.name)
        browse_plan_bundle.putString("n", PreferenceUtils.getString("airtelappregisterednumber", ""))
        browse_plan_bundle.putString("crcle", PreferenceUtils.getString("registered_number_circle_key", ""))
        browse_plan_bundle.putString("cat", "POSTPAID")
        browse_plan_bundle.putString("scat", "MOBILE")
        val browse_plan_uri: Uri =
            DeepLinkUris.buildUriWithBundle("postpaid_browse_plans", browse_plan_bundle)

        // The URI is stored as a view tag under R.id.uri. This holder is the click listener, so it
        // must implement View.OnClickListener through CardViewHolder.
        buy_add_on_packs.setTag(R.id.uri, browse_plan_uri)
        buy_add_on_packs.setOnClickListener(this)
    }
}
