/*
 * Stores friend invitations, each a userId plus a type, in `friend_invitations` and reads them
 * back paired with their user records. Inserts ignore constraint conflicts, and updates rewrite
 * userId and type for the row matched by userId. A bulk delete removes the invitations for a list
 * of user ids. getFilterOptions emits a list that is rebuilt whenever `users` or
 * `friend_invitations` change. Each rebuild collects the distinct userIds, fills their user lists
 * through loadUsersByIds in chunks of at most 999 ids, and pairs every invitation with its list.
 * getResultCount emits a reactive pending count, and getSelectedFilters returns every stored
 * userId once, synchronously.
 */
package app.friends;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import app.friendinvitation.FriendInvitationDB;
import app.friendinvitation.FriendInvitationWithUserDB;
import app.friends3.InvitationState;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Writes use the same db.beginTransaction() / db.setTransactionSuccessful() / db.endTransaction() wrapper as FriendDao, with db.endTransaction() in finally.
 */
public final class FriendInvitationDao extends MapFilterViewModel {
  /**
   * The one Room database that all statements here compile against and that wraps each write in a
   * transaction.
   */
  private final RoomDatabase database;

  /**
   * Converts invitation types to and from their stored strings, and user tag JSON into UserTag
   * lists.
   */
  private final TypeConverters converters = new TypeConverters();

  /**
   * Inserts userId and type with INSERT OR IGNORE, so a row that would violate a table constraint
   * is skipped rather than failing.
   */
  private final EntityInsertionAdapter<FriendInvitationDB> insertionAdapter;

  /**
   * Rewrites an invitation's columns for the row found by its userId.
   */
  private final EntityDeletionOrUpdateAdapter<FriendInvitationDB> updateAdapter;

  /**
   * Builds the adapters once so later calls reuse their SQL; a null userId or a null converted
   * type is bound as SQL NULL.
   */
  public FriendInvitationDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FriendInvitationDB>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `friend_invitations` (`userId`,`type`) VALUES (?,?)";
      }

      // The type goes through the shared converter before binding; if the converter yields null,
      // the column receives NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, FriendInvitationDB value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }

        String type = FriendInvitationDao.this.converters.friendInvitationTypeToString(value.getType());
        if (type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, type);
        }

      }
    };
    new EntityDeletionOrUpdateAdapter<FriendInvitationDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `friend_invitations` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendInvitationDB value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }

      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FriendInvitationDB>(database) {
        @Override
        public String createQuery() {
          return "UPDATE OR ABORT `friend_invitations` SET `userId` = ?,`type` = ? WHERE `userId` = ?";
        }

        // Slots 1 and 3 both receive the userId and slot 2 the converted type, so the row keyed by
        // userId keeps its id and takes the new type; an invitation for "u1" rewrites the type of
        // row u1.
        @Override
        public void bind(SupportSQLiteStatement stmt, FriendInvitationDB value) {
          if (value.getUserId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getUserId());
          }

          String type = FriendInvitationDao.this.converters.friendInvitationTypeToString(value.getType());
          if (type == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, type);
          }

          if (value.getUserId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getUserId());
          }

        }
      };
  }

  // Fills each list in the mapping with the users whose id is its key; large key sets are queried in chunks of 999.
  private void loadUsersByIds(ArrayMap<String, ArrayList<UserRecord>> mapping) {
    // Keys are the user ids to look up and values are the lists to fill. The lists are filled in
    // place, so callers keep their own references, and an empty map returns without any query.
    Set<String> keys = mapping.keySet();
    if (!keys.isEmpty()) {
      // Maps with more than 999 entries are split into sub-maps of at most 999, each handled by a
      // recursive call that takes the else branch; 2500 keys become calls of 999, 999 and 502. The
      // sub-maps hold the same list objects, so results still land in the caller's lists.
      if (mapping.size() > 999) {
        ArrayMap<String, ArrayList<UserRecord>> tmpMapping = new ArrayMap<>(999);
        int size = mapping.size();
        int index = 0;
        int chunkCount = 0;

        while (index < size) {
          tmpMapping.put(mapping.keyAt(index), mapping.valueAt(index));
          ++index;
          ++chunkCount;
          if (chunkCount == 999) {
            this.loadUsersByIds(tmpMapping);
            tmpMapping = new ArrayMap<>(999);
            chunkCount = 0;
          }
        }

        // Handles the last partial chunk. When the size is an exact multiple of 999, the counter
        // is already 0 and no empty call is made.
        if (chunkCount > 0) {
          this.loadUsersByIds(tmpMapping);
        }
      } else {
        // Builds one IN list with a placeholder per key, so three keys give "IN (?,?,?)". The keys
        // are then bound in iteration order starting at index 1.
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
        int keyCount = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), 0 + keyCount);

        int argIndex = 1;
        for (String _item : keys) {
          // A null key binds NULL, which an IN list never matches, so that key's list stays empty.
          if (_item == null) {
            statement.bindNull(argIndex);
          } else {
            statement.bindString(argIndex, _item);
          }
          ++argIndex;
        }

        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);

        try {
          int keyIdx = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
          // Without an id column no row can be routed to a key, so the method returns; the finally
          // block still closes the cursor.
          if (keyIdx == -1) {
            return;
          }

          int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
          int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
          int _cursorIndexOfQrCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
          int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
          int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
          int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
          int _cursorIndexOfAttachment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
          int _cursorIndexOfAttachment2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
          int _cursorIndexOfAttachment3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
          int _cursorIndexOfAttachment4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
          int _cursorIndexOfAttachment5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
          int _cursorIndexOfAttachment6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
          int _cursorIndexOfAttachment7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
          int _cursorIndexOfAttachment8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");

          while (cursor.moveToNext()) {
            // Each row is routed by its id to the caller's list, and a row whose id has no entry
            // in the mapping is skipped.
            String key = cursor.getString(keyIdx);
            ArrayList<UserRecord> relation = mapping.get(key);
            if (relation != null) {
              String id = cursor.getString(_cursorIndexOfId);
              String firstName = cursor.getString(_cursorIndexOfFirstName);
              String lastName = cursor.getString(_cursorIndexOfLastName);
              String qrCode = cursor.getString(_cursorIndexOfQrCode);
              String position = cursor.getString(_cursorIndexOfPosition);
              String company = cursor.getString(_cursorIndexOfCompany);
              String tagsJson = cursor.getString(_cursorIndexOfTags);
              List<UserTag> tags = converters.jsonToUserTagList(tagsJson);
              AttachmentDB attachment;
              // the embedded attachment is absent only when all of its columns are null
              if (cursor.isNull(_cursorIndexOfAttachment) && cursor.isNull(_cursorIndexOfAttachment2) && cursor.isNull(_cursorIndexOfAttachment3) && cursor.isNull(_cursorIndexOfAttachment4) && cursor.isNull(_cursorIndexOfAttachment5) && cursor.isNull(_cursorIndexOfAttachment6) && cursor.isNull(_cursorIndexOfAttachment7) && cursor.isNull(_cursorIndexOfAttachment8)) {
                attachment = null;
              } else {
                // Reached when at least one attachment column is non-null, so a partly filled
                // attachment still yields an AttachmentDB read from all eight columns.
                int attachmentId = cursor.getInt(_cursorIndexOfAttachment);
                String fileUrl = cursor.getString(_cursorIndexOfAttachment2);
                String thumbnail200Url = cursor.getString(_cursorIndexOfAttachment3);
                String thumbnail750Url = cursor.getString(_cursorIndexOfAttachment4);
                String contentType = cursor.getString(_cursorIndexOfAttachment5);
                int height = cursor.getInt(_cursorIndexOfAttachment6);
                int width = cursor.getInt(_cursorIndexOfAttachment7);
                double size = cursor.getDouble(_cursorIndexOfAttachment8);
                attachment = new AttachmentDB(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
              }

              UserRecord user = new UserRecord(id, firstName, lastName, qrCode, position, company, tags, attachment);
              relation.add(user);
            }
          }

        } finally {
          cursor.close();
        }
      }
    }
  }

  /**
   * Inserts the whole list in one transaction and returns the adapter's row ids in list order; a
   * throw skips setTransactionSuccessful, so the batch rolls back.
   */
  @Override
  protected List<Long> getEntityIds(List<? extends FriendInvitationDB> list) {
    database.assertNotSuspendingTransaction();
    RoomDatabase db = this.database;
    db.beginTransaction();

    List<Long> ids;
    try {
      ids = this.insertionAdapter.insertAndReturnIdsList(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    return ids;
  }

  /**
   * Runs the UPDATE adapter for every invitation in one transaction; an invitation whose userId
   * matches no row changes nothing.
   */
  @Override
  protected void insertAll(List<? extends FriendInvitationDB> list) {
    database.assertNotSuspendingTransaction();
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      this.updateAdapter.handleMultiple(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }

  @Override
  public void insertNewEntities(List<? extends FriendInvitationDB> list) {
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      // The body of super runs inside this wrapper, so all of the list's writes share one
      // enclosing db.beginTransaction() / db.endTransaction() pair.
      super.insertNewEntities(list);
      // Reached only if super returned normally; on a throw the finally block ends the transaction
      // unmarked and its writes roll back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Deletes every invitation whose userId is in the list. A fresh statement is compiled on each
   * call because the placeholder count follows the list size, so five ids give five placeholders.
   * A null element binds NULL and removes nothing. Binding happens before the transaction, and the
   * delete runs once inside it.
   */
  @Override
  public void setSelectedFilters(List<String> userIds) {
    database.assertNotSuspendingTransaction();
    StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
    builder.append("DELETE FROM friend_invitations WHERE userId IN (");
    androidx.room.util.StringUtil.appendPlaceholders(builder, userIds.size());
    builder.append(")");
    String _sql = builder.toString();
    SupportSQLiteStatement statement = database.compileStatement(_sql);
    int argIndex = 1;

    for (String _item : userIds) {
      if (_item == null) {
        statement.bindNull(argIndex);
      } else {
        statement.bindString(argIndex, _item);
      }
      ++argIndex;
    }

    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      statement.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Reads every stored userId synchronously, in no guaranteed order because the query has no ORDER
   * BY. The cursor is closed and the pooled statement is released in finally, even when reading
   * throws.
   */
  @Override
  public List<String> getSelectedFilters() {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT userId FROM friend_invitations", 0);
    database.assertNotSuspendingTransaction();
    Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);

    List<String> userIds;
    try {
      List<String> _result = new ArrayList<>(_cursor.getCount());

      while (_cursor.moveToNext()) {
        String _item = _cursor.getString(0);
        _result.add(_item);
      }

      userIds = _result;
    } finally {
      _cursor.close();
      _statement.release();
    }

    return userIds;
  }

  /**
   * Emits the invitation list again whenever users or friend_invitations change, so a new user
   * record for an invited id also triggers a fresh list. The statement is acquired once and reused
   * by each run of call().
   */
  @Override
  public Observable<List<FriendInvitationWithUserDB>> getFilterOptions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from friend_invitations", 0);
    return RxRoom.createObservable(database, false, new String[]{"users", "friend_invitations"}, new Callable<List<FriendInvitationWithUserDB>>() {
      @Override
      public List<FriendInvitationWithUserDB> call() {
        Cursor cursor = androidx.room.util.DBUtil.query(FriendInvitationDao.this.database, _statement, true, null);

        try {
          int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
          int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
          // The first pass only registers each distinct userId with an empty list; duplicate ids
          // share one entry.
          ArrayMap<String, ArrayList<UserRecord>> _collectionUser = new ArrayMap<>();

          while (cursor.moveToNext()) {
            String userId = cursor.getString(_cursorIndexOfUserId);
            if (_collectionUser.get(userId) == null) {
              _collectionUser.put(userId, new ArrayList<>());
            }
          }

          // Rewinds to before the first row; without it the second loop would start past the end
          // and produce no results.
          cursor.moveToPosition(-1);
          // Loads all referenced users in one batched lookup, or in chunks when there are many
          // ids, rather than one query per invitation.
          loadUsersByIds(_collectionUser);
          List<FriendInvitationWithUserDB> result = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            FriendInvitationDB friendInvitationDB;
            // The invitation is null only when both of its columns are NULL; otherwise the type
            // string is converted back through the shared converter.
            if (cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfType)) {
              friendInvitationDB = null;
            } else {
              String userId = cursor.getString(_cursorIndexOfUserId);
              String typeValue = cursor.getString(_cursorIndexOfType);
              InvitationState state = FriendInvitationDao.this.converters.stringToFriendInvitationType(typeValue);
              friendInvitationDB = new FriendInvitationDB(userId, state);
            }

            // An id with no matching user gets an empty list. With invitations for "u1" and "u2"
            // and only u1 in users, u1 is paired with its user and u2 with an empty list.
            ArrayList<UserRecord> users = _collectionUser.get(cursor.getString(_cursorIndexOfUserId));
            if (users == null) {
              users = new ArrayList<>();
            }
            result.add(new FriendInvitationWithUserDB(friendInvitationDB, users));
          }

          return result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an Observable that reruns the count whenever friend_invitations changes.
   */
  @Override
  public Observable<Integer> getResultCount() {
    // Only rows whose stored type is exactly 'pending' are counted. This literal must equal the
    // converter's string for that state.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM friend_invitations WHERE type = 'pending'", 0);
    return RxRoom.createObservable(database, false, new String[]{"friend_invitations"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        Integer count = null;
        Cursor cursor = androidx.room.util.DBUtil.query(FriendInvitationDao.this.database, _statement, false, null);

        try {
          // count stays null only when there is no row or its first column is NULL; otherwise it
          // is read as an int.
          if (cursor.moveToFirst()) {
            if (!cursor.isNull(0)) {
              count = cursor.getInt(0);
            }
          }

          return count;
        } finally {
          cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is garbage-collected, because every
      // rerun needs the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts one invitation in its own transaction and returns the row id from the INSERT OR IGNORE
   * statement.
   */
  @Override
  protected long getEntityId(FriendInvitationDB friendInvitationDB) {
    database.assertNotSuspendingTransaction();
    RoomDatabase db = this.database;
    db.beginTransaction();

    long id;
    try {
      id = this.insertionAdapter.insertAndReturnId(friendInvitationDB);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    return id;
  }

  /**
   * Runs the UPDATE adapter for one invitation inside a transaction; the row count that handle
   * reports is discarded.
   */
  @Override
  protected void insert(FriendInvitationDB friendInvitationDB) {
    database.assertNotSuspendingTransaction();
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      this.updateAdapter.handle(friendInvitationDB);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }
}
