package app.ui.listing

import app.venues.db.VenueCategory
import app.venues.db.VenueCategoryWithCount
import data.db.NewEntityInserter
import rx.Observable
import rx.Single

/**
 * A venue category source. The list is a one-shot Single, the details with counts are observed
 * continuously, and entries are removed one id at a time.
 */
abstract class PagedListSource : NewEntityInserter<VenueCategory>() {
    abstract fun observeList(eventId: Int): Single<List<VenueCategory>>
    abstract fun observeDetails(eventId: Int): Observable<List<VenueCategoryWithCount>>
    abstract fun clearItem(id: Int)
}
