/*
 * Declares abstract insert and filter operations over integer lists for ExhibitorContactPersonDB
 * entities.
 */
package app.valrodor.dao

import app.valrodor.model.ExhibitorContactPersonDB
import data.db.NewEntityInserter

abstract class EntryDao : NewEntityInserter<ExhibitorContactPersonDB>() {

    abstract fun insertEntries(identifier: List<Int>)

    abstract fun filterEntries(identifier: List<Int>): List<Int>

}
