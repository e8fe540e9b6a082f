/*
 * Click action with two behaviours, chosen by the order of constructor arguments. Variant 0, built
 * from (note, context), opens the system share chooser with the note's title and normalized body
 * as plain text. Variant 1, built from (context, note), puts a discussion prompt made from the
 * title and body into the app's activeMeeting flow and sets micEnabled to true.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;

public final class NoteShareTask implements ClickAction {
    public final byte variant;
    public final Context context;
    public final NoteRef note;

    public NoteShareTask(Context context, NoteRef noteRef) {
        this.variant = (byte) 1;
        this.context = context;
        this.note = noteRef;
    }

    @Override
    public final Object run() {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        NoteRef noteRef = this.note;
        Context context = this.context;
        switch (b) {
            case 0:
                // The shared text is the title, a blank line, the body, another blank line, then a
                // fixed signature line.
                Intent intentPutExtra = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", NoteFormatter.title(noteRef) + "\n\n" + MarkdownRenderer.normalizeLines(NoteFormatter.body(noteRef)) + "\n\n\u2b20 Референт · NORVEL");
                context.startActivity(Intent.createChooser(intentPutExtra, "Поделиться заметкой"));
                return unit;
            default:
                // The application context must be a GoshaApp, or the cast below throws
                // ClassCastException.
                Context applicationContext = context.getApplicationContext();
                GoshaApp goshaApp = (GoshaApp) applicationContext;
                MutableStateFlow activeMeeting = goshaApp.activeMeeting;
                // Unlike the share text, the body also passes through StringUtils.normalize here.
                String str = "Хочу обсудить заметку «" + NoteFormatter.title(noteRef) + "»:\n" + StringUtils.normalize(MarkdownRenderer.normalizeLines(NoteFormatter.body(noteRef))).toString();
                activeMeeting.setValue(str);
                MutableStateFlow micEnabled = goshaApp.micEnabled;
                Boolean boolValueOf = Boolean.TRUE;
                micEnabled.setValue(boolValueOf);
                return unit;
        }
    }

    public NoteShareTask(NoteRef noteRef, Context context) {
        this.variant = (byte) 0;
        this.note = noteRef;
        this.context = context;
    }
}
