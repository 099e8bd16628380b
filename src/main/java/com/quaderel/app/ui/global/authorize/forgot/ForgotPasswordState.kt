/*
 * Singleton states for the forgot-password screen: reminder sent, valid email, invalid email.
 */
package com.quaderel.app.ui.global.authorize.forgot

sealed class ForgotPasswordState {
    object ReminderSent : ForgotPasswordState()
    object ValidEmail : ForgotPasswordState()
    object InvalidEmail : ForgotPasswordState()
}
