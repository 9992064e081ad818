/*
 * Presents several MemberScope instances as one by forwarding every query to each delegate in list
 * order. The name getters build a new list that holds each delegate's names in turn. The collect
 * methods let each delegate append into the same caller-owned result list, so the combined order
 * follows the delegate order. With an empty delegate list, the name getters return empty lists and
 * result is left untouched.
 */
package memberscope

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import resolution.ResolutionContext

class CompositeMemberScope(
    private val delegates: List<MemberScope>,
) : MemberScope {
    override fun getClassifierNames(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
    ): ArrayList<Name> {
        // Names are not deduplicated: a name returned by two delegates appears twice.
        val result = ArrayList<Name>()
        for (scope in delegates) {
            val names = scope.getClassifierNames(context, thisDescriptor)
            result.addAll(names)
        }
        return result
    }

    override fun collectClassifiers(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
        result: ArrayList<Any>,
    ) {
        for (scope in delegates) {
            // Each delegate appends to the shared list, so classifiers from earlier delegates come
            // first.
            scope.collectClassifiers(context, thisDescriptor, result)
        }
    }

    override fun collectFunctions(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
        name: Name,
        result: MutableList<Any>,
    ) {
        for (scope in delegates) {
            // Every delegate is asked for functions with the same name, and all matches are
            // gathered into one list.
            scope.collectFunctions(context, thisDescriptor, name, result)
        }
    }

    override fun collectProperties(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
        name: Name,
        result: ArrayList<Any?>,
    ) {
        for (scope in delegates) {
            // Properties from all delegates accumulate in result; none are replaced or filtered
            // here.
            scope.collectProperties(context, thisDescriptor, name, result)
        }
    }

    override fun collectSyntheticFunctions(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
        name: Name,
        result: ArrayList<Any?>,
    ) {
        for (scope in delegates) {
            // Synthetic functions follow the same forwarding, in delegate order.
            scope.collectSyntheticFunctions(context, thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
    ): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (scope in delegates) {
            // A new list is built per call, so the caller may modify the returned list freely.
            val names = scope.getFunctionNames(context, thisDescriptor)
            result.addAll(names)
        }
        return result
    }

    override fun getPropertyNames(
        context: ResolutionContext,
        thisDescriptor: DeclarationDescriptor,
    ): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (scope in delegates) {
            // Property names are concatenated in delegate order, duplicates included.
            val names = scope.getPropertyNames(context, thisDescriptor)
            result.addAll(names)
        }
        return result
    }
}
