/*
 * Exposes a PelraVanMeetingFragment's onCommonTimeSlotsUpdate as a function of a nullable
 * TimeSlotItem list, bound to that fragment instance.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import app.timeslot.adapter.TimeSlotItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeMeetingCommonTimeSlotsFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onCommonTimeSlotsUpdate",
        "onCommonTimeSlotsUpdate(Ljava/util/List;)V",
        0
    ), Function1<List<TimeSlotItem>?, Any?> {

    /**
     * A null list is forwarded unchanged and is not checked here.
     */
    override fun invoke(p0: List<TimeSlotItem>?) {
        (receiver as PelraVanMeetingFragment).onCommonTimeSlotsUpdate(p0)
    }
}
