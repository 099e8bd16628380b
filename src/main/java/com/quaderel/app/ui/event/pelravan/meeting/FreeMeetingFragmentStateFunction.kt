/*
 * Turns a PelraVanMeetingFragment's updateFragmentState into a callable value, so a nullable
 * PelraVanMeetingUIModel can be pushed to the fragment through Function1.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeMeetingFragmentStateFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "updateFragmentState",
        "updateFragmentState(Lcom/quaderel/app/ui/event/pelravan/meeting/PelraVanMeetingUIModel;)V",
        0
    ), Function1<PelraVanMeetingUIModel?, Any?> {

    /**
     * The update runs on whatever thread calls invoke.
     */
    override fun invoke(p0: PelraVanMeetingUIModel?) {
        (receiver as PelraVanMeetingFragment).updateFragmentState(p0)
    }
}
