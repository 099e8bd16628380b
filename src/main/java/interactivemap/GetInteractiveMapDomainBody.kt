package interactivemap

import interactivemap.domain.LoadInteractiveMapsDomainBody

/** The REST layer's name for the request that loads a map component's maps. */
typealias GetInteractiveMapDomainBody = LoadInteractiveMapsDomainBody
