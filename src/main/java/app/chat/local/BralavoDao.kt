/*
 * Implements the base data source's feed wall storage by hand on a RoomDatabase. Prepared insert
 * and update adapters share bind helpers that fill fixed placeholder positions. Reads go through
 * one query helper, which binds the arguments and maps each cursor row with read helpers that look
 * up columns by name. Joins with users rename the user columns with a prefix, so a thread author
 * and a comment author fit in one row. Writes run in explicit transactions. Reactive reads use
 * RxRoom and run again when their tables change, and paged lists use LimitOffsetDataSource. Joined
 * rows whose author is missing from users are dropped.
 */
package app.chat.local

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.attachment.AttachmentDB
import app.feed.db.BralaVoChannelDB
import app.feed.db.BralaVoCommentDB
import app.feed.db.BralaVoCommentWithUserDB
import app.feed.db.BralaVoThreadDB
import app.feed.db.BralaVoThreadWithUserAndCommentDB
import app.feed.db.BralaVoThreadWithUserDB
import app.tags.model.UserRecord
import app.valrodor.convert.TypeConverters
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the feed wall tables (RoomDB.chatLocalDataSource()): bralavo_channels,
 * bralavo_threads and bralavo_comments, read together with their authors from users.
 *
 * The base class saves rows in two steps: the id methods (getThreadId, getThreadIdsOf, ...) run
 * INSERT OR IGNORE and give -1 for a row whose id is already stored; the insert methods then write
 * those rows over the stored ones (UPDATE by primary key), so a save is an upsert.
 *
 * Threads and comments are listed newest first, as the server pages them.
 */
class BralavoDao(private val database: RoomDatabase) : ChatLocalDataSource() {

    /**
     * Used only by readUser to turn the users.tags column text into a tag list.
     */
    private val converters = TypeConverters()

    /**
     * The order of these columns sets placeholder positions 1 to 21, and bindThread fills them in
     * the same order. Columns 14 to 21 hold the embedded image attachment. Reads look columns up
     * by name, so only the bind helpers depend on this order.
     */
    private val threadColumns =
        "`thread_id`,`channelId`,`thread_user_id`,`lastCommentId`,`thread_message`,`isHighlighted`,`isSticky`," +
            "`likesCounter`,`isLiked`,`commentsCounter`,`createdAt`,`updatedAt`,`thread_uuid`,`image_id`," +
            "`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`," +
            "`image_width`,`image_size`"

    /**
     * Positions 1 to 8 in this order are the ones bindComment fills.
     */
    private val commentColumns =
        "`comment_id`,`comment_message`,`comment_uuid`,`threadId`,`comment_user_id`,`createdAtTimeStamp`," +
            "`updatedAtTimestamp`,`isFetchedFromRemote`"

    /**
     * Because of OR IGNORE, a thread whose thread_id is already stored is left untouched and the
     * insert gives -1 for it; new rows are written in full.
     */
    private val threadInsert = object : EntityInsertionAdapter<BralaVoThreadDB>(database) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `bralavo_threads` ($threadColumns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: BralaVoThreadDB) = bindThread(stmt, value)
    }

    /**
     * The statement has 22 placeholders: the 21 SET columns filled by bindThread, then the WHERE
     * key.
     */
    private val threadUpdate = object : EntityDeletionOrUpdateAdapter<BralaVoThreadDB>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `bralavo_threads` SET `thread_id` = ?,`channelId` = ?,`thread_user_id` = ?," +
                "`lastCommentId` = ?,`thread_message` = ?,`isHighlighted` = ?,`isSticky` = ?,`likesCounter` = ?," +
                "`isLiked` = ?,`commentsCounter` = ?,`createdAt` = ?,`updatedAt` = ?,`thread_uuid` = ?,`image_id` = ?," +
                "`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?," +
                "`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `thread_id` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: BralaVoThreadDB) {
            bindThread(stmt, value)
            // Position 22 is the WHERE thread_id. The id is also set again at position 1, so the
            // primary key itself never changes.
            stmt.bindLong(22, value.id.toLong())
        }
    }

    private val commentInsert = object : EntityInsertionAdapter<BralaVoCommentDB>(database) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `bralavo_comments` ($commentColumns) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: BralaVoCommentDB) = bindComment(stmt, value)
    }

    /**
     * The statement has 9 placeholders: the 8 columns from bindComment, then the WHERE comment_id
     * at position 9.
     */
    private val commentUpdate = object : EntityDeletionOrUpdateAdapter<BralaVoCommentDB>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `bralavo_comments` SET `comment_id` = ?,`comment_message` = ?,`comment_uuid` = ?," +
                "`threadId` = ?,`comment_user_id` = ?,`createdAtTimeStamp` = ?,`updatedAtTimestamp` = ?," +
                "`isFetchedFromRemote` = ? WHERE `comment_id` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: BralaVoCommentDB) {
            bindComment(stmt, value)
            stmt.bindLong(9, value.id.toLong())
        }
    }

    private val channelInsert = object : EntityInsertionAdapter<BralaVoChannelDB>(database) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `bralavo_channels` (`id`,`name`,`isDefault`,`componentId`) VALUES (?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: BralaVoChannelDB) = bindChannel(stmt, value)
    }

    /**
     * The id is set to itself at position 1 and matched at position 5.
     */
    private val channelUpdate = object : EntityDeletionOrUpdateAdapter<BralaVoChannelDB>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `bralavo_channels` SET `id` = ?,`name` = ?,`isDefault` = ?,`componentId` = ? WHERE `id` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: BralaVoChannelDB) {
            bindChannel(stmt, value)
            stmt.bindLong(5, value.id.toLong())
        }
    }

    // ---- binding ----

    private fun bindThread(stmt: SupportSQLiteStatement, value: BralaVoThreadDB) {
        stmt.bindLong(1, value.id.toLong())
        stmt.bindLong(2, value.channelId.toLong())
        stmt.bindString(3, value.userId)
        // A thread without a last comment stores NULL here. getThreadsPaged joins comments on this
        // column, so a NULL gives that thread no comment.
        value.lastCommentId?.let { stmt.bindLong(4, it.toLong()) } ?: stmt.bindNull(4)
        stmt.bindString(5, value.message)
        // Booleans are stored as 1 or 0. bool() reads any value other than 0 as true.
        stmt.bindLong(6, if (value.isHighlighted) 1 else 0)
        stmt.bindLong(7, if (value.isSticky) 1 else 0)
        stmt.bindLong(8, value.likesCounter.toLong())
        stmt.bindLong(9, if (value.isLiked) 1 else 0)
        stmt.bindLong(10, value.commentsCounter.toLong())
        stmt.bindLong(11, value.createdAt)
        stmt.bindLong(12, value.updatedAt)
        stmt.bindString(13, value.uuid)
        // The attachment fills positions 14 to 21 and comes last, matching the image_ columns at
        // the end of threadColumns.
        bindAttachment(stmt, 14, value.imageAttachment)
    }

    /**
     * Fills 8 positions in a row, starting at first. For example, first = 14 fills 14 to 21. A
     * null attachment binds NULL at all 8 positions, so an UPDATE also clears an image that was
     * stored before.
     */
    private fun bindAttachment(stmt: SupportSQLiteStatement, first: Int, attachment: AttachmentDB?) {
        if (attachment == null) {
            for (index in first until first + 8) stmt.bindNull(index)
            return
        }
        stmt.bindLong(first, attachment.id.toLong())
        stmt.bindString(first + 1, attachment.fileUrl)
        stmt.bindString(first + 2, attachment.thumbnail200Url)
        stmt.bindString(first + 3, attachment.thumbnail750Url)
        stmt.bindString(first + 4, attachment.contentType)
        stmt.bindLong(first + 5, attachment.height.toLong())
        stmt.bindLong(first + 6, attachment.width.toLong())
        // The size is stored as a floating-point value and read back with getDouble in
        // readAttachment.
        stmt.bindDouble(first + 7, attachment.size)
    }

    private fun bindComment(stmt: SupportSQLiteStatement, value: BralaVoCommentDB) {
        stmt.bindLong(1, value.id.toLong())
        stmt.bindString(2, value.message)
        stmt.bindString(3, value.uuid)
        stmt.bindLong(4, value.threadId.toLong())
        stmt.bindString(5, value.userId)
        stmt.bindLong(6, value.createdAtTimeStamp)
        stmt.bindLong(7, value.updatedAtTimestamp)
        stmt.bindLong(8, if (value.isFetchedFromRemote) 1 else 0)
    }

    private fun bindChannel(stmt: SupportSQLiteStatement, value: BralaVoChannelDB) {
        stmt.bindLong(1, value.id.toLong())
        stmt.bindString(2, value.name)
        stmt.bindLong(3, if (value.isDefault) 1 else 0)
        stmt.bindLong(4, value.componentId.toLong())
    }

    // ---- reading rows ----

    private fun Cursor.column(name: String): Int = getColumnIndexOrThrow(name)

    /**
     * Gives null for an SQL NULL instead of a number, so optional ids such as lastCommentId and
     * attachment ids can stay null.
     */
    private fun Cursor.intOrNull(name: String): Int? = column(name).let { if (isNull(it)) null else getInt(it) }

    private fun Cursor.bool(name: String): Boolean = getInt(column(name)) != 0

    /**
     * Only the id column decides whether an attachment exists: a NULL id gives null whatever the
     * other columns hold. The prefix is image_ for a thread, or a user prefix followed by
     * attachment_ for a user.
     */
    private fun readAttachment(cursor: Cursor, prefix: String): AttachmentDB? = cursor.run {
        val id = intOrNull("${prefix}id") ?: return null
        AttachmentDB(
            id,
            getString(column("${prefix}fileUrl")),
            getString(column("${prefix}thumbnail200Url")),
            getString(column("${prefix}thumbnail750Url")),
            getString(column("${prefix}contentType")),
            getInt(column("${prefix}height")),
            getInt(column("${prefix}width")),
            getDouble(column("${prefix}size"))
        )
    }

    /**
     * Columns are found by name, so this also works on the wider joined rows. Thread and comment
     * columns share no name (for example createdAt and createdAtTimeStamp), so t.* and c.*
     * together stay unambiguous.
     */
    private fun readThread(cursor: Cursor): BralaVoThreadDB = cursor.run {
        BralaVoThreadDB(
            getInt(column("thread_id")),
            getInt(column("channelId")),
            getString(column("thread_user_id")),
            intOrNull("lastCommentId"),
            getString(column("thread_message")),
            bool("isHighlighted"),
            bool("isSticky"),
            getInt(column("likesCounter")),
            bool("isLiked"),
            getInt(column("commentsCounter")),
            getLong(column("createdAt")),
            getLong(column("updatedAt")),
            getString(column("thread_uuid")),
            readAttachment(this, "image_")
        )
    }

    private fun readComment(cursor: Cursor): BralaVoCommentDB = cursor.run {
        BralaVoCommentDB(
            getInt(column("comment_id")),
            getString(column("comment_message")),
            getString(column("comment_uuid")),
            getInt(column("threadId")),
            getString(column("comment_user_id")),
            getLong(column("createdAtTimeStamp")),
            getLong(column("updatedAtTimestamp")),
            bool("isFetchedFromRemote")
        )
    }

    private fun readChannel(cursor: Cursor): BralaVoChannelDB = cursor.run {
        BralaVoChannelDB(getInt(column("id")), getString(column("name")), bool("isDefault"), getInt(column("componentId")))
    }

    /** The user columns of table alias [alias], renamed with [prefix] so two users fit one row. */
    private fun userColumns(alias: String, prefix: String): String =
        listOf(
            "id", "firstName", "lastName", "qrCode", "position", "company", "tags", "attachment_id",
            "attachment_fileUrl", "attachment_thumbnail200Url", "attachment_thumbnail750Url",
            "attachment_contentType", "attachment_height", "attachment_width", "attachment_size"
        ).joinToString(", ") { "$alias.`$it` AS `$prefix$it`" }

    /** A user read through [userColumns]; null when the outer join found no user. */
    private fun readUser(cursor: Cursor, prefix: String): UserRecord? = cursor.run {
        // With a LEFT JOIN, a thread or comment whose author is not in users has NULL in every
        // user column. A NULL id here means that, and the whole user is null.
        val idIndex = column("${prefix}id")
        if (isNull(idIndex)) return null
        // Position and company may be NULL; the other text columns are read without a null check.
        val position = column("${prefix}position")
        val company = column("${prefix}company")
        UserRecord(
            getString(idIndex),
            getString(column("${prefix}firstName")),
            getString(column("${prefix}lastName")),
            getString(column("${prefix}qrCode")),
            if (isNull(position)) null else getString(position),
            if (isNull(company)) null else getString(company),
            converters.jsonToUserTagList(getString(column("${prefix}tags"))),
            readAttachment(this, "${prefix}attachment_")
        )
    }

    /**
     * Takes a pooled statement sized to the number of arguments and reads the whole cursor into a
     * list. The finally block closes the cursor and releases the statement even when a read helper
     * throws.
     */
    private fun <T> query(sql: String, args: List<Any>, read: (Cursor) -> T): List<T> {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        bindArgs(statement, args)
        val cursor = DBUtil.query(database, statement, false, null)
        try {
            // cursor.count is used only to size the list ahead of time.
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Binds positions starting at 1. A Boolean becomes 1 or 0, any Number is bound as a long (page
     * timestamps arrive as Long), and any other type throws. For example, listOf(channelId, page,
     * pageSize) fills positions 1, 2 and 3.
     */
    private fun bindArgs(statement: RoomSQLiteQuery, args: List<Any>) {
        args.forEachIndexed { index, arg ->
            when (arg) {
                is String -> statement.bindString(index + 1, arg)
                is Boolean -> statement.bindLong(index + 1, if (arg) 1 else 0)
                is Number -> statement.bindLong(index + 1, arg.toLong())
                else -> throw IllegalArgumentException("Unsupported argument $arg")
            }
        }
    }

    /**
     * Compiles the statement, binds it with the same type rules as bindArgs, and runs it as a
     * single update or delete inside its own transaction.
     */
    private fun execute(sql: String, args: List<Any>) {
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql)
        args.forEachIndexed { index, arg ->
            when (arg) {
                is String -> statement.bindString(index + 1, arg)
                is Boolean -> statement.bindLong(index + 1, if (arg) 1 else 0)
                is Number -> statement.bindLong(index + 1, arg.toLong())
                else -> throw IllegalArgumentException("Unsupported argument $arg")
            }
        }
        // setTransactionSuccessful is reached only when the statement did not throw. Otherwise
        // endTransaction rolls the change back.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * For example, placeholders(3) is "?,?,?".
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    /** Runs a statement over an id list; an empty list changes nothing. */
    private fun executeForIds(sqlBeforeList: String, ids: List<Int>) {
        // Returns before anything is compiled. For example, ids [4, 9] run the statement with "IN
        // (?,?)", bound to 4 and 9.
        if (ids.isEmpty()) return
        execute("$sqlBeforeList (${placeholders(ids.size)})", ids)
    }

    /**
     * The LEFT JOIN still returns threads with no matching user, and readThreadWithUser then drops
     * them.
     */
    private val threadWithUserSql =
        "SELECT t.*, ${userColumns("u", "tu_")} FROM bralavo_threads t " +
            "LEFT JOIN users u ON u.id = t.thread_user_id"

    private val commentWithUserSql =
        "SELECT c.*, ${userColumns("u", "cu_")} FROM bralavo_comments c " +
            "LEFT JOIN users u ON u.id = c.comment_user_id"

    /**
     * Null when the author is missing. The thread columns are read only after a user is found.
     */
    private fun readThreadWithUser(cursor: Cursor): BralaVoThreadWithUserDB? =
        readUser(cursor, "tu_")?.let { BralaVoThreadWithUserDB(readThread(cursor), it) }

    private fun readCommentWithUser(cursor: Cursor): BralaVoCommentWithUserDB? =
        readUser(cursor, "cu_")?.let { BralaVoCommentWithUserDB(readComment(cursor), it) }

    // ---- writes used by the base class's save methods ----

    private fun <T> inTransaction(block: () -> T): T {
        // The result is returned only after the transaction is marked successful. An exception in
        // block rolls back everything block wrote.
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

    /**
     * The UPDATE matches on thread_id, so a thread that is not stored yet is not written. The
     * getThreadId call that inserts it has to come first.
     */
    override fun insertThread(thread: BralaVoThreadDB) {
        inTransaction { threadUpdate.handle(thread) }
    }

    override fun insertThreads(threads: List<BralaVoThreadDB>) {
        // All rows are updated in one transaction, so a failure partway through leaves none of the
        // list changed.
        inTransaction { threadUpdate.handleMultiple(threads) }
    }

    override fun insertComments(comments: List<BralaVoCommentDB>) {
        inTransaction { commentUpdate.handleMultiple(comments) }
    }

    override fun insertChannels(channels: List<BralaVoChannelDB>) {
        inTransaction { channelUpdate.handleMultiple(channels) }
    }

    override fun insertComment(comment: BralaVoCommentDB) {
        inTransaction { commentUpdate.handle(comment) }
    }

    /**
     * Gives one row id per thread, in the order of the input list, with -1 for each one that was
     * already stored. The whole list is inserted in one transaction.
     */
    override fun getThreadIdsOf(threads: List<BralaVoThreadDB>): List<Long> =
        inTransaction { threadInsert.insertAndReturnIdsList(threads) }

    override fun getChannelIdsOf(channels: List<BralaVoChannelDB>): List<Long> =
        inTransaction { channelInsert.insertAndReturnIdsList(channels) }

    override fun getCommentIdsOf(comments: List<BralaVoCommentDB>): List<Long> =
        inTransaction { commentInsert.insertAndReturnIdsList(comments) }

    override fun getThreadId(thread: BralaVoThreadDB): Long =
        inTransaction { threadInsert.insertAndReturnId(thread) }

    override fun getCommentId(comment: BralaVoCommentDB): Long =
        inTransaction { commentInsert.insertAndReturnId(comment) }

    // ---- id pages, for pruning what the server no longer returns ----

    /**
     * The ids of the thread's comments from the server (local drafts are kept) that are not newer
     * than [page], newest first, at most [pageSize]: the range one server page covered.
     */
    override fun getCommentIds(channelId: Int, page: Long, pageSize: Int): List<Int> =
        query(
            "SELECT comment_id FROM bralavo_comments WHERE threadId = ? AND createdAtTimeStamp <= ? " +
                "AND isFetchedFromRemote = 1 ORDER BY createdAtTimeStamp DESC LIMIT ?",
            listOf(channelId, page, pageSize)
        ) { it.getInt(0) }

    /** The ids of the channel's threads not newer than [page], newest first, at most [pageSize]. */
    override fun getThreadIds(channelId: Int, page: Long, pageSize: Int): List<Int> =
        query(
            "SELECT thread_id FROM bralavo_threads WHERE channelId = ? AND createdAt <= ? " +
                "ORDER BY createdAt DESC LIMIT ?",
            listOf(channelId, page, pageSize)
        ) { it.getInt(0) }

    /** The ids of the channels of a feed wall component. */
    override fun getChannelIds(channelId: Int): List<Int> =
        query("SELECT id FROM bralavo_channels WHERE componentId = ?", listOf(channelId)) { it.getInt(0) }

    // ---- reads ----

    /** One thread with its author; emits again whenever threads or users change. */
    override fun getThreadsFlow(channelId: Int): Observable<BralaVoThreadWithUserDB?> =
        RxRoom.createObservable(database, "bralavo_threads", "users").flatMapMaybe {
            // Room emits when subscribed and again each time threads or users change, and the
            // query runs each time. A missing thread or author makes firstOrNull give null, the
            // Maybe completes empty, and nothing is emitted for that change.
            Maybe.fromCallable<BralaVoThreadWithUserDB?> {
                // The parameter called channelId is matched against thread_id here.
                query("$threadWithUserSql WHERE t.thread_id = ?", listOf(channelId), ::readThreadWithUser).firstOrNull()
            }
        }

    /** The channel's threads, sticky ones first, then newest first, each with its last comment. */
    override fun getThreadsPaged(channelId: Int): DataSource.Factory<Int, BralaVoThreadWithUserAndCommentDB> =
        object : DataSource.Factory<Int, BralaVoThreadWithUserAndCommentDB>() {
            // Paging calls create again after the data is invalidated, so each DataSource gets its
            // own statement bound to the channel.
            override fun create(): DataSource<Int, BralaVoThreadWithUserAndCommentDB> {
                // Two user joins with different prefixes, tu_ and cu_, let the thread author and
                // the last comment's author share one row. Sticky threads (1) come before others
                // (0), and within each group the newest come first.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT t.*, c.*, ${userColumns("u", "tu_")}, ${userColumns("cu", "cu_")} " +
                        "FROM bralavo_threads t LEFT JOIN users u ON u.id = t.thread_user_id " +
                        "LEFT JOIN bralavo_comments c ON c.comment_id = t.lastCommentId " +
                        "LEFT JOIN users cu ON cu.id = c.comment_user_id " +
                        "WHERE t.channelId = ? ORDER BY t.isSticky DESC, t.createdAt DESC",
                    1
                )
                statement.bindLong(1, channelId.toLong())
                // LimitOffsetDataSource pages this query with LIMIT and OFFSET, and it invalidates
                // when any of the three named tables changes.
                return object : LimitOffsetDataSource<BralaVoThreadWithUserAndCommentDB>(
                    database, statement, false, "bralavo_threads", "bralavo_comments", "users"
                ) {
                    override fun convertRows(cursor: Cursor): List<BralaVoThreadWithUserAndCommentDB> {
                        val rows = ArrayList<BralaVoThreadWithUserAndCommentDB>(cursor.count)
                        while (cursor.moveToNext()) {
                            // A thread whose author is missing is skipped, so a page can hold
                            // fewer items than the rows the cursor read.
                            val threadUser = readUser(cursor, "tu_") ?: continue
                            // There is no comment when comment_id is NULL, which happens when
                            // there is no lastCommentId or the comment is not stored. A comment
                            // whose author is missing also becomes null, but the thread is kept.
                            val comment = if (cursor.isNull(cursor.column("comment_id"))) null
                            else readUser(cursor, "cu_")?.let { BralaVoCommentWithUserDB(readComment(cursor), it) }
                            rows.add(BralaVoThreadWithUserAndCommentDB(readThread(cursor), threadUser, comment))
                        }
                        return rows
                    }
                }
            }
        }

    /** The thread's comments with their authors, newest first. */
    override fun getCommentsPaged(channelId: Int): DataSource.Factory<Int, BralaVoCommentWithUserDB> =
        object : DataSource.Factory<Int, BralaVoCommentWithUserDB>() {
            override fun create(): DataSource<Int, BralaVoCommentWithUserDB> {
                // The parameter called channelId is matched against threadId.
                val statement = RoomSQLiteQuery.acquire(
                    "$commentWithUserSql WHERE c.threadId = ? ORDER BY c.createdAtTimeStamp DESC", 1
                )
                statement.bindLong(1, channelId.toLong())
                return object : LimitOffsetDataSource<BralaVoCommentWithUserDB>(
                    database, statement, false, "bralavo_comments", "users"
                ) {
                    override fun convertRows(cursor: Cursor): List<BralaVoCommentWithUserDB> {
                        val rows = ArrayList<BralaVoCommentWithUserDB>(cursor.count)
                        // Comments whose author is missing are left out of the page.
                        while (cursor.moveToNext()) readCommentWithUser(cursor)?.let(rows::add)
                        return rows
                    }
                }
            }
        }

    /** One comment with its author; fails with EmptyResultSetException when it is not stored. */
    override fun getChannelWithComments(channelId: Int): Single<BralaVoCommentWithUserDB?> =
        Single.fromCallable<BralaVoCommentWithUserDB?> {
            // The parameter is matched against comment_id. A missing comment or a missing author
            // gives null, which turns into the exception, so the Single never emits null.
            query("$commentWithUserSql WHERE c.comment_id = ?", listOf(channelId), ::readCommentWithUser).firstOrNull()
                ?: throw androidx.room.EmptyResultSetException("No comment $channelId")
        }

    /** One thread with its author; fails with EmptyResultSetException when it is not stored. */
    override fun getThread(threadId: Int): Single<BralaVoThreadWithUserDB?> =
        Single.fromCallable<BralaVoThreadWithUserDB?> {
            // As in getChannelWithComments, a thread with no stored author fails in the same way
            // as one that is not stored.
            query("$threadWithUserSql WHERE t.thread_id = ?", listOf(threadId), ::readThreadWithUser).firstOrNull()
                ?: throw androidx.room.EmptyResultSetException("No thread $threadId")
        }

    /** The channels of a feed wall component, the default channel first. */
    override fun getChannelsFlow(channelId: Int): Single<List<BralaVoChannelDB>> =
        RxRoom.createSingle(Callable<List<BralaVoChannelDB>> { readChannels(channelId) })

    /** How many threads of the channel are stored; 0 means nothing was loaded yet. */
    override fun countUnreadComments(channelId: Int): Single<Int> =
        RxRoom.createSingle(Callable<Int> {
            // COUNT(*) always returns exactly one row, so first() does not throw, even for a
            // channel with no threads.
            query("SELECT COUNT(*) FROM bralavo_threads WHERE channelId = ?", listOf(channelId)) { it.getInt(0) }.first()
        })

    /** The channels of a feed wall component, again whenever the channels change. */
    override fun getChannelsFlowById(channelId: Int): Observable<List<BralaVoChannelDB>> =
        RxRoom.createObservable(database, false, arrayOf("bralavo_channels"), Callable<List<BralaVoChannelDB>> {
            // The list is read again whenever bralavo_channels changes. Changes to other tables do
            // not trigger it.
            readChannels(channelId)
        })

    /**
     * isDefault DESC puts 1 before 0, and id breaks ties in ascending order. For example, channels
     * 5 (not default), 2 (default) and 3 (not default) come out as 2, 3, 5.
     */
    private fun readChannels(componentId: Int): List<BralaVoChannelDB> =
        query(
            "SELECT * FROM bralavo_channels WHERE componentId = ? ORDER BY isDefault DESC, id",
            listOf(componentId),
            ::readChannel
        )

    // ---- deletes and updates ----

    override fun deleteThread(threadId: Int) = execute("DELETE FROM bralavo_threads WHERE thread_id = ?", listOf(threadId))

    /**
     * Each single delete runs in its own transaction through execute. Deleting an id that is not
     * stored changes nothing.
     */
    override fun deleteComment(commentId: Int) = execute("DELETE FROM bralavo_comments WHERE comment_id = ?", listOf(commentId))

    override fun deleteChannel(channelId: Int) = execute("DELETE FROM bralavo_channels WHERE id = ?", listOf(channelId))

    /**
     * Deletes all the listed threads in one statement and one transaction. An empty list runs
     * nothing.
     */
    override fun deleteThreadsByIds(ids: List<Int>) =
        executeForIds("DELETE FROM bralavo_threads WHERE thread_id IN", ids)

    override fun deleteCommentsByIds(ids: List<Int>) =
        executeForIds("DELETE FROM bralavo_comments WHERE comment_id IN", ids)

    override fun deleteChannelsByIds(ids: List<Int>) =
        executeForIds("DELETE FROM bralavo_channels WHERE id IN", ids)

    /** Stores a thread's like state and like count as the server answered them. */
    override fun updateChannelState(channelId: Int, flag: Boolean, value: Int) =
        execute("UPDATE bralavo_threads SET isLiked = ?, likesCounter = ? WHERE thread_id = ?", listOf(flag, value, channelId))

    /** Drops the stored comments of these threads (the server lists no comment for them). */
    override fun markChannelsRead(channelIds: List<Int>) =
        executeForIds("DELETE FROM bralavo_comments WHERE threadId IN", channelIds)

    /** Edits the text of a comment of a thread (a local draft not yet on the server). */
    override fun updateChannelName(name: String, eventId: Int, componentId: Int) =
        execute("UPDATE bralavo_comments SET comment_message = ? WHERE comment_id = ? AND threadId = ?", listOf(name, eventId, componentId))
}
