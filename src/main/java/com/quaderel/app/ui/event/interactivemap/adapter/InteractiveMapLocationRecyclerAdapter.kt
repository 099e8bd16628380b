/*
 * Lists interactive map locations in a RecyclerView and reports taps through the listener given to
 * the constructor. Each row shows the location name and the names of its exhibitors. Assigning a
 * new locations list redraws every row, and each bind points the row's click at the location that
 * row now shows.
 */
package com.quaderel.app.ui.event.interactivemap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bravano.ExhibitorDomainModel
import interactive.map.InteractiveMapLocationDomainModel
import pl.icevents.events.R
import app.navigation.directions.ViewIds
import kotlin.properties.Delegates

class InteractiveMapLocationRecyclerAdapter(
  private val _onInteractiveMapLocationClickListener: (InteractiveMapLocationDomainModel) -> Unit
) : RecyclerView.Adapter<InteractiveMapLocationRecyclerAdapter.InteractiveMapLocationViewHolder>() {

  /**
   * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows are
   * rebound.
   */
  var locations: List<InteractiveMapLocationDomainModel> by Delegates.observable(emptyList()) { _, _, _ ->
    notifyDataSetChanged()
  }

  override fun getItemCount() = locations.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractiveMapLocationViewHolder = InteractiveMapLocationViewHolder(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.item_interactive_map_location, parent, false)
  )

  override fun onBindViewHolder(
    holder: InteractiveMapLocationViewHolder,
    position: Int
  ) {
    holder.bind(locations[position], _onInteractiveMapLocationClickListener)
  }

  class InteractiveMapLocationViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(
      location: InteractiveMapLocationDomainModel,
      onClickListener: (InteractiveMapLocationDomainModel) -> Unit
    ) {
      itemView.findViewById<TextView>(ViewIds.item_interactive_map_location_name).text = location.name
      itemView.findViewById<TextView>(ViewIds.item_interactive_map_location_bravano).text = bravanoToString(location.bravano)

      // The listener is set again on each bind, so a recycled row reports the location it now
      // shows rather than the one it held before.
      itemView.setOnClickListener {
        onClickListener.invoke(location)
      }
    }

    private fun bravanoToString(bravano: List<ExhibitorDomainModel>): String {
      // The default separator is ", ": exhibitors named A and B give "A, B", and an empty list
      // gives an empty string.
      return bravano.joinToString { exhibitor -> exhibitor.name }
    }
  }
}
