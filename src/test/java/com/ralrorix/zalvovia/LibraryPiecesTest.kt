/*
 * Plain JUnit tests, without Robolectric, for small app classes built on Kotlin reflection
 * internals: unsigned constant values, JavaTypeAttributes, CompositeMemberScope, FirstMatchVisitor
 * and CallbackForwarder. Descriptors come from ErrorUtils, so no real module has to be built.
 */
package com.ralrorix.zalvovia

import app.actions.CallbackForwarder
import app.constant.ULongValue
import app.constant.UShortValue
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.DFS
import lanvovel.FirstMatchVisitor
import memberscope.CompositeMemberScope
import memberscope.MemberScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import resolution.ResolutionContext
import typeattributes.JavaTypeAttributes

class LibraryPiecesTest {
    @Test
    fun unsignedConstantsPrintAsConversions() {
        // toString renders each value as a conversion call on its number.
        assertEquals("5.toULong()", ULongValue(5L).toString())
        assertEquals("7.toUShort()", UShortValue(7).toString())
    }

    @Test
    fun javaTypeAttributesIgnoreVisitedParameters() {
        // A type parameter named T at index 0 with a default bound, owned by the error class,
        // using the NO_LOCKS storage manager.
        val t = TypeParameterDescriptorImpl.createWithDefaultBound(
            ErrorUtils.INSTANCE.errorClass, ErrorUtils.INSTANCE.errorClass.annotations, false, Variance.INVARIANT,
            Name.identifier("T"), 0, LockBasedStorageManager.NO_LOCKS,
        )
        val plain = JavaTypeAttributes(TypeUsage.COMMON)
        // Adding the same parameter twice leaves one entry in the visited set.
        val visited = plain.withTypeParameter(t).withTypeParameter(t)
        assertEquals(setOf(t), visited.visitedTypeParameters)
        // Equality and the hash ignore the visited parameters, while a change to isRaw makes the
        // attributes unequal.
        assertEquals(plain, visited)
        assertEquals(plain.hashCode(), visited.hashCode())
        assertNotEquals(plain, plain.copy(isRaw = true))
    }

    /**
     * A stub scope that answers every name query with its one name. collectFunctions adds that
     * name whatever name is asked for; the other collect methods add nothing.
     */
    private class OneNameScope(private val name: String) : MemberScope {
        private val names = listOf(Name.identifier(name))
        override fun getClassifierNames(context: ResolutionContext, thisDescriptor: DeclarationDescriptor) = names
        override fun getFunctionNames(context: ResolutionContext, thisDescriptor: DeclarationDescriptor) = names
        override fun getPropertyNames(context: ResolutionContext, thisDescriptor: DeclarationDescriptor) = names
        override fun collectClassifiers(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, result: ArrayList<Any>) {}
        override fun collectFunctions(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, name: Name, result: MutableList<Any>) {
            result.add(this.name)
        }
        override fun collectProperties(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, name: Name, result: ArrayList<Any?>) {}
        override fun collectSyntheticFunctions(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, name: Name, result: ArrayList<Any?>) {}
    }

    @Test
    fun compositeScopeKeepsDelegateOrder() {
        // Names from the two delegates come out in the order the delegates were given.
        val scope = CompositeMemberScope(listOf(OneNameScope("a"), OneNameScope("b")))
        val context = object : ResolutionContext {}
        val owner = ErrorUtils.INSTANCE.errorModule
        assertEquals(listOf("a", "b"), scope.getFunctionNames(context, owner).map { it.asString() })
        // The list starts with "first", so the check also shows that collectFunctions appends
        // after what is already in the list.
        val found = mutableListOf<Any>("first")
        scope.collectFunctions(context, owner, Name.identifier("f"), found)
        assertEquals(listOf("first", "a", "b"), found)
    }

    @Test
    fun firstMatchVisitorStopsAtFirstMatch() {
        // A property from the error property group and a function from an error type scope serve
        // as two distinct callable descriptors.
        val property = ErrorUtils.INSTANCE.errorPropertyGroup.first()
        val function = ErrorUtils.createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, "f")
            .getContributedFunctions(Name.identifier("f"), NoLookupLocation.FROM_TEST).first()
        var asked = 0
        // The predicate counts its calls and accepts every node.
        val visitor = FirstMatchVisitor(Ref.ObjectRef<CallableMemberDescriptor>()) { asked++; true }
        // With no neighbours, DFS visits only the two roots in order. The visitor stops at the
        // first match, so the function is never tested and the property is returned.
        val found = DFS.dfs(listOf<Any?>(property, function), DFS.Neighbors<Any?> { emptyList() }, visitor)
        assertSame(property, found)
        assertEquals(1, asked)
    }

    @Test
    fun callbackForwarderHandsValuesOn() {
        val got = mutableListOf<Any?>()
        // All three entry points deliver to the same lambda, in call order.
        val forwarder = CallbackForwarder(1) { got.add(it) }
        forwarder.onSuccess("a")
        forwarder.onActivityResult("b")
        forwarder.accept("c")
        assertEquals(listOf("a", "b", "c"), got)
    }
}
