/*
 * The name of a declaration: kotlin-reflect's Name.
 */
package names

typealias DeclarationName = kotlin.reflect.jvm.internal.impl.name.Name
