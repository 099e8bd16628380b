/*
 * Extends NewEntityInserter over PartnerContactPersonDB and declares a one-shot Single query that
 * returns those rows for a quiz question id.
 */
package partner.dao

import data.db.NewEntityInserter
import io.reactivex.Single
import partners.PartnerContactPersonDB

abstract class QuizAnswerDao : NewEntityInserter<PartnerContactPersonDB>() {

    abstract fun observeAnswers(quizQuestionId: Int): Single<List<PartnerContactPersonDB>>

}
