/*
 * Exposes a PelraVanMeetingFragment's updateNetworkState as a one-argument function over a
 * nullable NetworkUIModel, the alias for network.observer.NetworkState.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import network.observer.NetworkState as NetworkUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SemiMeetingNetworkStateFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "updateNetworkState",
        "updateNetworkState(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V",
        0
    ), Function1<NetworkUIModel?, Any?> {

    /**
     * The receiver is read back from the superclass and cast, which cannot fail for this
     * constructor.
     */
    override fun invoke(p0: NetworkUIModel?) {
        (receiver as PelraVanMeetingFragment).updateNetworkState(p0)
    }
}
