/*
 * Single outcome a finished password change sends to the settings screen.
 */
package com.quaderel.app.ui.global.settings.password

sealed class ChangePasswordState {
    object Finished : ChangePasswordState()
}
