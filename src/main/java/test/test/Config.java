/*
 * Sets up MyBatis for package test.test. A mapper scanner is bound by name to the db1 session
 * factory, and that factory is built from the default data source and the XML mappers under
 * testmapper1.
 */
package test.test;

import cn.hutool.db.DbUtil;

import jchanghong.database.DBHelper;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.mapper.MapperScannerConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class Config {

    /**
     * test.test包下的所有接口的实现动态注入到容器
     */
    @Primary
    @Bean("scan1")
    public static MapperScannerConfigurer scan1() {
        return DBHelper.INSTANCE.newMapperScannerConfigurer("test.test", "db1");
    }

    /**
     * Marked primary, so injecting a SqlSessionFactory without a qualifier resolves to db1 rather
     * than db2.
     */
    @Primary
    @Bean("db1")
    public static SqlSessionFactory db1() {
        return DBHelper.INSTANCE.getMybatisSqlSessionFactory(DbUtil.getDs(), null, "classpath:testmapper1/*.xml");
    }
}
