/*
 * Builds the navigation action from the dashboard to the see-all screen, packing a
 * SeeAllEventsConfig into the argument Bundle under the key config. Callers reach it only through
 * toSeeAllEventsFragment, because both the outer constructor and the action class are private.
 */
package com.quaderel.app.ui.global.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import java.io.Serializable
import pl.icevents.events.R

class DashboardFragmentDirections private constructor() {
  companion object {
    fun toSeeAllEventsFragment(config: SeeAllEventsConfig): NavDirections =
        ActionDashboardFragmentToSeeAllEventsFragment(config)
  }

  private data class ActionDashboardFragmentToSeeAllEventsFragment(
    val config: SeeAllEventsConfig
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_dashboardFragment_to_seeAllEventsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the instance, so the branch is fixed by how
        // SeeAllEventsConfig is declared. Parcelable wins if it implements both.
        if (Parcelable::class.java.isAssignableFrom(SeeAllEventsConfig::class.java)) {
          result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeeAllEventsConfig::class.java)) {
          result.putSerializable("config", this.config as Serializable)
        } else {
          // Reached only when the config type is neither, so the failure surfaces when
          // getArguments is called, not when the action is created.
          throw UnsupportedOperationException(SeeAllEventsConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
