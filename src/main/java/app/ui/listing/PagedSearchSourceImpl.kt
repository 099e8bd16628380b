/*
 * Reads venues joined with their category through VenueRows.VENUE_WITH_CATEGORY_SELECT.
 * searchItems is a one-shot Single, and observeItems is an Observable that RxRoom re-runs when the
 * venues or categories table changes. Both reads filter on the category's componentId and map rows
 * with readVenueWithCategory. Inserts and stored-id checks work on plain venue rows.
 */
package app.ui.listing

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.source.QuizTables
import app.venues.db.VenueDB
import app.venues.db.VenueWithCategoryDB
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the venues (RoomDB.pagedSearchSource()), always read with their category.
 */
class PagedSearchSourceImpl(private val database: RoomDatabase) : PagedSearchSource() {

    private val table = VenueRows.VENUES

    /**
     * Venues of the venues component [page] whose name, address or description contains [query]
     * (case-insensitive), ordered by category and name.
     */
    override fun searchItems(query: String, page: Int): Single<List<VenueWithCategoryDB>> =
        RxRoom.createSingle(Callable<List<VenueWithCategoryDB>> {
            // Wrapping the query in % on both sides matches it anywhere in a value. A % or _
            // inside the query also acts as a wildcard, and an empty query gives %%, which matches
            // any non-NULL value.
            val pattern = "%$query%"
            // Arguments follow the placeholders: [page] fills c.componentId, then the same pattern
            // fills each of the three LIKE tests.
            QuizTables.queryList(
                database,
                "${VenueRows.VENUE_WITH_CATEGORY_SELECT} WHERE c.componentId = ? AND " +
                    "(v.venue_name LIKE ? OR v.address LIKE ? OR v.description LIKE ?) ORDER BY c.`order`, v.venue_name",
                arrayOf(page, pattern, pattern, pattern),
                VenueRows::readVenueWithCategory
            )
        })

    /** Every venue of the venues component, ordered by category and name; emits again on changes. */
    override fun observeItems(venueCategoryId: Int): Observable<List<VenueWithCategoryDB>> =
        RxRoom.createObservable(database, false, arrayOf(table, VenueRows.CATEGORIES), Callable<List<VenueWithCategoryDB>> {
            // [venueCategoryId] is bound to c.componentId. A venue whose category row is missing
            // drops out of the INNER JOIN.
            QuizTables.queryList(
                database,
                "${VenueRows.VENUE_WITH_CATEGORY_SELECT} WHERE c.componentId = ? ORDER BY c.`order`, v.venue_name",
                arrayOf(venueCategoryId),
                VenueRows::readVenueWithCategory
            )
        })

    override fun insert(entity: VenueDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<VenueDB>) {
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${VenueRows.VENUE_COLUMNS}", entityList, VenueRows::venueArgs)
    }

    override fun getEntityId(entity: VenueDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<VenueDB>): List<Long> {
        if (entityList.isEmpty()) return emptyList()
        val stored = QuizTables.queryInts(
            database,
            "SELECT venue_id FROM $table WHERE venue_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        // Each venue maps to its id when a row with that id exists and to -1 otherwise, in input
        // order.
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
