/*
 * Persists check-in users in the `check_in_users` table and streams them back as a sorted list.
 * Each user's optional avatar attachment is flattened into eight `attachment_`-prefixed columns on
 * write and rebuilt from them on read. Writes go through three precompiled statements: an insert
 * that skips existing ids, an update keyed by id, and a delete-all. Each write runs inside a
 * transaction on the shared database. `insertIfNew` and `insertNewEntities` wrap the inherited
 * logic in an outer transaction, so everything it does on this database commits or rolls back
 * together.
 */
package app.checkin.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDB;
import app.checkin.db.CheckInUserDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CheckInUserDao extends InteractiveMapDataSource {
    /**
     * Every method opens its transaction on this one handle. Nested begin/end calls join the
     * outermost transaction, and any inner end without success marks the whole transaction as
     * failed.
     */
    private final RoomDatabase database;

    /**
     * Skips rows whose key already exists instead of failing, so a repeat insert leaves the stored
     * row untouched.
     */
    private final EntityInsertionAdapter<CheckInUserDB> insertionAdapter;

    /**
     * Rewrites every column of the row whose `id` equals the item's id, including the attachment
     * columns.
     */
    private final EntityDeletionOrUpdateAdapter<CheckInUserDB> updateAdapter;

    /**
     * Reused compiled statement that empties the table. It must be acquired before use and
     * released afterwards.
     */
    private final SharedSQLiteStatement clearStatement;

    public CheckInUserDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CheckInUserDB>(database) {
            @Override
            public String createQuery() {
                // The 15 placeholders follow this column order, and `bind` below fills positions 1
                // to 15 in the same order, so any column change must be made in both places.
                return "INSERT OR IGNORE INTO `check_in_users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`checkedIn`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInUserDB value) {
                // Each nullable string is bound as SQL NULL when absent, because binding a null
                // string directly is not accepted.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getQrCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQrCode());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPosition());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany());
                }
                // Stored as 1 for true and 0 for false. `observeFigures` reads any nonzero value
                // back as true.
                final int _tmp = value.getCheckedIn() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final AttachmentDB _tmpAttachmentDb = value.getAvatarAttachment();
                // A missing attachment writes NULL into all eight attachment columns. The reader
                // treats that all-NULL pattern as "no attachment".
                if (_tmpAttachmentDb != null) {
                    stmt.bindLong(8, _tmpAttachmentDb.getId());
                    if (_tmpAttachmentDb.getFileUrl() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpAttachmentDb.getFileUrl());
                    }
                    if (_tmpAttachmentDb.getThumbnail200Url() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpAttachmentDb.getThumbnail200Url());
                    }
                    if (_tmpAttachmentDb.getThumbnail750Url() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpAttachmentDb.getThumbnail750Url());
                    }
                    if (_tmpAttachmentDb.getContentType() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAttachmentDb.getContentType());
                    }
                    stmt.bindLong(13, _tmpAttachmentDb.getHeight());
                    stmt.bindLong(14, _tmpAttachmentDb.getWidth());
                    // Size is stored as a REAL, while height and width are stored as integers.
                    stmt.bindDouble(15, _tmpAttachmentDb.getSize());
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<CheckInUserDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `check_in_users` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInUserDB value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CheckInUserDB>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception.
                // Setting `id` to the same id it is matched on leaves the key unchanged.
                return "UPDATE OR ABORT `check_in_users` SET `id` = ?,`firstName` = ?,`lastName` = ?,`qrCode` = ?,`position` = ?,`company` = ?,`checkedIn` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInUserDB value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getQrCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQrCode());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPosition());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany());
                }
                final int _tmp = value.getCheckedIn() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final AttachmentDB _tmpAttachmentDb = value.getAvatarAttachment();
                if (_tmpAttachmentDb != null) {
                    stmt.bindLong(8, _tmpAttachmentDb.getId());
                    if (_tmpAttachmentDb.getFileUrl() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpAttachmentDb.getFileUrl());
                    }
                    if (_tmpAttachmentDb.getThumbnail200Url() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpAttachmentDb.getThumbnail200Url());
                    }
                    if (_tmpAttachmentDb.getThumbnail750Url() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpAttachmentDb.getThumbnail750Url());
                    }
                    if (_tmpAttachmentDb.getContentType() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAttachmentDb.getContentType());
                    }
                    stmt.bindLong(13, _tmpAttachmentDb.getHeight());
                    stmt.bindLong(14, _tmpAttachmentDb.getWidth());
                    stmt.bindDouble(15, _tmpAttachmentDb.getSize());
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
                // Parameter 16 feeds the WHERE clause. With a null id it becomes `id = NULL`,
                // which matches no row in SQL, so the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getId());
                }
            }
        };
        // Deletes every row with no WHERE clause.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM check_in_users";
                return _query;
            }
        };
    }

    @Override
    public void insertIfNew(final CheckInUserDB item) {
        database.beginTransaction();
        try {
            super.insertIfNew(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected long getEntityId(CheckInUserDB item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected List<Long> getEntityIds(List<? extends CheckInUserDB> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = insertionAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void insert(CheckInUserDB updateableItem) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(updateableItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void insertAll(List<? extends CheckInUserDB> updatedFigures) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(updatedFigures);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void reload() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public void insertNewEntities(List<? extends CheckInUserDB> entity) {
        database.beginTransaction();
        try {
            super.insertNewEntities(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Observable<List<CheckInUserDB>> observeFigures() {
        final String _sql = "SELECT * from check_in_users ORDER BY `lastName` COLLATE NOCASE, `firstName` COLLATE NOCASE";
        // Acquired once with zero bind arguments and reused for every re-query of this observable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // `false` runs each query outside a transaction. The table array lists what to watch for
        // invalidation.
        return RxRoom.createObservable(database, false,
                new String[]{"check_in_users"}, new Callable<List<CheckInUserDB>>() {
                    @Override
                    public List<CheckInUserDB> call() {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Columns are looked up by name, so a missing column throws here
                            // instead of reading wrong data.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                            final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
                            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                            final int _cursorIndexOfThumbnail200url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                            final int _cursorIndexOfThumbnail750url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                            // Sized to the row count so the list does not grow while rows are
                            // added.
                            final List<CheckInUserDB> _result = new ArrayList<CheckInUserDB>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final CheckInUserDB _item;
                                final String _tmpId;
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                                final String _tmpFirstName;
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                                final String _tmpLastName;
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                                final String _tmpQrCode;
                                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                                final String _tmpPosition;
                                _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                                final String _tmpCompany;
                                _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                                final boolean _tmpCheckedIn;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
                                _tmpCheckedIn = _tmp != 0;
                                final AttachmentDB _tmpAttachmentDb;
                                // The attachment is null only if all eight attachment columns are
                                // NULL. A row with just `attachment_fileUrl` set still yields an
                                // attachment.
                                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200url) && _cursor.isNull(_cursorIndexOfThumbnail750url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                                    _tmpAttachmentDb = null;
                                } else {
                                    final int _tmpId_1;
                                    // A NULL numeric column reads as 0. For example, a NULL
                                    // `attachment_id` beside a non-null URL gives an attachment
                                    // with id 0.
                                    _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                                    final String _tmpThumbnail200url;
                                    _tmpThumbnail200url = _cursor.getString(_cursorIndexOfThumbnail200url);
                                    final String _tmpThumbnail750url;
                                    _tmpThumbnail750url = _cursor.getString(_cursorIndexOfThumbnail750url);
                                    final String _tmpContentType;
                                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                                    final double _tmpSize;
                                    _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                                    _tmpAttachmentDb = new AttachmentDB(_tmpId_1, _tmpFileUrl, _tmpThumbnail200url, _tmpThumbnail750url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                                }
                                _item = new CheckInUserDB(_tmpId, _tmpFirstName, _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany, _tmpAttachmentDb, _tmpCheckedIn);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed in `finally` so the cursor is freed even when mapping a row
                            // throws.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }
}
