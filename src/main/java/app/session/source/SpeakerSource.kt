/*
 * Abstract quiz store built on the entity inserter. It reads an event's quizzes either one-shot or
 * synchronously, observes quizzes with their counters for a component, and records each quiz's
 * submitting and filled state.
 */
package app.session.source

import app.database.quiz.QuizDB as QuizEntity
import app.database.quiz.QuizWithCountersDB as QuizWithCounters
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class SpeakerSource : NewEntityInserter<QuizEntity>() {

    abstract fun getAllQuizzesSingle(eventId: Int): Single<List<QuizEntity>>

    /**
     * Returns the list directly, so the caller waits for it, unlike the Single above.
     */
    abstract fun getQuizzes(eventId: Int): List<QuizEntity>

    abstract fun deleteQuizzes(speakerIds: List<Int>)

    abstract fun observeQuizzesForComponent(
        eventId: Int,
        forceReload: Boolean,
        eventDays: List<String>
    ): Observable<List<QuizWithCounters>>

    abstract fun deleteQuizzesFromComponent(eventId: Int)

    abstract fun markQuizSubmitting(eventId: Int)

    abstract fun markQuizFilled(id: Int)

    /** Stores the quizzes, replacing stored ones with the same id (and so their local filled state). */
    abstract fun insertQuizzes(quizzes: List<QuizEntity>)
}
