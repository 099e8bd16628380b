package com.quaderel.app.ui.event.quiz.question

/**
 * Which way QuizQuestionViewModel.moveQuestion goes once the current answers are saved.
 */
enum class QuizMoveDirection {
    PREVIOUS,
    NEXT
}
