/*
 * Room data-access object for the exhibitor_attachments table that implements the IdDao hooks with
 * plain SQL. Inserts use an INSERT OR IGNORE adapter and updates use an UPDATE OR ABORT adapter
 * keyed on exhibitor_attachment_id. Deletion and lookup use IN-list statements built on each call.
 * Every writing method marks its transaction successful only after the statement returns, so an
 * exception rolls the change back. Most methods first assert that the caller is not inside a
 * suspending transaction.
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

import app.valrodor.model.ExhibitorAttachmentDB;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitorAttachmentDao extends IdDao {
    private final RoomDatabase database;
    /**
     * A row that breaks a key or uniqueness constraint is skipped instead of raising an error.
     */
    private final EntityInsertionAdapter<ExhibitorAttachmentDB> insertAdapter;
    /**
     * Rewrites every column of the row whose exhibitor_attachment_id equals the entity's id; a
     * constraint violation aborts the statement with an exception.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorAttachmentDB> updateAdapter;

    public ExhibitorAttachmentDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ExhibitorAttachmentDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `exhibitor_attachments` (`exhibitor_attachment_id`,`exhibitorId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorAttachmentDB value) {
                // Indexes follow the column list: 1 is the id, 2 is exhibitorId, 3 to 5 are text
                // columns bound as NULL when their getter returns null, and 6 is size, bound as a
                // real.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getExhibitorId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getFileUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileUrl());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContentType());
                }
                stmt.bindDouble(6, value.getSize());
            }
        };
        new EntityDeletionOrUpdateAdapter<ExhibitorAttachmentDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `exhibitor_attachments` WHERE `exhibitor_attachment_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorAttachmentDB value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorAttachmentDB>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `exhibitor_attachments` SET `exhibitor_attachment_id` = ?,`exhibitorId` = ?,`name` = ?,`fileUrl` = ?,`contentType` = ?,`size` = ? WHERE `exhibitor_attachment_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExhibitorAttachmentDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getExhibitorId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getFileUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileUrl());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContentType());
                }
                stmt.bindDouble(6, value.getSize());
                // Index 7 fills the WHERE clause with the entity's id, and index 1 writes that
                // same value, so the key keeps its value.
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override // app.valrodor.dao.IdDao
    protected List<Long> getEntityIds(List<? extends ExhibitorAttachmentDB> entities) {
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

    @Override // app.valrodor.dao.IdDao
    protected void insertAll(List<? extends ExhibitorAttachmentDB> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates each entity by id; an entity with no matching row changes nothing and raises
            // no error.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.IdDao
    public void insertNewEntities(List<? extends ExhibitorAttachmentDB> newEntities) {
        // Runs the superclass's work inside one transaction, so all of it commits only if that
        // call returns normally.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(newEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.IdDao
    public void insertIds(List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        // Deletes attachments by exhibitor_attachment_id with one placeholder per element. For
        // example, ids [3, 7] give "IN (?,?)" with 3 bound at index 1 and 7 at index 2. An empty
        // list gives "IN ()", which matches no rows.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM exhibitor_attachments WHERE exhibitor_attachment_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element binds NULL, which an IN test never matches, so it deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.IdDao
    public List<Integer> filterIds(List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The values in ids are matched against exhibitorId, and the result holds the
        // exhibitor_attachment_id of every attachment belonging to those exhibitors.
        _stringBuilder.append("SELECT exhibitor_attachment_id FROM exhibitor_attachments WHERE exhibitorId IN (");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The query holds exactly one argument per element and must be released, which the finally
        // block does after closing the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        int _argIndex = 1;
        for (Integer _item : ids) {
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
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL column becomes a null element rather than whatever getInt returns for
                // NULL.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.valrodor.dao.IdDao
    protected long getEntityId(ExhibitorAttachmentDB entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts one entity and returns its row id, or -1 when the ignore rule skipped it.
            long _result = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.valrodor.dao.IdDao
    protected void insert(ExhibitorAttachmentDB entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates the stored row with the entity's id rather than inserting a new one; if no
            // row matches, nothing is written.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
