// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 TargetSource, 按本项目的调用编写
package com.yuansong.tools.db.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法执行期间使用的数据源名称
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TargetSource {

    String value();
}
