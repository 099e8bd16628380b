/*
 * Partial row updates: Selection switches the selection colors, and Place swaps the slot and its
 * shown name.
 */
package app.timeslot.adapter

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel

sealed class PlaceSlotPayload {
    data class Selection(val isSelected: Boolean) : PlaceSlotPayload()
    data class Place(val placeSlot: PelraVanPlaceTagDomainModel) : PlaceSlotPayload()
}
