// GoshaApp's loadingState/pendingReport hold the event whose report is pending (MainActivity's event_report): ReportEvent.
package app.core

/**
 * A plain alias: UserLoadingStatus and ReportEvent are one and the same type.
 */
typealias UserLoadingStatus = ReportEvent
