/*
 * Holds the arguments of a ticket dialog and rebuilds them from a navigation Bundle. fromBundle
 * reads four keys in order: event colors, current user, agenda session ticket and event ticket.
 * Only current_user is required; each of the other keys gives null when absent. Each value is read
 * with Bundle.get and cast to its model type, but only after a check that this type is Parcelable
 * or Serializable; otherwise UnsupportedOperationException is thrown.
 */
package ticketdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

data class TicketDialogArgs(
    val eventColors: EventColorsDomainModel?,
    val currentUser: UserDomainModel,
    val agendaSessionTicket: AgendaSessionTicketReservationDomainModel?,
    val eventTicket: EventTicketReservationDomainModel?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketDialogArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable classes;
            // without it, reading them can fail with ClassNotFoundException.
            bundle.classLoader = TicketDialogArgs::class.java.classLoader
            val __eventColors : EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // The check is on the declared model class, not on the stored value, so a value of
                // another type under this key fails at the cast instead; a key mapped to null
                // gives null.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __eventColors = null
            }
            // A missing key throws here, but a key present with a null value passes and is
            // rejected below.
            if (!bundle.containsKey(
                    "current_user"
                )
            ) {
                throw IllegalArgumentException("Required argument \"current_user\" is missing and does not have an android:defaultValue")
            }
            val __currentUser : UserDomainModel?
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                __currentUser = bundle.get("current_user") as UserDomainModel?
            } else {
                throw UnsupportedOperationException(UserDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // For example, a bundle mapping current_user to null throws here, so built arguments
            // always hold a non-null user, which the constructor call relies on.
            if (__currentUser == null) {
                throw IllegalArgumentException("Argument \"current_user\" is marked as non-null but was passed a null value.")
            }
            val __agendaSessionTicket : AgendaSessionTicketReservationDomainModel?
            if (bundle.containsKey("agenda_session_ticket")) {
                if (Parcelable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java)) {
                    __agendaSessionTicket = bundle.get("agenda_session_ticket") as AgendaSessionTicketReservationDomainModel?
                } else {
                    throw UnsupportedOperationException(AgendaSessionTicketReservationDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __agendaSessionTicket = null
            }
            // Both ticket fields may end up null together; nothing here requires one of them to be
            // set.
            val __eventTicket : EventTicketReservationDomainModel?
            if (bundle.containsKey("event_ticket")) {
                if (Parcelable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java)) {
                    __eventTicket = bundle.get("event_ticket") as EventTicketReservationDomainModel?
                } else {
                    throw UnsupportedOperationException(EventTicketReservationDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __eventTicket = null
            }
            // Arguments are passed positionally in the same order as the constructor's parameters.
            return TicketDialogArgs(__eventColors, __currentUser, __agendaSessionTicket,
                    __eventTicket)
        }
    }
}
