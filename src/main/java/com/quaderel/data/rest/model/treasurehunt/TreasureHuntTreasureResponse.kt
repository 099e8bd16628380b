/*
 * Holds one treasure as Gson reads it from JSON, mapping the snake_case keys to camelCase
 * properties.
 */
package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName

/**
 * Scan limit, scans left and both availability times are nullable, so JSON null gives null; the
 * times stay raw strings and are not parsed here.
 */
data class TreasureHuntTreasureResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("points") val points: Int,
    @SerializedName("scanned_by_me") val scannedByMe: Boolean,
    @SerializedName("scan_limit") val scanLimit: Int?,
    @SerializedName("scans_left") val scansLeft: Int?,
    @SerializedName("date_time_start_available") val availableStartDate: String?,
    @SerializedName("date_time_end_available") val availableEndDate: String?
)
