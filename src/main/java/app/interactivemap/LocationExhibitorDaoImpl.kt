package app.interactivemap

import androidx.room.RoomDatabase
import app.interactivemap.db.InteractiveMapLocationExhibitorJoinDB

/**
 * Room access to interactive_map_location_exhibitor_join (RoomDB.categoryRepository()): which
 * exhibitors stand at which map location, keyed by the pair (exhibitorId, interactiveMapLocationId).
 * A stored pair has nothing else to update, so insertAll rewrites it unchanged.
 */
class LocationExhibitorDaoImpl(private val database: RoomDatabase) : CategoryRepository() {

    private val insertSql = "INSERT OR IGNORE INTO `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`,`exhibitorId`) VALUES (?,?)"

    private val updateSql = "UPDATE OR ABORT `interactive_map_location_exhibitor_join` SET `interactiveMapLocationId` = ?,`exhibitorId` = ? WHERE `exhibitorId` = ? AND `interactiveMapLocationId` = ?"

    override fun getEntityIds(entityList: List<InteractiveMapLocationExhibitorJoinDB>): List<Long> =
        RoomUpserts.insertOrIgnore(database, insertSql, entityList) { listOf(it.interactiveMapLocationId, it.exhibitorId) }

    override fun insertAll(entityList: List<InteractiveMapLocationExhibitorJoinDB>) =
        RoomUpserts.updateEach(database, updateSql, entityList) {
            listOf(it.interactiveMapLocationId, it.exhibitorId, it.exhibitorId, it.interactiveMapLocationId)
        }

    override fun getEntityId(entity: InteractiveMapLocationExhibitorJoinDB): Long = getEntityIds(listOf(entity)).first()

    override fun insert(entity: InteractiveMapLocationExhibitorJoinDB) = insertAll(listOf(entity))

    override fun insertNewEntities(entityList: List<InteractiveMapLocationExhibitorJoinDB>) =
        database.runInTransaction { super.insertNewEntities(entityList) }
}
