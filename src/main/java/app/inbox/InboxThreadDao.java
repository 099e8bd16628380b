/*
 * Maps inbox threads to and from the inbox_threads table and reads them joined with their users
 * and latest message. Writes go through three statements built once in the constructor: an insert
 * that skips existing thread ids, a full-row update keyed by thread_id, and a single-column update
 * of the local read time. Each blocking write runs in its own transaction that commits only when
 * the statement succeeds. Reads share one pattern: a LEFT JOIN query grouped per thread, then a
 * cursor walk that builds a thread, an optional user with an optional attachment, and the
 * last-message text and timestamp. Results come back as an RxJava Single or Observable or as a
 * paging factory, and each releases its pooled query when it is finalized.
 */
package app.inbox;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import io.reactivex.Observable;
import app.inbox.db.InboxThreadDB;
import app.inbox.db.InboxThreadWithUsersAndLastMessageDB;
import io.reactivex.Single;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InboxThreadDao extends InboxDao {
  /**
   * Database behind every statement and transaction here; the observable and paging reads also
   * register table observers on it.
   */
  private final RoomDatabase database;

  /**
   * Compiled once; reused for every insert through getEntityIds and getEntityId.
   */
  private final EntityInsertionAdapter<InboxThreadDB> insertionAdapter;

  /**
   * Rewrites all six columns of the row whose thread_id matches; insertAll and insert both write
   * through it.
   */
  private final EntityDeletionOrUpdateAdapter<InboxThreadDB> updateAdapter;

  /**
   * Shared compiled UPDATE that changes only thread_local_read_at; countUnreadSince acquires it
   * and must release it after each use.
   */
  private final SharedSQLiteStatement updateLocalReadStatement;

  /**
   * Turns the JSON tags column into a UserTag list while rows are read.
   */
  private final TypeConverters converters = new TypeConverters();

  /**
   * Builds every statement adapter up front, so each write only binds values and runs.
   */
  public InboxThreadDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InboxThreadDB>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row whose thread_id already exists is left unchanged and no error is
        // raised.
        return "INSERT OR IGNORE INTO `inbox_threads` (`thread_id`,`thread_name`,`thread_created_at`,`thread_updated_at`,`thread_read_at`,`thread_local_read_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InboxThreadDB value) {
        statement.bindLong(1, value.getThreadId());
        // The name, read time and local read time are nullable and are bound as SQL NULL when
        // absent.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // Created and updated times are primitive longs and are always bound as numbers.
        statement.bindLong(3, value.getCreatedAt());
        statement.bindLong(4, value.getUpdatedAt());
        if (value.getReadAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getReadAt());
        }
        if (value.getLocalReadAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getLocalReadAt());
        }
      }
    };
    // Delete adapter is built but never stored
    new EntityDeletionOrUpdateAdapter<InboxThreadDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `inbox_threads` WHERE `thread_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InboxThreadDB value) {
        statement.bindLong(1, value.getThreadId());
      }
    };
    // Parameters 1 to 6 set the columns and parameter 7 is the WHERE key, so thread_id is written
    // back with its own value.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InboxThreadDB>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement with an exception;
        // endTransaction then rolls back the enclosing transaction.
        return "UPDATE OR ABORT `inbox_threads` SET `thread_id` = ?,`thread_name` = ?,`thread_created_at` = ?,`thread_updated_at` = ?,`thread_read_at` = ?,`thread_local_read_at` = ? WHERE `thread_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InboxThreadDB value) {
        statement.bindLong(1, value.getThreadId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getCreatedAt());
        statement.bindLong(4, value.getUpdatedAt());
        if (value.getReadAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getReadAt());
        }
        if (value.getLocalReadAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getLocalReadAt());
        }
        // Binds the thread id a second time as the WHERE key; if it differed from parameter 1, the
        // row's id would change.
        statement.bindLong(7, value.getThreadId());
      }
    };
    // SharedSQLiteStatement hands out one compiled statement at a time; a caller that doesn't
    // release it forces a fresh statement to be compiled on the next call.
    this.updateLocalReadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE inbox_threads SET thread_local_read_at=? WHERE thread_id=?";
        return query;
      }
    };
  }

  /**
   * Inserts every thread and returns one row id per input, in input order; a thread skipped by OR
   * IGNORE yields -1 instead of a row id.
   */
  @Override
  protected List<Long> getEntityIds(List<? extends InboxThreadDB> threads) {
    // Room's guard against running this blocking write inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(threads);
      // Marked successful only after every insert has run, so an exception leaves the flag unset
      // and endTransaction rolls back the whole batch.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Despite the name, each element goes through the UPDATE adapter: threads whose thread_id
   * matches a row are overwritten, and threads with no stored row are not added.
   */
  @Override
  protected void insertAll(List<? extends InboxThreadDB> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The count of updated rows that handleMultiple returns is not kept.
      this.updateAdapter.handleMultiple(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the superclass logic inside one outer transaction; transactions opened by methods it
   * calls nest inside this one, so nothing commits until it finishes.
   */
  @Override
  public void insertNewEntities(List<? extends InboxThreadDB> list) {
    // There is no assertNotSuspendingTransaction here, unlike the other writes.
    this.database.beginTransaction();
    try {
      super.insertNewEntities(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Emits a new unread-thread count every time inbox_threads changes.
   */
  @Override
  public Observable<Integer> getCount() {
    // AND binds tighter than OR, so a row counts when the local read time is NULL, or when both
    // read times are before the update time. With updated 10: local NULL counts; local 5 and read
    // 6 counts; local 5 and read 12 doesn't; local 12 doesn't.
    final String _sql = "SELECT COUNT(*) FROM inbox_threads WHERE thread_local_read_at is null OR thread_local_read_at < thread_updated_at AND thread_read_at < thread_updated_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query isn't wrapped in a transaction; Room re-runs the callable after each
    // invalidation of the listed table.
    return RxRoom.createObservable(database, false, new String[]{"inbox_threads"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor_1 = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so the null branches only guard against an empty
          // cursor or a NULL value.
          if (_cursor_1.moveToFirst()) {
            final Integer _tmp;
            if (_cursor_1.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor_1.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object lives on for later re-runs.
          _cursor_1.close();
        }
      }

      // Releases the pooled query only when the callable is collected, because the observable may
      // run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite its name, this returns at most one row: the thread whose id is thread_id, joined with
   * one user and one message.
   */
  @Override
  public Single<List<InboxThreadWithUsersAndLastMessageDB>> getPagedMessages(int thread_id) {
    // The subquery orders messages by newest first before the join, and GROUP BY then collapses
    // the thread's joined rows into one.
    final String _sql = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id FROM inbox_threads LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id LEFT JOIN users ON users.id=inbox_thread_user_join.user_id LEFT JOIN (SELECT threadId, message_id, message, createdAt FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id WHERE inbox_threads.thread_id=? GROUP BY inbox_threads.thread_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to a long for binding.
    _statement.bindLong(_argIndex, thread_id);
    return RxRoom.createSingle(new Callable<List<InboxThreadWithUsersAndLastMessageDB>>() {
      @Override
      public List<InboxThreadWithUsersAndLastMessageDB> call() {
        // Opens a transaction so every part of the multi-table read sees the same state.
        database.beginTransaction();
        try {
          final Cursor _cursor_1 = DBUtil.query(database, _statement, false, null);
          try {
            // Each lookup throws if the column is missing from the result, so renaming a column in
            // the users or attachment schema breaks this read at runtime.
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_name");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_updated_at");
            final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_read_at");
            final int _cursorIndexOfLocalReadAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_local_read_at");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastName");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor_1, "qrCode");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor_1, "position");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor_1, "company");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor_1, "tags");
            // Attachment columns carry an attachment_ prefix and come through users.*, so a user
            // row and its attachment are read from the same columns.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_size");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastMessage");
            final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastMessageTimestamp");
            // getCount sizes the list to the grouped row count, so there is no reallocation while
            // reading.
            final List<InboxThreadWithUsersAndLastMessageDB> _result = new ArrayList<InboxThreadWithUsersAndLastMessageDB>(_cursor_1.getCount());
            while (_cursor_1.moveToNext()) {
              final String _tmpLastMessage;
              // NULL when the thread has no messages, because the message join is a LEFT JOIN.
              _tmpLastMessage = _cursor_1.getString(_cursorIndexOfLastMessage);
              final String _tmpLastMessageTimestamp;
              // The timestamp is read as text, so SQLite converts a stored integer such as 42 to
              // the string "42".
              _tmpLastMessageTimestamp = _cursor_1.getString(_cursorIndexOfLastMessageTimestamp);
              final InboxThreadDB _tmpInboxThread;
              // A thread object is built unless all six thread columns are NULL; otherwise the row
              // keeps a null thread.
              if (!(_cursor_1.isNull(_cursorIndexOfThreadId) && _cursor_1.isNull(_cursorIndexOfName) && _cursor_1.isNull(_cursorIndexOfCreatedAt) && _cursor_1.isNull(_cursorIndexOfUpdatedAt) && _cursor_1.isNull(_cursorIndexOfReadAt) && _cursor_1.isNull(_cursorIndexOfLocalReadAt))) {
                final int _tmpThread_id;
                // The id is read as an int, so a stored value beyond the int range would be
                // truncated.
                _tmpThread_id = _cursor_1.getInt(_cursorIndexOfThreadId);
                final String _tmpName;
                _tmpName = _cursor_1.getString(_cursorIndexOfName);
                final long _tmpCreatedAt;
                // Created and updated times are primitives, so a NULL stored there reads as 0.
                _tmpCreatedAt = _cursor_1.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor_1.getLong(_cursorIndexOfUpdatedAt);
                final Long _tmpReadAt;
                // Nullable read times stay null instead of becoming 0.
                if (_cursor_1.isNull(_cursorIndexOfReadAt)) {
                  _tmpReadAt = null;
                } else {
                  _tmpReadAt = _cursor_1.getLong(_cursorIndexOfReadAt);
                }
                final Long _tmpLocalReadAt;
                if (_cursor_1.isNull(_cursorIndexOfLocalReadAt)) {
                  _tmpLocalReadAt = null;
                } else {
                  _tmpLocalReadAt = _cursor_1.getLong(_cursorIndexOfLocalReadAt);
                }
                _tmpInboxThread = new InboxThreadDB(_tmpThread_id,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpReadAt,_tmpLocalReadAt);
              } else {
                _tmpInboxThread = null;
              }
              final UserRecord _tmpUser;
              // A user is built when any user or attachment column is non-null; a thread with no
              // linked user gets NULL in all of them and so a null user.
              if (!(_cursor_1.isNull(_cursorIndexOfId) && _cursor_1.isNull(_cursorIndexOfFirstName) && _cursor_1.isNull(_cursorIndexOfLastName) && _cursor_1.isNull(_cursorIndexOfQrCode) && _cursor_1.isNull(_cursorIndexOfPosition) && _cursor_1.isNull(_cursorIndexOfCompany) && _cursor_1.isNull(_cursorIndexOfTags) && _cursor_1.isNull(_cursorIndexOfId_1) && _cursor_1.isNull(_cursorIndexOfFileUrl) && _cursor_1.isNull(_cursorIndexOfThumbnail200Url) && _cursor_1.isNull(_cursorIndexOfThumbnail750Url) && _cursor_1.isNull(_cursorIndexOfContentType) && _cursor_1.isNull(_cursorIndexOfHeight) && _cursor_1.isNull(_cursorIndexOfWidth) && _cursor_1.isNull(_cursorIndexOfSize))) {
                final String _tmpId;
                _tmpId = _cursor_1.getString(_cursorIndexOfId);
                final String _tmpFirstName;
                _tmpFirstName = _cursor_1.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor_1.getString(_cursorIndexOfLastName);
                final String _tmpQrCode;
                _tmpQrCode = _cursor_1.getString(_cursorIndexOfQrCode);
                final String _tmpPosition;
                _tmpPosition = _cursor_1.getString(_cursorIndexOfPosition);
                final String _tmpCompany;
                _tmpCompany = _cursor_1.getString(_cursorIndexOfCompany);
                final List<UserTag> _tmpTags;
                final String _tmp;
                _tmp = _cursor_1.getString(_cursorIndexOfTags);
                // Parses the tags JSON through the shared converter; its handling of NULL tags
                // rests on that converter.
                _tmpTags = converters.jsonToUserTagList(_tmp);
                final AttachmentDB _tmpAttachment;
                // The attachment is optional within a present user; it is built only when at least
                // one attachment_ column is non-null.
                if (!(_cursor_1.isNull(_cursorIndexOfId_1) && _cursor_1.isNull(_cursorIndexOfFileUrl) && _cursor_1.isNull(_cursorIndexOfThumbnail200Url) && _cursor_1.isNull(_cursorIndexOfThumbnail750Url) && _cursor_1.isNull(_cursorIndexOfContentType) && _cursor_1.isNull(_cursorIndexOfHeight) && _cursor_1.isNull(_cursorIndexOfWidth) && _cursor_1.isNull(_cursorIndexOfSize))) {
                  final int _tmpId_1;
                  _tmpId_1 = _cursor_1.getInt(_cursorIndexOfId_1);
                  final String _tmpFileUrl;
                  _tmpFileUrl = _cursor_1.getString(_cursorIndexOfFileUrl);
                  final String _tmpThumbnail200Url;
                  _tmpThumbnail200Url = _cursor_1.getString(_cursorIndexOfThumbnail200Url);
                  final String _tmpThumbnail750Url;
                  _tmpThumbnail750Url = _cursor_1.getString(_cursorIndexOfThumbnail750Url);
                  final String _tmpContentType;
                  _tmpContentType = _cursor_1.getString(_cursorIndexOfContentType);
                  final int _tmpHeight;
                  // Height and width are primitives, so NULL reads as 0 here.
                  _tmpHeight = _cursor_1.getInt(_cursorIndexOfHeight);
                  final int _tmpWidth;
                  _tmpWidth = _cursor_1.getInt(_cursorIndexOfWidth);
                  final double _tmpSize;
                  _tmpSize = _cursor_1.getDouble(_cursorIndexOfSize);
                  _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                } else {
                  _tmpAttachment = null;
                }
                _tmpUser = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
              } else {
                _tmpUser = null;
              }
              // Adds one entry per grouped row, combining the thread, user, last message and
              // timestamp.
              _result.add(new InboxThreadWithUsersAndLastMessageDB(_tmpInboxThread,_tmpUser,_tmpLastMessage,_tmpLastMessageTimestamp));
            }
            // Marked successful even though nothing is written, so endTransaction commits instead
            // of rolling back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because the finally blocks are
            // nested in that order.
            _cursor_1.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // Releases the pooled query once the Single's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Supplies page sources over every thread, one row per thread, newest last message first.
   */
  @Override
  public DataSource.Factory<Integer, InboxThreadWithUsersAndLastMessageDB> getPagedMessagesSource() {
    // The LEFT JOINs can give several rows per thread.
    // GROUP BY thread_id folds it back to one row per thread. Which joined values survive the
    // grouping is chosen by SQLite.
    final String _sql = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id FROM inbox_threads LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id LEFT JOIN users ON users.id=inbox_thread_user_join.user_id LEFT JOIN (SELECT * FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id GROUP BY inbox_threads.thread_id ORDER BY lastMessageTimestamp DESC";
    // One query with no bound arguments is shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The pager calls create() again after each invalidation, giving a new source over the same
    // query.
    return new DataSource.Factory<Integer, InboxThreadWithUsersAndLastMessageDB>() {
      @Override
      public LimitOffsetDataSource<InboxThreadWithUsersAndLastMessageDB> create() {
        // true runs each page load in a transaction; a change to any of the four listed tables
        // invalidates the source.
        return new LimitOffsetDataSource<InboxThreadWithUsersAndLastMessageDB>(database, _statement, true, "inbox_threads", "inbox_messages", "inbox_thread_user_join", "users") {
          @Override
          protected List<InboxThreadWithUsersAndLastMessageDB> convertRows(Cursor _cursor_1) {
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_name");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_updated_at");
            final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_read_at");
            final int _cursorIndexOfLocalReadAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_local_read_at");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastName");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor_1, "qrCode");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor_1, "position");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor_1, "company");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor_1, "tags");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_size");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastMessage");
            final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastMessageTimestamp");
            // The list holds only the current page's rows.
            final List<InboxThreadWithUsersAndLastMessageDB> _result = new ArrayList<InboxThreadWithUsersAndLastMessageDB>(_cursor_1.getCount());
            while (_cursor_1.moveToNext()) {
              final String _tmpLastMessage;
              // Null for threads with no messages.
              _tmpLastMessage = _cursor_1.getString(_cursorIndexOfLastMessage);
              final String _tmpLastMessageTimestamp;
              // Read as text, as in getPagedMessages.
              _tmpLastMessageTimestamp = _cursor_1.getString(_cursorIndexOfLastMessageTimestamp);
              final InboxThreadDB _tmpInboxThread;
              // All thread columns NULL yields a null thread, as in the other readers.
              if (!(_cursor_1.isNull(_cursorIndexOfThreadId) && _cursor_1.isNull(_cursorIndexOfName) && _cursor_1.isNull(_cursorIndexOfCreatedAt) && _cursor_1.isNull(_cursorIndexOfUpdatedAt) && _cursor_1.isNull(_cursorIndexOfReadAt) && _cursor_1.isNull(_cursorIndexOfLocalReadAt))) {
                final int _tmpThread_id;
                _tmpThread_id = _cursor_1.getInt(_cursorIndexOfThreadId);
                final String _tmpName;
                _tmpName = _cursor_1.getString(_cursorIndexOfName);
                final long _tmpCreatedAt;
                // NULL in these primitive columns reads as 0.
                _tmpCreatedAt = _cursor_1.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor_1.getLong(_cursorIndexOfUpdatedAt);
                final Long _tmpReadAt;
                // Nullable read times stay null.
                if (_cursor_1.isNull(_cursorIndexOfReadAt)) {
                  _tmpReadAt = null;
                } else {
                  _tmpReadAt = _cursor_1.getLong(_cursorIndexOfReadAt);
                }
                final Long _tmpLocalReadAt;
                if (_cursor_1.isNull(_cursorIndexOfLocalReadAt)) {
                  _tmpLocalReadAt = null;
                } else {
                  _tmpLocalReadAt = _cursor_1.getLong(_cursorIndexOfLocalReadAt);
                }
                _tmpInboxThread = new InboxThreadDB(_tmpThread_id,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpReadAt,_tmpLocalReadAt);
              } else {
                _tmpInboxThread = null;
              }
              final UserRecord _tmpUser;
              // A user is built when any user or attachment column is non-null.
              if (!(_cursor_1.isNull(_cursorIndexOfId) && _cursor_1.isNull(_cursorIndexOfFirstName) && _cursor_1.isNull(_cursorIndexOfLastName) && _cursor_1.isNull(_cursorIndexOfQrCode) && _cursor_1.isNull(_cursorIndexOfPosition) && _cursor_1.isNull(_cursorIndexOfCompany) && _cursor_1.isNull(_cursorIndexOfTags) && _cursor_1.isNull(_cursorIndexOfId_1) && _cursor_1.isNull(_cursorIndexOfFileUrl) && _cursor_1.isNull(_cursorIndexOfThumbnail200Url) && _cursor_1.isNull(_cursorIndexOfThumbnail750Url) && _cursor_1.isNull(_cursorIndexOfContentType) && _cursor_1.isNull(_cursorIndexOfHeight) && _cursor_1.isNull(_cursorIndexOfWidth) && _cursor_1.isNull(_cursorIndexOfSize))) {
                final String _tmpId;
                _tmpId = _cursor_1.getString(_cursorIndexOfId);
                final String _tmpFirstName;
                _tmpFirstName = _cursor_1.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor_1.getString(_cursorIndexOfLastName);
                final String _tmpQrCode;
                _tmpQrCode = _cursor_1.getString(_cursorIndexOfQrCode);
                final String _tmpPosition;
                _tmpPosition = _cursor_1.getString(_cursorIndexOfPosition);
                final String _tmpCompany;
                _tmpCompany = _cursor_1.getString(_cursorIndexOfCompany);
                final List<UserTag> _tmpTags;
                final String _tmp;
                _tmp = _cursor_1.getString(_cursorIndexOfTags);
                // Tags go from JSON to a list through the converter.
                _tmpTags = converters.jsonToUserTagList(_tmp);
                final AttachmentDB _tmpAttachment;
                // The attachment is built only when any attachment_ column is non-null.
                if (!(_cursor_1.isNull(_cursorIndexOfId_1) && _cursor_1.isNull(_cursorIndexOfFileUrl) && _cursor_1.isNull(_cursorIndexOfThumbnail200Url) && _cursor_1.isNull(_cursorIndexOfThumbnail750Url) && _cursor_1.isNull(_cursorIndexOfContentType) && _cursor_1.isNull(_cursorIndexOfHeight) && _cursor_1.isNull(_cursorIndexOfWidth) && _cursor_1.isNull(_cursorIndexOfSize))) {
                  final int _tmpId_1;
                  _tmpId_1 = _cursor_1.getInt(_cursorIndexOfId_1);
                  final String _tmpFileUrl;
                  _tmpFileUrl = _cursor_1.getString(_cursorIndexOfFileUrl);
                  final String _tmpThumbnail200Url;
                  _tmpThumbnail200Url = _cursor_1.getString(_cursorIndexOfThumbnail200Url);
                  final String _tmpThumbnail750Url;
                  _tmpThumbnail750Url = _cursor_1.getString(_cursorIndexOfThumbnail750Url);
                  final String _tmpContentType;
                  _tmpContentType = _cursor_1.getString(_cursorIndexOfContentType);
                  final int _tmpHeight;
                  // NULL height or width reads as 0.
                  _tmpHeight = _cursor_1.getInt(_cursorIndexOfHeight);
                  final int _tmpWidth;
                  _tmpWidth = _cursor_1.getInt(_cursorIndexOfWidth);
                  final double _tmpSize;
                  _tmpSize = _cursor_1.getDouble(_cursorIndexOfSize);
                  _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                } else {
                  _tmpAttachment = null;
                }
                _tmpUser = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
              } else {
                _tmpUser = null;
              }
              // One entry per row in this page.
              _result.add(new InboxThreadWithUsersAndLastMessageDB(_tmpInboxThread,_tmpUser,_tmpLastMessage,_tmpLastMessageTimestamp));
            }
            // The paging library assembles the pages; nothing is released here because the query
            // is shared across sources.
            return _result;
          }
        };
      }
    };
  }

  /**
   * The keyword is compared for equality with the joined user_id, so this returns the threads
   * linked to the user whose id equals the keyword, not a text search.
   */
  @Override
  public Single<List<InboxThreadWithUsersAndLastMessageDB>> searchMessages(String keyword) {
    // Filtering on the join table drops threads without any user link, even though the joins are
    // LEFT JOINs.
    final String _sql = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id FROM inbox_threads LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id LEFT JOIN users ON users.id=inbox_thread_user_join.user_id LEFT JOIN (SELECT threadId, message_id, message, createdAt FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id WHERE inbox_thread_user_join.user_id=? GROUP BY inbox_threads.thread_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and user_id=NULL is never true in SQL, so the result is an empty
    // list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return RxRoom.createSingle(new Callable<List<InboxThreadWithUsersAndLastMessageDB>>() {
      @Override
      public List<InboxThreadWithUsersAndLastMessageDB> call() {
        // Unlike getPagedMessages, this read opens no transaction.
        final Cursor _cursor_1 = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_updated_at");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_read_at");
          final int _cursorIndexOfLocalReadAt = CursorUtil.getColumnIndexOrThrow(_cursor_1, "thread_local_read_at");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastName");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor_1, "qrCode");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor_1, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor_1, "company");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor_1, "tags");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor_1, "attachment_size");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastMessage");
          final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor_1, "lastMessageTimestamp");
          // Sized to the number of grouped threads.
          final List<InboxThreadWithUsersAndLastMessageDB> _result = new ArrayList<InboxThreadWithUsersAndLastMessageDB>(_cursor_1.getCount());
          while (_cursor_1.moveToNext()) {
            final String _tmpLastMessage;
            // Null when the thread has no messages.
            _tmpLastMessage = _cursor_1.getString(_cursorIndexOfLastMessage);
            final String _tmpLastMessageTimestamp;
            // The timestamp comes back as text.
            _tmpLastMessageTimestamp = _cursor_1.getString(_cursorIndexOfLastMessageTimestamp);
            final InboxThreadDB _tmpInboxThread;
            // The thread is null only when every thread column is NULL.
            if (!(_cursor_1.isNull(_cursorIndexOfThreadId) && _cursor_1.isNull(_cursorIndexOfName) && _cursor_1.isNull(_cursorIndexOfCreatedAt) && _cursor_1.isNull(_cursorIndexOfUpdatedAt) && _cursor_1.isNull(_cursorIndexOfReadAt) && _cursor_1.isNull(_cursorIndexOfLocalReadAt))) {
              final int _tmpThread_id;
              _tmpThread_id = _cursor_1.getInt(_cursorIndexOfThreadId);
              final String _tmpName;
              _tmpName = _cursor_1.getString(_cursorIndexOfName);
              final long _tmpCreatedAt;
              // A NULL created or updated time reads as 0.
              _tmpCreatedAt = _cursor_1.getLong(_cursorIndexOfCreatedAt);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor_1.getLong(_cursorIndexOfUpdatedAt);
              final Long _tmpReadAt;
              // A NULL read time stays null.
              if (_cursor_1.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null;
              } else {
                _tmpReadAt = _cursor_1.getLong(_cursorIndexOfReadAt);
              }
              final Long _tmpLocalReadAt;
              if (_cursor_1.isNull(_cursorIndexOfLocalReadAt)) {
                _tmpLocalReadAt = null;
              } else {
                _tmpLocalReadAt = _cursor_1.getLong(_cursorIndexOfLocalReadAt);
              }
              _tmpInboxThread = new InboxThreadDB(_tmpThread_id,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpReadAt,_tmpLocalReadAt);
            } else {
              _tmpInboxThread = null;
            }
            final UserRecord _tmpUser;
            // The user is non-null when any user or attachment column has a value.
            if (!(_cursor_1.isNull(_cursorIndexOfId) && _cursor_1.isNull(_cursorIndexOfFirstName) && _cursor_1.isNull(_cursorIndexOfLastName) && _cursor_1.isNull(_cursorIndexOfQrCode) && _cursor_1.isNull(_cursorIndexOfPosition) && _cursor_1.isNull(_cursorIndexOfCompany) && _cursor_1.isNull(_cursorIndexOfTags) && _cursor_1.isNull(_cursorIndexOfId_1) && _cursor_1.isNull(_cursorIndexOfFileUrl) && _cursor_1.isNull(_cursorIndexOfThumbnail200Url) && _cursor_1.isNull(_cursorIndexOfThumbnail750Url) && _cursor_1.isNull(_cursorIndexOfContentType) && _cursor_1.isNull(_cursorIndexOfHeight) && _cursor_1.isNull(_cursorIndexOfWidth) && _cursor_1.isNull(_cursorIndexOfSize))) {
              final String _tmpId;
              _tmpId = _cursor_1.getString(_cursorIndexOfId);
              final String _tmpFirstName;
              _tmpFirstName = _cursor_1.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor_1.getString(_cursorIndexOfLastName);
              final String _tmpQrCode;
              _tmpQrCode = _cursor_1.getString(_cursorIndexOfQrCode);
              final String _tmpPosition;
              _tmpPosition = _cursor_1.getString(_cursorIndexOfPosition);
              final String _tmpCompany;
              _tmpCompany = _cursor_1.getString(_cursorIndexOfCompany);
              final List<UserTag> _tmpTags;
              final String _tmp;
              _tmp = _cursor_1.getString(_cursorIndexOfTags);
              // The converter turns the tags JSON into a list.
              _tmpTags = converters.jsonToUserTagList(_tmp);
              final AttachmentDB _tmpAttachment;
              // The attachment is built only from a non-null attachment_ column set.
              if (!(_cursor_1.isNull(_cursorIndexOfId_1) && _cursor_1.isNull(_cursorIndexOfFileUrl) && _cursor_1.isNull(_cursorIndexOfThumbnail200Url) && _cursor_1.isNull(_cursorIndexOfThumbnail750Url) && _cursor_1.isNull(_cursorIndexOfContentType) && _cursor_1.isNull(_cursorIndexOfHeight) && _cursor_1.isNull(_cursorIndexOfWidth) && _cursor_1.isNull(_cursorIndexOfSize))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor_1.getInt(_cursorIndexOfId_1);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor_1.getString(_cursorIndexOfFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor_1.getString(_cursorIndexOfThumbnail200Url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor_1.getString(_cursorIndexOfThumbnail750Url);
                final String _tmpContentType;
                _tmpContentType = _cursor_1.getString(_cursorIndexOfContentType);
                final int _tmpHeight;
                // A NULL height or width reads as 0.
                _tmpHeight = _cursor_1.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor_1.getInt(_cursorIndexOfWidth);
                final double _tmpSize;
                _tmpSize = _cursor_1.getDouble(_cursorIndexOfSize);
                _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              } else {
                _tmpAttachment = null;
              }
              _tmpUser = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            } else {
              _tmpUser = null;
            }
            // One entry per thread linked to the matched user.
            _result.add(new InboxThreadWithUsersAndLastMessageDB(_tmpInboxThread,_tmpUser,_tmpLastMessage,_tmpLastMessageTimestamp));
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query is released in finalize.
          _cursor_1.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite the name, nothing is counted: this sets thread_local_read_at to aftertime on the
   * thread with id threadId and returns the number of changed rows, which is 0 when no row has
   * that id.
   */
  @Override
  public int countUnreadSince(int threadId, long aftertime) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before binding; release in the finally block returns it for reuse.
    final SupportSQLiteStatement _stmt = this.updateLocalReadStatement.acquire();
    int _argIndex = 1;
    // Argument order follows the SQL: the first placeholder is the new time, the second is the
    // WHERE id.
    _stmt.bindLong(_argIndex, aftertime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, threadId);
    this.database.beginTransaction();
    try {
      // If the update throws, the transaction isn't marked successful and endTransaction rolls it
      // back.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // Released after the transaction ends, so the shared statement is never handed out while it
      // is still running.
      this.updateLocalReadStatement.release(_stmt);
    }
  }

  /**
   * Inserts one thread and returns its row id, or -1 when OR IGNORE skips it because the thread_id
   * already exists.
   */
  @Override
  protected long getEntityId(InboxThreadDB inboxThreadDB) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(inboxThreadDB);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Despite the name, this runs the UPDATE adapter: it overwrites the stored row with the same
   * thread_id and creates nothing if there is none.
   */
  @Override
  protected void insert(InboxThreadDB inboxThreadDB) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The affected-row count from handle is not kept, so a missing row goes unnoticed.
      this.updateAdapter.handle(inboxThreadDB);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
