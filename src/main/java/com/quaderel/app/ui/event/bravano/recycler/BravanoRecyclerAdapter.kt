/*
 * Shows a mixed list of section headers, regular exhibitors and VIP exhibitors in a RecyclerView.
 * Assigning itemList starts a DiffUtil pass that compares the old and new lists and sends precise
 * insert, remove, move and change notifications instead of a full refresh. Each item's kind
 * selects the row layout, and onBindViewHolder takes the item back out by the holder's type. The
 * event colours, the video-call flag and the click callback are fixed per adapter and passed
 * unchanged to every exhibitor row.
 */
package com.quaderel.app.ui.event.bravano.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bravano.ExhibitorDomainModel
import app.bravano.ExhibitorListItem
import app.ui.TitleViewHolder
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R
import com.quaderel.app.ui.event.bravano.recycler.ExhibitorViewHolder2 as ExhibitorVipViewHolder

class BravanoRecyclerAdapter(
  private val eventColors: EventColorsDomainModel?,
  private val showVideoCallButton: Boolean,
  private val onExhibitorClick: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The observer runs after the new value is stored, so when the diff is dispatched, getItemCount
   * and onBindViewHolder already read the new list.
   */
  var itemList: List<ExhibitorListItem> by Delegates.observable(listOf()) { _, oldList, newList ->
    applyDiff(oldList, newList)
  }

  private fun applyDiff(
    oldList: List<ExhibitorListItem>,
    newList: List<ExhibitorListItem>
  ) {
    val diffCallback = object : DiffUtil.Callback() {

      override fun getOldListSize() = oldList.size

      override fun getNewListSize() = newList.size

      // Compares whole items with equals. For example, an exhibitor with id 5 whose name changed
      // passes areItemsTheSame but fails here, so only its row is rebound.
      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

      // Identity is judged per variant: sections by title and bravano by id. A regular and a
      // VIP item with the same id count as different items, so moving between them is shown as a
      // remove and an insert.
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        return when (val oldItem = oldList[oldItemPosition]) {
          is ExhibitorListItem.SectionItem -> {
            newItem is ExhibitorListItem.SectionItem && oldItem.title == newItem.title
          }
          is ExhibitorListItem.ExhibitorItem -> {
            newItem is ExhibitorListItem.ExhibitorItem && oldItem.exhibitor.id == newItem.exhibitor.id
          }
          is ExhibitorListItem.ExhibitorVipItem -> {
            newItem is ExhibitorListItem.ExhibitorVipItem && oldItem.exhibitor.id == newItem.exhibitor.id
          }
        }
      }
    }
    // calculateDiff runs synchronously on the calling thread before the updates are dispatched to
    // this adapter.
    DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
  }

  override fun getItemCount() = itemList.size

  /**
   * kind must be 0 for sections, 1 for regular and 2 for VIP exhibitors, matching
   * onCreateViewHolder. Any other value throws there, and a mismatch fails the casts in
   * onBindViewHolder.
   */
  override fun getItemViewType(position: Int) = itemList[position].kind

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ExhibitorViewHolder -> {
        val item = itemList[position] as ExhibitorListItem.ExhibitorItem
        holder.bind(item.exhibitor, eventColors, showVideoCallButton) { onExhibitorClick(it) }
      }
      is ExhibitorVipViewHolder -> {
        val item = itemList[position] as ExhibitorListItem.ExhibitorVipItem
        holder.bind(item.exhibitor, eventColors, showVideoCallButton) { onExhibitorClick(it) }
      }
      is TitleViewHolder -> {
        val item = itemList[position] as ExhibitorListItem.SectionItem
        holder.setTitle(item.title)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      0 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_section, parent, false)
        TitleViewHolder(view)
      }
      1 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_exhibitor, parent, false)
        ExhibitorViewHolder(view)
      }
      2 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_exhibitor_vip, parent, false)
        ExhibitorVipViewHolder(view)
      }
      else -> throw IllegalArgumentException("Unknown type!")
    }
}
