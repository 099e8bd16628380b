/*
 * Maps venue and venue category rows between cursors and entity objects, and holds the table
 * names, insert column lists and joined SELECT used by the listing sources. Writers pass
 * categoryArgs or venueArgs to a binding helper alongside CATEGORY_COLUMNS or VENUE_COLUMNS, whose
 * column order the args lists mirror. Readers call readCategory, readVenue or
 * readVenueWithCategory on a cursor already positioned on a row. A venue's optional header image
 * is spread over the image_* columns and rebuilt from them.
 */
package app.ui.listing

import android.database.Cursor
import app.attachment.AttachmentDB
import app.venues.db.VenueDB
import app.venues.db.VenueWithCategoryDB
import app.venues.db.VenuesCategoryDB

/**
 * Row mapping of the venues_categories and venues tables (as RoomDB creates them).
 */
internal object VenueRows {

    const val CATEGORIES = "venues_categories"
    const val VENUES = "venues"

    /**
     * Four columns and four placeholders, in categoryArgs order.
     */
    const val CATEGORY_COLUMNS = "(`venues_category_id`,`componentId`,`name`,`order`) VALUES (?,?,?,?)"

    /**
     * Sixteen columns and placeholders, in venueArgs order; the last eight, image_*, hold the
     * header image's fields.
     */
    const val VENUE_COLUMNS = "(`venue_id`,`venuesCategoryId`,`venue_name`,`websiteUrl`,`address`,`latitude`," +
        "`longitude`,`description`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`," +
        "`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /** Venues joined with their category; the category columns carry a "c_" prefix. */
    const val VENUE_WITH_CATEGORY_SELECT = "SELECT v.*, c.venues_category_id AS c_id, c.componentId AS c_componentId, " +
        "c.name AS c_name, c.`order` AS c_order FROM $VENUES v INNER JOIN $CATEGORIES c ON v.venuesCategoryId = c.venues_category_id"

    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))
    /**
     * Checks NULL by column name. Inside it, the Int-index call resolves to Cursor.isNull, not
     * back to this function.
     */
    private fun Cursor.isNull(column: String) = isNull(getColumnIndexOrThrow(column))

    fun readCategory(cursor: Cursor) = VenuesCategoryDB(
        id = cursor.int("venues_category_id"),
        componentId = cursor.int("componentId"),
        name = cursor.string("name"),
        order = cursor.int("order")
    )

    fun categoryArgs(category: VenuesCategoryDB): List<Any?> =
        listOf(category.id, category.componentId, category.name, category.order)

    /**
     * Every text column must be non-NULL, since string() rejects NULL. The image fields are read
     * only when image_id is not NULL.
     */
    fun readVenue(cursor: Cursor) = VenueDB(
        id = cursor.int("venue_id"),
        venuesCategoryId = cursor.int("venuesCategoryId"),
        name = cursor.string("venue_name"),
        websiteUrl = cursor.string("websiteUrl"),
        address = cursor.string("address"),
        latitude = cursor.string("latitude"),
        longitude = cursor.string("longitude"),
        description = cursor.string("description"),
        headerImage = if (cursor.isNull("image_id")) null else AttachmentDB(
            id = cursor.int("image_id"),
            fileUrl = cursor.string("image_fileUrl"),
            thumbnail200Url = cursor.string("image_thumbnail200Url"),
            thumbnail750Url = cursor.string("image_thumbnail750Url"),
            contentType = cursor.string("image_contentType"),
            height = cursor.int("image_height"),
            width = cursor.int("image_width"),
            size = cursor.getDouble(cursor.getColumnIndexOrThrow("image_size"))
        )
    )

    /**
     * A venue without a header image binds NULL to all eight image columns, so readVenue later
     * finds a NULL image_id and returns a null image.
     */
    fun venueArgs(venue: VenueDB): List<Any?> {
        val image = venue.headerImage
        return listOf(
            venue.id, venue.venuesCategoryId, venue.name, venue.websiteUrl, venue.address, venue.latitude,
            venue.longitude, venue.description, image?.id, image?.fileUrl, image?.thumbnail200Url,
            image?.thumbnail750Url, image?.contentType, image?.height, image?.width, image?.size
        )
    }

    /**
     * Venue and category fields come from the same joined row. The category is read through the c_
     * aliases, keeping its values apart from the venue columns that readVenue reads.
     */
    fun readVenueWithCategory(cursor: Cursor) = VenueWithCategoryDB(
        venue = readVenue(cursor),
        category = VenuesCategoryDB(
            id = cursor.int("c_id"),
            componentId = cursor.int("c_componentId"),
            name = cursor.string("c_name"),
            order = cursor.int("c_order")
        )
    )
}
