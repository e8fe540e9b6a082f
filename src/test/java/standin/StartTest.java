/*
 * Runs Start's session with System.out captured and the start.script property pointing at a
 * temporary file of commands. It then checks the output for the started Application, the help text
 * and the echoed commands.
 */
package standin;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The start command's session: the stand-ins, the Application, then typed lines (here from a file). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    @Test
    public void theStartCommandRunsTheApplicationAndAnswersTypedLines() throws Exception {
        File script = File.createTempFile("start", ".txt");
        Files.writeString(script.toPath(), "help\nnotifications\nalarms\nquit\n");
        // With start.script set, the session reads its lines from this file instead of the
        // console.
        System.setProperty("start.script", script.getPath());
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            new Start().session();
        } finally {
            System.setOut(console);
            System.clearProperty("start.script");
        }
        String text = out.toString(StandardCharsets.UTF_8);
        assertTrue(text, text.contains("started ru.solvonia.gosha.GoshaApp"));
        // Each command is echoed after "> " and followed by its output.
        assertTrue(text, text.contains("> help\n" + Start.HELP));
        assertTrue(text, text.contains("> notifications") && text.contains("> alarms"));
    }
}
