/*
 * Binds onOtherTimeSlotsUpdate of a PelraVanMeetingFragment as a function of a nullable
 * TimeSlotItem list.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import app.timeslot.adapter.TimeSlotItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SemiMeetingOtherTimeSlotsFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onOtherTimeSlotsUpdate",
        "onOtherTimeSlotsUpdate(Ljava/util/List;)V",
        0
    ), Function1<List<TimeSlotItem>?, Any?> {

    /**
     * Forwards the list, null included, straight to the fragment and returns Unit.
     */
    override fun invoke(p0: List<TimeSlotItem>?) {
        (receiver as PelraVanMeetingFragment).onOtherTimeSlotsUpdate(p0)
    }
}
