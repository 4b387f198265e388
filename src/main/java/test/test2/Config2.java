/*
 * Repeats the test.test setup for package test.test2. Its scanner binds mappers to the db2
 * factory, which is built from the data source named db2 and the XML mappers under testmapper2.
 */
package test.test2;

import cn.hutool.db.DbUtil;

import jchanghong.database.DBHelper;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.mapper.MapperScannerConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class Config2 {
    @Bean("scan2")
    @Primary
    public static MapperScannerConfigurer scan2() {
        return DBHelper.INSTANCE.newMapperScannerConfigurer("test.test2", "db2");
    }

    /**
     * Not primary, so code that wants this factory must ask for it by the name db2.
     */
    @Bean("db2")
    public static SqlSessionFactory db2() {
        return DBHelper.INSTANCE.getMybatisSqlSessionFactory(DbUtil.getDs("db2"), null, "classpath:testmapper2/*.xml");
    }
}
