/*
 * Binds one agenda session into a SessionItemLayout row. When the row is selectable, it sets the
 * selection state and then picks the button icons and visibility from the session's tickets and
 * the video call button from its URL. When it is not, all of those buttons are hidden. It always
 * fills in the path tint, title, subtitle and times. Each bind replaces the row's click listeners,
 * which matters because rows are recycled.
 */
package com.quaderel.app.ui.widget.session

import agenda4.AgendaSessionDomainModel
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.openUrl
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class SessionViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    fun bind(
        session: AgendaSessionDomainModel,
        eventColors: EventColorsDomainModel,
        selectable: Boolean,
        onSessionClickListener: (AgendaSessionDomainModel) -> Unit,
        onSelectionChangeListener: (agenda: Boolean) -> Unit
    ) {
        // Assumes the inflated item's root is a SessionItemLayout; any other root throws
        // ClassCastException.
        val viewHolder = itemView as SessionItemLayout

        // A null isInMySchedule counts as not scheduled.
        val selected = session.isInMySchedule ?: false

        viewHolder.setOnClickListener {
            onSessionClickListener.invoke(session)
        }

        if (selectable) {
            viewHolder.setOnSelectionChangeListener(onSelectionChangeListener)
            // setSelection sets alpha and rotation first, and the ticket branches below then
            // override visibility.
            viewHolder.setSelection(selected)

            val firstTicket = session.tickets.firstOrNull()
            // First ticket is free and has none left
            if (firstTicket != null && firstTicket.ticketsLeft == 0 && session.tickets.firstOrNull()?.price == 0) {
                // First ticket free and sold out: a selected session shows only the accept button,
                // and an unselected one shows neither button, so it cannot be added.
                viewHolder.setSelectedButtonIcon(R.drawable.icon_accept_2, eventColors.mainColor)
                viewHolder.setUnselectedScaleType(ImageView.ScaleType.FIT_XY)
                viewHolder.setUnselectedButtonIcon(R.drawable.icon_ticket, eventColors.mainColor)

                if (selected) {
                    viewHolder.findViewById<ImageView>(ViewIds.selected_button).makeVisible()
                    viewHolder.findViewById<ImageView>(ViewIds.unselected_button).makeGone()
                } else {
                    viewHolder.findViewById<ImageView>(ViewIds.selected_button).makeGone()
                    viewHolder.findViewById<ImageView>(ViewIds.unselected_button).makeGone()
                }
            } else if (session.tickets.isNotEmpty() &&
                session.tickets.last().price == 0 &&
                session.tickets.last().ticketsLeft != 0
            ) {
                // Reached when the last ticket is free and ticketsLeft is not 0, so negative
                // counts also qualify. For example, tickets [paid, free with 5 left] land here and
                // show the unscaled ticket icon when unselected.
                viewHolder.setSelectedButtonIcon(R.drawable.icon_accept_2, eventColors.mainColor)
                viewHolder.setUnselectedScaleType(ImageView.ScaleType.CENTER)
                viewHolder.setUnselectedButtonIcon(R.drawable.icon_ticket, eventColors.mainColor)

                if (selected) {
                    viewHolder.findViewById<ImageView>(ViewIds.unselected_button).makeGone()
                    viewHolder.findViewById<ImageView>(ViewIds.selected_button).makeVisible()
                } else {
                    viewHolder.findViewById<ImageView>(ViewIds.unselected_button).makeVisible()
                    viewHolder.findViewById<ImageView>(ViewIds.selected_button).makeGone()
                }
            } else {
                // Covers every other case, such as an empty ticket list or a paid last ticket.
                // Both buttons are visible here, and the alpha from setSelection decides which one
                // is seen.
                viewHolder.findViewById<ImageView>(ViewIds.unselected_button).makeVisible()
                viewHolder.findViewById<ImageView>(ViewIds.selected_button).makeVisible()

                viewHolder.setSelectedButtonIcon(R.drawable.icon_accept_2, eventColors.mainColor)
                viewHolder.setUnselectedScaleType(ImageView.ScaleType.FIT_XY)
                viewHolder.setUnselectedButtonIcon(R.drawable.icon_add_2, eventColors.mainColor)
            }

            // When a URL is present, the button opens it through openUrl using the view's context;
            // otherwise it is hidden so a recycled row does not keep the old button.
            session.videoCallUrl?.let { url ->
                viewHolder.setVideoCallButton(url, eventColors.mainColor) {
                    viewHolder.context?.let {
                        openUrl(it, url)
                    }
                }
            } ?: viewHolder.hideVideoCallButton()
        } else {
            // Rows that are not selectable show no selection or video call controls.
            viewHolder.findViewById<ImageView>(ViewIds.unselected_button).makeGone()
            viewHolder.findViewById<ImageView>(ViewIds.selected_button).makeGone()
            viewHolder.hideVideoCallButton()
        }

        // A hex value that cannot be parsed falls back to a transparent tint.
        viewHolder.setPathColor(session.pathTag.hex)
        viewHolder.setTitle(session.name)
        // A null placeTag hides the subtitle. A placeTag with an empty value leaves the earlier
        // subtitle, because setSubtitle ignores empty text.
        session.placeTag?.let {
            viewHolder.setSubtitle(it.value)
        } ?: viewHolder.findViewById<View>(ViewIds.session_subtitle_text_view).makeGone()
        viewHolder.setStartTime(session.formattedStartTime)
        viewHolder.setEndTime(session.formattedEndTime)
    }
}
