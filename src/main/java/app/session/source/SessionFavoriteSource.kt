package app.session.source

import app.database.quiz.QuizAnswerEntity
import data.db.NewEntityInserter
import io.reactivex.Single

/**
 * Favorites source whose inserter entity is QuizAnswerEntity; observeFavorites emits a single Int,
 * not the list.
 */
internal abstract class SessionFavoriteSource : NewEntityInserter<QuizAnswerEntity>() {

    abstract fun observeFavorites(eventId: Int): Single<Int>

    abstract fun getFavoriteIds(eventId: Int): List<Int>

    abstract fun saveFavorites(ids: List<Int>)
}
