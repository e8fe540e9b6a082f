// Glance's ActionParameters.Key under its short name (CHECKED_KEY is Glance's ToggleableStateKey, a Boolean key).
package app.core

typealias c3 = androidx.glance.action.ActionParameters.Key<Boolean>
