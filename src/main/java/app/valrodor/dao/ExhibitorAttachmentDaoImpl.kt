package app.valrodor.dao

import androidx.room.RoomDatabase
import app.interactivemap.RoomUpserts
import app.valrodor.model.ExhibitorAttachmentDB

/**
 * Room access to exhibitor_attachments (RoomDB.idDao()), keyed by exhibitor_attachment_id.
 */
class ExhibitorAttachmentDaoImpl(private val database: RoomDatabase) : IdDao() {

    private val insertSql = "INSERT OR IGNORE INTO `exhibitor_attachments` (`exhibitor_attachment_id`,`exhibitorId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)"

    private val updateSql = "UPDATE OR ABORT `exhibitor_attachments` SET `exhibitor_attachment_id` = ?,`exhibitorId` = ?,`name` = ?,`fileUrl` = ?,`contentType` = ?,`size` = ? WHERE `exhibitor_attachment_id` = ?"

    private fun columns(attachment: ExhibitorAttachmentDB): List<Any?> =
        listOf(attachment.id, attachment.exhibitorId, attachment.name, attachment.fileUrl, attachment.contentType, attachment.size)

    /** Deletes the attachments whose ids are listed (the name is the base class's). */
    override fun insertIds(identifier: List<Int>) {
        if (identifier.isEmpty()) return
        RoomUpserts.execute(
            database,
            "DELETE FROM exhibitor_attachments WHERE exhibitor_attachment_id IN (${RoomUpserts.placeholders(identifier.size)})",
            identifier
        )
    }

    /** Ids of the stored attachments of the listed exhibitors. */
    override fun filterIds(identifier: List<Int>): List<Int> {
        if (identifier.isEmpty()) return emptyList()
        return RoomUpserts.queryInts(
            database,
            "SELECT exhibitor_attachment_id FROM exhibitor_attachments WHERE exhibitorId IN (${RoomUpserts.placeholders(identifier.size)})",
            identifier
        )
    }

    override fun getEntityIds(entityList: List<ExhibitorAttachmentDB>): List<Long> =
        RoomUpserts.insertOrIgnore(database, insertSql, entityList) { columns(it) }

    override fun insertAll(entityList: List<ExhibitorAttachmentDB>) =
        RoomUpserts.updateEach(database, updateSql, entityList) { columns(it) + it.id }

    override fun getEntityId(entity: ExhibitorAttachmentDB): Long = getEntityIds(listOf(entity)).first()

    override fun insert(entity: ExhibitorAttachmentDB) = insertAll(listOf(entity))

    override fun insertNewEntities(entityList: List<ExhibitorAttachmentDB>) =
        database.runInTransaction { super.insertNewEntities(entityList) }
}
