/*
 * Loads an exhibitor row together with its contact persons, contact users, attachments and
 * interactive-map locations in one Room read. The exhibitor is embedded, and Room fills each list
 * with a separate query, matching the child table's exhibitorId to the embedded exhibitor's
 * exhibitorId.
 */
package app.valrodor.model

import androidx.room.Embedded
import androidx.room.Relation
import app.interactivemap.db.InteractiveMapLocationDB as InteractiveMapLocationEntity

/**
 * An exhibitor with no matching child rows gets an empty list for that relation, not null. The map
 * locations come from an entity in another package, imported under an alias.
 */
data class ExhibitorWithJoinsDB(

    @Embedded val exhibitor: ExhibitorDB,

    @Relation(
        parentColumn = "exhibitorId",
        entityColumn = "exhibitorId",
        entity = ExhibitorContactPersonDB::class
    )
    val contactPersons: List<ExhibitorContactPersonDB>,

    @Relation(
        parentColumn = "exhibitorId",
        entityColumn = "exhibitorId",
        entity = ExhibitorContactUserDB::class
    )
    val valroDor: List<ExhibitorContactUserDB>,

    @Relation(
        parentColumn = "exhibitorId",
        entityColumn = "exhibitorId",
        entity = ExhibitorAttachmentDB::class
    )
    val attachments: List<ExhibitorAttachmentDB>,

    @Relation(
        parentColumn = "exhibitorId",
        entityColumn = "exhibitorId",
        entity = InteractiveMapLocationEntity::class
    )
    val interactiveMapLocations: List<InteractiveMapLocationEntity>,

)
