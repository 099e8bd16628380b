package app.interactivemap;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDb;
import app.attachment.TagDb;
import app.valrodor.convert.TypeConverters;
import app.valrodor.model.ExhibitorDB;
import app.event.entity.ComponentEntity;
import app.event.entity.ComponentIconEntity;
import app.interactivemap.db.InteractiveMapEntity;
import app.interactivemap.db.InteractiveMapLocationEntity;
import app.interactivemap.db.InteractiveMapLocationWithJoins;
import app.interactivemap.db.InteractiveMapPoint;
import app.interactivemap.db.InteractiveMapShapeEntity;
import app.interactivemap.db.InteractiveMapWithLocations;

import fn.Single;
import fn.i_2;

import interactive.map.ShapeKind;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for interactive maps: writes through prepared adapters and reads maps
 * with their locations, shapes and bravano, which are filled in by batched child queries.
 */
public final class InteractiveMapDao extends ItemRepository<InteractiveMapEntity> {

    private final TypeConverters converters = new TypeConverters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InteractiveMapEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<InteractiveMapEntity> updateAdapter;

    /**
     * The adapter SQL and the order of its bind calls must stay in step with the
     * `interactive_maps` columns; bind indexes are 1-based and follow the column list in each
     * statement.
     */
    public InteractiveMapDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<InteractiveMapEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapEntity entity) {
                // Parameters 1 to 12 follow the column list of the INSERT below, so adding or
                // moving a column means changing both together.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getComponentId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getOrder());
                AttachmentDb image = entity.getImage();
                // The image is stored flattened into eight `image_*` columns instead of a separate
                // table.
                if (image != null) {
                    statement.bindLong(5, image.getId());
                    if (image.getFileUrl() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, image.getFileUrl());
                    }
                    if (image.getThumbnail200Url() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, image.getThumbnail200Url());
                    }
                    if (image.getThumbnail750Url() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, image.getThumbnail750Url());
                    }
                    if (image.getContentType() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, image.getContentType());
                    }
                    statement.bindLong(10, image.getHeight());
                    statement.bindLong(11, image.getWidth());
                    statement.bindDouble(12, image.getSize());
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }

            @Override
            public String d() {
                // OR IGNORE leaves an existing row with the same `interactive_map_id` untouched
                // instead of replacing it or failing.
                return "INSERT OR IGNORE INTO `interactive_maps` (`interactive_map_id`,`componentId`,`name`,`order`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The deletion adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<InteractiveMapEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapEntity entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String d() {
                return "DELETE FROM `interactive_maps` WHERE `interactive_map_id` = ?";
            }
        };
        // The update binds the same twelve values as the insert and then adds the key as a
        // thirteenth parameter for the WHERE clause.
        updateAdapter = new EntityDeletionOrUpdateAdapter<InteractiveMapEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getComponentId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getOrder());
                AttachmentDb image = entity.getImage();
                if (image != null) {
                    statement.bindLong(5, image.getId());
                    if (image.getFileUrl() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, image.getFileUrl());
                    }
                    if (image.getThumbnail200Url() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, image.getThumbnail200Url());
                    }
                    if (image.getThumbnail750Url() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, image.getThumbnail750Url());
                    }
                    if (image.getContentType() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, image.getContentType());
                    }
                    statement.bindLong(10, image.getHeight());
                    statement.bindLong(11, image.getWidth());
                    statement.bindDouble(12, image.getSize());
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                // Parameter 13 is the WHERE key. It is bound from the same id as parameter 1, so
                // the primary key is rewritten to its current value.
                statement.bindLong(13, entity.getId());
            }

            @Override
            public String d() {
                // OR ABORT makes a constraint violation fail the statement instead of being
                // skipped quietly.
                return "UPDATE OR ABORT `interactive_maps` SET `interactive_map_id` = ?,`componentId` = ?,`name` = ?,`order` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `interactive_map_id` = ?";
            }
        };
    }

    // Loads the bravano joined to each location id, in batches below the bind argument limit
    private void loadBravano(LongSparseArray<ArrayList<ExhibitorDB>> exhibitorCollectionBravano) {
        if (exhibitorCollectionBravano.i()) {
            return;
        }
        // SQLite caps the number of bound parameters, so a larger key set is split into chunks of
        // at most MAX_BIND_PARAMETER_CNT and each chunk is loaded recursively. With the cap at
        // 999, 2100 keys run as 999, 999 and 102.
        if (exhibitorCollectionBravano.n() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _tmpTotal = exhibitorCollectionBravano.n();
            int _tmpCount = 0;
            LongSparseArray<ArrayList<ExhibitorDB>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_tmpIndex < _tmpTotal) {
                // Each chunk holds the caller's own list objects, so rows loaded for a chunk land
                // in the lists the caller already holds.
                _tmpInnerMap.k(exhibitorCollectionBravano.j(_tmpIndex), exhibitorCollectionBravano.o(_tmpIndex));
                _tmpIndex++;
                _tmpCount++;
                if (_tmpCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadBravano(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpCount = 0;
                }
            }
            // This flushes the last partial chunk; without it, keys past the final full chunk
            // would get no rows.
            if (_tmpCount > 0) {
                loadBravano(_tmpInnerMap);
            }
            // Every chunk has been queried at this point, so the unsplit query below must not run
            // as well.
            return;
        }
        final StringBuilder _exhibitorCollectionStringBuilder = StringUtil.b();
        // One placeholder is appended per location id. The junction's location id is selected
        // last, after the 38 exhibitor columns, so each row can be routed back to its location.
        _exhibitorCollectionStringBuilder.append("SELECT `bravano`.`id` AS `id`,`bravano`.`uuid` AS `uuid`,`bravano`.`eventComponentId` AS `eventComponentId`,`bravano`.`vip` AS `vip`,`bravano`.`order` AS `order`,`bravano`.`name` AS `name`,`bravano`.`subname` AS `subname`,`bravano`.`description` AS `description`,`bravano`.`forLoggedContact` AS `forLoggedContact`,`bravano`.`phone` AS `phone`,`bravano`.`email` AS `email`,`bravano`.`www` AS `www`,`bravano`.`forLoggedSocialMedia` AS `forLoggedSocialMedia`,`bravano`.`facebookProfile` AS `facebookProfile`,`bravano`.`twitterProfile` AS `twitterProfile`,`bravano`.`googleProfile` AS `googleProfile`,`bravano`.`linkedProfile` AS `linkedProfile`,`bravano`.`youtubeProfile` AS `youtubeProfile`,`bravano`.`instagramProfile` AS `instagramProfile`,`bravano`.`tags` AS `tags`,`bravano`.`videoCallUrl` AS `videoCallUrl`,`bravano`.`promotionVideoUrl` AS `promotionVideoUrl`,`bravano`.`picture_id` AS `picture_id`,`bravano`.`picture_fileUrl` AS `picture_fileUrl`,`bravano`.`picture_thumbnail200Url` AS `picture_thumbnail200Url`,`bravano`.`picture_thumbnail750Url` AS `picture_thumbnail750Url`,`bravano`.`picture_contentType` AS `picture_contentType`,`bravano`.`picture_height` AS `picture_height`,`bravano`.`picture_width` AS `picture_width`,`bravano`.`picture_size` AS `picture_size`,`bravano`.`vippicture_id` AS `vippicture_id`,`bravano`.`vippicture_fileUrl` AS `vippicture_fileUrl`,`bravano`.`vippicture_thumbnail200Url` AS `vippicture_thumbnail200Url`,`bravano`.`vippicture_thumbnail750Url` AS `vippicture_thumbnail750Url`,`bravano`.`vippicture_contentType` AS `vippicture_contentType`,`bravano`.`vippicture_height` AS `vippicture_height`,`bravano`.`vippicture_width` AS `vippicture_width`,`bravano`.`vippicture_size` AS `vippicture_size`,_junction.`interactiveMapLocationId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `bravano` ON (_junction.`exhibitorId` = `bravano`.`id`) WHERE _junction.`interactiveMapLocationId` IN (");
        final int _exhibitorCollectionInputSize = exhibitorCollectionBravano.n();
        StringUtil.appendPlaceholders(_exhibitorCollectionStringBuilder, _exhibitorCollectionInputSize);
        _exhibitorCollectionStringBuilder.append(")");
        final String _exhibitorCollectionSql = _exhibitorCollectionStringBuilder.toString();
        // The only parameters are the location ids, one per placeholder.
        final int _exhibitorCollectionArgCount = 0 + _exhibitorCollectionInputSize;
        final RoomSQLiteQuery _exhibitorCollectionStmt = RoomSQLiteQuery.acquire(_exhibitorCollectionSql, _exhibitorCollectionArgCount);
        int _exhibitorCollectionArgIndex = 1;
        // Keys are bound in the order the placeholders were written, starting at index 1.
        for (int i = 0; i < exhibitorCollectionBravano.n(); i++) {
            final long _exhibitorCollectionItem = exhibitorCollectionBravano.j(i);
            _exhibitorCollectionStmt.bindLong(_exhibitorCollectionArgIndex, _exhibitorCollectionItem);
            _exhibitorCollectionArgIndex++;
        }
        final Cursor _exhibitorCollectionCursor = DBUtil.query(database, _exhibitorCollectionStmt, false, null);
        try {
            final int _exhibitorCollectionCursorIndexOfId = CursorUtil.c(_exhibitorCollectionCursor, "id");
            final int _exhibitorCollectionCursorIndexOfUuid = CursorUtil.c(_exhibitorCollectionCursor, "uuid");
            final int _exhibitorCollectionCursorIndexOfEventComponentId = CursorUtil.c(_exhibitorCollectionCursor, "eventComponentId");
            final int _exhibitorCollectionCursorIndexOfVip = CursorUtil.c(_exhibitorCollectionCursor, "vip");
            final int _exhibitorCollectionCursorIndexOfOrder = CursorUtil.c(_exhibitorCollectionCursor, "order");
            final int _exhibitorCollectionCursorIndexOfName = CursorUtil.c(_exhibitorCollectionCursor, "name");
            final int _exhibitorCollectionCursorIndexOfSubname = CursorUtil.c(_exhibitorCollectionCursor, "subname");
            final int _exhibitorCollectionCursorIndexOfDescription = CursorUtil.c(_exhibitorCollectionCursor, "description");
            final int _exhibitorCollectionCursorIndexOfForLoggedContact = CursorUtil.c(_exhibitorCollectionCursor, "forLoggedContact");
            final int _exhibitorCollectionCursorIndexOfPhone = CursorUtil.c(_exhibitorCollectionCursor, "phone");
            final int _exhibitorCollectionCursorIndexOfEmail = CursorUtil.c(_exhibitorCollectionCursor, "email");
            final int _exhibitorCollectionCursorIndexOfWww = CursorUtil.c(_exhibitorCollectionCursor, "www");
            final int _exhibitorCollectionCursorIndexOfForLoggedSocialMedia = CursorUtil.c(_exhibitorCollectionCursor, "forLoggedSocialMedia");
            final int _exhibitorCollectionCursorIndexOfFacebookProfile = CursorUtil.c(_exhibitorCollectionCursor, "facebookProfile");
            final int _exhibitorCollectionCursorIndexOfTwitterProfile = CursorUtil.c(_exhibitorCollectionCursor, "twitterProfile");
            final int _exhibitorCollectionCursorIndexOfGoogleProfile = CursorUtil.c(_exhibitorCollectionCursor, "googleProfile");
            final int _exhibitorCollectionCursorIndexOfLinkedProfile = CursorUtil.c(_exhibitorCollectionCursor, "linkedProfile");
            final int _exhibitorCollectionCursorIndexOfYoutubeProfile = CursorUtil.c(_exhibitorCollectionCursor, "youtubeProfile");
            final int _exhibitorCollectionCursorIndexOfInstagramProfile = CursorUtil.c(_exhibitorCollectionCursor, "instagramProfile");
            final int _exhibitorCollectionCursorIndexOfTags = CursorUtil.c(_exhibitorCollectionCursor, "tags");
            final int _exhibitorCollectionCursorIndexOfVideoCallUrl = CursorUtil.c(_exhibitorCollectionCursor, "videoCallUrl");
            final int _exhibitorCollectionCursorIndexOfPromotionVideoUrl = CursorUtil.c(_exhibitorCollectionCursor, "promotionVideoUrl");
            final int _exhibitorCollectionCursorIndexOfPictureId = CursorUtil.c(_exhibitorCollectionCursor, "picture_id");
            final int _exhibitorCollectionCursorIndexOfPictureFileUrl = CursorUtil.c(_exhibitorCollectionCursor, "picture_fileUrl");
            final int _exhibitorCollectionCursorIndexOfPictureThumbnail200Url = CursorUtil.c(_exhibitorCollectionCursor, "picture_thumbnail200Url");
            final int _exhibitorCollectionCursorIndexOfPictureThumbnail750Url = CursorUtil.c(_exhibitorCollectionCursor, "picture_thumbnail750Url");
            final int _exhibitorCollectionCursorIndexOfPictureContentType = CursorUtil.c(_exhibitorCollectionCursor, "picture_contentType");
            final int _exhibitorCollectionCursorIndexOfPictureHeight = CursorUtil.c(_exhibitorCollectionCursor, "picture_height");
            final int _exhibitorCollectionCursorIndexOfPictureWidth = CursorUtil.c(_exhibitorCollectionCursor, "picture_width");
            final int _exhibitorCollectionCursorIndexOfPictureSize = CursorUtil.c(_exhibitorCollectionCursor, "picture_size");
            final int _exhibitorCollectionCursorIndexOfVippictureId = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_id");
            final int _exhibitorCollectionCursorIndexOfVippictureFileUrl = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_fileUrl");
            final int _exhibitorCollectionCursorIndexOfVippictureThumbnail200Url = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_thumbnail200Url");
            final int _exhibitorCollectionCursorIndexOfVippictureThumbnail750Url = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_thumbnail750Url");
            final int _exhibitorCollectionCursorIndexOfVippictureContentType = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_contentType");
            final int _exhibitorCollectionCursorIndexOfVippictureHeight = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_height");
            final int _exhibitorCollectionCursorIndexOfVippictureWidth = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_width");
            final int _exhibitorCollectionCursorIndexOfVippictureSize = CursorUtil.c(_exhibitorCollectionCursor, "vippicture_size");
            while (_exhibitorCollectionCursor.moveToNext()) {
                // Column 38 is the junction's location id that follows the exhibitor columns
                final ArrayList<ExhibitorDB> _exhibitorCollectionTmpRelation = exhibitorCollectionBravano.f(_exhibitorCollectionCursor.getLong(38));
                // A row whose location id has no list in the map is skipped.
                if (_exhibitorCollectionTmpRelation != null) {
                    final ExhibitorDB _exhibitorCollectionItem_1;
                    final int _exhibitorCollectionTmpId;
                    // Bravano joined to several locations show up once per location, and each
                    // copy is added to that location's list.
                    _exhibitorCollectionTmpId = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfId);
                    final String _exhibitorCollectionTmpUuid;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfUuid)) {
                        _exhibitorCollectionTmpUuid = null;
                    } else {
                        _exhibitorCollectionTmpUuid = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfUuid);
                    }
                    final int _exhibitorCollectionTmpEventComponentId;
                    _exhibitorCollectionTmpEventComponentId = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfEventComponentId);
                    final boolean _exhibitorCollectionTmpVip;
                    final int _exhibitorCollectionTmp;
                    _exhibitorCollectionTmp = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfVip);
                    // Booleans are stored as integers, and any non-zero value reads as true.
                    _exhibitorCollectionTmpVip = _exhibitorCollectionTmp != 0;
                    final int _exhibitorCollectionTmpOrder;
                    _exhibitorCollectionTmpOrder = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfOrder);
                    final String _exhibitorCollectionTmpName;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfName)) {
                        _exhibitorCollectionTmpName = null;
                    } else {
                        _exhibitorCollectionTmpName = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfName);
                    }
                    final String _exhibitorCollectionTmpSubname;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfSubname)) {
                        _exhibitorCollectionTmpSubname = null;
                    } else {
                        _exhibitorCollectionTmpSubname = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfSubname);
                    }
                    final String _exhibitorCollectionTmpDescription;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfDescription)) {
                        _exhibitorCollectionTmpDescription = null;
                    } else {
                        _exhibitorCollectionTmpDescription = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfDescription);
                    }
                    final boolean _exhibitorCollectionTmpForLoggedContact;
                    final int _exhibitorCollectionTmp_1;
                    _exhibitorCollectionTmp_1 = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfForLoggedContact);
                    _exhibitorCollectionTmpForLoggedContact = _exhibitorCollectionTmp_1 != 0;
                    final String _exhibitorCollectionTmpPhone;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPhone)) {
                        _exhibitorCollectionTmpPhone = null;
                    } else {
                        _exhibitorCollectionTmpPhone = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfPhone);
                    }
                    final String _exhibitorCollectionTmpEmail;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfEmail)) {
                        _exhibitorCollectionTmpEmail = null;
                    } else {
                        _exhibitorCollectionTmpEmail = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfEmail);
                    }
                    final String _exhibitorCollectionTmpWww;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfWww)) {
                        _exhibitorCollectionTmpWww = null;
                    } else {
                        _exhibitorCollectionTmpWww = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfWww);
                    }
                    final boolean _exhibitorCollectionTmpForLoggedSocialMedia;
                    final int _exhibitorCollectionTmp_2;
                    _exhibitorCollectionTmp_2 = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfForLoggedSocialMedia);
                    _exhibitorCollectionTmpForLoggedSocialMedia = _exhibitorCollectionTmp_2 != 0;
                    final String _exhibitorCollectionTmpFacebookProfileUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfFacebookProfile)) {
                        _exhibitorCollectionTmpFacebookProfileUrl = null;
                    } else {
                        _exhibitorCollectionTmpFacebookProfileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfFacebookProfile);
                    }
                    final String _exhibitorCollectionTmpTwitterProfileUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfTwitterProfile)) {
                        _exhibitorCollectionTmpTwitterProfileUrl = null;
                    } else {
                        _exhibitorCollectionTmpTwitterProfileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfTwitterProfile);
                    }
                    final String _exhibitorCollectionTmpGoogleProfileUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfGoogleProfile)) {
                        _exhibitorCollectionTmpGoogleProfileUrl = null;
                    } else {
                        _exhibitorCollectionTmpGoogleProfileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfGoogleProfile);
                    }
                    final String _exhibitorCollectionTmpLinkedInProfileUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfLinkedProfile)) {
                        _exhibitorCollectionTmpLinkedInProfileUrl = null;
                    } else {
                        _exhibitorCollectionTmpLinkedInProfileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfLinkedProfile);
                    }
                    final String _exhibitorCollectionTmpYoutubeProfileUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfYoutubeProfile)) {
                        _exhibitorCollectionTmpYoutubeProfileUrl = null;
                    } else {
                        _exhibitorCollectionTmpYoutubeProfileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfYoutubeProfile);
                    }
                    final String _exhibitorCollectionTmpInstagramProfileUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfInstagramProfile)) {
                        _exhibitorCollectionTmpInstagramProfileUrl = null;
                    } else {
                        _exhibitorCollectionTmpInstagramProfileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfInstagramProfile);
                    }
                    final String _exhibitorCollectionTmpTag;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfTags)) {
                        _exhibitorCollectionTmpTag = null;
                    } else {
                        _exhibitorCollectionTmpTag = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfTags);
                    }
                    final List<TagDb> _exhibitorCollectionTmpTags;
                    // Tags are kept as one text column and turned into a list by the shared
                    // converters. A NULL column is passed through to the converter as null.
                    _exhibitorCollectionTmpTags = converters.jsonToTagList(_exhibitorCollectionTmpTag);
                    final String _exhibitorCollectionTmpVideoCallUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVideoCallUrl)) {
                        _exhibitorCollectionTmpVideoCallUrl = null;
                    } else {
                        _exhibitorCollectionTmpVideoCallUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfVideoCallUrl);
                    }
                    final String _exhibitorCollectionTmpPromotionVideoUrl;
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPromotionVideoUrl)) {
                        _exhibitorCollectionTmpPromotionVideoUrl = null;
                    } else {
                        _exhibitorCollectionTmpPromotionVideoUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfPromotionVideoUrl);
                    }
                    final AttachmentDb _exhibitorCollectionTmpPicture;
                    // The picture is null only when all eight of its columns are NULL. If even one
                    // is set, an AttachmentDb is built, and NULL numeric columns then read as 0
                    // through the cursor.
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureId) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureFileUrl) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureThumbnail200Url) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureThumbnail750Url) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureContentType) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureHeight) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureWidth) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureSize)) {
                        _exhibitorCollectionTmpPicture = null;
                    } else {
                        final int _exhibitorCollectionTmpPicture_id;
                        _exhibitorCollectionTmpPicture_id = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfPictureId);
                        final String _exhibitorCollectionTmpPicture_fileUrl;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureFileUrl)) {
                            _exhibitorCollectionTmpPicture_fileUrl = null;
                        } else {
                            _exhibitorCollectionTmpPicture_fileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfPictureFileUrl);
                        }
                        final String _exhibitorCollectionTmpPicture_thumbnail200Url;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureThumbnail200Url)) {
                            _exhibitorCollectionTmpPicture_thumbnail200Url = null;
                        } else {
                            _exhibitorCollectionTmpPicture_thumbnail200Url = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfPictureThumbnail200Url);
                        }
                        final String _exhibitorCollectionTmpPicture_thumbnail750Url;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureThumbnail750Url)) {
                            _exhibitorCollectionTmpPicture_thumbnail750Url = null;
                        } else {
                            _exhibitorCollectionTmpPicture_thumbnail750Url = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfPictureThumbnail750Url);
                        }
                        final String _exhibitorCollectionTmpPicture_contentType;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureContentType)) {
                            _exhibitorCollectionTmpPicture_contentType = null;
                        } else {
                            _exhibitorCollectionTmpPicture_contentType = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfPictureContentType);
                        }
                        final int _exhibitorCollectionTmpPicture_height;
                        _exhibitorCollectionTmpPicture_height = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfPictureHeight);
                        final int _exhibitorCollectionTmpPicture_width;
                        _exhibitorCollectionTmpPicture_width = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfPictureWidth);
                        final double _exhibitorCollectionTmpPicture_size;
                        _exhibitorCollectionTmpPicture_size = _exhibitorCollectionCursor.getDouble(_exhibitorCollectionCursorIndexOfPictureSize);
                        _exhibitorCollectionTmpPicture = new AttachmentDb(_exhibitorCollectionTmpPicture_id, _exhibitorCollectionTmpPicture_fileUrl, _exhibitorCollectionTmpPicture_thumbnail200Url, _exhibitorCollectionTmpPicture_thumbnail750Url, _exhibitorCollectionTmpPicture_contentType, _exhibitorCollectionTmpPicture_height, _exhibitorCollectionTmpPicture_width, _exhibitorCollectionTmpPicture_size);
                    }
                    final AttachmentDb _exhibitorCollectionTmpVipPicture;
                    // The VIP picture follows the same all-NULL rule as the picture above.
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureId) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureFileUrl) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureThumbnail200Url) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureThumbnail750Url) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureContentType) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureHeight) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureWidth) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureSize)) {
                        _exhibitorCollectionTmpVipPicture = null;
                    } else {
                        final int _exhibitorCollectionTmpVipPicture_id;
                        _exhibitorCollectionTmpVipPicture_id = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfVippictureId);
                        final String _exhibitorCollectionTmpVipPicture_fileUrl;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureFileUrl)) {
                            _exhibitorCollectionTmpVipPicture_fileUrl = null;
                        } else {
                            _exhibitorCollectionTmpVipPicture_fileUrl = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfVippictureFileUrl);
                        }
                        final String _exhibitorCollectionTmpVipPicture_thumbnail200Url;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureThumbnail200Url)) {
                            _exhibitorCollectionTmpVipPicture_thumbnail200Url = null;
                        } else {
                            _exhibitorCollectionTmpVipPicture_thumbnail200Url = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfVippictureThumbnail200Url);
                        }
                        final String _exhibitorCollectionTmpVipPicture_thumbnail750Url;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureThumbnail750Url)) {
                            _exhibitorCollectionTmpVipPicture_thumbnail750Url = null;
                        } else {
                            _exhibitorCollectionTmpVipPicture_thumbnail750Url = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfVippictureThumbnail750Url);
                        }
                        final String _exhibitorCollectionTmpVipPicture_contentType;
                        if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfVippictureContentType)) {
                            _exhibitorCollectionTmpVipPicture_contentType = null;
                        } else {
                            _exhibitorCollectionTmpVipPicture_contentType = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfVippictureContentType);
                        }
                        final int _exhibitorCollectionTmpVipPicture_height;
                        _exhibitorCollectionTmpVipPicture_height = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfVippictureHeight);
                        final int _exhibitorCollectionTmpVipPicture_width;
                        _exhibitorCollectionTmpVipPicture_width = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfVippictureWidth);
                        final double _exhibitorCollectionTmpVipPicture_size;
                        _exhibitorCollectionTmpVipPicture_size = _exhibitorCollectionCursor.getDouble(_exhibitorCollectionCursorIndexOfVippictureSize);
                        _exhibitorCollectionTmpVipPicture = new AttachmentDb(_exhibitorCollectionTmpVipPicture_id, _exhibitorCollectionTmpVipPicture_fileUrl, _exhibitorCollectionTmpVipPicture_thumbnail200Url, _exhibitorCollectionTmpVipPicture_thumbnail750Url, _exhibitorCollectionTmpVipPicture_contentType, _exhibitorCollectionTmpVipPicture_height, _exhibitorCollectionTmpVipPicture_width, _exhibitorCollectionTmpVipPicture_size);
                    }
                    _exhibitorCollectionItem_1 = new ExhibitorDB(_exhibitorCollectionTmpId, _exhibitorCollectionTmpUuid, _exhibitorCollectionTmpEventComponentId, _exhibitorCollectionTmpVip, _exhibitorCollectionTmpOrder, _exhibitorCollectionTmpName, _exhibitorCollectionTmpSubname, _exhibitorCollectionTmpDescription, _exhibitorCollectionTmpForLoggedContact, _exhibitorCollectionTmpPhone, _exhibitorCollectionTmpEmail, _exhibitorCollectionTmpWww, _exhibitorCollectionTmpForLoggedSocialMedia, _exhibitorCollectionTmpFacebookProfileUrl, _exhibitorCollectionTmpTwitterProfileUrl, _exhibitorCollectionTmpGoogleProfileUrl, _exhibitorCollectionTmpLinkedInProfileUrl, _exhibitorCollectionTmpYoutubeProfileUrl, _exhibitorCollectionTmpInstagramProfileUrl, _exhibitorCollectionTmpPicture, _exhibitorCollectionTmpVipPicture, _exhibitorCollectionTmpTags, _exhibitorCollectionTmpVideoCallUrl, _exhibitorCollectionTmpPromotionVideoUrl);
                    _exhibitorCollectionTmpRelation.add(_exhibitorCollectionItem_1);
                }
            }
        } finally {
            _exhibitorCollectionCursor.close();
        }
    }

    // Loads the locations of each map id together with their shapes and bravano
    private void loadLocations(LongSparseArray<ArrayList<InteractiveMapLocationWithJoins>> locationsByMapId) {
        if (locationsByMapId.i()) {
            return;
        }
        // This uses the same chunking as the exhibitor loader, for the same parameter cap.
        if (locationsByMapId.n() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _tmpTotal = locationsByMapId.n();
            int _tmpCount = 0;
            LongSparseArray<ArrayList<InteractiveMapLocationWithJoins>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_tmpIndex < _tmpTotal) {
                _tmpInnerMap.k(locationsByMapId.j(_tmpIndex), locationsByMapId.o(_tmpIndex));
                _tmpIndex++;
                _tmpCount++;
                if (_tmpCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadLocations(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpCount = 0;
                }
            }
            if (_tmpCount > 0) {
                loadLocations(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("SELECT `interactive_map_location_id`,`interactiveMapId`,`name` FROM `interactive_map_locations` WHERE `interactiveMapId` IN (");
        final int _inputSize = locationsByMapId.n();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < locationsByMapId.n(); i++) {
            final long _item = locationsByMapId.j(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // This cursor is walked twice: once to collect location ids and once to build the
        // locations.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.b(_cursor, "interactiveMapId");
            // If the key column is not in the result, no rows can be routed, so the lists stay
            // empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.c(_cursor, "interactive_map_location_id");
            final int _cursorIndexOfInteractiveMapId = CursorUtil.c(_cursor, "interactiveMapId");
            final int _cursorIndexOfName = CursorUtil.c(_cursor, "name");
            LongSparseArray<ArrayList<InteractiveMapShapeEntity>> _collectionShapes = new LongSparseArray<>();
            LongSparseArray<ArrayList<ExhibitorDB>> _collectionBravano = new LongSparseArray<>();
            // The first pass creates one empty shapes list and one empty bravano list per
            // location id. A repeated id reuses the list that already exists.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<InteractiveMapShapeEntity> _tmpShapesCollection = _collectionShapes.f(_tmpKey);
                if (_tmpShapesCollection == null) {
                    _tmpShapesCollection = new ArrayList<>();
                    _collectionShapes.k(_tmpKey, _tmpShapesCollection);
                }
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ExhibitorDB> _tmpBravanoCollection = _collectionBravano.f(_tmpKey_1);
                if (_tmpBravanoCollection == null) {
                    _tmpBravanoCollection = new ArrayList<>();
                    _collectionBravano.k(_tmpKey_1, _tmpBravanoCollection);
                }
            }
            // This rewinds to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            // Children are loaded before any location is built, so each location object receives
            // lists that are already filled.
            loadShapes(_collectionShapes);
            loadBravano(_collectionBravano);
            while (_cursor.moveToNext()) {
                ArrayList<InteractiveMapLocationWithJoins> _tmpRelation = locationsByMapId.f(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final InteractiveMapLocationWithJoins _item_1;
                    final InteractiveMapLocationEntity _tmpLocation;
                    // A location is null only when all three of its columns are NULL.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfInteractiveMapId) && _cursor.isNull(_cursorIndexOfName))) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpInteractiveMapId;
                        _tmpInteractiveMapId = _cursor.getInt(_cursorIndexOfInteractiveMapId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _tmpLocation = new InteractiveMapLocationEntity(_tmpId, _tmpInteractiveMapId, _tmpName);
                    } else {
                        _tmpLocation = null;
                    }
                    // This is the shapes list for this location, despite the local name. An empty
                    // list replaces a missing one, so the joined object never holds null.
                    ArrayList<InteractiveMapShapeEntity> _tmpBravanoCollection_1 = _collectionShapes.f(_cursor.getLong(_cursorIndexOfId));
                    if (_tmpBravanoCollection_1 == null) {
                        _tmpBravanoCollection_1 = new ArrayList<InteractiveMapShapeEntity>();
                    }
                    // This is the bravano list for this location. It also falls back to an
                    // empty list.
                    ArrayList<ExhibitorDB> _tmpShapesCollection_1 = _collectionBravano.f(_cursor.getLong(_cursorIndexOfId));
                    if (_tmpShapesCollection_1 == null) {
                        _tmpShapesCollection_1 = new ArrayList<ExhibitorDB>();
                    }
                    // The arguments go in as location, shapes, bravano; the local names at this
                    // call read the other way round.
                    _item_1 = new InteractiveMapLocationWithJoins(_tmpLocation, _tmpBravanoCollection_1, _tmpShapesCollection_1);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Loads the shapes of each location id
    private void loadShapes(LongSparseArray<ArrayList<InteractiveMapShapeEntity>> shapeCollectionShapes) {
        if (shapeCollectionShapes.i()) {
            return;
        }
        if (shapeCollectionShapes.n() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _tmpTotal = shapeCollectionShapes.n();
            int _tmpCount = 0;
            LongSparseArray<ArrayList<InteractiveMapShapeEntity>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_tmpIndex < _tmpTotal) {
                _tmpInnerMap.k(shapeCollectionShapes.j(_tmpIndex), shapeCollectionShapes.o(_tmpIndex));
                _tmpIndex++;
                _tmpCount++;
                if (_tmpCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadShapes(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpCount = 0;
                }
            }
            if (_tmpCount > 0) {
                loadShapes(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("SELECT `interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y` FROM `interactive_map_shapes` WHERE `interactiveMapLocationId` IN (");
        final int _shapeCollectionInputSize = shapeCollectionShapes.n();
        StringUtil.appendPlaceholders(_stringBuilder, _shapeCollectionInputSize);
        _stringBuilder.append(")");
        final String _shapeCollectionSql = _stringBuilder.toString();
        final int _shapeCollectionArgCount = 0 + _shapeCollectionInputSize;
        final RoomSQLiteQuery _shapeCollectionStmt = RoomSQLiteQuery.acquire(_shapeCollectionSql, _shapeCollectionArgCount);
        int _shapeCollectionArgIndex = 1;
        for (int i = 0; i < shapeCollectionShapes.n(); i++) {
            final long _shapeCollectionItem = shapeCollectionShapes.j(i);
            _shapeCollectionStmt.bindLong(_shapeCollectionArgIndex, _shapeCollectionItem);
            _shapeCollectionArgIndex++;
        }
        final Cursor _shapeCollectionCursor = DBUtil.query(database, _shapeCollectionStmt, false, null);
        try {
            // Shape rows are routed by their location id. A result without that column leaves
            // every list empty.
            final int _shapeCollectionItemKeyIndex = CursorUtil.b(_shapeCollectionCursor, "interactiveMapLocationId");
            if (_shapeCollectionItemKeyIndex == -1) {
                return;
            }
            final int _shapeCollectionCursorIndexOfId = CursorUtil.c(_shapeCollectionCursor, "interactive_map_shape_id");
            final int _shapeCollectionCursorIndexOfInteractiveMapLocationId = CursorUtil.c(_shapeCollectionCursor, "interactiveMapLocationId");
            final int _shapeCollectionCursorIndexOfType = CursorUtil.c(_shapeCollectionCursor, "type");
            final int _shapeCollectionCursorIndexOfColor = CursorUtil.c(_shapeCollectionCursor, "color");
            final int _shapeCollectionCursorIndexOfThickness = CursorUtil.c(_shapeCollectionCursor, "thickness");
            final int _shapeCollectionCursorIndexOfAngle = CursorUtil.c(_shapeCollectionCursor, "angle");
            final int _shapeCollectionCursorIndexOfIsTransparent = CursorUtil.c(_shapeCollectionCursor, "isTransparent");
            final int _shapeCollectionCursorIndexOfPoints = CursorUtil.c(_shapeCollectionCursor, "points");
            final int _shapeCollectionCursorIndexOfCenterX = CursorUtil.c(_shapeCollectionCursor, "center_x");
            final int _shapeCollectionCursorIndexOfCenterY = CursorUtil.c(_shapeCollectionCursor, "center_y");
            final int _shapeCollectionCursorIndexOfSizeX = CursorUtil.c(_shapeCollectionCursor, "size_x");
            final int _shapeCollectionCursorIndexOfSizeY = CursorUtil.c(_shapeCollectionCursor, "size_y");
            final int _shapeCollectionCursorIndexOfRadiusX = CursorUtil.c(_shapeCollectionCursor, "radius_x");
            final int _shapeCollectionCursorIndexOfRadiusY = CursorUtil.c(_shapeCollectionCursor, "radius_y");
            while (_shapeCollectionCursor.moveToNext()) {
                final ArrayList<InteractiveMapShapeEntity> _shapeCollectionTmpRelation = shapeCollectionShapes.f(_shapeCollectionCursor.getLong(_shapeCollectionItemKeyIndex));
                if (_shapeCollectionTmpRelation != null) {
                    final InteractiveMapShapeEntity _shapeCollectionItem_1;
                    final int _shapeCollectionTmpId;
                    _shapeCollectionTmpId = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfId);
                    final int _shapeCollectionTmpInteractiveMapLocationId;
                    _shapeCollectionTmpInteractiveMapLocationId = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfInteractiveMapLocationId);
                    final String _shapeCollectionTmpShapeJson;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfType)) {
                        _shapeCollectionTmpShapeJson = null;
                    } else {
                        _shapeCollectionTmpShapeJson = _shapeCollectionCursor.getString(_shapeCollectionCursorIndexOfType);
                    }
                    final ShapeKind _shapeCollectionTmpType;
                    // The type is stored as text and turned into a ShapeKind by the shared
                    // converters, which also receive null when the column is NULL.
                    _shapeCollectionTmpType = converters.stringToInteractiveMapShape(_shapeCollectionTmpShapeJson);
                    final String _shapeCollectionTmpColor;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfColor)) {
                        _shapeCollectionTmpColor = null;
                    } else {
                        _shapeCollectionTmpColor = _shapeCollectionCursor.getString(_shapeCollectionCursorIndexOfColor);
                    }
                    final int _shapeCollectionTmpThickness;
                    _shapeCollectionTmpThickness = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfThickness);
                    final Float _shapeCollectionTmpAngle;
                    // The angle stays null when the column is NULL instead of defaulting to 0.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfAngle)) {
                        _shapeCollectionTmpAngle = null;
                    } else {
                        _shapeCollectionTmpAngle = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfAngle);
                    }
                    final boolean _shapeCollectionTmpIsTransparent;
                    final int _tmp;
                    _tmp = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfIsTransparent);
                    _shapeCollectionTmpIsTransparent = _tmp != 0;
                    final String _shapeCollectionTmpPointsJson;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfPoints)) {
                        _shapeCollectionTmpPointsJson = null;
                    } else {
                        _shapeCollectionTmpPointsJson = _shapeCollectionCursor.getString(_shapeCollectionCursorIndexOfPoints);
                    }
                    final List<InteractiveMapPoint> _shapeCollectionTmpPoints;
                    // Points are stored as one text column and turned into a list by the
                    // converters.
                    _shapeCollectionTmpPoints = converters.jsonToSearchResultList(_shapeCollectionTmpPointsJson);
                    final InteractiveMapPoint _shapeCollectionTmpCenter;
                    // The center is null only when both x and y are NULL. If only one is set, the
                    // other reads as 0.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfCenterX) && _shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfCenterY)) {
                        _shapeCollectionTmpCenter = null;
                    } else {
                        final float _shapeCollectionTmpCenter_x;
                        _shapeCollectionTmpCenter_x = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfCenterX);
                        final float _shapeCollectionTmpCenter_y;
                        _shapeCollectionTmpCenter_y = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfCenterY);
                        _shapeCollectionTmpCenter = new InteractiveMapPoint(_shapeCollectionTmpCenter_x, _shapeCollectionTmpCenter_y);
                    }
                    final InteractiveMapPoint _shapeCollectionTmpSize;
                    // Size follows the same both-NULL rule as the center.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfSizeX) && _shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfSizeY)) {
                        _shapeCollectionTmpSize = null;
                    } else {
                        final float _shapeCollectionTmpSize_x;
                        _shapeCollectionTmpSize_x = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfSizeX);
                        final float _shapeCollectionTmpSize_y;
                        _shapeCollectionTmpSize_y = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfSizeY);
                        _shapeCollectionTmpSize = new InteractiveMapPoint(_shapeCollectionTmpSize_x, _shapeCollectionTmpSize_y);
                    }
                    final InteractiveMapPoint _shapeCollectionTmpRadius;
                    // Radius follows the same both-NULL rule as the center.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfRadiusX) && _shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfRadiusY)) {
                        _shapeCollectionTmpRadius = null;
                    } else {
                        final float _shapeCollectionTmpRadius_x;
                        _shapeCollectionTmpRadius_x = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfRadiusX);
                        final float _shapeCollectionTmpRadius_y;
                        _shapeCollectionTmpRadius_y = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfRadiusY);
                        _shapeCollectionTmpRadius = new InteractiveMapPoint(_shapeCollectionTmpRadius_x, _shapeCollectionTmpRadius_y);
                    }
                    _shapeCollectionItem_1 = new InteractiveMapShapeEntity(_shapeCollectionTmpId, _shapeCollectionTmpInteractiveMapLocationId, _shapeCollectionTmpType, _shapeCollectionTmpColor, _shapeCollectionTmpThickness, _shapeCollectionTmpAngle, _shapeCollectionTmpIsTransparent, _shapeCollectionTmpCenter, _shapeCollectionTmpSize, _shapeCollectionTmpRadius, _shapeCollectionTmpPoints);
                    _shapeCollectionTmpRelation.add(_shapeCollectionItem_1);
                }
            }
        } finally {
            _shapeCollectionCursor.close();
        }
    }

    /**
     * Inserts a batch inside one transaction and returns one id per entity, in input order.
     * Because of OR IGNORE, an entity whose id already exists leaves the stored row unchanged.
     */
    @Override
    protected List<Long> getEntityIds(List<? extends InteractiveMapEntity> maps) {
        database.b();
        database.c();
        List<Long> _result;
        try {
            _result = insertionAdapter.k(maps);
            database.v();
        } finally {
            database.h();
        }
        return _result;
    }

    /**
     * Updates a batch inside one transaction, matching rows by `interactive_map_id`.
     */
    @Override
    protected void updateAll(List<? extends InteractiveMapEntity> entities) {
        database.b();
        database.c();
        try {
            updateAdapter.i(entities);
            database.v();
        } finally {
            database.h();
        }
    }

    /**
     * Runs the base class insert logic inside one transaction, so its separate writes commit or
     * roll back together.
     */
    @Override
    public void insertNewEntities(List<? extends InteractiveMapEntity> entities) {
        database.c();
        try {
            super.insertNewEntities(entities);
            database.v();
        } finally {
            database.h();
        }
    }

    /**
     * Deletes the maps whose ids appear in the list. A null id is bound as NULL, and NULL never
     * matches IN, so it deletes nothing.
     */
    @Override
    public void deleteByIds(List<Integer> ids) {
        database.b();
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("DELETE FROM interactive_maps WHERE interactive_map_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        final String _sql = _stringBuilder.append(")").toString();
        final SupportSQLiteStatement _stmt = database.e(_sql);
        int _argIndex = 1;
        // Ids are bound in list order, one per placeholder, starting at index 1.
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        database.c();
        try {
            // The statement is built and bound before the transaction opens, and only its
            // execution runs inside the transaction.
            _stmt.n();
            database.v();
        } finally {
            database.h();
        }
    }

    /**
     * Emits the component that owns the given map. When no map row has that id, the query returns
     * no row and the Single fails with EmptyResultSetException.
     */
    @Override
    public Single<ComponentEntity> findComponentByMapId(int mapId) {
        // The LEFT JOIN still returns a row for a map whose component row is missing; the
        // component columns in that row are NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT components.* FROM interactive_maps LEFT JOIN components ON interactive_maps.componentId = components.component_id WHERE interactive_map_id =?",
                1);
        _statement.bindLong(1, mapId);
        return RxRoom.createSingle(new Callable<ComponentEntity>() {
            @Override
            public ComponentEntity call() {
                ComponentIconEntity _tmpIcon = null;
                ComponentEntity _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.c(_cursor, "component_id");
                    final int _cursorIndexOfEventId = CursorUtil.c(_cursor, "eventId");
                    final int _cursorIndexOfLabel = CursorUtil.c(_cursor, "label");
                    final int _cursorIndexOfComponentName = CursorUtil.c(_cursor, "componentName");
                    final int _cursorIndexOfOrder = CursorUtil.c(_cursor, "order");
                    final int _cursorIndexOfIsDefault = CursorUtil.c(_cursor, "isDefault");
                    final int _cursorIndexOfIsVisibleInApp = CursorUtil.c(_cursor, "isVisibleInApp");
                    final int _cursorIndexOfUuid = CursorUtil.c(_cursor, "uuid");
                    final int _cursorIndexOfAdditionalInfoJson = CursorUtil.c(_cursor, "additionalInfoJson");
                    final int _cursorIndexOfIconUuid = CursorUtil.c(_cursor, "icon_uuid");
                    final int _cursorIndexOfIconUrl = CursorUtil.c(_cursor, "icon_url");
                    if (_cursor.moveToFirst()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        final String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        final String _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
                        final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                        final boolean _tmpIsVisibleInApp = _cursor.getInt(_cursorIndexOfIsVisibleInApp) != 0;
                        final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
                        // The icon is built when either of its two columns is set. When both are
                        // NULL, the icon stays null.
                        if (!_cursor.isNull(_cursorIndexOfIconUuid) || !_cursor.isNull(_cursorIndexOfIconUrl)) {
                            final int _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
                            final String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            _tmpIcon = new ComponentIconEntity(_tmpIconUuid, _tmpIconUrl);
                        }
                        _result = new ComponentEntity(_tmpId, _tmpEventId, _tmpLabel, _tmpComponentName, _tmpOrder, _tmpIsDefault, _tmpIsVisibleInApp, _tmpUuid, _tmpIcon, _tmpAdditionalInfoJson);
                    }
                    if (_result == null) {
                        // The message includes the SQL text so the failing lookup can be
                        // identified.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.h());
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // The statement is released only when the Callable is collected, because the Single
            // may run the same query again on each subscription.
            @Override
            protected void finalize() {
                _statement.B();
            }
        });
    }

    @Override
    public List<Integer> getMapIdsByComponentId(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT interactive_map_id FROM interactive_maps WHERE componentId=?", 1);
        _statement.bindLong(1, componentId);
        database.b();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        List<Integer> _result;
        try {
            // The list is presized from the row count so rows are added without regrowth.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL id is kept as a null element and is not skipped.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
        } finally {
            _cursor.close();
            // The statement is released in the same finally as the cursor, so it is freed even if
            // reading fails.
            _statement.B();
        }
        return _result;
    }

    /**
     * Emits every map under the component together with its locations, and each location with its
     * shapes and bravano.
     */
    @Override
    public Single<List<InteractiveMapWithLocations>> getMapsByComponentId(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        _statement.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<List<InteractiveMapWithLocations>>() {
            @Override
            public List<InteractiveMapWithLocations> call() {
                // This cursor is walked twice: first to collect map ids, then to build the
                // results.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                List<InteractiveMapWithLocations> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.c(_cursor, "interactive_map_id");
                    final int _cursorIndexOfComponentId = CursorUtil.c(_cursor, "componentId");
                    final int _cursorIndexOfName = CursorUtil.c(_cursor, "name");
                    final int _cursorIndexOfOrder = CursorUtil.c(_cursor, "order");
                    final int _cursorIndexOfImageId = CursorUtil.c(_cursor, "image_id");
                    final int _cursorIndexOfImageFileUrl = CursorUtil.c(_cursor, "image_fileUrl");
                    final int _cursorIndexOfImageThumbnail200Url = CursorUtil.c(_cursor, "image_thumbnail200Url");
                    final int _cursorIndexOfImageThumbnail750Url = CursorUtil.c(_cursor, "image_thumbnail750Url");
                    final int _cursorIndexOfImageContentType = CursorUtil.c(_cursor, "image_contentType");
                    final int _cursorIndexOfImageHeight = CursorUtil.c(_cursor, "image_height");
                    final int _cursorIndexOfImageWidth = CursorUtil.c(_cursor, "image_width");
                    final int _cursorIndexOfImageSize = CursorUtil.c(_cursor, "image_size");
                    LongSparseArray<ArrayList<InteractiveMapLocationWithJoins>> _collectionLocations = new LongSparseArray<>();
                    // The first pass registers one empty location list per distinct map id.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionLocations.f(_tmpKey) == null) {
                            _collectionLocations.k(_tmpKey, new ArrayList<>());
                        }
                    }
                    // The cursor is rewound after loadLocations has had the ids, and children are
                    // fully loaded before any map object is built.
                    _cursor.moveToPosition(-1);
                    loadLocations(_collectionLocations);
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        InteractiveMapEntity _tmpMap;
                        // The map is null only when every map column, image columns included, is
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder)
                                && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url)
                                && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize))) {
                            _tmpMap = null;
                        } else {
                            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            AttachmentDb _tmpImage;
                            // The image is null only when all eight image columns are NULL.
                            if (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url)
                                    && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth)
                                    && _cursor.isNull(_cursorIndexOfImageSize)) {
                                _tmpImage = null;
                            } else {
                                final int _tmpImage_id = _cursor.getInt(_cursorIndexOfImageId);
                                final String _tmpImage_fileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                                final String _tmpImage_thumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                                final String _tmpImage_thumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                                final String _tmpImage_contentType = _cursor.getString(_cursorIndexOfImageContentType);
                                final int _tmpImage_height = _cursor.getInt(_cursorIndexOfImageHeight);
                                final int _tmpImage_width = _cursor.getInt(_cursorIndexOfImageWidth);
                                final double _tmpImage_size = _cursor.getDouble(_cursorIndexOfImageSize);
                                _tmpImage = new AttachmentDb(_tmpImage_id, _tmpImage_fileUrl, _tmpImage_thumbnail200Url, _tmpImage_thumbnail750Url, _tmpImage_contentType, _tmpImage_height, _tmpImage_width, _tmpImage_size);
                            }
                            _tmpMap = new InteractiveMapEntity(_tmpId, _tmpComponentId, _tmpName, _tmpOrder, _tmpImage);
                        }
                        // A map with no locations gets an empty list, never null.
                        ArrayList<InteractiveMapLocationWithJoins> _tmpLocations = _collectionLocations.f(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpLocations == null) {
                            _tmpLocations = new ArrayList<>();
                        }
                        _result.add(new InteractiveMapWithLocations(_tmpMap, _tmpLocations));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.B();
            }
        });
    }

    /**
     * Emits the maps under the component again whenever any of the listed tables change.
     */
    @Override
    public i_2<List<InteractiveMapWithLocations>> observeMapsByComponentId(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        _statement.bindLong(1, componentId);
        // Child tables are listed as well, so editing a shape, an exhibitor or a join row
        // refreshes the maps, not just changes to `interactive_maps`.
        return RxRoom.a(database, false,
                new String[]{"interactive_map_shapes", "interactive_map_location_exhibitor_join", "bravano",
                "interactive_map_locations", "interactive_maps"}, new Callable<List<InteractiveMapWithLocations>>() {
            @Override
            public List<InteractiveMapWithLocations> call() {
                // The row building below matches getMapsByComponentId, and the two must be kept in
                // step.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                List<InteractiveMapWithLocations> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.c(_cursor, "interactive_map_id");
                    final int _cursorIndexOfComponentId = CursorUtil.c(_cursor, "componentId");
                    final int _cursorIndexOfName = CursorUtil.c(_cursor, "name");
                    final int _cursorIndexOfOrder = CursorUtil.c(_cursor, "order");
                    final int _cursorIndexOfImageId = CursorUtil.c(_cursor, "image_id");
                    final int _cursorIndexOfImageFileUrl = CursorUtil.c(_cursor, "image_fileUrl");
                    final int _cursorIndexOfImageThumbnail200Url = CursorUtil.c(_cursor, "image_thumbnail200Url");
                    final int _cursorIndexOfImageThumbnail750Url = CursorUtil.c(_cursor, "image_thumbnail750Url");
                    final int _cursorIndexOfImageContentType = CursorUtil.c(_cursor, "image_contentType");
                    final int _cursorIndexOfImageHeight = CursorUtil.c(_cursor, "image_height");
                    final int _cursorIndexOfImageWidth = CursorUtil.c(_cursor, "image_width");
                    final int _cursorIndexOfImageSize = CursorUtil.c(_cursor, "image_size");
                    LongSparseArray<ArrayList<InteractiveMapLocationWithJoins>> _collectionLocations = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionLocations.f(_tmpKey) == null) {
                            _collectionLocations.k(_tmpKey, new ArrayList<>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // Children are loaded before the second pass so every map gets finished
                    // location lists.
                    loadLocations(_collectionLocations);
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        InteractiveMapEntity _tmpMap;
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder)
                                && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url)
                                && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize))) {
                            _tmpMap = null;
                        } else {
                            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            AttachmentDb _tmpImage;
                            if (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url)
                                    && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth)
                                    && _cursor.isNull(_cursorIndexOfImageSize)) {
                                _tmpImage = null;
                            } else {
                                final int _tmpImage_id = _cursor.getInt(_cursorIndexOfImageId);
                                final String _tmpImage_fileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                                final String _tmpImage_thumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                                final String _tmpImage_thumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                                final String _tmpImage_contentType = _cursor.getString(_cursorIndexOfImageContentType);
                                final int _tmpImage_height = _cursor.getInt(_cursorIndexOfImageHeight);
                                final int _tmpImage_width = _cursor.getInt(_cursorIndexOfImageWidth);
                                final double _tmpImage_size = _cursor.getDouble(_cursorIndexOfImageSize);
                                _tmpImage = new AttachmentDb(_tmpImage_id, _tmpImage_fileUrl, _tmpImage_thumbnail200Url, _tmpImage_thumbnail750Url, _tmpImage_contentType, _tmpImage_height, _tmpImage_width, _tmpImage_size);
                            }
                            _tmpMap = new InteractiveMapEntity(_tmpId, _tmpComponentId, _tmpName, _tmpOrder, _tmpImage);
                        }
                        ArrayList<InteractiveMapLocationWithJoins> _tmpLocations = _collectionLocations.f(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpLocations == null) {
                            _tmpLocations = new ArrayList<>();
                        }
                        _result.add(new InteractiveMapWithLocations(_tmpMap, _tmpLocations));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.B();
            }
        });
    }

    /**
     * Inserts one entity inside a transaction and returns its row id. OR IGNORE applies, so an
     * existing id leaves the stored row as it is.
     */
    @Override
    protected long getEntityId(InteractiveMapEntity entity) {
        database.b();
        database.c();
        long _result;
        try {
            _result = insertionAdapter.j(entity);
            database.v();
        } finally {
            database.h();
        }
        return _result;
    }

    /**
     * Updates one entity inside a transaction, matched by `interactive_map_id`, with OR ABORT on
     * constraint failure.
     */
    @Override
    protected void updateEntity(InteractiveMapEntity entity) {
        database.b();
        database.c();
        try {
            updateAdapter.h(entity);
            database.v();
        } finally {
            database.h();
        }
    }
}
