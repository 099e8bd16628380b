package service

/**
 * Background work that loads the rest of an event's components after the user enters the event
 * (implemented with WorkManager by LoadComponentsScheduler).
 */
interface AppService {

    /** Queues loading of the event's remaining components; a pending request for it is kept. */
    fun schedule(eventId: Int)

    /** Stops the queued or running work of one event. */
    fun cancel(eventId: Int)

    /** Stops the work of every event, as on logout. */
    fun cancelAll()

    /** Starts the background work of the event the user has just joined. */
    fun startEventWork(eventId: Int) = schedule(eventId)

    /** Starts the background sync of the event that was opened. */
    fun startEventSync(eventId: Int) = schedule(eventId)

    /** Ends the background work of an event the user left or that was removed. */
    fun clearEventWork(eventId: Int) = cancel(eventId)
}
