/*
 * Stores rows of the social_media_channel table in a Room database behind the hooks of
 * AgendaSessionStore. Channels can be inserted with INSERT OR IGNORE, overwritten by id with
 * UPDATE OR ABORT, deleted by a list of ids, listed by component id, or watched as an Rx stream.
 * Every method works through the one RoomDatabase given to the constructor, and each write runs in
 * its own transaction. insertNewEntities wraps the inherited logic in one outer transaction. The
 * two adapters kept by the constructor hold the SQL and the order in which an entity's fields fill
 * its placeholders.
 */
package app.agenda2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import socialmedia.entity.SocialMediaChannelDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocialMediaChannelDao extends AgendaSessionStore {
  /**
   * All queries, transactions and adapters share this database, and each adapter reuses one
   * compiled statement against it across calls.
   */
  private final RoomDatabase __db;

  /**
   * getEntityIds and getEntityId use this adapter; because of OR IGNORE, a row whose id already
   * exists is left untouched and no exception is raised.
   */
  private final EntityInsertionAdapter<SocialMediaChannelDB> __insertionAdapterOfSocialMediaChannel;

  /**
   * insertAll and insert use this adapter to overwrite every column of the existing row that has
   * the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SocialMediaChannelDB> __updateAdapterOfSocialMediaChannel;

  public SocialMediaChannelDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialMediaChannel = new EntityInsertionAdapter<SocialMediaChannelDB>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is id, componentId, channelType, name, and bind must fill slots 1
        // to 4 in exactly this order.
        return "INSERT OR IGNORE INTO `social_media_channel` (`social_media_channel_id`,`componentId`,`channelType`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaChannelDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        // A nullable text column binds SQL NULL instead of passing null to bindString.
        if (value.getChannelType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // Deletion adapter is created but not kept.
    new EntityDeletionOrUpdateAdapter<SocialMediaChannelDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `social_media_channel` WHERE `social_media_channel_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaChannelDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSocialMediaChannel = new EntityDeletionOrUpdateAdapter<SocialMediaChannelDB>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: slot 1 rewrites it to the same value and slot 5 selects the row,
        // so for id 7 the statement sets social_media_channel_id = 7 WHERE social_media_channel_id
        // = 7. OR ABORT makes a constraint violation throw, and the caller's transaction then
        // rolls back because it was never marked successful.
        return "UPDATE OR ABORT `social_media_channel` SET `social_media_channel_id` = ?,`componentId` = ?,`channelType` = ?,`name` = ? WHERE `social_media_channel_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaChannelDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getChannelType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  /**
   * Inserts the whole batch in one transaction and returns the row ids in input order, with -1 for
   * an entity skipped because its id already exists. If any insert throws, no row of the batch is
   * kept.
   */
  @Override
  protected List<Long> getEntityIds(List<? extends SocialMediaChannelDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSocialMediaChannel.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE statement for each entity inside one transaction. An entity whose id has no
   * row changes nothing, and a failure on one entity rolls back the whole batch.
   */
  @Override
  protected void insertAll(List<? extends SocialMediaChannelDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSocialMediaChannel.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The inherited insertNewEntities runs inside one transaction here, so the transactional methods
   * of this class that it calls nest inside it and all its writes commit or roll back together.
   */
  @Override
  public void insertNewEntities(final List<? extends SocialMediaChannelDB> entities) {
    __db.beginTransaction();
    try {
      super.insertNewEntities(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes, in one statement, the channel rows whose ids are in the list. For [4, 9] the SQL ends
   * in IN (?,?) with 4 and 9 bound to slots 1 and 2; an empty list yields IN (), which SQLite
   * treats as matching no row.
   */
  @Override
  public void saveSessionIds(final List<Integer> newSessionIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM social_media_channel WHERE social_media_channel_id IN (");
    final int _inputSize = newSessionIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null id binds NULL, which equals no id, so that slot deletes nothing.
    for (Integer _item : newSessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution is
    // inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads synchronously on the caller's thread and returns the ids of all channels with this
   * component id, in the order SQLite yields them.
   */
  @Override
  public List<Integer> getSessionIds(final int componentId) {
    final String _sql = "SELECT social_media_channel_id FROM social_media_channel WHERE componentId = ?";
    // The statement comes from Room's shared pool, so the finally block must release it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null list element rather than a number.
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
   * Emits the component's full channel list when subscribed, and emits it again each time Room
   * reports a change to social_media_channel.
   */
  @Override
  public Observable<List<SocialMediaChannelDB>> observeSessions(final int componentId) {
    final String _sql = "SELECT * FROM social_media_channel WHERE componentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // Every re-run reuses this bound statement, so it is released only when the callable is
    // finalized, not after each query.
    return RxRoom.createObservable(__db, false, new String[]{"social_media_channel"}, new Callable<List<SocialMediaChannelDB>>() {
      @Override
      public List<SocialMediaChannelDB> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "social_media_channel_id");
          final int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          final int _cursorIndexOfChannelType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<SocialMediaChannelDB> _result = new ArrayList<SocialMediaChannelDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            final String _tmpChannelType;
            // getString returns null for a NULL column, so channelType and name may be null in the
            // built entity.
            _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.add(new SocialMediaChannelDB(_tmpId, _tmpComponentId, _tmpChannelType, _tmpName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts one entity and returns its new row id, or -1 when OR IGNORE skipped it because the id
   * already exists.
   */
  @Override
  protected long getEntityId(SocialMediaChannelDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSocialMediaChannel.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row that has the entity's id; if no such row exists, nothing changes and no
   * error is raised.
   */
  @Override
  protected void insert(SocialMediaChannelDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSocialMediaChannel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
