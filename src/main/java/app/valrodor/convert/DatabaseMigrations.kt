/*
 * Holds Room schema migrations as a Migration array of the kind Room's database builder accepts.
 * The one step, from version 60 to 61, adds a nullable promotionVideoUrl text column to bravano
 * and creates exhibitor_attachments, whose rows are deleted with their bravano row through ON
 * DELETE CASCADE.
 */
package app.valrodor.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigrations {

  companion object {

    val migrations = arrayOf<Migration>(
      object : Migration(60, 61) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // Migrations modify the database structure.
          database.execSQL("ALTER TABLE bravano ADD COLUMN promotionVideoUrl TEXT")
          database.execSQL("CREATE TABLE exhibitor_attachments (`exhibitor_attachment_id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`exhibitor_attachment_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        }
      }

    )

  }
}
