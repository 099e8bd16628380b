/*
 * The one-shot outcomes the invitations view model reports to the fragment.
 */
package com.quaderel.app.ui.global.friends.invitations

sealed class InvitationsUIModel {

    object Accepted : InvitationsUIModel()

    object Cancelled : InvitationsUIModel()

    object Refreshed : InvitationsUIModel()

    object RefreshFailed : InvitationsUIModel()
}
