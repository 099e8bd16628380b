package com.quaderel.app.ui.event.quiz.uncompleted.adapter

/**
 * Which tab a QuizAdapter serves: uncompleted quizzes bind with the event colours and the access
 * flag, completed ones bind their result only.
 */
enum class QuizAdapterMode {
    UNCOMPLETED,
    COMPLETED
}
