/*
 * Holds one push payload. The SerializedName keys map dl, notify_type and notify_subtype, and
 * Serializable lets the model travel as an Intent extra.
 */
package com.quaderel.app.firebase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushNotificationUIModel(
	@SerializedName("dl")
	val deepLink: String,
	@SerializedName("notify_type")
	val type: String,
	@SerializedName("notify_subtype")
	val subtype: String,
    val title: String?,
    val message: String?
) : Serializable
