/*
 * Checks DeepLinkParser's reading of link paths: event component links, main navigation links, and
 * the refusal of a link too short to drop its event segments. Each test feeds literal paths and
 * states the expected answer.
 */
package app.link

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkParserTest {

    @Test
    fun readsEventComponentLinks() {
        // The assertions expect isNonNumeric to be false here, though later segments hold letters,
        // and true for "inbox/thread/4"; the two links differ in their first segment, "12" versus
        // "inbox".
        val exhibitor = "12/component/x/exhibitor_component/7"
        assertFalse(DeepLinkParser.isNonNumeric(exhibitor))
        assertTrue(DeepLinkParser.EventLinks.isExhibitorComponent(exhibitor))
        assertEquals(7, DeepLinkParser.EventLinks.getComponentId(exhibitor))
        assertTrue(DeepLinkParser.EventLinks.isRootPage("12"))
        assertTrue(DeepLinkParser.isNonNumeric("inbox/thread/4"))
        assertFalse(DeepLinkParser.EventLinks.isVenuePage("12/component/x/venue_component/3/venues/abc"))
    }

    @Test
    fun readsMainNavigationLinks() {
        assertTrue(DeepLinkParser.MainNavLinks.isThreadWithId("notifications/15"))
        // An 11-digit id, larger than Int.MAX_VALUE (2147483647), is expected to be refused, while
        // 15 passes.
        assertFalse(DeepLinkParser.MainNavLinks.isThreadWithId("notifications/99999999999"))
        assertNull(DeepLinkParser.MainNavLinks.getThirdSegmentId("friends/invitation"))
        assertTrue(DeepLinkParser.MainNavLinks.isUsersPath("a/b/users_42"))
    }

    /**
     * The test passes only if IllegalStateException, or a subclass, escapes for this five-segment
     * link.
     */
    @Test(expected = IllegalStateException::class)
    fun refusesAShortLinkWhenDroppingEventSegments() {
        DeepLinkParser.withoutEventSegments("a/b/c/d/e")
    }
}
