// ScheduleApi under the name the diary's loader (SuspendTask) reads the calendar source by.
package app.core

/**
 * A pure alias, so both names denote the same type and the same objects.
 */
typealias DeviceCalendarSource = ScheduleApi
