package app.interactivemap

import androidx.room.RoomDatabase
import app.interactivemap.db.InteractiveMapLocationDB

/**
 * Room access to interactive_map_locations (RoomDB.itemRemover()): the named locations of each map.
 */
class MapLocationDaoImpl(private val database: RoomDatabase) : ItemRemover() {

    private val insertSql = "INSERT OR IGNORE INTO `interactive_map_locations` (`interactive_map_location_id`,`interactiveMapId`,`name`) VALUES (?,?,?)"

    private val updateSql = "UPDATE OR ABORT `interactive_map_locations` SET `interactive_map_location_id` = ?,`interactiveMapId` = ?,`name` = ? WHERE `interactive_map_location_id` = ?"

    /** Removes every location of the maps that belong to the component. */
    override fun removeById(componentId: Int) =
        RoomUpserts.execute(
            database,
            "DELETE FROM interactive_map_locations WHERE interactive_map_location_id in (SELECT interactive_map_location_id FROM interactive_map_locations JOIN interactive_maps ON interactive_maps.interactive_map_id = interactive_map_locations.interactiveMapId WHERE componentId = ?)",
            listOf(componentId)
        )

    override fun getEntityIds(entityList: List<InteractiveMapLocationDB>): List<Long> =
        RoomUpserts.insertOrIgnore(database, insertSql, entityList) { listOf(it.id, it.interactiveMapId, it.name) }

    override fun insertAll(entityList: List<InteractiveMapLocationDB>) =
        RoomUpserts.updateEach(database, updateSql, entityList) { listOf(it.id, it.interactiveMapId, it.name, it.id) }

    override fun getEntityId(entity: InteractiveMapLocationDB): Long = getEntityIds(listOf(entity)).first()

    override fun insert(entity: InteractiveMapLocationDB) = insertAll(listOf(entity))

    override fun insertNewEntities(entityList: List<InteractiveMapLocationDB>) =
        database.runInTransaction { super.insertNewEntities(entityList) }
}
