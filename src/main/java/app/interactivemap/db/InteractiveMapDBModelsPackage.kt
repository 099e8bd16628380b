/*
 * Bundles flat lists of maps, locations, shapes, bravano and location joins, which refer to each
 * other through their id fields.
 */
package app.interactivemap.db

import app.valrodor.model.ExhibitorDB

data class InteractiveMapDBModelsPackage(
    val maps: List<InteractiveMapDB>,
    val locations: List<InteractiveMapLocationDB>,
    val shapes: List<InteractiveMapShapeDB>,
    val bravano: List<ExhibitorDB>,
    val locationExhibitorJoins: List<InteractiveMapLocationExhibitorJoinDB>
)
