/*
 * Maps ResourceCategoryDB rows of the resource_categories table to and from SQLite through Room,
 * filling in the storage methods of SocialMediaChannelDao. Writes use pieces prepared in the
 * constructor: an INSERT OR IGNORE adapter, an UPDATE OR ABORT adapter keyed on id, and a shared
 * DELETE by eventComponentId, each run inside its own transaction. Reads come back as RxJava
 * types: getChannels gives a one-shot Single of plain categories. observeChannelNews gives an
 * Observable that reruns when either table changes and attaches to each category its rows from
 * resources, loaded in batches by loadResourcesForCategories.
 */
package app.resources.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.valrodor.convert.TypeConverters;
import com.quaderel.domain.resources.ResourceType;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import resourcedb.ResourceCategoryDB;
import resourcedb.ResourceCategoryWithResourcesDB;
import resourcedb.ResourceDB;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ResourceCategoryDaoImpl extends SocialMediaChannelDao {
  private final RoomDatabase database;

  /**
   * Inserts with INSERT OR IGNORE, so a row whose id already exists is left as stored;
   * getEntityIds and getEntityId use it.
   */
  private final EntityInsertionAdapter<ResourceCategoryDB> insertionAdapter;

  /**
   * Turns the stored resourceType text into a ResourceType when resources are read in
   * loadResourcesForCategories.
   */
  private final TypeConverters converter = new TypeConverters();

  /**
   * Rewrites a whole row matched by id; insertAll and insert use it, so they change existing rows
   * and add none.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceCategoryDB> updateAdapter;

  /**
   * Shared DELETE statement; deleteChannelNews acquires, binds and must release it so later calls
   * can acquire the compiled statement again.
   */
  private final SharedSQLiteStatement deleteByEventAdapter;

  public ResourceCategoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ResourceCategoryDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `resource_categories` (`id`,`name`,`eventComponentId`,`order`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      // Binds values in the query's column order; name, createdAt and updatedAt may be null and
      // are bound as SQL NULL, while id, eventComponentId and order are always bound as longs.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceCategoryDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getEventComponentId());
        stmt.bindLong(4, value.getOrder());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ResourceCategoryDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `resource_categories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceCategoryDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ResourceCategoryDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `resource_categories` SET `id` = ?,`name` = ?,`eventComponentId` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceCategoryDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getEventComponentId());
        stmt.bindLong(4, value.getOrder());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        // The seventh placeholder is the WHERE id, so the row is found by its own id and its id
        // column is rewritten to the same value.
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteByEventAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_categories WHERE eventComponentId=?";
        return _query;
      }
    };
  }

  /**
   * Fills the lists held as values of _map with resources rows whose resourcesCategoryId equals
   * the list's key. The lists are changed in place, so the caller sees the results through its own
   * map; keys with no matching rows keep their empty lists, and an empty map runs no query.
   */
  private void loadResourcesForCategories(
      final LongSparseArray<ArrayList<ResourceDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above 999 keys, the keys are split into maps of at most 999, in line with SQLite's default
    // limit on bound parameters per statement; e.g. 2500 keys run as batches of 999, 999 and 502.
    // Each batch reuses the caller's list objects, so rows added in the recursive call land in
    // _map's lists, and recursion goes only one level deep because every batch is within the
    // limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<ResourceDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ResourceDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // step 1: loop through current batch, and copy them to the inner map;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // step 2: always recurse to process the next batch;
          loadResourcesForCategories(_tmpInnerMap);
          // step 3: reset the inner map;
          _tmpInnerMap = new LongSparseArray<ArrayList<ResourceDB>>(999);
          _tmpIndex = 0;
        }
      }
      // step 4: query for the leftover inner map;
      if (_tmpIndex > 0) {
        loadResourcesForCategories(_tmpInnerMap);
      }
      return;
    }
    // Builds SELECT ... IN (?,?,...) with one placeholder per key, e.g. three keys give IN
    // (?,?,?), then binds the keys in map order starting at index 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt` FROM `resources` WHERE `resourcesCategoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "resourcesCategoryId");
      // Without the key column no row can be matched to a category, so the lists stay as they are;
      // the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose category id is not a key of this batch are skipped; each matching row is
        // appended to its category's list in cursor order.
        final ArrayList<ResourceDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ResourceDB _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final int _tmpResourcesCategoryId;
          _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final ResourceType _tmpResourceType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfResourceType);
          _tmpResourceType = converter.stringToResourceType(_tmp);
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
          _item_1 = new ResourceDB(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Inserts every category in one transaction and returns their row ids in input order; a category
   * whose id already exists is ignored and its entry is -1. If any insert throws, endTransaction
   * runs without success being set and the whole batch rolls back.
   */
  @Override
  protected List<Long> getEntityIds(List<? extends ResourceCategoryDB> channels) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(channels);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Applies the UPDATE statement to each category by id in one transaction; a category with no
   * stored row changes nothing and is not inserted.
   */
  @Override
  protected void insertAll(List<? extends ResourceCategoryDB> channels) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(channels);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the superclass logic inside one transaction so its writes commit together; if it throws,
   * setTransactionSuccessful is skipped and everything rolls back. Unlike the other writers, it
   * does not assert against a suspending transaction.
   */
  @Override
  public void insertNewEntities(List<? extends ResourceCategoryDB> channels) {
    this.database.beginTransaction();
    try {
      super.insertNewEntities(channels);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Binds the id before opening the transaction, and releases the shared statement in finally even
   * when the delete throws, so a later call can acquire it again.
   */
  @Override
  public void deleteChannelNews(int eventComponentId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByEventAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventComponentId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByEventAdapter.release(_stmt);
    }
  }

  /**
   * The id is bound once, when this method is called; the query runs on each subscription through
   * RxRoom, and no matching rows give an empty list. The statement is released only when the
   * callable is finalized, so resubscribing reuses the same bound query.
   */
  @Override
  public Single<List<ResourceCategoryDB>> getChannels(int eventComponentId) {
    final String _sql = "SELECT * FROM resource_categories WHERE eventComponentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventComponentId);
    return RxRoom.createSingle(new Callable<List<ResourceCategoryDB>>() {
      @Override
      public List<ResourceCategoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndex(_cursor, "eventComponentId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final List<ResourceCategoryDB> _result = new ArrayList<ResourceCategoryDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResourceCategoryDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpEventComponentId;
            _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item = new ResourceCategoryDB(_tmpId,_tmpName,_tmpEventComponentId,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Observable<List<ResourceCategoryWithResourcesDB>> observeChannelNews(int eventComponentId) {
    final String _sql = "SELECT * FROM resource_categories WHERE eventComponentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventComponentId);
    // Listing both tables makes Room rerun the callable whenever resources or resource_categories
    // change, not only the category table.
    return RxRoom.createObservable(database, true, new String[]{"resources", "resource_categories"}, new Callable<List<ResourceCategoryWithResourcesDB>>() {
      @Override
      public List<ResourceCategoryWithResourcesDB> call() throws Exception {
        // One transaction covers the category query and the batched resource queries, so both read
        // the same state of the database.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndex(_cursor, "eventComponentId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            // First pass: one empty list per distinct category id, so rows with the same id share
            // a list; the cursor is then rewound to read the rows again.
            final LongSparseArray<ArrayList<ResourceDB>> _collectionResources = new LongSparseArray<ArrayList<ResourceDB>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ResourceDB> _tmpRelation = _collectionResources.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ResourceDB>();
                _collectionResources.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            // Fills all the lists in place before the second pass reads them.
            loadResourcesForCategories(_collectionResources);
            final List<ResourceCategoryWithResourcesDB> _result = new ArrayList<ResourceCategoryWithResourcesDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ResourceCategoryWithResourcesDB _item;
              final ResourceCategoryDB _tmpResourceCategory;
              // A row whose category columns are all NULL yields a null category, but it still
              // gets an entry in the result with its resources list.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEventComponentId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpEventComponentId;
                _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                _tmpResourceCategory = new ResourceCategoryDB(_tmpId,_tmpName,_tmpEventComponentId,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
              } else {
                _tmpResourceCategory = null;
              }
              ArrayList<ResourceDB> _tmpResourcesCol;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpResourcesCol = _collectionResources.get(_tmpKey_1);
              // Keeps each entry's list non-null; every id seen in the first pass is a key, so
              // this only covers an id missing from the map.
              if (_tmpResourcesCol == null) {
                _tmpResourcesCol = new ArrayList<ResourceDB>();
              }
              _item = new ResourceCategoryWithResourcesDB(_tmpResourceCategory,_tmpResourcesCol);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts one category and returns its row id, or -1 when an existing id causes the insert to be
   * ignored.
   */
  @Override
  protected long getEntityId(ResourceCategoryDB channelNews) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(channelNews);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates one stored category by id; if no row matches, nothing changes.
   */
  @Override
  protected void insert(ResourceCategoryDB channelNews) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(channelNews);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
