/*
 * Binds updateFragmentState of a PelraVanMeetingFragment as a function, letting a nullable
 * PelraVanMeetingUIModel be delivered to the fragment through a Function1 value.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Holds the fragment as the bound receiver of the superclass.
 */
internal class SemiMeetingFragmentStateFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "updateFragmentState",
        "updateFragmentState(Lcom/quaderel/app/ui/event/pelravan/meeting/PelraVanMeetingUIModel;)V",
        0
    ), Function1<PelraVanMeetingUIModel?, Any?> {

    override fun invoke(p0: PelraVanMeetingUIModel?) {
        (receiver as PelraVanMeetingFragment).updateFragmentState(p0)
    }
}
