/*
 * Gives every image resource a fixed integer ID. Each enum constant takes its constructor argument
 * from a shared static counter. Java builds enum constants in declaration order when the enum is
 * first used, so the counter hands out 0, 1, 2 and so on down the list, and value() returns the
 * number each constant received. The final constant, IMG_MAX, is not an image but receives the
 * count of all constants above it, so it can serve as a size or loop bound. Because IDs are purely
 * positional, adding, removing or reordering a line renumbers every constant below it.
 */
package com.priredex.roulette.Resource;

public class ImageDefine {
	//Image ID define
	public static int image_id_count = 0;

	/**
	 * As long as the counter starts at 0, each constant's value equals its ordinal(), since both
	 * advance by one per declared constant.
	 */
	public static enum E_IMG_ID{
		/**
		 * The post-increment passes the current counter value and then bumps it, so IMG_LOADING_BG
		 * gets 0, IMG_LOADING_BAR gets 1 and IMG_LOGIN_BG gets 2.
		 */
		IMG_LOADING_BG(image_id_count++),
		IMG_LOADING_BAR(image_id_count++),

		IMG_LOGIN_BG(image_id_count++),
		IMG_LOGIN_FORM(image_id_count++),
		IMG_LOGIN_AUTOLOGIN_BASE(image_id_count++),
		IMG_LOGIN_AUTOLOGIN_OFF(image_id_count++),
		IMG_LOGIN_AUTOLOGIN_ON(image_id_count++),
		IMG_LOGIN_MEMBERJOIN_BTN(image_id_count++),
		IMG_LOGIN_MEMBERJOIN_DOWN_BTN(image_id_count++),
		IMG_LOGIN_QUICKJOIN_BTN(image_id_count++),
		IMG_LOGIN_QUICKJOIN_DOWN_BTN(image_id_count++),

		IMG_MEMBERJOIN_BG(image_id_count++),
		IMG_MEMBERJOIN_FORM(image_id_count++),
		IMG_MEMBERJOIN_MEMBERJOIN_BTN(image_id_count++),
		IMG_MEMBERJOIN_MEMBERJOIN_DOWN_BTN(image_id_count++),
		IMG_MEMBERJOIN_CANCEL_BTN(image_id_count++),
		IMG_MEMBERJOIN_CANCEL_DOWN_BTN(image_id_count++),

		/**
		 * After the eleven loading and login constants and the six member-join constants above it,
		 * IMG_LOBBY_BG ends up as 17; inserting anything earlier moves it.
		 */
		IMG_LOBBY_BG(image_id_count++),
		IMG_LOBBY_BADGE_A(image_id_count++),
		IMG_LOBBY_BADGE_B(image_id_count++),
		IMG_LOBBY_BADGE_C(image_id_count++),
		IMG_LOBBY_BADGE_NUMBER(image_id_count++),
		IMG_LOBBY_TOTAL_INFO(image_id_count++),
		IMG_LOBBY_TOTAL_SHADOW(image_id_count++),
		IMG_LOBBY_NUMBER(image_id_count++),
		IMG_LOBBY_COMMA(image_id_count++),

		/**
		 * In this block each plain constant is followed directly by its DOWN variant, so within a
		 * pair the second ID is the first plus one.
		 */
		IMG_LOBBY_BACCARAT_RUN_BTN(image_id_count++),
		IMG_LOBBY_BACCARAT_RUN_DOWN_BTN(image_id_count++),
		IMG_LOBBY_BINGO_RUN_BTN(image_id_count++),
		IMG_LOBBY_BINGO_RUN_DOWN_BTN(image_id_count++),
		IMG_LOBBY_ROULETTE_RUN_BTN(image_id_count++),
		IMG_LOBBY_ROULETTE_RUN_DOWN_BTN(image_id_count++),
		IMG_LOBBY_VSLOT1_RUN_BTN(image_id_count++),
		IMG_LOBBY_VSLOT1_RUN_DOWN_BTN(image_id_count++),

		IMG_LOBBY_BACCARAT_BTN(image_id_count++),
		IMG_LOBBY_BACCARAT_DOWN_BTN(image_id_count++),
		IMG_LOBBY_BINGO_BTN(image_id_count++),
		IMG_LOBBY_BINGO_DOWN_BTN(image_id_count++),
		IMG_LOBBY_VSLOT1_BTN(image_id_count++),
		IMG_LOBBY_VSLOT1_DOWN_BTN(image_id_count++),

		IMG_LOBBY_COMMUNITY_BTN(image_id_count++),
		IMG_LOBBY_COMMUNITY_DOWN_BTN(image_id_count++),
		IMG_LOBBY_COUPON_BTN(image_id_count++),
		IMG_LOBBY_COUPON_DOWN_BTN(image_id_count++),
		IMG_LOBBY_RANK_BTN(image_id_count++),
		IMG_LOBBY_RANK_DOWN_BTN(image_id_count++),
		IMG_LOBBY_MYINFO_BTN(image_id_count++),
		IMG_LOBBY_MYINFO_DOWN_BTN(image_id_count++),
		IMG_LOBBY_SHOP_BTN(image_id_count++),
		IMG_LOBBY_SHOP_DOWN_BTN(image_id_count++),
		IMG_LOBBY_HELP_BTN(image_id_count++),
		IMG_LOBBY_HELP_DOWN_BTN(image_id_count++),
		IMG_LOBBY_LOGOUT_BTN(image_id_count++),
		IMG_LOBBY_LOGOUT_DOWN_BTN(image_id_count++),
		IMG_LOBBY_CURTAIN(image_id_count++),
		IMG_BETTYPE_BG(image_id_count++),
		IMG_BETTYPE_BACK(image_id_count++),
		IMG_BETTYPE_BACK_DOWN(image_id_count++),
		IMG_BETTYPE_NORMAL(image_id_count++),
		IMG_BETTYPE_NORMAL_DOWN(image_id_count++),
		IMG_BETTYPE_EXPERT(image_id_count++),
		IMG_BETTYPE_EXPERT_DOWN(image_id_count++),
		IMG_BETTYPE_PREMIER(image_id_count++),
		IMG_BETTYPE_PREMIER_DOWN(image_id_count++),

		IMG_SHOP_BG(image_id_count++),
		IMG_SHOP_BUY(image_id_count++),
		IMG_SHOP_BACK_UP(image_id_count++),
		IMG_SHOP_BACK_DN(image_id_count++),

		IMG_SHOP_C10K_UP(image_id_count++),
		IMG_SHOP_C10K_DN(image_id_count++),
		IMG_SHOP_C30K_UP(image_id_count++),
		IMG_SHOP_C30K_DN(image_id_count++),
		IMG_SHOP_C50K_UP(image_id_count++),
		IMG_SHOP_C50K_DN(image_id_count++),
		IMG_SHOP_C100K_UP(image_id_count++),
		IMG_SHOP_C100K_DN(image_id_count++),
		IMG_SHOP_RANDOM_COIN_UP(image_id_count++),
		IMG_SHOP_RANDOM_COIN_DN(image_id_count++),

		IMG_LOUNGE_BG(image_id_count++),
		IMG_LOUNGE_TABLE_BUTTON(image_id_count++),
		IMG_LOUNGE_TABLE_BUTTON_ROLLOVER(image_id_count++),
		IMG_LOUNGE_TABLE_PLAYER(image_id_count++),
		IMG_LOUNGE_TABLE_NUMBER(image_id_count++),
		IMG_LOUNGE_TABLE_NUMBER_SLASH(image_id_count++),
		IMG_LOUNGE_TABLELIST_BUTTON_LEFT(image_id_count++),
		IMG_LOUNGE_TABLELIST_BUTTON_LEFT_ROLLOVER(image_id_count++),
		IMG_LOUNGE_TABLELIST_BUTTON_RIGHT(image_id_count++),
		IMG_LOUNGE_TABLELIST_BUTTON_RIGHT_ROLLOVER(image_id_count++),
		IMG_LOUNGE_BUTTON_LOBBY(image_id_count++),
		IMG_LOUNGE_BUTTON_LOBBY_ROLLOVER(image_id_count++),
		IMG_LOUNGE_CURTAIN(image_id_count++),

		IMG_STATS_BACKGROUND(image_id_count++),
		IMG_STATS_BACK_BUTTON(image_id_count++),
		IMG_STATS_BACK_BUTTON_ROLLOVER(image_id_count++),
		IMG_STATS_CLEAR_BUTTON(image_id_count++),
		IMG_STATS_CLEAR_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULLETE_PROFIT_BAR_GREEN(image_id_count++),
		IMG_ROULLETE_PROFIT_BAR_RED(image_id_count++),
		IMG_ROULLETE_PROFIT_BAR_BLACK(image_id_count++),

		IMG_ROULETTE_BOARD(image_id_count++),
		IMG_ROULETTE_BOARD_MYSELECT_0118(image_id_count++),
		IMG_ROULETTE_BOARD_USERSELECT_0118(image_id_count++),
		IMG_ROULETTE_BOARD_MYSELECT_0(image_id_count++),
		IMG_ROULETTE_BOARD_USERSELECT_0(image_id_count++),
		IMG_ROULETTE_BOARD_MYSELECT(image_id_count++),
		IMG_ROULETTE_BOARD_USERSELECT(image_id_count++),
		IMG_ROULETTE_BOARD_MYSELECT_011325(image_id_count++),
		IMG_ROULETTE_BOARD_USERSELECT_011325(image_id_count++),
		IMG_ROULETTE_BOARD_MYSELECT_EVEN_RED_BLACK_ODD(image_id_count++),
		IMG_ROULETTE_BOARD_USERSELECT_EVEN_RED_BLACK_ODD(image_id_count++),

		IMG_ROULETTE_MARKER(image_id_count++),

		IMG_ROULETTE_SCOREBOX_BASE(image_id_count++),
		IMG_ROULETTE_SCOREBOX_PLUS_FONT(image_id_count++),
		IMG_ROULETTE_SCOREBOX_PLUS_FONT_COMMA(image_id_count++),
		IMG_ROULETTE_SCOREBOX_PLUS_FONT_MARK(image_id_count++),
		IMG_ROULETTE_SCOREBOX_MINUS_FONT(image_id_count++),
		IMG_ROULETTE_SCOREBOX_MINUS_FONT_COMMA(image_id_count++),
		IMG_ROULETTE_SCOREBOX_MINUS_FONT_MARK(image_id_count++),

		IMG_ROULETTE_TV_BASE(image_id_count++),
		IMG_ROULETTE_TV_LOADING(image_id_count++),
		IMG_ROULETTE_TV_COVER(image_id_count++),

		IMG_ROULETTE_BALANCE01(image_id_count++),
		IMG_ROULETTE_BALANCE_FONT(image_id_count++),
		IMG_ROULETTE_BALANCE_FONT_COMMA(image_id_count++),
		IMG_ROULETTE_BALANCE_FONT_MARK(image_id_count++),

		/**
		 * The chip constants occupy a contiguous run of eleven IDs, from IMG_PLAY_CHIP_10 to
		 * IMG_PLAY_CHIP_20K. Adding an index from 0 to 10 to the first value reaches each chip in
		 * listed order.
		 */
		IMG_PLAY_CHIP_10(image_id_count++),
		IMG_PLAY_CHIP_20(image_id_count++),
		IMG_PLAY_CHIP_50(image_id_count++),
		IMG_PLAY_CHIP_100(image_id_count++),
		IMG_PLAY_CHIP_200(image_id_count++),
		IMG_PLAY_CHIP_500(image_id_count++),
		IMG_PLAY_CHIP_1000(image_id_count++),
		IMG_PLAY_CHIP_2000(image_id_count++),
		IMG_PLAY_CHIP_5000(image_id_count++),
		IMG_PLAY_CHIP_10K(image_id_count++),
		IMG_PLAY_CHIP_20K(image_id_count++),

		/**
		 * These form three contiguous groups of five, A to E. Set n with letter k (counting from
		 * 0) has the IMG_PLAY_BET1_A_BTN value plus 5*(n-1)+k; for example, IMG_PLAY_BET2_A_BTN is
		 * the base plus 5.
		 */
		IMG_PLAY_BET1_A_BTN(image_id_count++),
		IMG_PLAY_BET1_B_BTN(image_id_count++),
		IMG_PLAY_BET1_C_BTN(image_id_count++),
		IMG_PLAY_BET1_D_BTN(image_id_count++),
		IMG_PLAY_BET1_E_BTN(image_id_count++),
		IMG_PLAY_BET2_A_BTN(image_id_count++),
		IMG_PLAY_BET2_B_BTN(image_id_count++),
		IMG_PLAY_BET2_C_BTN(image_id_count++),
		IMG_PLAY_BET2_D_BTN(image_id_count++),
		IMG_PLAY_BET2_E_BTN(image_id_count++),
		IMG_PLAY_BET3_A_BTN(image_id_count++),
		IMG_PLAY_BET3_B_BTN(image_id_count++),
		IMG_PLAY_BET3_C_BTN(image_id_count++),
		IMG_PLAY_BET3_D_BTN(image_id_count++),
		IMG_PLAY_BET3_E_BTN(image_id_count++),
		IMG_ROULETTE_BUTTON_SELECT(image_id_count++),
		IMG_ROULETTE_SPINREADY_BUTTON(image_id_count++),
		IMG_ROULETTE_SPINREADY_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_UNDO_BUTTON(image_id_count++),
		IMG_ROULETTE_UNDO_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_CLEAR_BUTTON(image_id_count++),
		IMG_ROULETTE_CLEAR_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_REBET_BUTTON(image_id_count++),
		IMG_ROULETTE_REBET_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_LOBBY_BUTTON(image_id_count++),
		IMG_ROULETTE_LOBBY_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_SETTING_BUTTON(image_id_count++),
		IMG_ROULETTE_SETTING_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_SHOP_BUTTON(image_id_count++),
		IMG_ROULETTE_SHOP_BUTTON_ROLLOVER(image_id_count++),
		IMG_ROULETTE_STATS_BUTTON(image_id_count++),
		IMG_ROULETTE_STATS_BUTTON_ROLLOVER(image_id_count++),

		IMG_ROULETTE_WHEEL_BASE(image_id_count++),
		IMG_ROULETTE_WHEEL_WINDOW(image_id_count++),
		IMG_ROULETTE_WHEEL_BALL(image_id_count++),

		IMG_ROULETTE_REMAINING_TIME(image_id_count++),
		IMG_ROULETTE_REMAINING_TIME_NUM(image_id_count++),
		IMG_ROULETTE_TOTAL_BET_TIME(image_id_count++),
		IMG_ROULETTE_TOTAL_BET_NUM(image_id_count++),
		IMG_ROULETTE_TOTAL_BET_NUM_COMMA(image_id_count++),
		IMG_ROULETTE_TOTAL_BET_NUM_MARK(image_id_count++),
		IMG_ROULETTE_EMPTY_SLOT(image_id_count++),
		IMG_ROULETTE_NOMAL_SLOT(image_id_count++),
		IMG_ROULETTE_PICTURE_SLOT(image_id_count++),
		IMG_ROULETTE_LEVEL_COUNTBOX(image_id_count++),
		IMG_ROULETTE_SLOT_OUTLINE_RED(image_id_count++),
		IMG_ROULETTE_SLOT_OUTLINE_YELLOW(image_id_count++),
		IMG_ROULETTE_SLOT_OUTLINE_BLUE(image_id_count++),

		IMG_PING(image_id_count++),

		IMG_MAXMIN_MAX(image_id_count++),
		IMG_MAXMIN_MIN(image_id_count++),
		IMG_MAXMIN_NUM(image_id_count++),
		IMG_MAXMIN_NUM_MARK(image_id_count++),

		/**
		 * IMG_MAX takes the next counter value like any other constant, so it equals the number of
		 * image constants declared before it. It must stay last for that to hold.
		 */
		IMG_MAX(image_id_count++);

		/**
		 * Set once by the constructor from the counter's value at creation time; because it is
		 * final, later counter changes never alter it.
		 */
		private final int value;
		/**
		 * Runs only during enum class initialization, once per constant and in declaration order,
		 * which makes the counter sequence deterministic.
		 */
		private E_IMG_ID(int value) {
            this.value = value;
        }
        /**
         * Returns the stored counter number rather than the ordinal, so the result reflects the
         * counter's starting value as well as the constant's position.
         */
        public int value(){
            return value;
        }
	}
}
