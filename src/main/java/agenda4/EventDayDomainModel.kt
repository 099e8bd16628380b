/*
 * Describes an event day by id and date text. The equality below ignores date, so days with the
 * same id but different dates still match.
 */
package agenda4

class EventDayDomainModel(
    val id: Int,
    val date: String
) {
    // Days are compared by id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses never equal this class.
        if (other == null || javaClass != other.javaClass) return false

        other as EventDayDomainModel
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }
    override fun toString(): String {
        return "EventDayDomainModel(id=${id}, date=${date})"
    }
}
