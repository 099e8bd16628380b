/*
 * Describes one treasure: its points, whether collected, and nullable scan-limit and
 * availability-timestamp fields, all carried through Java serialization.
 */
package com.quaderel.domain.treasurehunt.model

import java.io.Serializable

data class TreasureHuntTreasureDomainModel(
    val id: Int,
    val name: String,
    val collected: Boolean,
    val points: Int,
    val scanLimit: Int?,
    val scansLeft: Int?,
    val availableStartTimestamp: Long?,
    val availableEndTimestamp: Long?
) : Serializable
