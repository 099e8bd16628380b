/*
 * Closed set of stateless events that GdprViewModel publishes through its single-event LiveData
 * streams.
 */
package com.quaderel.app.ui.global.authorize.gdpr

sealed class GdprEvent {
    object ShowProgress : GdprEvent()
    object ShowError : GdprEvent()
    object ShowSuccess : GdprEvent()
    object NavigateBack : GdprEvent()
    object Dismiss : GdprEvent()
}
