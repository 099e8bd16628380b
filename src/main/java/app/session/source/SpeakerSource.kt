package app.session.source

import app.database.quiz.QuizEntity
import app.database.quiz.QuizWithCounters
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Speaker source typed on QuizEntity; observe returns one Single snapshot, get returns
 * synchronously.
 */
internal abstract class SpeakerSource : NewEntityInserter<QuizEntity>() {

    abstract fun observeSpeakers(eventId: Int): Single<List<QuizEntity>>

    abstract fun getSpeakers(eventId: Int): List<QuizEntity>

    abstract fun saveSpeakerIds(speakerIds: List<Int>)

    /**
     * forceReload and eventDays are passed through unchanged; the stream may emit repeatedly,
     * unlike observeSpeakers.
     */
    abstract fun fetchSpeakerSessions(
        eventId: Int,
        forceReload: Boolean,
        eventDays: List<String>
    ): Observable<List<QuizWithCounters>>

    abstract fun removeSpeakers(eventId: Int)

    abstract fun refreshSpeakers(eventId: Int)

    abstract fun deleteSpeaker(id: Int)
}
