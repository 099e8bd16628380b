/*
 * Stores Unavailability rows and lets a single item be marked as synced by its id.
 */
package app.component.dao

import app.event.entity.UnavailabilityDB as Unavailability
import data.db.NewEntityInserter

abstract class ChannelItemDataSource : NewEntityInserter<Unavailability>() {

    abstract fun markItemSynced(itemId: Int)
}
