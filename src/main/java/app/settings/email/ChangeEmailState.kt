/*
 * Result type of an email change, with a single Success outcome declared.
 */
package app.settings.email

sealed class ChangeEmailState {
    object Success : ChangeEmailState()
}
