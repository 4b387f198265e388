/*
 * Starts a Spring context that scans package test and prints the rows each of the two mappers
 * returns from list().
 */
package test

import org.springframework.context.annotation.AnnotationConfigApplicationContext
import test.test.MapperTest1
import test.test2.MapperTest2

fun main() {
    val context = AnnotationConfigApplicationContext("test")
    println(context.getBean(MapperTest1::class.java).list())
    println(context.getBean(MapperTest2::class.java).list())
}
