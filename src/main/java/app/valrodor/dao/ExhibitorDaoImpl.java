/*
 * Maps ExhibitorDB objects to and from rows of the bravano table, and assembles one row together
 * with its contact persons, contact users, attachments and interactive map locations. Writes go
 * through two shared statements built in the constructor, an INSERT OR IGNORE and an UPDATE OR
 * ABORT, and each write method wraps its work in a transaction on the same database. Reads come in
 * three forms: a Single that queries once per subscription, an Observable that re-queries whenever
 * watched tables change, and, for one row, a two-pass read that collects the parent id and then
 * runs one IN query per related table. Every method shares the RoomDatabase passed to the
 * constructor and one TypeConverters instance that turns tag lists into a single text column and
 * back.
 */
package app.valrodor.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.attachment.AttachmentDB;
import app.attachment.TagDB;
import app.valrodor.convert.TypeConverters;
import io.reactivex.Observable;
import io.reactivex.Single;
import app.interactivemap.db.InteractiveMapLocationDB;
import app.valrodor.model.ExhibitorAttachmentDB;
import app.valrodor.model.ExhibitorContactPersonDB;
import app.valrodor.model.ExhibitorContactUserDB;
import app.valrodor.model.ExhibitorDB;
import app.valrodor.model.ExhibitorWithJoinsDB;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.tags.model.UserTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Row mapping for the bravano table. Writes bind every column by position, and reads look
 * columns up by name, so the SQL text and the binding order must change together.
 */
public final class ExhibitorDaoImpl extends SessionDao {
   /**
    * The database every statement is compiled against and every transaction is opened on. The two
    * adapters are built on this same instance, so their writes join any transaction already begun
    * on it, which is how insertNewEntities can group several writes into one commit.
    */
   private final RoomDatabase __db;

   /**
    * Shared INSERT OR IGNORE statement used by getEntityIds and getEntityId. Because of IGNORE, a
    * row that conflicts with an existing one is skipped instead of raising an error, and the id
    * reported for it is -1, so callers must treat -1 as "not inserted" rather than as a real row
    * id.
    */
   private final EntityInsertionAdapter<ExhibitorDB> __insertionAdapterOfExhibitorDB;

   /**
    * Shared UPDATE OR ABORT statement matched on id, used by insert and insertAll. A constraint
    * failure throws; inside those callers' transactions the exception skips
    * setTransactionSuccessful, so the whole batch is rolled back rather than left half written.
    */
   private final EntityDeletionOrUpdateAdapter<ExhibitorDB> __updateAdapterOfExhibitorDB;

   /**
    * Turns List<TagDB> into the text stored in the tags column and back, and parses the contact
    * users' tags column into List<UserTag>. One instance serves every read and write here, so the
    * write and read sides always use the same conversion.
    */
   private final TypeConverters __converters;

   /**
    * Builds the statements once per DAO. Room's shared statements compile their SQL on first use
    * and then reuse the compiled form, calling bind for each entity before each execution, so the
    * SQL text and the bind positions must describe the same 38 columns.
    */
   public ExhibitorDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__converters = new TypeConverters();
      this.__insertionAdapterOfExhibitorDB = new EntityInsertionAdapter<ExhibitorDB>(__db) {
         @Override
         public String createQuery() {
            // Column list and placeholders are in the same order as the bind positions below, 1 to
            // 38. Every column name is back-quoted because order is an SQL keyword and would not
            // parse bare. The two embedded pictures are flattened into picture_* and vippicture_*
            // columns of this same table rather than stored elsewhere.
            return "INSERT OR IGNORE INTO `bravano` (`id`,`uuid`,`eventComponentId`,`vip`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`tags`,`videoCallUrl`,`promotionVideoUrl`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`,`vippicture_id`,`vippicture_fileUrl`,`vippicture_thumbnail200Url`,`vippicture_thumbnail750Url`,`vippicture_contentType`,`vippicture_height`,`vippicture_width`,`vippicture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ExhibitorDB value) {
            // Positions are 1-based. id and eventComponentId are bound as plain longs and are
            // never NULL; each text column below binds NULL when its getter returns null, because
            // the platform's bindString rejects a null argument.
            stmt.bindLong(1, value.getId());
            if (value.getUuid() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getUuid());
            }
            // eventComponentId is the value getIds, observeItems, observeList and observeFiltered
            // filter on, so a row written with the wrong component is invisible to those reads.
            stmt.bindLong(3, value.getEventComponentId());
            final int _tmp;
            // SQLite has no boolean type, so vip is stored as 1 or 0; the readers turn any
            // non-zero value back into true, so a stored 1 gives true and 0 gives false.
            _tmp = value.isVip() ? 1 : 0;
            stmt.bindLong(4, _tmp);
            // order is stored as a number; none of the queries in this class sort by it, so rows
            // come back in SQLite's own order.
            stmt.bindLong(5, value.getOrder());
            if (value.getName() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getName());
            }
            if (value.getSubname() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getSubname());
            }
            if (value.getDescription() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getDescription());
            }
            final int _tmp_1;
            _tmp_1 = value.isForLoggedContact() ? 1 : 0;
            stmt.bindLong(9, _tmp_1);
            if (value.getPhone() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getPhone());
            }
            if (value.getEmail() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getEmail());
            }
            if (value.getWww() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getWww());
            }
            final int _tmp_2;
            _tmp_2 = value.isForLoggedSocialMedia() ? 1 : 0;
            stmt.bindLong(13, _tmp_2);
            // Positions 14 to 19 hold the six social-profile links in the same order as the column
            // list in createQuery. Swapping two of these binds would raise no error and would
            // silently store each link in the other's column.
            if (value.getFacebookProfile() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getFacebookProfile());
            }
            if (value.getTwitterProfile() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getTwitterProfile());
            }
            if (value.getGoogleProfile() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.getGoogleProfile());
            }
            if (value.getLinkedProfile() == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, value.getLinkedProfile());
            }
            if (value.getYoutubeProfile() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, value.getYoutubeProfile());
            }
            if (value.getInstagramProfile() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, value.getInstagramProfile());
            }
            // The whole tag list becomes one text value through the converter; when the converter
            // returns null the column is stored as NULL, and the readers hand that NULL back to
            // toTagList.
            final String _tmp_3 = __converters.fromTagList(value.getTags());
            if (_tmp_3 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, _tmp_3);
            }
            if (value.getVideoCallUrl() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, value.getVideoCallUrl());
            }
            if (value.getPromotionVideoUrl() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindString(22, value.getPromotionVideoUrl());
            }
            // An attachment is flattened into eight columns, 23 to 30. When it is null all eight
            // are bound NULL, which is exactly the pattern the readers test to rebuild a null
            // attachment. When it is present, picture_id is bound as a number and so is never
            // NULL, which guarantees the reader sees at least one non-NULL column and rebuilds an
            // object.
            final AttachmentDB _tmpPictureAttachment = value.getPictureAttachment();
            if (_tmpPictureAttachment != null) {
               stmt.bindLong(23, _tmpPictureAttachment.getId());
               if (_tmpPictureAttachment.getFileUrl() == null) {
                  stmt.bindNull(24);
               } else {
                  stmt.bindString(24, _tmpPictureAttachment.getFileUrl());
               }
               if (_tmpPictureAttachment.getThumbnail200Url() == null) {
                  stmt.bindNull(25);
               } else {
                  stmt.bindString(25, _tmpPictureAttachment.getThumbnail200Url());
               }
               if (_tmpPictureAttachment.getThumbnail750Url() == null) {
                  stmt.bindNull(26);
               } else {
                  stmt.bindString(26, _tmpPictureAttachment.getThumbnail750Url());
               }
               if (_tmpPictureAttachment.getContentType() == null) {
                  stmt.bindNull(27);
               } else {
                  stmt.bindString(27, _tmpPictureAttachment.getContentType());
               }
               stmt.bindLong(28, _tmpPictureAttachment.getHeight());
               stmt.bindLong(29, _tmpPictureAttachment.getWidth());
               // Size is a double and goes through bindDouble, while height and width are whole
               // numbers bound as longs; the readers use getDouble and getInt to match, so
               // changing one side's type needs the other changed too.
               stmt.bindDouble(30, _tmpPictureAttachment.getSize());
            } else {
               stmt.bindNull(23);
               stmt.bindNull(24);
               stmt.bindNull(25);
               stmt.bindNull(26);
               stmt.bindNull(27);
               stmt.bindNull(28);
               stmt.bindNull(29);
               stmt.bindNull(30);
            }
            // Same flattening for the VIP picture in columns 31 to 38. The two blocks must keep
            // separate position ranges: binding the VIP picture from 23 again would replace the
            // first picture's values, since a later bind at the same position wins.
            final AttachmentDB _tmpVipPictureAttachment = value.getVipPictureAttachment();
            if (_tmpVipPictureAttachment != null) {
               stmt.bindLong(31, _tmpVipPictureAttachment.getId());
               if (_tmpVipPictureAttachment.getFileUrl() == null) {
                  stmt.bindNull(32);
               } else {
                  stmt.bindString(32, _tmpVipPictureAttachment.getFileUrl());
               }
               if (_tmpVipPictureAttachment.getThumbnail200Url() == null) {
                  stmt.bindNull(33);
               } else {
                  stmt.bindString(33, _tmpVipPictureAttachment.getThumbnail200Url());
               }
               if (_tmpVipPictureAttachment.getThumbnail750Url() == null) {
                  stmt.bindNull(34);
               } else {
                  stmt.bindString(34, _tmpVipPictureAttachment.getThumbnail750Url());
               }
               if (_tmpVipPictureAttachment.getContentType() == null) {
                  stmt.bindNull(35);
               } else {
                  stmt.bindString(35, _tmpVipPictureAttachment.getContentType());
               }
               stmt.bindLong(36, _tmpVipPictureAttachment.getHeight());
               stmt.bindLong(37, _tmpVipPictureAttachment.getWidth());
               stmt.bindDouble(38, _tmpVipPictureAttachment.getSize());
            } else {
               stmt.bindNull(31);
               stmt.bindNull(32);
               stmt.bindNull(33);
               stmt.bindNull(34);
               stmt.bindNull(35);
               stmt.bindNull(36);
               stmt.bindNull(37);
               stmt.bindNull(38);
            }
         }
      };
      // The delete adapter is created but not kept.
      new EntityDeletionOrUpdateAdapter<ExhibitorDB>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `bravano` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ExhibitorDB value) {
            stmt.bindLong(1, value.getId());
         }
      };
      this.__updateAdapterOfExhibitorDB = new EntityDeletionOrUpdateAdapter<ExhibitorDB>(__db) {
         @Override
         public String createQuery() {
            // Sets all 38 columns and adds a 39th placeholder for the WHERE clause. The new id and
            // the matched id both come from value.getId(), so this statement can never move a row
            // to another id, and an item whose id has no row changes nothing and raises no error.
            return "UPDATE OR ABORT `bravano` SET `id` = ?,`uuid` = ?,`eventComponentId` = ?,`vip` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`tags` = ?,`videoCallUrl` = ?,`promotionVideoUrl` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ?,`vippicture_id` = ?,`vippicture_fileUrl` = ?,`vippicture_thumbnail200Url` = ?,`vippicture_thumbnail750Url` = ?,`vippicture_contentType` = ?,`vippicture_height` = ?,`vippicture_width` = ?,`vippicture_size` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ExhibitorDB value) {
            // Positions 1 to 38 follow the insertion adapter's bind exactly, so a column added to
            // one statement must be added at the same position in the other, and in the SQL text
            // of both.
            stmt.bindLong(1, value.getId());
            if (value.getUuid() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getUuid());
            }
            stmt.bindLong(3, value.getEventComponentId());
            // Flags are written with the same 1/0 encoding as in the insert, so a row's booleans
            // read the same whichever statement last wrote it.
            final int _tmp;
            _tmp = value.isVip() ? 1 : 0;
            stmt.bindLong(4, _tmp);
            stmt.bindLong(5, value.getOrder());
            if (value.getName() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getName());
            }
            if (value.getSubname() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getSubname());
            }
            if (value.getDescription() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getDescription());
            }
            final int _tmp_1;
            _tmp_1 = value.isForLoggedContact() ? 1 : 0;
            stmt.bindLong(9, _tmp_1);
            if (value.getPhone() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getPhone());
            }
            if (value.getEmail() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getEmail());
            }
            if (value.getWww() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getWww());
            }
            final int _tmp_2;
            _tmp_2 = value.isForLoggedSocialMedia() ? 1 : 0;
            stmt.bindLong(13, _tmp_2);
            if (value.getFacebookProfile() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getFacebookProfile());
            }
            if (value.getTwitterProfile() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getTwitterProfile());
            }
            if (value.getGoogleProfile() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.getGoogleProfile());
            }
            if (value.getLinkedProfile() == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, value.getLinkedProfile());
            }
            if (value.getYoutubeProfile() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, value.getYoutubeProfile());
            }
            if (value.getInstagramProfile() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, value.getInstagramProfile());
            }
            // Every update rewrites the tags column from the converter, so updating an item whose
            // tag list is null or empty replaces whatever tags the stored row had; there is no
            // partial update of single columns.
            final String _tmp_3 = __converters.fromTagList(value.getTags());
            if (_tmp_3 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, _tmp_3);
            }
            if (value.getVideoCallUrl() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, value.getVideoCallUrl());
            }
            if (value.getPromotionVideoUrl() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindString(22, value.getPromotionVideoUrl());
            }
            // Because every column is set, updating an item whose picture is null clears all eight
            // picture columns of the stored row; the same holds for the VIP picture block that
            // follows.
            final AttachmentDB _tmpPictureAttachment = value.getPictureAttachment();
            if (_tmpPictureAttachment != null) {
               stmt.bindLong(23, _tmpPictureAttachment.getId());
               if (_tmpPictureAttachment.getFileUrl() == null) {
                  stmt.bindNull(24);
               } else {
                  stmt.bindString(24, _tmpPictureAttachment.getFileUrl());
               }
               if (_tmpPictureAttachment.getThumbnail200Url() == null) {
                  stmt.bindNull(25);
               } else {
                  stmt.bindString(25, _tmpPictureAttachment.getThumbnail200Url());
               }
               if (_tmpPictureAttachment.getThumbnail750Url() == null) {
                  stmt.bindNull(26);
               } else {
                  stmt.bindString(26, _tmpPictureAttachment.getThumbnail750Url());
               }
               if (_tmpPictureAttachment.getContentType() == null) {
                  stmt.bindNull(27);
               } else {
                  stmt.bindString(27, _tmpPictureAttachment.getContentType());
               }
               stmt.bindLong(28, _tmpPictureAttachment.getHeight());
               stmt.bindLong(29, _tmpPictureAttachment.getWidth());
               stmt.bindDouble(30, _tmpPictureAttachment.getSize());
            } else {
               stmt.bindNull(23);
               stmt.bindNull(24);
               stmt.bindNull(25);
               stmt.bindNull(26);
               stmt.bindNull(27);
               stmt.bindNull(28);
               stmt.bindNull(29);
               stmt.bindNull(30);
            }
            final AttachmentDB _tmpVipPictureAttachment = value.getVipPictureAttachment();
            if (_tmpVipPictureAttachment != null) {
               stmt.bindLong(31, _tmpVipPictureAttachment.getId());
               if (_tmpVipPictureAttachment.getFileUrl() == null) {
                  stmt.bindNull(32);
               } else {
                  stmt.bindString(32, _tmpVipPictureAttachment.getFileUrl());
               }
               if (_tmpVipPictureAttachment.getThumbnail200Url() == null) {
                  stmt.bindNull(33);
               } else {
                  stmt.bindString(33, _tmpVipPictureAttachment.getThumbnail200Url());
               }
               if (_tmpVipPictureAttachment.getThumbnail750Url() == null) {
                  stmt.bindNull(34);
               } else {
                  stmt.bindString(34, _tmpVipPictureAttachment.getThumbnail750Url());
               }
               if (_tmpVipPictureAttachment.getContentType() == null) {
                  stmt.bindNull(35);
               } else {
                  stmt.bindString(35, _tmpVipPictureAttachment.getContentType());
               }
               stmt.bindLong(36, _tmpVipPictureAttachment.getHeight());
               stmt.bindLong(37, _tmpVipPictureAttachment.getWidth());
               stmt.bindDouble(38, _tmpVipPictureAttachment.getSize());
            } else {
               stmt.bindNull(31);
               stmt.bindNull(32);
               stmt.bindNull(33);
               stmt.bindNull(34);
               stmt.bindNull(35);
               stmt.bindNull(36);
               stmt.bindNull(37);
               stmt.bindNull(38);
            }
            // The 39th argument fills the WHERE id placeholder; it must stay after position 38
            // because the SET list occupies positions 1 to 38 in the SQL text.
            stmt.bindLong(39, value.getId());
         }
      };
      // The prepared delete statement is created but not kept.
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM bravano WHERE eventComponentId =?";
            return _query;
         }
      };
   }

   /**
    * Inserts every item in one transaction and returns one row id per item, in input order. Items
    * skipped by INSERT OR IGNORE report -1, so for input [a, b] where b conflicts the result is
    * [id of a, -1]. An exception on any item leaves setTransactionSuccessful uncalled, so
    * endTransaction rolls back the items already inserted.
    */
   @Override
   protected List<Long> getEntityIds(List<? extends ExhibitorDB> items) {
      // Checks that the call is not made inside one of Room's suspending transactions before any
      // blocking work starts.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
        List<Long> result = this.__insertionAdapterOfExhibitorDB.insertAndReturnIdsList(items);
        // Must stay the last step inside the try: anything that threw after it would still be
        // committed when endTransaction runs.
        this.__db.setTransactionSuccessful();
        return result;
      } finally {
        // Runs on every path; it commits when the transaction was marked successful and rolls it
        // back otherwise.
        this.__db.endTransaction();
      }
   }

   /**
    * Writes each item through the UPDATE OR ABORT adapter, matching rows by id, inside one
    * transaction. Items whose id has no row are passed over without error, the count of changed
    * rows that handleMultiple computes is not returned, and a constraint failure on any item rolls
    * back the whole list.
    */
   @Override
   protected void insertAll(List<? extends ExhibitorDB> items) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
        this.__updateAdapterOfExhibitorDB.handleMultiple(items);
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
   }

   /**
    * Runs the inherited insertNewEntities inside one transaction on this DAO's database. Android
    * transactions nest, so if the inherited code reaches this class's overrides, their own begin
    * and end pairs join this one, and nothing is committed until this outer endTransaction runs
    * after setTransactionSuccessful.
    */
   @Override
   public void insertNewEntities(List<? extends ExhibitorDB> newItems) {
      __db.beginTransaction();
      try {
        super.insertNewEntities(newItems);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Single-item form of getEntityIds: returns the new row id, or -1 when INSERT OR IGNORE skipped
    * the row because it conflicts with an existing one; a thrown error rolls the insert back.
    */
   @Override
   protected long getEntityId(final ExhibitorDB contact) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        final long _result = __insertionAdapterOfExhibitorDB.insertAndReturnId(contact);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Updates the one row whose id equals contact.getId() with every column of the item. No row is
    * created when that id is absent, and the rows-changed count from handle is dropped, so a
    * caller cannot tell from here whether anything changed.
    */
   @Override
   protected void insert(final ExhibitorDB contact) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __updateAdapterOfExhibitorDB.handle(contact);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Deletes every bravano row whose id is in the list, with one placeholder per id. For ids [3,
    * 8, 8] the SQL ends in IN (?,?,?) bound to 3, 8 and 8, and the repeated 8 has no extra effect.
    * An empty list yields IN (), which SQLite accepts and which matches no row.
    */
   @Override
   public void deleteByIds(List<Integer> ids) {
      __db.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM bravano WHERE id IN (");
      // Appends ids.size() placeholders separated by commas, so the number of binds in the loop
      // below always equals the number of question marks.
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (Integer _item : ids) {
        // A null element is bound as NULL; id IN (NULL) is never true, so such an entry deletes
        // nothing.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
      // Only the execution is inside the transaction; the SQL is built, compiled and bound before
      // it, so an error while compiling opens no transaction.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Returns the id of each row with the given eventComponentId, in whatever order SQLite yields
    * them since there is no ORDER BY. An unknown eventComponentId gives an empty list, not null.
    */
   @Override
   public List<Integer> getIds(final int eventComponentId) {
      final String _sql = "SELECT id FROM bravano WHERE eventComponentId=?";
      // acquire takes a pooled query object sized for one argument; release in the finally returns
      // it to the pool, so it must not be used after this method returns.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, eventComponentId);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The cursor's row count presizes the list. A NULL id becomes a null element rather than a
        // number, which is why the list holds Integer objects instead of ints.
        final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
        while(_cursor.moveToNext()) {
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
        // Closed before the statement is released, and both run even when reading a row throws.
        _cursor.close();
        _statement.release();
      }
   }

   /**
    * Reads every row of one event component once per subscription and emits the mapped list; later
    * table changes are not seen by this Single. The list is empty, never null, when nothing
    * matches, and there is no ORDER BY. The bound statement is created here once and shared by
    * every subscription to the returned Single.
    */
   @Override
   public Single<List<ExhibitorDB>> observeItems(final int eventComponentId) {
      final String _sql = "SELECT * FROM bravano WHERE eventComponentId=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, eventComponentId);
      // The Callable runs when a subscriber subscribes, not when this method is called, so the
      // statement bound above must stay usable until then; it is returned to the pool only from
      // finalize.
      return RxRoom.createSingle(new Callable<List<ExhibitorDB>>() {
        @Override
        public List<ExhibitorDB> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per run, so the physical column order of
            // the table does not matter, but each name here must exist in the table or
            // getColumnIndexOrThrow throws and the Single fails.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
            final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
            final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
            final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfPromotionVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
            final int _cursorIndexOfPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
            final int _cursorIndexOfPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
            final int _cursorIndexOfPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
            final int _cursorIndexOfPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
            final int _cursorIndexOfPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
            final int _cursorIndexOfPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
            final int _cursorIndexOfPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
            final int _cursorIndexOfPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
            final int _cursorIndexOfVipPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
            final int _cursorIndexOfVipPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
            final int _cursorIndexOfVipPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
            final int _cursorIndexOfVipPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
            final int _cursorIndexOfVipPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
            final int _cursorIndexOfVipPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
            final int _cursorIndexOfVipPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
            final int _cursorIndexOfVipPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
            final List<ExhibitorDB> _result = new ArrayList<ExhibitorDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ExhibitorDB _item;
              final int _tmpId;
              // id, eventComponentId and order are read with getInt and get no null check, unlike
              // the text columns, because ExhibitorDB takes them as plain ints.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpEventComponentId;
              _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
              final boolean _tmpVip;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfVip);
              // Any non-zero integer counts as true, so a stored 2 or -1 also reads as vip; only 0
              // reads as false.
              _tmpVip = _tmp != 0;
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpSubname;
              if (_cursor.isNull(_cursorIndexOfSubname)) {
                _tmpSubname = null;
              } else {
                _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final boolean _tmpForLoggedContact;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
              _tmpForLoggedContact = _tmp_1 != 0;
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpWww;
              if (_cursor.isNull(_cursorIndexOfWww)) {
                _tmpWww = null;
              } else {
                _tmpWww = _cursor.getString(_cursorIndexOfWww);
              }
              final boolean _tmpForLoggedSocialMedia;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
              _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
              final String _tmpGoogleProfile;
              if (_cursor.isNull(_cursorIndexOfGoogleProfile)) {
                _tmpGoogleProfile = null;
              } else {
                _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
              }
              final String _tmpLinkedProfile;
              if (_cursor.isNull(_cursorIndexOfLinkedProfile)) {
                _tmpLinkedProfile = null;
              } else {
                _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
              }
              final String _tmpYoutubeProfile;
              if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
                _tmpYoutubeProfile = null;
              } else {
                _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
              }
              final String _tmpInstagramProfile;
              if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
                _tmpInstagramProfile = null;
              } else {
                _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
              }
              final List<TagDB> _tmpTags;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTags);
              }
              // toTagList also receives null when the tags column is NULL; what it returns in that
              // case is decided by the converter.
              _tmpTags = __converters.toTagList(_tmp_3);
              final String _tmpVideoCallUrl;
              if (_cursor.isNull(_cursorIndexOfVideoCallUrl)) {
                _tmpVideoCallUrl = null;
              } else {
                _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
              }
              final String _tmpPromotionVideoUrl;
              if (_cursor.isNull(_cursorIndexOfPromotionVideoUrl)) {
                _tmpPromotionVideoUrl = null;
              } else {
                _tmpPromotionVideoUrl = _cursor.getString(_cursorIndexOfPromotionVideoUrl);
              }
              final AttachmentDB _tmpPictureAttachment;
              // The picture is rebuilt only when at least one of its eight columns is non-NULL. A
              // row written with no picture has all eight NULL and yields null; a row with any one
              // of them set, say only picture_fileUrl, still yields an AttachmentDB, and its other
              // columns are then read through getInt, getString or getDouble as they are.
              if (! (_cursor.isNull(_cursorIndexOfPictureAttachmentId) && _cursor.isNull(_cursorIndexOfPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfPictureAttachmentSize))) {
                _tmpPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfPictureAttachmentId),_cursor.getString(_cursorIndexOfPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfPictureAttachmentSize));
              } else {
                _tmpPictureAttachment = null;
              }
              final AttachmentDB _tmpVipPictureAttachment;
              // Same all-NULL test for the VIP picture, independent of the first, so a row can
              // carry either picture, both or neither.
              if (! (_cursor.isNull(_cursorIndexOfVipPictureAttachmentId) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentSize))) {
                _tmpVipPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfVipPictureAttachmentId),_cursor.getString(_cursorIndexOfVipPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfVipPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfVipPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfVipPictureAttachmentSize));
              } else {
                _tmpVipPictureAttachment = null;
              }
              // Constructor arguments are not in column order: both pictures come before tags,
              // videoCallUrl and promotionVideoUrl, so a new field must be placed by the
              // ExhibitorDB constructor's parameter order, not by the column order of the table.
              _item = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment,_tmpVipPictureAttachment,_tmpTags,_tmpVideoCallUrl,_tmpPromotionVideoUrl);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor is closed after each run, while the statement outlives it so the next
            // subscription can run the same bound query again.
            _cursor.close();
          }
        }

        @Override
        protected void finalize() {
          // Returns the pooled statement only when this Callable is garbage-collected, which is
          // what lets every subscription reuse the bound query.
          _statement.release();
        }
      });
   }

   /**
    * Emits the row with the given id together with its contact persons, contact users, attachments
    * and interactive map locations, and re-emits after a change to any of the six tables listed.
    * The parent row and all four child queries run in one transaction, so they see one state of
    * the data. When no row has that id the Callable returns null, and RxRoom emits nothing for
    * that run rather than an error.
    */
   @Override
   public Observable<ExhibitorWithJoinsDB> observeOne(final int id) {
      final String _sql = "SELECT * FROM bravano WHERE id=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      // true asks RxRoom to run the Callable in a transaction. The table list decides which
      // invalidations trigger a re-query, so a new child table feeding ExhibitorWithJoinsDB must
      // be added here or its changes never reach subscribers.
      return RxRoom.createObservable(__db, true, new String[]{"exhibitor_contact_persons","exhibitor_contact_users","exhibitor_attachments","interactive_map_location_exhibitor_join","interactive_map_locations","bravano"}, new Callable<ExhibitorWithJoinsDB>() {
        @Override
        public ExhibitorWithJoinsDB call() throws Exception {
          // This begin nests inside the one RxRoom opens, and setTransactionSuccessful is reached
          // only after the result is built, so a failure in any child query ends the transaction
          // unsuccessfully.
          __db.beginTransaction();
          try {
            // The third argument is true here, unlike the list readers; this is also the only
            // cursor in the class that is walked twice, once to collect keys and once to build the
            // result.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
              // Looked up once, before both passes, and valid for the whole life of the cursor;
              // names must match the table as in the other readers.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
              final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
              final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
              final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
              final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
              final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
              final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
              final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
              final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
              final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
              final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
              final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
              final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
              final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
              final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
              final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
              final int _cursorIndexOfPromotionVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
              final int _cursorIndexOfPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
              final int _cursorIndexOfPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
              final int _cursorIndexOfPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
              final int _cursorIndexOfPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
              final int _cursorIndexOfPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
              final int _cursorIndexOfPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
              final int _cursorIndexOfPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
              final int _cursorIndexOfPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
              final int _cursorIndexOfVipPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
              final int _cursorIndexOfVipPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
              final int _cursorIndexOfVipPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
              final int _cursorIndexOfVipPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
              final int _cursorIndexOfVipPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
              final int _cursorIndexOfVipPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
              final int _cursorIndexOfVipPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
              final int _cursorIndexOfVipPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
              // One map per relation, keyed by the parent's id as a long. Each value is the list
              // the matching fetch method fills in place, so the same list object later goes
              // straight into the result.
              final LongSparseArray<ArrayList<ExhibitorContactPersonDB>> _collectionContactPersons = new LongSparseArray<ArrayList<ExhibitorContactPersonDB>>();
              final LongSparseArray<ArrayList<ExhibitorContactUserDB>> _collectionValroDor = new LongSparseArray<ArrayList<ExhibitorContactUserDB>>();
              final LongSparseArray<ArrayList<ExhibitorAttachmentDB>> _collectionAttachments = new LongSparseArray<ArrayList<ExhibitorAttachmentDB>>();
              final LongSparseArray<ArrayList<InteractiveMapLocationDB>> _collectionInteractiveMapLocations = new LongSparseArray<ArrayList<InteractiveMapLocationDB>>();
              // First pass: register an empty list for each parent id in every map. Put-if-absent
              // keeps one list per id even if the same id appears on several rows; for id 7 each
              // map ends as {7 -> []}.
              while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                if (_collectionContactPersons.get(_tmpKey) == null) {
                  _collectionContactPersons.put(_tmpKey, new ArrayList<ExhibitorContactPersonDB>());
                }
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                if (_collectionValroDor.get(_tmpKey_1) == null) {
                  _collectionValroDor.put(_tmpKey_1, new ArrayList<ExhibitorContactUserDB>());
                }
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                if (_collectionAttachments.get(_tmpKey_2) == null) {
                  _collectionAttachments.put(_tmpKey_2, new ArrayList<ExhibitorAttachmentDB>());
                }
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                if (_collectionInteractiveMapLocations.get(_tmpKey_3) == null) {
                  _collectionInteractiveMapLocations.put(_tmpKey_3, new ArrayList<InteractiveMapLocationDB>());
                }
              }
              // Resets the cursor, which the key pass left past the last row, before the second
              // pass.
              _cursor.moveToPosition(-1);
              // Each call runs one IN query per 999 keys against its child table and appends the
              // matches to the lists registered above. The four calls are independent, so their
              // order changes only the order of queries, not the result.
              __fetchRelationshipexhibitorContactPersonsAscomAppValrodorModelExhibitorContactPersonDB(_collectionContactPersons);
              __fetchRelationshipexhibitorValroDorAscomAppValrodorModelExhibitorContactUserDB(_collectionValroDor);
              __fetchRelationshipexhibitorAttachmentsAscomAppValrodorModelExhibitorAttachmentDB(_collectionAttachments);
              __fetchRelationshipinteractiveMapLocationsAscomAppInteractivemapDbInteractiveMapLocationEntity(_collectionInteractiveMapLocations);
              final ExhibitorWithJoinsDB _result;
              // Only the first row becomes the result; when the query matched no row, _result
              // stays null.
              if(_cursor.moveToFirst()) {
                final ExhibitorDB _tmpExhibitor;
                // The exhibitor would be null only if all 38 columns were NULL. The WHERE clause
                // is id = ?, so a matched row has a non-NULL id and this branch always builds an
                // ExhibitorDB for it.
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfEventComponentId) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSubname) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfForLoggedContact) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfWww) && _cursor.isNull(_cursorIndexOfForLoggedSocialMedia) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfGoogleProfile) && _cursor.isNull(_cursorIndexOfLinkedProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPromotionVideoUrl) && _cursor.isNull(_cursorIndexOfPictureAttachmentId) && _cursor.isNull(_cursorIndexOfPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfPictureAttachmentSize) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentId) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentSize))) {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpUuid;
                  if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                  } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                  }
                  final int _tmpEventComponentId;
                  _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
                  final boolean _tmpVip;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfVip);
                  // Same rule as the list readers: 0 is false and any other stored value is true.
                  _tmpVip = _tmp != 0;
                  final int _tmpOrder;
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final String _tmpSubname;
                  if (_cursor.isNull(_cursorIndexOfSubname)) {
                    _tmpSubname = null;
                  } else {
                    _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
                  }
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }
                  final boolean _tmpForLoggedContact;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
                  _tmpForLoggedContact = _tmp_1 != 0;
                  final String _tmpPhone;
                  if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                  } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                  }
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  final String _tmpWww;
                  if (_cursor.isNull(_cursorIndexOfWww)) {
                    _tmpWww = null;
                  } else {
                    _tmpWww = _cursor.getString(_cursorIndexOfWww);
                  }
                  final boolean _tmpForLoggedSocialMedia;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                  _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
                  final String _tmpGoogleProfile;
                  if (_cursor.isNull(_cursorIndexOfGoogleProfile)) {
                    _tmpGoogleProfile = null;
                  } else {
                    _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                  }
                  final String _tmpLinkedProfile;
                  if (_cursor.isNull(_cursorIndexOfLinkedProfile)) {
                    _tmpLinkedProfile = null;
                  } else {
                    _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                  }
                  final String _tmpYoutubeProfile;
                  if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
                    _tmpYoutubeProfile = null;
                  } else {
                    _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                  }
                  final String _tmpInstagramProfile;
                  if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
                    _tmpInstagramProfile = null;
                  } else {
                    _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                  }
                  final List<TagDB> _tmpTags;
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                  }
                  // The tags text goes through the same converter the writers used, so a list
                  // written by either adapter reads back here unchanged in form.
                  _tmpTags = __converters.toTagList(_tmp_3);
                  final String _tmpVideoCallUrl;
                  if (_cursor.isNull(_cursorIndexOfVideoCallUrl)) {
                    _tmpVideoCallUrl = null;
                  } else {
                    _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                  }
                  final String _tmpPromotionVideoUrl;
                  if (_cursor.isNull(_cursorIndexOfPromotionVideoUrl)) {
                    _tmpPromotionVideoUrl = null;
                  } else {
                    _tmpPromotionVideoUrl = _cursor.getString(_cursorIndexOfPromotionVideoUrl);
                  }
                  final AttachmentDB _tmpPictureAttachment;
                  // Both picture tests mirror the writers: a null attachment was stored as eight
                  // NULLs and comes back as null, while a stored picture_id always brings an
                  // object back.
                  if (! (_cursor.isNull(_cursorIndexOfPictureAttachmentId) && _cursor.isNull(_cursorIndexOfPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfPictureAttachmentSize))) {
                    _tmpPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfPictureAttachmentId),_cursor.getString(_cursorIndexOfPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfPictureAttachmentSize));
                  } else {
                    _tmpPictureAttachment = null;
                  }
                  final AttachmentDB _tmpVipPictureAttachment;
                  if (! (_cursor.isNull(_cursorIndexOfVipPictureAttachmentId) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentSize))) {
                    _tmpVipPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfVipPictureAttachmentId),_cursor.getString(_cursorIndexOfVipPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfVipPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfVipPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfVipPictureAttachmentSize));
                  } else {
                    _tmpVipPictureAttachment = null;
                  }
                  _tmpExhibitor = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment,_tmpVipPictureAttachment,_tmpTags,_tmpVideoCallUrl,_tmpPromotionVideoUrl);
                } else {
                  _tmpExhibitor = null;
                }
                final ArrayList<ExhibitorContactPersonDB> _tmpContactPersonsCollection;
                final long _tmpKey_4;
                // Children are looked up by the same id read as a long, so a child row whose
                // exhibitorId equals this id lands in these lists.
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<ExhibitorContactPersonDB> _tmpContactPersonsCollection_1 = _collectionContactPersons.get(_tmpKey_4);
                if (_tmpContactPersonsCollection_1 != null) {
                  _tmpContactPersonsCollection = _tmpContactPersonsCollection_1;
                } else {
                  // Fallback empty list. The key pass already registered this id, so the lookup is
                  // expected to succeed, and either way the wrapper receives a non-null list.
                  _tmpContactPersonsCollection = new ArrayList<ExhibitorContactPersonDB>();
                }
                final ArrayList<ExhibitorContactUserDB> _tmpValroDorCollection;
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<ExhibitorContactUserDB> _tmpValroDorCollection_1 = _collectionValroDor.get(_tmpKey_5);
                if (_tmpValroDorCollection_1 != null) {
                  _tmpValroDorCollection = _tmpValroDorCollection_1;
                } else {
                  _tmpValroDorCollection = new ArrayList<ExhibitorContactUserDB>();
                }
                final ArrayList<ExhibitorAttachmentDB> _tmpAttachmentsCollection;
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<ExhibitorAttachmentDB> _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_6);
                if (_tmpAttachmentsCollection_1 != null) {
                  _tmpAttachmentsCollection = _tmpAttachmentsCollection_1;
                } else {
                  _tmpAttachmentsCollection = new ArrayList<ExhibitorAttachmentDB>();
                }
                final ArrayList<InteractiveMapLocationDB> _tmpInteractiveMapLocationsCollection;
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<InteractiveMapLocationDB> _tmpInteractiveMapLocationsCollection_1 = _collectionInteractiveMapLocations.get(_tmpKey_7);
                if (_tmpInteractiveMapLocationsCollection_1 != null) {
                  _tmpInteractiveMapLocationsCollection = _tmpInteractiveMapLocationsCollection_1;
                } else {
                  _tmpInteractiveMapLocationsCollection = new ArrayList<InteractiveMapLocationDB>();
                }
                // Arguments go in the order exhibitor, contact persons, contact users,
                // attachments, map locations, one list from each of the four maps.
                _result = new ExhibitorWithJoinsDB(_tmpExhibitor,_tmpContactPersonsCollection,_tmpValroDorCollection,_tmpAttachmentsCollection,_tmpInteractiveMapLocationsCollection);
              } else {
                _result = null;
              }
              // Marked successful only after the whole result is built; an exception anywhere
              // above ends the transaction without it and the Observable reports the error.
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
    * Emits the mapped rows of one event component at once and again after every change to the
    * bravano table, re-running the whole query each time. Rows are converted field by field as in
    * observeItems. Unlike observeOne, no transaction wraps the read, and changes to the child
    * tables do not trigger it.
    */
   @Override
   public Observable<List<ExhibitorDB>> observeList(final int eventComponentId) {
      final String _sql = "SELECT * FROM bravano WHERE eventComponentId=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, eventComponentId);
      // false means no transaction around the read; watching only bravano keeps edits to contact,
      // attachment or map tables from re-querying this list.
      return RxRoom.createObservable(__db, false, new String[]{"bravano"}, new Callable<List<ExhibitorDB>>() {
        @Override
        public List<ExhibitorDB> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Names are resolved on every run, because each invalidation opens a fresh cursor on
            // the same bound statement.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
            final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
            final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
            final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfPromotionVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
            final int _cursorIndexOfPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
            final int _cursorIndexOfPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
            final int _cursorIndexOfPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
            final int _cursorIndexOfPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
            final int _cursorIndexOfPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
            final int _cursorIndexOfPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
            final int _cursorIndexOfPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
            final int _cursorIndexOfPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
            final int _cursorIndexOfVipPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
            final int _cursorIndexOfVipPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
            final int _cursorIndexOfVipPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
            final int _cursorIndexOfVipPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
            final int _cursorIndexOfVipPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
            final int _cursorIndexOfVipPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
            final int _cursorIndexOfVipPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
            final int _cursorIndexOfVipPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
            final List<ExhibitorDB> _result = new ArrayList<ExhibitorDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ExhibitorDB _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpEventComponentId;
              _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
              final boolean _tmpVip;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfVip);
              _tmpVip = _tmp != 0;
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpSubname;
              if (_cursor.isNull(_cursorIndexOfSubname)) {
                _tmpSubname = null;
              } else {
                _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final boolean _tmpForLoggedContact;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
              // forLoggedContact, like forLoggedSocialMedia below, uses the vip encoding: written
              // as 1 or 0 and read back as value != 0.
              _tmpForLoggedContact = _tmp_1 != 0;
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpWww;
              if (_cursor.isNull(_cursorIndexOfWww)) {
                _tmpWww = null;
              } else {
                _tmpWww = _cursor.getString(_cursorIndexOfWww);
              }
              final boolean _tmpForLoggedSocialMedia;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
              _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
              final String _tmpGoogleProfile;
              if (_cursor.isNull(_cursorIndexOfGoogleProfile)) {
                _tmpGoogleProfile = null;
              } else {
                _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
              }
              final String _tmpLinkedProfile;
              if (_cursor.isNull(_cursorIndexOfLinkedProfile)) {
                _tmpLinkedProfile = null;
              } else {
                _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
              }
              final String _tmpYoutubeProfile;
              if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
                _tmpYoutubeProfile = null;
              } else {
                _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
              }
              final String _tmpInstagramProfile;
              if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
                _tmpInstagramProfile = null;
              } else {
                _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
              }
              final List<TagDB> _tmpTags;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTags);
              }
              // A NULL tags column reaches toTagList as null, exactly as in the other readers.
              _tmpTags = __converters.toTagList(_tmp_3);
              final String _tmpVideoCallUrl;
              if (_cursor.isNull(_cursorIndexOfVideoCallUrl)) {
                _tmpVideoCallUrl = null;
              } else {
                _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
              }
              final String _tmpPromotionVideoUrl;
              if (_cursor.isNull(_cursorIndexOfPromotionVideoUrl)) {
                _tmpPromotionVideoUrl = null;
              } else {
                _tmpPromotionVideoUrl = _cursor.getString(_cursorIndexOfPromotionVideoUrl);
              }
              final AttachmentDB _tmpPictureAttachment;
              // Pictures come back as null only when all eight of their columns are NULL, which is
              // what the writers store for a null attachment; any partly filled group is still
              // turned into an object.
              if (! (_cursor.isNull(_cursorIndexOfPictureAttachmentId) && _cursor.isNull(_cursorIndexOfPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfPictureAttachmentSize))) {
                _tmpPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfPictureAttachmentId),_cursor.getString(_cursorIndexOfPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfPictureAttachmentSize));
              } else {
                _tmpPictureAttachment = null;
              }
              final AttachmentDB _tmpVipPictureAttachment;
              if (! (_cursor.isNull(_cursorIndexOfVipPictureAttachmentId) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentSize))) {
                _tmpVipPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfVipPictureAttachmentId),_cursor.getString(_cursorIndexOfVipPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfVipPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfVipPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfVipPictureAttachmentSize));
              } else {
                _tmpVipPictureAttachment = null;
              }
              // A new ExhibitorDB is built for every row on every run, so an emission never shares
              // objects with an earlier one.
              _item = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment,_tmpVipPictureAttachment,_tmpTags,_tmpVideoCallUrl,_tmpPromotionVideoUrl);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor is closed after each run; the statement stays bound and is reused by the
            // next invalidation.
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
    * Runs one full-text search per subscription and returns the matching rows of one event
    * component, converted field by field as in observeItems. The query and mapping run inside a
    * transaction, and there is no ORDER BY, so results come in SQLite's order. The search text and
    * id are fixed at call time, so a new search needs a new call.
    */
   @Override
   public Single<List<ExhibitorDB>> observeFiltered(final int eventComponentId, final String text) {
      // The search text is an FTS MATCH expression, so FTS query syntax in it is interpreted, not
      // matched literally. Hits are joined back to bravano through docid = id and then limited
      // to one event component.
      final String _sql = "SELECT * FROM bravano WHERE id IN (SELECT docid FROM bravano_fts WHERE bravano_fts MATCH ?) AND bravano.eventComponentId = ?";
      // Two arguments in SQL order: the MATCH text at position 1 and eventComponentId at position
      // 2. Binding them the other way round would search for the id and filter on the text.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      if (text == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, text);
      }
      _argIndex = 2;
      _statement.bindLong(_argIndex, eventComponentId);
      return RxRoom.createSingle(new Callable<List<ExhibitorDB>>() {
        @Override
        public List<ExhibitorDB> call() throws Exception {
          // Unlike observeItems this Single opens a transaction, so the subquery on bravano_fts
          // and the outer read on bravano see one state of the database.
          __db.beginTransaction();
          try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // The FTS table is consulted only inside the subquery; the cursor carries bravano's
              // own columns, so the same names as in the other readers apply.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
              final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
              final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
              final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
              final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
              final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
              final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
              final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
              final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
              final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
              final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
              final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
              final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
              final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
              final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
              final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
              final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
              final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
              final int _cursorIndexOfPromotionVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
              final int _cursorIndexOfPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
              final int _cursorIndexOfPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
              final int _cursorIndexOfPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
              final int _cursorIndexOfPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
              final int _cursorIndexOfPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
              final int _cursorIndexOfPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
              final int _cursorIndexOfPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
              final int _cursorIndexOfPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
              final int _cursorIndexOfVipPictureAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
              final int _cursorIndexOfVipPictureAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
              final int _cursorIndexOfVipPictureAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
              final int _cursorIndexOfVipPictureAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
              final int _cursorIndexOfVipPictureAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
              final int _cursorIndexOfVipPictureAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
              final int _cursorIndexOfVipPictureAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
              final int _cursorIndexOfVipPictureAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
              final List<ExhibitorDB> _result = new ArrayList<ExhibitorDB>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final ExhibitorDB _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpEventComponentId;
                _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
                final boolean _tmpVip;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVip);
                // Same 1/0 rule for vip as everywhere else in the class.
                _tmpVip = _tmp != 0;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSubname;
                if (_cursor.isNull(_cursorIndexOfSubname)) {
                  _tmpSubname = null;
                } else {
                  _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpForLoggedContact;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
                _tmpForLoggedContact = _tmp_1 != 0;
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpWww;
                if (_cursor.isNull(_cursorIndexOfWww)) {
                  _tmpWww = null;
                } else {
                  _tmpWww = _cursor.getString(_cursorIndexOfWww);
                }
                final boolean _tmpForLoggedSocialMedia;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
                final String _tmpGoogleProfile;
                if (_cursor.isNull(_cursorIndexOfGoogleProfile)) {
                  _tmpGoogleProfile = null;
                } else {
                  _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                }
                final String _tmpLinkedProfile;
                if (_cursor.isNull(_cursorIndexOfLinkedProfile)) {
                  _tmpLinkedProfile = null;
                } else {
                  _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                }
                final String _tmpYoutubeProfile;
                if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
                  _tmpYoutubeProfile = null;
                } else {
                  _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                }
                final String _tmpInstagramProfile;
                if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
                  _tmpInstagramProfile = null;
                } else {
                  _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                }
                final List<TagDB> _tmpTags;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                }
                // Tags pass through toTagList as in the other readers, NULL included.
                _tmpTags = __converters.toTagList(_tmp_3);
                final String _tmpVideoCallUrl;
                if (_cursor.isNull(_cursorIndexOfVideoCallUrl)) {
                  _tmpVideoCallUrl = null;
                } else {
                  _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                }
                final String _tmpPromotionVideoUrl;
                if (_cursor.isNull(_cursorIndexOfPromotionVideoUrl)) {
                  _tmpPromotionVideoUrl = null;
                } else {
                  _tmpPromotionVideoUrl = _cursor.getString(_cursorIndexOfPromotionVideoUrl);
                }
                final AttachmentDB _tmpPictureAttachment;
                // All-NULL means no picture, the same rule the other readers apply to both picture
                // groups.
                if (! (_cursor.isNull(_cursorIndexOfPictureAttachmentId) && _cursor.isNull(_cursorIndexOfPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfPictureAttachmentSize))) {
                  _tmpPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfPictureAttachmentId),_cursor.getString(_cursorIndexOfPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfPictureAttachmentSize));
                } else {
                  _tmpPictureAttachment = null;
                }
                final AttachmentDB _tmpVipPictureAttachment;
                if (! (_cursor.isNull(_cursorIndexOfVipPictureAttachmentId) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentContentType) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentHeight) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentWidth) && _cursor.isNull(_cursorIndexOfVipPictureAttachmentSize))) {
                  _tmpVipPictureAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfVipPictureAttachmentId),_cursor.getString(_cursorIndexOfVipPictureAttachmentFileUrl),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfVipPictureAttachmentContentType),_cursor.getInt(_cursorIndexOfVipPictureAttachmentHeight),_cursor.getInt(_cursorIndexOfVipPictureAttachmentWidth),_cursor.getDouble(_cursorIndexOfVipPictureAttachmentSize));
                } else {
                  _tmpVipPictureAttachment = null;
                }
                // Parameter order of ExhibitorDB again differs from the column order: both
                // pictures before tags and the two video links.
                _item = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPictureAttachment,_tmpVipPictureAttachment,_tmpTags,_tmpVideoCallUrl,_tmpPromotionVideoUrl);
                _result.add(_item);
              }
              // Committed only after every row was mapped; a failure while mapping ends the
              // transaction unsuccessfully and the Single ends with that error.
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              // Closed before endTransaction runs, as the nesting of the two finally blocks orders
              // it.
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
        }

        @Override
        protected void finalize() {
          // The shared statement is returned to the pool only when this Callable is
          // garbage-collected.
          _statement.release();
        }
      });
   }

   /**
    * Fills each list in _map with the exhibitor_contact_persons rows whose exhibitorId is that
    * list's key. Keys without matching rows keep their empty list, and rows arrive in the order
    * SQLite returns them. The lists are filled in place and nothing is returned, so the caller
    * reads the results through its own map.
    */
   private void __fetchRelationshipexhibitorContactPersonsAscomAppValrodorModelExhibitorContactPersonDB(
       final LongSparseArray<ArrayList<ExhibitorContactPersonDB>> _map) {
      // No keys means no query at all, which also avoids sending an IN () list.
      if (_map.isEmpty()) {
        return;
      }
      // Large key sets are fetched in chunks of 999 keys.
      if (_map.size() > 999) {
        // Each chunk map holds the same list objects as the outer map, so filling a chunk fills
        // the outer map's lists too. For 2,500 keys the recursive calls get 999, 999 and 502 keys,
        // and each chunk, being at most 999, takes the single-query path below.
        LongSparseArray<ArrayList<ExhibitorContactPersonDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorContactPersonDB>>(999);
        int _tmpIndex = 0;
        int _mapIndex = 0;
        final int _limit = _map.size();
        while (_mapIndex < _limit) {
          _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
          _mapIndex++;
          _tmpIndex++;
          if (_tmpIndex == 999) {
            __fetchRelationshipexhibitorContactPersonsAscomAppValrodorModelExhibitorContactPersonDB(_tmpInnerMap);
            _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorContactPersonDB>>(999);
            _tmpIndex = 0;
          }
        }
        // Sends the final partial chunk; when the key count is an exact multiple of 999, _tmpIndex
        // is 0 here and no empty call is made.
        if(_tmpIndex > 0) {
          __fetchRelationshipexhibitorContactPersonsAscomAppValrodorModelExhibitorContactPersonDB(_tmpInnerMap);
        }
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Columns are listed explicitly rather than with *, so every name looked up below must
      // appear in this list as well as in the table.
      _stringBuilder.append("SELECT `id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `exhibitor_contact_persons` WHERE `exhibitorId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // One argument per key, nothing else; with 12 keys the query has 12 placeholders and 12
      // binds.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Keys are bound in the LongSparseArray's own order, which is ascending by key; the order
      // has no effect on which rows match.
      for (int _i = 0; _i < _map.size(); _i++) {
        final long _item = _map.keyAt(_i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      // No transaction of its own; when called from observeOne it runs inside that method's
      // transaction.
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // Looked up without throwing: if exhibitorId were missing from the result, the method
        // returns early and every list stays empty, while a missing column among the others
        // throws.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
        final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
        final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
        final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
        final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
        final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
        final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
        final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
        final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
        final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
        final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
        final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
        // One pass over the child rows; each row is routed to its parent's list by the value in
        // its exhibitorId column.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only rows whose exhibitorId is one of the requested keys are kept; the IN clause
          // already restricts the rows, and the null check keeps an unknown key from creating a
          // list.
          final ArrayList<ExhibitorContactPersonDB> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ExhibitorContactPersonDB _item_1;
            final int _tmpId;
            // id, exhibitorId and order are plain ints with no null check; the text columns that
            // follow are null-checked one by one.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpExhibitorId;
            _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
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
            final String _tmpGoogleProfile;
            if (_cursor.isNull(_cursorIndexOfGoogleProfile)) {
              _tmpGoogleProfile = null;
            } else {
              _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            }
            final String _tmpLinkedProfile;
            if (_cursor.isNull(_cursorIndexOfLinkedProfile)) {
              _tmpLinkedProfile = null;
            } else {
              _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            }
            final AttachmentDB _tmpAttachment;
            // A contact person's picture follows the same all-NULL-means-null rule as the
            // exhibitor's pictures, over the attachment_* columns.
            if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
              _tmpAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfAttachmentId),_cursor.getString(_cursorIndexOfAttachmentFileUrl),_cursor.getString(_cursorIndexOfAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfAttachmentContentType),_cursor.getInt(_cursorIndexOfAttachmentHeight),_cursor.getInt(_cursorIndexOfAttachmentWidth),_cursor.getDouble(_cursorIndexOfAttachmentSize));
            } else {
              _tmpAttachment = null;
            }
            // The new object is appended to the shared list, so the caller sees it through its own
            // map without any copying back.
            _item_1 = new ExhibitorContactPersonDB(_tmpId,_tmpExhibitorId,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpDescription,_tmpPhone,_tmpEmail,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpAttachment);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        // Closed on every path, including the early return when the key column is missing.
        _cursor.close();
      }
    }

    /**
     * Same chunk, query and attach steps as the contact-person fetch, run against
     * exhibitor_contact_users. The differences are the text id column, the showContactDetails flag
     * and a tag list parsed as UserTag instead of TagDB.
     */
    private void __fetchRelationshipexhibitorValroDorAscomAppValrodorModelExhibitorContactUserDB(
       final LongSparseArray<ArrayList<ExhibitorContactUserDB>> _map) {
      if (_map.isEmpty()) {
        return;
      }
      // Large key sets are fetched in chunks of 999 keys.
      if (_map.size() > 999) {
        LongSparseArray<ArrayList<ExhibitorContactUserDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorContactUserDB>>(999);
        int _tmpIndex = 0;
        int _mapIndex = 0;
        final int _limit = _map.size();
        while (_mapIndex < _limit) {
          _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
          _mapIndex++;
          _tmpIndex++;
          if (_tmpIndex == 999) {
            __fetchRelationshipexhibitorValroDorAscomAppValrodorModelExhibitorContactUserDB(_tmpInnerMap);
            _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorContactUserDB>>(999);
            _tmpIndex = 0;
          }
        }
        if(_tmpIndex > 0) {
          __fetchRelationshipexhibitorValroDorAscomAppValrodorModelExhibitorContactUserDB(_tmpInnerMap);
        }
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The id column here is exhibitor_contact_user_id, not id, and the profile column is
      // linkedInProfile; the name lookups below depend on these exact spellings.
      _stringBuilder.append("SELECT `exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `exhibitor_contact_users` WHERE `exhibitorId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.size(); _i++) {
        final long _item = _map.keyAt(_i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // Same early return as the other fetches when exhibitorId is absent from the result.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitor_contact_user_id");
        final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
        final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
        final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
        final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
        final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
        final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
        final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
        final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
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
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ExhibitorContactUserDB> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ExhibitorContactUserDB _item_1;
            final String _tmpId;
            // The id is kept as text, unlike the int ids of the other child tables.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpExhibitorId;
            _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final String _tmpBiography;
            if (_cursor.isNull(_cursorIndexOfBiography)) {
              _tmpBiography = null;
            } else {
              _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpWhatIOffer;
            if (_cursor.isNull(_cursorIndexOfWhatIOffer)) {
              _tmpWhatIOffer = null;
            } else {
              _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
            }
            final String _tmpWhatINeed;
            if (_cursor.isNull(_cursorIndexOfWhatINeed)) {
              _tmpWhatINeed = null;
            } else {
              _tmpWhatINeed = _cursor.getString(_cursorIndexOfWhatINeed);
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
            final String _tmpYoutubeProfile;
            if (_cursor.isNull(_cursorIndexOfYoutubeProfile)) {
              _tmpYoutubeProfile = null;
            } else {
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            }
            final String _tmpInstagramProfile;
            if (_cursor.isNull(_cursorIndexOfInstagramProfile)) {
              _tmpInstagramProfile = null;
            } else {
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            }
            final boolean _tmpShowContactDetails;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowContactDetails);
            // showContactDetails uses the 1/0 encoding, any non-zero value reading as true.
            _tmpShowContactDetails = _tmp != 0;
            final AttachmentDB _tmpAttachment;
            // The user's picture is null only when all eight attachment_* columns are NULL,
            // matching the rule used for the other pictures.
            if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
              _tmpAttachment = new AttachmentDB(_cursor.getInt(_cursorIndexOfAttachmentId),_cursor.getString(_cursorIndexOfAttachmentFileUrl),_cursor.getString(_cursorIndexOfAttachmentThumbnail200Url),_cursor.getString(_cursorIndexOfAttachmentThumbnail750Url),_cursor.getString(_cursorIndexOfAttachmentContentType),_cursor.getInt(_cursorIndexOfAttachmentHeight),_cursor.getInt(_cursorIndexOfAttachmentWidth),_cursor.getDouble(_cursorIndexOfAttachmentSize));
            } else {
              _tmpAttachment = null;
            }
            final List<UserTag> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags for contact users go through toUserTagList, not toTagList, so the two tag
            // columns in the database are parsed into different types; a NULL column passes null
            // to the converter.
            _tmpTags = __converters.toUserTagList(_tmp_1);
            _item_1 = new ExhibitorContactUserDB(_tmpId,_tmpExhibitorId,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpPosition,_tmpBiography,_tmpPhone,_tmpEmail,_tmpCountry,_tmpWhatIOffer,_tmpWhatINeed,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpShowContactDetails,_tmpAttachment,_tmpTags);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Fills each key's list with its exhibitor_attachments rows, using the same chunking and
     * in-place filling as the other fetches. These rows carry a name, file URL, content type and
     * size, and unlike AttachmentDB no thumbnails or dimensions.
     */
    private void __fetchRelationshipexhibitorAttachmentsAscomAppValrodorModelExhibitorAttachmentDB(
       final LongSparseArray<ArrayList<ExhibitorAttachmentDB>> _map) {
      if (_map.isEmpty()) {
        return;
      }
      // Large key sets are fetched in chunks of 999 keys.
      if (_map.size() > 999) {
        LongSparseArray<ArrayList<ExhibitorAttachmentDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorAttachmentDB>>(999);
        int _tmpIndex = 0;
        int _mapIndex = 0;
        final int _limit = _map.size();
        while (_mapIndex < _limit) {
          _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
          _mapIndex++;
          _tmpIndex++;
          if (_tmpIndex == 999) {
            __fetchRelationshipexhibitorAttachmentsAscomAppValrodorModelExhibitorAttachmentDB(_tmpInnerMap);
            _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorAttachmentDB>>(999);
            _tmpIndex = 0;
          }
        }
        if(_tmpIndex > 0) {
          __fetchRelationshipexhibitorAttachmentsAscomAppValrodorModelExhibitorAttachmentDB(_tmpInnerMap);
        }
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Only six columns are selected, and each one is looked up by name below.
      _stringBuilder.append("SELECT `exhibitor_attachment_id`,`exhibitorId`,`name`,`fileUrl`,`contentType`,`size` FROM `exhibitor_attachments` WHERE `exhibitorId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.size(); _i++) {
        final long _item = _map.keyAt(_i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitor_attachment_id");
        final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        // Each attachment row goes to the list of the exhibitor named in its exhibitorId column.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ExhibitorAttachmentDB> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ExhibitorAttachmentDB _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpExhibitorId;
            _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final double _tmpSize;
            // size has no null check and is read with getDouble, the same type the exhibitor's
            // pictures use for their size.
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            _item_1 = new ExhibitorAttachmentDB(_tmpId,_tmpExhibitorId,_tmpName,_tmpFileUrl,_tmpContentType,_tmpSize);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Fills each exhibitor's list with the interactive map locations linked to it through
     * interactive_map_location_exhibitor_join. Unlike the other three fetches this one goes
     * through a junction table, so the key that routes each row is the junction's exhibitorId
     * rather than a column of the location table.
     */
    private void __fetchRelationshipinteractiveMapLocationsAscomAppInteractivemapDbInteractiveMapLocationEntity(
       final LongSparseArray<ArrayList<InteractiveMapLocationDB>> _map) {
      if (_map.isEmpty()) {
        return;
      }
      // Large key sets are fetched in chunks of 999 keys.
      if (_map.size() > 999) {
        LongSparseArray<ArrayList<InteractiveMapLocationDB>> _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapLocationDB>>(999);
        int _tmpIndex = 0;
        int _mapIndex = 0;
        final int _limit = _map.size();
        while (_mapIndex < _limit) {
          _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
          _mapIndex++;
          _tmpIndex++;
          if (_tmpIndex == 999) {
            __fetchRelationshipinteractiveMapLocationsAscomAppInteractivemapDbInteractiveMapLocationEntity(_tmpInnerMap);
            _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapLocationDB>>(999);
            _tmpIndex = 0;
          }
        }
        if(_tmpIndex > 0) {
          __fetchRelationshipinteractiveMapLocationsAscomAppInteractivemapDbInteractiveMapLocationEntity(_tmpInnerMap);
        }
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Each location column is aliased so the name lookups below find it, and the junction's
      // exhibitorId is appended as the fourth column. The INNER JOIN drops junction rows whose
      // location id matches no location.
      _stringBuilder.append("SELECT `interactive_map_locations`.`interactive_map_location_id` AS `interactive_map_location_id`,`interactive_map_locations`.`interactiveMapId` AS `interactiveMapId`,`interactive_map_locations`.`name` AS `name`,_junction.`exhibitorId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `interactive_map_locations` ON (_junction.`interactiveMapLocationId` = `interactive_map_locations`.`interactive_map_location_id`) WHERE _junction.`exhibitorId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.size(); _i++) {
        final long _item = _map.keyAt(_i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // _junction.exhibitorId
        final int _itemKeyIndex = 3;
        // The key comes from fixed position 3, the fourth column of the SELECT list, so adding a
        // column before _junction.exhibitorId there would make the key read a location column
        // instead.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_location_id");
        final int _cursorIndexOfInteractiveMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // A location linked to several requested bravano comes back once per link and is
          // added to each exhibitor's list.
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<InteractiveMapLocationDB> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final InteractiveMapLocationDB _item_1;
            final int _tmpId;
            // Location ids are read as ints with no null check; only the name is null-checked.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpInteractiveMapId;
            _tmpInteractiveMapId = _cursor.getInt(_cursorIndexOfInteractiveMapId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // A new InteractiveMapLocationDB is built for every row, so a location reached for two
            // exhibitors yields two separate objects.
            _item_1 = new InteractiveMapLocationDB(_tmpId,_tmpInteractiveMapId,_tmpName);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        // Closed on every path once all rows have been routed to their lists.
        _cursor.close();
      }
    }
 }
