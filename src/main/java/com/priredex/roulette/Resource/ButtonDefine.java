/*
 * Defines a fixed set of numbered button identifiers, grouped by screen (login, member join,
 * lobby, bet type, shop, lounge, play, spin controls and betting cells). Each enum constant takes
 * its number from the outer class's shared static counter, which is read and incremented once per
 * constant. The constants are created in declaration order when the enum is first initialized, so
 * the numbers are consecutive.
 */
package com.priredex.roulette.Resource;

/**
 * Holds only the shared counter and the enum. Once the enum is initialized, the counter equals the
 * number of constants, which is 105.
 */
public class ButtonDefine {
    // 버튼값 재정의
    public static int button_id_count = 0;
    /**
     * Every constant reads button_id_count and then increments it. Numbers start at whatever the
     * counter holds when the enum is first used, so they match ordinal() only if nothing has
     * changed the public counter before that point.
     */
    public enum E_BTNOBJ_TYPE{
        /**
         * This group runs from 0 to 4, ending at E_BTNOBJ_MEMBERJOIN_CANCEL. Inserting or
         * reordering any constant shifts the numbers of every constant after it.
         */
        E_BTNOBJ_LOGIN_AUTOLOGIN(button_id_count++),
        E_BTNOBJ_LOGIN_MEMBERJOIN(button_id_count++),
        E_BTNOBJ_LOGIN_QUICKJOIN(button_id_count++),
        E_BTNOBJ_MEMBERJOIN_MEMBERJOIN(button_id_count++),
        E_BTNOBJ_MEMBERJOIN_CANCEL(button_id_count++),

        /**
         * The lobby entries take 5 through 15, and the bet-type group that follows takes 16
         * through 19.
         */
        E_BTNOBJ_LOBBY_BACCARAT(button_id_count++),
        E_BTNOBJ_LOBBY_BINGO(button_id_count++),
        E_BTNOBJ_LOBBY_ROULETTE(button_id_count++),
        E_BTNOBJ_LOBBY_VSLOT1(button_id_count++),
        E_BTNOBJ_LOBBY_COMMUNITY(button_id_count++),
        E_BTNOBJ_LOBBY_COUPON(button_id_count++),
        E_BTNOBJ_LOBBY_RANK(button_id_count++),
        E_BTNOBJ_LOBBY_MYINFO(button_id_count++),
        E_BTNOBJ_LOBBY_SHOP(button_id_count++),
        E_BTNOBJ_LOBBY_HELP(button_id_count++),
        E_BTNOBJ_LOBBY_LOGOUT(button_id_count++),

        E_BTNOBJ_BETTYPE_BACK(button_id_count++),
        E_BTNOBJ_BETTYPE_NORMAL(button_id_count++),
        E_BTNOBJ_BETTYPE_EXPERT(button_id_count++),
        E_BTNOBJ_BETTYPE_PREMIER(button_id_count++),

        E_BTNOBJ_SHOP_BACK(button_id_count++),
        E_BTNOBJ_SHOP_C10K(button_id_count++),
        E_BTNOBJ_SHOP_C30K(button_id_count++),
        E_BTNOBJ_SHOP_C50K(button_id_count++),
        E_BTNOBJ_SHOP_C100K(button_id_count++),
        E_BTNOBJ_SHOP_RANDOM_COIN(button_id_count++),

        E_BTNOBJ_LOUNGE_ROOM(button_id_count++),
        E_BTNOBJ_LOUNGE_ROOMLIST_LEFT(button_id_count++),
        E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT(button_id_count++),
        E_BTNOBJ_LOUNGE_LOBBY(button_id_count++),

        /**
         * These fifteen entries take 30 through 44, five letters for each of the three bet groups.
         */
        E_BTNOBJ_PLAY_BET1_A(button_id_count++),
        E_BTNOBJ_PLAY_BET1_B(button_id_count++),
        E_BTNOBJ_PLAY_BET1_C(button_id_count++),
        E_BTNOBJ_PLAY_BET1_D(button_id_count++),
        E_BTNOBJ_PLAY_BET1_E(button_id_count++),
        E_BTNOBJ_PLAY_BET2_A(button_id_count++),
        E_BTNOBJ_PLAY_BET2_B(button_id_count++),
        E_BTNOBJ_PLAY_BET2_C(button_id_count++),
        E_BTNOBJ_PLAY_BET2_D(button_id_count++),
        E_BTNOBJ_PLAY_BET2_E(button_id_count++),
        E_BTNOBJ_PLAY_BET3_A(button_id_count++),
        E_BTNOBJ_PLAY_BET3_B(button_id_count++),
        E_BTNOBJ_PLAY_BET3_C(button_id_count++),
        E_BTNOBJ_PLAY_BET3_D(button_id_count++),
        E_BTNOBJ_PLAY_BET3_E(button_id_count++),

        /**
         * The spin and control buttons take 45 through 54.
         */
        E_BTNOBJ_SPIN_READY(button_id_count++),
        E_BTNOBJ_UNDO(button_id_count++),
        E_BTNOBJ_CLEAR(button_id_count++),
        E_BTNOBJ_REBET(button_id_count++),
        E_BTNOBJ_BACK(button_id_count++),
        E_BTNOBJ_SHOP(button_id_count++),
        E_BTNOBJ_SETTING(button_id_count++),
        E_BTNOBJ_STATS(button_id_count++),
        E_BTNOBJ_STATS_BACK(button_id_count++),
        E_BTNOBJ_STATS_CLEAR(button_id_count++),

        /**
         * The betting cells take 55 through 103. The numbers that follow come in rows of twelve,
         * each row ending with a column entry: 3 through 36 are 58 to 69 and E_BTNOBJ_BETTING_3RD
         * is 70, 2 through 35 are 71 to 82 and 2ND is 83, 1 through 34 are 84 to 95 and 1ST is 96.
         */
        E_BTNOBJ_BETTING_0118(button_id_count++),
        E_BTNOBJ_BETTING_1936(button_id_count++),
        E_BTNOBJ_BETTING_0(button_id_count++),
        E_BTNOBJ_BETTING_3(button_id_count++),
        E_BTNOBJ_BETTING_6(button_id_count++),
        E_BTNOBJ_BETTING_9(button_id_count++),
        E_BTNOBJ_BETTING_12(button_id_count++),
        E_BTNOBJ_BETTING_15(button_id_count++),
        E_BTNOBJ_BETTING_18(button_id_count++),
        E_BTNOBJ_BETTING_21(button_id_count++),
        E_BTNOBJ_BETTING_24(button_id_count++),
        E_BTNOBJ_BETTING_27(button_id_count++),
        E_BTNOBJ_BETTING_30(button_id_count++),
        E_BTNOBJ_BETTING_33(button_id_count++),
        E_BTNOBJ_BETTING_36(button_id_count++),
        E_BTNOBJ_BETTING_3RD(button_id_count++),
        E_BTNOBJ_BETTING_2(button_id_count++),
        E_BTNOBJ_BETTING_5(button_id_count++),
        E_BTNOBJ_BETTING_8(button_id_count++),
        E_BTNOBJ_BETTING_11(button_id_count++),
        E_BTNOBJ_BETTING_14(button_id_count++),
        E_BTNOBJ_BETTING_17(button_id_count++),
        E_BTNOBJ_BETTING_20(button_id_count++),
        E_BTNOBJ_BETTING_23(button_id_count++),
        E_BTNOBJ_BETTING_26(button_id_count++),
        E_BTNOBJ_BETTING_29(button_id_count++),
        E_BTNOBJ_BETTING_32(button_id_count++),
        E_BTNOBJ_BETTING_35(button_id_count++),
        E_BTNOBJ_BETTING_2ND(button_id_count++),
        E_BTNOBJ_BETTING_1(button_id_count++),
        E_BTNOBJ_BETTING_4(button_id_count++),
        E_BTNOBJ_BETTING_7(button_id_count++),
        E_BTNOBJ_BETTING_10(button_id_count++),
        E_BTNOBJ_BETTING_13(button_id_count++),
        E_BTNOBJ_BETTING_16(button_id_count++),
        E_BTNOBJ_BETTING_19(button_id_count++),
        E_BTNOBJ_BETTING_22(button_id_count++),
        E_BTNOBJ_BETTING_25(button_id_count++),
        E_BTNOBJ_BETTING_28(button_id_count++),
        E_BTNOBJ_BETTING_31(button_id_count++),
        E_BTNOBJ_BETTING_34(button_id_count++),
        E_BTNOBJ_BETTING_1ST(button_id_count++),
        E_BTNOBJ_BETTING_0112(button_id_count++),
        E_BTNOBJ_BETTING_1324(button_id_count++),
        E_BTNOBJ_BETTING_2536(button_id_count++),
        E_BTNOBJ_BETTING_EVEN(button_id_count++),
        E_BTNOBJ_BETTING_RED(button_id_count++),
        E_BTNOBJ_BETTING_BLACK(button_id_count++),
        E_BTNOBJ_BETTING_ODD(button_id_count++),

        /**
         * Declared last, so its value (104) equals the count of constants before it. This makes it
         * usable as an exclusive upper bound or array size for the real button ids.
         */
        E_BTNOBJ_MAX(button_id_count++);
        /**
         * Fixed at construction from the counter, so later changes to button_id_count do not alter
         * it.
         */
        private final int value;
        E_BTNOBJ_TYPE(int value){this.value = value;}
        /**
         * Returns the number assigned at initialization, for example 57 for E_BTNOBJ_BETTING_0.
         */
        public int value(){return this.value;}
    }
}
