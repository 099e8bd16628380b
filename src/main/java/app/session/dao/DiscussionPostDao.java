/*
 * Stores and reads discussion posts in the session_discussion_posts table through Room adapters
 * and shared statements, all bound to one RoomDatabase. Writes go through an INSERT OR IGNORE
 * adapter, an UPDATE OR ABORT adapter keyed by postId, or one of four single-purpose statements
 * for like state and deletions, and each runs in its own transaction. Reads return paging
 * factories whose data sources left-join each post to its author in users and map every cursor row
 * into a post, an optional user record and that user's optional attachment. The base-class methods
 * insertNewEntities and insertIfNew are wrapped so their work commits as one transaction.
 */
package app.session.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.paging.DataSource.Factory;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.convert.TypeConverters;
import app.session.db.AlreNorPostDB;
import app.session.db.AlreNorPostWithUserDB;
import app.tags.model.UserRecord;
import app.tags.model.UserTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set in the constructor; the statements are reused across calls rather
 * than rebuilt per call.
 */
public final class DiscussionPostDao extends SessionStateDao {

    /**
     * Source of every transaction and statement here; each write method opens and closes its own
     * transaction on it.
     */
    private final RoomDatabase database;

    /**
     * Runs INSERT OR IGNORE, so a post that would break a table constraint is skipped instead of
     * making the call fail.
     */
    private final EntityInsertionAdapter<AlreNorPostDB> insertionAdapter;

    /**
     * Rewrites every column of the row whose postId equals the value's postId; OR ABORT makes a
     * constraint conflict fail the statement.
     */
    private final EntityDeletionOrUpdateAdapter<AlreNorPostDB> updateAdapter;

    /**
     * Turns the users.tags column into a list of UserTag while query rows are mapped.
     */
    private final TypeConverters converter = new TypeConverters();


    /**
     * Sets both isLiked and likesCount of one post; used only by setSessionStateWithCount.
     */
    private final SharedSQLiteStatement updateLikeStatement;

    /**
     * Sets only isLiked of one post and leaves likesCount as stored; used only by setSessionState.
     */
    private final SharedSQLiteStatement updateLikedStatement;

    /**
     * Deletes a single post by postId; used by markFavourite.
     */
    private final SharedSQLiteStatement deletePostStatement;

    /**
     * Deletes every post of one session; used by unmarkFavourite.
     */
    private final SharedSQLiteStatement deleteBySessionStatement;

    /**
     * Only builds adapters and statements here; Room compiles each SQL string lazily, the first
     * time its statement is acquired or its adapter runs.
     */
    public DiscussionPostDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter =
                new EntityInsertionAdapter<AlreNorPostDB>(database) {

                    @Override
                    public String createQuery() {
                        // The column order in this list fixes bind positions 1 to 7 used in bind
                        // below; changing one requires changing the other.
                        return "INSERT OR IGNORE INTO `session_discussion_posts` (`postId`,`sessionId`,`userId`,`message`,`createdAtTimestamp`,`likesCount`,`isLiked`) VALUES (?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement stmt,
                            final AlreNorPostDB value) {
                        stmt.bindLong(1, value.getPostId());
                        stmt.bindLong(2, value.getSessionId());
                        // userId and message may be null, so they are bound as SQL NULL rather
                        // than passed to bindString.
                        if (value.getUserId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getUserId());
                        }
                        if (value.getMessage() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getMessage());
                        }
                        stmt.bindLong(5, value.getCreatedAtTimestamp());
                        stmt.bindLong(6, value.getLikesCount());
                        // isLiked is stored as an integer: true becomes 1 and false 0, the same
                        // encoding the row mappers read back with != 0.
                        final int _tmp = value.isLiked() ? 1 : 0;
                        stmt.bindLong(7, _tmp);
                    }
                };

        new EntityDeletionOrUpdateAdapter<AlreNorPostDB>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `session_discussion_posts` WHERE `postId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final AlreNorPostDB value) {
                stmt.bindLong(1, value.getPostId());
            }
        };
        this.updateAdapter =
                new EntityDeletionOrUpdateAdapter<AlreNorPostDB>(database) {

                    @Override
                    public String createQuery() {
                        // postId appears in both SET and WHERE, so the row is found by the value's
                        // own postId and its key is rewritten to the same number.
                        return "UPDATE OR ABORT `session_discussion_posts` SET `postId` = ?,`sessionId` = ?,`userId` = ?,`message` = ?,`createdAtTimestamp` = ?,`likesCount` = ?,`isLiked` = ? WHERE `postId` = ?";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement stmt,
                            final AlreNorPostDB value) {
                        stmt.bindLong(1, value.getPostId());
                        stmt.bindLong(2, value.getSessionId());
                        if (value.getUserId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getUserId());
                        }
                        if (value.getMessage() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getMessage());
                        }
                        stmt.bindLong(5, value.getCreatedAtTimestamp());
                        stmt.bindLong(6, value.getLikesCount());
                        final int _tmp = value.isLiked() ? 1 : 0;
                        stmt.bindLong(7, _tmp);
                        // Position 8 fills the WHERE clause; for a value with postId 17 this
                        // rewrites the row whose postId is 17, and if no such row exists nothing
                        // changes.
                        stmt.bindLong(8, value.getPostId());
                    }
                };
        this.updateLikeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is isLiked, likesCount, postId, matching the bind positions
                // used in setSessionStateWithCount.
                final String _query = "UPDATE session_discussion_posts SET isLiked = ?, likesCount = ? WHERE postId=?";
                return _query;
            }
        };
        this.updateLikedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is isLiked then postId, matching setSessionState.
                final String _query = "UPDATE session_discussion_posts SET isLiked = ? WHERE postId=?";
                return _query;
            }
        };
        this.deletePostStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_discussion_posts WHERE postId=?";
                return _query;
            }
        };
        this.deleteBySessionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_discussion_posts WHERE sessionId=?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction and returns one id per value in list order; a
     * value skipped by INSERT OR IGNORE yields -1 instead of a row id, which marks the values that
     * were not written.
     */
    @Override
    protected List<Long> getEntityIds(final List<? extends AlreNorPostDB> values) {
        // Throws if called from inside a suspending Room transaction, before any statement is
        // touched or any transaction begins.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertedIds = this.insertionAdapter.insertAndReturnIdsList(values);
            // setTransactionSuccessful must come before endTransaction; if the insert throws, it
            // is never reached and endTransaction in finally rolls the whole batch back.
            this.database.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE adapter over every value inside one transaction: stored rows matched by
     * postId are rewritten, and values whose postId is not stored change nothing and are not
     * added.
     */
    @Override
    protected void insertAll(final List<? extends AlreNorPostDB> values) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(values);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the base-class logic in one transaction so everything it writes through this DAO
     * commits or rolls back together; transactions begun by the methods it reaches nest inside
     * this one, and a nested failure rolls back the outer work too.
     */
    @Override
    public void insertNewEntities(final List<? extends AlreNorPostDB> objList) {
        this.database.beginTransaction();
        try {
            super.insertNewEntities(objList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the one post whose postId equals the argument, in its own transaction; the parameter
     * is a post id, and an id with no row deletes nothing.
     */
    @Override
    public void markFavourite(final int postId) {
        this.database.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, or a fresh one if another caller holds
        // it, and must always be paired with release.
        final SupportSQLiteStatement _stmt = this.deletePostStatement.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction starts; only the execution runs inside it.
        _stmt.bindLong(_argIndex, postId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction and also when execution throws, so the shared
            // statement is free for the next call.
            this.deletePostStatement.release(_stmt);
        }
    }

    /**
     * Removes every post of the given session with a single statement; for example sessionId 3
     * deletes all rows with sessionId 3 whatever their postId.
     */
    @Override
    public void unmarkFavourite(final int sessionId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteBySessionStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySessionStatement.release(_stmt);
        }
    }

    /**
     * Builds a paging factory over one session's posts, most-liked first and, among equal likes,
     * newest first; e.g. posts (likes 5, t=100), (likes 5, t=200), (likes 9, t=50) come out as the
     * 9-like post, then t=200, then t=100.
     */
    @Override
    public Factory<Integer, AlreNorPostWithUserDB> loadSessionsFlow(final int sessionId) {
        final String _sql =
                "SELECT * FROM session_discussion_posts LEFT JOIN users ON session_discussion_posts.userId = users.id WHERE sessionId=? ORDER BY session_discussion_posts.likesCount DESC, session_discussion_posts.createdAtTimestamp DESC";
        // The query is acquired and bound once here and reused by every data source this factory
        // creates, so each reload after an invalidation runs the same sessionId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        return new Factory<Integer, AlreNorPostWithUserDB>() {
            @Override
            public LimitOffsetDataSource<AlreNorPostWithUserDB> create() {
                // true makes LimitOffsetDataSource read its count and each page inside a
                // transaction, and naming both tables means a write to either one invalidates the
                // source so the pager reloads.
                return new LimitOffsetDataSource<AlreNorPostWithUserDB>(database,
                        _statement, true,
                        "session_discussion_posts", "users") {

                    @Override
                    protected List<AlreNorPostWithUserDB> convertRows(
                            final Cursor cursor) {
                        // Indexes are resolved by column name once per page; SELECT * over the
                        // join must expose every name below or getColumnIndexOrThrow throws.
                        final int _cursorIndexOfPostId = getColumnIndexOrThrow(cursor, "postId");
                        final int _cursorIndexOfSessionId = getColumnIndexOrThrow(cursor,
                                "sessionId");
                        final int _cursorIndexOfUserId = getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfMessage = getColumnIndexOrThrow(cursor, "message");
                        final int _cursorIndexOfCreatedAtTimestamp = getColumnIndexOrThrow(cursor,
                                "createdAtTimestamp");
                        final int _cursorIndexOfLikesCount = getColumnIndexOrThrow(cursor,
                                "likesCount");
                        final int _cursorIndexOfIsLiked = getColumnIndexOrThrow(cursor, "isLiked");
                        // id through tags come from users; the attachment_ columns hold the user's
                        // embedded attachment.
                        final int _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfFirstName = getColumnIndexOrThrow(cursor,
                                "firstName");
                        final int _cursorIndexOfLastName = getColumnIndexOrThrow(cursor,
                                "lastName");
                        final int _cursorIndexOfQrCode = getColumnIndexOrThrow(cursor, "qrCode");
                        final int _cursorIndexOfPosition = getColumnIndexOrThrow(cursor,
                                "position");
                        final int _cursorIndexOfCompany = getColumnIndexOrThrow(cursor, "company");
                        final int _cursorIndexOfTags = getColumnIndexOrThrow(cursor, "tags");
                        final int _cursorIndexOfAttachmentId = getColumnIndexOrThrow(cursor,
                                "attachment_id");
                        final int _cursorIndexOfAttachmentFileUrl =
                                getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        final int _cursorIndexOfAttachmentThumbnail200Url =
                                getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        final int _cursorIndexOfAttachmentThumbnail750Url =
                                getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        final int _cursorIndexOfAttachmentContentType =
                                getColumnIndexOrThrow(cursor, "attachment_contentType");
                        final int _cursorIndexOfAttachmentHeight =
                                getColumnIndexOrThrow(cursor, "attachment_height");
                        final int _cursorIndexOfAttachmentWidth =
                                getColumnIndexOrThrow(cursor, "attachment_width");
                        final int _cursorIndexOfAttachmentSize =
                                getColumnIndexOrThrow(cursor, "attachment_size");
                        // Presized to the cursor's row count so adding one item per row never
                        // grows the list.
                        final List<AlreNorPostWithUserDB> _result = new ArrayList<>(
                                cursor.getCount());
                        while (cursor.moveToNext()) {
                            final AlreNorPostWithUserDB _item;
                            final AlreNorPostDB _tmpAlreNorPost;
                            // A post object is built unless all seven post columns are null; if
                            // only some are null, numeric ones read as 0 and string ones as null.
                            if (!(cursor.isNull(_cursorIndexOfPostId) && cursor.isNull(
                                    _cursorIndexOfSessionId) && cursor.isNull(_cursorIndexOfUserId)
                                    && cursor.isNull(_cursorIndexOfMessage) && cursor.isNull(
                                    _cursorIndexOfCreatedAtTimestamp) && cursor.isNull(
                                    _cursorIndexOfLikesCount) && cursor.isNull(
                                    _cursorIndexOfIsLiked))) {
                                final int _tmpPostId;
                                _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                                final int _tmpSessionId;
                                _tmpSessionId = cursor.getInt(_cursorIndexOfSessionId);
                                final String _tmpUserId;
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                                final String _tmpMessage;
                                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                                final long _tmpCreatedAtTimestamp;
                                _tmpCreatedAtTimestamp = cursor.getLong(
                                        _cursorIndexOfCreatedAtTimestamp);
                                final int _tmpLikesCount;
                                _tmpLikesCount = cursor.getInt(_cursorIndexOfLikesCount);
                                final boolean _tmpIsLiked;
                                final int _tmp;
                                _tmp = cursor.getInt(_cursorIndexOfIsLiked);
                                // Any non-zero value reads as true, so stored 1 maps back to true
                                // and 0 to false.
                                _tmpIsLiked = _tmp != 0;
                                _tmpAlreNorPost = new AlreNorPostDB(_tmpPostId,
                                        _tmpSessionId, _tmpUserId, _tmpMessage,
                                        _tmpCreatedAtTimestamp, _tmpLikesCount, _tmpIsLiked);
                            } else {
                                _tmpAlreNorPost = null;
                            }
                            final UserRecord _tmpUserRecord;
                            // The LEFT JOIN leaves every users column null when a post's userId
                            // has no matching users.id, and only then is the user record null; the
                            // attachment columns are part of this test, so a row with only
                            // attachment data still yields a record.
                            if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(
                                    _cursorIndexOfFirstName) && cursor.isNull(
                                    _cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfQrCode)
                                    && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(
                                    _cursorIndexOfCompany) && cursor.isNull(_cursorIndexOfTags)
                                    && cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(
                                    _cursorIndexOfAttachmentFileUrl) && cursor.isNull(
                                    _cursorIndexOfAttachmentThumbnail200Url) && cursor.isNull(
                                    _cursorIndexOfAttachmentThumbnail750Url) && cursor.isNull(
                                    _cursorIndexOfAttachmentContentType) && cursor.isNull(
                                    _cursorIndexOfAttachmentHeight) && cursor.isNull(
                                    _cursorIndexOfAttachmentWidth) && cursor.isNull(
                                    _cursorIndexOfAttachmentSize))) {
                                final String _tmpId;
                                _tmpId = cursor.getString(_cursorIndexOfId);
                                final String _tmpFirstName;
                                _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                                final String _tmpLastName;
                                _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                                final String _tmpQrCode;
                                _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
                                final String _tmpPosition;
                                _tmpPosition = cursor.getString(_cursorIndexOfPosition);
                                final String _tmpCompany;
                                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
                                final String _tmpTags;
                                _tmpTags = cursor.getString(_cursorIndexOfTags);
                                final List<UserTag> _tmpUserTagList;
                                // The raw tags text is converted into UserTag objects by the
                                // shared converter before the record is built.
                                _tmpUserTagList = converter.jsonToUserTagList(_tmpTags);
                                final AttachmentDB _tmpAttachmentDb;
                                // The attachment is built only if at least one attachment column
                                // is non-null, so a user without one gets a null AttachmentDB
                                // instead of an object filled with zeros and nulls.
                                if (!(cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(
                                        _cursorIndexOfAttachmentFileUrl) && cursor.isNull(
                                        _cursorIndexOfAttachmentThumbnail200Url)
                                        && cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url)
                                        && cursor.isNull(_cursorIndexOfAttachmentContentType)
                                        && cursor.isNull(_cursorIndexOfAttachmentHeight)
                                        && cursor.isNull(_cursorIndexOfAttachmentWidth)
                                        && cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                    final int _tmpId_1;
                                    _tmpId_1 = cursor.getInt(_cursorIndexOfAttachmentId);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                    final String _tmpThumbnail200Url;
                                    _tmpThumbnail200Url = cursor.getString(
                                            _cursorIndexOfAttachmentThumbnail200Url);
                                    final String _tmpThumbnail750Url;
                                    _tmpThumbnail750Url = cursor.getString(
                                            _cursorIndexOfAttachmentThumbnail750Url);
                                    final String _tmpContentType;
                                    _tmpContentType = cursor.getString(
                                            _cursorIndexOfAttachmentContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = cursor.getInt(_cursorIndexOfAttachmentHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = cursor.getInt(_cursorIndexOfAttachmentWidth);
                                    final double _tmpSize;
                                    // size is read as a double, while height and width are read as
                                    // ints.
                                    _tmpSize = cursor.getDouble(_cursorIndexOfAttachmentSize);
                                    _tmpAttachmentDb = new AttachmentDB(_tmpId_1, _tmpFileUrl,
                                            _tmpThumbnail200Url, _tmpThumbnail750Url,
                                            _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                                } else {
                                    _tmpAttachmentDb = null;
                                }
                                _tmpUserRecord = new UserRecord(_tmpId, _tmpFirstName,
                                        _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany,
                                        _tmpUserTagList, _tmpAttachmentDb);
                            } else {
                                _tmpUserRecord = null;
                            }
                            // Each cursor row yields exactly one item even if both parts are null,
                            // so the list length equals the number of rows in the page.
                            _item = new AlreNorPostWithUserDB(_tmpAlreNorPost,
                                    _tmpUserRecord);
                            _result.add(_item);
                        }
                        // Items keep the SQL order; nothing is re-sorted here.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Same join and row mapping as loadSessionsFlow but ordered only by createdAtTimestamp
     * descending, so likes never affect position; e.g. t=300 comes before t=200 whatever their
     * likesCount.
     */
    @Override
    public Factory<Integer, AlreNorPostWithUserDB> loadSessionsPaged(final int sessionId) {
        final String _sql =
                "SELECT * FROM session_discussion_posts LEFT JOIN users ON session_discussion_posts.userId = users.id WHERE sessionId=? ORDER BY session_discussion_posts.createdAtTimestamp DESC";
        // Acquired and bound once per factory; each data source created after an invalidation
        // reuses this statement with the same sessionId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        return new Factory<Integer, AlreNorPostWithUserDB>() {
            @Override
            public LimitOffsetDataSource<AlreNorPostWithUserDB> create() {
                // Watches both tables, so a new post or a change to an author's users row
                // invalidates the current pages.
                return new LimitOffsetDataSource<AlreNorPostWithUserDB>(database,
                        _statement, true,
                        "session_discussion_posts", "users") {

                    @Override
                    protected List<AlreNorPostWithUserDB> convertRows(
                            final Cursor cursor) {
                        // This mapping matches loadSessionsFlow column for column; a schema change
                        // to either table must be mirrored in both methods.
                        final int _cursorIndexOfPostId = getColumnIndexOrThrow(cursor, "postId");
                        final int _cursorIndexOfSessionId = getColumnIndexOrThrow(cursor,
                                "sessionId");
                        final int _cursorIndexOfUserId = getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfMessage = getColumnIndexOrThrow(cursor, "message");
                        final int _cursorIndexOfCreatedAtTimestamp = getColumnIndexOrThrow(cursor,
                                "createdAtTimestamp");
                        final int _cursorIndexOfLikesCount = getColumnIndexOrThrow(cursor,
                                "likesCount");
                        final int _cursorIndexOfIsLiked = getColumnIndexOrThrow(cursor, "isLiked");
                        final int _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfFirstName = getColumnIndexOrThrow(cursor,
                                "firstName");
                        final int _cursorIndexOfLastName = getColumnIndexOrThrow(cursor,
                                "lastName");
                        final int _cursorIndexOfQrCode = getColumnIndexOrThrow(cursor, "qrCode");
                        final int _cursorIndexOfPosition = getColumnIndexOrThrow(cursor,
                                "position");
                        final int _cursorIndexOfCompany = getColumnIndexOrThrow(cursor, "company");
                        final int _cursorIndexOfTags = getColumnIndexOrThrow(cursor, "tags");
                        final int _cursorIndexOfAttachmentId = getColumnIndexOrThrow(cursor,
                                "attachment_id");
                        final int _cursorIndexOfAttachmentFileUrl =
                                getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        final int _cursorIndexOfAttachmentThumbnail200Url =
                                getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        final int _cursorIndexOfAttachmentThumbnail750Url =
                                getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        final int _cursorIndexOfAttachmentContentType =
                                getColumnIndexOrThrow(cursor, "attachment_contentType");
                        final int _cursorIndexOfAttachmentHeight =
                                getColumnIndexOrThrow(cursor, "attachment_height");
                        final int _cursorIndexOfAttachmentWidth =
                                getColumnIndexOrThrow(cursor, "attachment_width");
                        final int _cursorIndexOfAttachmentSize =
                                getColumnIndexOrThrow(cursor, "attachment_size");
                        final List<AlreNorPostWithUserDB> _result = new ArrayList<>(
                                cursor.getCount());
                        while (cursor.moveToNext()) {
                            final AlreNorPostWithUserDB _item;
                            final AlreNorPostDB _tmpAlreNorPost;
                            // A post is null only when all seven post columns are null; any
                            // non-null one produces a post object.
                            if (!(cursor.isNull(_cursorIndexOfPostId) && cursor.isNull(
                                    _cursorIndexOfSessionId) && cursor.isNull(_cursorIndexOfUserId)
                                    && cursor.isNull(_cursorIndexOfMessage) && cursor.isNull(
                                    _cursorIndexOfCreatedAtTimestamp) && cursor.isNull(
                                    _cursorIndexOfLikesCount) && cursor.isNull(
                                    _cursorIndexOfIsLiked))) {
                                final int _tmpPostId;
                                _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                                final int _tmpSessionId;
                                _tmpSessionId = cursor.getInt(_cursorIndexOfSessionId);
                                final String _tmpUserId;
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                                final String _tmpMessage;
                                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                                final long _tmpCreatedAtTimestamp;
                                _tmpCreatedAtTimestamp = cursor.getLong(
                                        _cursorIndexOfCreatedAtTimestamp);
                                final int _tmpLikesCount;
                                _tmpLikesCount = cursor.getInt(_cursorIndexOfLikesCount);
                                final boolean _tmpIsLiked;
                                final int _tmp;
                                _tmp = cursor.getInt(_cursorIndexOfIsLiked);
                                // Non-zero means liked, matching the 1 or 0 written by the
                                // adapters and like statements.
                                _tmpIsLiked = _tmp != 0;
                                _tmpAlreNorPost = new AlreNorPostDB(_tmpPostId,
                                        _tmpSessionId, _tmpUserId, _tmpMessage,
                                        _tmpCreatedAtTimestamp, _tmpLikesCount, _tmpIsLiked);
                            } else {
                                _tmpAlreNorPost = null;
                            }
                            final UserRecord _tmpUserRecord;
                            // A post with no matching users row gets a null user record, because
                            // the LEFT JOIN nulls every users column, attachment ones included.
                            if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(
                                    _cursorIndexOfFirstName) && cursor.isNull(
                                    _cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfQrCode)
                                    && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(
                                    _cursorIndexOfCompany) && cursor.isNull(_cursorIndexOfTags)
                                    && cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(
                                    _cursorIndexOfAttachmentFileUrl) && cursor.isNull(
                                    _cursorIndexOfAttachmentThumbnail200Url) && cursor.isNull(
                                    _cursorIndexOfAttachmentThumbnail750Url) && cursor.isNull(
                                    _cursorIndexOfAttachmentContentType) && cursor.isNull(
                                    _cursorIndexOfAttachmentHeight) && cursor.isNull(
                                    _cursorIndexOfAttachmentWidth) && cursor.isNull(
                                    _cursorIndexOfAttachmentSize))) {
                                final String _tmpId;
                                _tmpId = cursor.getString(_cursorIndexOfId);
                                final String _tmpFirstName;
                                _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                                final String _tmpLastName;
                                _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                                final String _tmpQrCode;
                                _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
                                final String _tmpPosition;
                                _tmpPosition = cursor.getString(_cursorIndexOfPosition);
                                final String _tmpCompany;
                                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
                                final String _tmpTags;
                                _tmpTags = cursor.getString(_cursorIndexOfTags);
                                final List<UserTag> _tmpUserTagList;
                                // Tags text goes through the same converter instance used by
                                // loadSessionsFlow.
                                _tmpUserTagList = converter.jsonToUserTagList(_tmpTags);
                                final AttachmentDB _tmpAttachmentDb;
                                // Null attachment columns across the board give a null
                                // AttachmentDB; any single non-null one builds the object.
                                if (!(cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(
                                        _cursorIndexOfAttachmentFileUrl) && cursor.isNull(
                                        _cursorIndexOfAttachmentThumbnail200Url)
                                        && cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url)
                                        && cursor.isNull(_cursorIndexOfAttachmentContentType)
                                        && cursor.isNull(_cursorIndexOfAttachmentHeight)
                                        && cursor.isNull(_cursorIndexOfAttachmentWidth)
                                        && cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                    final int _tmpId_1;
                                    _tmpId_1 = cursor.getInt(_cursorIndexOfAttachmentId);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                    final String _tmpThumbnail200Url;
                                    _tmpThumbnail200Url = cursor.getString(
                                            _cursorIndexOfAttachmentThumbnail200Url);
                                    final String _tmpThumbnail750Url;
                                    _tmpThumbnail750Url = cursor.getString(
                                            _cursorIndexOfAttachmentThumbnail750Url);
                                    final String _tmpContentType;
                                    _tmpContentType = cursor.getString(
                                            _cursorIndexOfAttachmentContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = cursor.getInt(_cursorIndexOfAttachmentHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = cursor.getInt(_cursorIndexOfAttachmentWidth);
                                    final double _tmpSize;
                                    // size is a double; height and width above are ints.
                                    _tmpSize = cursor.getDouble(_cursorIndexOfAttachmentSize);
                                    _tmpAttachmentDb = new AttachmentDB(_tmpId_1, _tmpFileUrl,
                                            _tmpThumbnail200Url, _tmpThumbnail750Url,
                                            _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                                } else {
                                    _tmpAttachmentDb = null;
                                }
                                _tmpUserRecord = new UserRecord(_tmpId, _tmpFirstName,
                                        _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany,
                                        _tmpUserTagList, _tmpAttachmentDb);
                            } else {
                                _tmpUserRecord = null;
                            }
                            // Pairs the post with its user, either of which may be null, as one
                            // list element.
                            _item = new AlreNorPostWithUserDB(_tmpAlreNorPost,
                                    _tmpUserRecord);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Changes only the liked flag of one post in its own transaction and leaves likesCount
     * untouched; e.g. postId 42 with like false binds 0 then 42.
     */
    @Override
    public void setSessionState(final int postId, final boolean like) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateLikedStatement.acquire();
        int _argIndex = 1;
        // Encodes the flag as 1 or 0 to match how rows store and read isLiked.
        final int _tmp = like ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, postId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLikedStatement.release(_stmt);
        }
    }

    /**
     * Writes the flag and the count together in one UPDATE, so both change in the same statement;
     * the count is stored as given, not incremented. E.g. postId 42, like true, likesCount 6 binds
     * 1, 6, 42.
     */
    @Override
    public void setSessionStateWithCount(final int postId, final boolean like,
            final int likesCount) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateLikeStatement.acquire();
        int _argIndex = 1;
        final int _tmp = like ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, likesCount);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, postId);
        this.database.beginTransaction();
        try {
            // A postId with no stored row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLikeStatement.release(_stmt);
        }
    }

    /**
     * Single-value form of getEntityIds: returns the new row id, or -1 when INSERT OR IGNORE skips
     * the value.
     */
    @Override
    protected long getEntityId(final AlreNorPostDB values) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertedId = this.insertionAdapter.insertAndReturnId(values);
            this.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE adapter, not the insertion adapter: a value whose postId is already stored
     * is overwritten in full, and one that is not stored is not added.
     */
    @Override
    protected void insert(final AlreNorPostDB value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the base-class insertIfNew in one transaction so all the database work it does through
     * this DAO commits together or not at all.
     */
    @Override
    public void insertIfNew(final AlreNorPostDB obj) {
        this.database.beginTransaction();
        try {
            super.insertIfNew(obj);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
