/*
 * Maps PartnerDB objects to rows of the partners table and back, through the RoomDatabase given to
 * the constructor. Writes use two statement adapters built once in the constructor. One is an
 * INSERT OR IGNORE that reports row ids; the other is an UPDATE OR ABORT matched on id. Each write
 * runs inside its own begin, mark-successful, end transaction. Reads bind their SQL arguments at
 * once and wrap the cursor-to-object mapping in an RxJava Single, so the query runs only when
 * subscribed. Both directions flatten the optional picture AttachmentDB into eight picture_
 * columns and store the two flags as 0 or 1, so column order and bind indexes must stay in step.
 */
package partner.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attachment.AttachmentDB;

import io.reactivex.Single;

import partners.PartnerDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides QuizDao methods so they read and write partner rows. The three observe methods return
 * lazy Singles, while the write methods run their SQL at once on the calling thread.
 */
public final class PartnerDao extends QuizDao {
  /**
   * The single database shared by both adapters and every query; write methods bracket their work
   * in its transactions, and the read Callables reach it through PartnerDao.this.
   */
  private final RoomDatabase database;

  /**
   * Runs the INSERT OR IGNORE statement. Used by getEntityIds and getEntityId, which hand back the
   * row ids it reports.
   */
  private final EntityInsertionAdapter<PartnerDB> insertAdapter;

  /**
   * Runs the UPDATE OR ABORT statement, matched on id. Used by insertAll and insert.
   */
  private final EntityDeletionOrUpdateAdapter<PartnerDB> updateAdapter;

  /**
   * Only builds the adapters; no SQL runs here. Each adapter prepares its statement when first
   * used and reuses it on later calls.
   */
  public PartnerDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PartnerDB>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a unique constraint, such as an existing id, get
        // skipped instead of throwing, so the stored row stays as it was. The 25 columns listed
        // here, in this order, are what bind fills at indexes 1 to 25. The `order` column is
        // quoted because ORDER is an SQL keyword.
        return "INSERT OR IGNORE INTO `partners` (`id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 25 placeholders from one entity. A new PartnerDB field needs both a column above
      // and a bind at the matching index here and in the update adapter.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final PartnerDB value) {
        // Indexes 1 to 3 come from primitive ints, so they are bound without a null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartnersCategoryId());
        stmt.bindLong(3, value.getOrder());
        // Each nullable String is bound as SQL NULL when absent and as text otherwise; the same
        // pattern repeats for every String column below.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.getForLoggedContact() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getWww() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWww());
        }
        final int _tmp_1;
        _tmp_1 = value.getForLoggedSocialMedia() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTwitterProfile());
        }
        if (value.getGoogleProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGoogleProfile());
        }
        if (value.getLinkedProfile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkedProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstagramProfile());
        }
        // The embedded attachment fills columns 18 to 25, the picture_ columns, in the same order
        // as the INSERT list.
        final AttachmentDB pictureAttachment = value.getPictureAttachment();
        if (pictureAttachment != null) {
          // The attachment id is an int widened to long for bindLong.
          stmt.bindLong(18, pictureAttachment.getId());
          if (pictureAttachment.getFileUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, pictureAttachment.getFileUrl());
          }
          if (pictureAttachment.getThumbnail200Url() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, pictureAttachment.getThumbnail200Url());
          }
          if (pictureAttachment.getThumbnail750Url() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, pictureAttachment.getThumbnail750Url());
          }
          if (pictureAttachment.getContentType() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, pictureAttachment.getContentType());
          }
          // Height and width are always written when an attachment exists, even if they are 0.
          stmt.bindLong(23, pictureAttachment.getHeight());
          stmt.bindLong(24, pictureAttachment.getWidth());
          // Size is bound as a REAL through bindDouble, and the readers use getDouble to match.
          stmt.bindDouble(25, pictureAttachment.getSize());
        } else {
          // With no attachment, every picture column is bound NULL, including the int height and
          // width, rather than 0. This lets the row read back with a null picture.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Delete adapter: built but never kept
    new EntityDeletionOrUpdateAdapter<PartnerDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `partners` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PartnerDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The WHERE clause needs a 26th argument, so this bind fills one index more than the insert
    // bind.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PartnerDB>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of the statement. Inside insertAll's
        // transaction, that skips setTransactionSuccessful, so the whole batch rolls back. SET
        // rewrites all 25 columns, including id. A PartnerDB whose id matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `partners` SET `id` = ?,`partnersCategoryId` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PartnerDB value) {
        // Indexes 1 to 25 follow exactly the same order as the insert bind, so the two bodies must
        // change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartnersCategoryId());
        stmt.bindLong(3, value.getOrder());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp;
        _tmp = value.getForLoggedContact() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getWww() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWww());
        }
        final int _tmp_1;
        _tmp_1 = value.getForLoggedSocialMedia() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTwitterProfile());
        }
        if (value.getGoogleProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGoogleProfile());
        }
        if (value.getLinkedProfile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkedProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstagramProfile());
        }
        final AttachmentDB pictureAttachment = value.getPictureAttachment();
        if (pictureAttachment != null) {
          stmt.bindLong(18, pictureAttachment.getId());
          if (pictureAttachment.getFileUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, pictureAttachment.getFileUrl());
          }
          if (pictureAttachment.getThumbnail200Url() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, pictureAttachment.getThumbnail200Url());
          }
          if (pictureAttachment.getThumbnail750Url() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, pictureAttachment.getThumbnail750Url());
          }
          if (pictureAttachment.getContentType() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, pictureAttachment.getContentType());
          }
          stmt.bindLong(23, pictureAttachment.getHeight());
          stmt.bindLong(24, pictureAttachment.getWidth());
          stmt.bindDouble(25, pictureAttachment.getSize());
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Index 26 feeds WHERE id from the same getId as index 1. An entity with id 7 therefore
        // updates row 7 and writes 7 back into it, so id never changes through this statement.
        stmt.bindLong(26, value.getId());
      }
    };
  }

  /**
   * Inserts a list of partners in one transaction and returns what the insert adapter reports for
   * each.
   */
  @Override
  protected List<Long> getEntityIds(final List<? extends PartnerDB> entities) {
    // Room check that throws when called from inside a suspending Room transaction, before any
    // transaction starts here.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One row id per entity, in list order. An entity skipped by OR IGNORE gets -1 in its slot.
      // For example, inserting ids 5 and 9 when 5 already exists gives -1 first and the new row id
      // second.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(entities);
      // Only marks the transaction to commit. If the insert threw, this line is never reached and
      // endTransaction rolls back every row of the list.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing or rolling back, so an exception never leaves the
      // transaction open.
      this.database.endTransaction();
    }
  }

  /**
   * Writes a list through the update adapter in one transaction.
   */
  @Override
  protected void insertAll(final List<? extends PartnerDB> entities) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the UPDATE once per entity, matching rows by id. An entity with no existing row is
      // not added. The changed-row count that handleMultiple returns is dropped.
      this.updateAdapter.handleMultiple(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the inherited QuizDao logic inside one transaction. Android database transactions nest,
   * so the begin and end pairs in the overrides above, if that logic calls them, join this outer
   * one. Their writes then commit or roll back together.
   */
  @Override
  public void insertNewEntities(final List<? extends PartnerDB> entities) {
    this.database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything the inherited call wrote.
      super.insertNewEntities(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Looks up one partner whose partners.id equals quizId and emits it, or emits an error when no
   * row matches.
   */
  @Override
  public Single<PartnerDB> observeQuiz(final int quizId) {
    final String _sql = "SELECT * FROM partners WHERE id=?";
    // The statement comes from Room's shared pool with one argument slot. It is returned only in
    // the Callable's finalize, so it is held as long as the returned Single is reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here rather than at subscribe time, so every subscription queries the same id.
    _statement.bindLong(_argIndex, quizId);
    // createSingle runs call() each time the Single is subscribed. A value returned becomes the
    // success item, and an exception thrown becomes the Single's error.
    return RxRoom.createSingle(new Callable<PartnerDB>() {
      @Override
      public PartnerDB call() {
        final Cursor _cursor = DBUtil.query(PartnerDao.this.database, _statement, false, null);
        try {
          // Column indexes are looked up by name once before reading. A missing column throws
          // IllegalArgumentException instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          // The picture columns carry the picture_ prefix that the embedded attachment's fields
          // have in the table.
          final int _cursorIndexOfIdPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfFileUrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfThumbnail200UrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfThumbnail750UrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfContentTypePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfHeightPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfWidthPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfSizePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          final PartnerDB _result;
          // Only the first row is read; any further rows the query returns are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPartnersCategoryId;
            _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
            // Any nonzero integer reads as true, so the 1 written by bind comes back as true.
            _tmpForLoggedContact = _tmp != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_1 != 0;
            final String _tmpFacebookProfile;
            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            final String _tmpTwitterProfile;
            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            final String _tmpGoogleProfile;
            _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            final String _tmpLinkedProfile;
            _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            final String _tmpYoutubeProfile;
            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            final AttachmentDB _tmpPictureAttachment;
            // The picture is read as absent only when all eight picture_ columns are NULL. If any
            // one of them holds a value, an AttachmentDB is built from all eight. The write side
            // stores an absent attachment as eight NULLs and always writes picture_id, height and
            // width when one is present, so both cases round-trip.
            if (((_cursor.isNull(_cursorIndexOfIdPicture) && _cursor.isNull(_cursorIndexOfFileUrlPicture)) && _cursor.isNull(_cursorIndexOfThumbnail200UrlPicture)) && _cursor.isNull(_cursorIndexOfThumbnail750UrlPicture) && _cursor.isNull(_cursorIndexOfContentTypePicture) && _cursor.isNull(_cursorIndexOfHeightPicture) && _cursor.isNull(_cursorIndexOfWidthPicture) && _cursor.isNull(_cursorIndexOfSizePicture)) {
              _tmpPictureAttachment = null;
            } else {
              final int _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getInt(_cursorIndexOfIdPicture);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrlPicture);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200UrlPicture);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750UrlPicture);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfContentTypePicture);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeightPicture);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidthPicture);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfSizePicture);
              // Null strings from the cursor stay null inside the attachment; only the all-NULL
              // test above decides whether the attachment itself is null.
              _tmpPictureAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            // The constructor arguments follow the PartnerDB constructor's order, which is also
            // the column order read above.
            _result = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment);
          } else {
            // No row: the null result turns into the exception below instead of reaching the
            // subscriber.
            _result = null;
          }
          if (_result == null) {
            // Reaches the subscriber as the Single's error. The message ends with the SQL text,
            // which shows the ? placeholder, not the id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including the exception just above.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled statement back once the Callable is garbage-collected. Releasing inside
        // call() would break a second subscription, which reuses the same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Each value in quizIds is compared with partners_categories.partnersComponentId, so the Single
   * emits every partner whose category belongs to one of the given components.
   */
  @Override
  public Single<List<PartnerDB>> observeQuizzesByIds(final List<Integer> quizIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("partners.*");
    // Only partners.* is selected, so the cursor's id column is partners.id, not the category's
    // id. A partner with no category gets NULL from the LEFT JOIN, fails the IN test and is left
    // out.
    _stringBuilder.append(" FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId IN (");
    final int _inputSize = quizIds.size();
    // Adds one comma-separated ? per list element, so a list of 3 gives (?,?,?). An empty list
    // gives IN (), which SQLite treats as false, so the Single emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled in list order starting at 1. A null element binds NULL, which
    // matches nothing in an IN test. A repeated value matches the same rows once, not twice.
    for (Integer _item : quizIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<PartnerDB>>() {
      @Override
      public List<PartnerDB> call() {
        final Cursor _cursor = DBUtil.query(PartnerDao.this.database, _statement, false, null);
        try {
          // Indexes are looked up by name once, then reused for every row in the loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfIdPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfFileUrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfThumbnail200UrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfThumbnail750UrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfContentTypePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfHeightPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfWidthPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfSizePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          // Sized from the row count so the list does not grow while it fills. An empty cursor
          // yields an empty list, not an error.
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          // Rows come in whatever order SQLite returns them, since the query has no ORDER BY. The
          // order column is read but not sorted on.
          while (_cursor.moveToNext()) {
            final PartnerDB _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPartnersCategoryId;
            _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
            _tmpForLoggedContact = _tmp != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_1 != 0;
            final String _tmpFacebookProfile;
            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            final String _tmpTwitterProfile;
            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            final String _tmpGoogleProfile;
            _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            final String _tmpLinkedProfile;
            _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            final String _tmpYoutubeProfile;
            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            final AttachmentDB _tmpPictureAttachment;
            // The same all-NULL test as in observeQuiz decides when the picture is null.
            if (((_cursor.isNull(_cursorIndexOfIdPicture) && _cursor.isNull(_cursorIndexOfFileUrlPicture)) && _cursor.isNull(_cursorIndexOfThumbnail200UrlPicture)) && _cursor.isNull(_cursorIndexOfThumbnail750UrlPicture) && _cursor.isNull(_cursorIndexOfContentTypePicture) && _cursor.isNull(_cursorIndexOfHeightPicture) && _cursor.isNull(_cursorIndexOfWidthPicture) && _cursor.isNull(_cursorIndexOfSizePicture)) {
              _tmpPictureAttachment = null;
            } else {
              final int _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getInt(_cursorIndexOfIdPicture);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrlPicture);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200UrlPicture);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750UrlPicture);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfContentTypePicture);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeightPicture);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidthPicture);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfSizePicture);
              _tmpPictureAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            _item_1 = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the Callable is collected, so repeated
        // subscriptions can reuse the bound list.
        _statement.release();
      }
    });
  }

  /**
   * Filters partners to one component, keeping those whose name or subname contains the query
   * text.
   */
  @Override
  public Single<List<PartnerDB>> observeQuizzes(final String query, final int componentId) {
    // The pattern '%' || ? || '%' wraps the text in wildcards, so the query "art" matches a name
    // like "Smart Co". SQLite's LIKE ignores ASCII case by default, and a % or _ typed in the
    // query also acts as a wildcard. A NULL name or subname only fails its own half of the OR.
    final String _sql = "SELECT partners.* FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=? AND (partners.name LIKE '%' || ? || '%' OR partners.subname LIKE '%' || ? || '%' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Argument 1 is the component id; arguments 2 and 3 both take the query, once per LIKE.
    _statement.bindLong(_argIndex, componentId);
    _argIndex = 2;
    // A null query binds NULL. Then '%' || NULL || '%' is NULL and LIKE NULL is never true, so no
    // rows come back. An empty string instead gives '%%', which matches every non-NULL name or
    // subname.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return RxRoom.createSingle(new Callable<List<PartnerDB>>() {
      @Override
      public List<PartnerDB> call() {
        final Cursor _cursor = DBUtil.query(PartnerDao.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfIdPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfFileUrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfThumbnail200UrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfThumbnail750UrlPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfContentTypePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfHeightPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfWidthPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfSizePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          // An empty list is emitted when nothing matches; the Single does not error.
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartnerDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPartnersCategoryId;
            _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
            _tmpForLoggedContact = _tmp != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_1 != 0;
            final String _tmpFacebookProfile;
            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            final String _tmpTwitterProfile;
            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            final String _tmpGoogleProfile;
            _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            final String _tmpLinkedProfile;
            _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            final String _tmpYoutubeProfile;
            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            final AttachmentDB _tmpPictureAttachment;
            if (((_cursor.isNull(_cursorIndexOfIdPicture) && _cursor.isNull(_cursorIndexOfFileUrlPicture)) && _cursor.isNull(_cursorIndexOfThumbnail200UrlPicture)) && _cursor.isNull(_cursorIndexOfThumbnail750UrlPicture) && _cursor.isNull(_cursorIndexOfContentTypePicture) && _cursor.isNull(_cursorIndexOfHeightPicture) && _cursor.isNull(_cursorIndexOfWidthPicture) && _cursor.isNull(_cursorIndexOfSizePicture)) {
              _tmpPictureAttachment = null;
            } else {
              final int _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getInt(_cursorIndexOfIdPicture);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrlPicture);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200UrlPicture);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750UrlPicture);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfContentTypePicture);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeightPicture);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidthPicture);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfSizePicture);
              _tmpPictureAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }
            _item = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other queries, because the bound statement is reused on
        // every subscription.
        _statement.release();
      }
    });
  }

  /**
   * Inserts one partner and returns its new row id, or -1 when OR IGNORE skipped it because of a
   * conflicting row.
   */
  @Override
  protected long getEntityId(final PartnerDB object) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The transaction around a single insert still gives the same begin, commit or roll back
      // path as the list version.
      final long _result = this.insertAdapter.insertAndReturnId(object);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes one partner through the update adapter in its own transaction.
   */
  @Override
  protected void insert(final PartnerDB object) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the UPDATE for this one entity, matched by its id. If no row has that id, nothing is
      // written and no error is raised. The changed-row count that handle returns is not passed
      // on.
      this.updateAdapter.handle(object);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
