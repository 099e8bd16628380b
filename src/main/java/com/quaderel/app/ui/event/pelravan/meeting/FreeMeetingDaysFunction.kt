/*
 * Binds onDaysUpdate of a PelraVanMeetingFragment as a one-argument function over a nullable
 * DayItem list.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import app.calendar.day.DayItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeMeetingDaysFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onDaysUpdate",
        "onDaysUpdate(Ljava/util/List;)V",
        0
    ), Function1<List<DayItem>?, Any?> {

    /**
     * Returns Unit, which satisfies the Any? result type of Function1.
     */
    override fun invoke(p0: List<DayItem>?) {
        (receiver as PelraVanMeetingFragment).onDaysUpdate(p0)
    }
}
