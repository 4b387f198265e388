/*
 * fun1 calls fun2, which calls fun3, whose "a".toLong() throws NumberFormatException; main catches
 * it and prints e.printStr("test.").
 */
package test

import jchanghong.lang.printStr

fun fun1(){
    fun2()
}
fun fun2(){
    fun3()
}
fun fun3(param: String? = null){
    "a".toLong()
}

fun main() {
    try {
        fun1()
    }catch (e:Exception){
        println(e.printStr("test."))
    }

}
