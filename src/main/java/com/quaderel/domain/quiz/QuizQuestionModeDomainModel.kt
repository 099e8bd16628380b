package com.quaderel.domain.quiz

/**
 * How a quiz question is answered: one answer (radio buttons) or several (check boxes).
 * [code] is the `mode` number of the REST model and the value Room stores
 * (TypeConverters.quizQuestionModeToCode / quizQuestionModeFromCode).
 */
enum class QuizQuestionModeDomainModel(val code: Int) {
    /** Exactly one answer may be chosen. */
    RADIO(0),

    /** Any number of answers may be chosen. */
    CHECKBOX(1)
}
