/*
 * Spring configuration giving scheduled tasks a ten-thread pool instead of the default single
 * scheduling thread.
 */
package com.cyreno.service.common.service;

import java.util.concurrent.Executors;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

/**
 * 为定时任务配置多线程调度器
 **/
@Configuration
public class ScheduledConfig implements SchedulingConfigurer {

    /**
     * Spring calls this during scheduling setup, so up to ten tasks can run concurrently.
     */
    @Override
    public void configureTasks(ScheduledTaskRegistrar taskRegistrar) {
        //设置定时任务的线程池的容量
        taskRegistrar.setScheduler(Executors.newScheduledThreadPool(10));
    }
}
