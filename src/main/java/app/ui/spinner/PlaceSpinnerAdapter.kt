/*
 * Spinner adapter over strings that shows the closed selection with ArrayAdapter's default view
 * and the open list with a separate dropdown layout.
 */
package app.ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import pl.icevents.events.R

class PlaceSpinnerAdapter
internal constructor(
    context: Context,
    resource: Int
) : ArrayAdapter<String>(context, resource) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled view is reused as it is. The cast below requires the dropdown layout's root
        // to be a TextView.
        val formView = convertView ?:
            LayoutInflater.from(context).inflate(R.layout.item_spinner_place_dropdown, parent, false)

        (formView as TextView).text = getItem(position)

        return formView
    }

    // The resource passed to the constructor must inflate to a TextView for this cast to hold.
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ) = super.getView(position, convertView, parent) as TextView
}
