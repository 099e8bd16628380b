package com.quaderel.app.ui.event.availability

import availabilityview.AvailabilityRangeView
import domainmodel.AvailabilityRange

/** One editable availability range of the availability screen (a range seek bar with a delete button). */
typealias AvailabilityRangeBar = AvailabilityRangeView

/** The range the bar currently covers; setting it moves both thumbs. */
var AvailabilityRangeBar.availability: AvailabilityRange
    get() = getAvailability()
    set(value) = setAvailability(value)
