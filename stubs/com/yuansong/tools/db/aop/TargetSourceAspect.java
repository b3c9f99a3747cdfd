// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)中 @TargetSource 的切面, 按本项目的调用编写
package com.yuansong.tools.db.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 调用期间切换到 @TargetSource 的数据源, 之后恢复调用方的; 顺序 0 排在事务拦截(最低优先)之前, 事务的连接取自该数据源
 */
@Aspect
@Component
@Order(0)
public class TargetSourceAspect {

    private static final ThreadLocal<String> CURRENT = new ThreadLocal<>();

    public static String current() {
        return CURRENT.get();
    }

    @Around("@annotation(targetSource)")
    public Object around(ProceedingJoinPoint joinPoint, TargetSource targetSource) throws Throwable {
        String caller = CURRENT.get();
        CURRENT.set(targetSource.value());
        try {
            return joinPoint.proceed();
        } finally {
            if (caller == null) {
                CURRENT.remove();
            } else {
                CURRENT.set(caller);
            }
        }
    }
}
