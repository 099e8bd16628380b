/*
 * Stores and reads rows of the event_days table on a RoomDatabase, and attaches to each day its
 * rows from the unavailability table. Reads come in three forms: a Single of plain days for one
 * event, an Observable that re-queries whenever either table changes and pairs each day with its
 * unavailability list, and a blocking list of day ids. Writes use the insert-or-ignore adapter,
 * which returns row ids, or the update-by-id adapter, or a bulk delete by id list, and each runs
 * in its own transaction on the shared database. The paired read is a two-pass join: it gathers
 * the day ids first, then fetches their unavailability rows with an IN query per chunk and drops
 * them into lists keyed by day id.
 */
package app.component.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.event.entity.EventDayDB;
import app.event.entity.EventDayWithUnavailabilityDB;
import app.event.entity.UnavailabilityDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDayDao extends CommentDataSource {
    private final RoomDatabase __db;
    /**
     * Binds id, eventId and date in that order. With OR IGNORE, a row whose key already exists is
     * left unchanged and its insert reports -1 as the row id.
     */
    private final androidx.room.EntityInsertionAdapter<EventDayDB> __insertionAdapterOfEventDayEntity;
    private final androidx.room.EntityDeletionOrUpdateAdapter<EventDayDB> __updateAdapterOfEventDayEntity;

    public EventDayDao(RoomDatabase db) {
        __db = db;
        __insertionAdapterOfEventDayEntity = new androidx.room.EntityInsertionAdapter<EventDayDB>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, EventDayDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getEventId());
                // A null date is bound as SQL NULL rather than being passed to bindString.
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `event_days` (`event_day_id`,`eventId`,`date`) VALUES (?,?,?)";
            }
        };
        // deletion adapter is created but never kept
        new androidx.room.EntityDeletionOrUpdateAdapter<EventDayDB>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, EventDayDB value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `event_days` WHERE `event_day_id` = ?";
            }
        };
        // Binds all columns and then the id again at index 4 for the WHERE clause. The row is
        // found by its current id and its id column is set to that same value, and an entity whose
        // id has no row changes nothing.
        __updateAdapterOfEventDayEntity = new androidx.room.EntityDeletionOrUpdateAdapter<EventDayDB>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, EventDayDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getEventId());
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
                stmt.bindLong(4, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `event_days` SET `event_day_id` = ?,`eventId` = ?,`date` = ? WHERE `event_day_id` = ?";
            }
        };
    }

    @Override
    public Single<List<EventDayDB>> observeComments(int eventId) {
        String query = "SELECT * FROM event_days WHERE eventId=?";
        // The statement is bound now but read only when the Single is subscribed, so it is
        // released in the callable's finalize rather than before returning.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, eventId);
        return RxRoom.createSingle(new Callable<List<EventDayDB>>() {
            @Override
            public List<EventDayDB> call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(__db, statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
                    int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Presized to the row count; an event with no days yields an empty list, not
                    // null.
                    final List<EventDayDB> _result = new ArrayList<EventDayDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventDayDB _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpEventId;
                        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item = new EventDayDB(_tmpId, _tmpEventId, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Observable<List<EventDayWithUnavailabilityDB>> observeCommentsFlow(int eventId) {
        final String _sql = "SELECT * FROM event_days WHERE eventId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Re-runs the callable and emits a fresh list whenever the unavailability or event_days
        // table changes through this database, so edits on either side reach subscribers.
        return RxRoom.createObservable(__db, false, new String[]{"unavailability", "event_days"}, new Callable<List<EventDayWithUnavailabilityDB>>() {
            @Override
            public List<EventDayWithUnavailabilityDB> call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
                    final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Keyed by day id. The first pass puts an empty list under each distinct id,
                    // so the loader knows which ids to query and has lists to fill.
                    final androidx.collection.LongSparseArray<java.util.ArrayList<UnavailabilityDB>> _collectionUnavailability = new androidx.collection.LongSparseArray<java.util.ArrayList<UnavailabilityDB>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        // A repeated id keeps its first list, so rows sharing an id would also
                        // share one list.
                        if (_collectionUnavailability.get(_tmpKey) == null) {
                            _collectionUnavailability.put(_tmpKey, new java.util.ArrayList<UnavailabilityDB>());
                        }
                    }
                    // Rewinds to before the first row so the second loop reads every row again
                    // from the start.
                    _cursor.moveToPosition(-1);
                    // This must run between the two passes. It fills the lists in place, and the
                    // second pass hands those same list objects to the result.
                    loadUnavailabilitiesForDays(_collectionUnavailability);
                    final List<EventDayWithUnavailabilityDB> _result = new ArrayList<EventDayWithUnavailabilityDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventDayWithUnavailabilityDB _item;
                        final EventDayDB _tmpPerson;
                        // A day object is built unless all three columns are null; in that case
                        // the pair carries a null day.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfDate))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpDate;
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            _tmpPerson = new EventDayDB(_tmpId, _tmpEventId, _tmpDate);
                        } else {
                            _tmpPerson = null;
                        }
                        // Looked up by the row's id. The fallback empty list covers an id the map
                        // lacks, so a pair never holds a null list.
                        ArrayList<UnavailabilityDB> _tmpOrdersCollection = _collectionUnavailability.get(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpOrdersCollection == null) {
                            _tmpOrdersCollection = new ArrayList<UnavailabilityDB>();
                        }
                        _item = new EventDayWithUnavailabilityDB(_tmpPerson,_tmpOrdersCollection);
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
     * Fills each list in the map with the unavailability rows whose dayId equals that list's key.
     * It mutates the lists in place and returns nothing, and an empty map returns at once without
     * a query.
     */
    private void loadUnavailabilitiesForDays(androidx.collection.LongSparseArray<java.util.ArrayList<UnavailabilityDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Maps larger than 999 keys are split so that each IN query binds at most 999 values. For
        // 2500 keys, the loop flushes chunks of 999 and 999 when the counter reaches 999, and the
        // last 502 are loaded after the loop. The chunk maps hold the caller's own list objects,
        // so rows added during recursion land in the outer map's lists.
        if (_map.size() > 999) {
            // recursively load chunks
            androidx.collection.LongSparseArray<java.util.ArrayList<UnavailabilityDB>> _tmpInnerMap = new androidx.collection.LongSparseArray<java.util.ArrayList<UnavailabilityDB>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadUnavailabilitiesForDays(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<java.util.ArrayList<UnavailabilityDB>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadUnavailabilitiesForDays(_tmpInnerMap);
            }
            return;
        }
        final String _stmt = "SELECT `unavailability_id`,`dayId`,`fromTimestamp`,`toTimestamp` FROM `unavailability` WHERE `dayId` IN (";
        final StringBuilder _sb = androidx.room.util.StringUtil.newStringBuilder();
        _sb.append(_stmt);
        final int _inputSize = _map.size();
        // Adds one ? per key, so the statement takes exactly _inputSize arguments, bound below in
        // key order.
        androidx.room.util.StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt_1 = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt_1.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt_1, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "dayId");
            // If the result has no dayId column, there is nothing to match rows against, so the
            // lists stay as they are.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUnavailabilityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_id");
            final int _cursorIndexOfDayId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayId");
            final int _cursorIndexOfFromTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimestamp");
            final int _cursorIndexOfToTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toTimestamp");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final java.util.ArrayList<UnavailabilityDB> _tmpRelation = _map.get(_tmpKey);
                // Rows whose dayId is not a key of this map are skipped.
                if (_tmpRelation != null) {
                    final UnavailabilityDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfUnavailabilityId);
                    final int _tmpDayId;
                    _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                    final long _tmpFromTimestamp;
                    _tmpFromTimestamp = _cursor.getLong(_cursorIndexOfFromTimestamp);
                    final long _tmpToTimestamp;
                    _tmpToTimestamp = _cursor.getLong(_cursorIndexOfToTimestamp);
                    _item_1 = new UnavailabilityDB(_tmpId, _tmpDayId, _tmpFromTimestamp, _tmpToTimestamp);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void updateCommentIds(List<Integer> ids) {
        // Deletes the event_days rows whose ids are in the list, using one statement inside one
        // transaction.
        __db.assertNotSuspendingTransaction();
        final StringBuilder _sb = androidx.room.util.StringUtil.newStringBuilder();
        _sb.append("DELETE FROM event_days WHERE event_day_id IN (");
        // Adds one placeholder per element, so the list's size sets the argument count.
        androidx.room.util.StringUtil.appendPlaceholders(_sb, ids.size());
        final String _sql = _sb.append(")").toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element is bound as NULL, which never equals an id under SQL IN, so it
            // deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // from the delete rolls the change back.
            __db.endTransaction();
        }
    }

    @Override
    public List<Integer> getCommentIds(int eventId) {
        // Blocking read of one event's day ids in cursor order. Unlike the Rx reads, the statement
        // is used only inside this call, so it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT event_day_id FROM event_days WHERE eventId=?", 1);
        _statement.bindLong(1, eventId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is the only selected column, event_day_id, and a NULL there becomes a
                // null element.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    protected List<Long> getEntityIds(List<? extends EventDayDB> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one id per entity in input order. An entity skipped by OR IGNORE because its
            // key exists yields -1.
            final List<Long> _result = __insertionAdapterOfEventDayEntity.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void insertAll(List<? extends EventDayDB> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the existing rows matched by id; entities with no matching row change
            // nothing, and the count of affected rows is discarded.
            __updateAdapterOfEventDayEntity.handleMultiple(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(List<? extends EventDayDB> t) {
        // Wraps the superclass's insertNewEntities in one transaction, so the writes it makes on
        // this database commit together or all roll back if it throws.
        __db.beginTransaction();
        try {
            super.insertNewEntities(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected long getEntityId(EventDayDB entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skips an entity whose key already
            // exists.
            final long _result = __insertionAdapterOfEventDayEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void insert(EventDayDB entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the one row that has this entity's id; nothing is written if no row has it.
            __updateAdapterOfEventDayEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

}
