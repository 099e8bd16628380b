/*
 * Pairs one event record with the list of its component records.
 */
package app.event.entity

data class EventWithComponentsDB(
    val event: EventDB,

    val components: List<ComponentDB>,
)
