// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 DateTool, 按本项目的调用编写
package com.yuansong.tools.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTool {

    public static String GetDatetimeStr(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String GetDatetimeWithMillionsecond(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    private static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
