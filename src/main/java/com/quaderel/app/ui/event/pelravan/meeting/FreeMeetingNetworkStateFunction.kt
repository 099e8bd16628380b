/*
 * Binds updateNetworkState of a PelraVanMeetingFragment as a one-argument function; NetworkUIModel
 * here is an import alias for network.observer.NetworkState.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import network.observer.NetworkState as NetworkUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FreeMeetingNetworkStateFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "updateNetworkState",
        "updateNetworkState(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V",
        0
    ), Function1<NetworkUIModel?, Any?> {

    /**
     * A null state is passed straight to the fragment without any check here.
     */
    override fun invoke(p0: NetworkUIModel?) {
        (receiver as PelraVanMeetingFragment).updateNetworkState(p0)
    }
}
