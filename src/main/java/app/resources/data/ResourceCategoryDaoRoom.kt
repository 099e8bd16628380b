package app.resources.data

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.interactivemap.RoomUpserts
import app.valrodor.convert.TypeConverters
import io.reactivex.Observable
import io.reactivex.Single
import resourcedb.ResourceCategoryDB
import resourcedb.ResourceCategoryWithResourcesDB
import resourcedb.ResourceDB
import java.util.concurrent.Callable

/**
 * Room access to resource_categories (RoomDB.socialMediaChannelDao()): the resource categories of
 * a component, read alone or with their resources (table resources, by resourcesCategoryId).
 */
class ResourceCategoryDaoRoom(private val database: RoomDatabase) : SocialMediaChannelDao() {

    private val converter = TypeConverters()

    private val insertSql = "INSERT OR IGNORE INTO `resource_categories` (`id`,`name`,`eventComponentId`,`order`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)"

    private val updateSql = "UPDATE OR ABORT `resource_categories` SET `id` = ?,`name` = ?,`eventComponentId` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

    private fun columns(category: ResourceCategoryDB): List<Any?> =
        listOf(category.id, category.name, category.eventComponentId, category.order, category.createdAt, category.updatedAt)

    private fun readCategories(eventComponentId: Int): List<ResourceCategoryDB> =
        database.query("SELECT * FROM resource_categories WHERE eventComponentId=?", arrayOf<Any?>(eventComponentId)).use { cursor ->
            val categories = ArrayList<ResourceCategoryDB>(cursor.count)
            while (cursor.moveToNext()) {
                categories.add(
                    ResourceCategoryDB(
                        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        eventComponentId = cursor.getInt(cursor.getColumnIndexOrThrow("eventComponentId")),
                        order = cursor.getInt(cursor.getColumnIndexOrThrow("order")),
                        createdAt = cursor.getString(cursor.getColumnIndexOrThrow("createdAt")),
                        updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                    )
                )
            }
            categories
        }

    private fun Cursor.stringOrNull(column: String): String? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getString(index)
    }

    private fun readResources(categoryIds: List<Int>): Map<Int, List<ResourceDB>> {
        if (categoryIds.isEmpty()) return emptyMap()
        val sql = "SELECT `id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt` " +
            "FROM `resources` WHERE `resourcesCategoryId` IN (${RoomUpserts.placeholders(categoryIds.size)})"
        return database.query(sql, categoryIds.toTypedArray<Any?>()).use { cursor ->
            val resources = ArrayList<ResourceDB>(cursor.count)
            while (cursor.moveToNext()) {
                resources.add(
                    ResourceDB(
                        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        title = cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        resourcesCategoryId = cursor.getInt(cursor.getColumnIndexOrThrow("resourcesCategoryId")),
                        order = cursor.getInt(cursor.getColumnIndexOrThrow("order")),
                        resourceType = converter.stringToResourceType(cursor.getString(cursor.getColumnIndexOrThrow("resourceType"))),
                        html = cursor.stringOrNull("html"),
                        css = cursor.stringOrNull("css"),
                        url = cursor.stringOrNull("url"),
                        createdAt = cursor.getString(cursor.getColumnIndexOrThrow("createdAt")),
                        updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                    )
                )
            }
            resources.groupBy { it.resourcesCategoryId }
        }
    }

    /** The component's categories, each with its resources; emits again when either table changes. */
    override fun observeChannelNews(componentId: Int): Observable<List<ResourceCategoryWithResourcesDB>> =
        RxRoom.createObservable(database, true, arrayOf("resources", "resource_categories"), Callable {
            database.runInTransaction(Callable {
                val categories = readCategories(componentId)
                val resources = readResources(categories.map { it.id })
                categories.map { ResourceCategoryWithResourcesDB(it, resources[it.id].orEmpty()) }
            })
        })

    /** Deletes every category of the component (their resources go with them, ON DELETE CASCADE). */
    override fun deleteChannelNews(channelId: Int) =
        RoomUpserts.execute(database, "DELETE FROM resource_categories WHERE eventComponentId=?", listOf(channelId))

    /** One snapshot of the component's categories. */
    override fun getChannels(componentId: Int): Single<List<ResourceCategoryDB>> =
        Single.fromCallable { readCategories(componentId) }

    override fun getEntityIds(entityList: List<ResourceCategoryDB>): List<Long> =
        RoomUpserts.insertOrIgnore(database, insertSql, entityList) { columns(it) }

    override fun insertAll(entityList: List<ResourceCategoryDB>) =
        RoomUpserts.updateEach(database, updateSql, entityList) { columns(it) + it.id }

    override fun getEntityId(entity: ResourceCategoryDB): Long = getEntityIds(listOf(entity)).first()

    override fun insert(entity: ResourceCategoryDB) = insertAll(listOf(entity))

    override fun insertNewEntities(entityList: List<ResourceCategoryDB>) =
        database.runInTransaction { super.insertNewEntities(entityList) }
}
