/*
 * Holds a Long as a ULong constant whose type is resolved through a module lookup.
 */
package app.constant

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class ULongValue(value: Long) : ConstantValue<Long>(value) {
  /**
   * A null lookup falls back to an error type of kind NOT_FOUND_UNSIGNED_TYPE named "ULong".
   */
  override fun getType(module: ModuleDescriptor): KotlinType =
      FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uLong)?.defaultType
          ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")

  override fun toString(): String = "${value}.toULong()"
}
