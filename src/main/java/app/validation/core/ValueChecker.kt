/*
 * Declares a text check, saving, removing and nullable reading of per-index agenda reminders, and
 * saving agenda filters.
 */
package app.validation.core

import agenda.AgendaFilter

interface ValueChecker {

    fun isValidText(text: String): Boolean

    fun saveAgendaReminder(index: Int, value: Long): Boolean

    fun removeAgendaReminder(index: Int): Boolean

    fun getLongValue(index: Int): Long?

    fun saveAgendaFilters(filters: List<AgendaFilter>)
}
