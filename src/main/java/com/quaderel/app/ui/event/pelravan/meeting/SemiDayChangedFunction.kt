/*
 * Same binding as FreeDayChangedFunction: a PelraVanMeetingFragment's onDayChanged exposed as a
 * function of a non-null EventDayDomainModel.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import agenda4.EventDayDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SemiDayChangedFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onDayChanged",
        "onDayChanged(Lcom/quaderel/domain/agenda/EventDayDomainModel;)V",
        0
    ), Function1<EventDayDomainModel, Any?> {

    /**
     * The parameter is non-null, so callers must supply a day.
     */
    override fun invoke(p0: EventDayDomainModel) {
        (receiver as PelraVanMeetingFragment).onDayChanged(p0)
    }
}
