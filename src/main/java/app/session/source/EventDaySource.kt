package app.session.source

import app.database.quiz.QuizQuestionEntity
import app.database.quiz.QuizQuestionWithAnswersAndResponses
import data.db.NewEntityInserter
import io.reactivex.Observable

/**
 * Event day source storing QuizQuestionEntity; observeDays is an Observable, so it can emit again
 * after changes.
 */
internal abstract class EventDaySource : NewEntityInserter<QuizQuestionEntity>() {

    abstract fun observeDays(eventId: Int): Observable<List<QuizQuestionWithAnswersAndResponses>>

    abstract fun getDayIds(eventId: Int): List<Int>

    abstract fun saveDayIds(dayIds: List<Int>)
}
