/*
 * Stores and reads UserTag rows in the user_tags table of a Room database by filling in the hooks
 * of TicketIdDao. New tags go through an INSERT OR IGNORE statement, and writes of existing tags,
 * single or in batches, go through an UPDATE keyed on user_tag_id; each of these runs in its own
 * transaction. insertNewEntities wraps the inherited flow in one outer transaction. Reads return
 * either the tag ids of an event, or an Observable of that event's full tags that re-queries
 * whenever user_tags changes. A delete by a list of ids builds its IN clause at run time.
 */
package app.data.attendee;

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

import app.tags.model.UserTag;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserTagDao extends TicketIdDao {
    /**
     * Room database that every statement here runs against; each write begins and ends its own
     * transaction on it.
     */
    private final RoomDatabase database;
    /**
     * Binds a tag to positions 1 to 5 in column order; because of OR IGNORE, a tag whose
     * user_tag_id already exists leaves that row as it is.
     */
    private final EntityInsertionAdapter<UserTag> insertionAdapter;
    /**
     * Binds all five columns, then binds the id again at position 6 for the WHERE clause, so a row
     * is matched and rewritten by its own user_tag_id; a tag with no row changes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<UserTag> updateAdapter;

    public UserTagDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<UserTag>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserTag tag) {
                statement.bindLong(1, tag.getId());
                // title and colorHex may be null and are bound as SQL NULL; id, priority and
                // eventId are always bound as longs.
                if (tag.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tag.getTitle());
                }
                statement.bindLong(3, tag.getPriority());
                statement.bindLong(4, tag.getEventId());
                if (tag.getColorHex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tag.getColorHex());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `user_tags` (`user_tag_id`,`title`,`priority`,`eventId`,`colorHex`) VALUES (?,?,?,?,?)";
            }
        };
        // Deletion adapter is built but never kept.
        new EntityDeletionOrUpdateAdapter<UserTag>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserTag tag) {
                statement.bindLong(1, tag.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `user_tags` WHERE `user_tag_id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<UserTag>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserTag tag) {
                statement.bindLong(1, tag.getId());
                if (tag.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tag.getTitle());
                }
                statement.bindLong(3, tag.getPriority());
                statement.bindLong(4, tag.getEventId());
                if (tag.getColorHex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tag.getColorHex());
                }
                // Position 6 fills the WHERE placeholder with the same id bound at position 1, so
                // the key column is rewritten to its current value.
                statement.bindLong(6, tag.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_tags` SET `user_tag_id` = ?,`title` = ?,`priority` = ?,`eventId` = ?,`colorHex` = ? WHERE `user_tag_id` = ?";
            }
        };
    }

    @Override
    protected List<Long> getEntityIds(List<? extends UserTag> entities) {
        // Room makes this blocking call throw when it is run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // Ids come back in the order of the input list; a tag skipped by OR IGNORE yields -1,
            // not the id of the row that already exists.
            ids = insertionAdapter.insertAndReturnIdsList(entities);
            // Without this mark, endTransaction rolls back, so an exception part-way through the
            // batch undoes every row inserted before it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    @Override
    protected void insertAll(List<? extends UserTag> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each tag goes through the UPDATE statement, so a tag with no matching row is not
            // added; the count of changed rows is dropped.
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(List<? extends UserTag> entities) {
        // Runs the inherited logic inside one transaction.
        database.beginTransaction();
        try {
            // Writes the inherited method makes through this database join this transaction and
            // commit only when it ends successfully, so a failure part-way leaves none of them in
            // place.
            super.insertNewEntities(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertTicketIds(List<Integer> tagIds) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM user_tags WHERE user_tag_id IN (");
        // For tagIds [4, 7] this yields DELETE FROM user_tags WHERE user_tag_id IN (?,?), with 4
        // bound at position 1 and 7 at position 2.
        StringUtil.appendPlaceholders(builder, tagIds.size());
        String sql = builder.append(")").toString();
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside the transaction.
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        for (Integer tagId : tagIds) {
            if (tagId == null) {
                // A NULL in an IN list matches no row, so null entries delete nothing.
                statement.bindNull(index);
            } else {
                statement.bindLong(index, tagId.intValue());
            }
            index++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Integer> getTicketIds(int eventId) {
        // acquire takes a pooled query sized for one argument; the finally block releases it after
        // the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_tag_id FROM user_tags WHERE eventId = ?", 1);
        query.bindLong(1, eventId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Integer> ids;
        try {
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id is kept as a null Integer rather than being read as 0.
                ids.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return ids;
    }

    @Override
    public Observable<List<UserTag>> observeTicketIds(int eventId) {
        // The query is acquired once and reused by every re-run of the callable, so it is released
        // in finalize rather than after each read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_tags.* FROM user_tags WHERE eventId=?", 1);
        query.bindLong(1, eventId);
        // RxRoom runs the callable again and emits a fresh list each time the user_tags table is
        // invalidated; false means the read is not wrapped in a transaction.
        return RxRoom.createObservable(database, false, new String[]{"user_tags"}, new Callable<List<UserTag>>() {
            @Override
            public List<UserTag> call() {
                Cursor cursor = DBUtil.query(UserTagDao.this.database, query, false, null);
                List<UserTag> tags;
                try {
                    // Columns are looked up by name, so if any of the five is missing the read
                    // throws here instead of reading the wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_tag_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int colorHexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex");
                    tags = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // title and colorHex come back null for NULL cells and are passed to
                        // UserTag as they are.
                        String title = cursor.getString(titleIndex);
                        int priority = cursor.getInt(priorityIndex);
                        int tagEventId = cursor.getInt(eventIdIndex);
                        String colorHex = cursor.getString(colorHexIndex);
                        tags.add(new UserTag(id, title, priority, tagEventId, colorHex));
                    }
                } finally {
                    cursor.close();
                }
                return tags;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    protected long getEntityId(UserTag entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            // Single-tag counterpart of getEntityIds: returns the new rowid, or -1 when OR IGNORE
            // skips an id that already exists.
            id = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    protected void insert(UserTag entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Single-tag counterpart of insertAll, using the same UPDATE keyed on user_tag_id, so
            // a tag with no row is not added.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
