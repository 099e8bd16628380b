/*
 * Room row for one speaker, keyed by the string id, with a display order, names, a VIP flag, and
 * an optional position and company. It also holds an optional avatar attachment;
 * speakerComponentId is stored in the component_id column.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.attachment.AttachmentDB as AttachmentDb

@Entity(
    tableName = DbMapping.SpeakerEntity
)
data class SpeakerDB(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "component_id")
    val speakerComponentId: Int,
    val uuid: String,
    val order: Int,
    val firstName: String,
    val lastName: String,
    val vip: Boolean,
    val position: String?,
    val company: String?,
    @ColumnInfo(name = "avatar_attachment")
    val avatarAttachment: AttachmentDb?
) {
    // The generated speaker DAO reads the flag through this boolean getter.
    val isVip: Boolean get() = vip
}
