/*
 * Answers name and member lookups for one declaration; the collect methods append their finds
 * to the caller's result list.
 */
package memberscope

import descriptors.OwnerDescriptor
import names.DeclarationName
import resolution.ResolutionContext

interface MemberScope {
    fun getClassifierNames(context: ResolutionContext, thisDescriptor: OwnerDescriptor): List<DeclarationName>
    fun getFunctionNames(context: ResolutionContext, thisDescriptor: OwnerDescriptor): List<DeclarationName>
    fun getPropertyNames(context: ResolutionContext, thisDescriptor: OwnerDescriptor): List<DeclarationName>
    fun collectClassifiers(context: ResolutionContext, thisDescriptor: OwnerDescriptor, result: ArrayList<Any>)
    fun collectFunctions(context: ResolutionContext, thisDescriptor: OwnerDescriptor, name: DeclarationName, result: MutableList<Any>)
    fun collectProperties(context: ResolutionContext, thisDescriptor: OwnerDescriptor, name: DeclarationName, result: ArrayList<Any?>)
    fun collectSyntheticFunctions(context: ResolutionContext, thisDescriptor: OwnerDescriptor, name: DeclarationName, result: ArrayList<Any?>)
}
