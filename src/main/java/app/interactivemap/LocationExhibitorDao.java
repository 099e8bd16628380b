/*
 * Writes rows of the location–exhibitor join table through Room. Each row is keyed by the pair of
 * location id and exhibitor id, so every statement binds both. An INSERT OR IGNORE adapter backs
 * the id-returning methods, and an UPDATE OR ABORT adapter backs insertAll and insert. Each of
 * these runs in its own transaction, and insertNewEntities wraps the inherited batch logic in one
 * outer transaction.
 */
package app.interactivemap;

import androidx.room.RoomDatabase;

import app.interactivemap.db.InteractiveMapLocationExhibitorJoinDB;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationExhibitorDao extends CategoryRepository {
    /**
     * Room database that every adapter compiles its statement against and that opens, commits and
     * ends the transaction around each method.
     */
    private final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<InteractiveMapLocationExhibitorJoinDB> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapLocationExhibitorJoinDB> updateAdapter;

    public LocationExhibitorDao(RoomDatabase database) {
        this.database = database;
        // Binds the location id to placeholder 1 and the exhibitor id to placeholder 2, in the
        // order of the column list. A pair that already exists is skipped instead of raising a
        // conflict.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<InteractiveMapLocationExhibitorJoinDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`,`exhibitorId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapLocationExhibitorJoinDB entity) {
                statement.bindLong(1, entity.getInteractiveMapLocationId());
                statement.bindLong(2, entity.getExhibitorId());
            }
        };
        // The delete adapter is built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapLocationExhibitorJoinDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `interactive_map_location_exhibitor_join` WHERE `exhibitorId` = ? AND `interactiveMapLocationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapLocationExhibitorJoinDB entity) {
                statement.bindLong(1, entity.getExhibitorId());
                statement.bindLong(2, entity.getInteractiveMapLocationId());
            }
        };
        // SET takes placeholders 1–2 and WHERE takes 3–4, each in the column order of its own
        // clause. For location 7 and exhibitor 3 the bound values are 7, 3, 3, 7. The key columns
        // are set to the same values they are matched on, so a matched row keeps its key.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapLocationExhibitorJoinDB>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `interactive_map_location_exhibitor_join` SET `interactiveMapLocationId` = ?,`exhibitorId` = ? WHERE `exhibitorId` = ? AND `interactiveMapLocationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapLocationExhibitorJoinDB entity) {
                statement.bindLong(1, entity.getInteractiveMapLocationId());
                statement.bindLong(2, entity.getExhibitorId());
                statement.bindLong(3, entity.getExhibitorId());
                statement.bindLong(4, entity.getInteractiveMapLocationId());
            }
        };
    }

    @Override
    protected List<Long> getEntityIds(List<? extends InteractiveMapLocationExhibitorJoinDB> entities) {
        List<Long> ids;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            ids = this.insertionAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return ids;
    }

    @Override
    protected void insertAll(List<? extends InteractiveMapLocationExhibitorJoinDB> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void insert(InteractiveMapLocationExhibitorJoinDB entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected long getEntityId(InteractiveMapLocationExhibitorJoinDB entity) {
        long id;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            id = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    public void insertNewEntities(List<? extends InteractiveMapLocationExhibitorJoinDB> entities) {
        this.database.beginTransaction();
        try {
            super.insertNewEntities(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
