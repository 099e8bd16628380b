package partner.dao

import data.db.NewEntityInserter
import io.reactivex.Single as p_2
import partners.PartnerDB

/**
 * Quiz access; observeQuizzes takes a search string and component id together.
 */
abstract class QuizDao : NewEntityInserter<PartnerDB>() {

    abstract fun observeQuiz(id: Int): p_2<PartnerDB>

    abstract fun observeQuizzesByIds(ids: List<Int>): p_2<List<PartnerDB>>

    abstract fun observeQuizzes(search: String, componentId: Int): p_2<List<PartnerDB>>

}
