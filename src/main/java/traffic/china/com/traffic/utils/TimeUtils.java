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
        String time = format.format(new Date());
        return time;
    }
    public static long getDiff(String paramString1, String paramString2)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        long l = -1L;
        try
        {
            Date d1 = df.parse(paramString1);
            java.util.Date d2 = df.parse(paramString2);
            long l2 = d1.getTime();
            long l1 = d2.getTime();
            l = l2 - l1;
        }
        catch (Exception e)
        {
        }
        return l;
    }
}
