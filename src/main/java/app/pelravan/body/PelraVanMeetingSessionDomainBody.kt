package app.pelravan.body

import request.DomainRequest

/**
 * The request that syncs the meeting sessions of one PelraVan component is the plain component
 * request.
 */
typealias PelraVanMeetingSessionDomainBody = DomainRequest
