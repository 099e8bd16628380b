/*
 * Gson-mapped quiz question that nests its answer options from the "survey_quiz_answers" array and
 * points to its quiz through surveyQuizId.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName as JsonFieldName

data class QuizQuestionResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("survey_quiz_id") val surveyQuizId: Int,
    @JsonFieldName("mode") val mode: Int,
    @JsonFieldName("order") val order: Int,
    @JsonFieldName("question") val question: String,
    @field:JsonFieldName("survey_quiz_answers") val answers: List<QuizAnswerResponse>
)
