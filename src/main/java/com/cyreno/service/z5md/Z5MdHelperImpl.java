/*
 * Implements the z5md helper by handing each operation to an injected service or task bean. Its
 * only logic of its own is the lit-config check, which consults the connection flag first.
 * Connection state and the connection name come from static fields, so every caller sees the same
 * process-wide values.
 */
package com.cyreno.service.z5md;

import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.conn.global.Global;
import com.cyreno.service.z5md.service.IZ5MdLitConfigService;
import com.cyreno.service.z5md.task.IZ5MdLitAppRegisterTask;
import com.cyreno.service.z5md.task.IZ5MdLitTokenTask;
import com.cyreno.service.z5md.task.IZ5MdXiaoxTask;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Z5MdHelperImpl implements IZ5MdHelper {

    @Autowired
    private IZ5MdLitConfigService z5MdLitConfigService;

    @Autowired
    private IZ5MdLitTokenTask z5MdLitTokenTask;

    @Autowired
    private IZ5MdLitAppRegisterTask z5MdLitAppRegisterTask;

    @Autowired
    private IZ5MdXiaoxTask z5MdXiaoxTask;

    @Override
    public boolean isConnected() {
        return Global.isConnected;
    }

    @Override
    public String connName() {
        return Constant.connName;
    }

    @Override
    public boolean isLitConfigFinished() {

        // Returns early, before the config service is touched, so no query is attempted while the
        // database connection is not set up. A disconnected helper therefore always reports the
        // config as unfinished.
        if (!isConnected()) {
            return false;
        }

        return z5MdLitConfigService.isLitConfigFinished();
    }

    @Override
    public void refreshToken() {
        z5MdLitTokenTask.refreshToken();
    }

    @Override
    public void refreshAppRegister() {
        z5MdLitAppRegisterTask.refreshAppRegister();
    }

    @Override
    public void handleXiaoxJiesh() {
        z5MdXiaoxTask.handleXiaoxJiesh();
    }

    @Override
    public void handleXiaoxFas() {
        z5MdXiaoxTask.handleXiaoxFas();
    }
}
