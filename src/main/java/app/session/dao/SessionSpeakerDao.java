/*
 * Maintains rows of session_speaker_join, each linking a speaker id to a session and a component,
 * using Room adapters and two shared delete statements bound to one RoomDatabase. Rows are located
 * by the pair of speakerId and sessionId, which the update adapter uses as its key; inserts skip
 * rows that break a table constraint. Each write runs in its own transaction, and
 * insertNewEntities wraps the base-class logic in one outer transaction.
 */
package app.session.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.SessionSpeakerJoinDB;

import java.util.List;

public final class SessionSpeakerDao extends AttachmentDao {

    private final RoomDatabase database;

    /**
     * INSERT OR IGNORE, so a link that violates a table constraint is skipped and reported as -1
     * rather than failing the call.
     */
    private final EntityInsertionAdapter<SessionSpeakerJoinDB> insertionAdapter;

    /**
     * Finds a row by speakerId and sessionId together and rewrites all three columns.
     */
    private final EntityDeletionOrUpdateAdapter<SessionSpeakerJoinDB> updateAdapter;

    /**
     * Removes every link of one session, whatever the speaker or component.
     */
    private final SharedSQLiteStatement deleteBySessionStatement;

    /**
     * Removes every link carrying one componentId, across all sessions.
     */
    private final SharedSQLiteStatement deleteByComponentStatement;

    public SessionSpeakerDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter =
                new EntityInsertionAdapter<SessionSpeakerJoinDB>(database) {

                    @Override
                    public String createQuery() {
                        return "INSERT OR IGNORE INTO `session_speaker_join` (`speakerId`,`sessionId`,`componentId`) VALUES (?,?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement stmt,
                            final SessionSpeakerJoinDB value) {
                        if (value.getSpeakerId() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getSpeakerId());
                        }
                        stmt.bindLong(2, value.getSessionId());
                        stmt.bindLong(3, value.getComponentId());
                    }
                };

        new EntityDeletionOrUpdateAdapter<SessionSpeakerJoinDB>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `session_speaker_join` WHERE `speakerId` = ? AND `sessionId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final SessionSpeakerJoinDB value) {
                if (value.getSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSpeakerId());
                }
                stmt.bindLong(2, value.getSessionId());
            }
        };
        this.updateAdapter =
                new EntityDeletionOrUpdateAdapter<SessionSpeakerJoinDB>(database) {

                    @Override
                    public String createQuery() {
                        // Positions 4 and 5 repeat the key from the same value, so the row is
                        // found and rewritten under the same speakerId and sessionId.
                        return "UPDATE OR ABORT `session_speaker_join` SET `speakerId` = ?,`sessionId` = ?,`componentId` = ? WHERE `speakerId` = ? AND `sessionId` = ?";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement stmt,
                            final SessionSpeakerJoinDB value) {
                        if (value.getSpeakerId() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getSpeakerId());
                        }
                        stmt.bindLong(2, value.getSessionId());
                        stmt.bindLong(3, value.getComponentId());
                        if (value.getSpeakerId() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getSpeakerId());
                        }
                        stmt.bindLong(5, value.getSessionId());
                    }
                };
        this.deleteBySessionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_speaker_join WHERE sessionId =?";
                return _query;
            }
        };
        this.deleteByComponentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query =
                        "DELETE FROM session_speaker_join WHERE componentId = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts the list in one transaction and returns ids in list order, with -1 for each value
     * the INSERT OR IGNORE skipped.
     */
    @Override
    protected List<Long> getEntityIds(final List<? extends SessionSpeakerJoinDB> values) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertedIds = this.insertionAdapter.insertAndReturnIdsList(values);
            this.database.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE adapter for each value in one transaction; a key pair that is not stored
     * changes nothing and is not added.
     */
    @Override
    protected void insertAll(final List<? extends SessionSpeakerJoinDB> values) {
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
     * Everything the base-class logic writes through this DAO commits or rolls back as one
     * transaction.
     */
    @Override
    public void insertNewEntities(final List<? extends SessionSpeakerJoinDB> objList) {
        this.database.beginTransaction();
        try {
            super.insertNewEntities(objList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every join row whose componentId matches, e.g. componentId 8 removes the links of
     * all sessions and speakers tagged 8; no match deletes nothing.
     */
    @Override
    public void deleteAttachment(final int componentId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByComponentStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, componentId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByComponentStatement.release(_stmt);
        }
    }

    /**
     * Deletes all links of the session in one statement; the shared statement is released in
     * finally even if execution throws.
     */
    @Override
    public void deleteBySession(final int sessionId) {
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
     * Returns the new row id, or -1 when the insert is skipped by OR IGNORE.
     */
    @Override
    protected long getEntityId(final SessionSpeakerJoinDB values) {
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
     * Runs the UPDATE adapter: an existing speakerId and sessionId pair is overwritten, and an
     * unknown pair is not inserted.
     */
    @Override
    protected void insert(final SessionSpeakerJoinDB value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
