/*
 * Adapts onDaysUpdate of a PelraVanMeetingFragment to a function of a nullable DayItem list.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import app.calendar.day.DayItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SemiMeetingDaysFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onDaysUpdate",
        "onDaysUpdate(Ljava/util/List;)V",
        0
    ), Function1<List<DayItem>?, Any?> {

    /**
     * Nothing is returned besides Unit, so the Any? result is always Unit.
     */
    override fun invoke(p0: List<DayItem>?) {
        (receiver as PelraVanMeetingFragment).onDaysUpdate(p0)
    }
}
