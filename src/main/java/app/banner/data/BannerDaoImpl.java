package app.banner.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attachment.AttachmentDb;
import app.valrodor.convert.TypeConverters;
import banner.BannerPlacement;
import banner.db.BannerEntity;

import fn.i_2;
import fn.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s0.f_2;

/**
 * Room DAO for the banners table. Every write runs in a database transaction that is marked
 * successful only after the statement returns, so a thrown exception rolls the write back.
 */
public final class BannerDaoImpl extends CheckInUserDao {
    private final TypeConverters __converters = new TypeConverters();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BannerEntity> __insertionAdapterOfBannerEntity;
    private final EntityDeletionOrUpdateAdapter<BannerEntity> __updateAdapterOfBannerEntity;

    public BannerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String d() {
                // INSERT OR IGNORE skips a row whose banner_id already exists, so re-inserting an
                // existing banner leaves the stored row unchanged.
                return "INSERT OR IGNORE INTO `banners` (`banner_id`,`componentId`,`eventId`,`targetComponentId`,`order`,`title`,`placement`,`redirectUrl`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void g(f_2 statement, BannerEntity entity) {
                statement.t(1, entity.getBannerId());
                statement.t(2, entity.getComponentId());
                statement.t(3, entity.getEventId());
                if (entity.getTargetComponentId() == null) {
                    statement.E(4);
                } else {
                    statement.t(4, entity.getTargetComponentId().intValue());
                }
                statement.t(5, entity.getOrder());
                if (entity.getTitle() == null) {
                    statement.E(6);
                } else {
                    statement.m(6, entity.getTitle());
                }
                // The placement enum is stored as text through the type converter, and a null
                // result is bound as SQL NULL.
                String tmp = BannerDaoImpl.this.__converters.bannerPlacementToString(entity.getPlacement());
                if (tmp == null) {
                    statement.E(7);
                } else {
                    statement.m(7, tmp);
                }
                if (entity.getRedirectUrl() == null) {
                    statement.E(8);
                } else {
                    statement.m(8, entity.getRedirectUrl());
                }
                // The embedded image is flattened into the image_* columns. With no image, all
                // eight columns are bound NULL, which the readers below treat as "no image".
                AttachmentDb image = entity.getImage();
                if (image != null) {
                    statement.t(9, image.getAttachmentId());
                    if (image.getFileUrl() == null) {
                        statement.E(10);
                    } else {
                        statement.m(10, image.getFileUrl());
                    }
                    if (image.getThumbnail200Url() == null) {
                        statement.E(11);
                    } else {
                        statement.m(11, image.getThumbnail200Url());
                    }
                    if (image.getThumbnail750Url() == null) {
                        statement.E(12);
                    } else {
                        statement.m(12, image.getThumbnail750Url());
                    }
                    if (image.getContentType() == null) {
                        statement.E(13);
                    } else {
                        statement.m(13, image.getContentType());
                    }
                    statement.t(14, image.getHeight());
                    statement.t(15, image.getWidth());
                    statement.p(16, image.getSize());
                    // The return skips the NULL bindings that follow, which apply only when there
                    // is no image.
                    return;
                }
                statement.E(9);
                statement.E(10);
                statement.E(11);
                statement.E(12);
                statement.E(13);
                statement.E(14);
                statement.E(15);
                statement.E(16);
            }
        };
        // This delete adapter is built but never stored, so nothing in this class uses it.
        new EntityDeletionOrUpdateAdapter<BannerEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String d() {
                return "DELETE FROM `banners` WHERE `banner_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void g(f_2 statement, BannerEntity entity) {
                statement.t(1, entity.getBannerId());
            }
        };
        this.__updateAdapterOfBannerEntity = new EntityDeletionOrUpdateAdapter<BannerEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String d() {
                // UPDATE OR ABORT fails the statement on a constraint conflict. The WHERE clause
                // matches on the old banner_id, bound as parameter 17.
                return "UPDATE OR ABORT `banners` SET `banner_id` = ?,`componentId` = ?,`eventId` = ?,`targetComponentId` = ?,`order` = ?,`title` = ?,`placement` = ?,`redirectUrl` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `banner_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void g(f_2 statement, BannerEntity entity) {
                statement.t(1, entity.getBannerId());
                statement.t(2, entity.getComponentId());
                statement.t(3, entity.getEventId());
                if (entity.getTargetComponentId() == null) {
                    statement.E(4);
                } else {
                    statement.t(4, entity.getTargetComponentId().intValue());
                }
                statement.t(5, entity.getOrder());
                if (entity.getTitle() == null) {
                    statement.E(6);
                } else {
                    statement.m(6, entity.getTitle());
                }
                String tmp = BannerDaoImpl.this.__converters.bannerPlacementToString(entity.getPlacement());
                if (tmp == null) {
                    statement.E(7);
                } else {
                    statement.m(7, tmp);
                }
                if (entity.getRedirectUrl() == null) {
                    statement.E(8);
                } else {
                    statement.m(8, entity.getRedirectUrl());
                }
                AttachmentDb image = entity.getImage();
                if (image != null) {
                    statement.t(9, image.getAttachmentId());
                    if (image.getFileUrl() == null) {
                        statement.E(10);
                    } else {
                        statement.m(10, image.getFileUrl());
                    }
                    if (image.getThumbnail200Url() == null) {
                        statement.E(11);
                    } else {
                        statement.m(11, image.getThumbnail200Url());
                    }
                    if (image.getThumbnail750Url() == null) {
                        statement.E(12);
                    } else {
                        statement.m(12, image.getThumbnail750Url());
                    }
                    if (image.getContentType() == null) {
                        statement.E(13);
                    } else {
                        statement.m(13, image.getContentType());
                    }
                    statement.t(14, image.getHeight());
                    statement.t(15, image.getWidth());
                    statement.p(16, image.getSize());
                } else {
                    statement.E(9);
                    statement.E(10);
                    statement.E(11);
                    statement.E(12);
                    statement.E(13);
                    statement.E(14);
                    statement.E(15);
                    statement.E(16);
                }
                // Parameter 17 is the WHERE key. It uses the entity's own id, so the row is
                // matched by the same id it is being set to.
                statement.t(17, entity.getBannerId());
            }
        };
    }

    @Override
    protected List<Long> getEntityIds(List<? extends BannerEntity> list) {
        this.__db.b();
        this.__db.c();
        try {
            // Returns one row id per entity, in list order. A row skipped by OR IGNORE does not
            // get a new id.
            List<Long> id = this.__insertionAdapterOfBannerEntity.k(list);
            this.__db.v();
            return id;
        } finally {
            this.__db.h();
        }
    }

    @Override
    protected void insertAll(List<? extends BannerEntity> list) {
        this.__db.b();
        this.__db.c();
        try {
            // This method is named insertAll but runs the UPDATE adapter. Entities with no
            // matching row change nothing.
            this.__updateAdapterOfBannerEntity.i(list);
            this.__db.v();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public void insertNewEntities(List<? extends BannerEntity> list) {
        // Wraps the inherited logic in one transaction, so its several steps commit or roll back
        // together.
        this.__db.c();
        try {
            super.insertNewEntities(list);
            this.__db.v();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public void updateCheckedIn(List<Integer> contactCardIds) {
        // Builds "IN (?,?,...)" with one placeholder per id, so an empty list yields "IN ()". Null
        // ids are bound as NULL, and NULL never matches in IN.
        this.__db.b();
        StringBuilder _stringBuilder = r0.f_2.b();
        _stringBuilder.append("DELETE FROM banners WHERE banner_id IN (");
        r0.f_2.a(_stringBuilder, contactCardIds.size());
        _stringBuilder.append(")");
        f_2 _stmt = this.__db.e(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : contactCardIds) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens. Only the execution
        // runs inside it.
        this.__db.c();
        try {
            _stmt.n();
            this.__db.v();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public List<Integer> getCheckedInUserIds(int eventId) {
        // One-shot read of the banner ids for an event. The cursor and query are released in
        // finally even if reading fails.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.i("SELECT banner_id FROM banners WHERE eventId = ?", 1);
        _statement.t(1, eventId);
        this.__db.b();
        Cursor _cursor = r0.c_2.c(this.__db, _statement, false, null);
        try {
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL banner_id is kept as a null element rather than dropped, so the list size
                // equals the row count.
                Integer _item = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.B();
        }
    }

    @Override
    public p_2<List<BannerEntity>> streamUsers(int eventId) {
        // Returns only banners that have no target component, ordered by `order`. This is a single
        // read, so it does not re-emit when the table changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.i("SELECT banners.* FROM banners WHERE eventId = ? AND targetComponentId IS NULL ORDER BY `order`", 1);
        _statement.t(1, eventId);
        return RxRoom.c(new Callable<List<BannerEntity>>() {
            @Override
            protected void finalize() {
                // The bound query is released only when the callable is garbage-collected, because
                // the same statement may run more than once.
                _statement.B();
            }

            @Override // java.util.concurrent.Callable
            public List<BannerEntity> call() {
                Cursor _cursor = r0.c_2.c(BannerDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfBannerId = r0.b_2.c(_cursor, "banner_id");
                    int _cursorIndexOfComponentId = r0.b_2.c(_cursor, "componentId");
                    int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
                    int _cursorIndexOfTargetComponentId = r0.b_2.c(_cursor, "targetComponentId");
                    int _cursorIndexOfOrder = r0.b_2.c(_cursor, "order");
                    int _cursorIndexOfTitle = r0.b_2.c(_cursor, "title");
                    int _cursorIndexOfPlacement = r0.b_2.c(_cursor, "placement");
                    int _cursorIndexOfRedirectUrl = r0.b_2.c(_cursor, "redirectUrl");
                    int _cursorIndexOfImageAttachmentId = r0.b_2.c(_cursor, "image_id");
                    int _cursorIndexOfImageFileUrl = r0.b_2.c(_cursor, "image_fileUrl");
                    int _cursorIndexOfImageThumbnail200Url = r0.b_2.c(_cursor, "image_thumbnail200Url");
                    int _cursorIndexOfImageThumbnail750Url = r0.b_2.c(_cursor, "image_thumbnail750Url");
                    int _cursorIndexOfImageContentType = r0.b_2.c(_cursor, "image_contentType");
                    int _cursorIndexOfImageHeight = r0.b_2.c(_cursor, "image_height");
                    int _cursorIndexOfImageWidth = r0.b_2.c(_cursor, "image_width");
                    int _cursorIndexOfImageSize = r0.b_2.c(_cursor, "image_size");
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
                        AttachmentDb _tmpImage = null;
                        // An image object is created if any image_* column is non-null. Columns
                        // that are NULL inside it read back as 0 for numbers and null for strings.
                        if (!_cursor.isNull(_cursorIndexOfImageAttachmentId) || !_cursor.isNull(_cursorIndexOfImageFileUrl) || !_cursor.isNull(_cursorIndexOfImageThumbnail200Url) || !_cursor.isNull(_cursorIndexOfImageThumbnail750Url) || !_cursor.isNull(_cursorIndexOfImageContentType) || !_cursor.isNull(_cursorIndexOfImageHeight) || !_cursor.isNull(_cursorIndexOfImageWidth) || !_cursor.isNull(_cursorIndexOfImageSize)) {
                            int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfImageAttachmentId);
                            String _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                            String _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                            String _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                            String _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                            // The size is read as a double, matching the double binding used on
                            // write.
                            double _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                            _tmpImage = new AttachmentDb(_tmpAttachmentId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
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

    @Override
    public i_2<List<BannerEntity>> observeUsers(int eventId) {
        // The eventId argument is bound to targetComponentId, not to the eventId column, so this
        // returns the banners aimed at that component id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.i("SELECT * FROM banners WHERE targetComponentId = ? ORDER BY `order`", 1);
        _statement.t(1, eventId);
        // Observes the "banners" table, so the query re-runs and emits again after each change to
        // that table.
        return RxRoom.a(this.__db, false, new String[]{"banners"}, new Callable<List<BannerEntity>>() {
            @Override
            protected void finalize() {
                _statement.B();
            }

            @Override // java.util.concurrent.Callable
            public List<BannerEntity> call() {
                Cursor _cursor = r0.c_2.c(BannerDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfBannerId = r0.b_2.c(_cursor, "banner_id");
                    int _cursorIndexOfComponentId = r0.b_2.c(_cursor, "componentId");
                    int _cursorIndexOfEventId = r0.b_2.c(_cursor, "eventId");
                    int _cursorIndexOfTargetComponentId = r0.b_2.c(_cursor, "targetComponentId");
                    int _cursorIndexOfOrder = r0.b_2.c(_cursor, "order");
                    int _cursorIndexOfTitle = r0.b_2.c(_cursor, "title");
                    int _cursorIndexOfPlacement = r0.b_2.c(_cursor, "placement");
                    int _cursorIndexOfRedirectUrl = r0.b_2.c(_cursor, "redirectUrl");
                    int _cursorIndexOfImageAttachmentId = r0.b_2.c(_cursor, "image_id");
                    int _cursorIndexOfImageFileUrl = r0.b_2.c(_cursor, "image_fileUrl");
                    int _cursorIndexOfImageThumbnail200Url = r0.b_2.c(_cursor, "image_thumbnail200Url");
                    int _cursorIndexOfImageThumbnail750Url = r0.b_2.c(_cursor, "image_thumbnail750Url");
                    int _cursorIndexOfImageContentType = r0.b_2.c(_cursor, "image_contentType");
                    int _cursorIndexOfImageHeight = r0.b_2.c(_cursor, "image_height");
                    int _cursorIndexOfImageWidth = r0.b_2.c(_cursor, "image_width");
                    int _cursorIndexOfImageSize = r0.b_2.c(_cursor, "image_size");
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
                        AttachmentDb _tmpImage = null;
                        if (!_cursor.isNull(_cursorIndexOfImageAttachmentId) || !_cursor.isNull(_cursorIndexOfImageFileUrl) || !_cursor.isNull(_cursorIndexOfImageThumbnail200Url) || !_cursor.isNull(_cursorIndexOfImageThumbnail750Url) || !_cursor.isNull(_cursorIndexOfImageContentType) || !_cursor.isNull(_cursorIndexOfImageHeight) || !_cursor.isNull(_cursorIndexOfImageWidth) || !_cursor.isNull(_cursorIndexOfImageSize)) {
                            int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfImageAttachmentId);
                            String _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                            String _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                            String _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                            String _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                            double _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                            _tmpImage = new AttachmentDb(_tmpAttachmentId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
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

    @Override
    protected long insert(BannerEntity entity) {
        this.__db.b();
        this.__db.c();
        try {
            // Returns the new row id, or -1 if OR IGNORE skipped the row.
            long id = this.__insertionAdapterOfBannerEntity.j(entity);
            this.__db.v();
            return id;
        } finally {
            this.__db.h();
        }
    }

    @Override
    protected void update(BannerEntity entity) {
        this.__db.b();
        this.__db.c();
        try {
            // Updates at most one row, the one matching the entity's banner_id. A missing row is
            // not an error.
            this.__updateAdapterOfBannerEntity.h(entity);
            this.__db.v();
        } finally {
            this.__db.h();
        }
    }
}
