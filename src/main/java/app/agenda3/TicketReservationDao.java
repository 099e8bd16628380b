/*
 * Maps event ticket reservations between Room's SQLite table `event_ticket_reservations` and
 * `EventTicketReservationDB` objects, with each reservation's event and its logo stored flattened
 * into prefixed columns of the same row. Two adapters built in the constructor hold the write SQL
 * and the bind logic: one inserts with conflicts ignored, one updates a row by primary key. The
 * write methods wrap those adapters in database transactions. The read methods run `SELECT *` and
 * rebuild the nested objects from the columns, either as an Rx stream that re-emits on table
 * changes or as a one-shot Single. Deleting by id and listing all ids use hand-built SQL.
 */
package app.agenda3;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDB;
import app.event.entity.EventDisplayDataDB;
import app.reservation.EventTicketReservationDB;

import io.reactivex.Observable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO implementation that overrides the abstract operations of `RatingOptionsViewModel`
 * and backs each one with SQL against a single table.
 */
public final class TicketReservationDao extends RatingOptionsViewModel {
  /**
   * Shared by every method. It opens and ends each transaction, compiles statements and runs
   * queries, and Rx uses it to watch the table for changes.
   */
  private final RoomDatabase database;

  /**
   * Backs both insert methods. Because its SQL uses INSERT OR IGNORE, a row whose primary key
   * already exists is skipped rather than replaced.
   */
  private final EntityInsertionAdapter<EventTicketReservationDB> insertionAdapter;

  /**
   * Backs both update methods. It rewrites every column of the row whose id matches the entity's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<EventTicketReservationDB> updateAdapter;

  /**
   * Builds all statement adapters once, so each write only binds values into a cached statement
   * and runs it.
   */
  public TicketReservationDao(RoomDatabase database) {
    this.database = database;
    // Parameter positions 1 to 19 in `bind` must match the column order in `createQuery` exactly.
    // Adding or reordering a column means changing both in step.
    this.insertionAdapter = new EntityInsertionAdapter<EventTicketReservationDB>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, EventTicketReservationDB value) {
        // Nullable strings bind SQL NULL instead of being passed through, because `bindString`
        // does not accept null.
        statement.bindLong(1, value.getId());
        if (value.getTicketName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTicketName());
        }
        if (value.getReservationToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getReservationToken());
        }
        // The embedded event has no column of its own. A null event is stored by writing NULL into
        // all sixteen `event_` columns, from position 4 to position 19.
        final EventDisplayDataDB _tmpEvent = value.getEventDisplayData();
        if (_tmpEvent != null) {
          statement.bindLong(4, _tmpEvent.getId());
          statement.bindLong(5, _tmpEvent.getAppId());
          if (_tmpEvent.getTitle() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpEvent.getTitle());
          }
          if (_tmpEvent.getPlaceAddress() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpEvent.getPlaceAddress());
          }
          if (_tmpEvent.getStartDate() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvent.getStartDate());
          }
          if (_tmpEvent.getEndDate() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpEvent.getEndDate());
          }
          if (_tmpEvent.getTimezone() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpEvent.getTimezone());
          }
          // SQLite has no boolean type, so true is stored as 1 and false as 0. When an event is
          // present this column is always non-null, and that is why such a row never reads back as
          // a null event.
          statement.bindLong(11, _tmpEvent.getEntranceWithTicket() ? 1L : 0L);
          // Within the event, the logo is another nested object. Its eight columns, positions 12
          // to 19, are NULL when there is no logo. For example, an event without a logo writes
          // values to positions 4 to 11 and NULL to positions 12 to 19.
          final AttachmentDB _tmpLogo = _tmpEvent.getLogoAttachment();
          if (_tmpLogo != null) {
            statement.bindLong(12, _tmpLogo.getId());
            if (_tmpLogo.getFileUrl() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpLogo.getFileUrl());
            }
            if (_tmpLogo.getThumbnail200Url() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpLogo.getThumbnail200Url());
            }
            if (_tmpLogo.getThumbnail750Url() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpLogo.getThumbnail750Url());
            }
            if (_tmpLogo.getContentType() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpLogo.getContentType());
            }
            statement.bindLong(17, _tmpLogo.getHeight());
            statement.bindLong(18, _tmpLogo.getWidth());
            statement.bindDouble(19, _tmpLogo.getSize());
          } else {
            // Every logo slot is bound explicitly, so no parameter keeps a value left over from
            // the previous entity the cached statement was used for.
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
          }
        } else {
          // With no event, the event fields and the nested logo fields are all NULL, so positions
          // 4 to 19 are cleared together.
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }

      @Override
      public String createQuery() {
        // Nineteen placeholders match the nineteen columns. If the id collides, OR IGNORE makes
        // SQLite skip the row without raising an error.
        return "INSERT OR IGNORE INTO `event_ticket_reservations` (`event_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<EventTicketReservationDB>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, EventTicketReservationDB value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `event_ticket_reservations` WHERE `event_ticket_reservation_id` = ?";
      }
    };
    // Its binding repeats the insert layout for positions 1 to 19 and adds the key for the WHERE
    // clause as position 20.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventTicketReservationDB>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, EventTicketReservationDB value) {
        // Position 1 sets the id column itself. It is bound to the same id as position 20, so the
        // primary key stays unchanged.
        statement.bindLong(1, value.getId());
        if (value.getTicketName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTicketName());
        }
        if (value.getReservationToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getReservationToken());
        }
        final EventDisplayDataDB _tmpEvent = value.getEventDisplayData();
        if (_tmpEvent != null) {
          statement.bindLong(4, _tmpEvent.getId());
          statement.bindLong(5, _tmpEvent.getAppId());
          if (_tmpEvent.getTitle() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpEvent.getTitle());
          }
          if (_tmpEvent.getPlaceAddress() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpEvent.getPlaceAddress());
          }
          if (_tmpEvent.getStartDate() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpEvent.getStartDate());
          }
          if (_tmpEvent.getEndDate() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpEvent.getEndDate());
          }
          if (_tmpEvent.getTimezone() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpEvent.getTimezone());
          }
          statement.bindLong(11, _tmpEvent.getEntranceWithTicket() ? 1L : 0L);
          final AttachmentDB _tmpLogo = _tmpEvent.getLogoAttachment();
          if (_tmpLogo != null) {
            statement.bindLong(12, _tmpLogo.getId());
            if (_tmpLogo.getFileUrl() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpLogo.getFileUrl());
            }
            if (_tmpLogo.getThumbnail200Url() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpLogo.getThumbnail200Url());
            }
            if (_tmpLogo.getThumbnail750Url() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpLogo.getThumbnail750Url());
            }
            if (_tmpLogo.getContentType() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpLogo.getContentType());
            }
            statement.bindLong(17, _tmpLogo.getHeight());
            statement.bindLong(18, _tmpLogo.getWidth());
            statement.bindDouble(19, _tmpLogo.getSize());
          } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
          }
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Position 20 fills the `WHERE event_ticket_reservation_id = ?` placeholder, which selects
        // the row to overwrite. If no row has this id, nothing changes.
        statement.bindLong(20, value.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement with an exception. The calling
        // method then ends its transaction without marking it successful, so the write is rolled
        // back.
        return "UPDATE OR ABORT `event_ticket_reservations` SET `event_ticket_reservation_id` = ?,`ticketName` = ?,`reservationToken` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ? WHERE `event_ticket_reservation_id` = ?";
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction and returns one row id for each item, in input
   * order. A row skipped by the IGNORE conflict rule reports -1 instead of an id.
   */
  @Override
  protected List<Long> getEntityIds(final List<? extends EventTicketReservationDB> itemList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Because everything runs in one transaction, an exception partway through the list rolls
      // back the rows already inserted in this call.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(itemList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // `endTransaction` in `finally` commits only if `setTransactionSuccessful` was reached. On
      // any exception it rolls back, and the exception still reaches the caller.
      this.database.endTransaction();
    }
  }

  /**
   * Updates each item in the list by its primary key, all inside one transaction, so either every
   * update applies or none do. Items with no matching row are passed over silently.
   */
  @Override
  protected void insertAll(final List<? extends EventTicketReservationDB> items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // `handleMultiple` returns the number of rows changed, but that count is discarded here.
      this.updateAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Wraps the inherited `insertNewEntities` in a transaction, so every write it makes through this
   * DAO commits or rolls back as one unit.
   */
  @Override
  public void insertNewEntities(final List<? extends EventTicketReservationDB> itemList) {
    this.database.beginTransaction();
    try {
      // Calls on this same database that begin their own transactions nest inside this outer
      // transaction. The work commits only when the outer one succeeds.
      super.insertNewEntities(itemList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes the rows whose ids appear in the list, using one DELETE statement with an IN clause
   * built to the list's size.
   */
  @Override
  public void setSelectedIds(final List<Integer> ids) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM event_ticket_reservations WHERE event_ticket_reservation_id IN (");
    // Writes one placeholder for each id. For example, ids [3, 7] produce `IN (?,?)`, with 3 bound
    // at position 1 and 7 at position 2. An empty list produces `IN ()`, which SQLite treats as
    // matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins. Only the execution runs
    // inside the transaction.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null entry binds NULL, and NULL never equals any id under IN, so that entry deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in a transaction, so all the matching rows are removed together.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the primary key of every stored reservation, in the order SQLite yields the rows.
   * Nothing is sorted, and an empty table gives an empty list.
   */
  @Override
  public List<Integer> getSelectedIds() {
    final String _sql = "SELECT event_ticket_reservation_id FROM event_ticket_reservations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns an open cursor. The `finally` block
    // closes it and hands the pooled query object back to Room.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // The row count pre-sizes the list so it never has to grow while rows are copied.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Reads column 0 because the SELECT lists only the id column. A NULL id becomes a null
        // element instead of a number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an Observable that runs the query when subscribed and runs it again each time Room
   * reports a change to `event_ticket_reservations`, emitting the full list each time.
   */
  @Override
  public Observable<List<EventTicketReservationDB>> getItemsFlow() {
    final String _sql = "SELECT * FROM event_ticket_reservations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room's invalidation tracking which table to watch. A write to any
    // other table does not trigger a new emission.
    return RxRoom.createObservable(this.database, false, new String[] {"event_ticket_reservations"}, new Callable<List<EventTicketReservationDB>>() {
      @Override
      public List<EventTicketReservationDB> call() {
        // This `call` runs again for each emission, so each run opens and closes its own cursor
        // while reusing the same acquired statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not per row. A missing column
          // throws before any rows are read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_ticket_reservation_id");
          final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
          final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
          final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
          final List<EventTicketReservationDB> _result = new ArrayList<EventTicketReservationDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventTicketReservationDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketName;
            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
            final String _tmpReservationToken;
            _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
            final EventDisplayDataDB _tmpEvent;
            // The event is read as null only when all sixteen `event_` columns, including the
            // logo's, are NULL, which is exactly what the insert writes for a null event. If any
            // one of them holds a value, an event object is built.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAppId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfEntranceWithTicket) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
              _tmpEvent = null;
            } else {
              final int _tmpId_1;
              // From this point the event's scalar fields are read without their own null checks.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final int _tmpAppId;
              _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpPlaceAddress;
              _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpTimezone;
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              final boolean _tmpEntranceWithTicket;
              final int _tmp;
              // Reverses the 1/0 encoding used on write. Any nonzero stored value reads as true.
              _tmp = _cursor.getInt(_cursorIndexOfEntranceWithTicket);
              _tmpEntranceWithTicket = _tmp != 0;
              final AttachmentDB _tmpLogo;
              // The same all-NULL rule applies one level down. The logo is null only when all
              // eight `event_logo_` columns are NULL, so an event saved without a logo reads back
              // with a null logo.
              if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                _tmpLogo = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                // Constructor arguments follow `AttachmentDB`'s parameter order: id, file URL, the
                // two thumbnail URLs, content type, height, width and size.
                _tmpLogo = new AttachmentDB(_tmpId_2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }
              // This constructor takes the logo before the timezone, which is not the column
              // order, so arguments are placed by parameter, not by cursor position.
              _tmpEvent = new EventDisplayDataDB(_tmpId_1,_tmpAppId,_tmpTitle,_tmpPlaceAddress,_tmpStartDate,_tmpEndDate,_tmpLogo,_tmpTimezone,_tmpEntranceWithTicket);
            }
            // The event is passed before the ticket name and token, matching
            // `EventTicketReservationDB`'s constructor order, not the order in which the columns
            // were read.
            _item = new EventTicketReservationDB(_tmpId,_tmpEvent,_tmpTicketName,_tmpReservationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of the Observable, so it cannot be released after
      // each query. It is released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single that runs the same full-table query once for each subscription and emits one
   * list. Unlike the Observable, it never emits again after later changes.
   */
  @Override
  public Single<List<EventTicketReservationDB>> getItemsStateFlow() {
    final String _sql = "SELECT * FROM event_ticket_reservations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `createSingle` defers the work until subscription, so the query runs on whichever thread
    // subscribes, not when this method is called.
    return RxRoom.createSingle(new Callable<List<EventTicketReservationDB>>() {
      @Override
      public List<EventTicketReservationDB> call() {
        // Runs the same row-to-object mapping as the Observable, including the rule that all-NULL
        // column groups become a null event or a null logo. The two copies must be kept in step.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_ticket_reservation_id");
          final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
          final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
          final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
          final List<EventTicketReservationDB> _result = new ArrayList<EventTicketReservationDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventTicketReservationDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketName;
            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
            final String _tmpReservationToken;
            _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
            final EventDisplayDataDB _tmpEvent;
            // A row yields a null event only when every event and logo column is NULL. Otherwise
            // its values are read into a new event object.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAppId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfEntranceWithTicket) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
              _tmpEvent = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final int _tmpAppId;
              _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpPlaceAddress;
              _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpTimezone;
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              final boolean _tmpEntranceWithTicket;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEntranceWithTicket);
              _tmpEntranceWithTicket = _tmp != 0;
              final AttachmentDB _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                _tmpLogo = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                _tmpLogo = new AttachmentDB(_tmpId_2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }
              _tmpEvent = new EventDisplayDataDB(_tmpId_1,_tmpAppId,_tmpTitle,_tmpPlaceAddress,_tmpStartDate,_tmpEndDate,_tmpLogo,_tmpTimezone,_tmpEntranceWithTicket);
            }
            _item = new EventTicketReservationDB(_tmpId,_tmpEvent,_tmpTicketName,_tmpReservationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the statement is acquired when this method is called, it is released only when the
      // callable is garbage collected, not when the Single completes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts one reservation in its own transaction and returns its new row id. If the id already
   * exists, IGNORE leaves the stored row untouched and -1 is returned.
   */
  @Override
  protected long getEntityId(final EventTicketReservationDB newEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The single-entity form of the list insert above, using the same adapter and the same
      // conflict rule.
      final long _result = this.insertionAdapter.insertAndReturnId(newEntity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's id with all of the entity's current values,
   * inside a transaction. If no row has that id, nothing happens.
   */
  @Override
  protected void insert(final EventTicketReservationDB updatedEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Uses the UPDATE OR ABORT adapter. A constraint failure throws, and the `finally` block
      // then rolls the transaction back.
      this.updateAdapter.handle(updatedEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
