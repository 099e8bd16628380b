/*
 * Room data access for the resources table. Writes go through a prepared INSERT OR IGNORE
 * statement and an UPDATE OR ABORT statement keyed by id, each run inside a transaction that
 * commits only if the adapter call returns normally. Reads build a RoomSQLiteQuery, bind every
 * argument immediately, and return an RxJava Single that runs the query when subscribed. Reads
 * join resources to resource_categories to filter by eventComponentId, and optionally by category
 * and a title substring. One TypeConverters instance turns ResourceType into its stored text on
 * write and back on read.
 */
package app.resources.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.valrodor.convert.TypeConverters;

import com.quaderel.domain.resources.ResourceType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import resourcedb.ResourceDB;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResourceDaoImpl extends SocialMediaNewsDao {
  private final RoomDatabase database;

  /**
   * Prepared INSERT OR IGNORE writer behind getEntityId and getEntityIds.
   */
  private final EntityInsertionAdapter<ResourceDB> insertAdapter;

  /**
   * UPDATE-by-id writer that insert and insertAll both route through.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceDB> updateAdapter;

  /**
   * Single converter instance shared by both writers' bind methods and every reader's row mapping,
   * so write and read use the same ResourceType text.
   */
  private final TypeConverters converters = new TypeConverters();

  public ResourceDaoImpl(RoomDatabase database) {
    
    this.database = database;
    // Binds ResourceDB fields to placeholders 1 to 10 in the same order as the column list. OR
    // IGNORE means a row that would break a constraint, such as an existing id, is skipped instead
    // of raising an error.
    this.insertAdapter = new EntityInsertionAdapter<ResourceDB>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `resources` (`id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceDB entity) {
        stmt.bindLong(1, entity.getId());
        // Android's bindString rejects null, so each nullable text field binds SQL NULL explicitly
        // when its getter returns null.
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        stmt.bindLong(3, entity.getResourcesCategoryId());
        stmt.bindLong(4, entity.getOrder());
        // resourceType is stored as the text produced by the shared converter; a null conversion
        // result becomes SQL NULL.
        final String _tmp = converters.resourceTypeToString(entity.getResourceType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (entity.getHtml() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getHtml());
        }
        if (entity.getCss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCss());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUrl());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getUpdatedAt());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ResourceDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `resources` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceDB entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    // Placeholder 1 rewrites id with the entity's own id and placeholder 11 selects the row by
    // that same id, so the key never changes. An entity whose id has no row updates nothing, and
    // OR ABORT undoes only this statement on a constraint violation.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ResourceDB>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `resources` SET `id` = ?,`title` = ?,`resourcesCategoryId` = ?,`order` = ?,`resourceType` = ?,`html` = ?,`css` = ?,`url` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceDB entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        stmt.bindLong(3, entity.getResourcesCategoryId());
        stmt.bindLong(4, entity.getOrder());
        final String _tmp = converters.resourceTypeToString(entity.getResourceType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (entity.getHtml() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getHtml());
        }
        if (entity.getCss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCss());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUrl());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getUpdatedAt());
        }
        // The WHERE id is bound last, after the ten SET values, matching the placeholder order in
        // the query text.
        stmt.bindLong(11, entity.getId());
      }
    };
  }

  @Override
  protected List<Long> getEntityIds(List<? extends ResourceDB> obj) {
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries. The whole list is then inserted in one transaction, and ids come back in input
    // order, with -1 for any entity that OR IGNORE skipped.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(obj);
      // If the adapter throws, this line is never reached, so endTransaction in finally rolls back
      // every row written so far.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void insertAll(List<? extends ResourceDB> obj) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // Each entity runs the UPDATE statement. Rows matching by id are overwritten, entities whose
      // id has no row are silently left out, and nothing new is inserted. The changed-row count
      // that handleMultiple returns is discarded.
      updateAdapter.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertNewEntities(List<? extends ResourceDB> obj) {
    // Wraps the inherited insertNewEntities in a transaction opened here, so its work commits only
    // when it returns normally and is rolled back if it throws.
    this.database.beginTransaction();
    try {
      super.insertNewEntities(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<ResourceDB>> getNewsByIds(final List<Integer> ids) {
    // The IN list is built at call time because its length depends on ids. For ids [3, 7], the SQL
    // ends in IN (?,?), with 3 bound at index 1 and 7 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // SELECT * returns the columns of both joined tables, not only those of resources.
    _stringBuilder.append(" FROM resources LEFT JOIN resource_categories ON resources.resourcesCategoryId = resource_categories.id WHERE eventComponentId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id binds NULL, which matches no row because IN never treats NULL as equal to
      // anything.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Arguments are bound once, above, but the query runs inside this callable each time the
    // Single is subscribed, so every subscription reuses the same bound statement.
    return RxRoom.createSingle(new Callable<List<ResourceDB>>() {
      @Override
      public List<ResourceDB> call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so the live cursor is read
        // directly and must be closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndex(_cursor, "resourcesCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndex(_cursor, "resourceType");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndex(_cursor, "html");
          final int _cursorIndexOfCss = CursorUtil.getColumnIndex(_cursor, "css");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndex(_cursor, "order");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          // The list is pre-sized to the row count; an empty result yields an empty list, so the
          // Single succeeds rather than failing.
          final List<ResourceDB> _result = new ArrayList<ResourceDB>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and never
          // runs on an empty result.
          while(_cursor.moveToNext()) {
            final ResourceDB _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpResourcesCategoryId;
            _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResourceType);
            final ResourceType _tmpResourceType;
            // The stored text goes back through the same converter used on write, so both
            // directions must agree on the text for each ResourceType.
            _tmpResourceType = converters.stringToResourceType(_tmp);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpCss;
            _tmpCss = _cursor.getString(_cursorIndexOfCss);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final int _tmpOrder_1;
            _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder_1);
            final String _tmpCreatedAt_1;
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
            final String _tmpUpdatedAt_1;
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
            _item_1 = new ResourceDB(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound RoomSQLiteQuery returns to Room's pool only when this callable is finalized,
        // which keeps it valid for repeated subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ResourceDB>> getNewsPage(final String query, final int id, final int categoryId) {
    // Keeps titles containing query: with query "map" the pattern becomes '%map%' and matches
    // "Site map". SQLite LIKE ignores ASCII case, and percent or underscore inside query act as
    // wildcards. Selecting only resources.* keeps joined column names from colliding with
    // resource_categories.
    final String _sql = "SELECT resources.* FROM resources LEFT JOIN resource_categories ON resources.resourcesCategoryId=resource_categories.id WHERE eventComponentId=? AND resourcesCategoryId=? AND (title LIKE '%' || ? || '%' )";
    // The statement has 3 placeholders, filled in order: event id at 1, category id at 2, title
    // text at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    // A null query makes '%' || NULL || '%' evaluate to NULL, and LIKE NULL matches nothing, so
    // the list comes back empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return RxRoom.createSingle(new Callable<List<ResourceDB>>() {
      @Override
      public List<ResourceDB> call() throws Exception {
        // The mapping below reads the ten resource columns by name, in the same way as
        // getNewsByIds.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndex(_cursor, "resourcesCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndex(_cursor, "resourceType");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndex(_cursor, "html");
          final int _cursorIndexOfCss = CursorUtil.getColumnIndex(_cursor, "css");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final List<ResourceDB> _result = new ArrayList<ResourceDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResourceDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpResourcesCategoryId;
            _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResourceType);
            final ResourceType _tmpResourceType;
            _tmpResourceType = converters.stringToResourceType(_tmp);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpCss;
            _tmpCss = _cursor.getString(_cursorIndexOfCss);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item = new ResourceDB(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Single<List<ResourceDB>> searchNews(final String query, final int id) {
    // Same title search as getNewsPage but across every category of the event. With id 5 and query
    // "faq", it binds 5 at index 1 and "faq" at index 2, giving the pattern '%faq%'.
    final String _sql = "SELECT resources.* FROM resources LEFT JOIN resource_categories ON resources.resourcesCategoryId=resource_categories.id WHERE eventComponentId=? AND (title LIKE '%' || ? || '%' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // As in getNewsPage, a null query binds NULL, and the LIKE filter then excludes every row.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return RxRoom.createSingle(new Callable<List<ResourceDB>>() {
      @Override
      public List<ResourceDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndex(_cursor, "resourcesCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndex(_cursor, "resourceType");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndex(_cursor, "html");
          final int _cursorIndexOfCss = CursorUtil.getColumnIndex(_cursor, "css");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final List<ResourceDB> _result = new ArrayList<ResourceDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResourceDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpResourcesCategoryId;
            _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResourceType);
            final ResourceType _tmpResourceType;
            _tmpResourceType = converters.stringToResourceType(_tmp);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpCss;
            _tmpCss = _cursor.getString(_cursorIndexOfCss);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item = new ResourceDB(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the statement here rather than after the first query lets the Single be
        // subscribed again with the same arguments.
        _statement.release();
      }
    });
  }

  @Override
  protected long getEntityId(ResourceDB obj) {
    // Inserts one entity in its own transaction and returns its row id, or -1 when OR IGNORE
    // skipped it, for example because the id already exists.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(obj);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void insert(ResourceDB obj) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // Updates the row whose id matches the entity. If no row has that id, nothing changes and
      // nothing is inserted; the changed-row count is discarded.
      updateAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
