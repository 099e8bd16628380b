/*
 * Builds the navigation action from the agenda screen to the session screen. The factory wraps the
 * ids and optional deep link in a private NavDirections, which gives the generated action id and
 * packs the values into a Bundle under snake_case keys.
 */
package app.agenda4

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.icevents.events.R

class AgendaFragmentDirections private constructor() {
  companion object {
    @JvmStatic
    fun actionAgendaFragmentToSessionFragment(
      eventId: Int,
      componentId: Int,
      sessionId: Int,
      deepLink: String? = null
    ): NavDirections =
        ActionAgendaFragmentToSessionFragment(eventId, componentId,
        sessionId, deepLink)
  }

  private data class ActionAgendaFragmentToSessionFragment(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val deepLink: String? = null
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.action_agendaFragment_to_sessionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      = Bundle().apply {
        this.putInt("event_id", this@ActionAgendaFragmentToSessionFragment.eventId)
        this.putInt("component_id", this@ActionAgendaFragmentToSessionFragment.componentId)
        this.putInt("session_id", this@ActionAgendaFragmentToSessionFragment.sessionId)
        // deep_link is always written, even when null, so a reader that checks containsKey finds
        // the key and reads null.
        this.putString("deep_link", this@ActionAgendaFragmentToSessionFragment.deepLink)
      }
  }
}
