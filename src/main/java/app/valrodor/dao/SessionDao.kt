/*
 * Declares abstract ExhibitorDB queries, some reading lists and ids and one deleting by id list.
 * One query returns an entity joined with related data.
 */
package app.valrodor.dao

import app.valrodor.model.ExhibitorDB
import app.valrodor.model.ExhibitorWithJoinsDB
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A DAO for bravano. Most queries are scoped by userId.
 */
abstract class SessionDao : NewEntityInserter<ExhibitorDB>() {

    abstract fun observeList(userId: Int): Observable<List<ExhibitorDB>>

    abstract fun getIds(userId: Int): List<Int>

    abstract fun deleteByIds(ids: List<Int>)

    abstract fun observeOne(identifier: Int): Observable<ExhibitorWithJoinsDB>

    /**
     * Single yields one result or an error and then completes, unlike the Observable queries
     * above.
     */
    abstract fun observeFiltered(userId: Int, filter: String): Single<List<ExhibitorDB>>

    abstract fun observeItems(userId: Int): Single<List<ExhibitorDB>>

}
