package app.interactivemap

import androidx.room.RoomDatabase
import app.interactivemap.db.InteractiveMapShapeDB
import app.valrodor.convert.TypeConverters

/**
 * Room access to interactive_map_shapes (RoomDB.detailRepository()): the shapes drawn for each map
 * location. The type and the points go through TypeConverters; each 2D vector fills two columns,
 * both NULL when the vector is absent.
 */
class MapShapeDaoImpl(private val database: RoomDatabase) : DetailRepository() {

    private val converter = TypeConverters()

    private val insertSql = "INSERT OR IGNORE INTO `interactive_map_shapes` (`interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    private val updateSql = "UPDATE OR ABORT `interactive_map_shapes` SET `interactive_map_shape_id` = ?,`interactiveMapLocationId` = ?,`type` = ?,`color` = ?,`thickness` = ?,`angle` = ?,`isTransparent` = ?,`points` = ?,`center_x` = ?,`center_y` = ?,`size_x` = ?,`size_y` = ?,`radius_x` = ?,`radius_y` = ? WHERE `interactive_map_shape_id` = ?"

    private fun columns(shape: InteractiveMapShapeDB): List<Any?> = listOf(
        shape.id,
        shape.interactiveMapLocationId,
        converter.interactiveMapShapeToString(shape.type),
        shape.color,
        shape.thickness,
        shape.angle,
        shape.isTransparent,
        converter.searchResultListToJson(shape.points),
        shape.center?.x, shape.center?.y,
        shape.size?.x, shape.size?.y,
        shape.radius?.x, shape.radius?.y
    )

    override fun getEntityIds(entityList: List<InteractiveMapShapeDB>): List<Long> =
        RoomUpserts.insertOrIgnore(database, insertSql, entityList) { columns(it) }

    override fun insertAll(entityList: List<InteractiveMapShapeDB>) =
        RoomUpserts.updateEach(database, updateSql, entityList) { columns(it) + it.id }

    override fun getEntityId(entity: InteractiveMapShapeDB): Long = getEntityIds(listOf(entity)).first()

    override fun insert(entity: InteractiveMapShapeDB) = insertAll(listOf(entity))

    override fun insertNewEntities(entityList: List<InteractiveMapShapeDB>) =
        database.runInTransaction { super.insertNewEntities(entityList) }
}
