/*
 * One named map location with its map id, shape and bravano list.
 */
package interactive.map

import app.bravano.ExhibitorDomainModel

data class InteractiveMapLocationDomainModel(
    val id: Int,
    val interactiveMapId: Int,
    val name: String,
    val shape: InteractiveMapShape,
    val bravano: List<ExhibitorDomainModel>
)
