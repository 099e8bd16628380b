/*
 * Reads, writes and clears audio-visual categories per component in SQLite. getUsers returns the
 * component's categories as a Single that queries on subscription. insertAll writes each category
 * with INSERT OR REPLACE, clear deletes by component, and getEntityIds reports which of the given
 * ids are stored.
 */
package app.jalvetec.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.source.QuizTables
import audiovisual.JalveTecCategoryDB
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the audio_visuals_categories table (RoomDB.userDataSource()); the id parameters
 * are the audio-visual component's id.
 */
class JalveTecCategoryDao(private val database: RoomDatabase) : UserDataSource() {

    private val table = "audio_visuals_categories"

    private val columns = "(`audio_visuals_category_id`,`componentId`,`name`) VALUES (?,?,?)"

    /** The categories of the component, by name. */
    override fun getUsers(id: Int): Single<List<JalveTecCategoryDB>> =
        RxRoom.createSingle(Callable<List<JalveTecCategoryDB>> {
            // Rows come back sorted by name, and each maps to a category by column name.
            QuizTables.queryList(database, "SELECT * FROM $table WHERE componentId = ? ORDER BY name", arrayOf(id)) { cursor ->
                JalveTecCategoryDB(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("audio_visuals_category_id")),
                    componentId = cursor.getInt(cursor.getColumnIndexOrThrow("componentId")),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                )
            }
        })

    /** Removes the component's categories, and with them (cascade) their audio-visual items. */
    override fun clear(eventId: Int) {
        // Deletes every category whose componentId matches; other components' rows are untouched.
        QuizTables.execute(database, "DELETE FROM $table WHERE componentId = ?", listOf(eventId))
    }

    override fun insert(entity: JalveTecCategoryDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<JalveTecCategoryDB>) {
        // Values follow the column order id, componentId, name; a row with a clashing key is
        // replaced.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` $columns", entityList) {
            listOf(it.id, it.componentId, it.name)
        }
    }

    override fun getEntityId(entity: JalveTecCategoryDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<JalveTecCategoryDB>): List<Long> {
        // An empty list returns empty without a query. Otherwise one IN query finds which ids are
        // stored, and each item maps to its id or -1; ids 5 and 6 with only 6 stored give [-1, 6].
        if (entityList.isEmpty()) return emptyList()
        val stored = QuizTables.queryInts(
            database,
            "SELECT audio_visuals_category_id FROM $table WHERE audio_visuals_category_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
