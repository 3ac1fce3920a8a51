/*
 * Opens the social_single.db SQLite database through SQLiteOpenHelper and keeps its writable
 * handle in the protected database field for subclasses. The constructor calls
 * getWritableDatabase, which creates the file and runs onCreate on first use, so building a helper
 * does disk I/O and throws if the database cannot be opened. onCreate builds two tables, a typed
 * key-value store and a message store, and query passes its arguments straight through to the open
 * handle.
 */
package com.alnevio.single.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;

/**
 * 描述: 数据层基类, 打开社交数据库并在首次使用时建表
 */
public class BaseSqLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "social_single.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which does nothing here.
     */
    private static final int DATABASE_VERSION = 1;

    protected SQLiteDatabase database;
    /**
     * t_global_data.m_date的存储格式
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BaseSqLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because of if not exists, running the statement again when the table is already present
        // changes nothing.
        db.execSQL("create table if not exists t_global_data ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "key TEXT,"
                + "m_str TEXT,"
                + "m_boolean INTEGER,"
                + "m_int INTEGER,"
                + "m_date TEXT,"
                + "m_long INTEGER,"
                + "m_float REAL,"
                + "data_type INTEGER)");
        // Flags such as t_isread and t_isonself are INTEGER columns, since SQLite has no boolean
        // type.
        db.execSQL("create table if not exists t_message ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "t_msg_id INTEGER,"
                + "t_type INTEGER,"
                + "t_content TEXT,"
                + "t_title TEXT,"
                + "t_from_user_id INTEGER,"
                + "t_user_id INTEGER,"
                + "t_isread INTEGER,"
                + "t_isonself INTEGER,"
                + "t_status INTEGER,"
                + "t_from_group_id INTEGER,"
                + "t_reserved TEXT,"
                + "t_reserved_int INTEGER,"
                + "t_data INTEGER,"
                + "t_is_single_read INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有第1版, 没有需要升级的表
    }

    /**
     * The selection is passed through unchanged, so values belong in selectionArgs rather than
     * being pasted into the selection text.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
}
