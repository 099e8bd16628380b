/*
 * Maps user rows and their optional detail rows between a Room-managed SQLite database and the
 * app's model objects. Write paths bind each model field to a numbered placeholder in fixed INSERT
 * OR IGNORE or UPDATE OR ABORT statements. Along the way they flatten the avatar attachment into
 * the attachment_* columns and turn the tag list into JSON through one shared converter instance.
 * Read paths run a LEFT JOIN of users and user_details limited to one row and rebuild
 * UserWithDetails, turning all-null column groups back into null objects. Every write runs inside
 * a database transaction, and the save methods wrap the superclass logic in one outer transaction
 * so its nested writes commit or roll back together.
 */
package app.data.attendee;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import app.tags.model.UserDetails;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;
import app.tags.model.UserWithDetails;

import io.reactivex.Maybe;
import io.reactivex.Single;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the SQL and cursor mapping for the abstract operations of UserCache. The three save
 * methods delegate back to UserCache inside a transaction, so the superclass decides which of the
 * insert and update primitives below are combined.
 */
public final class UserDaoImpl extends UserCache {
  /**
   * The database every adapter, shared statement and query here is bound to; it also owns the
   * transactions begun in each method.
   */
  private final RoomDatabase __db;

  /**
   * Writes users rows with INSERT OR IGNORE, so a row whose key already exists is left untouched
   * instead of raising an error.
   */
  private final androidx.room.EntityInsertionAdapter<UserRecord> __insertionAdapterOfUserRecord;

  /**
   * Same ignore-on-conflict insert as the users adapter, applied to the user_details table.
   */
  private final androidx.room.EntityInsertionAdapter<UserDetails> __insertionAdapterOfUserDetails;

  /**
   * Rewrites every column of an existing users row, matched by id; it never creates a row.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<UserRecord> __updateAdapterOfUserRecord;

  /**
   * Rewrites every column of an existing user_details row, matched by userId.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<UserDetails> __updateAdapterOfUserDetails;

  /**
   * One converter instance, shared by the bind code and the cursor readers, turns the tag list
   * into a JSON string and back.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Reusable compiled statement acquired and released by deleteUsers; the query it holds is
   * defined in the constructor.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAttachment;

  /**
   * Builds all adapters and shared statements against the given database once, so later calls
   * reuse their compiled SQL instead of preparing it again.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind call fills the 15 placeholders in the order of the column list in createQuery;
    // adding a column means changing the SQL and the bind indices together.
    this.__insertionAdapterOfUserRecord = new androidx.room.EntityInsertionAdapter<UserRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a conflict on a unique or primary key skips the row silently, and the
        // insert reports -1 in place of a row id.
        return "INSERT OR IGNORE INTO `users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRecord value) {
        // A null id is bound as SQL NULL rather than rejected here; whether the table accepts it
        // depends on the schema, not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        // Tags are stored as one JSON text column; if the converter returns null, for example for
        // a missing list, the column is written as NULL.
        final String _tmp = __typeConverters.userTagListToJson(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The avatar is embedded rather than stored in its own table: its eight fields occupy
        // placeholders 8 to 15 of the same row.
        final AttachmentDB _tmpAttachmentDb = value.getAvatarAttachment();
        if (_tmpAttachmentDb != null) {
          // The attachment id is bound as a long here, but the readers below read it back with
          // getInt.
          stmt.bindLong(8, _tmpAttachmentDb.getId());
          if (_tmpAttachmentDb.getFileUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachmentDb.getFileUrl());
          }
          if (_tmpAttachmentDb.getThumbnail200Url() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachmentDb.getThumbnail200Url());
          }
          if (_tmpAttachmentDb.getThumbnail750Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachmentDb.getThumbnail750Url());
          }
          if (_tmpAttachmentDb.getContentType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAttachmentDb.getContentType());
          }
          stmt.bindLong(13, _tmpAttachmentDb.getHeight());
          stmt.bindLong(14, _tmpAttachmentDb.getWidth());
          // Size is the only floating-point attachment column; height and width are bound as
          // integers.
          stmt.bindDouble(15, _tmpAttachmentDb.getSize());
        } else {
          // With no avatar, all eight attachment columns become NULL, which is exactly the pattern
          // the readers map back to a null attachment.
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
    // Same binding scheme as the users adapter, with 14 placeholders for the detail columns in
    // createQuery order.
    this.__insertionAdapterOfUserDetails = new androidx.room.EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_details` (`userId`,`email`,`country`,`biography`,`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`externalUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // userId is the key that joins this row to users.id in the read queries; if it does not
        // match an existing user, the details never show up in a lookup.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getBiography() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBiography());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getWhatIOffer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatIOffer());
        }
        if (value.getWhatINeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWhatINeed());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookUrl());
        }
        if (value.getTwitterUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTwitterUrl());
        }
        if (value.getLinkedInUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLinkedInUrl());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstagramProfile());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        final int _tmp = value.getShowContactDetails() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getExternalUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalUuid());
        }
      }
    };
    // Binding is identical to the insert adapter for positions 1 to 15, plus a 16th placeholder
    // for the WHERE clause.
    this.__updateAdapterOfUserRecord = new androidx.room.EntityDeletionOrUpdateAdapter<UserRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail only this statement with an exception; the
        // enclosing transaction is then ended without being marked successful.
        return "UPDATE OR ABORT `users` SET `id` = ?,`firstName` = ?,`lastName` = ?,`qrCode` = ?,`position` = ?,`company` = ?,`tags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        final String _tmp = __typeConverters.userTagListToJson(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final AttachmentDB _tmpAttachmentDb = value.getAvatarAttachment();
        if (_tmpAttachmentDb != null) {
          stmt.bindLong(8, _tmpAttachmentDb.getId());
          if (_tmpAttachmentDb.getFileUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachmentDb.getFileUrl());
          }
          if (_tmpAttachmentDb.getThumbnail200Url() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachmentDb.getThumbnail200Url());
          }
          if (_tmpAttachmentDb.getThumbnail750Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachmentDb.getThumbnail750Url());
          }
          if (_tmpAttachmentDb.getContentType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAttachmentDb.getContentType());
          }
          stmt.bindLong(13, _tmpAttachmentDb.getHeight());
          stmt.bindLong(14, _tmpAttachmentDb.getWidth());
          stmt.bindDouble(15, _tmpAttachmentDb.getSize());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Placeholder 16 repeats the record's own id for the WHERE clause. The SET id = ? part
        // therefore rewrites the key to the same value, and an update can never move a row to a
        // new id.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    // Mirrors the user_details insert binding for positions 1 to 14 and adds placeholder 15 for
    // the WHERE userId match.
    this.__updateAdapterOfUserDetails = new androidx.room.EntityDeletionOrUpdateAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_details` SET `userId` = ?,`email` = ?,`country` = ?,`biography` = ?,`phoneNumber` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookUrl` = ?,`twitterUrl` = ?,`linkedInUrl` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`showContactDetails` = ?,`externalUuid` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getBiography() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBiography());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getWhatIOffer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatIOffer());
        }
        if (value.getWhatINeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWhatINeed());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookUrl());
        }
        if (value.getTwitterUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTwitterUrl());
        }
        if (value.getLinkedInUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLinkedInUrl());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstagramProfile());
        }
        // Converts the flag to 1 or 0 in the same way as the insert adapter, so a row read back
        // after an update keeps the same true/false meaning.
        final int _tmp = value.getShowContactDetails() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getExternalUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalUuid());
        }
        // The WHERE key is the object's own userId. A details object whose userId matches no row
        // changes nothing, and no error is raised.
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
      }
    };
    // Compiled once and handed out by acquire; if a caller holds it while another acquires, Room
    // supplies a fresh statement rather than sharing the bound one.
    this.__preparedStmtOfClearAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The whole users row with the matching id is removed, attachment columns included.
        final String _query = "DELETE FROM users WHERE id=?";
        return _query;
      }
    };
    // Delete-all statement; created but never stored.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  /**
   * Acquires the shared statement, binds the id, and runs it as an update/delete inside its own
   * transaction; the returned affected-row count is discarded.
   */
  @Override
  public void deleteUsers(final String userId) {
    // This deletes the single users row whose id matches; its user_details row goes with it (ON
    // DELETE CASCADE). A null userId matches no row, since `id=NULL` is never true in SQL.
    __db.assertNotSuspendingTransaction();
    // acquire must be paired with the release in the finally block below, otherwise later callers
    // keep compiling new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAttachment.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The transaction begins only after the parameter is bound; the bind touches no table, so only
    // the delete itself needs to be atomic.
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // change back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned for reuse on both success and
      // failure.
      __preparedStmtOfClearAttachment.release(_stmt);
    }
  }

  /**
   * Despite the list type, the query's LIMIT 1 means the list holds zero or one element. An
   * unknown id gives an empty list rather than an error, because the list itself is never null.
   */
  @Override
  public Single<List<UserWithDetails>> observeUsersWithDetails(final String userRecordId) {
    // Reads both tables through a LEFT JOIN, so a user with no user_details row still comes back,
    // with every detail column NULL. A null argument binds NULL, and because `NULL = id` is never
    // true, such a lookup always returns no rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1", 1);
    int _argIndex = 1;
    if (userRecordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userRecordId);
    }
    // The query runs on subscription, not here; createSingle wraps the callable so its result or
    // exception becomes the Single's value or error.
    return RxRoom.createSingle(new Callable<List<UserWithDetails>>() {
      @Override
      public List<UserWithDetails> call() throws Exception {
        // false means the cursor is not copied into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query. A schema without one of these
          // columns makes getColumnIndexOrThrow throw, which ends the Single with an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // The _1 suffix separates the attachment's own id column from the users id column above.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
          final int _cursorIndexOfAttachmentTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
          final int _cursorIndexOfAttachmentOne = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
          final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
          final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
          final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterUrl");
          final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInUrl");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
          // The list is sized from the cursor's row count, which the LIMIT 1 caps at one.
          final List<UserWithDetails> _result = new ArrayList<UserWithDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserRecord _tmpUserRecord;
            // The user record is dropped only when all 15 users columns are null. Rows reach this
            // point only through a match on `? = id`, so for a matched row id is non-null and a
            // record is always built.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentTwo) && _cursor.isNull(_cursorIndexOfAttachmentOne) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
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
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfTags);
              final List<UserTag> _tmpTags;
              // The JSON text is turned back into UserTag objects by the same converter that wrote
              // it.
              _tmpTags = __typeConverters.jsonToUserTagList(_tmp);
              final AttachmentDB _tmpAttachment;
              // The attachment is null only when all eight attachment_* columns are null. A single
              // non-null column, such as a size alone, yields an object.
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentTwo) && _cursor.isNull(_cursorIndexOfAttachmentOne) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                final int _tmpId_1;
                // Read as an int although it was written with bindLong, so ids beyond int range
                // would not survive the round trip intact.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                final String _tmpAttachmentTwo;
                _tmpAttachmentTwo = _cursor.getString(_cursorIndexOfAttachmentTwo);
                final String _tmpAttachmentOne;
                _tmpAttachmentOne = _cursor.getString(_cursorIndexOfAttachmentOne);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final double _tmpSize;
                // Size is read as a double to match the bindDouble used when writing.
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpAttachmentTwo,_tmpAttachmentOne,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              } else {
                _tmpAttachment = null;
              }
              _tmpUserRecord = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            } else {
              _tmpUserRecord = null;
            }
            final UserDetails _tmpDetails;
            // All 14 detail columns being null is how a missing user_details row shows up through
            // the LEFT JOIN, so _tmpDetails is null in that case.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfWhatIOffer) && _cursor.isNull(_cursorIndexOfWhatINeed) && _cursor.isNull(_cursorIndexOfFacebookUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfLinkedInUrl) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfShowContactDetails) && _cursor.isNull(_cursorIndexOfExternalUuid))) {
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpBiography;
              _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final String _tmpWhatIOffer;
              _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
              final String _tmpWhatINeed;
              _tmpWhatINeed = _cursor.getString(_cursorIndexOfWhatINeed);
              final String _tmpFacebookUrl;
              _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              final String _tmpTwitterUrl;
              _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              final String _tmpLinkedInUrl;
              _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
              final String _tmpYoutubeProfile;
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
              final String _tmpInstagramProfile;
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
              final boolean _tmpShowContactDetails;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              // Maps the stored integer back to a boolean: 0 becomes false, and 1 or any other
              // nonzero value such as 2 becomes true.
              _tmpShowContactDetails = _tmp_1 != 0;
              final String _tmpExternalUuid;
              _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
              _tmpDetails = new UserDetails(_tmpUserId,_tmpEmail,_tmpCountry,_tmpBiography,_tmpPhoneNumber,_tmpWhatIOffer,_tmpWhatINeed,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpShowContactDetails,_tmpExternalUuid);
            } else {
              _tmpDetails = null;
            }
            // The pair is built even when one side is null, so callers must check each part.
            _result.add(new UserWithDetails(_tmpUserRecord,_tmpDetails));
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, but the query object is kept
          // for later subscriptions.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected. Until then
      // every new subscription can run the same bound query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same join as observeUsersWithDetails, but reads only the first row and reports no
   * match as an empty Maybe instead of an empty list.
   */
  @Override
  public Maybe<UserWithDetails> observeUser(final String userRecordId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1", 1);
    int _argIndex = 1;
    if (userRecordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userRecordId);
    }
    // Maybe.fromCallable completes without a value when the callable returns null, which is how
    // the no-row case below reaches subscribers.
    return Maybe.fromCallable(new Callable<UserWithDetails>() {
      @Override
      public UserWithDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
          final int _cursorIndexOfAttachmentTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
          final int _cursorIndexOfAttachmentOne = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
          final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
          final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
          final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterUrl");
          final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInUrl");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
          final UserWithDetails _result;
          // moveToFirst returns false on an empty result. At most one row exists because of LIMIT
          // 1, so no loop is needed.
          if(_cursor.moveToFirst()) {
            final UserRecord _tmpUserRecord;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentTwo) && _cursor.isNull(_cursorIndexOfAttachmentOne) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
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
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfTags);
              final List<UserTag> _tmpTags;
              _tmpTags = __typeConverters.jsonToUserTagList(_tmp);
              final AttachmentDB _tmpAttachment;
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentTwo) && _cursor.isNull(_cursorIndexOfAttachmentOne) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                final String _tmpAttachmentTwo;
                _tmpAttachmentTwo = _cursor.getString(_cursorIndexOfAttachmentTwo);
                final String _tmpAttachmentOne;
                _tmpAttachmentOne = _cursor.getString(_cursorIndexOfAttachmentOne);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpAttachmentTwo,_tmpAttachmentOne,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              } else {
                _tmpAttachment = null;
              }
              _tmpUserRecord = new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            } else {
              _tmpUserRecord = null;
            }
            final UserDetails _tmpDetails;
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfWhatIOffer) && _cursor.isNull(_cursorIndexOfWhatINeed) && _cursor.isNull(_cursorIndexOfFacebookUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfLinkedInUrl) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfShowContactDetails) && _cursor.isNull(_cursorIndexOfExternalUuid))) {
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpBiography;
              _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final String _tmpWhatIOffer;
              _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
              final String _tmpWhatINeed;
              _tmpWhatINeed = _cursor.getString(_cursorIndexOfWhatINeed);
              final String _tmpFacebookUrl;
              _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              final String _tmpTwitterUrl;
              _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              final String _tmpLinkedInUrl;
              _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
              final String _tmpYoutubeProfile;
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
              final String _tmpInstagramProfile;
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
              final boolean _tmpShowContactDetails;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              _tmpShowContactDetails = _tmp_1 != 0;
              final String _tmpExternalUuid;
              _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
              _tmpDetails = new UserDetails(_tmpUserId,_tmpEmail,_tmpCountry,_tmpBiography,_tmpPhoneNumber,_tmpWhatIOffer,_tmpWhatINeed,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpShowContactDetails,_tmpExternalUuid);
            } else {
              _tmpDetails = null;
            }
            _result = new UserWithDetails(_tmpUserRecord,_tmpDetails);
          } else {
            // A null result here becomes an empty completion of the Maybe, not an error.
            _result = null;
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
   * Inserts one user, ignoring a conflict. The result is the new row id, or -1 when a row with the
   * same key already existed and nothing was written.
   */
  @Override
  protected long insertUserIgnore(final UserRecord userRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the record through the users insertion adapter and executes it
      // once.
      long _result = __insertionAdapterOfUserRecord.insertAndReturnId(userRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern as insertUserIgnore for the user_details table; -1 means an existing row with
   * that key was left as it was.
   */
  @Override
  protected long insertDetailsIgnore(final UserDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserDetails.insertAndReturnId(details);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the records one by one in a single transaction. The returned list lines up with the
   * input order, with -1 at each position whose row was skipped.
   */
  @Override
  protected List<Long> insertUsersIgnore(final List<UserRecord> userRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserRecord.insertAndReturnIdsList(userRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite the name, this runs the UPDATE OR ABORT statement, so it changes an existing row and
   * silently does nothing when no users row has that id.
   */
  @Override
  protected void insertUser(final UserRecord userRecordDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is discarded, so callers cannot
      // tell an update from a miss.
      __updateAdapterOfUserRecord.handle(userRecordDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the user_details UPDATE; a details object with no matching userId row leaves the table
   * unchanged.
   */
  @Override
  protected void insertDetails(final UserDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every record in the list inside one transaction, so a failure on any record rolls back
   * the earlier ones too.
   */
  @Override
  protected void insertUsers(final List<UserRecord> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per element, in list order.
      __updateAdapterOfUserRecord.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass logic in an outer transaction. The insert and update methods it calls
   * begin nested transactions that join this one, so they commit together.
   */
  @Override
  public void saveUser(final UserRecord user) {
    __db.beginTransaction();
    try {
      // If the superclass throws, the transaction is not marked successful, and every nested write
      // made so far is rolled back.
      super.saveUser(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Groups the superclass's writes for the user and its details into one atomic unit, so the pair
   * is never half-saved.
   */
  @Override
  public void saveUserWithDetails(final UserWithDetails userWithDetails) {
    __db.beginTransaction();
    try {
      super.saveUserWithDetails(userWithDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is saved under one transaction: either all users and their nested writes
   * commit, or none do.
   */
  @Override
  public void saveUsers(final List<UserRecord> users) {
    __db.beginTransaction();
    try {
      super.saveUsers(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
