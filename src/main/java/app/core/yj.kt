// BackgroundWorker (its kind 2 lists the device calendars) under the short name the settings give it.
package app.core

typealias yj = BackgroundWorker
