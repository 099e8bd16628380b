package app.interactivemap

import app.interactivemap.db.InteractiveMapLocationExhibitorJoinDB as InteractiveMapLocationExhibitorJoinEntity
import data.db.NewEntityInserter

/**
 * Inserter for joins between map locations and bravano.
 */
abstract class CategoryRepository: NewEntityInserter<InteractiveMapLocationExhibitorJoinEntity>() {
}
