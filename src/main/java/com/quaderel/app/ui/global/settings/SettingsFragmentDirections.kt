/*
 * Gives SettingsFragment a NavDirections for each of its four navigation actions, and each one
 * only wraps an action id with no arguments. The private constructor makes the companion functions
 * the only way to use it.
 */
package com.quaderel.app.ui.global.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.icevents.events.R

class SettingsFragmentDirections private constructor() {

  companion object {
    fun toEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProfileFragment)
    fun toAboutApplication(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutApplicationFragment)
    fun toChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment)
    fun toChangeEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeEmailFragment)
  }

}
