/*
 * Orders FilterItem values by name alone, delegating to ComparableUtils.compareValues;
 * updateFilters uses it to sort the filter list.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.ComparableUtils
import java.util.Comparator

class FilterItemComparator : Comparator<FilterItem> {

    override fun compare(o1: FilterItem, o2: FilterItem): Int {
        return ComparableUtils.compareValues(o1.name, o2.name)
    }
}
