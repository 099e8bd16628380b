/*
 * States the join-event flow can report: plain idle, completed, loading and error states, and
 * states carrying an access-code error flag, a progress percentage, a waiting label or a whitelist
 * message.
 */
package com.quaderel.app.ui.global.joinevent

sealed class JoinEventState {

    object Idle : JoinEventState()
    object Completed : JoinEventState()
    object Loading : JoinEventState()
    object Error : JoinEventState()

    data class AccessCodeRequired(val withErrorMessage: Boolean) : JoinEventState()
    data class ProgressUpdate(val percentage: Int) : JoinEventState()
    data class ChangeWaitingLabel(val label: WaitingLabel) : JoinEventState()
    data class ShowWhiteListDialog(private val message: String) : JoinEventState()
}
