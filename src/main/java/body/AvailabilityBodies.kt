package body

/** The availability screen's name for [domainbody.AvailabilityBody]. */
typealias AvailabilityBody = domainbody.AvailabilityBody

/** The availability screen's name for [domainbody.SubtractUnavailabilityBody]. */
typealias SubtractUnavailabilityBody = domainbody.SubtractUnavailabilityBody
