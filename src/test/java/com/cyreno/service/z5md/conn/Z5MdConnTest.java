/*
 * Integration tests of how the program connects to the account database: through settings the Z5
 * server at localhost reports, through its own z5md.* settings, and the failures when the Z5
 * server cannot be reached or no account is usable. The last test registers the master database by
 * name next to the account one and checks that each service query still reaches the right
 * database. Several tests start a second context through boot or change the shared static
 * Global.isConnected, so each one restores it in finally for the tests that follow.
 */
package com.cyreno.service.z5md.conn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyreno.service.CyrenoServiceApplication;
import com.cyreno.service.StandInSupport;
import com.cyreno.service.z5md.IZ5MdHelper;
import com.cyreno.service.z5md.conn.global.Constant;
import com.cyreno.service.z5md.conn.global.Global;
import com.cyreno.service.z5md.conn.job.Z5MdConnInitJob;
import com.cyreno.service.z5md.conn.service.IZlraccountService;
import com.cyreno.service.z5md.service.IZ5MdAccService;
import com.cyreno.service.z5md.service.IZ5MdCommonService;
import com.yuansong.tools.db.DataSourceType;
import com.yuansong.tools.db.IDbConnConfig;
import com.yuansong.tools.db.IDbToolsHelper;
import com.yuansong.tools.svrz5.SQLConfig;
import com.yuansong.tools.svrz5.SvrZ5Helper;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import standin.StandIns;

class Z5MdConnTest extends StandInSupport {

    @Autowired
    private ICyrenoServiceZ5MdConn conn;
    @Autowired
    private IZ5MdCommonService commonService;
    @Autowired
    private IZ5MdHelper z5MdHelper;
    @Autowired
    private Z5MdConnInitJob job;
    @Autowired
    private IDbToolsHelper dbToolsHelper;
    @Autowired
    private IZlraccountService zlraccountService;
    @Autowired
    private IZ5MdAccService accService;

    /**
     * 另起一个程序; Global.isConnected 为静态, 先置回未连接, 结束后恢复
     */
    private void boot(Consumer<ConfigurableApplicationContext> check, String... args) {
        boolean connected = Global.isConnected;
        Global.isConnected = false;
        // Closing the second context through try-with-resources stops its scheduled jobs before
        // the test ends.
        try (ConfigurableApplicationContext context = SpringApplication.run(CyrenoServiceApplication.class, args)) {
            check.accept(context);
        } finally {
            Global.isConnected = connected;
        }
    }

    @Test
    void connectsThroughZ5Server() {
        assertTrue(conn.isConnected());
        assertTrue(commonService.isConnected());
        assertTrue(z5MdHelper.isConnected());
        assertEquals("z5_md_yw", z5MdHelper.connName());
        assertEquals(StandIns.COID, commonService.getCoid());
    }

    @Test
    void connectsFromOwnSettings() {
        boot(context -> {
            try {
                // boot set Global.isConnected to false, so this wait ends only when the second
                // program connects with the db-name, username and password it was given.
                await(() -> Global.isConnected, 30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            assertEquals(StandIns.COID, context.getBean(IZ5MdCommonService.class).getCoid());
        }, "--z5md.server=localhost", "--z5md.db-name=" + StandIns.ACCOUNT_DB, "--z5md.username=" + StandIns.USERNAME,
                "--z5md.password=" + StandIns.PASSWORD);
    }

    @Test
    void staysUnconnectedWithoutZ5Server() {
        boot(context -> {
            // A .invalid host name cannot resolve, so fetching the SQL config from the Z5 server
            // fails, job() throws with that message and no connection is made.
            Exception e = assertThrows(Exception.class, () -> context.getBean(Z5MdConnInitJob.class).job());
            assertEquals("get sql config from z5 server error", e.getMessage());
            assertFalse(context.getBean(ICyrenoServiceZ5MdConn.class).isConnected());
        }, "--z5md.server=no-z5-server.invalid");
    }

    @Test
    void staysUnconnectedWithoutAccount() {
        int dataSources = dbToolsHelper.size();
        // Marking every account row as deleted leaves job() with no usable account.
        master.update("update zlraccount31 set accisdeleted = 1");
        // Cleared so the job runs as it would for an unconnected program; finally sets it back to
        // true, the state awaitConnected ensured before the test.
        Global.isConnected = false;
        try {
            Exception e = assertThrows(Exception.class, () -> job.job());
            assertEquals("无可用账套", e.getMessage());
            assertFalse(conn.isConnected());
            // An unchanged size shows that a failed connect leaves no data source registered.
            assertEquals(dataSources, dbToolsHelper.size());
        } finally {
            master.update("update zlraccount31 set accisdeleted = 0");
            Global.isConnected = true;
        }
    }

    @Test
    void queriesReachTheirOwnDatabase() throws Exception {
        // Registers master under Constant.masterName with the server address, port and login the
        // Z5 server reports, next to the account database.
        SQLConfig config = SvrZ5Helper.getMDSQLConfig("localhost");
        dbToolsHelper.addDataSource(Constant.masterName, new IDbConnConfig() {
            public String getName() {
                return Constant.masterName;
            }

            public String getServer() {
                return config.getServer() + ":" + config.getPort();
            }

            public String getDbName() {
                return "master";
            }

            public String getUsername() {
                return config.getUsername();
            }

            public String getPassword() {
                return config.getPassword();
            }
        }, DataSourceType.Mssql);
        try {
            // With both databases registered, the account lists read from master contain only the
            // account database, while getZlCompany still reads the company from the account
            // database.
            assertEquals(List.of(StandIns.ACCOUNT_DB), zlraccountService.getAccNameList());
            assertEquals(List.of(StandIns.ACCOUNT_DB), accService.getAccNameList());
            assertEquals(StandIns.COID, commonService.getZlCompany().getCoid());
        } finally {
            // Removed in finally so that later tests, such as the size check above, see the usual
            // set of data sources.
            dbToolsHelper.removeDataSource(Constant.masterName);
        }
    }
}
