// Stand-in name for kotlinx-coroutines' CompletionHandler, (cause: Throwable?) -> Unit.
package coroutines

typealias Options = kotlinx.coroutines.CompletionHandler
