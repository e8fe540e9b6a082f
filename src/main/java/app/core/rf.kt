// SpacedArrangement (Compose's Arrangement.spacedBy) under its short name.
package app.core

class rf(space: Float, alignment: Any?) : SpacedArrangement(space, alignment)
