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

import session.attendance.SessionDomainModel;
import app.event.entity.EventDayEntity;
import app.session.db.AgendaSessionTicket;
import app.session.db.AgendaTag;
import app.session.db.MySession;
import app.session.db.Session;
import app.session.db.SessionWithFullData;
import app.db.SessionAttendance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of MySessionDao over the my_sessions table. The read methods load session rows
 * first, then fill four related collections (event days, tickets, my-session entries, attendances)
 * with one IN query per collection, and combine them into SessionWithFullData.
 */
public final class MySessionDao_Impl extends MySessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MySession> __insertAdapterOfMySession;

  private final EntityDeletionOrUpdateAdapter<MySession> __updateAdapterOfMySession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  public MySessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMySession = new EntityInsertionAdapter<MySession>(__db) {
      @Override
      public String d() {
        // OR IGNORE means a row that breaks a constraint is skipped without an error, instead of
        // failing the statement.
        return "INSERT OR IGNORE INTO `my_sessions` (`sessionId`) VALUES (?)";
      }

      @Override
      public void g(s0.f_2 statement, MySession value) {
        statement.t(1, value.getSessionId());
      }
    };
    // The delete adapter is built but never kept
    new EntityDeletionOrUpdateAdapter<MySession>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `my_sessions` WHERE `sessionId` = ?";
      }

      @Override
      public void g(s0.f_2 statement, MySession value) {
        statement.t(1, value.getSessionId());
      }
    };
    // Both arguments are bound from the same getSessionId value.
    this.__updateAdapterOfMySession = new EntityDeletionOrUpdateAdapter<MySession>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `my_sessions` SET `sessionId` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void g(s0.f_2 statement, MySession value) {
        statement.t(1, value.getSessionId());
        statement.t(2, value.getSessionId());
      }
    };
    this.__preparedStmtOfDeleteByEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE components.eventId=?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM my_sessions WHERE sessionId=?";
        return _query;
      }
    };
  }

  /**
   * Loads EventDayEntity rows for the keys already in _map, which are event day ids. An empty map
   * returns before any query is built.
   */
  private void __fetchRelationshipeventAsappAppEventEntityEventDayEntity(
      LongSparseArray<EventDayEntity> _map) {
    if (_map.i()) {
      return;
    }
    // Keys are bound as query arguments, so large maps are loaded in chunks of 999
    if(_map.n() > 999) {
      LongSparseArray<EventDayEntity> _tmpInnerMap = new LongSparseArray<EventDayEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.n();
      while(_mapIndex < _limit) {
        _tmpInnerMap.k(_map.j(_mapIndex), _map.o(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<EventDayEntity>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = r0.f_2.b();
    _stringBuilder.append("SELECT `event_day_id`,`eventId`,`date` FROM `event_days` WHERE `event_day_id` IN (");
    final int _inputSize = _map.n();
    r0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key. With 3 keys, the arguments are bound at positions 1, 2 and 3, matching
    // the three slots in the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.i(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.n(); i++) {
      final long _item = _map.j(i);
      _stmt.t(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = r0.c_2.c(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = r0.b_2.b(_cursor, "event_day_id");
      // When the lookup yields -1, the method returns without filling anything and every value
      // keeps the placeholder the caller put in.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventDayId = r0.b_2.c(_cursor, "event_day_id");
      final int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
      final int _cursorIndexOfDate = r0.b_2.c(_cursor, "date");
      // Each result row is stored under its own event_day_id, and only when the guard on line 144
      // accepts that key.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.d(_tmpKey)) {
          final EventDayEntity _item_1;
          final int _tmpEventDayId;
          _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _item_1 = new EventDayEntity(_tmpEventDayId,_tmpEventId,_tmpDate);
          _map.k(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads MySession rows for session ids already in _map. An empty map returns before any query is
   * built.
   */
  private void __fetchRelationshipmySessionsAsappAppSessionDbMySession(LongSparseArray<MySession> _map) {
    if (_map.i()) {
      return;
    }
    // Maps over 999 keys are split into 999-key chunks. Each recursive call then takes the
    // single-query path below.
    if(_map.n() > 999) {
      LongSparseArray<MySession> _tmpInnerMap = new LongSparseArray<MySession>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.n();
      while(_mapIndex < _limit) {
        _tmpInnerMap.k(_map.j(_mapIndex), _map.o(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipmySessionsAsappAppSessionDbMySession(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<MySession>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmySessionsAsappAppSessionDbMySession(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = r0.f_2.b();
    _stringBuilder.append("SELECT `sessionId` FROM `my_sessions` WHERE `sessionId` IN (");
    final int _inputSize = _map.n();
    r0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.i(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.n(); i++) {
      final long _item = _map.j(i);
      _stmt.t(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = r0.c_2.c(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = r0.b_2.b(_cursor, "sessionId");
      // A -1 lookup ends the fetch, leaving every placeholder as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSessionId = r0.b_2.c(_cursor, "sessionId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.d(_tmpKey)) {
          final MySession _item_1;
          final int _tmpSessionId;
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
          _item_1 = new MySession(_tmpSessionId);
          _map.k(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the caller's ticket lists, which are keyed by session id. It only appends, so a session
   * with no tickets keeps the empty list it was given.
   */
  private void __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(
      LongSparseArray<ArrayList<AgendaSessionTicket>> _map) {
    if (_map.i()) {
      return;
    }
    // Same 999-key batching as the event-day fetch. For example, 2500 keys run as 999, 999 and
    // then 502.
    if(_map.n() > 999) {
      LongSparseArray<ArrayList<AgendaSessionTicket>> _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicket>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.n();
      while(_mapIndex < _limit) {
        // Chunk maps hold the same list objects as _map, so tickets added while processing a chunk
        // appear in the caller's lists.
        _tmpInnerMap.k(_map.j(_mapIndex), _map.o(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicket>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = r0.f_2.b();
    _stringBuilder.append("SELECT `session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency` FROM `session_tickets` WHERE `agendaSessionId` IN (");
    final int _inputSize = _map.n();
    r0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.i(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.n(); i++) {
      final long _item = _map.j(i);
      _stmt.t(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = r0.c_2.c(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = r0.b_2.b(_cursor, "agendaSessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = r0.b_2.c(_cursor, "session_ticket_id");
      final int _cursorIndexOfAgendaSessionId = r0.b_2.c(_cursor, "agendaSessionId");
      final int _cursorIndexOfName = r0.b_2.c(_cursor, "name");
      final int _cursorIndexOfDescription = r0.b_2.c(_cursor, "description");
      final int _cursorIndexOfPrice = r0.b_2.c(_cursor, "price");
      final int _cursorIndexOfQuantity = r0.b_2.c(_cursor, "quantity");
      final int _cursorIndexOfTicketsLeft = r0.b_2.c(_cursor, "ticketsLeft");
      final int _cursorIndexOfCurrency = r0.b_2.c(_cursor, "currency");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AgendaSessionTicket> _tmpRelation = _map.f(_tmpKey);
        // Rows whose agendaSessionId has no list in the map are skipped, so only keys the caller
        // registered receive tickets.
        if (_tmpRelation != null) {
          final AgendaSessionTicket _item_1;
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
          _item_1 = new AgendaSessionTicket(_tmpId,_tmpAgendaSessionId,_tmpName,_tmpDescription,_tmpPrice,_tmpQuantity,_tmpTicketsLeft,_tmpCurrency);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads one SessionAttendance per session id already in _map. An empty map returns before any
   * query is built.
   */
  private void __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(
      LongSparseArray<SessionAttendance> _map) {
    if (_map.i()) {
      return;
    }
    // Same 999-key batching as the other fetches. 1000 keys run as 999 and then 1.
    if(_map.n() > 999) {
      LongSparseArray<SessionAttendance> _tmpInnerMap = new LongSparseArray<SessionAttendance>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.n();
      while(_mapIndex < _limit) {
        _tmpInnerMap.k(_map.j(_mapIndex), _map.o(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SessionAttendance>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = r0.f_2.b();
    _stringBuilder.append("SELECT `agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId` FROM `sessions_attendances` WHERE `agendaSessionId` IN (");
    final int _inputSize = _map.n();
    r0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.i(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.n(); i++) {
      final long _item = _map.j(i);
      _stmt.t(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = r0.c_2.c(__db, _stmt, false, null);
    try {
      // A -1 lookup ends the fetch, leaving every placeholder as it was.
      final int _itemKeyIndex = r0.b_2.b(_cursor, "agendaSessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAgendaSessionId = r0.b_2.c(_cursor, "agendaSessionId");
      final int _cursorIndexOfActionType = r0.b_2.c(_cursor, "actionType");
      final int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
      final int _cursorIndexOfUpdatedAt = r0.b_2.c(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = r0.b_2.c(_cursor, "userId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.d(_tmpKey)) {
          final SessionAttendance _item_1;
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
          _item_1 = new SessionAttendance(_tmpAgendaSessionId,_tmpActionType,_tmpEventId,_tmpUpdatedAt,_tmpUserId);
          _map.k(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * The adapter call sits between c() and h(). v() is reached only if the insert returns normally,
   * and h() runs in finally either way.
   */
  @Override
  protected long insertAndReturnId(final MySession item) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertAdapterOfMySession.j(item);
      __db.v();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  protected void update(final MySession item) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfMySession.h(item);
      __db.v();
    } finally {
      __db.h();
    }
  }

  /**
   * All statements issued by the base-class upsert share one c()/h() bracket. v() runs only if
   * super returns without throwing.
   */
  @Override
  public void upsert(final MySession item) {
    __db.c();
    try {
      super.upsert(item);
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  protected List<Long> getEntityIds(final List<? extends MySession> items) {
    __db.b();
    __db.c();
    try {
      List<Long> _result = __insertAdapterOfMySession.k(items);
      __db.v();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  protected void insertAll(final List<? extends MySession> items) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfMySession.i(items);
      __db.v();
    } finally {
      __db.h();
    }
  }

  /**
   * Same bracket as upsert, so the whole list goes through one c()/h() pair rather than one per
   * item.
   */
  @Override
  public void upsertAll(final List<? extends MySession> items) {
    __db.c();
    try {
      super.upsertAll(items);
      __db.v();
    } finally {
      __db.h();
    }
  }

  /**
   * The base-class saveSessions runs entirely inside this bracket, and an exception from it skips
   * v().
   */
  @Override
  public void saveSessions(final List<SessionDomainModel> items) {
    __db.c();
    try {
      super.saveSessions(items);
      __db.v();
    } finally {
      __db.h();
    }
  }

  @Override
  public fn.p_2<List<SessionWithFullData>> loadSessions(final int eventId) {
    final String _sql = "SELECT sessions.* FROM my_sessions LEFT JOIN sessions ON sessions.session_id = my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, eventId);
    // The Callable runs the query each time it is called, so results reflect the table contents at
    // that moment, not at the time loadSessions was called.
    return RxRoom.c(new Callable<List<SessionWithFullData>>() {
      @Override
      public List<SessionWithFullData> call() throws Exception {
        final Cursor _cursor = r0.c_2.c(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = r0.b_2.c(_cursor, "session_id");
          final int _cursorIndexOfAgendaComponentId = r0.b_2.c(_cursor, "agendaComponentId");
          final int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
          final int _cursorIndexOfName = r0.b_2.c(_cursor, "name");
          final int _cursorIndexOfDescription = r0.b_2.c(_cursor, "description");
          final int _cursorIndexOfTimeStart = r0.b_2.c(_cursor, "timeStart");
          final int _cursorIndexOfTimeEnd = r0.b_2.c(_cursor, "timeEnd");
          final int _cursorIndexOfOrder = r0.b_2.c(_cursor, "order");
          final int _cursorIndexOfRegistration = r0.b_2.c(_cursor, "registration");
          final int _cursorIndexOfRegistrationLimit = r0.b_2.c(_cursor, "registrationLimit");
          final int _cursorIndexOfNfc = r0.b_2.c(_cursor, "nfc");
          final int _cursorIndexOfAlreNorEnabled = r0.b_2.c(_cursor, "alreNorEnabled");
          final int _cursorIndexOfQrCode = r0.b_2.c(_cursor, "qrCode");
          final int _cursorIndexOfEventDayId = r0.b_2.c(_cursor, "eventDayId");
          final int _cursorIndexOfAgendaRatingOn = r0.b_2.c(_cursor, "agendaRatingOn");
          final int _cursorIndexOfVideoCallUrl = r0.b_2.c(_cursor, "videoCallUrl");
          final int _cursorIndexOfId_1 = r0.b_2.c(_cursor, "path_id");
          final int _cursorIndexOfValue = r0.b_2.c(_cursor, "path_value");
          final int _cursorIndexOfHex = r0.b_2.c(_cursor, "path_hex");
          final int _cursorIndexOfEventId_1 = r0.b_2.c(_cursor, "path_eventId");
          final int _cursorIndexOfId_2 = r0.b_2.c(_cursor, "place_id");
          final int _cursorIndexOfValue_1 = r0.b_2.c(_cursor, "place_value");
          final int _cursorIndexOfHex_1 = r0.b_2.c(_cursor, "place_hex");
          final int _cursorIndexOfEventId_2 = r0.b_2.c(_cursor, "place_eventId");
          // One map per relation, filled in two passes: keys are gathered first, then values are
          // loaded in batches.
          final LongSparseArray<EventDayEntity> _collectionEventDay = new LongSparseArray<EventDayEntity>();
          final LongSparseArray<ArrayList<AgendaSessionTicket>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicket>>();
          final LongSparseArray<MySession> _collectionSessionEntries = new LongSparseArray<MySession>();
          final LongSparseArray<SessionAttendance> _collectionAttendances = new LongSparseArray<SessionAttendance>();
          // A key is registered once however many rows share it, so each related row is loaded
          // once even when sessions repeat an id or share an event day.
          while (_cursor.moveToNext()) {
            // eventDayId is read as a long here because the relation maps are keyed by long,
            // though Session stores it as an int.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
            _collectionEventDay.k(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AgendaSessionTicket> _tmpTicketsCollection = _collectionTickets.f(_tmpKey_1);
            if (_tmpTicketsCollection == null) {
              // Each session id gets its own empty list before the fetch, because the ticket fetch
              // only appends to lists that already exist.
              _tmpTicketsCollection = new ArrayList<AgendaSessionTicket>();
              _collectionTickets.k(_tmpKey_1, _tmpTicketsCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _collectionSessionEntries.k(_tmpKey_2, null);
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _collectionAttendances.k(_tmpKey_3, null);
          }
          // The first pass only gathers relation keys. Rewinding to -1 makes the next moveToNext
          // land on row 0, so the second pass sees every row again; without it, the build loop
          // would see no rows.
          _cursor.moveToPosition(-1);
          __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_collectionEventDay);
          __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_collectionTickets);
          __fetchRelationshipmySessionsAsappAppSessionDbMySession(_collectionSessionEntries);
          __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_collectionAttendances);
          // Capacity is the row count, since each cursor row yields exactly one result item, even
          // when its Session is null.
          final List<SessionWithFullData> _result = new ArrayList<SessionWithFullData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _tmpSession;
            // A Session is built when any of its 24 columns is non-NULL. A row with every column
            // NULL, which a LEFT JOIN gives when no session matches, becomes a null Session rather
            // than one filled with zeros.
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
              // registration has three states: NULL gives null, 0 gives false, and any other value
              // gives true (for example 2 becomes true).
              _tmpRegistration = _tmp == null ? null : _tmp != 0;
              final Integer _tmpRegistrationLimit;
              // registrationLimit stays null when the column is NULL, so "no limit set" can be
              // told apart from a limit of 0.
              if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                _tmpRegistrationLimit = null;
              } else {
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
              final AgendaTag _tmpPath;
              // The path tag is null only when all four path_ columns are NULL. If any one is set,
              // the tag is built from whatever the other columns hold.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfHex);
                final int _tmpEventId_1;
                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                _tmpPath = new AgendaTag(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
              } else {
                _tmpPath = null;
              }
              final AgendaTag _tmpPlace;
              // Same rule as the path tag, applied to the four place_ columns.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2))) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                final String _tmpValue_1;
                _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                final String _tmpHex_1;
                _tmpHex_1 = _cursor.getString(_cursorIndexOfHex_1);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                _tmpPlace = new AgendaTag(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
              } else {
                _tmpPlace = null;
              }
              _tmpSession = new Session(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
            } else {
              _tmpSession = null;
            }
            // Relation values are looked up by the same columns used to gather keys in the first
            // pass, so each lookup hits a key that pass registered.
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
            final EventDayEntity _tmpEventDayEntity;
            _tmpEventDayEntity = _collectionEventDay.f(_tmpKey_4);
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AgendaSessionTicket> _tmpTicketsCollection_1 = _collectionTickets.f(_tmpKey_5);
            // A fresh empty list stands in when no list is found, so SessionWithFullData never
            // receives a null ticket list.
            if (_tmpTicketsCollection_1 == null) {
              _tmpTicketsCollection_1 = new ArrayList<AgendaSessionTicket>();
            }
            final MySession _tmpMySessionEntry;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpMySessionEntry = _collectionSessionEntries.f(_tmpKey_6);
            final SessionAttendance _tmpSessionAttendanceEntry;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpSessionAttendanceEntry = _collectionAttendances.f(_tmpKey_7);
            final SessionWithFullData _item = new SessionWithFullData(_tmpSession,_tmpEventDayEntity,_tmpTicketsCollection_1,_tmpMySessionEntry,_tmpSessionAttendanceEntry);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // call() never runs B() on _statement, unlike getSessionIds, so the same bound statement can
      // be run on every call; B() waits until the callable is finalized.
      @Override
      protected void finalize() {
        _statement.B();
      }
    });
  }

  @Override
  public fn.i_2<List<SessionWithFullData>> loadSessionsFlow(final int eventId) {
    final String _sql = "SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, eventId);
    // The table names cover the two tables the main query reads (sessions, components) and the
    // four the relation fetches read. A new relation table must be added here as well.
    return RxRoom.a(__db, false, new String[]{"event_days","session_tickets","my_sessions","sessions_attendances","sessions","components"}, new Callable<List<SessionWithFullData>>() {
      @Override
      public List<SessionWithFullData> call() throws Exception {
        final Cursor _cursor = r0.c_2.c(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = r0.b_2.c(_cursor, "session_id");
          final int _cursorIndexOfAgendaComponentId = r0.b_2.c(_cursor, "agendaComponentId");
          final int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
          final int _cursorIndexOfName = r0.b_2.c(_cursor, "name");
          final int _cursorIndexOfDescription = r0.b_2.c(_cursor, "description");
          final int _cursorIndexOfTimeStart = r0.b_2.c(_cursor, "timeStart");
          final int _cursorIndexOfTimeEnd = r0.b_2.c(_cursor, "timeEnd");
          final int _cursorIndexOfOrder = r0.b_2.c(_cursor, "order");
          final int _cursorIndexOfRegistration = r0.b_2.c(_cursor, "registration");
          final int _cursorIndexOfRegistrationLimit = r0.b_2.c(_cursor, "registrationLimit");
          final int _cursorIndexOfNfc = r0.b_2.c(_cursor, "nfc");
          final int _cursorIndexOfAlreNorEnabled = r0.b_2.c(_cursor, "alreNorEnabled");
          final int _cursorIndexOfQrCode = r0.b_2.c(_cursor, "qrCode");
          final int _cursorIndexOfEventDayId = r0.b_2.c(_cursor, "eventDayId");
          final int _cursorIndexOfAgendaRatingOn = r0.b_2.c(_cursor, "agendaRatingOn");
          final int _cursorIndexOfVideoCallUrl = r0.b_2.c(_cursor, "videoCallUrl");
          final int _cursorIndexOfId_1 = r0.b_2.c(_cursor, "path_id");
          final int _cursorIndexOfValue = r0.b_2.c(_cursor, "path_value");
          final int _cursorIndexOfHex = r0.b_2.c(_cursor, "path_hex");
          final int _cursorIndexOfEventId_1 = r0.b_2.c(_cursor, "path_eventId");
          final int _cursorIndexOfId_2 = r0.b_2.c(_cursor, "place_id");
          final int _cursorIndexOfValue_1 = r0.b_2.c(_cursor, "place_value");
          final int _cursorIndexOfHex_1 = r0.b_2.c(_cursor, "place_hex");
          final int _cursorIndexOfEventId_2 = r0.b_2.c(_cursor, "place_eventId");
          final LongSparseArray<EventDayEntity> _collectionEventDay = new LongSparseArray<EventDayEntity>();
          final LongSparseArray<ArrayList<AgendaSessionTicket>> _collectionTickets = new LongSparseArray<ArrayList<AgendaSessionTicket>>();
          final LongSparseArray<MySession> _collectionSessionEntries = new LongSparseArray<MySession>();
          final LongSparseArray<SessionAttendance> _collectionAttendances = new LongSparseArray<SessionAttendance>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
            _collectionEventDay.k(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AgendaSessionTicket> _tmpTicketsCollection = _collectionTickets.f(_tmpKey_1);
            if (_tmpTicketsCollection == null) {
              _tmpTicketsCollection = new ArrayList<AgendaSessionTicket>();
              _collectionTickets.k(_tmpKey_1, _tmpTicketsCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _collectionSessionEntries.k(_tmpKey_2, null);
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _collectionAttendances.k(_tmpKey_3, null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipeventAsappAppEventEntityEventDayEntity(_collectionEventDay);
          __fetchRelationshipsessionTicketsAsappAppSessionDbAgendaSessionTicket(_collectionTickets);
          __fetchRelationshipmySessionsAsappAppSessionDbMySession(_collectionSessionEntries);
          __fetchRelationshipsessionsAttendanceAsappAppDbSessionAttendance(_collectionAttendances);
          final List<SessionWithFullData> _result = new ArrayList<SessionWithFullData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _tmpSession;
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
              final AgendaTag _tmpPath;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfHex);
                final int _tmpEventId_1;
                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                _tmpPath = new AgendaTag(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1);
              } else {
                _tmpPath = null;
              }
              final AgendaTag _tmpPlace;
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2))) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                final String _tmpValue_1;
                _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                final String _tmpHex_1;
                _tmpHex_1 = _cursor.getString(_cursorIndexOfHex_1);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                _tmpPlace = new AgendaTag(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
              } else {
                _tmpPlace = null;
              }
              _tmpSession = new Session(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
            } else {
              _tmpSession = null;
            }
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
            final EventDayEntity _tmpEventDayEntity;
            _tmpEventDayEntity = _collectionEventDay.f(_tmpKey_4);
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AgendaSessionTicket> _tmpTicketsCollection_1 = _collectionTickets.f(_tmpKey_5);
            if (_tmpTicketsCollection_1 == null) {
              _tmpTicketsCollection_1 = new ArrayList<AgendaSessionTicket>();
            }
            final MySession _tmpMySessionEntry;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpMySessionEntry = _collectionSessionEntries.f(_tmpKey_6);
            final SessionAttendance _tmpSessionAttendanceEntry;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpSessionAttendanceEntry = _collectionAttendances.f(_tmpKey_7);
            final SessionWithFullData _item = new SessionWithFullData(_tmpSession,_tmpEventDayEntity,_tmpTicketsCollection_1,_tmpMySessionEntry,_tmpSessionAttendanceEntry);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same as in loadSessions: the statement outlives each call() and is only handed to B()
      // here.
      @Override
      protected void finalize() {
        _statement.B();
      }
    });
  }

  /**
   * The shared statement is taken before the bracket and handed back in finally after h(), so it
   * is returned even when execution throws.
   */
  @Override
  public void deleteSession(final int sessionId) {
    __db.b();
    final s0.f_2 _stmt = __preparedStmtOfDeleteSession.a();
    int _argIndex = 1;
    _stmt.t(_argIndex, sessionId);
    __db.c();
    try {
      _stmt.n();
      __db.v();
    } finally {
      __db.h();
      // Runs after h(), so the statement is handed back only once the c()/h() bracket has closed.
      __preparedStmtOfDeleteSession.f(_stmt);
    }
  }

  @Override
  public void clearSessions(final int eventId) {
    // Same order as deleteSession: acquire and bind first, execute inside the bracket, hand the
    // statement back last.
    __db.b();
    final s0.f_2 _stmt = __preparedStmtOfDeleteByEvent.a();
    int _argIndex = 1;
    _stmt.t(_argIndex, eventId);
    __db.c();
    try {
      _stmt.n();
      __db.v();
    } finally {
      __db.h();
      __preparedStmtOfDeleteByEvent.f(_stmt);
    }
  }

  @Override
  public List<Integer> getSessionIds(final int eventId) {
    final String _sql = "SELECT DISTINCT sessionId FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE components.eventId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, eventId);
    __db.b();
    final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
    try {
      // DISTINCT makes each sessionId appear once. A NULL in column 0 is kept as a null entry, not
      // dropped.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
      // Unlike the observable queries, this statement is used once, so B() runs right after the
      // cursor is closed.
      _statement.B();
    }
  }

  /**
   * Emits the count of my_sessions rows with this sessionId. The table name passed below must
   * match the table queried.
   */
  @Override
  public LiveData<Integer> observeCount(final int sessionId) {
    final String _sql = "SELECT COUNT(1) FROM my_sessions WHERE sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.i(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, sessionId);
    return __db.j().d(new String[]{"my_sessions"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = r0.c_2.c(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns one row, so a sessionId with no rows yields 0 here, not null.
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
        _statement.B();
      }
    });
  }

  /**
   * The base-class replaceSessions runs inside one c()/h() bracket, so its steps share it, and an
   * exception skips v().
   */
  @Override
  public void replaceSessions(final int id, final List<Session> sessions) {
    __db.c();
    try {
      super.replaceSessions(id, sessions);
      __db.v();
    } finally {
      __db.h();
    }
  }
}
