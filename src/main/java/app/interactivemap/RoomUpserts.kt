package app.interactivemap

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The writes of the generated DAOs' upsert contract (data.db.NewEntityInserter as they implement it):
 * INSERT OR IGNORE that returns each row id (-1 for a row whose key is already stored), UPDATE of
 * stored rows, and plain deletes and id queries, each in one transaction.
 */
internal object RoomUpserts {

    /** Runs [insertSql] once per row; the result has one id per row, -1 where the key was stored. */
    fun <T> insertOrIgnore(database: RoomDatabase, insertSql: String, rows: List<T>, args: (T) -> List<Any?>): List<Long> {
        val ids = ArrayList<Long>(rows.size)
        if (rows.isEmpty()) return ids
        database.beginTransaction()
        try {
            val statement = database.compileStatement(insertSql)
            rows.forEach { row ->
                statement.clearBindings()
                bind(statement, args(row))
                ids.add(statement.executeInsert())
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return ids
    }

    /** Runs the write statement [sql] once per row (an UPDATE keyed by the row's id, for example). */
    fun <T> updateEach(database: RoomDatabase, sql: String, rows: List<T>, args: (T) -> List<Any?>) {
        if (rows.isEmpty()) return
        database.beginTransaction()
        try {
            val statement = database.compileStatement(sql)
            rows.forEach { row ->
                statement.clearBindings()
                bind(statement, args(row))
                statement.executeUpdateDelete()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Runs one write statement with [args]. */
    fun execute(database: RoomDatabase, sql: String, args: List<Any?>) = updateEach(database, sql, listOf(args)) { it }

    /** The first column of every row [sql] returns, as ints. */
    fun queryInts(database: RoomDatabase, sql: String, args: List<Any?>): List<Int> {
        database.query(sql, args.toTypedArray()).use { cursor ->
            val values = ArrayList<Int>(cursor.count)
            while (cursor.moveToNext()) values.add(cursor.getInt(0))
            return values
        }
    }

    /** "?,?,?" with one placeholder per value, for an IN (...) clause. */
    fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

    private fun bind(statement: SupportSQLiteStatement, args: List<Any?>) {
        args.forEachIndexed { index, value ->
            val position = index + 1
            when (value) {
                null -> statement.bindNull(position)
                is Boolean -> statement.bindLong(position, if (value) 1L else 0L)
                is Int -> statement.bindLong(position, value.toLong())
                is Long -> statement.bindLong(position, value)
                is Float -> statement.bindDouble(position, value.toDouble())
                is Double -> statement.bindDouble(position, value)
                else -> statement.bindString(position, value.toString())
            }
        }
    }
}
