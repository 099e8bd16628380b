/*
 * Declares abstract operations for ExhibitorContactUserDB. It inserts string lists, maps integer
 * lists to strings, and looks up one entity by a single string through a Single.
 */
package app.valrodor.dao

import app.valrodor.model.ExhibitorContactUserDB
import data.db.NewEntityInserter
import io.reactivex.Single

abstract class NameDao : NewEntityInserter<ExhibitorContactUserDB>() {

    abstract fun insertNames(username: List<String>)

    abstract fun findNames(username: List<Int>): List<String>

    abstract fun findByName(username: String): Single<ExhibitorContactUserDB>

}
