package com.quaderel.data.mapper

import java.util.Comparator
import resourcedb.ResourceDB

/**
 * Compares [ResourceDB] by order.
 * */
class DomainModelComparator<T> : Comparator<T> {
    /**
     * @param item1 The first object to compare.
     * @param item2 The second object to compare.
     * @return The result of [compareValues] on the orders.
     * */
    override fun compare(item1: T, item2: T): Int {
        // Orders by the order field, ascending; both items must be ResourceDB.
        return compareValues((item1 as ResourceDB).order, (item2 as ResourceDB).order)
    }

}
