/*
 * Maps BannerEntity objects to and from rows of the banners table through Room. Two statement
 * binders flatten an entity into sixteen columns, with its optional image spread over eight image_
 * columns. Two cursor readers rebuild entities from those same columns. The write methods each
 * wrap one adapter call in a database transaction. insertNewEntities instead opens an outer
 * transaction around the superclass's logic. One reader returns a Single that queries once; the
 * other returns an Observable that re-queries whenever the banners table changes. All methods
 * share the RoomDatabase and one TypeConverters instance, which converts placements to and from
 * strings.
 */
package app.banner.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import banner.BannerPlacement;
import banner.db.BannerEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Supplies Room-backed SQL for the hooks that CheckInUserDao declares. Only insertNewEntities
 * calls back into the superclass.
 */
public final class BannerDaoImpl extends CheckInUserDao {
    /**
     * Converts BannerPlacement to and from the text stored in the placement column. Both binders
     * and both readers use this one instance.
     */
    private final TypeConverters __converters = new TypeConverters();
    private final RoomDatabase __db;
    /**
     * Runs INSERT OR IGNORE, so a row whose banner_id already exists is skipped rather than
     * overwritten.
     */
    private final EntityInsertionAdapter<BannerEntity> __insertionAdapterOfBannerEntity;
    /**
     * Runs UPDATE OR ABORT keyed on banner_id. An entity with no matching row changes nothing and
     * creates no row.
     */
    private final EntityDeletionOrUpdateAdapter<BannerEntity> __updateAdapterOfBannerEntity;

    public BannerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The column order here fixes the index that each bind call below uses. Adding a
                // column means shifting every later index, in this binder and in the update
                // binder.
                return "INSERT OR IGNORE INTO `banners` (`banner_id`,`componentId`,`eventId`,`targetComponentId`,`order`,`title`,`placement`,`redirectUrl`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, BannerEntity entity) {
                statement.bindLong(1, entity.getBannerId());
                statement.bindLong(2, entity.getComponentId());
                statement.bindLong(3, entity.getEventId());
                // A null targetComponentId is stored as SQL NULL, which is what streamUsers
                // selects with IS NULL.
                if (entity.getTargetComponentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTargetComponentId().intValue());
                }
                statement.bindLong(5, entity.getOrder());
                if (entity.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitle());
                }
                // The placement goes through the converter first. A null result from the converter
                // is stored as NULL rather than as text.
                String tmp = BannerDaoImpl.this.__converters.bannerPlacementToString(entity.getPlacement());
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
                if (entity.getRedirectUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRedirectUrl());
                }
                // The nested image is flattened into columns 9 to 16. When it is present, all
                // eight are bound from it, and the return skips the all-NULL branch below.
                AttachmentDB image = entity.getImage();
                if (image != null) {
                    statement.bindLong(9, image.getId());
                    if (image.getFileUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, image.getFileUrl());
                    }
                    if (image.getThumbnail200Url() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, image.getThumbnail200Url());
                    }
                    if (image.getThumbnail750Url() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, image.getThumbnail750Url());
                    }
                    if (image.getContentType() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, image.getContentType());
                    }
                    statement.bindLong(14, image.getHeight());
                    statement.bindLong(15, image.getWidth());
                    // Size is the one image value bound as a floating-point number. Height and
                    // width are bound as integers.
                    statement.bindDouble(16, image.getSize());
                    return;
                }
                // Without an image, all eight image columns become NULL. The readers map a row
                // back to a null image only when every one of these eight columns is NULL.
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
                statement.bindNull(14);
                statement.bindNull(15);
                statement.bindNull(16);
            }
        };
        new EntityDeletionOrUpdateAdapter<BannerEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `banners` WHERE `banner_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, BannerEntity entity) {
                statement.bindLong(1, entity.getBannerId());
            }
        };
        // Binds the same sixteen values as the insert binder, plus the entity's banner_id again
        // for the WHERE clause.
        this.__updateAdapterOfBannerEntity = new EntityDeletionOrUpdateAdapter<BannerEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "UPDATE OR ABORT `banners` SET `banner_id` = ?,`componentId` = ?,`eventId` = ?,`targetComponentId` = ?,`order` = ?,`title` = ?,`placement` = ?,`redirectUrl` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `banner_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, BannerEntity entity) {
                statement.bindLong(1, entity.getBannerId());
                statement.bindLong(2, entity.getComponentId());
                statement.bindLong(3, entity.getEventId());
                if (entity.getTargetComponentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTargetComponentId().intValue());
                }
                statement.bindLong(5, entity.getOrder());
                if (entity.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitle());
                }
                String tmp = BannerDaoImpl.this.__converters.bannerPlacementToString(entity.getPlacement());
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
                if (entity.getRedirectUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRedirectUrl());
                }
                AttachmentDB image = entity.getImage();
                if (image != null) {
                    statement.bindLong(9, image.getId());
                    if (image.getFileUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, image.getFileUrl());
                    }
                    if (image.getThumbnail200Url() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, image.getThumbnail200Url());
                    }
                    if (image.getThumbnail750Url() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, image.getThumbnail750Url());
                    }
                    if (image.getContentType() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, image.getContentType());
                    }
                    statement.bindLong(14, image.getHeight());
                    statement.bindLong(15, image.getWidth());
                    statement.bindDouble(16, image.getSize());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // Index 17 is the WHERE argument. It locates the row by the entity's own
                // banner_id, so the SET of banner_id writes back the same value.
                statement.bindLong(17, entity.getBannerId());
            }
        };
    }

    /**
     * Inserts the whole list inside one transaction and returns the row ids in the list's order.
     * If any bind or insert throws, setTransactionSuccessful is skipped and endTransaction rolls
     * back every row of the batch.
     */
    @Override
    protected List<Long> getEntityIds(List<? extends BannerEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> id = this.__insertionAdapterOfBannerEntity.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the update adapter over every item in one transaction. Rows that exist are overwritten;
     * items with no matching banner_id are left out, since no row is created.
     */
    @Override
    protected void insertAll(List<? extends BannerEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfBannerEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Opens an outer transaction around the superclass's version. Any transactions that the
     * inherited code begins on the same database nest inside this one, so all of its writes commit
     * or roll back together when this one ends.
     */
    @Override
    public void insertNewEntities(List<? extends BannerEntity> list) {
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every banner whose banner_id is in the list, using one placeholder per id. For
     * example, [4, 9, 12] builds "IN (?,?,?)" with 4, 9 and 12 bound to positions 1 to 3. An empty
     * list builds "IN ()", which matches no row.
     */
    @Override
    public void updateCheckedIn(List<Integer> contactCardIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM banners WHERE banner_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, contactCardIds.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : contactCardIds) {
            // A null id is bound as NULL. NULL never compares equal inside IN, so it deletes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins; only its execution
        // runs inside.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns the banner_id of every row with the
     * given eventId, in the order SQLite yields them.
     */
    @Override
    public List<Integer> getCheckedInUserIds(int eventId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT banner_id FROM banners WHERE eventId = ?", 1);
        _statement.bindLong(1, eventId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each id is read as a nullable Integer, so a NULL banner_id appears as null in
                // the list rather than as 0.
                Integer _item = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single that runs the query when subscribed to. It yields the eventId's banners
     * that have no targetComponentId, sorted by ascending order.
     */
    @Override
    public Single<List<BannerEntity>> streamUsers(int eventId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT banners.* FROM banners WHERE eventId = ? AND targetComponentId IS NULL ORDER BY `order`", 1);
        _statement.bindLong(1, eventId);
        return RxRoom.createSingle(new Callable<List<BannerEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<BannerEntity> call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(BannerDaoImpl.this.__db, _statement, false, null);
                try {
                    // Each column index is looked up once by name before the loop; a missing
                    // column throws at this point.
                    int _cursorIndexOfBannerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
                    int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    int _cursorIndexOfTargetComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetComponentId");
                    int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPlacement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
                    int _cursorIndexOfRedirectUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
                    int _cursorIndexOfImageAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
                    int _cursorIndexOfImageFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
                    int _cursorIndexOfImageThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
                    int _cursorIndexOfImageThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
                    int _cursorIndexOfImageContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
                    int _cursorIndexOfImageHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    int _cursorIndexOfImageWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    int _cursorIndexOfImageSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
                    List<BannerEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpBannerId = _cursor.getInt(_cursorIndexOfBannerId);
                        int _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                        int _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        Integer _tmpTargetComponentId = _cursor.isNull(_cursorIndexOfTargetComponentId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTargetComponentId));
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmp3 = _cursor.getString(_cursorIndexOfPlacement);
                        // Placement text goes back through the same converter the binders used, so
                        // both directions agree.
                        BannerPlacement _tmpPlacement = BannerDaoImpl.this.__converters.stringToBannerPlacement(_tmp3);
                        String _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
                        AttachmentDB _tmpImage = null;
                        // The image is rebuilt when any of its eight columns is non-NULL. A row
                        // whose image columns are all NULL, as the binders write them for a
                        // missing image, gets a null image.
                        if (!_cursor.isNull(_cursorIndexOfImageAttachmentId) || !_cursor.isNull(_cursorIndexOfImageFileUrl) || !_cursor.isNull(_cursorIndexOfImageThumbnail200Url) || !_cursor.isNull(_cursorIndexOfImageThumbnail750Url) || !_cursor.isNull(_cursorIndexOfImageContentType) || !_cursor.isNull(_cursorIndexOfImageHeight) || !_cursor.isNull(_cursorIndexOfImageWidth) || !_cursor.isNull(_cursorIndexOfImageSize)) {
                            int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfImageAttachmentId);
                            String _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                            String _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                            String _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                            String _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                            double _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                            _tmpImage = new AttachmentDB(_tmpAttachmentId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                        }
                        // Constructor arguments follow the entity's field order, with the rebuilt
                        // image (or null) last.
                        BannerEntity _item = new BannerEntity(_tmpBannerId, _tmpComponentId, _tmpEventId, _tmpTargetComponentId, _tmpOrder, _tmpTitle, _tmpPlacement, _tmpRedirectUrl, _tmpImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns an Observable that runs the query once when subscribed. It runs it again, emitting a
     * fresh list, each time Room reports a change to the banners table. It selects rows whose
     * targetComponentId equals the argument, sorted by ascending order.
     */
    @Override
    public Observable<List<BannerEntity>> observeUsers(int eventId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM banners WHERE targetComponentId = ? ORDER BY `order`", 1);
        _statement.bindLong(1, eventId);
        // The table array is what Room watches for invalidation, and false means the query is not
        // wrapped in a transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"banners"}, new Callable<List<BannerEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<BannerEntity> call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(BannerDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfBannerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
                    int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    int _cursorIndexOfTargetComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetComponentId");
                    int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPlacement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
                    int _cursorIndexOfRedirectUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
                    int _cursorIndexOfImageAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
                    int _cursorIndexOfImageFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
                    int _cursorIndexOfImageThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
                    int _cursorIndexOfImageThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
                    int _cursorIndexOfImageContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
                    int _cursorIndexOfImageHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    int _cursorIndexOfImageWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    int _cursorIndexOfImageSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
                    List<BannerEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpBannerId = _cursor.getInt(_cursorIndexOfBannerId);
                        int _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                        int _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        Integer _tmpTargetComponentId = _cursor.isNull(_cursorIndexOfTargetComponentId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTargetComponentId));
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmp3 = _cursor.getString(_cursorIndexOfPlacement);
                        BannerPlacement _tmpPlacement = BannerDaoImpl.this.__converters.stringToBannerPlacement(_tmp3);
                        String _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
                        AttachmentDB _tmpImage = null;
                        // Same all-NULL test as in streamUsers. Only rows that were written
                        // without an image come back with a null image.
                        if (!_cursor.isNull(_cursorIndexOfImageAttachmentId) || !_cursor.isNull(_cursorIndexOfImageFileUrl) || !_cursor.isNull(_cursorIndexOfImageThumbnail200Url) || !_cursor.isNull(_cursorIndexOfImageThumbnail750Url) || !_cursor.isNull(_cursorIndexOfImageContentType) || !_cursor.isNull(_cursorIndexOfImageHeight) || !_cursor.isNull(_cursorIndexOfImageWidth) || !_cursor.isNull(_cursorIndexOfImageSize)) {
                            int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfImageAttachmentId);
                            String _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                            String _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                            String _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                            String _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                            double _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                            _tmpImage = new AttachmentDB(_tmpAttachmentId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                        }
                        BannerEntity _item = new BannerEntity(_tmpBannerId, _tmpComponentId, _tmpEventId, _tmpTargetComponentId, _tmpOrder, _tmpTitle, _tmpPlacement, _tmpRedirectUrl, _tmpImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Inserts one entity in its own transaction and returns the row id that insertAndReturnId
     * reports.
     */
    @Override
    protected long getEntityId(BannerEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfBannerEntity.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Applies the update adapter to one entity in a transaction. The existing row with that
     * banner_id is overwritten, and nothing is inserted when no such row exists.
     */
    @Override
    protected void insert(BannerEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfBannerEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
