/*
 * Extends NewEntityInserter over PartnersCategoryDB and declares queries keyed by quiz id: a
 * one-shot Single list, an Observable list of categories with their partners, and a plain list of
 * ids. getQuestionIds and updateQuestionOrder take and return plain values with no Rx wrapper, so
 * their work is finished when the call returns.
 */
package partner.dao

import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import partners.PartnersCategoryDB
import partners.PartnersCategoryWithPartnersDB

abstract class QuizQuestionDao : NewEntityInserter<PartnersCategoryDB>() {

    abstract fun updateQuestionOrder(ids: List<Int>)

    abstract fun observeQuestions(quizId: Int): Single<List<PartnersCategoryDB>>

    abstract fun observeQuestionsWithAnswers(quizId: Int): Observable<List<PartnersCategoryWithPartnersDB>>

    abstract fun getQuestionIds(quizId: Int): List<Int>

}
