/*
 * Stand-in for com.hh.hhlib.base.LoadMoreBindingViewModelK, which is not served: its minified
 * helpers b and d each hand the value on to the handler.
 */
package com.hh.hhlib.base

object LoadMoreBindingViewModelK {
    fun b(handler: (Any?) -> Unit, value: Any?) = handler(value)

    fun d(handler: (Any?) -> Unit, value: Any?) = handler(value)
}
