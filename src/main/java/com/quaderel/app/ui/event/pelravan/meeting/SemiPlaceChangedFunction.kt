/*
 * Wraps a PelraVanMeetingFragment so that invoking this function runs its onPlaceChanged with a
 * nullable PelraVanPlaceTagDomainModel, as FreePlaceChangedFunction does.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SemiPlaceChangedFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onPlaceChanged",
        "onPlaceChanged(Lcom/quaderel/domain/pelravan/model/PelraVanPlaceTagDomainModel;)V",
        0
    ), Function1<PelraVanPlaceTagDomainModel?, Any?> {

    /**
     * A null tag is forwarded unchanged.
     */
    override fun invoke(p0: PelraVanPlaceTagDomainModel?) {
        (receiver as PelraVanMeetingFragment).onPlaceChanged(p0)
    }
}
