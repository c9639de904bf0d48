// Stand-in name for kotlin's Continuation (the real type under this name).
package continuation

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
