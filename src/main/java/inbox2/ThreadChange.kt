package inbox2

import com.quaderel.domain.user.UserDomainModel

/**
 * Sealed class representing all possible changes
 * that will occur in a given [InboxItemUIModel].
 * Used as payload in [diffCallback].
 */
sealed class ThreadChange {
    /**
     * Each subclass carries the new value of one field, so the adapter can rebind that field
     * alone.
     */
    data class Timestamp(val timestamp: String) : ThreadChange()
    data class Message(val message: String) : ThreadChange()
    /**
     * Name and User are nullable; a null name falls back to the user's name at bind time.
     */
    data class Name(val name: String?) : ThreadChange()
    data class User(val user: UserDomainModel?) : ThreadChange()
    data class ReadState(val isRead: Boolean) : ThreadChange()
}
