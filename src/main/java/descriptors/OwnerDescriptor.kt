/*
 * The declaration that owns a member scope: kotlin-reflect's DeclarationDescriptor.
 */
package descriptors

typealias OwnerDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
