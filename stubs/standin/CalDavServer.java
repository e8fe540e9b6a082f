// Stand-in for the Yandex CalDAV server (https://caldav.yandex.ru), reached through StandIns. It keeps
// the calendars and events it is given: PROPFIND finds the principal, the calendar home and its
// calendars; REPORT calendar-query answers the events that overlap a time range (a recurring event
// from its first occurrence on); GET reads an event, PUT stores one under a new ETag (If-Match and
// If-None-Match are honoured), DELETE removes it. A wrong login or password gets 401.
package standin;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CalDavServer implements StandIns.Server {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");
    private final String authorization;
    private final String principal;
    private final String home;
    /** Calendar href to display name. */
    private final Map<String, String> calendars = new LinkedHashMap<>();
    /** Event href to its iCalendar text and its ETag. */
    public final Map<String, String> events = new LinkedHashMap<>();
    private final Map<String, String> etags = new LinkedHashMap<>();
    private int version;

    private CalDavServer(String login, String password) {
        authorization = "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
        principal = "/principals/users/" + login + "/";
        home = "/calendars/" + login + "/";
    }

    /** Serves caldav.yandex.ru for this login and app password. */
    public static CalDavServer start(String login, String password) throws Exception {
        CalDavServer server = new CalDavServer(login, password);
        StandIns.serve("caldav.yandex.ru", server);
        return server;
    }

    /** A test's own call: a calendar with this id and name. */
    public synchronized CalDavServer addCalendar(String id, String name) {
        calendars.put(home + id + "/", name);
        return this;
    }

    /** A test's own call: an event (iCalendar text) in a calendar; returns its href. */
    public synchronized String addEvent(String calendarId, String uid, String ics) {
        String href = home + calendarId + "/" + uid + ".ics";
        events.put(href, ics);
        etags.put(href, "\"" + (++version) + "\"");
        return href;
    }

    @Override
    public synchronized StandIns.Response handle(StandIns.Request request) {
        if (!authorization.equals(request.header("Authorization"))) return new StandIns.Response(401, "text/plain", "Unauthorized");
        String path = request.path;
        switch (request.method) {
            // PROPFIND here ignores the request body and the Depth header and always answers this
            // fixed property set. A WebDAV server instead returns the properties asked for and
            // limits Depth 0 to the resource itself.
            case "PROPFIND":
                if (path.equals(principal)) {
                    return multistatus(response(principal, "<c:calendar-home-set><d:href>" + home + "</d:href></c:calendar-home-set>"));
                }
                if (path.equals(home)) {
                    StringBuilder all = new StringBuilder(response(home, "<d:resourcetype><d:collection/></d:resourcetype>"));
                    calendars.forEach((href, name) -> all.append(response(href, "<d:displayname>" + xml(name) + "</d:displayname>"
                            + "<d:resourcetype><d:collection/><c:calendar/></d:resourcetype><a:calendar-color>#3366FFFF</a:calendar-color>"
                            + "<d:current-user-privilege-set><d:privilege><d:read/></d:privilege><d:privilege><d:write/></d:privilege></d:current-user-privilege-set>")));
                    return multistatus(all.toString());
                }
                // Any other path gets a 207 naming the principal, where a WebDAV server answers
                // 404 for a resource it does not have.
                return multistatus(response(path, "<d:current-user-principal><d:href>" + principal + "</d:href></d:current-user-principal>"));
            case "REPORT": {
                // The time range is found only when written as a start attribute followed by an
                // end attribute, and the query's component filter is ignored; a CalDAV server
                // honours both.
                Matcher range = Pattern.compile("start=\"(\\w+)\" end=\"(\\w+)\"").matcher(request.text());
                boolean ranged = range.find();
                StringBuilder all = new StringBuilder();
                events.forEach((href, ics) -> {
                    if (!href.startsWith(path)) return;
                    if (ranged && !(instant(ics, "DTSTART").compareTo(range.group(2)) < 0
                            && (ics.contains("RRULE:") || instant(ics, "DTEND").compareTo(range.group(1)) > 0))) return;
                    all.append(response(href, "<d:getetag>" + xml(etags.get(href)) + "</d:getetag><c:calendar-data>" + xml(ics) + "</c:calendar-data>"));
                });
                return multistatus(all.toString());
            }
            case "GET": {
                if (!events.containsKey(path)) return new StandIns.Response(404, "text/plain", "Not Found");
                StandIns.Response answer = new StandIns.Response(200, "text/calendar; charset=utf-8", events.get(path));
                answer.headers.put("ETag", etags.get(path));
                return answer;
            }
            case "PUT": {
                String match = request.header("If-Match");
                boolean exists = events.containsKey(path);
                if ((match != null && !match.equals(etags.get(path))) || (exists && "*".equals(request.header("If-None-Match")))) {
                    return new StandIns.Response(412, "text/plain", "Precondition Failed");
                }
                if (!calendars.containsKey(path.substring(0, path.lastIndexOf('/') + 1))) return new StandIns.Response(409, "text/plain", "Conflict");
                events.put(path, request.text());
                etags.put(path, "\"" + (++version) + "\"");
                StandIns.Response answer = new StandIns.Response(exists ? 204 : 201, null, "");
                answer.headers.put("ETag", etags.get(path));
                return answer;
            }
            case "DELETE":
                // DELETE ignores If-Match here, unlike a WebDAV server, which answers 412 when the
                // ETag differs.
                etags.remove(path);
                return events.remove(path) != null ? new StandIns.Response(204, null, "") : new StandIns.Response(404, "text/plain", "Not Found");
            default:
                return new StandIns.Response(405, "text/plain", "Method Not Allowed");
        }
    }

    /** A property's time as UTC yyyyMMddTHHmmssZ (dates at UTC midnight, TZID times in their zone). */
    private static String instant(String ics, String property) {
        Matcher m = Pattern.compile("\n" + property + "([^:\r\n]*):([0-9T]+)(Z?)").matcher(ics.replace("\r\n", "\n"));
        if (!m.find()) return property.equals("DTEND") ? instant(ics, "DTSTART") : "";
        if (m.group(2).length() == 8) return m.group(2) + "T000000Z";
        Matcher tz = Pattern.compile("TZID=([^;]+)").matcher(m.group(1));
        ZoneId zone = m.group(3).isEmpty() && tz.find() ? ZoneId.of(tz.group(1)) : ZoneOffset.UTC;
        return LocalDateTime.parse(m.group(2), STAMP).atZone(zone).withZoneSameInstant(ZoneOffset.UTC).format(STAMP) + "Z";
    }

    private static String response(String href, String props) {
        return "<d:response><d:href>" + href + "</d:href><d:propstat><d:prop>" + props
                + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>";
    }

    private static StandIns.Response multistatus(String responses) {
        return new StandIns.Response(207, "application/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<d:multistatus xmlns:d=\"DAV:\" xmlns:c=\"urn:ietf:params:xml:ns:caldav\" xmlns:a=\"http://apple.com/ns/ical/\">"
                + responses + "</d:multistatus>");
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
