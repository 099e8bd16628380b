/*
 * Stores PartnersCategoryDB rows in `partners_categories` through Room and reads them back, either
 * alone or with the `partners` rows of each category. getEntityId and getEntityIds insert through
 * the INSERT OR IGNORE adapter, insert and insertAll update by id, and updateQuestionOrder deletes
 * by id, all inside inTransaction. Reads are filtered by partnersComponentId. They come once per
 * subscription, again on every change to either table, or as a blocking list of ids.
 */
package partner.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Observable
import io.reactivex.Single
import partners.PartnersCategoryDB
import partners.PartnersCategoryWithPartnersDB
import java.util.concurrent.Callable

/**
 * Room access to the `partners_categories` table (the partner categories of a partners
 * component), and to each category's partners.
 */
class QuizQuestionDaoImpl(private val database: RoomDatabase) : QuizQuestionDao() {

    /** INSERT OR IGNORE: an existing row keeps its values and the insert reports -1. */
    private val insertAdapter = object : EntityInsertionAdapter<PartnersCategoryDB>(database) {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `partners_categories` (`id`,`partnersComponentId`,`level`,`order`,`name`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PartnersCategoryDB) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.partnersComponentId.toLong())
            statement.bindLong(3, entity.level.toLong())
            statement.bindLong(4, entity.order.toLong())
            statement.bindString(5, entity.name)
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<PartnersCategoryDB>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `partners_categories` SET `id` = ?,`partnersComponentId` = ?,`level` = ?,`order` = ?,`name` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PartnersCategoryDB) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.partnersComponentId.toLong())
            statement.bindLong(3, entity.level.toLong())
            statement.bindLong(4, entity.order.toLong())
            statement.bindString(5, entity.name)
            // Index 6 is the WHERE `id` = ? placeholder. The id is also written back to itself at
            // index 1 of the SET.
            statement.bindLong(6, entity.id.toLong())
        }
    }

    override fun getEntityId(entity: PartnersCategoryDB): Long = inTransaction { insertAdapter.insertAndReturnId(entity) }

    override fun getEntityIds(entityList: List<PartnersCategoryDB>): List<Long> =
        inTransaction { insertAdapter.insertAndReturnIdsList(entityList) }

    /**
     * Updates the stored row that has this id. If there is no such row, nothing is written.
     */
    override fun insert(entity: PartnersCategoryDB) {
        inTransaction { updateAdapter.handle(entity) }
    }

    /**
     * All updates share one transaction, so an abort on one entity rolls back the whole list.
     */
    override fun insertAll(entityList: List<PartnersCategoryDB>) {
        inTransaction { updateAdapter.handleMultiple(entityList) }
    }

    /** Removes the categories with these ids; their partners and contact persons go with them. */
    override fun updateQuestionOrder(ids: List<Int>) {
        // An empty list returns before any SQL is built or run.
        if (ids.isEmpty()) return
        val sql = StringUtil.newStringBuilder()
        sql.append("DELETE FROM `partners_categories` WHERE `id` IN (")
        // Writes one placeholder per id, so three ids give "IN (?,?,?)".
        StringUtil.appendPlaceholders(sql, ids.size)
        sql.append(")")
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql.toString())
        // Placeholders are numbered from 1, hence index + 1.
        ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
        // The statement is compiled and bound before the transaction and only executed inside it.
        // The count of deleted rows is not used.
        inTransaction { statement.executeUpdateDelete() }
    }

    /** The categories of a partners component, read once. */
    override fun observeQuestions(quizId: Int): Single<List<PartnersCategoryDB>> =
        RxRoom.createSingle(Callable { loadCategories(quizId) })

    /** The categories of a partners component with their partners, again on every change. */
    override fun observeQuestionsWithAnswers(quizId: Int): Observable<List<PartnersCategoryWithPartnersDB>> =
        RxRoom.createObservable(database, false, arrayOf("partners_categories", "partners"), Callable {
            // Runs one partners query per category after the categories query, so three categories
            // make four queries. All of them run again whenever `partners_categories` or
            // `partners` changes.
            loadCategories(quizId).map { category ->
                PartnersCategoryWithPartnersDB(category, loadPartners(category.id))
            }
        })

    override fun getQuestionIds(quizId: Int): List<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT `id` FROM `partners_categories` WHERE `partnersComponentId` = ?", 1)
        query.bindLong(1, quizId.toLong())
        database.assertNotSuspendingTransaction()
        return try {
            // Only `id` is selected, so column 0 of each row is the id. This read blocks the
            // calling thread.
            PartnerRowReaders.readAll(DBUtil.query(database, query, false, null)) { it.getInt(0) }
        } finally {
            query.release()
        }
    }

    /**
     * Sorts by level first and by order within a level, so (level 1, order 2) comes before (level
     * 2, order 1).
     */
    private fun loadCategories(componentId: Int): List<PartnersCategoryDB> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `partners_categories` WHERE `partnersComponentId` = ? ORDER BY `level`, `order`", 1
        )
        query.bindLong(1, componentId.toLong())
        return try {
            PartnerRowReaders.readAll(DBUtil.query(database, query, false, null), PartnerRowReaders::category)
        } finally {
            query.release()
        }
    }

    /**
     * Reads the partners of one category, sorted by `order`. The query is released in finally even
     * if reading throws.
     */
    private fun loadPartners(categoryId: Int) = RoomSQLiteQuery.acquire(
        "SELECT * FROM `partners` WHERE `partnersCategoryId` = ? ORDER BY `order`", 1
    ).let { query ->
        query.bindLong(1, categoryId.toLong())
        try {
            PartnerRowReaders.readAll(DBUtil.query(database, query, false, null), PartnerRowReaders::partner)
        } finally {
            query.release()
        }
    }

    /**
     * Commits only when block returns. A throw skips setTransactionSuccessful, and endTransaction
     * in finally then rolls back.
     */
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
}
