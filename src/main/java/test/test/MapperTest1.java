/*
 * MyBatis mapper for table1, bound to the db1 factory by the test.test scanner.
 */
package test.test;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

import test.test.dao.DOTable1;

public interface MapperTest1 {
    @Select("select * from table1")
    List<Map<String,Object>> list();

    /**
     * This method has no annotation, so its SQL must come from a testmapper1 XML statement with
     * this id.
     */
    List<DOTable1> selectBlog();
}
