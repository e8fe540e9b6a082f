// Room's RoomDatabase under its short name, with the members ComposeHelpers.kt's copies of Room's DBUtil call by their short names:
// a the coroutine scope (its e the context) and a() assertNotMainThread, b the transaction context and b() assertNotSuspendingTransaction,
// i() the open helper (R() its writable database, p(query) a query), l() inCompatibilityMode, p() isOpen, m() inTransaction, r useConnection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.core

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * These aliases are Room's and SQLite's own types, so the short names add no layer over them.
 */
typealias ob2 = RoomDatabase

typealias tb2 = SupportSQLiteQuery

/**
 * a is the database's own coroutine scope, and e reads any scope's context, so together they give
 * the context the database's work runs in.
 */
val RoomDatabase.a: CoroutineScope get() = coroutineScope

val CoroutineScope.e: CoroutineContext get() = coroutineContext

val RoomDatabase.b: CoroutineContext get() = transactionContext

/**
 * a throws when called on the main thread unless the database was built to allow main-thread
 * queries.
 */
fun RoomDatabase.a() = assertNotMainThread()

/**
 * b throws when a blocking call is made while a suspending transaction holds the database.
 */
fun RoomDatabase.b() = assertNotSuspendingTransaction()

fun RoomDatabase.i(): SupportSQLiteOpenHelper = openHelper

/**
 * Opening the writable database may create or migrate the file on its first call, so call R off
 * the main thread.
 */
fun SupportSQLiteOpenHelper.R(): SupportSQLiteDatabase = writableDatabase

/**
 * The query runs on the calling thread, and the caller must close the Cursor it returns.
 */
fun SupportSQLiteDatabase.p(query: SupportSQLiteQuery) = query(query)

fun RoomDatabase.l() = inCompatibilityMode()

/**
 * p reads isOpenInternal, which is false once the database is closed.
 */
fun RoomDatabase.p() = isOpenInternal

/**
 * m reports whether a transaction is open for the calling thread.
 */
fun RoomDatabase.m() = inTransaction()

/**
 * The cast requires block to be a suspending function of a Transactor; a block of any other shape
 * fails at this cast before a connection is used.
 */
suspend fun RoomDatabase.r(readOnly: Boolean, block: Any): Any? = useConnection(readOnly, block as suspend (Transactor) -> Any?)

/** Room's TransactionElement key (zz2.f); e is the element's transaction dispatcher. */
object zz2 {
    // f is the key for finding the TransactionElement in a coroutine context, and a null lookup
    // means no Room transaction is running there.
    @JvmField
    val f = androidx.room.TransactionElement.Key
}

/**
 * e is the dispatcher the transaction started on, so nested database work can rejoin that same
 * thread.
 */
val androidx.room.TransactionElement.e: CoroutineContext get() = transactionDispatcher

/** Kotlin's EmptyCoroutineContext under its short name. */
object hg0 {
    /**
     * e adds nothing, so combining it with a context gives that context back unchanged.
     */
    @JvmField
    val e: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/** Room's performSuspending body on a connection (its internalPerform lambda), the real one made by reflection. */
fun q40(continuation: Any?, block: Lambda1, db: RoomDatabase, inTransaction: Boolean, readOnly: Boolean): Any =
    Class.forName("androidx.room.util.DBUtil__DBUtil_androidKt\$performSuspending\$lambda\$1\$\$inlined\$internalPerform\$1")
        .getConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, RoomDatabase::class.java,
            kotlin.coroutines.Continuation::class.java, Function1::class.java)
        .newInstance(inTransaction, readOnly, db, continuation, block)

/** Room's performSuspending body in the database context (its compatCoroutineExecute lambda), the real one made by reflection. */
fun o40(continuation: Any?, block: Lambda1, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any =
    Class.forName("androidx.room.util.DBUtil__DBUtil_androidKt\$performSuspending\$\$inlined\$compatCoroutineExecute\$DBUtil__DBUtil_androidKt\$1")
        .getConstructor(kotlin.coroutines.Continuation::class.java, RoomDatabase::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Function1::class.java)
        .newInstance(continuation, db, readOnly, inTransaction, block)
