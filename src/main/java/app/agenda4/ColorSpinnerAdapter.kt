/*
 * Spinner adapter for plain strings. Both views inflate their own layouts because the ArrayAdapter
 * gets resource 0. The closed view is painted with the event's main and text colours, while
 * drop-down rows keep their layout's styling.
 */
package app.agenda4

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.navigation.directions.ViewIds
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

class ColorSpinnerAdapter(
    context: Context,
    private val eventColors: EventColorsDomainModel
) : ArrayAdapter<String>(context, 0, 0) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, and only its text is reset.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
        (view.findViewById<View>(ViewIds.spinnerText) as TextView).text = getItem(position)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.default_item_spinner, parent, false)
        // Color.parseColor throws IllegalArgumentException if the colour string can't be parsed,
        // so a bad colour value fails while the view is rendered.
        view.setBackgroundColor(Color.parseColor(eventColors.mainColor))
        (view.findViewById<View>(ViewIds.spinnerText) as TextView).setTextColor(Color.parseColor(eventColors.mainTextColor))
        (view.findViewById<View>(ViewIds.spinnerText) as TextView).text = getItem(position)
        return view
    }
}
