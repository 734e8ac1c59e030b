/*
 * Owns the on-device SQLite database of messages. It creates the single message table on first
 * open and reads one message by id.
 */
package com.dravatec.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.dravatec.model.entity.Message

class MessageRepository(context: Context) : SQLiteOpenHelper(context, "messages.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY, date TEXT, title TEXT, message TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Column indexes 1 to 3 follow the CREATE TABLE order of date, title and message. use closes
     * the cursor, and an id with no row gives null.
     */
    fun getMessage(id: Int): Message? =
        readableDatabase.rawQuery("SELECT * FROM message WHERE id = ?", arrayOf(id.toString())).use {
            if (it.moveToFirst()) Message(id, it.getString(1), it.getString(2), it.getString(3)) else null
        }
}
