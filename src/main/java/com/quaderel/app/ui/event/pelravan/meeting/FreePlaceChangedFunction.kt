/*
 * Wraps a PelraVanMeetingFragment so that invoking this function calls its onPlaceChanged with a
 * nullable PelraVanPlaceTagDomainModel.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass records arity 1, the bound fragment, owner class, method name and JVM signature.
 */
internal class FreePlaceChangedFunction(receiver: PelraVanMeetingFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        PelraVanMeetingFragment::class.java,
        "onPlaceChanged",
        "onPlaceChanged(Lcom/quaderel/domain/pelravan/model/PelraVanPlaceTagDomainModel;)V",
        0
    ), Function1<PelraVanPlaceTagDomainModel?, Any?> {

    override fun invoke(p0: PelraVanPlaceTagDomainModel?) {
        (receiver as PelraVanMeetingFragment).onPlaceChanged(p0)
    }
}
