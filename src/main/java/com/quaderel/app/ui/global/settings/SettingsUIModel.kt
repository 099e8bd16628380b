/*
 * Lists the states that SettingsViewModel posts to SettingsFragment, and LoggedOut is the only
 * one.
 */
package com.quaderel.app.ui.global.settings

sealed class SettingsUIModel {

  object LoggedOut : SettingsUIModel()

}
