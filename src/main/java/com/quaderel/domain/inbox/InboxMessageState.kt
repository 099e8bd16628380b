package com.quaderel.domain.inbox

/**
 * Delivery state of an inbox message written on this device. Room stores it as [code]
 * (TypeConverters.inboxMessageStateToCode / inboxMessageStateFromCode).
 */
enum class InboxMessageState(val code: Int) {
    /** Saved locally, waiting for the server to accept it. */
    PENDING(0),

    /** Accepted by the server. */
    SENT(1),

    /** The send failed; the user may resend it. */
    NOT_SENT(2)
}
