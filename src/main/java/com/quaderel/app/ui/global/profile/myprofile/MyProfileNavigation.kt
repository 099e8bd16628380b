/*
 * Supplies the argument-free navigation action from this profile screen to settings.
 */
package com.quaderel.app.ui.global.profile.myprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.icevents.events.R

class MyProfileNavigation {

    companion object {
        fun getSettingsNavigation(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_myProfileFragment_to_settingsFragment)
        }
    }
}
