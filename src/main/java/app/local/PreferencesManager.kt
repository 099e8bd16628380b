/*
 * Keeps login credentials, the current event and per-event or per-item flags, counters and
 * timestamps in one private SharedPreferences file. It exposes them through many small interfaces,
 * so each consumer sees only its own slice. A per-item value lives under a key made by appending
 * an id to a fixed prefix, so a writer and its reader build the same key. Most writers use commit,
 * which writes at once and returns whether it worked; saveAgendaFilters alone uses apply. Readers
 * turn sentinel defaults into null, so a stored value equal to the sentinel also reads as missing.
 */
package app.local

import android.content.Context
import banner.BannerDomainModel
import com.google.gson.Gson
import com.quaderel.data.database.RoomDB
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.validation.core.ExpiryChecker
import app.validation.core.IndexChecker
import app.validation.core.LatestSource
import app.validation.core.LimitChecker
import app.validation.core.LockChecker
import app.validation.core.RangeChecker
import app.validation.core.StateChecker
import app.validation.core.TimedChecker
import app.validation.core.ValueChecker
import app.validation.core.VisibilityChecker
import agenda.AgendaFilter
import repository.EventSettings
import repository.SessionPreferences

class PreferencesManager(
    context: Context,
    private val roomDatabase: RoomDB
) :
    EventSettings,
    SessionPreferences,
    TimedChecker,
    ExpiryChecker,
    LockChecker,
    LatestSource,
    ValueChecker,
    VisibilityChecker,
    IndexChecker,
    LimitChecker,
    RangeChecker,
    StateChecker {

    /**
     * Every method reads and writes this one file, and clearAll relies on that to find all the
     * keys it removes.
     */
    private val preferences = context.getSharedPreferences("", Context.MODE_PRIVATE)

    /**
     * The id is appended after a hyphen, so accessCodeKey(12) gives "_preferences_ac-12". That
     * stays distinct from the plain "_preferences_ac" key, which holds the set written by
     * saveAccessCodeEventId.
     */
    private fun accessCodeKey(eventId: Int) = "_preferences_ac-$eventId"
    private fun bannerLastShownKey(eventId: Int) = "_banner_last_shown_key-$eventId"
    private fun bannerCounterKey(bannerId: Int) = "_banner_counter_key-$bannerId"
    private fun agendaFilterKey(filter: String) = "_agenda_filter_key-$filter"
    private fun agendaReminderKey(eventId: Int) = "_agenda_reminder_key-$eventId"
    private fun eventTagPickerKey(eventId: Int) = "_event_tag_picker_key-$eventId"
    private fun bmMeetingKey(id: Int) = "_bm_meeting_key-$id"

    override fun saveAccessToken(token: String) =
        preferences.edit().putString(PREFERENCES_ACCESS_TOKEN_KEY, token).commit()

    /**
     * Returns an empty string when no token is stored, because the default passed is non-null.
     */
    override fun getToken() =
        preferences.getString(PREFERENCES_ACCESS_TOKEN_KEY, "")!!

    override fun getRefreshToken() =
        preferences.getString(PREFERENCES_REFRESH_KEY, "")!!

    override fun saveRefreshToken(refreshToken: String) =
        preferences.edit().putString(PREFERENCES_REFRESH_KEY, refreshToken).commit()

    override fun getLanguage() =
        preferences.getString(PREFERENCES_EXPIRATION_DATE, "")!!

    override fun isKeyStored(expirationDate: String) =
        preferences.edit().putString(PREFERENCES_EXPIRATION_DATE, expirationDate).commit()

    /**
     * Reads the flag that setSignedIn writes and signOut resets to false; it is false before any
     * sign-in.
     */
    override fun isSignedIn() = preferences.getBoolean(PREFERENCES_USER_AUTHORIZATION, false)

    override fun setSignedIn(signedIn: Boolean) =
        preferences.edit().putBoolean(PREFERENCES_USER_AUTHORIZATION, signedIn).commit()

    override fun clearEventTagPickerShown(eventId: Int) =
        preferences.edit().remove(eventTagPickerKey(eventId)).commit()

    override fun markTreasureHuntOnboardingShown(eventId: Int) =
        preferences.edit().putBoolean(treasureHuntOnboardingKey(eventId), true).commit()

    /**
     * True only after markTreasureHuntOnboardingShown has run for this event id.
     */
    override fun isActive(eventId: Int) = preferences.getBoolean(treasureHuntOnboardingKey(eventId), false)

    override fun markEventTagPickerShown(eventId: Int) =
        preferences.edit().putBoolean(eventTagPickerKey(eventId), true).commit()

    /**
     * This flag is inverted: it is true until markEventTagPickerShown runs for the event, and true
     * again after clearEventTagPickerShown removes the key.
     */
    override fun isReady(eventId: Int) = !preferences.getBoolean(eventTagPickerKey(eventId), false)

    /**
     * Reads the per-event gamification onboarding flag, which is false when absent.
     */
    override fun isLocked(eventId: Int) = preferences.getBoolean(gamificationOnboardingKey(eventId), false)

    override fun markPrivaRioOnboardingShown(eventId: Int) =
        preferences.edit().putBoolean(privaRioOnboardingKey(eventId), true).commit()

    /**
     * Reads the flag written by markPrivaRioOnboardingShown for this event, false when absent.
     */
    override fun isAllowed(eventId: Int) = preferences.getBoolean(privaRioOnboardingKey(eventId), false)

    override fun saveBannerCounter(eventId: Int, count: Int) =
        preferences.edit().putInt(bannerCounterKey(eventId), count).commit()

    /**
     * Defaults to true, so an agenda filter counts as enabled until saveAgendaFilters stores false
     * for its id.
     */
    override fun isValidText(filterId: String) = preferences.getBoolean(agendaFilterKey(filterId), true)

    override fun removeAgendaReminder(projectId: Int) =
        preferences.edit().remove(agendaReminderKey(projectId)).commit()

    /**
     * Stored per project under agendaReminderKey. getLongValue reads it back and
     * removeAgendaReminder deletes it.
     */
    override fun saveAgendaReminder(projectId: Int, reminderTime: Long) =
        preferences.edit().putLong(agendaReminderKey(projectId), reminderTime).commit()

    /**
     * Written under the threads key for this id and read back by getDeadline with the same id.
     */
    override fun saveBralaVoThreadsUpdateTimestamp(id: Int, timestamp: Long) =
        preferences.edit().putLong(bralavoThreadsUpdateTimestampKey(id), timestamp).commit()

    override fun saveMeetingReminder(id: Int, timestamp: Long) =
        preferences.edit().putLong(bmMeetingKey(id), timestamp).commit()

    override fun saveMyFriendsUpdateTimestamp(timestamp: Long) =
        preferences.edit().putLong(myFriendsLastUpdateKey, timestamp).commit()

    /**
     * 1 is the "never saved" sentinel. An absent key reads as 1 and returns null, so a saved
     * timestamp of exactly 1 also returns null.
     */
    override fun getLatest() =
        preferences.getLong(myFriendsLastUpdateKey, 1L).let { if (it == 1L) null else it }

    override fun setNotificationsSyncTimestamp(timestamp: Long) =
        preferences.edit().putLong(notificationLastReadIdKey, timestamp).commit()

    /**
     * bannerCounterKey is indexed by eventId here and in saveBannerCounter, despite its parameter name.
     */
    override fun getCount(eventId: Int) = preferences.getInt(bannerCounterKey(eventId), 1)

    /**
     * -1 marks a missing reminder. With nothing saved for project 4 this returns null, while a
     * saved 5000 returns 5000.
     */
    override fun getLongValue(projectId: Int) = preferences.getLong(agendaReminderKey(projectId), -1).let {
        if (it != -1L) it else null
    }

    /**
     * Reads the value saved by saveBralaVoCommentsUpdateTimestamp, with 1 as the missing sentinel
     * as in getLatest.
     */
    override fun getTimestamp(id: Int) =
        preferences.getLong(bralavoCommentsUpdateTimestampKey(id), 1L).let { if (it == 1L) null else it }

    override fun getDeadline(id: Int) =
        preferences.getLong(bralavoThreadsUpdateTimestampKey(id), 1L).let { if (it == 1L) null else it }

    /**
     * Returns null when unset. setCurrentEventLogoUrl(null) removes the key in SharedPreferences,
     * so this also returns null afterwards.
     */
    override fun getCurrentEventLogoUrl() =
        preferences.getString(PREFERENCES_CURRENT_EVENT_LOGO_URL, "").takeIf { it != "" }

    /**
     * An empty string marks an unset timezone and is mapped to null.
     */
    override fun getCurrentEventTimezone(): String? =
        preferences.getString(PREFERENCES_EVENT_TIMEZONE, "")!!
            .takeIf { it.isNotEmpty() }

    override fun setCurrentEventTimezone(timezone: String): Boolean =
        preferences.edit().putString(PREFERENCES_EVENT_TIMEZONE, timezone).commit()

    override fun setCurrentEventLogoUrl(logoUrl: String?): Boolean =
        preferences.edit().putString(PREFERENCES_CURRENT_EVENT_LOGO_URL, logoUrl).commit()

    /**
     * Returns the id of the banner last saved for this event by saveLastShownBanner, or null when
     * none was saved, since -1 is the sentinel.
     */
    override fun getValueOrNull(notificationId: Int): Int? = preferences.getInt(bannerLastShownKey(notificationId), -1).takeIf { it != -1 }

    /**
     * Parses the JSON written by setCurrentEventColors. It is null when nothing was saved or after
     * clearCurrentEvent.
     */
    override fun getCurrentEventColors(): EventColorsDomainModel? {
        val gson = Gson()
        return preferences.getString(PREFERENCES_CURRENT_EVENT_COLORS, null)
            ?.let { gson.fromJson<EventColorsDomainModel>(it, EventColorsDomainModel::class.java) }
    }

    override fun setCurrentEventColors(eventColors: EventColorsDomainModel): Boolean {
        val json = Gson().toJson(eventColors)
        return preferences.edit().putString(PREFERENCES_CURRENT_EVENT_COLORS, json).commit()
    }

    /**
     * Keyed by the banner's event id and storing the banner's own id, so a later banner for the
     * same event overwrites the earlier one.
     */
    override fun saveLastShownBanner(bannerDomainModel: BannerDomainModel) = preferences.edit().putInt(bannerLastShownKey(bannerDomainModel.eventId), bannerDomainModel.id).commit()

    override fun removeMeetingReminder(meetingId: Int) = preferences.edit().remove(bmMeetingKey(meetingId)).commit()

    /**
     * Both first-run flags default to true and turn false only through their matching Done
     * methods. clearAll keeps the first-launch flag but removes the dashboard one.
     */
    override fun isFirstLaunchPending() = preferences.getBoolean(PREFERENCES_IS_FIRST_LAUNCH, true)

    override fun markFirstLaunchDone() = preferences.edit().putBoolean(PREFERENCES_IS_FIRST_LAUNCH, false).commit()

    override fun isFirstDashboardSkipPending() = preferences.getBoolean(PREFERENCES_IS_FIRST_DASHBOARD_SKIP, true)

    override fun markFirstDashboardSkipDone() = preferences.edit().putBoolean(PREFERENCES_IS_FIRST_DASHBOARD_SKIP, false).commit()

    /**
     * Removes the tokens, the expiration value and the user id, and sets the signed-in flag to
     * false, all in one commit. Event, banner and agenda data stay.
     */
    override fun signOut() = preferences.edit()
        .remove(PREFERENCES_ACCESS_TOKEN_KEY)
        .remove(PREFERENCES_REFRESH_KEY)
        .remove(PREFERENCES_EXPIRATION_DATE)
        .remove(PREFERENCES_CURRENT_LOGGED_IN_USER_ID)
        .putBoolean(PREFERENCES_USER_AUTHORIZATION, false)
        .commit()

    /**
     * "0" is the missing sentinel, so a stored id of "0" also reads as null.
     */
    override fun getCurrentUserId(): String? = preferences.getString(PREFERENCES_CURRENT_LOGGED_IN_USER_ID, "0").takeIf { it != "0" }

    override fun setCurrentUserId(id: String): Boolean =
        preferences.edit().putString(PREFERENCES_CURRENT_LOGGED_IN_USER_ID, id).commit()

    override fun saveBralaVoCommentsUpdateTimestamp(id: Int, timestamp: Long) =
        preferences.edit().putLong(bralavoCommentsUpdateTimestampKey(id), timestamp).commit()

    /**
     * All filters go through one editor and are written asynchronously with apply. So no success
     * result exists, while reads right after already see the new values in memory.
     */
    override fun saveAgendaFilters(filters: List<AgendaFilter>) {
        val edit = preferences.edit()
        filters.forEach {
            edit.putBoolean(agendaFilterKey(it.filterId), it.enabled)
        }
        edit.apply()
    }

    /**
     * Removes only the current event id and its colors; the timezone and logo URL remain.
     */
    override fun clearCurrentEvent() =
        preferences.edit()
            .remove(PREFERENCES_CURRENT_EVENT)
            .remove(PREFERENCES_CURRENT_EVENT_COLORS)
            .commit()

    override fun setCurrentEventId(currentEventId: Int): Boolean =
        preferences.edit()
            .putInt(PREFERENCES_CURRENT_EVENT, currentEventId)
            .commit()

    /**
     * 0 means no current event, so an event id of 0 reads as none, and hasCurrentEvent then
     * returns false.
     */
    override fun getCurrentEventId(): Int? =
        preferences.getInt(PREFERENCES_CURRENT_EVENT, 0).takeIf { it != 0 }

    override fun hasCurrentEvent(): Boolean = getCurrentEventId() != null

    /**
     * Writes the code under the per-event key, then records the event id in the shared access-code
     * set. The Boolean returned is only the result of the first commit.
     */
    override fun saveAccessCode(accessCode: String, eventId: Int): Boolean {
        val isAccessCodeSaved =
            preferences.edit().putString(accessCodeKey(eventId), accessCode).commit()
        isAccessCodeSaved.also {
            saveAccessCodeEventId(eventId)
        }
        return isAccessCodeSaved
    }

    override fun getAccessCode(eventId: Int): String? =
        preferences.getString(accessCodeKey(eventId), "").takeIf { it != "" }

    /**
     * Empties every Room table first. It then removes every preference key except the first-launch
     * flag, the event timezone and the logo URL, in one commit.
     */
    override fun clearAll() {
        roomDatabase.clearAllTables()
        val edit = preferences.edit()
        preferences.all.keys.forEach {
            if (
                it != PREFERENCES_IS_FIRST_LAUNCH &&
                it != PREFERENCES_EVENT_TIMEZONE &&
                it != PREFERENCES_CURRENT_EVENT_LOGO_URL
                ) {
                edit.remove(it)
            }
        }
        edit.commit()
    }

    /**
     * These keys use an underscore before the id, so privaRioOnboardingKey(5) gives
     * "_photo_booth_onboarding_key_5".
     */
    private fun privaRioOnboardingKey(id: Int) = "${PREFERENCES_PHOTO_BOOTH_ONBOARDING_KEY}_$id"

    private fun gamificationOnboardingKey(id: Int) = "${PREFERENCES_GAMIFICATION_ONBOARDING_KEY}_$id"

    private fun treasureHuntOnboardingKey(id: Int) = "${PREFERENCES_TREASURE_HUNT_ONBOARDING_KEY}_$id"

    private fun bralavoCommentsUpdateTimestampKey(id: Int) = "${PREFERENCES_BRALAVO_COMMENTS_UPDATE_TIMESTAMP_KEY}_$id"

    private fun bralavoThreadsUpdateTimestampKey(id: Int) = "${PREFERENCES_BRALAVO_THREADS_UPDATE_TIMESTAMP_KEY}_$id"

    /**
     * The set holds event ids as strings, so saving codes for event 7 twice leaves a single "7"
     * entry.
     */
    private fun saveAccessCodeEventId(eventId: Int) {
        // A copy: the set returned by getStringSet must not be modified in place
        preferences.getStringSet(PREFERENCES_ACCESS_CODE_KEY, mutableSetOf())?.toMutableSet()?.let { accessCodes ->
            accessCodes.add(eventId.toString())
            preferences.edit().putStringSet(PREFERENCES_ACCESS_CODE_KEY, accessCodes).commit()
        }
    }

    /**
     * These are fixed key names. Renaming one leaves values saved under the old name unread.
     */
    companion object {
        private const val PREFERENCES_ACCESS_TOKEN_KEY = "_preferences_access_token"
        private const val PREFERENCES_REFRESH_KEY = "_preferences_refresh_token"
        private const val PREFERENCES_EXPIRATION_DATE = "_preferences_expiration_date"
        private const val PREFERENCES_USER_AUTHORIZATION = "_preferences_user_authorization"
        private const val myFriendsLastUpdateKey = "_my_friends_last_update_key"
        private const val notificationLastReadIdKey = "_notification_last_read_id_key"
        private const val PREFERENCES_BRALAVO_COMMENTS_UPDATE_TIMESTAMP_KEY =
            "_bralavo_comments_update_timestamp_key"
        private const val PREFERENCES_BRALAVO_THREADS_UPDATE_TIMESTAMP_KEY =
            "_bralavo_threads_update_timestamp_key"
        private const val PREFERENCES_TREASURE_HUNT_ONBOARDING_KEY = "_treasure_hunt_onboarding_key"
        private const val PREFERENCES_GAMIFICATION_ONBOARDING_KEY = "_gamification_onboarding_key"
        private const val PREFERENCES_PHOTO_BOOTH_ONBOARDING_KEY = "_photo_booth_onboarding_key"
        private const val PREFERENCES_IS_FIRST_LAUNCH = "_preferences_is_first_launch"
        private const val PREFERENCES_IS_FIRST_DASHBOARD_SKIP = "_preferences_is_first_dashboard_skip"
        private const val PREFERENCES_CURRENT_EVENT = "_preferences_current_event"
        private const val PREFERENCES_CURRENT_LOGGED_IN_USER_ID =
            "_preferences_current_logged_in_user_id"
        private const val PREFERENCES_CURRENT_EVENT_COLORS = "_preferences_current_event_colors"
        private const val PREFERENCES_ACCESS_CODE_KEY = "_preferences_ac"
        private const val PREFERENCES_EVENT_TIMEZONE = "_preferences_current_event_timezone"
        private const val PREFERENCES_CURRENT_EVENT_LOGO_URL = "_preferences_current_event_logo_url"
    }
}
