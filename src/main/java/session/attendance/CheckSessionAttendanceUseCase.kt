/*
 * Reads the stored session id, passes it to the agenda repository's setAttendance, then reports
 * true. Both the storage read and the remote call run inside fromCallable. Their work therefore
 * happens only at subscription, and an exception thrown by either call becomes an error signal
 * rather than a false value.
 */
package session.attendance

import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import repository.AgendaRepository2
import repository.EventSettings

class CheckSessionAttendanceUseCase(
    private val storageRepository: EventSettings,
    private val sessionsRepository: AgendaRepository2,
    schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    private fun loadStoredSessionId() : String = storageRepository.getSessionId()
    /**
     * The value returned by setAttendance is discarded: success only means the call returned
     * without throwing.
     */
    private fun checkAttendanceOnServer(sessionId : String) =
        Single.fromCallable {
            sessionsRepository.setAttendance(sessionId)
        }.map { true }


    fun execute(): Single<Boolean> =
        Single.fromCallable { loadStoredSessionId() }
            .flatMap(::checkAttendanceOnServer)
            .let(::subscribeOnSubscribeScheduler)
}
