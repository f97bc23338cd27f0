/*
 * Formats the current time, or a given date, with SimpleDateFormat patterns, and measures the gap
 * between two yyyyMMdd date strings. Each method builds its own formatter, which uses the default
 * locale and time zone.
 */
package traffic.china.com.traffic.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TimeUtils：时间工具类
 */

public class TimeUtils {


    public static String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(new Date());
    }

    public static String getFormatTime(Date date){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    public static  String getCurrentTime(String dateFormat) {
        DateFormat format=new SimpleDateFormat(dateFormat);
        return format.format(new Date());
    }

    public static String getCurrentTimeForNy(){
        SimpleDateFormat format  = new SimpleDateFormat ("yyyyMM");
        return format.format(new Date());
    }
    /**
     * Returns end minus start in milliseconds, negative when end is earlier. If either string
     * fails to parse, the exception is swallowed and -1 is returned.
     */
    public static long getDiff(String endDate, String startDate)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        long diff = -1L;
        try
        {
            Date end = df.parse(endDate);
            Date start = df.parse(startDate);
            diff = end.getTime() - start.getTime();
        }
        catch (Exception e)
        {
        }
        return diff;
    }
}
