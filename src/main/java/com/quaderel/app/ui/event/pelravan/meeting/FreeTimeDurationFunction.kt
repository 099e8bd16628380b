/*
 * Binds onTimeDurationUpdate of a PelraVanMeetingFragment as a function of a Long.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeTimeDurationFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onTimeDurationUpdate",
        "onTimeDurationUpdate(J)V",
        0
    ), Function1<Long, Any?> {

    /**
     * The parameter is a non-null Long, matching the primitive long in the signature.
     */
    override fun invoke(p0: Long) {
        (receiver as PelraVanMeetingFragment).onTimeDurationUpdate(p0)
    }
}
