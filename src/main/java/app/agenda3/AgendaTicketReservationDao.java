/*
 * Maps ticket reservation entities to and from one flat SQLite table,
 * `agenda_session_ticket_reservations`, and nests the event, logo, session and place objects as
 * prefixed columns of the same row. Writes go through three statement objects built once in the
 * constructor: an insert adapter, an update adapter and a shared delete-by-session statement.
 * Every write runs inside a begin / mark-successful / end transaction on the one `RoomDatabase`,
 * so a thrown exception rolls it back. Reads take one of three forms: a blocking list, an RxJava
 * `Observable` that re-queries when the table changes, and a one-shot `Single`. All three map each
 * cursor row back into the nested object graph by the same all-columns-null rule.
 */
package app.agenda3;

import android.database.Cursor;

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

import app.attachment.AttachmentDB;
import app.event.entity.EventDisplayDataDB;
import app.reservation.AgendaSessionTicketReservationDB;
import app.session.db.AgendaSessionDisplayDataDB;
import app.session.db.AgendaTagDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides hooks and public methods of its superclass and supplies the SQL and binding behind
 * them. The superclass methods that are called through `super` run inside this class's
 * transactions.
 */
public final class AgendaTicketReservationDao extends BrileTiaViewModel {

    /**
     * The single database handle shared by all adapters, statements and queries here. Transactions
     * opened on it cover every statement these methods run on the same thread until
     * `endTransaction`.
     */
    private final RoomDatabase database;

    /**
     * Insert statement holder for full rows, used only by `getEntityId` and `getEntityIds`. Its
     * SQL skips a conflicting row instead of failing.
     */
    private final EntityInsertionAdapter<AgendaSessionTicketReservationDB> insertionAdapter;

    /**
     * Update statement holder that rewrites all 29 columns of the row whose id matches the
     * entity's id. `insert` and `insertAll` write through it.
     */
    private final EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB> updateAdapter;

    /**
     * Reusable DELETE filtered by session id. It is acquired and released around each call in
     * `setSelectedIndex`.
     */
    private final SharedSQLiteStatement deleteBySessionStatement;

    /**
     * Builds every statement object from the same `database`, so the adapters and the queries all
     * share one connection pool and one transaction state.
     */
    public AgendaTicketReservationDao(RoomDatabase database) {
        this.database = database;
        // `bind` fills the 29 positional parameters of the INSERT. Each nested object spans a
        // fixed block of positions: 4–19 for the event (12–19 for its logo) and 20–29 for the
        // session (26–29 for its place tag).
        this.insertionAdapter = new EntityInsertionAdapter<AgendaSessionTicketReservationDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AgendaSessionTicketReservationDB entity) {
                // Position 1 is the reservation id column. It is bound as a long whatever the
                // entity holds, so an id that is already stored makes the OR IGNORE clause skip
                // the row.
                statement.bindLong(1, entity.getId());
                // Nullable strings need an explicit `bindNull`, because `bindString` accepts only
                // a non-null value. The same pattern repeats for every text column below.
                if (entity.getTicketName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTicketName());
                }
                if (entity.getReservationToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getReservationToken());
                }
                // When the event is present, all of its scalar columns are written. When it is
                // absent, every event and logo position is bound to NULL, which is what the reader
                // later treats as "no event".
                final EventDisplayDataDB eventDisplayData = entity.getEventDisplayData();
                if (eventDisplayData != null) {
                    statement.bindLong(4, eventDisplayData.getId());
                    statement.bindLong(5, eventDisplayData.getAppId());
                    if (eventDisplayData.getTitle() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, eventDisplayData.getTitle());
                    }
                    if (eventDisplayData.getPlaceAddress() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, eventDisplayData.getPlaceAddress());
                    }
                    if (eventDisplayData.getStartDate() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, eventDisplayData.getStartDate());
                    }
                    if (eventDisplayData.getEndDate() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, eventDisplayData.getEndDate());
                    }
                    if (eventDisplayData.getTimezone() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, eventDisplayData.getTimezone());
                    }
                    // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers
                    // convert it back by testing for non-zero.
                    statement.bindLong(11, eventDisplayData.getEntranceWithTicket() ? 1L : 0L);
                    // The logo nests inside the event, so its columns (12–19) are written only
                    // when both the event and the logo are non-null.
                    final AttachmentDB attachmentDb = eventDisplayData.getLogoAttachment();
                    if (attachmentDb != null) {
                        statement.bindLong(12, attachmentDb.getId());
                        if (attachmentDb.getFileUrl() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, attachmentDb.getFileUrl());
                        }
                        if (attachmentDb.getThumbnail200Url() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, attachmentDb.getThumbnail200Url());
                        }
                        if (attachmentDb.getThumbnail750Url() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, attachmentDb.getThumbnail750Url());
                        }
                        if (attachmentDb.getContentType() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, attachmentDb.getContentType());
                        }
                        statement.bindLong(17, attachmentDb.getHeight());
                        statement.bindLong(18, attachmentDb.getWidth());
                        // The logo size is the one REAL column. It is bound as a double and read
                        // back with `getDouble`, so fractional sizes survive the round trip.
                        statement.bindDouble(19, attachmentDb.getSize());
                    } else {
                        // An event without a logo still fills positions 4–11. Only the eight logo
                        // positions get NULL, so on reading the event is rebuilt with a null logo.
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                        statement.bindNull(19);
                    }
                } else {
                    // Example: a reservation with no event but with a session binds NULL at
                    // positions 4 through 19 and real values at 20 onward. The reader then yields
                    // a null event and a non-null session.
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }
                // The session block mirrors the event block. Ids and timestamps are bound as
                // longs, and its place tag is nested at positions 26–29.
                final AgendaSessionDisplayDataDB agendaSessionDisplayData = entity.getAgendaSessionDisplayData();
                if (agendaSessionDisplayData != null) {
                    statement.bindLong(20, agendaSessionDisplayData.getId());
                    statement.bindLong(21, agendaSessionDisplayData.getAgendaComponentId());
                    statement.bindLong(22, agendaSessionDisplayData.getEventId());
                    if (agendaSessionDisplayData.getName() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, agendaSessionDisplayData.getName());
                    }
                    // The start and end timestamps are bound and read as 64-bit longs, unlike the
                    // int ids, so they are not truncated.
                    statement.bindLong(24, agendaSessionDisplayData.getStartTimestamp());
                    statement.bindLong(25, agendaSessionDisplayData.getEndTimestamp());
                    // The place tag is optional inside a present session. A missing tag NULLs only
                    // positions 26–29 and leaves the session's own columns set.
                    final AgendaTagDB agendaTag = agendaSessionDisplayData.getPlaceTag();
                    if (agendaTag != null) {
                        statement.bindLong(26, agendaTag.getId());
                        if (agendaTag.getValue() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, agendaTag.getValue());
                        }
                        if (agendaTag.getHex() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28, agendaTag.getHex());
                        }
                        statement.bindLong(29, agendaTag.getEventId());
                    } else {
                        // A session without a place tag keeps positions 20–25. On reading, the
                        // session is built with a null place.
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                    }
                } else {
                    // No session means all ten session and place positions are NULL.
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
            }

            @Override
            public String createQuery() {
                // The column list order must match the bind positions above one for one. Adding a
                // column means changing both this string and every `bind` index after it. OR
                // IGNORE turns a constraint conflict into a silent skip rather than an exception.
                return "INSERT OR IGNORE INTO `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`,`session_id`,`session_agendaComponentId`,`session_eventId`,`session_name`,`session_startTimestamp`,`session_endTimestamp`,`session_place_id`,`session_place_value`,`session_place_hex`,`session_place_eventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Delete adapter; the instance is not kept
        new EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AgendaSessionTicketReservationDB entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `agenda_session_ticket_reservations` WHERE `agenda_session_ticket_reservation_id` = ?";
            }
        };
        // Binds the same 29 SET values in the same order as the insert adapter, plus the id again
        // as parameter 30 for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AgendaSessionTicketReservationDB entity) {
                // Positions 1 to 29 repeat the insert adapter's layout exactly. A change to one
                // bind block has to be copied into the other, or UPDATE and INSERT will disagree
                // on column order.
                statement.bindLong(1, entity.getId());
                if (entity.getTicketName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTicketName());
                }
                if (entity.getReservationToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getReservationToken());
                }
                final EventDisplayDataDB eventDisplayData = entity.getEventDisplayData();
                if (eventDisplayData != null) {
                    statement.bindLong(4, eventDisplayData.getId());
                    statement.bindLong(5, eventDisplayData.getAppId());
                    if (eventDisplayData.getTitle() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, eventDisplayData.getTitle());
                    }
                    if (eventDisplayData.getPlaceAddress() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, eventDisplayData.getPlaceAddress());
                    }
                    if (eventDisplayData.getStartDate() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, eventDisplayData.getStartDate());
                    }
                    if (eventDisplayData.getEndDate() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, eventDisplayData.getEndDate());
                    }
                    if (eventDisplayData.getTimezone() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, eventDisplayData.getTimezone());
                    }
                    statement.bindLong(11, eventDisplayData.getEntranceWithTicket() ? 1L : 0L);
                    final AttachmentDB attachmentDb = eventDisplayData.getLogoAttachment();
                    if (attachmentDb != null) {
                        statement.bindLong(12, attachmentDb.getId());
                        if (attachmentDb.getFileUrl() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, attachmentDb.getFileUrl());
                        }
                        if (attachmentDb.getThumbnail200Url() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, attachmentDb.getThumbnail200Url());
                        }
                        if (attachmentDb.getThumbnail750Url() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, attachmentDb.getThumbnail750Url());
                        }
                        if (attachmentDb.getContentType() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, attachmentDb.getContentType());
                        }
                        statement.bindLong(17, attachmentDb.getHeight());
                        statement.bindLong(18, attachmentDb.getWidth());
                        statement.bindDouble(19, attachmentDb.getSize());
                    } else {
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                        statement.bindNull(19);
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }
                final AgendaSessionDisplayDataDB agendaSessionDisplayData = entity.getAgendaSessionDisplayData();
                if (agendaSessionDisplayData != null) {
                    statement.bindLong(20, agendaSessionDisplayData.getId());
                    statement.bindLong(21, agendaSessionDisplayData.getAgendaComponentId());
                    statement.bindLong(22, agendaSessionDisplayData.getEventId());
                    if (agendaSessionDisplayData.getName() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, agendaSessionDisplayData.getName());
                    }
                    statement.bindLong(24, agendaSessionDisplayData.getStartTimestamp());
                    statement.bindLong(25, agendaSessionDisplayData.getEndTimestamp());
                    final AgendaTagDB agendaTag = agendaSessionDisplayData.getPlaceTag();
                    if (agendaTag != null) {
                        statement.bindLong(26, agendaTag.getId());
                        if (agendaTag.getValue() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, agendaTag.getValue());
                        }
                        if (agendaTag.getHex() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28, agendaTag.getHex());
                        }
                        statement.bindLong(29, agendaTag.getEventId());
                    } else {
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
                // Parameter 30 feeds the WHERE clause. It picks the row to change by the entity's
                // current id, and SET also writes that same id back.
                statement.bindLong(30, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation raise an exception and undo this
                // statement. Because the callers hold an open transaction, the exception also
                // skips `setTransactionSuccessful`, so the whole batch is rolled back.
                return "UPDATE OR ABORT `agenda_session_ticket_reservations` SET `agenda_session_ticket_reservation_id` = ?,`ticketName` = ?,`reservationToken` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ?,`session_id` = ?,`session_agendaComponentId` = ?,`session_eventId` = ?,`session_name` = ?,`session_startTimestamp` = ?,`session_endTimestamp` = ?,`session_place_id` = ?,`session_place_value` = ?,`session_place_hex` = ?,`session_place_eventId` = ? WHERE `agenda_session_ticket_reservation_id` = ?";
            }
        };
        // A `SharedSQLiteStatement` keeps one compiled statement and hands it out through
        // `acquire` and `release`. Callers must release it so the next caller can reuse it.
        this.deleteBySessionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows whose `session_id` is NULL, meaning reservations with no session, never
                // equal the bound value and so are never deleted here.
                return "DELETE FROM agenda_session_ticket_reservations WHERE session_id = ?";
            }
        };
    }

    /**
     * Inserts one entity and returns its new row id. Because of OR IGNORE, a skipped row returns
     * -1 instead of raising an exception.
     */
    @Override
    protected long getEntityId(final AgendaSessionTicketReservationDB ticket) {
        // Room raises an error here if the call happens inside a coroutine-style suspending
        // transaction, where blocking transaction calls would not share that transaction's
        // connection.
        this.database.assertNotSuspendingTransaction();
        // `setTransactionSuccessful` runs only if the insert returns normally. `endTransaction` in
        // `finally` then commits or, after an exception, rolls back.
        this.database.beginTransaction();
        try {
            // Example: inserting an entity whose id is already stored hits the OR IGNORE conflict
            // and returns -1, and the table keeps its old row.
            final long _result = this.insertionAdapter.insertAndReturnId(ticket);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the list in one transaction and returns one id per entity, in input order. Ignored
     * entities report -1.
     */
    @Override
    protected List<Long> getEntityIds(final List<? extends AgendaSessionTicketReservationDB> tickets) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows share the single transaction, so an exception partway through rolls back
            // every earlier insert from this call as well.
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(tickets);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes through the update adapter. It changes an existing row whose id matches the entity's
     * id and adds no row when none matches.
     */
    @Override
    protected void insert(final AgendaSessionTicketReservationDB ticket) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of changed rows that `handle` returns is discarded. A missing row
            // therefore goes unreported to the caller.
            this.updateAdapter.handle(ticket);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same as `insert` for each entity, in one transaction. An OR ABORT failure on any entity
     * rolls back the updates already made in this call.
     */
    @Override
    protected void insertAll(final List<? extends AgendaSessionTicketReservationDB> tickets) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // `handleMultiple` binds and runs the update once per entity, reusing the same
            // compiled statement.
            this.updateAdapter.handleMultiple(tickets);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the superclass logic in one transaction, so any reads and writes it makes through the
     * overridden hooks commit or roll back together.
     */
    @Override
    public void insertIfNew(final AgendaSessionTicketReservationDB ticketReservation) {
        this.database.beginTransaction();
        try {
            // The nested calls to `getEntityId` and the other hooks open their own transactions.
            // On the same thread these nest inside this outer one, and only the outer
            // `endTransaction` commits.
            super.insertIfNew(ticketReservation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transactional wrapping as `insertIfNew`, for a list. An exception thrown from the
     * superclass call leaves the transaction unmarked, so it rolls back.
     */
    @Override
    public void insertNewEntities(final List<? extends AgendaSessionTicketReservationDB> ticketReservationList) {
        this.database.beginTransaction();
        try {
            // Whatever writes the superclass performs for the list land in this single
            // transaction.
            super.insertNewEntities(ticketReservationList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every reservation whose embedded session id equals the argument. It does not change
     * which rows any other method returns except by removing them.
     */
    @Override
    public void setSelectedIndex(final int sessionId) {
        this.database.assertNotSuspendingTransaction();
        // Taking the shared statement before the transaction and releasing it in `finally`
        // guarantees it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteBySessionStatement.acquire();
        // The int session id is widened to a long for binding. Example: 42 binds as 42L and
        // matches rows with `session_id` = 42.
        _stmt.bindLong(1, sessionId);
        this.database.beginTransaction();
        try {
            // `executeUpdateDelete` returns the number of deleted rows, but the method returns
            // nothing. Zero matches is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release must come after `endTransaction` so the statement is not reused while its
            // own execution is still inside the open transaction.
            this.deleteBySessionStatement.release(_stmt);
        }
    }

    /**
     * Deletes the reservations whose ids appear in the list. The SQL is built per call because the
     * number of placeholders depends on the list size.
     */
    @Override
    public void setSelectedIds(final List<Integer> ticketIds) {
        this.database.assertNotSuspendingTransaction();
        // Room's helper supplies a fresh `StringBuilder`. The placeholders are appended afterwards
        // so values are bound and never spliced into SQL text.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM agenda_session_ticket_reservations WHERE agenda_session_ticket_reservation_id IN (");
        // Appends one `?` per element, comma-separated. Example: a list of 3 ids yields `IN
        // (?,?,?)`, bound at parameter indexes 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, ticketIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for this list size instead of from a shared statement, since the SQL text
        // changes with the count.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // SQLite parameter indexes start at 1, so the counter starts there and advances once per
        // element, including null elements.
        int _argIndex = 1;
        for (Integer _item : ticketIds) {
            // A null element binds SQL NULL. NULL never equals any id in an IN test, so it matches
            // no row while still filling its placeholder slot.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The bindings are all set before the transaction opens, so only the delete itself runs
        // inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the id column of every row, in the order SQLite yields them, because no ORDER BY is
     * given.
     */
    @Override
    public List<Integer> getSelectedIds() {
        // `acquire` takes a pooled query object. The 0 declares that it has no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT agenda_session_ticket_reservation_id FROM agenda_session_ticket_reservations", 0);
        this.database.assertNotSuspendingTransaction();
        // The `false` asks Room not to copy the cursor into memory, so rows are read straight from
        // the live cursor, which must then be closed.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The list is pre-sized to the row count, so adding the rows does not resize it.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item;
                // The column is checked for NULL first so a NULL id becomes a null `Integer` in
                // the list rather than an unboxed number.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the pooled statement goes back to Room's pool,
            // whether or not reading threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every reservation and rebuilds each nested object from its prefixed columns. It runs
     * synchronously on the calling thread.
     */
    @Override
    public List<AgendaSessionTicketReservationDB> getItems() {
        // `SELECT *` returns all 29 columns. They are matched by name below, so the table's
        // physical column order does not matter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each index is resolved by name once per query rather than once per row.
            // `getColumnIndexOrThrow` throws if a column is missing, which surfaces a schema
            // mismatch immediately.
            final int _cursorIndexOfAgendaSessionTicketReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
            final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
            final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
            final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
            final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
            final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
            final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
            final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
            final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
            final int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
            final int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
            final int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
            final int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
            final int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
            final int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
            final int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
            final int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfSessionAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
            final int _cursorIndexOfSessionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
            final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
            final int _cursorIndexOfSessionStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
            final int _cursorIndexOfSessionEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
            final int _cursorIndexOfSessionPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
            final int _cursorIndexOfSessionPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
            final int _cursorIndexOfSessionPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
            final int _cursorIndexOfSessionPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
            // Sized from the cursor's row count, one entity per row.
            final List<AgendaSessionTicketReservationDB> _result = new ArrayList<AgendaSessionTicketReservationDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpAgendaSessionTicketReservationId;
                // The id is read as an int even though it was bound as a long, so ids must fit in
                // 32 bits to read back unchanged.
                _tmpAgendaSessionTicketReservationId = _cursor.getInt(_cursorIndexOfAgendaSessionTicketReservationId);
                final String _tmpTicketName;
                _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                final String _tmpReservationToken;
                _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
                // An embedded object is null only when all of its columns are null
                final EventDisplayDataDB _tmpEvent;
                // The event test also covers the eight logo columns. Example: a row whose event
                // columns are all NULL but whose `event_logo_id` is set still yields a non-null
                // event wrapping that logo.
                if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventAppId) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlaceAddress) && _cursor.isNull(_cursorIndexOfEventStartDate) && _cursor.isNull(_cursorIndexOfEventEndDate) && _cursor.isNull(_cursorIndexOfEventTimezone) && _cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && _cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                    _tmpEvent = null;
                } else {
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final int _tmpEventAppId;
                    _tmpEventAppId = _cursor.getInt(_cursorIndexOfEventAppId);
                    final String _tmpEventTitle;
                    _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
                    final String _tmpEventPlaceAddress;
                    _tmpEventPlaceAddress = _cursor.getString(_cursorIndexOfEventPlaceAddress);
                    final String _tmpEventStartDate;
                    _tmpEventStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
                    final String _tmpEventEndDate;
                    _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
                    final String _tmpEventTimezone;
                    _tmpEventTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
                    final boolean _tmpEventEntranceWithTicket;
                    // Any non-zero stored value reads as true, matching the 1/0 written by the
                    // adapters.
                    _tmpEventEntranceWithTicket = _cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0;
                    final AttachmentDB _tmpEventLogo;
                    // Checked only once the event is known to be present. Example: `event_id` set
                    // and all eight logo columns NULL gives an event whose logo is null.
                    if (_cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                        _tmpEventLogo = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfEventLogoId);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfEventLogoFileUrl);
                        final String _tmpThumbnail200Url;
                        _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                        final String _tmpThumbnail750Url;
                        _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfEventLogoContentType);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfEventLogoHeight);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfEventLogoWidth);
                        final double _tmpSize;
                        _tmpSize = _cursor.getDouble(_cursorIndexOfEventLogoSize);
                        // The `AttachmentDB` constructor takes id, file URL, the two thumbnail
                        // URLs, content type, height, width and size, in the same order as the
                        // logo columns.
                        _tmpEventLogo = new AttachmentDB(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                    }
                    // Note the constructor order: the logo comes before timezone and the entrance
                    // flag. This does not follow the column order, so changes to the columns must
                    // keep this call in step.
                    _tmpEvent = new EventDisplayDataDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle, _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpEventLogo, _tmpEventTimezone, _tmpEventEntranceWithTicket);
                }
                final AgendaSessionDisplayDataDB _tmpAgendaSession;
                // The session test spans its own six columns plus the four place-tag columns, so a
                // lone place value also forces a session object.
                if (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionAgendaComponentId) && _cursor.isNull(_cursorIndexOfSessionEventId) && _cursor.isNull(_cursorIndexOfSessionName) && _cursor.isNull(_cursorIndexOfSessionStartTimestamp) && _cursor.isNull(_cursorIndexOfSessionEndTimestamp) && _cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                    _tmpAgendaSession = null;
                } else {
                    final int _tmpId_1;
                    _tmpId_1 = _cursor.getInt(_cursorIndexOfSessionId);
                    final int _tmpAgendaComponentId;
                    _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfSessionAgendaComponentId);
                    final int _tmpEventId_1;
                    _tmpEventId_1 = _cursor.getInt(_cursorIndexOfSessionEventId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfSessionName);
                    final long _tmpStartTimestamp;
                    // Read with `getLong` to match the long bindings on write.
                    _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfSessionStartTimestamp);
                    final long _tmpEndTimestamp;
                    _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfSessionEndTimestamp);
                    final AgendaTagDB _tmpPlace;
                    // The same all-NULL rule as for the logo, applied to the four place-tag
                    // columns inside a present session.
                    if (_cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                        _tmpPlace = null;
                    } else {
                        final int _tmpId_2;
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceId);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfSessionPlaceValue);
                        final String _tmpHex;
                        _tmpHex = _cursor.getString(_cursorIndexOfSessionPlaceHex);
                        final int _tmpEventId_2;
                        _tmpEventId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceEventId);
                        _tmpPlace = new AgendaTagDB(_tmpId_2, _tmpValue, _tmpHex, _tmpEventId_2);
                    }
                    _tmpAgendaSession = new AgendaSessionDisplayDataDB(_tmpId_1, _tmpAgendaComponentId, _tmpEventId_1, _tmpName, _tmpStartTimestamp, _tmpEndTimestamp, _tmpPlace);
                }
                // The entity constructor takes id, event, session, ticket name and token. That is
                // not the column order, so swapping the two strings here would silently exchange
                // them.
                _result.add(new AgendaSessionTicketReservationDB(_tmpAgendaSessionTicketReservationId, _tmpEvent, _tmpAgendaSession, _tmpTicketName, _tmpReservationToken));
            }
            return _result;
        } finally {
            // Each call closes its cursor and hands the pooled statement back before returning.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a stream that emits the full list when subscribed and emits again whenever Room
     * reports the reservations table as changed.
     */
    @Override
    public Observable<List<AgendaSessionTicketReservationDB>> getItemsFlow() {
        // The query object is acquired once and shared by every re-run of the callable below. It
        // is therefore released only in `finalize`, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
        // The `false` says the query need not run inside a transaction. The table-name array is
        // what Room's invalidation tracker watches to trigger re-runs.
        return RxRoom.createObservable(this.database, false, new String[]{"agenda_session_ticket_reservations"}, new Callable<List<AgendaSessionTicketReservationDB>>() {
            @Override
            public List<AgendaSessionTicketReservationDB> call() {
                // Each emission runs a fresh query through the outer DAO's `database`, so every
                // emission reflects the table state at that moment.
                final Cursor _cursor = DBUtil.query(AgendaTicketReservationDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfAgendaSessionTicketReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
                    final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
                    final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
                    final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
                    final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
                    final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
                    final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
                    final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
                    final int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
                    final int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
                    final int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
                    final int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
                    final int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
                    final int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
                    final int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
                    final int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfSessionAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
                    final int _cursorIndexOfSessionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
                    final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
                    final int _cursorIndexOfSessionStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
                    final int _cursorIndexOfSessionEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
                    final int _cursorIndexOfSessionPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
                    final int _cursorIndexOfSessionPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
                    final int _cursorIndexOfSessionPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
                    final int _cursorIndexOfSessionPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
                    // The per-row mapping matches `getItems` step for step. Any change to the
                    // schema or the constructors must be made in all three read paths.
                    final List<AgendaSessionTicketReservationDB> _result = new ArrayList<AgendaSessionTicketReservationDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpAgendaSessionTicketReservationId;
                        _tmpAgendaSessionTicketReservationId = _cursor.getInt(_cursorIndexOfAgendaSessionTicketReservationId);
                        final String _tmpTicketName;
                        _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        final String _tmpReservationToken;
                        _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
                        // An embedded object is null only when all of its columns are null
                        final EventDisplayDataDB _tmpEvent;
                        // The same all-NULL test as in `getItems`, including the logo columns in
                        // the event check.
                        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventAppId) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlaceAddress) && _cursor.isNull(_cursorIndexOfEventStartDate) && _cursor.isNull(_cursorIndexOfEventEndDate) && _cursor.isNull(_cursorIndexOfEventTimezone) && _cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && _cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                            _tmpEvent = null;
                        } else {
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final int _tmpEventAppId;
                            _tmpEventAppId = _cursor.getInt(_cursorIndexOfEventAppId);
                            final String _tmpEventTitle;
                            _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
                            final String _tmpEventPlaceAddress;
                            _tmpEventPlaceAddress = _cursor.getString(_cursorIndexOfEventPlaceAddress);
                            final String _tmpEventStartDate;
                            _tmpEventStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
                            final String _tmpEventEndDate;
                            _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
                            final String _tmpEventTimezone;
                            _tmpEventTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
                            final boolean _tmpEventEntranceWithTicket;
                            _tmpEventEntranceWithTicket = _cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0;
                            final AttachmentDB _tmpEventLogo;
                            if (_cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                                _tmpEventLogo = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfEventLogoId);
                                final String _tmpFileUrl;
                                _tmpFileUrl = _cursor.getString(_cursorIndexOfEventLogoFileUrl);
                                final String _tmpThumbnail200Url;
                                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                                final String _tmpThumbnail750Url;
                                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                                final String _tmpContentType;
                                _tmpContentType = _cursor.getString(_cursorIndexOfEventLogoContentType);
                                final int _tmpHeight;
                                _tmpHeight = _cursor.getInt(_cursorIndexOfEventLogoHeight);
                                final int _tmpWidth;
                                _tmpWidth = _cursor.getInt(_cursorIndexOfEventLogoWidth);
                                final double _tmpSize;
                                _tmpSize = _cursor.getDouble(_cursorIndexOfEventLogoSize);
                                _tmpEventLogo = new AttachmentDB(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                            }
                            _tmpEvent = new EventDisplayDataDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle, _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpEventLogo, _tmpEventTimezone, _tmpEventEntranceWithTicket);
                        }
                        final AgendaSessionDisplayDataDB _tmpAgendaSession;
                        if (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionAgendaComponentId) && _cursor.isNull(_cursorIndexOfSessionEventId) && _cursor.isNull(_cursorIndexOfSessionName) && _cursor.isNull(_cursorIndexOfSessionStartTimestamp) && _cursor.isNull(_cursorIndexOfSessionEndTimestamp) && _cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                            _tmpAgendaSession = null;
                        } else {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfSessionId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfSessionAgendaComponentId);
                            final int _tmpEventId_1;
                            _tmpEventId_1 = _cursor.getInt(_cursorIndexOfSessionEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfSessionName);
                            final long _tmpStartTimestamp;
                            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfSessionStartTimestamp);
                            final long _tmpEndTimestamp;
                            _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfSessionEndTimestamp);
                            final AgendaTagDB _tmpPlace;
                            if (_cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                                _tmpPlace = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfSessionPlaceValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfSessionPlaceHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceEventId);
                                _tmpPlace = new AgendaTagDB(_tmpId_2, _tmpValue, _tmpHex, _tmpEventId_2);
                            }
                            _tmpAgendaSession = new AgendaSessionDisplayDataDB(_tmpId_1, _tmpAgendaComponentId, _tmpEventId_1, _tmpName, _tmpStartTimestamp, _tmpEndTimestamp, _tmpPlace);
                        }
                        // The argument order is id, event, session, ticket name, token, the same
                        // as in the blocking read.
                        _result.add(new AgendaSessionTicketReservationDB(_tmpAgendaSessionTicketReservationId, _tmpEvent, _tmpAgendaSession, _tmpTicketName, _tmpReservationToken));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. Releasing the shared statement here would
                    // break the next re-query.
                    _cursor.close();
                }
            }

            // Returns the query object to Room's pool when the callable is garbage-collected.
            // Until then it stays reserved for later runs.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a `Single` that runs the query once per subscription and emits one list. Unlike
     * `getItemsFlow`, it does not watch the table for changes.
     */
    @Override
    public Single<List<AgendaSessionTicketReservationDB>> getItemsStateFlow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
        // `createSingle` defers the callable until subscription, so the query runs on whatever
        // scheduler the subscriber chooses.
        return RxRoom.createSingle(new Callable<List<AgendaSessionTicketReservationDB>>() {
            @Override
            public List<AgendaSessionTicketReservationDB> call() {
                // Every subscription re-runs the query against the current table contents.
                final Cursor _cursor = DBUtil.query(AgendaTicketReservationDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfAgendaSessionTicketReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
                    final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
                    final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
                    final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
                    final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
                    final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
                    final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
                    final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
                    final int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
                    final int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
                    final int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
                    final int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
                    final int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
                    final int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
                    final int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
                    final int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfSessionAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
                    final int _cursorIndexOfSessionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
                    final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
                    final int _cursorIndexOfSessionStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
                    final int _cursorIndexOfSessionEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
                    final int _cursorIndexOfSessionPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
                    final int _cursorIndexOfSessionPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
                    final int _cursorIndexOfSessionPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
                    final int _cursorIndexOfSessionPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
                    // Mapping identical to the other two read paths, row by row.
                    final List<AgendaSessionTicketReservationDB> _result = new ArrayList<AgendaSessionTicketReservationDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpAgendaSessionTicketReservationId;
                        _tmpAgendaSessionTicketReservationId = _cursor.getInt(_cursorIndexOfAgendaSessionTicketReservationId);
                        final String _tmpTicketName;
                        _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        final String _tmpReservationToken;
                        _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
                        // An embedded object is null only when all of its columns are null
                        final EventDisplayDataDB _tmpEvent;
                        // Again the event counts as absent only when the event columns and the
                        // logo columns are all NULL.
                        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventAppId) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlaceAddress) && _cursor.isNull(_cursorIndexOfEventStartDate) && _cursor.isNull(_cursorIndexOfEventEndDate) && _cursor.isNull(_cursorIndexOfEventTimezone) && _cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && _cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                            _tmpEvent = null;
                        } else {
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final int _tmpEventAppId;
                            _tmpEventAppId = _cursor.getInt(_cursorIndexOfEventAppId);
                            final String _tmpEventTitle;
                            _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
                            final String _tmpEventPlaceAddress;
                            _tmpEventPlaceAddress = _cursor.getString(_cursorIndexOfEventPlaceAddress);
                            final String _tmpEventStartDate;
                            _tmpEventStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
                            final String _tmpEventEndDate;
                            _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
                            final String _tmpEventTimezone;
                            _tmpEventTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
                            final boolean _tmpEventEntranceWithTicket;
                            _tmpEventEntranceWithTicket = _cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0;
                            final AttachmentDB _tmpEventLogo;
                            if (_cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                                _tmpEventLogo = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfEventLogoId);
                                final String _tmpFileUrl;
                                _tmpFileUrl = _cursor.getString(_cursorIndexOfEventLogoFileUrl);
                                final String _tmpThumbnail200Url;
                                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                                final String _tmpThumbnail750Url;
                                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                                final String _tmpContentType;
                                _tmpContentType = _cursor.getString(_cursorIndexOfEventLogoContentType);
                                final int _tmpHeight;
                                _tmpHeight = _cursor.getInt(_cursorIndexOfEventLogoHeight);
                                final int _tmpWidth;
                                _tmpWidth = _cursor.getInt(_cursorIndexOfEventLogoWidth);
                                final double _tmpSize;
                                _tmpSize = _cursor.getDouble(_cursorIndexOfEventLogoSize);
                                _tmpEventLogo = new AttachmentDB(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                            }
                            _tmpEvent = new EventDisplayDataDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle, _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpEventLogo, _tmpEventTimezone, _tmpEventEntranceWithTicket);
                        }
                        final AgendaSessionDisplayDataDB _tmpAgendaSession;
                        if (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionAgendaComponentId) && _cursor.isNull(_cursorIndexOfSessionEventId) && _cursor.isNull(_cursorIndexOfSessionName) && _cursor.isNull(_cursorIndexOfSessionStartTimestamp) && _cursor.isNull(_cursorIndexOfSessionEndTimestamp) && _cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                            _tmpAgendaSession = null;
                        } else {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfSessionId);
                            final int _tmpAgendaComponentId;
                            _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfSessionAgendaComponentId);
                            final int _tmpEventId_1;
                            _tmpEventId_1 = _cursor.getInt(_cursorIndexOfSessionEventId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfSessionName);
                            final long _tmpStartTimestamp;
                            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfSessionStartTimestamp);
                            final long _tmpEndTimestamp;
                            _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfSessionEndTimestamp);
                            final AgendaTagDB _tmpPlace;
                            if (_cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                                _tmpPlace = null;
                            } else {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceId);
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfSessionPlaceValue);
                                final String _tmpHex;
                                _tmpHex = _cursor.getString(_cursorIndexOfSessionPlaceHex);
                                final int _tmpEventId_2;
                                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceEventId);
                                _tmpPlace = new AgendaTagDB(_tmpId_2, _tmpValue, _tmpHex, _tmpEventId_2);
                            }
                            _tmpAgendaSession = new AgendaSessionDisplayDataDB(_tmpId_1, _tmpAgendaComponentId, _tmpEventId_1, _tmpName, _tmpStartTimestamp, _tmpEndTimestamp, _tmpPlace);
                        }
                        // Same constructor order as the other readers: id, event, session, ticket
                        // name, reservation token.
                        _result.add(new AgendaSessionTicketReservationDB(_tmpAgendaSessionTicketReservationId, _tmpEvent, _tmpAgendaSession, _tmpTicketName, _tmpReservationToken));
                    }
                    return _result;
                } finally {
                    // The cursor is closed per subscription. The statement stays held for possible
                    // further subscriptions.
                    _cursor.close();
                }
            }

            // The shared query object is released only once this callable is collected, because
            // repeated subscriptions may reuse it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
