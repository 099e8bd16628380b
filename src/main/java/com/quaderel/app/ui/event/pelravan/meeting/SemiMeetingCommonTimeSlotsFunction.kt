/*
 * Binds a PelraVanMeetingFragment's onCommonTimeSlotsUpdate as a one-argument function over a
 * nullable TimeSlotItem list, matching FreeMeetingCommonTimeSlotsFunction.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import app.timeslot.adapter.TimeSlotItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SemiMeetingCommonTimeSlotsFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onCommonTimeSlotsUpdate",
        "onCommonTimeSlotsUpdate(Ljava/util/List;)V",
        0
    ), Function1<List<TimeSlotItem>?, Any?> {

    /**
     * The list reference is passed on exactly as received.
     */
    override fun invoke(p0: List<TimeSlotItem>?) {
        (receiver as PelraVanMeetingFragment).onCommonTimeSlotsUpdate(p0)
    }
}
