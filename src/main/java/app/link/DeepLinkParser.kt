/*
 * Answers routing questions about a deep link by splitting it on "/" and testing or reading single
 * segments at fixed zero-based positions. Every public check and getter goes through segmentAt,
 * which splits the whole string again on each call, so the parser holds no state. MainNavLinks
 * reads the first three positions of app-level paths. EventLinks expects a component type at index
 * 3, a numeric id at index 4, and deeper sub-pages and ids at indices 5 to 7. Checks return false,
 * and getters return null, when a position is absent or not an Int.
 */
package app.link

import okhttp3.HttpUrl

/**
 * Parses deep link paths by splitting them on "/" and inspecting the segments by index, starting from zero.
 */
object DeepLinkParser {

    /**
     * Returns null only when the split has too few parts. An empty string still yields one empty
     * segment at index 0, and a trailing "/" yields an empty final segment rather than null, so
     * "!= null" checks accept empty text.
     */
    private fun segmentAt(deepLink: String, index: Int): String? {
        val segments = deepLink.split("/")
        return if (index < segments.size) segments[index] else null
    }

    /**
     * True when the first segment fails toIntOrNull, so "inbox/3" gives true and "42/component"
     * gives false. A number too large for Int also counts as non-numeric.
     */
    fun isNonNumeric(deepLink: String) =
        segmentAt(deepLink, 0)?.toIntOrNull() == null

    fun isMeetingLink(deepLink: String): Boolean {
        val link = HttpUrl.Builder()
            .scheme("https")
            .host("events.example")
            .addEncodedPathSegment("app")
            .toString()
        return deepLink.startsWith(link)
    }

    /**
     * Drops the first five path segments and every "event" segment, joining the rest with "/".
     * @throws IllegalStateException when the link has fewer than six segments.
     */
    fun withoutEventSegments(deepLink: String): String {
        val pathSegments: List<String> = deepLink.split("/")
        val sb = StringBuffer()

        check(pathSegments.size >= 6) { "Invalid deep link!" }

        // Continuing the example, index 5 "event" is skipped and the result is "7/y".
        for (i in 5 until pathSegments.size) {
            if (pathSegments[i] != "event") {
                sb.append(pathSegments[i])
                // The separator depends on the index, not on whether a later segment is kept, so a
                // kept segment is followed by "/" whenever any segment comes after it, even a
                // skipped "event".
                if (i < pathSegments.size - 1) sb.append("/")
            }
        }
        return sb.toString()
    }

    object MainNavLinks {

        fun isInboxPage(deepLink: String) = segmentAt(deepLink, 0) == "inbox"

        fun isThreadPage(deepLink: String) = segmentAt(deepLink, 1) == "thread"

        fun getSecondSegmentText(deepLink: String) = segmentAt(deepLink, 1)

        fun getThirdSegmentText(deepLink: String) = segmentAt(deepLink, 2)

        fun isNotificationsPage(deepLink: String) = segmentAt(deepLink, 0) == "notifications"

        /**
         * Requires "notifications" at index 0 and an Int at index 1, so "notifications/15" is true
         * and "notifications/all" is false.
         */
        fun isThreadWithId(deepLink: String) =
            isNotificationsPage(deepLink) && segmentAt(deepLink, 1)?.toIntOrNull() != null

        fun isFriendsPage(deepLink: String) = segmentAt(deepLink, 0) == "friends"

        fun isInvitationPage(deepLink: String) = segmentAt(deepLink, 1) == "invitation"

        fun isMyFriendsPage(deepLink: String) = segmentAt(deepLink, 1) == "my_friends"

        fun isUserPage(deepLink: String) = segmentAt(deepLink, 0) == "user"

        fun getSecondSegmentId(deepLink: String) = segmentAt(deepLink, 1)?.toIntOrNull()

        fun getThirdSegmentId(deepLink: String) = segmentAt(deepLink, 2)?.toIntOrNull()

        /**
         * A missing third segment gives null, and comparing with true turns that into false.
         */
        fun isUsersPath(deepLink: String): Boolean {
            val pattern = "users_"
            return segmentAt(deepLink, 2)?.startsWith(pattern) == true
        }

        fun isSettingsPage(deepLink: String) = segmentAt(deepLink, 0) == "settings"

        fun getThirdSegment(deepLink: String) = segmentAt(deepLink, 2)

    }

    /**
     * Most checks combine a literal at index 3 or 5 with toIntOrNull at index 4 or 6.
     */
    object EventLinks {

        /**
         * True only when the link contains no "/", since any slash creates a segment at index 1.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun isRootPage(deepLink: String) = segmentAt(deepLink, 1) == null

        fun isComponentSegment(deepLink: String) = segmentAt(deepLink, 1) == "component"

        fun isComponentOrExhibitorSegment(deepLink: String): Boolean {
            val segment = segmentAt(deepLink, 1)
            return segment == "component" || segment == "exhibitor_component"
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun isComponentWithId(deepLink: String) =
            isComponentSegment(deepLink) && segmentAt(deepLink, 4)?.toIntOrNull() != null

        fun isExhibitorComponent(deepLink: String) =
            segmentAt(deepLink, 3) == "exhibitor_component" && segmentAt(deepLink, 4)?.toIntOrNull() != null

        fun isTreasureHuntComponent(deepLink: String) = segmentAt(deepLink, 1) == "treasure_hunt_component"

        /**
         * Indices 6 and 7 only need to exist; their text is not inspected, even when empty.
         */
        fun isAgendaReservationPage(deepLink: String) =
            segmentAt(deepLink, 3) == "agenda_component" &&
                    segmentAt(deepLink, 5) == "reservations" &&
                    segmentAt(deepLink, 6) != null &&
                    segmentAt(deepLink, 7) != null

        fun isPendingPage(deepLink: String) = segmentAt(deepLink, 4) == "pending"

        fun isAcceptedPage(deepLink: String) = segmentAt(deepLink, 4) == "accepted"

        fun isAcceptedRoom(deepLink: String): Boolean {
            return isAcceptedPage(deepLink) &&
                    segmentAt(deepLink, 5) == "room" &&
                    segmentAt(deepLink, 6) != null
        }

        /**
         * Builds on isComponentWithId, so "12/component/a/b/34/questions" passes, while the same
         * path with another word at index 1 does not.
         */
        fun isQuestionsPage(deepLink: String) =
            isComponentWithId(deepLink) && segmentAt(deepLink, 5) == "questions"

        fun isResourcesPage(deepLink: String): Boolean {
            return isWwwResourcesComponent(deepLink) &&
                    segmentAt(deepLink, 5) == "resources" &&
                    segmentAt(deepLink, 6) != null
        }

        fun isVenuePage(deepLink: String): Boolean {
            return isVenueComponent(deepLink) &&
                    segmentAt(deepLink, 5) == "venues" &&
                    segmentAt(deepLink, 6)?.toIntOrNull() != null
        }

        fun isSurveyQuizComponent(deepLink: String) =
            segmentAt(deepLink, 3) == "survey_quiz_component" && segmentAt(deepLink, 4)?.toIntOrNull() != null

        fun isWwwResourcesComponent(deepLink: String) =
            segmentAt(deepLink, 3) == "www_resources_component" && segmentAt(deepLink, 4)?.toIntOrNull() != null

        fun isBralaVoComponent(deepLink: String) =
            segmentAt(deepLink, 3) == "feed_wall_component" &&
                    segmentAt(deepLink, 4)?.toIntOrNull() != null

        fun isBralaVoThread(deepLink: String): Boolean =
            isBralaVoComponent(deepLink) &&
                    segmentAt(deepLink, 5) == "threads" &&
                    segmentAt(deepLink, 6)?.toIntOrNull() != null

        fun isVenueComponent(deepLink: String) =
            segmentAt(deepLink, 3) == "venue_component" && segmentAt(deepLink, 4)?.toIntOrNull() != null

        /**
         * Uses a shorter shape than the component checks: "reservations" at index 1 followed by
         * any two further segments.
         */
        fun isReservationsPage(deepLink: String) =
            segmentAt(deepLink, 1) == "reservations" && segmentAt(deepLink, 2) != null && segmentAt(deepLink, 3) != null

        /**
         * These id getters all read index 4 and differ only in name, so each returns the same
         * value for a given link.
         */
        fun getComponentId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getExhibitorId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getSpeakerId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getFeedId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getPollId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getSurveyId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getResourceId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getSessionId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getFirstSegmentId(deepLink: String) = segmentAt(deepLink, 0)?.toIntOrNull()

        fun getThirdSegmentId(deepLink: String) = segmentAt(deepLink, 2)?.toIntOrNull()

        fun getSixthSegmentId(deepLink: String) = segmentAt(deepLink, 6)?.toIntOrNull()

        /**
         * Returns the raw text at index 3, the component-type position in event links.
         */
        fun getThirdSegment(deepLink: String) = segmentAt(deepLink, 3)

        fun getFourthSegment(deepLink: String) = segmentAt(deepLink, 4)

        fun getSixthSegment(deepLink: String) = segmentAt(deepLink, 6)

        fun getSeventhSegment(deepLink: String) = segmentAt(deepLink, 7)

        fun getTicketId(deepLink: String) = segmentAt(deepLink, 4)?.toIntOrNull()

        fun getThreadId(deepLink: String) = segmentAt(deepLink, 6)?.toIntOrNull()

        fun getThirdSegmentIdAlt(deepLink: String) = segmentAt(deepLink, 2)?.toIntOrNull()

        fun getThirdSegmentText(deepLink: String) = segmentAt(deepLink, 3)

        /**
         * Question, answer and wall ids all come from index 6, the position that isBralaVoThread
         * and isVenuePage require to be numeric.
         */
        fun getQuestionId(deepLink: String) = segmentAt(deepLink, 6)?.toIntOrNull()

        fun getAnswerId(deepLink: String) = segmentAt(deepLink, 6)?.toIntOrNull()

        fun getWallId(deepLink: String) = segmentAt(deepLink, 6)?.toIntOrNull()
    }
}
