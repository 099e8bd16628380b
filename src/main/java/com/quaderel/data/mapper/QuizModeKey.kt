package com.quaderel.data.mapper

import app.database.quiz.QuizWithCountersDB as QuizWithCounters

/**
 * Used as a key selector to sort a [QuizWithCounters] by its quiz mode.
 * */
object QuizModeKey : (QuizWithCounters) -> Comparable<*>? {

    override fun invoke(it: QuizWithCounters): Comparable<*>? {
        return it.quiz.mode
    }
}
