/*
 * Receives a result value.
 */
package handler

typealias ResultHandler = (Any?) -> Unit
