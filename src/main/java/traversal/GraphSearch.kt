/*
 * Node handlers for kotlin-reflect's depth-first search (DFS.dfs) over descriptors.
 */
package traversal

import kotlin.reflect.jvm.internal.impl.utils.DFS

object GraphSearch {
    // shouldContinue runs before a node's children (false skips them), visit after them.
    abstract class DescriptorSearch : DFS.AbstractNodeHandler<Any?, Any?>() {
        abstract fun getResult(): Any?
        abstract fun shouldContinue(current: Any?): Boolean
        abstract fun visit(visited: Any?)

        override fun beforeChildren(current: Any?) = shouldContinue(current)
        override fun afterChildren(current: Any?) = visit(current)
        override fun result() = getResult()
    }
}
