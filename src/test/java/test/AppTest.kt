/*
 * Tests the helpers against live databases: the stack-frame filter, saving and reading through
 * generated services and mappers on two databases kept apart, and the generator reproducing the
 * dao files in the source tree. The context test scans package test, so both data sources must be
 * reachable.
 */
package test

import cn.hutool.db.DbUtil
import jchanghong.database.TableHelper
import jchanghong.lang.printStr
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.springframework.context.annotation.AnnotationConfigApplicationContext
import test.test.MapperTest1
import test.test.dao.AutoMapperTable1
import test.test2.MapperTest2
import test.test2.dao.AutoMapperTable12
import java.io.File
import java.time.LocalDateTime
import test.test.dao.AutoServiceTable1 as Service1
import test.test.dao.DOTable1 as Row1
import test.test2.dao.AutoServiceTable1 as Service2
import test.test2.dao.DOTable1 as Row2

class AppTest {
    /**
     * Each test gets a fresh temporary directory, used as the generator's module root.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test fun printStrKeepsOnlyProjectFrames() {
        // The call must throw NumberFormatException, and the checks below expect frames for fun1,
        // fun2 and fun3 in Test1Kt.
        val e = assertThrows(NumberFormatException::class.java) { fun1() }
        val lines = e.printStr("test.").lines()
        assertEquals(e.toString(), lines[0])
        // Every kept frame must come from package test.
        assertTrue(lines.drop(1).all { it.startsWith("\tat test.") })
        assertTrue(listOf("fun3", "fun2", "fun1").all { f -> lines.any { it.startsWith("\tat test.Test1Kt.$f(") } })
    }

    @Test fun eachDatabaseSavesAndReadsOnlyItsOwnRows() = AnnotationConfigApplicationContext("test").use { context ->
        val run = System.nanoTime()
        val service1 = context.getBean("autoServiceTable1", Service1::class.java)
        val service2 = context.getBean("server2", Service2::class.java)
        val row = Row1(name = "a$run", createTime = LocalDateTime.now())
        assertTrue(service1.save(row))
        assertEquals(row.name, service1.getById(row.id).name)
        service1.saveBatch(listOf(Row1(name = "b$run")))
        // Rows go in through save, saveBatch and the generated batch insert, split across the two
        // databases, and each database should then hold only its own letters.
        context.getBean(AutoMapperTable1::class.java).mybatisInsertBatchPG(listOf(Row1(name = "c$run"), Row1(name = "d$run")))
        service2.saveBatch(listOf(Row2(name = "e$run")))
        context.getBean(AutoMapperTable12::class.java).mybatisInsertBatchPG(listOf(Row2(name = "f$run")))
        assertTrue(service2.save(Row2(name = "g$run")))
        val db1 = context.getBean(MapperTest1::class.java).list().map { it["name"] }.filter { "$it".endsWith("$run") }
        val db2 = context.getBean(MapperTest2::class.java).list().map { it["name"] }.filter { "$it".endsWith("$run") }
        // The rows share one suffix, so sorting by string gives letter order whatever the insert
        // order was.
        assertEquals(listOf("a", "b", "c", "d").map { "$it$run" }, db1.sortedBy { "$it" })
        assertEquals(listOf("e", "f", "g").map { "$it$run" }, db2.sortedBy { "$it" })
        // The generated service on the second database must see the same tagged rows as the plain
        // mapper.
        assertEquals(db2.size, service2.list().count { it.name!!.endsWith("$run") })
        // selectBlog must return exactly one row with the saved name, carrying the id that save
        // filled in and a non-null create time.
        val blog = context.getBean(MapperTest1::class.java).selectBlog().single { it.name == row.name }
        assertEquals(row.id, blog.id)
        assertNotNull(blog.createTime)
    }

    @Test fun toFileWritesTheProjectsDaoFiles() {
        // Regenerating table1 must reproduce the checked-in sources exactly, so any change to the
        // templates also needs those files regenerated.
        TableHelper.toFile(DbUtil.getDs(), "table1", "test.test", folder.root.path)
        for (name in listOf("DOTable1.kt", "AutoMapperTable1.kt", "AutoServiceTable1.kt"))
            assertEquals(File("src/main/java/test/test/dao/$name").readText(), File(folder.root, "src/main/java/test/test/dao/$name").readText())
        // table2 has one column for each special type mapping, and the types are read from the
        // generated var lines in column order.
        DbUtil.use().execute("create table if not exists table2 (small smallint, amount numeric, flag boolean, day date, t time, tz timestamptz)")
        TableHelper.toFile(DbUtil.getDs(), "table2", "test.test", folder.root.path)
        val types = File(folder.root, "src/main/java/test/test/dao/DOTable2.kt").readLines().filter { "var " in it }.map { it.substringAfter(": ").substringBefore("?") }
        assertEquals(listOf("Short", "java.math.BigDecimal", "Boolean", "java.time.LocalDate", "java.time.LocalTime", "java.time.OffsetDateTime"), types)
    }
}
