/*
 * Moves the single optional deep_link string between a navigation Bundle and this args object:
 * fromBundle reads it and toBundle writes it back.
 */
package com.quaderel.app.ui.global.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardFragmentArgs(
  val deepLink: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
      bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
      val __deepLink : String?
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getString("deep_link")
      } else {
        __deepLink = null
      }
      return DashboardFragmentArgs(
          __deepLink)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // putString is called even when deepLink is null, so the written Bundle always contains the
    // key.
    result.putString("deep_link", this.deepLink)
    return result
  }
}
