/*
 * Boots the Spring application, scanning this program's packages and the com.yuansong.tools
 * library together, and runs four periodic jobs that each call one method of the injected
 * IZ5MdHelper. Token refresh, app registration refresh and handleXiaoxFas run only once the lit
 * config is finished, while handleXiaoxJiesh runs whenever the helper reports a connection.
 */
package com.cyreno.service;

import com.cyreno.service.z5md.IZ5MdHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * 启动类, 每分钟执行 z5md 定时任务
 */
@SpringBootApplication(scanBasePackages = {"com.cyreno.service", "com.yuansong.tools"})
@EnableScheduling
public class CyrenoServiceApplication {

    @Autowired
    private IZ5MdHelper z5MdHelper;

    public static void main(String[] args) {
        SpringApplication.run(CyrenoServiceApplication.class, args);
    }

    // fixedDelay starts the next run 60,000 ms after the previous one ends, so a slow run delays
    // the next one rather than overlapping it; when the check is false the job does nothing and
    // waits another minute.
    @Scheduled(fixedDelay = 60 * 1000L)
    public void refreshToken() {
        if (z5MdHelper.isLitConfigFinished()) {
            z5MdHelper.refreshToken();
        }
    }

    @Scheduled(fixedDelay = 60 * 1000L)
    public void refreshAppRegister() {
        if (z5MdHelper.isLitConfigFinished()) {
            z5MdHelper.refreshAppRegister();
        }
    }

    @Scheduled(fixedDelay = 60 * 1000L)
    public void handleXiaoxJiesh() {
        if (z5MdHelper.isConnected()) {
            z5MdHelper.handleXiaoxJiesh();
        }
    }

    @Scheduled(fixedDelay = 60 * 1000L)
    public void handleXiaoxFas() {
        if (z5MdHelper.isLitConfigFinished()) {
            z5MdHelper.handleXiaoxFas();
        }
    }
}
