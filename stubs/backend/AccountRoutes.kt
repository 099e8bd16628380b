/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the sign-in and account area (api.md §1.2, "Auth & account" and "Current user"): e-mail sign-in with the
 * GDPR consent step, sign-up, sign-out, token refresh, the current user's profile, the Firebase token,
 * password recovery and change, and deleting the account.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom

fun registerAccountRoutes(router: Router) {
    router.post("sign_in") { call -> signIn(call) }
    router.post("sign_up") { call -> signUp(call) }
    router.post("sign_in_facebook") { call -> socialSignIn(call, "facebook") }
    router.post("sign_in_linked_in") { call -> socialSignIn(call, "linked_in") }
    router.delete("sign_out") { call -> signOut(call) }
    router.put("tokens") { call -> refreshTokens(call) }
    router.get("current_user") { call -> Reply.ok(userJson(call.state, call.requireUser())) }
    router.put("current_user") { call -> updateCurrentUser(call) }
    router.get("current_user/available_tags") { call -> availableTags(call) }
    router.delete("attachments/{attachment_id}") { call -> deleteAttachment(call) }
    router.post("user/add_firebase_token") { call -> addFirebaseToken(call) }
    router.post("user/recovery_account/generate_new_password") { call -> generateNewPassword(call) }
    router.put("user/change_password") { call -> changePassword(call) }
    router.delete("user") { call -> deleteUser(call) }
}

private const val MIN_PASSWORD_LENGTH = 6

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

private fun requireEmailFormat(email: String) {
    if (!EMAIL.matches(email.trim())) {
        throw ApiException(422, "validation.invalid_email", "$email is not a valid e-mail address")
    }
}

private fun requirePasswordStrength(password: String) {
    if (password.length < MIN_PASSWORD_LENGTH) {
        throw ApiException(422, "validation.password_too_short", "The password needs at least $MIN_PASSWORD_LENGTH characters")
    }
}

/**
 * POST sign_in (form email, password, gdpr): a seeded or signed-up user with the right password gets a new
 * session's token. A user who has not accepted the GDPR terms gets 403 sign_in.no_gdpr until the request
 * carries gdpr=true, which records the consent.
 */
private fun signIn(call: Call): Reply {
    val email = call.requireField("email")
    val password = call.requireField("password")
    val state = call.state
    val user = state.userByEmail(email)
    if (user == null || user.password != password) {
        throw ApiException(422, "sign_in.invalid_credentials", "Wrong e-mail or password")
    }
    if (!user.gdprAccepted) {
        if (call.field("gdpr")?.toBoolean() != true) {
            throw ApiException(403, "sign_in.no_gdpr", "Accept the privacy policy to sign in")
        }
        user.gdprAccepted = true
    }
    return Reply.ok(tokenJson(state, state.newSession(user)))
}

/**
 * POST sign_in_facebook / sign_in_linked_in (form token, gdpr): the service's access token names a member
 * (seed "account".social_accounts); the user with that member's e-mail is signed in, or made first (social
 * sign-up, without a password anyone knows). The GDPR rule is the one of sign_in; a new user has not consented.
 */
private fun socialSignIn(call: Call, provider: String): Reply {
    val token = call.requireField("token")
    val account = call.accountState().socialAccount(provider, token)
        ?: throw ApiException(422, "sign_in.invalid_social_token", "The $provider sign-in could not be verified")
    val state = call.state
    val user = state.userByEmail(account.email)
        ?: state.addUser(account.email, newPassword(), account.firstName, account.lastName).also { it.gdprAccepted = false }
    if (!user.gdprAccepted) {
        if (call.field("gdpr")?.toBoolean() != true) {
            throw ApiException(403, "sign_in.no_gdpr", "Accept the privacy policy to sign in")
        }
        user.gdprAccepted = true
    }
    return Reply.ok(tokenJson(state, state.newSession(user)))
}

/** POST sign_up (form email, first_name, last_name, password): a new user, signed in at once. */
private fun signUp(call: Call): Reply {
    val email = call.requireField("email").trim()
    val firstName = call.requireField("first_name")
    val lastName = call.requireField("last_name")
    val password = call.requireField("password")
    requireEmailFormat(email)
    requirePasswordStrength(password)
    val state = call.state
    if (state.userByEmail(email) != null) {
        throw ApiException(422, "sign_up.email_taken", "An account with $email already exists")
    }
    // The app shows its GDPR screen before it signs up, so a new account has given its consent.
    val user = state.addUser(email, password, firstName, lastName)
    return Reply.ok(tokenJson(state, state.newSession(user)))
}

private fun signOut(call: Call): Reply {
    call.state.endSession(call.requireSession())
    return Reply.ok(successJson())
}

/**
 * PUT tokens?refresh_token=: swaps a session (expired or not) for a new one of the same user; the old token
 * stops working. An unknown token answers invalid_refresh_token, on which the app signs the user out.
 */
private fun refreshTokens(call: Call): Reply {
    val state = call.state
    val old = state.sessions[call.requireQuery("refresh_token")]
        ?: throw ApiException(400, "invalid_refresh_token", "The refresh token is not valid, sign in again")
    val user = state.users[old.userId]
        ?: throw ApiException(400, "invalid_refresh_token", "The account no longer exists, sign in again")
    state.sessions.remove(old.token)
    val fresh = state.newSession(user)
    fresh.firebaseTokens.addAll(old.firebaseTokens)
    return Reply.ok(tokenJson(state, fresh))
}

/**
 * PUT current_user (JSON UpdateUserBody): first_name and last_name are required. Of the other fields, those
 * the body holds are written (an explicit null or a blank string clears a profile text); those it leaves
 * out stay as they are.
 */
private fun updateCurrentUser(call: Call): Reply {
    val user = call.requireUser()
    val state = call.state
    val body = call.jsonBody()
    val firstName = body.text("first_name")?.takeIf { it.isNotBlank() }
        ?: throw ApiException(422, "validation.required", "Field first_name is required")
    val lastName = body.text("last_name")?.takeIf { it.isNotBlank() }
        ?: throw ApiException(422, "validation.required", "Field last_name is required")

    // Check everything before writing anything, so a rejected update changes nothing.
    val email = body.text("email")?.trim()?.takeIf { it.isNotEmpty() }
    if (email != null && !email.equals(user.email, ignoreCase = true)) {
        requireEmailFormat(email)
        if (state.userByEmail(email) != null) {
            throw ApiException(422, "user.email_taken", "An account with $email already exists")
        }
    }
    val picture: Attachment? = if (body.has("attachment_id")) {
        body.valueOrNull("attachment_id")?.let { id ->
            state.attachments[id.asInt] ?: throw ApiException(422, "attachment.not_found", "Attachment ${id.asInt} does not exist")
        }
    } else user.picture
    val tagIds: List<Int>? = body.valueOrNull("user_tags")?.let { tags ->
        if (!tags.isJsonArray) throw ApiException(422, "validation.invalid", "user_tags must be a list of tag ids")
        tags.asJsonArray.map { it.asInt }.onEach {
            if (!state.profileTags.containsKey(it)) throw ApiException(422, "tag.not_found", "Tag $it does not exist")
        }
    }

    user.firstName = firstName.trim()
    user.lastName = lastName.trim()
    if (email != null) user.email = email
    User.PROFILE_FIELDS.filter { body.has(it) }.forEach { name ->
        user.profile[name] = body.text(name)?.trim()?.takeIf { it.isNotEmpty() }
    }
    body.valueOrNull("show_contact_details")?.let { user.showContactDetails = it.asBoolean }
    user.picture = picture
    if (tagIds != null) {
        user.tagIds.clear()
        user.tagIds.addAll(tagIds.distinct())
    }
    return Reply.ok(userJson(state, user))
}

/** GET current_user/available_tags: the profile tags of the events the signed-in user attends, by event. */
private fun availableTags(call: Call): Reply {
    val user = call.requireUser()
    val tags = call.state.profileTags.values.filter { it.eventId in user.eventIds }.sortedBy { it.eventId }
    return Reply.ok(jsonArray(tags.map(::profileTagJson)))
}

/**
 * DELETE attachments/{attachment_id}: the attachment is gone (404 when there is none); a user whose picture it
 * was has no picture any more.
 */
private fun deleteAttachment(call: Call): Reply {
    call.requireUser()
    val state = call.state
    val id = call.pathInt("attachment_id")
    state.attachments.remove(id) ?: throw ApiException(404, "attachment.not_found", "Attachment $id does not exist")
    state.users.values.filter { it.picture?.id == id }.forEach { it.picture = null }
    return Reply.ok(successJson())
}

/** POST user/add_firebase_token: the device's push token now belongs to the signed-in user only. */
private fun addFirebaseToken(call: Call): Reply {
    val session = call.requireSession()
    val token = call.requireField("firebase_token")
    val state = call.state
    state.users.values.forEach { it.firebaseTokens.remove(token) }
    state.sessions.values.forEach { it.firebaseTokens.remove(token) }
    state.users.getValue(session.userId).firebaseTokens.add(token)
    session.firebaseTokens.add(token)
    return Reply.ok(successJson())
}

/**
 * POST user/recovery_account/generate_new_password?email=: gives the account a new random password and
 * "mails" it (BackendState.sentMails); the old password stops working.
 */
private fun generateNewPassword(call: Call): Reply {
    val email = call.requireQuery("email")
    val state = call.state
    val user = state.userByEmail(email)
        ?: throw ApiException(404, "recovery_account.user_not_found", "No account uses $email")
    val password = newPassword()
    user.password = password
    state.sentMails.add(SentMail(user.email, "Your new password", "Your new password is: $password"))
    return Reply.ok(successJson())
}

private val random = SecureRandom()

private fun newPassword(): String {
    val letters = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    return (1..10).map { letters[random.nextInt(letters.length)] }.joinToString("")
}

/** PUT user/change_password (form current_password, password, password_confirmation). */
private fun changePassword(call: Call): Reply {
    val user = call.requireUser()
    val current = call.requireField("current_password")
    val password = call.requireField("password")
    val confirmation = call.requireField("password_confirmation")
    if (current != user.password) {
        throw ApiException(422, "change_password.invalid_current_password", "The current password is wrong")
    }
    if (password != confirmation) {
        throw ApiException(422, "change_password.confirmation_mismatch", "The new passwords do not match")
    }
    requirePasswordStrength(password)
    user.password = password
    return Reply.ok(successJson())
}

/** DELETE user: removes the account with its sessions and requests; DeleteUserResponse's success is a string. */
private fun deleteUser(call: Call): Reply {
    val user = call.requireUser()
    call.state.removeUser(user)
    return Reply.ok(jsonObject("success" to "true"))
}

private fun JsonObject.valueOrNull(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }

private fun JsonObject.text(name: String): String? = valueOrNull(name)?.let {
    if (it.isJsonPrimitive) it.asString else throw ApiException(422, "validation.invalid", "Field $name must be text")
}
