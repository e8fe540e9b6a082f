// kotlinx.coroutines' Mutex as MutatorMutex creates it (an unlocked one).
package app.core

class Mutex : kotlinx.coroutines.sync.Mutex by kotlinx.coroutines.sync.Mutex()
