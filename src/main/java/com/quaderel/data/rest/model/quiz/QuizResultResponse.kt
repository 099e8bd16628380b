package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/**
 * Each field is read from the JSON key given in its SerializedName annotation, so renaming a property does
 * not change the wire format.
 */
data class QuizResultResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("survey_quiz_id")
    val quizId: Int,
    @SerializedName("survey_quiz_answer_id")
    val quizAnswerId: Int,
    @SerializedName("survey_quiz_question_id")
    val quizQuestionId: Int,
    @SerializedName("correct")
    val isCorrect: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)
