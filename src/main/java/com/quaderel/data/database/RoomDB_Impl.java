package com.quaderel.data.database;

import android.os.Build;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.agenda2.AgendaSessionStore;
import app.agenda2.EventTicketStore;
import app.agenda3.RatingOptionsViewModel;
import app.agenda3.BrileTiaViewModel;
import app.agenda3.TicketReservationDao;
import app.jalvetec.dao.AudioVisualDao;
import app.jalvetec.dao.JalveTecCategoryDao;
import app.jalvetec.dao.MeetingDataSource;
import app.jalvetec.dao.UserDataSource;
import app.banner.data.BannerDaoImpl;
import app.banner.data.CheckInUserDao;
import app.checkin.data.InteractiveMapDataSource;
import app.chat.local.ChatLocalDataSource;
import app.chat.local.BralavoDao;
import app.component.dao.ChannelDataSource;
import app.component.dao.ChannelItemDataSource;
import app.component.dao.CommentDataSource;
import app.component.dao.ComponentDao;
import app.component.dao.EventDaoImpl;
import app.component.dao.EventDayDao;
import app.component.dao.ThreadDataSource;
import app.valrodor.dao.EntryDao;
import app.valrodor.dao.ExhibitorAttachmentDao;
import app.valrodor.dao.ExhibitorContactPersonDao;
import app.valrodor.dao.ExhibitorContactUserDaoImpl;
import app.valrodor.dao.ExhibitorDaoImpl;
import app.valrodor.dao.IdDao;
import app.valrodor.dao.NameDao;
import app.valrodor.dao.SessionDao;
import app.data.attendee.AttendeeSync;
import app.data.attendee.TicketIdDao;
import app.data.attendee.UserCache;
import app.data.attendee.UserJoinDao;
import app.friend.FriendDao;
import app.friend.NotificationDaoImpl;
import app.friends.FriendDaoImpl;
import app.friends.FriendInvitationDao;
import app.friends.MapFilterViewModel;
import app.friends.MapSearchViewModel;
import app.inbox.InboxDao;
import app.inbox.InboxListener;
import app.inbox.InboxMessageDao;
import app.inbox.InboxMessageDaoImpl;
import app.inbox.InboxThreadDao;
import app.inbox.InboxThreadUserJoinDao;
import app.interactivemap.CategoryRepository;
import app.interactivemap.DetailRepository;
import app.interactivemap.InteractiveMapDao;
import app.interactivemap.ItemRemover;
import app.interactivemap.ItemRepository;
import app.interactivemap.LocationExhibitorDao;
import app.interactivemap.MapLocationDao;
import app.interactivemap.MapShapeDao;
import app.elroro.PrivaRioPhotoDaoImpl;
import app.elroro.ResourceDao;
import app.resources.data.SocialMediaChannelDao;
import app.resources.data.SocialMediaNewsDao;
import app.session.dao.AttachmentDao;
import app.session.dao.EventDao;
import app.session.dao.MySessionDao;
import app.session.dao.SessionAttendanceDao;
import app.session.dao.SessionSpeakerDao2;
import app.session.dao.SessionStateDao;
import app.session.dao.SpeakerDao;
import app.session.dao.SpeakerLocalSource;
import app.session.dao.TagDao;
import app.session.source.AttachmentSource;
import app.session.source.EventDaySource;
import app.session.source.SessionFavoriteSource;
import app.session.source.SessionFavoriteSourceImpl;
import app.session.source.SessionSource;
import app.session.source.SpeakerSource;
import app.speaker.dao.SpeakerBasePresenter;
import app.ui.listing.PagedListSource;
import app.ui.listing.PagedListSourceImpl;
import app.ui.listing.PagedSearchSource;
import pelravan.data.PelraVanMeetingDao;
import pelravan.data.ComponentLocalSource;
import pelravan.data.EventDayLocalSource;
import pelravan.data.MeetingSessionDaoImpl;
import partner.dao.PartnerDao;
import partner.dao.QuizAnswerDao;
import partner.dao.QuizAnswerDaoImpl;
import partner.dao.QuizDao;
import partner.dao.QuizQuestionDao;
import partner.dao.QuizQuestionDaoImpl;
import java.util.HashMap;
import java.util.Set;

/**
 * Holds one lazily created access object per interface, all backed by this database; each getter
 * hands out the same instance for the life of the database.
 */
public final class RoomDB_Impl extends RoomDB {
  private volatile SpeakerSource speakerSource;

  private volatile EventDaySource eventDaySource;

  private volatile SessionFavoriteSource sessionFavoriteSource;

  private volatile AttachmentSource attachmentSource;

  private volatile SessionSource sessionSource;

  private volatile SocialMediaNewsDao socialMediaNewsDao;

  private volatile SocialMediaChannelDao socialMediaChannelDao;

  private volatile SessionDao sessionDao;

  private volatile EntryDao entryDao;

  private volatile IdDao idDao;

  private volatile PagedListSource pagedListSource;

  private volatile PagedSearchSource pagedSearchSource;

  private volatile ResourceDao resourceDao;

  private volatile UserDataSource userDataSource;

  private volatile MeetingDataSource meetingDataSource;

  private volatile EventTicketStore eventTicketStore;

  private volatile AgendaSessionStore agendaSessionStore;

  private volatile EventDayLocalSource eventDayLocalSource;

  private volatile ComponentLocalSource componentLocalSource;

  private volatile ItemRepository itemRepository;

  private volatile ItemRemover itemRemover;

  private volatile DetailRepository detailRepository;

  private volatile CategoryRepository categoryRepository;

  private volatile CheckInUserDao checkInUserDao;

  private volatile UserCache userCache;

  private volatile InteractiveMapDataSource interactiveMapDataSource;

  private volatile ChannelDataSource channelDataSource;

  private volatile TicketIdDao ticketIdDao;

  private volatile CommentDataSource commentDataSource;

  private volatile NameDao nameDao;

  private volatile RatingOptionsViewModel cacheDao;

  private volatile BrileTiaViewModel brileTiaViewModel;

  private volatile ChannelItemDataSource channelItemDataSource;

  private volatile ThreadDataSource threadDataSource;

  private volatile SpeakerBasePresenter speakerBasePresenter;

  private volatile SpeakerDao speakerDao;

  private volatile TagDao tagDao;

  /**
   * Fully qualified because the simple name SessionDao already refers to the contact-users type
   * imported above.
   */
  private volatile app.session.dao.SessionDao sessionRecordDao;

  private volatile SessionSpeakerDao2 sessionSpeakerDao;

  private volatile AttachmentDao attachmentDao;

  private volatile EventDao eventDao;

  private volatile SessionStateDao sessionStateDao;

  private volatile SessionAttendanceDao sessionAttendanceDao;

  private volatile AttendeeSync attendeeSync;

  private volatile ChatLocalDataSource chatLocalDataSource;

  private volatile FriendDao friendDao;

  private volatile SpeakerLocalSource speakerLocalSource;

  private volatile MapSearchViewModel mapSearchViewModel;

  private volatile MapFilterViewModel mapFilterViewModel;

  private volatile InboxDao inboxDao;

  private volatile InboxMessageDao inboxMessageDao;

  private volatile InboxListener inboxListener;

  private volatile QuizQuestionDao quizQuestionDao;

  private volatile QuizDao quizDao;

  private volatile QuizAnswerDao quizAnswerDao;

  /**
   * Each getter below uses double-checked locking: the volatile field allows a lock-free read once
   * the instance exists, and the second null check under the lock makes sure two threads racing on
   * first use still get one shared instance.
   */
  @Override
  public AttendeeSync getAttendeeSync() {
    // Fast path without locking; it only works because the field is volatile, so a reader never
    // sees a half-built object.
    if (attendeeSync != null) {
      return attendeeSync;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance while
        // this one waited.
        if(attendeeSync == null) {
          attendeeSync = new UserJoinDao(this);
        }
        // Returned inside the lock so the caller gets the instance this thread saw or created.
        return attendeeSync;
      }
    }
  }

  @Override
  public PagedListSource getPagedListSource() {
    if (pagedListSource != null) {
      return pagedListSource;
    } else {
      synchronized(this) {
        if(pagedListSource == null) {
          pagedListSource = new PagedListSourceImpl(this);
        }
        return pagedListSource;
      }
    }
  }

  @Override
  public MeetingDataSource getMeetingDataSource() {
    if (meetingDataSource != null) {
      return meetingDataSource;
    } else {
      synchronized(this) {
        if(meetingDataSource == null) {
          meetingDataSource = new AudioVisualDao(this);
        }
        return meetingDataSource;
      }
    }
  }

  @Override
  public UserDataSource getUserDataSource() {
    if (userDataSource != null) {
      return userDataSource;
    } else {
      synchronized(this) {
        if(userDataSource == null) {
          userDataSource = new JalveTecCategoryDao(this);
        }
        return userDataSource;
      }
    }
  }

  @Override
  public CheckInUserDao getCheckInUserDao() {
    if (checkInUserDao != null) {
      return checkInUserDao;
    } else {
      synchronized(this) {
        if(checkInUserDao == null) {
          checkInUserDao = new BannerDaoImpl(this);
        }
        return checkInUserDao;
      }
    }
  }

  @Override
  public ComponentLocalSource getComponentLocalSource() {
    if (componentLocalSource != null) {
      return componentLocalSource;
    } else {
      synchronized(this) {
        if(componentLocalSource == null) {
          componentLocalSource = new PelraVanMeetingDao(this);
        }
        return componentLocalSource;
      }
    }
  }

  @Override
  public EventDayLocalSource getEventDayLocalSource() {
    if (eventDayLocalSource != null) {
      return eventDayLocalSource;
    } else {
      synchronized(this) {
        if(eventDayLocalSource == null) {
          eventDayLocalSource = new MeetingSessionDaoImpl(this);
        }
        return eventDayLocalSource;
      }
    }
  }

  /**
   * The implementation shares its simple name with the imported banner-package type, so it is
   * written out in full to pick the checkin one.
   */
  @Override
  public InteractiveMapDataSource getInteractiveMapDataSource() {
    if (interactiveMapDataSource != null) {
      return interactiveMapDataSource;
    } else {
      synchronized(this) {
        if(interactiveMapDataSource == null) {
          // Fully qualified to avoid clashing with the imported CheckInUserDao used by
          // getCheckInUserDao.
          interactiveMapDataSource = new app.checkin.data.CheckInUserDao(this);
        }
        return interactiveMapDataSource;
      }
    }
  }

  @Override
  public ThreadDataSource getThreadDataSource() {
    if (threadDataSource != null) {
      return threadDataSource;
    } else {
      synchronized(this) {
        if(threadDataSource == null) {
          threadDataSource = new ComponentDao(this);
        }
        return threadDataSource;
      }
    }
  }

  @Override
  public ChannelDataSource getChannelDataSource() {
    if (channelDataSource != null) {
      return channelDataSource;
    } else {
      synchronized(this) {
        if(channelDataSource == null) {
          channelDataSource = new EventDaoImpl(this);
        }
        return channelDataSource;
      }
    }
  }

  @Override
  public CommentDataSource getCommentDataSource() {
    if (commentDataSource != null) {
      return commentDataSource;
    } else {
      synchronized(this) {
        if(commentDataSource == null) {
          commentDataSource = new EventDayDao(this);
        }
        return commentDataSource;
      }
    }
  }

  /**
   * The cached field's name differs from the getter, but only this getter writes it, so the
   * instance is still created once.
   */
  @Override
  public RatingOptionsViewModel getRatingOptionsViewModel() {
    // Same lazy, one-instance pattern as the other getters, stored in cacheDao.
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new TicketReservationDao(this);
        }
        return cacheDao;
      }
    }
  }

  @Override
  public IdDao getIdDao() {
    if (idDao != null) {
      return idDao;
    } else {
      synchronized(this) {
        if(idDao == null) {
          idDao = new ExhibitorAttachmentDao(this);
        }
        return idDao;
      }
    }
  }

  @Override
  public EntryDao getEntryDao() {
    if (entryDao != null) {
      return entryDao;
    } else {
      synchronized(this) {
        if(entryDao == null) {
          entryDao = new ExhibitorContactPersonDao(this);
        }
        return entryDao;
      }
    }
  }

  @Override
  public NameDao getNameDao() {
    if (nameDao != null) {
      return nameDao;
    } else {
      synchronized(this) {
        if(nameDao == null) {
          nameDao = new ExhibitorContactUserDaoImpl(this);
        }
        return nameDao;
      }
    }
  }

  /**
   * Returns the SessionDao imported from the contact-users package; the field of the same simple
   * name from the session package is a different type.
   */
  @Override
  public SessionDao getSessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new ExhibitorDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public ChatLocalDataSource getChatLocalDataSource() {
    if (chatLocalDataSource != null) {
      return chatLocalDataSource;
    } else {
      synchronized(this) {
        if(chatLocalDataSource == null) {
          chatLocalDataSource = new BralavoDao(this);
        }
        return chatLocalDataSource;
      }
    }
  }

  @Override
  public MapSearchViewModel getMapSearchViewModel() {
    if (mapSearchViewModel != null) {
      return mapSearchViewModel;
    } else {
      synchronized(this) {
        if(mapSearchViewModel == null) {
          mapSearchViewModel = new FriendDaoImpl(this);
        }
        return mapSearchViewModel;
      }
    }
  }

  @Override
  public MapFilterViewModel getMapFilterViewModel() {
    if (mapFilterViewModel != null) {
      return mapFilterViewModel;
    } else {
      synchronized(this) {
        if(mapFilterViewModel == null) {
          mapFilterViewModel = new FriendInvitationDao(this);
        }
        return mapFilterViewModel;
      }
    }
  }

  @Override
  public InboxMessageDao getInboxMessageDao() {
    if (inboxMessageDao != null) {
      return inboxMessageDao;
    } else {
      synchronized(this) {
        if(inboxMessageDao == null) {
          inboxMessageDao = new InboxMessageDaoImpl(this);
        }
        return inboxMessageDao;
      }
    }
  }

  @Override
  public InboxDao getInboxDao() {
    if (inboxDao != null) {
      return inboxDao;
    } else {
      synchronized(this) {
        if(inboxDao == null) {
          inboxDao = new InboxThreadDao(this);
        }
        return inboxDao;
      }
    }
  }

  @Override
  public InboxListener getInboxListener() {
    if (inboxListener != null) {
      return inboxListener;
    } else {
      synchronized(this) {
        if(inboxListener == null) {
          inboxListener = new InboxThreadUserJoinDao(this);
        }
        return inboxListener;
      }
    }
  }

  @Override
  public ItemRepository getItemRepository() {
    if (itemRepository != null) {
      return itemRepository;
    } else {
      synchronized(this) {
        if(itemRepository == null) {
          itemRepository = new InteractiveMapDao(this);
        }
        return itemRepository;
      }
    }
  }

  @Override
  public ItemRemover getItemRemover() {
    if (itemRemover != null) {
      return itemRemover;
    } else {
      synchronized(this) {
        if(itemRemover == null) {
          itemRemover = new MapLocationDao(this);
        }
        return itemRemover;
      }
    }
  }

  @Override
  public CategoryRepository getCategoryRepository() {
    if (categoryRepository != null) {
      return categoryRepository;
    } else {
      synchronized(this) {
        if(categoryRepository == null) {
          categoryRepository = new LocationExhibitorDao(this);
        }
        return categoryRepository;
      }
    }
  }

  @Override
  public DetailRepository getDetailRepository() {
    if (detailRepository != null) {
      return detailRepository;
    } else {
      synchronized(this) {
        if(detailRepository == null) {
          detailRepository = new MapShapeDao(this);
        }
        return detailRepository;
      }
    }
  }

  @Override
  public SessionAttendanceDao getSessionAttendanceDao() {
    if (sessionAttendanceDao != null) {
      return sessionAttendanceDao;
    } else {
      synchronized(this) {
        if(sessionAttendanceDao == null) {
          sessionAttendanceDao = new MySessionDao(this);
        }
        return sessionAttendanceDao;
      }
    }
  }

  @Override
  public FriendDao getFriendDao() {
    if (friendDao != null) {
      return friendDao;
    } else {
      synchronized(this) {
        if(friendDao == null) {
          friendDao = new NotificationDaoImpl(this);
        }
        return friendDao;
      }
    }
  }

  @Override
  public QuizQuestionDao getQuizQuestionDao() {
    if (quizQuestionDao != null) {
      return quizQuestionDao;
    } else {
      synchronized(this) {
        if(quizQuestionDao == null) {
          quizQuestionDao = new QuizQuestionDaoImpl(this);
        }
        return quizQuestionDao;
      }
    }
  }

  @Override
  public QuizAnswerDao getQuizAnswerDao() {
    if (quizAnswerDao != null) {
      return quizAnswerDao;
    } else {
      synchronized(this) {
        if(quizAnswerDao == null) {
          quizAnswerDao = new QuizAnswerDaoImpl(this);
        }
        return quizAnswerDao;
      }
    }
  }

  /**
   * Deletes every row of every table in one transaction, then reclaims file space; must not run on
   * the main thread, and the table list must match the tables the tracker watches below.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign keys needs API 21; older versions switch the checks off while clearing.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferred checks apply only to the current transaction, so this must come after
      // beginTransaction; the constraints are then checked once at commit, when every table is
      // already empty, so the delete order below does not matter.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parent and child tables are deleted in no particular order; that is only allowed because
      // foreign keys are either deferred or off at this point.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_details`");
      _db.execSQL("DELETE FROM `components`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_days`");
      _db.execSQL("DELETE FROM `event_ticket_reservations`");
      _db.execSQL("DELETE FROM `unavailability`");
      _db.execSQL("DELETE FROM `speakers`");
      _db.execSQL("DELETE FROM `speaker_details`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `my_sessions`");
      _db.execSQL("DELETE FROM `agenda_session_rating_responses`");
      _db.execSQL("DELETE FROM `session_attachments`");
      _db.execSQL("DELETE FROM `sessions_attendances`");
      _db.execSQL("DELETE FROM `session_tickets`");
      _db.execSQL("DELETE FROM `agenda_session_ticket_reservations`");
      _db.execSQL("DELETE FROM `session_ratings`");
      _db.execSQL("DELETE FROM `session_speaker_join`");
      _db.execSQL("DELETE FROM `session_discussion_posts`");
      _db.execSQL("DELETE FROM `event_user_join`");
      _db.execSQL("DELETE FROM `component_user_join`");
      _db.execSQL("DELETE FROM `session_user_join`");
      _db.execSQL("DELETE FROM `bralavo_channels`");
      _db.execSQL("DELETE FROM `bralavo_threads`");
      _db.execSQL("DELETE FROM `bralavo_comments`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `friend_invitations`");
      _db.execSQL("DELETE FROM `inbox_threads`");
      _db.execSQL("DELETE FROM `inbox_messages`");
      _db.execSQL("DELETE FROM `inbox_thread_user_join`");
      _db.execSQL("DELETE FROM `partners_categories`");
      _db.execSQL("DELETE FROM `partners`");
      _db.execSQL("DELETE FROM `partner_contact_persons`");
      _db.execSQL("DELETE FROM `quizzes`");
      _db.execSQL("DELETE FROM `quiz_questions`");
      _db.execSQL("DELETE FROM `quiz_answers`");
      _db.execSQL("DELETE FROM `quiz_responses`");
      _db.execSQL("DELETE FROM `quiz_results`");
      _db.execSQL("DELETE FROM `resource_categories`");
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `bravano`");
      // The full-text table is cleared on its own; emptying bravano does not empty it here, and
      // the two would disagree if either line were dropped.
      _db.execSQL("DELETE FROM `bravano_fts`");
      _db.execSQL("DELETE FROM `exhibitor_contact_persons`");
      _db.execSQL("DELETE FROM `exhibitor_attachments`");
      _db.execSQL("DELETE FROM `venues_categories`");
      _db.execSQL("DELETE FROM `venues`");
      _db.execSQL("DELETE FROM `photo_booth_photos`");
      _db.execSQL("DELETE FROM `audio_visuals_categories`");
      _db.execSQL("DELETE FROM `audio_visuals`");
      _db.execSQL("DELETE FROM `social_media_news`");
      _db.execSQL("DELETE FROM `social_media_channel`");
      _db.execSQL("DELETE FROM `meeting_sessions`");
      _db.execSQL("DELETE FROM `bm_meetings`");
      _db.execSQL("DELETE FROM `interactive_maps`");
      _db.execSQL("DELETE FROM `interactive_map_locations`");
      _db.execSQL("DELETE FROM `interactive_map_shapes`");
      _db.execSQL("DELETE FROM `interactive_map_location_exhibitor_join`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `check_in_users`");
      _db.execSQL("DELETE FROM `user_tags`");
      _db.execSQL("DELETE FROM `exhibitor_contact_users`");
      // Without this mark, endTransaction rolls back and every delete above is undone.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed and the connection is
      // not left holding it.
      super.endTransaction();
      // Restores the checks switched off before the transaction, so later writes on old devices
      // are checked again even if clearing failed.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces the write-ahead log back into the main file so the freed pages can be reclaimed;
      // the returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if the caller already holds an outer one, the space
      // stays unreclaimed but the rows are still gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuizDao getQuizDao() {
    if (quizDao != null) {
      return quizDao;
    } else {
      synchronized(this) {
        if(quizDao == null) {
          quizDao = new PartnerDao(this);
        }
        return quizDao;
      }
    }
  }

  @Override
  public ResourceDao getResourceDao() {
    if (resourceDao != null) {
      return resourceDao;
    } else {
      synchronized(this) {
        if(resourceDao == null) {
          resourceDao = new PrivaRioPhotoDaoImpl(this);
        }
        return resourceDao;
      }
    }
  }

  /**
   * Builds the tracker that tells observers which tables changed; every table named here should
   * also be cleared by clearAllTables, or observers would miss that change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The full-text table shadows the bravano table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Writes to the full-text table are reported as changes to bravano, so observers of
    // bravano also see changes to the search index.
    _shadowTablesMap.put("bravano_fts", "bravano");
    // No database views are declared, so no view maps to its base tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names must match the schema exactly; a name that is left out will never trigger
    // invalidation for observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_details","components","events","event_days","event_ticket_reservations","unavailability","speakers","speaker_details","sessions","my_sessions","agenda_session_rating_responses","session_attachments","sessions_attendances","session_tickets","agenda_session_ticket_reservations","session_ratings","session_speaker_join","session_discussion_posts","event_user_join","component_user_join","session_user_join","bralavo_channels","bralavo_threads","bralavo_comments","notifications","friends","friend_invitations","inbox_threads","inbox_messages","inbox_thread_user_join","partners_categories","partners","partner_contact_persons","quizzes","quiz_questions","quiz_answers","quiz_responses","quiz_results","resource_categories","resources","bravano","bravano_fts","exhibitor_contact_persons","exhibitor_attachments","venues_categories","venues","photo_booth_photos","audio_visuals_categories","audio_visuals","social_media_news","social_media_channel","meeting_sessions","bm_meetings","interactive_maps","interactive_map_locations","interactive_map_shapes","interactive_map_location_exhibitor_join","banners","check_in_users","user_tags","exhibitor_contact_users");
  }

  @Override
  public SessionFavoriteSource getSessionFavoriteSource() {
    if (sessionFavoriteSource != null) {
      return sessionFavoriteSource;
    } else {
      synchronized(this) {
        if(sessionFavoriteSource == null) {
          sessionFavoriteSource = new SessionFavoriteSourceImpl(this);
        }
        return sessionFavoriteSource;
      }
    }
  }
}
