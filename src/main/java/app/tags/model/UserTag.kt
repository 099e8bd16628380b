/*
 * Holds one tag with its title, priority, event and color string, compared by value over all five
 * fields.
 */
package app.tags.model

class UserTag(val id: Int, val title: String, val priority: Int, val eventId: Int, val colorHex: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserTag) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (title != other.title) {
            return false
        }

        if (priority != other.priority) {
            return false
        }

        if (eventId != other.eventId) {
            return false
        }

        if (colorHex != other.colorHex) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // An Int's hashCode() is the value itself, so id 3 starts the result at 3, and the next
        // step gives 93 plus the title's hash.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + colorHex.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserTagDB(id=$id, title=$title, priority=$priority, eventId=$eventId, colorHex=$colorHex)"
    }
}
