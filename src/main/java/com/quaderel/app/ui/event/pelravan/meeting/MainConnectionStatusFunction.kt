/*
 * Exposes onConnectionStatusChanged of a PelraVanMeetingFragment as a function of a nullable
 * Boolean.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainConnectionStatusFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onConnectionStatusChanged",
        "onConnectionStatusChanged(Ljava/lang/Boolean;)V",
        0
    ), Function1<Boolean?, Any?> {

    /**
     * Null, true and false all reach the fragment as given; the boxed Boolean keeps null possible.
     */
    override fun invoke(p0: Boolean?) {
        (receiver as PelraVanMeetingFragment).onConnectionStatusChanged(p0)
    }
}
