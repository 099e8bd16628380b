/*
 * Stores and reads meeting_sessions rows for EventDayLocalSource using Room. Writes go through two
 * adapters set up in the constructor: one inserts with OR IGNORE, the other rewrites a whole row
 * keyed by meeting_session_id. Every write runs inside a database transaction that commits only
 * when setTransactionSuccessful is reached. Reads map each row back into an entity, decoding the
 * places JSON with the shared TypeConverters and rebuilding the embedded day from three columns.
 * getSessions answers once, while observeSessions emits again whenever the table changes.
 */
package pelravan.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pelravan.db.PelraVanMeetingSessionDB;
import app.event.entity.EventDayDB;
import app.attachment.TagDB;
import app.valrodor.convert.TypeConverters;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MeetingSessionDaoImpl extends EventDayLocalSource {
    private final RoomDatabase database;
    /**
     * One converter instance serves both the write binders and the read mappers. It turns the
     * places tag list into JSON text and back.
     */
    private final TypeConverters converters = new TypeConverters();
    private final EntityInsertionAdapter<PelraVanMeetingSessionDB> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<PelraVanMeetingSessionDB> updateAdapter;

    public MeetingSessionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // With OR IGNORE, a row whose meeting_session_id already exists is skipped. The stored row
        // is left unchanged instead of raising a conflict.
        insertAdapter = new EntityInsertionAdapter<PelraVanMeetingSessionDB>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `meeting_sessions` (`meeting_session_id`,`componentId`,`startTime`,`endTime`,`timePeriod`,`title`,`order`,`places`,`day_event_day_id`,`day_eventId`,`day_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PelraVanMeetingSessionDB pelraVanMeetingSessionDB) {
                // Placeholders are 1-based and must follow the column order in the INSERT text.
                // Reordering one without the other writes values into the wrong columns.
                supportSQLiteStatement.bindLong(1, (long) pelraVanMeetingSessionDB.getId());
                supportSQLiteStatement.bindLong(2, (long) pelraVanMeetingSessionDB.getComponentId());
                supportSQLiteStatement.bindLong(3, pelraVanMeetingSessionDB.getStartTime());
                supportSQLiteStatement.bindLong(4, pelraVanMeetingSessionDB.getEndTime());
                supportSQLiteStatement.bindLong(5, pelraVanMeetingSessionDB.getTimePeriod());
                if (pelraVanMeetingSessionDB.getTitle() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, pelraVanMeetingSessionDB.getTitle());
                }
                supportSQLiteStatement.bindLong(7, (long) pelraVanMeetingSessionDB.getOrder());
                // places is stored as JSON text. If the converter returns null, the column gets
                // SQL NULL.
                String s = converters.tagListToJson(pelraVanMeetingSessionDB.getPlaces());
                if (s == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, s);
                }
                EventDayDB eventDayEntity = pelraVanMeetingSessionDB.getDay();
                // The embedded day fills placeholders 9 to 11. With no day, all three get NULL,
                // which is exactly the pattern the readers map back to a null day.
                if (eventDayEntity != null) {
                    supportSQLiteStatement.bindLong(9, (long) eventDayEntity.getId());
                    supportSQLiteStatement.bindLong(10, (long) eventDayEntity.getEventId());
                    if (eventDayEntity.getDate() == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, eventDayEntity.getDate());
                    }
                } else {
                    supportSQLiteStatement.bindNull(9);
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<PelraVanMeetingSessionDB>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `meeting_sessions` WHERE `meeting_session_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PelraVanMeetingSessionDB pelraVanMeetingSessionDB) {
                supportSQLiteStatement.bindLong(1, (long) pelraVanMeetingSessionDB.getId());
            }
        };
        // UPDATE OR ABORT rewrites every column of the row whose id matches the entity. A
        // constraint violation aborts the statement, and the exception reaches the enclosing
        // transaction.
        updateAdapter = new EntityDeletionOrUpdateAdapter<PelraVanMeetingSessionDB>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `meeting_sessions` SET `meeting_session_id` = ?,`componentId` = ?,`startTime` = ?,`endTime` = ?,`timePeriod` = ?,`title` = ?,`order` = ?,`places` = ?,`day_event_day_id` = ?,`day_eventId` = ?,`day_date` = ? WHERE `meeting_session_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PelraVanMeetingSessionDB pelraVanMeetingSessionDB) {
                supportSQLiteStatement.bindLong(1, (long) pelraVanMeetingSessionDB.getId());
                supportSQLiteStatement.bindLong(2, (long) pelraVanMeetingSessionDB.getComponentId());
                supportSQLiteStatement.bindLong(3, pelraVanMeetingSessionDB.getStartTime());
                supportSQLiteStatement.bindLong(4, pelraVanMeetingSessionDB.getEndTime());
                supportSQLiteStatement.bindLong(5, pelraVanMeetingSessionDB.getTimePeriod());
                if (pelraVanMeetingSessionDB.getTitle() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, pelraVanMeetingSessionDB.getTitle());
                }
                supportSQLiteStatement.bindLong(7, (long) pelraVanMeetingSessionDB.getOrder());
                String s = converters.tagListToJson(pelraVanMeetingSessionDB.getPlaces());
                if (s == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, s);
                }
                EventDayDB eventDayEntity = pelraVanMeetingSessionDB.getDay();
                if (eventDayEntity != null) {
                    supportSQLiteStatement.bindLong(9, (long) eventDayEntity.getId());
                    supportSQLiteStatement.bindLong(10, (long) eventDayEntity.getEventId());
                    if (eventDayEntity.getDate() == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, eventDayEntity.getDate());
                    }
                } else {
                    supportSQLiteStatement.bindNull(9);
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                }
                // Placeholder 12 is the WHERE key, so bindings 1 and 12 carry the same id. For
                // example, an entity with id 7 sets meeting_session_id to 7 on the row where it is
                // already 7.
                supportSQLiteStatement.bindLong(12, (long) pelraVanMeetingSessionDB.getId());
            }
        };
    }

    @Override
    protected List<Long> getEntityIds(List<? extends PelraVanMeetingSessionDB> list) {
        // Room's assertion runs first, then the batch runs in its own transaction. Any failing
        // insert therefore rolls back the whole list.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per input element, in list order.
            List<Long> insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            // Reaching this line lets endTransaction commit. If an exception skips it,
            // endTransaction rolls the batch back.
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void insertAll(List<? extends PelraVanMeetingSessionDB> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The elements go through updateAdapter, so each one overwrites the existing row with
            // its id. An element with no stored row changes nothing and is not inserted.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(List<? extends PelraVanMeetingSessionDB> list) {
        // Wraps the inherited implementation in one transaction, so the writes it makes on this
        // database commit together or not at all.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByIds(List<Integer> list) {
        this.database.assertNotSuspendingTransaction();
        // Builds one IN list with a placeholder per element; three ids, for example, give IN
        // (?,?,?). Each id is then bound in order starting at index 1.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM meeting_sessions WHERE meeting_session_id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Integer num : list) {
            // A null element is bound as NULL. Under SQL comparison rules it matches no row, so it
            // deletes nothing.
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, (long) num.intValue());
            }
            i++;
        }
        // The statement is compiled and bound outside the transaction. Only its execution is
        // wrapped.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Integer> getSessionIds(int i) {
        // This runs synchronously on the calling thread. RoomSQLiteQuery comes from a shared pool
        // and must be released, which the finally block does after closing the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT meeting_session_id FROM meeting_sessions WHERE componentId = ?", 1);
        acquire.bindLong(1, (long) i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            ArrayList<Integer> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL id is kept as a null element rather than skipped, so the list has exactly
                // one entry per matching row.
                arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Single<List<PelraVanMeetingSessionDB>> getSessions(int i) {
        // The query is acquired and bound once, when the Single is built. Every subscription
        // reuses it, and it goes back to the pool only in the callable's finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        acquire.bindLong(1, (long) i);
        // createSingle runs the callable on each subscription. A componentId with no rows produces
        // an empty list, since the callable never returns null.
        return RxRoom.createSingle(new Callable<List<PelraVanMeetingSessionDB>>() {
            @Override
            public List<PelraVanMeetingSessionDB> call() {
                Cursor query = DBUtil.query(MeetingSessionDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on the column
                    // order SELECT * returns. A missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "meeting_session_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timePeriod");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "places");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "day_event_day_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "day_eventId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "day_date");
                    ArrayList<PelraVanMeetingSessionDB> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        EventDayDB eventDayEntity;
                        int i = query.getInt(columnIndexOrThrow);
                        int i2 = query.getInt(columnIndexOrThrow2);
                        long j2 = query.getLong(columnIndexOrThrow3);
                        long j3 = query.getLong(columnIndexOrThrow4);
                        long j4 = query.getLong(columnIndexOrThrow5);
                        String string = query.getString(columnIndexOrThrow6);
                        int i3 = query.getInt(columnIndexOrThrow7);
                        String string2 = query.getString(columnIndexOrThrow8);
                        // A NULL places column reaches the converter as null. What comes back for
                        // that case is decided by TypeConverters.
                        List<TagDB> jsonToTagList = converters.jsonToTagList(string2);
                        // The embedded day is only absent when all of its columns are null
                        if (query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)) {
                            eventDayEntity = null;
                        } else {
                            // A day is built as soon as any of its three columns is non-null. For
                            // example, stored ids with a NULL day_date give a day whose date is
                            // null, matching what the binders write for such a day.
                            eventDayEntity = new EventDayDB(query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getString(columnIndexOrThrow11));
                        }
                        arrayList.add(new PelraVanMeetingSessionDB(i, i2, j2, j3, j4, string, i3, jsonToTagList, eventDayEntity));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed after every run, but the bound query is kept for later
                    // subscriptions.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Observable<List<PelraVanMeetingSessionDB>> observeSessions(int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        acquire.bindLong(1, (long) i);
        // createObservable watches the meeting_sessions table and reruns the callable after each
        // change to it, emitting a fresh list each time. The false flag means the query is not
        // wrapped in a transaction.
        return RxRoom.createObservable(this.database, false, new String[]{"meeting_sessions"}, new Callable<List<PelraVanMeetingSessionDB>>() {
            @Override
            public List<PelraVanMeetingSessionDB> call() {
                // Row mapping is identical to getSessions, including the rule for rebuilding the
                // embedded day.
                Cursor query = DBUtil.query(MeetingSessionDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "meeting_session_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "componentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timePeriod");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "places");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "day_event_day_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "day_eventId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "day_date");
                    ArrayList<PelraVanMeetingSessionDB> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        EventDayDB eventDayEntity;
                        int i = query.getInt(columnIndexOrThrow);
                        int i2 = query.getInt(columnIndexOrThrow2);
                        long j2 = query.getLong(columnIndexOrThrow3);
                        long j3 = query.getLong(columnIndexOrThrow4);
                        long j4 = query.getLong(columnIndexOrThrow5);
                        String string = query.getString(columnIndexOrThrow6);
                        int i3 = query.getInt(columnIndexOrThrow7);
                        String string2 = query.getString(columnIndexOrThrow8);
                        List<TagDB> jsonToTagList = converters.jsonToTagList(string2);
                        // The embedded day is only absent when all of its columns are null
                        if (query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)) {
                            eventDayEntity = null;
                        } else {
                            // As in getSessions, a day with non-null ids but a NULL date is still
                            // rebuilt, with a null date.
                            eventDayEntity = new EventDayDB(query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getString(columnIndexOrThrow11));
                        }
                        arrayList.add(new PelraVanMeetingSessionDB(i, i2, j2, j3, j4, string, i3, jsonToTagList, eventDayEntity));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing here ties the pooled query's lifetime to the callable object, not to
                // any single emission.
                acquire.release();
            }
        });
    }

    @Override
    protected long getEntityId(PelraVanMeetingSessionDB pelraVanMeetingSessionDB) {
        // Inserts one entity in its own transaction and returns the row id the insert adapter
        // reports. Because of OR IGNORE, an existing id leaves the stored row untouched.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insert = this.insertAdapter.insertAndReturnId(pelraVanMeetingSessionDB);
            this.database.setTransactionSuccessful();
            return insert;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void insert(PelraVanMeetingSessionDB pelraVanMeetingSessionDB) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The entity goes through updateAdapter, so it overwrites the row with the same id
            // rather than adding a new one.
            this.updateAdapter.handle(pelraVanMeetingSessionDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
