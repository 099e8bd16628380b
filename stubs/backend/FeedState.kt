/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the state of the feed area (the feed wall, the photo booth and the social media news), made from the seed's
 * "feed" section (see README.md) and changed by the area's write endpoints.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

class FeedChannel(val id: Int, val name: String, val isDefault: Boolean)

class FeedComment(
    val id: Int,
    val threadId: Int,
    val userId: String,
    var message: String,
    val uuid: String,
    val createdAt: Long,
    var updatedAt: Long
)

class FeedThread(
    val id: Int,
    val channelId: Int,
    val userId: String,
    var message: String,
    val uuid: String,
    var isHighlighted: Boolean,
    var isSticky: Boolean,
    var image: Attachment?,
    val createdAt: Long,
    var updatedAt: Long,
    /** The users who like the thread. */
    val likedBy: MutableSet<String>,
    /** Oldest first. */
    val comments: MutableList<FeedComment>
)

/** The feed wall of one BralaVoComponent: its channels and their threads. */
class FeedWall(val componentId: Int, val channels: MutableList<FeedChannel>, val threads: MutableList<FeedThread>)

class BoothPhoto(
    val id: Int,
    val userId: String,
    val image: Attachment,
    val createdAt: Long,
    val likedBy: MutableSet<String>,
    val reportedBy: MutableSet<String>
)

/** The photo booth of one PrivaRioComponent. */
class PhotoBooth(val componentId: Int, val photos: MutableList<BoothPhoto>)

class SocialMediaChannel(val id: Int, val type: String, val name: String)

class SocialMediaNews(
    val id: Int,
    val title: String?,
    val message: String?,
    val uuid: String,
    val type: String,
    val remoteDateTime: Long,
    val remoteUrl: String?,
    val channelId: Int,
    val image: Attachment?
)

/** The news of one NewsSocialMediaComponent: its channels and the items fetched from them. */
class SocialMediaFeed(val componentId: Int, val channels: List<SocialMediaChannel>, val news: List<SocialMediaNews>)

class FeedState(section: JsonObject) {

    val walls = LinkedHashMap<Int, FeedWall>()
    val booths = LinkedHashMap<Int, PhotoBooth>()
    val socialMedia = LinkedHashMap<Int, SocialMediaFeed>()

    private var nextThreadId = 1
    private var nextCommentId = 1
    private var nextPhotoId = 1
    private var lastMillis = 0L

    init {
        section.list("feed_walls").forEach { readWall(it.asJsonObject) }
        section.list("photo_booths").forEach { readBooth(it.asJsonObject) }
        section.list("social_media").forEach { readSocialMedia(it.asJsonObject) }
    }

    /**
     * The time of a write, in milliseconds; each write gets a later one than the last, so the app's
     * paging by creation time and fetching by update time never see two items at the same moment.
     */
    fun stamp(): Long {
        lastMillis = maxOf(System.currentTimeMillis(), lastMillis + 1)
        return lastMillis
    }

    fun addThread(wall: FeedWall, channelId: Int, userId: String, message: String, image: Attachment?): FeedThread {
        val now = stamp()
        val thread = FeedThread(
            nextThreadId++, channelId, userId, message, UUID.randomUUID().toString(), false, false, image, now, now,
            LinkedHashSet(), ArrayList()
        )
        wall.threads.add(thread)
        return thread
    }

    fun addComment(thread: FeedThread, userId: String, message: String): FeedComment {
        val now = stamp()
        val comment = FeedComment(nextCommentId++, thread.id, userId, message, UUID.randomUUID().toString(), now, now)
        thread.comments.add(comment)
        thread.updatedAt = now
        return comment
    }

    fun addPhoto(booth: PhotoBooth, userId: String, image: Attachment): BoothPhoto {
        val photo = BoothPhoto(nextPhotoId++, userId, image, stamp(), LinkedHashSet(), LinkedHashSet())
        booth.photos.add(photo)
        return photo
    }

    private fun readWall(o: JsonObject) {
        val wall = FeedWall(o.int("component_id"), ArrayList(), ArrayList())
        o.list("channels").forEach {
            val c = it.asJsonObject
            wall.channels.add(FeedChannel(c.int("id"), c.str("name"), c.bool("is_default")))
        }
        o.list("threads").forEach {
            val t = it.asJsonObject
            val thread = FeedThread(
                t.int("id"), t.int("channel_id"), t.str("user"), t.str("message"), t.strOr("uuid", "thread-${t.int("id")}"),
                t.bool("is_highlighted"), t.bool("is_sticky"), t.attachmentOrNull("image"), t.millis("created_at"),
                t.millis("updated_at"), t.strings("liked_by").toMutableSet(), ArrayList()
            )
            t.list("comments").forEach { e ->
                val c = e.asJsonObject
                thread.comments.add(
                    FeedComment(
                        c.int("id"), thread.id, c.str("user"), c.str("message"), c.strOr("uuid", "comment-${c.int("id")}"),
                        c.millis("created_at"), c.millis("updated_at")
                    )
                )
                nextCommentId = maxOf(nextCommentId, c.int("id") + 1)
            }
            thread.comments.sortBy { c -> c.createdAt }
            wall.threads.add(thread)
            nextThreadId = maxOf(nextThreadId, thread.id + 1)
        }
        walls[wall.componentId] = wall
    }

    private fun readBooth(o: JsonObject) {
        val booth = PhotoBooth(o.int("component_id"), ArrayList())
        o.list("photos").forEach {
            val p = it.asJsonObject
            booth.photos.add(
                BoothPhoto(
                    p.int("id"), p.str("user"), p.attachmentOrNull("image") ?: error("seed: feed photo ${p.int("id")} needs an image"),
                    p.millis("created_at"), p.strings("liked_by").toMutableSet(), p.strings("reported_by").toMutableSet()
                )
            )
            nextPhotoId = maxOf(nextPhotoId, p.int("id") + 1)
        }
        booths[booth.componentId] = booth
    }

    private fun readSocialMedia(o: JsonObject) {
        val channels = o.list("channels").map {
            val c = it.asJsonObject
            SocialMediaChannel(c.int("id"), c.str("social_media_type"), c.str("name"))
        }
        val news = o.list("news").map {
            val n = it.asJsonObject
            SocialMediaNews(
                n.int("id"), n.strOrNull("title"), n.strOrNull("message"), n.strOr("uuid", "news-${n.int("id")}"),
                n.str("social_media_type"), n.millis("remote_datetime"), n.strOrNull("remote_url"),
                n.int("news_social_medium_id"), n.attachmentOrNull("image")
            )
        }
        val componentId = o.int("component_id")
        socialMedia[componentId] = SocialMediaFeed(componentId, channels, news)
    }

    companion object {
        fun iso(millis: Long): String = BackendState.isoFormat(Instant.ofEpochMilli(millis))
    }
}

private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }

private fun JsonObject.int(name: String): Int = value(name)?.asInt ?: error("seed: feed field $name is required")

private fun JsonObject.str(name: String): String = value(name)?.asString ?: error("seed: feed field $name is required")

private fun JsonObject.strOrNull(name: String): String? = value(name)?.asString

private fun JsonObject.strOr(name: String, default: String): String = value(name)?.asString ?: default

private fun JsonObject.bool(name: String): Boolean = value(name)?.asBoolean ?: false

private fun JsonObject.list(name: String): List<JsonElement> = value(name)?.asJsonArray?.toList() ?: emptyList()

private fun JsonObject.strings(name: String): List<String> = list(name).map { it.asString }

private fun JsonObject.millis(name: String): Long = Instant.parse(str(name)).toEpochMilli()

/** An attachment given inline in the AttachmentResponse form. */
private fun JsonObject.attachmentOrNull(name: String): Attachment? {
    val a = value(name)?.asJsonObject ?: return null
    val meta = a.value("meta")?.asJsonObject ?: JsonObject()
    return Attachment(
        a.int("id"), a.str("file_url"), a.strOrNull("file_name"), a.strOrNull("file_thumbnail_200_url"),
        a.strOrNull("file_thumbnail_750_url"), meta.strOr("content_type", "image/jpeg"),
        meta.value("height")?.asInt ?: 0, meta.value("width")?.asInt ?: 0, meta.value("size")?.asDouble ?: 0.0
    )
}
