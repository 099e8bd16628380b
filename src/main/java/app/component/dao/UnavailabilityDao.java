package app.component.dao;

import androidx.room.RoomDatabase;
import androidx.room.q_2;

import app.event.entity.Unavailability;

import java.util.List;

/**
 * Room-style data access for the unavailability table; each row belongs to an event day through
 * dayId.
 */
public final class UnavailabilityDao extends ChannelItemDataSource {
    private final RoomDatabase __db;
    private final androidx.room.c_2<Unavailability> __insertionAdapterOfUnavailability;
    private final androidx.room.b_2<Unavailability> __updateAdapterOfUnavailability;
    private final q_2 __preparedStmtOfDeleteByEvent;

    public UnavailabilityDao(RoomDatabase db) {
        __db = db;
        // Both timestamps are bound as integers; no column is nullable here.
        __insertionAdapterOfUnavailability = new androidx.room.c_2<Unavailability>(db) {
            @Override
            public void g(s0.f_2 stmt, Unavailability value) {
                stmt.t(1, value.getId());
                stmt.t(2, value.getDayId());
                stmt.t(3, value.getFromTimestamp());
                stmt.t(4, value.getToTimestamp());
            }

            @Override
            public String d() {
                // A row whose unavailability_id already exists is ignored.
                return "INSERT OR IGNORE INTO `unavailability` (`unavailability_id`,`dayId`,`fromTimestamp`,`toTimestamp`) VALUES (?,?,?,?)";
            }
        };
        // deletion adapter is created but never kept
        new androidx.room.b_2<Unavailability>(db) {
            @Override
            public void g(s0.f_2 stmt, Unavailability value) {
                stmt.t(1, value.getId());
            }

            @Override
            public String d() {
                return "DELETE FROM `unavailability` WHERE `unavailability_id` = ?";
            }
        };
        // The fifth argument repeats the id to find the row being updated.
        __updateAdapterOfUnavailability = new androidx.room.b_2<Unavailability>(db) {
            @Override
            public void g(s0.f_2 stmt, Unavailability value) {
                stmt.t(1, value.getId());
                stmt.t(2, value.getDayId());
                stmt.t(3, value.getFromTimestamp());
                stmt.t(4, value.getToTimestamp());
                stmt.t(5, value.getId());
            }

            @Override
            public String d() {
                return "UPDATE OR ABORT `unavailability` SET `unavailability_id` = ?,`dayId` = ?,`fromTimestamp` = ?,`toTimestamp` = ? WHERE `unavailability_id` = ?";
            }
        };
        __preparedStmtOfDeleteByEvent = new q_2(db) {
            @Override
            public String d() {
                // Finds rows through their day's eventId; a row whose dayId matches no day joins
                // to null and is never deleted.
                return "DELETE FROM unavailability WHERE unavailability_id IN (SELECT unavailability_id FROM unavailability UN LEFT JOIN event_days ED ON ED.event_day_id = UN.dayId WHERE ED.eventId = ?)";
            }
        };
    }

    @Override
    public void deleteByEvent(int eventId) {
        __db.b();
        final s0.f_2 _stmt = __preparedStmtOfDeleteByEvent.a();
        _stmt.t(1, eventId);
        __db.c();
        try {
            _stmt.n();
            __db.v();
        } finally {
            __db.h();
            // The compiled statement goes back to be reused even when running it fails.
            __preparedStmtOfDeleteByEvent.f(_stmt);
        }
    }

    @Override
    protected List<Long> getEntityIds(List<? extends Unavailability> entity) {
        __db.b();
        __db.c();
        try {
            final List<Long> _result = __insertionAdapterOfUnavailability.k(entity);
            __db.v();
            return _result;
        } finally {
            __db.h();
        }
    }

    @Override
    protected void insertAll(List<? extends Unavailability> t) {
        __db.b();
        __db.c();
        try {
            // This runs an UPDATE, not an insert; rows that are not already stored are not added.
            __updateAdapterOfUnavailability.i(t);
            __db.v();
        } finally {
            __db.h();
        }
    }

    @Override
    public void insertNewEntities(List<? extends Unavailability> t) {
        __db.c();
        try {
            super.insertNewEntities(t);
            __db.v();
        } finally {
            __db.h();
        }
    }

    @Override
    protected long insertAndReturnId(Unavailability entity) {
        __db.b();
        __db.c();
        try {
            final long _result = __insertionAdapterOfUnavailability.j(entity);
            __db.v();
            return _result;
        } finally {
            __db.h();
        }
    }

    @Override
    protected void update(Unavailability entity) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfUnavailability.h(entity);
            __db.v();
        } finally {
            __db.h();
        }
    }
}
