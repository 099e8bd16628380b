/*
 * Builds the NavDirections objects that name a global navigation action and carry its arguments:
 * one private data class for each action that takes arguments, plus a factory for every action in
 * the companion. A caller picks a factory, which stores the given values in an immutable data
 * class and returns it typed only as NavDirections. The navigation library later reads the action
 * through getActionId and getArguments. Each getArguments call writes the stored values into a new
 * Bundle under fixed snake_case keys. For object values it chooses putParcelable or
 * putSerializable by checking the declared type at run time. Actions with no arguments use
 * ActionOnlyNavDirections with just the action id, and no state is shared between instances.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable
import pl.icevents.events.R

/**
 * Has only a private constructor, so it is never instantiated. Every entry point is a factory in
 * the companion object, and the private action classes stay hidden outside this class, so callers
 * only ever hold a NavDirections.
 */
public class GlobalNavigationDirections private constructor() {
  /**
   * Holds an optional deep link for the dashboard action. As a data class, its equals and hashCode
   * follow the stored argument, so two directions built with the same link compare equal.
   */
  private data class ActionGlobalDashboardFragment(
    private val deepLink: String? = null
  ) : NavDirections {
    /**
     * The id comes from the generated R class and has to match an action in the navigation graph
     * in use; navigating with an id the graph does not know fails in the navigation library.
     */
    override fun getActionId(): Int = R.id.action_global_dashboardFragment

    /**
     * Builds a new Bundle on every call, so changes a receiver makes to the bundle never reach
     * this object. A null deepLink is still written, which leaves the key present with a null
     * value.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("deep_link", deepLink)
    }
  }

  /**
   * Same shape as the dashboard action, with only the action id differing; the link again goes
   * under deep_link.
   */
  private data class ActionGlobalFriendsFragment(
    private val deepLink: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_friendsFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalInboxFragment(
    private val deepLink: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_inboxFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putString("deep_link", deepLink)
    }
  }

  /**
   * threadId is an Int and threadName a non-null String. recipientId may be null and is then
   * stored as a null entry.
   */
  private data class ActionGlobalInboxThreadFragment(
    private val threadId: Int,
    private val threadName: String,
    private val recipientId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_inboxThreadFragment

    /**
     * These keys and value types are what the receiving side has to read back: thread_id as an
     * Int, the other two as Strings. Renaming a key here means a reader no longer finds the value
     * under its old name.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putInt("thread_id", threadId)
      putString("thread_name", threadName)
      putString("recipient_id", recipientId)
    }
  }

  /**
   * extraUserIdKey is required and non-null. The factory defaults deepLink to null and
   * isExhibitorContactUser to false.
   */
  private data class ActionGlobalUserProfileFragment(
    private val extraUserIdKey: String,
    private val deepLink: String?,
    private val isExhibitorContactUser: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_userProfileFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putString("extra_user_id_key", extraUserIdKey)
      putString("deep_link", deepLink)
      // Always written, so a reader gets false rather than a missing key when the caller keeps the
      // default.
      putBoolean("is_exhibitor_contact_user", isExhibitorContactUser)
    }
  }

  /**
   * speakerId is a String while both ids are Ints. The factory gives no defaults, so all three
   * must be passed.
   */
  private data class ActionGlobalSpeakerProfileFragment(
    private val speakerId: String,
    private val eventId: Int,
    private val componentId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_speakerProfileFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putString("speaker_id", speakerId)
      putInt("event_id", eventId)
      putInt("component_id", componentId)
    }
  }

  private data class ActionGlobalContactPerson(
    private val contactPerson: IPerson,
    private val toolbarTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_contactPerson

    /**
     * The branch is chosen from the declared type IPerson, not from the runtime class of
     * contactPerson. If IPerson itself extends Parcelable, the value is stored as a Parcelable;
     * otherwise, if IPerson extends Serializable, it is stored as a Serializable.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(IPerson::class.java)) {
        putParcelable("contact_person", contactPerson as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IPerson::class.java)) {
        putSerializable("contact_person", contactPerson as Serializable)
      } else {
        // Reached when IPerson extends neither interface, even if the object passed implements
        // one. The exception surfaces when getArguments runs at navigation time, not when the
        // factory builds the directions.
        throw UnsupportedOperationException(IPerson::class.java.name +
            " must implement Parcelable or Serializable or must" +
            " be an Enum.")
      }
      // Written only after the person branch succeeds, because a throw above leaves the method
      // before this line.
      putString("toolbar_title", toolbarTitle)
    }
  }

  /**
   * Carries only the person, stored under person with the same declared-type check as the contact
   * action.
   */
  private data class ActionGlobalAvatarPopup(
    private val person: IPerson
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_avatarPopup

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(IPerson::class.java)) {
        putParcelable("person", person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IPerson::class.java)) {
        putSerializable("person", person as Serializable)
      } else {
        throw UnsupportedOperationException(IPerson::class.java.name +
            " must implement Parcelable or Serializable or must" +
            " be an Enum.")
      }
    }
  }

  private data class ActionGlobalAgendaFragment(
    private val eventId: Int,
    private val componentId: Int,
    private val deepLink: String?,
    private val popAgendaWithDeeplink: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_agendaFragment

    /**
     * eventId and componentId are required Ints. deepLink defaults to null in the factory and is
     * written either way.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putInt("event_id", eventId)
      putInt("component_id", componentId)
      putString("deep_link", deepLink)
      // Defaults to false in the factory and is written as a Boolean whether or not deepLink is
      // set.
      putBoolean("pop_agenda_with_deeplink", popAgendaWithDeeplink)
    }
  }

  /**
   * One of many component actions with the same layout: the ComponentDomainModel under component,
   * then the deep link. Only the action id differs between these classes, so any change to how a
   * component is stored has to be repeated in each of them.
   */
  private data class ActionGlobalSpeakersFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_speakersFragment

    /**
     * The check runs on ComponentDomainModel as declared, so its result is the same on every call.
     * For a given build, this method therefore either always stores the component or always
     * throws.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalAttendeesFragment(
    private val eventId: Int,
    private val componentId: Int,
    private val toolbarTitle: String?,
    private val deepLink: String?,
    private val sessionId: Int,
    private val initialFilterId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_attendeesFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("event_id", eventId)
      putInt("component_id", componentId)
      putString("toolbar_title", toolbarTitle)
      putString("deep_link", deepLink)
      // sessionId, initialFilterId and componentId all default to -1 in the factory and are still
      // written, so a reader gets -1 rather than a missing key. For example,
      // actionGlobalAttendeesFragment(7) yields event_id 7 and -1 for the three other Ints, with
      // null toolbar_title and deep_link.
      putInt("session_id", sessionId)
      putInt("initial_filter_id", initialFilterId)
    }
  }

  /**
   * Same component and deep link arguments as the speakers action, bound to its own action id.
   */
  private data class ActionGlobalBralavoFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_bralavoFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalQuizFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_quizFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalPartnersFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_partnersFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalResourcesFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_resourcesFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  /**
   * Alongside the event, this action puts a MainActivityCallbacks value into the bundle. That
   * works only if the declared MainActivityCallbacks type is Parcelable or Serializable; otherwise
   * getArguments throws.
   */
  private data class ActionGlobalJoinEventActivity(
    private val event: EventDomainModel,
    private val transitionKey: String?,
    private val mainActivityCallbacks: MainActivityCallbacks
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_joinEventActivity

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(EventDomainModel::class.java)) {
        putParcelable("event", event as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventDomainModel::class.java)) {
        putSerializable("event", event as Serializable)
      } else {
        throw UnsupportedOperationException(EventDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // transitionKey may be null and is then stored as a null String entry. It sits between the
      // two object checks, so it is written only if the event branch succeeded.
      putString("transition_key", transitionKey)
      if (Parcelable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)) {
        putParcelable("main_activity_callbacks", mainActivityCallbacks as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)) {
        putSerializable("main_activity_callbacks", mainActivityCallbacks as Serializable)
      } else {
        // A throw here comes after event and transition_key were already put into the new bundle,
        // which is then dropped with the exception.
        throw UnsupportedOperationException(MainActivityCallbacks::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * The banner action and the tag picker action below take only the event id. Both write it as an
   * Int under event_id.
   */
  private data class ActionGlobalBannerActivity(
    private val eventId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_bannerActivity

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("event_id", eventId)
    }
  }

  private data class ActionGlobalEventTagPickerActivity(
    private val eventId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_eventTagPickerActivity

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("event_id", eventId)
    }
  }

  private data class ActionGlobalBravanoFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_bravanoFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalVenuesFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_venuesFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalJalveTecFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_jalveTecFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalPrivaRioFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_privaRioFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  /**
   * The one component action without a deep link; its bundle holds only component.
   */
  private data class ActionGlobalEventInfoFragment(
    private val component: ComponentDomainModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_eventInfoFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  private data class ActionGlobalSocialMediaFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_socialMediaFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalPelraVanFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_pelraVanFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalTreasureHuntFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_treasureHuntFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalGamificationFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_gamificationFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  /**
   * A reader gets component as whichever kind, Parcelable or Serializable, the check chose.
   * Changing the supertypes of ComponentDomainModel therefore changes how every component action's
   * receiver must read it.
   */
  private data class ActionGlobalAdminPanelFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_adminPanelFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalInteractiveMapFragment(
    private val component: ComponentDomainModel,
    private val deepLink: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_interactiveMapFragment

    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putString("deep_link", deepLink)
    }
  }

  private data class ActionGlobalPelraVanMeetingFragment(
    private val component: ComponentDomainModel,
    private val person: IPerson,
    private val type: PelraVanMeetingFragmentType,
    private val navigationOrigin: PelraVanMeetingNavigationOrigin
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_pelraVanMeetingFragment

    /**
     * Four object values are written in order: component, person, type, navigation_origin. Each
     * check can throw, and the first type that fails stops the method before the later keys are
     * written.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putParcelable("component", component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        putSerializable("component", component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(IPerson::class.java)) {
        putParcelable("person", person as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IPerson::class.java)) {
        putSerializable("person", person as Serializable)
      } else {
        throw UnsupportedOperationException(IPerson::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // If PelraVanMeetingFragmentType is a Kotlin enum class that is not Parcelable, it takes the
      // Serializable branch, because java.lang.Enum implements Serializable. That is why the error
      // text lists enums although there is no separate enum branch.
      if (Parcelable::class.java.isAssignableFrom(PelraVanMeetingFragmentType::class.java)) {
        putParcelable("type", type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PelraVanMeetingFragmentType::class.java)) {
        putSerializable("type", type as Serializable)
      } else {
        throw UnsupportedOperationException(PelraVanMeetingFragmentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PelraVanMeetingNavigationOrigin::class.java)) {
        putParcelable("navigation_origin", navigationOrigin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PelraVanMeetingNavigationOrigin::class.java)) {
        putSerializable("navigation_origin", navigationOrigin as Serializable)
      } else {
        throw UnsupportedOperationException(PelraVanMeetingNavigationOrigin::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Only currentUser is required. The factory defaults the three other values to null.
   */
  private data class ActionGlobalTicketDialogFragment(
    private val eventColors: EventColorsDomainModel?,
    private val currentUser: UserDomainModel,
    private val agendaSessionTicket: AgendaSessionTicketReservationDomainModel?,
    private val eventTicket: EventTicketReservationDomainModel?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_ticketDialogFragment

    override fun getArguments(): Bundle = Bundle().apply {
      // The nullable values have no else branch. If a declared type were neither Parcelable nor
      // Serializable, the key would simply be left out with no exception. A null value passes the
      // as Parcelable? cast and is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        putParcelable("event_colors", eventColors as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        putSerializable("event_colors", eventColors as Serializable?)
      }
      // currentUser is the one value in this bundle that throws when its declared type fits
      // neither interface, matching its non-null parameter.
      if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
        putParcelable("current_user", currentUser as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
        putSerializable("current_user", currentUser as Serializable)
      } else {
        throw UnsupportedOperationException(UserDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java)) {
        putParcelable("agenda_session_ticket", agendaSessionTicket as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java)) {
        putSerializable("agenda_session_ticket", agendaSessionTicket as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java)) {
        putParcelable("event_ticket", eventTicket as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java)) {
        putSerializable("event_ticket", eventTicket as Serializable?)
      }
    }
  }

  /**
   * descriptionVisible defaults to true in the factory, unlike the false defaults of the other
   * Boolean arguments in this class.
   */
  private data class ActionGlobalQrCodeDialogFragment(
    private val qrCode: String,
    private val descriptionVisible: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_qrCodeDialogFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putString("qr_code", qrCode)
      putBoolean("description_visible", descriptionVisible)
    }
  }

  /**
   * filterItems is an Array, so the data class equals and hashCode compare it by reference, not by
   * content. Two directions built from equal but separate arrays are therefore not equal.
   */
  private data class ActionGlobalFilterDialogFragment(
    private val filterItems: Array<FilterItem>,
    private val eventColors: EventColorsDomainModel?,
    private val componentId: Int,
    private val itemId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_filterDialogFragment

    override fun getArguments(): Bundle = Bundle().apply {
      // putParcelableArray takes a Parcelable array, so this line compiles only because FilterItem
      // is a Parcelable subtype. Unlike the other object values, it needs no run-time type check.
      putParcelableArray("filter_items", filterItems)
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        putParcelable("event_colors", eventColors as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        putSerializable("event_colors", eventColors as Serializable?)
      }
      // componentId defaults to -1 and itemId to null in the factory; both keys are written either
      // way.
      putInt("component_id", componentId)
      putString("item_id", itemId)
    }
  }

  /**
   * Same layout as the filter action, with SortItem in place of FilterItem. Its factory has no
   * defaults, so eventColors, componentId and itemId must all be passed.
   */
  private data class ActionGlobalSortDialogFragment(
    private val sortItems: Array<SortItem>,
    private val eventColors: EventColorsDomainModel?,
    private val componentId: Int,
    private val itemId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_sortDialogFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putParcelableArray("sort_items", sortItems)
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        putParcelable("event_colors", eventColors as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        putSerializable("event_colors", eventColors as Serializable?)
      }
      putInt("component_id", componentId)
      putString("item_id", itemId)
    }
  }

  /**
   * Each factory passes its arguments into the matching private class and returns it as
   * NavDirections. Default values exist only here, so the private classes always receive every
   * argument explicitly.
   */
  companion object {
    /**
     * deepLink defaults to null, so actionGlobalDashboardFragment() yields directions whose bundle
     * holds deep_link with a null value.
     */
    public fun actionGlobalDashboardFragment(deepLink: String? = null): NavDirections =
        ActionGlobalDashboardFragment(deepLink)

    /**
     * Actions without arguments use the library's ActionOnlyNavDirections, whose argument bundle
     * is empty; the other no-argument factories below do the same.
     */
    public fun actionGlobalMyProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_myProfileFragment)

    public fun actionGlobalFriendsFragment(deepLink: String? = null): NavDirections =
        ActionGlobalFriendsFragment(deepLink)

    public fun actionGlobalInboxFragment(deepLink: String? = null): NavDirections =
        ActionGlobalInboxFragment(deepLink)

    /**
     * No defaults here: recipientId is nullable but still has to be passed explicitly.
     */
    public fun actionGlobalInboxThreadFragment(
      threadId: Int,
      threadName: String,
      recipientId: String?
    ): NavDirections = ActionGlobalInboxThreadFragment(threadId, threadName, recipientId)

    public fun actionGlobalUserProfileFragment(
      extraUserIdKey: String,
      deepLink: String? = null,
      isExhibitorContactUser: Boolean = false
    ): NavDirections = ActionGlobalUserProfileFragment(extraUserIdKey, deepLink,
        isExhibitorContactUser)

    public fun actionGlobalSpeakerProfileFragment(
      speakerId: String,
      eventId: Int,
      componentId: Int
    ): NavDirections = ActionGlobalSpeakerProfileFragment(speakerId, eventId, componentId)

    public fun actionGlobalContactPerson(contactPerson: IPerson, toolbarTitle: String):
        NavDirections = ActionGlobalContactPerson(contactPerson, toolbarTitle)

    public fun actionGlobalAvatarPopup(person: IPerson): NavDirections =
        ActionGlobalAvatarPopup(person)

    public fun actionGlobalAgendaFragment(
      eventId: Int,
      componentId: Int,
      deepLink: String? = null,
      popAgendaWithDeeplink: Boolean = false
    ): NavDirections = ActionGlobalAgendaFragment(eventId, componentId, deepLink,
        popAgendaWithDeeplink)

    /**
     * Unlike the dashboard, friends and inbox factories, deepLink has no default here. Callers
     * pass null when there is no link, and the same holds for the other component factories.
     */
    public fun actionGlobalSpeakersFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalSpeakersFragment(component, deepLink)

    /**
     * Only eventId is required. Since every later parameter has a default, callers can name just
     * the ones they need, for example sessionId = 12.
     */
    public fun actionGlobalAttendeesFragment(
      eventId: Int,
      componentId: Int = -1,
      toolbarTitle: String? = null,
      deepLink: String? = null,
      sessionId: Int = -1,
      initialFilterId: Int = -1
    ): NavDirections = ActionGlobalAttendeesFragment(eventId, componentId, toolbarTitle, deepLink,
        sessionId, initialFilterId)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notificationsFragment)

    public fun actionGlobalBralavoFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalBralavoFragment(component, deepLink)

    public fun actionGlobalQuizFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalQuizFragment(component, deepLink)

    public fun actionGlobalEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_editProfileFragment)

    public fun actionGlobalPartnersFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalPartnersFragment(component, deepLink)

    public fun actionGlobalResourcesFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalResourcesFragment(component, deepLink)

    public fun actionGlobalAvailabilityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_availabilityFragment)

    public fun actionGlobalJoinEventActivity(
      event: EventDomainModel,
      transitionKey: String?,
      mainActivityCallbacks: MainActivityCallbacks
    ): NavDirections = ActionGlobalJoinEventActivity(event, transitionKey, mainActivityCallbacks)

    public fun actionGlobalBannerActivity(eventId: Int): NavDirections =
        ActionGlobalBannerActivity(eventId)

    public fun actionGlobalEventTagPickerActivity(eventId: Int): NavDirections =
        ActionGlobalEventTagPickerActivity(eventId)

    public fun actionGlobalTicketsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_ticketsFragment)

    public fun actionGlobalBravanoFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalBravanoFragment(component, deepLink)

    public fun actionGlobalVenuesFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalVenuesFragment(component, deepLink)

    public fun actionGlobalJalveTecFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalJalveTecFragment(component, deepLink)

    public fun actionGlobalPrivaRioFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalPrivaRioFragment(component, deepLink)

    public fun actionGlobalEventInfoFragment(component: ComponentDomainModel): NavDirections =
        ActionGlobalEventInfoFragment(component)

    public fun actionGlobalSocialMediaFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalSocialMediaFragment(component, deepLink)

    public fun actionGlobalPelraVanFragment(component: ComponentDomainModel,
        deepLink: String?): NavDirections = ActionGlobalPelraVanFragment(component, deepLink)

    public fun actionGlobalTreasureHuntFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalTreasureHuntFragment(component, deepLink)

    public fun actionGlobalGamificationFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalGamificationFragment(component, deepLink)

    public fun actionGlobalAdminPanelFragment(component: ComponentDomainModel, deepLink: String?):
        NavDirections = ActionGlobalAdminPanelFragment(component, deepLink)

    public fun actionGlobalInteractiveMapFragment(component: ComponentDomainModel,
        deepLink: String?): NavDirections = ActionGlobalInteractiveMapFragment(component, deepLink)

    public fun actionGlobalPelraVanMeetingFragment(
      component: ComponentDomainModel,
      person: IPerson,
      type: PelraVanMeetingFragmentType,
      navigationOrigin: PelraVanMeetingNavigationOrigin
    ): NavDirections = ActionGlobalPelraVanMeetingFragment(component, person, type,
        navigationOrigin)

    /**
     * currentUser follows a parameter with a default, so a caller that omits eventColors has to
     * pass currentUser by name.
     */
    public fun actionGlobalTicketDialogFragment(
      eventColors: EventColorsDomainModel? = null,
      currentUser: UserDomainModel,
      agendaSessionTicket: AgendaSessionTicketReservationDomainModel? = null,
      eventTicket: EventTicketReservationDomainModel? = null
    ): NavDirections = ActionGlobalTicketDialogFragment(eventColors, currentUser,
        agendaSessionTicket, eventTicket)

    public fun actionGlobalQrCodeDialogFragment(qrCode: String, descriptionVisible: Boolean = true):
        NavDirections = ActionGlobalQrCodeDialogFragment(qrCode, descriptionVisible)

    public fun actionGlobalFilterDialogFragment(
      filterItems: Array<FilterItem>,
      eventColors: EventColorsDomainModel? = null,
      componentId: Int = -1,
      itemId: String? = null
    ): NavDirections = ActionGlobalFilterDialogFragment(filterItems, eventColors, componentId,
        itemId)

    public fun actionGlobalSortDialogFragment(
      sortItems: Array<SortItem>,
      eventColors: EventColorsDomainModel?,
      componentId: Int,
      itemId: String?
    ): NavDirections = ActionGlobalSortDialogFragment(sortItems, eventColors, componentId, itemId)

    /** A session's details; the session's id is the last segment of its link (createSessionLink). */
    public fun openSessionDetails(
      eventId: Int,
      componentId: Int,
      deepLinkUri: String,
      isSharingSupported: Boolean
    ): NavDirections = OpenSessionDetails(eventId, componentId, deepLinkUri, isSharingSupported)
  }

  /**
   * Unlike the other action classes, this one derives a value: the session id is parsed out of
   * deepLinkUri each time getArguments runs, while the link itself is kept whole.
   */
  private data class OpenSessionDetails(
    private val eventId: Int,
    private val componentId: Int,
    private val deepLinkUri: String,
    private val isSharingSupported: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_sessionFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("event_id", eventId)
      putInt("component_id", componentId)
      // substringAfterLast keeps the text after the last slash and toInt parses it, so a link
      // ending in /345 gives a session id of 345. A link with no slash is parsed whole. A link
      // that ends in a slash, has text after the id or holds a number beyond Int range makes toInt
      // throw NumberFormatException at navigation time.
      putInt("session_id", deepLinkUri.substringAfterLast('/').toInt())
      // The full link is passed on as well, so the reader sees both the parsed id and the original
      // string.
      putString("deep_link", deepLinkUri)
      putBoolean("is_sharing_supported", isSharingSupported)
    }
  }
}
