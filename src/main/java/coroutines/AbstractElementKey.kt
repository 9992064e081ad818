package coroutines

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * 抽象元素键，用于定义上下文中的元素类型
 */
public abstract class AbstractElementKey<B : Element, E : B>(
    baseKey: Key<B>,
    public val safeCast: (element: Element) -> E?
) : Key<E> {

    // 若传入的键本身是 AbstractElementKey，则沿用它的 baseKey
    public val baseKey: Key<*> = (baseKey as? AbstractElementKey<*, *>)?.baseKey ?: baseKey
}
