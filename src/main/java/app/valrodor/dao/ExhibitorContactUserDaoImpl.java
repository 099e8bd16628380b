/*
 * Maps ExhibitorContactUserDB objects to and from rows of the exhibitor_contact_users table
 * through Room's low-level statement and cursor helpers, implementing the persistence hooks of
 * NameDao. Writes go through two long-lived adapters: an INSERT OR IGNORE adapter that reports row
 * ids, and an UPDATE OR ABORT adapter keyed on exhibitor_contact_user_id. Lookups build SQL with
 * one placeholder per value, bind the values, and read rows back, turning the embedded attachment
 * columns and the tags JSON into objects. Both adapters and the single-row reader share one
 * TypeConverters instance and the same 27-column layout, so a column added or reordered must
 * change all three together. Every write except insertNewEntities first asserts it is off the main
 * thread and runs inside its own transaction.
 */
package app.valrodor.dao;

import android.database.Cursor;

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
import app.valrodor.model.ExhibitorContactUserDB;
import app.valrodor.convert.TypeConverters;
import app.tags.model.UserTag;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for exhibitor contact users; every override uses the one RoomDatabase
 * given to the constructor, so all calls share its transactions and connection.
 */
public final class ExhibitorContactUserDaoImpl extends NameDao {
    /**
     * Source of transactions, main-thread checks and compiled statements for every method; nested
     * begin/end calls on it join one outer transaction.
     */
    private final RoomDatabase database;

    /**
     * Writes rows with INSERT OR IGNORE and binds columns 1 to 27; used by getEntityIds and
     * getEntityId.
     */
    private final EntityInsertionAdapter<ExhibitorContactUserDB> insertionAdapter;

    /**
     * Turns the tag list to and from a JSON string; the insert binder, the update binder and the
     * findByName reader all call this same instance.
     */
    private final TypeConverters converters = new TypeConverters();

    /**
     * Rewrites whole rows matched by exhibitor_contact_user_id; used by insertAll and insert,
     * which therefore change existing rows and never add new ones.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorContactUserDB> updateAdapter;

    /**
     * Builds the adapters once; each adapter keeps its SQL and reuses a compiled statement across
     * calls, so the constructor runs no SQL itself.
     */
    public ExhibitorContactUserDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ExhibitorContactUserDB>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a row that breaks a table constraint get skipped with no
                // exception; that skipped row then reports row id -1 to the caller. The 27
                // placeholders must stay in the same order as the bind indexes below.
                return "INSERT OR IGNORE INTO `exhibitor_contact_users` (`exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorContactUserDB value) {
                // A null id binds SQL NULL rather than throwing, so whether such a row is accepted
                // depends on the table's column constraints.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // The exhibitor id is a primitive int, so this column is always bound and is never
                // NULL.
                stmt.bindLong(2, (long) value.getExhibitorId());
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompany());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPosition());
                }
                if (value.getBiography() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBiography());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEmail());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCountry());
                }
                if (value.getWhatIOffer() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getWhatIOffer());
                }
                if (value.getWhatINeed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWhatINeed());
                }
                if (value.getFacebookProfile() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFacebookProfile());
                }
                if (value.getTwitterProfile() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTwitterProfile());
                }
                if (value.getLinkedInProfile() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLinkedInProfile());
                }
                if (value.getYoutubeProfile() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getYoutubeProfile());
                }
                if (value.getInstagramProfile() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getInstagramProfile());
                }
                final int _tmp;
                // The boolean is stored as 1 or 0; findByName reads any nonzero value as true, so
                // a stored 5 also comes back as true.
                _tmp = value.getShowContactDetails() ? 1 : 0;
                stmt.bindLong(18, (long) _tmp);
                final String _tmp_1;
                // The tags are stored as one JSON text column; if the converter returns null, the
                // column is stored as NULL.
                _tmp_1 = converters.userTagListToJson(value.getTags());
                if (_tmp_1 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_1);
                }
                final AttachmentDB _tmpPictureAttachment = value.getPictureAttachment();
                // Attachment fields are flattened into eight attachment_ columns. A present
                // attachment always binds attachment_id, so its row never has all eight columns
                // NULL, and findByName will rebuild it as non-null.
                if (_tmpPictureAttachment != null) {
                    stmt.bindLong(20, _tmpPictureAttachment.getAttachmentId());
                    if (_tmpPictureAttachment.getFileUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpPictureAttachment.getFileUrl());
                    }
                    if (_tmpPictureAttachment.getThumbnail200Url() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpPictureAttachment.getThumbnail200Url());
                    }
                    if (_tmpPictureAttachment.getThumbnail750Url() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpPictureAttachment.getThumbnail750Url());
                    }
                    if (_tmpPictureAttachment.getContentType() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpPictureAttachment.getContentType());
                    }
                    // Height and width are ints widened to long; size is stored as a double.
                    stmt.bindLong(25, (long) _tmpPictureAttachment.getHeight());
                    stmt.bindLong(26, (long) _tmpPictureAttachment.getWidth());
                    stmt.bindDouble(27, _tmpPictureAttachment.getSize());
                } else {
                    // With no attachment, all eight columns are NULL, which is exactly the case
                    // findByName reads back as a null attachment.
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
            }
        };
        // Delete adapter is created but never kept.
        new EntityDeletionOrUpdateAdapter<ExhibitorContactUserDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `exhibitor_contact_users` WHERE `exhibitor_contact_user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorContactUserDB value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorContactUserDB>(database) {
            @Override
            public String createQuery() {
                // Each SET column uses the same order and indexes as the insert, plus a 28th
                // placeholder for the WHERE key. OR ABORT makes a constraint violation throw, and
                // the enclosing transaction is then rolled back.
                return "UPDATE OR ABORT `exhibitor_contact_users` SET `exhibitor_contact_user_id` = ?,`exhibitorId` = ?,`firstName` = ?,`lastName` = ?,`company` = ?,`position` = ?,`biography` = ?,`phone` = ?,`email` = ?,`country` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`showContactDetails` = ?,`tags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `exhibitor_contact_user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorContactUserDB value) {
                // Index 1 sets the key column to the same id that the WHERE clause matches at
                // index 28, so the update never moves a row to a new key.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, (long) value.getExhibitorId());
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompany());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPosition());
                }
                if (value.getBiography() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBiography());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEmail());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCountry());
                }
                if (value.getWhatIOffer() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getWhatIOffer());
                }
                if (value.getWhatINeed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWhatINeed());
                }
                if (value.getFacebookProfile() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFacebookProfile());
                }
                if (value.getTwitterProfile() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTwitterProfile());
                }
                if (value.getLinkedInProfile() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLinkedInProfile());
                }
                if (value.getYoutubeProfile() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getYoutubeProfile());
                }
                if (value.getInstagramProfile() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getInstagramProfile());
                }
                // Same 1/0 boolean and JSON tag encoding as the insert binder, so updated rows
                // read back the same way as inserted ones.
                final int _tmp;
                _tmp = value.getShowContactDetails() ? 1 : 0;
                stmt.bindLong(18, (long) _tmp);
                final String _tmp_1;
                _tmp_1 = converters.userTagListToJson(value.getTags());
                if (_tmp_1 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_1);
                }
                final AttachmentDB _tmpPictureAttachment = value.getPictureAttachment();
                // The same eight-column attachment flattening as the insert; a null attachment
                // clears all eight columns of the matched row.
                if (_tmpPictureAttachment != null) {
                    stmt.bindLong(20, _tmpPictureAttachment.getAttachmentId());
                    if (_tmpPictureAttachment.getFileUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpPictureAttachment.getFileUrl());
                    }
                    if (_tmpPictureAttachment.getThumbnail200Url() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpPictureAttachment.getThumbnail200Url());
                    }
                    if (_tmpPictureAttachment.getThumbnail750Url() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpPictureAttachment.getThumbnail750Url());
                    }
                    if (_tmpPictureAttachment.getContentType() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpPictureAttachment.getContentType());
                    }
                    stmt.bindLong(25, (long) _tmpPictureAttachment.getHeight());
                    stmt.bindLong(26, (long) _tmpPictureAttachment.getWidth());
                    stmt.bindDouble(27, _tmpPictureAttachment.getSize());
                } else {
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
                // Binds the WHERE key. A null id binds NULL, and `= NULL` never matches in SQL, so
                // such an update changes no row.
                if (value.getId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getId());
                }
            }
        };
    }

    /**
     * Inserts a batch and returns one row id per input element, in input order; an element skipped
     * by OR IGNORE gives -1 in its slot.
     */
    @Override
    protected List<Long> getEntityIds(List<? extends ExhibitorContactUserDB> exhibitorContactUserDBS) {
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread();
        // The batch shares one transaction, so a failure partway through undoes the rows already
        // inserted.
        database.beginTransaction();
        try {
            List<Long> returnValue = insertionAdapter.insertAndReturnIdsList(exhibitorContactUserDBS);
            // Marking success before endTransaction is what commits; if the insert throws, this
            // line is skipped and the finally block rolls back.
            database.setTransactionSuccessful();
            return returnValue;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates each element's existing row by id; an element whose id matches no row is passed over
     * and not inserted.
     */
    @Override
    protected void insertAll(List<? extends ExhibitorContactUserDB> exhibitorContactUserDBS) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The count of changed rows that handleMultiple returns is dropped, so callers cannot
            // tell how many elements matched a row.
            updateAdapter.handleMultiple(exhibitorContactUserDBS);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Wraps the inherited NameDao logic in one transaction, so all writes it makes commit together
     * only if it returns normally; an exception rolls all of them back.
     */
    @Override
    public void insertNewEntities(List<? extends ExhibitorContactUserDB> exhibitorContactUserDBS) {
        database.beginTransaction();
        try {
            super.insertNewEntities(exhibitorContactUserDBS);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every row whose exhibitor_contact_user_id is in the given list and returns nothing,
     * so callers cannot see how many rows went.
     */
    @Override
    public void insertNames(List<String> ids) {
        database.assertNotMainThread();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM exhibitor_contact_users WHERE exhibitor_contact_user_id IN (");
        // Adds one placeholder per id; for three ids the SQL ends in IN (?,?,?). Each call builds
        // a new statement because the placeholder count changes with the list size.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element binds NULL, which matches no row, so it deletes nothing. Bind indexes
            // start at 1 and rise with list position.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution is inside the transaction; building and binding the statement has no
        // effect on the data.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns a Single for the one row whose exhibitor_contact_user_id equals the given id; the
     * query runs when the Single is subscribed, not when this method is called.
     */
    @Override
    public Single<ExhibitorContactUserDB> findByName(String id) {
        final String _sql = "SELECT * FROM exhibitor_contact_users WHERE exhibitor_contact_user_id = ?";
        // Takes a pooled query object with room for one argument; it is returned to the pool only
        // in the callable's finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL; since `= NULL` matches nothing, the Single then always fails with
        // EmptyResultSetException.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // RxRoom runs this callable again on each subscription, using the same bound statement, so
        // one returned Single can be queried many times.
        return RxRoom.createSingle(new Callable<ExhibitorContactUserDB>() {
            @Override
            public ExhibitorContactUserDB call() {
                Cursor cursor = DBUtil.query(database, _statement, false, null);
                ExhibitorContactUserDB result;
                try {
                    // Columns are found by name rather than by position, so the read does not
                    // depend on the table's column order; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "exhibitor_contact_user_id");
                    final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(cursor, "exhibitorId");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(cursor, "biography");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(cursor, "whatIOffer");
                    final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(cursor, "whatINeed");
                    final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                    final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                    final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
                    final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                    final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                    final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(cursor, "showContactDetails");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                    final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                    // Only the first row is read; if more rows matched, the rest are ignored.
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = cursor.getString(_cursorIndexOfId);
                        final int _tmpExhibitorId;
                        _tmpExhibitorId = cursor.getInt(_cursorIndexOfExhibitorId);
                        final String _tmpFirstName;
                        _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                        final String _tmpCompany;
                        _tmpCompany = cursor.getString(_cursorIndexOfCompany);
                        final String _tmpPosition;
                        _tmpPosition = cursor.getString(_cursorIndexOfPosition);
                        final String _tmpBiography;
                        _tmpBiography = cursor.getString(_cursorIndexOfBiography);
                        final String _tmpPhone;
                        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                        final String _tmpEmail;
                        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                        final String _tmpCountry;
                        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
                        final String _tmpWhatIOffer;
                        _tmpWhatIOffer = cursor.getString(_cursorIndexOfWhatIOffer);
                        final String _tmpWhatINeed;
                        _tmpWhatINeed = cursor.getString(_cursorIndexOfWhatINeed);
                        final String _tmpFacebookProfile;
                        _tmpFacebookProfile = cursor.getString(_cursorIndexOfFacebookProfile);
                        final String _tmpTwitterProfile;
                        _tmpTwitterProfile = cursor.getString(_cursorIndexOfTwitterProfile);
                        final String _tmpLinkedInProfile;
                        _tmpLinkedInProfile = cursor.getString(_cursorIndexOfLinkedInProfile);
                        final String _tmpYoutubeProfile;
                        _tmpYoutubeProfile = cursor.getString(_cursorIndexOfYoutubeProfile);
                        final String _tmpInstagramProfile;
                        _tmpInstagramProfile = cursor.getString(_cursorIndexOfInstagramProfile);
                        final boolean _tmpShowContactDetails;
                        final int _tmp;
                        _tmp = cursor.getInt(_cursorIndexOfShowContactDetails);
                        // Any nonzero stored value reads as true, matching the 1/0 the binders
                        // write.
                        _tmpShowContactDetails = _tmp != 0;
                        final String _tmpTags;
                        _tmpTags = cursor.getString(_cursorIndexOfTags);
                        final List<UserTag> _tmpTags_1;
                        // The converter turns the JSON text back into a UserTag list; a NULL tags
                        // column reaches it as a null string.
                        _tmpTags_1 = converters.jsonToUserTagList(_tmpTags);
                        final AttachmentDB _tmpPictureAttachment;
                        // The embedded attachment is null only when all of its columns are null.
                        if (!(cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize))) {
                            final int _tmpId_1;
                            // getInt on a NULL column returns 0, so an attachment rebuilt from a
                            // partly NULL row gets 0 for missing numeric fields.
                            _tmpId_1 = cursor.getInt(_cursorIndexOfAttachmentId);
                            final String _tmpFileUrl;
                            _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                            final String _tmpThumbnail200Url;
                            _tmpThumbnail200Url = cursor.getString(_cursorIndexOfThumbnail200Url);
                            final String _tmpThumbnail750Url;
                            _tmpThumbnail750Url = cursor.getString(_cursorIndexOfThumbnail750Url);
                            final String _tmpContentType;
                            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                            final int _tmpHeight;
                            _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
                            final int _tmpWidth;
                            _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
                            final double _tmpSize;
                            _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                            _tmpPictureAttachment = new AttachmentDB(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                        } else {
                            _tmpPictureAttachment = null;
                        }
                        // The constructor takes the attachment before the tags, the reverse of the
                        // column order, so arguments must follow this order and not the table
                        // layout.
                        result = new ExhibitorContactUserDB(_tmpId, _tmpExhibitorId, _tmpFirstName, _tmpLastName, _tmpCompany, _tmpPosition, _tmpBiography, _tmpPhone, _tmpEmail, _tmpCountry, _tmpWhatIOffer, _tmpWhatINeed, _tmpFacebookProfile, _tmpTwitterProfile, _tmpLinkedInProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpShowContactDetails, _tmpPictureAttachment, _tmpTags_1);
                    } else {
                        result = null;
                    }
                    // An empty result makes the Single fail with EmptyResultSetException rather
                    // than emit null; the message includes the SQL.
                    if (result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return result;
                } finally {
                    // The cursor closes on every path, including when a column lookup or a
                    // converter throws.
                    cursor.close();
                }
            }

            // The pooled statement is released only when the callable is garbage-collected, so it
            // stays bound for repeated subscriptions until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the exhibitor_contact_user_id of every row whose exhibitorId is in the given list,
     * synchronously on the calling thread.
     */
    @Override
    public List<String> findNames(List<Integer> exhibitorIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT exhibitor_contact_user_id FROM exhibitor_contact_users WHERE exhibitorId IN (");
        final int _inputSize = exhibitorIds.size();
        // With exhibitor ids [4, 9], the SQL ends in IN (?,?) and the query takes two arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed arguments, so the argument count equals the list size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : exhibitorIds) {
            // A null Integer binds NULL, which matches no row inside IN, so it adds no results.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // The thread check comes after binding but before any database access, so a main-thread
        // call throws before the query runs.
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Presized to the row count; an exhibitor with several contacts adds several ids, and
            // an id can repeat only if the table holds duplicate keys.
            final List<String> result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _item_1;
                // The query selects exactly one column, so index 0 is always
                // exhibitor_contact_user_id; a NULL value is added as null.
                _item_1 = cursor.getString(0);
                result.add(_item_1);
            }
            return result;
        } finally {
            cursor.close();
            // The cursor is closed before the statement goes back to the pool, and both run even
            // if reading throws.
            _statement.release();
        }
    }

    /**
     * Inserts one row and returns its new row id, or -1 when OR IGNORE skipped it because of a
     * constraint conflict.
     */
    @Override
    protected long getEntityId(ExhibitorContactUserDB exhibitorContactUser) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The single insert still runs in a transaction, so it commits or rolls back the same
            // way as the batch version.
            long returnValue = insertionAdapter.insertAndReturnId(exhibitorContactUser);
            database.setTransactionSuccessful();
            return returnValue;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates the existing row with the same id; if no row matches, nothing changes and no row is
     * added.
     */
    @Override
    protected void insert(ExhibitorContactUserDB exhibitorContactUser) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // A constraint violation makes OR ABORT throw, setTransactionSuccessful is skipped,
            // and the finally block rolls back.
            updateAdapter.handle(exhibitorContactUser);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
