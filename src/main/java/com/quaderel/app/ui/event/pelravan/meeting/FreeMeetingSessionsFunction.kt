/*
 * Binds onFreeRideSessionsUpdate of a PelraVanMeetingFragment as a function of one nullable
 * String.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeMeetingSessionsFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onFreeRideSessionsUpdate",
        "onFreeRideSessionsUpdate(Ljava/lang/String;)V",
        0
    ), Function1<String?, Any?> {

    /**
     * The string, null included, goes to the fragment unchanged.
     */
    override fun invoke(p0: String?) {
        (receiver as PelraVanMeetingFragment).onFreeRideSessionsUpdate(p0)
    }
}
