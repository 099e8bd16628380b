/*
 * Implements session data access on top of Room. Writes go into the `sessions` table through one
 * insert adapter and one update adapter, both built once in the constructor. Reads return
 * SessionWithFullDataDB objects enriched from four related tables, and every reader follows the
 * same two-pass path. A first pass over the main cursor collects event-day ids and session ids
 * into LongSparseArray maps, the four private load helpers fill those maps with IN queries, and a
 * second pass builds one result per row by looking up its related data in the filled maps.
 * Synchronous methods run on the caller's thread and wrap writes in transactions, while the Single
 * and Observable methods defer the query to a Callable that runs on subscription.
 */
package app.session.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.SessionAttendanceDB;
import app.event.entity.EventDayDB;
import app.session.db.AgendaSessionTicketDB;
import app.session.db.AgendaTagDB;
import app.session.db.MySessionDB;
import app.session.db.SessionDB;
import app.session.db.SessionWithFullDataDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Final concrete DAO extending SpeakerDao. Every annotated method below replaces a member of that
 * parent, and insertNewEntities delegates back to the parent's version inside a transaction. All
 * state lives in three final fields, so one instance can serve every caller that shares the same
 * RoomDatabase.
 */
public final class SessionDaoImpl extends SpeakerDao {
    /**
     * Single database handle behind every query, compiled statement and transaction in this class.
     * The anonymous adapters and the Callables returned by the reactive readers also capture it,
     * so it must stay open for as long as any returned Single or Observable can still be
     * subscribed.
     */
    private final RoomDatabase database;

    /**
     * Adapter built on INSERT OR IGNORE. A SessionDB whose session_id already exists is skipped
     * rather than replacing the stored row, and the skip is reported to callers as a row id of -1.
     * getEntityId and getEntityIds are the only users.
     */
    private final EntityInsertionAdapter<SessionDB> insertAdapter;

    /**
     * Adapter that rewrites all 24 columns of the row whose session_id matches the entity. insert
     * and insertAll both go through it, so those two methods change rows that already exist and
     * leave ids that are not yet stored untouched.
     */
    private final EntityDeletionOrUpdateAdapter<SessionDB> updateAdapter;

    /**
     * Builds the SQL adapters once per DAO. Each adapter compiles its statement from createQuery
     * when first needed and rebinds it for every entity. The column order inside each query string
     * and the index numbers used in the matching bind method therefore have to be kept in step by
     * hand.
     */
    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SessionDB>(database) {
            @Override
            public String createQuery() {
                // The 24 placeholders line up with bind indexes 1 to 24 below. The two embedded
                // AgendaTagDB objects are flattened into the path_* and place_* column groups
                // instead of being stored in a table of their own.
                return "INSERT OR IGNORE INTO `sessions` (`session_id`,`agendaComponentId`,`eventId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`alreNorEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`place_id`,`place_value`,`place_hex`,`place_eventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the compiled statement. Indexes are 1-based, as in the SQLite
            // binding API, and each index must match the position of its column name in the INSERT
            // list above.
            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDB entity) {
                // Primitive getters are bound directly because they cannot be null. The id,
                // agendaComponentId and eventId values are widened to long by bindLong.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getAgendaComponentId());
                stmt.bindLong(3, entity.getEventId());
                // Nullable strings need an explicit bindNull, because bindString rejects a null
                // value with an exception instead of storing NULL.
                if (entity.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getName());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getDescription());
                }
                // Start and end times, together with order, are bound as plain numbers. Nothing
                // here checks that timeEnd is after timeStart.
                stmt.bindLong(6, entity.getTimeStart());
                stmt.bindLong(7, entity.getTimeEnd());
                stmt.bindLong(8, entity.getOrder());
                // The nullable Boolean registration is stored as a three-state integer: true
                // becomes 1, false becomes 0 and null stays SQL NULL. The readers check isNull
                // before decoding, so all three states survive a round trip.
                final Integer _tmp;
                if (entity.getRegistration() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRegistration() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                // A null registrationLimit is stored as NULL rather than 0, which keeps a missing
                // limit distinct from a limit of zero when the row is read back.
                if (entity.getRegistrationLimit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity.getRegistrationLimit());
                }
                // The primitive flags nfc, alreNorEnabled and agendaRatingOn are always written as
                // 1 or 0 and are never NULL.
                stmt.bindLong(11, entity.isNfc() ? 1 : 0);
                stmt.bindLong(12, entity.isAlreNorEnabled() ? 1 : 0);
                if (entity.getQrCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getQrCode());
                }
                // eventDayId is always bound as a number. The readers later use this column as the
                // key for the `event_days` lookup.
                stmt.bindLong(14, entity.getEventDayId());
                stmt.bindLong(15, entity.isAgendaRatingOn() ? 1 : 0);
                if (entity.getVideoCallUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getVideoCallUrl());
                }
                // A present path tag fills columns 17 to 20 from its four fields, and a null tag
                // writes NULL into all four. Because id and eventId are bound as numbers whenever
                // a tag exists, a stored tag never has all four columns NULL, and the readers rely
                // on that all-NULL pattern to mean the tag was absent.
                final AgendaTagDB _tmpPathTag;
                _tmpPathTag = entity.getPathTag();
                if (_tmpPathTag != null) {
                    stmt.bindLong(17, _tmpPathTag.getId());
                    if (_tmpPathTag.getValue() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpPathTag.getValue());
                    }
                    if (_tmpPathTag.getHex() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpPathTag.getHex());
                    }
                    stmt.bindLong(20, _tmpPathTag.getEventId());
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                // The place tag is flattened the same way into columns 21 to 24. For example, an
                // entity with a path tag but no place tag stores values in 17 to 20 and NULL in 21
                // to 24, and on read only the path tag is rebuilt.
                final AgendaTagDB _tmpPlaceTag;
                _tmpPlaceTag = entity.getPlaceTag();
                if (_tmpPlaceTag != null) {
                    stmt.bindLong(21, _tmpPlaceTag.getId());
                    if (_tmpPlaceTag.getValue() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpPlaceTag.getValue());
                    }
                    if (_tmpPlaceTag.getHex() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpPlaceTag.getHex());
                    }
                    stmt.bindLong(24, _tmpPlaceTag.getEventId());
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<SessionDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sessions` WHERE `session_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDB entity) {
                stmt.bindLong(1, entity.getId());
            }
        };
        // Update adapter. Its bind indexes 1 to 24 mirror the insert adapter exactly, and index 25
        // supplies the WHERE argument. Any column added to the table must be added to both
        // adapters and to every reader below.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionDB>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint violation. The exception it
                // throws skips setTransactionSuccessful in the calling method, so that caller's
                // entire transaction is rolled back, not only this statement.
                return "UPDATE OR ABORT `sessions` SET `session_id` = ?,`agendaComponentId` = ?,`eventId` = ?,`name` = ?,`description` = ?,`timeStart` = ?,`timeEnd` = ?,`order` = ?,`registration` = ?,`registrationLimit` = ?,`nfc` = ?,`alreNorEnabled` = ?,`qrCode` = ?,`eventDayId` = ?,`agendaRatingOn` = ?,`videoCallUrl` = ?,`path_id` = ?,`path_value` = ?,`path_hex` = ?,`path_eventId` = ?,`place_id` = ?,`place_value` = ?,`place_hex` = ?,`place_eventId` = ? WHERE `session_id` = ?";
            }

            // Binds the new values and then the key. The body repeats the insert binding for
            // indexes 1 to 24, so the two bind methods must change together.
            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDB entity) {
                // session_id is both set at index 1 and matched at index 25 with the same value,
                // so an update never moves a row to a different id.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getAgendaComponentId());
                stmt.bindLong(3, entity.getEventId());
                if (entity.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getName());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getDescription());
                }
                stmt.bindLong(6, entity.getTimeStart());
                stmt.bindLong(7, entity.getTimeEnd());
                stmt.bindLong(8, entity.getOrder());
                // Uses the same three-state mapping for registration as the insert binding: true
                // becomes 1, false becomes 0 and null becomes NULL.
                final Integer _tmp;
                if (entity.getRegistration() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRegistration() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                // A null registrationLimit on the entity overwrites any stored limit with NULL.
                if (entity.getRegistrationLimit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity.getRegistrationLimit());
                }
                stmt.bindLong(11, entity.isNfc() ? 1 : 0);
                stmt.bindLong(12, entity.isAlreNorEnabled() ? 1 : 0);
                if (entity.getQrCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getQrCode());
                }
                stmt.bindLong(14, entity.getEventDayId());
                stmt.bindLong(15, entity.isAgendaRatingOn() ? 1 : 0);
                if (entity.getVideoCallUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getVideoCallUrl());
                }
                // Tag columns are always written, even when the tag is null. An update with a null
                // path tag therefore clears the four stored path columns, and the readers will
                // then return that session without a path tag.
                final AgendaTagDB _tmpPathTag;
                _tmpPathTag = entity.getPathTag();
                if (_tmpPathTag != null) {
                    stmt.bindLong(17, _tmpPathTag.getId());
                    if (_tmpPathTag.getValue() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpPathTag.getValue());
                    }
                    if (_tmpPathTag.getHex() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpPathTag.getHex());
                    }
                    stmt.bindLong(20, _tmpPathTag.getEventId());
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                // Place-tag columns follow the same rule: a null place tag on the entity clears
                // columns 21 to 24 of the stored row.
                final AgendaTagDB _tmpPlaceTag;
                _tmpPlaceTag = entity.getPlaceTag();
                if (_tmpPlaceTag != null) {
                    stmt.bindLong(21, _tmpPlaceTag.getId());
                    if (_tmpPlaceTag.getValue() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpPlaceTag.getValue());
                    }
                    if (_tmpPlaceTag.getHex() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpPlaceTag.getHex());
                    }
                    stmt.bindLong(24, _tmpPlaceTag.getEventId());
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
                // This is the WHERE argument. An entity whose id matches no row updates nothing
                // and raises no error.
                stmt.bindLong(25, entity.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM sessions WHERE");
                _stringBuilder.append(" ");
                _stringBuilder.append("agendaComponentId=?");
                return _stringBuilder.toString();
            }
        };
    }

    /**
     * Fills a map whose keys are event_day_id values and whose values start as null placeholders.
     * Each placeholder is replaced with an EventDayDB read from `event_days`, and keys with no
     * matching row stay mapped to null. The readers call this with the eventDayId of every session
     * row they found.
     */
    private void loadEventDays(LongSparseArray<EventDayDB> _map) {
        // With no keys there is nothing to look up, so no query is built or run.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            // Example: 2500 keys are sent as batches of 999, 999 and 502. keyAt walks a
            // LongSparseArray in ascending key order, so each batch covers a contiguous range of
            // keys. The 999 limit matches SQLite's default maximum number of bound parameters per
            // statement.
            LongSparseArray<EventDayDB> _tmpInnerMap = new LongSparseArray<EventDayDB>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _innerIndex = 0;
            // _innerIndex counts the keys in the current batch. When it reaches 999 the batch is
            // passed to a recursive call, which takes the direct query path because its size is
            // not above 999.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _innerIndex++;
                if (_innerIndex == 999) {
                    loadEventDays(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<EventDayDB>(999);
                    _innerIndex = 0;
                }
            }
            // Flushes the final partial batch. When the total is an exact multiple of 999 the
            // counter is already 0, so no empty query is issued.
            if (_innerIndex > 0) {
                loadEventDays(_tmpInnerMap);
            }
            return;
        }
        // Builds "SELECT ... WHERE event_day_id IN (?,?,...)" with one placeholder per key. For
        // example, three keys give "IN (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `event_day_id`,`eventId`,`date` FROM `event_days` WHERE `event_day_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed arguments come before the IN list, hence 0 plus the key count. acquire takes a
        // pooled query object sized for that many bindings.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            // Arguments are bound in the map's key order starting at index 1, so they fill the
            // placeholders from left to right.
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The false flag asks DBUtil not to copy the cursor, and the null last argument means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the key column is absent. In that
            // case every placeholder stays null, and the early return still passes through the
            // finally block that closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_day_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfChildsEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
            final int _cursorIndexOfChildsEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfChildsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose key was requested are stored. If two rows carried the same key,
                // the later row would overwrite the earlier one.
                if (_map.containsKey(_tmpKey)) {
                    final EventDayDB _item_1;
                    final int _tmpChildsEventDayId;
                    _tmpChildsEventDayId = _cursor.getInt(_cursorIndexOfChildsEventDayId);
                    final int _tmpChildsEventId;
                    _tmpChildsEventId = _cursor.getInt(_cursorIndexOfChildsEventId);
                    final String _tmpChildsDate;
                    _tmpChildsDate = _cursor.getString(_cursorIndexOfChildsDate);
                    // EventDayDB takes event_day_id, eventId and date in that order. The date is
                    // kept as the stored string, not parsed.
                    _item_1 = new EventDayDB(_tmpChildsEventDayId,_tmpChildsEventId,_tmpChildsDate);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws.
            _cursor.close();
        }
    }

    /**
     * Records which requested session ids have a row in `my_sessions`. Each id that has a row is
     * mapped to a MySessionDB, and ids without a row keep their null placeholder. A null value in
     * the reader results therefore means no `my_sessions` row exists for that session.
     */
    private void loadMySessions(LongSparseArray<MySessionDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            // Batches are split as in loadEventDays. After each recursive call, putAll copies that
            // batch's loaded values back into the caller's map, so the caller sees every
            // MySessionDB that was found.
            LongSparseArray<MySessionDB> _tmpInnerMap = new LongSparseArray<MySessionDB>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _innerIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _innerIndex++;
                if (_innerIndex == 999) {
                    loadMySessions(_tmpInnerMap);
                    // The batch keys are already present in _map, so putAll only replaces their
                    // values and never adds entries. Placeholders that stayed null are copied back
                    // as null.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<MySessionDB>(999);
                    _innerIndex = 0;
                }
            }
            // The last, partial batch is loaded and copied back in the same way.
            if (_innerIndex > 0) {
                loadMySessions(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only the key column is selected, because a MySessionDB is built from sessionId alone.
        _stringBuilder.append("SELECT `sessionId` FROM `my_sessions` WHERE `sessionId` IN (");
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
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the key column is missing, the method returns early and every placeholder stays
            // null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // containsKey is true for keys whose value is still null, so this test only skips
                // ids that were never requested.
                if (_map.containsKey(_tmpKey)) {
                    final MySessionDB _item_1;
                    _item_1 = new MySessionDB(_cursor.getInt(_cursorIndexOfSessionId));
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends every `session_tickets` row to the list mapped to its agendaSessionId. The caller
     * must seed each key with an empty ArrayList, because rows whose key maps to null are ignored.
     * Ticket order inside a list follows the order in which SQLite returns the rows.
     */
    private void loadSessionTickets(LongSparseArray<ArrayList<AgendaSessionTicketDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            // The batch maps hold the same ArrayList objects as the caller's map, so tickets
            // appended during a recursive call are already visible to the caller and no copy-back
            // is needed.
            LongSparseArray<ArrayList<AgendaSessionTicketDB>> _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _innerIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _innerIndex++;
                if (_innerIndex == 999) {
                    loadSessionTickets(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>(999);
                    _innerIndex = 0;
                }
            }
            if (_innerIndex > 0) {
                loadSessionTickets(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches on agendaSessionId, not on the ticket's own id, so a session with N tickets
        // yields N rows that all land in one list. For example, sessions 5 and 9 with two tickets
        // and none end with lists of size 2 and 0.
        _stringBuilder.append("SELECT `session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency` FROM `session_tickets` WHERE `agendaSessionId` IN (");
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
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If agendaSessionId is missing from the result, the method returns early and every
            // seeded list is left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSessionTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_ticket_id");
            final int _cursorIndexOfAgendaSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTicketsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsLeft");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // get returns null both for unknown keys and for keys mapped to null, so only keys
                // that were seeded with a list receive tickets.
                ArrayList<AgendaSessionTicketDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final AgendaSessionTicketDB _item_1;
                    final int _tmpSessionTicketId;
                    _tmpSessionTicketId = _cursor.getInt(_cursorIndexOfSessionTicketId);
                    final int _tmpAgendaSessionId;
                    _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfAgendaSessionId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final int _tmpPrice;
                    _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    final int _tmpTicketsLeft;
                    _tmpTicketsLeft = _cursor.getInt(_cursorIndexOfTicketsLeft);
                    final String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    // Constructor order is id, agendaSessionId, name, description, price,
                    // quantity, ticketsLeft, currency, matching the SELECT list.
                    _item_1 = new AgendaSessionTicketDB(_tmpSessionTicketId,_tmpAgendaSessionId,_tmpName,_tmpDescription,_tmpPrice,_tmpQuantity,_tmpTicketsLeft,_tmpCurrency);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads one SessionAttendanceDB for each requested session id that has rows in
     * `sessions_attendances`. Ids without a row keep a null value. When several rows share an id,
     * the last row read replaces the earlier ones.
     */
    private void loadSessionAttendances(LongSparseArray<SessionAttendanceDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            // Batching and copy-back follow loadMySessions: after each recursive load, putAll
            // merges that batch's results into the caller's map.
            LongSparseArray<SessionAttendanceDB> _tmpInnerMap = new LongSparseArray<SessionAttendanceDB>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _innerIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _innerIndex++;
                if (_innerIndex == 999) {
                    loadSessionAttendances(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<SessionAttendanceDB>(999);
                    _innerIndex = 0;
                }
            }
            if (_innerIndex > 0) {
                loadSessionAttendances(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Five columns are read. agendaSessionId is used both as the map key and as the first
        // constructor argument.
        _stringBuilder.append("SELECT `agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId` FROM `sessions_attendances` WHERE `agendaSessionId` IN (");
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
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the key column is absent, every value stays null and the cursor is still closed
            // by the finally block.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAgendaSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Unrequested keys are skipped. A repeated key overwrites the attendance stored
                // for an earlier row.
                if (_map.containsKey(_tmpKey)) {
                    final SessionAttendanceDB _item_1;
                    final int _tmpAgendaSessionId;
                    _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfAgendaSessionId);
                    final String _tmpActionType;
                    _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final String _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    // Constructor order is agendaSessionId, actionType, eventId, updatedAt,
                    // userId. updatedAt and userId are kept as the stored strings.
                    _item_1 = new SessionAttendanceDB(_tmpAgendaSessionId,_tmpActionType,_tmpEventId,_tmpUpdatedAt,_tmpUserId);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Inserts the given sessions in one transaction and returns their row ids in input order. A
     * session skipped by INSERT OR IGNORE because its session_id is already stored yields -1 in
     * its slot. For example, a new session followed by an already stored one gives a list holding
     * a row id and then -1.
     */
    @Override
    protected List<Long> getEntityIds(List<? extends SessionDB> args) {
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If inserting any element throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls back the inserts already made earlier in this call.
            List<Long> _result = this.insertAdapter.insertAndReturnIdsList(args);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Applies each entity through the update adapter in one transaction. Only sessions whose
     * session_id is already stored are rewritten, and sessions not yet in the table are not added
     * by this method.
     */
    @Override
    protected void insertAll(final List<? extends SessionDB> entities) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An exception on any element rolls back the updates already applied for the elements
            // before it, because the transaction is then never marked successful.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the inherited insertNewEntities in one transaction, so all the writes it makes commit
     * or roll back together. Room transactions nest, so a beginTransaction made by a method it
     * calls joins this outer transaction instead of committing on its own.
     */
    @Override
    public void insertNewEntities(List<? extends SessionDB> entities) {
        this.database.beginTransaction();
        try {
            // An exception from the parent's method propagates after endTransaction has rolled
            // everything back, because setTransactionSuccessful is never reached.
            super.insertNewEntities(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every `sessions` row whose session_id appears in the given list, using a single
     * statement inside a transaction. The ids are matched against session_id, not against
     * agendaComponentId.
     */
    @Override
    public void updateSpeakers(List<Integer> agendaComponentIds) {
        this.database.assertNotMainThread();
        // The SQL is built per call because the number of placeholders depends on the list size.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM sessions WHERE");
        _stringBuilder.append(" ");
        _stringBuilder.append("session_id IN (");
        // One placeholder per element. For example, [4, 7, 9] gives "session_id IN (?,?,?)". A
        // duplicate id is harmless because IN matches each row at most once.
        StringUtil.appendPlaceholders(_stringBuilder, agendaComponentIds.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // compileStatement prepares this SQL directly on the database. Unlike the pooled
        // RoomSQLiteQuery objects, this statement is created fresh for each call.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : agendaComponentIds) {
            // A null element is bound as NULL. Because NULL never compares equal to a session_id
            // in SQL, that element deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Ending the transaction is the point where Room checks the tracked tables for changes.
        // Observers of `sessions`, such as the Observable from loadSpeakersFlow, are therefore
        // notified after endTransaction runs.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, and this method does not
            // pass that count on to the caller.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the single session with the given session_id together with its related data, or null
     * when no row matches. It runs the same two-pass load as the list readers but builds a result
     * from the first row only.
     */
    @Override
    public SessionWithFullDataDB getSpeaker(int id) {
        // LIMIT 1 caps the cursor at one row, so each helper map holds at most one key.
        final String _sql = "SELECT * FROM sessions WHERE session_id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound before the thread check below, but no query runs until DBUtil.query.
        _statement.bindLong(_argIndex, id);
        this.database.assertNotMainThread();
        // The cursor is traversed twice below: once to gather relation keys and once to build the
        // result. The true flag lets DBUtil return a copied cursor where it chooses to.
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            // Column indexes are resolved by name once, before any row is read.
            // getColumnIndexOrThrow fails fast if the result lacks any of the 24 expected columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
            final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
            final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
            final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfPathTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
            final int _cursorIndexOfPathTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
            final int _cursorIndexOfPathTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
            final int _cursorIndexOfPathTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
            final int _cursorIndexOfPlaceTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfPlaceTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
            final int _cursorIndexOfPlaceTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
            final int _cursorIndexOfPlaceTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
            // Four maps keyed by long: event-day ids for `event_days`, and session ids for
            // tickets, `my_sessions` and attendances. LongSparseArray keeps one entry per key, so
            // a repeated id costs only one lookup.
            final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
            final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
            final LongSparseArray<MySessionDB> _collectionMySession = new LongSparseArray<MySessionDB>();
            final LongSparseArray<SessionAttendanceDB> _collectionAttendance = new LongSparseArray<SessionAttendanceDB>();
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
                // A null value marks the key as wanted, and loadEventDays replaces it with the
                // fetched object.
                _collectionEventDay.put(_tmpKey, null);
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // Tickets need a real list per session id. The list is created only once, so rows
                // sharing an id share it.
                if (_collectionTickets.get(_tmpKey_1) == null) {
                    _collectionTickets.put(_tmpKey_1, new ArrayList<AgendaSessionTicketDB>());
                }
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _collectionMySession.put(_tmpKey_2, null);
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _collectionAttendance.put(_tmpKey_3, null);
            }
            // Rewinds to before the first row so the building step starts at the top. The helpers
            // run their own queries on separate cursors in between.
            _cursor.moveToPosition(-1);
            // With a row present, this method runs five queries in total: the main query plus one
            // lookup per map. With no row, the maps stay empty, the helpers return at once and
            // only the main query is run.
            loadEventDays(_collectionEventDay);
            loadSessionTickets(_collectionTickets);
            loadMySessions(_collectionMySession);
            loadSessionAttendances(_collectionAttendance);
            final SessionWithFullDataDB _result;
            // moveToFirst returns false on an empty cursor, which is how an unknown id becomes a
            // null result.
            if (_cursor.moveToFirst()) {
                final SessionDB _tmpSession;
                // A SessionDB is built unless all 24 columns are NULL. In that case only the
                // session is null, and the wrapper is still created around the related data.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfAlreNorEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId) && _cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                    _tmpSession = null;
                } else {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpAgendaComponentId;
                    _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final long _tmpTimeStart;
                    _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                    final long _tmpTimeEnd;
                    _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final Boolean _tmpRegistration;
                    final Integer _tmp;
                    // registration is decoded back to a three-state Boolean: NULL gives null, 0
                    // gives false, and any other number gives true. For example, a stored 2 reads
                    // as true.
                    if (_cursor.isNull(_cursorIndexOfRegistration)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                    }
                    if (_tmp == null) {
                        _tmpRegistration = null;
                    } else {
                        _tmpRegistration = _tmp != 0;
                    }
                    final Integer _tmpRegistrationLimit;
                    // registrationLimit is checked with isNull first, so a stored NULL becomes a
                    // null Integer rather than 0.
                    if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                        _tmpRegistrationLimit = null;
                    } else {
                        _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                    }
                    final boolean _tmpNfc;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                    // Non-null flags treat any non-zero stored value as true.
                    _tmpNfc = _tmp_1 != 0;
                    final boolean _tmpAlreNorEnabled;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                    _tmpAlreNorEnabled = _tmp_2 != 0;
                    final String _tmpQrCode;
                    _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                    final int _tmpEventDayId;
                    _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                    final boolean _tmpAgendaRatingOn;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                    _tmpAgendaRatingOn = _tmp_3 != 0;
                    final String _tmpVideoCallUrl;
                    _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                    final AgendaTagDB _tmpPathTag;
                    // The path tag is rebuilt when at least one of its four columns is non-NULL.
                    // All four NULL means no path tag was stored for this row.
                    if (_cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId)) {
                        _tmpPathTag = null;
                    } else {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfPathTagId);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfPathTagValue);
                        final String _tmpHex;
                        _tmpHex = _cursor.getString(_cursorIndexOfPathTagHex);
                        final int _tmpEventId_1;
                        _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathTagEventId);
                        _tmpPathTag = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
                    }
                    final AgendaTagDB _tmpPlaceTag;
                    // The same rule applies to the place tag in columns 21 to 24.
                    if (_cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                        _tmpPlaceTag = null;
                    } else {
                        final int _tmpId_2;
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceTagId);
                        final String _tmpValue_1;
                        _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceTagValue);
                        final String _tmpHex_1;
                        _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceTagHex);
                        final int _tmpEventId_2;
                        _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceTagEventId);
                        _tmpPlaceTag = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
                    }
                    // The constructor's argument order differs from the column order: the two tags
                    // come before eventDayId, agendaRatingOn and videoCallUrl.
                    _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPathTag,_tmpPlaceTag,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
                }
                final EventDayDB _tmpEventDay;
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
                // This is null when loadEventDays found no `event_days` row for this eventDayId.
                _tmpEventDay = _collectionEventDay.get(_tmpKey_4);
                final ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection;
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTicketsCollection = _collectionTickets.get(_tmpKey_5);
                final ArrayList<AgendaSessionTicketDB> _tmpTickets;
                // The new empty list is only a fallback. Every session id seen in the first pass
                // was already seeded with a list.
                if (_tmpTicketsCollection != null) {
                    _tmpTickets = _tmpTicketsCollection;
                } else {
                    _tmpTickets = new ArrayList<AgendaSessionTicketDB>();
                }
                final MySessionDB _tmpMySession;
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                // A null value means no `my_sessions` row exists for this session id.
                _tmpMySession = _collectionMySession.get(_tmpKey_6);
                final SessionAttendanceDB _tmpAttendance;
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                // A null value means no attendance row was found for this session id.
                _tmpAttendance = _collectionAttendance.get(_tmpKey_7);
                // SessionWithFullDataDB takes the session, its event day, its tickets, its
                // `my_sessions` entry and its attendance, in that order.
                _result = new SessionWithFullDataDB(_tmpSession,_tmpEventDay,_tmpTickets,_tmpMySession,_tmpAttendance);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released on every exit, including when
            // an exception is thrown.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single of every session whose session_id equals the argument, each with its
     * related data. The argument is matched against session_id even though the parameter is named
     * agendaComponentId.
     */
    @Override
    public Single<List<SessionWithFullDataDB>> loadSpeakers(final int agendaComponentId) {
        // There is no LIMIT here, so the list holds every matching row. An unmatched id gives an
        // empty list rather than null.
        final String _sql = "SELECT * FROM sessions WHERE session_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound immediately when this method is called, while the query itself
        // runs later, when the Single is subscribed.
        _statement.bindLong(_argIndex, agendaComponentId);
        // createSingle runs the Callable on subscription, on whatever thread the subscriber's
        // scheduling chooses. The statement captured here is reused by every subscription.
        return RxRoom.createSingle(new Callable<List<SessionWithFullDataDB>>() {
            @Override
            public List<SessionWithFullDataDB> call() {
                // Each subscription opens a new cursor over the same bound statement.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // The 24 columns are looked up by name, so these readers do not depend on the
                    // physical column order of the `sessions` table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
                    final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
                    final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
                    final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
                    final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
                    final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
                    final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    final int _cursorIndexOfPathTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
                    final int _cursorIndexOfPathTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
                    final int _cursorIndexOfPathTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
                    final int _cursorIndexOfPathTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
                    final int _cursorIndexOfPlaceTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
                    final int _cursorIndexOfPlaceTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
                    final int _cursorIndexOfPlaceTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
                    // Lookup maps live only for one run of call, so a re-subscription starts from
                    // empty maps.
                    final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
                    final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
                    final LongSparseArray<MySessionDB> _collectionMySession = new LongSparseArray<MySessionDB>();
                    final LongSparseArray<SessionAttendanceDB> _collectionAttendance = new LongSparseArray<SessionAttendanceDB>();
                    // First pass: records each row's eventDayId and session_id in the four lookup
                    // maps before any result object is built.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
                        _collectionEventDay.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionTickets.get(_tmpKey_1) == null) {
                            _collectionTickets.put(_tmpKey_1, new ArrayList<AgendaSessionTicketDB>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _collectionMySession.put(_tmpKey_2, null);
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _collectionAttendance.put(_tmpKey_3, null);
                    }
                    // The rewind is required because the first pass left the cursor after the last
                    // row. Without it the second loop would add no items.
                    _cursor.moveToPosition(-1);
                    // The four helpers are independent of each other, but all of them must finish
                    // before the second pass reads the maps.
                    loadEventDays(_collectionEventDay);
                    loadSessionTickets(_collectionTickets);
                    loadMySessions(_collectionMySession);
                    loadSessionAttendances(_collectionAttendance);
                    // The list is pre-sized to the row count, and exactly one item is added per
                    // row. For example, three matching rows give a list of three.
                    final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionWithFullDataDB _item;
                        final SessionDB _tmpSession;
                        // The session is null only when every one of the 24 columns in this row is
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfAlreNorEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId) && _cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                            _tmpSession = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final long _tmpTimeStart;
                            _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                            final long _tmpTimeEnd;
                            _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final Boolean _tmpRegistration;
                            final Integer _tmp;
                            // As in the insert binding, 1 maps to true, 0 to false and NULL to
                            // null.
                            if (_cursor.isNull(_cursorIndexOfRegistration)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                            }
                            if (_tmp == null) {
                                _tmpRegistration = null;
                            } else {
                                _tmpRegistration = _tmp != 0;
                            }
                            final Integer _tmpRegistrationLimit;
                            if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                                _tmpRegistrationLimit = null;
                            } else {
                                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                            }
                            // nfc is read as an int and compared with zero, so it can never come
                            // back as null.
                            final boolean _tmpNfc;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                            _tmpNfc = _tmp_1 != 0;
                            final boolean _tmpAlreNorEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                            _tmpAlreNorEnabled = _tmp_2 != 0;
                            final String _tmpQrCode;
                            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                            final int _tmpEventDayId;
                            _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                            final boolean _tmpAgendaRatingOn;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                            _tmpAgendaRatingOn = _tmp_3 != 0;
                            final String _tmpVideoCallUrl;
                            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                            final AgendaTagDB _tmpPathTag;
                            // A path tag is built if any one of its four columns holds a value.
                            if (_cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId)) {
                                _tmpPathTag = null;
                            } else {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPathTagId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfPathTagValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfPathTagHex);
                                final int _tmpEventId_1;
                                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathTagEventId);
                                _tmpPathTag = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
                            }
                            final AgendaTagDB _tmpPlaceTag;
                            if (_cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                                _tmpPlaceTag = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceTagId);
                                final String _tmpValue_1;
                                _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceTagValue);
                                final String _tmpHex_1;
                                _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceTagHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceTagEventId);
                                _tmpPlaceTag = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
                            }
                            // The argument order must match the SessionDB constructor: the tags
                            // come before eventDayId here.
                            _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPathTag,_tmpPlaceTag,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
                        }
                        final EventDayDB _tmpEventDay;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
                        // Rows that share an eventDayId receive the same EventDayDB instance from
                        // the map.
                        _tmpEventDay = _collectionEventDay.get(_tmpKey_4);
                        final ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        // Rows that share a session_id receive the same ticket list object.
                        _tmpTicketsCollection = _collectionTickets.get(_tmpKey_5);
                        final ArrayList<AgendaSessionTicketDB> _tmpTickets;
                        if (_tmpTicketsCollection != null) {
                            _tmpTickets = _tmpTicketsCollection;
                        } else {
                            _tmpTickets = new ArrayList<AgendaSessionTicketDB>();
                        }
                        final MySessionDB _tmpMySession;
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMySession = _collectionMySession.get(_tmpKey_6);
                        final SessionAttendanceDB _tmpAttendance;
                        final long _tmpKey_7;
                        _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAttendance = _collectionAttendance.get(_tmpKey_7);
                        // Each item wraps this row's session with the related objects found in the
                        // filled maps.
                        _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDay,_tmpTickets,_tmpMySession,_tmpAttendance);
                        _result.add(_item);
                    }
                    // The returned list is never null. With no rows it is empty, and its order is
                    // whatever SQLite returned, since the query has no ORDER BY.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released when the Callable is garbage-collected rather than at the
            // end of call, because a Single can be subscribed, and its query run, more than once.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single of every session whose agendaComponentId equals the argument. The eventId
     * parameter is bound to that column.
     */
    @Override
    public Single<List<SessionWithFullDataDB>> loadSpeakersByEvent(final int eventId) {
        // This is the same filter used by loadSpeakersFlow and getSpeakerIds, but here the query
        // runs once per subscription instead of being observed for changes.
        final String _sql = "SELECT * FROM sessions WHERE agendaComponentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The value is fixed at call time, so later subscriptions always query the same
        // agendaComponentId.
        _statement.bindLong(_argIndex, eventId);
        return RxRoom.createSingle(new Callable<List<SessionWithFullDataDB>>() {
            @Override
            public List<SessionWithFullDataDB> call() {
                // An exception thrown while reading is delivered to the subscriber through the
                // Single's error path, after the finally block has closed the cursor.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
                    final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
                    final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
                    final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
                    final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
                    final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
                    final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    final int _cursorIndexOfPathTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
                    final int _cursorIndexOfPathTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
                    final int _cursorIndexOfPathTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
                    final int _cursorIndexOfPathTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
                    final int _cursorIndexOfPlaceTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
                    final int _cursorIndexOfPlaceTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
                    final int _cursorIndexOfPlaceTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
                    // These maps act as per-run caches keyed by id. Nothing carries over between
                    // subscriptions.
                    final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
                    final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
                    final LongSparseArray<MySessionDB> _collectionMySession = new LongSparseArray<MySessionDB>();
                    final LongSparseArray<SessionAttendanceDB> _collectionAttendance = new LongSparseArray<SessionAttendanceDB>();
                    // Key-collection pass. For example, rows (id 10, day 2) and (id 11, day 2)
                    // give the single event-day key 2 and the session keys 10 and 11 in each of
                    // the other three maps.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
                        _collectionEventDay.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionTickets.get(_tmpKey_1) == null) {
                            _collectionTickets.put(_tmpKey_1, new ArrayList<AgendaSessionTicketDB>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _collectionMySession.put(_tmpKey_2, null);
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _collectionAttendance.put(_tmpKey_3, null);
                    }
                    // Moves back to before the first row for the building pass.
                    _cursor.moveToPosition(-1);
                    // Related data is fetched with one IN query per map and per batch of up to 999
                    // keys, not with one query per row. Twenty sessions therefore need five
                    // queries, not eighty-one.
                    loadEventDays(_collectionEventDay);
                    loadSessionTickets(_collectionTickets);
                    loadMySessions(_collectionMySession);
                    loadSessionAttendances(_collectionAttendance);
                    // The capacity equals the row count, because every row produces exactly one
                    // item.
                    final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionWithFullDataDB _item;
                        final SessionDB _tmpSession;
                        // The all-NULL test checks each of the 24 columns; a single non-NULL
                        // column is enough to build a SessionDB.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfAlreNorEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId) && _cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                            _tmpSession = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final long _tmpTimeStart;
                            _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                            final long _tmpTimeEnd;
                            _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final Boolean _tmpRegistration;
                            final Integer _tmp;
                            // The registration Integer is null only when the stored value is NULL,
                            // and any non-zero value decodes to true.
                            if (_cursor.isNull(_cursorIndexOfRegistration)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                            }
                            if (_tmp == null) {
                                _tmpRegistration = null;
                            } else {
                                _tmpRegistration = _tmp != 0;
                            }
                            final Integer _tmpRegistrationLimit;
                            // A NULL limit stays null here, keeping it separate from a stored 0.
                            if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                                _tmpRegistrationLimit = null;
                            } else {
                                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                            }
                            final boolean _tmpNfc;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                            _tmpNfc = _tmp_1 != 0;
                            final boolean _tmpAlreNorEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                            _tmpAlreNorEnabled = _tmp_2 != 0;
                            final String _tmpQrCode;
                            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                            final int _tmpEventDayId;
                            _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                            final boolean _tmpAgendaRatingOn;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                            _tmpAgendaRatingOn = _tmp_3 != 0;
                            final String _tmpVideoCallUrl;
                            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                            final AgendaTagDB _tmpPathTag;
                            // If any one of the four path columns holds a value, a tag is built
                            // from all four.
                            if (_cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId)) {
                                _tmpPathTag = null;
                            } else {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPathTagId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfPathTagValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfPathTagHex);
                                final int _tmpEventId_1;
                                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathTagEventId);
                                _tmpPathTag = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
                            }
                            final AgendaTagDB _tmpPlaceTag;
                            // The place tag uses its own four columns, independently of the path
                            // tag, so a session can come back with either tag, both or neither.
                            if (_cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                                _tmpPlaceTag = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceTagId);
                                final String _tmpValue_1;
                                _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceTagValue);
                                final String _tmpHex_1;
                                _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceTagHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceTagEventId);
                                _tmpPlaceTag = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
                            }
                            _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPathTag,_tmpPlaceTag,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
                        }
                        final EventDayDB _tmpEventDay;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
                        // This is null when no `event_days` row exists for this eventDayId.
                        _tmpEventDay = _collectionEventDay.get(_tmpKey_4);
                        final ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpTicketsCollection = _collectionTickets.get(_tmpKey_5);
                        final ArrayList<AgendaSessionTicketDB> _tmpTickets;
                        // Every id from the first pass has a list, so the fallback is not taken in
                        // practice.
                        if (_tmpTicketsCollection != null) {
                            _tmpTickets = _tmpTicketsCollection;
                        } else {
                            _tmpTickets = new ArrayList<AgendaSessionTicketDB>();
                        }
                        final MySessionDB _tmpMySession;
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                        // This is non-null only when `my_sessions` holds this session id.
                        _tmpMySession = _collectionMySession.get(_tmpKey_6);
                        final SessionAttendanceDB _tmpAttendance;
                        final long _tmpKey_7;
                        _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAttendance = _collectionAttendance.get(_tmpKey_7);
                        // One result object per cursor row, built in cursor order.
                        _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDay,_tmpTickets,_tmpMySession,_tmpAttendance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release is deferred to finalization so that re-subscribing to the Single can still
            // use the bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single of the sessions linked to one speaker id through `session_speaker_join`,
     * ordered by start time, then by `order`, then by session_id.
     */
    @Override
    public Single<List<SessionWithFullDataDB>> searchSpeakers(final String speakerId) {
        // The inner join keeps only sessions that have a join row for this speaker. A session
        // linked twice to the same speaker would appear twice. `order` is back-quoted because
        // ORDER is an SQL keyword.
        final String _sql = "SELECT sessions.* FROM sessions INNER JOIN session_speaker_join ON sessions.session_id=session_speaker_join.sessionId WHERE session_speaker_join.speakerId=? ORDER BY timeStart, `order`, session_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null speakerId is bound as NULL. Because NULL never equals a stored value, the search
        // then returns an empty list.
        if (speakerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, speakerId);
        }
        return RxRoom.createSingle(new Callable<List<SessionWithFullDataDB>>() {
            @Override
            public List<SessionWithFullDataDB> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // sessions.* selects only the `sessions` columns, so the same 24 names resolve
                    // here as in the single-table readers, without clashing with the join table's
                    // columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
                    final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
                    final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
                    final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
                    final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
                    final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
                    final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    final int _cursorIndexOfPathTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
                    final int _cursorIndexOfPathTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
                    final int _cursorIndexOfPathTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
                    final int _cursorIndexOfPathTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
                    final int _cursorIndexOfPlaceTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
                    final int _cursorIndexOfPlaceTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
                    final int _cursorIndexOfPlaceTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
                    final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
                    final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
                    final LongSparseArray<MySessionDB> _collectionMySession = new LongSparseArray<MySessionDB>();
                    final LongSparseArray<SessionAttendanceDB> _collectionAttendance = new LongSparseArray<SessionAttendanceDB>();
                    // The maps are filled for lookups only. The second pass walks the cursor
                    // again, so the ORDER BY order is kept.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
                        _collectionEventDay.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionTickets.get(_tmpKey_1) == null) {
                            _collectionTickets.put(_tmpKey_1, new ArrayList<AgendaSessionTicketDB>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _collectionMySession.put(_tmpKey_2, null);
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _collectionAttendance.put(_tmpKey_3, null);
                    }
                    // Rewinds to before the first row so the building pass sees the rows in the
                    // sorted order.
                    _cursor.moveToPosition(-1);
                    // Keys are collected from the joined rows, so only sessions that matched this
                    // speaker have their related data loaded.
                    loadEventDays(_collectionEventDay);
                    loadSessionTickets(_collectionTickets);
                    loadMySessions(_collectionMySession);
                    loadSessionAttendances(_collectionAttendance);
                    // The result order equals the ORDER BY order. For example, two sessions
                    // starting at the same time are ordered by `order`, and a tie there is broken
                    // by session_id.
                    final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionWithFullDataDB _item;
                        final SessionDB _tmpSession;
                        // A session is returned as null only when every selected column of the row
                        // is NULL.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfAlreNorEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId) && _cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                            _tmpSession = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final long _tmpTimeStart;
                            _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                            final long _tmpTimeEnd;
                            _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final Boolean _tmpRegistration;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfRegistration)) {
                                _tmp = null;
                            } else {
                                // The stored registration value is read only after isNull has
                                // ruled out NULL.
                                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                            }
                            if (_tmp == null) {
                                _tmpRegistration = null;
                            } else {
                                _tmpRegistration = _tmp != 0;
                            }
                            final Integer _tmpRegistrationLimit;
                            if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                                _tmpRegistrationLimit = null;
                            } else {
                                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                            }
                            final boolean _tmpNfc;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                            _tmpNfc = _tmp_1 != 0;
                            final boolean _tmpAlreNorEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                            _tmpAlreNorEnabled = _tmp_2 != 0;
                            final String _tmpQrCode;
                            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                            final int _tmpEventDayId;
                            _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                            final boolean _tmpAgendaRatingOn;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                            _tmpAgendaRatingOn = _tmp_3 != 0;
                            final String _tmpVideoCallUrl;
                            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                            final AgendaTagDB _tmpPathTag;
                            // The path tag is left null when path_id, path_value, path_hex and
                            // path_eventId are all NULL.
                            if (_cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId)) {
                                _tmpPathTag = null;
                            } else {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPathTagId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfPathTagValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfPathTagHex);
                                final int _tmpEventId_1;
                                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathTagEventId);
                                _tmpPathTag = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
                            }
                            final AgendaTagDB _tmpPlaceTag;
                            if (_cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                                _tmpPlaceTag = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceTagId);
                                final String _tmpValue_1;
                                _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceTagValue);
                                final String _tmpHex_1;
                                _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceTagHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceTagEventId);
                                _tmpPlaceTag = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
                            }
                            _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPathTag,_tmpPlaceTag,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
                        }
                        final EventDayDB _tmpEventDay;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
                        // The event day is looked up by this row's eventDayId in the map filled by
                        // loadEventDays.
                        _tmpEventDay = _collectionEventDay.get(_tmpKey_4);
                        final ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        // A session listed twice by the join gets the same ticket list object in
                        // both items.
                        _tmpTicketsCollection = _collectionTickets.get(_tmpKey_5);
                        final ArrayList<AgendaSessionTicketDB> _tmpTickets;
                        if (_tmpTicketsCollection != null) {
                            _tmpTickets = _tmpTicketsCollection;
                        } else {
                            _tmpTickets = new ArrayList<AgendaSessionTicketDB>();
                        }
                        final MySessionDB _tmpMySession;
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMySession = _collectionMySession.get(_tmpKey_6);
                        final SessionAttendanceDB _tmpAttendance;
                        final long _tmpKey_7;
                        _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAttendance = _collectionAttendance.get(_tmpKey_7);
                        _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDay,_tmpTickets,_tmpMySession,_tmpAttendance);
                        // Items are appended in sorted order, so the list keeps the ORDER BY
                        // sequence.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when the Callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single of the sessions whose agendaComponentId points at a `components` row with
     * the given eventId.
     */
    @Override
    public Single<List<SessionWithFullDataDB>> loadFavouriteSpeakers(final int eventId) {
        // Although written as a LEFT JOIN, the WHERE test on components.eventId discards sessions
        // that have no matching component, because their components columns are NULL. The rows
        // returned are therefore the same as with an inner join.
        final String _sql = "SELECT sessions.* FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The eventId is compared with components.eventId, not with the eventId column of
        // `sessions`.
        _statement.bindLong(_argIndex, eventId);
        return RxRoom.createSingle(new Callable<List<SessionWithFullDataDB>>() {
            @Override
            public List<SessionWithFullDataDB> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // The column names match the `sessions` columns because only sessions.* is
                    // selected from the join.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
                    final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
                    final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
                    final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
                    final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
                    final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
                    final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    final int _cursorIndexOfPathTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
                    final int _cursorIndexOfPathTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
                    final int _cursorIndexOfPathTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
                    final int _cursorIndexOfPathTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
                    final int _cursorIndexOfPlaceTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
                    final int _cursorIndexOfPlaceTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
                    final int _cursorIndexOfPlaceTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
                    final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
                    final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
                    final LongSparseArray<MySessionDB> _collectionMySession = new LongSparseArray<MySessionDB>();
                    final LongSparseArray<SessionAttendanceDB> _collectionAttendance = new LongSparseArray<SessionAttendanceDB>();
                    // Collects the relation keys from every joined row. A session matched by more
                    // than one component row adds its keys once, since the maps deduplicate them.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
                        _collectionEventDay.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionTickets.get(_tmpKey_1) == null) {
                            _collectionTickets.put(_tmpKey_1, new ArrayList<AgendaSessionTicketDB>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _collectionMySession.put(_tmpKey_2, null);
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _collectionAttendance.put(_tmpKey_3, null);
                    }
                    // Back to the start of the joined result for the building pass.
                    _cursor.moveToPosition(-1);
                    loadEventDays(_collectionEventDay);
                    loadSessionTickets(_collectionTickets);
                    loadMySessions(_collectionMySession);
                    loadSessionAttendances(_collectionAttendance);
                    // A session matched by several component rows produces one item per matching
                    // row.
                    final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionWithFullDataDB _item;
                        final SessionDB _tmpSession;
                        // This reader uses the same all-NULL rule for the session as the others.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfAlreNorEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId) && _cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                            _tmpSession = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final long _tmpTimeStart;
                            _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                            final long _tmpTimeEnd;
                            _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final Boolean _tmpRegistration;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfRegistration)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                            }
                            if (_tmp == null) {
                                _tmpRegistration = null;
                            } else {
                                _tmpRegistration = _tmp != 0;
                            }
                            final Integer _tmpRegistrationLimit;
                            if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                                _tmpRegistrationLimit = null;
                            } else {
                                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                            }
                            final boolean _tmpNfc;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                            _tmpNfc = _tmp_1 != 0;
                            final boolean _tmpAlreNorEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                            _tmpAlreNorEnabled = _tmp_2 != 0;
                            final String _tmpQrCode;
                            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                            final int _tmpEventDayId;
                            _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                            final boolean _tmpAgendaRatingOn;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                            _tmpAgendaRatingOn = _tmp_3 != 0;
                            final String _tmpVideoCallUrl;
                            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                            final AgendaTagDB _tmpPathTag;
                            // A path tag is present if any one of its four columns holds a value.
                            if (_cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId)) {
                                _tmpPathTag = null;
                            } else {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPathTagId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfPathTagValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfPathTagHex);
                                final int _tmpEventId_1;
                                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathTagEventId);
                                _tmpPathTag = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
                            }
                            final AgendaTagDB _tmpPlaceTag;
                            if (_cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                                _tmpPlaceTag = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceTagId);
                                final String _tmpValue_1;
                                _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceTagValue);
                                final String _tmpHex_1;
                                _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceTagHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceTagEventId);
                                _tmpPlaceTag = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
                            }
                            _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPathTag,_tmpPlaceTag,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
                        }
                        final EventDayDB _tmpEventDay;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
                        // Event days are shared between items that have the same eventDayId.
                        _tmpEventDay = _collectionEventDay.get(_tmpKey_4);
                        final ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpTicketsCollection = _collectionTickets.get(_tmpKey_5);
                        final ArrayList<AgendaSessionTicketDB> _tmpTickets;
                        if (_tmpTicketsCollection != null) {
                            _tmpTickets = _tmpTicketsCollection;
                        } else {
                            _tmpTickets = new ArrayList<AgendaSessionTicketDB>();
                        }
                        final MySessionDB _tmpMySession;
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                        // A null value means no `my_sessions` row exists for this session id.
                        _tmpMySession = _collectionMySession.get(_tmpKey_6);
                        final SessionAttendanceDB _tmpAttendance;
                        final long _tmpKey_7;
                        _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAttendance = _collectionAttendance.get(_tmpKey_7);
                        _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDay,_tmpTickets,_tmpMySession,_tmpAttendance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Deferred release, as for the other Single readers.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronously returns the session_id of every row with the given agendaComponentId, in the
     * order SQLite returns them. An unknown id gives an empty list.
     */
    @Override
    public List<Integer> getSpeakerIds(final int eventId) {
        final String _sql = "SELECT session_id FROM sessions WHERE agendaComponentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Room rejects this call on the main thread, unless the database was built to allow
        // main-thread queries.
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Column 0 is session_id, the only selected column. A NULL value is kept as a null
                // element rather than 0.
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
            // The statement is released immediately, because no other call uses it after this
            // method returns.
            _statement.release();
        }
    }

    /**
     * Returns an Observable that runs the agendaComponentId query when subscribed and runs it
     * again each time any of the five listed tables changes, emitting a fresh list each time.
     */
    @Override
    public Observable<List<SessionWithFullDataDB>> loadSpeakersFlow(final int agendaComponentId) {
        final String _sql = "SELECT * FROM sessions WHERE agendaComponentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, agendaComponentId);
        // The table list covers `sessions` and every table the load helpers read, so a change to
        // tickets, event days, `my_sessions` or attendances also triggers a new emission. The
        // false argument means the query is not wrapped in a transaction.
        return RxRoom.createObservable(database, false, new String[]{"event_days",
                "session_tickets", "my_sessions", "sessions_attendances", "sessions"}, new Callable<List<SessionWithFullDataDB>>() {
            @Override
            public List<SessionWithFullDataDB> call() {
                // call runs once per emission, and each run rebuilds all maps from scratch.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
                    final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
                    final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
                    final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
                    final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
                    final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
                    final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    final int _cursorIndexOfPathTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
                    final int _cursorIndexOfPathTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
                    final int _cursorIndexOfPathTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
                    final int _cursorIndexOfPathTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
                    final int _cursorIndexOfPlaceTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                    final int _cursorIndexOfPlaceTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
                    final int _cursorIndexOfPlaceTagHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
                    final int _cursorIndexOfPlaceTagEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
                    final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
                    final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
                    final LongSparseArray<MySessionDB> _collectionMySession = new LongSparseArray<MySessionDB>();
                    final LongSparseArray<SessionAttendanceDB> _collectionAttendance = new LongSparseArray<SessionAttendanceDB>();
                    // First pass over this emission's cursor, gathering the ids that the helpers
                    // will look up.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
                        _collectionEventDay.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionTickets.get(_tmpKey_1) == null) {
                            _collectionTickets.put(_tmpKey_1, new ArrayList<AgendaSessionTicketDB>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _collectionMySession.put(_tmpKey_2, null);
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _collectionAttendance.put(_tmpKey_3, null);
                    }
                    // Without this rewind, the building loop would start after the last row and
                    // each emission would be an empty list.
                    _cursor.moveToPosition(-1);
                    // The helpers' queries read tables named in the observed list, so later
                    // changes to those tables cause another full reload.
                    loadEventDays(_collectionEventDay);
                    loadSessionTickets(_collectionTickets);
                    loadMySessions(_collectionMySession);
                    loadSessionAttendances(_collectionAttendance);
                    // Every emission is a new list object, not an update of an earlier one.
                    final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionWithFullDataDB _item;
                        final SessionDB _tmpSession;
                        // This emission uses the same all-NULL rule for deciding whether the
                        // session is null.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfAlreNorEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId) && _cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                            _tmpSession = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final long _tmpTimeStart;
                            _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                            final long _tmpTimeEnd;
                            _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final Boolean _tmpRegistration;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfRegistration)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                            }
                            if (_tmp == null) {
                                _tmpRegistration = null;
                            } else {
                                _tmpRegistration = _tmp != 0;
                            }
                            final Integer _tmpRegistrationLimit;
                            if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                                _tmpRegistrationLimit = null;
                            } else {
                                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                            }
                            final boolean _tmpNfc;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                            _tmpNfc = _tmp_1 != 0;
                            final boolean _tmpAlreNorEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                            _tmpAlreNorEnabled = _tmp_2 != 0;
                            final String _tmpQrCode;
                            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                            final int _tmpEventDayId;
                            _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                            final boolean _tmpAgendaRatingOn;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                            _tmpAgendaRatingOn = _tmp_3 != 0;
                            final String _tmpVideoCallUrl;
                            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                            final AgendaTagDB _tmpPathTag;
                            if (_cursor.isNull(_cursorIndexOfPathTagId) && _cursor.isNull(_cursorIndexOfPathTagValue) && _cursor.isNull(_cursorIndexOfPathTagHex) && _cursor.isNull(_cursorIndexOfPathTagEventId)) {
                                _tmpPathTag = null;
                            } else {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPathTagId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfPathTagValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfPathTagHex);
                                final int _tmpEventId_1;
                                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathTagEventId);
                                _tmpPathTag = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
                            }
                            final AgendaTagDB _tmpPlaceTag;
                            if (_cursor.isNull(_cursorIndexOfPlaceTagId) && _cursor.isNull(_cursorIndexOfPlaceTagValue) && _cursor.isNull(_cursorIndexOfPlaceTagHex) && _cursor.isNull(_cursorIndexOfPlaceTagEventId)) {
                                _tmpPlaceTag = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceTagId);
                                final String _tmpValue_1;
                                _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceTagValue);
                                final String _tmpHex_1;
                                _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceTagHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceTagEventId);
                                _tmpPlaceTag = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
                            }
                            _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPathTag,_tmpPlaceTag,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
                        }
                        final EventDayDB _tmpEventDay;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
                        // The event day comes from the current emission's map, so a change to
                        // `event_days` is reflected in the next list.
                        _tmpEventDay = _collectionEventDay.get(_tmpKey_4);
                        final ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        // Ticket lists are rebuilt per emission, so a changed `session_tickets`
                        // row appears in the next list.
                        _tmpTicketsCollection = _collectionTickets.get(_tmpKey_5);
                        final ArrayList<AgendaSessionTicketDB> _tmpTickets;
                        if (_tmpTicketsCollection != null) {
                            _tmpTickets = _tmpTicketsCollection;
                        } else {
                            _tmpTickets = new ArrayList<AgendaSessionTicketDB>();
                        }
                        final MySessionDB _tmpMySession;
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMySession = _collectionMySession.get(_tmpKey_6);
                        final SessionAttendanceDB _tmpAttendance;
                        final long _tmpKey_7;
                        _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAttendance = _collectionAttendance.get(_tmpKey_7);
                        _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDay,_tmpTickets,_tmpMySession,_tmpAttendance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays bound for the Observable's lifetime, because each re-query
            // reuses it, and is released only when the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts one session and returns its row id, or -1 when INSERT OR IGNORE skipped it because
     * the session_id is already stored.
     */
    @Override
    protected long getEntityId(final SessionDB session) {
        // Room rejects this call on the main thread, unless the database was built to allow
        // main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's compiled statement, binds the entity
            // through bind above, executes it and releases the statement again.
            long _result = this.insertAdapter.insertAndReturnId(session);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that has the same session_id, using the update adapter. When no such
     * row exists nothing is changed and nothing is inserted.
     */
    @Override
    protected void insert(final SessionDB session) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An exception from UPDATE OR ABORT leaves the transaction unmarked, so endTransaction
            // rolls it back.
            this.updateAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
