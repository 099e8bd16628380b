/*
 * Stores thread-to-user links from a loaded message list. The whole list is written in one
 * transaction, so a failure on any link rolls back all of them.
 */
package app.inbox;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.inbox.db.InboxThreadUserJoinDB;

import java.util.List;

public final class InboxThreadUserJoinDao implements InboxListener {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<InboxThreadUserJoinDB> insertionAdapter;

  public InboxThreadUserJoinDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InboxThreadUserJoinDB>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a link that hits an existing unique key overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `inbox_thread_user_join` (`thread_id`,`user_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InboxThreadUserJoinDB value) {
        statement.bindLong(1, value.getThreadId());
        // A missing user id is stored as NULL.
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
      }
    };
  }

  @Override
  public void onMessagesLoaded(List<InboxThreadUserJoinDB> threadWithUsers) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Inserts every link in list order within the open transaction.
      this.insertionAdapter.insert(threadWithUsers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
