/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the quiz and survey, treasure hunt and gamification area. Its data is the seed's "engagement" section (see README.md), held by the state's area("engagement").
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun registerEngagementRoutes(router: Router) {
    router.get("events/{event_id}/components/{component_id}/survey_quizzes") { call -> quizzes(call) }
    router.get("events/{event_id}/components/{component_id}/survey_quiz/{survey_quiz_id}/responses") { call ->
        myResponses(call)
    }
    router.post("events/{event_id}/components/{component_id}/survey_quiz/{survey_quiz_id}/responses") { call ->
        submitResponses(call)
    }
    router.get("events/{event_id}/components/{component_id}/treasure_hunt/leaderboard") { call -> leaderboard(call) }
    router.get("events/{event_id}/components/{component_id}/treasure_hunt/my_points") { call -> myPoints(call) }
    router.post("events/{event_id}/treasure_hunt/{qr_uuid}") { call -> claimTreasure(call) }
}

// region state

class QuizAnswer(val id: Int, val questionId: Int, val mode: Int, val order: Int, val correct: Boolean, val text: String?)

class QuizQuestion(val id: Int, val quizId: Int, val mode: Int, val order: Int, val text: String, val answers: List<QuizAnswer>)

class Quiz(
    val id: Int,
    val componentId: Int,
    /** "quiz" or "survey". */
    val mode: String,
    val order: Int,
    val visibleResults: Boolean?,
    val name: String,
    val isLoginRequired: Boolean?,
    val updatedAt: String,
    val questions: List<QuizQuestion>
)

/** One stored response (QuizResultResponse): a chosen answer of one user, with the open text when the answer takes one. */
class QuizResult(
    val id: Int,
    val quizId: Int,
    val answerId: Int,
    val questionId: Int,
    val correct: Boolean,
    val text: String?,
    val createdAt: String
)

/** The responses of one submission; userId is null for an anonymous one (a quiz that needs no login). */
class QuizSubmission(val quizId: Int, val userId: String?, val results: List<QuizResult>)

class Treasure(
    val id: Int,
    val componentId: Int,
    val name: String,
    val points: Int,
    /** The secret the treasure's QR code carries (its last path segment). */
    val qrUuid: String,
    val scanLimit: Int?,
    val availableFrom: String?,
    val availableUntil: String?
)

class TreasureScan(val treasureId: Int, val userId: String, val createdAt: String)

class EngagementState(seed: JsonObject) {
    val quizzes = ArrayList<Quiz>()
    val submissions = ArrayList<QuizSubmission>()
    val treasures = ArrayList<Treasure>()
    val scans = ArrayList<TreasureScan>()
    private var nextResultId = 1

    init {
        seed.list("quizzes").forEach { q ->
            val quizId = q.int("id")
            quizzes.add(
                Quiz(
                    id = quizId,
                    componentId = q.int("component_id"),
                    mode = q.str("mode"),
                    order = q.intOr("order", quizzes.size + 1),
                    visibleResults = q.boolOrNull("visible_results"),
                    name = q.str("name"),
                    isLoginRequired = q.boolOrNull("is_login_required"),
                    updatedAt = q.str("updated_at"),
                    questions = q.list("questions").mapIndexed { i, qq ->
                        val questionId = qq.int("id")
                        QuizQuestion(
                            id = questionId,
                            quizId = quizId,
                            mode = qq.intOr("mode", 0),
                            order = qq.intOr("order", i + 1),
                            text = qq.str("question"),
                            answers = qq.list("answers").mapIndexed { j, a ->
                                QuizAnswer(
                                    id = a.int("id"),
                                    questionId = questionId,
                                    mode = a.intOr("mode", 0),
                                    order = a.intOr("order", j + 1),
                                    correct = a.boolOrNull("correct") ?: false,
                                    text = a.strOrNull("answer")
                                )
                            }
                        )
                    }
                )
            )
        }
        seed.list("quiz_responses").forEach { r ->
            val quiz = quiz(r.int("quiz_id")) ?: throw IllegalArgumentException("seed: engagement response names unknown quiz ${r.int("quiz_id")}")
            submissions.add(
                QuizSubmission(quiz.id, r.strOrNull("user_identity_token"), r.list("responses").map {
                    result(quiz, it.int("question"), it.int("answer"), it.strOrNull("response"), r.strOrNull("created_at") ?: quiz.updatedAt)
                        ?: throw IllegalArgumentException("seed: engagement response does not fit quiz ${quiz.id}")
                })
            )
        }
        seed.list("treasures").forEach { t ->
            treasures.add(
                Treasure(
                    id = t.int("id"),
                    componentId = t.int("component_id"),
                    name = t.str("name"),
                    points = t.int("points"),
                    qrUuid = t.str("qr_uuid"),
                    scanLimit = t.intOrNull("scan_limit"),
                    availableFrom = t.strOrNull("date_time_start_available"),
                    availableUntil = t.strOrNull("date_time_end_available")
                )
            )
        }
        seed.list("treasure_scans").forEach { s ->
            require(treasures.any { it.id == s.int("treasure_id") }) { "seed: engagement scan names unknown treasure ${s.int("treasure_id")}" }
            scans.add(TreasureScan(s.int("treasure_id"), s.str("user_identity_token"), s.strOrNull("created_at") ?: "2027-05-10T09:00:00.000Z"))
        }
    }

    fun quiz(id: Int): Quiz? = quizzes.firstOrNull { it.id == id }

    /** The stored form of one response, or null when the question is not the quiz's or the answer not the question's. */
    fun result(quiz: Quiz, questionId: Int, answerId: Int, text: String?, now: String): QuizResult? {
        val question = quiz.questions.firstOrNull { it.id == questionId } ?: return null
        val answer = question.answers.firstOrNull { it.id == answerId } ?: return null
        return QuizResult(nextResultId++, quiz.id, answer.id, question.id, answer.correct, text, now)
    }

    fun isCompletedBy(quiz: Quiz, userId: String?): Boolean =
        userId != null && submissions.any { it.quizId == quiz.id && it.userId == userId }

    fun scansOf(treasure: Treasure): List<TreasureScan> = scans.filter { it.treasureId == treasure.id }
}

private fun engagement(state: BackendState): EngagementState = state.area("engagement") { EngagementState(it) }

// endregion

// region quizzes

/** The event's component of that id and name, after the event's access checks. */
private fun requireComponent(call: Call, componentName: String): Component {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val componentId = call.pathInt("component_id")
    return event.components.firstOrNull { it.id == componentId && it.componentName == componentName }
        ?: throw ApiException(404, "component.not_found", "Component $componentId does not exist in event ${event.id}")
}

private fun requireQuiz(call: Call): Quiz {
    val component = requireComponent(call, "SurveyQuizComponent")
    val quizId = call.pathInt("survey_quiz_id")
    return engagement(call.state).quiz(quizId)?.takeIf { it.componentId == component.id }
        ?: throw ApiException(404, "survey_quiz.not_found", "Survey or quiz $quizId does not exist")
}

private fun quizzes(call: Call): Reply {
    val component = requireComponent(call, "SurveyQuizComponent")
    val area = engagement(call.state)
    val user = call.userOrNull()
    return Reply.ok(jsonArray(area.quizzes.filter { it.componentId == component.id }.sortedBy { it.order }.map { quiz ->
        jsonObject(
            "id" to quiz.id,
            "event_component_id" to quiz.componentId,
            "mode" to quiz.mode,
            "order" to quiz.order,
            "visible_results" to quiz.visibleResults,
            "name" to quiz.name,
            "questions_count" to quiz.questions.size,
            "is_completed_by_me" to area.isCompletedBy(quiz, user?.id),
            "is_login_required" to quiz.isLoginRequired,
            "survey_quiz_questions" to jsonArray(quiz.questions.sortedBy { it.order }.map { q ->
                jsonObject(
                    "id" to q.id,
                    "survey_quiz_id" to q.quizId,
                    "mode" to q.mode,
                    "order" to q.order,
                    "question" to q.text,
                    "survey_quiz_answers" to jsonArray(q.answers.sortedBy { it.order }.map { a ->
                        jsonObject(
                            "id" to a.id,
                            "survey_quiz_question_id" to a.questionId,
                            "mode" to a.mode,
                            "order" to a.order,
                            "correct" to a.correct,
                            "answer" to a.text
                        )
                    })
                )
            }),
            "updated_at" to quiz.updatedAt
        )
    }))
}

/** QuizResultResponse. */
private fun quizResultJson(r: QuizResult): JsonObject = jsonObject(
    "id" to r.id,
    "survey_quiz_id" to r.quizId,
    "survey_quiz_answer_id" to r.answerId,
    "survey_quiz_question_id" to r.questionId,
    "correct" to r.correct,
    "created_at" to r.createdAt,
    "updated_at" to r.createdAt
)

/** The signed-in user's responses to the quiz (none for an anonymous caller, whose responses are not kept by name). */
private fun myResponses(call: Call): Reply {
    val quiz = requireQuiz(call)
    val user = call.userOrNull() ?: return Reply.ok(jsonArray(emptyList()))
    val results = engagement(call.state).submissions.filter { it.quizId == quiz.id && it.userId == user.id }.flatMap { it.results }
    return Reply.ok(jsonArray(results.map(::quizResultJson)))
}

/**
 * Takes SubmitQuizRequestBody ({responses:[{question, answer, response}]}) and answers the stored responses. Each
 * question of the quiz needs at least one response, each response an answer of its question; a quiz that needs a
 * login takes no anonymous responses, and a user answers a quiz once.
 */
private fun submitResponses(call: Call): Reply {
    val quiz = requireQuiz(call)
    val user = call.userOrNull()
    if (user == null && quiz.isLoginRequired == true) {
        throw ApiException(401, "unauthorized", "Sign in to answer this survey")
    }
    val area = engagement(call.state)
    if (area.isCompletedBy(quiz, user?.id)) {
        throw ApiException(422, "survey_quiz.already_completed", "You have already answered \"${quiz.name}\"")
    }
    val responses = call.jsonBody().get("responses")?.takeIf { it.isJsonArray }?.asJsonArray
        ?: throw ApiException(422, "validation.required", "Field responses must be a list")
    val now = call.state.now()
    val results = responses.map { element ->
        val o = element.takeIf { it.isJsonObject }?.asJsonObject
        val questionId = o?.intOrNull("question")
        val answerId = o?.intOrNull("answer")
        if (questionId == null || answerId == null) {
            throw ApiException(422, "validation.required", "Each response needs a question and an answer")
        }
        area.result(quiz, questionId, answerId, o.strOrNull("response"), now)
            ?: throw ApiException(422, "survey_quiz.invalid_answer", "Answer $answerId does not belong to question $questionId")
    }
    val unanswered = quiz.questions.firstOrNull { q -> results.none { it.questionId == q.id } }
    if (unanswered != null) {
        throw ApiException(422, "survey_quiz.unanswered_question", "Question \"${unanswered.text}\" has no answer")
    }
    area.submissions.add(QuizSubmission(quiz.id, user?.id, results))
    return Reply.ok(jsonArray(results.map(::quizResultJson)))
}

// endregion

// region treasure hunt

/** TreasureHuntTreasureResponse as the user sees it. */
private fun treasureJson(area: EngagementState, t: Treasure, userId: String): JsonObject {
    val scans = area.scansOf(t)
    return jsonObject(
        "id" to t.id,
        "name" to t.name,
        "points" to t.points,
        "scanned_by_me" to scans.any { it.userId == userId },
        "scan_limit" to t.scanLimit,
        "scans_left" to t.scanLimit?.let { maxOf(0, it - scans.size) },
        "date_time_start_available" to t.availableFrom,
        "date_time_end_available" to t.availableUntil
    )
}

/** The hunt's treasures, each telling whether the signed-in user has found it. */
private fun myPoints(call: Call): Reply {
    val component = requireComponent(call, "TreasureHuntComponent")
    val user = call.requireUser()
    val area = engagement(call.state)
    return Reply.ok(jsonArray(area.treasures.filter { it.componentId == component.id }.map { treasureJson(area, it, user.id) }))
}

/** The users who found treasures of the hunt with their points, most points first (then by name). */
private fun leaderboard(call: Call): Reply {
    val component = requireComponent(call, "TreasureHuntComponent")
    call.requireUser()
    val area = engagement(call.state)
    val treasures = area.treasures.filter { it.componentId == component.id }.associateBy { it.id }
    val points = LinkedHashMap<String, Int>()
    area.scans.forEach { scan -> treasures[scan.treasureId]?.let { points[scan.userId] = (points[scan.userId] ?: 0) + it.points } }
    val rows = points.mapNotNull { (userId, sum) -> peoplePerson(call.state, userId)?.let { it to sum } }
        .sortedWith(compareByDescending<Pair<User, Int>> { it.second }.thenBy { it.first.lastName }.thenBy { it.first.firstName })
    return Reply.ok(jsonArray(rows.map { (user, sum) -> jsonObject("user" to userSummaryJson(call.state, user), "points" to sum) }))
}

/**
 * Claims the treasure whose QR code carries qr_uuid in one of the event's treasure hunts: 404 for a code no treasure
 * has, 422 when the user found it already, when no scans are left or outside its time window.
 */
private fun claimTreasure(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val user = call.requireUser()
    val area = engagement(call.state)
    val hunts = event.components.filter { it.componentName == "TreasureHuntComponent" }.map { it.id }.toSet()
    val uuid = call.pathParams["qr_uuid"] ?: ""
    val treasure = area.treasures.firstOrNull { it.componentId in hunts && it.qrUuid == uuid }
        ?: throw ApiException(404, "treasure_hunt.treasure_not_found", "This code is not a treasure of this event")
    val scans = area.scansOf(treasure)
    if (scans.any { it.userId == user.id }) {
        throw ApiException(422, "treasure_hunt.already_scanned", "You have already found \"${treasure.name}\"")
    }
    if (treasure.scanLimit != null && scans.size >= treasure.scanLimit) {
        throw ApiException(422, "treasure_hunt.no_scans_left", "\"${treasure.name}\" has already been found by everyone it could be")
    }
    val now = call.state.now()
    if ((treasure.availableFrom != null && now < treasure.availableFrom) || (treasure.availableUntil != null && now > treasure.availableUntil)) {
        throw ApiException(422, "treasure_hunt.not_available", "\"${treasure.name}\" cannot be found at this time")
    }
    area.scans.add(TreasureScan(treasure.id, user.id, now))
    return Reply.ok(treasureJson(area, treasure, user.id))
}

// endregion

// region seed reading helpers

private fun JsonObject.present(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }

private fun JsonObject.list(name: String): List<JsonObject> =
    present(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map {
        require(it.isJsonObject) { "seed: engagement $name must hold objects" }
        it.asJsonObject
    } ?: emptyList()

private fun JsonObject.str(name: String): String =
    present(name)?.asString ?: throw IllegalArgumentException("seed: engagement $name is missing in $this")

private fun JsonObject.strOrNull(name: String): String? = present(name)?.asString

private fun JsonObject.int(name: String): Int =
    present(name)?.asInt ?: throw IllegalArgumentException("seed: engagement $name is missing in $this")

private fun JsonObject.intOrNull(name: String): Int? =
    present(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt

private fun JsonObject.intOr(name: String, default: Int): Int = present(name)?.asInt ?: default

private fun JsonObject.boolOrNull(name: String): Boolean? = present(name)?.asBoolean

// endregion
