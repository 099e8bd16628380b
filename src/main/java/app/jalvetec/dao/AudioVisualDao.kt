/*
 * Reads and writes audio-visual items in SQLite and exposes the reads as RxJava Singles. The three
 * queries go through select, which defers the work to subscription and maps every row with read.
 * An item's optional attachment lives in the same row as prefixed columns. insertAll writes items
 * one statement each through QuizTables.executeEach, replacing conflicting rows, and getEntityIds
 * reports which of the given items are already stored.
 */
package app.jalvetec.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.attachment.AttachmentDB
import app.session.source.QuizTables
import audiovisual.AudioVisualDB
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the audio_visuals table (RoomDB.meetingDataSource()).
 */
class AudioVisualDao(private val database: RoomDatabase) : MeetingDataSource() {

    private val table = "audio_visuals"

    /**
     * The column list and its 13 placeholders; the values in insertAll must follow this order,
     * with the attachment fields last.
     */
    private val columns = "(`audio_visual_id`,`jalveTecCategoryId`,`title`,`type`,`linkUrl`," +
        "`audio_visual_attachment_id`,`audio_visual_attachment_fileUrl`,`audio_visual_attachment_thumbnail200Url`," +
        "`audio_visual_attachment_thumbnail750Url`,`audio_visual_attachment_contentType`,`audio_visual_attachment_height`," +
        "`audio_visual_attachment_width`,`audio_visual_attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /** The items of the category, by title. */
    override fun getMeetings(userId: Int): Single<List<AudioVisualDB>> =
        select("SELECT * FROM $table WHERE jalveTecCategoryId = ? ORDER BY title", arrayOf(userId))

    /** The items of the category [eventId] whose title contains [userId], the search text (case-insensitive). */
    override fun getSentMeetings(userId: String, eventId: Int): Single<List<AudioVisualDB>> =
        select("SELECT * FROM $table WHERE jalveTecCategoryId = ? AND title LIKE ? ORDER BY title", arrayOf(eventId, "%$userId%"))

    /** The items of every category of the component [eventId] whose title contains [userId], the search text. */
    override fun getReceivedMeetings(userId: String, eventId: Int): Single<List<AudioVisualDB>> =
        select(
            "SELECT a.* FROM $table a INNER JOIN audio_visuals_categories c ON a.jalveTecCategoryId = c.audio_visuals_category_id " +
                "WHERE c.componentId = ? AND a.title LIKE ? ORDER BY a.title",
            arrayOf(eventId, "%$userId%")
        )

    /**
     * RxRoom.createSingle runs the callable only when the Single is subscribed, and again on each
     * subscription, so the query sees the rows stored at that moment.
     */
    private fun select(sql: String, args: Array<Any?>): Single<List<AudioVisualDB>> =
        RxRoom.createSingle(Callable<List<AudioVisualDB>> { QuizTables.queryList(database, sql, args, ::read) })

    private fun read(cursor: Cursor): AudioVisualDB {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        // linkUrl and audio_visual_attachment_id may be NULL; a NULL attachment id means the item
        // has no attachment, and the other attachment columns are not read.
        val link = column("linkUrl")
        val attachmentId = column("audio_visual_attachment_id")
        return AudioVisualDB(
            id = cursor.getInt(column("audio_visual_id")),
            jalveTecCategoryId = cursor.getInt(column("jalveTecCategoryId")),
            title = cursor.getString(column("title")),
            type = cursor.getString(column("type")),
            linkUrl = if (cursor.isNull(link)) null else cursor.getString(link),
            attachment = if (cursor.isNull(attachmentId)) null else AttachmentDB(
                id = cursor.getInt(attachmentId),
                fileUrl = cursor.getString(column("audio_visual_attachment_fileUrl")),
                thumbnail200Url = cursor.getString(column("audio_visual_attachment_thumbnail200Url")),
                thumbnail750Url = cursor.getString(column("audio_visual_attachment_thumbnail750Url")),
                contentType = cursor.getString(column("audio_visual_attachment_contentType")),
                height = cursor.getInt(column("audio_visual_attachment_height")),
                width = cursor.getInt(column("audio_visual_attachment_width")),
                size = cursor.getDouble(column("audio_visual_attachment_size"))
            )
        )
    }

    override fun insert(entity: AudioVisualDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<AudioVisualDB>) {
        // INSERT OR REPLACE swaps a conflicting stored row for the new one. For an item without an
        // attachment, the a?. calls bind NULL to all eight attachment columns.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` $columns", entityList) {
            val a = it.attachment
            listOf(
                it.id, it.jalveTecCategoryId, it.title, it.type, it.linkUrl, a?.id, a?.fileUrl, a?.thumbnail200Url,
                a?.thumbnail750Url, a?.contentType, a?.height, a?.width, a?.size
            )
        }
    }

    /**
     * Looks up a single item through getEntityIds, whose result then holds exactly one value.
     */
    override fun getEntityId(entity: AudioVisualDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<AudioVisualDB>): List<Long> {
        // An empty list returns at once without querying.
        if (entityList.isEmpty()) return emptyList()
        // One query finds which of the given ids are stored; the set makes each lookup below
        // constant time.
        val stored = QuizTables.queryInts(
            database,
            "SELECT audio_visual_id FROM $table WHERE audio_visual_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        // For items with ids 3 and 8 where only 3 is stored, the result is [3, -1], in input
        // order.
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
