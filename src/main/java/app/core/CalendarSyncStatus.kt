// GoshaApp's sharedContent holds the content shared into the app (MainActivity): SharedContent.
package app.core

typealias CalendarSyncStatus = SharedContent
