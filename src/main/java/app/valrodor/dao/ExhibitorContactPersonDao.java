/*
 * Room data-access object for the exhibitor_contact_persons table that implements the EntryDao
 * hooks with plain SQL. Each contact person is one row, and columns 13 to 20 hold an optional
 * picture attachment flattened into attachment_* columns, all NULL when there is no picture.
 * Inserts use INSERT OR IGNORE and updates use UPDATE OR ABORT keyed on id. The IN-list delete and
 * select are built on each call with one placeholder per element. Every writing method marks its
 * transaction successful only after its statement returns, so an exception ends the transaction
 * unmarked and its changes roll back.
 */
package app.valrodor.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attachment.AttachmentDB;
import app.valrodor.model.ExhibitorContactPersonDB;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitorContactPersonDao extends EntryDao {
    private final RoomDatabase database;
    /**
     * A row that breaks a key or uniqueness constraint is skipped rather than raising an error.
     */
    private final EntityInsertionAdapter<ExhibitorContactPersonDB> insertAdapter;
    /**
     * Rewrites all 20 columns of the row whose id matches the entity; UPDATE OR ABORT turns a
     * constraint violation into an exception that undoes the statement.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorContactPersonDB> updateAdapter;

    public ExhibitorContactPersonDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ExhibitorContactPersonDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `exhibitor_contact_persons` (`id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorContactPersonDB value) {
                // Indexes 1 to 3 take the numeric id, exhibitorId and order. Indexes 4 to 12 are
                // text columns, each bound with bindNull when its getter returns null because
                // bindString does not take null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getExhibitorId());
                stmt.bindLong(3, value.getOrder());
                if (value.getFirstName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLastName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                if (value.getFacebookProfile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFacebookProfile());
                }
                if (value.getTwitterProfile() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTwitterProfile());
                }
                if (value.getGoogleProfile() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGoogleProfile());
                }
                if (value.getLinkedProfile() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLinkedProfile());
                }
                // The picture attachment is read once and flattened into columns 13 to 20: id,
                // file URL, the two thumbnail URLs, content type, height, width and size.
                AttachmentDB _tmpPictureAttachment = value.getPictureAttachment();
                // Within a present attachment, each of the four string fields may still be null
                // and is bound as NULL on its own, while height, width and size are always bound
                // as numbers.
                if (_tmpPictureAttachment != null) {
                    stmt.bindLong(13, _tmpPictureAttachment.getAttachmentId());
                    if (_tmpPictureAttachment.getFileUrl() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpPictureAttachment.getFileUrl());
                    }
                    if (_tmpPictureAttachment.getThumbnail200Url() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpPictureAttachment.getThumbnail200Url());
                    }
                    if (_tmpPictureAttachment.getThumbnail750Url() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpPictureAttachment.getThumbnail750Url());
                    }
                    if (_tmpPictureAttachment.getContentType() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpPictureAttachment.getContentType());
                    }
                    stmt.bindLong(18, _tmpPictureAttachment.getHeight());
                    stmt.bindLong(19, _tmpPictureAttachment.getWidth());
                    stmt.bindDouble(20, _tmpPictureAttachment.getSize());
                } else {
                    // With no attachment, all eight attachment columns are set to NULL rather than
                    // to zeros or empty text.
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ExhibitorContactPersonDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `exhibitor_contact_persons` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorContactPersonDB value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorContactPersonDB>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `exhibitor_contact_persons` SET `id` = ?,`exhibitorId` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`description` = ?,`phone` = ?,`email` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorContactPersonDB value) {
                // Indexes 1 to 20 are bound exactly as in the insert adapter, so both adapters
                // write the same column layout for an entity.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getExhibitorId());
                stmt.bindLong(3, value.getOrder());
                if (value.getFirstName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLastName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                if (value.getFacebookProfile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFacebookProfile());
                }
                if (value.getTwitterProfile() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTwitterProfile());
                }
                if (value.getGoogleProfile() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGoogleProfile());
                }
                if (value.getLinkedProfile() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLinkedProfile());
                }
                AttachmentDB _tmpPictureAttachment = value.getPictureAttachment();
                if (_tmpPictureAttachment != null) {
                    stmt.bindLong(13, _tmpPictureAttachment.getAttachmentId());
                    if (_tmpPictureAttachment.getFileUrl() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpPictureAttachment.getFileUrl());
                    }
                    if (_tmpPictureAttachment.getThumbnail200Url() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpPictureAttachment.getThumbnail200Url());
                    }
                    if (_tmpPictureAttachment.getThumbnail750Url() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpPictureAttachment.getThumbnail750Url());
                    }
                    if (_tmpPictureAttachment.getContentType() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpPictureAttachment.getContentType());
                    }
                    stmt.bindLong(18, _tmpPictureAttachment.getHeight());
                    stmt.bindLong(19, _tmpPictureAttachment.getWidth());
                    stmt.bindDouble(20, _tmpPictureAttachment.getSize());
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                // Index 21 fills the WHERE clause; index 1 writes the same getId() value, so the
                // key keeps its value and only the other columns change.
                stmt.bindLong(21, value.getId());
            }
        };
    }

    @Override // app.valrodor.dao.EntryDao
    protected List<Long> getEntityIds(List<? extends ExhibitorContactPersonDB> entities) {
        // Inserts the whole list in one transaction and returns one row id per entity in input
        // order, with -1 where the ignore rule skipped a row.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> result = this.insertAdapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.EntryDao
    protected void insertAll(List<? extends ExhibitorContactPersonDB> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates each entity by id in one transaction. An entity without a matching row is
            // left unwritten without error, and an aborting update rolls back all of them.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.EntryDao
    public void insertNewEntities(List<? extends ExhibitorContactPersonDB> newEntities) {
        // Unlike the other writers, this method does not assert against a suspending transaction.
        // It opens one transaction around the superclass call so that everything the call writes
        // commits together or not at all.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(newEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.EntryDao
    public void insertEntries(List<Integer> entryIds) {
        this.database.assertNotSuspendingTransaction();
        // Deletes contact persons by id. For example, entryIds [4, 9, 12] give SQL ending in "IN
        // (?,?,?)", with the three values bound at indexes 1, 2 and 3. An empty list gives "IN
        // ()", which deletes nothing.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM exhibitor_contact_persons WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, entryIds.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : entryIds) {
            // A null element binds NULL, which an IN test never matches, so it removes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // Compiling and binding happen before this point, so a failure there leaves no transaction
        // open; only the execution runs inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.EntryDao
    public List<Integer> filterEntries(List<Integer> entryIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The values in entryIds are matched against the exhibitorId column, and the ids of all
        // contact persons of those exhibitors are returned. An empty list gives "IN ()" and an
        // empty result.
        _stringBuilder.append("SELECT id FROM exhibitor_contact_persons WHERE exhibitorId IN (");
        int _inputSize = entryIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The acquired query holds exactly _inputSize arguments and comes from Room's shared pool,
        // so the finally block releases it after closing the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        int _argIndex = 1;
        for (Integer _item : entryIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The list is presized to the cursor's row count; each id is read from column 0, and a
            // NULL column is mapped to a null element.
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.valrodor.dao.EntryDao
    protected long getEntityId(ExhibitorContactPersonDB entries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts one contact person and returns its row id, which is -1 if the ignore rule
            // skipped it.
            long _result = this.insertAdapter.insertAndReturnId(entries);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.EntryDao
    protected void insert(ExhibitorContactPersonDB entries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Performs an update by id, not an insert, in its own transaction; with no matching
            // row, nothing is written.
            this.updateAdapter.handle(entries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
