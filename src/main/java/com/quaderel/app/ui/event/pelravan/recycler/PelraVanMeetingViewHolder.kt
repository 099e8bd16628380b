/*
 * Fills one recycled row either as a section header or as an accepted or pending meeting, looking
 * every view up by id on each bind. Each public bind method first switches off the views of the
 * other row kind, then sets texts and visibility, and finally routes button taps and person-view
 * taps to the adapter's PelraVanMeetingCallbacks with the bound meeting or user. Private helpers
 * fill the message and the person view and pick the other participant, so accepted and pending
 * rows follow the same rules for those parts.
 */
package com.quaderel.app.ui.event.pelravan.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.user.UserDomainModel
import pelravan.model.PelraVanListItem
import pelravan.model.PelraVanViewState

/**
 * One row of the business matching meeting lists. PelraVanMeetingAdapter inflates
 * item_business_meeting_accepted for the accepted list and item_business_meeting_pending for the
 * pending one, and uses the same holder for section titles and meetings, so every bind first
 * restores the views a previous bind of the other kind may have hidden.
 */
class PelraVanMeetingViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    /**
     * isAccepted picks the layout whose views are touched. The accepted layout hides its meeting
     * views through setAcceptedMeetingViewsVisible, while the pending layout hides its content
     * group and its three buttons one by one.
     */
    fun bindSectionTitle(title: String, isAccepted: Boolean) {
        if (isAccepted) {
            setAcceptedMeetingViewsVisible(false)
            itemView.findViewById<TextView>(ViewIds.item_bm_accepted_section_text_view).apply {
                text = title
                makeVisible()
            }
        } else {
            itemView.findViewById<Group>(ViewIds.item_bm_pending_content_group).makeGone()
            // Drops the row click listener a pending meeting bind sets, so tapping a header cannot
            // open the details of a meeting this holder showed earlier.
            itemView.setOnClickListener(null)
            listOf(
                ViewIds.item_bm_pending_accept_button,
                ViewIds.item_bm_pending_reject_button,
                ViewIds.item_bm_pending_cancel_button
            ).forEach { itemView.findViewById<View>(it).makeGone() }
            itemView.findViewById<TextView>(ViewIds.item_bm_pending_section_text_view).apply {
                text = title
                makeVisible()
            }
        }
    }

    fun bindAcceptedMeeting(
        meeting: PelraVanMeetingDomainModel,
        currentUserId: String,
        formattedTimeRange: String?,
        pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan,
        hostCallbacks: PelraVanMeetingAdapter.PelraVanMeetingCallbacks,
        eventColors: EventColorsDomainModel
    ) {
        itemView.findViewById<TextView>(ViewIds.item_bm_accepted_section_text_view).makeGone()
        // This shows the reschedule and cancel buttons again; the error-state check at the end of
        // this method may hide them once more for this bind.
        setAcceptedMeetingViewsVisible(true)

        bindMessage(itemView.findViewById(ViewIds.item_bm_accepted_message_text_view), meeting)

        val timePlaceGroup = itemView.findViewById<Group>(ViewIds.item_bm_accepted_time_place_group)
        // A null time range hides the whole time and place group, so a meeting without a time
        // shows no place either, even when it has one.
        if (formattedTimeRange == null) {
            timePlaceGroup.makeGone()
        } else {
            timePlaceGroup.makeVisible()
            itemView.findViewById<TextView>(ViewIds.item_bm_accepted_time_text_view).text = formattedTimeRange
            // A listed place wins; the custom place name is shown only when no place is set.
            itemView.findViewById<TextView>(ViewIds.item_bm_accepted_place_text_view).text =
                meeting.place?.name ?: meeting.customPlaceName
        }

        // The same user feeds the person view and the "Let's talk" fallback below.
        val otherUser = otherParticipant(meeting, currentUserId)
        bindPerson(itemView.findViewById(ViewIds.item_bm_accepted_person_view), otherUser, hostCallbacks)

        val rescheduleButton = itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_reschedule_button)
        val cancelButton = itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_cancel_button)
        // Only the reschedule button takes the event's colours, read afresh on every bind;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        rescheduleButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
        rescheduleButton.setTextColor(Color.parseColor(eventColors.mainTextColor))

        // Listeners are replaced on every bind so a recycled holder never reports an earlier meeting.
        // "Let's talk" joins the meeting's video room where the component has video calls
        // (PelraVanAcceptedFragment.onMeetingRemove = joinVideoCall), otherwise it opens the inbox
        // thread with the other participant.
        itemView.findViewById<MaterialButton>(ViewIds.item_bm_accepted_lets_talk_button).setOnClickListener {
            if (pelraVanComponentInfo.isVideoCallEnabled) hostCallbacks.onMeetingRemove(meeting)
            else hostCallbacks.onUserClicked(otherUser)
        }
        rescheduleButton.setOnClickListener { hostCallbacks.onMeetingDetails(meeting) }
        cancelButton.setOnClickListener { hostCallbacks.onMeetingReject(meeting) }

        // A meeting of a component in the error state can be neither rescheduled nor cancelled.
        if (meeting.pelraVanType == PelraVanViewState.ErrorState ||
            pelraVanComponentInfo.type == PelraVanViewState.ErrorState
        ) {
            // There is no else branch, because setAcceptedMeetingViewsVisible(true) above has
            // already made both buttons visible.
            rescheduleButton.makeGone()
            cancelButton.makeGone()
        }
    }

    fun bindPendingMeeting(
        meetingItem: PelraVanListItem.MeetingItem,
        pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan,
        hostCallbacks: PelraVanMeetingAdapter.PelraVanMeetingCallbacks
    ) {
        val meeting = meetingItem.meeting
        itemView.findViewById<TextView>(ViewIds.item_bm_pending_section_text_view).makeGone()
        // Restores the content group a header bind of this holder may have hidden.
        itemView.findViewById<Group>(ViewIds.item_bm_pending_content_group).makeVisible()

        bindMessage(itemView.findViewById(ViewIds.item_bm_pending_message_text_view), meeting)

        // Time and place are set on every bind and fall back to empty text. The place takes the
        // listed place's name first, then the custom name, then "".
        itemView.findViewById<TextView>(ViewIds.item_bm_pending_time_text_view).text =
            meetingItem.formattedTimeRange ?: ""
        itemView.findViewById<TextView>(ViewIds.item_bm_pending_place_text_view).text =
            meeting.place?.name ?: meeting.customPlaceName ?: ""

        val otherUser = otherParticipant(meeting, meetingItem.currentUserId)
        bindPerson(itemView.findViewById(ViewIds.item_bm_pending_person_view), otherUser, hostCallbacks)

        val acceptButton = itemView.findViewById<MaterialButton>(ViewIds.item_bm_pending_accept_button)
        val rejectButton = itemView.findViewById<MaterialButton>(ViewIds.item_bm_pending_reject_button)
        val cancelButton = itemView.findViewById<MaterialButton>(ViewIds.item_bm_pending_cancel_button)

        // The invitee answers the request; its sender can only withdraw it. A component in the
        // error state takes no answers at all.
        val isSentByCurrentUser = meeting.fromUser.id == meetingItem.currentUserId
        val isAnswerable = pelraVanComponentInfo.type != PelraVanViewState.ErrorState
        // Every branch sets all three buttons, since a recycled row may carry any earlier
        // combination. Sender with a working component: cancel only. Invitee with a working
        // component: accept and reject. Either side in the error state: no buttons.
        if (isSentByCurrentUser) {
            acceptButton.makeGone()
            rejectButton.makeGone()
            if (isAnswerable) cancelButton.makeVisible() else cancelButton.makeGone()
        } else {
            cancelButton.makeGone()
            if (isAnswerable) {
                acceptButton.makeVisible()
                rejectButton.makeVisible()
            } else {
                acceptButton.makeGone()
                rejectButton.makeGone()
            }
        }

        // Listeners are set even on hidden buttons; they cannot be tapped while gone. Tapping the
        // row itself opens the meeting's details.
        acceptButton.setOnClickListener { hostCallbacks.onMeetingAccept(meeting) }
        rejectButton.setOnClickListener { hostCallbacks.onMeetingReject(meeting) }
        cancelButton.setOnClickListener { hostCallbacks.onMeetingCancel(meeting) }
        itemView.setOnClickListener { hostCallbacks.onMeetingDetails(meeting) }
    }

    /**
     * Shows or hides all seven views of an accepted meeting row. A header bind calls it with false
     * and a meeting bind with true.
     */
    private fun setAcceptedMeetingViewsVisible(visible: Boolean) {
        listOf(
            itemView.findViewById<View>(ViewIds.item_bm_accepted_time_place_group),
            itemView.findViewById<View>(ViewIds.item_bm_accepted_person_view),
            itemView.findViewById<View>(ViewIds.item_bm_accepted_message_text_view),
            itemView.findViewById<View>(ViewIds.item_bm_accepted_horizontal_divider),
            itemView.findViewById<View>(ViewIds.item_bm_accepted_reschedule_button),
            itemView.findViewById<View>(ViewIds.item_bm_accepted_lets_talk_button),
            itemView.findViewById<View>(ViewIds.item_bm_accepted_cancel_button)
        ).forEach { if (visible) it.makeVisible() else it.makeGone() }
    }

    /**
     * A null, empty or whitespace-only message hides the view; for example "  " hides it and "Hi"
     * shows it.
     */
    private fun bindMessage(messageTextView: TextView, meeting: PelraVanMeetingDomainModel) {
        if (meeting.message.isNullOrBlank()) {
            messageTextView.makeGone()
        } else {
            messageTextView.text = meeting.message
            messageTextView.makeVisible()
        }
    }

    private fun bindPerson(
        personView: PersonView,
        user: UserDomainModel,
        hostCallbacks: PelraVanMeetingAdapter.PelraVanMeetingCallbacks
    ) {
        personView.setPerson(user)
        // Tapping the person calls onMessageSent with that user's id.
        personView.setOnViewClickListener { hostCallbacks.onMessageSent(user.id) }
    }

    /**
     * The participant who is not the current user: the invitee when the current user sent the
     * request, the sender otherwise.
     */
    private fun otherParticipant(meeting: PelraVanMeetingDomainModel, currentUserId: String): UserDomainModel =
        if (meeting.fromUser.id != currentUserId) meeting.fromUser else meeting.toUser
}
