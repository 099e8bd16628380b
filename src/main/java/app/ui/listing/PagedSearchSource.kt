/*
 * Abstract venue source extending NewEntityInserter: searchItems returns one page of venues with
 * categories for a query as a Single, and observeItems streams the venues for a venueCategoryId.
 */
package app.ui.listing

import app.venues.db.VenueDB as VenueEntity
import app.venues.db.VenueWithCategoryDB as VenueWithCategory
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class PagedSearchSource : NewEntityInserter<VenueEntity>() {
    abstract fun searchItems(
        query: String,
        page: Int
    ): Single<List<VenueWithCategory>>

    abstract fun observeItems(
        venueCategoryId: Int
    ): Observable<List<VenueWithCategory>>
}
