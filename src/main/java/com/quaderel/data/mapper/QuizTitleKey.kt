package com.quaderel.data.mapper

import app.database.quiz.QuizWithCountersDB as QuizWithCounters

/**
 * Used as a key selector to sort a [QuizWithCounters] by its quiz title.
 * */
object QuizTitleKey : (QuizWithCounters) -> Comparable<*>? {

    override fun invoke(it: QuizWithCounters): Comparable<*>? {
        // Nullable key; a quiz without a title sorts before titled ones.
        return it.quiz.title
    }
}
