package com.quaderel.app.ui.global.dashboard.seeall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/**
 * The list a SeeAllEventsFragment shows, passed under the "config" key by
 * DashboardFragmentDirections.actionDashboardFragmentToSeeAllEventsFragment.
 */
data class SeeAllEventsFragmentArgs(
  val list: SeeAllEventsConfig
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SeeAllEventsFragmentArgs {
      bundle.classLoader = SeeAllEventsFragmentArgs::class.java.classLoader
      // The list is required: opening the screen without it is a programming error.
      require(bundle.containsKey("config")) { "Required argument \"config\" is missing and does not have an android:defaultValue" }
      val list = bundle.getParcelable<SeeAllEventsConfig>("config")
        ?: throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
      return SeeAllEventsFragmentArgs(list)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("config", this.list as Parcelable)
    return result
  }
}
