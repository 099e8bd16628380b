package app.session.source

import app.database.quiz.QuizResponseDB as QuizResponseEntity
import data.db.NewEntityInserter
import io.reactivex.Single

/**
 * Attachment source over QuizResponseEntity; deleteAttachments takes a single id, the others an
 * event id.
 */
abstract class AttachmentSource : NewEntityInserter<QuizResponseEntity>() {

    abstract fun getQuizResponses(eventId: Int): Single<List<QuizResponseEntity>>

    abstract fun deleteQuizResponsesByQuestionId(id: Int)

    abstract fun deleteQuizResponsesByQuizId(eventId: Int)

    /** Stores the responses, replacing any with the same answer and question. */
    abstract fun insertQuizResponses(responses: List<QuizResponseEntity>)
}
