/*
 * Receives each value handed to accept.
 */
package reactive

interface ConsumerCallback<T> {
    fun accept(r: T)
}
