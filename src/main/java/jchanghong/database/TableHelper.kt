/*
 * Reads a table's column metadata from a live data source and writes three Kotlin sources for it:
 * an entity data class, a mapper interface with a batch insert statement, and an empty service
 * class. Column extension helpers turn each column into a camel-case, nullable property with a
 * Kotlin type and Excel and MyBatis-Plus annotations. toFile joins these into the entity and uses
 * the column list for the insert SQL. Each run overwrites any existing files with the same names.
 */
package jchanghong.database

import cn.hutool.core.util.StrUtil
import cn.hutool.db.meta.Column
import cn.hutool.db.meta.JdbcType
import cn.hutool.db.meta.MetaUtil
import java.io.File
import javax.sql.DataSource

/** 代码生成：根据表结构生成DO、mapper、service的kotlin文件 */
object TableHelper {
    /**
     * The property name is the column name in camel case, so create_time becomes createTime.
     */
    private fun Column.field() = StrUtil.toCamelCase(name)

    /**
     * Any JDBC type that is not listed, such as VARCHAR, falls back to String.
     */
    private fun Column.kotlinType() = when (typeEnum) {
        JdbcType.BIGINT -> "Long"
        JdbcType.INTEGER -> "Int"
        JdbcType.SMALLINT -> "Short"
        JdbcType.NUMERIC -> "java.math.BigDecimal"
        JdbcType.BIT -> "Boolean"
        JdbcType.REAL -> "Float"
        JdbcType.DOUBLE -> "Double"
        JdbcType.DATE -> "java.time.LocalDate"
        JdbcType.TIME -> "java.time.LocalTime"
        // TIMESTAMP is split by the database type name: timestamptz gives OffsetDateTime, and
        // anything else gives LocalDateTime, which the generated entity imports.
        JdbcType.TIMESTAMP -> if (typeName == "timestamptz") "java.time.OffsetDateTime" else "LocalDateTime"
        else -> "String"
    }

    /**
     * Renders one constructor property, and order is the column's index used as the Excel column
     * order. Every property gets a null default, so callers can build the data class with named
     * arguments only.
     */
    private fun Column.toKotlin(order: Int): String {
        // Only TIMESTAMP columns get a date pattern, which also sets the Excel width to 10 and
        // adds a JsonFormat getter annotation. Other columns get width -1 and no JSON annotation.
        val format = if (typeEnum == JdbcType.TIMESTAMP) "yyyy-MM-dd HH:mm:ss" else ""
        // Long and Int columns get an Excel default of 0, and all other columns get an empty
        // default.
        val defaultValue = if (kotlinType() == "Long" || kotlinType() == "Int") "0" else ""
        val docs = if (comment.isNullOrEmpty()) "" else "    /**\n     * $comment\n     */\n"
        // The primary key is marked with the AUTO id type, which leaves the id to the database on
        // insert.
        val table = if (isPk) "@TableId(value = \"$name\", type = IdType.AUTO)" else "@TableField(value = \"$name\", exist = true)"
        val json = if (format.isEmpty()) "" else "    @get:JsonFormat(pattern = \"$format\")\n"
        return docs + """    @ExcelColumn(
        title = "${field()}", order = $order, defaultValue = "$defaultValue",
        convertToString = false, format = "$format", mapping = "",
        width = ${if (format.isEmpty()) -1 else 10}
    )
    $table
""" + json + "    var ${field()}: ${kotlinType()}? = null"
    }

    /** 生成到 module/src/main/java/packageName/dao 下 */
    fun toFile(dataSource: DataSource, tableName: String, packageName: String, module: String) {
        // Columns keep their metadata order, which sets both the property order and the Excel
        // order.
        val columns = MetaUtil.getTableMeta(dataSource, tableName).columns.toList()
        // Auto-increment columns are left out of the generated batch insert, so the database
        // assigns them.
        val insert = columns.filter { !it.isAutoIncrement }
        // The class suffix is the table name in upper camel case, so table1 gives Table1 and the
        // file DOTable1.kt.
        val table = StrUtil.upperFirst(StrUtil.toCamelCase(tableName))
        val pkg = "$packageName.dao"
        // Files go under the module's source root in a dao subpackage, and any missing directories
        // are created.
        val dir = File(module, "src/main/java/${pkg.replace('.', '/')}").apply { mkdirs() }
        File(dir, "DO$table.kt").writeText("""package $pkg

import com.baomidou.mybatisplus.annotation.IdType
import com.baomidou.mybatisplus.annotation.TableField
import com.baomidou.mybatisplus.annotation.TableId
import com.baomidou.mybatisplus.annotation.TableName
import com.fasterxml.jackson.annotation.JsonFormat
import com.github.liaochong.myexcel.core.annotation.ExcelColumn
import com.github.liaochong.myexcel.core.annotation.ExcelTable
import java.time.LocalDateTime

/**
* 表名：$tableName
*/
@ExcelTable(
    includeAllField = true, excludeParent = false, titleSeparator = "->",
    useFieldNameAsTitle = true, wrapText = true
)
@TableName(value = "$tableName")
data class DO$table(
${columns.mapIndexed { i, c -> c.toKotlin(i) }.joinToString(",\n")}
)
""")
        // The batch insert is a MyBatis script with one VALUES tuple per list element.
        // PostgreSQL's on conflict do nothing skips rows that conflict.
        File(dir, "AutoMapper$table.kt").writeText("""package $pkg

import com.baomidou.mybatisplus.core.mapper.BaseMapper
import org.apache.ibatis.annotations.Update

interface AutoMapper$table: BaseMapper<$pkg.DO$table> {
    @Update("\n                   <script>\nINSERT INTO $tableName ( ${insert.joinToString(",") { it.name }}\n   )\n   VALUES\n   <foreach collection=\"list\" separator=\",\" item=\"a\">\n   ( ${insert.joinToString(",") { "#{a.${it.field()}  }" }}\n   )\n   </foreach>\n   on conflict do nothing\n   </script>\n               ")
    fun mybatisInsertBatchPG(list: Collection<DO$table>)
}
""")
        // The service body is empty, and all CRUD comes from ServiceImpl over the generated mapper
        // and entity.
        File(dir, "AutoService$table.kt").writeText("""package $pkg

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl
import org.springframework.stereotype.Service

@Service
class AutoService$table : ServiceImpl<AutoMapper$table, DO$table>() {

}
""")
    }
}
