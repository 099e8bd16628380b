package com.quaderel.data.mapper

import app.database.quiz.QuizWithCountersDB as QuizWithCounters

/**
 * Used as a key selector to sort a [QuizWithCounters] by its quiz subtitle.
 * */
object QuizSubtitleKey : (QuizWithCounters) -> Comparable<*>? {

    override fun invoke(it: QuizWithCounters): Comparable<*>? {
        // Nullable key; a quiz without a subtitle sorts before ones that have one.
        return it.quiz.mode
    }
}
