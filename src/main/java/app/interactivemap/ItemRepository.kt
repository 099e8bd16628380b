package app.interactivemap

import app.event.entity.ComponentDB as ComponentEntity
import app.interactivemap.db.InteractiveMapDB as InteractiveMapEntity
import app.interactivemap.db.InteractiveMapWithLocationsDB as InteractiveMapWithLocations
import data.db.NewEntityInserter
import io.reactivex.Observable as i_2
import io.reactivex.Single as p_2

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
