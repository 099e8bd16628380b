/*
 * Extends NewEntityInserter over PartnerDB and declares one-shot Single queries: one row by id,
 * the rows for an id list, and the rows matching a search string within a component id.
 */
package partner.dao

import data.db.NewEntityInserter
import io.reactivex.Single
import partners.PartnerDB

abstract class QuizDao : NewEntityInserter<PartnerDB>() {

    abstract fun observeQuiz(id: Int): Single<PartnerDB>

    abstract fun observeQuizzesByIds(ids: List<Int>): Single<List<PartnerDB>>

    abstract fun observeQuizzes(search: String, componentId: Int): Single<List<PartnerDB>>

}
