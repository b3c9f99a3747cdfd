// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 IRunUntillSuccess, 按本项目的调用编写
package com.yuansong.tools.common;

import org.slf4j.LoggerFactory;

/**
 * 反复执行, 直到 job 成功: 前提成立时依次执行 prefixJob, job, suffixJob; 失败或前提不成立时间隔 interval 毫秒后重试
 */
public interface IRunUntillSuccess {

    boolean getPremiss();

    void job() throws Exception;

    default void prefixJob() {
    }

    default void suffixJob() {
    }

    default void start(long interval) {
        while (true) {
            try {
                if (getPremiss()) {
                    prefixJob();
                    job();
                    suffixJob();
                    return;
                }
            } catch (Exception e) {
                LoggerFactory.getLogger(getClass()).error(ExceptionTool.getStackTrace(e));
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    default void startThread(long interval) {
        new Thread(() -> start(interval), getClass().getSimpleName()).start();
    }
}
