/*
 * Outcomes the authorize flow emits: login success, or GDPR not accepted with its source.
 */
package app.authorize

import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType

sealed class AuthorizeState {
    object LoginSuccess : AuthorizeState()
    data class GdprNotAccepted(val gdprSourceType: GdprSourceType) : AuthorizeState()
}
