/*
 * Holds a Short as a UShort constant whose type is resolved through a module lookup.
 */
package app.constant

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

class UShortValue(value: Short) : ConstantValue<Short>(value) {
  /**
   * A null lookup falls back to an error type of kind NOT_FOUND_UNSIGNED_TYPE named "UShort".
   */
  override fun getType(module: A2.t_2): n3.p_2 =
      FindClassInModuleKt.a(module, kotlin.reflect.jvm.internal.impl.builtins.g_2.a_2.S)?.p()
          ?: p3.h_2.c(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")

  override fun toString(): String = "${value.toInt()}.toUShort()"
}
