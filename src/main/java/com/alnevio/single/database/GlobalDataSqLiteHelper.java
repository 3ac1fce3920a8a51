/*
 * Reads one stored global setting by key from t_global_data. The query sorts rows by id descending
 * and maps only the first row into a GlobalData that carries every typed column. A blank key, a
 * missing row or a failed query gives null, and the cursor is always closed. The database handle
 * and the date format come from BaseSqLiteHelper.
 */
package com.alnevio.single.database;

import android.content.Context;
import android.database.Cursor;

import com.alnevio.single.type.GlobalDataType;
import com.alnevio.single.domain.GlobalData;
import com.alnevio.single.net.StringUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * 描述: 全局数据数据层
 */
public class GlobalDataSqLiteHelper extends BaseSqLiteHelper{
    public GlobalDataSqLiteHelper(Context context) {
        super(context);
    }

    /**
     * 根据key获取id最大的一条记录
     */
    public GlobalData getGlobalData(String key) {
        if (StringUtils.isBlank(key)) {
            return null;
        }
        // Duplicate rows for a key are allowed. Descending id order means the newest row wins,
        // because only the first one is read.
        String sql = "select * from t_global_data where key=? order by id desc";
        Cursor cursor = null;
        GlobalData globalData = null;
        try {
            cursor = database.rawQuery(sql, new String[]{key});
            if (cursor.moveToFirst()) {
                long id=cursor.getLong(cursor.getColumnIndex("id"));
                String mKey=cursor.getString(cursor.getColumnIndex("key"));
                String strValue=cursor.getString(cursor.getColumnIndex("m_str"));
                int boolInt=cursor.getInt(cursor.getColumnIndex("m_boolean"));
                int intValue=cursor.getInt(cursor.getColumnIndex("m_int"));
                String date=cursor.getString(cursor.getColumnIndex("m_date"));
                // m_boolean is true only when it equals 1; 0, null (read as 0) or any other value
                // gives false.
                boolean booleanValue=boolInt==1;
                long longValue=cursor.getLong(cursor.getColumnIndex("m_long"));
                float floatValue=cursor.getFloat(cursor.getColumnIndex("m_float"));
                GlobalDataType type=GlobalDataType.fromValue(cursor.getInt(cursor.getColumnIndex("data_type")));
                Date mDate=null;
                // A blank or unparsable m_date leaves mDate null, and the rest of the record is
                // still returned.
                try {
                    if (!StringUtils.isBlank(date)) {
                        mDate=dateFormat.parse(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The object is only built after every column has been read, so a failed column
                // read leaves globalData null.
                globalData=new GlobalData();
                globalData.setId(id);
                globalData.setKey(mKey);
                globalData.setStrValue(strValue);
                globalData.setBooleanValue(booleanValue);
                globalData.setIntValue(intValue);
                globalData.setDateValue(mDate);
                globalData.setLongValue(longValue);
                globalData.setFloatValue(floatValue);
                globalData.setDataType(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return globalData;
    }
}
