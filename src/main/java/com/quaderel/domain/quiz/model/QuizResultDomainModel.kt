/*
 * A serializable quiz result with its score, answer counts and a visibleResult flag.
 */
package com.quaderel.domain.quiz.model

import java.io.Serializable

data class QuizResultDomainModel(
    val quizId: Int,
    val score: Int,
    val totalAnswers: Int,
    val correctAnswers: Int,
    val visibleResult: Boolean
) : Serializable
