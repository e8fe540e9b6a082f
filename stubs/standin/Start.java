// The start command's host: the device and the user. It starts the stand-in servers, then the app
// under Robolectric (the Application, then MainActivity with its Compose screen), and reads typed
// lines so that a person can use the app: see HELP below. `mvn -q -B test-compile exec:exec@start`
// runs it (README); a file of commands may be given as the first argument instead of typing.
package standin;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The Application is created when the session first asks for it, after the stand-ins are up.
@LazyApplication(LazyApplication.LazyLoad.ON)
public final class Start {
    static final String HELP = String.join("\n",
            "show                  what the screen shows (* can be clicked, [..] is a field)",
            "click TEXT            click the element showing TEXT",
            "type LABEL = TEXT     type TEXT into the field showing LABEL",
            "back                  the back button",
            "intent KEY=VALUE ...  send MainActivity an intent with these extras (VALUE true/false/number/text)",
            "share TEXT            share TEXT into the app (ACTION_SEND, text/plain)",
            "alarms                list the alarms that are set",
            "fire [all]            run the alarms that are due (all: every alarm)",
            "notifications         list the notifications",
            "wait SECONDS          let the app work for a while",
            "screenshot FILE.png   save a picture of the screen",
            "quit");
    private static final List<WeakReference<ViewRootForTest>> roots = new CopyOnWriteArrayList<>();
    private ActivityController<? extends Activity> controller;

    public static void main(String[] args) throws Exception {
        // The session runs in Robolectric's class loader, which sees system properties only.
        if (args.length > 0 && !args[0].isEmpty()) System.setProperty("start.script", args[0]);
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        GigaChatServer.start();
        CloudServer.start();
        CalDavServer.start("gosha@yandex.ru", "app-password").addCalendar("events-1", "Мои события");
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        ViewRootForTest.Companion.setOnViewCreatedCallback(root -> {
            roots.add(new WeakReference<>(root));
            return kotlin.Unit.INSTANCE;
        });
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName());
        try {
            Class<? extends Activity> main = Class.forName(System.getProperty("start.activity", "ru.solvonia.gosha.MainActivity")).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(main).setup();
        } catch (ClassNotFoundException e) {
            // Until MainActivity is in the build the Application runs alone: no screen.
            System.out.println("no activity " + e.getMessage() + ": the Application alone");
        }
        settle(2);
        String script = System.getProperty("start.script");
        BufferedReader in = new BufferedReader(script != null
                ? new FileReader(script, StandardCharsets.UTF_8) : new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("type help for the commands");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (script != null) System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                run(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        if (controller != null) controller.pause().stop().destroy();
    }

    private void run(String line) throws Exception {
        String command = line.split("\\s+", 2)[0];
        String rest = line.length() > command.length() ? line.substring(command.length()).trim() : "";
        if (controller == null && List.of("show", "click", "type", "back", "intent", "share", "screenshot").contains(command)) {
            System.out.println("no screen: the Application runs alone");
            return;
        }
        switch (command) {
            case "help":
                System.out.println(HELP);
                return;
            case "show":
                show();
                return;
            case "click":
                SemanticsNode node = find(rest, false);
                ((Function0<?>) action(node, SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                break;
            case "type":
                String[] parts = rest.split("=", 2);
                SemanticsNode field = find(parts[0].trim(), true);
                ((Function1<AnnotatedString, ?>) action(field, SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(parts.length > 1 ? parts[1].trim() : "", List.of(), List.of()));
                break;
            case "back":
                if (controller.get() instanceof ComponentActivity) {
                    ((ComponentActivity) controller.get()).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    controller.get().onBackPressed();
                }
                break;
            case "intent":
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), controller.get().getClass());
                for (String pair : rest.split("\\s+(?=\\w+=)")) {
                    if (pair.isEmpty()) continue;
                    String[] kv = pair.split("=", 2);
                    String value = kv.length > 1 ? kv[1] : "";
                    if (value.equals("true") || value.equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(value));
                    else if (value.matches("-?\\d+")) intent.putExtra(kv[0], Long.parseLong(value));
                    else intent.putExtra(kv[0], value);
                }
                controller.newIntent(intent);
                break;
            case "share":
                controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest));
                break;
            case "alarms":
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
                    System.out.println(java.time.Instant.ofEpochMilli(alarm.getTriggerAtMs()) + "  " + alarm.operation);
                }
                return;
            case "fire":
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
                    if (rest.equals("all") || alarm.getTriggerAtMs() <= System.currentTimeMillis()) {
                        ((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
                        alarm.operation.send();
                        System.out.println("fired " + alarm.operation);
                    }
                }
                break;
            case "notifications":
                NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
                for (Notification n : org.robolectric.Shadows.shadowOf(manager).getAllNotifications()) {
                    Bundle extras = n.extras;
                    System.out.println("[" + n.getChannelId() + "] " + extras.getCharSequence(Notification.EXTRA_TITLE)
                            + " — " + extras.getCharSequence(Notification.EXTRA_TEXT));
                }
                return;
            case "wait":
                settle(rest.isEmpty() ? 1 : Double.parseDouble(rest));
                return;
            case "screenshot":
                View view = controller.get().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(rest.isEmpty() ? "screen.png" : rest)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + (rest.isEmpty() ? "screen.png" : rest));
                return;
            default:
                System.out.println("unknown command; type help");
                return;
        }
        settle(1);
    }

    /** Runs the main looper and gives background work time to finish, for about seconds. */
    private static void settle(double seconds) throws InterruptedException {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        } while (System.nanoTime() < end);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return new ArrayList<>(org.robolectric.Shadows.shadowOf(manager).getScheduledAlarms());
    }

    private static List<SemanticsNode> screens() {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (WeakReference<ViewRootForTest> ref : roots) {
            ViewRootForTest root = ref.get();
            if (root != null && root.getView().isAttachedToWindow()) nodes.add(root.getSemanticsOwner().getRootSemanticsNode());
        }
        return nodes;
    }

    private void show() {
        for (SemanticsNode root : screens()) print(root, "");
        printViews(controller.get().getWindow().getDecorView());
    }

    private static String label(SemanticsConfiguration config) {
        StringBuilder label = new StringBuilder();
        List<String> texts = new ArrayList<>();
        for (Object text : config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> new ArrayList<>())) texts.add(text.toString());
        for (Object text : config.getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> new ArrayList<>())) texts.add(text.toString());
        label.append(String.join(" ", texts));
        AnnotatedString editable = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (editable != null) label.append(" [").append(editable).append("]");
        return label.toString().trim();
    }

    private static void print(SemanticsNode node, String indent) {
        SemanticsConfiguration config = node.getConfig();
        String label = label(config);
        boolean clickable = config.contains(SemanticsActions.INSTANCE.getOnClick());
        boolean field = config.contains(SemanticsActions.INSTANCE.getSetText());
        if (!label.isEmpty() || field) {
            System.out.println(indent + (clickable ? "* " : "") + (field && !label.contains("[") ? label + " []" : label));
            indent += "  ";
        }
        for (SemanticsNode child : node.getChildren()) print(child, indent);
    }

    private static void printViews(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printViews(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The first element showing text (exactly, else containing it) that can be clicked or typed into. */
    private static SemanticsNode find(String text, boolean field) {
        for (boolean exact : new boolean[] {true, false}) {
            for (SemanticsNode root : screens()) {
                SemanticsNode found = find(root, text, field, exact);
                if (found != null) return found;
            }
        }
        throw new IllegalArgumentException("nothing " + (field ? "to type into" : "to click") + " shows «" + text + "»");
    }

    private static SemanticsNode find(SemanticsNode node, String text, boolean field, boolean exact) {
        SemanticsConfiguration config = node.getConfig();
        boolean can = field ? config.contains(SemanticsActions.INSTANCE.getSetText()) : config.contains(SemanticsActions.INSTANCE.getOnClick());
        String label = label(config);
        if (can && (exact ? label.equals(text) || label.startsWith(text + " [") : label.contains(text))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text, field, exact);
            if (found != null) return found;
        }
        return null;
    }

    private static AccessibilityAction<?> action(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey<? extends AccessibilityAction<?>> key) {
        return node.getConfig().get(key);
    }
}
