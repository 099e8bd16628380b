package app.interactivemap

import app.interactivemap.db.InteractiveMapLocationExhibitorJoinEntity
import data.db.NewEntityInserter

/**
 * Inserter for joins between map locations and bravano.
 */
abstract class CategoryRepository: NewEntityInserter<InteractiveMapLocationExhibitorJoinEntity>() {
}
