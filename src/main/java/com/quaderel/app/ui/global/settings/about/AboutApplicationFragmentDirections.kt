/*
 * Supplies the about screen's navigation action to the licenses screen as argument-free
 * NavDirections, used by AboutApplicationFragment's licenses button.
 */
package com.quaderel.app.ui.global.settings.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.icevents.events.R

class AboutApplicationFragmentDirections {
    companion object {
        fun actionAboutApplicationFragmentToLicensesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_aboutApplicationFragment_to_licensesFragment)
        }
    }
}
