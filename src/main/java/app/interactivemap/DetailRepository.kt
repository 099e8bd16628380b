/*
 * Abstract NewEntityInserter specialised to interactive map shape entities.
 */
package app.interactivemap

import app.interactivemap.db.InteractiveMapShapeDB as InteractiveMapShapeEntity
import data.db.NewEntityInserter

abstract class DetailRepository: NewEntityInserter<InteractiveMapShapeEntity>() {
}
