/*
 * Stand-in for the minified helpers a and b of androidx.activity.result, which are not served:
 * each hands the value on to the handler.
 */
package androidx.activity.result

fun a(handler: (Any?) -> Unit, value: Any?) = handler(value)

fun b(handler: (Any?) -> Unit, value: Any?) = handler(value)
