package app.session.source

import app.database.quiz.QuizResponseEntity
import data.db.NewEntityInserter
import io.reactivex.Single

/**
 * Attachment source over QuizResponseEntity; deleteAttachments takes a single id, the others an
 * event id.
 */
internal abstract class AttachmentSource : NewEntityInserter<QuizResponseEntity>() {

    abstract fun observeAttachments(eventId: Int): Single<List<QuizResponseEntity>>

    abstract fun deleteAttachments(id: Int)

    abstract fun refreshAttachments(eventId: Int)
}
