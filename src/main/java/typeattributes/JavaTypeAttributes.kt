/*
 * Describes how a Java type is being read: its usage, flexibility, raw and annotation-parameter
 * flags, an optional default type and the type parameters met so far. withTypeParameter builds on
 * that set one step at a time, while equals and hashCode compare only the other five properties.
 */
package typeattributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
) {
    /**
     * Returns a copy and leaves the receiver unchanged; a null set becomes a one-element set, and
     * adding a parameter already present keeps the set the same.
     */
    fun withTypeParameter(typeParameter: TypeParameterDescriptor): JavaTypeAttributes =
        copy(
            visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter)
        )

    // visitedTypeParameters takes no part in equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Each step sets result to result * 32 plus the next hash, and Int overflow wraps. For
        // example, with a null defaultType, result starts at 0 and becomes the usage hash here.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        // A boolean adds 1 when true and 0 when false.
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
