/*
 * Binds one invitation row. A received invitation shows accept and ignore buttons, a sent one
 * shows only cancel, and both show the user's avatar. bind picks the branch from the
 * InvitationStatus subtype. Every button or avatar click is forwarded to the
 * InvitationsUserActions listener with the invitation's user.
 */
package com.quaderel.app.ui.widget.userlist.invitations

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.ui.global.friends.invitations.InvitationsUserActions
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.friends3.InvitationStatus
import app.navigation.directions.ViewIds

class InvitationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rootView = view

    private fun onAcceptClick(
        listener: InvitationsUserActions,
        item: InvitationStatus.ReceivedInvitation,
        view: View
    ) {
        listener.onAcceptInvitation(item.user)
    }

    /**
     * Ignoring an incoming invitation is reported as onCancelInvitation, the same call that a sent
     * invitation's cancel button makes.
     */
    private fun onIgnoreClick(
        listener: InvitationsUserActions,
        item: InvitationStatus.ReceivedInvitation,
        view: View
    ) {
        listener.onCancelInvitation(item.user)
    }

    private fun onCancelClick(
        listener: InvitationsUserActions,
        item: InvitationStatus.SentInvitation,
        view: View
    ) {
        listener.onCancelInvitation(item.user)
    }

    private fun setupAvatarLayout(
        view: View,
        userCell: UserDomainModel,
        listener: InvitationsUserActions
    ) {
        with(view.findViewById<PersonView>(ViewIds.avatar_layout)) {
            setPerson(userCell)
        }

        // Clicks on the PersonView, not on the row itself, open the user through onUserClicked.
        view.findViewById<PersonView>(ViewIds.avatar_layout).setOnViewClickListener {
            listener.onUserClicked(userCell)
        }
    }

    fun bindIncoming(item: InvitationStatus.ReceivedInvitation,
                     listener: InvitationsUserActions,
                     colors: EventColorsDomainModel?) = with(rootView) {

        // Event colours are optional, and without them the accept button keeps the tint and text
        // colour from its layout. Both colour strings go through Color.parseColor.
        if (colors != null) {
            val mainColor = Color.parseColor(colors.mainColor)
            val mainTextColor = Color.parseColor(colors.mainTextColor)

            findViewById<MaterialButton>(ViewIds.accept_button).backgroundTintList =
                ColorStateList.valueOf(mainColor)
            findViewById<MaterialButton>(ViewIds.accept_button).setTextColor(mainTextColor)
        }

        findViewById<MaterialButton>(ViewIds.accept_button).setOnClickListener {
            onAcceptClick(listener, item, it)
        }

        // Incoming rows have no cancel button, while outgoing rows hide accept and ignore instead,
        // so one layout serves both.
        findViewById<MaterialButton>(ViewIds.cancel_button).makeGone()

        findViewById<MaterialButton>(ViewIds.ignore_button).setOnClickListener {
            onIgnoreClick(listener, item, it)
        }

        setupAvatarLayout(this, item.user, listener)
    }

    fun bindOutgoing(item: InvitationStatus.SentInvitation, listener: InvitationsUserActions) = with(rootView) {

        findViewById<MaterialButton>(ViewIds.accept_button).makeGone()
        findViewById<MaterialButton>(ViewIds.cancel_button).setOnClickListener {
            onCancelClick(listener, item, it)
        }

        findViewById<MaterialButton>(ViewIds.ignore_button).makeGone()

        setupAvatarLayout(this, item.user, listener)
    }

    /**
     * Sent and received invitations take separate branches, and any other InvitationStatus value
     * throws, since this holder is created only for the invitation view types.
     */
    fun bind(item: InvitationStatus, listener: InvitationsUserActions, colors: EventColorsDomainModel?) {
        when (item) {
            is InvitationStatus.SentInvitation -> {
                bindOutgoing(item, listener)
            }
            is InvitationStatus.ReceivedInvitation -> {
                bindIncoming(item, listener, colors)
            }
            else -> throw IllegalStateException("Unexpected item type!")
        }
    }
}
