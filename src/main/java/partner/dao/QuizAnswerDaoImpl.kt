/*
 * Stores PartnerContactPersonDB rows in `partner_contact_persons` through Room and flattens the
 * optional picture into the last eight of sixteen columns. Both adapters bind through bindPerson,
 * so their statements use one column order. getEntityId and getEntityIds insert rows. insert and
 * insertAll update rows by id. Each of these four runs inside inTransaction. observeAnswers reads
 * the rows of one partnerId, sorted by `order`, on each subscription.
 */
package partner.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Single
import partners.PartnerContactPersonDB
import java.util.concurrent.Callable

/**
 * Room access to the `partner_contact_persons` table (the people to contact at a partner), with
 * the picture flattened into the attachment_ columns.
 */
class QuizAnswerDaoImpl(private val database: RoomDatabase) : QuizAnswerDao() {

    /**
     * Sixteen names in bind order: the n-th name here is bind index n in bindPerson.
     */
    private val columns =
        "`id`,`partnerId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`attachment_id`,`attachment_fileUrl`," +
            "`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`," +
            "`attachment_width`,`attachment_size`"

    /** INSERT OR IGNORE: an existing row keeps its values and the insert reports -1. */
    private val insertAdapter = object : EntityInsertionAdapter<PartnerContactPersonDB>(database) {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `partner_contact_persons` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PartnerContactPersonDB) =
            bindPerson(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<PartnerContactPersonDB>(database) {
        // Splitting on commas turns each name into "name = ?", so "`id`,`partnerId`" becomes "`id`
        // = ?,`partnerId` = ?". The WHERE placeholder is then the seventeenth.
        override fun createQuery(): String =
            "UPDATE OR ABORT `partner_contact_persons` SET " +
                columns.split(",").joinToString(",") { "$it = ?" } + " WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PartnerContactPersonDB) {
            bindPerson(statement, entity)
            // Index 17 is the WHERE placeholder, so the row is matched by the entity's own id.
            statement.bindLong(17, entity.id.toLong())
        }
    }

    private fun bindPerson(statement: SupportSQLiteStatement, entity: PartnerContactPersonDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.partnerId.toLong())
        statement.bindLong(3, entity.order.toLong())
        statement.bindString(4, entity.firstName)
        // Nullable text goes through bindText, which writes NULL for a null value.
        bindText(statement, 5, entity.lastName)
        bindText(statement, 6, entity.description)
        bindText(statement, 7, entity.phone)
        bindText(statement, 8, entity.email)
        val picture = entity.pictureAttachment
        if (picture == null) {
            // All eight attachment indexes are bound, with NULL here, so no picture value is left
            // over from an entity bound earlier to the same statement.
            for (index in 9..16) statement.bindNull(index)
        } else {
            statement.bindLong(9, picture.id.toLong())
            statement.bindString(10, picture.fileUrl)
            statement.bindString(11, picture.thumbnail200Url)
            statement.bindString(12, picture.thumbnail750Url)
            statement.bindString(13, picture.contentType)
            statement.bindLong(14, picture.height.toLong())
            statement.bindLong(15, picture.width.toLong())
            statement.bindDouble(16, picture.size)
        }
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    override fun getEntityId(entity: PartnerContactPersonDB): Long = inTransaction { insertAdapter.insertAndReturnId(entity) }

    override fun getEntityIds(entityList: List<PartnerContactPersonDB>): List<Long> =
        inTransaction { insertAdapter.insertAndReturnIdsList(entityList) }

    /**
     * Runs the UPDATE, not an insert: if no row has this entity's id, nothing changes.
     */
    override fun insert(entity: PartnerContactPersonDB) {
        inTransaction { updateAdapter.handle(entity) }
    }

    /**
     * The whole list shares one transaction, so an abort on any entity also rolls back the
     * entities updated before it.
     */
    override fun insertAll(entityList: List<PartnerContactPersonDB>) {
        inTransaction { updateAdapter.handleMultiple(entityList) }
    }

    /** The contact persons of one partner, in their order, read once. */
    override fun observeAnswers(quizQuestionId: Int): Single<List<PartnerContactPersonDB>> =
        RxRoom.createSingle(Callable {
            // The query is acquired inside the Callable, so each subscription runs and releases
            // its own query. The argument is matched against `partnerId`.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM `partner_contact_persons` WHERE `partnerId` = ? ORDER BY `order`", 1
            )
            query.bindLong(1, quizQuestionId.toLong())
            try {
                PartnerRowReaders.readAll(DBUtil.query(database, query, false, null), PartnerRowReaders::contactPerson)
            } finally {
                query.release()
            }
        })

    /**
     * The transaction is marked successful only after block returns. If block throws, that step is
     * skipped and endTransaction in finally rolls the work back.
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
