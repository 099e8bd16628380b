/*
 * Keeps one process-wide Room database and exposes the data-access objects that callers read and
 * write through. getDatabase builds the instance lazily on its first call. It registers the schema
 * migrations and lets Room drop and recreate the database when no migration path exists. When such
 * a destructive rebuild happens, the registered callback clears stored preference values along
 * with the dropped tables.
 */
package com.quaderel.data.database

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.interactivemap.CategoryRepository
import app.interactivemap.DetailRepository
import app.friend.FriendDao
import app.session.dao.SessionAttendanceDao
import app.component.dao.ChannelDataSource
import app.component.dao.ChannelItemDataSource
import app.speaker.dao.SpeakerBasePresenter
import app.chat.local.ChatLocalDataSource
import app.friends.MapSearchViewModel
import app.valrodor.dao.NameDao
import app.valrodor.dao.SessionDao
import app.banner.data.CheckInUserDao
import pelravan.data.ComponentLocalSource
import app.component.dao.CommentDataSource
import app.valrodor.dao.IdDao
import app.agenda3.RatingOptionsViewModel
import app.session.dao.TagDao
import pelravan.data.EventDayLocalSource
import app.inbox.InboxDao
import app.inbox.InboxMessageDao
import app.checkin.data.InteractiveMapDataSource
import app.component.dao.ThreadDataSource
import app.inbox.InboxListener
import app.interactivemap.ItemRemover
import app.interactivemap.ItemRepository
import app.friends.MapFilterViewModel
import app.valrodor.dao.EntryDao
import app.jalvetec.dao.MeetingDataSource
import app.valrodor.convert.DatabaseMigrations
import app.data.attendee.AttendeeSync
import app.ui.listing.PagedSearchSource
import partner.dao.QuizAnswerDao
import partner.dao.QuizDao
import app.elroro.ResourceDao
import app.session.source.SessionFavoriteSource
import app.agenda2.AgendaSessionStore
import app.session.dao.AttachmentDao
import app.session.dao.EventDao
import app.agenda2.EventTicketStore
import app.ui.listing.PagedListSource
import partner.dao.QuizQuestionDao
import app.session.dao.SessionSpeakerDao2
import app.session.dao.SessionStateDao
import app.session.dao.SpeakerDao
import app.session.source.AttachmentSource
import app.session.source.EventDaySource
import app.session.source.SessionSource
import app.resources.data.SocialMediaChannelDao
import app.resources.data.SocialMediaNewsDao
import app.session.source.SpeakerSource
import app.session.dao.SessionDao as SessionDao2
import app.session.dao.SpeakerLocalSource
import app.agenda3.BrileTiaViewModel
import app.data.attendee.TicketIdDao
import app.jalvetec.dao.UserDataSource
import app.data.attendee.UserCache

abstract class RoomDB : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: RoomDB? = null

        /**
         * The builder receives the application context of whatever Context is passed, so the
         * single instance does not hold a short-lived activity through the builder.
         */
        fun getDatabase(context: Context): RoomDB {

            // Fast path: once the instance is built, later calls return without taking the lock.
            if (instance == null) {
                synchronized(RoomDB::class) {
                    // The Elvis re-check inside the lock stops a thread that waited on the lock
                    // from building a second instance after another thread finished. Registered
                    // migrations are tried first, and fallbackToDestructiveMigration applies only
                    // when none covers the version step; in that case the callback below runs.
                    instance = instance ?: Room.databaseBuilder(context.applicationContext, RoomDB::class.java, "database.db")
                        .addCallback(PreferencesResetCallback(context))
                        .addMigrations(*DatabaseMigrations.migrations)
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            // Non-null here, because the block above either found an instance or assigned the
            // result of build().
            return instance!!
        }

        // Clears all stored preferences except the first-launch flag.
        private class PreferencesResetCallback(private val context: Context) : RoomDatabase.Callback() {
            /**
             * Room calls this after it drops and recreates the tables because no migration
             * matched; it is not called for normal migrations.
             */
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                val preferences: SharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE)
                val edit: SharedPreferences.Editor = preferences.edit()
                // Keys come from the map returned by all, and the removals are only queued in the
                // editor until commit. With no stored keys, the loop does nothing.
                for (key in preferences.all.keys) {
                    if (key != "_preferences_is_first_launch") {
                        edit.remove(key)
                    }
                }
                // commit writes synchronously before the callback returns; its boolean result is
                // ignored, so a failed write goes unreported.
                edit.commit()
                super.onDestructiveMigration(db)
            }
        }
    }

    /**
     * Each accessor below returns a data-access object tied to this database; obtain them through
     * the instance from getDatabase.
     */
    abstract fun pagedListSource(): PagedListSource
    abstract fun meetingDataSource(): MeetingDataSource
    abstract fun userDataSource(): UserDataSource
    abstract fun checkInUserDao(): CheckInUserDao
    abstract fun componentLocalSource(): ComponentLocalSource
    abstract fun eventDayLocalSource(): EventDayLocalSource
    abstract fun interactiveMapDataSource(): InteractiveMapDataSource
    abstract fun threadDataSource(): ThreadDataSource
    abstract fun channelDataSource(): ChannelDataSource
    abstract fun commentDataSource(): CommentDataSource
    abstract fun ratingOptionsViewModel(): RatingOptionsViewModel
    abstract fun idDao(): IdDao
    abstract fun entryDao(): EntryDao
    abstract fun nameDao(): NameDao
    /**
     * Returns the SessionDao from the valrodor package; the one from app.session.dao is exposed by
     * sessionRoomDao through the SessionDao2 alias.
     */
    abstract fun sessionDao(): SessionDao
    abstract fun chatLocalDataSource(): ChatLocalDataSource
    abstract fun mapSearchViewModel(): MapSearchViewModel
    abstract fun mapFilterViewModel(): MapFilterViewModel
    abstract fun inboxMessageDao(): InboxMessageDao
    abstract fun inboxDao(): InboxDao
    abstract fun inboxListener(): InboxListener
    abstract fun itemRepository(): ItemRepository
    abstract fun itemRemover(): ItemRemover
    abstract fun categoryRepository(): CategoryRepository
    abstract fun detailRepository(): DetailRepository
    abstract fun sessionAttendanceDao(): SessionAttendanceDao
    abstract fun friendDao(): FriendDao
    abstract fun quizQuestionDao(): QuizQuestionDao
    abstract fun quizAnswerDao(): QuizAnswerDao
    abstract fun quizDao(): QuizDao
    abstract fun resourceDao(): ResourceDao
    abstract fun sessionFavoriteSource(): SessionFavoriteSource
    abstract fun speakerSource(): SpeakerSource
    abstract fun eventDaySource(): EventDaySource
    abstract fun attachmentSource(): AttachmentSource
    abstract fun sessionSource(): SessionSource
    abstract fun socialMediaChannelDao(): SocialMediaChannelDao
    abstract fun socialMediaNewsDao(): SocialMediaNewsDao
    abstract fun sessionRoomDao(): SessionDao2
    abstract fun speakerLocalSource(): SpeakerLocalSource
    abstract fun speakerDao(): SpeakerDao
    abstract fun sessionStateDao(): SessionStateDao
    abstract fun eventDao(): EventDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun sessionSpeakerDao2(): SessionSpeakerDao2
    abstract fun agendaSessionStore(): AgendaSessionStore
    abstract fun eventTicketStore(): EventTicketStore
    abstract fun speakerBasePresenter(): SpeakerBasePresenter
    abstract fun channelItemDataSource(): ChannelItemDataSource
    abstract fun userCache(): UserCache
    abstract fun tagDao(): TagDao
    abstract fun ticketIdDao(): TicketIdDao
    abstract fun brileTiaViewModel(): BrileTiaViewModel
    abstract fun pagedSearchSource(): PagedSearchSource
    abstract fun attendeeSync(): AttendeeSync
}
