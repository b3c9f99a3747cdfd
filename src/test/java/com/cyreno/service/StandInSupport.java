/*
 * Base class for the integration tests: StandIns starts before any Spring context,
 * CyrenoServiceApplication boots with z5md.server=localhost, and each test first waits for
 * Global.isConnected. Subclasses also read and write the account and master databases directly,
 * bypassing the program, on the H2 TCP server at StandIns.SQL_PORT.
 */
package com.cyreno.service;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyreno.service.z5md.conn.global.Global;

import java.util.function.BooleanSupplier;

import org.h2.Driver;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;

import standin.StandIns;

/**
 * 测试共用: 进程内启动 stubs/ 的替身, 程序经Z5服务端替身连接(z5md.server=localhost)
 */
@SpringBootTest(classes = CyrenoServiceApplication.class, properties = "z5md.server=localhost")
public abstract class StandInSupport {

    static {
        // Runs during class initialization, before JUnit builds the Spring context, so the servers
        // are listening when the program first connects; a failure here surfaces as
        // ExceptionInInitializerError.
        try {
            StandIns.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 直接访问替身中的账套库与 master 库
     */
    protected static final JdbcTemplate yw = jdbc(StandIns.ACCOUNT_DB);

    protected static final JdbcTemplate master = jdbc("master");

    private static JdbcTemplate jdbc(String db) {
        return new JdbcTemplate(new SimpleDriverDataSource(new Driver(), "jdbc:h2:tcp://localhost:" + StandIns.SQL_PORT
                + "/" + db + ";MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE", StandIns.USERNAME, StandIns.PASSWORD));
    }

    @BeforeEach
    void awaitConnected() throws InterruptedException {
        await(() -> Global.isConnected, 30);
    }

    protected static void await(BooleanSupplier condition, int seconds) throws InterruptedException {
        // Polls every 200 ms until the deadline; the final assertTrue checks once more, so a
        // condition that becomes true during the last sleep still passes.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertTrue(condition.getAsBoolean(), "not reached in " + seconds + " s");
    }

    protected static long count(String sql, Object... args) {
        return yw.queryForObject(sql, Long.class, args);
    }
}
