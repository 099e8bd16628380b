/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the feed wall, photo booth and social media area. Its data is the seed's "feed" section (see README.md), held by the state's area("feed").
 */
package backend

import com.google.gson.JsonObject

fun registerFeedRoutes(router: Router) {
    router.post("attachments") { call -> uploadAttachment(call) }

    val wall = "events/{event_id}/components/{component_id}/feed_wall"
    val channel = "$wall/channels/{channel_id}"
    router.get(wall) { call -> Reply.ok(jsonArray(feedWall(call).first.channels.map(::channelJson))) }
    router.get("$channel/threads") { call -> threadsPage(call) }
    router.get("$channel/threads/update") { call -> threadsUpdated(call) }
    router.post("$channel/thread") { call -> createThread(call) }
    router.get("$channel/thread/{thread_id}") { call -> Reply.ok(threadJson(call, thread(call).second)) }
    router.patch("$channel/thread/{thread_id}") { call -> updateThread(call) }
    router.delete("$channel/thread/{thread_id}") { call -> deleteThread(call) }
    router.post("$channel/thread/{thread_id}/like") { call -> likeThread(call, true) }
    router.post("$channel/thread/{thread_id}/unlike") { call -> likeThread(call, false) }
    router.post("$channel/thread/{thread_id}/pin") { call -> pinThread(call) }
    router.get("$channel/threads/{thread_id}/comments") { call -> commentsPage(call) }
    router.get("$channel/threads/{thread_id}/comments/update") { call -> commentsUpdated(call) }
    router.post("$channel/threads/{thread_id}/comment") { call -> addComment(call) }
    router.patch("$channel/threads/{thread_id}/comment/{comment_id}") { call -> updateComment(call) }
    router.delete("$channel/threads/{thread_id}/comment/{comment_id}") { call -> deleteComment(call) }

    val booth = "events/{event_id}/components/{component_id}/photo_booth"
    router.get(booth) { call -> photos(call) }
    router.post(booth) { call -> addPhoto(call) }
    router.post("$booth/{photo_id}/like") { call -> likePhoto(call, true) }
    router.post("$booth/{photo_id}/unlike") { call -> likePhoto(call, false) }
    router.post("$booth/{photo_id}/report_photo") { call -> reportPhoto(call) }
    router.delete("$booth/{photo_id}") { call -> deletePhoto(call) }

    val news = "events/{event_id}/components/{component_id}/news_social_media"
    router.get(news) { call -> Reply.ok(jsonArray(socialMedia(call).let { f -> f.channels.map { socialChannelJson(f, it) } })) }
    router.get("$news/get_list") { call -> socialMediaNews(call) }
}

private fun feed(call: Call): FeedState = call.state.area("feed") { FeedState(it) }

/**
 * The component of the path, after the event's access rules: 404 when the event has no component of that id
 * and name.
 */
private fun component(call: Call, componentName: String): Component {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val id = call.pathInt("component_id")
    return event.components.firstOrNull { it.id == id && it.componentName == componentName }
        ?: throw ApiException(404, "component.not_found", "Event ${event.id} has no $componentName $id")
}

// region attachments

/**
 * POST attachments: a multipart body whose part "file" holds the file. The new attachment can then be named
 * by its id (a thread's or a photo's image, a user's picture).
 */
private fun uploadAttachment(call: Call): Reply {
    call.requireUser()
    val part = filePart(call.request) ?: throw ApiException(422, "attachment.file_missing", "Send the file in the part named file")
    val state = call.state
    val id = (state.attachments.keys.maxOrNull() ?: 0).coerceAtLeast(9000) + 1
    val fileName = part.fileName ?: "file-$id"
    val base = "https://files.events.example/attachments/$id"
    val attachment = Attachment(
        id, "$base/$fileName", fileName, "$base/200/$fileName", "$base/750/$fileName",
        part.contentType ?: "application/octet-stream", 0, 0, part.content.length.toDouble()
    )
    state.attachments[id] = attachment
    return Reply.ok(attachmentJson(attachment))
}

private class FilePart(val fileName: String?, val contentType: String?, val content: String)

/** The part named "file" of a multipart/form-data body, or null when the body has none. */
private fun filePart(request: IncomingRequest): FilePart? {
    val type = request.header("Content-Type") ?: return null
    if (!type.startsWith("multipart/")) return null
    val boundary = type.split(';').map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
        ?.substringAfter("boundary=")?.trim('"') ?: return null
    for (raw in request.body.split("--$boundary")) {
        val part = raw.removePrefix("\r\n")
        val end = part.indexOf("\r\n\r\n")
        if (end < 0) continue
        val headers = part.substring(0, end).split("\r\n")
        val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: continue
        if (!Regex("""\bname="file"""").containsMatchIn(disposition)) continue
        val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        val contentType = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(':')?.trim()
        return FilePart(fileName, contentType, part.substring(end + 4).removeSuffix("\r\n"))
    }
    return null
}

// endregion

// region feed wall

/** The feed wall of the path's BralaVoComponent, for a signed-in user (the app opens it only after sign-in). */
private fun feedWall(call: Call): Pair<FeedWall, User> {
    val user = call.requireUser()
    val component = component(call, "BralaVoComponent")
    val wall = feed(call).walls.getOrPut(component.id) { FeedWall(component.id, ArrayList(), ArrayList()) }
    return wall to user
}

private fun channel(call: Call): Triple<FeedWall, FeedChannel, User> {
    val (wall, user) = feedWall(call)
    val id = call.pathInt("channel_id")
    val channel = wall.channels.firstOrNull { it.id == id }
        ?: throw ApiException(404, "feed_wall.channel_not_found", "Channel $id does not exist")
    return Triple(wall, channel, user)
}

private fun thread(call: Call): Triple<FeedWall, FeedThread, User> {
    val (wall, channel, user) = channel(call)
    val id = call.pathInt("thread_id")
    val thread = wall.threads.firstOrNull { it.id == id && it.channelId == channel.id }
        ?: throw ApiException(404, "feed_wall.thread_not_found", "Thread $id does not exist")
    return Triple(wall, thread, user)
}

private fun comment(call: Call): Triple<FeedThread, FeedComment, User> {
    val (_, thread, user) = thread(call)
    val id = call.pathInt("comment_id")
    val comment = thread.comments.firstOrNull { it.id == id }
        ?: throw ApiException(404, "feed_wall.comment_not_found", "Comment $id does not exist")
    return Triple(thread, comment, user)
}

private fun requireAuthor(authorId: String, user: User, what: String) {
    if (authorId != user.id) throw ApiException(403, "feed_wall.not_author", "Only the author can change this $what")
}

private fun requireMessage(call: Call): String = call.query("message")?.takeIf { it.isNotBlank() }
    ?: throw ApiException(422, "validation.required", "The message must not be empty")

private fun imageOrNull(call: Call): Attachment? {
    val id = call.queryInt("image") ?: return null
    return call.state.attachments[id] ?: throw ApiException(422, "attachment.not_found", "Attachment $id does not exist")
}

private fun limit(call: Call): Int = (call.queryInt("limit") ?: 20).also {
    if (it < 1) throw ApiException(422, "validation.invalid_limit", "limit must be at least 1")
}

/** GET …/threads?timestamp=&limit=: the newest threads created before the timestamp (ms), newest first. */
private fun threadsPage(call: Call): Reply {
    val (wall, channel, _) = channel(call)
    val all = wall.threads.filter { it.channelId == channel.id }.sortedByDescending { it.createdAt }
    val before = call.query("timestamp")?.toLongOrNull()
    val older = all.filter { before == null || it.createdAt < before }
    val page = older.take(limit(call))
    return Reply.ok(threadsJson(call, page, all.size, older.size > page.size))
}

/** GET …/threads/update?timestamp=&limit=: the threads changed after the timestamp (ms), oldest change first. */
private fun threadsUpdated(call: Call): Reply {
    val (wall, channel, _) = channel(call)
    val all = wall.threads.filter { it.channelId == channel.id }
    val since = call.query("timestamp")?.toLongOrNull()
    val changed = all.filter { since == null || it.updatedAt > since }.sortedBy { it.updatedAt }
    val page = changed.take(limit(call))
    return Reply.ok(threadsJson(call, page, all.size, changed.size > page.size))
}

private fun createThread(call: Call): Reply {
    val (wall, channel, user) = channel(call)
    val thread = feed(call).addThread(wall, channel.id, user.id, requireMessage(call), imageOrNull(call))
    return Reply.ok(threadJson(call, thread))
}

/** PATCH …/thread/{t}?message=&image=: the author's new text and image (no image: the thread has none). */
private fun updateThread(call: Call): Reply {
    val (_, thread, user) = thread(call)
    requireAuthor(thread.userId, user, "thread")
    val message = requireMessage(call)
    val image = imageOrNull(call)
    thread.message = message
    thread.image = image
    thread.updatedAt = feed(call).stamp()
    return Reply.ok(threadJson(call, thread))
}

private fun deleteThread(call: Call): Reply {
    val (wall, thread, user) = thread(call)
    requireAuthor(thread.userId, user, "thread")
    wall.threads.remove(thread)
    return Reply.ok(successJson())
}

private fun likeThread(call: Call, like: Boolean): Reply {
    val (_, thread, user) = thread(call)
    if (like && !thread.likedBy.add(user.id)) {
        throw ApiException(422, "feed_wall.rating.allready_liked", "You already like this thread")
    }
    if (!like && !thread.likedBy.remove(user.id)) {
        throw ApiException(422, "feed_wall.rating.not_liked_yet", "You don't like this thread yet")
    }
    return Reply.ok(jsonObject("likes_counter" to thread.likedBy.size))
}

/** POST …/thread/{t}/pin: the author makes the thread sticky; answers the thread. */
private fun pinThread(call: Call): Reply {
    val (_, thread, user) = thread(call)
    requireAuthor(thread.userId, user, "thread")
    thread.isSticky = true
    thread.updatedAt = feed(call).stamp()
    return Reply.ok(threadJson(call, thread))
}

/** GET …/threads/{t}/comments?timestamp=&limit=: the newest comments created before the timestamp, newest first. */
private fun commentsPage(call: Call): Reply {
    val (_, thread, _) = thread(call)
    val all = thread.comments.sortedByDescending { it.createdAt }
    val before = call.query("timestamp")?.toLongOrNull()
    val older = all.filter { before == null || it.createdAt < before }
    val page = older.take(limit(call))
    return Reply.ok(commentsJson(call, page, all.size, older.size > page.size))
}

/** GET …/threads/{t}/comments/update?timestamp=&limit=: the comments changed after the timestamp. */
private fun commentsUpdated(call: Call): Reply {
    val (_, thread, _) = thread(call)
    val since = call.query("timestamp")?.toLongOrNull()
    val changed = thread.comments.filter { since == null || it.updatedAt > since }.sortedBy { it.updatedAt }
    val page = changed.take(limit(call))
    return Reply.ok(commentsJson(call, page, thread.comments.size, changed.size > page.size))
}

private fun addComment(call: Call): Reply {
    val (_, thread, user) = thread(call)
    val comment = feed(call).addComment(thread, user.id, requireMessage(call))
    return Reply.ok(commentJson(call, comment))
}

private fun updateComment(call: Call): Reply {
    val (thread, comment, user) = comment(call)
    requireAuthor(comment.userId, user, "comment")
    comment.message = requireMessage(call)
    comment.updatedAt = feed(call).stamp()
    thread.updatedAt = comment.updatedAt
    return Reply.ok(commentJson(call, comment))
}

private fun deleteComment(call: Call): Reply {
    val (thread, comment, user) = comment(call)
    requireAuthor(comment.userId, user, "comment")
    thread.comments.remove(comment)
    thread.updatedAt = feed(call).stamp()
    return Reply.ok(successJson())
}

private fun channelJson(c: FeedChannel): JsonObject = jsonObject("id" to c.id, "name" to c.name, "is_default" to c.isDefault)

private fun author(call: Call, userId: String): JsonObject {
    val user = call.state.users[userId] ?: throw IllegalStateException("feed: unknown author $userId")
    return userJson(call.state, user)
}

/** BralaVoThreadResponse, with liked_by_me for the signed-in user. */
private fun threadJson(call: Call, t: FeedThread): JsonObject = jsonObject(
    "id" to t.id,
    "message" to t.message,
    "uuid" to t.uuid,
    "is_highlighted" to t.isHighlighted,
    "is_sticky" to t.isSticky,
    "likes_counter" to t.likedBy.size,
    "liked_by_me" to (call.userOrNull()?.id in t.likedBy),
    "comments_counter" to t.comments.size,
    "created_at" to FeedState.iso(t.createdAt),
    "updated_at" to FeedState.iso(t.updatedAt),
    "image" to t.image?.let(::attachmentJson),
    "user" to author(call, t.userId),
    "last_comment" to t.comments.maxByOrNull { it.createdAt }?.let { commentJson(call, it) }
)

private fun threadsJson(call: Call, threads: List<FeedThread>, allItems: Int, isMore: Boolean): JsonObject = jsonObject(
    "threads" to jsonArray(threads.map { threadJson(call, it) }),
    "meta" to jsonObject("all_items" to allItems, "is_more" to isMore)
)

private fun commentJson(call: Call, c: FeedComment): JsonObject = jsonObject(
    "id" to c.id,
    "message" to c.message,
    "uuid" to c.uuid,
    "created_at" to FeedState.iso(c.createdAt),
    "updated_at" to FeedState.iso(c.updatedAt),
    "user" to author(call, c.userId)
)

private fun commentsJson(call: Call, comments: List<FeedComment>, allItems: Int, isMore: Boolean): JsonObject = jsonObject(
    "comments" to jsonArray(comments.map { commentJson(call, it) }),
    "meta" to jsonObject("all_items" to allItems, "is_more" to isMore)
)

// endregion

// region photo booth

private fun photoBooth(call: Call): PhotoBooth {
    val component = component(call, "PrivaRioComponent")
    return feed(call).booths.getOrPut(component.id) { PhotoBooth(component.id, ArrayList()) }
}

private fun photo(call: Call): Pair<PhotoBooth, BoothPhoto> {
    val booth = photoBooth(call)
    val id = call.pathInt("photo_id")
    val photo = booth.photos.firstOrNull { it.id == id }
        ?: throw ApiException(404, "photo_booth.photo_not_found", "Photo $id does not exist")
    return booth to photo
}

/** GET …/photo_booth: every photo, newest first; the by-me flags are for the caller (false when anonymous). */
private fun photos(call: Call): Reply {
    val booth = photoBooth(call)
    return Reply.ok(jsonArray(booth.photos.sortedByDescending { it.createdAt }.map { photoJson(call, it) }))
}

/** POST …/photo_booth?image=: the uploaded attachment becomes the signed-in user's photo. */
private fun addPhoto(call: Call): Reply {
    val user = call.requireUser()
    val booth = photoBooth(call)
    val id = call.queryInt("image") ?: throw ApiException(422, "validation.required", "Query parameter image is required")
    val image = call.state.attachments[id] ?: throw ApiException(422, "attachment.not_found", "Attachment $id does not exist")
    return Reply.ok(photoJson(call, feed(call).addPhoto(booth, user.id, image)))
}

/** POST …/{p}/like|unlike: PrivaRioLikeResponse, the count after the change under "rates". */
private fun likePhoto(call: Call, like: Boolean): Reply {
    val user = call.requireUser()
    val (_, photo) = photo(call)
    if (like && !photo.likedBy.add(user.id)) {
        throw ApiException(422, "photo_booth.rating.already_liked", "You already like this photo")
    }
    if (!like && !photo.likedBy.remove(user.id)) {
        throw ApiException(422, "photo_booth.rating.not_liked_yet", "You don't like this photo yet")
    }
    return Reply.ok(jsonObject("rates" to photo.likedBy.size))
}

/** POST …/{p}/report_photo: the signed-in user reports another user's photo (once is enough). */
private fun reportPhoto(call: Call): Reply {
    val user = call.requireUser()
    val (_, photo) = photo(call)
    if (photo.userId == user.id) {
        throw ApiException(422, "photo_booth.report_own_photo", "You can't report your own photo")
    }
    photo.reportedBy.add(user.id)
    return Reply.ok(successJson())
}

/** DELETE …/{p}: only the author deletes a photo. */
private fun deletePhoto(call: Call): Reply {
    val user = call.requireUser()
    val (booth, photo) = photo(call)
    if (photo.userId != user.id) {
        throw ApiException(403, "photo_booth.not_author", "Only the author can delete this photo")
    }
    booth.photos.remove(photo)
    return Reply.ok(successJson())
}

/** PrivaRioResponse. */
private fun photoJson(call: Call, p: BoothPhoto): JsonObject {
    val me = call.userOrNull()?.id
    return jsonObject(
        "id" to p.id,
        "likes_counter" to p.likedBy.size,
        "image" to attachmentJson(p.image),
        "user" to author(call, p.userId),
        "created_at" to FeedState.iso(p.createdAt),
        "liked_by_me" to (me in p.likedBy),
        "reported_by_me" to (me in p.reportedBy)
    )
}

// endregion

// region social media

private fun socialMedia(call: Call): SocialMediaFeed {
    val component = component(call, "NewsSocialMediaComponent")
    return feed(call).socialMedia[component.id] ?: SocialMediaFeed(component.id, emptyList(), emptyList())
}

private fun socialChannelJson(feed: SocialMediaFeed, c: SocialMediaChannel): JsonObject = jsonObject(
    "id" to c.id,
    "event_component_id" to feed.componentId,
    "social_media_type" to c.type,
    "name" to c.name
)

/**
 * GET …/news_social_media/get_list?limit=&timestamp=: SocialMediaResponse, the newest items published before
 * the timestamp (ms), newest first.
 */
private fun socialMediaNews(call: Call): Reply {
    val feed = socialMedia(call)
    val all = feed.news.sortedByDescending { it.remoteDateTime }
    val before = call.query("timestamp")?.toLongOrNull()
    val older = all.filter { before == null || it.remoteDateTime < before }
    val page = older.take(limit(call))
    return Reply.ok(
        jsonObject(
            "news_social_media_items" to jsonArray(page.map { n ->
                jsonObject(
                    "id" to n.id,
                    "title" to n.title,
                    "message" to n.message,
                    "uuid" to n.uuid,
                    "social_media_type" to n.type,
                    "remote_datetime" to FeedState.iso(n.remoteDateTime),
                    "remote_url" to n.remoteUrl,
                    "news_social_medium_id" to n.channelId,
                    "image" to n.image?.let(::attachmentJson)
                )
            }),
            "meta" to jsonObject("all_items" to all.size, "is_more" to (older.size > page.size))
        )
    )
}

// endregion
