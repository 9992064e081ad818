/*
 * Answers name and member lookups for one declaration; the collect methods append their finds
 * to the caller's result list.
 */
package memberscope

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import resolution.ResolutionContext

/**
 * Two kinds of lookup over one declaration's members: the get methods return the names of its
 * classifiers, functions and properties, and the collect methods fill a list the caller supplies.
 * Each call carries the same context and descriptor.
 */
interface MemberScope {
    fun getClassifierNames(context: ResolutionContext, thisDescriptor: DeclarationDescriptor): List<Name>
    fun getFunctionNames(context: ResolutionContext, thisDescriptor: DeclarationDescriptor): List<Name>
    fun getPropertyNames(context: ResolutionContext, thisDescriptor: DeclarationDescriptor): List<Name>
    /**
     * Unlike the other collect methods, takes no name and uses a list of non-null elements.
     */
    fun collectClassifiers(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, result: ArrayList<Any>)
    fun collectFunctions(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, name: Name, result: MutableList<Any>)
    fun collectProperties(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, name: Name, result: ArrayList<Any?>)
    fun collectSyntheticFunctions(context: ResolutionContext, thisDescriptor: DeclarationDescriptor, name: Name, result: ArrayList<Any?>)
}
