package com.quaderel.app.ui.event.pelravan

import com.quaderel.domain.component.info.ComponentInfoDomainModel
import pelravan.model.PelraVanViewState

/**
 * The screen state a PelraVan component opens in: the matching type set in its additional info.
 */
internal val ComponentInfoDomainModel.PelraVan.viewState: PelraVanViewState
    get() = type
