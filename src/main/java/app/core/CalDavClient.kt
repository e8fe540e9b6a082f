// The Yandex calendar over CalDAV: its calendars, sync, and the ScheduleApi operations, each request sent through CalendarFetcher.
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.StringReader
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Reads and writes CalDAV calendars over HTTP. Calendars are found with PROPFIND, events are read
 * with REPORT and written as whole iCalendar texts with PUT. An event's id is its resource href,
 * and a calendar's id is the last segment of its href.
 */
class CalDavClient(credentials: CredentialSource) : ScheduleApi {
    private val dependencies = Dependencies(credentials)
    /**
     * Cached after the first discovery, so later loads skip the two discovery requests.
     */
    @JvmField var calendarHomePath: String? = null
    @JvmField var calendars: List<CalendarInfo> = emptyList()
    /**
     * Both maps are cleared and refilled together on each load. read() maps an event's parent path
     * through hrefToId, and create and fetchEvents look up calendar hrefs in idToHref.
     */
    @JvmField val hrefToId = HashMap<String, String>()
    @JvmField val idToHref = HashMap<String, String>()

    /** Finds the calendar home (once) and reads its calendars; the first is the primary one. */
    suspend fun loadCalendars(): List<CalendarInfo> {
        val home = calendarHomePath ?: run {
            // Discovery takes two hops: a depth-0 PROPFIND on the root for the principal's href,
            // then one on that principal for the calendar home's href.
            val principal = hrefIn(entries(send("PROPFIND", "/", "0", propfind("<d:current-user-principal/>"))), "current-user-principal")
            hrefIn(entries(send("PROPFIND", principal, "0", propfind("<c:calendar-home-set/>"))), "calendar-home-set")
        }
        calendarHomePath = home
        // The login is the first element of the stored credentials, or empty when none are stored.
        // It is passed into each CalendarInfo.
        val login = dependencies.credentials.load()?.first.orEmpty()
        // Depth 1 lists the home and its children. Only entries whose properties contain an
        // element named calendar, in any namespace, are kept.
        val found = entries(send("PROPFIND", home, "1", propfind("<d:displayname/><d:resourcetype/><a:calendar-color/><d:current-user-privilege-set/>")))
            .filter { it.has("calendar") }
        // Cleared only after the listing request has succeeded, so a failed request leaves the
        // previous maps in place.
        hrefToId.clear()
        idToHref.clear()
        calendars = found.mapIndexed { i, entry ->
            val id = entry.href.trimEnd('/').substringAfterLast('/')
            hrefToId[entry.href] = id
            idToHref[id] = entry.href
            // Takes the six hex digits after the first character and forces full alpha: #3A7BD5FF
            // gives 0xFF3A7BD5, with its trailing alpha ignored. A shorter or absent value gives
            // 0. Non-hex digits make toLong throw, and the whole load then fails.
            val color = entry.text("calendar-color")?.takeIf { it.length >= 7 }?.let { (0xFF000000 or it.substring(1, 7).toLong(16)).toInt() } ?: 0
            // The first calendar in the server's order is marked primary. A calendar is writable
            // when its privilege set names write or all.
            CalendarInfo(id, entry.text("displayname") ?: id, login, color, i == 0, entry.has("write") || entry.has("all"))
        }
        return calendars
    }

    /**
     * An empty list counts as not loaded, so an account with no calendars repeats the load on
     * every call.
     */
    suspend fun calendars(): List<CalendarInfo> = calendars.ifEmpty { loadCalendars() }

    /** Refreshes the calendar list; without a connection or credentials the old list stays. */
    suspend fun syncAll() {
        runCatching { loadCalendars() }
    }

    override suspend fun fetchEvents(from: ZonedDateTime, to: ZonedDateTime, limit: Int): Any? {
        // Both bounds are sent as UTC basic-format stamps ending in Z.
        val range = "<c:time-range start=\"${utc(from)}\" end=\"${utc(to)}\"/>"
        val query = "<c:calendar-query $NS><d:prop><d:getetag/><c:calendar-data/></d:prop><c:filter><c:comp-filter name=\"VCALENDAR\">" +
            "<c:comp-filter name=\"VEVENT\">$range</c:comp-filter></c:comp-filter></c:filter></c:calendar-query>"
        // One REPORT per calendar, in list order, and every VEVENT of every returned resource
        // becomes an event. The merged list is sorted by start and cut to limit. For example,
        // limit 50 over calendars returning 40 and 30 keeps the 50 earliest of the 70.
        return calendars().flatMap { calendar ->
            entries(send("REPORT", idToHref.getValue(calendar.id), "1", query)).flatMap { events(it.href, it.text("calendar-data").orEmpty(), calendar) }
        }.sortedBy { it.start }.take(limit)
    }

    override suspend fun createEvent(calendarId: String, title: String, start: ZonedDateTime, end: ZonedDateTime, location: String?, description: String?): Any? =
        create(calendarId, title, "DTSTART:${utc(start)}", "DTEND:${utc(end)}", location, description)

    /**
     * iCalendar DATE ends are exclusive, so the last day moves one day on. When from equals to,
     * the event lasts one day. fetchDateRange follows the same rule.
     */
    override suspend fun createDatedEvent(calendarId: String, title: String, from: LocalDate, to: LocalDate, location: String?, description: String?): Any? =
        create(calendarId, title, "DTSTART;VALUE=DATE:${date(from)}", "DTEND;VALUE=DATE:${date(to.plusDays(1))}", location, description)

    override suspend fun deleteEvent(id: String): Any? {
        val code = send("DELETE", id, null, null).code
        // 404 is taken as already deleted: no error is raised and the result is false. Any 2xx
        // gives true, and every other code throws.
        if (code != 404 && code !in 200..299) throw RequestFailedError("Яндекс Календарь не удалил событие ($code)")
        return code != 404
    }

    /** updateEvent: the title, place and description that are not null. */
    override suspend fun updateNote(id: String, title: String?, location: String?, description: String?): Any? =
        update(id, listOfNotNull(title?.let { "SUMMARY:" + escape(it) }, location?.let { "LOCATION:" + escape(it) }, description?.let { "DESCRIPTION:" + escape(it) }))

    /** The writable calendar asked for, else the first writable one. */
    override suspend fun loadNote(preferred: String?): Any? {
        // A null or unknown preferred id falls through to the first writable calendar. With none
        // writable, it throws.
        val writable = calendars().filter { it.writable }
        return (writable.firstOrNull { it.id == preferred } ?: writable.firstOrNull())?.id
            ?: throw RequestFailedError("В Яндекс Календаре нет календаря, доступного для записи")
    }

    /** getEvent. */
    override suspend fun searchNotes(id: String): Any? = read(id).let { (response, calendar) -> events(id, response.body, calendar).first() }

    /** moveEvent to a new start and end. */
    override suspend fun fetchRange(id: String, start: ZonedDateTime, end: ZonedDateTime): Any? =
        update(id, listOf("DTSTART:${utc(start)}", "DTEND:${utc(end)}"))

    /** moveAllDay to the days from..to. */
    override suspend fun fetchDateRange(id: String, from: LocalDate, to: LocalDate): Any? =
        update(id, listOf("DTSTART;VALUE=DATE:${date(from)}", "DTEND;VALUE=DATE:${date(to.plusDays(1))}"))

    private suspend fun create(calendarId: String, title: String, start: String, end: String, location: String?, description: String?): CalendarEvent {
        val calendar = calendars().firstOrNull { it.id == calendarId } ?: throw RequestFailedError("Календарь не найден")
        // A fresh UUID serves as both the UID and the resource name.
        val uid = UUID.randomUUID().toString()
        // listOfNotNull drops a null location or description. Every line ends in CRLF, the last
        // one included.
        val ics = listOfNotNull(
            "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//Gosha//RU", "BEGIN:VEVENT", "UID:$uid", "DTSTAMP:${utc(ZonedDateTime.now())}", start, end,
            "SUMMARY:" + escape(title), location?.let { "LOCATION:" + escape(it) }, description?.let { "DESCRIPTION:" + escape(it) }, "END:VEVENT", "END:VCALENDAR",
        ).joinToString("\r\n", postfix = "\r\n")
        // The event href is the calendar's href plus uid.ics. read() later finds the calendar by
        // cutting this href after its last slash.
        val href = idToHref.getValue(calendarId) + "$uid.ics"
        // If-None-Match * makes the server refuse the PUT when a resource already exists at that
        // href, instead of overwriting it.
        return store(href, ics, mapOf("If-None-Match" to "*"), calendar)
    }

    /** Replaces the given properties of a single (not recurring) event. */
    private suspend fun update(id: String, lines: List<String>): CalendarEvent {
        val (response, calendar) = read(id)
        // Every VEVENT of the resource is checked, so a master or any override carrying RRULE or
        // RECURRENCE-ID blocks the edit.
        if (events(id, response.body, calendar).any { it.recurring }) {
            throw RequestFailedError("Это повторяющееся событие — его изменяют в приложении календаря")
        }
        // Only the property names of the new lines are kept: DTSTART;VALUE=DATE:… gives DTSTART.
        val names = lines.map { it.substringBefore(':').substringBefore(';') }
        val out = StringBuilder()
        // depth counts open components: 1 inside VCALENDAR, 2 at event level, 3 inside an alarm.
        // Properties of nested alarms are never dropped.
        var depth = 0
        for (line in unfold(response.body)) {
            if (line.startsWith("BEGIN:")) depth++
            if (line == "END:VEVENT" && depth == 2) lines.forEach { out.append(it).append("\r\n") }
            if (line.startsWith("END:")) depth--
            if (depth == 2 && line.substringBefore(':').substringBefore(';').uppercase() in names) continue
            out.append(line).append("\r\n")
        }
        // The ETag from the GET goes into If-Match, so the PUT fails, and store throws, if the
        // event changed on the server after it was read. Without an ETag the write is
        // unconditional.
        return store(id, out.toString(), response.etag?.let { mapOf("If-Match" to it) } ?: emptyMap(), calendar)
    }

    private suspend fun read(id: String): Pair<Response, CalendarInfo> {
        // Makes sure the maps are filled before the lookup below.
        calendars()
        // The calendar is found from the href's parent path: /cal/x/abc.ics gives /cal/x/, which
        // is looked up in hrefToId.
        val calendar = calendars.firstOrNull { it.id == hrefToId[id.substringBeforeLast('/') + "/"] } ?: throw RequestFailedError("Событие не найдено")
        val response = send("GET", id, null, null)
        // Only 200 counts. Any other code, other 2xx included, is reported as not found.
        if (response.code != 200) throw RequestFailedError("Событие не найдено")
        return response to calendar
    }

    private suspend fun store(href: String, ics: String, headers: Map<String, String>, calendar: CalendarInfo): CalendarEvent {
        val code = send("PUT", href, null, ics, headers, "text/calendar; charset=utf-8").code
        if (code !in 200..299) throw RequestFailedError("Яндекс Календарь не сохранил событие ($code)")
        // The returned event is parsed from the text just sent, not read back from the server.
        return events(href, ics, calendar).first()
    }

    private suspend fun send(method: String, path: String, depth: String?, body: String?, headers: Map<String, String> = emptyMap(),
                             contentType: String = "application/xml; charset=utf-8"): Response =
        withContext(Dispatchers.IO, CalendarFetcher(dependencies, path, body, contentType, method, depth, headers))

    /** One <d:response> of a multistatus: its href and its properties. */
    private class Entry(val href: String, val element: Element) {
        // Matches by local name in any namespace and returns the first match's trimmed text. A
        // missing or blank value gives null.
        fun text(name: String) = element.getElementsByTagNameNS("*", name).item(0)?.textContent?.trim()?.takeIf { it.isNotEmpty() }
        fun has(name: String) = element.getElementsByTagNameNS("*", name).length > 0
    }

    private fun entries(response: Response): List<Entry> {
        // PROPFIND and REPORT must answer 207 Multi-Status; any other code throws.
        if (response.code != 207) throw RequestFailedError("Яндекс Календарь ответил с ошибкой (${response.code})")
        // Without namespace awareness, the DAV: lookups below would match no element.
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val list = factory.newDocumentBuilder().parse(InputSource(StringReader(response.body))).getElementsByTagNameNS("DAV:", "response")
        return (0 until list.length).map { list.item(it) as Element }.map { Entry(it.getElementsByTagNameNS("DAV:", "href").item(0).textContent.trim(), it) }
    }

    private fun hrefIn(entries: List<Entry>, property: String): String =
        entries.firstNotNullOfOrNull { (it.element.getElementsByTagNameNS("*", property).item(0) as Element?)?.getElementsByTagNameNS("DAV:", "href")?.item(0)?.textContent?.trim() }
            ?: throw RequestFailedError("Яндекс Календарь не сообщил, где календари")

    private fun propfind(props: String) = "<d:propfind $NS><d:prop>$props</d:prop></d:propfind>"

    /** The VEVENTs of an iCalendar text (their own properties, not those of alarms inside them) as events. */
    private fun events(href: String, ics: String, calendar: CalendarInfo): List<CalendarEvent> {
        val events = ArrayList<CalendarEvent>()
        // props is non-null only inside a top-level VEVENT. Other components at that depth, such
        // as VTIMEZONE, leave it null, so their lines are ignored.
        var props: HashMap<String, Pair<String, String>>? = null
        var depth = 0
        for (line in unfold(ics)) {
            val head = line.substringBefore(':')
            when {
                line.startsWith("BEGIN:") -> if (++depth == 2 && line == "BEGIN:VEVENT") props = HashMap()
                // depth-- compares the old depth, so the END closing the VEVENT is the one seen at
                // 2.
                line.startsWith("END:") -> if (depth-- == 2 && line == "END:VEVENT") {
                    props?.let { events.add(event(href, it, calendar)) }
                    props = null
                }
                // Keys are upper-cased names, with params and value kept apart:
                // DTSTART;VALUE=DATE:v gives DTSTART to (VALUE=DATE, v). If a name repeats, its
                // last line wins.
                depth == 2 && ':' in line -> props?.put(head.substringBefore(';').uppercase(), head.substringAfter(';', "") to line.substringAfter(':'))
            }
        }
        return events
    }

    private fun event(href: String, props: Map<String, Pair<String, String>>, calendar: CalendarInfo): CalendarEvent {
        // DTSTART is required; getValue throws for a VEVENT without it.
        val start = props.getValue("DTSTART")
        // An 8-character value is the DATE form (yyyymmdd), which marks an all-day event.
        val allDay = start.second.length == 8
        val begin = time(start)
        // A missing DTEND defaults to one day for all-day events and one hour for timed ones.
        val end = props["DTEND"]?.let { time(it) } ?: if (allDay) begin.plusDays(1) else begin.plusHours(1)
        val title = props["SUMMARY"]?.second?.let { unescape(it) }.orEmpty().ifBlank { "(без названия)" }
        // Every VEVENT takes the resource href as its id, so events from one resource share an id.
        return CalendarEvent(href, title, begin, end, allDay, props["LOCATION"]?.second?.let { unescape(it) }.orEmpty(),
            props["DESCRIPTION"]?.second?.let { unescape(it) }.orEmpty(), calendar.id, calendar.name, calendar.color,
            "RRULE" in props || "RECURRENCE-ID" in props)
    }

    /** A DATE is that day's start here; a UTC or TZID time is shown in this zone. */
    private fun time(prop: Pair<String, String>): ZonedDateTime {
        val (params, value) = prop
        if (value.length == 8) return LocalDate.parse(value, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay(getZone())
        // The order of choice is: a trailing Z means UTC, then a TZID parameter, then getZone().
        // ZoneId.of throws for an id it does not know.
        val zone = if (value.endsWith("Z")) ZoneOffset.UTC else params.substringAfter("TZID=", "").substringBefore(';').ifEmpty { null }?.let { ZoneId.of(it) } ?: getZone()
        // The same instant is then shown in getZone(): for example, T090000Z becomes 12:00 in a
        // UTC+3 zone.
        return LocalDateTime.parse(value.removeSuffix("Z"), STAMP).atZone(zone).withZoneSameInstant(getZone())
    }

    /**
     * Line ends become LF, and a break followed by one space or tab is removed. This joins folded
     * continuation lines before the split.
     */
    private fun unfold(ics: String) = ics.replace("\r\n", "\n").replace("\n ", "").replace("\n\t", "").split("\n")

    private fun utc(time: ZonedDateTime) = time.withZoneSameInstant(ZoneOffset.UTC).format(STAMP) + "Z"

    private fun date(day: LocalDate) = day.format(DateTimeFormatter.BASIC_ISO_DATE)

    /**
     * Backslashes are doubled first, so the ones added for ; and , are not doubled again: a,b;c
     * becomes a\,b\;c.
     */
    private fun escape(text: String) = text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n")

    /**
     * Both \n and \N are read as line breaks.
     */
    private fun unescape(text: String) = text.replace("\\n", "\n").replace("\\N", "\n").replace("\\,", ",").replace("\\;", ";").replace("\\\\", "\\")

    private companion object {
        // Declares the d, c and a prefixes used in the propfind and REPORT bodies.
        const val NS = "xmlns:d=\"DAV:\" xmlns:c=\"urn:ietf:params:xml:ns:caldav\" xmlns:a=\"http://apple.com/ns/ical/\""
        // A basic date-time with no zone. The Z suffix is added or stripped around it.
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
    }
}
