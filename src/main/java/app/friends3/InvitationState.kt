/*
 * Two stateless cases, so a when expression over them needs no else branch.
 */
package app.friends3

sealed class InvitationState {
    object LoadingState : InvitationState()
    object IdleState : InvitationState()
}
