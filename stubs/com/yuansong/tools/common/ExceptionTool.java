// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 ExceptionTool, 按本项目的调用编写
package com.yuansong.tools.common;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionTool {

    public static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
