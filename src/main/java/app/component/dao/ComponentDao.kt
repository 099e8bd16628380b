package app.component.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.event.entity.ComponentDB
import app.event.entity.DBComponentIcon
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the components table (RoomDB.threadDataSource()): the components (agenda,
 * speakers, partners, resources, ...) of each event, listed by their order.
 *
 * Saving follows NewEntityInserter: getEntityId/getEntityIds run INSERT OR IGNORE and give -1 for
 * a component already stored, which insert/insertAll then write over (UPDATE by id).
 */
class ComponentDao(private val database: RoomDatabase) : ThreadDataSource() {

    private val columns =
        "`component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`," +
            "`additionalInfoJson`,`icon_uuid`,`icon_url`"

    private val insertAdapter = object : EntityInsertionAdapter<ComponentDB>(database) {
        override fun createQuery() = "INSERT OR IGNORE INTO `components` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: ComponentDB) = bindComponent(stmt, value)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<ComponentDB>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `components` SET `component_id` = ?,`eventId` = ?,`label` = ?,`componentName` = ?," +
                "`order` = ?,`isDefault` = ?,`isVisibleInApp` = ?,`uuid` = ?,`additionalInfoJson` = ?," +
                "`icon_uuid` = ?,`icon_url` = ? WHERE `component_id` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: ComponentDB) {
            bindComponent(stmt, value)
            stmt.bindLong(12, value.id.toLong())
        }
    }

    private fun bindComponent(stmt: SupportSQLiteStatement, value: ComponentDB) {
        stmt.bindLong(1, value.id.toLong())
        stmt.bindLong(2, value.eventId.toLong())
        stmt.bindString(3, value.label)
        stmt.bindString(4, value.componentName)
        stmt.bindLong(5, value.order.toLong())
        stmt.bindLong(6, if (value.isDefault) 1 else 0)
        stmt.bindLong(7, if (value.isVisibleInApp) 1 else 0)
        stmt.bindString(8, value.uuid)
        stmt.bindString(9, value.additionalInfoJson)
        stmt.bindLong(10, value.icon.uuid.toLong())
        stmt.bindString(11, value.icon.url)
    }

    private fun readComponent(cursor: Cursor): ComponentDB = cursor.run {
        ComponentDB(
            getInt(getColumnIndexOrThrow("component_id")),
            getInt(getColumnIndexOrThrow("eventId")),
            getString(getColumnIndexOrThrow("label")),
            getString(getColumnIndexOrThrow("componentName")),
            getInt(getColumnIndexOrThrow("order")),
            getInt(getColumnIndexOrThrow("isDefault")) != 0,
            getInt(getColumnIndexOrThrow("isVisibleInApp")) != 0,
            getString(getColumnIndexOrThrow("uuid")),
            DBComponentIcon(getInt(getColumnIndexOrThrow("icon_uuid")), getString(getColumnIndexOrThrow("icon_url"))),
            getString(getColumnIndexOrThrow("additionalInfoJson"))
        )
    }

    private fun <T> query(sql: String, args: List<Any>, read: (Cursor) -> T): List<T> {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg ->
            when (arg) {
                is String -> statement.bindString(index + 1, arg)
                is Number -> statement.bindLong(index + 1, arg.toLong())
                else -> throw IllegalArgumentException("Unsupported argument $arg")
            }
        }
        val cursor = DBUtil.query(database, statement, false, null)
        try {
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    private fun componentsOfEvent(eventId: Int): List<ComponentDB> =
        query("SELECT * FROM components WHERE eventId = ? ORDER BY `order`", listOf(eventId), ::readComponent)

    private fun componentsOfEventNamed(eventId: Int, componentName: String): List<ComponentDB> =
        query(
            "SELECT * FROM components WHERE eventId = ? AND componentName = ? ORDER BY `order`",
            listOf(eventId, componentName),
            ::readComponent
        )

    private fun componentById(componentId: Int): List<ComponentDB> =
        query("SELECT * FROM components WHERE component_id = ?", listOf(componentId), ::readComponent)

    private fun <T> inTransaction(block: () -> T): T {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val result = block()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    // ---- NewEntityInserter ----

    override fun getEntityId(entity: ComponentDB): Long = inTransaction { insertAdapter.insertAndReturnId(entity) }

    override fun getEntityIds(entityList: List<ComponentDB>): List<Long> =
        inTransaction { insertAdapter.insertAndReturnIdsList(entityList) }

    override fun insert(entity: ComponentDB) {
        inTransaction { updateAdapter.handle(entity) }
    }

    override fun insertAll(entityList: List<ComponentDB>) {
        inTransaction { updateAdapter.handleMultiple(entityList) }
    }

    override fun insertNewEntities(entityList: List<ComponentDB>) {
        inTransaction { super.insertNewEntities(entityList) }
    }

    // ---- ThreadDataSource ----

    /** Deletes the components with these ids (those the server no longer lists); none for an empty list. */
    override fun updateThreadIds(threadIds: List<Int>) {
        if (threadIds.isEmpty()) return
        val statement = database.compileStatement(
            "DELETE FROM components WHERE component_id IN (${threadIds.joinToString(",") { "?" }})"
        )
        threadIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
        inTransaction { statement.executeUpdateDelete() }
    }

    /** The ids of the event's components. */
    override fun getThreadIds(eventId: Int): List<Int> =
        query("SELECT component_id FROM components WHERE eventId = ?", listOf(eventId)) { it.getInt(0) }

    /** The ids of the event's components (the set a fresh server list is compared with). */
    override fun getThreadIdsByChannel(channelId: Int): List<Int> = getThreadIds(channelId)

    /** The component with this id, as a list of one, or empty when it is not stored. */
    override fun observeThreads(eventId: Int): Single<List<ComponentDB>> =
        Single.fromCallable { componentById(eventId) }

    /**
     * The event's banner component, or empty when the event has none (its one caller,
     * BannerComponentRepositoryImpl.getComponent, is handed the event id by GetBannerUseCase).
     */
    override fun observeUnreadThreads(eventId: Int): Single<List<ComponentDB>> =
        Single.fromCallable { componentsOfEventNamed(eventId, "BannerComponent") }

    /** Every component of the event, by order. */
    override fun observeThreadsPage(eventId: Int): Single<List<ComponentDB>> =
        Single.fromCallable { componentsOfEvent(eventId) }

    /** Every component of the event, by order. */
    override fun observeThreadsByChannel(channelId: Int): Single<List<ComponentDB>> =
        Single.fromCallable { componentsOfEvent(channelId) }

    /** The event's partner components (their partners are loaded for the event). */
    override fun observePinnedThreads(eventId: Int): Single<List<ComponentDB>> =
        Single.fromCallable { componentsOfEventNamed(eventId, "PartnerComponent") }

    /** The event's resource (www resources) components. */
    override fun observeStickyThreads(eventId: Int): Single<List<ComponentDB>> =
        Single.fromCallable { componentsOfEventNamed(eventId, "WwwResourcesComponent") }

    /** The event's agenda components, again whenever the components change. */
    override fun observeThreadsFlow(eventId: Int): Observable<List<ComponentDB>> =
        RxRoom.createObservable(database, false, arrayOf("components"), Callable<List<ComponentDB>> {
            componentsOfEventNamed(eventId, "AgendaComponent")
        })
}
