package app.jalvetec.dao

import audiovisual.JalveTecCategoryDB
import data.db.NewEntityInserter
import io.reactivex.Single

/**
 * The entity type inserted here is JalveTecCategoryDB, the same type the queries return.
 */
abstract class UserDataSource : NewEntityInserter<JalveTecCategoryDB>() {
    abstract fun getUsers(id: Int): Single<List<JalveTecCategoryDB>>
    /**
     * Clearing is scoped to one event id.
     */
    abstract fun clear(eventId: Int)
}
