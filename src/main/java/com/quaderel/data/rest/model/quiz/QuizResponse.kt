/*
 * Gson-mapped quiz at the top of a three-level tree: QuizResponse holds QuizQuestionResponse
 * items, and each of those holds QuizAnswerResponse options. Here mode is a String, while the
 * nested types use Int.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * visibleResults and isLoginRequired are nullable, and updatedAt stays an unparsed string.
 */
data class QuizResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("event_component_id") val eventComponentId: Int,
    @JsonFieldName("mode") val mode: String,
    @JsonFieldName("order") val order: Int,
    @JsonFieldName("visible_results") val visibleResults: Boolean?,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("questions_count") val questionsCount: Int,
    @JsonFieldName("is_completed_by_me") val isCompletedByMe: Boolean,
    @JsonFieldName("is_login_required") val isLoginRequired: Boolean?,
    @field:JsonFieldName("survey_quiz_questions") val quizQuestions: List<QuizQuestionResponse>,
    @JsonFieldName("updated_at") val updatedAt: String
)
