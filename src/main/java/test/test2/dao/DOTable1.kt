/*
 * Entity for table1 in the test2 package, mapped by MyBatis-Plus, exported to spreadsheets through
 * MyExcel and serialized through Jackson.
 */
package test.test2.dao

import com.baomidou.mybatisplus.annotation.IdType
import com.baomidou.mybatisplus.annotation.TableField
import com.baomidou.mybatisplus.annotation.TableId
import com.baomidou.mybatisplus.annotation.TableName
import com.fasterxml.jackson.annotation.JsonFormat
import com.github.liaochong.myexcel.core.annotation.ExcelColumn
import com.github.liaochong.myexcel.core.annotation.ExcelTable
import java.time.LocalDateTime

/**
* 表名：table1
*/
@ExcelTable(
    includeAllField = true, excludeParent = false, titleSeparator = "->",
    useFieldNameAsTitle = true, wrapText = true
)
/**
 * Null defaults on all three properties give the class a no-argument constructor, and a null id on
 * insert lets IdType.AUTO take the database-generated key. The spreadsheet shows id, name and
 * createTime in order 0 to 2. A missing id becomes "0". createTime is formatted as yyyy-MM-dd
 * HH:mm:ss in a width-10 column, and the getter uses the same pattern for JSON.
 */
@TableName(value = "table1")
data class DOTable1(
    /**
     * ID
     */
    @ExcelColumn(
        title = "id", order = 0, defaultValue = "0",
        convertToString = false, format = "", mapping = "",
        width = -1
    )
    @TableId(value = "id", type = IdType.AUTO)
    var id: Long? = null,
    @ExcelColumn(
        title = "name", order = 1, defaultValue = "",
        convertToString = false, format = "", mapping = "",
        width = -1
    )
    @TableField(value = "name", exist = true)
    var name: String? = null,
    /**
     * 创建时间
     */
    @ExcelColumn(
        title = "createTime", order = 2, defaultValue = "",
        convertToString = false, format = "yyyy-MM-dd HH:mm:ss", mapping = "",
        width = 10
    )
    @TableField(value = "create_time", exist = true)
    @get:JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    var createTime: LocalDateTime? = null
)
