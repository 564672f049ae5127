// Stand-in for the game's server (gate, master, game server), which cannot be had: a plain in-memory
// test double that speaks the client's wire protocol, as the project's packet classes read and write it.
package gameserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One client TCP connection: a reader thread that cuts packets out of the stream and hands them to
 * the {@link Game}, and a writer thread that drains an outgoing queue, so that nothing blocks on a
 * socket while holding the game lock. The server never closes a connection on its own.
 */
final class Conn {
    private static final byte[] POISON = new byte[0];

    final int id;
    final boolean game;          // false: master listener, true: game listener
    final Socket socket;
    private final Game owner;
    private final LinkedBlockingQueue<byte[]> outq = new LinkedBlockingQueue<>();
    private final Thread reader, writer;
    private int packetCount;     // guarded by the game lock, like everything below
    volatile boolean closed;

    // session state, guarded by the game lock
    Game.Account account;
    int lobby = -1;
    Game.Room room;
    int seat = -1;
    boolean synced;              // asked for MONEYSYNC since sitting down

    Conn(int id, boolean game, Socket socket, Game owner) {
        this.id = id; this.game = game; this.socket = socket; this.owner = owner;
        String name = (game ? "standin-game-" : "standin-master-") + id;
        reader = new Thread(this::readLoop, name + "-in");
        writer = new Thread(this::writeLoop, name + "-out");
        reader.setDaemon(true);
        writer.setDaemon(true);
    }

    void start() { writer.start(); reader.start(); }

    /** Encodes and queues one packet (call with the game lock held). */
    void send(int signal, byte[] body) {
        if (closed) return;
        packetCount = (packetCount + 1) & 0xFFFF;
        owner.log(this, "->", signal, body.length);
        outq.add(Wire.encode(signal, body, packetCount));
    }

    void send(int signal, Wire.Out out) { send(signal, out.toBytes()); }

    /** Closes the socket; the reader then reports the loss to the game. */
    void close() {
        closed = true;
        try { socket.close(); } catch (IOException ignored) { }
        outq.add(POISON);
    }

    void join(long ms) throws InterruptedException { reader.join(ms); writer.join(ms); }

    String tag() { return (game ? "G#" : "M#") + id; }

    private void readLoop() {
        Wire.Parser parser = new Wire.Parser();
        byte[] buf = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                parser.feed(buf, n);
                for (Wire.Packet p; (p = parser.next()) != null; ) {
                    try {
                        owner.onPacket(this, p);
                    } catch (RuntimeException e) { // a bad packet must not cost the connection
                        System.err.println("[standin] " + tag() + " error handling signal " + p.signal + ": " + e);
                    }
                }
            }
        } catch (IOException ignored) {
            // closed by the peer or by stop()
        } finally {
            close();
            owner.onClosed(this);
        }
    }

    private void writeLoop() {
        try {
            OutputStream out = socket.getOutputStream();
            for (byte[] p; (p = outq.take()) != POISON; ) {
                out.write(p);
                out.flush();
            }
        } catch (IOException | InterruptedException ignored) {
            // socket gone; the reader reports it
        }
    }
}
