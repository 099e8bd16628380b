/*
 * Shows resource categories as a RecyclerView list, one row per category with its name, and passes
 * a tapped row's category to the click lambda given at construction. Assigning categories replaces
 * the whole list and rebinds every row; each bind sets the name and a click listener that captures
 * that row's category.
 */
package com.quaderel.app.ui.event.resources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class ResourceCategoriesAdapter(private val _onResourceCategoryClickListener: (
    category: ResourceCategoryDomainModel) -> Unit) : RecyclerView.Adapter<ResourceCategoriesAdapter.CategoryViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows
     * rebind and no diffing is done.
     */
    var categories: List<ResourceCategoryDomainModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], _onResourceCategoryClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The listener is set again on each bind, so a recycled row view always reports the
         * category it currently shows rather than an earlier one.
         */
        fun bind(category: ResourceCategoryDomainModel, onClickListener: (ResourceCategoryDomainModel) -> Unit) {
            itemView.apply {
                findViewById<TextView>(ViewIds.item_resource_name).text = category.name
                setOnClickListener {
                    onClickListener(category)
                }
            }
        }
    }
}
