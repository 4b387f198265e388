/*
 * Builds the MyBatis wiring for one data source: a scanner that binds the mapper interfaces in a
 * package to a session factory bean by its name, and the MyBatis-Plus session factory itself.
 */
package jchanghong.database

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean
import org.apache.ibatis.session.SqlSessionFactory
import org.mybatis.spring.mapper.MapperScannerConfigurer
import org.springframework.core.io.support.PathMatchingResourcePatternResolver
import javax.sql.DataSource

object DBHelper {
    fun newMapperScannerConfigurer(basePackage: String, sqlSessionFactoryBeanName: String) = MapperScannerConfigurer().apply {
        setBasePackage(basePackage)
        setSqlSessionFactoryBeanName(sqlSessionFactoryBeanName)
    }

    fun getMybatisSqlSessionFactory(dataSource: DataSource, typeAliasesPackage: String?, mapperLocations: String): SqlSessionFactory =
        MybatisSqlSessionFactoryBean().apply {
            setDataSource(dataSource)
            setTypeAliasesPackage(typeAliasesPackage)
            // Every resource that matches the pattern is loaded as mapper XML, and a pattern that
            // matches nothing passes an empty array.
            setMapperLocations(*PathMatchingResourcePatternResolver().getResources(mapperLocations))
        }.`object`!!
}
