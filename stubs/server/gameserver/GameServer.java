// Stand-in for the game's server (gate, master, game server), which cannot be had: a plain in-memory
// test double that speaks the client's wire protocol, as the project's packet classes read and write it.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game's server: the HTTP gate (server-info XML, game-list XML, plain web pages),
 * the master listener and the game listener, all on loopback, with accounts, lobbies, rooms,
 * rounds and money held in memory.
 *
 * <pre>
 * GameServer s = new GameServer(settings);
 * s.start();                 // returns once listening
 * s.applySystemProperties(); // roulette.appdata.url / roulette.gamelink.url for the app
 * ...
 * s.stop();                  // closes everything; its threads end
 * </pre>
 */
public final class GameServer {
    /** System properties the app reads for the two gate URLs. */
    public static final String PROP_APPDATA_URL = "roulette.appdata.url", PROP_GAMELINK_URL = "roulette.gamelink.url";

    private final Settings settings;
    private final Game game;
    private final AtomicInteger connIds = new AtomicInteger();
    private final List<Thread> threads = new ArrayList<>();
    private ServerSocket masterSocket, gameSocket;
    private HttpServer http;
    private volatile boolean running;

    public GameServer() { this(new Settings()); }

    public GameServer(Settings settings) {
        this.settings = settings;
        this.game = new Game(settings);
    }

    public Settings settings() { return settings; }

    /** Opens the three listeners and the scheduler; returns once they are listening. */
    public synchronized void start() throws IOException {
        if (running || http != null) throw new IllegalStateException("already started");
        InetAddress addr = InetAddress.getByName(settings.bindHost);
        masterSocket = new ServerSocket(settings.masterPort, 50, addr);
        gameSocket = new ServerSocket(settings.gamePort, 50, addr);
        http = HttpServer.create(new InetSocketAddress(addr, settings.httpPort), 0);
        http.createContext(settings.serverInfoPath, ex -> reply(ex, "text/xml; charset=utf-8", serverInfoXml()));
        http.createContext(settings.gameListPath, ex -> reply(ex, "text/xml; charset=utf-8", gameListXml()));
        http.createContext("/web/", ex -> reply(ex, "text/html; charset=utf-8",
                game.page(ex.getRequestURI().getPath().substring("/web/".length()), ex.getRequestURI().getRawQuery())));
        http.start();
        running = true;
        spawn("standin-accept-master", () -> acceptLoop(masterSocket, false));
        spawn("standin-accept-game", () -> acceptLoop(gameSocket, true));
        spawn("standin-scheduler", this::scheduleLoop);
    }

    /** Closes the listeners and every connection; waits for its threads to end. */
    public synchronized void stop() {
        running = false;
        closeQuietly(masterSocket);
        closeQuietly(gameSocket);
        if (http != null) http.stop(0);
        List<Conn> conns = game.connections(false, true);
        for (Conn c : conns) c.close();
        try {
            for (Thread t : threads) { t.interrupt(); t.join(2000); }
            for (Conn c : conns) c.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        threads.clear();
    }

    // ------------------------------------------------------------------ getters and helpers

    public int getHttpPort() { return http.getAddress().getPort(); }
    public int getMasterPort() { return masterSocket.getLocalPort(); }
    public int getGamePort() { return gameSocket.getLocalPort(); }

    /** URL of the server-info XML (for {@value #PROP_APPDATA_URL}). */
    public String getServerInfoUrl() { return base() + settings.serverInfoPath; }

    /** URL of the game-list XML (for {@value #PROP_GAMELINK_URL}). */
    public String getGameListUrl() { return base() + settings.gameListPath; }

    /** Sets the two system properties the app reads to find this gate. */
    public void applySystemProperties() {
        System.setProperty(PROP_APPDATA_URL, getServerInfoUrl());
        System.setProperty(PROP_GAMELINK_URL, getGameListUrl());
    }

    /** Pre-creates an account (bound to serial if non-empty); false if the id or nick is taken. */
    public boolean createAccount(String id, String password, String nick, String serial, int money) {
        return game.createAccount(id, password, nick, serial, money);
    }

    /** Current money of an account, or null if there is no such account. */
    public Integer getMoney(String id) { return game.money(id); }

    /** Sets the money of an account (as an operator would); false if there is no such account. */
    public boolean setMoney(String id, int money) { return game.setMoney(id, money); }

    /** Replaces LobbyStatus[7] for everything sent from now on. */
    public void setLobbyStatus(int[] status) { game.setLobbyStatus(status); }

    /** Forces the winning number of the next spin (0..36; -1 = random again). */
    public void forceNextNumber(int n) { game.forceNextNumber(n); }

    /** The last winning number drawn in any room, or -1. */
    public int getLastNumber() { return game.lastNumber(); }

    /** Sends COMM_MSG_SERVER_CHECKEXIT{restTime} to every connection (the app then offers to exit). */
    public void announceMaintenance(int restTime) { game.announceMaintenance(restTime); }

    /** Closes every game connection from the server side (to test the client's lost-connection path). */
    public void dropGameConnections() {
        for (Conn c : game.connections(true, false)) c.close();
    }

    // ------------------------------------------------------------------ internals

    private String base() { return "http://" + settings.host() + ":" + getHttpPort(); }

    private String serverInfoXml() {
        String h = settings.host();
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><api-value>")
            .append("<masterserver1>").append(h).append("</masterserver1>")
            .append("<masterport>").append(getMasterPort()).append("</masterport>")
            .append("<gameserver1>").append(h).append("</gameserver1>")
            .append("<port1>").append(getGamePort()).append("</port1>");
        for (String page : new String[] {"community", "coupon", "rank", "notice", "myinfo"}) {
            b.append('<').append(page).append('>').append(base()).append("/web/").append(page).append("</").append(page).append('>');
        }
        if (settings.version != null) b.append("<ver>").append(settings.version).append("</ver>");
        return b.append("</api-value>").toString();
    }

    private String gameListXml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><api-value>"
            + "<Baccarat>" + settings.baccaratPackage + "</Baccarat>"
            + "<Bingo>" + settings.bingoPackage + "</Bingo>"
            + "<vslot1>" + settings.vslotPackage + "</vslot1>"
            + "<Roulette>" + settings.roulettePackage + "</Roulette>"
            + "</api-value>";
    }

    private static void reply(HttpExchange ex, String type, String text) throws IOException {
        byte[] body = (text == null ? "not found" : text).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text == null ? "text/plain; charset=utf-8" : type);
        ex.sendResponseHeaders(text == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private void spawn(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        threads.add(t);
        t.start();
    }

    private void acceptLoop(ServerSocket ss, boolean isGame) {
        while (running) {
            try {
                Socket s = ss.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(connIds.incrementAndGet(), isGame, s, game);
                if (game.onOpen(c)) c.start(); else c.close();
            } catch (IOException e) {
                if (!running) return; // listener closed by stop()
            }
        }
    }

    private void scheduleLoop() {
        while (running) {
            game.tick();
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    private static void closeQuietly(ServerSocket s) {
        try { if (s != null) s.close(); } catch (IOException ignored) { }
    }

    /**
     * Runs the stand-in alone until killed. Optional arguments key=value: http, master, game (ports),
     * host (address written into the gate XML, e.g. 10.0.2.2 for an emulator), money (start money),
     * bet (betting seconds), log (true/false).
     */
    public static void main(String[] args) throws Exception {
        Settings st = new Settings();
        for (String a : args) {
            int eq = a.indexOf('=');
            String k = eq < 0 ? a : a.substring(0, eq), v = eq < 0 ? "true" : a.substring(eq + 1);
            switch (k) {
                case "http" -> st.httpPort = Integer.parseInt(v);
                case "master" -> st.masterPort = Integer.parseInt(v);
                case "game" -> st.gamePort = Integer.parseInt(v);
                case "host" -> st.advertisedHost = v;
                case "money" -> st.startMoney = Integer.parseInt(v);
                case "bet" -> st.betTimeMs = Long.parseLong(v) * 1000L;
                case "log" -> st.log = Boolean.parseBoolean(v);
                default -> { System.err.println("unknown argument: " + a); System.exit(2); }
            }
        }
        GameServer s = new GameServer(st);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in game server running.");
        System.out.println("  gate (server info): " + s.getServerInfoUrl());
        System.out.println("  game list:          " + s.getGameListUrl());
        System.out.println("  master port " + s.getMasterPort() + ", game port " + s.getGamePort());
        System.out.println("Give the app:");
        System.out.println("  -D" + PROP_APPDATA_URL + "=" + s.getServerInfoUrl() + " -D" + PROP_GAMELINK_URL + "=" + s.getGameListUrl());
        Thread.currentThread().join(); // until killed
    }
}
