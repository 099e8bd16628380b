/*
 * Stores and reads the links between users and three kinds of parent rows, which are sessions,
 * components and events, kept in the session_user_join, component_user_join and event_user_join
 * tables. Each table has an insert path through an EntityInsertionAdapter that skips conflicting
 * rows, a delete path that removes every link for one parent id through a reusable
 * SharedSQLiteStatement, and an observe path that joins the table to users and emits the sorted
 * user list again whenever either table changes. The save methods wrap base-class logic from
 * AttendeeSync in one transaction. All work goes through the single RoomDatabase given to the
 * constructor, and each write opens and ends its own transaction.
 */
package app.data.attendee;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import app.db.ComponentUserJoinDB;
import app.db.EventUserJoinDB;
import app.session.db.SessionUserJoinDB;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;
import io.reactivex.Observable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of the AttendeeSync operations; every field is built once in the
 * constructor and shared by all calls on this instance, so the adapters and statements must only
 * be used through the acquire/release and transaction pattern shown in the methods below.
 */
public final class UserJoinDao extends AttendeeSync {
  /**
   * The one database every statement, adapter and query here is bound to; transactions begun on it
   * span any work done on the same thread until endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes event_user_join rows; the methods below are where the mapping from method name to join
   * table is fixed, so check the SQL rather than the name when changing a caller.
   */
  private final EntityInsertionAdapter<EventUserJoinDB> __insertionAdapterOfEventUserJoin;

  private final EntityInsertionAdapter<ComponentUserJoinDB> __insertionAdapterOfComponentUserJoin;

  private final EntityInsertionAdapter<SessionUserJoinDB> __insertionAdapterOfSessionUserJoin;

  /**
   * Turns the users.tags column, read as a plain string, back into a List of UserTag for each row
   * of the three observe queries; one instance serves them all.
   */
  private final TypeConverters __tagConverter = new TypeConverters();

  /**
   * Shared delete statements are compiled lazily and handed out by acquire; a second acquire while
   * one is still held gets a fresh statement, so release must follow every acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventUserJoin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionUserJoin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComponentUserJoin;

  public UserJoinDao(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE means a row that would break a uniqueness or primary-key constraint of the
    // table is skipped silently instead of failing the batch, so re-inserting an existing link
    // pair is harmless.
    this.__insertionAdapterOfEventUserJoin = new EntityInsertionAdapter<EventUserJoinDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `event_user_join` (`userId`,`eventId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventUserJoinDB entity) {
        // A null userId is bound as SQL NULL because bindString does not accept null; whether the
        // table then accepts the row depends on its schema.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getEventId());
      }
    };
    // Same pattern as the event adapter, but for component_user_join, with componentId in
    // placeholder 2.
    this.__insertionAdapterOfComponentUserJoin = new EntityInsertionAdapter<ComponentUserJoinDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `component_user_join` (`userId`,`componentId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ComponentUserJoinDB entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getComponentId());
      }
    };
    // Same pattern again for session_user_join, with sessionId in placeholder 2.
    this.__insertionAdapterOfSessionUserJoin = new EntityInsertionAdapter<SessionUserJoinDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `session_user_join` (`userId`,`sessionId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionUserJoinDB entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getSessionId());
      }
    };
    // Removes every user link for one eventId in a single statement; deleteAttendeeSessions is its
    // only user here.
    this.__preparedStmtOfDeleteEventUserJoin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_user_join WHERE eventId=?";
        return _query;
      }
    };
    // Removes every user link for one sessionId; used by deleteAttendees.
    this.__preparedStmtOfDeleteSessionUserJoin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_user_join WHERE sessionId=?";
        return _query;
      }
    };
    // Removes every user link for one componentId; used by deleteAttendeeTickets.
    this.__preparedStmtOfDeleteComponentUserJoin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM component_user_join WHERE componentId=?";
        return _query;
      }
    };
  }

  /**
   * Deletes all session_user_join rows for the given sessionId; if none match, the update count is
   * zero and nothing else happens, since the count is not checked.
   */
  @Override
  public void deleteAttendees(int sessionId) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionUserJoin.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction starts; that order is fine because binding does
    // not touch the database.
    _stmt.bindLong(_argIndex, sessionId);
    __db.beginTransaction();
    try {
      // Commit is only marked after the delete returns, so an exception here ends the transaction
      // without marking it successful and the delete is rolled back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction and release both sit in finally so the statement goes back to its pool even
      // on failure; without release the next caller would get a newly compiled statement every
      // time.
      __db.endTransaction();
      __preparedStmtOfDeleteSessionUserJoin.release(_stmt);
    }
  }

  /**
   * Despite its parameter name, id is matched against componentId in component_user_join; every
   * link for that component is removed.
   */
  @Override
  public void deleteAttendeeTickets(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComponentUserJoin.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComponentUserJoin.release(_stmt);
    }
  }

  /**
   * The eventId selects rows in event_user_join; all user links for that event are removed in one
   * transaction.
   */
  @Override
  public void deleteAttendeeSessions(int eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventUserJoin.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventUserJoin.release(_stmt);
    }
  }

  /**
   * Inserts session_user_join rows; the adapter reuses one compiled statement and binds each list
   * element in turn, so an empty list runs no insert but still opens and commits an empty
   * transaction.
   */
  @Override
  public void insertAttendees(List<SessionUserJoinDB> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the whole list is inserted inside one transaction, an exception on any element
      // rolls back the elements already written in this call; rows skipped by OR IGNORE do not
      // throw.
      __insertionAdapterOfSessionUserJoin.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The save methods run the base implementation inside a single transaction.
  @Override
  public void saveAttendees(int id, List<UserRecord> values) {
    // Unlike the insert and delete methods, the save methods do not call
    // assertNotSuspendingTransaction before beginning.
    __db.beginTransaction();
    try {
      // Any transactions the base implementation begins on the same database nest inside this one,
      // and the outer commit only happens if the base returns normally.
      super.saveAttendees(id, values);
      __db.setTransactionSuccessful();
    } finally {
      // If the base throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything it wrote in this call.
      __db.endTransaction();
    }
  }

  @Override
  public void saveAttendeeTickets(int id, List<UserRecord> values) {
    // Same wrapping as saveAttendees, around the base saveAttendeeTickets.
    __db.beginTransaction();
    try {
      super.saveAttendeeTickets(id, values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAttendeeSessions(int id, List<UserRecord> values) {
    // Same wrapping around the base saveAttendeeSessions; id and values are passed through
    // unchanged.
    __db.beginTransaction();
    try {
      super.saveAttendeeSessions(id, values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts component_user_join rows in one transaction, with the same skip-on-conflict and
   * all-or-nothing behaviour as insertAttendees.
   */
  @Override
  public void insertAttendeeTickets(List<ComponentUserJoinDB> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComponentUserJoin.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts event_user_join rows in one transaction, with the same skip-on-conflict and
   * all-or-nothing behaviour as insertAttendees.
   */
  @Override
  public void insertAttendeeSessions(List<EventUserJoinDB> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventUserJoin.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the users linked to sessionId through session_user_join, sorted by last name, and emits
   * again whenever users or session_user_join changes.
   */
  @Override
  public Observable<List<UserRecord>> observeAttendees(int sessionId) {
    // COLLATE NOCASE makes the sort ignore ASCII case, so lastName values "baker", "Adams" and
    // "Cole" come out as Adams, baker, Cole; SQLite places NULL last names before all others in
    // ascending order.
    final String _sql = "SELECT users.* from users INNER JOIN session_user_join ON users.id = session_user_join.userId WHERE sessionId=? ORDER BY lastName COLLATE NOCASE";
    // The query object is acquired once with one argument slot and reused by every re-run of the
    // callable, so it cannot be released at the end of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // RxRoom re-runs the callable on the database's query executor each time either listed table
    // is invalidated; false means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"users","session_user_join"}, new Callable<List<UserRecord>>() {
      @Override
      public List<UserRecord> call() throws Exception {
        // No cursor copy is requested and no cancellation signal is passed; the cursor is closed
        // in the finally block below whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the users table lacks any named column, so a schema
          // change to users must be matched in all three observe methods.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // Columns with the attachment_ prefix hold the fields of one embedded AttachmentDB
          // inside each users row.
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
          final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
          final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
          final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
          final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
          final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
          final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
          // The row count sizes the list up front; an empty join yields an empty list, not null.
          final List<UserRecord> _result = new ArrayList<UserRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserRecord _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final List<UserTag> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            // The raw tags string is converted per row; what a null or malformed string yields is
            // decided by the converter, not here.
            _tmpTags = __tagConverter.jsonToUserTagList(_tmp);
            final AttachmentDB _tmpAttachment;
            // The embedded attachment is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
              _tmpAttachment = null;
            } else {
              // Reaching this branch needs just one non-null attachment column; the remaining
              // columns are still read with getInt, getString and getDouble, so absent numeric
              // values come from how the cursor reads NULL.
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfAttachmentId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
              // The constructor argument order must match AttachmentDB's parameters: id, fileUrl,
              // two thumbnail URLs, contentType, height, width, size.
              _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            // Each row becomes one UserRecord, so a user linked twice to the same session would
            // appear twice unless OR IGNORE prevented the duplicate link.
            _item = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is returned to Room's pool only when the callable is garbage collected,
      // which is after the observable can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as observeAttendees, but the join goes through component_user_join and id is matched
   * against componentId.
   */
  @Override
  public Observable<List<UserRecord>> observeAttendeeTickets(int id) {
    // Sort rule is identical to the session query: case-insensitive by last name.
    final String _sql = "SELECT users.* from users INNER JOIN component_user_join ON users.id = component_user_join.userId WHERE componentId=? ORDER BY lastName COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-emits when users or component_user_join is invalidated, so inserts and deletes through
    // insertAttendeeTickets and deleteAttendeeTickets trigger a new list.
    return RxRoom.createObservable(__db, false, new String[] {"users","component_user_join"}, new Callable<List<UserRecord>>() {
      @Override
      public List<UserRecord> call() throws Exception {
        // The mapping that follows repeats the session version column for column; keep both in
        // step with the users schema.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
          final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
          final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
          final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
          final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
          final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
          final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
          final List<UserRecord> _result = new ArrayList<UserRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserRecord _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final List<UserTag> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __tagConverter.jsonToUserTagList(_tmp);
            final AttachmentDB _tmpAttachment;
            // The embedded attachment is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
              _tmpAttachment = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfAttachmentId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
              _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            // Builds the UserRecord in the same argument order as the session query.
            _item = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this method's own acquired query when the callable is collected, as in
      // observeAttendees.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as observeAttendees, but the join goes through event_user_join and matches eventId.
   */
  @Override
  public Observable<List<UserRecord>> observeAttendeeSessions(int eventId) {
    final String _sql = "SELECT users.* from users INNER JOIN event_user_join ON users.id = event_user_join.userId WHERE eventId=? ORDER BY lastName COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Re-emits when users or event_user_join is invalidated, so insertAttendeeSessions and
    // deleteAttendeeSessions both cause a new emission.
    return RxRoom.createObservable(__db, false, new String[] {"users","event_user_join"}, new Callable<List<UserRecord>>() {
      @Override
      public List<UserRecord> call() throws Exception {
        // Row mapping below is the same as in the other two observe methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
          final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
          final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
          final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
          final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
          final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
          final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
          final List<UserRecord> _result = new ArrayList<UserRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserRecord _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final List<UserTag> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __tagConverter.jsonToUserTagList(_tmp);
            final AttachmentDB _tmpAttachment;
            // The embedded attachment is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
              _tmpAttachment = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfAttachmentId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
              _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            _item = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            _result.add(_item);
          }
          // Returns the list sorted by the SQL ORDER BY; no sorting happens in Java.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query acquired at the top of observeAttendeeSessions once the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
