/*
 * Declares abstract insert and filter operations over integer lists for ExhibitorAttachmentDB
 * entities.
 */
package app.valrodor.dao

import app.valrodor.model.ExhibitorAttachmentDB
import data.db.NewEntityInserter

abstract class IdDao : NewEntityInserter<ExhibitorAttachmentDB>() {

    abstract fun insertIds(identifier: List<Int>)

    abstract fun filterIds(identifier: List<Int>): List<Int>

}
