// Compose's SnapshotMutableStateImpl(value, policy) under its short name: the runtime's mutableStateOf with that policy.
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

fun dy1(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
