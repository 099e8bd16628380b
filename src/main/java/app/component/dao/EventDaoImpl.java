/*
 * Stores and reads event rows in the `events` table of a Room database, and loads each event's
 * components from the `components` table. Writes go through two statement adapters built once in
 * the constructor: one inserts and skips rows that break a constraint, the other rewrites a row
 * matched by event_id. Every write method runs inside its own transaction. Reads map all 43
 * `events` columns, including eight-column logo and banner groups, back into EventDB objects. They
 * return lists directly, wrap the read in an RxJava Single or Observable, or pair each event with
 * components fetched in batches keyed by event id.
 */
package app.component.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import app.event.entity.ComponentDB;
import app.event.entity.DBComponentIcon;
import app.event.entity.EventDB;
import app.event.entity.EventWithComponentsDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides the storage and query methods of ChannelDataSource for EventDB rows. All members share
 * one RoomDatabase and the two adapters created from it. The synchronous methods run on the
 * calling thread. The Single and Observable methods prepare their statement at call time and read
 * only when subscribed.
 */
public final class EventDaoImpl extends ChannelDataSource {
  /**
   * Database that every query, compiled statement and transaction in this class runs against; both
   * adapters are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR IGNORE writer for EventDB. getEntityIds and getEntityId use it, and both
   * return the row ids it reports.
   */
  private final EntityInsertionAdapter<EventDB> __insertionAdapterOfEventEntity;

  /**
   * Reusable UPDATE OR ABORT writer that matches rows by event_id. insertAll and insert use it, so
   * those two methods only rewrite rows that already exist.
   */
  private final EntityDeletionOrUpdateAdapter<EventDB> __updateAdapterOfEventEntity;


  /**
   * Only builds the statement adapters from the given database and stores it; no SQL runs here, so
   * constructing the object touches no table.
   */
  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventDB>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used by bind. Index 1 is event_id, 2
        // to 27 are the scalar event fields, 28 to 35 the logo group and 36 to 43 the banner
        // group. OR IGNORE makes SQLite skip a row that would break a table constraint instead of
        // failing the statement. The other rows of a batch still go in.
        return "INSERT OR IGNORE INTO `events` (`event_id`,`title`,`description`,`placeAddress`,`accessModeType`,`accessCodeRequired`,`startDateTimestamp`,`endDateTimestamp`,`updatedAt`,`formattedDate`,`entranceWithTicket`,`hasUserTags`,`lat`,`lon`,`qrCode`,`timezone`,`website`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`instagramProfile`,`youtubeProfile`,`mainColor`,`mainTextColor`,`menuItemTextColor`,`selectedMenuItemTextColor`,`selectedMenuItemBackgroundColor`,`logo_id`,`logo_fileUrl`,`logo_thumbnail200Url`,`logo_thumbnail750Url`,`logo_contentType`,`logo_height`,`logo_width`,`logo_size`,`banner_id`,`banner_fileUrl`,`banner_thumbnail200Url`,`banner_thumbnail750Url`,`banner_contentType`,`banner_height`,`banner_width`,`banner_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDB value) {
        // Bind indexes are 1-based and must stay aligned with the column list in createQuery.
        // Shifting one bind moves every later value into the wrong column, and SQLite's loose
        // column typing may let that pass without any error.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPlaceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceAddress());
        }
        if (value.getAccessModeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessModeType());
        }
        // Booleans are stored as 1 or 0. The readers turn any nonzero integer back into true, so
        // true round-trips as 1 and false as 0.
        final int _tmp = value.getAccessCodeRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Start and end timestamps are written as raw longs with no unit conversion. The readers
        // use getLong, so the values come back exactly as stored and sort numerically in
        // observeChannels.
        stmt.bindLong(7, value.getStartDateTimestamp());
        stmt.bindLong(8, value.getEndDateTimestamp());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getFormattedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFormattedDate());
        }
        final int _tmp_1 = value.getEntranceWithTicket() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = value.getHasUserTags() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // Latitude and longitude are stored as REAL values through bindDouble and read back with
        // getDouble. Unlike the text fields they have no null branch, so a value is always
        // written.
        stmt.bindDouble(13, value.getLat());
        stmt.bindDouble(14, value.getLon());
        if (value.getQrCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQrCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimezone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebsite());
        }
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTwitterProfile());
        }
        if (value.getLinkedInProfile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkedInProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstagramProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getYoutubeProfile());
        }
        if (value.getMainColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMainColor());
        }
        if (value.getMainTextColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainTextColor());
        }
        if (value.getMenuItemTextColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemTextColor());
        }
        if (value.getSelectedMenuItemTextColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSelectedMenuItemTextColor());
        }
        if (value.getSelectedMenuItemBackgroundColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSelectedMenuItemBackgroundColor());
        }
        // The logo is flattened into the eight logo_ columns, indexes 28 to 35. Id, height and
        // width are bound as integers and size as a double, so a non-null logo always writes a
        // non-null logo_id. That value is what lets the readers rebuild the logo.
        final AttachmentDB _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          stmt.bindLong(28, _tmpLogo.getId());
          if (_tmpLogo.getFileUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLogo.getFileUrl());
          }
          if (_tmpLogo.getThumbnail200Url() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLogo.getThumbnail200Url());
          }
          if (_tmpLogo.getThumbnail750Url() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpLogo.getThumbnail750Url());
          }
          if (_tmpLogo.getContentType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpLogo.getContentType());
          }
          stmt.bindLong(33, _tmpLogo.getHeight());
          stmt.bindLong(34, _tmpLogo.getWidth());
          stmt.bindDouble(35, _tmpLogo.getSize());
        } else {
          // Without a logo, all eight columns are set to NULL. The readers rebuild a logo only
          // when at least one of those columns is non-null, so a missing logo reads back as null
          // rather than as an empty AttachmentDB.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // The banner follows the same eight-column pattern as the logo at indexes 36 to 43. Its
        // last value fills the final placeholder of the INSERT.
        final AttachmentDB _tmpBanner = value.getBanner();
        if (_tmpBanner != null) {
          stmt.bindLong(36, _tmpBanner.getId());
          if (_tmpBanner.getFileUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBanner.getFileUrl());
          }
          if (_tmpBanner.getThumbnail200Url() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBanner.getThumbnail200Url());
          }
          if (_tmpBanner.getThumbnail750Url() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBanner.getThumbnail750Url());
          }
          if (_tmpBanner.getContentType() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBanner.getContentType());
          }
          stmt.bindLong(41, _tmpBanner.getHeight());
          stmt.bindLong(42, _tmpBanner.getWidth());
          stmt.bindDouble(43, _tmpBanner.getSize());
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<EventDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `events` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Writer used for updates. Its bind fills the same 43 values as the insertion adapter, then
    // repeats the id as the key of the WHERE clause.
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventDB>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 43 columns in the insert order, and a 44th placeholder in WHERE selects
        // the row to change. On a constraint violation, OR ABORT backs out this one statement and
        // throws. The exception leaves the calling method before setTransactionSuccessful, so that
        // method's whole transaction rolls back.
        return "UPDATE OR ABORT `events` SET `event_id` = ?,`title` = ?,`description` = ?,`placeAddress` = ?,`accessModeType` = ?,`accessCodeRequired` = ?,`startDateTimestamp` = ?,`endDateTimestamp` = ?,`updatedAt` = ?,`formattedDate` = ?,`entranceWithTicket` = ?,`hasUserTags` = ?,`lat` = ?,`lon` = ?,`qrCode` = ?,`timezone` = ?,`website` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`instagramProfile` = ?,`youtubeProfile` = ?,`mainColor` = ?,`mainTextColor` = ?,`menuItemTextColor` = ?,`selectedMenuItemTextColor` = ?,`selectedMenuItemBackgroundColor` = ?,`logo_id` = ?,`logo_fileUrl` = ?,`logo_thumbnail200Url` = ?,`logo_thumbnail750Url` = ?,`logo_contentType` = ?,`logo_height` = ?,`logo_width` = ?,`logo_size` = ?,`banner_id` = ?,`banner_fileUrl` = ?,`banner_thumbnail200Url` = ?,`banner_thumbnail750Url` = ?,`banner_contentType` = ?,`banner_height` = ?,`banner_width` = ?,`banner_size` = ? WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDB value) {
        // Placeholders 1 to 43 are bound exactly as in the insertion adapter. A column added to
        // one adapter must be added at the same index in the other adapter and in every reader
        // below.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPlaceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceAddress());
        }
        if (value.getAccessModeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessModeType());
        }
        final int _tmp = value.getAccessCodeRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getStartDateTimestamp());
        stmt.bindLong(8, value.getEndDateTimestamp());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getFormattedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFormattedDate());
        }
        final int _tmp_1 = value.getEntranceWithTicket() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = value.getHasUserTags() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindDouble(13, value.getLat());
        stmt.bindDouble(14, value.getLon());
        if (value.getQrCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQrCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimezone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebsite());
        }
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTwitterProfile());
        }
        if (value.getLinkedInProfile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkedInProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstagramProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getYoutubeProfile());
        }
        if (value.getMainColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMainColor());
        }
        if (value.getMainTextColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainTextColor());
        }
        if (value.getMenuItemTextColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemTextColor());
        }
        if (value.getSelectedMenuItemTextColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSelectedMenuItemTextColor());
        }
        if (value.getSelectedMenuItemBackgroundColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSelectedMenuItemBackgroundColor());
        }
        // A null logo clears all eight logo columns on the stored row. Updating with a logo-less
        // event therefore erases a previously stored logo rather than keeping it.
        final AttachmentDB _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          stmt.bindLong(28, _tmpLogo.getId());
          if (_tmpLogo.getFileUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLogo.getFileUrl());
          }
          if (_tmpLogo.getThumbnail200Url() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLogo.getThumbnail200Url());
          }
          if (_tmpLogo.getThumbnail750Url() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpLogo.getThumbnail750Url());
          }
          if (_tmpLogo.getContentType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpLogo.getContentType());
          }
          stmt.bindLong(33, _tmpLogo.getHeight());
          stmt.bindLong(34, _tmpLogo.getWidth());
          stmt.bindDouble(35, _tmpLogo.getSize());
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Same rule for the banner: a null banner sets columns 36 to 43 of the existing row to
        // NULL, and a non-null one overwrites all eight.
        final AttachmentDB _tmpBanner = value.getBanner();
        if (_tmpBanner != null) {
          stmt.bindLong(36, _tmpBanner.getId());
          if (_tmpBanner.getFileUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBanner.getFileUrl());
          }
          if (_tmpBanner.getThumbnail200Url() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBanner.getThumbnail200Url());
          }
          if (_tmpBanner.getThumbnail750Url() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBanner.getThumbnail750Url());
          }
          if (_tmpBanner.getContentType() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBanner.getContentType());
          }
          stmt.bindLong(41, _tmpBanner.getHeight());
          stmt.bindLong(42, _tmpBanner.getWidth());
          stmt.bindDouble(43, _tmpBanner.getSize());
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        // Placeholder 44 is the WHERE key, bound from the same getId value as placeholder 1. The
        // row is matched by its own id and event_id is rewritten with an unchanged value. An event
        // with no stored row matches nothing and leaves the table as it was.
        stmt.bindLong(44, value.getId());
      }
    };
  }

  /**
   * Fills the lists in _map with the components rows whose eventId equals one of its keys. The
   * caller creates one empty list per event id beforehand. This method only appends to those lists
   * and returns nothing, so the caller reads the result from the map it passed in.
   */
  private void __fetchRelationshipcomponentsAscomponentEntity(
      final LongSparseArray<ArrayList<ComponentDB>> _map) {
    // With no keys there is nothing to look up, so no query is built or run and the map stays
    // empty.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's default limit is 999 bound variables per statement, so a larger map is split into
    // chunks of at most 999 keys and the method recurses on each chunk. For 2,500 keys the chunks
    // hold 999, 999 and 502 keys, giving three queries. The chunks hold the same ArrayList objects
    // as _map, so rows added during the recursive calls land in the caller's lists.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<ComponentDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ComponentDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and then replaced by a fresh map, so keys from different
        // chunks are never bound in the same statement.
        if (_tmpIndex == 999) {
          __fetchRelationshipcomponentsAscomponentEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ComponentDB>>(999);
          _tmpIndex = 0;
        }
      }
      // Keys left after the last full chunk get a final query, 502 of them in the example above.
      // When the key count is an exact multiple of 999, _tmpIndex is already back to 0 and this
      // step is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipcomponentsAscomponentEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly rather than with an asterisk. `order` is quoted because it
    // is an SQL keyword.
    _stringBuilder.append("SELECT `component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`,`additionalInfoJson`,`icon_uuid`,`icon_url` FROM `components` WHERE `eventId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key, matching _inputSize. At this point _inputSize is between
    // 1 and 999, so the statement stays within the variable limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a query object from Room's pool, sized for exactly one argument per key. For 3 keys,
    // _argCount is 3 and placeholders 1 to 3 are bound below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at placeholder 1. A LongSparseArray keeps
    // its keys sorted, so for keys 9, 4 and 7 the values bound are 4, 7 and 9.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read in a single forward pass, so no in-memory copy is requested (false) and
    // no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // eventId is the column that links a component to its event. If the cursor lacks it, no row
      // can be matched, so the method returns and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Unlike the eventId lookup, these throw when a column is missing. A schema change in
      // components therefore surfaces here as an exception rather than as silently empty fields.
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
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
      // One ComponentDB is built per result row and appended to its event's list. The lists end up
      // in the order SQLite returns the rows, since this query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose eventId has no list in this chunk's map is skipped; no new entry is ever
        // created here.
        final ArrayList<ComponentDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ComponentDB _item_1;
          final int _tmpComponentId;
          _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          final String _tmpLabel;
          // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null
          // instead of a string. The int columns are read directly.
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpComponentName;
          if (_cursor.isNull(_cursorIndexOfComponentName)) {
            _tmpComponentName = null;
          } else {
            _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
          // isDefault and isVisibleInApp are true for any nonzero stored value and false for 0.
          _tmpIsDefault = _tmp != 0;
          final boolean _tmpIsVisibleInApp;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
          _tmpIsVisibleInApp = _tmp_1 != 0;
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpAdditionalInfoJson;
          if (_cursor.isNull(_cursorIndexOfAdditionalInfoJson)) {
            _tmpAdditionalInfoJson = null;
          } else {
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
          }
          final DBComponentIcon _tmpIcon;
          // An icon is built when either icon_uuid or icon_url is non-null. Only when both are
          // NULL does the component get a null icon.
          if (!(_cursor.isNull(_cursorIndexOfIconUuid) && _cursor.isNull(_cursorIndexOfIconUrl))) {
            final int _tmpIconUuid;
            final String _tmpUrl;
            _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
            _tmpUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _tmpIcon = new DBComponentIcon(_tmpIconUuid,_tmpUrl);
          } else {
            _tmpIcon = null;
          }
          // The constructor's argument order differs from the column order: the icon comes before
          // additionalInfoJson. When adding fields, follow the argument positions, not the column
          // positions.
          _item_1 = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if a column lookup or a constructor throws partway through the
      // rows.
      _cursor.close();
    }
  }

  /**
   * Inserts every entity with the INSERT OR IGNORE adapter in one transaction and returns the new
   * row ids in input order. An entity skipped by OR IGNORE gets -1 in its slot, because Android's
   * insert call reports -1 when no row was added. An empty list inserts nothing and returns an
   * empty list.
   */
  @Override
  protected List<Long> getEntityIds(final List<? extends EventDB> entities) {
    // Room's guard against calling this blocking method from inside a suspending transaction; it
    // throws in that case before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfEventEntity.insertAndReturnIdsList(entities);
      // Marked successful only after every row has been attempted. If any insert throws,
      // endTransaction in finally rolls back the whole batch, so a batch is never half-written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE OR ABORT adapter over every entity inside one transaction. Existing rows
   * matched by event_id are rewritten in full. Entities with no stored row change nothing, and no
   * new row is created.
   */
  @Override
  protected void insertAll(final List<? extends EventDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per entity, in list order. A failure on any
      // one throws before the commit mark and rolls back the updates already made in this call.
      __updateAdapterOfEventEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited implementation in a transaction, so everything it does through __db
   * commits together or not at all. On Android, a begin call made inside an open transaction on
   * the same thread joins it. The overridden methods above therefore become part of this outer
   * transaction.
   */
  @Override
  public void insertNewEntities(final List<? extends EventDB> entities) {
    __db.beginTransaction();
    try {
      super.insertNewEntities(entities);
      // Reached only if the inherited call returns normally. An exception skips this line, and
      // endTransaction then rolls back all of the inherited method's work.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every events row whose event_id appears in ids, using one statement run inside a
   * transaction. For ids [3, 7] the SQL becomes DELETE FROM events WHERE event_id IN (?,?) with 3
   * and 7 bound. A duplicate id is harmless because IN matches each row once.
   */
  @Override
  public void updateChannelIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM events WHERE event_id IN (");
    final int _inputSize = ids.size();
    // An empty list adds no placeholders, so the SQL reads IN (). SQLite accepts an empty IN list
    // and matches no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element binds NULL, and NULL never equals any event_id under IN, so that element
    // deletes nothing.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // executeUpdateDelete's count of removed rows is not used. The transaction commits only if the
    // delete completes without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every event_id in the events table, read synchronously on the calling thread. The SQL
   * has no ORDER BY, so the order is whatever SQLite yields.
   */
  @Override
  public List<Integer> getChannelIds() {
    final String _sql = "SELECT event_id FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL event_id maps to a null element rather than to 0, so callers iterating the list
        // must allow null entries.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned to Room in that order, both even if
      // reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getChannelIds, but deferred. The statement is prepared now, and the table is
   * read on each subscription. The Single emits the current list once and does not watch for later
   * changes.
   */
  @Override
  public Single<List<Integer>> observeChannelIds() {
    final String _sql = "SELECT event_id FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable at subscription time and signals an error if the
    // callable returns null. This callable always returns a list, possibly empty, so an empty
    // table still emits successfully.
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable object is finalized by the
      // garbage collector. The Single can be subscribed many times, and every run reuses the same
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronously loads the events rows whose event_id equals eventId, mapped to EventDB without
   * components. The list is empty when no row matches; otherwise it holds every matching row.
   */
  @Override
  public List<EventDB> getChannelsPage(final int eventId) {
    final String _sql = "SELECT * FROM events WHERE event_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // eventId is bound as a long into the single placeholder, so the SQL text never contains
    // caller input.
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 43 column indexes are resolved by name once, before the loop. SELECT * leaves
      // positions to the table layout, so names are used, and a missing column throws here before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
      final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
      final int _cursorIndexOfIsAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
      final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
      final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
      final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
      final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
      final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
      final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
      final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
      final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
      final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
      final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
      final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
      final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
      final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
      final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
      final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
      final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
      final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
      final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
      final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
      // Presized from the matched row count; each row becomes exactly one EventDB in cursor order.
      final List<EventDB> _result = new ArrayList<EventDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventDB _item;
        final int _tmpId;
        // event_id is read with getInt. Each text column is read only after an isNull check, so
        // NULL stays Java null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPlaceAddress;
        if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
          _tmpPlaceAddress = null;
        } else {
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        }
        final String _tmpAccessModeType;
        if (_cursor.isNull(_cursorIndexOfAccessModeType)) {
          _tmpAccessModeType = null;
        } else {
          _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
        }
        final boolean _tmpAccessCodeRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAccessCodeRequired);
        // Any nonzero stored integer reads as true, matching the 1 or 0 written by both adapters.
        _tmpAccessCodeRequired = _tmp != 0;
        final long _tmpStartDateTimestamp;
        _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
        final long _tmpEndDateTimestamp;
        _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpFormattedDate;
        if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
          _tmpFormattedDate = null;
        } else {
          _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
        }
        final boolean _tmpIsEntranceWithTicket;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
        _tmpIsEntranceWithTicket = _tmp_1 != 0;
        final boolean _tmpHasUserTags;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
        _tmpHasUserTags = _tmp_2 != 0;
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        final String _tmpFacebookProfile;
        if (_cursor.isNull(_cursorIndexOfFacebookProfile)) {
          _tmpFacebookProfile = null;
        } else {
          _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
        }
        final String _tmpTwitterProfile;
        if (_cursor.isNull(_cursorIndexOfTwitterProfile)) {
          _tmpTwitterProfile = null;
        } else {
          _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
        }
        final String _tmpLinkedInProfile;
        if (_cursor.isNull(_cursorIndexOfLinkedInProfile)) {
          _tmpLinkedInProfile = null;
        } else {
          _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
        }
        final String _tmpInstagramProfile;
        if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
          _tmpInstagramProfile = null;
        } else {
          _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
        }
        final String _tmpYoutubeProfile;
        if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
          _tmpYoutubeProfile = null;
        } else {
          _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
        }
        final String _tmpMainColor;
        if (_cursor.isNull(_cursorIndexOfMainColor)) {
          _tmpMainColor = null;
        } else {
          _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
        }
        final String _tmpMainTextColor;
        if (_cursor.isNull(_cursorIndexOfMainTextColor)) {
          _tmpMainTextColor = null;
        } else {
          _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
        }
        final String _tmpMenuItemTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuItemTextColor)) {
          _tmpMenuItemTextColor = null;
        } else {
          _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
        }
        final String _tmpSelectedMenuItemTextColor;
        if (_cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor)) {
          _tmpSelectedMenuItemTextColor = null;
        } else {
          _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
        }
        final String _tmpSelectedMenuItemBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor)) {
          _tmpSelectedMenuItemBackgroundColor = null;
        } else {
          _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
        }
        final AttachmentDB _tmpLogo;
        // The logo is rebuilt only if at least one of its eight columns is non-null. This mirrors
        // the writers, which null all eight columns for a missing logo, so an event saved without
        // a logo reads back with a null logo.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
          final int _tmpAttachmentId;
          _tmpAttachmentId = _cursor.getInt(_cursorIndexOfId_1);
          final String _tmpFileUrl;
          if (_cursor.isNull(_cursorIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
          }
          final String _tmpThumbnail200Url;
          if (_cursor.isNull(_cursorIndexOfThumbnail200Url)) {
            _tmpThumbnail200Url = null;
          } else {
            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
          }
          final String _tmpThumbnail750Url;
          if (_cursor.isNull(_cursorIndexOfThumbnail750Url)) {
            _tmpThumbnail750Url = null;
          } else {
            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
          }
          final String _tmpContentType;
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          }
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final double _tmpSize;
          _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
          // AttachmentDB takes id, fileUrl, the two thumbnail URLs, contentType, height, width and
          // size, in the same order as the eight logo_ columns.
          _tmpLogo = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
        } else {
          _tmpLogo = null;
        }
        final AttachmentDB _tmpBanner;
        // Same all-columns-null rule for the banner, applied to the banner_ columns.
        if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          final int _tmpAttachmentId_1;
          _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfId_2);
          final String _tmpFileUrl_1;
          if (_cursor.isNull(_cursorIndexOfFileUrl_1)) {
            _tmpFileUrl_1 = null;
          } else {
            _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
          }
          final String _tmpThumbnail200Url_1;
          if (_cursor.isNull(_cursorIndexOfThumbnail200Url_1)) {
            _tmpThumbnail200Url_1 = null;
          } else {
            _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
          }
          final String _tmpThumbnail750Url_1;
          if (_cursor.isNull(_cursorIndexOfThumbnail750Url_1)) {
            _tmpThumbnail750Url_1 = null;
          } else {
            _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
          }
          final String _tmpContentType_1;
          if (_cursor.isNull(_cursorIndexOfContentType_1)) {
            _tmpContentType_1 = null;
          } else {
            _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
          }
          final int _tmpHeight_1;
          _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
          final int _tmpWidth_1;
          _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
          final double _tmpSize_1;
          _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
          _tmpBanner = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
        } else {
          _tmpBanner = null;
        }
        // The EventDB constructor takes logo and banner right after hasUserTags and before lat and
        // lon, which differs from the table's column order. New fields must be placed by
        // constructor position.
        _item = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpInstagramProfile,_tmpYoutubeProfile,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to the pool, and both happen even
      // when mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns a Single that, on each subscription, reads the events rows with the given id and pairs
   * each with its components. The work is two passes over one cursor plus the component fetch, all
   * inside one transaction. The events and components seen therefore come from the same database
   * state.
   */
  @Override
  public Single<List<EventWithComponentsDB>> observeChannelsPage(final int eventId) {
    final String _sql = "SELECT * FROM events WHERE event_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return RxRoom.createSingle(new Callable<List<EventWithComponentsDB>>() {
      @Override
      public List<EventWithComponentsDB> call() throws Exception {
        // The transaction spans the events query and the later components query so that no write
        // can land between them. It is marked successful at the end even though nothing is
        // written.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the result into memory when needed, because this cursor is
          // walked twice and rewound in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
            final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
            final int _cursorIndexOfIsAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
            final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
            final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
            final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
            final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
            final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
            final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
            final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
            final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
            final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
            final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
            // Maps each event id to the list that will hold that event's components. The first
            // pass fills it with empty lists, and the relation fetch then appends components to
            // those lists.
            final LongSparseArray<ArrayList<ComponentDB>> _collectionComponents = new LongSparseArray<ArrayList<ComponentDB>>();
            // The first pass only collects keys. Rows with the same id share one list, because an
            // existing entry is reused instead of replaced.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ComponentDB> _tmpRelation = _collectionComponents.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ComponentDB>();
                _collectionComponents.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the next loop's moveToNext starts at row 0.
            // Without it, the second pass would see no rows.
            _cursor.moveToPosition(-1);
            // Loads the components for all collected ids, in chunks of at most 999, appending them
            // to the lists held in _collectionComponents.
            __fetchRelationshipcomponentsAscomponentEntity(_collectionComponents);
            // Presized to the number of event rows; each row yields one EventWithComponentsDB.
            final List<EventWithComponentsDB> _result = new ArrayList<EventWithComponentsDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EventWithComponentsDB _item;
              final EventDB _tmpEvent;
              // The event is null only when all 43 columns of the row are NULL. A row with any
              // value, even just event_id, yields an EventDB.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfAccessModeType) && _cursor.isNull(_cursorIndexOfIsAccessCodeRequired) && _cursor.isNull(_cursorIndexOfStartDateTimestamp) && _cursor.isNull(_cursorIndexOfEndDateTimestamp) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFormattedDate) && _cursor.isNull(_cursorIndexOfIsEntranceWithTicket) && _cursor.isNull(_cursorIndexOfHasUserTags) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfMainColor) && _cursor.isNull(_cursorIndexOfMainTextColor) && _cursor.isNull(_cursorIndexOfMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1) )) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPlaceAddress;
                if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
                  _tmpPlaceAddress = null;
                } else {
                  _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
                }
                final String _tmpAccessModeType;
                if (_cursor.isNull(_cursorIndexOfAccessModeType)) {
                  _tmpAccessModeType = null;
                } else {
                  _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
                }
                final boolean _tmpAccessCodeRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAccessCodeRequired);
                _tmpAccessCodeRequired = _tmp != 0;
                final long _tmpStartDateTimestamp;
                _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
                final long _tmpEndDateTimestamp;
                _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final String _tmpFormattedDate;
                if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
                  _tmpFormattedDate = null;
                } else {
                  _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
                }
                final boolean _tmpIsEntranceWithTicket;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
                _tmpIsEntranceWithTicket = _tmp_1 != 0;
                final boolean _tmpHasUserTags;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
                _tmpHasUserTags = _tmp_2 != 0;
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                final String _tmpQrCode;
                if (_cursor.isNull(_cursorIndexOfQrCode)) {
                  _tmpQrCode = null;
                } else {
                  _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final String _tmpFacebookProfile;
                if (_cursor.isNull(_cursorIndexOfFacebookProfile)) {
                  _tmpFacebookProfile = null;
                } else {
                  _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                }
                final String _tmpTwitterProfile;
                if (_cursor.isNull(_cursorIndexOfTwitterProfile)) {
                  _tmpTwitterProfile = null;
                } else {
                  _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                }
                final String _tmpLinkedInProfile;
                if (_cursor.isNull(_cursorIndexOfLinkedInProfile)) {
                  _tmpLinkedInProfile = null;
                } else {
                  _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                }
                final String _tmpInstagramProfile;
                if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
                  _tmpInstagramProfile = null;
                } else {
                  _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                }
                final String _tmpYoutubeProfile;
                if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
                  _tmpYoutubeProfile = null;
                } else {
                  _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                }
                final String _tmpMainColor;
                if (_cursor.isNull(_cursorIndexOfMainColor)) {
                  _tmpMainColor = null;
                } else {
                  _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
                }
                final String _tmpMainTextColor;
                if (_cursor.isNull(_cursorIndexOfMainTextColor)) {
                  _tmpMainTextColor = null;
                } else {
                  _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
                }
                final String _tmpMenuItemTextColor;
                if (_cursor.isNull(_cursorIndexOfMenuItemTextColor)) {
                  _tmpMenuItemTextColor = null;
                } else {
                  _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
                }
                final String _tmpSelectedMenuItemTextColor;
                if (_cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor)) {
                  _tmpSelectedMenuItemTextColor = null;
                } else {
                  _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
                }
                final String _tmpSelectedMenuItemBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor)) {
                  _tmpSelectedMenuItemBackgroundColor = null;
                } else {
                  _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
                }
                final AttachmentDB _tmpLogo;
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                  final int _tmpAttachmentId;
                  _tmpAttachmentId = _cursor.getInt(_cursorIndexOfId_1);
                  final String _tmpFileUrl;
                  if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                  } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                  }
                  final String _tmpThumbnail200Url;
                  if (_cursor.isNull(_cursorIndexOfThumbnail200Url)) {
                    _tmpThumbnail200Url = null;
                  } else {
                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                  }
                  final String _tmpThumbnail750Url;
                  if (_cursor.isNull(_cursorIndexOfThumbnail750Url)) {
                    _tmpThumbnail750Url = null;
                  } else {
                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                  }
                  final String _tmpContentType;
                  if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                  } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                  }
                  final int _tmpHeight;
                  _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                  final int _tmpWidth;
                  _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                  final double _tmpSize;
                  _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                  _tmpLogo = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                } else {
                  _tmpLogo = null;
                }
                final AttachmentDB _tmpBanner;
                if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                  final int _tmpAttachmentId_1;
                  _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfId_2);
                  final String _tmpFileUrl_1;
                  if (_cursor.isNull(_cursorIndexOfFileUrl_1)) {
                    _tmpFileUrl_1 = null;
                  } else {
                    _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
                  }
                  final String _tmpThumbnail200Url_1;
                  if (_cursor.isNull(_cursorIndexOfThumbnail200Url_1)) {
                    _tmpThumbnail200Url_1 = null;
                  } else {
                    _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
                  }
                  final String _tmpThumbnail750Url_1;
                  if (_cursor.isNull(_cursorIndexOfThumbnail750Url_1)) {
                    _tmpThumbnail750Url_1 = null;
                  } else {
                    _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
                  }
                  final String _tmpContentType_1;
                  if (_cursor.isNull(_cursorIndexOfContentType_1)) {
                    _tmpContentType_1 = null;
                  } else {
                    _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
                  }
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
                  _tmpBanner = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                } else {
                  _tmpBanner = null;
                }
                _tmpEvent = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpInstagramProfile,_tmpYoutubeProfile,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
              } else {
                _tmpEvent = null;
              }
              final ArrayList<ComponentDB> _tmpComponentsCollection;
              final long _tmpKey_1;
              // The key is read again from the same column, so each event is paired with the list
              // filled for its own id.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpComponentsCollection = _collectionComponents.get(_tmpKey_1);
              final ArrayList<ComponentDB> _tmpComponents;
              // Every key was put in the map during the first pass, so the fallback below only
              // guards against a missing entry. When it is taken, the event gets an empty,
              // unshared list.
              if (_tmpComponentsCollection != null) {
                _tmpComponents = _tmpComponentsCollection;
              } else {
                _tmpComponents = new ArrayList<ComponentDB>();
              }
              _item = new EventWithComponentsDB(_tmpEvent,_tmpComponents);
              _result.add(_item);
            }
            // The commit mark for this read-only transaction. If mapping throws, endTransaction
            // runs without it, and the exception reaches the Single subscriber as an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Always ends the transaction, after the cursor has been closed by the inner finally.
          __db.endTransaction();
        }
      }

      // Releases the statement once this callable is garbage collected, since every subscription
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Single over all events, newest start first, mapped to EventDB without components. It reads
   * once per subscription and does not re-emit when the table changes.
   */
  @Override
  public Single<List<EventDB>> observeChannels() {
    // ORDER BY startDateTimestamp DESC puts the largest timestamp first: rows stored with 200 and
    // 100 come back as 200, 100. The order among rows with equal timestamps is not defined by this
    // SQL.
    final String _sql = "SELECT * FROM events ORDER BY startDateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<EventDB>>() {
      @Override
      public List<EventDB> call() throws Exception {
        // The cursor is read in a single pass, so no copy is requested. The cursor is closed after
        // each run, but the statement stays pooled until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
          final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
          final int _cursorIndexOfIsAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
          final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
          final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
          final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
          final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
          final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
          final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
          final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
          final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
          final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
          final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
          // Presized from the cursor count. An empty table emits an empty list rather than an
          // error, because the callable never returns null.
          final List<EventDB> _result = new ArrayList<EventDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPlaceAddress;
            if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
              _tmpPlaceAddress = null;
            } else {
              _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
            }
            final String _tmpAccessModeType;
            if (_cursor.isNull(_cursorIndexOfAccessModeType)) {
              _tmpAccessModeType = null;
            } else {
              _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
            }
            final boolean _tmpAccessCodeRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAccessCodeRequired);
            _tmpAccessCodeRequired = _tmp != 0;
            final long _tmpStartDateTimestamp;
            _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
            final long _tmpEndDateTimestamp;
            _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpFormattedDate;
            if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
              _tmpFormattedDate = null;
            } else {
              _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
            }
            final boolean _tmpIsEntranceWithTicket;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
            _tmpIsEntranceWithTicket = _tmp_1 != 0;
            final boolean _tmpHasUserTags;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
            _tmpHasUserTags = _tmp_2 != 0;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpFacebookProfile;
            if (_cursor.isNull(_cursorIndexOfFacebookProfile)) {
              _tmpFacebookProfile = null;
            } else {
              _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            }
            final String _tmpTwitterProfile;
            if (_cursor.isNull(_cursorIndexOfTwitterProfile)) {
              _tmpTwitterProfile = null;
            } else {
              _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            }
            final String _tmpLinkedInProfile;
            if (_cursor.isNull(_cursorIndexOfLinkedInProfile)) {
              _tmpLinkedInProfile = null;
            } else {
              _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
            }
            final String _tmpInstagramProfile;
            if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
              _tmpInstagramProfile = null;
            } else {
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            }
            final String _tmpYoutubeProfile;
            if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
              _tmpYoutubeProfile = null;
            } else {
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            }
            final String _tmpMainColor;
            if (_cursor.isNull(_cursorIndexOfMainColor)) {
              _tmpMainColor = null;
            } else {
              _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
            }
            final String _tmpMainTextColor;
            if (_cursor.isNull(_cursorIndexOfMainTextColor)) {
              _tmpMainTextColor = null;
            } else {
              _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
            }
            final String _tmpMenuItemTextColor;
            if (_cursor.isNull(_cursorIndexOfMenuItemTextColor)) {
              _tmpMenuItemTextColor = null;
            } else {
              _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
            }
            final String _tmpSelectedMenuItemTextColor;
            if (_cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor)) {
              _tmpSelectedMenuItemTextColor = null;
            } else {
              _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
            }
            final String _tmpSelectedMenuItemBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor)) {
              _tmpSelectedMenuItemBackgroundColor = null;
            } else {
              _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
            }
            final AttachmentDB _tmpLogo;
            // The all-NULL rule for the logo applies in this reader too, so a missing logo maps to
            // null in each of the four event readers.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
              final int _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpFileUrl;
              if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                _tmpFileUrl = null;
              } else {
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
              }
              final String _tmpThumbnail200Url;
              if (_cursor.isNull(_cursorIndexOfThumbnail200Url)) {
                _tmpThumbnail200Url = null;
              } else {
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
              }
              final String _tmpThumbnail750Url;
              if (_cursor.isNull(_cursorIndexOfThumbnail750Url)) {
                _tmpThumbnail750Url = null;
              } else {
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
              }
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
              _tmpLogo = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpLogo = null;
            }
            final AttachmentDB _tmpBanner;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
              final int _tmpAttachmentId_1;
              _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpFileUrl_1;
              if (_cursor.isNull(_cursorIndexOfFileUrl_1)) {
                _tmpFileUrl_1 = null;
              } else {
                _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
              }
              final String _tmpThumbnail200Url_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail200Url_1)) {
                _tmpThumbnail200Url_1 = null;
              } else {
                _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
              }
              final String _tmpThumbnail750Url_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail750Url_1)) {
                _tmpThumbnail750Url_1 = null;
              } else {
                _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
              }
              final String _tmpContentType_1;
              if (_cursor.isNull(_cursorIndexOfContentType_1)) {
                _tmpContentType_1 = null;
              } else {
                _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
              }
              final int _tmpHeight_1;
              _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
              final int _tmpWidth_1;
              _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
              final double _tmpSize_1;
              _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
              _tmpBanner = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
            } else {
              _tmpBanner = null;
            }
            // Uses the same EventDB constructor argument order as getChannelsPage; both must
            // change together if EventDB's constructor changes.
            _item = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpInstagramProfile,_tmpYoutubeProfile,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the event with the given id, paired with its components. It emits again whenever Room
   * reports a change to the events or components table, and each emission re-runs the full
   * two-pass read inside a transaction.
   */
  @Override
  public Observable<EventWithComponentsDB> observeChannel(final int eventId) {
    final String _sql = "SELECT * FROM events WHERE event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // The table names decide which invalidations trigger a new query. components is included, so
    // edits to an event's components alone also cause a fresh emission. true makes RxRoom run the
    // callable on Room's transaction executor.
    return RxRoom.createObservable(__db, true, new String[]{"components","events"}, new Callable<EventWithComponentsDB>() {
      @Override
      public EventWithComponentsDB call() throws Exception {
        // Every re-run opens its own transaction, so the event row and its components are read
        // from one consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
            final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
            final int _cursorIndexOfIsAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
            final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
            final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
            final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
            final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
            final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
            final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
            final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
            final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
            final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
            final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
            // The map is rebuilt on every emission, so component lists are never shared between
            // two emitted values.
            final LongSparseArray<ArrayList<ComponentDB>> _collectionComponents = new LongSparseArray<ArrayList<ComponentDB>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ComponentDB> _tmpRelation = _collectionComponents.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ComponentDB>();
                _collectionComponents.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds the cursor after the key pass so moveToFirst below reads row 0 again.
            _cursor.moveToPosition(-1);
            // Components are fetched for every matched row, even though only the first row becomes
            // the result.
            __fetchRelationshipcomponentsAscomponentEntity(_collectionComponents);
            final EventWithComponentsDB _result;
            // Only the first row becomes a result. If the query matched more rows, the later ones
            // have their components loaded but are not emitted.
            if (_cursor.moveToFirst()) {
              final EventDB _tmpEvent;
              // The same 43-column all-NULL test as in observeChannelsPage decides whether the
              // paired event is null.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfAccessModeType) && _cursor.isNull(_cursorIndexOfIsAccessCodeRequired) && _cursor.isNull(_cursorIndexOfStartDateTimestamp) && _cursor.isNull(_cursorIndexOfEndDateTimestamp) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFormattedDate) && _cursor.isNull(_cursorIndexOfIsEntranceWithTicket) && _cursor.isNull(_cursorIndexOfHasUserTags) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfMainColor) && _cursor.isNull(_cursorIndexOfMainTextColor) && _cursor.isNull(_cursorIndexOfMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1) )) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPlaceAddress;
                if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
                  _tmpPlaceAddress = null;
                } else {
                  _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
                }
                final String _tmpAccessModeType;
                if (_cursor.isNull(_cursorIndexOfAccessModeType)) {
                  _tmpAccessModeType = null;
                } else {
                  _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
                }
                final boolean _tmpAccessCodeRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAccessCodeRequired);
                _tmpAccessCodeRequired = _tmp != 0;
                final long _tmpStartDateTimestamp;
                _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
                final long _tmpEndDateTimestamp;
                _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final String _tmpFormattedDate;
                if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
                  _tmpFormattedDate = null;
                } else {
                  _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
                }
                final boolean _tmpIsEntranceWithTicket;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
                _tmpIsEntranceWithTicket = _tmp_1 != 0;
                final boolean _tmpHasUserTags;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
                _tmpHasUserTags = _tmp_2 != 0;
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                final String _tmpQrCode;
                if (_cursor.isNull(_cursorIndexOfQrCode)) {
                  _tmpQrCode = null;
                } else {
                  _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final String _tmpFacebookProfile;
                if (_cursor.isNull(_cursorIndexOfFacebookProfile)) {
                  _tmpFacebookProfile = null;
                } else {
                  _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                }
                final String _tmpTwitterProfile;
                if (_cursor.isNull(_cursorIndexOfTwitterProfile)) {
                  _tmpTwitterProfile = null;
                } else {
                  _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                }
                final String _tmpLinkedInProfile;
                if (_cursor.isNull(_cursorIndexOfLinkedInProfile)) {
                  _tmpLinkedInProfile = null;
                } else {
                  _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                }
                final String _tmpInstagramProfile;
                if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
                  _tmpInstagramProfile = null;
                } else {
                  _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                }
                final String _tmpYoutubeProfile;
                if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
                  _tmpYoutubeProfile = null;
                } else {
                  _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                }
                final String _tmpMainColor;
                if (_cursor.isNull(_cursorIndexOfMainColor)) {
                  _tmpMainColor = null;
                } else {
                  _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
                }
                final String _tmpMainTextColor;
                if (_cursor.isNull(_cursorIndexOfMainTextColor)) {
                  _tmpMainTextColor = null;
                } else {
                  _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
                }
                final String _tmpMenuItemTextColor;
                if (_cursor.isNull(_cursorIndexOfMenuItemTextColor)) {
                  _tmpMenuItemTextColor = null;
                } else {
                  _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
                }
                final String _tmpSelectedMenuItemTextColor;
                if (_cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor)) {
                  _tmpSelectedMenuItemTextColor = null;
                } else {
                  _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
                }
                final String _tmpSelectedMenuItemBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor)) {
                  _tmpSelectedMenuItemBackgroundColor = null;
                } else {
                  _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
                }
                final AttachmentDB _tmpLogo;
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                  final int _tmpAttachmentId;
                  _tmpAttachmentId = _cursor.getInt(_cursorIndexOfId_1);
                  final String _tmpFileUrl;
                  if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                  } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                  }
                  final String _tmpThumbnail200Url;
                  if (_cursor.isNull(_cursorIndexOfThumbnail200Url)) {
                    _tmpThumbnail200Url = null;
                  } else {
                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                  }
                  final String _tmpThumbnail750Url;
                  if (_cursor.isNull(_cursorIndexOfThumbnail750Url)) {
                    _tmpThumbnail750Url = null;
                  } else {
                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                  }
                  final String _tmpContentType;
                  if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                  } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                  }
                  final int _tmpHeight;
                  _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                  final int _tmpWidth;
                  _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                  final double _tmpSize;
                  _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                  _tmpLogo = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                } else {
                  _tmpLogo = null;
                }
                final AttachmentDB _tmpBanner;
                if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                  final int _tmpAttachmentId_1;
                  _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfId_2);
                  final String _tmpFileUrl_1;
                  if (_cursor.isNull(_cursorIndexOfFileUrl_1)) {
                    _tmpFileUrl_1 = null;
                  } else {
                    _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
                  }
                  final String _tmpThumbnail200Url_1;
                  if (_cursor.isNull(_cursorIndexOfThumbnail200Url_1)) {
                    _tmpThumbnail200Url_1 = null;
                  } else {
                    _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
                  }
                  final String _tmpThumbnail750Url_1;
                  if (_cursor.isNull(_cursorIndexOfThumbnail750Url_1)) {
                    _tmpThumbnail750Url_1 = null;
                  } else {
                    _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
                  }
                  final String _tmpContentType_1;
                  if (_cursor.isNull(_cursorIndexOfContentType_1)) {
                    _tmpContentType_1 = null;
                  } else {
                    _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
                  }
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
                  _tmpBanner = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                } else {
                  _tmpBanner = null;
                }
                _tmpEvent = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpInstagramProfile,_tmpYoutubeProfile,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
              } else {
                _tmpEvent = null;
              }
              final ArrayList<ComponentDB> _tmpComponentsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpComponentsCollection = _collectionComponents.get(_tmpKey_1);
              final ArrayList<ComponentDB> _tmpComponents;
              if (_tmpComponentsCollection != null) {
                _tmpComponents = _tmpComponentsCollection;
              } else {
                _tmpComponents = new ArrayList<ComponentDB>();
              }
              // Pairs the event with its components, or with an empty list if no entry exists for
              // its id.
              _result = new EventWithComponentsDB(_tmpEvent,_tmpComponents);
            } else {
              // With no matching row the callable returns null. RxRoom's observable drops null
              // results, so that check emits nothing rather than failing the stream.
              _result = null;
            }
            // Committed even when the result is null, since the transaction only read data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable form of observeChannels. It emits the full ordered list on subscription and again
   * each time the events table is invalidated. Changes to components do not trigger it.
   */
  @Override
  public Observable<List<EventDB>> observeChannelList() {
    final String _sql = "SELECT * FROM events ORDER BY startDateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the callable on Room's regular query executor. Only events is listed, so writes
    // to other tables cause no re-query.
    return RxRoom.createObservable(__db, false, new String[]{"events"}, new Callable<List<EventDB>>() {
      @Override
      public List<EventDB> call() throws Exception {
        // Single forward pass with no transaction, since no second query needs to match this one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
          final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
          final int _cursorIndexOfIsAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
          final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
          final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
          final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
          final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
          final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
          final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
          final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
          final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
          final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
          final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
          // Each emission builds a new list, so earlier emitted lists are not modified when the
          // table changes.
          final List<EventDB> _result = new ArrayList<EventDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPlaceAddress;
            if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
              _tmpPlaceAddress = null;
            } else {
              _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
            }
            final String _tmpAccessModeType;
            if (_cursor.isNull(_cursorIndexOfAccessModeType)) {
              _tmpAccessModeType = null;
            } else {
              _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
            }
            final boolean _tmpAccessCodeRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAccessCodeRequired);
            _tmpAccessCodeRequired = _tmp != 0;
            final long _tmpStartDateTimestamp;
            _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
            final long _tmpEndDateTimestamp;
            _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpFormattedDate;
            if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
              _tmpFormattedDate = null;
            } else {
              _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
            }
            final boolean _tmpIsEntranceWithTicket;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
            _tmpIsEntranceWithTicket = _tmp_1 != 0;
            final boolean _tmpHasUserTags;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
            _tmpHasUserTags = _tmp_2 != 0;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpFacebookProfile;
            if (_cursor.isNull(_cursorIndexOfFacebookProfile)) {
              _tmpFacebookProfile = null;
            } else {
              _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            }
            final String _tmpTwitterProfile;
            if (_cursor.isNull(_cursorIndexOfTwitterProfile)) {
              _tmpTwitterProfile = null;
            } else {
              _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            }
            final String _tmpLinkedInProfile;
            if (_cursor.isNull(_cursorIndexOfLinkedInProfile)) {
              _tmpLinkedInProfile = null;
            } else {
              _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
            }
            final String _tmpInstagramProfile;
            if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
              _tmpInstagramProfile = null;
            } else {
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            }
            final String _tmpYoutubeProfile;
            if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
              _tmpYoutubeProfile = null;
            } else {
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            }
            final String _tmpMainColor;
            if (_cursor.isNull(_cursorIndexOfMainColor)) {
              _tmpMainColor = null;
            } else {
              _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
            }
            final String _tmpMainTextColor;
            if (_cursor.isNull(_cursorIndexOfMainTextColor)) {
              _tmpMainTextColor = null;
            } else {
              _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
            }
            final String _tmpMenuItemTextColor;
            if (_cursor.isNull(_cursorIndexOfMenuItemTextColor)) {
              _tmpMenuItemTextColor = null;
            } else {
              _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
            }
            final String _tmpSelectedMenuItemTextColor;
            if (_cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor)) {
              _tmpSelectedMenuItemTextColor = null;
            } else {
              _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
            }
            final String _tmpSelectedMenuItemBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor)) {
              _tmpSelectedMenuItemBackgroundColor = null;
            } else {
              _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
            }
            final AttachmentDB _tmpLogo;
            // Logo rebuilt only when at least one logo_ column is non-null, the same rule as the
            // other readers.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
              final int _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpFileUrl;
              if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                _tmpFileUrl = null;
              } else {
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
              }
              final String _tmpThumbnail200Url;
              if (_cursor.isNull(_cursorIndexOfThumbnail200Url)) {
                _tmpThumbnail200Url = null;
              } else {
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
              }
              final String _tmpThumbnail750Url;
              if (_cursor.isNull(_cursorIndexOfThumbnail750Url)) {
                _tmpThumbnail750Url = null;
              } else {
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
              }
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
              _tmpLogo = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpLogo = null;
            }
            final AttachmentDB _tmpBanner;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
              final int _tmpAttachmentId_1;
              _tmpAttachmentId_1 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpFileUrl_1;
              if (_cursor.isNull(_cursorIndexOfFileUrl_1)) {
                _tmpFileUrl_1 = null;
              } else {
                _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
              }
              final String _tmpThumbnail200Url_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail200Url_1)) {
                _tmpThumbnail200Url_1 = null;
              } else {
                _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
              }
              final String _tmpThumbnail750Url_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail750Url_1)) {
                _tmpThumbnail750Url_1 = null;
              } else {
                _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
              }
              final String _tmpContentType_1;
              if (_cursor.isNull(_cursorIndexOfContentType_1)) {
                _tmpContentType_1 = null;
              } else {
                _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
              }
              final int _tmpHeight_1;
              _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
              final int _tmpWidth_1;
              _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
              final double _tmpSize_1;
              _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
              _tmpBanner = new AttachmentDB(_tmpAttachmentId_1,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
            } else {
              _tmpBanner = null;
            }
            // Same constructor order as the other EventDB readers: logo and banner come right
            // after hasUserTags.
            _item = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpInstagramProfile,_tmpYoutubeProfile,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released once this callable is collected, which can only happen after the Observable and
      // its subscriptions no longer reference it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts one event with INSERT OR IGNORE in its own transaction and returns its row id. The
   * result is -1 when a constraint made SQLite skip the row.
   */
  @Override
  protected long getEntityId(final EventDB channel) {
    // Same guard as in getEntityIds: it throws if called from inside a suspending transaction,
    // before any write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the row is skipped, nothing is written but the transaction still commits normally, so
      // -1 is the only sign that the insert did not happen.
      final long _result = __insertionAdapterOfEventEntity.insertAndReturnId(channel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE OR ABORT adapter for one event in a transaction. The row with the same
   * event_id is overwritten in full, including nulling the logo or banner columns when those are
   * null. An event with no stored row changes nothing.
   */
  @Override
  protected void insert(final EventDB channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so callers cannot tell
      // whether a row was matched.
      __updateAdapterOfEventEntity.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited insertIfNew inside a transaction, so any reads and writes it makes through
   * __db commit together. An exception rolls all of them back.
   */
  @Override
  public void insertIfNew(final EventDB event) {
    __db.beginTransaction();
    try {
      // Begin calls made by the overridden protected methods during this call join the outer
      // transaction opened above, so they commit only if it does.
      super.insertIfNew(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
