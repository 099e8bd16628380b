/*
 * Writes and deletes rows of the unavailability table on a RoomDatabase. It uses an
 * insert-or-ignore adapter that returns row ids, an update-by-id adapter, and a shared prepared
 * delete that removes the unavailability rows tied to the days of one event. Each write runs in
 * its own transaction, and the superclass's insertNewEntities is wrapped in an outer transaction
 * so its writes commit together.
 */
package app.component.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.event.entity.UnavailabilityDB;

import java.util.List;

public final class UnavailabilityDao extends ChannelItemDataSource {
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertionAdapter<UnavailabilityDB> __insertionAdapterOfUnavailability;
    private final androidx.room.EntityDeletionOrUpdateAdapter<UnavailabilityDB> __updateAdapterOfUnavailability;
    /**
     * Compiled once and handed out through acquire and release, so each call must release the
     * statement it acquired.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByEvent;

    public UnavailabilityDao(RoomDatabase db) {
        __db = db;
        __insertionAdapterOfUnavailability = new androidx.room.EntityInsertionAdapter<UnavailabilityDB>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UnavailabilityDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDayId());
                stmt.bindLong(3, value.getFromTimestamp());
                stmt.bindLong(4, value.getToTimestamp());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `unavailability` (`unavailability_id`,`dayId`,`fromTimestamp`,`toTimestamp`) VALUES (?,?,?,?)";
            }
        };
        // deletion adapter is created but never kept
        new androidx.room.EntityDeletionOrUpdateAdapter<UnavailabilityDB>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UnavailabilityDB value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `unavailability` WHERE `unavailability_id` = ?";
            }
        };
        __updateAdapterOfUnavailability = new androidx.room.EntityDeletionOrUpdateAdapter<UnavailabilityDB>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UnavailabilityDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDayId());
                stmt.bindLong(3, value.getFromTimestamp());
                stmt.bindLong(4, value.getToTimestamp());
                // The fifth argument repeats the id for the WHERE clause. The row is found by its
                // id and its id column is set to that same value.
                stmt.bindLong(5, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `unavailability` SET `unavailability_id` = ?,`dayId` = ?,`fromTimestamp` = ?,`toTimestamp` = ? WHERE `unavailability_id` = ?";
            }
        };
        __preparedStmtOfDeleteByEvent = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Rows whose dayId matches no event day get a NULL eventId from the LEFT JOIN and
                // so fail the filter. Only rows tied to a day of the given event are deleted.
                return "DELETE FROM unavailability WHERE unavailability_id IN (SELECT unavailability_id FROM unavailability UN LEFT JOIN event_days ED ON ED.event_day_id = UN.dayId WHERE ED.eventId = ?)";
            }
        };
    }

    @Override
    public void markItemSynced(int eventId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound just before it runs, and it is released in finally after
        // the transaction ends, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEvent.acquire();
        _stmt.bindLong(1, eventId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByEvent.release(_stmt);
        }
    }

    @Override
    protected List<Long> getEntityIds(List<? extends UnavailabilityDB> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one id per entity in input order, with -1 for any entity that OR IGNORE
            // skipped.
            final List<Long> _result = __insertionAdapterOfUnavailability.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void insertAll(List<? extends UnavailabilityDB> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity updates the row with its id; one with no matching row changes nothing.
            __updateAdapterOfUnavailability.handleMultiple(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(List<? extends UnavailabilityDB> t) {
        // Wraps the superclass's insertNewEntities in one transaction, so its writes on this
        // database commit together or all roll back if it throws.
        __db.beginTransaction();
        try {
            super.insertNewEntities(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected long getEntityId(UnavailabilityDB entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skips an entity whose key already
            // exists.
            final long _result = __insertionAdapterOfUnavailability.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void insert(UnavailabilityDB entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the one row with this entity's id; nothing is written if no row has it.
            __updateAdapterOfUnavailability.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
