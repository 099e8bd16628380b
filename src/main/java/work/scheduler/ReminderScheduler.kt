/*
 * Schedules, refreshes and cancels delayed notification workers for agenda sessions and pelraVan
 * meetings, and stores each reminder's offset in the matching preferences store. The update
 * methods take change lists and schedule only when WorkManager has no enqueued work under the
 * item's tag. The schedule methods build a deeplink, the event title and a localised description,
 * then enqueue a one-time worker that fires a fixed offset before the start. Each item's tag is
 * also its unique work name, so rescheduling replaces the old request and cancelling by tag
 * removes it.
 */
package work.scheduler

import android.content.Context
import android.text.format.DateFormat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.datetime.DateFormatter
import app.link.AppLinkUrls
import agenda4.AgendaSessionDomainModel
import app.schedule.model.SessionChange
import pelravan.model.PelraVanMeetingChange
import com.quaderel.app.common.work.worker.AgendaSessionReminderWorker
import com.quaderel.app.common.work.worker.PelraVanReminderWorker
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import org.joda.time.DateTime
import pl.icevents.events.R
import app.validation.core.ValueChecker as AgendaSharedPreferences
import app.validation.core.LimitChecker as BusinessMatchingSharedPreferences
import repository.EventSettings
import java.util.concurrent.TimeUnit
import reminder.AgendaManager
import manager.BusinessMatchingManager

class ReminderScheduler(
    private val _context: Context,
    private val _storageRepository: EventSettings,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferences,
    private val _pelraVanSharedPreferencesRepository: BusinessMatchingSharedPreferences
) : AgendaManager, BusinessMatchingManager {

    /**
     * The different prefixes keep a meeting and a session with the same numeric id on separate
     * work entries.
     */
    private fun pelraVanTag(id: Int): String = "bm_reminder_$id"
    private fun agendaTag(id: Int): String = "agenda_reminder_$id"

    // Milliseconds from now until `delay` before `timestamp`
    private fun computeDelay(timestamp: Long, delay: Long): Long {
        val currentDate = DateTime().millis

        // Throws when the reminder moment has already passed. For a start 3,600,000 ms from now
        // and a delay of 900,000, the result is 2,700,000 ms. With the start only 600,000 ms away,
        // now is later than start minus 900,000, so this throws. Both schedule methods catch it,
        // and nothing is enqueued.
        if (currentDate > timestamp - delay) {
            throw IllegalStateException(
                "Delay between timestamp and current date can't be negative"
            )
        }

        return timestamp - currentDate - delay
    }

    override fun updatePelraVanReminders(
        event: EventDomainModel,
        meetingsUpdates: List<PelraVanMeetingChange>
    ) {
        meetingsUpdates.forEach {
            when (it) {
                is PelraVanMeetingChange.Added -> {
                    // The 900000 ms offset (15 minutes) is saved before WorkManager is queried, so
                    // it stays stored even when scheduling is skipped or fails.
                    _pelraVanSharedPreferencesRepository.saveMeetingReminder(
                        it.meeting.id,
                        900000L
                    )

                    try {
                        // get() blocks the calling thread until WorkManager answers the tag query.
                        val result = WorkManager
                            .getInstance(_context)
                            .getWorkInfosByTag(pelraVanTag(it.meeting.id))
                            .get()

                        // Schedules when no work exists for the tag or the first entry is in any
                        // state but ENQUEUED, such as succeeded or cancelled. An already enqueued
                        // reminder is left alone and keeps its original time and text. Only the
                        // first entry is inspected.
                        when {
                            result.isEmpty() -> schedulePelraVanReminder(event, it.meeting)
                            result[0].state != WorkInfo.State.ENQUEUED -> schedulePelraVanReminder(event, it.meeting)
                        }
                    } catch (e: IllegalStateException) {}
                }
                is PelraVanMeetingChange.Deleted -> {
                    _pelraVanSharedPreferencesRepository.removeMeetingReminder(it.meetingId)
                    cancelPelraVanReminder(it.meetingId)
                }
            }
        }
    }

    override fun updateAgendaReminders(event: EventDomainModel, myScheduleUpdates: List<SessionChange>) {
        myScheduleUpdates.forEach {
            when (it) {
                is SessionChange.Added -> {
                    // Same flow as meetings: the offset is saved first, then a reminder is
                    // scheduled only if none is already enqueued for this session's tag.
                    _agendaSharedPreferencesRepository.saveAgendaReminder(
                        it.session.id,
                        900000L
                    )

                    try {
                        val result = WorkManager
                            .getInstance(_context)
                            .getWorkInfosByTag(agendaTag(it.session.id))
                            .get()

                        when {
                            result.isEmpty() -> {
                                scheduleAgendaSessionReminder(
                                    event,
                                    it.session,
                                    900000L
                                )
                            }
                            result[0].state != WorkInfo.State.ENQUEUED -> {
                                scheduleAgendaSessionReminder(
                                    event,
                                    it.session,
                                    900000L
                                )
                            }
                        }
                    } catch (e: IllegalStateException) {}
                }
                is SessionChange.Deleted -> {
                    _agendaSharedPreferencesRepository.removeAgendaReminder(it.sessionId)
                    cancelAgendaReminder(it.sessionId)
                }
            }
        }
    }

    override fun scheduleAgendaSessionReminder(
        event: EventDomainModel,
        session: AgendaSessionDomainModel,
        delay: Long
    ) {
        val deeplink = AppLinkUrls.LinkBuilder.eventUrl(
            eventId = event.id,
            componentId = session.agendaComponentId,
            agendaComponentId = session.id,
            shortened = true
        )

        // The start time is formatted in the event's timezone and follows the device's 12/24-hour
        // setting.
        val dateTime = DateFormatter.formatTimeInZone(
            session.dateStartTimestamp,
            DateFormat.is24HourFormat(_context),
            eventTimezone = event.timezone
        )

        val descriptionString = _context.getString(R.string.session_reminder_notification_body)
        // The resource string receives the session name, then the formatted time, in that order.
        val description = String.format(descriptionString, *arrayOf(session.name, dateTime))

        // Stores the caller's delay, so the saved offset matches the one used for computeDelay
        // below.
        _agendaSharedPreferencesRepository.saveAgendaReminder(session.id, delay)

        val input = listOf(
            "agenda_session_reminder_deeplink_extra" to deeplink,
            "agenda_session_reminder_title_extra" to event.title,
            "agenda_session_reminder_description_extra" to description
        )

        // The three string pairs become the worker's input Data.
        val data = Data.Builder().apply {
            input.forEach { put(it.first, it.second) }
        }.build()

        val tag = agendaTag(session.id)

        // computeDelay runs inside the try, so a reminder time already in the past ends in the
        // catch with no work enqueued, though the offset is already saved.
        try {
            val request = OneTimeWorkRequest.Builder(AgendaSessionReminderWorker::class.java)
                .setInitialDelay(
                    computeDelay(session.dateStartTimestamp, delay),
                    TimeUnit.MILLISECONDS
                )
                .setInputData(data)
                .addTag(tag)
                .build()

            // REPLACE cancels any pending request under this unique name and enqueues this one, so
            // rescheduling updates both timing and text.
            WorkManager
                .getInstance(_context)
                .enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
                .result
        } catch (e: IllegalStateException) {}
    }

    override fun schedulePelraVanReminder(
        event: EventDomainModel,
        meeting: PelraVanMeetingDomainModel
    ) {
        val deeplink = AppLinkUrls.LinkBuilder.pelraVanRoomUrl(
            eventId = event.id,
            componentId = meeting.componentId,
            meeting = meeting,
            shortened = true
        )

        // If the current user sent the meeting, the notification names the recipient, otherwise
        // the sender, as first name followed by department.
        val participantName: String = if (_storageRepository.getUserId() == meeting.fromUser.id) {
            "${meeting.toUser.firstName} ${meeting.toUser.department}"
        } else {
            "${meeting.fromUser.firstName} ${meeting.fromUser.department}"
        }

        // startTimestamp must be non-null here. The !! throws before the try block, so that
        // failure is not caught below.
        val timestamp = meeting.startTimestamp!!
        val dateTime = DateFormatter.formatTimeInZone(
            timestamp,
            DateFormat.is24HourFormat(_context),
            eventTimezone = event.timezone
        )

        val descriptionString = _context.getString(R.string.business_matching_reminder_notification_body)
        val description = String.format(descriptionString, *arrayOf(participantName, dateTime))

        // The offset is always 900000 ms here, the same value passed to computeDelay below.
        _pelraVanSharedPreferencesRepository.saveMeetingReminder(
            meeting.id,
            900000L
        )

        val input = listOf(
            "bm_meeting_reminder_deeplink_extra" to deeplink,
            "bm_meeting_reminder_title_extra" to event.title,
            "bm_meeting_reminder_description_extra" to description
        )

        val data = Data.Builder().apply {
            input.forEach { put(it.first, it.second) }
        }.build()

        val tag = pelraVanTag(meeting.id)

        try {
            val request = OneTimeWorkRequest.Builder(PelraVanReminderWorker::class.java)
                .setInitialDelay(
                    computeDelay(timestamp, 900000L),
                    TimeUnit.MILLISECONDS
                )
                .setInputData(data)
                .addTag(tag)
                .build()

            WorkManager
                .getInstance(_context)
                .enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
                .result
        } catch (e: IllegalStateException) {}
    }

    override fun cancelPelraVanReminder(meetingId: Int) {
        // The unique name equals the tag, so cancelling by tag finds the queued request. The
        // stored offset is removed afterwards.
        WorkManager.getInstance(_context).cancelAllWorkByTag(pelraVanTag(meetingId))
        _pelraVanSharedPreferencesRepository.removeMeetingReminder(meetingId)
    }

    override fun cancelAgendaReminder(sessionId: Int) {
        // Cancels the session's work by tag, then removes its stored offset.
        WorkManager.getInstance(_context).cancelAllWorkByTag(agendaTag(sessionId))
        _agendaSharedPreferencesRepository.removeAgendaReminder(sessionId)
    }
}
