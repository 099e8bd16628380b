/*
 * Two quiz modes, each with a hex colour and a mode key, offered as filter options: filterName is
 * the enum name, filterColor the colour and filterId the mode key.
 */
package com.quaderel.domain.quiz

import app.event.components.FilterOption

enum class QuizModeDomainModel(
    val color: String,
    val mode: String
) : FilterOption {
    SURVEYS("#fec603", "survey"),
    QUIZZES("#00aeef", "quiz");

    override val filterName: String get() {
        return name
    }

    override val filterColor: String get() {
        return color
    }

    override val filterId: String get() {
        return mode
    }
}
