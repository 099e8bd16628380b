/*
 * Stores interactive maps and reads them back as nested objects: each map with its locations, and
 * each location with its shapes and bravano. Map rows are written through an insert-or-ignore
 * adapter or an update-by-id adapter, or deleted by an id list, each inside a transaction. Reads
 * fetch one component's maps and key empty lists by map id. They pass those lists to
 * loadLocations, which keys lists by location id the same way and fills them through loadShapes
 * and loadBravano before building each location. Each loader adds rows to lists its caller owns
 * and splits key sets above the bind-parameter limit into recursive batches.
 */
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

import app.attachment.AttachmentDB;
import app.attachment.TagDB;
import app.valrodor.convert.TypeConverters;
import app.valrodor.model.ExhibitorDB;
import app.event.entity.ComponentDB;
import app.event.entity.DBComponentIcon;
import app.interactivemap.db.InteractiveMapDB;
import app.interactivemap.db.InteractiveMapLocationDB;
import app.interactivemap.db.InteractiveMapLocationWithJoinsDB;
import app.interactivemap.db.InteractiveMapVector2D;
import app.interactivemap.db.InteractiveMapShapeDB;
import app.interactivemap.db.InteractiveMapWithLocationsDB;

import io.reactivex.Single;
import io.reactivex.Observable;

import interactive.map.ShapeKind;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for interactive maps: writes through prepared adapters and reads maps
 * with their locations, shapes and bravano, which are filled in by batched child queries.
 */
public final class InteractiveMapDao extends ItemRepository {

    /**
     * Shared by loadShapes and loadBravano to turn stored text into objects: the bravano tags
     * column into a TagDB list, a shape's type column into a ShapeKind, and a shape's points
     * column into a list of InteractiveMapVector2D.
     */
    private final TypeConverters converters = new TypeConverters();
    /**
     * Every query, compiled statement and transaction in this class runs on this database, and the
     * adapters are bound to it in the constructor.
     */
    private final RoomDatabase database;
    /**
     * Runs INSERT OR IGNORE, so a map whose id already has a row leaves that row unchanged. Only
     * getEntityIds and getEntityId use it.
     */
    private final EntityInsertionAdapter<InteractiveMapDB> insertionAdapter;
    /**
     * Runs an UPDATE matched on interactive_map_id, so an entity whose id has no row changes
     * nothing. Used by insertAll and insert.
     */
    private final EntityDeletionOrUpdateAdapter<InteractiveMapDB> updateAdapter;

    /**
     * Builds the adapters once. Each pairs a bind method with the SQL it fills, so the placeholder
     * positions used in bind have to follow the column order written in that SQL.
     */
    public InteractiveMapDao(RoomDatabase database) {
        this.database = database;
        // Binds twelve placeholders in the column order of createQuery: id, componentId, name,
        // order, then the eight image_ columns.
        insertionAdapter = new EntityInsertionAdapter<InteractiveMapDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getComponentId());
                // Nullable text is bound as SQL NULL explicitly, because bindString on Android
                // statements does not accept a null value.
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getOrder());
                // The image has no table of its own here; its fields are flattened into the image_
                // prefixed columns of the same map row.
                AttachmentDB image = entity.getImage();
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
                    // Height and width go in as integers and size as a double, matching the getInt
                    // and getDouble reads that rebuild the attachment in the map readers.
                    statement.bindLong(10, image.getHeight());
                    statement.bindLong(11, image.getWidth());
                    statement.bindDouble(12, image.getSize());
                } else {
                    // With no image, all eight image columns are NULL. That is exactly the case
                    // the map readers test to give the map a null image again, whereas any one
                    // non-null image column would make them build an attachment.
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
            public String createQuery() {
                // OR IGNORE resolves a conflict with an existing row by skipping the new one, so
                // repeated inserts of the same id keep the values stored first.
                return "INSERT OR IGNORE INTO `interactive_maps` (`interactive_map_id`,`componentId`,`name`,`order`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The deletion adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<InteractiveMapDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapDB entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `interactive_maps` WHERE `interactive_map_id` = ?";
            }
        };
        // Binds the same twelve values as the insert adapter, in the same order, plus the id a
        // second time as the WHERE key.
        updateAdapter = new EntityDeletionOrUpdateAdapter<InteractiveMapDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InteractiveMapDB entity) {
                // The SET list rewrites interactive_map_id with the entity's own id, and that
                // equals the WHERE key bound at index 13, so the key of the row stays the same.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getComponentId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getOrder());
                AttachmentDB image = entity.getImage();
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
                // This thirteenth value picks the row to update; for an entity with id 7, both
                // this and the first placeholder are bound to 7.
                statement.bindLong(13, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw and undo this statement. The calling
                // transaction then ends without being marked successful, so it is rolled back as a
                // whole.
                return "UPDATE OR ABORT `interactive_maps` SET `interactive_map_id` = ?,`componentId` = ?,`name` = ?,`order` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `interactive_map_id` = ?";
            }
        };
    }

    // Loads the bravano joined to each location id, in batches below the bind argument limit
    private void loadBravano(LongSparseArray<ArrayList<ExhibitorDB>> exhibitorCollectionBravano) {
        // An empty key set returns before any SQL is built, so no query with an empty IN list is
        // ever issued from here.
        if (exhibitorCollectionBravano.isEmpty()) {
            return;
        }
        // Above the limit, the keys are copied in their sorted order into fresh maps of at most
        // MAX_BIND_PARAMETER_CNT entries, and each map is loaded by a recursive call. For example,
        // with a limit of 999 and 2100 keys, the calls get 999, 999 and 102 keys.
        if (exhibitorCollectionBravano.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _tmpTotal = exhibitorCollectionBravano.size();
            int _tmpCount = 0;
            // Each batch map is given room for a full batch up front.
            LongSparseArray<ArrayList<ExhibitorDB>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_tmpIndex < _tmpTotal) {
                // The inner map holds the same list objects as the outer one, so the rows a
                // recursive call adds land in the lists the caller will read afterwards.
                _tmpInnerMap.put(exhibitorCollectionBravano.keyAt(_tmpIndex), exhibitorCollectionBravano.valueAt(_tmpIndex));
                _tmpIndex++;
                _tmpCount++;
                // A full batch is loaded at once and then replaced by a new map rather than
                // cleared, since the recursive call has already consumed the old one.
                if (_tmpCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadBravano(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpCount = 0;
                }
            }
            // Flushes the last, partial batch. It is skipped when the key count is an exact
            // multiple of the limit, because the final full batch was already loaded inside the
            // loop.
            if (_tmpCount > 0) {
                loadBravano(_tmpInnerMap);
            }
            // Returning here keeps the single-query path below from running over the whole
            // oversized key set after the batches are done.
            return;
        }
        final StringBuilder _exhibitorCollectionStringBuilder = StringUtil.newStringBuilder();
        // The INNER JOIN keeps only junction rows whose exhibitorId matches a bravano id, and the
        // IN list limits those rows to the requested location ids.
        _exhibitorCollectionStringBuilder.append("SELECT `bravano`.`id` AS `id`,`bravano`.`uuid` AS `uuid`,`bravano`.`eventComponentId` AS `eventComponentId`,`bravano`.`vip` AS `vip`,`bravano`.`order` AS `order`,`bravano`.`name` AS `name`,`bravano`.`subname` AS `subname`,`bravano`.`description` AS `description`,`bravano`.`forLoggedContact` AS `forLoggedContact`,`bravano`.`phone` AS `phone`,`bravano`.`email` AS `email`,`bravano`.`www` AS `www`,`bravano`.`forLoggedSocialMedia` AS `forLoggedSocialMedia`,`bravano`.`facebookProfile` AS `facebookProfile`,`bravano`.`twitterProfile` AS `twitterProfile`,`bravano`.`googleProfile` AS `googleProfile`,`bravano`.`linkedProfile` AS `linkedProfile`,`bravano`.`youtubeProfile` AS `youtubeProfile`,`bravano`.`instagramProfile` AS `instagramProfile`,`bravano`.`tags` AS `tags`,`bravano`.`videoCallUrl` AS `videoCallUrl`,`bravano`.`promotionVideoUrl` AS `promotionVideoUrl`,`bravano`.`picture_id` AS `picture_id`,`bravano`.`picture_fileUrl` AS `picture_fileUrl`,`bravano`.`picture_thumbnail200Url` AS `picture_thumbnail200Url`,`bravano`.`picture_thumbnail750Url` AS `picture_thumbnail750Url`,`bravano`.`picture_contentType` AS `picture_contentType`,`bravano`.`picture_height` AS `picture_height`,`bravano`.`picture_width` AS `picture_width`,`bravano`.`picture_size` AS `picture_size`,`bravano`.`vippicture_id` AS `vippicture_id`,`bravano`.`vippicture_fileUrl` AS `vippicture_fileUrl`,`bravano`.`vippicture_thumbnail200Url` AS `vippicture_thumbnail200Url`,`bravano`.`vippicture_thumbnail750Url` AS `vippicture_thumbnail750Url`,`bravano`.`vippicture_contentType` AS `vippicture_contentType`,`bravano`.`vippicture_height` AS `vippicture_height`,`bravano`.`vippicture_width` AS `vippicture_width`,`bravano`.`vippicture_size` AS `vippicture_size`,_junction.`interactiveMapLocationId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `bravano` ON (_junction.`exhibitorId` = `bravano`.`id`) WHERE _junction.`interactiveMapLocationId` IN (");
        final int _exhibitorCollectionInputSize = exhibitorCollectionBravano.size();
        // appendPlaceholders writes one ? per key, separated by commas; for example, three keys
        // give IN (?,?,?).
        StringUtil.appendPlaceholders(_exhibitorCollectionStringBuilder, _exhibitorCollectionInputSize);
        _exhibitorCollectionStringBuilder.append(")");
        final String _exhibitorCollectionSql = _exhibitorCollectionStringBuilder.toString();
        // Each key fills exactly one placeholder, so the argument count equals the key count.
        final int _exhibitorCollectionArgCount = 0 + _exhibitorCollectionInputSize;
        final RoomSQLiteQuery _exhibitorCollectionStmt = RoomSQLiteQuery.acquire(_exhibitorCollectionSql, _exhibitorCollectionArgCount);
        int _exhibitorCollectionArgIndex = 1;
        // Placeholders are numbered from 1 and filled with the keys in LongSparseArray order,
        // which is ascending key order.
        for (int i = 0; i < exhibitorCollectionBravano.size(); i++) {
            final long _exhibitorCollectionItem = exhibitorCollectionBravano.keyAt(i);
            _exhibitorCollectionStmt.bindLong(_exhibitorCollectionArgIndex, _exhibitorCollectionItem);
            _exhibitorCollectionArgIndex++;
        }
        final Cursor _exhibitorCollectionCursor = DBUtil.query(database, _exhibitorCollectionStmt, false, null);
        try {
            // Column positions are looked up once by name before the loop. If a column is missing
            // from the result, getColumnIndexOrThrow throws and the finally block closes the
            // cursor.
            final int _exhibitorCollectionCursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "id");
            final int _exhibitorCollectionCursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "uuid");
            final int _exhibitorCollectionCursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "eventComponentId");
            final int _exhibitorCollectionCursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vip");
            final int _exhibitorCollectionCursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "order");
            final int _exhibitorCollectionCursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "name");
            final int _exhibitorCollectionCursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "subname");
            final int _exhibitorCollectionCursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "description");
            final int _exhibitorCollectionCursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "forLoggedContact");
            final int _exhibitorCollectionCursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "phone");
            final int _exhibitorCollectionCursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "email");
            final int _exhibitorCollectionCursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "www");
            final int _exhibitorCollectionCursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "forLoggedSocialMedia");
            final int _exhibitorCollectionCursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "facebookProfile");
            final int _exhibitorCollectionCursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "twitterProfile");
            final int _exhibitorCollectionCursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "googleProfile");
            final int _exhibitorCollectionCursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "linkedProfile");
            final int _exhibitorCollectionCursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "youtubeProfile");
            final int _exhibitorCollectionCursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "instagramProfile");
            final int _exhibitorCollectionCursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "tags");
            final int _exhibitorCollectionCursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "videoCallUrl");
            final int _exhibitorCollectionCursorIndexOfPromotionVideoUrl = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "promotionVideoUrl");
            final int _exhibitorCollectionCursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_id");
            final int _exhibitorCollectionCursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_fileUrl");
            final int _exhibitorCollectionCursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_thumbnail200Url");
            final int _exhibitorCollectionCursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_thumbnail750Url");
            final int _exhibitorCollectionCursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_contentType");
            final int _exhibitorCollectionCursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_height");
            final int _exhibitorCollectionCursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_width");
            final int _exhibitorCollectionCursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "picture_size");
            final int _exhibitorCollectionCursorIndexOfVippictureId = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_id");
            final int _exhibitorCollectionCursorIndexOfVippictureFileUrl = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_fileUrl");
            final int _exhibitorCollectionCursorIndexOfVippictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_thumbnail200Url");
            final int _exhibitorCollectionCursorIndexOfVippictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_thumbnail750Url");
            final int _exhibitorCollectionCursorIndexOfVippictureContentType = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_contentType");
            final int _exhibitorCollectionCursorIndexOfVippictureHeight = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_height");
            final int _exhibitorCollectionCursorIndexOfVippictureWidth = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_width");
            final int _exhibitorCollectionCursorIndexOfVippictureSize = CursorUtil.getColumnIndexOrThrow(_exhibitorCollectionCursor, "vippicture_size");
            while (_exhibitorCollectionCursor.moveToNext()) {
                // Column 38 is the junction's location id that follows the exhibitor columns
                final ArrayList<ExhibitorDB> _exhibitorCollectionTmpRelation = exhibitorCollectionBravano.get(_exhibitorCollectionCursor.getLong(38));
                // A location id that is not among this call's keys has no list, and its row is
                // skipped.
                if (_exhibitorCollectionTmpRelation != null) {
                    final ExhibitorDB _exhibitorCollectionItem_1;
                    final int _exhibitorCollectionTmpId;
                    // Bravano joined to several locations show up once per location, and each
                    // copy is added to that location's list.
                    _exhibitorCollectionTmpId = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfId);
                    final String _exhibitorCollectionTmpUuid;
                    // Each nullable text column is checked with isNull first, so SQL NULL comes
                    // back as a Java null instead of being read with getString.
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfUuid)) {
                        _exhibitorCollectionTmpUuid = null;
                    } else {
                        _exhibitorCollectionTmpUuid = _exhibitorCollectionCursor.getString(_exhibitorCollectionCursorIndexOfUuid);
                    }
                    final int _exhibitorCollectionTmpEventComponentId;
                    _exhibitorCollectionTmpEventComponentId = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfEventComponentId);
                    final boolean _exhibitorCollectionTmpVip;
                    final int _exhibitorCollectionTmp;
                    // Booleans are stored as integers, and any nonzero value reads as true, so 1
                    // gives true and 0 gives false. The two logged-in flags below follow the same
                    // rule.
                    _exhibitorCollectionTmp = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfVip);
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
                    final List<TagDB> _exhibitorCollectionTmpTags;
                    // The raw tags text, which may be null, is turned into the TagDB list by the
                    // shared converters before the entity is built.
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
                    final AttachmentDB _exhibitorCollectionTmpPicture;
                    // The picture is null only when all eight picture columns are NULL. A single
                    // non-null column among them is enough for an AttachmentDB to be built from
                    // all eight columns.
                    if (_exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureId) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureFileUrl) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureThumbnail200Url) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureThumbnail750Url) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureContentType) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureHeight) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureWidth) && _exhibitorCollectionCursor.isNull(_exhibitorCollectionCursorIndexOfPictureSize)) {
                        _exhibitorCollectionTmpPicture = null;
                    } else {
                        final int _exhibitorCollectionTmpPicture_id;
                        // The attachment id is read with getInt, without the isNull check that the
                        // text fields get.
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
                        // Height and width are read as ints and size as a double, mirroring how
                        // the attachment columns are stored.
                        _exhibitorCollectionTmpPicture_height = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfPictureHeight);
                        final int _exhibitorCollectionTmpPicture_width;
                        _exhibitorCollectionTmpPicture_width = _exhibitorCollectionCursor.getInt(_exhibitorCollectionCursorIndexOfPictureWidth);
                        final double _exhibitorCollectionTmpPicture_size;
                        _exhibitorCollectionTmpPicture_size = _exhibitorCollectionCursor.getDouble(_exhibitorCollectionCursorIndexOfPictureSize);
                        _exhibitorCollectionTmpPicture = new AttachmentDB(_exhibitorCollectionTmpPicture_id, _exhibitorCollectionTmpPicture_fileUrl, _exhibitorCollectionTmpPicture_thumbnail200Url, _exhibitorCollectionTmpPicture_thumbnail750Url, _exhibitorCollectionTmpPicture_contentType, _exhibitorCollectionTmpPicture_height, _exhibitorCollectionTmpPicture_width, _exhibitorCollectionTmpPicture_size);
                    }
                    final AttachmentDB _exhibitorCollectionTmpVipPicture;
                    // The VIP picture follows the same all-NULL rule over its own eight vippicture
                    // columns, independently of the first picture.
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
                        _exhibitorCollectionTmpVipPicture = new AttachmentDB(_exhibitorCollectionTmpVipPicture_id, _exhibitorCollectionTmpVipPicture_fileUrl, _exhibitorCollectionTmpVipPicture_thumbnail200Url, _exhibitorCollectionTmpVipPicture_thumbnail750Url, _exhibitorCollectionTmpVipPicture_contentType, _exhibitorCollectionTmpVipPicture_height, _exhibitorCollectionTmpVipPicture_width, _exhibitorCollectionTmpVipPicture_size);
                    }
                    // Constructor order differs from column order: both pictures are passed before
                    // tags, videoCallUrl and promotionVideoUrl. A new column therefore needs care
                    // both at the cursor reads and at this argument list.
                    _exhibitorCollectionItem_1 = new ExhibitorDB(_exhibitorCollectionTmpId, _exhibitorCollectionTmpUuid, _exhibitorCollectionTmpEventComponentId, _exhibitorCollectionTmpVip, _exhibitorCollectionTmpOrder, _exhibitorCollectionTmpName, _exhibitorCollectionTmpSubname, _exhibitorCollectionTmpDescription, _exhibitorCollectionTmpForLoggedContact, _exhibitorCollectionTmpPhone, _exhibitorCollectionTmpEmail, _exhibitorCollectionTmpWww, _exhibitorCollectionTmpForLoggedSocialMedia, _exhibitorCollectionTmpFacebookProfileUrl, _exhibitorCollectionTmpTwitterProfileUrl, _exhibitorCollectionTmpGoogleProfileUrl, _exhibitorCollectionTmpLinkedInProfileUrl, _exhibitorCollectionTmpYoutubeProfileUrl, _exhibitorCollectionTmpInstagramProfileUrl, _exhibitorCollectionTmpPicture, _exhibitorCollectionTmpVipPicture, _exhibitorCollectionTmpTags, _exhibitorCollectionTmpVideoCallUrl, _exhibitorCollectionTmpPromotionVideoUrl);
                    // The item goes into the list owned by the caller's key map, so loadLocations
                    // sees it through its own reference to that list.
                    _exhibitorCollectionTmpRelation.add(_exhibitorCollectionItem_1);
                }
            }
        } finally {
            // The cursor is closed in finally, so a throwing column lookup or converter does not
            // leave it open.
            _exhibitorCollectionCursor.close();
        }
    }

    // Loads the locations of each map id together with their shapes and bravano
    private void loadLocations(LongSparseArray<ArrayList<InteractiveMapLocationWithJoinsDB>> locationsByMapId) {
        // No map ids means there is nothing to load, and the caller's lists stay empty.
        if (locationsByMapId.isEmpty()) {
            return;
        }
        // Batches map ids exactly as loadBravano batches location ids, recursing on maps of at
        // most the bind-parameter limit that share the caller's lists.
        if (locationsByMapId.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _tmpTotal = locationsByMapId.size();
            int _tmpCount = 0;
            LongSparseArray<ArrayList<InteractiveMapLocationWithJoinsDB>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_tmpIndex < _tmpTotal) {
                _tmpInnerMap.put(locationsByMapId.keyAt(_tmpIndex), locationsByMapId.valueAt(_tmpIndex));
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
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects only the three location columns; the shapes and bravano for these locations come
        // from the two later loaders, keyed by interactive_map_location_id.
        _stringBuilder.append("SELECT `interactive_map_location_id`,`interactiveMapId`,`name` FROM `interactive_map_locations` WHERE `interactiveMapId` IN (");
        final int _inputSize = locationsByMapId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each map id, in ascending key order, to placeholders 1 through n.
        for (int i = 0; i < locationsByMapId.size(); i++) {
            final long _item = locationsByMapId.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // getColumnIndex gives -1 when the grouping column is absent. In that case the method
            // returns before reading any row, and every list is left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "interactiveMapId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_location_id");
            final int _cursorIndexOfInteractiveMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Both maps are keyed by location id and are filled by loadShapes and loadBravano
            // before any location object exists.
            LongSparseArray<ArrayList<InteractiveMapShapeDB>> _collectionShapes = new LongSparseArray<>();
            LongSparseArray<ArrayList<ExhibitorDB>> _collectionBravano = new LongSparseArray<>();
            // The first pass creates one empty shapes list and one empty bravano list per
            // location id. A repeated id reuses the list that already exists.
            while (_cursor.moveToNext()) {
                // The location id is read as a long key here but as an int when the location
                // object is built in the second pass.
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<InteractiveMapShapeDB> _tmpShapesCollection = _collectionShapes.get(_tmpKey);
                if (_tmpShapesCollection == null) {
                    _tmpShapesCollection = new ArrayList<>();
                    _collectionShapes.put(_tmpKey, _tmpShapesCollection);
                }
                // The same id is read again for the bravano map, so both maps end up with
                // identical key sets.
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ExhibitorDB> _tmpBravanoCollection = _collectionBravano.get(_tmpKey_1);
                if (_tmpBravanoCollection == null) {
                    _tmpBravanoCollection = new ArrayList<>();
                    _collectionBravano.put(_tmpKey_1, _tmpBravanoCollection);
                }
            }
            // Rewinds to before the first row. Without it, the second pass's moveToNext would find
            // the cursor exhausted and build no locations.
            _cursor.moveToPosition(-1);
            // Children are loaded between the two passes, so the lists handed to each location
            // below are already complete.
            loadShapes(_collectionShapes);
            loadBravano(_collectionBravano);
            while (_cursor.moveToNext()) {
                // The row's map id picks the caller's list for that map; a map id the caller did
                // not ask for finds null and is skipped.
                ArrayList<InteractiveMapLocationWithJoinsDB> _tmpRelation = locationsByMapId.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final InteractiveMapLocationWithJoinsDB _item_1;
                    final InteractiveMapLocationDB _tmpLocation;
                    // The location becomes null only when id, map id and name are all NULL.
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
                        _tmpLocation = new InteractiveMapLocationDB(_tmpId, _tmpInteractiveMapId, _tmpName);
                    } else {
                        _tmpLocation = null;
                    }
                    // Looks up the shapes list for this location id; a missing entry gives a fresh
                    // empty list instead of null.
                    ArrayList<InteractiveMapShapeDB> _tmpBravanoCollection_1 = _collectionShapes.get(_cursor.getLong(_cursorIndexOfId));
                    if (_tmpBravanoCollection_1 == null) {
                        _tmpBravanoCollection_1 = new ArrayList<InteractiveMapShapeDB>();
                    }
                    // This is the bravano list for this location. It also falls back to an
                    // empty list.
                    ArrayList<ExhibitorDB> _tmpShapesCollection_1 = _collectionBravano.get(_cursor.getLong(_cursorIndexOfId));
                    if (_tmpShapesCollection_1 == null) {
                        _tmpShapesCollection_1 = new ArrayList<ExhibitorDB>();
                    }
                    // The arguments go in as location, shapes, bravano; the local names at this
                    // call read the other way round.
                    _item_1 = new InteractiveMapLocationWithJoinsDB(_tmpLocation, _tmpBravanoCollection_1, _tmpShapesCollection_1);
                    // Adding to the caller's list is how locations reach observeItemsList and
                    // observeItems, which hold the same list under the map id.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closed in finally, even when one of the child loaders throws.
            _cursor.close();
        }
    }

    // Loads the shapes of each location id
    private void loadShapes(LongSparseArray<ArrayList<InteractiveMapShapeDB>> shapeCollectionShapes) {
        // Returns at once when there are no location ids, leaving nothing to query.
        if (shapeCollectionShapes.isEmpty()) {
            return;
        }
        // Splits oversized key sets into batches of at most the bind-parameter limit, each sharing
        // the caller's lists, exactly as the other two loaders do.
        if (shapeCollectionShapes.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _tmpTotal = shapeCollectionShapes.size();
            int _tmpCount = 0;
            LongSparseArray<ArrayList<InteractiveMapShapeDB>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_tmpIndex < _tmpTotal) {
                _tmpInnerMap.put(shapeCollectionShapes.keyAt(_tmpIndex), shapeCollectionShapes.valueAt(_tmpIndex));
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
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Fetches all fourteen shape columns for the requested locations; center, size and radius
        // are each stored as a pair of _x and _y columns.
        _stringBuilder.append("SELECT `interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y` FROM `interactive_map_shapes` WHERE `interactiveMapLocationId` IN (");
        final int _shapeCollectionInputSize = shapeCollectionShapes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _shapeCollectionInputSize);
        _stringBuilder.append(")");
        final String _shapeCollectionSql = _stringBuilder.toString();
        final int _shapeCollectionArgCount = 0 + _shapeCollectionInputSize;
        final RoomSQLiteQuery _shapeCollectionStmt = RoomSQLiteQuery.acquire(_shapeCollectionSql, _shapeCollectionArgCount);
        int _shapeCollectionArgIndex = 1;
        for (int i = 0; i < shapeCollectionShapes.size(); i++) {
            final long _shapeCollectionItem = shapeCollectionShapes.keyAt(i);
            _shapeCollectionStmt.bindLong(_shapeCollectionArgIndex, _shapeCollectionItem);
            _shapeCollectionArgIndex++;
        }
        // Runs the query; the location id column of each row decides which list the shape joins.
        final Cursor _shapeCollectionCursor = DBUtil.query(database, _shapeCollectionStmt, false, null);
        try {
            // getColumnIndex returns -1 if interactiveMapLocationId is missing, and the method
            // then returns with no shapes added.
            final int _shapeCollectionItemKeyIndex = CursorUtil.getColumnIndex(_shapeCollectionCursor, "interactiveMapLocationId");
            if (_shapeCollectionItemKeyIndex == -1) {
                return;
            }
            final int _shapeCollectionCursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "interactive_map_shape_id");
            final int _shapeCollectionCursorIndexOfInteractiveMapLocationId = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "interactiveMapLocationId");
            final int _shapeCollectionCursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "type");
            final int _shapeCollectionCursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "color");
            final int _shapeCollectionCursorIndexOfThickness = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "thickness");
            final int _shapeCollectionCursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "angle");
            final int _shapeCollectionCursorIndexOfIsTransparent = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "isTransparent");
            final int _shapeCollectionCursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "points");
            final int _shapeCollectionCursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "center_x");
            final int _shapeCollectionCursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "center_y");
            final int _shapeCollectionCursorIndexOfSizeX = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "size_x");
            final int _shapeCollectionCursorIndexOfSizeY = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "size_y");
            final int _shapeCollectionCursorIndexOfRadiusX = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "radius_x");
            final int _shapeCollectionCursorIndexOfRadiusY = CursorUtil.getColumnIndexOrThrow(_shapeCollectionCursor, "radius_y");
            while (_shapeCollectionCursor.moveToNext()) {
                // Shapes for a location id outside this call's keys are skipped.
                final ArrayList<InteractiveMapShapeDB> _shapeCollectionTmpRelation = shapeCollectionShapes.get(_shapeCollectionCursor.getLong(_shapeCollectionItemKeyIndex));
                if (_shapeCollectionTmpRelation != null) {
                    final InteractiveMapShapeDB _shapeCollectionItem_1;
                    final int _shapeCollectionTmpId;
                    _shapeCollectionTmpId = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfId);
                    final int _shapeCollectionTmpInteractiveMapLocationId;
                    _shapeCollectionTmpInteractiveMapLocationId = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfInteractiveMapLocationId);
                    final String _shapeCollectionTmpShapeJson;
                    // The type text, null included, goes to stringToInteractiveMapShape to become
                    // a ShapeKind.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfType)) {
                        _shapeCollectionTmpShapeJson = null;
                    } else {
                        _shapeCollectionTmpShapeJson = _shapeCollectionCursor.getString(_shapeCollectionCursorIndexOfType);
                    }
                    final ShapeKind _shapeCollectionTmpType;
                    _shapeCollectionTmpType = converters.stringToInteractiveMapShape(_shapeCollectionTmpShapeJson);
                    final String _shapeCollectionTmpColor;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfColor)) {
                        _shapeCollectionTmpColor = null;
                    } else {
                        _shapeCollectionTmpColor = _shapeCollectionCursor.getString(_shapeCollectionCursorIndexOfColor);
                    }
                    final int _shapeCollectionTmpThickness;
                    _shapeCollectionTmpThickness = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfThickness);
                    // Angle is a nullable Float, so a NULL angle stays null. Thickness, by
                    // contrast, is read straight as an int.
                    final Float _shapeCollectionTmpAngle;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfAngle)) {
                        _shapeCollectionTmpAngle = null;
                    } else {
                        _shapeCollectionTmpAngle = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfAngle);
                    }
                    final boolean _shapeCollectionTmpIsTransparent;
                    final int _tmp;
                    // isTransparent is an integer flag, and nonzero means true.
                    _tmp = _shapeCollectionCursor.getInt(_shapeCollectionCursorIndexOfIsTransparent);
                    _shapeCollectionTmpIsTransparent = _tmp != 0;
                    final String _shapeCollectionTmpPointsJson;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfPoints)) {
                        _shapeCollectionTmpPointsJson = null;
                    } else {
                        _shapeCollectionTmpPointsJson = _shapeCollectionCursor.getString(_shapeCollectionCursorIndexOfPoints);
                    }
                    final List<InteractiveMapVector2D> _shapeCollectionTmpPoints;
                    // The points text, which may be null, is parsed by the converter method
                    // jsonToSearchResultList into a list of InteractiveMapVector2D.
                    _shapeCollectionTmpPoints = converters.jsonToSearchResultList(_shapeCollectionTmpPointsJson);
                    final InteractiveMapVector2D _shapeCollectionTmpCenter;
                    // The center is null only when both center_x and center_y are NULL; otherwise
                    // both are read as floats into one vector.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfCenterX) && _shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfCenterY)) {
                        _shapeCollectionTmpCenter = null;
                    } else {
                        final float _shapeCollectionTmpCenter_x;
                        _shapeCollectionTmpCenter_x = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfCenterX);
                        final float _shapeCollectionTmpCenter_y;
                        _shapeCollectionTmpCenter_y = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfCenterY);
                        _shapeCollectionTmpCenter = new InteractiveMapVector2D(_shapeCollectionTmpCenter_x, _shapeCollectionTmpCenter_y);
                    }
                    final InteractiveMapVector2D _shapeCollectionTmpSize;
                    // Size here and radius below follow the same pair rule over their own _x and
                    // _y columns.
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfSizeX) && _shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfSizeY)) {
                        _shapeCollectionTmpSize = null;
                    } else {
                        final float _shapeCollectionTmpSize_x;
                        _shapeCollectionTmpSize_x = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfSizeX);
                        final float _shapeCollectionTmpSize_y;
                        _shapeCollectionTmpSize_y = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfSizeY);
                        _shapeCollectionTmpSize = new InteractiveMapVector2D(_shapeCollectionTmpSize_x, _shapeCollectionTmpSize_y);
                    }
                    final InteractiveMapVector2D _shapeCollectionTmpRadius;
                    if (_shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfRadiusX) && _shapeCollectionCursor.isNull(_shapeCollectionCursorIndexOfRadiusY)) {
                        _shapeCollectionTmpRadius = null;
                    } else {
                        final float _shapeCollectionTmpRadius_x;
                        _shapeCollectionTmpRadius_x = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfRadiusX);
                        final float _shapeCollectionTmpRadius_y;
                        _shapeCollectionTmpRadius_y = _shapeCollectionCursor.getFloat(_shapeCollectionCursorIndexOfRadiusY);
                        _shapeCollectionTmpRadius = new InteractiveMapVector2D(_shapeCollectionTmpRadius_x, _shapeCollectionTmpRadius_y);
                    }
                    // The constructor takes center, size and radius before points, while the
                    // SELECT lists points first, so argument order matters when a column is added.
                    _shapeCollectionItem_1 = new InteractiveMapShapeDB(_shapeCollectionTmpId, _shapeCollectionTmpInteractiveMapLocationId, _shapeCollectionTmpType, _shapeCollectionTmpColor, _shapeCollectionTmpThickness, _shapeCollectionTmpAngle, _shapeCollectionTmpIsTransparent, _shapeCollectionTmpCenter, _shapeCollectionTmpSize, _shapeCollectionTmpRadius, _shapeCollectionTmpPoints);
                    // Appends to the caller's list for this location, which loadLocations later
                    // hands to the location object.
                    _shapeCollectionTmpRelation.add(_shapeCollectionItem_1);
                }
            }
        } finally {
            // Closed in finally, including when a converter throws.
            _shapeCollectionCursor.close();
        }
    }

    /**
     * Inserts the maps in one transaction and returns the row ids from insertAndReturnIdsList, one
     * per input map, in input order.
     */
    @Override
    protected List<Long> getEntityIds(List<? extends InteractiveMapDB> maps) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // throws if one is open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> _result;
        try {
            _result = insertionAdapter.insertAndReturnIdsList(maps);
            // Success is marked only after the insert returns. An exception therefore skips this
            // step, and endTransaction in finally rolls the whole batch back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    /**
     * Runs the update adapter over every entity in one transaction, so either all matching rows
     * are updated or, on an exception, none are.
     */
    @Override
    protected void insertAll(List<? extends InteractiveMapDB> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple binds and executes the UPDATE once per entity; an entity whose id has
            // no row is passed over without error.
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Wraps the inherited insertNewEntities in a transaction. Android nests beginTransaction
     * calls, so any transactions that this class's methods open inside it commit only when this
     * outer one does. An exception rolls back everything written within it.
     */
    @Override
    public void insertNewEntities(List<? extends InteractiveMapDB> entities) {
        database.beginTransaction();
        try {
            super.insertNewEntities(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every map row whose id is in the list, using one placeholder per id, in one
     * transaction.
     */
    @Override
    public void saveIds(List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM interactive_maps WHERE interactive_map_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        final String _sql = _stringBuilder.append(")").toString();
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside the transaction.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL, which never compares equal in an IN list and so deletes
            // nothing; the other ids go in as longs.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete runs the DELETE; its count of removed rows is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns a Single that loads the component linked to the map's componentId. The query runs
     * when the Single is subscribed, not when this method is called.
     */
    @Override
    public Single<ComponentDB> observeItem(int mapId) {
        // The LEFT JOIN still yields a row for a map whose componentId matches no component, with
        // the component columns NULL. A map id with no map row gives no row at all.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT components.* FROM interactive_maps LEFT JOIN components ON interactive_maps.componentId = components.component_id WHERE interactive_map_id =?",
                1);
        _statement.bindLong(1, mapId);
        return RxRoom.createSingle(new Callable<ComponentDB>() {
            @Override
            public ComponentDB call() {
                DBComponentIcon _tmpIcon = null;
                ComponentDB _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
                    final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                    // Only the first row is read, and any further rows are ignored.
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
                        // The icon is built when either icon column is non-null, reading icon_uuid
                        // as an int. With both columns NULL, the component gets a null icon.
                        if (!_cursor.isNull(_cursorIndexOfIconUuid) || !_cursor.isNull(_cursorIndexOfIconUrl)) {
                            final int _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
                            final String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            _tmpIcon = new DBComponentIcon(_tmpIconUuid, _tmpIconUrl);
                        }
                        // The icon precedes additionalInfoJson in the constructor, the reverse of
                        // their column lookup order.
                        _result = new ComponentDB(_tmpId, _tmpEventId, _tmpLabel, _tmpComponentName, _tmpOrder, _tmpIsDefault, _tmpIsVisibleInApp, _tmpUuid, _tmpIcon, _tmpAdditionalInfoJson);
                    }
                    // No row leaves the result null, so the callable throws
                    // EmptyResultSetException, which the Single delivers to the subscriber as an
                    // error.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // Released in finalize rather than after the query, because every subscription to
                // the Single reruns call with this same bound statement.
                _statement.release();
            }
        });
    }

    /**
     * Runs synchronously on the calling thread and returns one component's map ids in the order
     * the cursor yields them.
     */
    @Override
    public List<Integer> getIds(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT interactive_map_id FROM interactive_maps WHERE componentId=?", 1);
        _statement.bindLong(1, componentId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        List<Integer> _result;
        try {
            // Sized from the cursor's row count, so the list does not grow while ids are added.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL id becomes a null list entry rather than 0.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
        } finally {
            _cursor.close();
            // Unlike the Rx queries, this one-shot statement goes back to the pool as soon as the
            // cursor is closed.
            _statement.release();
        }
        return _result;
    }

    /**
     * Emits every map under the component together with its locations, and each location with its
     * shapes and bravano.
     */
    @Override
    public Single<List<InteractiveMapWithLocationsDB>> observeItemsList(int componentId) {
        // The bound statement is captured by the callable, so every subscription reruns the same
        // query for this componentId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        _statement.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<List<InteractiveMapWithLocationsDB>>() {
            @Override
            public List<InteractiveMapWithLocationsDB> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                List<InteractiveMapWithLocationsDB> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
                    final int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
                    final int _cursorIndexOfImageThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
                    final int _cursorIndexOfImageThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
                    final int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
                    final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
                    // Maps each map id to its list of locations. These are the lists that
                    // loadLocations fills and that the wrappers below receive.
                    LongSparseArray<ArrayList<InteractiveMapLocationWithJoinsDB>> _collectionLocations = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        // A repeated id keeps its first list, so each map id becomes one key for
                        // loadLocations.
                        if (_collectionLocations.get(_tmpKey) == null) {
                            _collectionLocations.put(_tmpKey, new ArrayList<>());
                        }
                    }
                    // Rewinds for the second pass, which builds the result from the same rows.
                    _cursor.moveToPosition(-1);
                    // Loads every location, with its shapes and bravano, before any map object is
                    // built.
                    loadLocations(_collectionLocations);
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        InteractiveMapDB _tmpMap;
                        // The map itself is null only when all twelve map and image columns are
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
                            AttachmentDB _tmpImage;
                            // Matches the write side: a map saved with no image has all eight
                            // image columns NULL and reads back with a null image.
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
                                _tmpImage = new AttachmentDB(_tmpImage_id, _tmpImage_fileUrl, _tmpImage_thumbnail200Url, _tmpImage_thumbnail750Url, _tmpImage_contentType, _tmpImage_height, _tmpImage_width, _tmpImage_size);
                            }
                            _tmpMap = new InteractiveMapDB(_tmpId, _tmpComponentId, _tmpName, _tmpOrder, _tmpImage);
                        }
                        // Each map id already has a list from the first pass; the empty-list
                        // fallback covers a lookup that finds none.
                        ArrayList<InteractiveMapLocationWithJoinsDB> _tmpLocations = _collectionLocations.get(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpLocations == null) {
                            _tmpLocations = new ArrayList<>();
                        }
                        // One wrapper is added per row, so the result keeps the cursor's row
                        // order.
                        _result.add(new InteractiveMapWithLocationsDB(_tmpMap, _tmpLocations));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an Observable that runs the same query and nesting as observeItemsList. It emits a
     * fresh list whenever Room reports a change to any of the five listed tables.
     */
    @Override
    public Observable<List<InteractiveMapWithLocationsDB>> observeItems(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        _statement.bindLong(1, componentId);
        // The table list covers every table read here and by the three loaders, so a change to a
        // shape, junction row, bravano, location or map triggers a new emission. false runs each
        // call outside a transaction.
        return RxRoom.createObservable(database, false,
                new String[]{"interactive_map_shapes", "interactive_map_location_exhibitor_join", "bravano",
                "interactive_map_locations", "interactive_maps"}, new Callable<List<InteractiveMapWithLocationsDB>>() {
            @Override
            public List<InteractiveMapWithLocationsDB> call() {
                // This body matches observeItemsList row for row, so a change to its columns or
                // nesting has to be made in both.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                List<InteractiveMapWithLocationsDB> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
                    final int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
                    final int _cursorIndexOfImageThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
                    final int _cursorIndexOfImageThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
                    final int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
                    final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
                    LongSparseArray<ArrayList<InteractiveMapLocationWithJoinsDB>> _collectionLocations = new LongSparseArray<>();
                    // First pass: one empty list per distinct map id.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionLocations.get(_tmpKey) == null) {
                            _collectionLocations.put(_tmpKey, new ArrayList<>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // Children are loaded between the passes, so the lists are complete by the
                    // time they are wrapped.
                    loadLocations(_collectionLocations);
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        InteractiveMapDB _tmpMap;
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder)
                                && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url)
                                && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize))) {
                            _tmpMap = null;
                        } else {
                            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            AttachmentDB _tmpImage;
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
                                _tmpImage = new AttachmentDB(_tmpImage_id, _tmpImage_fileUrl, _tmpImage_thumbnail200Url, _tmpImage_thumbnail750Url, _tmpImage_contentType, _tmpImage_height, _tmpImage_width, _tmpImage_size);
                            }
                            _tmpMap = new InteractiveMapDB(_tmpId, _tmpComponentId, _tmpName, _tmpOrder, _tmpImage);
                        }
                        // Same fallback as observeItemsList: a map id missing from the key map
                        // gets an empty locations list.
                        ArrayList<InteractiveMapLocationWithJoinsDB> _tmpLocations = _collectionLocations.get(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpLocations == null) {
                            _tmpLocations = new ArrayList<>();
                        }
                        _result.add(new InteractiveMapWithLocationsDB(_tmpMap, _tmpLocations));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // Released only when the callable is finalized, because each change notification
                // reruns call with this statement.
                _statement.release();
            }
        });
    }

    /**
     * Inserts one map in its own transaction and returns the row id from insertAndReturnId. Under
     * OR IGNORE, an existing id leaves the stored row as it was.
     */
    @Override
    protected long getEntityId(InteractiveMapDB entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long _result;
        try {
            _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    /**
     * Updates the stored row that has this entity's id, inside a transaction; when no such row
     * exists, nothing is written.
     */
    @Override
    protected void insert(InteractiveMapDB entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the thirteen update values and executes the statement once.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
