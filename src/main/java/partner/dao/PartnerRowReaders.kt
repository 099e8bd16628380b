/*
 * Turns partner category, partner and contact person rows into their DB models. readAll drives a
 * cursor row by row and applies one of these readers to each row. Required text columns are read
 * with getString directly; optional ones go through string(), which maps SQL NULL to null. A
 * column absent from the cursor makes getColumnIndexOrThrow throw IllegalArgumentException.
 */
package partner.dao

import android.database.Cursor
import app.attachment.AttachmentDB
import partners.PartnerContactPersonDB
import partners.PartnerDB
import partners.PartnersCategoryDB

/**
 * Reads the partner tables' rows from a cursor by column name, so the column order of SELECT * does
 * not matter. An embedded attachment is read only when its id column holds a value.
 */
internal object PartnerRowReaders {

    /**
     * Every column of a category is read as required; none goes through string(), so a NULL is not
     * turned into null here.
     */
    fun category(cursor: Cursor) = PartnersCategoryDB(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        partnersComponentId = cursor.getInt(cursor.getColumnIndexOrThrow("partnersComponentId")),
        level = cursor.getInt(cursor.getColumnIndexOrThrow("level")),
        order = cursor.getInt(cursor.getColumnIndexOrThrow("order")),
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
    )

    /**
     * The two forLogged flags are stored as integers: any non-zero value reads as true, so 1 gives
     * true and 0 gives false. The picture comes from columns prefixed "picture_", such as
     * picture_id and picture_fileUrl.
     */
    fun partner(cursor: Cursor) = PartnerDB(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        partnersCategoryId = cursor.getInt(cursor.getColumnIndexOrThrow("partnersCategoryId")),
        order = cursor.getInt(cursor.getColumnIndexOrThrow("order")),
        name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
        subname = cursor.string("subname"),
        description = cursor.string("description"),
        forLoggedContact = cursor.getInt(cursor.getColumnIndexOrThrow("forLoggedContact")) != 0,
        phone = cursor.string("phone"),
        email = cursor.string("email"),
        www = cursor.string("www"),
        forLoggedSocialMedia = cursor.getInt(cursor.getColumnIndexOrThrow("forLoggedSocialMedia")) != 0,
        facebookProfile = cursor.string("facebookProfile"),
        twitterProfile = cursor.string("twitterProfile"),
        googleProfile = cursor.string("googleProfile"),
        linkedProfile = cursor.string("linkedProfile"),
        youtubeProfile = cursor.string("youtubeProfile"),
        instagramProfile = cursor.string("instagramProfile"),
        pictureAttachment = attachment(cursor, "picture_")
    )

    /**
     * firstName is read as required, while lastName and the other text fields may be null; the
     * picture is read from columns prefixed "attachment_".
     */
    fun contactPerson(cursor: Cursor) = PartnerContactPersonDB(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        partnerId = cursor.getInt(cursor.getColumnIndexOrThrow("partnerId")),
        order = cursor.getInt(cursor.getColumnIndexOrThrow("order")),
        firstName = cursor.getString(cursor.getColumnIndexOrThrow("firstName")),
        lastName = cursor.string("lastName"),
        description = cursor.string("description"),
        phone = cursor.string("phone"),
        email = cursor.string("email"),
        pictureAttachment = attachment(cursor, "attachment_")
    )

    /**
     * Builds each column name from the prefix; with "picture_", for example, it reads picture_id,
     * picture_fileUrl and so on. The arguments are positional, so their order must follow
     * AttachmentDB's constructor, and NULL text columns become empty strings.
     */
    private fun attachment(cursor: Cursor, prefix: String): AttachmentDB? {
        val idColumn = cursor.getColumnIndexOrThrow("${prefix}id")
        if (cursor.isNull(idColumn)) return null
        return AttachmentDB(
            cursor.getInt(idColumn),
            cursor.string("${prefix}fileUrl") ?: "",
            cursor.string("${prefix}thumbnail200Url") ?: "",
            cursor.string("${prefix}thumbnail750Url") ?: "",
            cursor.string("${prefix}contentType") ?: "",
            cursor.getInt(cursor.getColumnIndexOrThrow("${prefix}height")),
            cursor.getInt(cursor.getColumnIndexOrThrow("${prefix}width")),
            cursor.getDouble(cursor.getColumnIndexOrThrow("${prefix}size"))
        )
    }

    /**
     * Checks for SQL NULL before reading, so an empty column gives null rather than whatever
     * getString would return for it.
     */
    private fun Cursor.string(column: String): String? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getString(index)
    }

    /** Reads every row of the cursor with [read] and closes it. */
    fun <T> readAll(cursor: Cursor, read: (Cursor) -> T): List<T> = cursor.use {
        // The list is sized to the cursor's row count up front. moveToNext starts from the
        // cursor's current position, so a fresh cursor yields every row and an empty one yields an
        // empty list; use closes the cursor even if read throws.
        val rows = ArrayList<T>(it.count)
        while (it.moveToNext()) rows.add(read(it))
        rows
    }
}
