/*
 * Shows one meeting in a reused list row and routes taps on it back to the screen that hosts the
 * list. bind first hides the section header and turns every accepted-meeting view back on. It then
 * hides the message or the time-and-place parts when their data is missing, and chooses the
 * participant to show. Next it wires four tap handlers to the host callbacks, and last it hides
 * reschedule and cancel for error-state meetings. Hiding only ever follows showAcceptedViews, so a
 * hidden view never carries over from a previous item.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import pelravan.model.PelraVanViewState
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import app.navigation.directions.ViewIds

class MySchedulePelraVanViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    // Restores views that a previous bind may have hidden
    private fun showAcceptedViews() {
        itemView.findViewById<Group>(ViewIds.item_bm_accepted_time_place_group).makeVisible()
        itemView.findViewById<PersonView>(ViewIds.item_bm_accepted_person_view).makeVisible()
        itemView.findViewById<TextView>(ViewIds.item_bm_accepted_message_text_view).makeVisible()
        itemView.findViewById<View>(ViewIds.item_bm_accepted_horizontal_divider).makeVisible()
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_reschedule_button).makeVisible()
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_lets_talk_button).makeVisible()
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_cancel_button).makeVisible()
    }

    fun bind(
        meeting: PelraVanMeetingDomainModel,
        currentUserId: String,
        timeAndPlace: String?,
        hostCallbacks: MyScheduleRecyclerAdapter.HostCallbacks,
    ) {
        // The section text view is never used by this holder, so it is hidden on every bind
        // whatever the row held before.
        itemView.findViewById<TextView>(ViewIds.item_bm_accepted_section_text_view).makeGone()
        showAcceptedViews()

        val messageTextView = itemView.findViewById<TextView>(ViewIds.item_bm_accepted_message_text_view)
        // A null, empty or whitespace-only message hides the text view. Otherwise the message text
        // replaces whatever an earlier item left there.
        if (meeting.message.isNullOrBlank()) {
            messageTextView.makeGone()
        } else {
            messageTextView.text = meeting.message
            messageTextView.makeVisible()
        }

        // Only null hides the group. An empty string still shows it with a blank time.
        if (timeAndPlace == null) {
            itemView.findViewById<Group>(ViewIds.item_bm_accepted_time_place_group).makeGone()
        } else {
            itemView.findViewById<Group>(ViewIds.item_bm_accepted_time_place_group).makeVisible()

            itemView.findViewById<TextView>(ViewIds.item_bm_accepted_time_text_view).text = timeAndPlace
            // The place object's name wins, and customPlaceName is used only when place or its
            // name is null. That value may itself be null.
            itemView.findViewById<TextView>(ViewIds.item_bm_accepted_place_text_view).text = meeting.place?.name ?: meeting.customPlaceName
        }

        // Shows the other participant. With fromUser.id "a" and currentUserId "a" it picks toUser;
        // with fromUser.id "b" it picks fromUser. If neither id matches, fromUser is shown.
        val userData = if (meeting.fromUser.id != currentUserId) meeting.fromUser else meeting.toUser
        val personView = itemView.findViewById<PersonView>(ViewIds.item_bm_accepted_person_view)
        personView.setPerson(userData)

        // Listeners are set again on every bind, so each tap reports this item's meeting and user
        // and not those of an item the row showed earlier.
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_lets_talk_button).setOnClickListener {
            hostCallbacks.onLetsTalkClick(userData)
        }
        itemView.findViewById<PersonView>(ViewIds.item_bm_accepted_person_view).setOnViewClickListener {
            // Only the user id is passed here, while the lets-talk button passes the whole user.
            hostCallbacks.onPersonClick(userData.id)
        }
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_reschedule_button).setOnClickListener {
            hostCallbacks.onRescheduleClick(meeting)
        }
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_cancel_button).setOnClickListener {
            hostCallbacks.onCancelClick(meeting)
        }

        // Only reschedule and cancel are hidden here; showAcceptedViews brings both back on
        // the next bind.
        if (meeting.pelraVanType == PelraVanViewState.ErrorState) {
            itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_reschedule_button).makeGone()
            itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_cancel_button).makeGone()
        }
    }
}
