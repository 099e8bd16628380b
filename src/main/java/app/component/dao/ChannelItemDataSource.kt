package app.component.dao

import app.event.entity.Unavailability
import data.db.NewEntityInserter

/**
 * Inserts Unavailability rows through the shared inserter.
 */
abstract class ChannelItemDataSource : NewEntityInserter<Unavailability>() {

    abstract fun markItemSynced(itemId: Int)
}
