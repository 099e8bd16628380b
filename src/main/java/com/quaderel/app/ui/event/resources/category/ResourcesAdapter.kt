/*
 * Shows a list of resources as tappable title rows in a RecyclerView. The caller assigns the
 * resources list, which redraws every row, and each bound row hands its resource to the click
 * callback passed to the constructor.
 */
package com.quaderel.app.ui.event.resources.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.resources.ResourceDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class ResourcesAdapter(
    private val _onResourceClickListener: (ResourceDomainModel) -> Unit
) : RecyclerView.Adapter<ResourcesAdapter.ResourceViewHolder>() {

    class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(resource: ResourceDomainModel, onClickListener: (ResourceDomainModel) -> Unit) {
            itemView.findViewById<TextView>(ViewIds.tv_resource_title)!!.text = resource.title
            // Rebinding a recycled row replaces its old listener, so a tap always reports the
            // resource currently shown in that row.
            itemView.setOnClickListener { onClickListener(resource) }
        }
    }

    /**
     * Every assignment calls notifyDataSetChanged, even when the new list equals the old one, so
     * all visible rows are rebound; the list starts empty, giving zero items.
     */
    var resources: List<ResourceDomainModel> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = resources.count()

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        holder.bind(resources[position], _onResourceClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false)
        return ResourceViewHolder(
            view
        )
    }
}
