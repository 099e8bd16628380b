/*
 * Wraps a Spinner and a title TextView into a place picker whose first entry means no place. The
 * Spinner's selection events go to SpinnerItemSelectedListener, which recolors the title and
 * reports the chosen place through onItemSelectedListener, using _places to map positions back to
 * models. setAdapter has to run before setPlaces, because _adapter is lateinit and setPlaces fills
 * it.
 */
package com.quaderel.app.ui.widget.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.spinner.PlaceSpinnerAdapter
import app.navigation.directions.ViewIds

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

import pl.icevents.events.R

import androidx.core.content.ContextCompat as ContextColors

class MeetingSpinner(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private lateinit var _adapter: PlaceSpinnerAdapter

    internal lateinit var _places: List<PelraVanPlaceTagDomainModel>

    private var eventColors: EventColorsDomainModel? = null

    /**
     * Receives null for the placeholder row and the matching place for every other position.
     */
    var onItemSelectedListener: ((PelraVanPlaceTagDomainModel?) -> Unit)? = null

    init {
        // Inflates the layout into this view itself, so the findViewById calls search its
        // children.
        View.inflate(context, R.layout.layout_meeting_spinner, this)

        val spinner = findViewById<Spinner>(ViewIds.meetingSpinner)
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(this)
    }

    fun setAdapter(adapter: PlaceSpinnerAdapter) {
        this._adapter = adapter
        val spinner = this.findViewById<Spinner>(ViewIds.meetingSpinner)
        spinner.adapter = this._adapter
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Only stored here; the title takes the color on the next selection, via applyEventColors.
        this.eventColors = eventColors
    }

    fun setTitle(title: String) {
        this.findViewById<TextView>(ViewIds.meetingSpinnerTitle).text = title
    }

    internal fun applyEventColors() {
        eventColors?.let {
            // mainColor goes through Color.parseColor, which throws IllegalArgumentException for
            // an unrecognised color string. Without eventColors, the app main color is used
            // instead.
            findViewById<TextView>(ViewIds.meetingSpinnerTitle).setTextColor(ColorStateList.valueOf(Color.parseColor(it.mainColor)))
        } ?: findViewById<TextView>(ViewIds.meetingSpinnerTitle).setTextColor(
            ColorStateList.valueOf(ContextColors.getColor(context, R.color.APP_MAIN_COLOR))
        )
    }

    fun setPlaces(places: List<PelraVanPlaceTagDomainModel>) {
        // The first entry stands for "no place selected"
        this._places = mutableListOf<PelraVanPlaceTagDomainModel>().apply {
            add(
                PelraVanPlaceTagDomainModel(
                    id = 0,
                    colorHex = "",
                    name = context.getString(R.string.business_matching_place_for_meeting_empty),
                    priority = 0
                )
            )
            addAll(places)
        }
        // The adapter gets the names in the same order as _places, keeping positions aligned with
        // the list the listener indexes.
        this._adapter.addAll(
            this._places.map { it.name }
        )
        this.findViewById<Spinner>(ViewIds.meetingSpinner).setSelection(0)
    }

    internal fun resetTextColor() {
        findViewById<TextView>(ViewIds.meetingSpinnerTitle).setTextColor(
            ColorStateList.valueOf(ContextColors.getColor(context, R.color.text_secondary))
        )
    }

    fun setTitle(titleId: Int) {
        findViewById<TextView>(ViewIds.meetingSpinnerTitle).setText(titleId)
    }
}
