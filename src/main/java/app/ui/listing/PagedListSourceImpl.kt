/*
 * Reads and writes venue category rows with the QuizTables query and write helpers, using
 * VenueRows for table names and column mapping. The list read is a one-shot RxJava Single. The
 * detail read is an Observable that RxRoom re-runs whenever the categories or the venues table
 * changes. Deletion and inserts run on the calling thread inside a transaction, and getEntityIds
 * reports which categories are already stored.
 */
package app.ui.listing

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.source.QuizTables
import app.venues.db.VenuesCategoryDB
import app.venues.db.VenuesCategoryWithCountDB
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the venue categories (RoomDB.pagedListSource()); the id parameters are the
 * venues component's id.
 */
class PagedListSourceImpl(private val database: RoomDatabase) : PagedListSource() {

    private val table = VenueRows.CATEGORIES

    /** The categories of the venues component, in their order. */
    override fun observeList(eventId: Int): Single<List<VenuesCategoryDB>> =
        RxRoom.createSingle(Callable<List<VenuesCategoryDB>> {
            // eventId is bound against componentId. The order column is backquoted because ORDER
            // is an SQL keyword.
            QuizTables.queryList(database, "SELECT * FROM $table WHERE componentId = ? ORDER BY `order`", arrayOf(eventId), VenueRows::readCategory)
        })

    /** The categories of the component with how many venues each holds; emits again on changes. */
    override fun observeDetails(eventId: Int): Observable<List<VenuesCategoryWithCountDB>> =
        RxRoom.createObservable(database, false, arrayOf(table, VenueRows.VENUES), Callable<List<VenuesCategoryWithCountDB>> {
            // The correlated subquery counts venues per category, so a category with no venues
            // still appears, with venuesCount 0. readCategory reads the c.* columns by name, and
            // the count is read through its alias.
            QuizTables.queryList(
                database,
                "SELECT c.*, (SELECT COUNT(*) FROM ${VenueRows.VENUES} v WHERE v.venuesCategoryId = c.venues_category_id) AS venuesCount " +
                    "FROM $table c WHERE c.componentId = ? ORDER BY c.`order`",
                arrayOf(eventId)
            ) { cursor -> VenuesCategoryWithCountDB(VenueRows.readCategory(cursor), cursor.getInt(cursor.getColumnIndexOrThrow("venuesCount"))) }
        })

    /** Removes the component's categories, and with them (cascade) their venues. */
    override fun clearItem(id: Int) {
        // Deletes every category row of the component in one statement and one transaction.
        QuizTables.execute(database, "DELETE FROM $table WHERE componentId = ?", listOf(id))
    }

    override fun insert(entity: VenuesCategoryDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<VenuesCategoryDB>) {
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${VenueRows.CATEGORY_COLUMNS}", entityList, VenueRows::categoryArgs)
    }

    override fun getEntityId(entity: VenuesCategoryDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<VenuesCategoryDB>): List<Long> {
        if (entityList.isEmpty()) return emptyList()
        val stored = QuizTables.queryInts(
            database,
            "SELECT venues_category_id FROM $table WHERE venues_category_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        // Keeps the input's order and size: with ids [1, 2] and only 2 stored, the result is [-1,
        // 2].
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
