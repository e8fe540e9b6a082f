// The notes Room database (file "notes.db", version 2); NotesDb_Impl is its implementation.
package ru.solvonia.gosha.data.notes

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.core.NoteApi
import app.core.NoteRef

@Database(entities = [NoteRef::class], version = 2)
abstract class NotesDb : RoomDatabase() {
    init {
        opened = this
    }

    abstract fun notesDao(): NoteApi

    companion object {
        /** Version 2 adds the event-report key of a note. */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE notes ADD COLUMN eventKey TEXT NOT NULL DEFAULT ''")
            }
        }

        @Volatile
        private var opened: NotesDb? = null

        /** The database this process has open (the one GoshaApp builds), else a new one as GoshaApp builds it. */
        fun of(context: Context): NotesDb = opened ?: Room.databaseBuilder(context.applicationContext, NotesDb::class.java, "notes.db")
            .addMigrations(MIGRATION_1_2)
            .build()
    }
}
