package app.agenda2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.l_2;
import androidx.room.n_2;

import socialmedia.entity.SocialMediaChannel;

import fn.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s0.f_2;

/**
 * Room-style data access for the social_media_channel table. Every write method below runs between
 * the same paired calls on the database, with the closing call in finally so it runs even when the
 * statement throws.
 */
public final class SocialMediaChannelDao extends AgendaSessionStore {
  private final RoomDatabase __db;

  private final c_2<SocialMediaChannel> __insertionAdapterOfSocialMediaChannel;

  private final b_2<SocialMediaChannel> __updateAdapterOfSocialMediaChannel;

  public SocialMediaChannelDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialMediaChannel = new c_2<SocialMediaChannel>(__db) {
      @Override
      public String d() {
        // With OR IGNORE, a row whose key already exists is skipped rather than raising a
        // conflict, so re-inserting a known channel leaves the stored row as it was.
        return "INSERT OR IGNORE INTO `social_media_channel` (`social_media_channel_id`,`componentId`,`channelType`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, SocialMediaChannel value) {
        // The bind positions 1 to 4 must follow the column order in the INSERT text. Adding a
        // column means changing both places.
        stmt.t(1, value.getId());
        stmt.t(2, value.getComponentId());
        // A null channel type or name is bound as SQL NULL. Without that branch the string bind
        // would receive null.
        if (value.getChannelType() == null) {
          stmt.E(3);
        } else {
          stmt.m(3, value.getChannelType());
        }
        if (value.getName() == null) {
          stmt.E(4);
        } else {
          stmt.m(4, value.getName());
        }
      }
    };
    // Deletion adapter is created but not kept.
    new b_2<SocialMediaChannel>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `social_media_channel` WHERE `social_media_channel_id` = ?";
      }

      @Override
      public void g(f_2 stmt, SocialMediaChannel value) {
        stmt.t(1, value.getId());
      }
    };
    this.__updateAdapterOfSocialMediaChannel = new b_2<SocialMediaChannel>(__db) {
      @Override
      public String d() {
        // OR ABORT makes a constraint failure abort the statement. The id is bound twice: once as
        // a SET value and once as the WHERE key at position 5.
        return "UPDATE OR ABORT `social_media_channel` SET `social_media_channel_id` = ?,`componentId` = ?,`channelType` = ?,`name` = ? WHERE `social_media_channel_id` = ?";
      }

      @Override
      public void g(f_2 stmt, SocialMediaChannel value) {
        stmt.t(1, value.getId());
        stmt.t(2, value.getComponentId());
        if (value.getChannelType() == null) {
          stmt.E(3);
        } else {
          stmt.m(3, value.getChannelType());
        }
        if (value.getName() == null) {
          stmt.E(4);
        } else {
          stmt.m(4, value.getName());
        }
        // This is the WHERE key. It uses the same id as position 1, so the update never moves a
        // row to a different key.
        stmt.t(5, value.getId());
      }
    };
  }

  @Override
  protected List<Long> getEntityIds(List<? extends SocialMediaChannel> entities) {
    __db.b();
    __db.c();
    try {
      final List<Long> _result = __insertionAdapterOfSocialMediaChannel.k(entities);
      __db.v();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  protected void insertAll(List<? extends SocialMediaChannel> entities) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfSocialMediaChannel.i(entities);
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertNewEntities(final List<? extends SocialMediaChannel> entities) {
    __db.c();
    try {
      // The inherited logic runs inside the paired calls here, so all the steps it performs are
      // wrapped together.
      super.insertNewEntities(entities);
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public void saveSessionIds(final List<Integer> newSessionIds) {
    __db.b();
    StringBuilder _stringBuilder = r0.f_2.b();
    // The IN list gets one placeholder per id. For example, three ids give "IN (?,?,?)" and bind
    // positions 1 to 3.
    _stringBuilder.append("DELETE FROM social_media_channel WHERE social_media_channel_id IN (");
    final int _inputSize = newSessionIds.size();
    r0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = __db.e(_sql);
    int _argIndex = 1;
    for (Integer _item : newSessionIds) {
      // A null id is bound as NULL. In SQL, "IN" never matches NULL, so such an entry deletes
      // nothing.
      if (_item == null) {
        _stmt.E(_argIndex);
      } else {
        _stmt.t(_argIndex, _item);
      }
      _argIndex++;
    }
    // All placeholders are bound before the paired calls begin, so only the execution itself sits
    // inside them.
    __db.c();
    try {
      _stmt.n();
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public List<Integer> getSessionIds(final int componentId) {
    final String _sql = "SELECT social_media_channel_id FROM social_media_channel WHERE componentId = ?";
    final l_2 _statement = l_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, componentId);
    __db.b();
    final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id column becomes a null list entry instead of 0.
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
      // The prepared query is released after the cursor closes, even if reading throws.
      _statement.B();
    }
  }

  @Override
  public i_2<List<SocialMediaChannel>> observeSessions(final int componentId) {
    final String _sql = "SELECT * FROM social_media_channel WHERE componentId = ?";
    final l_2 _statement = l_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, componentId);
    // The table name is passed alongside the query so that changes to social_media_channel re-run
    // it. The statement is reused on every run.
    return n_2.a(__db, false, new String[]{"social_media_channel"}, new Callable<List<SocialMediaChannel>>() {
      @Override
      public List<SocialMediaChannel> call() {
        final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = r0.b_2.c(_cursor, "social_media_channel_id");
          final int _cursorIndexOfComponentId = r0.b_2.c(_cursor, "componentId");
          final int _cursorIndexOfChannelType = r0.b_2.c(_cursor, "channelType");
          final int _cursorIndexOfName = r0.b_2.c(_cursor, "name");
          final List<SocialMediaChannel> _result = new ArrayList<SocialMediaChannel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            // The id and componentId are read as plain ints, so a NULL in those columns would come
            // back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            final String _tmpChannelType;
            _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.add(new SocialMediaChannel(_tmpId, _tmpComponentId, _tmpChannelType, _tmpName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The reused statement can only be released when this callable is finalized, because every
        // re-run needs it.
        _statement.B();
      }
    });
  }

  @Override
  protected long insertAndReturnId(SocialMediaChannel entity) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfSocialMediaChannel.j(entity);
      __db.v();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  protected void updateOne(SocialMediaChannel entity) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfSocialMediaChannel.h(entity);
      __db.v();
    } finally {
      __db.h();
    }
  }
}
