package app.session.source

import app.database.quiz.QuizResultEntity
import data.db.NewEntityInserter
import io.reactivex.Single

/**
 * Session source over QuizResultEntity, exposing a one-shot Single per event.
 */
internal abstract class SessionSource : NewEntityInserter<QuizResultEntity>() {

    abstract fun observeSessions(eventId: Int): Single<List<QuizResultEntity>>
}
