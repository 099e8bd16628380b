/*
 * Stores and reads speaker rows and their optional detail rows in a Room database. It turns
 * SpeakerDB, SpeakerDetailsDB and AttachmentDB objects into SQL parameters and back. Three
 * statement adapters are built once in the constructor against the shared RoomDatabase and reused
 * by the write methods; each write method runs in a transaction, and all but the three that
 * delegate to the superclass first assert they are off the main thread. Reads either run at once
 * on the calling thread, or wrap a bound query in a Callable that RxRoom runs as a Single or as an
 * Observable that re-runs whenever the speakers or speaker_details tables change. The joined reads
 * split each row into a speaker part, an embedded avatar part and a details part, and set a part
 * to null when all of its columns are NULL. Tags travel as one string column through a shared
 * TypeConverters instance.
 */
package app.speaker.dao;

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
import app.attachment.TagDB;
import app.valrodor.convert.TypeConverters;
import app.db.entity.SpeakerDetailsDB;
import app.db.entity.SpeakerDB;
import app.db.entity.SpeakerWithSpeakerDetailsDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO that overrides methods of SpeakerBasePresenter. It supplies the single-table
 * speaker operations (getEntityIds, insertAll, getEntityId, insert) and wraps the inherited
 * multi-step methods insertNewEntities, bindSpeakerWithDetails and insertIfNew in transactions of
 * their own.
 */
public final class SpeakerDaoImpl extends SpeakerBasePresenter {
    /**
     * The one database that every adapter, query and transaction in this class uses. Because
     * transactions begun by the wrapping methods are on this same instance, transactions opened by
     * nested calls join the outer one instead of committing separately.
     */
    private final RoomDatabase __db;

    /**
     * Speaker insert adapter with INSERT OR IGNORE. A speaker that collides with an existing row
     * on a uniqueness constraint leaves that row untouched, and the skipped insert reports row id
     * -1 instead of throwing.
     */
    private final EntityInsertionAdapter<SpeakerDB> __insertionAdapterOfSpeakerEntity;

    /**
     * Details insert adapter with INSERT OR REPLACE. A details row that collides with an existing
     * one on a uniqueness constraint deletes the old row and inserts the new one whole, so no
     * column of the old row survives.
     */
    private final EntityInsertionAdapter<SpeakerDetailsDB> __insertionAdapterOfSpeakerDetailsEntity;

    /**
     * Speaker update adapter that finds a row by its speaker_id and rewrites all of its columns.
     * Both insertAll and insert go through it, so those two methods change existing rows only.
     */
    private final EntityDeletionOrUpdateAdapter<SpeakerDB> __updateAdapterOfSpeakerEntity;

    /**
     * Shared converter that turns the tag list into the single string stored in the tags column
     * when details are written. Every details read passes that string back through it.
     */
    private final TypeConverters converter = new TypeConverters();

    /**
     * Only stores the database and creates the adapter objects. No rows are read or written while
     * constructing, so building this DAO has no effect on stored data.
     */
    public SpeakerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each adapter is an anonymous subclass that pairs one SQL string with a bind method that
        // fills its placeholders from an entity. The adapter prepares the statement from __db and
        // reuses it across calls.
        this.__insertionAdapterOfSpeakerEntity = new EntityInsertionAdapter<SpeakerDB>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below: index 1 is speaker_id, 2 is
                // speakerComponentId, and the eight attachment_ columns take indexes 10 to 17.
                // Adding or moving a column means renumbering the bind calls to match, in both
                // this adapter and the update adapter.
                return "INSERT OR IGNORE INTO `speakers` (`speaker_id`,`speakerComponentId`,`uuid`,`order`,`firstName`,`lastName`,`vip`,`position`,`company`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakerDB value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // speakerComponentId and order are primitive ints, which cannot be null, so they
                // are bound directly as longs with no check.
                stmt.bindLong(2, value.getSpeakerComponentId());
                if (value.getUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUuid());
                }
                // The column is written as a quoted `order` in the SQL because ORDER is an SQL
                // keyword. Removing the backticks from the statement would break it.
                stmt.bindLong(4, value.getOrder());
                if (value.getFirstName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastName());
                }
                final int _tmp;
                // SQLite has no boolean type, so vip is stored as 1 or 0. The readers turn any
                // non-zero value back into true, so a stored 2 would also read as a VIP.
                _tmp = value.isVip() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getPosition() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPosition());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompany());
                }
                // The avatar is an embedded object flattened into the attachment_ columns. Reading
                // it once into a local keeps the null check and all eight binds on the same
                // instance.
                final AttachmentDB _tmpAvatarAttachment = value.getAvatarAttachment();
                if (_tmpAvatarAttachment != null) {
                    stmt.bindLong(10, _tmpAvatarAttachment.getAttachmentId());
                    if (_tmpAvatarAttachment.getFileUrl() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpAvatarAttachment.getFileUrl());
                    }
                    if (_tmpAvatarAttachment.getThumbnail200Url() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAvatarAttachment.getThumbnail200Url());
                    }
                    if (_tmpAvatarAttachment.getThumbnail750Url() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpAvatarAttachment.getThumbnail750Url());
                    }
                    if (_tmpAvatarAttachment.getContentType() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpAvatarAttachment.getContentType());
                    }
                    // Height and width are bound as integers and size as a double, which matches
                    // the getInt and getDouble calls that read them back.
                    stmt.bindLong(15, _tmpAvatarAttachment.getHeight());
                    stmt.bindLong(16, _tmpAvatarAttachment.getWidth());
                    stmt.bindDouble(17, _tmpAvatarAttachment.getSize());
                } else {
                    // With no avatar, all eight attachment columns become NULL, which is exactly
                    // the state the readers test for when they return a null attachment. Binding a
                    // 0 into any one of them would make a later read build an AttachmentDB instead
                    // of null.
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
            }
        };
        // Adapter for the speaker_details table, used only by updateAvatar.
        this.__insertionAdapterOfSpeakerDetailsEntity = new EntityInsertionAdapter<SpeakerDetailsDB>(__db) {
            @Override
            public String createQuery() {
                // Fourteen columns. The binds 1 to 14 below follow this order, with speakerId
                // first and tags last.
                return "INSERT OR REPLACE INTO `speaker_details` (`speakerId`,`description`,`country`,`showPublicData`,`phone`,`email`,`biography`,`phoneNumber`,`facebookProfile`,`linkedInProfile`,`twitterProfile`,`youtubeProfile`,`instagramProfile`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakerDetailsDB value) {
                if (value.getSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSpeakerId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry());
                }
                final int _tmp;
                // showPublicData is stored as 1 or 0 and read back as true for any non-zero value.
                _tmp = value.isShowPublicData() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.getPhone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
                if (value.getBiography() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBiography());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhoneNumber());
                }
                if (value.getFacebookProfile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFacebookProfile());
                }
                if (value.getLinkedInProfile() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLinkedInProfile());
                }
                if (value.getTwitterProfile() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTwitterProfile());
                }
                if (value.getYoutubeProfile() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getYoutubeProfile());
                }
                if (value.getInstagramProfile() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInstagramProfile());
                }
                // The tag list becomes one string through the shared converter. If the converter
                // returns null, the column is bound as NULL.
                final String _tmp_1 = converter.tagListToJson(value.getTags());
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_1);
                }
            }
        };
        // The delete adapter is built but never kept.
        new EntityDeletionOrUpdateAdapter<SpeakerDB>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `speakers` WHERE `speaker_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakerDB value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Adapter used by insertAll and insert. It rewrites a speakers row in place rather than
        // adding one.
        this.__updateAdapterOfSpeakerEntity = new EntityDeletionOrUpdateAdapter<SpeakerDB>(__db) {
            @Override
            public String createQuery() {
                // The SET list mirrors the insert's 17 columns, and an 18th placeholder in the
                // WHERE clause carries the key to match. Because speaker_id is both set and
                // matched from the same getId value, the key of an updated row never changes. OR
                // ABORT makes a constraint violation fail the statement with an exception.
                return "UPDATE OR ABORT `speakers` SET `speaker_id` = ?,`speakerComponentId` = ?,`uuid` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`vip` = ?,`position` = ?,`company` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `speaker_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakerDB value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getSpeakerComponentId());
                if (value.getUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUuid());
                }
                stmt.bindLong(4, value.getOrder());
                if (value.getFirstName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastName());
                }
                final int _tmp;
                _tmp = value.isVip() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getPosition() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPosition());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompany());
                }
                // Uses the same flattening as the insert adapter. When the given speaker has no
                // avatar, the update writes NULL into all eight attachment columns, so a
                // previously stored avatar is cleared rather than kept.
                final AttachmentDB _tmpAvatarAttachment = value.getAvatarAttachment();
                if (_tmpAvatarAttachment != null) {
                    stmt.bindLong(10, _tmpAvatarAttachment.getAttachmentId());
                    if (_tmpAvatarAttachment.getFileUrl() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpAvatarAttachment.getFileUrl());
                    }
                    if (_tmpAvatarAttachment.getThumbnail200Url() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAvatarAttachment.getThumbnail200Url());
                    }
                    if (_tmpAvatarAttachment.getThumbnail750Url() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpAvatarAttachment.getThumbnail750Url());
                    }
                    if (_tmpAvatarAttachment.getContentType() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpAvatarAttachment.getContentType());
                    }
                    stmt.bindLong(15, _tmpAvatarAttachment.getHeight());
                    stmt.bindLong(16, _tmpAvatarAttachment.getWidth());
                    stmt.bindDouble(17, _tmpAvatarAttachment.getSize());
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                // Index 18 is the WHERE key. A null id binds NULL, and speaker_id = NULL matches
                // no row, so such an update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getId());
                }
            }
        };
    }

    /**
     * Inserts each entity with INSERT OR IGNORE inside one transaction and returns one row id per
     * entity, in input order. An entity skipped by a conflict contributes -1. Example: inserting
     * [a, b] where b's key already exists returns [rowid of a, -1].
     */
    @Override
    protected List<Long> getEntityIds(List<? extends SpeakerDB> entities) {
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries. The check happens before any transaction is opened.
        __db.assertNotMainThread();
        // Every write method in this class follows the same steps: beginTransaction, do the work,
        // setTransactionSuccessful, then endTransaction in a finally block. endTransaction must
        // run even on an exception, or the connection would be left inside an open transaction.
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSpeakerEntity.insertAndReturnIdsList(entities);
            // Marking success is what lets endTransaction commit. If the insert throws, this line
            // is skipped and the transaction rolls back, so no entity from the batch remains.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void insertAll(List<? extends SpeakerDB> entities) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handleMultiple returns the number of rows changed, which is discarded here. An abort
            // on any entity throws, and the updates already made to earlier entities are rolled
            // back with it.
            __updateAdapterOfSpeakerEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(List<? extends SpeakerDB> entities) {
        __db.beginTransaction();
        try {
            super.insertNewEntities(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setSpeakerIds(List<String> ids) {
        __db.assertNotMainThread();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM speakers WHERE speaker_id IN (");
        // The placeholder count must equal ids.size(), because the loop below binds exactly one
        // argument per element, starting at index 1.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction opens. Only its execution
        // runs inside the transaction.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<SpeakerWithSpeakerDetailsDB> getSpeakerDetails(String speakerId) {
        // The LEFT JOIN keeps the speaker even when it has no details row, and LIMIT 1 caps the
        // result at one row. The two tables' columns have distinct names (speaker_id versus
        // speakerId), so each lookup by name below resolves to a single column.
        final String _sql = "SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speaker_id=? LIMIT 1";
        // acquire takes a statement from Room's shared pool, sized for one argument. It is
        // returned to the pool by release in finalize below, because the Single may run the query
        // long after this method has returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null speakerId binds NULL, and speaker_id = NULL matches no row, so the Single then
        // fails with EmptyResultSetException.
        if (speakerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, speakerId);
        }

        // RxRoom.createSingle runs this Callable once per subscription. Subscribing twice runs the
        // query twice with the same bound id.
        return RxRoom.createSingle(new Callable<SpeakerWithSpeakerDetailsDB>() {
            @Override
            public SpeakerWithSpeakerDetailsDB call()  {
                // The cursor is opened without a cancellation signal. It is closed in the finally
                // block on every path, including when the empty-result exception is thrown.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read. If a
                    // column is missing from the result, getColumnIndexOrThrow throws an
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final SpeakerWithSpeakerDetailsDB _result;
                    // moveToFirst returns false on an empty cursor, which leaves _result null and
                    // triggers the exception below.
                    if(_cursor.moveToFirst()) {
                        final SpeakerDB _tmpSpeaker;
                        // The speaker is null only when all seventeen speaker columns, attachment
                        // ones included, are NULL; one non-NULL column is enough to build it.
                        // Since the WHERE clause matches on speaker_id, every returned row has
                        // that column set, so this branch builds a SpeakerDB for each row the
                        // query returns.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final int _tmpSpeakerComponentId;
                            _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpFirstName;
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            final String _tmpLastName;
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            final boolean _tmpVip;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfVip);
                            // Any non-zero stored value reads as true. The readers never test the
                            // flag against 1 specifically.
                            _tmpVip = _tmp != 0;
                            final String _tmpPosition;
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            final String _tmpCompany;
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                            final AttachmentDB _tmpAvatarAttachment;
                            // The avatar follows the same all-NULL rule over its eight columns. A
                            // row with only attachment_fileUrl set still yields an AttachmentDB
                            // rather than null.
                            if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                final int _tmpAttachmentId;
                                _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                                _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                            }  else  {
                                _tmpAvatarAttachment = null;
                            }
                            // The nested attachment, which may be null, is passed into the
                            // SpeakerDB constructor with the fields in the order shown.
                            _tmpSpeaker = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAvatarAttachment);
                        }  else  {
                            _tmpSpeaker = null;
                        }
                        final SpeakerDetailsDB _tmpSpeakerDetails;
                        // Details are null when all fourteen details columns are NULL, which is
                        // what the LEFT JOIN produces for a speaker that has no speaker_details
                        // row. Example: a speaker without details comes back as a pair of a
                        // SpeakerDB and null.
                        if (! (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags))) {
                            final String _tmpSpeakerId;
                            _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final String _tmpCountry;
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            final boolean _tmpShowPublicData;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowPublicData);
                            _tmpShowPublicData = _tmp_1 != 0;
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            final String _tmpBiography;
                            _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            final String _tmpPhoneNumber;
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            final String _tmpFacebookProfile;
                            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            final String _tmpLinkedInProfile;
                            _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            final String _tmpTwitterProfile;
                            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            final String _tmpYoutubeProfile;
                            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            final String _tmpInstagramProfile;
                            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            final String _tmpTags;
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                            final List<TagDB> _tmpTags_1;
                            // The stored tag string comes back through the same converter instance
                            // that the details insert adapter uses to write it, so the two
                            // conversions must stay matched.
                            _tmpTags_1 = converter.jsonToTagList(_tmpTags);
                            _tmpSpeakerDetails = new SpeakerDetailsDB(_tmpSpeakerId,_tmpDescription,_tmpCountry,_tmpShowPublicData,_tmpPhone,_tmpEmail,_tmpBiography,_tmpPhoneNumber,_tmpFacebookProfile,_tmpLinkedInProfile,_tmpTwitterProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpTags_1);
                        }  else  {
                            _tmpSpeakerDetails = null;
                        }
                        // The speaker half and the details half may each be null independently.
                        // The wrapper object is always built when a row exists.
                        _result = new SpeakerWithSpeakerDetailsDB(_tmpSpeaker,_tmpSpeakerDetails);
                    }  else  {
                        _result = null;
                    }
                    // RxRoom turns this exception into the Single's error signal, so a subscriber
                    // sees an error rather than a null value when the id is not found.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing in finalize rather than after each call keeps the bound statement valid
            // for every subscription until the Callable is garbage collected. Releasing earlier
            // would let the pool reuse and rebind the statement while this Single can still run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<String> getSpeakerIds(int speakerComponentId) {
        final String _sql = "SELECT speaker_id FROM speakers WHERE speakerComponentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, speakerComponentId);
        // The assertion runs after binding but before the query, so a main-thread call fails
        // without reading the database.
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount sizes the list up front. The loop reads column 0, the only column selected.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Here both the cursor and the pooled statement are released in finally, because the
            // query runs exactly once and nothing outlives the call.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<SpeakerWithSpeakerDetailsDB>> getSpeakersWithDetails(int speakerComponentId) {
        // There is no ORDER BY, so the list comes in whatever order SQLite returns. If
        // speaker_details held more than one row for a speakerId, the LEFT JOIN would repeat that
        // speaker once per details row.
        final String _sql = "SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speakerComponentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, speakerComponentId);

        // The component id is bound before the Callable exists, so every subscription re-runs the
        // query with the same id.
        return RxRoom.createSingle(new Callable<List<SpeakerWithSpeakerDetailsDB>>() {
            @Override
            public List<SpeakerWithSpeakerDetailsDB> call()  {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final List<SpeakerWithSpeakerDetailsDB> _result = new ArrayList<SpeakerWithSpeakerDetailsDB>(_cursor.getCount());
                    // Each row is mapped with the same null rules as in getSpeakerDetails. The
                    // speaker part, the embedded avatar and the details part are each null only
                    // when all of their columns are NULL.
                    while(_cursor.moveToNext()) {
                        final SpeakerDB _tmpSpeaker;
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final int _tmpSpeakerComponentId;
                            _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpFirstName;
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            final String _tmpLastName;
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            final boolean _tmpVip;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfVip);
                            _tmpVip = _tmp != 0;
                            final String _tmpPosition;
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            final String _tmpCompany;
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                            final AttachmentDB _tmpAvatarAttachment;
                            if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                final int _tmpAttachmentId;
                                _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                                _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                            }  else  {
                                _tmpAvatarAttachment = null;
                            }
                            _tmpSpeaker = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAvatarAttachment);
                        }  else  {
                            _tmpSpeaker = null;
                        }
                        final SpeakerDetailsDB _tmpSpeakerDetails;
                        if (! (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags))) {
                            final String _tmpSpeakerId;
                            _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final String _tmpCountry;
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            final boolean _tmpShowPublicData;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowPublicData);
                            _tmpShowPublicData = _tmp_1 != 0;
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            final String _tmpBiography;
                            _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            final String _tmpPhoneNumber;
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            final String _tmpFacebookProfile;
                            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            final String _tmpLinkedInProfile;
                            _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            final String _tmpTwitterProfile;
                            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            final String _tmpYoutubeProfile;
                            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            final String _tmpInstagramProfile;
                            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            final String _tmpTags;
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                            final List<TagDB> _tmpTags_1;
                            _tmpTags_1 = converter.jsonToTagList(_tmpTags);
                            _tmpSpeakerDetails = new SpeakerDetailsDB(_tmpSpeakerId,_tmpDescription,_tmpCountry,_tmpShowPublicData,_tmpPhone,_tmpEmail,_tmpBiography,_tmpPhoneNumber,_tmpFacebookProfile,_tmpLinkedInProfile,_tmpTwitterProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpTags_1);
                        }  else  {
                            _tmpSpeakerDetails = null;
                        }
                        final SpeakerWithSpeakerDetailsDB _item;
                        _item = new SpeakerWithSpeakerDetailsDB(_tmpSpeaker,_tmpSpeakerDetails);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same release rule as in getSpeakerDetails. The pooled statement returns to the pool
            // only once this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<SpeakerDB>> getSpeakerLinks(int sessionId) {
        // Only speakers.* is selected, so details are not loaded. The INNER JOIN drops speakers
        // with no join row for the session, and a speaker joined to the session twice would appear
        // twice.
        final String _sql = "SELECT speakers.* FROM speakers INNER JOIN session_speaker_join ON speakers.speaker_id=session_speaker_join.speakerId WHERE session_speaker_join.sessionId=? ORDER BY lastName COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);

        return RxRoom.createSingle(new Callable<List<SpeakerDB>>() {
            @Override
            public List<SpeakerDB> call()  {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final List<SpeakerDB> _result = new ArrayList<SpeakerDB>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // No all-NULL check guards the speaker here, because every row comes from
                        // an actual speakers row. Only the embedded avatar can become null.
                        final SpeakerDB _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpSpeakerComponentId;
                        _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final boolean _tmpVip;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfVip);
                        _tmpVip = _tmp != 0;
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        final String _tmpCompany;
                        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        final AttachmentDB _tmpAvatarAttachment;
                        if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                            final int _tmpAttachmentId;
                            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                            _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        }  else  {
                            _tmpAvatarAttachment = null;
                        }
                        _item = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAvatarAttachment);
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

    @Override
    public void updateAvatar(SpeakerDetailsDB speakerDetails) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // A failure in the insert throws before setTransactionSuccessful, so the transaction
            // rolls back and any previous row stays in place.
            __insertionAdapterOfSpeakerDetailsEntity.insert(speakerDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Observable<SpeakerWithSpeakerDetailsDB> observeSpeakerDetails(String speakerId) {
        final String _sql = "SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speaker_id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (speakerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, speakerId);
        }

        // The table names listed here decide which writes trigger a re-query, and the false flag
        // means the query does not run inside a transaction. When the speaker is missing, call
        // returns null instead of throwing, and RxRoom emits nothing for that run.
        return RxRoom.createObservable(__db, false, new String[]{"speakers","speaker_details"}, new Callable<SpeakerWithSpeakerDetailsDB>() {
            @Override
            public SpeakerWithSpeakerDetailsDB call()  {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final SpeakerWithSpeakerDetailsDB _result;
                    if(_cursor.moveToFirst()) {
                        final SpeakerDB _tmpSpeaker;
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final int _tmpSpeakerComponentId;
                            _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpFirstName;
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            final String _tmpLastName;
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            final boolean _tmpVip;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfVip);
                            _tmpVip = _tmp != 0;
                            final String _tmpPosition;
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            final String _tmpCompany;
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                            final AttachmentDB _tmpAvatarAttachment;
                            if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                final int _tmpAttachmentId;
                                _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                                _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                            }  else  {
                                _tmpAvatarAttachment = null;
                            }
                            _tmpSpeaker = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAvatarAttachment);
                        }  else  {
                            _tmpSpeaker = null;
                        }
                        final SpeakerDetailsDB _tmpSpeakerDetails;
                        if (! (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags))) {
                            final String _tmpSpeakerId;
                            _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final String _tmpCountry;
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            final boolean _tmpShowPublicData;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowPublicData);
                            _tmpShowPublicData = _tmp_1 != 0;
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            final String _tmpBiography;
                            _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            final String _tmpPhoneNumber;
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            final String _tmpFacebookProfile;
                            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            final String _tmpLinkedInProfile;
                            _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            final String _tmpTwitterProfile;
                            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            final String _tmpYoutubeProfile;
                            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            final String _tmpInstagramProfile;
                            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            final String _tmpTags;
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                            final List<TagDB> _tmpTags_1;
                            _tmpTags_1 = converter.jsonToTagList(_tmpTags);
                            _tmpSpeakerDetails = new SpeakerDetailsDB(_tmpSpeakerId,_tmpDescription,_tmpCountry,_tmpShowPublicData,_tmpPhone,_tmpEmail,_tmpBiography,_tmpPhoneNumber,_tmpFacebookProfile,_tmpLinkedInProfile,_tmpTwitterProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpTags_1);
                        }  else  {
                            _tmpSpeakerDetails = null;
                        }
                        _result = new SpeakerWithSpeakerDetailsDB(_tmpSpeaker,_tmpSpeakerDetails);
                    }  else  {
                        _result = null;
                    }
                    // Unlike getSpeakerDetails, there is no empty-result exception here. A missing
                    // id returns null, so the stream stays open and emits once a matching row
                    // appears.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release follows the same rule as the Single readers. For an Observable it matters
            // more, because the statement is re-executed on every invalidation for as long as the
            // Callable lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<SpeakerWithSpeakerDetailsDB>> observeSpeakersWithDetails(int speakerComponentId) {
        final String _sql = "SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speakerComponentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, speakerComponentId);

        // The component id is fixed when this method is called. Observing a different component
        // needs a new call and a new stream.
        return RxRoom.createObservable(__db, false, new String[]{"speakers","speaker_details"}, new Callable<List<SpeakerWithSpeakerDetailsDB>>() {
            @Override
            public List<SpeakerWithSpeakerDetailsDB> call()  {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final List<SpeakerWithSpeakerDetailsDB> _result = new ArrayList<SpeakerWithSpeakerDetailsDB>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SpeakerDB _tmpSpeaker;
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final int _tmpSpeakerComponentId;
                            _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpFirstName;
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            final String _tmpLastName;
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            final boolean _tmpVip;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfVip);
                            _tmpVip = _tmp != 0;
                            final String _tmpPosition;
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            final String _tmpCompany;
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                            final AttachmentDB _tmpAvatarAttachment;
                            if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                final int _tmpAttachmentId;
                                _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                                _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                            }  else  {
                                _tmpAvatarAttachment = null;
                            }
                            _tmpSpeaker = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAvatarAttachment);
                        }  else  {
                            _tmpSpeaker = null;
                        }
                        final SpeakerDetailsDB _tmpSpeakerDetails;
                        if (! (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags))) {
                            final String _tmpSpeakerId;
                            _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final String _tmpCountry;
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            final boolean _tmpShowPublicData;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowPublicData);
                            _tmpShowPublicData = _tmp_1 != 0;
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            final String _tmpBiography;
                            _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            final String _tmpPhoneNumber;
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            final String _tmpFacebookProfile;
                            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            final String _tmpLinkedInProfile;
                            _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            final String _tmpTwitterProfile;
                            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            final String _tmpYoutubeProfile;
                            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            final String _tmpInstagramProfile;
                            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            final String _tmpTags;
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                            final List<TagDB> _tmpTags_1;
                            _tmpTags_1 = converter.jsonToTagList(_tmpTags);
                            _tmpSpeakerDetails = new SpeakerDetailsDB(_tmpSpeakerId,_tmpDescription,_tmpCountry,_tmpShowPublicData,_tmpPhone,_tmpEmail,_tmpBiography,_tmpPhoneNumber,_tmpFacebookProfile,_tmpLinkedInProfile,_tmpTwitterProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpTags_1);
                        }  else  {
                            _tmpSpeakerDetails = null;
                        }
                        final SpeakerWithSpeakerDetailsDB _item;
                        _item = new SpeakerWithSpeakerDetailsDB(_tmpSpeaker,_tmpSpeakerDetails);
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

    @Override
    public Single<List<SpeakerDB>> getSpeakersByFilter(String filter, int speakerComponentId) {
        // '%' || ? || '%' wraps the filter in wildcards, and SQLite's LIKE ignores case for ASCII
        // letters, so filter "an" matches first name "Anna" and company "Planet". % and _ inside
        // filter are not escaped and act as wildcards themselves. An empty filter matches every
        // speaker of the component that has at least one of the four tested columns non-NULL.
        final String _sql = "SELECT * FROM speakers WHERE speakerComponentId=? AND (firstName LIKE '%' || ? || '%' OR lastName LIKE '%' || ? || '%' OR position LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%')";
        // Five arguments: the component id at index 1, and the same filter string bound separately
        // at indexes 2 to 5, one per LIKE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, speakerComponentId);
        _argIndex = 2;
        // A null filter binds NULL, and '%' || NULL || '%' is NULL, so no LIKE matches and the
        // Single emits an empty list.
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        _argIndex = 3;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        _argIndex = 4;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        _argIndex = 5;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }

        return RxRoom.createSingle(new Callable<List<SpeakerDB>>() {
            @Override
            public List<SpeakerDB> call()  {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    // Rows map straight to SpeakerDB, with the same avatar null rule as the other
                    // readers. Without an ORDER BY, results are in no set order.
                    final List<SpeakerDB> _result = new ArrayList<SpeakerDB>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SpeakerDB _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpSpeakerComponentId;
                        _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final boolean _tmpVip;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfVip);
                        _tmpVip = _tmp != 0;
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        final String _tmpCompany;
                        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        final AttachmentDB _tmpAvatarAttachment;
                        if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                            final int _tmpAttachmentId;
                            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                            _tmpAvatarAttachment = new AttachmentDB(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        }  else  {
                            _tmpAvatarAttachment = null;
                        }
                        _item = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAvatarAttachment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The filter string stays bound in the pooled statement until this Callable is
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void bindSpeakerWithDetails(SpeakerWithSpeakerDetailsDB speakerWithDetails) {
        __db.beginTransaction();
        try {
            super.bindSpeakerWithDetails(speakerWithDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected long getEntityId(SpeakerDB speaker) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSpeakerEntity.insertAndReturnId(speaker);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void insert(SpeakerDB speaker) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __updateAdapterOfSpeakerEntity.handle(speaker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertIfNew(SpeakerDB speaker) {
        __db.beginTransaction();
        try {
            super.insertIfNew(speaker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
