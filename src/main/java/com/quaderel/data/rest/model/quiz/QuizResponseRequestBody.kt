/*
 * Request body for answering one question, which Gson writes with the keys question, answer and
 * response.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName as JsonFieldName

data class QuizResponseRequestBody(
    @JsonFieldName("question") val questionId: Int,
    @JsonFieldName("answer") val answerId: Int,
    @JsonFieldName("response") val responseText: String?
)
