/*
 * Shows a horizontal strip of attendee photos with a label counting the remaining attendees, and
 * caps the photos to the space the strip actually gets. The init block gives the non-touchable
 * list a horizontal layout manager, spacing and the photo adapter. bindAttendees hands the persons
 * to that adapter, and setAttendeesCount registers a one-shot layout listener that caps the
 * visible photos once the list has a width. setEventColors tints the count label and the picker
 * icon with the event's main color.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.event.agenda.session.PersonPhotosAdapter
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class SessionAttendeesView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    /**
     * Both layout listeners reach this adapter through the enclosing view to set the cap and
     * refresh the list.
     */
    private val adapter = PersonPhotosAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_session_attendees, this, true)
        findViewById<UntouchableRecyclerView>(ViewIds.rv_persons).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<UntouchableRecyclerView>(ViewIds.rv_persons).addItemDecoration(PaddedSpacingDecoration(
                8.dpToPx(),
                8.dpToPx(),
                8.dpToPx() ))
        findViewById<UntouchableRecyclerView>(ViewIds.rv_persons).adapter = adapter
    }

    // Once the list is measured, shows only as many 54dp photos as fit its width.
    private class AttendeesLayoutListener(
        private val view: View,
        private val attendeesView: SessionAttendeesView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private var laidOut = false

        override fun onGlobalLayout() {
            if (view.measuredWidth > 0) {
                // The listener removes itself on the first layout with a non-zero width, so later
                // layout passes do not change the cap.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (!laidOut) {
                    laidOut = true
                    // Integer division rounds down to whole photo slots. For example, a 600px-wide
                    // list with 54dp equal to 162px fits 3 photos.
                    val maxVisibleItems = view.findViewById<UntouchableRecyclerView>(ViewIds.rv_persons).width / 54.dpToPx()

                    attendeesView.adapter.setMaxVisibleItems(maxVisibleItems)
                    attendeesView.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Does the same measurement as AttendeesLayoutListener, and is registered when a total
     * attendee count is known.
     */
    private class AttendeesRemeasureListener(
        private val view: View,
        private val attendeesView: SessionAttendeesView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private var laidOut = false

        override fun onGlobalLayout() {
            if (view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (!laidOut) {
                    laidOut = true
                    val maxVisibleItems = view.findViewById<UntouchableRecyclerView>(ViewIds.rv_persons).width / 54.dpToPx()
                    attendeesView.adapter.setMaxVisibleItems(maxVisibleItems)
                    attendeesView.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The whole view becomes clickable, and each call replaces the earlier click action.
     */
    fun bindAttendees(persons: List<IPerson>, onClickListener: () -> Unit) {
        adapter.persons = persons
        this.setOnClickListener {
            onClickListener()
        }
    }

    fun setAttendeesCount(attendeesCount: Int?) {
        if (attendeesCount == null) {
            val personsView: View = findViewById<UntouchableRecyclerView>(ViewIds.rv_persons)
            // Each call adds a new listener, which fires on the next layout pass in which the list
            // has a width.
            personsView.viewTreeObserver.addOnGlobalLayoutListener(AttendeesLayoutListener(personsView, this))

            // With no count, the label keeps whatever text it already has and is only made
            // visible.
            findViewById<TextView>(ViewIds.session_attendees_other_attendees_button).makeVisible()

        } else {
            // Three attendees are treated as already counted. So 7 attendees give 4 others and the
            // plural string formatted with 4, while exactly 4 give 1 and the singular string.
            val otherAttendees = attendeesCount - 3

            val personsView: View = findViewById<UntouchableRecyclerView>(ViewIds.rv_persons)
            personsView.viewTreeObserver.addOnGlobalLayoutListener(AttendeesRemeasureListener(personsView, this))

            if (otherAttendees == 1) {
                findViewById<TextView>(ViewIds.session_attendees_other_attendees_button).text = context.getString(R.string.session_attendees_more).format(otherAttendees)
            } else if (otherAttendees > 1) {
                findViewById<TextView>(ViewIds.session_attendees_other_attendees_button).text = context.getString(R.string.session_attendees_more_plural).format(otherAttendees)
            }

            // The label is shown even when 3 or fewer attendees leave no others to count, and in
            // that case its text is left unchanged.
            findViewById<TextView>(ViewIds.session_attendees_other_attendees_button).makeVisible()
        }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor throws IllegalArgumentException if mainColor is not a recognized color
        // string.
        val mainColor = Color.parseColor(eventColors.mainColor)

        findViewById<TextView>(ViewIds.session_attendees_other_attendees_button).setTextColor(mainColor)
        findViewById<ImageView>(ViewIds.iv_person_picker).setColorFilter(mainColor)
    }
}
