package app.session.source

import app.database.quiz.QuizAnswerDB as QuizAnswerEntity
import data.db.NewEntityInserter
import io.reactivex.Single

/**
 * Favorites source whose inserter entity is QuizAnswerEntity; observeFavorites emits a single Int,
 * not the list.
 */
abstract class SessionFavoriteSource : NewEntityInserter<QuizAnswerEntity>() {

    abstract fun getNumberOfCorrectAnswers(eventId: Int): Single<Int>

    abstract fun getQuizAnswerIds(eventId: Int): List<Int>

    abstract fun deleteQuizAnswers(ids: List<Int>)

    /** Stores the answers, replacing stored ones with the same id. */
    abstract fun insertQuizAnswers(answers: List<QuizAnswerEntity>)
}
