/*
 * Registers the business data source under Constant.connName and sets the shared connected flag
 * once that succeeds. If the local config has both a database name and a username, it registers
 * that database directly. Otherwise it fetches SQL credentials from the z5 server and registers a
 * temporary master source. It then lists the account databases, registers the first one with the
 * same credentials, and always removes the master source afterwards. Connection addresses default
 * to port 1433, and the server host defaults to 127.0.0.1.
 */
package com.cyreno.service.z5md.init;

import com.yuansong.tools.common.IRunUntillSuccess;
import com.yuansong.tools.db.DataSourceType;
import com.yuansong.tools.db.IDbConnConfig;
import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.svrz5.SQLConfig;
import com.yuansong.tools.svrz5.SvrZ5Helper;
import com.cyreno.service.z5md.conn.config.Z5MdConnConfig;
import com.cyreno.service.z5md.global.Constant;
import com.cyreno.service.z5md.global.Global;
import com.cyreno.service.z5md.service.IZ5MdAccService;

import java.text.MessageFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class InitZ5MdConnJob implements IRunUntillSuccess {

    private static final Logger logger = LoggerFactory.getLogger(InitZ5MdConnJob.class);

    @Autowired
    private IDbToolsHelper dbToolsHelper;

    @Autowired
    private Z5MdConnConfig z5MdConfig;

    @Autowired
    private IZ5MdAccService accService;

    @Override
    public boolean getPremiss() {
        // No precondition gates this job, so it is always allowed to run.
        return true;
    }

    @Override
    public void job() throws Exception {
        logger.debug("z5md conn init begin");
        // Makes any run after a success a no-op, because the flag is set only after a data source
        // was added without throwing.
        if (Global.isConnected)
            return;

        if (isLoadFromServer()) {
            logger.debug("load from server");
            loadFromServer();
        } else {
            logger.debug("load from config");
            loadFromConfig();
        }

        // Reached only when neither load path threw. A failed attempt leaves the flag false, so a
        // later call to job() tries again instead of returning early.
        Global.isConnected = true;

        logger.debug("z5md conn init end");
    }

    /**
     * A null or empty database name or username sends the job down the server path. For example,
     * dbName "yw" with an empty username still loads from the server. The password is not checked.
     */
    private boolean isLoadFromServer() {
        return z5MdConfig.getDbName() == null || "".equals(z5MdConfig.getDbName()) ||
                z5MdConfig.getUsername() == null || "".equals(z5MdConfig.getUsername());
    }

    private void loadFromConfig() throws Exception {
        dbToolsHelper.addDataSource(Constant.connName, getDBConfigFromLocalConfig(), DataSourceType.Mssql);
    }

    private IDbConnConfig getDBConfigFromLocalConfig() {
        // Each getter reads z5MdConfig when it is called rather than copying values up front, so
        // this config reflects the bean's properties at the time they are read.
        return new IDbConnConfig() {
            @Override
            public String getName() {
                return Constant.connName;
            }

            @Override
            public String getServer() {
                return getSqlServerConnAddress(z5MdConfig.getServer(), z5MdConfig.getDbPort());
            }

            @Override
            public String getDbName() {
                return z5MdConfig.getDbName();
            }

            @Override
            public String getUsername() {
                return z5MdConfig.getUsername();
            }

            @Override
            public String getPassword() {
                return z5MdConfig.getPassword();
            }
        };
    }

    private void loadFromServer() throws Exception {
        IDbConnConfig config = getDBConfigFromServer();
        // The master source exists only while the account lookup runs. The finally block removes
        // it whether the lookup succeeds or throws.
        dbToolsHelper.addDataSource(Constant.masterName, config, DataSourceType.Mssql);
        try {
            logger.debug("datasource count: " + dbToolsHelper.size());

            List<String> accList = accService.getAccNameList();
            // An empty account list throws, so the business source is never registered and the
            // connected flag stays false.
            if (accList.size() <= 0)
                throw new Exception("无可用账套");
            dbToolsHelper.addDataSource(Constant.connName, new IDbConnConfig() {
                @Override
                public String getName() {
                    return Constant.connName;
                }

                @Override
                public String getServer() {
                    // Reuses the master config's already formatted "host:port" string, so the port
                    // is not appended a second time.
                    return config.getServer();
                }

                @Override
                public String getDbName() {
                    // The first account name returned becomes the database. With ["a","b"], the
                    // business source connects to "a".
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
            dbToolsHelper.removeDataSource(Constant.masterName);
        }
    }

    private IDbConnConfig getDBConfigFromServer() throws Exception {
        // The lookup receives only a host, with no port. A null result becomes an exception, so
        // the job fails rather than registering a source with null settings.
        SQLConfig config = SvrZ5Helper.getMDSQLConfig(getServerAddress());
        if (config == null)
            throw new Exception("get sql config from z5 server error");

        return new IDbConnConfig() {
            @Override
            public String getName() {
                return Constant.masterName;
            }

            @Override
            public String getServer() {
                return getSqlServerConnAddress(config.getServer(), config.getPort());
            }

            @Override
            public String getDbName() {
                // Always the master database, whatever the server's SQL config contains.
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

    private String getSqlServerConnAddress(String server, Integer port) {
        // Builds "host:port" and falls back to 1433 when no port is set, so server "db1" with a
        // null port gives "db1:1433". The port is turned into a string first so MessageFormat does
        // not apply number grouping, which would turn 12345 into "12,345".
        return MessageFormat.format("{0}:{1}", server, port == null ? String.valueOf(1433) : String.valueOf(port));
    }

    private String getServerAddress() {
        // A missing config bean, or a null or empty server setting, falls back to the loopback
        // address.
        if (z5MdConfig != null && z5MdConfig.getServer() != null && !"".equals(z5MdConfig.getServer())) {
            return z5MdConfig.getServer();
        }
        return "127.0.0.1";
    }

}
