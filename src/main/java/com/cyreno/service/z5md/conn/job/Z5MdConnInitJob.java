/*
 * Registers the business SQL Server datasource under Constant.connName, then sets
 * Global.isConnected. If the local config has both a database name and a username, the datasource
 * is built from that config directly. Otherwise the job fetches SQL settings from the Z5 server
 * and temporarily registers a "master" datasource. It reads the account list through that
 * datasource, takes the first account as the business database, and then removes the master
 * datasource.
 */
package com.cyreno.service.z5md.conn.job;

import com.yuansong.tools.common.IRunUntillSuccess;
import com.yuansong.tools.db.DataSourceType;
import com.yuansong.tools.db.IDbConnConfig;
import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.svrz5.SQLConfig;
import com.yuansong.tools.svrz5.SvrZ5Helper;
import com.cyreno.service.z5md.conn.config.Z5MdConnConfig;
import com.cyreno.service.z5md.conn.global.Constant;
import com.cyreno.service.z5md.conn.global.Global;
import com.cyreno.service.z5md.conn.service.IZlraccountService;

import java.text.MessageFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Z5MdConnInitJob implements IRunUntillSuccess {

    private static final Logger logger = LoggerFactory.getLogger(Z5MdConnInitJob.class);

    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @Autowired
    private Z5MdConnConfig z5MdConnConfig;

    @Autowired
    private IZlraccountService zlraccountService;

    /**
     * Always true; no condition is checked here.
     */
    public boolean getPremiss() {
        return true;
    }

    public void prefixJob() {
        logger.info("z5md conn init begin");
    }

    public void suffixJob() {
        logger.info("z5md conn init end");
    }

    /**
     * Returns at once when already connected. The flag is set only after loading finishes without
     * throwing, so any failure leaves it false.
     */
    public void job() throws Exception {
        if (Global.isConnected) {
            return;
        }

        if (isLoadFromServer()) {
            logger.info("load from server");
            loadFromServer();
        } else {
            logger.info("load from config");
            loadFromConfig();
        }

        Global.isConnected = true;
    }

    /**
     * Server loading is chosen when either the database name or the username is null or empty. For
     * example, dbName "acc1" with username "" still goes to the server.
     */
    private boolean isLoadFromServer() {
        return z5MdConnConfig.getDbName() == null || "".equals(z5MdConnConfig.getDbName())
                || z5MdConnConfig.getUsername() == null || "".equals(z5MdConnConfig.getUsername());
    }

    /**
     * The master datasource must be registered before getAccNameList runs, because that repository
     * method targets Constant.masterName.
     */
    private void loadFromServer() throws Exception {
        final IDbConnConfig config = getDBConfigFromServer();
        dbToolsHelper.addDataSource(Constant.masterName, config, DataSourceType.Mssql);

        try {
            logger.debug("datasource count: " + dbToolsHelper.size());

            List<String> accList = zlraccountService.getAccNameList();
            // An empty account list throws, so no business datasource is added and the flag stays
            // false.
            if (accList.size() <= 0) {
                throw new Exception("无可用账套");
            }

            // Reuses the master server and credentials but points at the first account name. For
            // example, the list ["accA", "accB"] gives the database "accA".
            dbToolsHelper.addDataSource(Constant.connName, new IDbConnConfig() {
                public String getName() {
                    return Constant.connName;
                }

                @Override
                public String getServer() {
                    return config.getServer();
                }

                public String getDbName() {
                    return accList.get(0);
                }

                @Override
                public String getUsername() {
                    return config.getUsername();
                }

                @Override
                public String getPassword() {
                    return config.getPassword();
                }
            }, DataSourceType.Mssql);

        } finally {
            // Runs whether or not the account lookup or registration threw, so the temporary
            // master datasource never stays registered.
            dbToolsHelper.removeDataSource(Constant.masterName);
        }
    }

    /**
     * Asks SvrZ5Helper for SQL settings at the configured server address, falling back to
     * 127.0.0.1. A null result throws. The returned config always targets the "master" database.
     */
    private IDbConnConfig getDBConfigFromServer() throws Exception {

        final SQLConfig config = SvrZ5Helper.getMDSQLConfig(getServerAddress());
        if (config == null) {
            throw new Exception("get sql config from z5 server error");
        }
        return new IDbConnConfig() {

            public String getName() {
                return Constant.masterName;
            }

            @Override
            public String getServer() {
                return getSqlServerConnAddress(config.getServer(), config.getPort());
            }

            public String getDbName() {
                return "master";
            }

            @Override
            public String getUsername() {
                return config.getUsername();
            }

            @Override
            public String getPassword() {
                return config.getPassword();
            }

        };
    }

    private void loadFromConfig() throws Exception {
        dbToolsHelper.addDataSource(Constant.connName, getDBConfigFromLocalConfig(), DataSourceType.Mssql);
    }

    private IDbConnConfig getDBConfigFromLocalConfig() {
        // Each getter reads z5MdConnConfig when called instead of copying the values at creation.
        return new IDbConnConfig() {

            public String getName() {
                return Constant.connName;
            }

            @Override
            public String getServer() {
                return getSqlServerConnAddress(z5MdConnConfig.getServer(), z5MdConnConfig.getDbPort());
            }

            public String getDbName() {
                return z5MdConnConfig.getDbName();
            }

            @Override
            public String getUsername() {
                return z5MdConnConfig.getUsername();
            }

            @Override
            public String getPassword() {
                return z5MdConnConfig.getPassword();
            }

        };
    }

    /**
     * A null port defaults to 1433. For example, ("db1", null) gives "db1:1433" and ("db1", 1500)
     * gives "db1:1500". The port is passed as a String so that MessageFormat does not apply locale
     * number grouping: 14330 would otherwise come out as "14,330".
     */
    private String getSqlServerConnAddress(String server, Integer port) {
        return MessageFormat.format("{0}:{1}", server, port == null ? String.valueOf(1433) : String.valueOf(port));
    }

    /**
     * The null check on z5MdConnConfig guards the getServer call. A missing or empty server gives
     * the loopback address.
     */
    private String getServerAddress() {
        if (z5MdConnConfig == null || z5MdConnConfig.getServer() == null || "".equals(z5MdConnConfig.getServer())) {
            return "127.0.0.1";
        } else {
            return z5MdConnConfig.getServer();
        }
    }
}
