/*
 * Gson-mapped answer option for a quiz question, linked back to that question by
 * surveyQuizQuestionId.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * correct and answer are declared nullable, so callers must handle null for either one.
 */
data class QuizAnswerResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("survey_quiz_question_id") val surveyQuizQuestionId: Int,
    @JsonFieldName("mode") val mode: Int,
    @JsonFieldName("order") val order: Int,
    @JsonFieldName("correct") val correct: Boolean?,
    @JsonFieldName("answer") val answer: String?
)
