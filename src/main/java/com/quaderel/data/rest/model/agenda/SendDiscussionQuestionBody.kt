/*
 * Gson writes this as a request body, sending isAnonymous under the key anonymous.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SendDiscussionQuestionBody(
    @SerializedName("question") val question: String,
    @SerializedName("anonymous") val isAnonymous: Boolean
)
