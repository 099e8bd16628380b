package app.valrodor.dao

import androidx.room.RoomDatabase
import app.interactivemap.RoomUpserts
import app.valrodor.model.ExhibitorContactPersonDB

/**
 * Room access to exhibitor_contact_persons (RoomDB.entryDao()); the picture attachment is embedded in
 * the attachment_* columns, all NULL when the person has no picture.
 */
class ExhibitorContactPersonDaoImpl(private val database: RoomDatabase) : EntryDao() {

    private val insertSql = "INSERT OR IGNORE INTO `exhibitor_contact_persons` (`id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    private val updateSql = "UPDATE OR ABORT `exhibitor_contact_persons` SET `id` = ?,`exhibitorId` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`description` = ?,`phone` = ?,`email` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?"

    private fun columns(person: ExhibitorContactPersonDB): List<Any?> {
        val picture = person.pictureAttachment
        return listOf(
            person.id, person.exhibitorId, person.order, person.firstName, person.lastName,
            person.description, person.phone, person.email, person.facebookProfile,
            person.twitterProfile, person.googleProfile, person.linkedProfile,
            picture?.id, picture?.fileUrl, picture?.thumbnail200Url, picture?.thumbnail750Url,
            picture?.contentType, picture?.height, picture?.width, picture?.size
        )
    }

    /** Deletes the contact persons whose ids are listed (the name is the base class's). */
    override fun insertEntries(identifier: List<Int>) {
        if (identifier.isEmpty()) return
        RoomUpserts.execute(
            database,
            "DELETE FROM exhibitor_contact_persons WHERE id IN (${RoomUpserts.placeholders(identifier.size)})",
            identifier
        )
    }

    /** Ids of the stored contact persons of the listed exhibitors. */
    override fun filterEntries(identifier: List<Int>): List<Int> {
        if (identifier.isEmpty()) return emptyList()
        return RoomUpserts.queryInts(
            database,
            "SELECT id FROM exhibitor_contact_persons WHERE exhibitorId IN (${RoomUpserts.placeholders(identifier.size)})",
            identifier
        )
    }

    override fun getEntityIds(entityList: List<ExhibitorContactPersonDB>): List<Long> =
        RoomUpserts.insertOrIgnore(database, insertSql, entityList) { columns(it) }

    override fun insertAll(entityList: List<ExhibitorContactPersonDB>) =
        RoomUpserts.updateEach(database, updateSql, entityList) { columns(it) + it.id }

    override fun getEntityId(entity: ExhibitorContactPersonDB): Long = getEntityIds(listOf(entity)).first()

    override fun insert(entity: ExhibitorContactPersonDB) = insertAll(listOf(entity))

    override fun insertNewEntities(entityList: List<ExhibitorContactPersonDB>) =
        database.runInTransaction { super.insertNewEntities(entityList) }
}
