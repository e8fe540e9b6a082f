// kotlinx.coroutines' Mutex as MutatorMutex creates it (an unlocked one).
package app.core

/**
 * Each instance delegates every Mutex call to its own new, unlocked kotlinx Mutex.
 */
open class Mutex : kotlinx.coroutines.sync.Mutex by kotlinx.coroutines.sync.Mutex()
