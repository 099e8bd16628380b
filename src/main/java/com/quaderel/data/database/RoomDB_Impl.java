/*
 * Concrete Room database for the app: it defines the SQLite schema, checks an existing file
 * against it, empties or drops it on request, and hands out data-access objects bound to this
 * instance. Each accessor builds its object lazily, once, under a lock on this database and caches
 * it in a volatile field, so later calls skip the lock. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create tables, drop them, remove and restore the full-text triggers
 * around migrations, enable foreign keys on open and validate each table. The invalidation tracker
 * watches the same table names that clearAllTables empties, with changes to bravano_fts reported
 * as bravano.
 */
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
import app.friends.FriendInvitationDao;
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

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import app.agenda3.RatingOptionsViewModel;

import app.agenda2.AgendaSessionStore;
import app.agenda2.AgendaSessionStore;
import app.agenda2.EventTicketStore;
import app.agenda2.EventTicketStore;
import app.agenda3.AgendaTicketReservationDao;
import app.agenda3.BrileTiaViewModel;
import app.banner.data.CheckInUserDao;
import app.checkin.data.InteractiveMapDataSource;
import app.component.dao.ChannelItemDataSource;
import app.component.dao.UnavailabilityDao;
import app.valrodor.dao.NameDao;
import app.data.attendee.TicketIdDao;
import app.data.attendee.UserCache;
import app.data.attendee.UserDaoImpl;
import app.data.attendee.UserTagDao;
import app.interactivemap.CategoryRepository;
import app.interactivemap.DetailRepository;
import app.interactivemap.ItemRemover;
import app.interactivemap.ItemRepository;
import app.resources.data.ResourceDaoImpl;
import app.resources.data.SocialMediaChannelDao;
import app.resources.data.SocialMediaNewsDao;
import app.session.dao.AgendaSessionResponseDaoImpl;
import app.session.dao.DiscussionPostDao;
import app.session.dao.EventDao;
import app.session.dao.SessionDaoImpl;
import app.session.dao.SessionAttendanceDaoImpl;
import app.session.dao.SessionDaoImpl;
import app.session.dao.BrileTiaDaoImpl;
import app.session.dao.SessionSpeakerDao;
import app.session.dao.SessionSpeakerDao2;
import app.session.dao.SessionSpeakerDao2Impl;
import app.session.dao.SessionStateDao;
import app.session.dao.SpeakerDao;
import app.session.dao.SpeakerLocalSource;
import app.session.dao.TagDao;
import app.session.dao.AttachmentDao;
import app.session.source.AttachmentSource;
import app.session.source.EventDaySource;
import app.session.source.QuizResponseDaoImpl;
import app.session.source.QuizResultDaoImpl;
import app.session.source.SessionSource;
import app.session.source.SpeakerSource;
import app.speaker.dao.SpeakerBasePresenter;
import app.speaker.dao.SpeakerDaoImpl;
import app.ui.listing.PagedSearchSource;
import app.ui.listing.PagedSearchSourceImpl;
import pelravan.data.ComponentLocalSource;

/**
 * Both warning kinds are silenced for the whole class, including the anonymous delegate inside
 * createOpenHelper, so calls added anywhere in this class will not report unchecked or deprecation
 * warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Each volatile field in this block caches the object that one accessor hands out. It stays null
  // until that accessor's first call and is assigned only inside synchronized(this). Because it is
  // volatile, the unlocked null check in the accessor sees either null or a fully built object
  // written by another thread, never a half-constructed one.
  private volatile SpeakerSource speakerSource;

  private volatile EventDaySource eventDaySource;

  private volatile SessionFavoriteSource sessionFavoriteSource;

  private volatile AttachmentSource attachmentSource;

  private volatile SessionSource sessionSource;

  // Typed as app.resources.data.SocialMediaNewsDao, the imported simple name; socialMediaNewsDao()
  // fills it with a ResourceDaoImpl.
  private volatile SocialMediaNewsDao socialMediaNewsDao;

  // Typed as app.resources.data.SocialMediaChannelDao; socialMediaChannelDao() fills it with
  // app.resources.data.ResourceCategoryDaoImpl.
  private volatile SocialMediaChannelDao socialMediaChannelDao;

  // This SessionDao is app.valrodor.dao.SessionDao, the imported simple name, and sessionDao()
  // fills it with an ExhibitorDaoImpl. It is a different type from the app.session.dao.SessionDao
  // held in sessionRecordDao further down, so the two fields are not interchangeable.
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

  // This field and the next three belong to the interactive map accessors, filled in declaration
  // order with InteractiveMapDao, MapLocationDao, MapShapeDao and LocationExhibitorDao.
  private volatile ItemRepository itemRepository;

  private volatile ItemRemover itemRemover;

  private volatile DetailRepository detailRepository;

  private volatile CategoryRepository categoryRepository;

  // Typed as app.banner.data.CheckInUserDao and filled with a BannerDaoImpl. The app.checkin.data
  // class with the same simple name is a separate type, built for interactiveMapDataSource
  // instead.
  private volatile CheckInUserDao checkInUserDao;

  private volatile UserCache userCache;

  private volatile InteractiveMapDataSource interactiveMapDataSource;

  private volatile ChannelDataSource channelDataSource;

  private volatile TicketIdDao ticketIdDao;

  private volatile CommentDataSource commentDataSource;

  private volatile NameDao nameDao;

  // The field name differs from its accessor: ratingOptionsViewModel() is the method that reads
  // and writes this field, filling it with a TicketReservationDao.
  private volatile RatingOptionsViewModel cacheDao;

  private volatile BrileTiaViewModel brileTiaViewModel;

  private volatile ChannelItemDataSource channelItemDataSource;

  private volatile ThreadDataSource threadDataSource;

  private volatile SpeakerBasePresenter speakerBasePresenter;

  private volatile SpeakerDao speakerDao;

  private volatile TagDao tagDao;

  // Named in full because the simple name SessionDao in this file already means
  // app.valrodor.dao.SessionDao. sessionRoomDao() is the accessor that reads and writes this
  // field.
  private volatile app.session.dao.SessionDao sessionRecordDao;

  private volatile AttachmentDao attachmentDao;

  private volatile EventDao eventDao;

  private volatile SessionStateDao sessionStateDao;

  private volatile SessionAttendanceDao sessionAttendanceDao;

  private volatile AttendeeSync attendeeSync;

  private volatile ChatLocalDataSource chatLocalDataSource;

  // Typed as app.friend.FriendDao; friendDao() fills it with a NotificationDaoImpl, while the
  // app.friends class of the same simple name backs mapSearchViewModel.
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

  // Returns the attendee sync object for this database, built on the first call as a UserJoinDao
  // that receives this instance and cached in attendeeSync. Every later call on the same database
  // returns that same object, whichever thread asks. The other accessors in this class repeat the
  // same four steps with their own field and class.
  @Override
  public AttendeeSync attendeeSync() {
    // Fast path: once the field is set, callers read it without taking the lock. The volatile read
    // guarantees that the object seen here was fully constructed before it was published.
    if (attendeeSync != null) {
      return attendeeSync;
    } else {
      // The lock is this database object itself, the same monitor every accessor in the class
      // uses, so first-time builds of different objects also wait for one another, and any outside
      // code that synchronizes on the database shares this monitor.
      synchronized(this) {
        // Checked again under the lock because another thread may have built and stored the object
        // between the unlocked check and acquiring the monitor. Without this second test two
        // UserJoinDao instances could be made, and one caller would keep a copy nobody else sees.
        if(attendeeSync == null) {
          attendeeSync = new UserJoinDao(this);
        }
        // Returned from inside the synchronized block, so the value read is the one this thread
        // either just wrote or saw written under the same monitor.
        return attendeeSync;
      }
    }
  }

  // Returns the single PagedListSourceImpl for this database, created on first use with the same
  // double-checked steps as attendeeSync().
  @Override
  public PagedListSource pagedListSource() {
    if (pagedListSource != null) {
      return pagedListSource;
    } else {
      synchronized(this) {
        if(pagedListSource == null) {
          // Built only while the lock is held and only when the field is still null, so at most
          // one PagedListSourceImpl is ever attached to this database instance.
          pagedListSource = new PagedListSourceImpl(this);
        }
        return pagedListSource;
      }
    }
  }

  // Returns the cached meeting data source; the object behind it is an AudioVisualDao built with
  // this database on the first call.
  @Override
  public MeetingDataSource meetingDataSource() {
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

  // Returns the cached user data source; the object behind it is a JalveTecCategoryDao bound to
  // this database.
  @Override
  public UserDataSource userDataSource() {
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

  // Returns the object typed as app.banner.data.CheckInUserDao, built as a BannerDaoImpl on the
  // first call and reused afterwards.
  @Override
  public CheckInUserDao checkInUserDao() {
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

  // Returns the component local source, a PelraVanMeetingDao created once per database instance.
  @Override
  public ComponentLocalSource componentLocalSource() {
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

  // Returns the event day local source, a MeetingSessionDaoImpl created once per database
  // instance.
  @Override
  public EventDayLocalSource eventDayLocalSource() {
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

  // Returns the interactive map data source, built once from app.checkin.data.CheckInUserDao.
  @Override
  public InteractiveMapDataSource interactiveMapDataSource() {
    if (interactiveMapDataSource != null) {
      return interactiveMapDataSource;
    } else {
      synchronized(this) {
        if(interactiveMapDataSource == null) {
          // Written with its package because the simple name CheckInUserDao in this file refers to
          // app.banner.data.CheckInUserDao, which checkInUserDao() returns; the two are different
          // classes and must not be swapped.
          interactiveMapDataSource = new app.checkin.data.CheckInUserDao(this);
        }
        return interactiveMapDataSource;
      }
    }
  }

  // Returns the thread data source, a ComponentDao built on the first call and kept for the life
  // of this database object.
  @Override
  public ThreadDataSource threadDataSource() {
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

  // Returns the channel data source, an EventDaoImpl from app.component.dao built on the first
  // call.
  @Override
  public ChannelDataSource channelDataSource() {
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

  // Returns the comment data source, an EventDayDao built on the first call.
  @Override
  public CommentDataSource commentDataSource() {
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

  // Returns the RatingOptionsViewModel-typed object kept in the cacheDao field; the first call
  // fills it with a TicketReservationDao, and later calls return that same object.
  @Override
  public RatingOptionsViewModel ratingOptionsViewModel() {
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

  // Returns the id DAO, an ExhibitorAttachmentDao built on the first call.
  @Override
  public IdDao idDao() {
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

  // Returns the entry DAO, an ExhibitorContactPersonDao built on the first call.
  @Override
  public EntryDao entryDao() {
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

  // Returns the name DAO, an ExhibitorContactUserDaoImpl built on the first call.
  @Override
  public NameDao nameDao() {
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

  // Returns the app.valrodor.dao.SessionDao view of this database, backed by an ExhibitorDaoImpl.
  // It is separate from sessionRoomDao(), which returns app.session.dao.SessionDao from another
  // field.
  @Override
  public SessionDao sessionDao() {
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

  // Returns the chat local data source, a BralavoDao built on the first call.
  @Override
  public ChatLocalDataSource chatLocalDataSource() {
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

  // Returns the map search object, built as app.friends.FriendDao on the first call.
  @Override
  public MapSearchViewModel mapSearchViewModel() {
    if (mapSearchViewModel != null) {
      return mapSearchViewModel;
    } else {
      synchronized(this) {
        if(mapSearchViewModel == null) {
          // Qualified in full because FriendDao alone names app.friend.FriendDao in this file, the
          // type returned by friendDao(); the two classes sit in different packages.
          mapSearchViewModel = new app.friends.FriendDao(this);
        }
        return mapSearchViewModel;
      }
    }
  }

  // Returns the map filter object, a FriendInvitationDao from app.friends built on the first call.
  @Override
  public MapFilterViewModel mapFilterViewModel() {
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

  // Returns the inbox message DAO, an InboxMessageDaoImpl built on the first call.
  @Override
  public InboxMessageDao inboxMessageDao() {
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

  // Returns the inbox DAO, built as an InboxThreadDao.
  @Override
  public InboxDao inboxDao() {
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

  // Returns the inbox listener, built as an InboxThreadUserJoinDao.
  @Override
  public InboxListener inboxListener() {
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

  // Returns the item repository, built as an InteractiveMapDao.
  @Override
  public ItemRepository itemRepository() {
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

  // Returns the item remover, built as a MapLocationDao.
  @Override
  public ItemRemover itemRemover() {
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

  // Returns the category repository, built as a LocationExhibitorDao.
  @Override
  public CategoryRepository categoryRepository() {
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

  // Returns the detail repository, built as a MapShapeDao.
  @Override
  public DetailRepository detailRepository() {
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

  // Returns the session attendance DAO, built from pe.MySessionDao_Impl; the pe package has no
  // import in this file, so the class is named in full.
  @Override
  public SessionAttendanceDao sessionAttendanceDao() {
    if (sessionAttendanceDao != null) {
      return sessionAttendanceDao;
    } else {
      synchronized(this) {
        if(sessionAttendanceDao == null) {
          sessionAttendanceDao = new pe.MySessionDao_Impl(this);
        }
        return sessionAttendanceDao;
      }
    }
  }

  // Returns the object typed as app.friend.FriendDao, built as a NotificationDaoImpl.
  @Override
  public FriendDao friendDao() {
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

  // Returns the quiz question DAO, a partner.dao.QuizQuestionDaoImpl. eventDaySource() builds a
  // different class with the same simple name from app.session.source, so the two results are
  // unrelated objects.
  @Override
  public QuizQuestionDao quizQuestionDao() {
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

  // Returns the quiz answer DAO, a QuizAnswerDaoImpl from partner.dao built on the first call.
  @Override
  public QuizAnswerDao quizAnswerDao() {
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

  // Empties each table in one transaction while keeping the schema, then checkpoints the
  // write-ahead log and compacts the file. It must run off the main thread, and it waits for the
  // writable connection like any other writer.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, so
    // callers need to run this on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign keys needs API 21; older versions switch the checks off while clearing.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Opened through Room's own transaction method rather than on _db directly, so the
      // invalidation tracker is kept in step with these writes and observers can be told about the
      // cleared tables once the transaction ends.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones every foreign-key check until commit and resets itself when
        // the transaction ends. That lets users be emptied first even though
        // session_discussion_posts.userId references users with ON DELETE NO ACTION: by commit the
        // posts are gone too, so no violation remains.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The statement order does not follow parent-before-child order. With keys on, cascades fire
      // at once: deleting users here already removes rows from user_details, friends,
      // friend_invitations, inbox_messages and the user join tables, and their own DELETE
      // statements then find nothing. With keys off on older releases no cascade fires, so each
      // statement has to clear its own table.
      _db.execSQL("DELETE FROM `users`");
      // Already empty when foreign keys are on, through the cascade from users; this explicit
      // DELETE is what clears it on releases where keys were switched off above.
      _db.execSQL("DELETE FROM `user_details`");
      // Deleting components cascades widely when keys are on: speakers, sessions, bravano,
      // quizzes, partners_categories, banners and the other component-owned tables lose their rows
      // here, and their children follow.
      _db.execSQL("DELETE FROM `components`");
      // events is the root of components, event_days, sessions, user_tags and event_user_join; any
      // of those rows still present go with it when keys are on.
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_days`");
      // event_ticket_reservations has no foreign keys, so no cascade reaches it; only this
      // statement empties it.
      _db.execSQL("DELETE FROM `event_ticket_reservations`");
      _db.execSQL("DELETE FROM `unavailability`");
      _db.execSQL("DELETE FROM `speakers`");
      _db.execSQL("DELETE FROM `speaker_details`");
      // Any sessions rows still left here take their my_sessions, session_attachments,
      // sessions_attendances, session_tickets, session_ratings, session_speaker_join,
      // session_discussion_posts, session_user_join and agenda_session_rating_responses rows with
      // them when keys are on.
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `my_sessions`");
      _db.execSQL("DELETE FROM `agenda_session_rating_responses`");
      _db.execSQL("DELETE FROM `session_attachments`");
      _db.execSQL("DELETE FROM `sessions_attendances`");
      _db.execSQL("DELETE FROM `session_tickets`");
      // agenda_session_ticket_reservations has no foreign keys either, so neither sessions nor
      // events cascade into it.
      _db.execSQL("DELETE FROM `agenda_session_ticket_reservations`");
      _db.execSQL("DELETE FROM `session_ratings`");
      _db.execSQL("DELETE FROM `session_speaker_join`");
      // The posts' NO ACTION reference to users is the reason checks are deferred: with immediate
      // checks, the earlier users delete would have failed while these rows still existed.
      _db.execSQL("DELETE FROM `session_discussion_posts`");
      _db.execSQL("DELETE FROM `event_user_join`");
      _db.execSQL("DELETE FROM `component_user_join`");
      _db.execSQL("DELETE FROM `session_user_join`");
      _db.execSQL("DELETE FROM `bralavo_channels`");
      _db.execSQL("DELETE FROM `bralavo_threads`");
      _db.execSQL("DELETE FROM `bralavo_comments`");
      // notifications has no foreign keys, so only this statement clears it.
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `friend_invitations`");
      // inbox_threads has no parent but is the parent of inbox_messages and
      // inbox_thread_user_join, which cascade from it when keys are on.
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
      // Deleting bravano cascades into exhibitor_contact_persons, exhibitor_attachments,
      // interactive_map_location_exhibitor_join and exhibitor_contact_users when keys are on.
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
      // bm_meetings cascades from components, meeting_sessions and both of its user columns, so
      // with keys on it is normally already empty by this point.
      _db.execSQL("DELETE FROM `bm_meetings`");
      _db.execSQL("DELETE FROM `interactive_maps`");
      _db.execSQL("DELETE FROM `interactive_map_locations`");
      _db.execSQL("DELETE FROM `interactive_map_shapes`");
      _db.execSQL("DELETE FROM `interactive_map_location_exhibitor_join`");
      _db.execSQL("DELETE FROM `banners`");
      // check_in_users has no foreign keys in either direction, so clearing users leaves it
      // untouched and only this statement empties it.
      _db.execSQL("DELETE FROM `check_in_users`");
      _db.execSQL("DELETE FROM `user_tags`");
      _db.execSQL("DELETE FROM `exhibitor_contact_users`");
      // Reached only when every DELETE succeeded. If any statement throws, this is skipped and
      // endTransaction in the finally block rolls the whole clear back, leaving every table as it
      // was.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, committing on success or rolling back otherwise. The
      // steps after it also run when a DELETE failed; the original exception then continues once
      // they finish, unless one of them throws first.
      super.endTransaction();
      // Foreign keys are switched back on only on the releases where they were turned off above,
      // and only after the transaction has ended, for the same reason they were turned off before
      // it began.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had its own transaction open around
      // this call, the compaction is skipped and the file keeps its size until a later clear.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so pages freed by the deletions go back to the file system
        // instead of remaining as free space inside it.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the partner.dao.QuizDao, built as a PartnerDao; speakerSource() builds the separate
  // app.session.source.QuizDao.
  @Override
  public QuizDao quizDao() {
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

  // Returns the ResourceDao from app.elroro, built as a PrivaRioPhotoDaoImpl; socialMediaNewsDao()
  // returns a different object of the app.resources.data classes.
  @Override
  public ResourceDao resourceDao() {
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

  // Builds the tracker Room uses to tell observers which tables changed. It takes this database,
  // the shadow-table map, the view map and the names of the tables to watch.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The full-text table shadows the bravano table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Writes to the full-text table are reported as changes to bravano, so observers of
    // bravano also see changes to the search index.
    _shadowTablesMap.put("bravano_fts", "bravano");
    // Empty because the schema defines no views; a view added later would need its name mapped to
    // the tables it reads, or observers of that view would not hear about changes.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The name list matches the tables that createAllTables defines and clearAllTables empties, in
    // the same order. A table left out here could still be queried, but observers of it would
    // never be told that it changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_details","components","events","event_days","event_ticket_reservations","unavailability","speakers","speaker_details","sessions","my_sessions","agenda_session_rating_responses","session_attachments","sessions_attendances","session_tickets","agenda_session_ticket_reservations","session_ratings","session_speaker_join","session_discussion_posts","event_user_join","component_user_join","session_user_join","bralavo_channels","bralavo_threads","bralavo_comments","notifications","friends","friend_invitations","inbox_threads","inbox_messages","inbox_thread_user_join","partners_categories","partners","partner_contact_persons","quizzes","quiz_questions","quiz_answers","quiz_responses","quiz_results","resource_categories","resources","bravano","bravano_fts","exhibitor_contact_persons","exhibitor_attachments","venues_categories","venues","photo_booth_photos","audio_visuals_categories","audio_visuals","social_media_news","social_media_channel","meeting_sessions","bm_meetings","interactive_maps","interactive_map_locations","interactive_map_shapes","interactive_map_location_exhibitor_join","banners","check_in_users","user_tags","exhibitor_contact_users");
  }

  // Returns the session favorite source, a SessionFavoriteSourceImpl created on the first call and
  // shared by all later callers.
  @Override
  public SessionFavoriteSource sessionFavoriteSource() {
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

  // Builds the open helper that creates, migrates and validates the database schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 61 is the schema version that the helper compares with the version stored in the file. A
    // lower stored version makes Room run the configured migrations or, when destructive fallback
    // is allowed and no path exists, call dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(61) {
      // Creates each table, index, virtual table and trigger for a new file, then records the
      // schema hash. Every statement uses IF NOT EXISTS, so running it over a partly built file
      // adds only what is missing. Parents need not exist first: components references events
      // before events is created, which SQLite accepts because foreign-key targets are only
      // resolved when rows are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // users is keyed by a TEXT id, so unlike an INTEGER key it is not an alias for the rowid.
        // The attachment_* columns hold one optional embedded attachment and are all nullable, so
        // a user without one stores NULLs. Many tables point here with ON DELETE CASCADE, so
        // removing a user removes their details, joins, friends, messages, photos and meetings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `tags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))");
        // One optional details row per user: userId is both the primary key and a cascading
        // foreign key, so a user has at most one details row and it disappears with the user.
        // email and showContactDetails are the only NOT NULL columns besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`userId` TEXT NOT NULL, `email` TEXT NOT NULL, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `externalUuid` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Components belong to an event and vanish with it. Many feature tables, from speakers and
        // sessions to banners and quizzes, cascade from component_id, so deleting one component
        // clears everything stored under it. `order` is back-quoted because ORDER is an SQL
        // keyword, and any query naming the column needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `components` (`component_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `label` TEXT NOT NULL, `componentName` TEXT NOT NULL, `order` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isVisibleInApp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `additionalInfoJson` TEXT NOT NULL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`component_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets lookups of components by event, and the cascade from events, find rows without
        // scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_components_eventId` ON `components` (`eventId`)");
        // A second, non-unique index on the key column. The validation block for components lists
        // this index by name, so the SQL and the check must change together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_components_component_id` ON `components` (`component_id`)");
        // events is the root of most of the schema: components, event_days, sessions, user_tags
        // and event_user_join all cascade from event_id. The logo_* and banner_* groups are two
        // independent embedded images, each entirely nullable. lat and lon are NOT NULL REAL, so
        // every event row needs coordinates, and the colour fields are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `placeAddress` TEXT NOT NULL, `accessModeType` TEXT NOT NULL, `accessCodeRequired` INTEGER NOT NULL, `startDateTimestamp` INTEGER NOT NULL, `endDateTimestamp` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `formattedDate` TEXT NOT NULL, `entranceWithTicket` INTEGER NOT NULL, `hasUserTags` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `qrCode` TEXT NOT NULL, `timezone` TEXT NOT NULL, `website` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `instagramProfile` TEXT, `youtubeProfile` TEXT, `mainColor` TEXT NOT NULL, `mainTextColor` TEXT NOT NULL, `menuItemTextColor` TEXT NOT NULL, `selectedMenuItemTextColor` TEXT NOT NULL, `selectedMenuItemBackgroundColor` TEXT NOT NULL, `logo_id` INTEGER, `logo_fileUrl` TEXT, `logo_thumbnail200Url` TEXT, `logo_thumbnail750Url` TEXT, `logo_contentType` TEXT, `logo_height` INTEGER, `logo_width` INTEGER, `logo_size` REAL, `banner_id` INTEGER, `banner_fileUrl` TEXT, `banner_thumbnail200Url` TEXT, `banner_thumbnail750Url` TEXT, `banner_contentType` TEXT, `banner_height` INTEGER, `banner_width` INTEGER, `banner_size` REAL, PRIMARY KEY(`event_id`))");
        // Days of an event; sessions and unavailability both cascade from event_day_id, so
        // removing a day removes its sessions and their children.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_days` (`event_day_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`event_day_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both event_days indexes are listed by name in validation; the eventId one also serves
        // the cascade from events.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_days_event_day_id` ON `event_days` (`event_day_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_days_eventId` ON `event_days` (`eventId`)");
        // A reservation keeps its own copy of the event's details in event_* columns and has no
        // foreign key, so it survives deletion of the event it describes. event_id here is a
        // copied value that SQLite never checks against events.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_ticket_reservations` (`event_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, PRIMARY KEY(`event_ticket_reservation_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_ticket_reservations_event_ticket_reservation_id` ON `event_ticket_reservations` (`event_ticket_reservation_id`)");
        // Time ranges tied to an event day through dayId, removed with the day. fromTimestamp and
        // toTimestamp are plain integers; nothing in the schema requires the first to be smaller
        // than the second.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unavailability` (`unavailability_id` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, `fromTimestamp` INTEGER NOT NULL, `toTimestamp` INTEGER NOT NULL, PRIMARY KEY(`unavailability_id`), FOREIGN KEY(`dayId`) REFERENCES `event_days`(`event_day_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_unavailability_unavailability_id` ON `unavailability` (`unavailability_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_unavailability_dayId` ON `unavailability` (`dayId`)");
        // speaker_id is TEXT, matching the TEXT speakerId columns in speaker_details and
        // session_speaker_join that reference it. speakerComponentId ties each speaker to one
        // component, and deleting that component removes the speaker and, through cascades, its
        // details and session links.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speakers` (`speaker_id` TEXT NOT NULL, `speakerComponentId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `vip` INTEGER NOT NULL, `position` TEXT, `company` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`speaker_id`), FOREIGN KEY(`speakerComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_speakers_speaker_id` ON `speakers` (`speaker_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_speakers_speakerComponentId` ON `speakers` (`speakerComponentId`)");
        // One details row per speaker, keyed and cascaded by speakerId. tags is NOT NULL TEXT, so
        // a speaker with no tags still needs a non-null string here, while every contact and
        // profile field may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speaker_details` (`speakerId` TEXT NOT NULL, `description` TEXT, `country` TEXT, `showPublicData` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `biography` TEXT, `phoneNumber` TEXT, `facebookProfile` TEXT, `linkedInProfile` TEXT, `twitterProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, PRIMARY KEY(`speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A session hangs off three parents, its agenda component, its event day and its event,
        // and cascades from each, so deleting any one of them removes it. The path_* group is NOT
        // NULL, so every session carries a path, while the place_* group is nullable and may be
        // absent as a whole.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`session_id` INTEGER NOT NULL, `agendaComponentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `order` INTEGER NOT NULL, `registration` INTEGER, `registrationLimit` INTEGER, `nfc` INTEGER NOT NULL, `alreNorEnabled` INTEGER NOT NULL, `qrCode` TEXT, `eventDayId` INTEGER NOT NULL, `agendaRatingOn` INTEGER NOT NULL, `videoCallUrl` TEXT, `path_id` INTEGER NOT NULL, `path_value` TEXT NOT NULL, `path_hex` TEXT NOT NULL, `path_eventId` INTEGER NOT NULL, `place_id` INTEGER, `place_value` TEXT, `place_hex` TEXT, `place_eventId` INTEGER, PRIMARY KEY(`session_id`), FOREIGN KEY(`agendaComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventDayId`) REFERENCES `event_days`(`event_day_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Only session_id and agendaComponentId are indexed on sessions; validation expects
        // exactly these two names.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_session_id` ON `sessions` (`session_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_agendaComponentId` ON `sessions` (`agendaComponentId`)");
        // A set of session ids: the single column is both the key and a cascading reference, so a
        // session can be listed once and drops out when its sessions row goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_sessions` (`sessionId` INTEGER NOT NULL, PRIMARY KEY(`sessionId`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Only agendaSessionId is a foreign key. agendaBrileTiaId is a plain integer that
        // SQLite does not check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agenda_session_rating_responses` (`agenda_session_rating_response_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `agendaBrileTiaId` INTEGER NOT NULL, `answerIdsResponse` TEXT, `openQuestionResponse` TEXT, PRIMARY KEY(`agenda_session_rating_response_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both rating-response indexes are named in the validation block; the agendaSessionId one
        // serves the cascade from sessions.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agenda_session_rating_response_id` ON `agenda_session_rating_responses` (`agenda_session_rating_response_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agendaSessionId` ON `agenda_session_rating_responses` (`agendaSessionId`)");
        // Files attached to a session, removed with it. name and fileUrl are required; contentType
        // and size may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_attachments` (`session_attachment_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT, `size` REAL, PRIMARY KEY(`session_attachment_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by agendaSessionId alone, so the table holds at most one attendance row per
        // session; writing a second row for the same session has to replace or update the first.
        // userId is optional TEXT with no foreign key to users.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_attendances` (`agendaSessionId` INTEGER NOT NULL, `actionType` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `userId` TEXT, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Ticket types offered for a session, removed with it. price, quantity and ticketsLeft are
        // stored as integers, and no constraint keeps ticketsLeft within quantity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_tickets` (`session_ticket_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `ticketsLeft` INTEGER NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`session_ticket_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Like event_ticket_reservations, this table copies event_* fields and adds session_*
        // fields, with no foreign keys at all, so deleting the event or the session leaves the
        // reservation in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `session_id` INTEGER NOT NULL, `session_agendaComponentId` INTEGER NOT NULL, `session_eventId` INTEGER NOT NULL, `session_name` TEXT NOT NULL, `session_startTimestamp` INTEGER NOT NULL, `session_endTimestamp` INTEGER NOT NULL, `session_place_id` INTEGER, `session_place_value` TEXT, `session_place_hex` TEXT, `session_place_eventId` INTEGER, PRIMARY KEY(`agenda_session_ticket_reservation_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id` ON `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`)");
        // At most one rating summary per session. rating is nullable REAL, so a session without a
        // score can store NULL, while reviews is a NOT NULL count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_ratings` (`agendaSessionId` INTEGER NOT NULL, `rating` REAL, `reviews` INTEGER NOT NULL, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Many-to-many link between speakers and sessions with a composite key of speakerId then
        // sessionId, so each pair can appear only once. componentId is a plain column here, not a
        // foreign key, and it is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_speaker_join` (`speakerId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`speakerId`, `sessionId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each side of the join has its own index; both names are checked in validation and both
        // serve the matching cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId` ON `session_speaker_join` (`speakerId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_speaker_join_sessionId` ON `session_speaker_join` (`sessionId`)");
        // Unlike the other user references, userId here is nullable and uses ON DELETE NO ACTION,
        // so a post never disappears with its author; deleting a user who still has posts fails
        // the foreign-key check while keys are on. A post stored with a NULL userId is not checked
        // against users at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_discussion_posts` (`postId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `userId` TEXT, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`postId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Three indexes on the posts table, one per key or reference column, all listed by name in
        // validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_postId` ON `session_discussion_posts` (`postId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_sessionId` ON `session_discussion_posts` (`sessionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_userId` ON `session_discussion_posts` (`userId`)");
        // Links users to events, one row per pair, cascading from both sides. The composite key
        // puts userId first, and each column also has its own named index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_user_join` (`userId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_user_join_userId` ON `event_user_join` (`userId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_user_join_eventId` ON `event_user_join` (`eventId`)");
        // Links users to components, one row per pair, cascading from both sides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `component_user_join` (`userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `componentId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_component_user_join_userId` ON `component_user_join` (`userId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_component_user_join_componentId` ON `component_user_join` (`componentId`)");
        // Links users to sessions, one row per pair, cascading from both sides. Its indexes are
        // created sessionId first; validation collects them in a set, so creation order does not
        // matter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_user_join` (`userId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `sessionId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_user_join_sessionId` ON `session_user_join` (`sessionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_user_join_userId` ON `session_user_join` (`userId`)");
        // bralavo_channels uses a bare `id` column, which bralavo_threads.channelId references.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bralavo_channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Two indexes on bralavo_channels, the bare id column and componentId, both named in
        // validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_channels_id` ON `bralavo_channels` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_channels_componentId` ON `bralavo_channels` (`componentId`)");
        // A thread cascades from both its channel and its author. Removing the user who wrote a
        // thread removes the thread and, through bralavo_comments, every comment on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bralavo_threads` (`thread_id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `thread_user_id` TEXT NOT NULL, `lastCommentId` INTEGER, `thread_message` TEXT NOT NULL, `isHighlighted` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `commentsCounter` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `thread_uuid` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`thread_id`), FOREIGN KEY(`channelId`) REFERENCES `bralavo_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`thread_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The three thread indexes cover the key, the channel reference and the author reference,
        // so cascades from either parent can find child rows without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_id` ON `bralavo_threads` (`thread_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_threads_channelId` ON `bralavo_threads` (`channelId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_user_id` ON `bralavo_threads` (`thread_user_id`)");
        // bralavo_comments cascades from the comment author and from the thread.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bralavo_comments` (`comment_id` INTEGER NOT NULL, `comment_message` TEXT NOT NULL, `comment_uuid` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `comment_user_id` TEXT NOT NULL, `createdAtTimeStamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `isFetchedFromRemote` INTEGER NOT NULL, PRIMARY KEY(`comment_id`), FOREIGN KEY(`comment_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`threadId`) REFERENCES `bralavo_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Comment indexes mirror the thread ones: key, thread reference and author reference.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_id` ON `bralavo_comments` (`comment_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_comments_threadId` ON `bralavo_comments` (`threadId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_user_id` ON `bralavo_comments` (`comment_user_id`)");
        // Notifications have no foreign keys. The optional event_* group is a nullable embedded
        // copy, so a notification can exist with or without an event and is not removed when an
        // event is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER NOT NULL, `readAt` INTEGER, `type` TEXT NOT NULL, `subtype` TEXT NOT NULL, `targetType` TEXT, `targetId` INTEGER, `deepLink` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, PRIMARY KEY(`notification_id`))");
        // A set of friend user ids; each row cascades away when the user row is deleted, and a
        // user can appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One invitation per user, keyed by userId, with a NOT NULL type; a second invitation for
        // the same user has to replace the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_invitations` (`userId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // inbox_threads has no parent table. thread_read_at and thread_local_read_at are separate
        // nullable timestamps stored on the same row, while the created and updated times are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_threads` (`thread_id` INTEGER NOT NULL, `thread_name` TEXT, `thread_created_at` INTEGER NOT NULL, `thread_updated_at` INTEGER NOT NULL, `thread_read_at` INTEGER, `thread_local_read_at` INTEGER, PRIMARY KEY(`thread_id`))");
        // Messages cascade from their thread and from their author. tempId is nullable TEXT,
        // createdAt and updatedAt are TEXT rather than integer timestamps, and state is a NOT NULL
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_messages` (`message_id` INTEGER NOT NULL, `message` TEXT NOT NULL, `tempId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`threadId`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on the message key and both references, all named in validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_messages_message_id` ON `inbox_messages` (`message_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_messages_threadId` ON `inbox_messages` (`threadId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_messages_userId` ON `inbox_messages` (`userId`)");
        // Participants of each inbox thread, one row per thread and user; removing either side
        // removes the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_thread_user_join` (`thread_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`thread_id`, `user_id`), FOREIGN KEY(`thread_id`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_thread_id` ON `inbox_thread_user_join` (`thread_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_user_id` ON `inbox_thread_user_join` (`user_id`)");
        // Partner categories belong to a component; partners cascade from them by id, and
        // partner_contact_persons from partners, a three-level chain that ends at the component.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_categories` (`id` INTEGER NOT NULL, `partnersComponentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_partners_categories_id` ON `partners_categories` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_partners_categories_partnersComponentId` ON `partners_categories` (`partnersComponentId`)");
        // Unlike bravano, most contact columns here are nullable and there is no tags column or
        // full-text index; the picture_* group is an optional embedded image.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners` (`id` INTEGER NOT NULL, `partnersCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT, `description` TEXT, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `www` TEXT, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersCategoryId`) REFERENCES `partners_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_partners_id` ON `partners` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_partners_partnersCategoryId` ON `partners` (`partnersCategoryId`)");
        // Contact people for a partner, removed with it; among the name and contact fields only
        // firstName is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partner_contact_persons` (`id` INTEGER NOT NULL, `partnerId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT, `description` TEXT, `phone` TEXT, `email` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_id` ON `partner_contact_persons` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_partnerId` ON `partner_contact_persons` (`partnerId`)");
        // Quizzes hang off a component. quiz_questions and quiz_results cascade from here, and
        // quiz_answers and quiz_responses cascade from the questions, so deleting a quiz clears
        // everything recorded for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quizzes` (`quiz_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `mode` TEXT NOT NULL, `visibleResults` INTEGER NOT NULL, `questionCounter` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isLoginRequired` INTEGER NOT NULL, `isFilled` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`quiz_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quizzes_quiz_id` ON `quizzes` (`quiz_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quizzes_componentId` ON `quizzes` (`componentId`)");
        // Questions belong to one quiz and cascade with it; mode is an INTEGER here, while
        // quizzes.mode is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_questions` (`quiz_question_id` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `text` TEXT NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_question_id`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_questions_quiz_question_id` ON `quiz_questions` (`quiz_question_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_questions_quizId` ON `quiz_questions` (`quizId`)");
        // Answers belong to one question and cascade with it; isCorrect is a NOT NULL integer
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_answers` (`quiz_answer_id` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_answer_id`), FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_answers_quiz_answer_id` ON `quiz_answers` (`quiz_answer_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_answers_quizQuestionId` ON `quiz_answers` (`quizQuestionId`)");
        // A response is keyed by its answer and question pair, quizAnswerId first, so each answer
        // can be recorded once per question. It cascades from both parents, and text is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_responses` (`quizAnswerId` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`quizAnswerId`, `quizQuestionId`), FOREIGN KEY(`quizAnswerId`) REFERENCES `quiz_answers`(`quiz_answer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizAnswerId` ON `quiz_responses` (`quizAnswerId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizQuestionId` ON `quiz_responses` (`quizQuestionId`)");
        // At most one result per quiz, keyed by quizId and removed with the quiz.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_results` (`quizId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `visibleResults` INTEGER NOT NULL, PRIMARY KEY(`quizId`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Resource categories belong to a component through eventComponentId; createdAt and
        // updatedAt are TEXT here, not integer timestamps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_categories_id` ON `resource_categories` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_categories_eventComponentId` ON `resource_categories` (`eventComponentId`)");
        // Resources cascade from their category. html, css and url are all nullable, so which one
        // a row fills is left to the writer, while resourceType is NOT NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `resourcesCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `resourceType` TEXT NOT NULL, `html` TEXT, `css` TEXT, `url` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`resourcesCategoryId`) REFERENCES `resource_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_id` ON `resources` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_resourcesCategoryId` ON `resources` (`resourcesCategoryId`)");
        // bravano is the content table for bravano_fts below. Its name, subname and tags
        // columns feed the full text index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bravano` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT NOT NULL, `description` TEXT NOT NULL, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `www` TEXT NOT NULL, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, `videoCallUrl` TEXT, `promotionVideoUrl` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `vippicture_id` INTEGER, `vippicture_fileUrl` TEXT, `vippicture_thumbnail200Url` TEXT, `vippicture_thumbnail750Url` TEXT, `vippicture_contentType` TEXT, `vippicture_height` INTEGER, `vippicture_width` INTEGER, `vippicture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both bravano indexes are named in validation; the eventComponentId one serves the
        // cascade from components.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bravano_id` ON `bravano` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bravano_eventComponentId` ON `bravano` (`eventComponentId`)");
        // This is an external content FTS4 table reading from bravano. It stores no copy of the
        // text, so the four triggers after it are what keep the index in step with bravano
        // rowids.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `bravano_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`bravano`)");
        // Because id is declared INTEGER and is the only key column, SQLite uses it as the rowid,
        // so the docid these triggers write equals the bravano id. The BEFORE UPDATE trigger
        // removes the old index entry and the AFTER UPDATE one writes the new text, so an update
        // replaces the entry rather than adding a second.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_UPDATE BEFORE UPDATE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
        // Runs before each bravano row is deleted and removes its index entry while the old rowid
        // is still known.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_DELETE BEFORE DELETE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_UPDATE AFTER UPDATE ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
        // Adds the index entry for each inserted bravano row, copying only name, subname and tags.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_INSERT AFTER INSERT ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
        // Contact people of a bravano row, removed with it. Unlike partner_contact_persons,
        // lastName, description, phone and email are NOT NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_contact_persons` (`id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `description` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_id` ON `exhibitor_contact_persons` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_exhibitorId` ON `exhibitor_contact_persons` (`exhibitorId`)");
        // Files of a bravano row, removed with it. Every column is NOT NULL here, including
        // contentType and size, unlike session_attachments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_attachments` (`exhibitor_attachment_id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`exhibitor_attachment_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Venue categories belong to a component; venues cascade from them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venues_categories` (`venues_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`venues_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_venues_categories_venues_category_id` ON `venues_categories` (`venues_category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_venues_categories_componentId` ON `venues_categories` (`componentId`)");
        // Venues cascade from their category. latitude and longitude are stored as TEXT, not REAL
        // as in events, so numeric comparisons on them need a cast.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venues` (`venue_id` INTEGER NOT NULL, `venuesCategoryId` INTEGER NOT NULL, `venue_name` TEXT NOT NULL, `websiteUrl` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `description` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`venue_id`), FOREIGN KEY(`venuesCategoryId`) REFERENCES `venues_categories`(`venues_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_venues_venue_id` ON `venues` (`venue_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_venues_venuesCategoryId` ON `venues` (`venuesCategoryId`)");
        // Photos cascade from both their component and the user who posted them. The photo_booth_*
        // image group is entirely NOT NULL, so every row must carry a full image record, unlike
        // the optional image groups elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_booth_photos` (`photo_booth_photo_id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isReported` INTEGER NOT NULL, `photo_booth_id` INTEGER NOT NULL, `photo_booth_fileUrl` TEXT NOT NULL, `photo_booth_thumbnail200Url` TEXT NOT NULL, `photo_booth_thumbnail750Url` TEXT NOT NULL, `photo_booth_contentType` TEXT NOT NULL, `photo_booth_height` INTEGER NOT NULL, `photo_booth_width` INTEGER NOT NULL, `photo_booth_size` REAL NOT NULL, PRIMARY KEY(`photo_booth_photo_id`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_photo_booth_photo_id` ON `photo_booth_photos` (`photo_booth_photo_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_componentId` ON `photo_booth_photos` (`componentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_userId` ON `photo_booth_photos` (`userId`)");
        // Categories for audio_visuals, owned by a component and removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_visuals_categories` (`audio_visuals_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`audio_visuals_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_audio_visuals_category_id` ON `audio_visuals_categories` (`audio_visuals_category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_componentId` ON `audio_visuals_categories` (`componentId`)");
        // Items cascade from their category through jalveTecCategoryId, which references
        // audio_visuals_category_id. linkUrl and the whole attachment group are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_visuals` (`audio_visual_id` INTEGER NOT NULL, `jalveTecCategoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `linkUrl` TEXT, `audio_visual_attachment_id` INTEGER, `audio_visual_attachment_fileUrl` TEXT, `audio_visual_attachment_thumbnail200Url` TEXT, `audio_visual_attachment_thumbnail750Url` TEXT, `audio_visual_attachment_contentType` TEXT, `audio_visual_attachment_height` INTEGER, `audio_visual_attachment_width` INTEGER, `audio_visual_attachment_size` REAL, PRIMARY KEY(`audio_visual_id`), FOREIGN KEY(`jalveTecCategoryId`) REFERENCES `audio_visuals_categories`(`audio_visuals_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_visuals_audio_visual_id` ON `audio_visuals` (`audio_visual_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_visuals_jalveTecCategoryId` ON `audio_visuals` (`jalveTecCategoryId`)");
        // News items cascade from their channel through channelId. This table is created before
        // social_media_channel, which it references; SQLite accepts that because the reference is
        // only resolved when rows are written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_media_news` (`social_media_news_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `remoteUrl` TEXT, `channelId` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`social_media_news_id`), FOREIGN KEY(`channelId`) REFERENCES `social_media_channel`(`social_media_channel_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_media_news_social_media_news_id` ON `social_media_news` (`social_media_news_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_media_news_channelId` ON `social_media_news` (`channelId`)");
        // Channels belong to a component, so removing the component removes its channels and,
        // through them, their news.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_media_channel` (`social_media_channel_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `channelType` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`social_media_channel_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_media_channel_social_media_channel_id` ON `social_media_channel` (`social_media_channel_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_media_channel_componentId` ON `social_media_channel` (`componentId`)");
        // The day_* columns embed a copy of an event day with no foreign key to event_days, so
        // removing that day leaves the meeting session in place. places is NOT NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_sessions` (`meeting_session_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `places` TEXT NOT NULL, `day_event_day_id` INTEGER NOT NULL, `day_eventId` INTEGER NOT NULL, `day_date` TEXT NOT NULL, PRIMARY KEY(`meeting_session_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_sessions_meeting_session_id` ON `meeting_sessions` (`meeting_session_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_sessions_componentId` ON `meeting_sessions` (`componentId`)");
        // A meeting cascades from its component, its meeting session and both the sending and
        // receiving user. meetingSessionId is nullable, and a NULL value is not checked against
        // meeting_sessions, so a meeting can exist without one. The place_* group is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bm_meetings` (`meeting_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `meetingSessionId` INTEGER, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `status` TEXT NOT NULL, `startTimestamp` INTEGER, `endTimestamp` INTEGER, `message` TEXT, `customPlaceName` TEXT, `pelraVanType` TEXT NOT NULL, `place_id` INTEGER, `place_title` TEXT, `place_priority` INTEGER, `place_colorHex` TEXT, PRIMARY KEY(`meeting_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meetingSessionId`) REFERENCES `meeting_sessions`(`meeting_session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`toUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`fromUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bm_meetings_meeting_id` ON `bm_meetings` (`meeting_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bm_meetings_meetingSessionId` ON `bm_meetings` (`meetingSessionId`)");
        // Maps belong to a component; locations cascade from maps, and shapes and exhibitor links
        // cascade from locations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_maps` (`interactive_map_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`interactive_map_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_maps_interactive_map_id` ON `interactive_maps` (`interactive_map_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_maps_componentId` ON `interactive_maps` (`componentId`)");
        // Named areas on one map, removed with the map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_map_locations` (`interactive_map_location_id` INTEGER NOT NULL, `interactiveMapId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`interactive_map_location_id`), FOREIGN KEY(`interactiveMapId`) REFERENCES `interactive_maps`(`interactive_map_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactive_map_location_id` ON `interactive_map_locations` (`interactive_map_location_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactiveMapId` ON `interactive_map_locations` (`interactiveMapId`)");
        // Shape geometry is stored as loose nullable columns, points as TEXT and center, size and
        // radius as REAL pairs, so which of them a row fills depends on its type. color, thickness
        // and isTransparent are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_map_shapes` (`interactive_map_shape_id` INTEGER NOT NULL, `interactiveMapLocationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `thickness` INTEGER NOT NULL, `angle` REAL, `isTransparent` INTEGER NOT NULL, `points` TEXT, `center_x` REAL, `center_y` REAL, `size_x` REAL, `size_y` REAL, `radius_x` REAL, `radius_y` REAL, PRIMARY KEY(`interactive_map_shape_id`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactive_map_shape_id` ON `interactive_map_shapes` (`interactive_map_shape_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactiveMapLocationId` ON `interactive_map_shapes` (`interactiveMapLocationId`)");
        // Links map locations to bravano rows. The key lists exhibitorId before
        // interactiveMapLocationId, the reverse of the column order, and validation encodes that
        // as key positions 1 and 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive_map_location_exhibitor_join` (`interactiveMapLocationId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`exhibitorId`, `interactiveMapLocationId`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_exhibitorId` ON `interactive_map_location_exhibitor_join` (`exhibitorId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_interactiveMapLocationId` ON `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`)");
        // Banners cascade only from componentId. eventId and targetComponentId are plain integers
        // with no foreign key, so a banner can name a target component that no longer exists;
        // targetComponentId still gets its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`banner_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `targetComponentId` INTEGER, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `placement` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`banner_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_banners_banner_id` ON `banners` (`banner_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_banners_componentId` ON `banners` (`componentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_banners_targetComponentId` ON `banners` (`targetComponentId`)");
        // Separate from users: similar name and QR fields plus a NOT NULL checkedIn, but no
        // foreign key either way, so clearing or deleting users does not touch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `checkedIn` INTEGER NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))");
        // Tags defined per event and removed with the event; title, priority and colorHex are all
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_tags` (`user_tag_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `colorHex` TEXT NOT NULL, PRIMARY KEY(`user_tag_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_tags_eventId` ON `user_tags` (`eventId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_tags_user_tag_id` ON `user_tags` (`user_tag_id`)");
        // exhibitor_contact_users is keyed by a TEXT id and cascades from bravano.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_contact_users` (`exhibitor_contact_user_id` TEXT NOT NULL, `exhibitorId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `company` TEXT, `position` TEXT, `biography` TEXT, `phone` TEXT, `email` TEXT, `country` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `tags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`exhibitor_contact_user_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitor_contact_user_id` ON `exhibitor_contact_users` (`exhibitor_contact_user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitorId` ON `exhibitor_contact_users` (`exhibitorId`)");
        // room_master_table stores the schema identity hash; Room reads it back when opening to
        // confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running createAllTables again
        // overwrites the hash instead of adding a second row. The string must equal the first hash
        // passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfc096d29590e6eaa69e8975b62b99a4')");
      }

      // Drops each table this schema defines, then lets each registered callback react to the
      // destructive migration. Room calls it when it discards an incompatible file, and
      // createAllTables then rebuilds the schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS lets each step succeed on a file that lacks some tables. Dropping a
        // table also drops its indexes and triggers, so no separate statements are needed for
        // them; the bravano sync triggers go with bravano.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_details`");
        _db.execSQL("DROP TABLE IF EXISTS `components`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `event_days`");
        _db.execSQL("DROP TABLE IF EXISTS `event_ticket_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `unavailability`");
        _db.execSQL("DROP TABLE IF EXISTS `speakers`");
        _db.execSQL("DROP TABLE IF EXISTS `speaker_details`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `my_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `agenda_session_rating_responses`");
        _db.execSQL("DROP TABLE IF EXISTS `session_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions_attendances`");
        _db.execSQL("DROP TABLE IF EXISTS `session_tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `agenda_session_ticket_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `session_ratings`");
        _db.execSQL("DROP TABLE IF EXISTS `session_speaker_join`");
        _db.execSQL("DROP TABLE IF EXISTS `session_discussion_posts`");
        _db.execSQL("DROP TABLE IF EXISTS `event_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `component_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `session_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `bralavo_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `bralavo_threads`");
        _db.execSQL("DROP TABLE IF EXISTS `bralavo_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `friends`");
        _db.execSQL("DROP TABLE IF EXISTS `friend_invitations`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_threads`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_thread_user_join`");
        _db.execSQL("DROP TABLE IF EXISTS `partners_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `partners`");
        _db.execSQL("DROP TABLE IF EXISTS `partner_contact_persons`");
        _db.execSQL("DROP TABLE IF EXISTS `quizzes`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_answers`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_responses`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_results`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `resources`");
        _db.execSQL("DROP TABLE IF EXISTS `bravano`");
        // bravano_fts is dropped separately because it is a virtual table and is not removed
        // with bravano.
        _db.execSQL("DROP TABLE IF EXISTS `bravano_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_persons`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `venues_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `venues`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_booth_photos`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_visuals_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_visuals`");
        _db.execSQL("DROP TABLE IF EXISTS `social_media_news`");
        _db.execSQL("DROP TABLE IF EXISTS `social_media_channel`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `bm_meetings`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_maps`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_map_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_map_shapes`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive_map_location_exhibitor_join`");
        _db.execSQL("DROP TABLE IF EXISTS `banners`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_contact_users`");
        // Callbacks run after all drops, so each one sees the emptied file; mCallbacks is null
        // when the builder registered none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand new file and forwards the event to each registered
      // callback in order, so callbacks can seed data into the freshly built tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks comes from the RoomDatabase base class; the null check covers a builder with
        // no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after creation or migration. The order matters: the
      // connection is stored, foreign keys are enabled, the invalidation tracker is set up on this
      // connection, and only then do callbacks run, so they already see enforced keys and tracked
      // changes.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base-class field that RoomDatabase uses to report
        // whether the database is open.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection unless asked, so
        // without this statement none of the ON DELETE CASCADE rules in the schema would fire and
        // orphan rows would be accepted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracking tables and statements the invalidation tracker needs on this
        // connection; observers receive no change events until this has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Recreates the four bravano_fts sync triggers after a migration. They mirror the trigger
      // statements in createAllTables and must stay identical to them, since onPreMigrate drops
      // them before any migration runs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these run whether or not a migration already recreated the triggers
        // itself.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_UPDATE BEFORE UPDATE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_DELETE BEFORE DELETE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_UPDATE AFTER UPDATE ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_INSERT AFTER INSERT ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
      }

      // Drops the full-text sync triggers before migrations run, so migration statements that
      // rewrite bravano do not fire them; onPostMigrate puts them back afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes triggers by their room_fts_content_sync_ name prefix, so the trigger names in
        // createAllTables must keep that prefix for this call to find them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks an opened file against the expected schema, table by table in creation order, and
      // returns on the first mismatch with a message naming the table, its entity class, what was
      // expected and what was found. A failed result makes opening the database fail with an
      // exception.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table block follows the same steps: build the expected columns, foreign keys and
        // indices, read the live table, and compare. The map's initial capacity matches the column
        // count, 15 for users.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(15);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 for none, 1 for the first key column), default value and origin. id is the only key
        // column, so it has position 1.
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position is nullable in the CREATE statement, so its NOT NULL flag is false. Changing a
        // flag here without the matching SQL change, or the reverse, makes validation fail on
        // every newly created file.
        _columnsUsers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // users expects no foreign keys and no indexes beyond its key, so both sets start empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        // Combines the four parts into the expected description that equals compares with the live
        // one.
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the table as it exists in the file: its columns, foreign keys and indices. A table
        // missing from the file reads back with no columns, which never equals the expected
        // description.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          // Returning here stops validation at the first bad table; the message names users and
          // the entity class string so the failure can be traced to the right model.
          return new RoomOpenHelper.ValidationResult(false, "users(com.quaderel.data.database.model.user.UserDB).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsUserDetails.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("externalUuid", new TableInfo.Column("externalUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns, matching the FOREIGN KEY clause in
        // createAllTables: CASCADE on delete, NO ACTION on update.
        _foreignKeysUserDetails.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetails = new TableInfo("user_details", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
        final TableInfo _existingUserDetails = TableInfo.read(_db, "user_details");
        if (!_infoUserDetails.equals(_existingUserDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "user_details(com.quaderel.data.database.model.user.UserDetailsDB).\n"
                  + " Expected:\n" + _infoUserDetails + "\n"
                  + " Found:\n" + _existingUserDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsComponents = new HashMap<String, TableInfo.Column>(11);
        _columnsComponents.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("componentName", new TableInfo.Column("componentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("isVisibleInApp", new TableInfo.Column("isVisibleInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("additionalInfoJson", new TableInfo.Column("additionalInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("icon_uuid", new TableInfo.Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComponents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysComponents.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION",Arrays.asList("eventId"), Arrays.asList("event_id")));
        // Capacity 2 matches the two indexes created for components. Index arguments are the name,
        // the unique flag and the columns; false means neither index enforces uniqueness.
        final HashSet<TableInfo.Index> _indicesComponents = new HashSet<TableInfo.Index>(2);
        _indicesComponents.add(new TableInfo.Index("index_components_eventId", false, Arrays.asList("eventId")));
        _indicesComponents.add(new TableInfo.Index("index_components_component_id", false, Arrays.asList("component_id")));
        final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
        final TableInfo _existingComponents = TableInfo.read(_db, "components");
        // A mismatch in any part, a column type, a NOT NULL flag, a reference or an index, fails
        // the whole table.
        if (!_infoComponents.equals(_existingComponents)) {
          return new RoomOpenHelper.ValidationResult(false, "components(com.quaderel.data.database.model.event.ComponentDB).\n"
                  + " Expected:\n" + _infoComponents + "\n"
                  + " Found:\n" + _existingComponents);
        }
        // 43 columns: 27 plain fields plus two embedded image groups of 8 columns each, logo_* and
        // banner_*, so 27 + 8 + 8 = 43.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(43);
        _columnsEvents.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("placeAddress", new TableInfo.Column("placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("accessModeType", new TableInfo.Column("accessModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("accessCodeRequired", new TableInfo.Column("accessCodeRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("startDateTimestamp", new TableInfo.Column("startDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("endDateTimestamp", new TableInfo.Column("endDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("entranceWithTicket", new TableInfo.Column("entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("hasUserTags", new TableInfo.Column("hasUserTags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("mainColor", new TableInfo.Column("mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("mainTextColor", new TableInfo.Column("mainTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("menuItemTextColor", new TableInfo.Column("menuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("selectedMenuItemTextColor", new TableInfo.Column("selectedMenuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("selectedMenuItemBackgroundColor", new TableInfo.Column("selectedMenuItemBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each embedded image group expands into the same eight nullable columns: id, fileUrl, two
        // thumbnail URLs, contentType, height, width and size.
        _columnsEvents.put("logo_id", new TableInfo.Column("logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_fileUrl", new TableInfo.Column("logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_thumbnail200Url", new TableInfo.Column("logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_thumbnail750Url", new TableInfo.Column("logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_contentType", new TableInfo.Column("logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_height", new TableInfo.Column("logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_width", new TableInfo.Column("logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("logo_size", new TableInfo.Column("logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_fileUrl", new TableInfo.Column("banner_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_thumbnail200Url", new TableInfo.Column("banner_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_thumbnail750Url", new TableInfo.Column("banner_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_contentType", new TableInfo.Column("banner_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_height", new TableInfo.Column("banner_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_width", new TableInfo.Column("banner_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_size", new TableInfo.Column("banner_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // events is a root table, so it expects no foreign keys and no indexes beyond its key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.quaderel.data.database.model.event.EventDB).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsEventDays = new HashMap<String, TableInfo.Column>(3);
        _columnsEventDays.put("event_day_id", new TableInfo.Column("event_day_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventDays.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventDays.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventDays = new HashSet<TableInfo.ForeignKey>(1);
        // event_days expects one cascading reference from eventId to events.event_id.
        _foreignKeysEventDays.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION",Arrays.asList("eventId"), Arrays.asList("event_id")));
        final HashSet<TableInfo.Index> _indicesEventDays = new HashSet<TableInfo.Index>(2);
        _indicesEventDays.add(new TableInfo.Index("index_event_days_event_day_id", false, Arrays.asList("event_day_id")));
        _indicesEventDays.add(new TableInfo.Index("index_event_days_eventId", false, Arrays.asList("eventId")));
        final TableInfo _infoEventDays = new TableInfo("event_days", _columnsEventDays, _foreignKeysEventDays, _indicesEventDays);
        final TableInfo _existingEventDays = TableInfo.read(_db, "event_days");
        if (!_infoEventDays.equals(_existingEventDays)) {
          return new RoomOpenHelper.ValidationResult(false, "event_days(com.quaderel.data.database.model.event.EventDayDB).\n"
                  + " Expected:\n" + _infoEventDays + "\n"
                  + " Found:\n" + _existingEventDays);
        }
        // 19 columns: the reservation's own 3 plus 16 copied event_* fields, 8 of which are the
        // embedded logo group.
        final HashMap<String, TableInfo.Column> _columnsEventTicketReservations = new HashMap<String, TableInfo.Column>(19);
        _columnsEventTicketReservations.put("event_ticket_reservation_id", new TableInfo.Column("event_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("reservationToken", new TableInfo.Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_title", new TableInfo.Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_startDate", new TableInfo.Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_endDate", new TableInfo.Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_timezone", new TableInfo.Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_entranceWithTicket", new TableInfo.Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_id", new TableInfo.Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_fileUrl", new TableInfo.Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_thumbnail200Url", new TableInfo.Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_thumbnail750Url", new TableInfo.Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_contentType", new TableInfo.Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_height", new TableInfo.Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_width", new TableInfo.Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_size", new TableInfo.Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key set: the copied event_id is validated as a plain NOT NULL integer.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventTicketReservations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventTicketReservations = new HashSet<TableInfo.Index>(1);
        _indicesEventTicketReservations.add(new TableInfo.Index("index_event_ticket_reservations_event_ticket_reservation_id", false, Arrays.asList("event_ticket_reservation_id")));
        final TableInfo _infoEventTicketReservations = new TableInfo("event_ticket_reservations", _columnsEventTicketReservations, _foreignKeysEventTicketReservations, _indicesEventTicketReservations);
        final TableInfo _existingEventTicketReservations = TableInfo.read(_db, "event_ticket_reservations");
        if (!_infoEventTicketReservations.equals(_existingEventTicketReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "event_ticket_reservations(com.quaderel.data.database.model.ticket.EventTicketReservationDB).\n"
                  + " Expected:\n" + _infoEventTicketReservations + "\n"
                  + " Found:\n" + _existingEventTicketReservations);
        }
        final HashMap<String, TableInfo.Column> _columnsUnavailability = new HashMap<String, TableInfo.Column>(4);
        _columnsUnavailability.put("unavailability_id", new TableInfo.Column("unavailability_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnavailability.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnavailability.put("fromTimestamp", new TableInfo.Column("fromTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnavailability.put("toTimestamp", new TableInfo.Column("toTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnavailability = new HashSet<TableInfo.ForeignKey>(1);
        // dayId references event_days.event_day_id, not a column named id, so the parent column is
        // spelled out here exactly as in the SQL.
        _foreignKeysUnavailability.add(new TableInfo.ForeignKey("event_days", "CASCADE", "NO ACTION",Arrays.asList("dayId"), Arrays.asList("event_day_id")));
        final HashSet<TableInfo.Index> _indicesUnavailability = new HashSet<TableInfo.Index>(2);
        _indicesUnavailability.add(new TableInfo.Index("index_unavailability_unavailability_id", false, Arrays.asList("unavailability_id")));
        _indicesUnavailability.add(new TableInfo.Index("index_unavailability_dayId", false, Arrays.asList("dayId")));
        final TableInfo _infoUnavailability = new TableInfo("unavailability", _columnsUnavailability, _foreignKeysUnavailability, _indicesUnavailability);
        final TableInfo _existingUnavailability = TableInfo.read(_db, "unavailability");
        if (!_infoUnavailability.equals(_existingUnavailability)) {
          return new RoomOpenHelper.ValidationResult(false, "unavailability(com.quaderel.data.database.model.event.UnavailabilityDB).\n"
                  + " Expected:\n" + _infoUnavailability + "\n"
                  + " Found:\n" + _existingUnavailability);
        }
        // 17 columns: 9 speaker fields plus the 8-column attachment group.
        final HashMap<String, TableInfo.Column> _columnsSpeakers = new HashMap<String, TableInfo.Column>(17);
        _columnsSpeakers.put("speaker_id", new TableInfo.Column("speaker_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("speakerComponentId", new TableInfo.Column("speakerComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakers.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakers = new HashSet<TableInfo.ForeignKey>(1);
        // Each speaker row expects a cascading reference from speakerComponentId to components.
        _foreignKeysSpeakers.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("speakerComponentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesSpeakers = new HashSet<TableInfo.Index>(2);
        _indicesSpeakers.add(new TableInfo.Index("index_speakers_speaker_id", false, Arrays.asList("speaker_id")));
        _indicesSpeakers.add(new TableInfo.Index("index_speakers_speakerComponentId", false, Arrays.asList("speakerComponentId")));
        final TableInfo _infoSpeakers = new TableInfo("speakers", _columnsSpeakers, _foreignKeysSpeakers, _indicesSpeakers);
        final TableInfo _existingSpeakers = TableInfo.read(_db, "speakers");
        if (!_infoSpeakers.equals(_existingSpeakers)) {
          return new RoomOpenHelper.ValidationResult(false, "speakers(com.quaderel.data.database.model.speaker.SpeakerDB).\n"
                  + " Expected:\n" + _infoSpeakers + "\n"
                  + " Found:\n" + _existingSpeakers);
        }
        // 14 columns; only speakerId, showPublicData and tags are NOT NULL, as in the SQL.
        final HashMap<String, TableInfo.Column> _columnsSpeakerDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsSpeakerDetails.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("showPublicData", new TableInfo.Column("showPublicData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakerDetails.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakerDetails = new HashSet<TableInfo.ForeignKey>(1);
        // The details table expects a single cascading reference to speakers.speaker_id.
        _foreignKeysSpeakerDetails.add(new TableInfo.ForeignKey("speakers", "CASCADE", "NO ACTION",Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
        final HashSet<TableInfo.Index> _indicesSpeakerDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeakerDetails = new TableInfo("speaker_details", _columnsSpeakerDetails, _foreignKeysSpeakerDetails, _indicesSpeakerDetails);
        final TableInfo _existingSpeakerDetails = TableInfo.read(_db, "speaker_details");
        if (!_infoSpeakerDetails.equals(_existingSpeakerDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "speaker_details(com.quaderel.data.database.model.speaker.SpeakerDetailsDB).\n"
                  + " Expected:\n" + _infoSpeakerDetails + "\n"
                  + " Found:\n" + _existingSpeakerDetails);
        }
        // 24 columns: 16 plain fields plus path_* (4, all NOT NULL) and place_* (4, nullable), so
        // 16 + 4 + 4 = 24.
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(24);
        _columnsSessions.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("agendaComponentId", new TableInfo.Column("agendaComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // registration and registrationLimit are optional INTEGER columns, so their NOT NULL flag
        // is false.
        _columnsSessions.put("registration", new TableInfo.Column("registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("registrationLimit", new TableInfo.Column("registrationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("nfc", new TableInfo.Column("nfc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("alreNorEnabled", new TableInfo.Column("alreNorEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("eventDayId", new TableInfo.Column("eventDayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("agendaRatingOn", new TableInfo.Column("agendaRatingOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("videoCallUrl", new TableInfo.Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("path_id", new TableInfo.Column("path_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("path_value", new TableInfo.Column("path_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("path_hex", new TableInfo.Column("path_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("path_eventId", new TableInfo.Column("path_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("place_id", new TableInfo.Column("place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("place_value", new TableInfo.Column("place_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("place_hex", new TableInfo.Column("place_hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("place_eventId", new TableInfo.Column("place_eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Three references, one per parent table. The set is unordered, so only the content of
        // each entry has to match what the file reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysSessions.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("agendaComponentId"), Arrays.asList("component_id")));
        _foreignKeysSessions.add(new TableInfo.ForeignKey("event_days", "CASCADE", "NO ACTION",Arrays.asList("eventDayId"), Arrays.asList("event_day_id")));
        _foreignKeysSessions.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION",Arrays.asList("eventId"), Arrays.asList("event_id")));
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(2);
        _indicesSessions.add(new TableInfo.Index("index_sessions_session_id", false, Arrays.asList("session_id")));
        _indicesSessions.add(new TableInfo.Index("index_sessions_agendaComponentId", false, Arrays.asList("agendaComponentId")));
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
        if (!_infoSessions.equals(_existingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions(com.quaderel.data.database.model.session.SessionDB).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        // my_sessions has one column, the key at position 1, and one reference back to sessions.
        final HashMap<String, TableInfo.Column> _columnsMySessions = new HashMap<String, TableInfo.Column>(1);
        _columnsMySessions.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMySessions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMySessions.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("sessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesMySessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMySessions = new TableInfo("my_sessions", _columnsMySessions, _foreignKeysMySessions, _indicesMySessions);
        final TableInfo _existingMySessions = TableInfo.read(_db, "my_sessions");
        if (!_infoMySessions.equals(_existingMySessions)) {
          return new RoomOpenHelper.ValidationResult(false, "my_sessions(com.quaderel.data.database.model.session.MySessionDB).\n"
                  + " Expected:\n" + _infoMySessions + "\n"
                  + " Found:\n" + _existingMySessions);
        }
        // Five columns with agenda_session_rating_response_id as the key.
        final HashMap<String, TableInfo.Column> _columnsAgendaBrileTiaResponses = new HashMap<String, TableInfo.Column>(5);
        _columnsAgendaBrileTiaResponses.put("agenda_session_rating_response_id", new TableInfo.Column("agenda_session_rating_response_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaBrileTiaResponses.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaBrileTiaResponses.put("agendaBrileTiaId", new TableInfo.Column("agendaBrileTiaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaBrileTiaResponses.put("answerIdsResponse", new TableInfo.Column("answerIdsResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaBrileTiaResponses.put("openQuestionResponse", new TableInfo.Column("openQuestionResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key set holds a single entry for agendaSessionId, so adding a reference for
        // agendaBrileTiaId in the SQL would also need a second entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaBrileTiaResponses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAgendaBrileTiaResponses.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesAgendaBrileTiaResponses = new HashSet<TableInfo.Index>(2);
        _indicesAgendaBrileTiaResponses.add(new TableInfo.Index("index_agenda_session_rating_responses_agenda_session_rating_response_id", false, Arrays.asList("agenda_session_rating_response_id")));
        _indicesAgendaBrileTiaResponses.add(new TableInfo.Index("index_agenda_session_rating_responses_agendaSessionId", false, Arrays.asList("agendaSessionId")));
        final TableInfo _infoAgendaBrileTiaResponses = new TableInfo("agenda_session_rating_responses", _columnsAgendaBrileTiaResponses, _foreignKeysAgendaBrileTiaResponses, _indicesAgendaBrileTiaResponses);
        final TableInfo _existingAgendaBrileTiaResponses = TableInfo.read(_db, "agenda_session_rating_responses");
        if (!_infoAgendaBrileTiaResponses.equals(_existingAgendaBrileTiaResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "agenda_session_rating_responses(com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB).\n"
                  + " Expected:\n" + _infoAgendaBrileTiaResponses + "\n"
                  + " Found:\n" + _existingAgendaBrileTiaResponses);
        }
        // Six columns; contentType and size are optional, as in the SQL.
        final HashMap<String, TableInfo.Column> _columnsSessionAttachments = new HashMap<String, TableInfo.Column>(6);
        _columnsSessionAttachments.put("session_attachment_id", new TableInfo.Column("session_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttachments.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttachments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttachments.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttachments.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttachments.put("size", new TableInfo.Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionAttachments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionAttachments.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesSessionAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionAttachments = new TableInfo("session_attachments", _columnsSessionAttachments, _foreignKeysSessionAttachments, _indicesSessionAttachments);
        final TableInfo _existingSessionAttachments = TableInfo.read(_db, "session_attachments");
        if (!_infoSessionAttachments.equals(_existingSessionAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "session_attachments(com.quaderel.data.database.model.session.SessionAttachmentDB).\n"
                  + " Expected:\n" + _infoSessionAttachments + "\n"
                  + " Found:\n" + _existingSessionAttachments);
        }
        // agendaSessionId has key position 1 and is also the foreign key, the same
        // one-row-per-session shape as session_ratings.
        final HashMap<String, TableInfo.Column> _columnsSessionsAttendances = new HashMap<String, TableInfo.Column>(5);
        _columnsSessionsAttendances.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsAttendances.put("actionType", new TableInfo.Column("actionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsAttendances.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsAttendances.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsAttendances.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsAttendances = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsAttendances.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesSessionsAttendances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsAttendances = new TableInfo("sessions_attendances", _columnsSessionsAttendances, _foreignKeysSessionsAttendances, _indicesSessionsAttendances);
        final TableInfo _existingSessionsAttendances = TableInfo.read(_db, "sessions_attendances");
        if (!_infoSessionsAttendances.equals(_existingSessionsAttendances)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_attendances(com.quaderel.data.database.model.attendee.SessionAttendanceDB).\n"
                  + " Expected:\n" + _infoSessionsAttendances + "\n"
                  + " Found:\n" + _existingSessionsAttendances);
        }
        // Eight columns, all NOT NULL, with session_ticket_id as the key.
        final HashMap<String, TableInfo.Column> _columnsSessionTickets = new HashMap<String, TableInfo.Column>(8);
        _columnsSessionTickets.put("session_ticket_id", new TableInfo.Column("session_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("ticketsLeft", new TableInfo.Column("ticketsLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTickets.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionTickets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionTickets.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesSessionTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionTickets = new TableInfo("session_tickets", _columnsSessionTickets, _foreignKeysSessionTickets, _indicesSessionTickets);
        final TableInfo _existingSessionTickets = TableInfo.read(_db, "session_tickets");
        if (!_infoSessionTickets.equals(_existingSessionTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "session_tickets(com.quaderel.data.database.model.session.AgendaSessionTicketDB).\n"
                  + " Expected:\n" + _infoSessionTickets + "\n"
                  + " Found:\n" + _existingSessionTickets);
        }
        // 29 columns: the 19 of an event ticket reservation plus 10 session_* fields, 4 of them
        // the nullable session_place group.
        final HashMap<String, TableInfo.Column> _columnsAgendaSessionTicketReservations = new HashMap<String, TableInfo.Column>(29);
        _columnsAgendaSessionTicketReservations.put("agenda_session_ticket_reservation_id", new TableInfo.Column("agenda_session_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("reservationToken", new TableInfo.Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_title", new TableInfo.Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_startDate", new TableInfo.Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_endDate", new TableInfo.Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_timezone", new TableInfo.Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_entranceWithTicket", new TableInfo.Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_id", new TableInfo.Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_fileUrl", new TableInfo.Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_thumbnail200Url", new TableInfo.Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_thumbnail750Url", new TableInfo.Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_contentType", new TableInfo.Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_height", new TableInfo.Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_width", new TableInfo.Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("event_logo_size", new TableInfo.Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_agendaComponentId", new TableInfo.Column("session_agendaComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_eventId", new TableInfo.Column("session_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_name", new TableInfo.Column("session_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_startTimestamp", new TableInfo.Column("session_startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_endTimestamp", new TableInfo.Column("session_endTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_place_id", new TableInfo.Column("session_place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_place_value", new TableInfo.Column("session_place_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_place_hex", new TableInfo.Column("session_place_hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionTicketReservations.put("session_place_eventId", new TableInfo.Column("session_place_eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys expected, even though session_id and event_id hold ids of rows in other
        // tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaSessionTicketReservations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaSessionTicketReservations = new HashSet<TableInfo.Index>(1);
        _indicesAgendaSessionTicketReservations.add(new TableInfo.Index("index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id", false, Arrays.asList("agenda_session_ticket_reservation_id")));
        final TableInfo _infoAgendaSessionTicketReservations = new TableInfo("agenda_session_ticket_reservations", _columnsAgendaSessionTicketReservations, _foreignKeysAgendaSessionTicketReservations, _indicesAgendaSessionTicketReservations);
        final TableInfo _existingAgendaSessionTicketReservations = TableInfo.read(_db, "agenda_session_ticket_reservations");
        if (!_infoAgendaSessionTicketReservations.equals(_existingAgendaSessionTicketReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "agenda_session_ticket_reservations(com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB).\n"
                  + " Expected:\n" + _infoAgendaSessionTicketReservations + "\n"
                  + " Found:\n" + _existingAgendaSessionTicketReservations);
        }
        // Three columns: the key, a nullable rating and a NOT NULL review count.
        final HashMap<String, TableInfo.Column> _columnsSessionRatings = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionRatings.put("agendaSessionId", new TableInfo.Column("agendaSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRatings.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRatings.put("reviews", new TableInfo.Column("reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionRatings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionRatings.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesSessionRatings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionRatings = new TableInfo("session_ratings", _columnsSessionRatings, _foreignKeysSessionRatings, _indicesSessionRatings);
        final TableInfo _existingSessionRatings = TableInfo.read(_db, "session_ratings");
        if (!_infoSessionRatings.equals(_existingSessionRatings)) {
          return new RoomOpenHelper.ValidationResult(false, "session_ratings(com.quaderel.data.database.model.session.BrileTiaDB).\n"
                  + " Expected:\n" + _infoSessionRatings + "\n"
                  + " Found:\n" + _existingSessionRatings);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionSpeakerJoin = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionSpeakerJoin.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Composite key: speakerId is position 1 and sessionId position 2, matching PRIMARY
        // KEY(`speakerId`, `sessionId`); swapping these numbers would describe a different key and
        // fail validation.
        _columnsSessionSpeakerJoin.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // componentId is part of neither the key nor any foreign key, so its position is 0.
        _columnsSessionSpeakerJoin.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionSpeakerJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("speakers", "CASCADE", "NO ACTION",Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
        _foreignKeysSessionSpeakerJoin.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("sessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesSessionSpeakerJoin = new HashSet<TableInfo.Index>(2);
        _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_speakerId", false, Arrays.asList("speakerId")));
        _indicesSessionSpeakerJoin.add(new TableInfo.Index("index_session_speaker_join_sessionId", false, Arrays.asList("sessionId")));
        final TableInfo _infoSessionSpeakerJoin = new TableInfo("session_speaker_join", _columnsSessionSpeakerJoin, _foreignKeysSessionSpeakerJoin, _indicesSessionSpeakerJoin);
        final TableInfo _existingSessionSpeakerJoin = TableInfo.read(_db, "session_speaker_join");
        if (!_infoSessionSpeakerJoin.equals(_existingSessionSpeakerJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "session_speaker_join(com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB).\n"
                  + " Expected:\n" + _infoSessionSpeakerJoin + "\n"
                  + " Found:\n" + _existingSessionSpeakerJoin);
        }
        // Seven columns; userId is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsAlreNorPosts = new HashMap<String, TableInfo.Column>(7);
        _columnsAlreNorPosts.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlreNorPosts = new HashSet<TableInfo.ForeignKey>(2);
        // The user reference expects NO ACTION for both delete and update, unlike the CASCADE used
        // for the session reference; both must match the SQL exactly.
        _foreignKeysAlreNorPosts.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysAlreNorPosts.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("sessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesAlreNorPosts = new HashSet<TableInfo.Index>(3);
        _indicesAlreNorPosts.add(new TableInfo.Index("index_session_discussion_posts_postId", false, Arrays.asList("postId")));
        _indicesAlreNorPosts.add(new TableInfo.Index("index_session_discussion_posts_sessionId", false, Arrays.asList("sessionId")));
        _indicesAlreNorPosts.add(new TableInfo.Index("index_session_discussion_posts_userId", false, Arrays.asList("userId")));
        final TableInfo _infoAlreNorPosts = new TableInfo("session_discussion_posts", _columnsAlreNorPosts, _foreignKeysAlreNorPosts, _indicesAlreNorPosts);
        final TableInfo _existingAlreNorPosts = TableInfo.read(_db, "session_discussion_posts");
        if (!_infoAlreNorPosts.equals(_existingAlreNorPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "session_discussion_posts(com.quaderel.data.database.model.session.AlreNorPostDB).\n"
                  + " Expected:\n" + _infoAlreNorPosts + "\n"
                  + " Found:\n" + _existingAlreNorPosts);
        }
        final HashMap<String, TableInfo.Column> _columnsEventUserJoin = new HashMap<String, TableInfo.Column>(2);
        // In this join both columns are key columns, userId at position 1 and eventId at position
        // 2.
        _columnsEventUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventUserJoin.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventUserJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysEventUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysEventUserJoin.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION",Arrays.asList("eventId"), Arrays.asList("event_id")));
        final HashSet<TableInfo.Index> _indicesEventUserJoin = new HashSet<TableInfo.Index>(2);
        _indicesEventUserJoin.add(new TableInfo.Index("index_event_user_join_userId", false, Arrays.asList("userId")));
        _indicesEventUserJoin.add(new TableInfo.Index("index_event_user_join_eventId", false, Arrays.asList("eventId")));
        final TableInfo _infoEventUserJoin = new TableInfo("event_user_join", _columnsEventUserJoin, _foreignKeysEventUserJoin, _indicesEventUserJoin);
        final TableInfo _existingEventUserJoin = TableInfo.read(_db, "event_user_join");
        if (!_infoEventUserJoin.equals(_existingEventUserJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "event_user_join(com.quaderel.data.database.model.attendee.EventUserJoinDB).\n"
                  + " Expected:\n" + _infoEventUserJoin + "\n"
                  + " Found:\n" + _existingEventUserJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsComponentUserJoin = new HashMap<String, TableInfo.Column>(2);
        // Same composite-key shape as event_user_join, with componentId at position 2.
        _columnsComponentUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentUserJoin.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComponentUserJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysComponentUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysComponentUserJoin.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesComponentUserJoin = new HashSet<TableInfo.Index>(2);
        _indicesComponentUserJoin.add(new TableInfo.Index("index_component_user_join_userId", false, Arrays.asList("userId")));
        _indicesComponentUserJoin.add(new TableInfo.Index("index_component_user_join_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoComponentUserJoin = new TableInfo("component_user_join", _columnsComponentUserJoin, _foreignKeysComponentUserJoin, _indicesComponentUserJoin);
        final TableInfo _existingComponentUserJoin = TableInfo.read(_db, "component_user_join");
        if (!_infoComponentUserJoin.equals(_existingComponentUserJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "component_user_join(com.quaderel.data.database.model.attendee.ComponentUserJoinDB).\n"
                  + " Expected:\n" + _infoComponentUserJoin + "\n"
                  + " Found:\n" + _existingComponentUserJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionUserJoin = new HashMap<String, TableInfo.Column>(2);
        // Same shape again, with sessionId at position 2.
        _columnsSessionUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionUserJoin.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionUserJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSessionUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysSessionUserJoin.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION",Arrays.asList("sessionId"), Arrays.asList("session_id")));
        final HashSet<TableInfo.Index> _indicesSessionUserJoin = new HashSet<TableInfo.Index>(2);
        _indicesSessionUserJoin.add(new TableInfo.Index("index_session_user_join_sessionId", false, Arrays.asList("sessionId")));
        _indicesSessionUserJoin.add(new TableInfo.Index("index_session_user_join_userId", false, Arrays.asList("userId")));
        final TableInfo _infoSessionUserJoin = new TableInfo("session_user_join", _columnsSessionUserJoin, _foreignKeysSessionUserJoin, _indicesSessionUserJoin);
        final TableInfo _existingSessionUserJoin = TableInfo.read(_db, "session_user_join");
        if (!_infoSessionUserJoin.equals(_existingSessionUserJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "session_user_join(com.quaderel.data.database.model.session.SessionUserJoinDB).\n"
                  + " Expected:\n" + _infoSessionUserJoin + "\n"
                  + " Found:\n" + _existingSessionUserJoin);
        }
        // Four columns with the bare id as the key.
        final HashMap<String, TableInfo.Column> _columnsBralavoChannels = new HashMap<String, TableInfo.Column>(4);
        _columnsBralavoChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoChannels.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoChannels.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBralavoChannels = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBralavoChannels.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesBralavoChannels = new HashSet<TableInfo.Index>(2);
        _indicesBralavoChannels.add(new TableInfo.Index("index_bralavo_channels_id", false, Arrays.asList("id")));
        _indicesBralavoChannels.add(new TableInfo.Index("index_bralavo_channels_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoBralavoChannels = new TableInfo("bralavo_channels", _columnsBralavoChannels, _foreignKeysBralavoChannels, _indicesBralavoChannels);
        final TableInfo _existingBralavoChannels = TableInfo.read(_db, "bralavo_channels");
        if (!_infoBralavoChannels.equals(_existingBralavoChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "bralavo_channels(com.quaderel.data.database.model.bralavo.BralaVoChannelDB).\n"
                  + " Expected:\n" + _infoBralavoChannels + "\n"
                  + " Found:\n" + _existingBralavoChannels);
        }
        // 21 columns: 13 thread fields plus the 8-column image group.
        final HashMap<String, TableInfo.Column> _columnsBralavoThreads = new HashMap<String, TableInfo.Column>(21);
        _columnsBralavoThreads.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("thread_user_id", new TableInfo.Column("thread_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastCommentId is nullable and has no foreign key entry, so it is not checked against
        // bralavo_comments.
        _columnsBralavoThreads.put("lastCommentId", new TableInfo.Column("lastCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("thread_message", new TableInfo.Column("thread_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("isHighlighted", new TableInfo.Column("isHighlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("likesCounter", new TableInfo.Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("commentsCounter", new TableInfo.Column("commentsCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("thread_uuid", new TableInfo.Column("thread_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBralavoThreads = new HashSet<TableInfo.ForeignKey>(2);
        // The channel reference targets bralavo_channels.id, the bare id column.
        _foreignKeysBralavoThreads.add(new TableInfo.ForeignKey("bralavo_channels", "CASCADE", "NO ACTION",Arrays.asList("channelId"), Arrays.asList("id")));
        // The author reference cascades from users through thread_user_id.
        _foreignKeysBralavoThreads.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("thread_user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBralavoThreads = new HashSet<TableInfo.Index>(3);
        _indicesBralavoThreads.add(new TableInfo.Index("index_bralavo_threads_thread_id", false, Arrays.asList("thread_id")));
        _indicesBralavoThreads.add(new TableInfo.Index("index_bralavo_threads_channelId", false, Arrays.asList("channelId")));
        _indicesBralavoThreads.add(new TableInfo.Index("index_bralavo_threads_thread_user_id", false, Arrays.asList("thread_user_id")));
        final TableInfo _infoBralavoThreads = new TableInfo("bralavo_threads", _columnsBralavoThreads, _foreignKeysBralavoThreads, _indicesBralavoThreads);
        final TableInfo _existingBralavoThreads = TableInfo.read(_db, "bralavo_threads");
        if (!_infoBralavoThreads.equals(_existingBralavoThreads)) {
          return new RoomOpenHelper.ValidationResult(false, "bralavo_threads(com.quaderel.data.database.model.bralavo.BralaVoThreadDB).\n"
                  + " Expected:\n" + _infoBralavoThreads + "\n"
                  + " Found:\n" + _existingBralavoThreads);
        }
        // Eight columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBralavoComments = new HashMap<String, TableInfo.Column>(8);
        _columnsBralavoComments.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("comment_message", new TableInfo.Column("comment_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("comment_uuid", new TableInfo.Column("comment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("comment_user_id", new TableInfo.Column("comment_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("createdAtTimeStamp", new TableInfo.Column("createdAtTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("isFetchedFromRemote", new TableInfo.Column("isFetchedFromRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBralavoComments = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBralavoComments.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("comment_user_id"), Arrays.asList("id")));
        _foreignKeysBralavoComments.add(new TableInfo.ForeignKey("bralavo_threads", "CASCADE", "NO ACTION",Arrays.asList("threadId"), Arrays.asList("thread_id")));
        final HashSet<TableInfo.Index> _indicesBralavoComments = new HashSet<TableInfo.Index>(3);
        _indicesBralavoComments.add(new TableInfo.Index("index_bralavo_comments_comment_id", false, Arrays.asList("comment_id")));
        _indicesBralavoComments.add(new TableInfo.Index("index_bralavo_comments_threadId", false, Arrays.asList("threadId")));
        _indicesBralavoComments.add(new TableInfo.Index("index_bralavo_comments_comment_user_id", false, Arrays.asList("comment_user_id")));
        final TableInfo _infoBralavoComments = new TableInfo("bralavo_comments", _columnsBralavoComments, _foreignKeysBralavoComments, _indicesBralavoComments);
        final TableInfo _existingBralavoComments = TableInfo.read(_db, "bralavo_comments");
        if (!_infoBralavoComments.equals(_existingBralavoComments)) {
          return new RoomOpenHelper.ValidationResult(false, "bralavo_comments(com.quaderel.data.database.model.bralavo.BralaVoCommentDB).\n"
                  + " Expected:\n" + _infoBralavoComments + "\n"
                  + " Found:\n" + _existingBralavoComments);
        }
        // 27 columns: 11 notification fields, 8 event_* fields and the 8-column event logo group.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(27);
        _columnsNotifications.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("readAt", new TableInfo.Column("readAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike in the reservation tables, every event_* column here has its NOT NULL flag false,
        // because the whole embedded event is optional.
        _columnsNotifications.put("event_id", new TableInfo.Column("event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_appId", new TableInfo.Column("event_appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_title", new TableInfo.Column("event_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_placeAddress", new TableInfo.Column("event_placeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_startDate", new TableInfo.Column("event_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_endDate", new TableInfo.Column("event_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_timezone", new TableInfo.Column("event_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_entranceWithTicket", new TableInfo.Column("event_entranceWithTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_id", new TableInfo.Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_fileUrl", new TableInfo.Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_thumbnail200Url", new TableInfo.Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_thumbnail750Url", new TableInfo.Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_contentType", new TableInfo.Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_height", new TableInfo.Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_width", new TableInfo.Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_logo_size", new TableInfo.Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.quaderel.data.database.model.notification.NotificationDB).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // friends has only the key column, which is also the cascading reference to users.
        final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(1);
        _columnsFriends.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFriends.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
        final TableInfo _existingFriends = TableInfo.read(_db, "friends");
        if (!_infoFriends.equals(_existingFriends)) {
          return new RoomOpenHelper.ValidationResult(false, "friends(com.quaderel.data.database.model.friend.FriendDB).\n"
                  + " Expected:\n" + _infoFriends + "\n"
                  + " Found:\n" + _existingFriends);
        }
        // Two columns: the key and the NOT NULL type.
        final HashMap<String, TableInfo.Column> _columnsFriendInvitations = new HashMap<String, TableInfo.Column>(2);
        _columnsFriendInvitations.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendInvitations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendInvitations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFriendInvitations.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFriendInvitations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendInvitations = new TableInfo("friend_invitations", _columnsFriendInvitations, _foreignKeysFriendInvitations, _indicesFriendInvitations);
        final TableInfo _existingFriendInvitations = TableInfo.read(_db, "friend_invitations");
        if (!_infoFriendInvitations.equals(_existingFriendInvitations)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_invitations(com.quaderel.data.database.model.friend.FriendInvitationDB).\n"
                  + " Expected:\n" + _infoFriendInvitations + "\n"
                  + " Found:\n" + _existingFriendInvitations);
        }
        // Six columns with no foreign keys or indexes expected.
        final HashMap<String, TableInfo.Column> _columnsInboxThreads = new HashMap<String, TableInfo.Column>(6);
        _columnsInboxThreads.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_name", new TableInfo.Column("thread_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_created_at", new TableInfo.Column("thread_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_updated_at", new TableInfo.Column("thread_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_read_at", new TableInfo.Column("thread_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_local_read_at", new TableInfo.Column("thread_local_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxThreads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxThreads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxThreads = new TableInfo("inbox_threads", _columnsInboxThreads, _foreignKeysInboxThreads, _indicesInboxThreads);
        final TableInfo _existingInboxThreads = TableInfo.read(_db, "inbox_threads");
        if (!_infoInboxThreads.equals(_existingInboxThreads)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_threads(com.quaderel.data.database.model.inbox.InboxThreadDB).\n"
                  + " Expected:\n" + _infoInboxThreads + "\n"
                  + " Found:\n" + _existingInboxThreads);
        }
        // Eight columns; tempId is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsInboxMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsInboxMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxMessages = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInboxMessages.add(new TableInfo.ForeignKey("inbox_threads", "CASCADE", "NO ACTION",Arrays.asList("threadId"), Arrays.asList("thread_id")));
        _foreignKeysInboxMessages.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInboxMessages = new HashSet<TableInfo.Index>(3);
        _indicesInboxMessages.add(new TableInfo.Index("index_inbox_messages_message_id", false, Arrays.asList("message_id")));
        _indicesInboxMessages.add(new TableInfo.Index("index_inbox_messages_threadId", false, Arrays.asList("threadId")));
        _indicesInboxMessages.add(new TableInfo.Index("index_inbox_messages_userId", false, Arrays.asList("userId")));
        final TableInfo _infoInboxMessages = new TableInfo("inbox_messages", _columnsInboxMessages, _foreignKeysInboxMessages, _indicesInboxMessages);
        final TableInfo _existingInboxMessages = TableInfo.read(_db, "inbox_messages");
        if (!_infoInboxMessages.equals(_existingInboxMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_messages(com.quaderel.data.database.model.inbox.InboxMessageDB).\n"
                  + " Expected:\n" + _infoInboxMessages + "\n"
                  + " Found:\n" + _existingInboxMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxThreadUserJoin = new HashMap<String, TableInfo.Column>(2);
        _columnsInboxThreadUserJoin.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // thread_id is key position 1 and user_id position 2.
        _columnsInboxThreadUserJoin.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxThreadUserJoin = new HashSet<TableInfo.ForeignKey>(2);
        // This reference maps thread_id to a parent column of the same name,
        // inbox_threads.thread_id.
        _foreignKeysInboxThreadUserJoin.add(new TableInfo.ForeignKey("inbox_threads", "CASCADE", "NO ACTION",Arrays.asList("thread_id"), Arrays.asList("thread_id")));
        _foreignKeysInboxThreadUserJoin.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInboxThreadUserJoin = new HashSet<TableInfo.Index>(2);
        _indicesInboxThreadUserJoin.add(new TableInfo.Index("index_inbox_thread_user_join_thread_id", false, Arrays.asList("thread_id")));
        _indicesInboxThreadUserJoin.add(new TableInfo.Index("index_inbox_thread_user_join_user_id", false, Arrays.asList("user_id")));
        final TableInfo _infoInboxThreadUserJoin = new TableInfo("inbox_thread_user_join", _columnsInboxThreadUserJoin, _foreignKeysInboxThreadUserJoin, _indicesInboxThreadUserJoin);
        final TableInfo _existingInboxThreadUserJoin = TableInfo.read(_db, "inbox_thread_user_join");
        if (!_infoInboxThreadUserJoin.equals(_existingInboxThreadUserJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_thread_user_join(com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB).\n"
                  + " Expected:\n" + _infoInboxThreadUserJoin + "\n"
                  + " Found:\n" + _existingInboxThreadUserJoin);
        }
        // Five columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPartnersCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsPartnersCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnersCategories.put("partnersComponentId", new TableInfo.Column("partnersComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnersCategories.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnersCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnersCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnersCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartnersCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("partnersComponentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesPartnersCategories = new HashSet<TableInfo.Index>(2);
        _indicesPartnersCategories.add(new TableInfo.Index("index_partners_categories_id", false, Arrays.asList("id")));
        _indicesPartnersCategories.add(new TableInfo.Index("index_partners_categories_partnersComponentId", false, Arrays.asList("partnersComponentId")));
        final TableInfo _infoPartnersCategories = new TableInfo("partners_categories", _columnsPartnersCategories, _foreignKeysPartnersCategories, _indicesPartnersCategories);
        final TableInfo _existingPartnersCategories = TableInfo.read(_db, "partners_categories");
        if (!_infoPartnersCategories.equals(_existingPartnersCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "partners_categories(com.quaderel.data.database.model.partners.PartnersCategoryDB).\n"
                  + " Expected:\n" + _infoPartnersCategories + "\n"
                  + " Found:\n" + _existingPartnersCategories);
        }
        // 25 columns: 17 partner fields plus the 8-column picture group.
        final HashMap<String, TableInfo.Column> _columnsPartners = new HashMap<String, TableInfo.Column>(25);
        _columnsPartners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("partnersCategoryId", new TableInfo.Column("partnersCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("subname", new TableInfo.Column("subname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("forLoggedContact", new TableInfo.Column("forLoggedContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("www", new TableInfo.Column("www", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("forLoggedSocialMedia", new TableInfo.Column("forLoggedSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("googleProfile", new TableInfo.Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("linkedProfile", new TableInfo.Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartners.put("picture_size", new TableInfo.Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartners = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartners.add(new TableInfo.ForeignKey("partners_categories", "CASCADE", "NO ACTION",Arrays.asList("partnersCategoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPartners = new HashSet<TableInfo.Index>(2);
        _indicesPartners.add(new TableInfo.Index("index_partners_id", false, Arrays.asList("id")));
        _indicesPartners.add(new TableInfo.Index("index_partners_partnersCategoryId", false, Arrays.asList("partnersCategoryId")));
        final TableInfo _infoPartners = new TableInfo("partners", _columnsPartners, _foreignKeysPartners, _indicesPartners);
        final TableInfo _existingPartners = TableInfo.read(_db, "partners");
        if (!_infoPartners.equals(_existingPartners)) {
          return new RoomOpenHelper.ValidationResult(false, "partners(com.quaderel.data.database.model.partners.PartnerDB).\n"
                  + " Expected:\n" + _infoPartners + "\n"
                  + " Found:\n" + _existingPartners);
        }
        // 16 columns: 8 contact fields plus the 8-column attachment group.
        final HashMap<String, TableInfo.Column> _columnsPartnerContactPersons = new HashMap<String, TableInfo.Column>(16);
        _columnsPartnerContactPersons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("partnerId", new TableInfo.Column("partnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerContactPersons = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartnerContactPersons.add(new TableInfo.ForeignKey("partners", "CASCADE", "NO ACTION",Arrays.asList("partnerId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPartnerContactPersons = new HashSet<TableInfo.Index>(2);
        _indicesPartnerContactPersons.add(new TableInfo.Index("index_partner_contact_persons_id", false, Arrays.asList("id")));
        _indicesPartnerContactPersons.add(new TableInfo.Index("index_partner_contact_persons_partnerId", false, Arrays.asList("partnerId")));
        final TableInfo _infoPartnerContactPersons = new TableInfo("partner_contact_persons", _columnsPartnerContactPersons, _foreignKeysPartnerContactPersons, _indicesPartnerContactPersons);
        final TableInfo _existingPartnerContactPersons = TableInfo.read(_db, "partner_contact_persons");
        if (!_infoPartnerContactPersons.equals(_existingPartnerContactPersons)) {
          return new RoomOpenHelper.ValidationResult(false, "partner_contact_persons(com.quaderel.data.database.model.partners.PartnerContactPersonDB).\n"
                  + " Expected:\n" + _infoPartnerContactPersons + "\n"
                  + " Found:\n" + _existingPartnerContactPersons);
        }
        // 11 columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuizzes = new HashMap<String, TableInfo.Column>(11);
        _columnsQuizzes.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("visibleResults", new TableInfo.Column("visibleResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("questionCounter", new TableInfo.Column("questionCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("isLoginRequired", new TableInfo.Column("isLoginRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("isFilled", new TableInfo.Column("isFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizzes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizzes.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesQuizzes = new HashSet<TableInfo.Index>(2);
        _indicesQuizzes.add(new TableInfo.Index("index_quizzes_quiz_id", false, Arrays.asList("quiz_id")));
        _indicesQuizzes.add(new TableInfo.Index("index_quizzes_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoQuizzes = new TableInfo("quizzes", _columnsQuizzes, _foreignKeysQuizzes, _indicesQuizzes);
        final TableInfo _existingQuizzes = TableInfo.read(_db, "quizzes");
        if (!_infoQuizzes.equals(_existingQuizzes)) {
          return new RoomOpenHelper.ValidationResult(false, "quizzes(com.quaderel.data.database.model.quiz.QuizDB).\n"
                  + " Expected:\n" + _infoQuizzes + "\n"
                  + " Found:\n" + _existingQuizzes);
        }
        // Five columns; mode is validated as INTEGER here.
        final HashMap<String, TableInfo.Column> _columnsQuizQuestions = new HashMap<String, TableInfo.Column>(5);
        _columnsQuizQuestions.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizQuestions.add(new TableInfo.ForeignKey("quizzes", "CASCADE", "NO ACTION",Arrays.asList("quizId"), Arrays.asList("quiz_id")));
        final HashSet<TableInfo.Index> _indicesQuizQuestions = new HashSet<TableInfo.Index>(2);
        _indicesQuizQuestions.add(new TableInfo.Index("index_quiz_questions_quiz_question_id", false, Arrays.asList("quiz_question_id")));
        _indicesQuizQuestions.add(new TableInfo.Index("index_quiz_questions_quizId", false, Arrays.asList("quizId")));
        final TableInfo _infoQuizQuestions = new TableInfo("quiz_questions", _columnsQuizQuestions, _foreignKeysQuizQuestions, _indicesQuizQuestions);
        final TableInfo _existingQuizQuestions = TableInfo.read(_db, "quiz_questions");
        if (!_infoQuizQuestions.equals(_existingQuizQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_questions(com.quaderel.data.database.model.quiz.QuizQuestionDB).\n"
                  + " Expected:\n" + _infoQuizQuestions + "\n"
                  + " Found:\n" + _existingQuizQuestions);
        }
        // Six columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuizAnswers = new HashMap<String, TableInfo.Column>(6);
        _columnsQuizAnswers.put("quiz_answer_id", new TableInfo.Column("quiz_answer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizAnswers.add(new TableInfo.ForeignKey("quiz_questions", "CASCADE", "NO ACTION",Arrays.asList("quizQuestionId"), Arrays.asList("quiz_question_id")));
        final HashSet<TableInfo.Index> _indicesQuizAnswers = new HashSet<TableInfo.Index>(2);
        _indicesQuizAnswers.add(new TableInfo.Index("index_quiz_answers_quiz_answer_id", false, Arrays.asList("quiz_answer_id")));
        _indicesQuizAnswers.add(new TableInfo.Index("index_quiz_answers_quizQuestionId", false, Arrays.asList("quizQuestionId")));
        final TableInfo _infoQuizAnswers = new TableInfo("quiz_answers", _columnsQuizAnswers, _foreignKeysQuizAnswers, _indicesQuizAnswers);
        final TableInfo _existingQuizAnswers = TableInfo.read(_db, "quiz_answers");
        if (!_infoQuizAnswers.equals(_existingQuizAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_answers(com.quaderel.data.database.model.quiz.QuizAnswerDB).\n"
                  + " Expected:\n" + _infoQuizAnswers + "\n"
                  + " Found:\n" + _existingQuizAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsQuizResponses = new HashMap<String, TableInfo.Column>(3);
        // quizAnswerId is key position 1 and quizQuestionId position 2, matching the SQL key
        // order.
        _columnsQuizResponses.put("quizAnswerId", new TableInfo.Column("quizAnswerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResponses.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResponses.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading references, one to quiz_answers and one to quiz_questions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizResponses = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysQuizResponses.add(new TableInfo.ForeignKey("quiz_answers", "CASCADE", "NO ACTION",Arrays.asList("quizAnswerId"), Arrays.asList("quiz_answer_id")));
        _foreignKeysQuizResponses.add(new TableInfo.ForeignKey("quiz_questions", "CASCADE", "NO ACTION",Arrays.asList("quizQuestionId"), Arrays.asList("quiz_question_id")));
        final HashSet<TableInfo.Index> _indicesQuizResponses = new HashSet<TableInfo.Index>(2);
        _indicesQuizResponses.add(new TableInfo.Index("index_quiz_responses_quizAnswerId", false, Arrays.asList("quizAnswerId")));
        _indicesQuizResponses.add(new TableInfo.Index("index_quiz_responses_quizQuestionId", false, Arrays.asList("quizQuestionId")));
        final TableInfo _infoQuizResponses = new TableInfo("quiz_responses", _columnsQuizResponses, _foreignKeysQuizResponses, _indicesQuizResponses);
        final TableInfo _existingQuizResponses = TableInfo.read(_db, "quiz_responses");
        if (!_infoQuizResponses.equals(_existingQuizResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_responses(com.quaderel.data.database.model.quiz.QuizResponseDB).\n"
                  + " Expected:\n" + _infoQuizResponses + "\n"
                  + " Found:\n" + _existingQuizResponses);
        }
        // Five columns keyed by quizId alone.
        final HashMap<String, TableInfo.Column> _columnsQuizResults = new HashMap<String, TableInfo.Column>(5);
        _columnsQuizResults.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResults.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResults.put("totalCorrectAnswers", new TableInfo.Column("totalCorrectAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResults.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResults.put("visibleResults", new TableInfo.Column("visibleResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizResults = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizResults.add(new TableInfo.ForeignKey("quizzes", "CASCADE", "NO ACTION",Arrays.asList("quizId"), Arrays.asList("quiz_id")));
        final HashSet<TableInfo.Index> _indicesQuizResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizResults = new TableInfo("quiz_results", _columnsQuizResults, _foreignKeysQuizResults, _indicesQuizResults);
        final TableInfo _existingQuizResults = TableInfo.read(_db, "quiz_results");
        if (!_infoQuizResults.equals(_existingQuizResults)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_results(com.quaderel.data.database.model.quiz.QuizResultDB).\n"
                  + " Expected:\n" + _infoQuizResults + "\n"
                  + " Found:\n" + _existingQuizResults);
        }
        // Six columns; createdAt and updatedAt are validated as TEXT.
        final HashMap<String, TableInfo.Column> _columnsResourceCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsResourceCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCategories.put("eventComponentId", new TableInfo.Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCategories.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCategories.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysResourceCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("eventComponentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesResourceCategories = new HashSet<TableInfo.Index>(2);
        _indicesResourceCategories.add(new TableInfo.Index("index_resource_categories_id", false, Arrays.asList("id")));
        _indicesResourceCategories.add(new TableInfo.Index("index_resource_categories_eventComponentId", false, Arrays.asList("eventComponentId")));
        final TableInfo _infoResourceCategories = new TableInfo("resource_categories", _columnsResourceCategories, _foreignKeysResourceCategories, _indicesResourceCategories);
        final TableInfo _existingResourceCategories = TableInfo.read(_db, "resource_categories");
        if (!_infoResourceCategories.equals(_existingResourceCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_categories(com.quaderel.data.database.model.resources.ResourceCategoryDB).\n"
                  + " Expected:\n" + _infoResourceCategories + "\n"
                  + " Found:\n" + _existingResourceCategories);
        }
        // Ten columns; html, css and url are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(10);
        _columnsResources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resourcesCategoryId", new TableInfo.Column("resourcesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resourceType", new TableInfo.Column("resourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("html", new TableInfo.Column("html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("css", new TableInfo.Column("css", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysResources.add(new TableInfo.ForeignKey("resource_categories", "CASCADE", "NO ACTION",Arrays.asList("resourcesCategoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(2);
        _indicesResources.add(new TableInfo.Index("index_resources_id", false, Arrays.asList("id")));
        _indicesResources.add(new TableInfo.Index("index_resources_resourcesCategoryId", false, Arrays.asList("resourcesCategoryId")));
        final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
        final TableInfo _existingResources = TableInfo.read(_db, "resources");
        if (!_infoResources.equals(_existingResources)) {
          return new RoomOpenHelper.ValidationResult(false, "resources(com.quaderel.data.database.model.resources.ResourceDB).\n"
                  + " Expected:\n" + _infoResources + "\n"
                  + " Found:\n" + _existingResources);
        }
        // 38 columns: 22 plain fields plus two image groups, picture_* and vippicture_*, of 8
        // each, so 22 + 8 + 8 = 38.
        final HashMap<String, TableInfo.Column> _columnsBravano = new HashMap<String, TableInfo.Column>(38);
        _columnsBravano.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("eventComponentId", new TableInfo.Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name, subname and tags are NOT NULL here; they are the columns bravano_fts indexes, and
        // the triggers copy them into the index on every insert and update.
        _columnsBravano.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("subname", new TableInfo.Column("subname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("forLoggedContact", new TableInfo.Column("forLoggedContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("www", new TableInfo.Column("www", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("forLoggedSocialMedia", new TableInfo.Column("forLoggedSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("googleProfile", new TableInfo.Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("linkedProfile", new TableInfo.Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("videoCallUrl", new TableInfo.Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("promotionVideoUrl", new TableInfo.Column("promotionVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_size", new TableInfo.Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_id", new TableInfo.Column("vippicture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_fileUrl", new TableInfo.Column("vippicture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_thumbnail200Url", new TableInfo.Column("vippicture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_thumbnail750Url", new TableInfo.Column("vippicture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_contentType", new TableInfo.Column("vippicture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_height", new TableInfo.Column("vippicture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_width", new TableInfo.Column("vippicture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_size", new TableInfo.Column("vippicture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBravano = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBravano.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("eventComponentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesBravano = new HashSet<TableInfo.Index>(2);
        _indicesBravano.add(new TableInfo.Index("index_bravano_id", false, Arrays.asList("id")));
        _indicesBravano.add(new TableInfo.Index("index_bravano_eventComponentId", false, Arrays.asList("eventComponentId")));
        final TableInfo _infoBravano = new TableInfo("bravano", _columnsBravano, _foreignKeysBravano, _indicesBravano);
        final TableInfo _existingBravano = TableInfo.read(_db, "bravano");
        if (!_infoBravano.equals(_existingBravano)) {
          return new RoomOpenHelper.ValidationResult(false, "bravano(com.quaderel.data.database.model.bravano.ExhibitorDB).\n"
                  + " Expected:\n" + _infoBravano + "\n"
                  + " Found:\n" + _existingBravano);
        }
        // The full-text table is checked differently from the others: by its set of column names
        // and its CREATE VIRTUAL TABLE statement, not by column types or constraints.
        final HashSet<String> _columnsBravanoFts = new HashSet<String>(4);
        _columnsBravanoFts.add("name");
        _columnsBravanoFts.add("subname");
        _columnsBravanoFts.add("tags");
        // This statement must stay identical to the one in createAllTables; the content=`bravano`
        // option is what ties the index to its content table.
        final FtsTableInfo _infoBravanoFts = new FtsTableInfo("bravano_fts", _columnsBravanoFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `bravano_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`bravano`)");
        // Reads the stored definition of bravano_fts from the file to compare with the expected
        // one.
        final FtsTableInfo _existingBravanoFts = FtsTableInfo.read(_db, "bravano_fts");
        if (!_infoBravanoFts.equals(_existingBravanoFts)) {
          return new RoomOpenHelper.ValidationResult(false, "bravano_fts(com.quaderel.data.database.model.bravano.ExhibitorFtsDB).\n"
                  + " Expected:\n" + _infoBravanoFts + "\n"
                  + " Found:\n" + _existingBravanoFts);
        }
        // 20 columns: 12 contact fields plus the 8-column attachment group.
        final HashMap<String, TableInfo.Column> _columnsExhibitorContactPersons = new HashMap<String, TableInfo.Column>(20);
        _columnsExhibitorContactPersons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("googleProfile", new TableInfo.Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("linkedProfile", new TableInfo.Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorContactPersons.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitorContactPersons = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExhibitorContactPersons.add(new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION",Arrays.asList("exhibitorId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExhibitorContactPersons = new HashSet<TableInfo.Index>(2);
        _indicesExhibitorContactPersons.add(new TableInfo.Index("index_exhibitor_contact_persons_id", false, Arrays.asList("id")));
        _indicesExhibitorContactPersons.add(new TableInfo.Index("index_exhibitor_contact_persons_exhibitorId", false, Arrays.asList("exhibitorId")));
        final TableInfo _infoExhibitorContactPersons = new TableInfo("exhibitor_contact_persons", _columnsExhibitorContactPersons, _foreignKeysExhibitorContactPersons, _indicesExhibitorContactPersons);
        final TableInfo _existingExhibitorContactPersons = TableInfo.read(_db, "exhibitor_contact_persons");
        if (!_infoExhibitorContactPersons.equals(_existingExhibitorContactPersons)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor_contact_persons(com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB).\n"
                  + " Expected:\n" + _infoExhibitorContactPersons + "\n"
                  + " Found:\n" + _existingExhibitorContactPersons);
        }
        // Six columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExhibitorAttachments = new HashMap<String, TableInfo.Column>(6);
        _columnsExhibitorAttachments.put("exhibitor_attachment_id", new TableInfo.Column("exhibitor_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorAttachments.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorAttachments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorAttachments.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorAttachments.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorAttachments.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitorAttachments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExhibitorAttachments.add(new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION",Arrays.asList("exhibitorId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExhibitorAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExhibitorAttachments = new TableInfo("exhibitor_attachments", _columnsExhibitorAttachments, _foreignKeysExhibitorAttachments, _indicesExhibitorAttachments);
        final TableInfo _existingExhibitorAttachments = TableInfo.read(_db, "exhibitor_attachments");
        if (!_infoExhibitorAttachments.equals(_existingExhibitorAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor_attachments(com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB).\n"
                  + " Expected:\n" + _infoExhibitorAttachments + "\n"
                  + " Found:\n" + _existingExhibitorAttachments);
        }
        // Four columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVenuesCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsVenuesCategories.put("venues_category_id", new TableInfo.Column("venues_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenuesCategories.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenuesCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenuesCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenuesCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVenuesCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesVenuesCategories = new HashSet<TableInfo.Index>(2);
        _indicesVenuesCategories.add(new TableInfo.Index("index_venues_categories_venues_category_id", false, Arrays.asList("venues_category_id")));
        _indicesVenuesCategories.add(new TableInfo.Index("index_venues_categories_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoVenuesCategories = new TableInfo("venues_categories", _columnsVenuesCategories, _foreignKeysVenuesCategories, _indicesVenuesCategories);
        final TableInfo _existingVenuesCategories = TableInfo.read(_db, "venues_categories");
        if (!_infoVenuesCategories.equals(_existingVenuesCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "venues_categories(com.quaderel.data.database.model.venues.VenuesCategoryDB).\n"
                  + " Expected:\n" + _infoVenuesCategories + "\n"
                  + " Found:\n" + _existingVenuesCategories);
        }
        // 16 columns: 8 venue fields plus the 8-column image group.
        final HashMap<String, TableInfo.Column> _columnsVenues = new HashMap<String, TableInfo.Column>(16);
        _columnsVenues.put("venue_id", new TableInfo.Column("venue_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("venuesCategoryId", new TableInfo.Column("venuesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("venue_name", new TableInfo.Column("venue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are validated as TEXT, so changing their type needs both this
        // entry and the SQL changed, plus a migration for existing files.
        _columnsVenues.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenues = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVenues.add(new TableInfo.ForeignKey("venues_categories", "CASCADE", "NO ACTION",Arrays.asList("venuesCategoryId"), Arrays.asList("venues_category_id")));
        final HashSet<TableInfo.Index> _indicesVenues = new HashSet<TableInfo.Index>(2);
        _indicesVenues.add(new TableInfo.Index("index_venues_venue_id", false, Arrays.asList("venue_id")));
        _indicesVenues.add(new TableInfo.Index("index_venues_venuesCategoryId", false, Arrays.asList("venuesCategoryId")));
        final TableInfo _infoVenues = new TableInfo("venues", _columnsVenues, _foreignKeysVenues, _indicesVenues);
        final TableInfo _existingVenues = TableInfo.read(_db, "venues");
        if (!_infoVenues.equals(_existingVenues)) {
          return new RoomOpenHelper.ValidationResult(false, "venues(com.quaderel.data.database.model.venues.VenueDB).\n"
                  + " Expected:\n" + _infoVenues + "\n"
                  + " Found:\n" + _existingVenues);
        }
        // 15 columns: 7 photo fields plus the 8-column photo_booth group.
        final HashMap<String, TableInfo.Column> _columnsPrivaRioPhotos = new HashMap<String, TableInfo.Column>(15);
        _columnsPrivaRioPhotos.put("photo_booth_photo_id", new TableInfo.Column("photo_booth_photo_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("likesCounter", new TableInfo.Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("isReported", new TableInfo.Column("isReported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The photo_booth_* columns are checked with NOT NULL true, unlike the nullable image
        // groups in other tables.
        _columnsPrivaRioPhotos.put("photo_booth_id", new TableInfo.Column("photo_booth_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_fileUrl", new TableInfo.Column("photo_booth_fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_thumbnail200Url", new TableInfo.Column("photo_booth_thumbnail200Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_thumbnail750Url", new TableInfo.Column("photo_booth_thumbnail750Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_contentType", new TableInfo.Column("photo_booth_contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_height", new TableInfo.Column("photo_booth_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_width", new TableInfo.Column("photo_booth_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivaRioPhotos.put("photo_booth_size", new TableInfo.Column("photo_booth_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivaRioPhotos = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPrivaRioPhotos.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysPrivaRioPhotos.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesPrivaRioPhotos = new HashSet<TableInfo.Index>(3);
        _indicesPrivaRioPhotos.add(new TableInfo.Index("index_photo_booth_photos_photo_booth_photo_id", false, Arrays.asList("photo_booth_photo_id")));
        _indicesPrivaRioPhotos.add(new TableInfo.Index("index_photo_booth_photos_componentId", false, Arrays.asList("componentId")));
        _indicesPrivaRioPhotos.add(new TableInfo.Index("index_photo_booth_photos_userId", false, Arrays.asList("userId")));
        final TableInfo _infoPrivaRioPhotos = new TableInfo("photo_booth_photos", _columnsPrivaRioPhotos, _foreignKeysPrivaRioPhotos, _indicesPrivaRioPhotos);
        final TableInfo _existingPrivaRioPhotos = TableInfo.read(_db, "photo_booth_photos");
        if (!_infoPrivaRioPhotos.equals(_existingPrivaRioPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_booth_photos(com.quaderel.data.database.model.privario.PrivaRioPhotoDB).\n"
                  + " Expected:\n" + _infoPrivaRioPhotos + "\n"
                  + " Found:\n" + _existingPrivaRioPhotos);
        }
        // Three columns with audio_visuals_category_id as the key.
        final HashMap<String, TableInfo.Column> _columnsJalveTecCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsJalveTecCategories.put("audio_visuals_category_id", new TableInfo.Column("audio_visuals_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTecCategories.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTecCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJalveTecCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysJalveTecCategories.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesJalveTecCategories = new HashSet<TableInfo.Index>(2);
        _indicesJalveTecCategories.add(new TableInfo.Index("index_audio_visuals_categories_audio_visuals_category_id", false, Arrays.asList("audio_visuals_category_id")));
        _indicesJalveTecCategories.add(new TableInfo.Index("index_audio_visuals_categories_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoJalveTecCategories = new TableInfo("audio_visuals_categories", _columnsJalveTecCategories, _foreignKeysJalveTecCategories, _indicesJalveTecCategories);
        final TableInfo _existingJalveTecCategories = TableInfo.read(_db, "audio_visuals_categories");
        if (!_infoJalveTecCategories.equals(_existingJalveTecCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_visuals_categories(com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB).\n"
                  + " Expected:\n" + _infoJalveTecCategories + "\n"
                  + " Found:\n" + _existingJalveTecCategories);
        }
        // 13 columns: 5 item fields plus the 8-column attachment group.
        final HashMap<String, TableInfo.Column> _columnsJalveTec = new HashMap<String, TableInfo.Column>(13);
        _columnsJalveTec.put("audio_visual_id", new TableInfo.Column("audio_visual_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("jalveTecCategoryId", new TableInfo.Column("jalveTecCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_id", new TableInfo.Column("audio_visual_attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_fileUrl", new TableInfo.Column("audio_visual_attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_thumbnail200Url", new TableInfo.Column("audio_visual_attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_thumbnail750Url", new TableInfo.Column("audio_visual_attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_contentType", new TableInfo.Column("audio_visual_attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_height", new TableInfo.Column("audio_visual_attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_width", new TableInfo.Column("audio_visual_attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJalveTec.put("audio_visual_attachment_size", new TableInfo.Column("audio_visual_attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJalveTec = new HashSet<TableInfo.ForeignKey>(1);
        // The reference goes from jalveTecCategoryId to
        // audio_visuals_categories.audio_visuals_category_id.
        _foreignKeysJalveTec.add(new TableInfo.ForeignKey("audio_visuals_categories", "CASCADE", "NO ACTION",Arrays.asList("jalveTecCategoryId"), Arrays.asList("audio_visuals_category_id")));
        final HashSet<TableInfo.Index> _indicesJalveTec = new HashSet<TableInfo.Index>(2);
        _indicesJalveTec.add(new TableInfo.Index("index_audio_visuals_audio_visual_id", false, Arrays.asList("audio_visual_id")));
        _indicesJalveTec.add(new TableInfo.Index("index_audio_visuals_jalveTecCategoryId", false, Arrays.asList("jalveTecCategoryId")));
        final TableInfo _infoJalveTec = new TableInfo("audio_visuals", _columnsJalveTec, _foreignKeysJalveTec, _indicesJalveTec);
        final TableInfo _existingJalveTec = TableInfo.read(_db, "audio_visuals");
        if (!_infoJalveTec.equals(_existingJalveTec)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_visuals(com.quaderel.data.database.model.jalvetec.AudioVisualDB).\n"
                  + " Expected:\n" + _infoJalveTec + "\n"
                  + " Found:\n" + _existingJalveTec);
        }
        // The remaining tables are checked in a separate method; an invalid result from it is
        // returned unchanged, message included.
        final RoomOpenHelper.ValidationResult _remainingResult = validateRemainingTables(_db);
        if (!_remainingResult.isValid) {
          return _remainingResult;
        }
        // Reached only when each table in both methods matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Validates the tables from social_media_news onwards.
      private RoomOpenHelper.ValidationResult validateRemainingTables(SupportSQLiteDatabase _db) {
        // 16 columns: 8 news fields plus the 8-column image group.
        final HashMap<String, TableInfo.Column> _columnsSocialMediaNews = new HashMap<String, TableInfo.Column>(16);
        _columnsSocialMediaNews.put("social_media_news_id", new TableInfo.Column("social_media_news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaNews.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialMediaNews = new HashSet<TableInfo.ForeignKey>(1);
        // The reference goes from channelId to social_media_channel.social_media_channel_id.
        _foreignKeysSocialMediaNews.add(new TableInfo.ForeignKey("social_media_channel", "CASCADE", "NO ACTION",Arrays.asList("channelId"), Arrays.asList("social_media_channel_id")));
        final HashSet<TableInfo.Index> _indicesSocialMediaNews = new HashSet<TableInfo.Index>(2);
        _indicesSocialMediaNews.add(new TableInfo.Index("index_social_media_news_social_media_news_id", false, Arrays.asList("social_media_news_id")));
        _indicesSocialMediaNews.add(new TableInfo.Index("index_social_media_news_channelId", false, Arrays.asList("channelId")));
        final TableInfo _infoSocialMediaNews = new TableInfo("social_media_news", _columnsSocialMediaNews, _foreignKeysSocialMediaNews, _indicesSocialMediaNews);
        final TableInfo _existingSocialMediaNews = TableInfo.read(_db, "social_media_news");
        if (!_infoSocialMediaNews.equals(_existingSocialMediaNews)) {
          return new RoomOpenHelper.ValidationResult(false, "social_media_news(com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB).\n"
                  + " Expected:\n" + _infoSocialMediaNews + "\n"
                  + " Found:\n" + _existingSocialMediaNews);
        }
        // Four columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSocialMediaChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsSocialMediaChannel.put("social_media_channel_id", new TableInfo.Column("social_media_channel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaChannel.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaChannel.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaChannel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialMediaChannel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSocialMediaChannel.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesSocialMediaChannel = new HashSet<TableInfo.Index>(2);
        _indicesSocialMediaChannel.add(new TableInfo.Index("index_social_media_channel_social_media_channel_id", false, Arrays.asList("social_media_channel_id")));
        _indicesSocialMediaChannel.add(new TableInfo.Index("index_social_media_channel_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoSocialMediaChannel = new TableInfo("social_media_channel", _columnsSocialMediaChannel, _foreignKeysSocialMediaChannel, _indicesSocialMediaChannel);
        final TableInfo _existingSocialMediaChannel = TableInfo.read(_db, "social_media_channel");
        if (!_infoSocialMediaChannel.equals(_existingSocialMediaChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "social_media_channel(com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB).\n"
                  + " Expected:\n" + _infoSocialMediaChannel + "\n"
                  + " Found:\n" + _existingSocialMediaChannel);
        }
        // 11 columns: 8 meeting-session fields plus the 3 day_* fields, with no reference to
        // event_days.
        final HashMap<String, TableInfo.Column> _columnsMeetingSessions = new HashMap<String, TableInfo.Column>(11);
        _columnsMeetingSessions.put("meeting_session_id", new TableInfo.Column("meeting_session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("places", new TableInfo.Column("places", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("day_event_day_id", new TableInfo.Column("day_event_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("day_eventId", new TableInfo.Column("day_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingSessions.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingSessions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMeetingSessions.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesMeetingSessions = new HashSet<TableInfo.Index>(2);
        _indicesMeetingSessions.add(new TableInfo.Index("index_meeting_sessions_meeting_session_id", false, Arrays.asList("meeting_session_id")));
        _indicesMeetingSessions.add(new TableInfo.Index("index_meeting_sessions_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoMeetingSessions = new TableInfo("meeting_sessions", _columnsMeetingSessions, _foreignKeysMeetingSessions, _indicesMeetingSessions);
        final TableInfo _existingMeetingSessions = TableInfo.read(_db, "meeting_sessions");
        if (!_infoMeetingSessions.equals(_existingMeetingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "meeting_sessions(com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB).\n"
                  + " Expected:\n" + _infoMeetingSessions + "\n"
                  + " Found:\n" + _existingMeetingSessions);
        }
        // 15 columns: 11 meeting fields plus the 4 nullable place_* fields.
        final HashMap<String, TableInfo.Column> _columnsBmMeetings = new HashMap<String, TableInfo.Column>(15);
        _columnsBmMeetings.put("meeting_id", new TableInfo.Column("meeting_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // meetingSessionId and session_discussion_posts.userId are the only nullable foreign-key
        // columns in the schema.
        _columnsBmMeetings.put("meetingSessionId", new TableInfo.Column("meetingSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("customPlaceName", new TableInfo.Column("customPlaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("pelraVanType", new TableInfo.Column("pelraVanType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("place_id", new TableInfo.Column("place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("place_title", new TableInfo.Column("place_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("place_priority", new TableInfo.Column("place_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmMeetings.put("place_colorHex", new TableInfo.Column("place_colorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Four references, two of them to users; they differ in child column, so they stay
        // distinct members of the set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBmMeetings = new HashSet<TableInfo.ForeignKey>(4);
        _foreignKeysBmMeetings.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        _foreignKeysBmMeetings.add(new TableInfo.ForeignKey("meeting_sessions", "CASCADE", "NO ACTION",Arrays.asList("meetingSessionId"), Arrays.asList("meeting_session_id")));
        _foreignKeysBmMeetings.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("toUserId"), Arrays.asList("id")));
        _foreignKeysBmMeetings.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("fromUserId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBmMeetings = new HashSet<TableInfo.Index>(2);
        _indicesBmMeetings.add(new TableInfo.Index("index_bm_meetings_meeting_id", false, Arrays.asList("meeting_id")));
        _indicesBmMeetings.add(new TableInfo.Index("index_bm_meetings_meetingSessionId", false, Arrays.asList("meetingSessionId")));
        final TableInfo _infoBmMeetings = new TableInfo("bm_meetings", _columnsBmMeetings, _foreignKeysBmMeetings, _indicesBmMeetings);
        final TableInfo _existingBmMeetings = TableInfo.read(_db, "bm_meetings");
        if (!_infoBmMeetings.equals(_existingBmMeetings)) {
          return new RoomOpenHelper.ValidationResult(false, "bm_meetings(com.quaderel.data.database.model.pelravan.PelraVanMeetingDB).\n"
                  + " Expected:\n" + _infoBmMeetings + "\n"
                  + " Found:\n" + _existingBmMeetings);
        }
        // 12 columns: 4 map fields plus the 8-column image group.
        final HashMap<String, TableInfo.Column> _columnsInteractiveMaps = new HashMap<String, TableInfo.Column>(12);
        _columnsInteractiveMaps.put("interactive_map_id", new TableInfo.Column("interactive_map_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMaps.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteractiveMaps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInteractiveMaps.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesInteractiveMaps = new HashSet<TableInfo.Index>(2);
        _indicesInteractiveMaps.add(new TableInfo.Index("index_interactive_maps_interactive_map_id", false, Arrays.asList("interactive_map_id")));
        _indicesInteractiveMaps.add(new TableInfo.Index("index_interactive_maps_componentId", false, Arrays.asList("componentId")));
        final TableInfo _infoInteractiveMaps = new TableInfo("interactive_maps", _columnsInteractiveMaps, _foreignKeysInteractiveMaps, _indicesInteractiveMaps);
        final TableInfo _existingInteractiveMaps = TableInfo.read(_db, "interactive_maps");
        if (!_infoInteractiveMaps.equals(_existingInteractiveMaps)) {
          return new RoomOpenHelper.ValidationResult(false, "interactive_maps(com.quaderel.data.database.model.interactivemap.InteractiveMapDB).\n"
                  + " Expected:\n" + _infoInteractiveMaps + "\n"
                  + " Found:\n" + _existingInteractiveMaps);
        }
        // Three columns with one cascading reference to interactive_maps.
        final HashMap<String, TableInfo.Column> _columnsInteractiveMapLocations = new HashMap<String, TableInfo.Column>(3);
        _columnsInteractiveMapLocations.put("interactive_map_location_id", new TableInfo.Column("interactive_map_location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapLocations.put("interactiveMapId", new TableInfo.Column("interactiveMapId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteractiveMapLocations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInteractiveMapLocations.add(new TableInfo.ForeignKey("interactive_maps", "CASCADE", "NO ACTION",Arrays.asList("interactiveMapId"), Arrays.asList("interactive_map_id")));
        final HashSet<TableInfo.Index> _indicesInteractiveMapLocations = new HashSet<TableInfo.Index>(2);
        _indicesInteractiveMapLocations.add(new TableInfo.Index("index_interactive_map_locations_interactive_map_location_id", false, Arrays.asList("interactive_map_location_id")));
        _indicesInteractiveMapLocations.add(new TableInfo.Index("index_interactive_map_locations_interactiveMapId", false, Arrays.asList("interactiveMapId")));
        final TableInfo _infoInteractiveMapLocations = new TableInfo("interactive_map_locations", _columnsInteractiveMapLocations, _foreignKeysInteractiveMapLocations, _indicesInteractiveMapLocations);
        final TableInfo _existingInteractiveMapLocations = TableInfo.read(_db, "interactive_map_locations");
        if (!_infoInteractiveMapLocations.equals(_existingInteractiveMapLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "interactive_map_locations(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB).\n"
                  + " Expected:\n" + _infoInteractiveMapLocations + "\n"
                  + " Found:\n" + _existingInteractiveMapLocations);
        }
        // 14 columns; the geometry columns from angle onwards, apart from isTransparent, are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsInteractiveMapShapes = new HashMap<String, TableInfo.Column>(14);
        _columnsInteractiveMapShapes.put("interactive_map_shape_id", new TableInfo.Column("interactive_map_shape_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("thickness", new TableInfo.Column("thickness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("angle", new TableInfo.Column("angle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("isTransparent", new TableInfo.Column("isTransparent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("center_x", new TableInfo.Column("center_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("center_y", new TableInfo.Column("center_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("size_x", new TableInfo.Column("size_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("size_y", new TableInfo.Column("size_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("radius_x", new TableInfo.Column("radius_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapShapes.put("radius_y", new TableInfo.Column("radius_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteractiveMapShapes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInteractiveMapShapes.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION",Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));
        final HashSet<TableInfo.Index> _indicesInteractiveMapShapes = new HashSet<TableInfo.Index>(2);
        _indicesInteractiveMapShapes.add(new TableInfo.Index("index_interactive_map_shapes_interactive_map_shape_id", false, Arrays.asList("interactive_map_shape_id")));
        _indicesInteractiveMapShapes.add(new TableInfo.Index("index_interactive_map_shapes_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));
        final TableInfo _infoInteractiveMapShapes = new TableInfo("interactive_map_shapes", _columnsInteractiveMapShapes, _foreignKeysInteractiveMapShapes, _indicesInteractiveMapShapes);
        final TableInfo _existingInteractiveMapShapes = TableInfo.read(_db, "interactive_map_shapes");
        if (!_infoInteractiveMapShapes.equals(_existingInteractiveMapShapes)) {
          return new RoomOpenHelper.ValidationResult(false, "interactive_map_shapes(com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB).\n"
                  + " Expected:\n" + _infoInteractiveMapShapes + "\n"
                  + " Found:\n" + _existingInteractiveMapShapes);
        }
        final HashMap<String, TableInfo.Column> _columnsInteractiveMapLocationExhibitorJoin = new HashMap<String, TableInfo.Column>(2);
        // interactiveMapLocationId has key position 2 and exhibitorId position 1, matching PRIMARY
        // KEY(`exhibitorId`, `interactiveMapLocationId`) even though the columns are declared in
        // the other order.
        _columnsInteractiveMapLocationExhibitorJoin.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractiveMapLocationExhibitorJoin.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteractiveMapLocationExhibitorJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInteractiveMapLocationExhibitorJoin.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION",Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));
        _foreignKeysInteractiveMapLocationExhibitorJoin.add(new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION",Arrays.asList("exhibitorId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInteractiveMapLocationExhibitorJoin = new HashSet<TableInfo.Index>(2);
        _indicesInteractiveMapLocationExhibitorJoin.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));
        _indicesInteractiveMapLocationExhibitorJoin.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));
        final TableInfo _infoInteractiveMapLocationExhibitorJoin = new TableInfo("interactive_map_location_exhibitor_join", _columnsInteractiveMapLocationExhibitorJoin, _foreignKeysInteractiveMapLocationExhibitorJoin, _indicesInteractiveMapLocationExhibitorJoin);
        final TableInfo _existingInteractiveMapLocationExhibitorJoin = TableInfo.read(_db, "interactive_map_location_exhibitor_join");
        if (!_infoInteractiveMapLocationExhibitorJoin.equals(_existingInteractiveMapLocationExhibitorJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "interactive_map_location_exhibitor_join(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB).\n"
                  + " Expected:\n" + _infoInteractiveMapLocationExhibitorJoin + "\n"
                  + " Found:\n" + _existingInteractiveMapLocationExhibitorJoin);
        }
        // 16 columns: 8 banner fields plus the 8-column image group.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(16);
        _columnsBanners.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("targetComponentId", new TableInfo.Column("targetComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image_size", new TableInfo.Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only the componentId reference is expected; eventId and targetComponentId are checked as
        // plain columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBanners.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION",Arrays.asList("componentId"), Arrays.asList("component_id")));
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(3);
        _indicesBanners.add(new TableInfo.Index("index_banners_banner_id", false, Arrays.asList("banner_id")));
        _indicesBanners.add(new TableInfo.Index("index_banners_componentId", false, Arrays.asList("componentId")));
        _indicesBanners.add(new TableInfo.Index("index_banners_targetComponentId", false, Arrays.asList("targetComponentId")));
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(_db, "banners");
        if (!_infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(com.quaderel.data.database.model.banner.QuabeDor).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // 15 columns: 7 check-in fields plus the 8-column attachment group, with no references.
        final HashMap<String, TableInfo.Column> _columnsCheckInUsers = new HashMap<String, TableInfo.Column>(15);
        _columnsCheckInUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInUsers.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckInUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckInUsers = new TableInfo("check_in_users", _columnsCheckInUsers, _foreignKeysCheckInUsers, _indicesCheckInUsers);
        final TableInfo _existingCheckInUsers = TableInfo.read(_db, "check_in_users");
        if (!_infoCheckInUsers.equals(_existingCheckInUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_users(com.quaderel.data.database.model.checkin.CheckInUserDB).\n"
                  + " Expected:\n" + _infoCheckInUsers + "\n"
                  + " Found:\n" + _existingCheckInUsers);
        }
        // Five columns with one cascading reference to events.
        final HashMap<String, TableInfo.Column> _columnsUserTags = new HashMap<String, TableInfo.Column>(5);
        _columnsUserTags.put("user_tag_id", new TableInfo.Column("user_tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTags.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTags.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTags.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTags.put("colorHex", new TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTags = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserTags.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION",Arrays.asList("eventId"), Arrays.asList("event_id")));
        final HashSet<TableInfo.Index> _indicesUserTags = new HashSet<TableInfo.Index>(2);
        _indicesUserTags.add(new TableInfo.Index("index_user_tags_eventId", false, Arrays.asList("eventId")));
        _indicesUserTags.add(new TableInfo.Index("index_user_tags_user_tag_id", false, Arrays.asList("user_tag_id")));
        final TableInfo _infoUserTags = new TableInfo("user_tags", _columnsUserTags, _foreignKeysUserTags, _indicesUserTags);
        final TableInfo _existingUserTags = TableInfo.read(_db, "user_tags");
        if (!_infoUserTags.equals(_existingUserTags)) {
          return new RoomOpenHelper.ValidationResult(false, "user_tags(com.quaderel.data.database.model.user.UserTagDB).\n"
                  + " Expected:\n" + _infoUserTags + "\n"
                  + " Found:\n" + _existingUserTags);
        }
        // 27 columns: 19 contact-user fields plus the 8-column attachment group.
        final HashMap<String, TableInfo.Column> _columnsExhibitorValroDor = new HashMap<String, TableInfo.Column>(27);
        // The key is TEXT at position 1, and it also has its own named index.
        _columnsExhibitorValroDor.put("exhibitor_contact_user_id", new TableInfo.Column("exhibitor_contact_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExhibitorValroDor.put("attachment_size", new TableInfo.Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitorValroDor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExhibitorValroDor.add(new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION",Arrays.asList("exhibitorId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExhibitorValroDor = new HashSet<TableInfo.Index>(2);
        _indicesExhibitorValroDor.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitor_contact_user_id", false, Arrays.asList("exhibitor_contact_user_id")));
        _indicesExhibitorValroDor.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitorId", false, Arrays.asList("exhibitorId")));
        final TableInfo _infoExhibitorValroDor = new TableInfo("exhibitor_contact_users", _columnsExhibitorValroDor, _foreignKeysExhibitorValroDor, _indicesExhibitorValroDor);
        final TableInfo _existingExhibitorValroDor = TableInfo.read(_db, "exhibitor_contact_users");
        if (!_infoExhibitorValroDor.equals(_existingExhibitorValroDor)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor_contact_users(com.quaderel.data.database.model.bravano.ExhibitorContactUserDB).\n"
                  + " Expected:\n" + _infoExhibitorValroDor + "\n"
                  + " Found:\n" + _existingExhibitorValroDor);
        }
        // Returned only when each table from social_media_news onwards matched; the caller then
        // reports the whole schema as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cfc096d29590e6eaa69e8975b62b99a4", "af7ab610cc3de77246823c909dcede3b");
    // Builds the helper configuration from the Room configuration: the app context, the file name
    // and the callback above. A null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder, so the concrete SQLite implementation is chosen outside
    // this class; the callbacks above run when the returned helper first opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Declared apart from the other cached fields but used the same way: sessionSpeakerDao2() fills
  // it once with a SessionSpeakerDao2Impl.
  private volatile SessionSpeakerDao2 sessionSpeakerDao2;

  // Returns the speaker source, built as app.session.source.QuizDao. The full name is needed
  // because QuizDao alone refers to partner.dao.QuizDao, the return type of quizDao().
  @Override
  public SpeakerSource speakerSource() {
    if (speakerSource != null) {
      return speakerSource;
    } else {
      synchronized(this) {
        if (speakerSource == null) {
          speakerSource = new app.session.source.QuizDao(this);
        }
        return speakerSource;
      }
    }
  }

  // Returns the event day source, built as app.session.source.QuizQuestionDaoImpl, which is
  // distinct from the partner.dao class of the same simple name that quizQuestionDao() builds.
  @Override
  public EventDaySource eventDaySource() {
    if (eventDaySource != null) {
      return eventDaySource;
    } else {
      synchronized(this) {
        if (eventDaySource == null) {
          eventDaySource = new app.session.source.QuizQuestionDaoImpl(this);
        }
        return eventDaySource;
      }
    }
  }

  // Returns the attachment source, a QuizResponseDaoImpl from app.session.source.
  @Override
  public AttachmentSource attachmentSource() {
    if (attachmentSource != null) {
      return attachmentSource;
    } else {
      synchronized(this) {
        if (attachmentSource == null) {
          attachmentSource = new QuizResponseDaoImpl(this);
        }
        return attachmentSource;
      }
    }
  }

  // Returns the session source, a QuizResultDaoImpl from app.session.source.
  @Override
  public SessionSource sessionSource() {
    if (sessionSource != null) {
      return sessionSource;
    } else {
      synchronized(this) {
        if (sessionSource == null) {
          sessionSource = new QuizResultDaoImpl(this);
        }
        return sessionSource;
      }
    }
  }

  // Returns the social media channel DAO, built as app.resources.data.ResourceCategoryDaoImpl.
  @Override
  public SocialMediaChannelDao socialMediaChannelDao() {
    if (socialMediaChannelDao != null) {
      return socialMediaChannelDao;
    } else {
      synchronized(this) {
        if (socialMediaChannelDao == null) {
          socialMediaChannelDao = new app.resources.data.ResourceCategoryDaoImpl(this);
        }
        return socialMediaChannelDao;
      }
    }
  }

  // Returns the social media news DAO, built as app.resources.data.ResourceDaoImpl; resourceDao()
  // returns a different object of a different class.
  @Override
  public SocialMediaNewsDao socialMediaNewsDao() {
    if (socialMediaNewsDao != null) {
      return socialMediaNewsDao;
    } else {
      synchronized(this) {
        if (socialMediaNewsDao == null) {
          socialMediaNewsDao = new ResourceDaoImpl(this);
        }
        return socialMediaNewsDao;
      }
    }
  }

  // Returns the app.session.dao.SessionDao held in the sessionRecordDao field.
  @Override
  public app.session.dao.SessionDao sessionRoomDao() {
    if (sessionRecordDao != null) {
      return sessionRecordDao;
    } else {
      synchronized(this) {
        if (sessionRecordDao == null) {
          // The built class's name does not match the accessor's name; go by this line, not the
          // name, when tracing what sessionRoomDao() returns.
          sessionRecordDao = new app.session.dao.SessionAttachmentDaoImpl(this);
        }
        return sessionRecordDao;
      }
    }
  }

  // Returns the speaker local source, built as a SessionAttendanceDaoImpl.
  @Override
  public SpeakerLocalSource speakerLocalSource() {
    if (speakerLocalSource != null) {
      return speakerLocalSource;
    } else {
      synchronized(this) {
        if (speakerLocalSource == null) {
          speakerLocalSource = new SessionAttendanceDaoImpl(this);
        }
        return speakerLocalSource;
      }
    }
  }

  // Returns the speaker DAO, built as a SessionDaoImpl from app.session.dao.
  @Override
  public SpeakerDao speakerDao() {
    if (speakerDao != null) {
      return speakerDao;
    } else {
      synchronized(this) {
        if (speakerDao == null) {
          speakerDao = new SessionDaoImpl(this);
        }
        return speakerDao;
      }
    }
  }

  // Returns the session state DAO, built as a DiscussionPostDao.
  @Override
  public SessionStateDao sessionStateDao() {
    if (sessionStateDao != null) {
      return sessionStateDao;
    } else {
      synchronized(this) {
        if (sessionStateDao == null) {
          sessionStateDao = new DiscussionPostDao(this);
        }
        return sessionStateDao;
      }
    }
  }

  // Returns the event DAO from app.session.dao, built as a BrileTiaDaoImpl.
  @Override
  public EventDao eventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if (eventDao == null) {
          eventDao = new BrileTiaDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  // Returns the attachment DAO, built as a SessionSpeakerDao.
  @Override
  public AttachmentDao attachmentDao() {
    if (attachmentDao != null) {
      return attachmentDao;
    } else {
      synchronized(this) {
        if (attachmentDao == null) {
          attachmentDao = new SessionSpeakerDao(this);
        }
        return attachmentDao;
      }
    }
  }

  // Returns the SessionSpeakerDao2, built as a SessionSpeakerDao2Impl and cached in the field
  // declared just before these accessors.
  @Override
  public SessionSpeakerDao2 sessionSpeakerDao2() {
    if (sessionSpeakerDao2 != null) {
      return sessionSpeakerDao2;
    } else {
      synchronized(this) {
        if (sessionSpeakerDao2 == null) {
          sessionSpeakerDao2 = new SessionSpeakerDao2Impl(this);
        }
        return sessionSpeakerDao2;
      }
    }
  }

  // Returns the agenda session store, built as app.agenda2.SocialMediaChannelDao; the simple name
  // SocialMediaChannelDao alone would mean the app.resources.data type.
  @Override
  public AgendaSessionStore agendaSessionStore() {
    if (agendaSessionStore != null) {
      return agendaSessionStore;
    } else {
      synchronized(this) {
        if (agendaSessionStore == null) {
          agendaSessionStore = new app.agenda2.SocialMediaChannelDao(this);
        }
        return agendaSessionStore;
      }
    }
  }

  // Returns the event ticket store, built as app.agenda2.SocialMediaNewsDao, qualified in full for
  // the same reason.
  @Override
  public EventTicketStore eventTicketStore() {
    if (eventTicketStore != null) {
      return eventTicketStore;
    } else {
      synchronized(this) {
        if (eventTicketStore == null) {
          eventTicketStore = new app.agenda2.SocialMediaNewsDao(this);
        }
        return eventTicketStore;
      }
    }
  }

  // Returns the speaker base presenter, built as a SpeakerDaoImpl.
  @Override
  public SpeakerBasePresenter speakerBasePresenter() {
    if (speakerBasePresenter != null) {
      return speakerBasePresenter;
    } else {
      synchronized(this) {
        if (speakerBasePresenter == null) {
          speakerBasePresenter = new SpeakerDaoImpl(this);
        }
        return speakerBasePresenter;
      }
    }
  }

  // Returns the channel item data source, built as an UnavailabilityDao.
  @Override
  public ChannelItemDataSource channelItemDataSource() {
    if (channelItemDataSource != null) {
      return channelItemDataSource;
    } else {
      synchronized(this) {
        if (channelItemDataSource == null) {
          channelItemDataSource = new UnavailabilityDao(this);
        }
        return channelItemDataSource;
      }
    }
  }

  // Returns the user cache, built as a UserDaoImpl.
  @Override
  public UserCache userCache() {
    if (userCache != null) {
      return userCache;
    } else {
      synchronized(this) {
        if (userCache == null) {
          userCache = new UserDaoImpl(this);
        }
        return userCache;
      }
    }
  }

  // Returns the tag DAO, built as an AgendaSessionResponseDaoImpl.
  @Override
  public TagDao tagDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if (tagDao == null) {
          tagDao = new AgendaSessionResponseDaoImpl(this);
        }
        return tagDao;
      }
    }
  }

  // Returns the ticket id DAO, built as a UserTagDao.
  @Override
  public TicketIdDao ticketIdDao() {
    if (ticketIdDao != null) {
      return ticketIdDao;
    } else {
      synchronized(this) {
        if (ticketIdDao == null) {
          ticketIdDao = new UserTagDao(this);
        }
        return ticketIdDao;
      }
    }
  }

  // Returns the BrileTiaViewModel-typed object, built as an AgendaTicketReservationDao.
  @Override
  public BrileTiaViewModel brileTiaViewModel() {
    if (brileTiaViewModel != null) {
      return brileTiaViewModel;
    } else {
      synchronized(this) {
        if (brileTiaViewModel == null) {
          brileTiaViewModel = new AgendaTicketReservationDao(this);
        }
        return brileTiaViewModel;
      }
    }
  }

  // Returns the paged search source, built as a PagedSearchSourceImpl.
  @Override
  public PagedSearchSource pagedSearchSource() {
    if (pagedSearchSource != null) {
      return pagedSearchSource;
    } else {
      synchronized(this) {
        if (pagedSearchSource == null) {
          pagedSearchSource = new PagedSearchSourceImpl(this);
        }
        return pagedSearchSource;
      }
    }
  }
}
