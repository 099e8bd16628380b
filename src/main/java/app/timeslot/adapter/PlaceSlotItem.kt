/*
 * Wraps a place slot with its availability. The subclass picks the adapter's styling, and a change
 * of subclass counts as changed contents when diffing.
 */
package app.timeslot.adapter

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel

sealed class PlaceSlotItem(val placeSlot: PelraVanPlaceTagDomainModel) {
    class AvailablePlaceSlot(placeSlot: PelraVanPlaceTagDomainModel) : PlaceSlotItem(placeSlot)
    class BookedPlaceSlot(placeSlot: PelraVanPlaceTagDomainModel) : PlaceSlotItem(placeSlot)
}
