/*
 * Stores in the shared Ref the first visited CallableMemberDescriptor that satisfies predicate.
 * Once the Ref holds a value, shouldContinue returns false and later matches are ignored, and a
 * Ref filled before the search starts stops it at once.
 */
package lanvovel

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import traversal.GraphSearch.DescriptorSearch

/**
 * 自定义Visitor,实现DescriptorSearch语义
 * 查找并返回第一个满足条件的CallableMemberDescriptor.
 */
class FirstMatchVisitor(
    private val result: Ref.ObjectRef<CallableMemberDescriptor>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : DescriptorSearch() {

    override fun getResult(): Any? = result.element

    override fun shouldContinue(current: Any?) = result.element == null

    /**
     * The unchecked cast throws ClassCastException for any visited value that is not a
     * CallableMemberDescriptor.
     */
    override fun visit(visited: Any?) {
        (visited as CallableMemberDescriptor).let {
            if (result.element == null && predicate(it)) {
                result.element = it
            }
        }
    }

}
