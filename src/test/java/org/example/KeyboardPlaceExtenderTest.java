/*
 * Starts the launcher in a child JVM on the test classpath, writes all input lines at once, then
 * checks the end of its merged stdout and stderr for command replies and the use count printed
 * after each hold.
 */
package org.example;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Each test starts the launcher in its own JVM, as a user does, and types lines into it. */
public class KeyboardPlaceExtenderTest {
    private static String assertEndsWith(String expected, String... lines) throws Exception {
        Process launcher = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Launcher").redirectErrorStream(true).start();
        // Closing the writer ends the client's read loop, so the process exits and readAllBytes
        // below can return.
        try (var in = launcher.outputWriter()) {
            in.write(String.join("\n", lines) + "\n");
        }
        String out = new String(launcher.getInputStream().readAllBytes());
        assertTrue(out, out.endsWith(expected));
        return out;
    }

    @Test
    public void startsAndStableRaisesTheRate() throws Exception {
        // Unmodified, 20 held ticks give 5 uses: each use sets a 4-tick wait, so uses land on
        // ticks 1, 5, 9, 13 and 17; 20 uses means one every tick.
        assertTrue(assertEndsWith("\n5 uses\nKBP Extender: Stable set to 4!\n20 uses\n",
                "hold 20", "!kbp stable 4", "hold 20").contains("Keyboard Place Extender initialized!"));
    }

    @Test
    public void extendReportsTheMultiplierAsTypedAndRaisesTheRate() throws Exception {
        assertEndsWith("by 2.5!\nKBP Extender: Extended by 4!\n20 uses\n",
                "!kbp extend 2.5", "!kbp extend 4", "hold 20");
    }

    @Test
    public void resetRestoresTheNormalRate() throws Exception {
        assertEndsWith("Reset to normal!\n5 uses\n", "!kbp stable 4", "!kbp reset", "hold 20");
    }

    @Test
    public void malformedCommandsSendNoReplyAndChangeNothing() throws Exception {
        // The init line sitting right before the count shows neither line was echoed as chat or
        // answered, and 5 uses shows the rate is unchanged.
        assertEndsWith("initialized!\n5 uses\n", "!kbp", "!kbp stable x", "hold 20");
    }
}
