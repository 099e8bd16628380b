/*
 * Stores map shapes through Room by flattening each shape into fourteen columns. The shape type
 * and point list are turned into strings by TypeConverters. The angle and the three 2D vectors
 * become REAL columns, and transparency becomes 0 or 1. The insert and update adapters bind these
 * values identically, and the update binds the shape id once more for its WHERE clause. The
 * id-returning methods use INSERT OR IGNORE, insertAll and insert use UPDATE OR ABORT, each in its
 * own transaction, and insertNewEntities wraps the inherited batch logic in one outer transaction.
 */
package app.interactivemap;

import androidx.room.RoomDatabase;

import app.valrodor.convert.TypeConverters;

import app.interactivemap.db.InteractiveMapVector2D;
import app.interactivemap.db.InteractiveMapShapeDB;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MapShapeDao extends DetailRepository {
    private final RoomDatabase database;
    /**
     * Used by both adapters' bind methods to turn the shape type and the point list into strings.
     * A null result is bound as SQL NULL.
     */
    private final TypeConverters converter = new TypeConverters();

    private final androidx.room.EntityInsertionAdapter<InteractiveMapShapeDB> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapShapeDB> updateAdapter;

    public MapShapeDao(RoomDatabase database) {
        this.database = database;
        // Placeholders 1–14 follow the column list in the query string. Adding or reordering a
        // column needs the same change here and in the update adapter's bind.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<InteractiveMapShapeDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `interactive_map_shapes` (`interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapShapeDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getInteractiveMapLocationId());
                // The converted type string can be null, and Android's bindString does not take
                // null, hence the NULL branch.
                String type = converter.interactiveMapShapeToString(entity.getType());
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                if (entity.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColor());
                }
                // Thickness has no null branch and is always stored as an integer.
                statement.bindLong(5, entity.getThickness());
                if (entity.getAngle() == null) {
                    statement.bindNull(6);
                } else {
                    // The angle passes through float before it is widened to double, so the stored
                    // value has float precision: 0.1 is stored as about 0.10000000149.
                    statement.bindDouble(6, entity.getAngle().floatValue());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(7, (long) (entity.isTransparent() ? 1 : 0));
                // The point list is serialized to a JSON string. A null result stores NULL in the
                // points column.
                String points = converter.searchResultListToJson(entity.getPoints());
                if (points == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, points);
                }
                // Each vector fills a pair of columns, so both columns are set or both are NULL. A
                // center of (2.5, 4.0) binds 2.5 to placeholder 9 and 4.0 to placeholder 10.
                InteractiveMapVector2D center = entity.getCenter();
                if (center != null) {
                    statement.bindDouble(9, center.getX());
                    statement.bindDouble(10, center.getY());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                // Size fills columns 11–12 in the same way, x before y.
                InteractiveMapVector2D size = entity.getSize();
                if (size != null) {
                    statement.bindDouble(11, size.getX());
                    statement.bindDouble(12, size.getY());
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                // Radius fills the last pair, 13–14, with the same null handling.
                InteractiveMapVector2D radius = entity.getRadius();
                if (radius != null) {
                    statement.bindDouble(13, radius.getX());
                    statement.bindDouble(14, radius.getY());
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }
        };
        // The delete adapter is built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapShapeDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `interactive_map_shapes` WHERE `interactive_map_shape_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapShapeDB entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Binds the same fourteen values as the insert adapter, followed by the shape id at 15 for
        // the WHERE clause. A shape with id 5 rewrites row 5 and keeps its id.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<InteractiveMapShapeDB>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `interactive_map_shapes` SET `interactive_map_shape_id` = ?,`interactiveMapLocationId` = ?,`type` = ?,`color` = ?,`thickness` = ?,`angle` = ?,`isTransparent` = ?,`points` = ?,`center_x` = ?,`center_y` = ?,`size_x` = ?,`size_y` = ?,`radius_x` = ?,`radius_y` = ? WHERE `interactive_map_shape_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapShapeDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getInteractiveMapLocationId());
                String type = converter.interactiveMapShapeToString(entity.getType());
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                if (entity.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColor());
                }
                statement.bindLong(5, entity.getThickness());
                if (entity.getAngle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getAngle().floatValue());
                }
                statement.bindLong(7, (long) (entity.isTransparent() ? 1 : 0));
                String points = converter.searchResultListToJson(entity.getPoints());
                if (points == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, points);
                }
                InteractiveMapVector2D center = entity.getCenter();
                if (center != null) {
                    statement.bindDouble(9, center.getX());
                    statement.bindDouble(10, center.getY());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                InteractiveMapVector2D size = entity.getSize();
                if (size != null) {
                    statement.bindDouble(11, size.getX());
                    statement.bindDouble(12, size.getY());
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                InteractiveMapVector2D radius = entity.getRadius();
                if (radius != null) {
                    statement.bindDouble(13, radius.getX());
                    statement.bindDouble(14, radius.getY());
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // Last placeholder, matching the only ? in the WHERE clause.
                statement.bindLong(15, entity.getId());
            }
        };
    }

    @Override
    protected List<Long> getEntityIds(List<? extends InteractiveMapShapeDB> entities) {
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
    protected void insertAll(List<? extends InteractiveMapShapeDB> entities) {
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
    protected void insert(InteractiveMapShapeDB entity) {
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
    protected long getEntityId(InteractiveMapShapeDB entity) {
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
    public void insertNewEntities(List<? extends InteractiveMapShapeDB> entities) {
        this.database.beginTransaction();
        try {
            super.insertNewEntities(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
