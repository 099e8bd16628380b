package com.quaderel.data.database;

import app.agenda2.AgendaSessionStore;
import app.agenda2.AgendaSessionStoreImpl;
import app.agenda2.EventTicketStore;
import app.agenda2.EventTicketStoreImpl;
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
import app.resources.data.SocialMediaChannelDaoImpl;
import app.resources.data.SocialMediaNewsDao;
import app.session.dao.AgendaSessionResponseDaoImpl;
import app.session.dao.DiscussionPostDao;
import app.session.dao.EventDao;
import app.session.dao.SessionAttachmentDaoImpl;
import app.session.dao.SessionAttendanceDaoImpl;
import app.session.dao.SessionDao;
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
import app.session.source.QuizDao;
import app.session.source.QuizQuestionDaoImpl;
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
 * Each accessor lazily builds one DAO for the life of this database and caches it in a volatile
 * field, using double-checked locking on this instance. Every DAO receives this database, so all
 * accessors share one connection owner.
 */
public final class RoomDB_Impl extends RoomDB {

  /**
   * Volatile is required by the double-checked locking: without it, a thread taking the
   * unsynchronized fast path could see a non-null reference to an object whose constructor writes
   * are not yet visible.
   */
  private volatile SessionStateDao sessionStateDao;

  private volatile SpeakerLocalSource speakerLocalSource;

  private volatile SpeakerSource speakerSource;

  private volatile EventDaySource eventDaySource;

  private volatile AttachmentSource attachmentSource;

  private volatile SessionSource sessionSource;

  private volatile SocialMediaNewsDao socialMediaNewsDao;

  private volatile SocialMediaChannelDao socialMediaChannelDao;

  private volatile PagedSearchSource pagedSearchSource;

  private volatile EventTicketStore eventTicketStore;

  private volatile AgendaSessionStore agendaSessionStore;

  private volatile ComponentLocalSource componentLocalSource;

  private volatile ItemRepository itemRepository;

  private volatile ItemRemover itemRemover;

  private volatile DetailRepository detailRepository;

  private volatile CategoryRepository categoryRepository;

  private volatile CheckInUserDao checkInUserDao;

  private volatile UserCache userCache;

  private volatile InteractiveMapDataSource interactiveMapDataSource;

  private volatile TicketIdDao ticketIdDao;

  private volatile NameDao nameDao;

  private volatile BrileTiaViewModel brileTiaViewModel;

  private volatile ChannelItemDataSource channelItemDataSource;

  private volatile SpeakerBasePresenter speakerBasePresenter;

  private volatile SpeakerDao speakerDao;

  private volatile TagDao tagDao;

  private volatile SessionDao sessionDao;

  private volatile SessionSpeakerDao2 sessionSpeakerDao2;

  private volatile AttachmentDao attachmentDao;

  private volatile EventDao eventDao;

  @Override
  public SpeakerSource speakerSource() {
    // Fast path without locking; once a field is set it is never reassigned in this class, so a
    // non-null read is final.
    if (speakerSource != null) {
      return speakerSource;
    } else {
      // All accessors lock the same monitor, so building one DAO briefly blocks the first-time
      // creation of any other, but calls after the first only take the unsynchronized path.
      synchronized(this) {
        // Re-checked under the lock because another thread may have built the instance between the
        // unsynchronized check and acquiring the monitor; skipping this would create a second
        // instance and the callers would hold different objects.
        if (speakerSource == null) {
          speakerSource = new QuizDao(this);
        }
        // Returned inside the lock so the caller gets the instance this thread either created or
        // observed under the monitor, never a null.
        return speakerSource;
      }
    }
  }

  @Override
  public EventDaySource eventDaySource() {
    if (eventDaySource != null) {
      return eventDaySource;
    } else {
      synchronized(this) {
        if (eventDaySource == null) {
          eventDaySource = new QuizQuestionDaoImpl(this);
        }
        return eventDaySource;
      }
    }
  }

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

  /**
   * The field type is the interface the base class declares, while the object built is the
   * concrete class; callers depend only on the interface type.
   */
  @Override
  public SocialMediaChannelDao socialMediaChannelDao() {
    if (socialMediaChannelDao != null) {
      return socialMediaChannelDao;
    } else {
      synchronized(this) {
        if (socialMediaChannelDao == null) {
          socialMediaChannelDao = new SocialMediaChannelDaoImpl(this);
        }
        return socialMediaChannelDao;
      }
    }
  }

  @Override
  public SocialMediaNewsDao socialMediaNewsDao() {
    if (socialMediaNewsDao != null) {
      return socialMediaNewsDao;
    } else {
      synchronized(this) {
        if (socialMediaNewsDao == null) {
          // The interface and the built class have different names here; the mapping from accessor
          // to class is fixed in this file, so changing which class an accessor builds changes
          // what every caller gets.
          socialMediaNewsDao = new ResourceDaoImpl(this);
        }
        return socialMediaNewsDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if (sessionDao == null) {
          // The built class's name does not match the accessor's name; go by this line, not the
          // name, when tracing what sessionDao() returns.
          sessionDao = new SessionAttachmentDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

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

  @Override
  public SpeakerDao speakerDao() {
    if (speakerDao != null) {
      return speakerDao;
    } else {
      synchronized(this) {
        if (speakerDao == null) {
          // speakerDao() builds a SessionDaoImpl, so the returned object's behaviour is defined by
          // that class whatever the accessor is called.
          speakerDao = new SessionDaoImpl(this);
        }
        return speakerDao;
      }
    }
  }

  @Override
  public SessionStateDao sessionStateDao() {
    if (sessionStateDao != null) {
      return sessionStateDao;
    } else {
      synchronized(this) {
        if (sessionStateDao == null) {
          // Several accessors in this file build classes whose names differ from the interface
          // they are stored as; each pairing stands as written, and renaming either side breaks
          // only compile-time references, not the sharing of one instance.
          sessionStateDao = new DiscussionPostDao(this);
        }
        return sessionStateDao;
      }
    }
  }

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

  @Override
  public AttachmentDao attachmentDao() {
    if (attachmentDao != null) {
      return attachmentDao;
    } else {
      synchronized(this) {
        if (attachmentDao == null) {
          // attachmentDao() is separate from attachmentSource(): they are different fields, built
          // from different classes, and cached independently.
          attachmentDao = new SessionSpeakerDao(this);
        }
        return attachmentDao;
      }
    }
  }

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

  @Override
  public AgendaSessionStore agendaSessionStore() {
    if (agendaSessionStore != null) {
      return agendaSessionStore;
    } else {
      synchronized(this) {
        if (agendaSessionStore == null) {
          agendaSessionStore = new AgendaSessionStoreImpl(this);
        }
        return agendaSessionStore;
      }
    }
  }

  @Override
  public EventTicketStore eventTicketStore() {
    if (eventTicketStore != null) {
      return eventTicketStore;
    } else {
      synchronized(this) {
        if (eventTicketStore == null) {
          eventTicketStore = new EventTicketStoreImpl(this);
        }
        return eventTicketStore;
      }
    }
  }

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

  @Override
  public UserCache userCache() {
    if (userCache != null) {
      return userCache;
    } else {
      synchronized(this) {
        if (userCache == null) {
          // One UserDaoImpl is shared by all callers of userCache(), so any state it keeps is
          // shared across threads too.
          userCache = new UserDaoImpl(this);
        }
        return userCache;
      }
    }
  }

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

  @Override
  public PagedSearchSource pagedSearchSource() {
    if (pagedSearchSource != null) {
      return pagedSearchSource;
    } else {
      synchronized(this) {
        if (pagedSearchSource == null) {
          // Same pattern as the other accessors; any new accessor added to this class should keep
          // the volatile field, the unlocked check, the locked re-check and the return inside the
          // lock, or concurrent first calls may receive different instances.
          pagedSearchSource = new PagedSearchSourceImpl(this);
        }
        return pagedSearchSource;
      }
    }
  }
}
