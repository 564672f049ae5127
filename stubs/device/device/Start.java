// Stands in for a person holding the phone: switches it on (with the game-server stand-in on
// loopback as the network), then plays a script of screen touches, typing and key presses.
// Run: mvn -q test -Dtest=Start -Dscript=examples/demo.txt -Dsurefire.failIfNoSpecifiedTests=false
package device;

import gameserver.GameServer;
import gameserver.Settings;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@LazyApplication(LazyLoad.ON)   // the app reads the gate URLs when it is created: after the server is up
public class Start {

    @Test
    public void play() throws Exception {
        String script = System.getProperty("script", "examples/demo.txt");
        List<String> lines = Files.readAllLines(Path.of(script));
        AutoCloseable server = network();
        try {
            Phone phone = Phone.boot();
            System.out.println("boot            | " + phone.describe() + " appdata=" + phone.gd().DF_APPDATA_URL);
            for (String raw : lines) {
                String line = raw.replaceFirst("#.*", "").trim();
                if (line.isEmpty()) continue;
                String result = step(phone, line);
                System.out.printf("%-15s | %s%s%n", line.length() > 15 ? line.substring(0, 14) + "~" : line,
                        result == null ? "" : result + " ", phone.describe());
            }
        } finally {
            server.close();
        }
    }

    /** Starts the game-server stand-in on loopback and points the app's gate URLs at it. */
    static AutoCloseable network() throws java.io.IOException {
        GameServer server = new GameServer(new Settings());
        server.start();
        server.applySystemProperties();
        System.out.println("network         | game-server stand-in: gate " + server.getServerInfoUrl()
                + ", master :" + server.getMasterPort() + ", game :" + server.getGamePort());
        return server::stop;
    }

    /** Plays one script line; returns a note when the step did not do what it asked, else null. */
    static String step(Phone phone, String line) {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "touch": phone.touch(Float.parseFloat(w[1]), Float.parseFloat(w[2])); return null;
            case "type": return phone.type(Integer.parseInt(w[1]), w.length > 2 ? w[2] : "") ? null : "(no such field)";
            case "back": phone.back(); return null;
            case "ok": return phone.ok() ? null : "(no dialog)";
            case "cancel": return phone.cancel() ? null : "(no dialog)";
            case "wait": phone.waitSeconds(Double.parseDouble(w[1])); return null;
            case "frames": phone.frames(Integer.parseInt(w[1])); return null;
            case "until": return phone.until(w[1], w.length > 2 ? Double.parseDouble(w[2]) : 30) ? null : "(TIMEOUT)";
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }
}
