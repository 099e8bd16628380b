/*
 * Builds the NavDirections for the two ways out of the admin panel. Each direction pairs an action
 * id from R with a Bundle that getArguments builds when asked. The outer constructor and both data
 * classes are private, so callers can get directions only through the companion functions, and
 * those return them as plain NavDirections. Because they are data classes, two directions holding
 * equal arguments are equal.
 */
package com.quaderel.app.ui.event.admin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class AdminPanelFragmentDirections private constructor() {
  private data class ActionAdminPanelFragmentToCheckInFragment(
    private val source: CheckInUserSourceDomainModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_adminPanelFragment_to_checkInFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable under "source".
        if (Parcelable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInUserSourceDomainModel::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(CheckInUserSourceDomainModel::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAdminPanelFragmentToAgendaCheckInFragment(
    private val component: ComponentDomainModel
  ) : NavDirections {
    /**
     * Action id the navigation graph uses for the agenda check-in screen.
     */
    override fun getActionId(): Int = R.id.action_adminPanelFragment_to_agendaCheckInFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The order is the same as for the check-in action, with the value stored under the key
        // "component".
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
          result.putSerializable("component", this.component as Serializable)
        } else {
          throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToAgendaCheckInFragment(component: ComponentDomainModel): NavDirections =
        ActionAdminPanelFragmentToAgendaCheckInFragment(component)

    fun actionToCheckInFragment(source: CheckInUserSourceDomainModel): NavDirections =
        ActionAdminPanelFragmentToCheckInFragment(source)
  }
}
