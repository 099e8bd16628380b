package com.quaderel.data.mapper

import app.valrodor.model.ExhibitorContactPersonDB
import java.util.Comparator

/**
 * Compares [ExhibitorContactPersonDB] by order.
 * */
class DateComparator<T> : Comparator<T> {

    /**
     * @param item1 The first object to compare.
     * @param item2 The second object to compare.
     * @return The result of [compareValues] on the orders.
     * */
    override fun compare(item1: T, item2: T): Int {
        // Both items must be ExhibitorContactPersonDB, otherwise the cast throws.
        val tmp1 = (item1 as ExhibitorContactPersonDB)
        val tmp2 = (item2 as ExhibitorContactPersonDB)
        // Ascending by order; a null order sorts ahead of any value.
        return compareValues(tmp1.order, tmp2.order)
    }
}
