package jchanghong.lang

/** 异常的toString()，再加上类名以packagePrefix开头的栈帧 */
fun Throwable.printStr(packagePrefix: String): String =
    (listOf(toString()) + stackTrace.filter { it.className.startsWith(packagePrefix) }.map { "\tat $it" }).joinToString("\n")
