package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body; isAnonymous is sent under the key anonymous.
 */
data class SendDiscussionQuestionBody(
    @c_2("question") val question: String,
    @c_2("anonymous") val isAnonymous: Boolean
)
