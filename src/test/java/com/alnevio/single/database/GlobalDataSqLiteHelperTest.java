/*
 * Inserts raw rows into t_global_data and reads them back through getGlobalData, which returns the
 * newest row of a key with each column turned into its typed value. An unknown data type and an
 * unparseable date come back as null, and a missing, blank, quoted or null key gives null.
 */
package com.alnevio.single.database;

import android.app.Application;
import android.database.DatabaseUtils;

import com.alnevio.single.domain.GlobalData;
import com.alnevio.single.type.GlobalDataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GlobalDataSqLiteHelperTest {
    private static final String INSERT = "insert into t_global_data (key, m_str, m_boolean, m_int, m_date, m_long,"
            + " m_float, data_type) values (?, ?, ?, ?, ?, ?, ?, ?)";

    @Test
    public void newestRowOfKeyWithTypedValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalDataSqLiteHelper helper = new GlobalDataSqLiteHelper(app);
        // Two rows share key k; the later insert has the higher id and is the one returned.
        helper.database.execSQL(INSERT, new Object[]{"k", "old", 0, 1, null, 1L, 1f, 1});
        helper.database.execSQL(INSERT, new Object[]{"k", "new", 1, -7, "2020-01-02 03:04:05", 1L << 40, 2.5f, 4});
        helper.database.execSQL(INSERT, new Object[]{"other", "x", 0, 0, "bad", 0L, 0f, 99});

        // A second helper on the same application sees rows written through the first.
        GlobalData d = new GlobalDataSqLiteHelper(app).getGlobalData("k");
        assertEquals("k", d.getKey());
        assertEquals(DatabaseUtils.longForQuery(helper.database, "select max(id) from t_global_data where key='k'",
                null), d.getId());
        assertEquals("new", d.getStrValue());
        assertTrue(d.isBooleanValue());
        assertEquals(-7, d.getIntValue());
        // m_date is stored as text in yyyy-MM-dd HH:mm:ss and parsed in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-02 03:04:05"), d.getDateValue());
        assertEquals(1L << 40, d.getLongValue());
        assertEquals(2.5f, d.getFloatValue(), 0f);
        // data_type 4 maps to DATE, while 99 below maps to no type.
        assertEquals(GlobalDataType.DATE, d.getDataType());

        GlobalData other = helper.getGlobalData("other");
        assertFalse(other.isBooleanValue());
        assertNull(other.getDateValue());
        assertNull(other.getDataType());

        assertNull(helper.getGlobalData("missing"));
        // A key containing quotes is matched as literal text and finds nothing.
        assertNull(helper.getGlobalData("x' or '1'='1"));
        assertNull(helper.getGlobalData(" \t"));
        assertNull(helper.getGlobalData(null));
    }
}
