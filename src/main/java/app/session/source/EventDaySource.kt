/*
 * Abstract quiz question store built on the entity inserter. Questions are streamed together with
 * their answers and responses, and they can also be listed by id, deleted or replaced.
 */
package app.session.source

import app.database.quiz.QuizQuestionDB as QuizQuestionEntity
import app.database.quiz.QuizQuestionWithAnswersAndResponsesDB as QuizQuestionWithAnswersAndResponses
import data.db.NewEntityInserter
import io.reactivex.Observable

abstract class EventDaySource : NewEntityInserter<QuizQuestionEntity>() {

    abstract fun getQuizQuestions(eventId: Int): Observable<List<QuizQuestionWithAnswersAndResponses>>

    /**
     * Returns a plain list rather than an Rx type, so callers get the ids synchronously.
     */
    abstract fun getQuizQuestionIds(eventId: Int): List<Int>

    abstract fun deleteQuizQuestions(dayIds: List<Int>)

    /** Stores the questions, replacing stored ones with the same id. */
    abstract fun insertQuizQuestions(questions: List<QuizQuestionEntity>)
}
