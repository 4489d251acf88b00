// Stand-in for Minecraft's client. Its run() reads standard input: "hold N" holds the use key N
// ticks, 50 ms apart, and prints the uses; any other line is sent as chat.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_746 field_1724 = new class_746();
    private int field_1752;
    private int uses;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    private void method_1583() {
        field_1752 = 4;
        uses++;
    }

    /**
     * Unlike Minecraft's client, a use here checks only the key and the counter, nothing else.
     */
    private void method_1574() {
        if (field_1752 > 0) field_1752--;
        if (field_1690.field_1904.method_1434() && field_1752 == 0) method_1583();
    }

    public void run() throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("hold ")) {
                uses = 0;
                field_1690.field_1904.pressed = true;
                for (int tick = Integer.parseInt(line.substring(5)); tick > 0; tick--) {
                    method_1574();
                    Thread.sleep(50);
                }
                field_1690.field_1904.pressed = false;
                System.out.println(uses + " uses");
            } else {
                field_1724.field_3944.method_45729(line);
            }
        }
    }
}
