// Stand-in for the game's server (gate, master, game server), which cannot be had: a plain in-memory
// test double that speaks the client's wire protocol, as the project's packet classes read and write it.
package gameserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The packet codec: 20-byte little-endian header, MsgID 0x777F, Encode 2,
 * CRC = (k1&0x3F) + Signal + sum(plain body byte & 0x5F), body bytes (b+k2)^k2, wire Signal + k1,
 * with k1/k2 taken from a 256-byte key table that is all zeros, as in the client.
 */
final class Wire {
    static final int MSG_ID = 0x777F, HEADER = 20, MAX_PACKET = 4096, MAX_BODY = MAX_PACKET - HEADER;
    /** Same placeholder as the client's table: all zeros. */
    static final byte[] KEY_TABLE = new byte[256];

    private Wire() {}

    static int k1(int count) { return KEY_TABLE[count & 0xFF] & 0xFF; }
    static int k2(int count) { return KEY_TABLE[(count + 95) & 0xFF] & 0xFF; }

    /** One whole encoded packet (header + body) ready to write. */
    static byte[] encode(int signal, byte[] body, int packetCount) {
        if (body.length > MAX_BODY) throw new IllegalArgumentException("body too long: " + body.length);
        int k1 = k1(packetCount), k2 = k2(packetCount);
        ByteBuffer bb = ByteBuffer.allocate(HEADER + body.length).order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort((short) MSG_ID).putShort((short) (signal + k1)).putInt(body.length)
          .put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0)
          .putShort((short) packetCount).putShort((short) 0).putInt(0);
        int crc = (k1 & 0x3F) + (short) signal;
        for (byte b : body) {
            crc += b & 0x5F;
            bb.put((byte) ((byte) (b + k2) ^ k2));
        }
        bb.putInt(16, crc);
        return bb.array();
    }

    /** A received packet: the decoded signal and plain body; crcOk false if the check failed. */
    static final class Packet {
        final int signal; final byte[] body; final boolean crcOk;
        Packet(int signal, byte[] body, boolean crcOk) { this.signal = signal; this.body = body; this.crcOk = crcOk; }
    }

    /** Cuts packets out of a TCP byte stream; copes with split and coalesced packets and noise. */
    static final class Parser {
        private byte[] buf = new byte[8192];
        private int len;

        void feed(byte[] data, int n) {
            if (len + n > buf.length) buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
            System.arraycopy(data, 0, buf, len, n);
            len += n;
        }

        /** The next complete packet, or null if more bytes are needed. */
        Packet next() {
            while (len >= HEADER) {
                ByteBuffer h = ByteBuffer.wrap(buf, 0, HEADER).order(ByteOrder.LITTLE_ENDIAN);
                int msgLen = h.getInt(4);
                if ((h.getShort(0) & 0xFFFF) != MSG_ID || msgLen < 0 || msgLen > MAX_BODY) {
                    drop(1); // noise or impossible length: resynchronise byte by byte
                    continue;
                }
                if (len < HEADER + msgLen) return null;
                short signal = h.getShort(2);
                int encode = buf[8];
                int count = h.getShort(12);
                int crc = h.getInt(16);
                byte[] body = Arrays.copyOfRange(buf, HEADER, HEADER + msgLen);
                drop(HEADER + msgLen);
                if (encode != 2) return new Packet(signal, body, true); // plain packet, no check
                int k1 = k1(count), k2 = k2(count);
                signal -= k1;
                int sum = k1 & 0x3F;
                for (int i = 0; i < body.length; i++) {
                    body[i] = (byte) ((byte) (body[i] ^ k2) - k2);
                    sum += body[i] & 0x5F;
                }
                return new Packet(signal, body, crc - sum == signal);
            }
            return null;
        }

        private void drop(int n) {
            System.arraycopy(buf, n, buf, 0, len - n);
            len -= n;
        }
    }

    /** Little-endian body writer with fixed NUL-padded UTF-8 char[n] fields. */
    static final class Out {
        private final ByteBuffer bb = ByteBuffer.allocate(MAX_BODY).order(ByteOrder.LITTLE_ENDIAN);

        Out i32(int v) { bb.putInt(v); return this; }
        Out i64(long v) { bb.putLong(v); return this; }
        Out i32s(int[] v, int n) { for (int i = 0; i < n; i++) i32(v != null && i < v.length ? v[i] : 0); return this; }
        Out zeros(int n) { bb.put(new byte[n]); return this; }
        Out bytes(byte[] b) { bb.put(b); return this; }
        Out str(String s, int n) {
            byte[] b = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
            int k = Math.min(b.length, n);
            bb.put(b, 0, k);
            return zeros(n - k);
        }
        byte[] toBytes() { return Arrays.copyOf(bb.array(), bb.position()); }
    }

    /** Little-endian body reader; reads past the end give 0 / "" instead of throwing. */
    static final class In {
        private final ByteBuffer bb;
        In(byte[] body) { bb = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN); }

        int remaining() { return bb.remaining(); }
        int i32() { return bb.remaining() >= 4 ? bb.getInt() : 0; }
        String str(int n) {
            byte[] b = new byte[Math.min(n, bb.remaining())];
            bb.get(b);
            int end = 0;
            while (end < b.length && b[end] != 0) end++;
            return new String(b, 0, end, StandardCharsets.UTF_8).trim();
        }
    }
}
