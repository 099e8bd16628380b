/*
 * Forwards Spinner selection events to MeetingSpinner. Each selection recolors the title and
 * reports null for position 0, or the place at that index otherwise. Losing the selection restores
 * the secondary text color.
 */
package com.quaderel.app.ui.widget.spinner

import android.view.View
import android.widget.AdapterView

class SpinnerItemSelectedListener(private val spinner: MeetingSpinner) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        spinner.applyEventColors()
        when (position) {
            0 -> spinner.onItemSelectedListener?.invoke(null)
            else -> spinner.onItemSelectedListener?.invoke(spinner._places[position])
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {
        spinner.resetTextColor()
    }
}
