package com.quaderel.data.mapper

import app.database.quiz.QuizAnswerDB as QuizAnswerEntity
import java.util.Comparator

/**
 * Compares [QuizAnswerEntity] by order.
 * */
class NameComparator<T> : Comparator<T> {

    /**
     * @param item1 The first object to compare.
     * @param item2 The second object to compare.
     * @return The result of [compareValues] on the orders.
     * */
    override fun compare(item1: T, item2: T): Int {
        // Both items must be QuizAnswerEntity, otherwise the cast throws.
        val tmp1 = (item1 as QuizAnswerEntity)
        val tmp2 = (item2 as QuizAnswerEntity)
        // Ascending by order, with nulls first.
        return compareValues(tmp1.order, tmp2.order)
    }
}
