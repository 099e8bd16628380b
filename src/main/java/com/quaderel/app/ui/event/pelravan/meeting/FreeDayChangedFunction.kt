/*
 * Wraps a PelraVanMeetingFragment so that calling this one-argument function runs its onDayChanged
 * method with the given day.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import agenda4.EventDayDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeDayChangedFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onDayChanged",
        "onDayChanged(Lcom/quaderel/domain/agenda/EventDayDomainModel;)V",
        0
    ), Function1<EventDayDomainModel, Any?> {

    /**
     * The cast always succeeds because the constructor accepts only a PelraVanMeetingFragment.
     */
    override fun invoke(p0: EventDayDomainModel) {
        (receiver as PelraVanMeetingFragment).onDayChanged(p0)
    }
}
