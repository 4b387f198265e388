/*
 * MyBatis-Plus mapper for test.test.dao.DOTable1 that adds one batch insert on top of BaseMapper's
 * inherited methods.
 */
package test.test.dao

import com.baomidou.mybatisplus.core.mapper.BaseMapper
import org.apache.ibatis.annotations.Update

interface AutoMapperTable1: BaseMapper<test.test.dao.DOTable1> {
    /**
     * The script expands the list into one multi-row INSERT of name and create_time, leaving id to
     * the database; PostgreSQL's "on conflict do nothing" skips any row that would collide.
     */
    @Update("\n                   <script>\nINSERT INTO table1 ( name,create_time\n   )\n   VALUES\n   <foreach collection=\"list\" separator=\",\" item=\"a\">\n   ( #{a.name  },#{a.createTime  }\n   )\n   </foreach>\n   on conflict do nothing\n   </script>\n               ")
    fun mybatisInsertBatchPG(list: Collection<DOTable1>)
}
