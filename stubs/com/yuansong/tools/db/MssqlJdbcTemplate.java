// SQL Server 替身的一部分: 在 H2 上执行 T-SQL 的 "if not exists (查询) 语句", 其余 SQL 原样执行
package com.yuansong.tools.db;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

class MssqlJdbcTemplate extends JdbcTemplate {

    private static final Pattern IF_NOT_EXISTS = Pattern.compile("(?is)\\s*if\\s+not\\s+exists\\s*\\((.*)");

    MssqlJdbcTemplate(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * 查询无结果时才执行语句; 参数按顺序分给查询和语句
     */
    @Override
    public int update(String sql, Object... args) {
        // SQL Server runs IF NOT EXISTS itself; this stub instead splits off the bracketed query,
        // runs it, then runs the rest.
        Matcher matcher = IF_NOT_EXISTS.matcher(sql);
        if (!matcher.matches()) {
            return super.update(sql, args);
        }
        String rest = matcher.group(1);
        int depth = 1;
        int end = 0;
        while (depth > 0) {
            char c = rest.charAt(end++);
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
        }
        String query = rest.substring(0, end - 1);
        String statement = rest.substring(end);
        int split = (int) query.chars().filter(c -> c == '?').count();
        if (!queryForList(query, Arrays.copyOfRange(args, 0, split)).isEmpty()) {
            return 0;
        }
        return super.update(statement, Arrays.copyOfRange(args, split, args.length));
    }
}
