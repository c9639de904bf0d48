// Stand-in name for kotlinx-coroutines' CoroutineScope (the real type under this name).
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
