package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialised under the "responses" key; an empty list is still sent as an empty array.
 */
data class SubmitQuizRequestBody(
    @c_2("responses")
    val responses: List<QuizResponseRequestBody>,
)
