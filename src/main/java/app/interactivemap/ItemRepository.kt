/*
 * Abstract NewEntityInserter for interactive map entities that also declares reads keyed by
 * component id. These are one-shot Single queries for the maps with their locations and for the
 * component, an Observable stream of the same map list, and lookup and saving of ids.
 */
package app.interactivemap

import app.event.entity.ComponentDB as ComponentEntity
import app.interactivemap.db.InteractiveMapDB as InteractiveMapEntity
import app.interactivemap.db.InteractiveMapWithLocationsDB as InteractiveMapWithLocations
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class ItemRepository: NewEntityInserter<InteractiveMapEntity>() {
    abstract fun observeItemsList(componentId: Int): Single<List<InteractiveMapWithLocations>>
    abstract fun observeItem(componentId: Int): Single<ComponentEntity>
    abstract fun observeItems(componentId: Int): Observable<List<InteractiveMapWithLocations>>
    abstract fun getIds(componentId: Int): List<Int>
    abstract fun saveIds(ids: List<Int>)
}
