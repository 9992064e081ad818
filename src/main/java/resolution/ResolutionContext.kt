/*
 * The context a member scope lookup is made in; scopes pass it on unchanged.
 */
package resolution

interface ResolutionContext
