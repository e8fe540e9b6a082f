// SwitchFunction under the name SuspendTask's frame loop (case 12) gives it: its kind 12 is the frame callback that only takes the frame time.
package app.core

/**
 * A plain alias: FrameCallback and SwitchFunction are one type and can be used in place of each
 * other without casts.
 */
typealias FrameCallback = SwitchFunction
