package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field is read from the JSON key given in its c_2 annotation, so renaming a property does
 * not change the wire format.
 */
data class QuizResultResponse(
    @c_2("id")
    val id: Int,
    @c_2("survey_quiz_id")
    val quizId: Int,
    @c_2("survey_quiz_answer_id")
    val quizAnswerId: Int,
    @c_2("survey_quiz_question_id")
    val quizQuestionId: Int,
    @c_2("correct")
    val isCorrect: Boolean,
    @c_2("created_at")
    val createdAt: String,
    @c_2("updated_at")
    val updatedAt: String,
)
