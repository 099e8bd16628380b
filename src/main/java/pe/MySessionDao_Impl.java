/*
 * Stores the user's chosen sessions as one sessionId per row in the my_sessions table, and reads
 * them back joined to their session, event day, tickets, selection row and attendance row as
 * SessionWithFullDataDB objects. Write methods run a single statement or adapter, or the
 * superclass logic, inside a transaction on __db that is ended in a finally block, so a thrown
 * exception rolls the work back. Both load methods share one sequence: run a query over sessions,
 * collect the keys for each related table in a first pass, fill those keyed maps through the
 * private relation fetchers, then rewind the cursor and build the results in a second pass. The
 * adapters and shared statements are built once in the constructor and reused by every call.
 */
package pe;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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
import io.reactivex.Observable;
import io.reactivex.Single;

import app.session.dao.SessionAttendanceDao;
import session.attendance.SessionAttendanceDomainModel;
import app.event.entity.EventDayDB;
import app.session.db.AgendaSessionTicketDB;
import app.session.db.AgendaTagDB;
import app.session.db.MySessionDB;
import app.session.db.SessionDB;
import app.session.db.SessionWithFullDataDB;
import app.db.SessionAttendanceDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends SessionAttendanceDao, so insertIfNew, insertNewEntities, applyAttendances and
 * replaceSessions keep the superclass logic and only add a transaction around it.
 */
public final class MySessionDao_Impl extends SessionAttendanceDao {
  /**
   * The database that every statement, cursor and transaction in this class runs against,
   * including the deferred queries inside the Single, Observable and LiveData callables.
   */
  private final RoomDatabase __db;

  /**
   * Used by getEntityId and getEntityIds; its INSERT OR IGNORE leaves an existing sessionId
   * untouched rather than failing the call.
   */
  private final EntityInsertionAdapter<MySessionDB> __insertAdapterOfMySession;

  /**
   * Used by insert and insertAll; its statement both sets and matches on the same sessionId.
   */
  private final EntityDeletionOrUpdateAdapter<MySessionDB> __updateAdapterOfMySession;

  /**
   * Reused for clearSessions; it is acquired for each call and must be released afterward so the
   * next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEvent;

  /**
   * Reused for deleteSession, with the same acquire-then-release rule as the event-wide delete
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  public MySessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMySession = new EntityInsertionAdapter<MySessionDB>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a constraint is skipped without an error, and the
        // insert then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `my_sessions` (`sessionId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MySessionDB value) {
        // The single placeholder is 1-based, as SQLite numbers its statement parameters from 1.
        statement.bindLong(1, value.getSessionId());
      }
    };
    // The delete adapter is built but never kept
    new EntityDeletionOrUpdateAdapter<MySessionDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_sessions` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MySessionDB value) {
        statement.bindLong(1, value.getSessionId());
      }
    };
    this.__updateAdapterOfMySession = new EntityDeletionOrUpdateAdapter<MySessionDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes, and the
        // enclosing transaction then ends without being marked successful.
        return "UPDATE OR ABORT `my_sessions` SET `sessionId` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MySessionDB value) {
        // The same getSessionId value fills both the SET value and the WHERE match, so a matched
        // row keeps the sessionId it already has.
        statement.bindLong(1, value.getSessionId());
        statement.bindLong(2, value.getSessionId());
      }
    };
    this.__preparedStmtOfDeleteByEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes each selected row whose session belongs to a component of the given event. A
        // session with no components row never matches, because components.eventId is then NULL
        // and NULL never equals the bound id.
        final String _query = "DELETE FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE components.eventId=? AND sessions.session_id = my_sessions.sessionId)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact sessionId; an id with no row deletes nothing and raises no error.
        final String _query = "DELETE FROM my_sessions WHERE sessionId=?";
        return _query;
      }
    };
  }

  /**
   * Fills _map in place. Its keys are event_day_id values collected by the load methods, and its
   * values arrive as null placeholders. Each key found in event_days gets a new EventDayDB, and
   * keys with no row keep their null.
   */
  private void __fetchRelationshipeventAsappAppEventEntityEventDayEntity(
      LongSparseArray<EventDayDB> _map) {
    // An empty map returns before any query, so an "IN ()" clause with no placeholders is never
    // built.
    if (_map.isEmpty()) {
      return;
    }
    // Keys are bound as query arguments, so large maps are loaded in chunks of 999
    if(_map.size() > 999) {
      LongSparseArray<EventDayDB> _tmpInnerMap = new LongSparseArray<EventDayDB>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Copies keys into chunks and recurses. For example, 2500 keys give chunks of 999, 999 and
      // 502, and each recursive call takes the single-query branch because its map holds at most
      // 999 entries.
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once, and then a fresh map replaces it so the next keys start
        // a new chunk.
        if(_tmpIndex == 999) {
          __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<EventDayDB>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder chunk. It is skipped when the key count is an exact multiple of 999,
      // because the last full chunk has already been fetched.
      if(_tmpIndex > 0) {
        __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `event_day_id`,`eventId`,`date` FROM `event_days` WHERE `event_day_id` IN (");
    final int _inputSize = _map.size();
    // Adds one "?" per key, separated by commas; three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is exactly one argument per key, and the loop below binds them from index 1 in the
    // order the sparse array holds its keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_day_id");
      // If the key column is missing from the result, the method returns and leaves every
      // placeholder in _map null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were asked for are stored; the containsKey test skips any other row the
        // cursor returns.
        if (_map.containsKey(_tmpKey)) {
          final EventDayDB _item_1;
          final int _tmpEventDayId;
          _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _item_1 = new EventDayDB(_tmpEventDayId,_tmpEventId,_tmpDate);
          // Replaces the null placeholder for this id; if two rows share an id, the last one read
          // wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same chunk-and-query pattern as the event-day fetcher. In the chunked branch, each
   * filled chunk is copied back into the caller's map with putAll, because the chunk maps are
   * separate objects.
   */
  private void __fetchRelationshipmySessionsAsappAppSessionDbMySession(LongSparseArray<MySessionDB> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      LongSparseArray<MySessionDB> _tmpInnerMap = new LongSparseArray<MySessionDB>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipmySessionsAsappAppSessionDbMySession(_tmpInnerMap);
          // Writes the values this chunk just loaded into the caller's map, so the load methods
          // can find them by session id.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<MySessionDB>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmySessionsAsappAppSessionDbMySession(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final MySessionDB _item_1;
          final int _tmpSessionId;
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
          // A MySessionDB holds only the sessionId, so the key column is the only one it needs to
          // read.
          _item_1 = new MySessionDB(_tmpSessionId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * The values here are ticket lists that the load methods create, one list per session id. Rows
   * are appended to those same list objects, so in the chunked branch the results reach the caller
   * without being copied back.
   */
  private void __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(
      LongSparseArray<ArrayList<AgendaSessionTicketDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<AgendaSessionTicketDB>> _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on agendaSessionId rather than a primary key, so a single session id can bring back
    // several ticket rows.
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_ticket_id");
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
        final ArrayList<AgendaSessionTicketDB> _tmpRelation = _map.get(_tmpKey);
        // A null list means the row's session id was not requested, so the row is skipped.
        if (_tmpRelation != null) {
          final AgendaSessionTicketDB _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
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
          _item_1 = new AgendaSessionTicketDB(_tmpId,_tmpAgendaSessionId,_tmpName,_tmpDescription,_tmpPrice,_tmpQuantity,_tmpTicketsLeft,_tmpCurrency);
          // Tickets are appended in the order the cursor returns them; the query has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Holds one SessionAttendanceDB per session id. If several attendance rows share an
   * agendaSessionId, each put overwrites the one before, so the last row read is kept. Chunk
   * results are copied back with putAll, as in the my_sessions fetcher.
   */
  private void __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(
      LongSparseArray<SessionAttendanceDB> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      LongSparseArray<SessionAttendanceDB> _tmpInnerMap = new LongSparseArray<SessionAttendanceDB>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_tmpInnerMap);
          // The chunk map is separate from the caller's, so its filled values must be copied back
          // here or the caller would see only nulls.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SessionAttendanceDB>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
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
        // Rows for ids that were not requested are ignored, so that only keys from the load pass
        // receive values.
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
          _item_1 = new SessionAttendanceDB(_tmpAgendaSessionId,_tmpActionType,_tmpEventId,_tmpUpdatedAt,_tmpUserId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Inserts one row in its own transaction and returns its row id, or -1 when OR IGNORE skipped it
   * because the sessionId already exists.
   */
  @Override
  protected long getEntityId(final MySessionDB item) {
    // Throws if called while a suspending transaction is active, so this blocking call cannot join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfMySession.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insert(final MySessionDB item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMySession.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass logic in one transaction, so all of its statements commit together, or
   * none do if it throws. Unlike the adapter methods above, it makes no
   * assertNotSuspendingTransaction check.
   */
  @Override
  public void insertIfNew(final MySessionDB item) {
    __db.beginTransaction();
    try {
      super.insertIfNew(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one id per item in list order, with -1 for each item that OR IGNORE skipped. All the
   * inserts share a single transaction.
   */
  @Override
  protected List<Long> getEntityIds(final List<? extends MySessionDB> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertAdapterOfMySession.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertAll(final List<? extends MySessionDB> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMySession.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass batch logic in one transaction so a failure partway through leaves no
   * rows inserted.
   */
  @Override
  public void insertNewEntities(final List<? extends MySessionDB> items) {
    __db.beginTransaction();
    try {
      super.insertNewEntities(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Any rows the superclass writes for these attendance items commit together, or are all rolled
   * back if it throws.
   */
  @Override
  public void applyAttendances(final List<SessionAttendanceDomainModel> items) {
    __db.beginTransaction();
    try {
      super.applyAttendances(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that runs the query each time it is subscribed. The event id is bound once,
   * when this method is called, and the callable reuses that statement on every run.
   */
  @Override
  public Single<List<SessionWithFullDataDB>> loadSessions(final int eventId) {
    // The WHERE clause on components.eventId drops any my_sessions row that matched no sessions
    // row, since the LEFT JOINs then yield NULL for eventId. Every remaining row has a sessions
    // row, and the path_ and place_ columns looked up below must come from sessions.*.
    final String _sql = "SELECT sessions.* FROM my_sessions LEFT JOIN sessions ON sessions.session_id = my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // The callable does the blocking database work and runs on whatever scheduler the subscriber
    // chooses.
    return RxRoom.createSingle(new Callable<List<SessionWithFullDataDB>>() {
      @Override
      public List<SessionWithFullDataDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved once by name; getColumnIndexOrThrow throws if a column
          // is missing, and that error reaches the subscriber through the Single.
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
          final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
          final int _cursorIndexOfHex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
          // Keyed maps filled in the first cursor pass, one for each related table: event days by
          // eventDayId, and the other three by session_id.
          final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
          final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
          final LongSparseArray<MySessionDB> _collectionSessionEntries = new LongSparseArray<MySessionDB>();
          final LongSparseArray<SessionAttendanceDB> _collectionAttendances = new LongSparseArray<SessionAttendanceDB>();
          // The first pass only collects keys, so each related table can be read with one IN query
          // instead of a query per row.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
            // A null value marks the key as wanted. Repeated keys collapse, so three sessions on
            // event day 5 produce a single key 5.
            _collectionEventDay.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // An empty list is created once per session id and stored, and the ticket fetcher then
            // appends to that same list.
            ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection = _collectionTickets.get(_tmpKey_1);
            if (_tmpTicketsCollection == null) {
              _tmpTicketsCollection = new ArrayList<AgendaSessionTicketDB>();
              _collectionTickets.put(_tmpKey_1, _tmpTicketsCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _collectionSessionEntries.put(_tmpKey_2, null);
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _collectionAttendances.put(_tmpKey_3, null);
          }
          // Rewinds to before the first row so that the second loop's moveToNext starts again at
          // row 0.
          _cursor.moveToPosition(-1);
          // The relations must be fetched between the two passes, because the second pass reads
          // the values these calls fill in.
          __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_collectionEventDay);
          __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_collectionTickets);
          __fetchRelationshipmySessionsAsappAppSessionDbMySession(_collectionSessionEntries);
          __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_collectionAttendances);
          // Pre-sizes the list to the cursor's row count, since each row adds exactly one item.
          final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionDB _tmpSession;
            // A SessionDB is built unless all 24 session, path and place columns are NULL, in
            // which case the session is null.
            if (!(_cursor.isNull(_cursorIndexOfId)) || !(_cursor.isNull(_cursorIndexOfAgendaComponentId)) || !(_cursor.isNull(_cursorIndexOfEventId)) || !(_cursor.isNull(_cursorIndexOfName)) || !(_cursor.isNull(_cursorIndexOfDescription)) || !(_cursor.isNull(_cursorIndexOfTimeStart)) || !(_cursor.isNull(_cursorIndexOfTimeEnd)) || !(_cursor.isNull(_cursorIndexOfOrder)) || !(_cursor.isNull(_cursorIndexOfRegistration)) || !(_cursor.isNull(_cursorIndexOfRegistrationLimit)) || !(_cursor.isNull(_cursorIndexOfNfc)) || !(_cursor.isNull(_cursorIndexOfAlreNorEnabled)) || !(_cursor.isNull(_cursorIndexOfQrCode)) || !(_cursor.isNull(_cursorIndexOfEventDayId)) || !(_cursor.isNull(_cursorIndexOfAgendaRatingOn)) || !(_cursor.isNull(_cursorIndexOfVideoCallUrl)) || !(_cursor.isNull(_cursorIndexOfId_1)) || !(_cursor.isNull(_cursorIndexOfValue)) || !(_cursor.isNull(_cursorIndexOfHex)) || !(_cursor.isNull(_cursorIndexOfEventId_1)) || !(_cursor.isNull(_cursorIndexOfId_2)) || !(_cursor.isNull(_cursorIndexOfValue_1)) || !(_cursor.isNull(_cursorIndexOfHex_1)) || !(_cursor.isNull(_cursorIndexOfEventId_2))) {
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
              // Registration has three states: NULL maps to null, 0 to false, and any other value,
              // such as 2, to true.
              _tmpRegistration = _tmp == null ? null : _tmp != 0;
              final Integer _tmpRegistrationLimit;
              if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                _tmpRegistrationLimit = null;
              } else {
                // Registration limit stays null when the column is NULL instead of defaulting to
                // 0.
                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
              }
              // nfc, alreNorEnabled and agendaRatingOn are plain booleans: any non-zero
              // value is true.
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
              final AgendaTagDB _tmpPath;
              // A path tag is built unless all four path_ columns are NULL. If only path_value is
              // set, the tag is still built, and its other fields are read from NULL columns.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfHex);
                final int _tmpEventId_1;
                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                _tmpPath = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
              } else {
                _tmpPath = null;
              }
              final AgendaTagDB _tmpPlace;
              // Uses the same all-NULL rule as path for the four place_ columns.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2))) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                final String _tmpValue_1;
                _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                final String _tmpHex_1;
                _tmpHex_1 = _cursor.getString(_cursorIndexOfHex_1);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                _tmpPlace = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
              } else {
                _tmpPlace = null;
              }
              // The constructor order differs from the column order: path and place come before
              // eventDayId.
              _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
            } else {
              _tmpSession = null;
            }
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
            final EventDayDB _tmpEventDayEntity;
            // This is null when event_days has no row for the eventDayId.
            _tmpEventDayEntity = _collectionEventDay.get(_tmpKey_4);
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection_1 = _collectionTickets.get(_tmpKey_5);
            // The first pass stores a list for every session id, so this branch only guarantees
            // that the tickets argument is never null.
            if (_tmpTicketsCollection_1 == null) {
              _tmpTicketsCollection_1 = new ArrayList<AgendaSessionTicketDB>();
            }
            final MySessionDB _tmpMySessionEntry;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            // This is null when the fetcher found no my_sessions row for the id.
            _tmpMySessionEntry = _collectionSessionEntries.get(_tmpKey_6);
            final SessionAttendanceDB _tmpSessionAttendanceEntry;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            // This is null when the session has no attendance row.
            _tmpSessionAttendanceEntry = _collectionAttendances.get(_tmpKey_7);
            final SessionWithFullDataDB _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDayEntity,_tmpTicketsCollection_1,_tmpMySessionEntry,_tmpSessionAttendanceEntry);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of the callable, so it can only be returned to the
      // pool once the callable is garbage-collected, not after one run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an Observable that reruns the query and rebuilds the whole list whenever one of the
   * six listed tables changes. Apart from the join, the rows are read as in loadSessions.
   */
  @Override
  public Observable<List<SessionWithFullDataDB>> loadSessionsFlow(final int eventId) {
    // Uses an INNER JOIN, so only my_sessions rows with a matching sessions row qualify; with the
    // eventId filter this gives the same rows as the LEFT JOIN query in loadSessions.
    final String _sql = "SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // The table list includes the tables read by the relation fetchers, so a change to tickets,
    // attendance or event days also emits a new list. The false argument runs the callable without
    // wrapping it in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"event_days","session_tickets","my_sessions","sessions_attendances","sessions","components"}, new Callable<List<SessionWithFullDataDB>>() {
      @Override
      public List<SessionWithFullDataDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
          final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
          final int _cursorIndexOfHex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
          final LongSparseArray<EventDayDB> _collectionEventDay = new LongSparseArray<EventDayDB>();
          final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>();
          final LongSparseArray<MySessionDB> _collectionSessionEntries = new LongSparseArray<MySessionDB>();
          final LongSparseArray<SessionAttendanceDB> _collectionAttendances = new LongSparseArray<SessionAttendanceDB>();
          // The first pass collects the keys for the four relation maps, as in loadSessions.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
            _collectionEventDay.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection = _collectionTickets.get(_tmpKey_1);
            if (_tmpTicketsCollection == null) {
              _tmpTicketsCollection = new ArrayList<AgendaSessionTicketDB>();
              _collectionTickets.put(_tmpKey_1, _tmpTicketsCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _collectionSessionEntries.put(_tmpKey_2, null);
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _collectionAttendances.put(_tmpKey_3, null);
          }
          // Rewinds the cursor before the relation fetches, so that the build loop starts again at
          // the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_collectionEventDay);
          __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_collectionTickets);
          __fetchRelationshipmySessionsAsappAppSessionDbMySession(_collectionSessionEntries);
          __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_collectionAttendances);
          final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionDB _tmpSession;
            // The session is null only when all 24 mapped columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId)) || !(_cursor.isNull(_cursorIndexOfAgendaComponentId)) || !(_cursor.isNull(_cursorIndexOfEventId)) || !(_cursor.isNull(_cursorIndexOfName)) || !(_cursor.isNull(_cursorIndexOfDescription)) || !(_cursor.isNull(_cursorIndexOfTimeStart)) || !(_cursor.isNull(_cursorIndexOfTimeEnd)) || !(_cursor.isNull(_cursorIndexOfOrder)) || !(_cursor.isNull(_cursorIndexOfRegistration)) || !(_cursor.isNull(_cursorIndexOfRegistrationLimit)) || !(_cursor.isNull(_cursorIndexOfNfc)) || !(_cursor.isNull(_cursorIndexOfAlreNorEnabled)) || !(_cursor.isNull(_cursorIndexOfQrCode)) || !(_cursor.isNull(_cursorIndexOfEventDayId)) || !(_cursor.isNull(_cursorIndexOfAgendaRatingOn)) || !(_cursor.isNull(_cursorIndexOfVideoCallUrl)) || !(_cursor.isNull(_cursorIndexOfId_1)) || !(_cursor.isNull(_cursorIndexOfValue)) || !(_cursor.isNull(_cursorIndexOfHex)) || !(_cursor.isNull(_cursorIndexOfEventId_1)) || !(_cursor.isNull(_cursorIndexOfId_2)) || !(_cursor.isNull(_cursorIndexOfValue_1)) || !(_cursor.isNull(_cursorIndexOfHex_1)) || !(_cursor.isNull(_cursorIndexOfEventId_2))) {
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
              // NULL maps to null, 0 to false, and any other value to true.
              _tmpRegistration = _tmp == null ? null : _tmp != 0;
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
              final AgendaTagDB _tmpPath;
              // The tag is null only when all four path_ columns are NULL.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfHex);
                final int _tmpEventId_1;
                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                _tmpPath = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
              } else {
                _tmpPath = null;
              }
              final AgendaTagDB _tmpPlace;
              // Place follows the same rule as path, using the place_ columns.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2))) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                final String _tmpValue_1;
                _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                final String _tmpHex_1;
                _tmpHex_1 = _cursor.getString(_cursorIndexOfHex_1);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                _tmpPlace = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
              } else {
                _tmpPlace = null;
              }
              _tmpSession = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
            } else {
              _tmpSession = null;
            }
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
            final EventDayDB _tmpEventDayEntity;
            _tmpEventDayEntity = _collectionEventDay.get(_tmpKey_4);
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            // The first pass gave every session id a list, so this fallback only keeps the
            // argument non-null.
            ArrayList<AgendaSessionTicketDB> _tmpTicketsCollection_1 = _collectionTickets.get(_tmpKey_5);
            if (_tmpTicketsCollection_1 == null) {
              _tmpTicketsCollection_1 = new ArrayList<AgendaSessionTicketDB>();
            }
            final MySessionDB _tmpMySessionEntry;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpMySessionEntry = _collectionSessionEntries.get(_tmpKey_6);
            final SessionAttendanceDB _tmpSessionAttendanceEntry;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpSessionAttendanceEntry = _collectionAttendances.get(_tmpKey_7);
            final SessionWithFullDataDB _item = new SessionWithFullDataDB(_tmpSession,_tmpEventDayEntity,_tmpTicketsCollection_1,_tmpMySessionEntry,_tmpSessionAttendanceEntry);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement when the callable is garbage-collected, since every emission
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes at most the rows matching one sessionId, in a transaction; an unknown id changes
   * nothing.
   */
  @Override
  public void deleteSession(final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the finally block below releases the
    // statement whether the delete succeeds or throws.
    _stmt.bindLong(_argIndex, sessionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is returned to the shared holder
      // even when the delete fails.
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  /**
   * Deletes all selected sessions of one event in a single statement and transaction, using the
   * EXISTS filter built in the constructor.
   */
  @Override
  public void clearSessions(final int eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement so the next clearSessions call can acquire it again.
      __preparedStmtOfDeleteByEvent.release(_stmt);
    }
  }

  /**
   * Runs synchronously on the calling thread and returns each selected session id of the event
   * once, as DISTINCT removes duplicates.
   */
  @Override
  public List<Integer> getSessionIds(final int eventId) {
    final String _sql = "SELECT DISTINCT sessionId FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE components.eventId=? AND sessions.session_id = my_sessions.sessionId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL sessionId becomes a null element rather than 0.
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
      // This one-shot query releases its statement right after reading, unlike the statements held
      // by the observable callables.
      _statement.release();
    }
  }

  /**
   * Returns LiveData that recounts the rows for this sessionId whenever my_sessions changes, which
   * gives 0 when the session is not selected.
   */
  @Override
  public LiveData<Integer> observeCount(final int sessionId) {
    final String _sql = "SELECT COUNT(1) FROM my_sessions WHERE sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // Only my_sessions is watched, since the count reads no other table; the false argument runs
    // the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"my_sessions"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT without GROUP BY always returns one row, so the null branches only cover an
          // empty or NULL result that the query itself does not produce.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every recomputation, so it is released only when the callable
        // is collected.
        _statement.release();
      }
    });
  }

  /**
   * Runs the superclass replace logic for this id in one transaction, so any deletes and inserts
   * it makes commit together or not at all.
   */
  @Override
  public void replaceSessions(final int id, final List<SessionDB> sessions) {
    __db.beginTransaction();
    try {
      super.replaceSessions(id, sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
