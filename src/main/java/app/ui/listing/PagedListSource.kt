/*
 * Abstract source of venue categories per event, extending NewEntityInserter: observeList emits
 * one list as a Single, observeDetails streams categories with counts, and clearItem takes an item
 * id.
 */
package app.ui.listing

import app.venues.db.VenuesCategoryDB as VenueCategory
import app.venues.db.VenuesCategoryWithCountDB as VenueCategoryWithCount
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class PagedListSource : NewEntityInserter<VenueCategory>() {
    abstract fun observeList(eventId: Int): Single<List<VenueCategory>>
    abstract fun observeDetails(eventId: Int): Observable<List<VenueCategoryWithCount>>
    abstract fun clearItem(id: Int)
}
