/*
 * Feeds three strings through EmailValidator.validateEmail and checks both the emitted validity
 * flags and the Rating values reported to the callback.
 */
package app.validation.fields

import app.common.Rating
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class EmailValidatorTest {
    @Test
    fun acceptsAnAddressAndRefusesABadOne() {
        val seen = mutableListOf<Rating>()
        val valid = EmailValidator().validateEmail(Observable.just(" ann@example.com ", "ann@", "ann example.com")) { seen += it }
            .toList().blockingGet()
        // The padded address counts as valid, so surrounding spaces are tolerated; a missing
        // domain or a space instead of "@" fails.
        assertEquals(listOf(true, false, false), valid)
        assertEquals(listOf(Rating.Meh, Rating.Fine, Rating.Fine), seen)
    }
}
