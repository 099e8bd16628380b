/*
 * Sends a schedule or attendance change and then refreshes reminders from the resulting session
 * changes. A request with a remote id goes to the remote sender. If that fails with
 * NoInternetException, the same request is saved locally instead, and any other error still fails
 * the Single. A request without a remote id is saved locally straight away. Either path then
 * passes its SessionChange list to UpdateRemindersForAgendaSessionsUseCase, whose true becomes
 * this result.
 */
package app.agenda

import session.attendance.GetAgendaSessionAttendancesUseCase
import session.attendance.GetSessionAttendancesUseCase
import com.quaderel.domain.exceptions.RestApiException
import io.reactivex.Single
import request.MyScheduleUpdatesRequest
import app.schedule.model.ScheduleChangeRequest
import app.schedule.model.SessionChange
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class SendSessionsAttendancesUseCase(
    facade: SchedulersFacade,
    private val _sendSessionsAttendancesUseCase: GetAgendaSessionAttendancesUseCase,
    private val _saveAttendancesAndChangeMyScheduleLocallyUseCase: GetSessionAttendancesUseCase,
    private val _updateRemindersForAgendaSessionsUseCase: UpdateRemindersForAgendaSessionsUseCase
) : SingleUseCase<ScheduleChangeRequest, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun execute(argument: ScheduleChangeRequest): Single<Boolean> {
        // The remote id decides the path. Null means there is nothing to send, so only the local
        // save runs.
        return if (argument.remoteId != null) {
            // The fallback is placed before flatMap, so reminders are updated after either a
            // remote send or a local save caused by a lost connection.
            _sendSessionsAttendancesUseCase.execute(argument)
                .onErrorResumeNext { fallbackToLocalSave(argument, it) }
                .flatMap(::updateRemindersAfterSend)
                .subscribeOnSubscribeScheduler()
        } else {
            _saveAttendancesAndChangeMyScheduleLocallyUseCase.execute(argument)
                .flatMap(::updateRemindersAfterLocalSave)
                .subscribeOnSubscribeScheduler()
        }
    }

    // Without a connection the changes are saved locally; any other error is passed on.
    private fun fallbackToLocalSave(
        argument: ScheduleChangeRequest,
        it: Throwable
    ) = when (it) {
        is RestApiException.NoInternetException -> _saveAttendancesAndChangeMyScheduleLocallyUseCase.execute(argument)
        else -> throw it
    }

    /**
     * Both reminder steps have the same body and delegate to updateReminders.
     */
    private fun updateRemindersAfterSend(list: List<SessionChange>): Single<Boolean> {
        return updateReminders(list)
    }

    private fun updateRemindersAfterLocalSave(list: List<SessionChange>): Single<Boolean> {
        return updateReminders(list)
    }

    private fun updateReminders(list: List<SessionChange>): Single<Boolean> {
        // The changes are wrapped in a request, and the inner use case applies no scheduler of its
        // own.
        return _updateRemindersForAgendaSessionsUseCase.execute(MyScheduleUpdatesRequest(list))
    }

}
