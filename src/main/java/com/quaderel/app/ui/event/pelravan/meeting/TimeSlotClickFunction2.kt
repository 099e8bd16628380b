/*
 * Same target as TimeSlotClickFunction1: the fragment's onTimeSlotClicked, taking a non-null
 * PelraVanTimeSlotDomainModel.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import pelravan.model.PelraVanTimeSlotDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TimeSlotClickFunction2(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onTimeSlotClicked",
        "onTimeSlotClicked(Lcom/quaderel/domain/pelravan/model/PelraVanTimeSlotDomainModel;)V",
        0
    ), Function1<PelraVanTimeSlotDomainModel, Any?> {

    /**
     * The parameter is non-null, so a slot must be supplied, and the call runs synchronously on
     * the invoking thread.
     */
    override fun invoke(p0: PelraVanTimeSlotDomainModel) {
        (receiver as PelraVanMeetingFragment).onTimeSlotClicked(p0)
    }
}
