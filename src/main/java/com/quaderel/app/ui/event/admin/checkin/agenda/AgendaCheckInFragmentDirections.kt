/*
 * Creates the navigation action that leads from agenda check-in to the user check-in screen. Both
 * public factories return the same private NavDirections, which carries the chosen source under
 * the "source" key. The private constructor leaves only the companion factories usable.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import java.io.Serializable
import pl.icevents.events.R

internal class AgendaCheckInFragmentDirections private constructor() {
  companion object {
    /**
     * actionAgendaCheckInToCheckInUser delegates here, so both names produce an identical
     * direction.
     */
    fun actionToCheckInFragment(source: CheckInUserSourceDomainModel): NavDirections =
        ActionAgendaCheckInFragmentToCheckInFragment(source)

    /** Opens the check-in screen for the attendees of the given source (here an agenda session). */
    fun actionAgendaCheckInToCheckInUser(source: CheckInUserSourceDomainModel): NavDirections =
        actionToCheckInFragment(source)
  }

  /**
   * Being a data class, two directions with equal sources compare equal.
   */
  private data class ActionAgendaCheckInFragmentToCheckInFragment(
    val source: CheckInUserSourceDomainModel,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_agendaCheckInFragment_to_checkInFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Parcelable is tried before Serializable. The check uses the declared type, so the branch
        // is the same for every source. If neither matches, the exception surfaces only when the
        // navigator asks for arguments, not when the direction is built.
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
}
