/*
 * Adapts onFreeRidePlacesUpdate of a PelraVanMeetingFragment to a function taking a nullable list
 * of PlaceSlotItem.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import app.timeslot.adapter.PlaceSlotItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeMeetingPlacesFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onFreeRidePlacesUpdate",
        "onFreeRidePlacesUpdate(Ljava/util/List;)V",
        0
    ), Function1<List<PlaceSlotItem>?, Any?> {

    /**
     * The cast cannot fail, since the receiver comes from the constructor's
     * PelraVanMeetingFragment parameter.
     */
    override fun invoke(p0: List<PlaceSlotItem>?) {
        (receiver as PelraVanMeetingFragment).onFreeRidePlacesUpdate(p0)
    }
}
