/*
 * Shows exhibitor items in two layouts, regular and VIP, picked per row from each item's kind, and
 * forwards a tapped exhibitor to the callback given at construction. Assigning itemList redraws
 * everything; onCreateViewHolder maps kinds 1 and 2 to the two holder types and onBindViewHolder
 * casts each item to the matching subclass.
 */
package com.quaderel.app.ui.event.interactivemap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bravano.ExhibitorDomainModel
import app.bravano.ExhibitorListItem
import com.quaderel.app.ui.event.bravano.recycler.ExhibitorViewHolder
import com.quaderel.app.ui.event.bravano.recycler.ExhibitorViewHolder2
import kotlin.properties.Delegates
import pl.icevents.events.R

class InteractiveMapBravanoRecyclerAdapter(
    private val _onExhibitorClick: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all rows rebind.
     */
    var itemList: List<ExhibitorListItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var selectedPosition = -1

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // The kind becomes the view type, so it must be 1 or 2 or onCreateViewHolder throws.
        return itemList[position].kind
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExhibitorViewHolder -> {
                // The cast relies on kind 1 items being ExhibitorItem; any other subclass with
                // kind 1 throws ClassCastException.
                val item = itemList[position] as ExhibitorListItem.ExhibitorItem
                // The lambda relays the exhibitor the holder hands back to the constructor
                // callback.
                holder.bind(item.exhibitor, null, false) {
                    _onExhibitorClick(it)
                }
            }
            is ExhibitorViewHolder2 -> {
                // Likewise kind 2 items must be ExhibitorVipItem.
                val item = itemList[position] as ExhibitorListItem.ExhibitorVipItem
                holder.bind(item.exhibitor, null, false) {
                    _onExhibitorClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Example: an item with kind 2 inflates item_exhibitor_vip into ExhibitorViewHolder2; kind
        // 3 throws IllegalArgumentException.
        return when (viewType) {
            1 -> {
                ExhibitorViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_exhibitor,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                ExhibitorViewHolder2(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_exhibitor_vip,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }
}
