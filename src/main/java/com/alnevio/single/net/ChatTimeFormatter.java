/*
 * Formats a message timestamp relative to the current time for a chat list, using Chinese date
 * patterns.
 */
package com.alnevio.single.net;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatTimeFormatter {
    /**
     * Both times are formatted in the default time zone, and their year, month and day are read
     * back from fixed positions in "yyyy-MM-dd HH:mm:ss": characters 0-4, 5-7 and 8-10.
     */
    public static String formatChatTime(long curTime, long timeInMillis) {
        String result = "";
        SimpleDateFormat ymdhmsSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(curTime);
        String date1 = ymdhmsSdf.format(c1.getTime());
        c2.setTimeInMillis(timeInMillis);
        String date2 = ymdhmsSdf.format(c2.getTime());

        int year1 = Integer.parseInt(date1.substring(0, 4));
        int year2 = Integer.parseInt(date2.substring(0, 4));

        Date date = new Date(timeInMillis);

        // A message from an earlier year shows year, month and day, with no time.
        if (year1 > year2) {
            SimpleDateFormat ymdSdf = new SimpleDateFormat("yyyy年MM月dd日");
            result = ymdSdf.format(date);
        } else if (year1 == year2) {
            int month1 = Integer.parseInt(date1.substring(5, 7));
            int month2 = Integer.parseInt(date2.substring(5, 7));
            // An earlier month of the same year shows only month and day.
            if (month1 > month2) {
                SimpleDateFormat mdSdf = new SimpleDateFormat("MM月dd日");
                result = mdSdf.format(date);
            } else if (month1 == month2) {
                int day1 = Integer.parseInt(date1.substring(8, 10));
                int day2 = Integer.parseInt(date2.substring(8, 10));
                // An earlier day of the same month shows month and day; for example, yesterday's
                // message shows only its month and day.
                if (day1 > day2) {
                    SimpleDateFormat mdSdf = new SimpleDateFormat("MM月dd日");
                    result = mdSdf.format(date);
                } else if (day1 == day2) {
                    SimpleDateFormat hmSdf = new SimpleDateFormat("HH:mm");
                    result = hmSdf.format(date);
                } else {
                    SimpleDateFormat ymdhmSdf = new SimpleDateFormat(
                            "yyyy年MM月dd日 HH:mm");
                    result = ymdhmSdf.format(date);
                }
            } else {
                SimpleDateFormat ymdhmSdf = new SimpleDateFormat(
                        "yyyy年MM月dd日 HH:mm");
                result = ymdhmSdf.format(date);
            }
        } else {
            SimpleDateFormat ymdhmSdf = new SimpleDateFormat(
                    "yyyy年MM月dd日 HH:mm");
            result = ymdhmSdf.format(date);
        }

        return result;
    }
}
