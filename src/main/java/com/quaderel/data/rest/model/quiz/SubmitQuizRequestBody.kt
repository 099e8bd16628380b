/*
 * Gson writes the answer list under the JSON key responses.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class SubmitQuizRequestBody(
    @SerializedName("responses")
    val responses: List<QuizResponseRequestBody>,
)
