package banner.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.attachment.AttachmentDB
import banner.BannerPlacement

/**
 * A stored banner of an event (the `banners` table): where it is placed, the component or URL it
 * leads to, and its image flattened into the image_ columns.
 */
@Entity(tableName = "banners")
data class BannerEntity(
    @PrimaryKey
    @ColumnInfo(name = "banner_id")
    val bannerId: Int,
    val componentId: Int,
    val eventId: Int,
    val targetComponentId: Int?,
    val order: Int,
    val title: String?,
    val placement: BannerPlacement,
    val redirectUrl: String?,
    @Embedded(prefix = "image_")
    val image: AttachmentDB?
)
