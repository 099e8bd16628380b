/*
 * Contract for a local speaker store that loads and deletes by event id, saves a list and finds
 * one speaker by string id.
 */
package app.session.dao

import app.db.SessionAttendanceDB as SessionAttendance
import io.reactivex.Completable
import io.reactivex.Single

interface SpeakerLocalSource {

    fun loadSpeakers(eventId: Int): Single<List<SessionAttendance>>

    fun saveSpeakers(speakers: List<SessionAttendance>)

    fun findSpeakerCompletable(id: String): Completable

    fun deleteSpeakers(eventId: Int)
}
