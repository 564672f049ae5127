// Stand-in for a second player's game client at the same table (test scope): one raw game-server
// connection speaking the client's wire protocol, driven by a test. It answers the round for its seat
// (empty BETTING_INFO at GAME_START, RESULT_END after RESULT_INFO), so rounds go on without it.
package gameserver;

import static com.priredex.roulette.Network.SocketDefine.COMM_MSG.*;

import com.priredex.roulette.Network.SocketDefine.ROULETTE_ACTION;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RawClient implements AutoCloseable {
    private final Socket socket;
    private final OutputStream out;
    private int count;
    private volatile int firstRoom = -1;
    /** Every ACTION_RESULT received: {Action, PlayIndex, SubFlag1, SubFlag2, SubFlag3}. */
    public final List<int[]> actions = new CopyOnWriteArrayList<>();

    public RawClient(GameServer server) throws IOException {
        socket = new Socket(server.settings().host(), server.getGamePort());
        out = socket.getOutputStream();
        Thread t = new Thread(this::read, "standin-rawclient");
        t.setDaemon(true);
        t.start();
    }

    public void login(String id, String password) { send(CLIENT_MSG_LOGIN.value(), new Wire.Out().str(id, 32).str(password, 32).zeros(64 + 40)); }
    public void joinLobby(int lobby) { send(CLIENT_MSG_JOIN_LOBBY.value(), new Wire.Out().i32(lobby)); }
    /** The first room of the last table list received, or -1. */
    public int firstRoom() { return firstRoom; }
    public void makeRoom() { send(CLIENT_MSG_MAKEROOM.value(), new Wire.Out().i32(7)); }
    public void joinRoom(int room) { send(CLIENT_MSG_JOINROOM.value(), new Wire.Out().i32(room).i32(0)); }
    public void outRoom() { send(CLIENT_MSG_OUTROOM.value(), new Wire.Out().i32(0xFFFF)); }
    public void action(ROULETTE_ACTION a, int f1, int f2, int f3) {
        send(ROULETTE_MSG_ACTION.value(), new Wire.Out().i32(a.value()).i32(0).i32(f1).i32(f2).i32(f3));
    }

    private synchronized void send(int signal, Wire.Out body) {
        try {
            out.write(Wire.encode(signal, body.toBytes(), ++count & 0xFFFF));
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void read() {
        Wire.Parser parser = new Wire.Parser();
        byte[] buf = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                parser.feed(buf, n);
                for (Wire.Packet p; (p = parser.next()) != null; ) {
                    ByteBuffer b = ByteBuffer.wrap(p.body).order(ByteOrder.LITTLE_ENDIAN);
                    if (p.signal == ROULETTE_MSG_ACTION_RESULT.value()) actions.add(new int[] {b.getInt(), b.getInt(), b.getInt(), b.getInt(), b.getInt()});
                    else if (p.signal == SERVER_MSG_ALREADY_ROOMINFO.value()) firstRoom = b.getInt(4) > 0 ? b.getInt(8) : -1;
                    else if (p.signal == ROULETTE_MSG_GAME_START.value()) send(ROULETTE_MSG_BETTING_INFO.value(), new Wire.Out().i32(0).i32(0));
                    else if (p.signal == ROULETTE_MSG_RESULT_INFO.value()) send(ROULETTE_MSG_RESULT_END.value(), new Wire.Out().i32(0));
                }
            }
        } catch (IOException | IllegalStateException e) {
            // closed
        }
    }

    @Override
    public void close() throws IOException { socket.close(); }
}
