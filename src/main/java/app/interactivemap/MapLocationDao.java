/*
 * Writes interactive map locations through Room and deletes all locations that belong to a
 * component. A row holds a location id, a map id and a nullable name. An INSERT OR IGNORE adapter
 * backs the id-returning methods, an UPDATE OR ABORT adapter keyed on the location id backs
 * insertAll and insert, and a shared DELETE statement backs removeById. Each method runs in its
 * own transaction, and insertNewEntities wraps the inherited batch logic in one outer transaction.
 */
package app.interactivemap;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.interactivemap.db.InteractiveMapLocationDB;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MapLocationDao extends ItemRemover {
    private final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<InteractiveMapLocationDB> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapLocationDB> updateAdapter;

    /**
     * Compiled once and reused: removeById acquires it, binds the component id and releases it
     * after each call.
     */
    private final SharedSQLiteStatement deleteStatement;

    public MapLocationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<InteractiveMapLocationDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `interactive_map_locations` (`interactive_map_location_id`,`interactiveMapId`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapLocationDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getInteractiveMapId());
                // Android's bindString does not accept null, so a missing name is stored as SQL
                // NULL instead.
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
            }
        };
        // The delete adapter is built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapLocationDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `interactive_map_locations` WHERE `interactive_map_location_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapLocationDB entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // The location id is bound twice: at 1 for SET and at 4 for WHERE. A location with id 12
        // is written back as row 12, and only its map id and name change.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapLocationDB>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `interactive_map_locations` SET `interactive_map_location_id` = ?,`interactiveMapId` = ?,`name` = ? WHERE `interactive_map_location_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapLocationDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getInteractiveMapId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getId());
            }
        };
        // The subquery joins each location's interactiveMapId to
        // interactive_maps.interactive_map_id and keeps the locations whose map has the given
        // componentId. The outer DELETE removes those rows. A component with no maps or no
        // locations deletes nothing.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM interactive_map_locations WHERE interactive_map_location_id in (SELECT interactive_map_location_id FROM interactive_map_locations JOIN interactive_maps ON interactive_maps.interactive_map_id = interactive_map_locations.interactiveMapId WHERE componentId = ?)";
            }
        };
    }

    @Override
    protected List<Long> getEntityIds(List<? extends InteractiveMapLocationDB> entities) {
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
    protected void insertAll(List<? extends InteractiveMapLocationDB> entities) {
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
    protected void insert(InteractiveMapLocationDB entity) {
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
    protected long getEntityId(InteractiveMapLocationDB entity) {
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
    public void insertNewEntities(List<? extends InteractiveMapLocationDB> entities) {
        this.database.beginTransaction();
        try {
            super.insertNewEntities(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void removeById(int componentId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, componentId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }
}
