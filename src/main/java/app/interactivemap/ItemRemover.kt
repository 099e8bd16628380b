/*
 * Abstract inserter for map location entities that adds removal by component id.
 */
package app.interactivemap

import app.interactivemap.db.InteractiveMapLocationDB as InteractiveMapLocationEntity
import data.db.NewEntityInserter

abstract class ItemRemover : NewEntityInserter<InteractiveMapLocationEntity>() {
    abstract fun removeById(componentId: Int)
}
