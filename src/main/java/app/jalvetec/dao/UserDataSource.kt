package app.jalvetec.dao

import audiovisual.JalveTecCategoryDB
import data.db.NewEntityInserter
import io.reactivex.Single as p_2

/**
 * The entity type inserted here is JalveTecCategoryDB, the same type the queries return.
 */
abstract class UserDataSource : NewEntityInserter<JalveTecCategoryDB>() {
    abstract fun getUsers(id: Int): p_2<List<JalveTecCategoryDB>>
    /**
     * Clearing is scoped to one event id.
     */
    abstract fun clear(eventId: Int)
}
