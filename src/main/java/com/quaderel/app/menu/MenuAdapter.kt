/*
 * Shows the event's menu components as a RecyclerView list and turns selection requests into calls
 * of onComponentSelected. Each row is a Selected or Unselected MenuItem held in menuElements, and
 * replacing that list runs a DiffUtil pass so only changed rows are rebound. selectComponentById
 * only changes which row looks selected, while the other select methods only fire the callback.
 */
package com.quaderel.app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.component.model.ComponentDomainModel
import app.link.DeepLinkParser
import kotlin.properties.Delegates
import pl.icevents.events.R

class MenuAdapter(
    private val onComponentSelected: (ComponentDomainModel, String?) -> Unit
): RecyclerView.Adapter<MenuItemViewHolder>() {

    /**
     * The observer runs after the new list is stored, so getItemCount already reports the new size
     * when dispatchDiff pushes changes to this adapter.
     */
    var menuElements by Delegates.observable(
        emptyList<MenuItem>()
    ) { _, old, new -> dispatchDiff(old, new) }

    override fun getItemCount(): Int = menuElements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_text_button, parent, false)
        return MenuItemViewHolder(view, onComponentSelected)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) =
        holder.bind(menuElements[position])

    fun selectComponentById(id: Int): ComponentDomainModel? {
        var selected: ComponentDomainModel? = null
        // Rebuilds every item: for ids [3, 5] and id 5 this gives [Unselected(3), Selected(5)] and
        // returns component 5, while an unknown id clears the selection and returns null.
        menuElements = menuElements.map {
            when {
                it.component.id == id -> {
                    selected = it.component
                    MenuItem.Selected(it.component, it.eventColors)
                }
                else -> MenuItem.Unselected(it.component, it.eventColors)
            }
        }
        return selected
    }

    fun selectByIdString(idString: String?) {
        if (idString.isNullOrEmpty()) return
        val id = DeepLinkParser.EventLinks.getThirdSegmentId(idString)
        // A null id matches nothing; each matching item fires the callback with the full original
        // string, not the parsed id.
        menuElements.forEach { item ->
            if (id != null && item.component.id == id) {
                onComponentSelected(item.component, idString)
            }
        }
    }

    fun selectAgendaComponent(idString: String?) {
        if (idString.isNullOrEmpty()) return
        menuElements.forEach { item ->
            if (item.component.componentName == "AgendaComponent") {
                onComponentSelected(item.component, idString)
            }
        }
    }

    fun selectDefaultComponent() {
        // Only the first default component fires the callback; an empty list fires nothing.
        for (item in menuElements) {
            if (item.component.isDefault) {
                onComponentSelected(item.component, null)
                return
            }
        }
        // Fallback: first component if nothing is default
        if (menuElements.isNotEmpty()) {
            onComponentSelected(menuElements[0].component, null)
        }
    }

    fun selectEventInfoComponent() {
        menuElements.forEach { menuElement ->
            if (menuElement.component.componentName == "EventInfoComponent") {
                onComponentSelected(menuElement.component, null)
            }
        }
    }

    private fun dispatchDiff(old: List<MenuItem>, new: List<MenuItem>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            // Rows match only if both id and subtype match, so toggling selection is dispatched as
            // a removal plus an insertion, not an in-place change.
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                old[oldPos]::class == new[newPos]::class && old[oldPos].component.id == new[newPos].component.id
            // Uses the equals of the component and colors models to decide whether a row needs
            // rebinding.
            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                old[oldPos].component == new[newPos].component
                        && old[oldPos].eventColors == new[newPos].eventColors
        }).dispatchUpdatesTo(this)
    }
}
