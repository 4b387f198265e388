/*
 * Mapper on the db2 database that returns each row of table1 as a column-to-value map.
 */
package test.test2;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

public interface MapperTest2 {
    @Select("select * from table1")
    List<Map<String, Object>> list();
}
