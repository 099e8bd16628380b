/*
 * Binds onTimeSlotClicked of a PelraVanMeetingFragment as a function of a non-null
 * PelraVanTimeSlotDomainModel.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import pelravan.model.PelraVanTimeSlotDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 1 given to the superclass matches the single parameter of invoke.
 */
internal class TimeSlotClickFunction1(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onTimeSlotClicked",
        "onTimeSlotClicked(Lcom/quaderel/domain/pelravan/model/PelraVanTimeSlotDomainModel;)V",
        0
    ), Function1<PelraVanTimeSlotDomainModel, Any?> {

    /**
     * Runs on the caller's thread.
     */
    override fun invoke(p0: PelraVanTimeSlotDomainModel) {
        (receiver as PelraVanMeetingFragment).onTimeSlotClicked(p0)
    }
}
