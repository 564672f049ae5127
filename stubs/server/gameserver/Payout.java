// Stand-in for the game's server (gate, master, game server), which cannot be had: a plain in-memory
// test double that speaks the client's wire protocol, as the project's packet classes read and write it.
package gameserver;

import java.util.List;
import java.util.stream.IntStream;

/**
 * Bet position codes (PosType) to covered numbers and payout ratio, in the same branch order as
 * the client's CChipListNode.ComputeLine. An unknown code covers nothing (ratio 0), so its stake
 * is lost, as in the client.
 */
final class Payout {
    private Payout() {}

    /** Covered numbers and ratio of one bet position. */
    record Line(int ratio, int[] numbers) {
        boolean covers(int n) { for (int x : numbers) if (x == n) return true; return false; }
    }

    private static Line of(int ratio, int... n) { return new Line(ratio, n); }
    private static Line run(int ratio, int from, int count) { return new Line(ratio, IntStream.range(from, from + count).toArray()); }
    private static Line step(int ratio, int from, int step, int count) {
        return new Line(ratio, IntStream.range(0, count).map(k -> from + k * step).toArray());
    }
    private static boolean evenIn(int p, int lo, int hi) { return lo <= p && p <= hi && p % 2 == 0; }
    private static boolean oddIn(int p, int lo, int hi) { return lo <= p && p <= hi && p % 2 == -1; }

    static Line line(int p) {
        int i;
        if (p == 0 || p == -600) return of(8, 0, 1, 2, 3);
        if (evenIn(p, -22, -2)) { i = (-p * 3 / 2) - 2; return run(5, i, 6); }
        if (evenIn(p, -622, -602)) { i = (-(p + 600) * 3 / 2) - 2; return run(5, i, 6); }
        if (p == -200) return of(11, 0, 2, 3);
        if (p == -400) return of(11, 0, 1, 2);
        if (evenIn(p, -222, -202)) { i = (-(p + 200) * 3 / 2) - 1; return of(8, i, i + 1, i + 3, i + 4); }
        if (evenIn(p, -422, -402)) { i = (-(p + 400) * 3 / 2) - 2; return of(8, i, i + 1, i + 3, i + 4); }
        if (p == -100) return of(17, 0, 3);
        if (p == -300) return of(17, 0, 2);
        if (p == -500) return of(17, 0, 1);
        if (evenIn(p, -122, -102)) { i = (-(p + 100) * 3 / 2); return of(17, i, i + 3); }
        if (evenIn(p, -322, -302)) { i = (-(p + 300) * 3 / 2) - 1; return of(17, i, i + 3); }
        if (evenIn(p, -522, -502)) { i = (-(p + 500) * 3 / 2) - 2; return of(17, i, i + 3); }
        if (oddIn(p, -223, -201)) { i = ((-(p + 200) - 1) * 3 / 2) + 2; return of(17, i, i + 1); }
        if (oddIn(p, -423, -401)) { i = ((-(p + 400) - 1) * 3 / 2) + 1; return of(17, i, i + 1); }
        if (oddIn(p, -23, -1)) { i = ((-p - 1) * 3 / 2) + 1; return run(11, i, 3); }
        if (oddIn(p, -623, -601)) { i = ((-(p + 600) - 1) * 3 / 2) + 1; return run(11, i, 3); }
        if (10000 <= p && p <= 10036) return of(35, p - 10000);
        if (p == 10100) return step(2, 1, 3, 12);
        if (p == 10200) return step(2, 2, 3, 12);
        if (p == 10300) return step(2, 3, 3, 12);
        if (p == 10112) return run(2, 1, 12);
        if (p == 11324) return run(2, 13, 12);
        if (p == 12536) return run(2, 25, 12);
        if (p == 10118) return run(1, 1, 18);
        if (p == 11936) return run(1, 19, 18);
        if (p == 11000) return step(1, 2, 2, 18);
        if (p == 14000) return step(1, 1, 2, 18);
        if (p == 12000) return of(1, 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);
        if (p == 13000) return of(1, 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35);
        return of(0);
    }

    /**
     * Net money change of one player's bets ({PosType, stake} pairs) for winning number n: a win
     * adds stake x ratio (summed in float and truncated, as the client does), a loss subtracts the stake.
     */
    static long settle(List<int[]> bets, int n) {
        int win = 0;
        long lost = 0;
        for (int[] b : bets) {
            int stake = b[1];
            if (stake <= 0) continue;
            Line l = line(b[0]);
            if (l.ratio() > 0 && l.covers(n)) win += stake * (float) l.ratio();
            else lost += stake;
        }
        return win - lost;
    }
}
