// Stand-in for the game's server (gate, master, game server), which cannot be had: a plain in-memory
// test double that speaks the client's wire protocol, as the project's packet classes read and write it.
package gameserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings of the stand-in. Set them before {@link GameServer#start()}; the fields marked volatile
 * (and anything changed through GameServer's setters) may also be changed while it runs.
 */
public final class Settings {
    /** Address the listeners bind to (loopback only). */
    public String bindHost = "127.0.0.1";
    /** Host written into the gate XML and the page URLs; null means bindHost. */
    public String advertisedHost = null;
    /** Listening ports; 0 picks a free port. */
    public int httpPort = 0, masterPort = 0, gamePort = 0;

    /** HTTP paths of the server-info XML and of the game-list XML. */
    public String serverInfoPath = "/gate/serverinfo.xml";
    public String gameListPath = "/gate/gamelist.xml";
    /** &lt;ver&gt; of the server-info XML; omitted when null (the default, which skips both version gates). */
    public String version = null;
    /** Package names of the sister games in the game-list XML. */
    public String baccaratPackage = "com.example.standin.baccarat";
    public String bingoPackage = "com.example.standin.bingo";
    public String vslotPackage = "com.example.standin.vslot1";
    public String roulettePackage = "com.priredex.roulette";

    /** Money of a newly registered account. */
    public int startMoney = 50000;
    /**
     * USER_CLIENT_INFO.LobbyStatus[7]: [0] community button and table video, [1] coupon, [2] shop
     * instead of my info, [3] badge count, [5] rank, [6] users. Change it while running with
     * {@link GameServer#setLobbyStatus(int[])}.
     */
    public volatile int[] lobbyStatus = {0, 1, 1, 0, 0, 1, 1};
    /** Money needed to join lobby 0, 1, 2. */
    public int[] lobbyMinMoney = {0, 20000, 100000};
    /** Per lobby: MaxLimit, MinLimit, then the five chip values (sent as ROULETTE_MSG_FIRST_SETUP). */
    public int[][] lobbyLimits = {
        {10000, 10, 10, 20, 50, 100, 200},
        {100000, 100, 100, 200, 500, 1000, 2000},
        {1000000, 1000, 1000, 2000, 5000, 10000, 20000},
    };

    /** Betting time from BETSTART to GAME_START. */
    public long betTimeMs = 20000;
    /** How long to wait for the seated clients' BETTING_INFO after GAME_START. */
    public long betInfoTimeoutMs = 3000;
    /** How long to wait for the seated clients' RESULT_END before the next BETSTART. */
    public long resultTimeoutMs = 30000;
    /** A room whose first player never asks for MONEYSYNC starts its first round after this. */
    public long firstRoundFallbackMs = 2000;
    /** Close betting early once every seated player has sent DEAL ready (off by default). */
    public boolean dealClosesBetting = false;
    /** 0..36 forces the next winning number (used once, then reset to -1); -1 = random. */
    public volatile int forceNextNumber = -1;

    /** Coins credited per shop SKU (BUY_COIN2); unknown SKUs credit 0. */
    public Map<String, Integer> skuCoins = new LinkedHashMap<>(Map.of(
        "tcoin_10000", 10000, "tcoin_30000", 30000, "tcoin_50000", 50000,
        "tcoin_100000", 100000, "tcoin_1000", 1000));

    /** One line per received/sent message on System.out. */
    public volatile boolean log = false;

    String host() { return advertisedHost != null ? advertisedHost : bindHost; }
}
