/*
 * Abstract store of quiz results built on the entity inserter, read per event as a one-shot
 * Single.
 */
package app.session.source

import app.database.quiz.QuizResultDB as QuizResultEntity
import data.db.NewEntityInserter
import io.reactivex.Single

abstract class SessionSource : NewEntityInserter<QuizResultEntity>() {

    abstract fun getQuizResult(eventId: Int): Single<List<QuizResultEntity>>
}
