/*
 * Stores and reads notification rows in the SQLite table notifications through Room. Each
 * NotificationDB, with its optional embedded event data and that event's optional logo attachment,
 * is flattened into 27 columns. Writes go through three paths built once in the constructor: an
 * INSERT OR IGNORE adapter, an UPDATE OR ABORT adapter keyed on notification_id, and a shared
 * DELETE statement. Each write method opens its own transaction. Reads run in one of three ways:
 * synchronously on the calling thread, inside RxJava Single or Observable wrappers that run the
 * query on subscription, or through paging DataSource factories that rebuild the nested objects
 * from cursor rows. A NULL readAt marks a row as unread, and several queries filter on that
 * column.
 */
package app.friend;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDB;
import app.event.entity.EventDisplayDataDB;
import io.reactivex.Observable;
import io.reactivex.Single;
import if_.NotificationDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete FriendDao in which every database access goes through the one RoomDatabase passed to
 * the constructor. The adapters and the statement below are bound to that database and reused on
 * every call.
 */
public final class NotificationDaoImpl extends FriendDao
{
    /**
     * Used for transactions, main-thread checks and per-call statement compilation. It is also the
     * invalidation source that the observable and paging queries watch.
     */
    private final RoomDatabase database;
    /**
     * Writes whole rows with INSERT OR IGNORE, so an item whose notification_id is already stored
     * leaves the existing row untouched.
     */
    private final EntityInsertionAdapter<NotificationDB> insertionAdapter;
    /**
     * Rewrites all 27 columns of the row that matches the item's notification_id. An item with no
     * matching row changes nothing and raises no error.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationDB> updateAdapter;
    /**
     * Reusable compiled DELETE keyed on notification_id. Every acquire must be paired with a
     * release so the cached statement can be handed out again.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Builds the two kept adapters and the DELETE statement once. Room compiles their SQL only
     * when a statement is first acquired, so construction itself does not touch the database.
     */
    public NotificationDaoImpl(RoomDatabase database)
    {
        this.database = database;
        // The anonymous subclass supplies the SQL text and the per-entity binding. Room calls
        // createQuery when it compiles the statement and calls bind once for each entity it
        // writes.
        this.insertionAdapter = new EntityInsertionAdapter<NotificationDB>(database)
        {
            @Override
            public String createQuery()
            {
                // The column order here fixes the bind indexes used below. Slots 1 to 11 hold the
                // notification's own fields and 12 to 27 the flattened event, of which 20 to 27
                // belong to the logo. Adding a column means adding a placeholder and shifting
                // every later index in both bind methods.
                return "INSERT OR IGNORE INTO `notifications` (`notification_id`,`readAt`,`type`,`subtype`,`targetType`,`targetId`,`deepLink`,`iconUrl`,`title`,`message`,`createdAtTimestamp`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDB value)
            {
                // The id is a primitive int and is always bound, so every inserted row carries the
                // entity's id value, including 0.
                stmt.bindLong(1, (long) value.getId());
                // Each nullable field is bound as SQL NULL when absent. Unboxing a null Long or
                // binding a null String would throw instead.
                if (value.getReadAt() == null)
                {
                    stmt.bindNull(2);
                } else
                {
                    stmt.bindLong(2, value.getReadAt().longValue());
                }
                if (value.getType() == null)
                {
                    stmt.bindNull(3);
                } else
                {
                    stmt.bindString(3, value.getType());
                }
                if (value.getSubtype() == null)
                {
                    stmt.bindNull(4);
                } else
                {
                    stmt.bindString(4, value.getSubtype());
                }
                if (value.getTargetType() == null)
                {
                    stmt.bindNull(5);
                } else
                {
                    stmt.bindString(5, value.getTargetType());
                }
                if (value.getTargetId() == null)
                {
                    stmt.bindNull(6);
                } else
                {
                    // The Integer is narrowed through intValue and then widened to long, so the
                    // stored value stays within int range. The read side brings it back with
                    // getInt.
                    stmt.bindLong(6, (long) value.getTargetId().intValue());
                }
                if (value.getDeepLink() == null)
                {
                    stmt.bindNull(7);
                } else
                {
                    stmt.bindString(7, value.getDeepLink());
                }
                if (value.getIconUrl() == null)
                {
                    stmt.bindNull(8);
                } else
                {
                    stmt.bindString(8, value.getIconUrl());
                }
                if (value.getTitle() == null)
                {
                    stmt.bindNull(9);
                } else
                {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getMessage() == null)
                {
                    stmt.bindNull(10);
                } else
                {
                    stmt.bindString(10, value.getMessage());
                }
                // createdAtTimestamp is a primitive long and is always bound. The sorting, MIN and
                // paging queries all depend on it being present.
                stmt.bindLong(11, value.getCreatedAtTimestamp());
                // The event block fills slots 12 to 27. The readers turn a row with all 16 of
                // those columns NULL into a null event. The adapter reuses one statement across a
                // batch, so every slot must be bound explicitly here; otherwise a value bound for
                // the previous item could remain.
                EventDisplayDataDB _tmpEventDisplayData = value.getEventDisplayData();
                if (_tmpEventDisplayData != null)
                {
                    // Event id and appId are primitives, so a present event always writes non-null
                    // values in slots 12 and 13. This keeps it distinguishable from the all-NULL
                    // absent case when read back.
                    stmt.bindLong(12, (long) _tmpEventDisplayData.getId());
                    stmt.bindLong(13, (long) _tmpEventDisplayData.getAppId());
                    if (_tmpEventDisplayData.getTitle() == null)
                    {
                        stmt.bindNull(14);
                    } else
                    {
                        stmt.bindString(14, _tmpEventDisplayData.getTitle());
                    }
                    if (_tmpEventDisplayData.getPlaceAddress() == null)
                    {
                        stmt.bindNull(15);
                    } else
                    {
                        stmt.bindString(15, _tmpEventDisplayData.getPlaceAddress());
                    }
                    if (_tmpEventDisplayData.getStartDate() == null)
                    {
                        stmt.bindNull(16);
                    } else
                    {
                        stmt.bindString(16, _tmpEventDisplayData.getStartDate());
                    }
                    if (_tmpEventDisplayData.getEndDate() == null)
                    {
                        stmt.bindNull(17);
                    } else
                    {
                        stmt.bindString(17, _tmpEventDisplayData.getEndDate());
                    }
                    if (_tmpEventDisplayData.getTimezone() == null)
                    {
                        stmt.bindNull(18);
                    } else
                    {
                        stmt.bindString(18, _tmpEventDisplayData.getTimezone());
                    }
                    // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
                    stmt.bindLong(19, _tmpEventDisplayData.getEntranceWithTicket() ? 1 : 0);
                    // The logo fills slots 20 to 27 and follows the same rule as the event, one
                    // level down: when the logo is absent, all eight slots are bound NULL.
                    AttachmentDB _tmpLogo = _tmpEventDisplayData.getLogoAttachment();
                    if (_tmpLogo != null)
                    {
                        stmt.bindLong(20, (long) _tmpLogo.getId());
                        if (_tmpLogo.getFileUrl() == null)
                        {
                            stmt.bindNull(21);
                        } else
                        {
                            stmt.bindString(21, _tmpLogo.getFileUrl());
                        }
                        if (_tmpLogo.getThumbnail200Url() == null)
                        {
                            stmt.bindNull(22);
                        } else
                        {
                            stmt.bindString(22, _tmpLogo.getThumbnail200Url());
                        }
                        if (_tmpLogo.getThumbnail750Url() == null)
                        {
                            stmt.bindNull(23);
                        } else
                        {
                            stmt.bindString(23, _tmpLogo.getThumbnail750Url());
                        }
                        if (_tmpLogo.getContentType() == null)
                        {
                            stmt.bindNull(24);
                        } else
                        {
                            stmt.bindString(24, _tmpLogo.getContentType());
                        }
                        stmt.bindLong(25, (long) _tmpLogo.getHeight());
                        stmt.bindLong(26, (long) _tmpLogo.getWidth());
                        // Size is bound as a double (SQLite REAL), while height and width go in as
                        // integers.
                        stmt.bindDouble(27, _tmpLogo.getSize());
                        // Returning here skips the NULL fill that follows, which applies only when
                        // the event is present but has no logo.
                        return;
                    }
                    // Event present without a logo: the eight logo slots are nulled so the reader
                    // rebuilds the event with a null logo attachment.
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    // Returns before the outer NULL fill so the event values just bound are not
                    // overwritten.
                    return;
                }
                // No event: all 16 embedded slots, logo included, become NULL. Example: a
                // notification with id 7 and no event gets values only in slots 1 to 11 and NULL
                // in 12 to 27.
                stmt.bindNull(12);
                stmt.bindNull(13);
                stmt.bindNull(14);
                stmt.bindNull(15);
                stmt.bindNull(16);
                stmt.bindNull(17);
                stmt.bindNull(18);
                stmt.bindNull(19);
                stmt.bindNull(20);
                stmt.bindNull(21);
                stmt.bindNull(22);
                stmt.bindNull(23);
                stmt.bindNull(24);
                stmt.bindNull(25);
                stmt.bindNull(26);
                stmt.bindNull(27);
            }
        };
        // The deletion adapter is constructed but never kept
        new EntityDeletionOrUpdateAdapter<NotificationDB>(database)
        {
            @Override
            public String createQuery()
            {
                return "DELETE FROM `notifications` WHERE `notification_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDB value)
            {
                stmt.bindLong(1, (long) value.getId());
            }
        };
        // Built like the insert adapter but used by insertAll and insert. Those two methods
        // therefore rewrite rows that already exist rather than adding new ones.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationDB>(database)
        {
            @Override
            public String createQuery()
            {
                // 28 placeholders: the 27 SET values in the same order as the insert, then the key
                // in the WHERE clause. With OR ABORT, a constraint failure throws and undoes this
                // statement. Because callers mark their transaction successful only after it
                // returns, the whole batch then rolls back.
                return "UPDATE OR ABORT `notifications` SET `notification_id` = ?,`readAt` = ?,`type` = ?,`subtype` = ?,`targetType` = ?,`targetId` = ?,`deepLink` = ?,`iconUrl` = ?,`title` = ?,`message` = ?,`createdAtTimestamp` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ? WHERE `notification_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDB value)
            {
                // Slot 1 rewrites notification_id with the same value that slot 28 matches on, so
                // the key of the updated row stays the same.
                stmt.bindLong(1, (long) value.getId());
                if (value.getReadAt() == null)
                {
                    stmt.bindNull(2);
                } else
                {
                    stmt.bindLong(2, value.getReadAt().longValue());
                }
                if (value.getType() == null)
                {
                    stmt.bindNull(3);
                } else
                {
                    stmt.bindString(3, value.getType());
                }
                if (value.getSubtype() == null)
                {
                    stmt.bindNull(4);
                } else
                {
                    stmt.bindString(4, value.getSubtype());
                }
                if (value.getTargetType() == null)
                {
                    stmt.bindNull(5);
                } else
                {
                    stmt.bindString(5, value.getTargetType());
                }
                if (value.getTargetId() == null)
                {
                    stmt.bindNull(6);
                } else
                {
                    stmt.bindLong(6, (long) value.getTargetId().intValue());
                }
                if (value.getDeepLink() == null)
                {
                    stmt.bindNull(7);
                } else
                {
                    stmt.bindString(7, value.getDeepLink());
                }
                if (value.getIconUrl() == null)
                {
                    stmt.bindNull(8);
                } else
                {
                    stmt.bindString(8, value.getIconUrl());
                }
                if (value.getTitle() == null)
                {
                    stmt.bindNull(9);
                } else
                {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getMessage() == null)
                {
                    stmt.bindNull(10);
                } else
                {
                    stmt.bindString(10, value.getMessage());
                }
                stmt.bindLong(11, value.getCreatedAtTimestamp());
                EventDisplayDataDB _tmpEventDisplayData = value.getEventDisplayData();
                // Unlike the insert binder, this one uses if/else instead of early returns,
                // because slot 28 still has to be bound after the embedded columns.
                if (_tmpEventDisplayData != null)
                {
                    stmt.bindLong(12, (long) _tmpEventDisplayData.getId());
                    stmt.bindLong(13, (long) _tmpEventDisplayData.getAppId());
                    if (_tmpEventDisplayData.getTitle() == null)
                    {
                        stmt.bindNull(14);
                    } else
                    {
                        stmt.bindString(14, _tmpEventDisplayData.getTitle());
                    }
                    if (_tmpEventDisplayData.getPlaceAddress() == null)
                    {
                        stmt.bindNull(15);
                    } else
                    {
                        stmt.bindString(15, _tmpEventDisplayData.getPlaceAddress());
                    }
                    if (_tmpEventDisplayData.getStartDate() == null)
                    {
                        stmt.bindNull(16);
                    } else
                    {
                        stmt.bindString(16, _tmpEventDisplayData.getStartDate());
                    }
                    if (_tmpEventDisplayData.getEndDate() == null)
                    {
                        stmt.bindNull(17);
                    } else
                    {
                        stmt.bindString(17, _tmpEventDisplayData.getEndDate());
                    }
                    if (_tmpEventDisplayData.getTimezone() == null)
                    {
                        stmt.bindNull(18);
                    } else
                    {
                        stmt.bindString(18, _tmpEventDisplayData.getTimezone());
                    }
                    stmt.bindLong(19, _tmpEventDisplayData.getEntranceWithTicket() ? 1 : 0);
                    AttachmentDB _tmpLogo = _tmpEventDisplayData.getLogoAttachment();
                    if (_tmpLogo != null)
                    {
                        stmt.bindLong(20, (long) _tmpLogo.getId());
                        if (_tmpLogo.getFileUrl() == null)
                        {
                            stmt.bindNull(21);
                        } else
                        {
                            stmt.bindString(21, _tmpLogo.getFileUrl());
                        }
                        if (_tmpLogo.getThumbnail200Url() == null)
                        {
                            stmt.bindNull(22);
                        } else
                        {
                            stmt.bindString(22, _tmpLogo.getThumbnail200Url());
                        }
                        if (_tmpLogo.getThumbnail750Url() == null)
                        {
                            stmt.bindNull(23);
                        } else
                        {
                            stmt.bindString(23, _tmpLogo.getThumbnail750Url());
                        }
                        if (_tmpLogo.getContentType() == null)
                        {
                            stmt.bindNull(24);
                        } else
                        {
                            stmt.bindString(24, _tmpLogo.getContentType());
                        }
                        stmt.bindLong(25, (long) _tmpLogo.getHeight());
                        stmt.bindLong(26, (long) _tmpLogo.getWidth());
                        stmt.bindDouble(27, _tmpLogo.getSize());
                    } else
                    {
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                        stmt.bindNull(22);
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                    }
                } else
                {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
                // The WHERE key. Example: an entity with id 12 binds 12 in both slot 1 and slot
                // 28, which updates only the row already stored under 12.
                stmt.bindLong(28, (long) value.getId());
            }
        };
        // Deletes rows whose notification_id equals the bound value. It is driven only by
        // updateFriendsCount, which acquires it, binds slot 1 and releases it.
        this.deleteByIdStatement = new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery()
            {
                return "DELETE FROM notifications WHERE notification_id = ?";
            }
        };
    }


    /**
     * Inserts all items in one transaction and returns their row ids in item order. An item that
     * OR IGNORE skipped, because its notification_id was already stored, gets -1. Example: two
     * items, the first already stored, yield -1 followed by the new row id of the second.
     */
    @Override
    protected List<Long> getEntityIds(List<? extends NotificationDB> items)
    {
        // Throws IllegalStateException on the Android main thread unless the database was built to
        // allow main-thread queries. The check runs before beginTransaction, so a rejected call
        // leaves no transaction open.
        this.database.assertNotMainThread();
        List<Long> list;
        this.database.beginTransaction();
        try
        {
            // insertAndReturnIdsList binds and runs each item on one reused statement, which is
            // why the binder sets every slot for every item.
            list = this.insertionAdapter.insertAndReturnIdsList(items);
            // Marking the transaction successful before endTransaction is what commits it. If any
            // insert throws, this line is skipped and endTransaction rolls back every insert in
            // the batch.
            this.database.setTransactionSuccessful();
            return list;
        } finally
        {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE OR ABORT adapter over each item inside one transaction. It only rewrites
     * rows whose notification_id is already stored and adds none. An empty list commits an empty
     * transaction.
     */
    @Override
    protected void insertAll(List<? extends NotificationDB> items)
    {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try
        {
            // handleMultiple binds and executes the UPDATE once per item and sums the rows
            // changed. That sum is discarded here.
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally
        {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the inherited insertNewEntities inside one transaction. Android SQLite transactions
     * nest, so any transactional method of this class reached from there joins this outer
     * transaction, and nothing commits until it ends. A nested part that fails without marking
     * success rolls the whole lot back. Unlike most methods here, this level has no main-thread
     * assertion.
     */
    @Override
    public void insertNewEntities(List<? extends NotificationDB> items)
    {
        this.database.beginTransaction();
        try
        {
            super.insertNewEntities(items);
            this.database.setTransactionSuccessful();
        } finally
        {
            this.database.endTransaction();
        }
    }

    /**
     * Emits the number of unread rows once on subscription and again each time Room sees a change
     * to the notifications table. Each write method in this class can therefore trigger a new
     * count.
     */
    @Override
    public Observable<Integer> observeFriendsCount()
    {
        // The != test also drops rows whose subtype is NULL, because comparing NULL yields NULL
        // rather than true. Example: unread rows with subtypes 'like', NULL and
        // 'friends_new_invitation' count as 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications WHERE readAt is null AND subtype != 'friends_new_invitation'", 0);
        // false means the query is not wrapped in a transaction. The table-name array is what Room
        // watches to decide when to re-run the callable.
        return RxRoom.createObservable(this.database, false, new String[]{"notifications"}, new Callable<Integer>()
        {
            @Override
            public Integer call()
            {
                // Runs again on every invalidation with the same acquired statement. The cursor is
                // closed in finally each time, so a failing read does not leak it.
                Cursor _cursor = DBUtil.query(NotificationDaoImpl.this.database, _statement, false, null);
                try
                {
                    Integer _result;
                    // COUNT(*) always yields exactly one non-null row, so the result is always the
                    // count. The null branches are never taken for this query.
                    if (_cursor.moveToFirst())
                    {
                        if (_cursor.isNull(0))
                        {
                            _result = null;
                        } else
                        {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    } else
                    {
                        _result = null;
                    }
                    return _result;
                } finally
                {
                    _cursor.close();
                }
            }

            // The acquired statement goes back to Room's pool only when this callable is
            // garbage-collected, because the observable may re-run the query at any time before
            // then.
            @Override
            protected void finalize()
            {
                _statement.release();
            }
        });
    }

    /**
     * Deletes the rows whose notification_id equals the argument, using the shared DELETE
     * statement. Example: passing 42 runs DELETE FROM notifications WHERE notification_id = ? with
     * 42 bound.
     */
    @Override
    public void updateFriendsCount(int friendsReadTimestamp)
    {
        this.database.assertNotMainThread();
        // acquire hands out the cached compiled statement, or a fresh one if the cached one is in
        // use. Binding before the transaction starts changes no data.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, friendsReadTimestamp);
        this.database.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally
        {
            this.database.endTransaction();
            // Release runs even when the delete throws, so the cached statement is not left marked
            // as in use.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Builds the IN list at call time with one placeholder per id, so the SQL text varies with the
     * list size. Example: [4, 9] gives DELETE FROM notifications WHERE notification_id in (?,?)
     * bound to 4 and 9. SQLite accepts an empty list, which deletes nothing.
     */
    @Override
    public void deleteFriendsByIds(List<Integer> uid)
    {
        this.database.assertNotMainThread();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM notifications WHERE notification_id in (");
        StringUtil.appendPlaceholders(_stringBuilder, uid.size());
        _stringBuilder.append(")");
        // Compiled on each call because the placeholder count changes; unlike the DELETE statement
        // built in the constructor, it is not cached.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        // Placeholders are 1-based and follow list order. A null id is bound as NULL, which
        // matches no row because NULL IN (...) is never true.
        for (Integer _item : uid)
        {
            if (_item == null)
            {
                _stmt.bindNull(_argIndex);
            } else
            {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally
        {
            this.database.endTransaction();
        }
    }

    /**
     * Returns, per subscription, a list holding the newest createdAtTimestamp: one element, or
     * none when the table is empty.
     */
    @Override
    public Single<List<Long>> getFriendIds()
    {
        // DESC with LIMIT 1 picks the largest timestamp. Example: rows stamped 100, 250 and 180
        // give [250].
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT createdAtTimestamp FROM notifications ORDER BY createdAtTimestamp DESC LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<List<Long>>()
        {
            @Override
            public List<Long> call()
            {
                Cursor _cursor = DBUtil.query(NotificationDaoImpl.this.database, _statement, false, null);
                try
                {
                    // moveToNext starts before the first row, so an empty cursor yields an empty
                    // list rather than null.
                    List<Long> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext())
                    {
                        // A NULL value would be added as a null element, though the insert path
                        // always binds this column.
                        _result.add(_cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0)));
                    }
                    return _result;
                } finally
                {
                    _cursor.close();
                }
            }

            // Same release-on-collection pattern as the observable. A Single built this way runs
            // the callable again on every subscription, so the statement must stay usable until
            // then.
            @Override
            protected void finalize()
            {
                _statement.release();
            }
        });
    }

    /**
     * Returns the smallest stored createdAtTimestamp, read synchronously on the calling thread.
     * MIN is an aggregate, so the cursor always has one row and the 0 fallback is never reached.
     * On an empty table that row holds SQL NULL, which is read with getLong without a null check.
     */
    @Override
    public long getLastSyncTimestamp()
    {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(createdAtTimestamp) FROM notifications" , 0);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try
        {
            long _result;
            if (_cursor.moveToFirst())
            {
                _result = _cursor.getLong(0);
            } else
            {
                _result = 0;
            }
            return _result;
        } finally
        {
            _cursor.close();
            // Releasing returns the query object to Room's shared pool, so it must not be used
            // after this point.
            _statement.release();
        }
    }

    /**
     * Keyset page: the ids of rows strictly older than fromTimestamp, newest first, at most count
     * of them. Example: timestamps 50, 40, 30 and 20 with fromTimestamp 45 and count 2 return the
     * ids stamped 40 and 30; passing 30 next returns the one at 20. A row stamped exactly
     * fromTimestamp is excluded, and SQLite treats a negative count as no limit.
     */
    @Override
    public List<Integer> getFriendIdsPage(long fromTimestamp, int count)
    {
        // Both the timestamp bound and the page size are placeholders, so the SQL text stays the
        // same across pages.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT notification_id FROM notifications WHERE createdAtTimestamp < ? ORDER BY createdAtTimestamp DESC LIMIT ?", 2);
        // Bind indexes follow placeholder order: index 1 is the timestamp bound and index 2 the
        // LIMIT.
        _statement.bindLong(1, fromTimestamp);
        _statement.bindLong(2, (long) count);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try
        {
            List<Integer> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                // Ids are read as ints. A NULL id would become a null entry rather than 0.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a paging factory over every row, newest first. Each create call builds a
     * LimitOffsetDataSource that reads LIMIT/OFFSET windows of the query and invalidates itself
     * when the notifications table changes, so a paged list reloads after writes to the table.
     */
    @Override
    public DataSource.Factory<Integer, NotificationDB> getAllFriends()
    {
        // The same acquired query object is handed to every data source the factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY createdAtTimestamp DESC", 0);
        return new DataSource.Factory<Integer, NotificationDB>()
        {
            @Override
            public LimitOffsetDataSource<NotificationDB> create()
            {
                // false means pages are not read inside a transaction. The table name is what Room
                // watches to invalidate this source.
                return new LimitOffsetDataSource<NotificationDB>(NotificationDaoImpl.this.database, _statement, false, "notifications")
                {
                    @Override
                    protected List<NotificationDB> convertRows(Cursor cursor)
                    {
                        // Column indexes are looked up by name once per batch of rows, and the
                        // lookup throws if a column is missing. Renaming a table column therefore
                        // needs the matching string changed here.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
                        int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
                        int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
                        int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
                        int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                        int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                        int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
                        int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
                        int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
                        int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
                        int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
                        int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
                        int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(cursor, "event_entranceWithTicket");
                        int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
                        int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
                        int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail200Url");
                        int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail750Url");
                        int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
                        int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
                        int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
                        int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
                        // Each loop pass turns one cursor row into one NotificationDB. Rows keep
                        // the query's newest-first order within the window the data source asked
                        // for.
                        List<NotificationDB> _result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext())
                        {
                            String _tmpType;
                            EventDisplayDataDB _tmpEventDisplayData;
                            String _tmpSubtype;
                            String _tmpTargetType;
                            Integer _tmpTargetId = null;
                            String _tmpDeepLink;
                            String _tmpIconUrl;
                            String _tmpTitle;
                            String _tmpMessage;
                            int _tmpId;
                            // A NULL id becomes 0 because the entity's id is a primitive int.
                            if (cursor.isNull(_cursorIndexOfId))
                            {
                                _tmpId = 0;
                            } else
                            {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            Long _tmpReadAt;
                            if (cursor.isNull(_cursorIndexOfReadAt))
                            {
                                _tmpReadAt = null;
                            } else
                            {
                                _tmpReadAt = Long.valueOf((cursor.getLong(_cursorIndexOfReadAt)));
                            }
                            if (cursor.isNull(_cursorIndexOfType))
                            {
                                _tmpType = null;
                            } else
                            {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            if (cursor.isNull(_cursorIndexOfSubtype))
                            {
                                _tmpSubtype = null;
                            } else
                            {
                                _tmpSubtype = cursor.getString(_cursorIndexOfSubtype);
                            }
                            if (cursor.isNull(_cursorIndexOfTargetType))
                            {
                                _tmpTargetType = null;
                            } else
                            {
                                _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
                            }
                            // targetId starts as null, so only a non-NULL column value replaces
                            // it.
                            if (!cursor.isNull(_cursorIndexOfTargetId))
                            {
                                _tmpTargetId = Integer.valueOf((cursor.getInt(_cursorIndexOfTargetId)));
                            }
                            if (cursor.isNull(_cursorIndexOfDeepLink))
                            {
                                _tmpDeepLink = null;
                            } else
                            {
                                _tmpDeepLink = cursor.getString(_cursorIndexOfDeepLink);
                            }
                            if (cursor.isNull(_cursorIndexOfIconUrl))
                            {
                                _tmpIconUrl = null;
                            } else
                            {
                                _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
                            }
                            if (cursor.isNull(_cursorIndexOfTitle))
                            {
                                _tmpTitle = null;
                            } else
                            {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            if (cursor.isNull(_cursorIndexOfMessage))
                            {
                                _tmpMessage = null;
                            } else
                            {
                                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            }
                            // Read without a null check, since the insert path always binds a
                            // value here.
                            long _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            // The event counts as absent only when all 16 embedded columns are
                            // NULL. This mirrors the binders, which either bind all 16 NULL or
                            // bind a non-null id and appId. A single non-NULL column, even an
                            // entranceWithTicket of 0, makes the event present.
                            if (cursor.isNull(_cursorIndexOfEventId) && cursor.isNull(_cursorIndexOfEventAppId) && (cursor.isNull(_cursorIndexOfEventTitle) && (cursor.isNull(_cursorIndexOfEventPlaceAddress) && (cursor.isNull(_cursorIndexOfEventStartDate) && (cursor.isNull(_cursorIndexOfEventEndDate) && (cursor.isNull(_cursorIndexOfEventTimezone) && (cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && (cursor.isNull(_cursorIndexOfEventLogoId) && (cursor.isNull(_cursorIndexOfEventLogoFileUrl) && (cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && (cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && (cursor.isNull(_cursorIndexOfEventLogoContentType) && (cursor.isNull(_cursorIndexOfEventLogoHeight) && (cursor.isNull(_cursorIndexOfEventLogoWidth) && cursor.isNull(_cursorIndexOfEventLogoSize)))))))))))))))
                            {
                                _tmpEventDisplayData = null;
                            } else
                            {
                                int _tmpEventId;
                                int _tmpEventAppId;
                                String _tmpEventTitle;
                                AttachmentDB _tmpEventLogoAttachment;
                                String _tmpEventPlaceAddress;
                                String _tmpEventStartDate;
                                String _tmpEventEndDate;
                                String _tmpEventTimezone;
                                boolean _tmpEventEntranceWithTicket;
                                // id and appId are read without null checks, since the binders
                                // always store them for a present event.
                                _tmpEventId = cursor.getInt(_cursorIndexOfEventId);
                                _tmpEventAppId = cursor.getInt(_cursorIndexOfEventAppId);
                                if (cursor.isNull(_cursorIndexOfEventTitle))
                                {
                                    _tmpEventTitle = null;
                                } else
                                {
                                    _tmpEventTitle = cursor.getString(_cursorIndexOfEventTitle);
                                }
                                if (cursor.isNull(_cursorIndexOfEventPlaceAddress))
                                {
                                    _tmpEventPlaceAddress = null;
                                } else
                                {
                                    _tmpEventPlaceAddress = cursor.getString(_cursorIndexOfEventPlaceAddress);
                                }
                                if (cursor.isNull(_cursorIndexOfEventStartDate))
                                {
                                    _tmpEventStartDate = null;
                                } else
                                {
                                    _tmpEventStartDate = cursor.getString(_cursorIndexOfEventStartDate);
                                }
                                if (cursor.isNull(_cursorIndexOfEventEndDate))
                                {
                                    _tmpEventEndDate = null;
                                } else
                                {
                                    _tmpEventEndDate = cursor.getString(_cursorIndexOfEventEndDate);
                                }
                                if (cursor.isNull(_cursorIndexOfEventTimezone))
                                {
                                    _tmpEventTimezone = null;
                                } else
                                {
                                    _tmpEventTimezone = cursor.getString(_cursorIndexOfEventTimezone);
                                }
                                // Any non-zero stored value reads as true, matching the 1/0
                                // written by the binders.
                                if (cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0)
                                {
                                    _tmpEventEntranceWithTicket = true;
                                } else
                                {
                                    _tmpEventEntranceWithTicket = false;
                                }
                                // Same rule one level down: a logo exists if any of its eight
                                // columns is non-NULL, so an event stored without a logo comes
                                // back with a null logo attachment.
                                if (cursor.isNull(_cursorIndexOfEventLogoId) && cursor.isNull(_cursorIndexOfEventLogoFileUrl) && cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && cursor.isNull(_cursorIndexOfEventLogoContentType) && cursor.isNull(_cursorIndexOfEventLogoHeight) && cursor.isNull(_cursorIndexOfEventLogoWidth) && cursor.isNull(_cursorIndexOfEventLogoSize))
                                {
                                    _tmpEventLogoAttachment = null;
                                } else
                                {
                                    int _tmpEventLogoAttachmentLocal;
                                    if (cursor.isNull(_cursorIndexOfEventLogoId))
                                    {
                                        // Within a present logo, a NULL primitive column falls
                                        // back to 0 (or 0.0 for size) instead of failing.
                                        _tmpEventLogoAttachmentLocal = 0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal = cursor.getInt(_cursorIndexOfEventLogoId);
                                    }
                                    String _tmpEventLogoAttachmentLocal1;
                                    if (cursor.isNull(_cursorIndexOfEventLogoFileUrl))
                                    {
                                        _tmpEventLogoAttachmentLocal1 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal1 = cursor.getString(_cursorIndexOfEventLogoFileUrl);
                                    }
                                    String _tmpEventLogoAttachmentLocal2;
                                    if (cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url))
                                    {
                                        _tmpEventLogoAttachmentLocal2 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal2 = cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                                    }
                                    String _tmpEventLogoAttachmentLocal3;
                                    if (cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url))
                                    {
                                        _tmpEventLogoAttachmentLocal3 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal3 = cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                                    }
                                    String _tmpEventLogoAttachmentLocal4;
                                    if (cursor.isNull(_cursorIndexOfEventLogoContentType))
                                    {
                                        _tmpEventLogoAttachmentLocal4 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal4 = cursor.getString(_cursorIndexOfEventLogoContentType);
                                    }
                                    int _tmpEventLogoAttachmentLocal5;
                                    if (cursor.isNull(_cursorIndexOfEventLogoHeight))
                                    {
                                        _tmpEventLogoAttachmentLocal5 = 0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal5 = cursor.getInt(_cursorIndexOfEventLogoHeight);
                                    }
                                    int _tmpEventLogoAttachmentLocal6;
                                    if (cursor.isNull(_cursorIndexOfEventLogoWidth))
                                    {
                                        _tmpEventLogoAttachmentLocal6 = 0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal6 = cursor.getInt(_cursorIndexOfEventLogoWidth);
                                    }
                                    double _tmpEventLogoAttachmentLocal7;
                                    if (cursor.isNull(_cursorIndexOfEventLogoSize))
                                    {
                                        _tmpEventLogoAttachmentLocal7 = 0.0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal7 = cursor.getDouble(_cursorIndexOfEventLogoSize);
                                    }
                                    // Argument order is id, file URL, 200 and 750 thumbnail URLs,
                                    // content type, height, width, size. It must stay aligned with
                                    // AttachmentDB's constructor.
                                    _tmpEventLogoAttachment = new AttachmentDB(_tmpEventLogoAttachmentLocal, _tmpEventLogoAttachmentLocal1, _tmpEventLogoAttachmentLocal2, _tmpEventLogoAttachmentLocal3, _tmpEventLogoAttachmentLocal4, _tmpEventLogoAttachmentLocal5, _tmpEventLogoAttachmentLocal6, _tmpEventLogoAttachmentLocal7);
                                }
                                // In the constructor call the logo comes before timezone and the
                                // ticket flag, which differs from the column order.
                                _tmpEventDisplayData = new EventDisplayDataDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle, _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpEventLogoAttachment, _tmpEventTimezone, _tmpEventEntranceWithTicket);
                            }
                            // The rebuilt event, or null, goes in as the last argument.
                            _result.add(new NotificationDB(_tmpId, _tmpReadAt, _tmpType, _tmpSubtype, _tmpTargetType, _tmpTargetId, _tmpDeepLink, _tmpIconUrl, _tmpTitle, _tmpMessage, _tmpCreatedAtTimestamp, _tmpEventDisplayData));
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Paging factory over rows whose type column equals one of the given strings, newest first.
     * The IN list is built and bound once here, so later changes to the uuids list do not reach
     * the data sources. Example: two strings give SELECT * FROM notifications WHERE type IN (?,?)
     * ORDER BY createdAtTimestamp DESC. Rows with NULL type never match, and an empty list matches
     * nothing.
     */
    @Override
    public DataSource.Factory<Integer, NotificationDB> getFriendsByUuids(List<String> uuids)
    {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM notifications WHERE type IN (");
        int _inputSize = uuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY createdAtTimestamp DESC");
        // The bind count equals the list size, because the type values are the only placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (String _item : uuids)
        {
            // A null element is bound as NULL and so matches no row.
            if (_item == null)
            {
                _statement.bindNull(_argIndex);
            } else
            {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return new DataSource.Factory<Integer, NotificationDB>()
        {
            @Override
            public LimitOffsetDataSource<NotificationDB> create()
            {
                return new LimitOffsetDataSource<NotificationDB>(NotificationDaoImpl.this.database, _statement, false, "notifications")
                {
                    @Override
                    protected List<NotificationDB> convertRows(Cursor cursor)
                    {
                        // This row mapping is the same as in getAllFriends, so a change to the
                        // table layout must be made in both mappers.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
                        int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
                        int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
                        int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
                        int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                        int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                        int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
                        int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
                        int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
                        int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
                        int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
                        int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
                        int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(cursor, "event_entranceWithTicket");
                        int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
                        int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
                        int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail200Url");
                        int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail750Url");
                        int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
                        int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
                        int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
                        int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
                        List<NotificationDB> _result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext())
                        {
                            String _tmpType;
                            EventDisplayDataDB _tmpEventDisplayData;
                            String _tmpSubtype;
                            String _tmpTargetType;
                            Integer _tmpTargetId = null;
                            String _tmpDeepLink;
                            String _tmpIconUrl;
                            String _tmpTitle;
                            String _tmpMessage;
                            int _tmpId;
                            if (cursor.isNull(_cursorIndexOfId))
                            {
                                _tmpId = 0;
                            } else
                            {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            Long _tmpReadAt;
                            if (cursor.isNull(_cursorIndexOfReadAt))
                            {
                                _tmpReadAt = null;
                            } else
                            {
                                _tmpReadAt = Long.valueOf((cursor.getLong(_cursorIndexOfReadAt)));
                            }
                            if (cursor.isNull(_cursorIndexOfType))
                            {
                                _tmpType = null;
                            } else
                            {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            if (cursor.isNull(_cursorIndexOfSubtype))
                            {
                                _tmpSubtype = null;
                            } else
                            {
                                _tmpSubtype = cursor.getString(_cursorIndexOfSubtype);
                            }
                            if (cursor.isNull(_cursorIndexOfTargetType))
                            {
                                _tmpTargetType = null;
                            } else
                            {
                                _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
                            }
                            if (!cursor.isNull(_cursorIndexOfTargetId))
                            {
                                _tmpTargetId = Integer.valueOf((cursor.getInt(_cursorIndexOfTargetId)));
                            }
                            if (cursor.isNull(_cursorIndexOfDeepLink))
                            {
                                _tmpDeepLink = null;
                            } else
                            {
                                _tmpDeepLink = cursor.getString(_cursorIndexOfDeepLink);
                            }
                            if (cursor.isNull(_cursorIndexOfIconUrl))
                            {
                                _tmpIconUrl = null;
                            } else
                            {
                                _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
                            }
                            if (cursor.isNull(_cursorIndexOfTitle))
                            {
                                _tmpTitle = null;
                            } else
                            {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            if (cursor.isNull(_cursorIndexOfMessage))
                            {
                                _tmpMessage = null;
                            } else
                            {
                                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            }
                            long _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            // Same all-NULL test as in getAllFriends decides between a null event
                            // and a rebuilt one.
                            if (cursor.isNull(_cursorIndexOfEventId) && cursor.isNull(_cursorIndexOfEventAppId) && (cursor.isNull(_cursorIndexOfEventTitle) && (cursor.isNull(_cursorIndexOfEventPlaceAddress) && (cursor.isNull(_cursorIndexOfEventStartDate) && (cursor.isNull(_cursorIndexOfEventEndDate) && (cursor.isNull(_cursorIndexOfEventTimezone) && (cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && (cursor.isNull(_cursorIndexOfEventLogoId) && (cursor.isNull(_cursorIndexOfEventLogoFileUrl) && (cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && (cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && (cursor.isNull(_cursorIndexOfEventLogoContentType) && (cursor.isNull(_cursorIndexOfEventLogoHeight) && (cursor.isNull(_cursorIndexOfEventLogoWidth) && cursor.isNull(_cursorIndexOfEventLogoSize)))))))))))))))
                            {
                                _tmpEventDisplayData = null;
                            } else
                            {
                                int _tmpEventId;
                                int _tmpEventAppId;
                                String _tmpEventTitle;
                                AttachmentDB _tmpEventLogoAttachment;
                                String _tmpEventPlaceAddress;
                                String _tmpEventStartDate;
                                String _tmpEventEndDate;
                                String _tmpEventTimezone;
                                boolean _tmpEventEntranceWithTicket;
                                _tmpEventId = cursor.getInt(_cursorIndexOfEventId);
                                _tmpEventAppId = cursor.getInt(_cursorIndexOfEventAppId);
                                if (cursor.isNull(_cursorIndexOfEventTitle))
                                {
                                    _tmpEventTitle = null;
                                } else
                                {
                                    _tmpEventTitle = cursor.getString(_cursorIndexOfEventTitle);
                                }
                                if (cursor.isNull(_cursorIndexOfEventPlaceAddress))
                                {
                                    _tmpEventPlaceAddress = null;
                                } else
                                {
                                    _tmpEventPlaceAddress = cursor.getString(_cursorIndexOfEventPlaceAddress);
                                }
                                if (cursor.isNull(_cursorIndexOfEventStartDate))
                                {
                                    _tmpEventStartDate = null;
                                } else
                                {
                                    _tmpEventStartDate = cursor.getString(_cursorIndexOfEventStartDate);
                                }
                                if (cursor.isNull(_cursorIndexOfEventEndDate))
                                {
                                    _tmpEventEndDate = null;
                                } else
                                {
                                    _tmpEventEndDate = cursor.getString(_cursorIndexOfEventEndDate);
                                }
                                if (cursor.isNull(_cursorIndexOfEventTimezone))
                                {
                                    _tmpEventTimezone = null;
                                } else
                                {
                                    _tmpEventTimezone = cursor.getString(_cursorIndexOfEventTimezone);
                                }
                                if (cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0)
                                {
                                    _tmpEventEntranceWithTicket = true;
                                } else
                                {
                                    _tmpEventEntranceWithTicket = false;
                                }
                                // As above, the logo is rebuilt only when at least one of its
                                // eight columns holds a value.
                                if (cursor.isNull(_cursorIndexOfEventLogoId) && cursor.isNull(_cursorIndexOfEventLogoFileUrl) && cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && cursor.isNull(_cursorIndexOfEventLogoContentType) && cursor.isNull(_cursorIndexOfEventLogoHeight) && cursor.isNull(_cursorIndexOfEventLogoWidth) && cursor.isNull(_cursorIndexOfEventLogoSize))
                                {
                                    _tmpEventLogoAttachment = null;
                                } else
                                {
                                    int _tmpEventLogoAttachmentLocal;
                                    if (cursor.isNull(_cursorIndexOfEventLogoId))
                                    {
                                        _tmpEventLogoAttachmentLocal = 0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal = cursor.getInt(_cursorIndexOfEventLogoId);
                                    }
                                    String _tmpEventLogoAttachmentLocal1;
                                    if (cursor.isNull(_cursorIndexOfEventLogoFileUrl))
                                    {
                                        _tmpEventLogoAttachmentLocal1 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal1 = cursor.getString(_cursorIndexOfEventLogoFileUrl);
                                    }
                                    String _tmpEventLogoAttachmentLocal2;
                                    if (cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url))
                                    {
                                        _tmpEventLogoAttachmentLocal2 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal2 = cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                                    }
                                    String _tmpEventLogoAttachmentLocal3;
                                    if (cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url))
                                    {
                                        _tmpEventLogoAttachmentLocal3 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal3 = cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                                    }
                                    String _tmpEventLogoAttachmentLocal4;
                                    if (cursor.isNull(_cursorIndexOfEventLogoContentType))
                                    {
                                        _tmpEventLogoAttachmentLocal4 = null;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal4 = cursor.getString(_cursorIndexOfEventLogoContentType);
                                    }
                                    int _tmpEventLogoAttachmentLocal5;
                                    if (cursor.isNull(_cursorIndexOfEventLogoHeight))
                                    {
                                        _tmpEventLogoAttachmentLocal5 = 0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal5 = cursor.getInt(_cursorIndexOfEventLogoHeight);
                                    }
                                    int _tmpEventLogoAttachmentLocal6;
                                    if (cursor.isNull(_cursorIndexOfEventLogoWidth))
                                    {
                                        _tmpEventLogoAttachmentLocal6 = 0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal6 = cursor.getInt(_cursorIndexOfEventLogoWidth);
                                    }
                                    double _tmpEventLogoAttachmentLocal7;
                                    if (cursor.isNull(_cursorIndexOfEventLogoSize))
                                    {
                                        _tmpEventLogoAttachmentLocal7 = 0.0;
                                    } else
                                    {
                                        _tmpEventLogoAttachmentLocal7 = cursor.getDouble(_cursorIndexOfEventLogoSize);
                                    }
                                    _tmpEventLogoAttachment = new AttachmentDB(_tmpEventLogoAttachmentLocal, _tmpEventLogoAttachmentLocal1, _tmpEventLogoAttachmentLocal2, _tmpEventLogoAttachmentLocal3, _tmpEventLogoAttachmentLocal4, _tmpEventLogoAttachmentLocal5, _tmpEventLogoAttachmentLocal6, _tmpEventLogoAttachmentLocal7);
                                }
                                _tmpEventDisplayData = new EventDisplayDataDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle, _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpEventLogoAttachment, _tmpEventTimezone, _tmpEventEntranceWithTicket);
                            }
                            _result.add(new NotificationDB(_tmpId, _tmpReadAt, _tmpType, _tmpSubtype, _tmpTargetType, _tmpTargetId, _tmpDeepLink, _tmpIconUrl, _tmpTitle, _tmpMessage, _tmpCreatedAtTimestamp, _tmpEventDisplayData));
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Returns, per subscription, the ids of every unread row. Unlike observeFriendsCount, it
     * excludes no subtype and keeps rows whose subtype is NULL, so its size can exceed that count.
     * Example: unread rows 3 (subtype NULL) and 8 ('friends_new_invitation') give [3, 8] while the
     * count is 0.
     */
    @Override
    public Single<List<Integer>> getAllFriendIdsSingle()
    {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT notification_id FROM notifications WHERE readAt IS NULL", 0);
        return RxRoom.createSingle(new Callable<List<Integer>>()
        {
            @Override
            public List<Integer> call()
            {
                Cursor _cursor = DBUtil.query(NotificationDaoImpl.this.database, _statement, false, null);
                try
                {
                    List<Integer> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext())
                    {
                        _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
                    }
                    return _result;
                } finally
                {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize()
            {
                _statement.release();
            }
        });
    }

    /**
     * Sets readAt on the listed rows in one statement. This removes them from both unread queries,
     * and through Room's table invalidation makes observeFriendsCount emit again. Example: ids [5,
     * 7] with readAt 1000 compile UPDATE notifications SET readAt = ? WHERE notification_id IN
     * (?,?) and bind 1000, 5 and 7.
     */
    @Override
    public void updateFriendsTimestamp(List<Integer> notificationIds, long readAt)
    {
        this.database.assertNotMainThread();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE notifications SET readAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE notification_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, notificationIds.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        _stmt.bindLong(1, readAt);
        // Id placeholders start at 2 because slot 1 holds readAt. Changing the SET clause would
        // require changing this start index.
        int _argIndex = 2;
        for (Integer _item : notificationIds)
        {
            if (_item == null)
            {
                _stmt.bindNull(_argIndex);
            } else
            {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try
        {
            // The number of changed rows is discarded. Ids with no stored row are simply skipped.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally
        {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one entity in its own transaction and returns its new row id, or -1 when INSERT OR
     * IGNORE skipped it because its notification_id is already stored.
     */
    @Override
    protected long getEntityId(NotificationDB entity)
    {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try
        {
            long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return _result;
        } finally
        {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE OR ABORT adapter for one entity, so it only changes a row already stored
     * under that notification_id. If no such row exists, nothing is written and no error is
     * raised. The changed-row count from handle is ignored.
     */
    @Override
    protected void insert(NotificationDB entity)
    {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try
        {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally
        {
            this.database.endTransaction();
        }
    }
}
