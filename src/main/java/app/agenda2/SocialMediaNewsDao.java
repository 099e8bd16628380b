/*
 * Stores social_media_news rows behind the hooks of EventTicketStore, each row holding an optional
 * image spread over eight image_ columns. Writes mirror the channel store: INSERT OR IGNORE
 * returning row ids, UPDATE OR ABORT by id, and a bulk delete by id list, each in its own
 * transaction on the shared RoomDatabase. Reads join news to social_media_channel on channelId and
 * filter by the channel's componentId. They give a Single of at most two ids, a synchronous page
 * of ids older than a timestamp, or a paging DataSource.Factory that pairs each news item with its
 * channel.
 */
package app.agenda2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attachment.AttachmentDB;

import socialmedia.entity.SocialMediaChannelDB;
import socialmedia.entity.SocialMediaNewsDB;
import socialmedia.entity.SocialMediaNewsWithTitleDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocialMediaNewsDao extends EventTicketStore {
  /**
   * All statements, transactions and paging sources of this store run against this one database.
   */
  private final RoomDatabase __db;

  /**
   * getEntityIds and getEntityId use this adapter; a row whose id already exists is skipped
   * without an error.
   */
  private final EntityInsertionAdapter<SocialMediaNewsDB> __insertionAdapterOfSocialMediaNews;

  /**
   * insertAll and insert use this adapter to overwrite all 16 columns of the row matched by id.
   */
  private final EntityDeletionOrUpdateAdapter<SocialMediaNewsDB> __updateAdapterOfSocialMediaNews;

  public SocialMediaNewsDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialMediaNews = new EntityInsertionAdapter<SocialMediaNewsDB>(__db) {
      @Override
      public String createQuery() {
        // The 16 placeholders run from the news id through image_size, and bind fills slots 9 to
        // 16 from the image in exactly the column order listed here.
        return "INSERT OR IGNORE INTO `social_media_news` (`social_media_news_id`,`title`,`message`,`uuid`,`type`,`createdAt`,`remoteUrl`,`channelId`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaNewsDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // createdAt and channelId are primitives, so they are bound directly and are never NULL.
        stmt.bindLong(6, value.getCreatedAt());
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemoteUrl());
        }
        stmt.bindLong(8, value.getChannelId());
        // The image is read once, so the null check and all eight binds see the same object.
        final AttachmentDB _tmpImage = value.getImage();
        // When an image is present, its id, height and width bind as integers and its size binds
        // as a double. For example, an image with id 12 and no content type puts 12 in slot 9 and
        // NULL in slot 13.
        if (_tmpImage != null) {
          stmt.bindLong(9, _tmpImage.getId());
          if (_tmpImage.getFileUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImage.getFileUrl());
          }
          if (_tmpImage.getThumbnail200Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.getThumbnail200Url());
          }
          if (_tmpImage.getThumbnail750Url() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getThumbnail750Url());
          }
          if (_tmpImage.getContentType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getContentType());
          }
          stmt.bindLong(14, _tmpImage.getHeight());
          stmt.bindLong(15, _tmpImage.getWidth());
          stmt.bindDouble(16, _tmpImage.getSize());
        } else {
          // Without an image, all eight image columns become NULL. convertRows reads exactly this
          // state back as a null image, so the image stays absent after a round trip.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Deletion adapter is created but not kept.
    new EntityDeletionOrUpdateAdapter<SocialMediaNewsDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `social_media_news` WHERE `social_media_news_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaNewsDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSocialMediaNews = new EntityDeletionOrUpdateAdapter<SocialMediaNewsDB>(__db) {
      @Override
      public String createQuery() {
        // Uses the same 16 columns as the insert, plus slot 17, which repeats the id in the WHERE
        // clause. A constraint violation throws and rolls back the caller's transaction.
        return "UPDATE OR ABORT `social_media_news` SET `social_media_news_id` = ?,`title` = ?,`message` = ?,`uuid` = ?,`type` = ?,`createdAt` = ?,`remoteUrl` = ?,`channelId` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `social_media_news_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaNewsDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        stmt.bindLong(6, value.getCreatedAt());
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemoteUrl());
        }
        stmt.bindLong(8, value.getChannelId());
        final AttachmentDB _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.bindLong(9, _tmpImage.getId());
          if (_tmpImage.getFileUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImage.getFileUrl());
          }
          if (_tmpImage.getThumbnail200Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.getThumbnail200Url());
          }
          if (_tmpImage.getThumbnail750Url() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getThumbnail750Url());
          }
          if (_tmpImage.getContentType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getContentType());
          }
          stmt.bindLong(14, _tmpImage.getHeight());
          stmt.bindLong(15, _tmpImage.getWidth());
          stmt.bindDouble(16, _tmpImage.getSize());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Slot 17 selects the row being updated and carries the same id as slot 1.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  /**
   * Inserts the batch in one transaction and returns row ids in input order, with -1 for any
   * entity that OR IGNORE skipped.
   */
  @Override
  protected List<Long> getEntityIds(List<? extends SocialMediaNewsDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSocialMediaNews.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE for each entity inside one transaction. An id with no row changes nothing, and
   * one failure rolls back the whole batch.
   */
  @Override
  protected void insertAll(List<? extends SocialMediaNewsDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSocialMediaNews.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited insertNewEntities in one outer transaction, so the nested transactions of
   * this class's methods that it calls commit or roll back together.
   */
  @Override
  public void insertNewEntities(final List<? extends SocialMediaNewsDB> entities) {
    __db.beginTransaction();
    try {
      super.insertNewEntities(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the news rows whose ids are listed. For [10, 11, 12] the SQL ends in IN (?,?,?), with
   * slots 1 to 3 bound in list order; an empty list deletes nothing, and a null element matches no
   * row.
   */
  @Override
  public void saveTicketIds(final List<Integer> newTicketIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM social_media_news WHERE social_media_news_id IN (");
    final int _inputSize = newTicketIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : newTicketIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before the transaction; only the execution is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The userId argument is bound to the channel's componentId. News whose channelId matches no
   * channel get a NULL componentId and are always filtered out, so the LEFT JOIN behaves like an
   * inner join here.
   */
  @Override
  public Single<List<Integer>> getTicketIds(final int userId) {
    // LIMIT 2 with no ORDER BY returns at most two ids, and which rows they are is left to SQLite;
    // an empty result is emitted as an empty list.
    final String _sql = "SELECT social_media_news_id FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=? LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The query runs on each subscription rather than at this call; the bound statement is kept
    // for reuse and released only when the callable is finalized.
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL id becomes a null element rather than a number.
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one page of ids: the component's news strictly older than before, newest first, at
   * most limit of them. With before = 1000 and limit = 20, it returns up to 20 ids whose createdAt
   * is below 1000. Passing the oldest createdAt seen as the next before continues the list, and
   * rows with exactly that timestamp are not returned. A limit of 0 returns an empty list, and
   * SQLite treats a negative limit as no limit.
   */
  @Override
  public List<Integer> getTicketIdsFor(final int componentId, final long before, final int limit) {
    final String _sql = "SELECT social_media_news_id FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, before);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Reads synchronously on the caller's thread; the finally block closes the cursor before
    // returning the pooled statement.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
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

  // Paged join of news with their channel, newest first.
  @Override
  public androidx.paging.DataSource.Factory<Integer, SocialMediaNewsWithTitleDB> createTicketFactory(final int eventId,
      final List<Integer> ids) {
    // The SQL is built at run time because the IN list needs one placeholder per id.
    final StringBuilder _sb = androidx.room.util.StringUtil.newStringBuilder();
    _sb.append("SELECT ");
    _sb.append("*");
    // eventId is bound to componentId, and the IN list limits results to the given channel ids, so
    // only news whose channel exists can match.
    _sb.append("  FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=");
    _sb.append("?");
    _sb.append(" AND social_media_channel_id IN (");
    final int _inputSize = ids.size();
    androidx.room.util.StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") ORDER BY createdAt DESC");
    final String _sql = _sb.toString();
    // The statement needs one slot for eventId plus one per id. For ids [3, 5] the list becomes IN
    // (?,?) with three arguments: eventId in slot 1, 3 in slot 2 and 5 in slot 3. An empty ids
    // list gives IN (), which matches no row.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    // A null id binds NULL and matches no channel.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Every DataSource this factory creates shares the one bound statement, so every page uses the
    // same eventId and ids.
    return new androidx.paging.DataSource.Factory<Integer, SocialMediaNewsWithTitleDB>() {
      @Override
      public androidx.room.paging.LimitOffsetDataSource<SocialMediaNewsWithTitleDB> create() {
        // LimitOffsetDataSource pages the query with LIMIT and OFFSET. It becomes invalid when
        // either named table changes, and the pager then asks the factory for a fresh source.
        return new androidx.room.paging.LimitOffsetDataSource<SocialMediaNewsWithTitleDB>(__db, _statement, false, "social_media_news", "social_media_channel") {
          @Override
          protected List<SocialMediaNewsWithTitleDB> convertRows(Cursor cursor) {
            // Indices are resolved by name for each page. The news and channel tables share no
            // column name in this SELECT *, so each name maps to exactly one column.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "social_media_news_id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfRemoteUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remoteUrl");
            final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            final int _cursorIndexOfFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
            final int _cursorIndexOfThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
            final int _cursorIndexOfContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
            final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
            final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
            final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
            // These are the channel-side indices; social_media_channel_id is a different column
            // from the news id resolved above.
            final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "social_media_channel_id");
            final int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
            final int _cursorIndexOfChannelType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final List<SocialMediaNewsWithTitleDB> _result = new ArrayList<SocialMediaNewsWithTitleDB>(cursor.getCount());
            while (cursor.moveToNext()) {
              final SocialMediaNewsDB _tmpSocialMediaNews;
              // The news object is null only when all 16 of its columns are NULL in this row. Any
              // single non-null column produces a full SocialMediaNewsDB, with the other fields
              // taken as read.
              if (((cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfTitle)) && (cursor.isNull(_cursorIndexOfMessage) && cursor.isNull(_cursorIndexOfUuid))) && ((cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCreatedAt)) && (cursor.isNull(_cursorIndexOfRemoteUrl) && cursor.isNull(_cursorIndexOfChannelId))) && (cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize))) {
                _tmpSocialMediaNews = null;
              } else {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                final String _tmpMessage;
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                final String _tmpUuid;
                _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                final String _tmpType;
                _tmpType = cursor.getString(_cursorIndexOfType);
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final String _tmpRemoteUrl;
                _tmpRemoteUrl = cursor.getString(_cursorIndexOfRemoteUrl);
                final int _tmpChannelId;
                _tmpChannelId = cursor.getInt(_cursorIndexOfChannelId);
                final AttachmentDB _tmpImage;
                // The same rule holds for the image: it stays null only when all eight image_
                // columns are NULL, which matches how insert and update bind a missing image.
                if (((((cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfFileUrl)) && cursor.isNull(_cursorIndexOfThumbnail200Url)) && cursor.isNull(_cursorIndexOfThumbnail750Url)) && cursor.isNull(_cursorIndexOfContentType)) && (cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize))) {
                  _tmpImage = null;
                } else {
                  final int _tmpAttachmentId;
                  _tmpAttachmentId = cursor.getInt(_cursorIndexOfAttachmentId);
                  final String _tmpFileUrl;
                  _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                  final String _tmpThumbnail200Url;
                  _tmpThumbnail200Url = cursor.getString(_cursorIndexOfThumbnail200Url);
                  final String _tmpThumbnail750Url;
                  _tmpThumbnail750Url = cursor.getString(_cursorIndexOfThumbnail750Url);
                  final String _tmpContentType;
                  _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                  final int _tmpHeight;
                  _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
                  final int _tmpWidth;
                  _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
                  final double _tmpSize;
                  // image_size is read as a double, matching the bindDouble used when writing.
                  _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                  _tmpImage = new AttachmentDB(_tmpAttachmentId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                }
                _tmpSocialMediaNews = new SocialMediaNewsDB(_tmpId, _tmpTitle, _tmpMessage, _tmpUuid, _tmpType, _tmpCreatedAt, _tmpRemoteUrl, _tmpChannelId, _tmpImage);
              }
              final SocialMediaChannelDB _tmpSocialMediaChannel;
              // The channel is null only when all four channel columns are NULL, which is how a
              // news row with no matching channel would read.
              if ((cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfComponentId)) && (cursor.isNull(_cursorIndexOfChannelType) && cursor.isNull(_cursorIndexOfName))) {
                _tmpSocialMediaChannel = null;
              } else {
                final int _tmpId_1;
                _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
                final int _tmpComponentId;
                _tmpComponentId = cursor.getInt(_cursorIndexOfComponentId);
                final String _tmpChannelType;
                _tmpChannelType = cursor.getString(_cursorIndexOfChannelType);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                _tmpSocialMediaChannel = new SocialMediaChannelDB(_tmpId_1, _tmpComponentId, _tmpChannelType, _tmpName);
              }
              // Each row becomes one channel and news pair, and either side may be null. Within a
              // page, the list order follows ORDER BY createdAt DESC.
              _result.add(new SocialMediaNewsWithTitleDB(_tmpSocialMediaChannel, _tmpSocialMediaNews));
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Inserts one entity and returns its row id, or -1 when OR IGNORE skipped it because the id
   * already exists.
   */
  @Override
  protected long getEntityId(SocialMediaNewsDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSocialMediaNews.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row that has the entity's id; if no such row exists, nothing changes.
   */
  @Override
  protected void insert(SocialMediaNewsDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSocialMediaNews.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
