// kotlinx.coroutines' Deferred under the name SuspendTask (case 5) awaits it by.
package app.core

typealias Awaitable = kotlinx.coroutines.Deferred<*>
