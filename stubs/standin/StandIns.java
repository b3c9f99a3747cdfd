// 替身启动器: 启动本机没有的外部服务的替身 —— SQL Server(H2 TCP 服务, MSSQLServer 模式, localhost:1433,
// 库 master 与账套库), Z5服务端(应答 SvrZ5Helper 的 SQL 配置请求)和 LIT 网关(LitGatewayStandIn)。
// 用法: java -Dloader.main=standin.StandIns -jar target/cyreno-service-z5md-1.0.0.jar [SQL文件...]
// 参数中的 SQL 文件在种子数据之后于账套库中执行。
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.yuansong.tools.svrz5.SQLConfig;
import com.yuansong.tools.svrz5.SvrZ5Helper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import org.h2.tools.Server;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

public class StandIns {

    public static final int SQL_PORT = 1433;
    public static final int LIT_PORT = 19060;
    public static final String ACCOUNT_DB = "z5md";
    public static final String USERNAME = "sa";
    public static final String PASSWORD = "z5md-sa";
    public static final String APPID = "z5md-app";
    public static final String SECRET = "z5md-secret";
    public static final String DEVID = "z5md-device";
    public static final int COID = 1;

    private static boolean started;

    public static void main(String[] args) throws Exception {
        start(args);
        System.out.println("SQL Server stand-in: localhost:" + SQL_PORT + " (master, " + ACCOUNT_DB + "; " + USERNAME + ")");
        System.out.println("Z5 server stand-in:  localhost:" + SvrZ5Helper.PORT);
        System.out.println("LIT gateway stand-in: http://localhost:" + LIT_PORT);
        Thread.currentThread().join();
    }

    /**
     * 以新建的库启动全部替身(同一进程中只启动一次), 再于账套库中执行 sqlFiles
     */
    public static synchronized void start(String... sqlFiles) throws Exception {
        if (started) {
            return;
        }
        Path dir = Files.createTempDirectory("z5md-sqlserver");
        create(dir, "master", new ClassPathResource("z5md-master.sql"), sql(
                "insert into zlraccount31(accname, accisdeleted, acctype) values ('" + ACCOUNT_DB + "', 0, 1);"));
        String seed = "insert into zlcompany(coid, coab, cocode, cotype, couserab, cousercode) values (" + COID
                + ", N'门店', '001', 1, 'md', '001');"
                + setting("zhtaiurl", "http://localhost:" + LIT_PORT) + setting("appid", APPID)
                + setting("appsecret", SECRET) + setting("devid", DEVID);
        Resource[] scripts = new Resource[sqlFiles.length + 2];
        scripts[0] = new ClassPathResource("z5md-account.sql");
        scripts[1] = sql(seed);
        for (int i = 0; i < sqlFiles.length; i++) {
            scripts[i + 2] = new FileSystemResource(sqlFiles[i]);
        }
        create(dir, ACCOUNT_DB, scripts);
        Server.createTcpServer("-tcpPort", String.valueOf(SQL_PORT), "-baseDir", dir.toString()).start();

        // Z5服务端替身: 应答md库的 SQL 配置
        HttpServer z5 = HttpServer.create(new InetSocketAddress("localhost", SvrZ5Helper.PORT), 0);
        z5.createContext("/md/sqlconfig", exchange -> {
            byte[] body = new Gson().toJson(new SQLConfig("localhost", SQL_PORT, USERNAME, PASSWORD))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        z5.start();

        new LitGatewayStandIn(LIT_PORT, APPID, SECRET).start();
        started = true;
    }

    private static String setting(String zidm, String zidz) {
        return "insert into xiafzhongzh(mdid, biaom, zidm, zidz) values (" + COID + ", 'jltyjgztsqszt', '" + zidm
                + "', N'" + zidz + "');";
    }

    private static void create(Path dir, String db, Resource... scripts) throws Exception {
        try (Connection conn = DriverManager.getConnection("jdbc:h2:" + dir.resolve(db)
                + ";MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE", USERNAME, PASSWORD)) {
            for (Resource script : scripts) {
                ScriptUtils.executeSqlScript(conn, new EncodedResource(script, StandardCharsets.UTF_8));
            }
        }
    }

    private static Resource sql(String sql) {
        return new ByteArrayResource(sql.getBytes(StandardCharsets.UTF_8));
    }
}
