/*
 * Rebuilds the exhibitor details screen's arguments from a navigation Bundle, requiring both an
 * integer exhibitor_id and a non-null component. fromBundle checks the keys in that order and
 * throws on the first one missing, so a bundle lacking both reports exhibitor_id. The keys match
 * those written by the relaunch direction for this screen.
 */
package com.quaderel.app.ui.event.bravano.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class ExhibitorDetailsFragmentArgs(
  val exhibitorId: Int,
  val component: ComponentDomainModel
): NavArgs {

  companion object {
    
    @Suppress("unchecked_cast")
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExhibitorDetailsFragmentArgs {
      // Points the bundle at this class's class loader so the stored component can be unmarshalled
      // into the app's own model class.
      bundle.classLoader = ExhibitorDetailsFragmentArgs::class.java.classLoader
      val exhibitorId : Int
      if (bundle.containsKey("exhibitor_id")) {
        exhibitorId = bundle.getInt("exhibitor_id")
      } else {
        throw IllegalArgumentException("Required argument \"exhibitor_id\" is missing and does" +
                " not have an android:defaultValue")
      }
      val component : ComponentDomainModel?
      if (bundle.containsKey("component")) {
        // The check is made on the declared class, not on the stored value, so a stored value of
        // another type fails the cast below with ClassCastException instead of these messages.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          component = bundle.get("component") as ComponentDomainModel?
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (component == null) {
          throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"component\" is missing and does" +
                " not have an android:defaultValue")
      }
      return ExhibitorDetailsFragmentArgs(exhibitorId, component)
    }
  }
}
