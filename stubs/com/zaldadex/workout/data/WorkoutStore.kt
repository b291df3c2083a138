// Stand-in for the maker's workout-data library (com.zaldadex.workout.data, not served here): the store that
// a workout app fills on this machine, a SQLite database of its own (workouts.db) with the workouts done
// (table workouts) and the walking records of a step counter (table steps). Empty until something is stored.
package com.zaldadex.workout.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.context.AppContextHolder

object WorkoutStore {
    const val DB_NAME = "workouts.db"

    private class Helper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE workouts (_id INTEGER PRIMARY KEY AUTOINCREMENT, workout_id INTEGER NOT NULL, " +
                    "name TEXT NOT NULL, start_time INTEGER NOT NULL, end_time INTEGER NOT NULL, " +
                    "time INTEGER NOT NULL, calories REAL NOT NULL)"
            )
            db.execSQL("CREATE TABLE steps (time INTEGER NOT NULL, steps INTEGER NOT NULL, calories REAL NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private var helper: Helper? = null
    private var helperContext: Context? = null

    /** The store of the running app (the context set at its start). */
    @JvmStatic
    @Synchronized
    fun database(): SQLiteDatabase {
        val context = AppContextHolder.context?.applicationContext ?: AppContextHolder.context
            ?: throw IllegalStateException("no application context")
        if (helper == null || helperContext !== context) {
            helper?.close()
            helper = Helper(context)
            helperContext = context
        }
        return helper!!.writableDatabase
    }

    fun sum(sql: String, vararg args: Long): Double =
        database().rawQuery(sql, args.map { it.toString() }.toTypedArray()).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getDouble(0) else 0.0
        }
}
