/*
 * Stores and reads photo rows in the `photo_booth_photos` table through one `RoomDatabase`. Each
 * photo's optional image attachment is flattened into eight `photo_booth_`-prefixed columns.
 * Writes use an insertion adapter, an update adapter or two shared prepared statements, all built
 * once in the constructor and reused. Every write runs inside a transaction that is marked
 * successful only after its statement finishes, so an exception rolls it back. Reads bind their
 * parameters up front and leave the cursor work to an RxJava `Single`, an `Observable` or a paging
 * data source, rebuilding `PrivaRioPhotoDB`, `AttachmentDB` and, for joined queries, `UserRecord`
 * column by column. `insertNewEntities` and `insertIfNew` wrap the `ResourceDao` superclass logic
 * in an outer transaction, so that call's database work commits or rolls back as one unit.
 */
package app.elroro;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import app.privario.PrivaRioPhotoDB;
import app.privario.PrivaRioPhotoWithUserDB;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database access for `PrivaRioPhotoDB` rows, implementing the abstract and overridable members of
 * `ResourceDao` against the `photo_booth_photos` table, joined with the `users` table where a
 * photo is read together with its user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivaRioPhotoDaoImpl extends ResourceDao {
  // The database every statement here is compiled against and every transaction is opened on; all
  // adapters and shared statements below are bound to this same instance.
  private final RoomDatabase __db;

  // Writes with INSERT OR IGNORE, so an entity whose `photo_booth_photo_id` already exists leaves
  // the stored row untouched. Android reports such an ignored insert as row id -1.
  private final androidx.room.EntityInsertionAdapter<PrivaRioPhotoDB> __insertionAdapterOfPrivaRioPhotoDB;

  // Rewrites every column of the row whose `photo_booth_photo_id` equals the entity's id; when no
  // such row exists the statement changes nothing and adds nothing.
  private final androidx.room.EntityDeletionOrUpdateAdapter<PrivaRioPhotoDB> __updateAdapterOfPrivaRioPhotoDB;

  // Reused statement that sets the like flag and like count of one photo; acquired and released
  // around each call of `updateResourceVisibility`.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  // Reused statement that sets `isReported` to 1 for one photo id; acquired and released around
  // each call of `deleteResourcesByCategory`.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotos;

  // Converts the users table's `tags` text column into a `List<UserTag>` when a joined user is
  // rebuilt.
  private final TypeConverters __tnTypeConverters = new TypeConverters();

  // Builds the adapters and shared statements. Each only supplies its SQL and binding code here;
  // the statements are compiled by the library when first used, so constructing this object runs
  // no SQL.
  public PrivaRioPhotoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivaRioPhotoDB = new androidx.room.EntityInsertionAdapter<PrivaRioPhotoDB>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 to 7 are the photo's own fields
        // and 8 to 15 are the eight attachment fields. A column added here must be bound at the
        // matching index, and also added to the update adapter and all three readers.
        return "INSERT OR IGNORE INTO `photo_booth_photos` (`photo_booth_photo_id`,`userId`,`componentId`,`createdAtTimestamp`,`likesCounter`,`isLiked`,`isReported`,`photo_booth_id`,`photo_booth_fileUrl`,`photo_booth_thumbnail200Url`,`photo_booth_thumbnail750Url`,`photo_booth_contentType`,`photo_booth_height`,`photo_booth_width`,`photo_booth_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivaRioPhotoDB value) {
        // Index 1 is the primary key.
        stmt.bindLong(1, value.getId());
        // `userId` is the only nullable scalar of the photo itself; a missing user is stored as
        // SQL NULL, which makes the LEFT JOIN in the readers find no user.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getComponentId());
        stmt.bindLong(4, value.getCreatedAtTimestamp());
        stmt.bindLong(5, value.getLikesCounter());
        // Booleans are stored as 0 or 1; the readers treat any nonzero value as true.
        final int _tmp;
        _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReported() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The attachment is optional and its eight fields are spread over columns 8 to 15 instead
        // of a separate table.
        final AttachmentDB _tmpImageAttachment = value.getImageAttachment();
        if (_tmpImageAttachment != null) {
          stmt.bindLong(8, _tmpImageAttachment.getId());
          if (_tmpImageAttachment.getFileUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpImageAttachment.getFileUrl());
          }
          if (_tmpImageAttachment.getThumbnail200Url() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImageAttachment.getThumbnail200Url());
          }
          if (_tmpImageAttachment.getThumbnail750Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImageAttachment.getThumbnail750Url());
          }
          if (_tmpImageAttachment.getContentType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImageAttachment.getContentType());
          }
          // Height and width go in as integers and size as a floating-point value, matching the
          // `getInt`/`getDouble` reads used to rebuild `AttachmentDB`.
          stmt.bindLong(13, _tmpImageAttachment.getHeight());
          stmt.bindLong(14, _tmpImageAttachment.getWidth());
          stmt.bindDouble(15, _tmpImageAttachment.getSize());
        } else {
          // A missing attachment writes NULL into all eight attachment columns. This is exactly
          // the all-null pattern the readers take to mean "no attachment", so the attachment
          // becomes null again when the row is read back.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // The deletion adapter is built but never kept or used.
    new androidx.room.EntityDeletionOrUpdateAdapter<PrivaRioPhotoDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `photo_booth_photos` WHERE `photo_booth_photo_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivaRioPhotoDB value) {
        // Binds only the primary key used by the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPrivaRioPhotoDB = new androidx.room.EntityDeletionOrUpdateAdapter<PrivaRioPhotoDB>(__db) {
      @Override
      public String createQuery() {
        // Sixteen parameters: fifteen SET values in the same order as the insert, then the key
        // again for the WHERE clause. The key is also reassigned to itself. OR ABORT makes a
        // constraint violation abort the statement with an exception.
        return "UPDATE OR ABORT `photo_booth_photos` SET `photo_booth_photo_id` = ?,`userId` = ?,`componentId` = ?,`createdAtTimestamp` = ?,`likesCounter` = ?,`isLiked` = ?,`isReported` = ?,`photo_booth_id` = ?,`photo_booth_fileUrl` = ?,`photo_booth_thumbnail200Url` = ?,`photo_booth_thumbnail750Url` = ?,`photo_booth_contentType` = ?,`photo_booth_height` = ?,`photo_booth_width` = ?,`photo_booth_size` = ? WHERE `photo_booth_photo_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivaRioPhotoDB value) {
        // Indexes 1 to 15 are bound exactly as in the insertion adapter so both statements store a
        // photo the same way.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getComponentId());
        stmt.bindLong(4, value.getCreatedAtTimestamp());
        stmt.bindLong(5, value.getLikesCounter());
        final int _tmp;
        _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReported() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final AttachmentDB _tmpImageAttachment = value.getImageAttachment();
        if (_tmpImageAttachment != null) {
          stmt.bindLong(8, _tmpImageAttachment.getId());
          if (_tmpImageAttachment.getFileUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpImageAttachment.getFileUrl());
          }
          if (_tmpImageAttachment.getThumbnail200Url() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImageAttachment.getThumbnail200Url());
          }
          if (_tmpImageAttachment.getThumbnail750Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImageAttachment.getThumbnail750Url());
          }
          if (_tmpImageAttachment.getContentType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImageAttachment.getContentType());
          }
          stmt.bindLong(13, _tmpImageAttachment.getHeight());
          stmt.bindLong(14, _tmpImageAttachment.getWidth());
          stmt.bindDouble(15, _tmpImageAttachment.getSize());
        } else {
          // An entity without an attachment clears all eight attachment columns of the existing
          // row, so an update can remove a previously stored attachment.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // WHERE clause key
        stmt.bindLong(16, value.getId());
      }
    };
    // Parameter order is isLiked (1), likesCounter (2), then the photo id (3) used in the WHERE
    // clause.
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo_booth_photos SET isLiked = ?, likesCounter = ? WHERE photo_booth_photo_id = ?";
        return _query;
      }
    };
    // Matches by `photo_booth_photo_id`, not by `componentId`, and only sets a flag; the row stays
    // in the table.
    this.__preparedStmtOfDeletePhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo_booth_photos SET isReported = 1 WHERE photo_booth_photo_id = ?";
        return _query;
      }
    };
  }

  // Inserts every entity in one transaction and returns one row id per entity in list order, with
  // -1 for each entity whose id already existed and was ignored.
  @Override
  protected List<Long> getEntityIds(List<? extends PrivaRioPhotoDB> entities) {
    // Room check that rejects this blocking call when it is made outside the thread of an open
    // coroutine (suspending) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPrivaRioPhotoDB.insertAndReturnIdsList(entities);
      // Marked successful only after the whole list was inserted; if any insert throws,
      // `endTransaction` rolls back all of them, so the batch is all or nothing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the keyed UPDATE for each entity rather than an INSERT. An entity whose photo id has no
  // stored row changes nothing, so this method adds no rows.
  @Override
  protected void insertAll(List<? extends PrivaRioPhotoDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside the same transaction; an exception from OR ABORT on
      // any entity rolls back the ones already updated.
      __updateAdapterOfPrivaRioPhotoDB.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass logic in a transaction. Any transactions that logic opens on this
  // database nest inside it, so its inserts and updates commit together or not at all.
  @Override
  public void insertNewEntities(List<? extends PrivaRioPhotoDB> entities) {
    __db.beginTransaction();
    try {
      super.insertNewEntities(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every photo whose primary key is in the list. The IN list is built with one
  // placeholder per id: for ids [4, 9, 12] the SQL ends "IN (?,?,?)" and 4, 9, 12 are bound at
  // indexes 1 to 3.
  @Override
  public void deleteResourceIds(List<Integer> resourcesIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM photo_booth_photos WHERE photo_booth_photo_id IN (");
    // An empty list gives "IN ()", which SQLite accepts and which matches no row, so nothing is
    // deleted.
    final int _inputSize = resourcesIds.size();
    // one "?" placeholder per id
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call instead of being shared, because the number of placeholders depends
    // on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : resourcesIds) {
      // A null id is bound as SQL NULL, which equals no key, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; building and binding the statement touch no
    // data.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to five photos whose `componentId` equals the argument. With no ORDER BY, the query
  // does not fix which five are returned when more match. Being a `Single`, it runs the query on
  // each subscription and does not re-emit when the table changes; no matching rows yields an
  // empty list.
  @Override
  public Single<List<PrivaRioPhotoDB>> observeResourceCategories(int id) {
    final String _sql = "SELECT * FROM photo_booth_photos WHERE componentId =? LIMIT 5";
    // Takes a pooled query object with room for one argument; it is returned to the pool only in
    // `finalize` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<PrivaRioPhotoDB>>() {
      @Override
      public List<PrivaRioPhotoDB> call() throws Exception {
        // Runs without a cancellation signal and without copying the cursor; the cursor is closed
        // in the finally block whether mapping succeeds or throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column makes
          // `getColumnIndexOrThrow` throw and the `Single` fail.
          final int _cursorIndexOfPhotoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_photo_id");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
          final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likesCounter");
          final int _cursorIndexOfIsLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfReported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
          final int _cursorIndexOfAttachmentAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_id");
          final int _cursorIndexOfAttachmentFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_fileUrl");
          final int _cursorIndexOfAttachmentThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail200Url");
          final int _cursorIndexOfAttachmentThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail750Url");
          final int _cursorIndexOfAttachmentContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_contentType");
          final int _cursorIndexOfAttachmentHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_height");
          final int _cursorIndexOfAttachmentWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_width");
          final int _cursorIndexOfAttachmentSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_size");
          // Pre-sized to the row count, which is at most five here.
          final List<PrivaRioPhotoDB> _result = new ArrayList<PrivaRioPhotoDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PrivaRioPhotoDB _item;
            final int _tmpPhotoId;
            _tmpPhotoId = _cursor.getInt(_cursorIndexOfPhotoId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            final long _tmpCreatedAtTimestamp;
            _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpLikesCounter;
            _tmpLikesCounter = _cursor.getInt(_cursorIndexOfLikesCount);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            // Any nonzero stored value reads as true, not only 1.
            _tmpLiked = _tmp != 0;
            final boolean _tmpReported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReported);
            _tmpReported = _tmp_1 != 0;
            final AttachmentDB _tmpImageAttachment;
            // the embedded attachment is absent only when all of its columns are null
            final boolean _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfAttachmentAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize);
            // A single non-null attachment column is enough to build an `AttachmentDB`; the
            // remaining attachment columns are then read as they are, NULL or not.
            if (_tmp_2) {
              _tmpImageAttachment = null;
            } else {
              final int _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentAttachmentId);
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
              _tmpImageAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            // The constructor takes the attachment before the two flags, an order that differs
            // from the column order, so arguments must be matched by position carefully.
            _item = new PrivaRioPhotoDB(_tmpPhotoId,_tmpUserId,_tmpComponentId,_tmpCreatedAtTimestamp,_tmpLikesCounter,_tmpImageAttachment,_tmpLiked,_tmpReported);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage collected, because the
      // `Single` can be subscribed again and each subscription reuses this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a list of photo rows with id equal to the argument, each joined with its user. It
  // re-runs and emits again whenever `photo_booth_photos` or `users` changes. Because of the LEFT
  // JOIN, a photo whose `userId` matches no user still appears, with a null user.
  @Override
  public Observable<List<PrivaRioPhotoWithUserDB>> observeResources(int id) {
    final String _sql = "SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE photo_booth_photo_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The two table names register the invalidation that triggers re-runs; `true` makes the query
    // run inside a transaction.
    return RxRoom.createObservable(__db, true, new String[]{"photo_booth_photos","users"}, new Callable<List<PrivaRioPhotoWithUserDB>>() {
      @Override
      public List<PrivaRioPhotoWithUserDB> call() throws Exception {
        // Opens a transaction so both joined tables are read as one consistent snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPhotoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_photo_id");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
            final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likesCounter");
            final int _cursorIndexOfIsLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfReported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
            final int _cursorIndexOfAttachmentAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_id");
            final int _cursorIndexOfAttachmentFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_fileUrl");
            final int _cursorIndexOfAttachmentThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail200Url");
            final int _cursorIndexOfAttachmentThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail750Url");
            final int _cursorIndexOfAttachmentContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_contentType");
            final int _cursorIndexOfAttachmentHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_height");
            final int _cursorIndexOfAttachmentWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_width");
            final int _cursorIndexOfAttachmentSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_size");
            // "id" resolves to the users table's key; the photo table's columns, as written by the
            // insert, include no plain `id` column.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfQrCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            // The user's avatar attachment uses `attachment_`-prefixed columns, distinct from the
            // photo's `photo_booth_` attachment columns, so the two embedded attachments do not
            // collide in the joined row.
            final int _cursorIndexOfAvatarAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfAvatarAttachmentFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfAvatarAttachmentThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfAvatarAttachmentThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfAvatarAttachmentContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfAvatarAttachmentHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfAvatarAttachmentWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfAvatarAttachmentSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            final List<PrivaRioPhotoWithUserDB> _result = new ArrayList<PrivaRioPhotoWithUserDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PrivaRioPhotoWithUserDB _item;
              final PrivaRioPhotoDB _tmpPrivaRioPhoto;
              final boolean _tmp;
              // The photo part is null only when all fifteen photo columns are NULL, including the
              // eight attachment columns.
              _tmp = _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfLikesCount) && _cursor.isNull(_cursorIndexOfIsLiked) && _cursor.isNull(_cursorIndexOfReported) && _cursor.isNull(_cursorIndexOfAttachmentAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize);
              if (_tmp) {
                _tmpPrivaRioPhoto = null;
              } else {
                final int _tmpPhotoId;
                _tmpPhotoId = _cursor.getInt(_cursorIndexOfPhotoId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final long _tmpCreatedAtTimestamp;
                _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAt);
                final int _tmpLikesCounter;
                _tmpLikesCounter = _cursor.getInt(_cursorIndexOfLikesCount);
                final boolean _tmpLiked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpLiked = _tmp_1 != 0;
                final boolean _tmpReported;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfReported);
                _tmpReported = _tmp_2 != 0;
                final AttachmentDB _tmpImageAttachment;
                final boolean _tmp_3;
                // Same attachment rule as in `observeResourceCategories`: only when all eight
                // columns are NULL is the attachment null.
                _tmp_3 = _cursor.isNull(_cursorIndexOfAttachmentAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize);
                if (_tmp_3) {
                  _tmpImageAttachment = null;
                } else {
                  final int _tmpAttachmentId;
                  _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentAttachmentId);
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
                  _tmpImageAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                }
                _tmpPrivaRioPhoto = new PrivaRioPhotoDB(_tmpPhotoId,_tmpUserId,_tmpComponentId,_tmpCreatedAtTimestamp,_tmpLikesCounter,_tmpImageAttachment,_tmpLiked,_tmpReported);
              }
              final UserRecord _tmpUser;
              final boolean _tmp_4;
              // When the LEFT JOIN finds no user, all fifteen user columns (seven scalar plus
              // eight avatar) come back NULL, so this check passes and the item carries a null
              // user next to its photo.
              _tmp_4 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfAvatarAttachmentId) && _cursor.isNull(_cursorIndexOfAvatarAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentContentType) && _cursor.isNull(_cursorIndexOfAvatarAttachmentHeight) && _cursor.isNull(_cursorIndexOfAvatarAttachmentWidth) && _cursor.isNull(_cursorIndexOfAvatarAttachmentSize);
              if (_tmp_4) {
                _tmpUser = null;
              } else {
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
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTags);
                // The tags column is stored as text and decoded by the shared converter; how a
                // NULL or malformed value is handled is up to `jsonToUserTagList`.
                _tmpTags = __tnTypeConverters.jsonToUserTagList(_tmp_5);
                final AttachmentDB _tmpAvatarAttachment;
                final boolean _tmp_6;
                // The avatar is null only when every `attachment_` column is NULL, mirroring the
                // photo attachment rule.
                _tmp_6 = _cursor.isNull(_cursorIndexOfAvatarAttachmentId) && _cursor.isNull(_cursorIndexOfAvatarAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentContentType) && _cursor.isNull(_cursorIndexOfAvatarAttachmentHeight) && _cursor.isNull(_cursorIndexOfAvatarAttachmentWidth) && _cursor.isNull(_cursorIndexOfAvatarAttachmentSize);
                if (_tmp_6) {
                  _tmpAvatarAttachment = null;
                } else {
                  final int _tmpAttachmentId_1;
                  _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfAvatarAttachmentId);
                  final String _tmpFileUrl_1;
                  _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentFileUrl);
                  final String _tmpThumbnail200Url_1;
                  _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentThumbnail200Url);
                  final String _tmpThumbnail750Url_1;
                  _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentThumbnail750Url);
                  final String _tmpContentType_1;
                  _tmpContentType_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentContentType);
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfAvatarAttachmentHeight);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfAvatarAttachmentWidth);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfAvatarAttachmentSize);
                  _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                }
                _tmpUser = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAvatarAttachment);
              }
              // Either side of the pair can be null, according to the two all-null checks above.
              _item = new PrivaRioPhotoWithUserDB(_tmpPrivaRioPhoto,_tmpUser);
              _result.add(_item);
            }
            // The transaction only read data, so marking it successful simply ends it normally. An
            // exception while mapping skips this line, and `endTransaction` then ends it without
            // success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because the inner finally runs
            // first.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, since every re-run triggered by a table change
        // reuses this same bound statement.
        _statement.release();
      }
    });
  }

  // Pages through the photos of one `componentId`, newest `createdAtTimestamp` first, each joined
  // with its user. Each `create()` builds a fresh data source over the same bound statement, as
  // the paging library asks for after an invalidation.
  @Override
  public androidx.paging.DataSource.Factory<Integer, PrivaRioPhotoWithUserDB> resourcesPagingSource(
      int category) {
    final String _sql = "SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE componentId=? ORDER BY photo_booth_photos.createdAtTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return new androidx.paging.DataSource.Factory<Integer, PrivaRioPhotoWithUserDB>() {
      @Override
      public androidx.room.paging.LimitOffsetDataSource<PrivaRioPhotoWithUserDB> create() {
        // `LimitOffsetDataSource` loads pages by wrapping the query with LIMIT and OFFSET, and
        // invalidates itself when either named table changes; `true` runs its queries in a
        // transaction.
        return new androidx.room.paging.LimitOffsetDataSource<PrivaRioPhotoWithUserDB>(__db, _statement, true, "photo_booth_photos","users") {
          @Override
          protected List<PrivaRioPhotoWithUserDB> convertRows(Cursor _cursor) {
            final int _cursorIndexOfPhotoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_photo_id");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
            final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likesCounter");
            final int _cursorIndexOfIsLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfReported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
            final int _cursorIndexOfAttachmentAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_id");
            final int _cursorIndexOfAttachmentFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_fileUrl");
            final int _cursorIndexOfAttachmentThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail200Url");
            final int _cursorIndexOfAttachmentThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail750Url");
            final int _cursorIndexOfAttachmentContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_contentType");
            final int _cursorIndexOfAttachmentHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_height");
            final int _cursorIndexOfAttachmentWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_width");
            final int _cursorIndexOfAttachmentSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_size");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfQrCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfAvatarAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfAvatarAttachmentFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfAvatarAttachmentThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfAvatarAttachmentThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfAvatarAttachmentContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfAvatarAttachmentHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfAvatarAttachmentWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfAvatarAttachmentSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            final List<PrivaRioPhotoWithUserDB> _result = new ArrayList<PrivaRioPhotoWithUserDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PrivaRioPhotoWithUserDB _item;
              final PrivaRioPhotoDB _tmpPrivaRioPhoto;
              final boolean _tmp;
              // Photo part null only when every photo column, attachment included, is NULL.
              _tmp = _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfLikesCount) && _cursor.isNull(_cursorIndexOfIsLiked) && _cursor.isNull(_cursorIndexOfReported) && _cursor.isNull(_cursorIndexOfAttachmentAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize);
              if (_tmp) {
                _tmpPrivaRioPhoto = null;
              } else {
                final int _tmpPhotoId;
                _tmpPhotoId = _cursor.getInt(_cursorIndexOfPhotoId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final long _tmpCreatedAtTimestamp;
                _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAt);
                final int _tmpLikesCounter;
                _tmpLikesCounter = _cursor.getInt(_cursorIndexOfLikesCount);
                final boolean _tmpLiked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpLiked = _tmp_1 != 0;
                final boolean _tmpReported;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfReported);
                _tmpReported = _tmp_2 != 0;
                final AttachmentDB _tmpImageAttachment;
                final boolean _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfAttachmentAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize);
                if (_tmp_3) {
                  _tmpImageAttachment = null;
                } else {
                  final int _tmpAttachmentId;
                  _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentAttachmentId);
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
                  _tmpImageAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                }
                _tmpPrivaRioPhoto = new PrivaRioPhotoDB(_tmpPhotoId,_tmpUserId,_tmpComponentId,_tmpCreatedAtTimestamp,_tmpLikesCounter,_tmpImageAttachment,_tmpLiked,_tmpReported);
              }
              final UserRecord _tmpUser;
              final boolean _tmp_4;
              // A photo with no matching user gets a null user, as in `observeResources`.
              _tmp_4 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfAvatarAttachmentId) && _cursor.isNull(_cursorIndexOfAvatarAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentContentType) && _cursor.isNull(_cursorIndexOfAvatarAttachmentHeight) && _cursor.isNull(_cursorIndexOfAvatarAttachmentWidth) && _cursor.isNull(_cursorIndexOfAvatarAttachmentSize);
              if (_tmp_4) {
                _tmpUser = null;
              } else {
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
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTags);
                // Tags decoded from their stored text by the shared converter.
                _tmpTags = __tnTypeConverters.jsonToUserTagList(_tmp_5);
                final AttachmentDB _tmpAvatarAttachment;
                final boolean _tmp_6;
                _tmp_6 = _cursor.isNull(_cursorIndexOfAvatarAttachmentId) && _cursor.isNull(_cursorIndexOfAvatarAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAvatarAttachmentContentType) && _cursor.isNull(_cursorIndexOfAvatarAttachmentHeight) && _cursor.isNull(_cursorIndexOfAvatarAttachmentWidth) && _cursor.isNull(_cursorIndexOfAvatarAttachmentSize);
                if (_tmp_6) {
                  _tmpAvatarAttachment = null;
                } else {
                  final int _tmpAttachmentId_1;
                  _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfAvatarAttachmentId);
                  final String _tmpFileUrl_1;
                  _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentFileUrl);
                  final String _tmpThumbnail200Url_1;
                  _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentThumbnail200Url);
                  final String _tmpThumbnail750Url_1;
                  _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentThumbnail750Url);
                  final String _tmpContentType_1;
                  _tmpContentType_1 = _cursor.getString(_cursorIndexOfAvatarAttachmentContentType);
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfAvatarAttachmentHeight);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfAvatarAttachmentWidth);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfAvatarAttachmentSize);
                  _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                }
                _tmpUser = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAvatarAttachment);
              }
              _item = new PrivaRioPhotoWithUserDB(_tmpPrivaRioPhoto,_tmpUser);
              _result.add(_item);
            }
            // No transaction or cursor handling here; the data source owns the cursor and the
            // transaction around each page query.
            return _result;
          }
        };
      }
    };
  }

  // Returns the ids of photos in one `componentId` that are strictly older than `latestTimestamp`,
  // newest first, at most `limit` of them. Example: stored timestamps 50, 40, 30 and 20 with
  // `latestTimestamp` 40 and `limit` 2 give the ids of the rows at 30 and 20; the row at 40 is
  // excluded by the strict less-than.
  @Override
  public List<Integer> getResourceIdsForCategory(int category, long latestTimestamp, int limit) {
    final String _sql = "SELECT photo_booth_photo_id FROM photo_booth_photos WHERE createdAtTimestamp < ? AND componentId =? ORDER BY createdAtTimestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders: timestamp (1), category (2), limit (3).
    _statement.bindLong(_argIndex, latestTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
    _argIndex = 3;
    // In SQLite, a limit of 0 returns no rows, while a negative limit sets no upper bound.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
      try {
        final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Integer _item;
          // Column 0 is the only selected column; a NULL id is kept as a null element rather than
          // skipped.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getInt(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released here, right after its single use, unlike the reactive readers, which must keep
        // their statement for later runs.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the like flag and the like count of the photo with the given id to exactly the values
  // passed; no count is computed here, so the caller must pass the new total. An id with no row
  // changes nothing.
  @Override
  public void updateResourceVisibility(int id, boolean isLiked, int updatedLikesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Stored as 1 or 0, matching how the insert and update adapters write `isLiked`.
    _tmp = isLiked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updatedLikesCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after `endTransaction`, and even on failure, so the shared statement is handed back
      // and the next call can acquire it without compiling again.
      __preparedStmtOfUpdateLike.release(_stmt);
    }
  }

  // Binds the argument as a photo id and sets `isReported` to 1 on that single row; no row is
  // removed, and rows are not selected by `componentId`. An id that matches no row changes
  // nothing.
  @Override
  public void deleteResourcesByCategory(int category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotos.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, category);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the shared statement back after the transaction ends, including when the update
      // throws.
      __preparedStmtOfDeletePhotos.release(_stmt);
    }
  }

  // Inserts one entity and returns its row id, or -1 when a row with the same photo id already
  // existed and the insert was ignored.
  @Override
  protected long getEntityId(PrivaRioPhotoDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPrivaRioPhotoDB.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the keyed UPDATE for one entity; if no row has its photo id, nothing is written and no
  // row is added.
  @Override
  protected void insert(PrivaRioPhotoDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT: a constraint violation throws, and the transaction then ends without success.
      __updateAdapterOfPrivaRioPhotoDB.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass logic in a transaction, so any database calls it makes on this instance
  // commit or roll back together.
  @Override
  public void insertIfNew(PrivaRioPhotoDB entity) {
    __db.beginTransaction();
    try {
      super.insertIfNew(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
