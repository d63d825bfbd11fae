/*
 * Top-level wrappers that forward transaction starts to the SupportSQLiteDatabase passed as the
 * first argument.
 */
package app.sqlite

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

fun beginTransaction(database: SupportSQLiteDatabase) {
    database.beginTransaction()
}

/**
 * The database reports the begin, commit and rollback of this transaction to the given listener.
 */
fun beginTransactionWithListener(database: SupportSQLiteDatabase, transactionListener: SQLiteTransactionListener) {
    database.beginTransactionWithListener(transactionListener)
}

fun execSql(database: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") os: Array<Any?>?) {
    throw UnsupportedOperationException();
}

// Not supported, always false
fun isTransactionActive(database: SupportSQLiteDatabase): Boolean {
    return false
}
