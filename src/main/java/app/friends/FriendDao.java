/*
 * Keeps a set of friend user ids in the `friends` table of a Room database and reads back the
 * matching user records. Writes go through Room adapters and two reusable shared statements.
 * Inserts use INSERT OR IGNORE, per-entity updates rewrite the row matched by userId, and the
 * shared statements delete one id or empty the table. Methods that run a statement themselves
 * first assert that no suspending transaction is active, then open their own transaction. The two
 * overrides that delegate to the superclass instead wrap its work in one outer transaction. Reads
 * are reactive: a LiveData count re-queries when `friends` changes, and a paging factory joins
 * `users` with `friends` to build UserRecord objects.
 */
package app.friends;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import app.friendinvitation.Friend;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write below is wrapped in the same db.beginTransaction() / db.setTransactionSuccessful() / db.endTransaction() sequence, with db.endTransaction() in a
 * finally block so it runs even when the body throws. Keep that shape when adding methods.
 */
public final class FriendDao extends MapSearchViewModel {
  /**
   * The one Room database that every adapter, shared statement and query here compiles against,
   * and whose transactions wrap every write.
   */
  private final RoomDatabase database;

  /**
   * Turns the JSON text stored in the users.tags column into a list of UserTag while paged rows
   * are converted.
   */
  private final TypeConverters converters = new TypeConverters();

  /**
   * Inserts a Friend with INSERT OR IGNORE, so a row that would violate a table constraint is
   * skipped rather than failing the whole batch.
   */
  private final EntityInsertionAdapter<Friend> insertionAdapter;

  /**
   * Runs the UPDATE statement below once per Friend, finding the row by its userId.
   */
  private final EntityDeletionOrUpdateAdapter<Friend> updateAdapter;

  /**
   * Reusable statement that empties the friends table; each use is an acquire, execute and release
   * sequence.
   */
  private final SharedSQLiteStatement clearStatement;

  /**
   * Reusable statement that deletes one friend by userId; the caller binds its single parameter
   * after each acquire.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Builds the adapters and statements once, so later calls reuse their SQL instead of rebuilding
   * it; a null userId is bound as SQL NULL in every one of them.
   */
  public FriendDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Friend>(database) {
        @Override
        public String createQuery() {
          return "INSERT OR IGNORE INTO `friends` (`userId`) VALUES (?)";
        }

        // A null userId binds NULL, otherwise the id is bound as text into the only placeholder.
        @Override
        public void bind(SupportSQLiteStatement stmt, Friend value) {
          if (value.getUserId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getUserId());
          }
        }
      };
    new EntityDeletionOrUpdateAdapter<Friend>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `friends` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Friend>(database) {
        @Override
        public String createQuery() {
          return "UPDATE OR ABORT `friends` SET `userId` = ? WHERE `userId` = ?";
        }

        // The same userId fills both the SET value and the WHERE key, so the matched row keeps its
        // id; a Friend with userId "u1" runs SET userId='u1' WHERE userId='u1'.
        @Override
        public void bind(SupportSQLiteStatement stmt, Friend value) {
          if (value.getUserId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getUserId());
          }

          if (value.getUserId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getUserId());
          }

        }
      };
    this.clearStatement = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
          String query = "DELETE FROM friends";
          return query;
        }
      };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
          String query = "DELETE FROM friends WHERE userId=?";
          return query;
        }
      };
  }

  /**
   * Inserts the whole list in one transaction and returns the adapter's row ids, one per element
   * in list order; if any insert throws, setTransactionSuccessful is skipped and endTransaction
   * rolls the batch back.
   */
  @Override
  protected List<Long> getEntityIds(List<? extends Friend> list) {
    // Room's guard against running this blocking write while a suspending transaction is active;
    // it sits before beginTransaction so it fails before any transaction is opened.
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
   * Runs the UPDATE adapter for every Friend in the list within one transaction; a Friend whose
   * userId matches no row changes nothing and raises no error.
   */
  @Override
  protected void insertAll(List<? extends Friend> list) {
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
  public void insertNewEntities(List<? extends Friend> list) {
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      // The work done by super runs inside this wrapper, so all of the list's writes share one
      // enclosing db.beginTransaction() / db.endTransaction() pair.
      super.insertNewEntities(list);
      // Reached only if super returned normally; on a throw the finally block ends the transaction
      // without this mark, so every write made inside it is rolled back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Deletes the friends row whose userId equals the argument, using the shared delete statement. A
   * null argument binds NULL, and because userId=NULL is never true in SQL, no row is removed.
   */
  @Override
  public void setSearchQuery(String userId) {
    database.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; it only fills the parameter and does not
    // touch the table.
    SupportSQLiteStatement statement = deleteByIdStatement.acquire();
    if (userId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, userId);
    }

    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      statement.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is released in finally, after db.endTransaction(), so it is returned even when execution
      // throws.
      deleteByIdStatement.release(statement);
    }

  }

  /**
   * Deletes every row of the friends table in one statement and one transaction. The users rows
   * are not touched, so the join in getPagedLocations simply matches nothing afterwards.
   */
  @Override
  public void refresh() {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = clearStatement.acquire();
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      statement.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearStatement.release(statement);
    }

  }

  /**
   * Returns a LiveData of how many friends rows carry this userId: 1 when one row has userId "u1",
   * 0 when none does. The parameter is bound once here, and the same bound query reruns whenever
   * Room's invalidation tracker reports a change to friends. The false argument means the query
   * does not run inside a transaction.
   */
  @Override
  public LiveData<Integer> observeCount(String userId) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM friends WHERE userId=?", 1);
    if (userId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, userId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"friends"}, false, new Callable<Integer>() {
        @Override
        public Integer call() {
          Integer result = null;
          Cursor cursor = androidx.room.util.DBUtil.query(FriendDao.this.database, statement, false, null);

          try {
            // The result stays null only when the cursor has no row or its first column is NULL;
            // otherwise the count is read as an int.
            if (cursor.moveToFirst()) {
              if (!cursor.isNull(0)) {
                result = cursor.getInt(0);
              }
            }

            return result;
          } finally {
            cursor.close();
          }
        }

        // Releases the pooled query only when this Callable is garbage-collected, because every
        // rerun of call() needs the statement to stay bound.
        @Override
        protected void finalize() {
          statement.release();
        }
      });
  }

  /**
   * Returns a paging factory over users that appear in friends, sorted by lastName without regard
   * to case, so "adams" comes before "Baker" and "Smith" ties with "smith". Every data source the
   * factory creates shares the one statement built here. LimitOffsetDataSource pages that
   * statement and is invalidated when users or friends change.
   */
  @Override
  public androidx.paging.DataSource.Factory<Integer, UserRecord> getPagedLocations() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT users.* from users INNER JOIN friends ON users.id=friends.userId ORDER BY lastName COLLATE NOCASE", 0);
    return new androidx.paging.DataSource.Factory<Integer, UserRecord>() {
        @Override
        public androidx.room.paging.LimitOffsetDataSource<UserRecord> create() {
          return new androidx.room.paging.LimitOffsetDataSource<UserRecord>(FriendDao.this.database, statement, false, "users", "friends") {
            @Override
            protected List<UserRecord> convertRows(Cursor cursor) {
              // Columns are looked up by name once per page, and getColumnIndexOrThrow fails at
              // once if the result lacks any of them.
              int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
              int firstNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
              int lastNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
              int qrCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
              int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
              int companyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
              int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
              int attachmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
              int attachmentFileUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
              int attachmentThumbnail200UrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
              int attachmentThumbnail750UrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
              int attachmentContentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
              int attachmentHeightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
              int attachmentWidthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
              int attachmentSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
              List<UserRecord> result = new ArrayList<>(cursor.getCount());

              while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String firstName = cursor.getString(firstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String qrCode = cursor.getString(qrCodeIndex);
                String position = cursor.getString(positionIndex);
                String company = cursor.getString(companyIndex);
                String tagsJson = cursor.getString(tagsIndex);
                // Tags are kept as JSON text in one column and expanded into a list for each row
                // by the shared converter.
                List<UserTag> tags = FriendDao.this.converters.jsonToUserTagList(tagsJson);
                AttachmentDB attachment;
                // the embedded attachment is absent only when all of its columns are null
                if (cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex)
                    && cursor.isNull(attachmentThumbnail200UrlIndex) && cursor.isNull(attachmentThumbnail750UrlIndex)
                    && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex)
                    && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) {
                  attachment = null;
                } else {
                  // Reached when at least one of the eight attachment columns is non-null, so a
                  // row with only attachment_fileUrl set still yields an AttachmentDB built from
                  // all eight columns.
                  int attachmentId = cursor.getInt(attachmentIdIndex);
                  String fileUrl = cursor.getString(attachmentFileUrlIndex);
                  String thumbnail200Url = cursor.getString(attachmentThumbnail200UrlIndex);
                  String thumbnail750Url = cursor.getString(attachmentThumbnail750UrlIndex);
                  String contentType = cursor.getString(attachmentContentTypeIndex);
                  int height = cursor.getInt(attachmentHeightIndex);
                  int width = cursor.getInt(attachmentWidthIndex);
                  double size = cursor.getDouble(attachmentSizeIndex);
                  attachment = new AttachmentDB(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                }

                result.add(new UserRecord(id, firstName, lastName, qrCode, position, company, tags, attachment));
              }

              return result;
            }
          };
        }
      };
  }

  /**
   * Inserts one Friend in its own transaction and returns the row id produced by the INSERT OR
   * IGNORE statement.
   */
  @Override
  protected long getEntityId(Friend value) {
    database.assertNotSuspendingTransaction();
    RoomDatabase db = this.database;
    db.beginTransaction();

    long id;
    try {
      id = this.insertionAdapter.insertAndReturnId(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    return id;
  }

  /**
   * Runs the UPDATE adapter for one Friend inside a transaction; the count of changed rows that
   * handle reports is discarded.
   */
  @Override
  protected void insert(Friend entity) {
    database.assertNotSuspendingTransaction();
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      this.updateAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Wraps the superclass's insertIfNew in one transaction, so whatever reads and writes it makes
   * for this Friend commit together or, on a throw, roll back together.
   */
  @Override
  public void insertIfNew(Friend value) {
    RoomDatabase db = this.database;
    db.beginTransaction();

    try {
      super.insertIfNew(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }
}
