/*
 * Runs TableHelper.toFile once, with the "db2" data source, "table1" and two package-style names.
 */
package test.test

import cn.hutool.db.DbUtil
import jchanghong.database.TableHelper

fun main() {
    TableHelper.toFile(DbUtil.getDs("db2"), "table1","test.test2", "test")
}
