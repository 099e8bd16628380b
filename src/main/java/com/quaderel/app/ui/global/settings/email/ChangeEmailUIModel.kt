/*
 * Result posted to the change-email screen; its single case, Success, follows a completed change.
 */
package com.quaderel.app.ui.global.settings.email

sealed class ChangeEmailUIModel {
    object Success : ChangeEmailUIModel()
}
