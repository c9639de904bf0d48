// Stand-in name for kotlinx-coroutines' DisposableHandle (the real type under this name).
package coroutines

typealias Handle = kotlinx.coroutines.DisposableHandle
