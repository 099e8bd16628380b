package app.component.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.l_2;
import androidx.room.n_2;

import app.event.entity.EventDayEntity;
import app.event.entity.EventDayWithUnavailabilityEntity;
import app.event.entity.Unavailability;

import fn.i_2;
import fn.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for the event_days table; rows are keyed by event_day_id and grouped by
 * eventId.
 */
public final class EventDayDao extends CommentDataSource {
    private final RoomDatabase __db;
    private final androidx.room.c_2<EventDayEntity> __insertionAdapterOfEventDayEntity;
    private final androidx.room.b_2<EventDayEntity> __updateAdapterOfEventDayEntity;

    public EventDayDao(RoomDatabase db) {
        __db = db;
        // INSERT OR IGNORE means a row whose event_day_id already exists is skipped, not replaced;
        // the list insert reports -1 for such rows.
        __insertionAdapterOfEventDayEntity = new androidx.room.c_2<EventDayEntity>(db) {
            @Override
            public void g(s0.f_2 stmt, EventDayEntity value) {
                stmt.t(1, value.getId());
                stmt.t(2, value.getEventId());
                // A null date is bound as SQL NULL; every other field is bound as an integer.
                if (value.getDate() == null) {
                    stmt.E(3);
                } else {
                    stmt.m(3, value.getDate());
                }
            }

            @Override
            public String d() {
                return "INSERT OR IGNORE INTO `event_days` (`event_day_id`,`eventId`,`date`) VALUES (?,?,?)";
            }
        };
        // deletion adapter is created but never kept
        new androidx.room.b_2<EventDayEntity>(db) {
            @Override
            public void g(s0.f_2 stmt, EventDayEntity value) {
                stmt.t(1, value.getId());
            }

            @Override
            public String d() {
                return "DELETE FROM `event_days` WHERE `event_day_id` = ?";
            }
        };
        // Binds the id twice: index 1 sets the new key and index 4 finds the row, so an update
        // never moves a row to another id.
        __updateAdapterOfEventDayEntity = new androidx.room.b_2<EventDayEntity>(db) {
            @Override
            public void g(s0.f_2 stmt, EventDayEntity value) {
                stmt.t(1, value.getId());
                stmt.t(2, value.getEventId());
                if (value.getDate() == null) {
                    stmt.E(3);
                } else {
                    stmt.m(3, value.getDate());
                }
                stmt.t(4, value.getId());
            }

            @Override
            public String d() {
                // OR ABORT makes a constraint failure roll back this statement and raise an error
                // instead of skipping the row.
                return "UPDATE OR ABORT `event_days` SET `event_day_id` = ?,`eventId` = ?,`date` = ? WHERE `event_day_id` = ?";
            }
        };
    }

    @Override
    public p_2<List<EventDayEntity>> observeComments(int eventId) {
        String query = "SELECT * FROM event_days WHERE eventId=?";
        l_2 statement = l_2.i(query, 1);
        statement.t(1, eventId);
        // The statement is released only in finalize, so each call's compiled query lives until
        // the callable itself is collected.
        return n_2.c(new Callable<List<EventDayEntity>>() {
            @Override
            public List<EventDayEntity> call() {
                // Runs without a cancellation signal and without a separate transaction; one
                // snapshot of matching days is read per call.
                Cursor _cursor = r0.c_2.c(__db, statement, false, null);
                try {
                    int _cursorIndexOfId = r0.b_2.c(_cursor, "event_day_id");
                    int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
                    int _cursorIndexOfDate = r0.b_2.c(_cursor, "date");
                    final List<EventDayEntity> _result = new ArrayList<EventDayEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventDayEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpEventId;
                        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item = new EventDayEntity(_tmpId, _tmpEventId, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.B();
            }
        });
    }

    @Override
    public i_2<List<EventDayWithUnavailabilityEntity>> observeCommentsFlow(int eventId) {
        final String _sql = "SELECT * FROM event_days WHERE eventId=?";
        final l_2 _statement = l_2.i(_sql, 1);
        int _argIndex = 1;
        _statement.t(_argIndex, eventId);
        // Re-runs the query whenever either table changes, because the result joins days with
        // their unavailability rows.
        return n_2.a(__db, false, new String[]{"unavailability", "event_days"}, new Callable<List<EventDayWithUnavailabilityEntity>>() {
            @Override
            public List<EventDayWithUnavailabilityEntity> call() {
                // The read runs inside a transaction, so the day rows and the related
                // unavailability rows come from the same state.
                final Cursor _cursor = r0.c_2.c(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = r0.b_2.c(_cursor, "event_day_id");
                    final int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
                    final int _cursorIndexOfDate = r0.b_2.c(_cursor, "date");
                    // First pass: collect every day id as a key with an empty list, so related
                    // rows can be attached by id in one lookup.
                    final androidx.collection.d_2<java.util.ArrayList<Unavailability>> _collectionUnavailability = new androidx.collection.d_2<java.util.ArrayList<Unavailability>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionUnavailability.f(_tmpKey) == null) {
                            _collectionUnavailability.k(_tmpKey, new java.util.ArrayList<Unavailability>());
                        }
                    }
                    // Rewinds to before the first row so the second pass starts from the top
                    // again.
                    _cursor.moveToPosition(-1);
                    loadUnavailabilitiesForDays(_collectionUnavailability);
                    final List<EventDayWithUnavailabilityEntity> _result = new ArrayList<EventDayWithUnavailabilityEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventDayWithUnavailabilityEntity _item;
                        final EventDayEntity _tmpPerson;
                        // A day object is built unless all three columns are null; the item then
                        // holds a null day.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfDate))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpDate;
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            _tmpPerson = new EventDayEntity(_tmpId, _tmpEventId, _tmpDate);
                        } else {
                            _tmpPerson = null;
                        }
                        // Looks the list up again by id; an id with no list gets a fresh empty
                        // one, so the item never holds a null list.
                        ArrayList<Unavailability> _tmpOrdersCollection = _collectionUnavailability.f(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpOrdersCollection == null) {
                            _tmpOrdersCollection = new ArrayList<Unavailability>();
                        }
                        _item = new EventDayWithUnavailabilityEntity(_tmpPerson,_tmpOrdersCollection);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.B();
            }
        });
    }

    /**
     * Fills each list in the map with the unavailability rows whose dayId matches the key; an
     * empty map does nothing.
     */
    private void loadUnavailabilitiesForDays(androidx.collection.d_2<java.util.ArrayList<Unavailability>> _map) {
        if (_map.i()) {
            return;
        }
        // SQLite limits bound parameters per statement, so more than 999 keys are split into
        // batches of 999. For example, 2500 keys run as batches of 999, 999 and 502.
        if (_map.n() > 999) {
            // recursively load chunks
            androidx.collection.d_2<java.util.ArrayList<Unavailability>> _tmpInnerMap = new androidx.collection.d_2<java.util.ArrayList<Unavailability>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.n();
            while (_mapIndex < _limit) {
                // The inner map shares the same list objects, so rows added during a batch land in
                // the caller's lists.
                _tmpInnerMap.k(_map.j(_mapIndex), _map.o(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadUnavailabilitiesForDays(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.d_2<java.util.ArrayList<Unavailability>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last, partial batch; when the key count is a multiple of 999 it is already
            // sent and nothing is left.
            if (_tmpIndex > 0) {
                loadUnavailabilitiesForDays(_tmpInnerMap);
            }
            return;
        }
        final String _stmt = "SELECT `unavailability_id`,`dayId`,`fromTimestamp`,`toTimestamp` FROM `unavailability` WHERE `dayId` IN (";
        final StringBuilder _sb = r0.f_2.b();
        _sb.append(_stmt);
        final int _inputSize = _map.n();
        // Appends one placeholder per key, so the IN list matches the number of bound arguments.
        r0.f_2.a(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final int _argCount = 0 + _inputSize;
        final l_2 _stmt_1 = l_2.i(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.n(); i++) {
            final long _item = _map.j(i);
            _stmt_1.t(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = r0.c_2.c(__db, _stmt_1, false, null);
        try {
            final int _itemKeyIndex = r0.b_2.b(_cursor, "dayId");
            // With no dayId column, rows cannot be matched to a day, so nothing is added.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUnavailabilityId = r0.b_2.c(_cursor, "unavailability_id");
            final int _cursorIndexOfDayId = r0.b_2.c(_cursor, "dayId");
            final int _cursorIndexOfFromTimestamp = r0.b_2.c(_cursor, "fromTimestamp");
            final int _cursorIndexOfToTimestamp = r0.b_2.c(_cursor, "toTimestamp");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final java.util.ArrayList<Unavailability> _tmpRelation = _map.f(_tmpKey);
                // Rows whose dayId is not a requested key are skipped.
                if (_tmpRelation != null) {
                    final Unavailability _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfUnavailabilityId);
                    final int _tmpDayId;
                    _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                    final long _tmpFromTimestamp;
                    _tmpFromTimestamp = _cursor.getLong(_cursorIndexOfFromTimestamp);
                    final long _tmpToTimestamp;
                    _tmpToTimestamp = _cursor.getLong(_cursorIndexOfToTimestamp);
                    _item_1 = new Unavailability(_tmpId, _tmpDayId, _tmpFromTimestamp, _tmpToTimestamp);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void updateCommentIds(List<Integer> ids) {
        __db.b();
        final StringBuilder _sb = r0.f_2.b();
        _sb.append("DELETE FROM event_days WHERE event_day_id IN (");
        // An empty list gives an empty IN list, so the statement deletes nothing.
        r0.f_2.a(_sb, ids.size());
        final String _sql = _sb.append(")").toString();
        final s0.f_2 _stmt = __db.e(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id is bound as NULL, and NULL never compares equal in IN, so it matches no
            // row.
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // The statement is compiled before the transaction starts; only running it is inside the
        // transaction.
        __db.c();
        try {
            _stmt.n();
            __db.v();
        } finally {
            __db.h();
        }
    }

    @Override
    public List<Integer> getCommentIds(int eventId) {
        final l_2 _statement = l_2.i("SELECT event_day_id FROM event_days WHERE eventId=?", 1);
        _statement.t(1, eventId);
        __db.b();
        final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
        try {
            // Collects every day id for the event; a null column value stays null in the list.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    protected List<Long> getEntityIds(List<? extends EventDayEntity> entity) {
        __db.b();
        __db.c();
        try {
            // Inserts in one transaction; skipped duplicates show up as -1 in the returned ids.
            final List<Long> _result = __insertionAdapterOfEventDayEntity.k(entity);
            __db.v();
            return _result;
        } finally {
            __db.h();
        }
    }

    @Override
    protected void insertAll(List<? extends EventDayEntity> t) {
        __db.b();
        __db.c();
        try {
            // Despite its name, this runs the update adapter: existing rows are changed and ids
            // not in the table are left alone.
            __updateAdapterOfEventDayEntity.i(t);
            __db.v();
        } finally {
            __db.h();
        }
    }

    @Override
    public void insertNewEntities(List<? extends EventDayEntity> t) {
        // Wraps the parent's work in one transaction, so it all commits together or none of it
        // does.
        __db.c();
        try {
            super.insertNewEntities(t);
            __db.v();
        } finally {
            __db.h();
        }
    }

    @Override
    protected long insertAndReturnId(EventDayEntity entity) {
        __db.b();
        __db.c();
        try {
            final long _result = __insertionAdapterOfEventDayEntity.j(entity);
            __db.v();
            return _result;
        } finally {
            __db.h();
        }
    }

    @Override
    protected void update(EventDayEntity entity) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfEventDayEntity.h(entity);
            __db.v();
        } finally {
            __db.h();
        }
    }

}
