// Stand-in for the game's server (gate, master, game server), which cannot be had: a plain in-memory
// test double that speaks the client's wire protocol, as the project's packet classes read and write it.
package gameserver;

import com.priredex.roulette.Network.SocketDefine.COMM_MSG;
import com.priredex.roulette.Network.SocketDefine.ROULETTE_ACTION;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import static com.priredex.roulette.Network.SocketDefine.COMM_MSG.*;
import static com.priredex.roulette.Network.SocketDefine.ROULETTE_ACTION.*;

/**
 * All state of the stand-in (accounts, lobbies, rooms, rounds, money), every message handler and
 * the round engine. Everything runs under the one {@link #lock}; sockets are written by each
 * connection's own writer thread, so no socket I/O happens while the lock is held.
 */
final class Game {
    static final int VERSION = 103, GAME_CODE = 140, SEATS = 7, USER_INFO_SIZE = 276;
    /** Room states, numbered as the client's GD.E_SERVER_GAME_STATE. */
    static final int READY = 0, BETTING = 1, PLAY_READY = 2, RESULT = 4;

    private static final Map<Integer, COMM_MSG> MSGS = new HashMap<>();
    private static final Map<Integer, ROULETTE_ACTION> ACTIONS = new HashMap<>();
    static {
        for (COMM_MSG m : COMM_MSG.values()) MSGS.put(m.value(), m);
        for (ROULETTE_ACTION a : ROULETTE_ACTION.values()) ACTIONS.put(a.value(), a);
    }

    static final class Account {
        final String id, pass, nick, mail, webCert;
        final int unum;
        int money;
        Conn conn;              // game connection it is logged in on, if any
        Account(String id, String pass, String nick, String mail, int unum, String webCert, int money) {
            this.id = id; this.pass = pass; this.nick = nick; this.mail = mail;
            this.unum = unum; this.webCert = webCert; this.money = money;
        }
    }

    static final class Room {
        final int num, lobby, maxSeats;
        final long created;
        final Conn[] seats = new Conn[SEATS];
        int state = READY, lastNumber = -1;
        long phaseStart, deadline;
        boolean dirty;          // someone joined since the last full seat list went to everyone
        // the current round, fixed at GAME_START
        final Conn[] roundConn = new Conn[SEATS];
        final Account[] roundAcc = new Account[SEATS];
        final boolean[] betsIn = new boolean[SEATS], ended = new boolean[SEATS], ready = new boolean[SEATS];
        @SuppressWarnings({"unchecked", "rawtypes"})
        final List<int[]>[] bets = new List[SEATS];

        Room(int num, int lobby, int maxSeats, long now) { this.num = num; this.lobby = lobby; this.maxSeats = maxSeats; created = now; }

        int count() { int n = 0; for (Conn c : seats) if (c != null) n++; return n; }
        int freeSeat() { for (int i = 0; i < maxSeats; i++) if (seats[i] == null) return i; return -1; }
        List<Conn> seated() { List<Conn> l = new ArrayList<>(); for (Conn c : seats) if (c != null) l.add(c); return l; }
        /** Seat i was taken at GAME_START and is still held by the same connection. */
        boolean inRound(int i) { return roundConn[i] != null && seats[i] == roundConn[i]; }
        void clearRound() {
            Arrays.fill(roundConn, null); Arrays.fill(roundAcc, null); Arrays.fill(bets, null);
            Arrays.fill(betsIn, false); Arrays.fill(ended, false); Arrays.fill(ready, false);
        }
    }

    final Object lock = new Object();
    private final Settings s;
    private final Random rnd = new Random();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> bySerial = new HashMap<>();
    private final Set<String> orders = new HashSet<>();
    private final Map<Integer, Room> rooms = new TreeMap<>();
    private final Set<Conn> conns = new LinkedHashSet<>();
    private int nextUNum = 1001, nextRoom = 1, lastNumber = -1;
    private boolean stopped;

    Game(Settings s) { this.s = s; }

    static long now() { return System.nanoTime() / 1_000_000L; }

    // ------------------------------------------------------------------ connections

    /** Registers a new connection and greets it; false if the server is stopping. */
    boolean onOpen(Conn c) {
        synchronized (lock) {
            if (stopped) return false;
            conns.add(c);
            c.send(c.game ? COMM_MSG_SERVER_VERSION_CHECK.value() : COMM_MSG_VERSION_CHECK.value(), new Wire.Out().i32(VERSION));
            return true;
        }
    }

    void onClosed(Conn c) {
        synchronized (lock) {
            if (conns.remove(c)) detach(c);
        }
    }

    void onPacket(Conn c, Wire.Packet p) {
        synchronized (lock) {
            log(c, "<-", p.signal, p.body.length);
            if (!p.crcOk) { logLine(c.tag() + " dropped a packet with a bad CRC (signal " + p.signal + ")"); return; }
            COMM_MSG m = MSGS.get(p.signal);
            Wire.In in = new Wire.In(p.body);
            if (m == null) return;
            switch (m) {
                case COMM_MSG_CONNECTION_CHECK -> c.send(COMM_MSG_CONNECTION_CHECK.value(), new Wire.Out().i32(GAME_CODE));
                case COMM_MSG_ANTENA_CHECK -> c.send(COMM_MSG_ANTENA_CHECK.value(), new Wire.Out().zeros(7 * 4));
                case CLIENT_MSG_JOIN_MEMBER -> joinMember(c, in);
                case CLIENT_MSG_NEW_LOGIN -> {
                    in.str(32); in.str(32);
                    String serial = in.str(64);
                    Account a = serial.isEmpty() ? null : bySerial.get(serial);
                    if (a == null) loginFail(c, -4); else login(c, a, serial);
                }
                case CLIENT_MSG_LOGIN -> {
                    String id = in.str(32), pass = in.str(32), serial = in.str(64);
                    Account a = accounts.get(id);
                    if (a == null || !a.pass.equals(pass)) loginFail(c, -1); else login(c, a, serial);
                }
                default -> {
                    if (c.account != null) session(c, m, in);
                    else logLine(c.tag() + " ignored " + m + " (not logged in)");
                }
            }
        }
    }

    private void session(Conn c, COMM_MSG m, Wire.In in) {
        Account a = c.account;
        switch (m) {
            case CLIENT_MSG_GETLOBBY_INFO -> c.send(SERVER_MSG_GETLOBBY_RESULT.value(), new Wire.Out().i32(a.money).i32s(s.lobbyStatus, 7));
            case CLIENT_MSG_JOIN_LOBBY -> joinLobby(c, in.i32());
            case CLIENT_MSG_OUT_LOBBY -> {
                if (c.room != null) leaveRoom(c);
                int lobby = Math.max(c.lobby, 0);
                c.lobby = -1;
                c.send(SERVER_MSG_OUT_LOBBY.value(), new Wire.Out().i32(1).i32(lobby));
            }
            case CLIENT_MSG_MAKEROOM -> makeRoom(c, in.i32());
            case CLIENT_MSG_JOINROOM -> joinRoom(c, in.i32());
            case CLIENT_MSG_OUTROOM -> {
                int num = c.room != null ? c.room.num : in.i32();
                if (c.room != null) leaveRoom(c);
                c.send(SERVER_MSG_OUTROOM_RESULT.value(), new Wire.Out().i32(1).i32(num));
                if (c.lobby >= 0) sendRoomList(c);
            }
            case CLIENT_MSG_BUY_COIN2 -> {
                String sku = in.str(32), order = in.str(64);
                int amount = s.skuCoins.getOrDefault(sku, 0);
                if (!orders.add(order)) amount = 0; // each order id is credited once
                a.money = clamp((long) a.money + amount);
                c.send(SERVER_MSG_BUY_COIN.value(), new Wire.Out().str(sku, 32).i32(amount));
            }
            case ROULETTE_MSG_ACTION -> action(c, in);
            case ROULETTE_MSG_BETTING_INFO -> {
                Room r = c.room;
                if (r == null || r.state != PLAY_READY || !r.inRound(c.seat) || r.betsIn[c.seat]) return;
                in.i32();
                int n = in.i32();
                List<int[]> list = new ArrayList<>();
                for (int k = 0; k < n && in.remaining() >= 8; k++) list.add(new int[] {in.i32(), in.i32()});
                r.bets[c.seat] = list;
                r.betsIn[c.seat] = true;
                advance(r, now());
            }
            case ROULETTE_MSG_RESULT_END -> {
                Room r = c.room;
                if (r == null || r.state != RESULT || !r.inRound(c.seat)) return;
                r.ended[c.seat] = true;
                advance(r, now());
            }
            default -> logLine(c.tag() + " ignored " + m);
        }
    }

    // ------------------------------------------------------------------ accounts and login

    private void joinMember(Conn c, Wire.In in) {
        String id = in.str(32), pass = in.str(32), nick = in.str(32), mail = in.str(64), serial = in.str(64);
        int flag;
        if (id.isEmpty() || pass.isEmpty() || nick.isEmpty() || mail.isEmpty()) flag = 3;
        else if (accounts.containsKey(id)) flag = 2;
        else if (nickTaken(nick)) flag = 4;
        else { newAccount(id, pass, nick, mail, serial, s.startMoney); flag = 0; }
        c.send(SERVER_MSG_JOINMEMBER_RESULT.value(), new Wire.Out().i32(flag));
    }

    private boolean nickTaken(String nick) {
        for (Account a : accounts.values()) if (a.nick.equals(nick)) return true;
        return false;
    }

    private Account newAccount(String id, String pass, String nick, String mail, String serial, int money) {
        int unum = nextUNum++;
        Account a = new Account(id, pass, nick, mail, unum, String.format("%08x%08x", unum, rnd.nextInt()), money);
        accounts.put(id, a);
        if (serial != null && !serial.isEmpty()) bySerial.put(serial, a);
        return a;
    }

    boolean createAccount(String id, String pass, String nick, String serial, int money) {
        synchronized (lock) {
            if (accounts.containsKey(id) || nickTaken(nick)) return false;
            newAccount(id, pass, nick, id + "@standin.invalid", serial, money);
            return true;
        }
    }

    Integer money(String id) {
        synchronized (lock) { Account a = accounts.get(id); return a == null ? null : a.money; }
    }

    boolean setMoney(String id, int money) {
        synchronized (lock) { Account a = accounts.get(id); if (a != null) a.money = money; return a != null; }
    }

    private void login(Conn c, Account a, String serial) {
        if (c.account != null) detach(c);
        if (a.conn != null && a.conn != c) detach(a.conn); // logged in elsewhere: that session ends (socket stays)
        c.account = a;
        a.conn = c;
        c.lobby = -1;
        if (!serial.isEmpty()) bySerial.put(serial, a);
        int users = 0;
        for (Conn x : conns) if (x.account != null) users++;
        c.send(SERVER_MSG_CLIENT_LOGIN_RESULT.value(), userInfo(new Wire.Out().i32(1).i32(users), a, 0));
        Wire.Out setup = new Wire.Out();
        for (int l = 0; l < 3; l++) setup.i32s(s.lobbyLimits[l], 7);
        c.send(ROULETTE_MSG_FIRST_SETUP.value(), setup);
    }

    private void loginFail(Conn c, int flag) {
        c.send(SERVER_MSG_CLIENT_LOGIN_RESULT.value(), new Wire.Out().i32(flag).i32(0).zeros(USER_INFO_SIZE));
    }

    /** Ends the session on c (room, lobby, login) without touching the socket. */
    private void detach(Conn c) {
        if (c.room != null) leaveRoom(c);
        c.lobby = -1;
        if (c.account != null && c.account.conn == c) c.account.conn = null;
        c.account = null;
    }

    // ------------------------------------------------------------------ structs

    /** USER_CLIENT_INFO, 276 bytes. */
    private Wire.Out userInfo(Wire.Out o, Account a, int position) {
        return o.i32(position).i32(a.unum).i32(a.unum).str(a.webCert, 64).str(a.id, 32).str(a.nick, 32)
                .str(a.nick, 32).str(a.mail, 64).i32s(s.lobbyStatus, 7).i32(a.money).i32(0).i32(GAME_CODE);
    }

    /** ROOM_CLIENT_INFO / ROOM_MOD_INFO, 20 bytes. */
    private static Wire.Out roomInfo(Wire.Out o, Room r) {
        return o.i32(r.num).i32(r.state).i32(r.count()).i32(0).i32(0);
    }

    /** ROOM_USER_SMALL_INFO (first seated player), 40 bytes. */
    private static Wire.Out smallInfo(Wire.Out o, Room r) {
        for (Conn c : r.seats) if (c != null) return o.str(c.account.id, 32).i64(c.account.money);
        return o.zeros(40);
    }

    /** SERVER_MSG_ALL_ROOMUSERINFO body: count, ROOM_USER_INFO (284) per seat, wait count 0. */
    private Wire.Out allUsers(Room r) {
        Wire.Out o = new Wire.Out().i32(r.count());
        for (int i = 0; i < SEATS; i++) if (r.seats[i] != null) userInfo(o, r.seats[i].account, 2).i32(i).i32(0);
        return o.i32(0);
    }

    private static byte[] actionResult(ROULETTE_ACTION a, int index, int f1, int f2, int f3) {
        return new Wire.Out().i32(a.value()).i32(index).i32(f1).i32(f2).i32(f3).toBytes();
    }

    // ------------------------------------------------------------------ lobby and rooms

    private List<Conn> lounge(int lobby, Conn except) {
        List<Conn> l = new ArrayList<>();
        for (Conn x : conns) if (x != except && x.account != null && x.room == null && x.lobby == lobby) l.add(x);
        return l;
    }

    private void joinLobby(Conn c, int i) {
        if (c.room != null) leaveRoom(c);
        if (i < 0 || i > 2) { c.send(SERVER_MSG_JOIN_LOBBY.value(), new Wire.Out().i32(-4).i32(0)); return; }
        if (c.account.money < s.lobbyMinMoney[i]) { c.send(SERVER_MSG_JOIN_LOBBY.value(), new Wire.Out().i32(-2).i32(i)); return; }
        c.lobby = i;
        c.send(SERVER_MSG_JOIN_LOBBY.value(), new Wire.Out().i32(1).i32(i));
        sendRoomList(c);
    }

    private void sendRoomList(Conn c) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) if (r.lobby == c.lobby && r.count() > 0 && list.size() < 200) list.add(r);
        Wire.Out o = new Wire.Out().i32(c.lobby).i32(list.size());
        for (Room r : list) roomInfo(o, r);
        c.send(SERVER_MSG_ALREADY_ROOMINFO.value(), o);
    }

    private void makeRoom(Conn c, int maxPlayers) {
        if (c.lobby < 0) { c.send(SERVER_MSG_MAKEROOM_RESULT.value(), new Wire.Out().i32(-1).zeros(20)); return; }
        if (c.room != null) leaveRoom(c);
        Room r = new Room(nextRoom++, c.lobby, maxPlayers >= 1 && maxPlayers <= SEATS ? maxPlayers : SEATS, now());
        rooms.put(r.num, r);
        sit(c, r, 0);
        c.send(SERVER_MSG_MAKEROOM_RESULT.value(), roomInfo(new Wire.Out().i32(1), r));
        c.send(SERVER_MSG_ALL_ROOMUSERINFO.value(), allUsers(r));
        byte[] insert = smallInfo(roomInfo(new Wire.Out(), r), r).toBytes();
        for (Conn x : lounge(r.lobby, c)) x.send(SERVER_MSG_INSERT_ROOMINFO.value(), insert);
    }

    private void joinRoom(Conn c, int num) {
        Room r = rooms.get(num);
        if (r == null || r.lobby != c.lobby || r == c.room) { c.send(SERVER_MSG_JOINROOM_RESULT.value(), new Wire.Out().i32(-1).zeros(20)); return; }
        int seat = r.freeSeat();
        if (seat < 0) { c.send(SERVER_MSG_JOINROOM_RESULT.value(), roomInfo(new Wire.Out().i32(-7), r)); return; }
        if (c.room != null) leaveRoom(c);
        List<Conn> others = r.seated();
        sit(c, r, seat);
        r.dirty = true;
        c.send(SERVER_MSG_JOINROOM_RESULT.value(), roomInfo(new Wire.Out().i32(1), r));
        c.send(SERVER_MSG_ALL_ROOMUSERINFO.value(), allUsers(r));
        byte[] joined = new Wire.Out().i32(r.num).i32(seat).i32(0).i64(c.account.money).toBytes();
        for (Conn x : others) x.send(SERVER_MSG_JOIN_ROOMUSERINFO.value(), joined);
        notifyLoungeUpdate(r, c);
    }

    private static void sit(Conn c, Room r, int seat) {
        r.seats[seat] = c;
        c.room = r;
        c.seat = seat;
        c.synced = false;
    }

    private void notifyLoungeUpdate(Room r, Conn except) {
        byte[] body = smallInfo(roomInfo(new Wire.Out().i32(r.num), r), r).toBytes();
        for (Conn x : lounge(r.lobby, except)) x.send(SERVER_MSG_UPDATE_ROOMINFO.value(), body);
    }

    /** Takes c out of its room: the others and the lounge are told; an empty room is deleted. */
    private void leaveRoom(Conn c) {
        Room r = c.room;
        int seat = c.seat;
        r.seats[seat] = null;
        c.room = null;
        c.seat = -1;
        c.synced = false;
        byte[] out = new Wire.Out().i32(r.num).i32(seat).i32(0).i32(c.account.unum).i32(0).toBytes();
        for (Conn x : r.seated()) x.send(SERVER_MSG_OUT_ROOMUSERINFO.value(), out);
        if (r.count() == 0) {
            rooms.remove(r.num);
            for (Conn x : lounge(r.lobby, c)) x.send(SERVER_MSG_DELETE_ROOMINFO.value(), new Wire.Out().i32(r.num));
        } else {
            notifyLoungeUpdate(r, c);
            advance(r, now()); // the round may have been waiting only for the leaver
        }
    }

    // ------------------------------------------------------------------ the round

    private void action(Conn c, Wire.In in) {
        int act = in.i32(); in.i32();
        int f1 = in.i32(), f2 = in.i32(), f3 = in.i32();
        ROULETTE_ACTION a = ACTIONS.get(act);
        Room r = c.room;
        if (a == null) return;
        switch (a) {
            case ROULETTE_ACTION_MONEYSYNC -> {
                c.send(SERVER_MSG_MONEY_SYNC.value(), new Wire.Out().str(c.account.id, 32).i32(c.account.money).i32(0));
                if (r == null || c.synced) return;
                c.synced = true;
                if (r.state == READY) startBetting(r, now());
                else c.send(ROULETTE_MSG_GAME_PLAY_INFO.value(),
                        new Wire.Out().i32(r.state).i32(r.state == BETTING ? (int) (now() - r.phaseStart) : 0));
            }
            case ROULETTE_ACTION_BET, ROULETTE_ACTION_CLEAR, ROULETTE_ACTION_REPEAT, ROULETTE_ACTION_UNDO, ROULETTE_ACTION_DEAL -> {
                if (r == null) return;
                byte[] body = actionResult(a, c.seat, f1, f2, f3);
                for (Conn x : r.seated()) if (x != c || a == ROULETTE_ACTION_DEAL) x.send(ROULETTE_MSG_ACTION_RESULT.value(), body);
                if (a == ROULETTE_ACTION_DEAL) {
                    r.ready[c.seat] = f1 == 1;
                    if (s.dealClosesBetting && r.state == BETTING && allReady(r)) closeBetting(r, now());
                }
            }
            default -> { }
        }
    }

    private static boolean allReady(Room r) {
        for (int i = 0; i < SEATS; i++) if (r.seats[i] != null && !r.ready[i]) return false;
        return true;
    }

    private static boolean allInRound(Room r, boolean[] flags) {
        for (int i = 0; i < SEATS; i++) if (r.inRound(i) && !flags[i]) return false;
        return true;
    }

    /** Scheduler tick: moves every room's round on when its time has come. */
    void tick() {
        synchronized (lock) {
            long now = now();
            for (Room r : new ArrayList<>(rooms.values())) advance(r, now);
        }
    }

    private void advance(Room r, long now) {
        if (r.count() == 0 || rooms.get(r.num) != r) return;
        switch (r.state) {
            case READY -> { if (now - r.created >= s.firstRoundFallbackMs) startBetting(r, now); }
            case BETTING -> { if (now - r.phaseStart >= s.betTimeMs) closeBetting(r, now); }
            case PLAY_READY -> { if (now >= r.deadline || allInRound(r, r.betsIn)) spin(r, now); }
            case RESULT -> { if (now >= r.deadline || allInRound(r, r.ended)) startBetting(r, now); }
            default -> { }
        }
    }

    private void startBetting(Room r, long now) {
        if (r.dirty) { // between rounds: give everyone the full seat list (names of mid-round joiners)
            byte[] all = allUsers(r).toBytes();
            for (Conn x : r.seated()) x.send(SERVER_MSG_ALL_ROOMUSERINFO.value(), all);
            r.dirty = false;
        }
        r.clearRound();
        r.state = BETTING;
        r.phaseStart = now;
        byte[] body = actionResult(ROULETTE_ACTION_BETSTART, 0, 0, 0, 0);
        for (Conn x : r.seated()) x.send(ROULETTE_MSG_ACTION_RESULT.value(), body);
    }

    private void closeBetting(Room r, long now) {
        r.state = PLAY_READY;
        r.deadline = now + s.betInfoTimeoutMs;
        Wire.Out o = new Wire.Out().zeros(SEATS * 16);          // PlayerInfo[7] {BetMoney, GetMoney}: unused
        for (int i = 0; i < SEATS; i++) {
            Conn x = r.seats[i];
            r.roundConn[i] = x;
            r.roundAcc[i] = x == null ? null : x.account;
            o.i32(x == null ? 0 : x.account.money);              // CurMoney[7]
        }
        o.i32(0);                                               // WheelTargetNum: unused
        byte[] body = o.toBytes();
        for (Conn x : r.seated()) x.send(ROULETTE_MSG_GAME_START.value(), body);
    }

    private void spin(Room r, long now) {
        int n = s.forceNextNumber;
        s.forceNextNumber = -1;
        if (n < 0 || n > 36) n = rnd.nextInt(37);
        r.lastNumber = lastNumber = n;
        for (int i = 0; i < SEATS; i++) {
            Account a = r.roundAcc[i];
            if (a != null && r.bets[i] != null) a.money = clamp(a.money + Payout.settle(r.bets[i], n));
        }
        r.state = RESULT;
        r.deadline = now + s.resultTimeoutMs;
        byte[] turn = actionResult(ROULETTE_ACTION_TURN, 0, 0, n, 0);
        Wire.Out res = new Wire.Out();
        for (Conn x : r.seats) res.i64(x == null ? 0 : x.account.money);
        byte[] result = res.toBytes();
        for (Conn x : r.seated()) {
            x.send(ROULETTE_MSG_ACTION_RESULT.value(), turn);
            x.send(ROULETTE_MSG_RESULT_INFO.value(), result);
        }
        logLine("room " + r.num + " number " + n);
    }

    private static int clamp(long money) { return (int) Math.max(0, Math.min(Integer.MAX_VALUE, money)); }

    // ------------------------------------------------------------------ operator actions

    void setLobbyStatus(int[] status) {
        synchronized (lock) { s.lobbyStatus = Arrays.copyOf(status, 7); }
    }

    void forceNextNumber(int n) {
        synchronized (lock) { s.forceNextNumber = n; }
    }

    int lastNumber() { synchronized (lock) { return lastNumber; } }

    void announceMaintenance(int restTime) {
        synchronized (lock) {
            for (Conn c : conns) c.send(COMM_MSG_SERVER_CHECKEXIT.value(), new Wire.Out().i32(restTime));
        }
    }

    /** Connections to close: the game ones, or all of them (and refuse new ones) when stopping. */
    List<Conn> connections(boolean gameOnly, boolean stopping) {
        synchronized (lock) {
            if (stopping) stopped = true;
            List<Conn> l = new ArrayList<>();
            for (Conn c : conns) if (c.game || !gameOnly) l.add(c);
            return l;
        }
    }

    // ------------------------------------------------------------------ web pages and logging

    /** The plain HTML pages linked from the server-info XML; null for an unknown page. */
    String page(String name, String query) {
        synchronized (lock) {
            StringBuilder b = new StringBuilder();
            switch (name) {
                case "community" -> b.append("<p>Community board of the local stand-in server. No posts yet.</p>");
                case "coupon" -> b.append("<p>No coupons are available.</p>");
                case "notice" -> b.append("<p>This is a local stand-in game server for testing.</p>");
                case "rank" -> {
                    List<Account> l = new ArrayList<>(accounts.values());
                    l.sort((x, y) -> Integer.compare(y.money, x.money));
                    b.append("<ol>");
                    for (Account a : l) b.append("<li>").append(esc(a.nick)).append(" - ").append(a.money).append("</li>");
                    b.append("</ol>");
                }
                case "myinfo" -> {
                    Account me = null;
                    for (Account a : accounts.values()) if (query != null && query.contains("web_cert=" + a.webCert)) me = a;
                    b.append(me == null ? "<p>Not logged in.</p>"
                            : "<p>" + esc(me.nick) + " (" + esc(me.id) + "): " + me.money + "</p>");
                }
                default -> { return null; }
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1>" + b + "</body></html>";
        }
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    void log(Conn c, String dir, int signal, int len) {
        if (!s.log) return;
        COMM_MSG m = MSGS.get(signal);
        logLine(c.tag() + " " + dir + " " + (m != null ? m.name() : "signal " + signal) + " (" + len + " bytes)");
    }

    void logLine(String text) {
        if (s.log) System.out.println("[standin] " + text);
    }
}
