/*
 * Backs a spinner of string items with two layouts. The closed spinner view is painted with an
 * event's main background and text colors, while drop-down rows use a plain item layout. Both
 * methods reuse the supplied convertView or inflate one, then write the item at position into the
 * same text view id.
 */
package com.quaderel.app.ui.event.bralavo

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

class EventColorSpinnerAdapter(
    context: Context,
    private val _items: List<String>,
    private val _eventColors: EventColorsDomainModel
) : ArrayAdapter<String>(context, 0, 0, _items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                R.layout.item_spinner, parent, false
            )
        }

        view!!.findViewById<TextView>(ViewIds.spinnerItemText).text = _items[position]
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                R.layout.default_item_spinner, parent, false
            )
        }
        // Colors are set on every call, including for recycled views; Color.parseColor throws
        // IllegalArgumentException when a color string cannot be parsed.
        view!!.setBackgroundColor(Color.parseColor(_eventColors.mainColor))
        view.findViewById<TextView>(ViewIds.spinnerItemText).setTextColor(Color.parseColor(_eventColors.mainTextColor))
        view.findViewById<TextView>(ViewIds.spinnerItemText).text = _items[position]
        return view
    }
}
