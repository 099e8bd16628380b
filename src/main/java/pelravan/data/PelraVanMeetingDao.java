/*
 * Reads and writes meeting rows in the bm_meetings table through a Room database, and pairs each
 * meeting with the user records named by its toUserId and fromUserId columns. Writes go through
 * two statement adapters: one issues INSERT OR IGNORE and the other UPDATE OR ABORT keyed by
 * meeting_id, and both bind the same fifteen columns, with the embedded place flattened into four
 * place_ columns. Each read that returns meetings with users runs one query and collects the
 * distinct user ids in a first cursor pass. It then fills those ids through loadUsersForIds,
 * rewinds, and builds the results in a second pass. The blocking methods run on the caller's
 * thread, while the Rx methods hand a Callable to RxRoom, which runs it on subscription. A shared
 * TypeConverters instance turns status, type and tag values into stored strings and back.
 */
package pelravan.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attachment.AttachmentDB;
import app.attachment.TagDB;
import app.pelravan.db.PelraVanMeetingDB;
import app.pelravan.db.PelraVanMeetingWithUsersDB;
import app.valrodor.convert.TypeConverters;
import app.event.entity.ComponentDB;
import app.event.entity.DBComponentIcon;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;

import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;

import pelravan.model.PelraVanViewState;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the storage hooks of ComponentLocalSource for meetings. What each overridden hook
 * does to the table is set by the adapter it calls, not by its name: getEntityIds and getEntityId
 * insert through insertionAdapter, while insertAll and insert update through updateAdapter.
 */
public final class PelraVanMeetingDao extends ComponentLocalSource {



    /**
     * Fills the list of every key in the map with the users having that id,
     * querying in batches when there are more ids than bind parameters allowed.
     */
    private void loadUsersForIds(androidx.collection.ArrayMap<String, ArrayList<UserRecord>> usersMap) {
        // The map's key set is the list of ids to bind. An empty map returns at once, so this
        // method never builds a query with an empty IN list and leaves every list untouched.
        Set<String> usersIds = usersMap.keySet();
        if (usersIds.isEmpty()) return;
        // Splits oversized requests into batches of at most MAX_BIND_PARAMETER_CNT keys, which is
        // 999 in Room. For 2100 keys the loop flushes after key 999 and after key 1998, and the
        // tail check sends the last 102, giving three recursive calls that each take the query
        // path below. Each temporary map holds the same ArrayList instances as usersMap, so rows a
        // batch loads land in the caller's lists without any merging step.
        if (usersMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.ArrayMap<String, ArrayList<UserRecord>> tmpMap = new androidx.collection.ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int count = 0;
            for (int i = 0; i < usersMap.size(); i++) {
                tmpMap.put(usersMap.keyAt(i), usersMap.valueAt(i));
                // The pre-increment counts the key just added, so a batch is flushed exactly when
                // it reaches the limit. A new map is then started so the flushed one is not
                // reused.
                if(++count == (RoomDatabase.MAX_BIND_PARAMETER_CNT)) {
                    loadUsersForIds(tmpMap);
                    tmpMap = new androidx.collection.ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    count = 0;
                }
            }

            // Sends the final partial batch. When the key count is an exact multiple of the limit,
            // count is 0 here and no empty batch is sent.
            if (count > 0) {
                loadUsersForIds(tmpMap);
            }
            return;
        }

        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // The column list is fixed, but every column below is looked up by name, so the order of
        // names here does not have to match the read order.
        stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
        final int itemCount = usersIds.size();
        // Adds one placeholder per id. For three ids the statement ends in IN (?,?,?), and the
        // bind loop below fills positions 1 to 3 in key-set order.
        StringUtil.appendPlaceholders(stringBuilder, itemCount);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, itemCount);
        int _argIndex = 1;
        for (String _item : usersIds) {
            // A null key is bound as NULL. In SQL, NULL never equals any IN entry, so that key's
            // list stays empty, and callers end up giving a meeting with a null user id an empty
            // user list.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }


        // The cursor is read only once, so no in-memory copy is requested. The finally block
        // closes it even when a column lookup throws.
        Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // This lookup finds the column whose text is used as the map key for each row. When
            // the result has no id column, no row could be matched, so the method ends without
            // filling anything.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            if (_cursorIndexOfId == -1) {
                return;
            }
            // The same id column is read again as the UserRecord's own id. The map-key read and
            // the stored id therefore always agree.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            while (_cursor.moveToNext()) {
                // Rows are routed by their id to the list the caller registered for it. A row
                // whose id is not a key in this map is skipped.
                final ArrayList<UserRecord> _tmpRelation = usersMap.get(_cursor.getString(_cursorIndexOfId));
                if (_tmpRelation != null) {
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId_1);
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
                    final String _tmpTagsJson;
                    _tmpTagsJson = _cursor.getString(_cursorIndexOfTags);
                    // Tags are stored as one JSON text column and turned back into a list by the
                    // shared converters. The writer of the users table has to use the matching
                    // converter.
                    final List<UserTag> _tmpTags = converters.jsonToUserTagList(_tmpTagsJson);
                    final AttachmentDB _tmpAttachment_1;
                    // The embedded attachment is built when at least one of its eight columns is
                    // non-null. If all eight are NULL, the user gets a null attachment instead of
                    // an object made of empty values.
                    if (!(_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl)
                            && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url)
                            && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url)
                            && _cursor.isNull(_cursorIndexOfAttachmentContentType)
                            && _cursor.isNull(_cursorIndexOfAttachmentHeight)
                            && _cursor.isNull(_cursorIndexOfAttachmentWidth)
                            && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfAttachmentId);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                        final String _tmpThumbnail200Url;
                        _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                        final String _tmpThumbnail750Url;
                        _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                        final double _tmpSize;
                        _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                        _tmpAttachment_1 = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                    } else  {
                        _tmpAttachment_1 = null;
                    }
                    // The record is appended to the list shared with the caller's map. Every
                    // meeting that names this user id receives this same list instance.
                    _tmpRelation.add(new UserRecord(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment_1));
                }
            }
        } finally {
            _cursor.close();
        }
    }


    /**
     * The Room database that all statements, cursors and transactions in this class go through.
     */
    private final RoomDatabase database;

    /**
     * Runs UPDATE OR ABORT keyed by meeting_id. Both insertAll and insert use it.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<PelraVanMeetingDB> updateAdapter;
    /**
     * Runs INSERT OR IGNORE. Both getEntityIds and getEntityId use it, and they return the row ids
     * it yields.
     */
    private final androidx.room.EntityInsertionAdapter<PelraVanMeetingDB> insertionAdapter;

    /**
     * Builds the statement adapters against the given database. Nothing is compiled or queried
     * until one of the write methods first uses an adapter.
     */
    public PelraVanMeetingDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<PelraVanMeetingDB>(database) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a constraint such as an existing meeting_id is
                // skipped, and the stored row is kept unchanged. The fifteen placeholders are
                // filled by position in bind below, so the column order here and the bind indexes
                // must change together.
                return "INSERT OR IGNORE INTO `bm_meetings` (`meeting_id`,`componentId`,`meetingSessionId`,`fromUserId`,`toUserId`,`status`,`startTimestamp`,`endTimestamp`,`message`,`customPlaceName`,`pelraVanType`,`place_id`,`place_title`,`place_priority`,`place_colorHex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelraVanMeetingDB value) {
                // Id and component id are bound as plain numbers. Each nullable field below is
                // bound as NULL when absent, and the readers check isNull before unboxing, so a
                // null value survives the round trip.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getComponentId());
                if (value.getMeetingSessionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getMeetingSessionId());
                }
                if (value.getFromUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFromUserId());
                }
                if (value.getToUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToUserId());
                }
                final String _tmp;
                // Status is stored as the converter's string. The read queries compare this column
                // to the literal text 'accepted', so they match only rows whose converted status
                // is exactly that text.
                _tmp = converters.pelraVanStatusToString(value.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getStartTimestamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getStartTimestamp());
                }
                if (value.getEndTimestamp() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getEndTimestamp());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMessage());
                }
                if (value.getCustomPlaceName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCustomPlaceName());
                }
                final String _tmp_1;
                // The type value is stored through accessLevelToString and read back through
                // stringToAccessLevel. Those two converters must stay inverse for a value to
                // round-trip.
                _tmp_1 = converters.accessLevelToString(value.getPelraVanType());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_1);
                }

                // The embedded place is flattened into columns 12 to 15, and a null place writes
                // four NULLs. Readers build a TagDB only when at least one place column is
                // non-null, so a null place reads back as null. A place with id 0 and no title or
                // color writes 0, NULL, 0, NULL and reads back as a TagDB, because place_id is
                // non-null.
                final TagDB _tmpPlace = value.getPlace();
                if (_tmpPlace != null) {
                    stmt.bindLong(12, _tmpPlace.getId());
                    if (_tmpPlace.getTitle() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpPlace.getTitle());
                    }
                    stmt.bindLong(14, _tmpPlace.getPriority());
                    if (_tmpPlace.getColorHex() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpPlace.getColorHex());
                    }
                } else {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<PelraVanMeetingDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bm_meetings` WHERE `meeting_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelraVanMeetingDB value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Binds sixteen parameters: the fifteen SET columns in the same order as the insert, then
        // meeting_id again for the WHERE clause. A row's key is therefore rewritten to its own
        // value. A meeting with no stored row changes nothing and raises no error, while a
        // constraint conflict aborts the statement with an exception.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PelraVanMeetingDB>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `bm_meetings` SET `meeting_id` = ?,`componentId` = ?,`meetingSessionId` = ?,`fromUserId` = ?,`toUserId` = ?,`status` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`message` = ?,`customPlaceName` = ?,`pelraVanType` = ?,`place_id` = ?,`place_title` = ?,`place_priority` = ?,`place_colorHex` = ? WHERE `meeting_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelraVanMeetingDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getComponentId());
                if (value.getMeetingSessionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getMeetingSessionId());
                }
                if (value.getFromUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFromUserId());
                }
                if (value.getToUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToUserId());
                }
                final String _tmp;
                _tmp = converters.pelraVanStatusToString(value.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getStartTimestamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getStartTimestamp());
                }
                if (value.getEndTimestamp() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getEndTimestamp());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMessage());
                }
                if (value.getCustomPlaceName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCustomPlaceName());
                }
                final String _tmp_1;
                _tmp_1 = converters.accessLevelToString(value.getPelraVanType());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_1);
                }
                final TagDB _tmpPlace = value.getPlace();
                if (_tmpPlace != null) {
                    stmt.bindLong(12, _tmpPlace.getId());
                    if (_tmpPlace.getTitle() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpPlace.getTitle());
                    }
                    stmt.bindLong(14, _tmpPlace.getPriority());
                    if (_tmpPlace.getColorHex() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpPlace.getColorHex());
                    }
                } else {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
                // The WHERE parameter takes the same id as position 1, which picks the row being
                // rewritten.
                stmt.bindLong(16, value.getId());
            }
        };
    }


    /**
     * Field initializers run before the constructor body, so this instance exists before the
     * adapters are built. The adapters call it only inside bind, after construction.
     */
    private final TypeConverters converters = new TypeConverters();

    /**
     * Inserts every element inside one transaction and returns the new row ids in input order.
     * Elements skipped by OR IGNORE come back as -1, following Android's insert result. The assert
     * call is Room's check that this blocking call is not made from inside a suspending
     * transaction.
     */
    @Override
    protected List<Long> getEntityIds(
            List<? extends PelraVanMeetingDB> elements) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
           List<Long> result = insertionAdapter.insertAndReturnIdsList(elements);
           // Success is marked only after the whole batch has gone through. If any insert throws,
           // endTransaction closes the transaction without success, and every row of the batch is
           // rolled back.
           this.database.setTransactionSuccessful();
           return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void insertAll(List<? extends PelraVanMeetingDB> meetingDBS) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
          this.updateAdapter.handleMultiple(meetingDBS);
          this.database.setTransactionSuccessful();
        } finally {
          this.database.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(List<? extends PelraVanMeetingDB> elements) {
        // Opens a transaction around the superclass's insertNewEntities. Writes made through this
        // database during that call therefore commit together when it returns normally, or are
        // rolled back if it throws.
        database.beginTransaction();
        try {
            super.insertNewEntities(elements);
            this.database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM bm_meetings WHERE meeting_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<PelraVanMeetingWithUsersDB> getMeetingsWithUsers(int componentId) {
        final String _sql = "SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Passing true lets Room copy a windowed cursor into memory when its rows do not fit
            // in one window, before the cursor is read in two passes.
            final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
                final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
                final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
                final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
                final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
                final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
                final int _cursorIndexOfPelraVanType = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanType");
                final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
                final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
                // These two maps are keyed by toUserId and fromUserId text. Each value starts as
                // an empty list and is filled by loadUsersForIds before the second pass reads it.
                final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionToUsers = new androidx.collection.ArrayMap<>();
                final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionFromUsers = new androidx.collection.ArrayMap<>();
                while (_cursor.moveToNext()) {

                    // The first pass only registers each distinct id once. For three meetings sent
                    // to users a, a and b, the to-map gets the two keys a and b, so the user
                    // lookup binds two ids instead of three.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
                    ArrayList<UserRecord> _tmpInnerArrayList = _collectionToUsers.get(_tmpKey);
                    if (_tmpInnerArrayList == null) {
                        _tmpInnerArrayList = new ArrayList<UserRecord>();
                        _collectionToUsers.put(_tmpKey, _tmpInnerArrayList);
                    }

                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
                    ArrayList<UserRecord> _tmpInnerArrayList_1 = _collectionFromUsers.get(_tmpKey_1);
                    if (_tmpInnerArrayList_1 == null) {
                        _tmpInnerArrayList_1 = new ArrayList<UserRecord>();
                        _collectionFromUsers.put(_tmpKey_1, _tmpInnerArrayList_1);
                    }

                }
                // Rewinds to before the first row. Without this, the second loop's moveToNext
                // would find no rows left and the result would be empty.
                _cursor.moveToPosition(-1);

                // Both maps are loaded while the meeting cursor is still open, inside the same
                // transaction, with one batched IN query per map instead of one query per meeting.
                loadUsersForIds(_collectionToUsers);
                loadUsersForIds(_collectionFromUsers);

                // Sized from the row count, because each row yields exactly one result item.
                final List<PelraVanMeetingWithUsersDB> _result = new ArrayList<PelraVanMeetingWithUsersDB>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final PelraVanMeetingDB _tmpMeeting;
                    // A row becomes a meeting unless all fifteen of its columns are NULL. In that
                    // case the item still carries user lists but a null meeting.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfPelraVanType) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpComponentId;
                        _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                        final Integer _tmpMeetingSessionId;
                        // Nullable integer columns are checked with isNull first, so an absent
                        // value stays null instead of becoming a number.
                        if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                            _tmpMeetingSessionId = null;
                        } else {
                            _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                        }
                        final String _tmpFromUserId;
                        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                        final String _tmpToUserId;
                        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                        final PelraVanMeetingStatusDomainModel _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = converters.stringToPelraVanStatus(_tmp);
                        final Long _tmpStartTimestamp;
                        if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                            _tmpStartTimestamp = null;
                        } else {
                            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                        }
                        final Long _tmpEndTimestamp;
                        if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                            _tmpEndTimestamp = null;
                        } else {
                            _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                        }
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpCustomPlaceName;
                        _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                        final PelraVanViewState _tmpPelraVanType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPelraVanType);
                        _tmpPelraVanType = converters.stringToAccessLevel(_tmp_1);
                        final TagDB _tmpPlace;
                        // Rebuilds the place when any of its four columns is non-null, mirroring
                        // how the adapters wrote a null place as four NULLs.
                        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                            _tmpPlace = new TagDB(_cursor.getInt(_cursorIndexOfId_1),_cursor.getString(_cursorIndexOfTitle),_cursor.getInt(_cursorIndexOfPriority),_cursor.getString(_cursorIndexOfColorHex));
                        } else  {
                            _tmpPlace = null;
                        }
                        _tmpMeeting = new PelraVanMeetingDB(_tmpId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpPlace,_tmpCustomPlaceName,_tmpPelraVanType);
                    } else  {
                        _tmpMeeting = null;
                    }
                    // Looks up the list by the same id text used in the first pass, so meetings
                    // that share a user share one list instance. A change to one meeting's list
                    // shows in the others. The fallback empty list means no item is built with a
                    // null list.
                    ArrayList<UserRecord> _tmpToUsersCollection = _collectionToUsers.get(_cursor.getString(_cursorIndexOfToUserId));
                    if(_tmpToUsersCollection == null) {
                        _tmpToUsersCollection = new ArrayList<UserRecord>();
                    }
                    ArrayList<UserRecord> _tmpFromUsersCollection = _collectionFromUsers.get(_cursor.getString(_cursorIndexOfFromUserId));
                    if(_tmpFromUsersCollection == null) {
                        _tmpFromUsersCollection = new ArrayList<UserRecord>();
                    }
                    final PelraVanMeetingWithUsersDB _item;
                    _item = new PelraVanMeetingWithUsersDB(_tmpMeeting,_tmpToUsersCollection,_tmpFromUsersCollection);
                    _result.add(_item);
                }
                // Marked successful only after every row has been mapped. A converter that throws
                // ends the transaction without success, and the exception reaches the caller.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // This blocking method uses the pooled statement once, so it releases the
                // statement right after closing the cursor.
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<ComponentDB> getComponent(int meetingId) {
        final String _sql = "SELECT components.* FROM bm_meetings " +
                "LEFT JOIN components " +
                "ON components.component_id = bm_meetings.componentId " +
                "WHERE meeting_id = ? " +
                "LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, meetingId);
        // RxRoom runs the callable when the Single is subscribed. An exception thrown inside call,
        // including the empty-result case, is delivered as the Single's error.
        return RxRoom.createSingle(new Callable<ComponentDB>() {

            @Override
            public ComponentDB call() {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                        final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
                        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
                        final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final ComponentDB _result;
                        // No row means no meeting with that id. If the meeting exists but no
                        // component matches, the LEFT JOIN still returns one row with NULL
                        // component columns, and a ComponentDB is built from that row instead of
                        // throwing.
                        if (_cursor.moveToFirst()) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpEventId;
                            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                            final String _tmpLabel;
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final boolean _tmpIsDefault;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                            // Booleans are stored as integers, and any nonzero value reads as
                            // true. A stored 1 gives true and a stored 0 gives false.
                            _tmpIsDefault = _tmp != 0;
                            final boolean _tmpIsVisibleInApp;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
                            _tmpIsVisibleInApp = _tmp_1 != 0;
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final String _tmpAdditionalInfo;
                            _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
                            final DBComponentIcon _tmpIcon;
                            // The icon is built when either icon column is non-null, and is null
                            // only when both are NULL.
                            if (!(_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfUrl))) {
                                final int _tmpUuid_1;
                                _tmpUuid_1 = _cursor.getInt(_cursorIndexOfUuid_1);
                                final String _tmpUrl;
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                _tmpIcon = new DBComponentIcon(_tmpUuid_1,_tmpUrl);
                            } else  {
                                _tmpIcon = null;
                            }
                            _result = new ComponentDB(_tmpId,_tmpEventId,_tmpLabel,_tmpName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfo);
                        } else  {
                            _result = null;
                        }
                        if (_result == null) {
                            // Thrown inside the transaction, so endTransaction runs without
                            // success. The message carries the query text to make the failure
                            // traceable.
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        } else {
                            database.setTransactionSuccessful();
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Integer> getMeetingIds(int componentId) {
        final String _sql = "SELECT meeting_id FROM bm_meetings WHERE componentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // Column 0 is the only selected column, meeting_id. A NULL there is kept as a null
                // entry instead of being converted to a number.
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
            _statement.release();
        }
    }

    @Override
    public Observable<List<PelraVanMeetingWithUsersDB>> observeMeetings(int componentId) {
        final String _sql = "SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        // Listing users as well as bm_meetings means an edit to a user record also triggers a
        // re-query, so the attached user lists stay current.
        return RxRoom.createObservable(this.database, true,new String[] {"users","bm_meetings",}, new Callable<List<PelraVanMeetingWithUsersDB>>() {

            @Override
            public List<PelraVanMeetingWithUsersDB> call() {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                        final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
                        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
                        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
                        final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
                        final int _cursorIndexOfPelraVanType = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanType");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
                        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
                        final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
                        final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionToUsers = new androidx.collection.ArrayMap<String, ArrayList<UserRecord>>();
                        final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionFromUsers = new androidx.collection.ArrayMap<String, ArrayList<UserRecord>>();
                        while (_cursor.moveToNext()) {

                            final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
                            ArrayList<UserRecord> _tmpInnerArrayList = _collectionToUsers.get(_tmpKey);
                            if (_tmpInnerArrayList == null) {
                                _tmpInnerArrayList = new ArrayList<UserRecord>();
                                _collectionToUsers.put(_tmpKey, _tmpInnerArrayList);
                            }

                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
                            ArrayList<UserRecord> _tmpInnerArrayList_1 = _collectionFromUsers.get(_tmpKey_1);
                            if (_tmpInnerArrayList_1 == null) {
                                _tmpInnerArrayList_1 = new ArrayList<UserRecord>();
                                _collectionFromUsers.put(_tmpKey_1, _tmpInnerArrayList_1);
                            }

                        }
                        // Rewind before the second pass, for the same reason as in
                        // getMeetingsWithUsers.
                        _cursor.moveToPosition(-1);


                        loadUsersForIds(_collectionToUsers);

                        loadUsersForIds(_collectionFromUsers);

                        final List<PelraVanMeetingWithUsersDB> _result = new ArrayList<PelraVanMeetingWithUsersDB>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PelraVanMeetingDB _tmpMeeting;
                            // A meeting is built unless every column is NULL, and each item
                            // receives the shared per-user lists filled above.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfPelraVanType) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpComponentId;
                                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                                final Integer _tmpMeetingSessionId;
                                if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                                    _tmpMeetingSessionId = null;
                                } else {
                                    _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                                }
                                final String _tmpFromUserId;
                                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                                final String _tmpToUserId;
                                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                                final PelraVanMeetingStatusDomainModel _tmpStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = converters.stringToPelraVanStatus(_tmp);
                                final Long _tmpStartTimestamp;
                                if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                                    _tmpStartTimestamp = null;
                                } else {
                                    _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                                }
                                final Long _tmpEndTimestamp;
                                if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                                    _tmpEndTimestamp = null;
                                } else {
                                    _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                                }
                                final String _tmpMessage;
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                final String _tmpCustomPlaceName;
                                _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                                final PelraVanViewState _tmpPelraVanType;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfPelraVanType);
                                _tmpPelraVanType = converters.stringToAccessLevel(_tmp_1);
                                final TagDB _tmpPlace;
                                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                                    _tmpPlace = new TagDB(_cursor.getInt(_cursorIndexOfId_1),_cursor.getString(_cursorIndexOfTitle),_cursor.getInt(_cursorIndexOfPriority),_cursor.getString(_cursorIndexOfColorHex));
                                } else  {
                                    _tmpPlace = null;
                                }
                                _tmpMeeting = new PelraVanMeetingDB(_tmpId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpPlace,_tmpCustomPlaceName,_tmpPelraVanType);
                            } else  {
                                _tmpMeeting = null;
                            }
                            ArrayList<UserRecord> _tmpToUsersCollection = _collectionToUsers.get(_cursor.getString(_cursorIndexOfToUserId));
                            if(_tmpToUsersCollection == null) {
                                _tmpToUsersCollection = new ArrayList<UserRecord>();
                            }
                            ArrayList<UserRecord> _tmpFromUsersCollection = _collectionFromUsers.get(_cursor.getString(_cursorIndexOfFromUserId));
                            if(_tmpFromUsersCollection == null) {
                                _tmpFromUsersCollection = new ArrayList<UserRecord>();
                            }
                            final PelraVanMeetingWithUsersDB _item;
                            _item = new PelraVanMeetingWithUsersDB(_tmpMeeting,_tmpToUsersCollection,_tmpFromUsersCollection);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The Observable re-runs this callable on each change, so the pooled statement
                // must outlive every run. It is released only when the callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<PelraVanMeetingWithUsersDB>> observeMeetingsByUser(int eventId) {
        // Filters by the owning component's eventId, so every accepted meeting of one event is
        // returned across all of its components. Because the WHERE clause tests a components
        // column, meetings with no matching component have a NULL eventId and never appear, even
        // though the join is a LEFT JOIN.
        final String _sql = "SELECT * FROM bm_meetings " +
                "LEFT JOIN components " +
                "ON components.component_id = bm_meetings.componentId " +
                "WHERE components.eventId = ? AND status = 'accepted' ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // The components table is watched too, because a change to a component's eventId changes
        // which meetings this query returns.
        return RxRoom.createObservable(this.database, true,new String[] {"users","bm_meetings","components"}, new Callable<List<PelraVanMeetingWithUsersDB>>() {

            @Override
            public List<PelraVanMeetingWithUsersDB> call() {
                database.beginTransaction();
                try {
                    // SELECT * also returns the joined component columns, but only bm_meetings
                    // columns are looked up by name below, so the extra columns are ignored.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                        final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
                        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
                        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
                        final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
                        final int _cursorIndexOfPelraVanType = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanType");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
                        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
                        final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
                        final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionToUsers = new androidx.collection.ArrayMap<String, ArrayList<UserRecord>>();
                        final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionFromUsers = new androidx.collection.ArrayMap<String, ArrayList<UserRecord>>();
                        while (_cursor.moveToNext()) {

                            final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
                            ArrayList<UserRecord> _tmpInnerArrayList = _collectionToUsers.get(_tmpKey);
                            if (_tmpInnerArrayList == null) {
                                _tmpInnerArrayList = new ArrayList<UserRecord>();
                                _collectionToUsers.put(_tmpKey, _tmpInnerArrayList);
                            }

                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
                            ArrayList<UserRecord> _tmpInnerArrayList_1 = _collectionFromUsers.get(_tmpKey_1);
                            if (_tmpInnerArrayList_1 == null) {
                                _tmpInnerArrayList_1 = new ArrayList<UserRecord>();
                                _collectionFromUsers.put(_tmpKey_1, _tmpInnerArrayList_1);
                            }

                        }
                        // Rewind, then load both user maps before the second pass, as in the other
                        // meeting reads.
                        _cursor.moveToPosition(-1);
                        loadUsersForIds(_collectionToUsers);
                        loadUsersForIds(_collectionFromUsers);
                        final List<PelraVanMeetingWithUsersDB> _result = new ArrayList<PelraVanMeetingWithUsersDB>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PelraVanMeetingDB _tmpMeeting;
                            // Same row-to-meeting mapping as observeMeetings; the joined component
                            // columns play no part in building the meeting.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfPelraVanType) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpComponentId;
                                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                                final Integer _tmpMeetingSessionId;
                                if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                                    _tmpMeetingSessionId = null;
                                } else {
                                    _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                                }
                                final String _tmpFromUserId;
                                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                                final String _tmpToUserId;
                                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                                final PelraVanMeetingStatusDomainModel _tmpStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = converters.stringToPelraVanStatus(_tmp);
                                final Long _tmpStartTimestamp;
                                if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                                    _tmpStartTimestamp = null;
                                } else {
                                    _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                                }
                                final Long _tmpEndTimestamp;
                                if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                                    _tmpEndTimestamp = null;
                                } else {
                                    _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                                }
                                final String _tmpMessage;
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                final String _tmpCustomPlaceName;
                                _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                                final PelraVanViewState _tmpPelraVanType;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfPelraVanType);
                                _tmpPelraVanType = converters.stringToAccessLevel(_tmp_1);
                                final TagDB _tmpPlace;
                                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                                    _tmpPlace = new TagDB(_cursor.getInt(_cursorIndexOfId_1),_cursor.getString(_cursorIndexOfTitle),_cursor.getInt(_cursorIndexOfPriority),_cursor.getString(_cursorIndexOfColorHex));
                                } else  {
                                    _tmpPlace = null;
                                }
                                _tmpMeeting = new PelraVanMeetingDB(_tmpId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpPlace,_tmpCustomPlaceName,_tmpPelraVanType);
                            } else  {
                                _tmpMeeting = null;
                            }
                            ArrayList<UserRecord> _tmpToUsersCollection = _collectionToUsers.get(_cursor.getString(_cursorIndexOfToUserId));
                            if(_tmpToUsersCollection == null) {
                                _tmpToUsersCollection = new ArrayList<UserRecord>();
                            }
                            ArrayList<UserRecord> _tmpFromUsersCollection = _collectionFromUsers.get(_cursor.getString(_cursorIndexOfFromUserId));
                            if(_tmpFromUsersCollection == null) {
                                _tmpFromUsersCollection = new ArrayList<UserRecord>();
                            }
                            final PelraVanMeetingWithUsersDB _item;
                            _item = new PelraVanMeetingWithUsersDB(_tmpMeeting,_tmpToUsersCollection,_tmpFromUsersCollection);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Keeps the pooled statement for re-runs until the callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<PelraVanMeetingWithUsersDB>> observeMeetingsByStatus(int componentId) {
        final String _sql = "SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        // Watches users and bm_meetings, so a status change that moves a meeting between this
        // query and observeMeetings re-emits both lists.
        return RxRoom.createObservable(this.database, true,new String[] {"users","bm_meetings",}, new Callable<List<PelraVanMeetingWithUsersDB>>() {

            @Override
            public List<PelraVanMeetingWithUsersDB> call() {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                        final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
                        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
                        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
                        final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
                        final int _cursorIndexOfPelraVanType = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanType");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
                        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
                        final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
                        final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionToUsers = new androidx.collection.ArrayMap<String, ArrayList<UserRecord>>();
                        final androidx.collection.ArrayMap<String, ArrayList<UserRecord>> _collectionFromUsers = new androidx.collection.ArrayMap<String, ArrayList<UserRecord>>();
                        while (_cursor.moveToNext()) {

                            final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
                            ArrayList<UserRecord> _tmpInnerArrayList = _collectionToUsers.get(_tmpKey);
                            if (_tmpInnerArrayList == null) {
                                _tmpInnerArrayList = new ArrayList<UserRecord>();
                                _collectionToUsers.put(_tmpKey, _tmpInnerArrayList);
                            }

                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
                            ArrayList<UserRecord> _tmpInnerArrayList_1 = _collectionFromUsers.get(_tmpKey_1);
                            if (_tmpInnerArrayList_1 == null) {
                                _tmpInnerArrayList_1 = new ArrayList<UserRecord>();
                                _collectionFromUsers.put(_tmpKey_1, _tmpInnerArrayList_1);
                            }

                        }
                        // Rewind and load the user maps, following the same two-pass pattern as
                        // the other meeting reads.
                        _cursor.moveToPosition(-1);

                        loadUsersForIds(_collectionToUsers);

                        loadUsersForIds(_collectionFromUsers);

                        final List<PelraVanMeetingWithUsersDB> _result = new ArrayList<PelraVanMeetingWithUsersDB>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PelraVanMeetingDB _tmpMeeting;
                            // A meeting is built unless every column is NULL. The status read back
                            // here is never the accepted text, because the query excludes it.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfPelraVanType) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpComponentId;
                                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                                final Integer _tmpMeetingSessionId;
                                if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                                    _tmpMeetingSessionId = null;
                                } else {
                                    _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                                }
                                final String _tmpFromUserId;
                                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                                final String _tmpToUserId;
                                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                                final PelraVanMeetingStatusDomainModel _tmpStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = converters.stringToPelraVanStatus(_tmp);
                                final Long _tmpStartTimestamp;
                                if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                                    _tmpStartTimestamp = null;
                                } else {
                                    _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                                }
                                final Long _tmpEndTimestamp;
                                if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                                    _tmpEndTimestamp = null;
                                } else {
                                    _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                                }
                                final String _tmpMessage;
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                final String _tmpCustomPlaceName;
                                _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                                final PelraVanViewState _tmpPelraVanType;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfPelraVanType);
                                _tmpPelraVanType = converters.stringToAccessLevel(_tmp_1);
                                final TagDB _tmpPlace;
                                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                                    _tmpPlace = new TagDB(_cursor.getInt(_cursorIndexOfId_1),_cursor.getString(_cursorIndexOfTitle),_cursor.getInt(_cursorIndexOfPriority),_cursor.getString(_cursorIndexOfColorHex));
                                } else {
                                    _tmpPlace = null;
                                }
                                _tmpMeeting = new PelraVanMeetingDB(_tmpId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpPlace,_tmpCustomPlaceName,_tmpPelraVanType);
                            } else {
                                _tmpMeeting = null;
                            }
                            ArrayList<UserRecord> _tmpToUsersCollection = _collectionToUsers.get(_cursor.getString(_cursorIndexOfToUserId));
                            if(_tmpToUsersCollection == null) {
                                _tmpToUsersCollection = new ArrayList<UserRecord>();
                            }
                            ArrayList<UserRecord> _tmpFromUsersCollection = _collectionFromUsers.get(_cursor.getString(_cursorIndexOfFromUserId));
                            if(_tmpFromUsersCollection == null) {
                                _tmpFromUsersCollection = new ArrayList<UserRecord>();
                            }
                            final PelraVanMeetingWithUsersDB _item;
                            _item = new PelraVanMeetingWithUsersDB(_tmpMeeting,_tmpToUsersCollection,_tmpFromUsersCollection);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released when the callable is finalized, not after each
                // run.
                _statement.release();
            }
        });
    }

    @Override
    protected long getEntityId(PelraVanMeetingDB meeting) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(meeting);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void insert(PelraVanMeetingDB meeting) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(meeting);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
