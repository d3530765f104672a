/*
 * Binds a usage list to a new UsageAdapter and sets the title from the data_usage_as_on string,
 * formatted with today's date.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selfcare.app.main.core.feature.postpaid.adapter.UsageAdapter
import selfcare.app.main.core.holder.CardViewHolder

import butterknife.BindView

import com.fentedex.smartcash.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PostPaidUsageVH(vItem: View) : CardViewHolder(vItem) {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.title)
    lateinit var title: TextView

    override fun bind(o: Any?) {
        val list = o as List<*>?
        recyclerView.adapter = UsageAdapter(list)
        // The date is taken at bind time as a two-digit day and an abbreviated month name in the
        // device's default locale.
        title.text = itemView.context.getString(R.string.data_usage_as_on, SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date()))
    }

}
