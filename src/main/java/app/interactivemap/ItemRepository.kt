package app.interactivemap

import app.event.entity.ComponentEntity
import app.interactivemap.db.InteractiveMapEntity
import app.interactivemap.db.InteractiveMapWithLocations
import data.db.NewEntityInserter
import fn.i_2
import fn.p_2

/**
 * Stores interactive maps and exposes their locations per component id.
 */
abstract class ItemRepository: NewEntityInserter<InteractiveMapEntity>() {
    abstract fun observeItemsList(componentId: Int): p_2<List<InteractiveMapWithLocations>>
    abstract fun observeItem(componentId: Int): p_2<ComponentEntity>
    abstract fun observeItems(componentId: Int): i_2<List<InteractiveMapWithLocations>>
    /**
     * The id list is what saveIds stores, read back by component.
     */
    abstract fun getIds(componentId: Int): List<Int>
    abstract fun saveIds(ids: List<Int>)
}
