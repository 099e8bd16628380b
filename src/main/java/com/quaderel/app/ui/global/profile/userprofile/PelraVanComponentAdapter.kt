/*
 * Shows a list of components in a RecyclerView, one inflated row per item with the component's
 * label as its text. A tapped row reports its component through the click callback passed to the
 * constructor. Assigning a new list to components rebinds every row, and the adapter keeps no
 * other state.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation.directions.ViewIds
import kotlin.properties.Delegates
import pl.icevents.events.R

class PelraVanComponentAdapter (
    private val _onComponentClickListener: (ComponentDomainModel) -> Unit
) : RecyclerView.Adapter<PelraVanComponentAdapter.ComponentViewHolder>() {

    /**
     * Any assignment calls notifyDataSetChanged, even one with an equal list, so a refresh needs a
     * new list assigned rather than an edit to the old one.
     */
    var components by Delegates.observable<List<ComponentDomainModel>>(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = components.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_business_matching_component, parent, false)
        return ComponentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        // The row's data comes from the current list by position, so the count and the bind always
        // read the same list.
        holder.bind(components[position], _onComponentClickListener)
    }

    class ComponentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            component: ComponentDomainModel,
            onClickListener: (ComponentDomainModel) -> Unit
        ) {
            with(itemView) {
                findViewById<TextView>(ViewIds.item_business_matching_component_text_view).text = component.label
                // The listener is set again on every bind, so a recycled row reports the component
                // it shows now, not one bound to it earlier.
                setOnClickListener { onComponentClicked(onClickListener, component, it) }
            }
        }

        private fun onComponentClicked(
            onClickListener: (ComponentDomainModel) -> Unit,
            component: ComponentDomainModel,
            view: View
        ) {
            onClickListener.invoke(component)
        }
    }
}
