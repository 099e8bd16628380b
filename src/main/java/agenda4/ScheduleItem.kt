/*
 * Types rows of a schedule list: type 0 is a section title, and 1 is a session.
 */
package agenda4

sealed class ScheduleItem(val type: Int) {
    data class SectionItem(val title: String) : ScheduleItem(type = 0)
    data class SessionItem(val session: AgendaSessionDomainModel) : ScheduleItem(type = 1)
}
