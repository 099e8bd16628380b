package app.interactivemap.db

import app.valrodor.model.ExhibitorDB

/**
 * A location can have several shapes and several bravano.
 */
data class InteractiveMapLocationWithJoinsDB(
    val location: InteractiveMapLocationDB,
    val shape: List<InteractiveMapShapeDB>,
    val bravano: List<ExhibitorDB>
)
