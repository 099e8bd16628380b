package app.agenda2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.l_2;
import androidx.room.n_2;

import app.attachment.AttachmentDb;

import socialmedia.entity.SocialMediaChannel;
import socialmedia.entity.SocialMediaNews;
import socialmedia.entity.SocialMediaNewsWithTitle;

import fn.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s0.f_2;

/**
 * Room-style data access for social_media_news. The image is stored flattened into image_* columns
 * on the same row.
 */
public final class SocialMediaNewsDao extends EventTicketStore {
  private final RoomDatabase __db;

  private final c_2<SocialMediaNews> __insertionAdapterOfSocialMediaNews;

  private final b_2<SocialMediaNews> __updateAdapterOfSocialMediaNews;

  public SocialMediaNewsDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialMediaNews = new c_2<SocialMediaNews>(__db) {
      @Override
      public String d() {
        // There are sixteen columns and sixteen placeholders. Positions 9 to 16 hold the flattened
        // image fields in the order listed here.
        return "INSERT OR IGNORE INTO `social_media_news` (`social_media_news_id`,`title`,`message`,`uuid`,`type`,`createdAt`,`remoteUrl`,`channelId`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, SocialMediaNews value) {
        stmt.t(1, value.getId());
        if (value.getTitle() == null) {
          stmt.E(2);
        } else {
          stmt.m(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.E(3);
        } else {
          stmt.m(3, value.getMessage());
        }
        if (value.getUuid() == null) {
          stmt.E(4);
        } else {
          stmt.m(4, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.E(5);
        } else {
          stmt.m(5, value.getType());
        }
        stmt.t(6, value.getCreatedAt());
        if (value.getRemoteUrl() == null) {
          stmt.E(7);
        } else {
          stmt.m(7, value.getRemoteUrl());
        }
        stmt.t(8, value.getChannelId());
        // The image is read once into a local, so the null check and every later bind see the same
        // object.
        final AttachmentDb _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.t(9, _tmpImage.getAttachmentId());
          if (_tmpImage.getFileUrl() == null) {
            stmt.E(10);
          } else {
            stmt.m(10, _tmpImage.getFileUrl());
          }
          if (_tmpImage.getThumbnail200Url() == null) {
            stmt.E(11);
          } else {
            stmt.m(11, _tmpImage.getThumbnail200Url());
          }
          if (_tmpImage.getThumbnail750Url() == null) {
            stmt.E(12);
          } else {
            stmt.m(12, _tmpImage.getThumbnail750Url());
          }
          if (_tmpImage.getContentType() == null) {
            stmt.E(13);
          } else {
            stmt.m(13, _tmpImage.getContentType());
          }
          stmt.t(14, _tmpImage.getHeight());
          stmt.t(15, _tmpImage.getWidth());
          // The size is bound with a different bind call than height and width. It is read back
          // later with getDouble.
          stmt.p(16, _tmpImage.getSize());
        } else {
          // With no image, all eight image columns are set to NULL. That is the exact pattern the
          // read side treats as "no image".
          stmt.E(9);
          stmt.E(10);
          stmt.E(11);
          stmt.E(12);
          stmt.E(13);
          stmt.E(14);
          stmt.E(15);
          stmt.E(16);
        }
      }
    };
    // Deletion adapter is created but not kept.
    new b_2<SocialMediaNews>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `social_media_news` WHERE `social_media_news_id` = ?";
      }

      @Override
      public void g(f_2 stmt, SocialMediaNews value) {
        stmt.t(1, value.getId());
      }
    };
    this.__updateAdapterOfSocialMediaNews = new b_2<SocialMediaNews>(__db) {
      @Override
      public String d() {
        // There are seventeen placeholders. Positions 1 to 16 mirror the insert, and 17 is the
        // WHERE key.
        return "UPDATE OR ABORT `social_media_news` SET `social_media_news_id` = ?,`title` = ?,`message` = ?,`uuid` = ?,`type` = ?,`createdAt` = ?,`remoteUrl` = ?,`channelId` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `social_media_news_id` = ?";
      }

      @Override
      public void g(f_2 stmt, SocialMediaNews value) {
        stmt.t(1, value.getId());
        if (value.getTitle() == null) {
          stmt.E(2);
        } else {
          stmt.m(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.E(3);
        } else {
          stmt.m(3, value.getMessage());
        }
        if (value.getUuid() == null) {
          stmt.E(4);
        } else {
          stmt.m(4, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.E(5);
        } else {
          stmt.m(5, value.getType());
        }
        stmt.t(6, value.getCreatedAt());
        if (value.getRemoteUrl() == null) {
          stmt.E(7);
        } else {
          stmt.m(7, value.getRemoteUrl());
        }
        stmt.t(8, value.getChannelId());
        final AttachmentDb _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.t(9, _tmpImage.getAttachmentId());
          if (_tmpImage.getFileUrl() == null) {
            stmt.E(10);
          } else {
            stmt.m(10, _tmpImage.getFileUrl());
          }
          if (_tmpImage.getThumbnail200Url() == null) {
            stmt.E(11);
          } else {
            stmt.m(11, _tmpImage.getThumbnail200Url());
          }
          if (_tmpImage.getThumbnail750Url() == null) {
            stmt.E(12);
          } else {
            stmt.m(12, _tmpImage.getThumbnail750Url());
          }
          if (_tmpImage.getContentType() == null) {
            stmt.E(13);
          } else {
            stmt.m(13, _tmpImage.getContentType());
          }
          stmt.t(14, _tmpImage.getHeight());
          stmt.t(15, _tmpImage.getWidth());
          stmt.p(16, _tmpImage.getSize());
        } else {
          stmt.E(9);
          stmt.E(10);
          stmt.E(11);
          stmt.E(12);
          stmt.E(13);
          stmt.E(14);
          stmt.E(15);
          stmt.E(16);
        }
        // The WHERE key reuses the news id from position 1.
        stmt.t(17, value.getId());
      }
    };
  }

  @Override
  protected List<Long> getEntityIds(List<? extends SocialMediaNews> entities) {
    __db.b();
    __db.c();
    try {
      final List<Long> _result = __insertionAdapterOfSocialMediaNews.k(entities);
      __db.v();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  protected void insertAll(List<? extends SocialMediaNews> entities) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfSocialMediaNews.i(entities);
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertNewEntities(final List<? extends SocialMediaNews> entities) {
    __db.c();
    try {
      // The inherited logic runs inside the paired calls, so its steps are wrapped together.
      super.insertNewEntities(entities);
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public void saveTicketIds(final List<Integer> newTicketIds) {
    __db.b();
    StringBuilder _stringBuilder = r0.f_2.b();
    // There is one placeholder per id. For example, two ids give "IN (?,?)".
    _stringBuilder.append("DELETE FROM social_media_news WHERE social_media_news_id IN (");
    final int _inputSize = newTicketIds.size();
    r0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = __db.e(_sql);
    int _argIndex = 1;
    for (Integer _item : newTicketIds) {
      // A null entry binds NULL. It never matches in an IN list, so it removes nothing.
      if (_item == null) {
        _stmt.E(_argIndex);
      } else {
        _stmt.t(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.c();
    try {
      _stmt.n();
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public p_2<List<Integer>> getTicketIds(final int userId) {
    // The LEFT JOIN brings in componentId from the channel table. Because the filter is in WHERE,
    // news whose channel row is missing are dropped. LIMIT 2 returns at most two ids.
    final String _sql = "SELECT social_media_news_id FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=? LIMIT 2";
    final l_2 _statement = l_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, userId);
    // The query runs lazily each time the returned callable is invoked, reusing one prepared
    // statement.
    return n_2.c(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() {
        final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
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
        }
      }

      @Override
      protected void finalize() {
        // The statement stays alive across invocations and is only released on finalization.
        _statement.B();
      }
    });
  }

  @Override
  public List<Integer> getTicketIdsFor(final int componentId, final long before, final int limit) {
    // This query gives keyset-style paging. It returns rows strictly older than "before", newest
    // first, and at most "limit" of them. For example, with before=1000 and limit=20 it returns up
    // to 20 ids with createdAt below 1000.
    final String _sql = "SELECT social_media_news_id FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?";
    final l_2 _statement = l_2.i(_sql, 3);
    int _argIndex = 1;
    _statement.t(_argIndex, componentId);
    _argIndex = 2;
    // "before" is a long, matching the long createdAt column.
    _statement.t(_argIndex, before);
    _argIndex = 3;
    _statement.t(_argIndex, limit);
    __db.b();
    final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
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
      _statement.B();
    }
  }

  // Paged join of news with their channel, newest first.
  @Override
  public n0.d_2.b_2<Integer, SocialMediaNewsWithTitle> createTicketFactory(final int eventId,
      final List<Integer> ids) {
    final StringBuilder _sb = r0.f_2.b();
    _sb.append("SELECT ");
    // SELECT * over the join returns columns from both tables. The reader below locates each
    // column by name.
    _sb.append("*");
    _sb.append("  FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=");
    _sb.append("?");
    _sb.append(" AND social_media_channel_id IN (");
    final int _inputSize = ids.size();
    r0.f_2.a(_sb, _inputSize);
    _sb.append(") ORDER BY createdAt DESC");
    final String _sql = _sb.toString();
    // The argument count is one for componentId plus one per id. For example, three ids give 4
    // arguments, with the ids at positions 2 to 4.
    final int _argCount = 1 + _inputSize;
    final l_2 _statement = l_2.i(_sql, _argCount);
    int _argIndex = 1;
    _statement.t(_argIndex, eventId);
    _argIndex = 2;
    // The ids fill positions from 2 onward, after the componentId at position 1.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.E(_argIndex);
      } else {
        _statement.t(_argIndex, _item);
      }
      _argIndex++;
    }
    return new n0.d_2.b_2<Integer, SocialMediaNewsWithTitle>() {
      @Override
      public q0.a_2<SocialMediaNewsWithTitle> a() {
        // The two table names passed here are those whose changes concern this paged source. Both
        // sides of the join are listed.
        return new q0.a_2<SocialMediaNewsWithTitle>(__db, _statement, false, "social_media_news", "social_media_channel") {
          @Override
          protected List<SocialMediaNewsWithTitle> q(Cursor cursor) {
            final int _cursorIndexOfId = r0.b_2.c(cursor, "social_media_news_id");
            final int _cursorIndexOfTitle = r0.b_2.c(cursor, "title");
            final int _cursorIndexOfMessage = r0.b_2.c(cursor, "message");
            final int _cursorIndexOfUuid = r0.b_2.c(cursor, "uuid");
            final int _cursorIndexOfType = r0.b_2.c(cursor, "type");
            final int _cursorIndexOfCreatedAt = r0.b_2.c(cursor, "createdAt");
            final int _cursorIndexOfRemoteUrl = r0.b_2.c(cursor, "remoteUrl");
            final int _cursorIndexOfChannelId = r0.b_2.c(cursor, "channelId");
            final int _cursorIndexOfAttachmentId = r0.b_2.c(cursor, "image_id");
            final int _cursorIndexOfFileUrl = r0.b_2.c(cursor, "image_fileUrl");
            final int _cursorIndexOfThumbnail200Url = r0.b_2.c(cursor, "image_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = r0.b_2.c(cursor, "image_thumbnail750Url");
            final int _cursorIndexOfContentType = r0.b_2.c(cursor, "image_contentType");
            final int _cursorIndexOfHeight = r0.b_2.c(cursor, "image_height");
            final int _cursorIndexOfWidth = r0.b_2.c(cursor, "image_width");
            final int _cursorIndexOfSize = r0.b_2.c(cursor, "image_size");
            // The channel's own id column is looked up separately from social_media_news_id, so
            // the two ids do not collide.
            final int _cursorIndexOfId_1 = r0.b_2.c(cursor, "social_media_channel_id");
            final int _cursorIndexOfComponentId = r0.b_2.c(cursor, "componentId");
            final int _cursorIndexOfChannelType = r0.b_2.c(cursor, "channelType");
            final int _cursorIndexOfName = r0.b_2.c(cursor, "name");
            final List<SocialMediaNewsWithTitle> _result = new ArrayList<SocialMediaNewsWithTitle>(cursor.getCount());
            while (cursor.moveToNext()) {
              final SocialMediaNews _tmpSocialMediaNews;
              // The news object is null only when every news and image column is NULL, which can
              // happen on the outer side of the join. A single non-null column is enough to build
              // it.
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
                // Primitive reads turn NULL into 0, so a news row built with only some columns set
                // gets zeros for those that are missing.
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final String _tmpRemoteUrl;
                _tmpRemoteUrl = cursor.getString(_cursorIndexOfRemoteUrl);
                final int _tmpChannelId;
                _tmpChannelId = cursor.getInt(_cursorIndexOfChannelId);
                final AttachmentDb _tmpImage;
                // All eight image columns being NULL means no image. This matches what the write
                // adapters bind for a null image.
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
                  // The size is read as a double, matching the separate bind used on write.
                  _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                  _tmpImage = new AttachmentDb(_tmpAttachmentId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                }
                _tmpSocialMediaNews = new SocialMediaNews(_tmpId, _tmpTitle, _tmpMessage, _tmpUuid, _tmpType, _tmpCreatedAt, _tmpRemoteUrl, _tmpChannelId, _tmpImage);
              }
              final SocialMediaChannel _tmpSocialMediaChannel;
              // The channel is null when all four of its columns are NULL, which happens when the
              // LEFT JOIN finds no channel row.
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
                _tmpSocialMediaChannel = new SocialMediaChannel(_tmpId_1, _tmpComponentId, _tmpChannelType, _tmpName);
              }
              // Either half of the pair may be null, depending on the two checks above.
              _result.add(new SocialMediaNewsWithTitle(_tmpSocialMediaChannel, _tmpSocialMediaNews));
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  protected long insertAndReturnId(SocialMediaNews entity) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfSocialMediaNews.j(entity);
      __db.v();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  protected void updateOne(SocialMediaNews entity) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfSocialMediaNews.h(entity);
      __db.v();
    } finally {
      __db.h();
    }
  }
}
