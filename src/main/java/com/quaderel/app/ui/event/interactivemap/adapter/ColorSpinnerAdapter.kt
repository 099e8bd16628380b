/*
 * Supplies a spinner with string items, drawing the closed selection in the event's colours and
 * the open dropdown rows in a plain item layout. Items are held by the ArrayAdapter base and added
 * through its usual methods; the zero resource ids passed to the base are never used, because both
 * view methods inflate their own layouts.
 */
package com.quaderel.app.ui.event.interactivemap.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class ColorSpinnerAdapter(
  context: Context,
  private val _eventColors: EventColorsDomainModel,
) : ArrayAdapter<String>(context, 0, 0) {

  override fun getDropDownView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val view = convertView ?: LayoutInflater.from(context)
      .inflate(R.layout.item_spinner, parent, false)

    // The layout must contain a view with this id, otherwise setting its text fails with a
    // NullPointerException.
    view.findViewById<TextView>(ViewIds.item_spinner_text)
      .text = getItem(position)

    return view
  }

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val view = convertView
      ?: LayoutInflater.from(context).inflate(R.layout.default_item_spinner, parent, false)

    // Color.parseColor throws IllegalArgumentException when a colour string cannot be parsed; both
    // colours are applied again on every call, including to recycled views.
    view.setBackgroundColor(Color.parseColor(_eventColors.mainColor))

    view.findViewById<TextView>(ViewIds.item_spinner_text)
      .setTextColor(Color.parseColor(_eventColors.mainTextColor))

    view.findViewById<TextView>(ViewIds.item_spinner_text)
      .text = getItem(position)

    return view
  }
}
