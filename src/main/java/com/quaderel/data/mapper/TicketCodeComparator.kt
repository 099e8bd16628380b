package com.quaderel.data.mapper

import java.util.Comparator
import resourcedb.ResourceCategoryWithResourcesDB

/**
 * Compares [ResourceCategoryWithResourcesDB] by category name.
 * */
class TicketCodeComparator<T> : Comparator<T> {

    /**
     * @param item1 The first object to compare.
     * @param item2 The second object to compare.
     * @return The result of [compareValues] on the category names.
     * */
    override fun compare(item1: T, item2: T): Int {
        // Orders by category name; a non-matching element fails the cast with ClassCastException,
        // and null names sort first.
        return compareValues(
            (item1 as ResourceCategoryWithResourcesDB).category.name,
            (item2 as ResourceCategoryWithResourcesDB).category.name
        )
    }

}
