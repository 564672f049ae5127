/*
 * Turns three hard-coded tables of delimited text rows into lists of image, sound and music
 * records that other code reads by position. InfoLoad splits each row with StringTokenizer. A
 * running token index, matched against the column enums, decides which field of a fresh
 * IMAGEINFONODE or SOUNDINFONODE receives each token, and the record is appended to one of three
 * static CopyOnWriteArrayList fields. Those lists are shared by every instance: the constructor
 * creates them only when null, InfoLoad fills a list only while it is empty, and Destroy empties
 * them so a later InfoLoad parses the tables again. The count and Get*Node methods read the lists
 * after loading; before that they see empty lists and return zero or null.
 */
package com.priredex.roulette.Resource;

import com.priredex.roulette.GD;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The row tables are instance fields, but the parsed results live in static lists, so the tables
 * are read through whichever instance calls InfoLoad first, and later instances find the lists
 * already filled. Each table string is one record. Its fields are separated by any run of commas
 * and tabs, plus spaces for the image table, and the E_RESOURCE_COLUME_* enums fix the column
 * order.
 */
public class CResourceManager {
    // 이미지 리소스 정보 구조체 ------------------------------------------------------------------------
    public class IMAGEINFONODE {
        /**
         * Record filled from one row of the image table. It is a non-static inner class, so code
         * outside CResourceManager's instance methods needs an enclosing manager to create one
         * (manager.new IMAGEINFONODE()). id takes the first token of the row, with surrounding
         * tabs and spaces already stripped by the tokenizer.
         */
        public String id;
        /**
         * Parsed with Float.parseFloat, which accepts the trailing f written in many rows, so
         * "-0.5f" becomes -0.5 and "-175.5f" becomes -175.5; rows that give "0" leave 0.0 here.
         */
        public float startx, starty;
        /**
         * Also parsed as floats even where rows write plain integers such as 388 and 230; a row
         * giving 0 stores 0.0, as most rows do.
         */
        public float width, height;
        /**
         * Float from the sixth column; most rows give 30.0 and a few give other values such as
         * 10.0, 7.0 or 12.0.
         */
        public float wantfps;
        /**
         * Parsed with Integer.parseInt, so these two columns must be plain integers with no f
         * suffix or decimal point, or a NumberFormatException escapes InfoLoad. GetFrameTotalCount
         * sums framemax across all records.
         */
        public int startframe, framemax;
        /**
         * Directory and file name stay as separate tokens and nothing here joins them. Because the
         * image tokenizer splits on tabs, commas and spaces, neither may contain any of those
         * characters.
         */
        public String dir;
        /**
         * Tenth token of the row; an eleventh or later token is dropped by the column-limit check
         * in InfoLoad.
         */
        public String name;
    };
    // ------------------------------------------------------------------------
    public class SOUNDINFONODE {
        /**
         * Record shared by the sound and music tables, both parsed with the same six-column layout
         * from E_RESOURCE_COLUME_SOUND. Like IMAGEINFONODE, it is an inner class bound to an
         * enclosing manager.
         */
        public String id;
        /**
         * False only when the column text is exactly "0"; any other text, such as "1", makes it
         * true. The sound rows give 0 here and the music rows give 1.
         */
        public boolean loop;
        /**
         * Parsed with Integer.parseInt from the third column; every row in both tables gives 1.
         */
        public int buffcount;
        /**
         * Parsed with Float.parseFloat, so "1.0f" in the tables becomes 1.0.
         */
        public float volume;
        /**
         * Stored apart from name, as in the image record. The sound and music tokenizer does not
         * split on spaces, so a space inside this field or the file name would stay in the token.
         */
        public String dir;
        public String name;
    };
    // ------------------------------------------------------------------------
    public enum E_RESOURCE_COLUME_IMAGE{      //테이블 외부 컬럼 이름으로 설정해야함
        /**
         * Each constant's value is the zero-based position of its token within an image row, and
         * InfoLoad compares its running token counter against these values to pick the target
         * field. Renumbering the constants without reordering every row would send tokens to the
         * wrong fields, and a text token landing in a numeric field would throw
         * NumberFormatException.
         */
        eCOLIMG_ID(0),
        eCOLIMG_X(1),
        eCOLIMG_Y(2),
        eCOLIMG_WIDTH(3),
        eCOLIMG_HEIGHT(4),
        eCOLIMG_WANTFPS(5),
        eCOLIMG_STARTFRAME(6),
        eCOLIMG_FRAMEMAX(7),
        eCOLIMG_DIR(8),
        eCOLIMG_FILENAME(9),

        /**
         * Not a column but the column count: once ten tokens have been consumed, any further
         * tokens in the row are ignored.
         */
        eCOLIMG_MAX(10);

        /**
         * Fixed at construction; value() exposes it so the parser can compare plain ints.
         */
        private final int value;

        private E_RESOURCE_COLUME_IMAGE(int value){
            this.value = value;
        }

        public int value(){return value;}
    }
    // ------------------------------------------------------------------------
    public enum E_RESOURCE_COLUME_SOUND{      //테이블 외부 컬럼 이름으로 설정해야함
        /**
         * Positions of the six columns in each sound or music row, used the same way as the image
         * columns. The music table reuses this layout, so both tables must keep the same column
         * order.
         */
        eCOLSND_ID(0),
        eCOLSND_LOOP(1),
        eCOLSND_BUFF_COUNT(2),
        eCOLSND_VOLUME(3),
        eCOLSND_DIR(4),
        eCOLSND_FILENAME(5),

        /**
         * Column count; tokens after the sixth are skipped.
         */
        eCOLSND_MAX(6);

        private final int value;

        private E_RESOURCE_COLUME_SOUND(int value){
            this.value = value;
        }

        public int value(){return value;}
    }
    // ------------------------------------------------------------------------
    public enum E_RESOURCE_TYPE{
        /**
         * Selector passed to InfoLoad as an int through value(). IMAGE loads the image table and
         * SOUND loads both the sound and music tables; NULL, like any other number, loads nothing.
         */
        eRESOURCE_NULL(0),
        eRESOURCE_IMAGE(1),
        eRESOURCE_SOUND(2);

        private final int value;

        private E_RESOURCE_TYPE(int value){
            this.value = value;
        }

        public int value(){return value;}
    }
    // ------------------------------------------------------------------------           이미지 List
    // 리소스 정보들
    String      m_IMAGEINFONODE_STRING[] =
            {
                    "IMG_LOADING_BG,\t\t\t\t0,\t\t0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Loading/,\tLoading_Back_Screen.png",
                    "IMG_LOADING_BAR,\t\t\t\t-0.5f, -175.5f,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Loading/,\tLoading_StepByStep.png",
                    "IMG_LOGIN_BG,\t\t\t\t\t0,\t\t0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tLogin_Back_Screen.png",
                    "IMG_LOGIN_FORM,\t\t\t\t2.5f,\t-161.5f,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tlogin_input.png",
                    "IMG_LOGIN_AUTOLOGIN_BASE,\t\t57.0f,\t-101.5f,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tlogin_img_base.png",
                    "IMG_LOGIN_AUTOLOGIN_OFF,\t\t28.0f,\t-101.5f,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tlogin_img_off.png",
                    "IMG_LOGIN_AUTOLOGIN_ON,\t\t86.0f,\t-101.5f,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tlogin_img_on.png",
                    "IMG_LOGIN_MEMBERJOIN_BTN,\t\t-266.5,\t-143.0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tLogin_Member_Normal.png",
                    "IMG_LOGIN_MEMBERJOIN_DOWN_BTN,\t-307.5,\t207.0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tLogin_Member_Focus.png",
                    "IMG_LOGIN_QUICKJOIN_BTN,\t\t266.5f,\t-143.0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tLogin_Login_Normal.png",
                    "IMG_LOGIN_QUICKJOIN_DOWN_BTN,\t-308.5,\t207.0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Login/,\tLogin_Login_Focus.png",
                    "IMG_MEMBERJOIN_BG,\t\t\t\t\t0,\t\t0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/MemberJoin/,\tMember_Back_Screen.png",
                    "IMG_MEMBERJOIN_FORM,\t\t\t\t157.5,\t30.5,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/MemberJoin/,\tmem_img_input.png",
                    "IMG_MEMBERJOIN_MEMBERJOIN_BTN,\t\t78.0,\t-174.0,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/MemberJoin/,\tMember_Butt_Normal.png",
                    "IMG_MEMBERJOIN_MEMBERJOIN_DOWN_BTN,78.0,\t-174.0,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/MemberJoin/,\tMember_Butt_Focus.png",
                    "IMG_MEMBERJOIN_CANCEL_BTN,\t\t\t238.0,\t-174.0,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/MemberJoin/,\tMember_Can_Normal.png",
                    "IMG_MEMBERJOIN_CANCEL_DOWN_BTN,\t238.0,\t-174.0,\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/MemberJoin/,\tMember_Can_Focus.png",
                    "IMG_LOBBY_BG,\t\t\t\t\t0,\t\t0,\t\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tlobby_bg.png",
                    "IMG_LOBBY_BADGE_A,\t\t\t\t-332.0,\t-53.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tBadgeA.png",
                    "IMG_LOBBY_BADGE_B,\t\t\t\t-326.0,\t-53.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tBadgeB.png",
                    "IMG_LOBBY_BADGE_C,\t\t\t\t-321.5,\t-53.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tBadgeC.png",
                    "IMG_LOBBY_BADGE_NUMBER,\t\t0,\t\t0,\t\t    0,\t\t0,\t\t30.0,\t0,\t10,\tImage/Lobby/Font/,\tBadge_Num_0.png",
                    "IMG_LOBBY_TOTAL_INFO,\t\t\t-75.0,\t-143.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_img_total.png",
                    "IMG_LOBBY_TOTAL_SHADOW,\t\t100.0,\t-144.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_img_total_shadow.png",
                    "IMG_LOBBY_NUMBER,\t\t\t\t0,\t\t0,\t\t    0,\t\t0,\t\t30.0,\t0,\t10,\tImage/Lobby/Font/,\tAndroid_num_00.png",
                    "IMG_LOBBY_COMMA,\t\t\t\t0,\t\t0,\t\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/Font/,\tAndroid_num_comma.png",
                    "IMG_LOBBY_BACCARAT_RUN_BTN,\t\t-258.0,\t65.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tBaccarat_0.png",
                    "IMG_LOBBY_BACCARAT_RUN_DOWN_BTN,\t0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tBaccarat_1.png",
                    "IMG_LOBBY_BINGO_RUN_BTN,\t\t    -98.5,\t62.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_bingo.png",
                    "IMG_LOBBY_BINGO_RUN_DOWN_BTN,\t    0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_bingo_o.png",
                    "IMG_LOBBY_ROULETTE_RUN_BTN,\t\t63.0,\t57.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_roulette_g.png",
                    "IMG_LOBBY_ROULETTE_RUN_DOWN_BTN,\t0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_roulette_o.png",
                    "IMG_LOBBY_VSLOT1_RUN_BTN,\t\t\t233.5,\t61.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tslot_0.png",
                    "IMG_LOBBY_VSLOT1_RUN_DOWN_BTN,\t\t0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tslot_1.png",
                    "IMG_LOBBY_BACCARAT_BTN,\t\t\t-258.0,\t65.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_baccarat_download.png",
                    "IMG_LOBBY_BACCARAT_DOWN_BTN,\t\t0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_baccarat_download_o.png",
                    "IMG_LOBBY_BINGO_BTN,\t\t\t    -98.5,\t62.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_bingo_download.png",
                    "IMG_LOBBY_BINGO_DOWN_BTN,\t\t    0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_bingo_download_o.png",
                    "IMG_LOBBY_VSLOT1_BTN,\t\t\t\t233.5,\t61.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_slot_download.png",
                    "IMG_LOBBY_VSLOT1_DOWN_BTN,\t\t\t0,\t\t0,\t    \t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_slot_download_o.png",
                    "IMG_LOBBY_COMMUNITY_BTN,\t\t    -269.5,\t-80.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_community.png",
                    "IMG_LOBBY_COMMUNITY_DOWN_BTN,\t\t-269.5,\t-80.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_community_o.png",
                    "IMG_LOBBY_COUPON_BTN,\t\t\t\t-269.5,\t-141.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_coupon.png",
                    "IMG_LOBBY_COUPON_DOWN_BTN,\t\t\t-269.5,\t-141.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_coupon_o.png",
                    "IMG_LOBBY_RANK_BTN,\t\t\t\t-269.5,\t-202.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_rank.png",
                    "IMG_LOBBY_RANK_DOWN_BTN,\t\t\t-269.5,\t-202.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_rank_o.png",
                    "IMG_LOBBY_MYINFO_BTN,\t\t\t\t270.5,\t-80.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_myinfo.png",
                    "IMG_LOBBY_MYINFO_DOWN_BTN,\t\t\t270.5,\t-80.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_myinfo_o.png",
                    "IMG_LOBBY_SHOP_BTN,\t\t\t\t270.5,\t-80.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_shop.png",
                    "IMG_LOBBY_SHOP_DOWN_BTN,\t\t\t270.5,\t-80.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_shop_o.png",
                    "IMG_LOBBY_HELP_BTN,\t\t\t\t270.5,\t-141.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_help.png",
                    "IMG_LOBBY_HELP_DOWN_BTN,\t\t\t270.5,\t-141.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_help_o.png",
                    "IMG_LOBBY_LOGOUT_BTN,\t\t\t\t270.5,\t-202.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_logout.png",
                    "IMG_LOBBY_LOGOUT_DOWN_BTN,\t\t\t270.5,\t-202.5,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tAndroid_bn_logout_o.png",
                    "IMG_LOBBY_CURTAIN,\t\t\t\t\t0,\t\t5.0,\t    0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Lobby/,\tlobby_curtain.png",
                    "IMG_BETTYPE_BG                          ,     0.0f,     0.5f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tPL_Room_bg.png",
                    "IMG_BETTYPE_BACK                        ,   142.5f,   141.5f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tPL_Btn_Close.png",
                    "IMG_BETTYPE_BACK_DOWN                   ,   142.5f,   141.5f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tPL_Btn_Close_o.png",
                    "IMG_BETTYPE_NORMAL                      ,     0.5f,    82.0f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tNormal_0.png",
                    "IMG_BETTYPE_NORMAL_DOWN                 ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tNormal_1.png",
                    "IMG_BETTYPE_EXPERT                      ,     0.5f,   -16.0f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tExpert_0.png",
                    "IMG_BETTYPE_EXPERT_DOWN                 ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tExpert_1.png",
                    "IMG_BETTYPE_PREMIER                     ,     0.5f,  -114.0f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tPremier_0.png",
                    "IMG_BETTYPE_PREMIER_DOWN                ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/BetType/,\tPremier_1.png",
                    "IMG_SHOP_BG,\t\t\t\t\t0.0,\t0.0,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/,\t\tbg.png",
                    "IMG_SHOP_BUY,\t\t\t\t\t-188.5,\t21.0,\t\t0,\t\t0,\t\t10.0,\t0,\t2,\tImage/Shop/,\t\tbuy_0.png",
                    "IMG_SHOP_BACK_UP,\t\t\t\t-336.0,\t202.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBack_0.png",
                    "IMG_SHOP_BACK_DN,\t\t\t\t-336.0,\t202.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBack_1.png",
                    "IMG_SHOP_C10K_UP,\t\t\t\t274.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_10000_Nomal.png",
                    "IMG_SHOP_C10K_DN,\t\t\t\t274.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_10000_Focus.png",
                    "IMG_SHOP_C30K_UP,\t\t\t\t86.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_30000_Nomal.png",
                    "IMG_SHOP_C30K_DN,\t\t\t\t86.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_30000_Focus.png",
                    "IMG_SHOP_C50K_UP,\t\t\t\t-102.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_50000_Nomal.png",
                    "IMG_SHOP_C50K_DN,\t\t\t\t-102.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_50000_Focus.png",
                    "IMG_SHOP_C100K_UP,\t\t\t\t-290.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_100000_Nomal.png",
                    "IMG_SHOP_C100K_DN,\t\t\t\t-290.0,\t-126.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_100000_Focus.png",
                    "IMG_SHOP_RANDOM_COIN_UP,\t\t274.0,\t78.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_Random_Nomal.png",
                    "IMG_SHOP_RANDOM_COIN_DN,\t\t274.0,\t78.5,\t\t0,\t\t0,\t\t30.0,\t0,\t1,\tImage/Shop/Btn/,\tBtn_Random_Focus.png",
                    "IMG_LOUNGE_BG                             ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_background.png",
                    "IMG_LOUNGE_TABLE_BUTTON                   ,     0.0f,    -2.0f,     388,     230,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_table.png",
                    "IMG_LOUNGE_TABLE_BUTTON_ROLLOVER          ,     0.0f,    -2.0f,     388,     230,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_table_rollover.png",
                    "IMG_LOUNGE_TABLE_PLAYER                   ,     0.0f,   -77.0f,      40,      40,    30.0f,   0,   1,\tImage/Lounge/,  Roulette_tablelist_login_mark.png",
                    "IMG_LOUNGE_TABLE_NUMBER                   ,     0.0f,     0.0f,       0,       0,    30.0f,   0,  10,\tImage/Lounge/Font/,  Roulette_tablelist_n0.png",
                    "IMG_LOUNGE_TABLE_NUMBER_SLASH             ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/Lounge/Font/,  Roulette_tablelist_slash.png",
                    "IMG_LOUNGE_TABLELIST_BUTTON_LEFT          ,  -280.0f,    13.0f,     140,     192,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_left.png",
                    "IMG_LOUNGE_TABLELIST_BUTTON_LEFT_ROLLOVER ,  -280.0f,    13.0f,     140,     192,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_left_rollover.png",
                    "IMG_LOUNGE_TABLELIST_BUTTON_RIGHT         ,   280.0f,    13.0f,     140,     192,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_right.png",
                    "IMG_LOUNGE_TABLELIST_BUTTON_RIGHT_ROLLOVER,   280.0f,    13.0f,     140,     192,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_right_rollover.png",
                    "IMG_LOUNGE_BUTTON_LOBBY                   ,     0.0f,  -192.0f,     164,      68,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_lobby.png",
                    "IMG_LOUNGE_BUTTON_LOBBY_ROLLOVER          ,     0.0f,     0.0f,     164,      68,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_button_lobby_o.png",
                    "IMG_LOUNGE_CURTAIN                        ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/Lounge/,\tRoulette_tablelist_cover.png",
                    "IMG_STATS_BACKGROUND                    ,     0.0f,     0.0f,   800.0f,   480.0f,    30.0f,       0,       1,\tImage/stats/,\tStats_background.png",
                    "IMG_STATS_BACK_BUTTON                   ,  -320.0f,  -213.0f,   160.0f,    54.0f,    30.0f,       0,       1,\tImage/stats/,\tStats_back_button.png",
                    "IMG_STATS_BACK_BUTTON_ROLLOVER          ,  -320.0f,  -213.0f,   160.0f,    54.0f,    30.0f,       0,       1,\tImage/stats/,\tStats_back_button_rollover.png",
                    "IMG_STATS_CLEAR_BUTTON                  ,   319.0f,  -213.0f,   160.0f,    54.0f,    30.0f,       0,       1,\tImage/stats/,\tStats_clear_button.png",
                    "IMG_STATS_CLEAR_BUTTON_ROLLOVER         ,   319.0f,  -213.0f,   160.0f,    54.0f,    30.0f,       0,       1,\tImage/stats/,\tStats_clear_button_rollover.png",
                    "IMG_ROULLETE_PROFIT_BAR_GREEN           ,  -358.5f,  -157.5f,      11,       5,    30.0f,       0,       1,\tImage/stats/,\troullete_profit_bar_green.png",
                    "IMG_ROULLETE_PROFIT_BAR_RED             ,  -338.5f,  -157.5f,      11,       5,    30.0f,       0,       1,\tImage/stats/,\troullete_profit_bar_red.png",
                    "IMG_ROULLETE_PROFIT_BAR_BLACK           ,  -318.5f,  -157.5f,      11,       5,    30.0f,       0,       1,\tImage/stats/,\troullete_profit_bar_black.png",
                    "IMG_ROULETTE_BOARD                      ,     0.0f,    -0.0f,     800,     480,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board.png",
                    "IMG_ROULETTE_BOARD_MYSELECT_0118        ,  -119.5f,   137.0f,     267,      48,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_myselect_0118.png",
                    "IMG_ROULETTE_BOARD_USERSELECT_0118      ,  -119.5f,   137.0f,     267,      48,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_select_1936.png",
                    "IMG_ROULETTE_BOARD_MYSELECT_0           ,  -276.0f,    27.5f,      48,     173,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_myselect_0.png",
                    "IMG_ROULETTE_BOARD_USERSELECT_0         ,  -276.0f,    27.5f,      48,     173,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_select_0.png",
                    "IMG_ROULETTE_BOARD_MYSELECT             ,  -230.0f,    27.0f,      42,      56,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_myselect.png",
                    "IMG_ROULETTE_BOARD_USERSELECT           ,  -230.0f,    27.0f,      42,      56,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_select.png",
                    "IMG_ROULETTE_BOARD_MYSELECT_011325      ,  -164.0f,   -82.0f,     178,      48,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_myselect_011325.png",
                    "IMG_ROULETTE_BOARD_USERSELECT_011325    ,  -164.0f,   -82.0f,     179,      48,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_select_011325.png",
                    "IMG_ROULETTE_BOARD_MYSELECT_EVEN_RED_BLACK_ODD,  \t-186.0f,  -130.0f,     134,      48,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_myselect_even_red_black_odd.png",
                    "IMG_ROULETTE_BOARD_USERSELECT_EVEN_RED_BLACK_ODD,  -186.0f,  -130.0f,     134,      48,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_board_select_even_red_black_odd.png",
                    "IMG_ROULETTE_MARKER                     ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_marker.png",
                    "IMG_ROULETTE_SCOREBOX_BASE              ,     0.0f,     0.0f,       0,       0,    10.0f,   0,   2,\tImage/roulette/scorebox/,\tRoulette_plus_minus_board_0.png",
                    "IMG_ROULETTE_SCOREBOX_PLUS_FONT         ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   10,\tImage/roulette/scorebox/,\tRoulette_plus_n0.png",
                    "IMG_ROULETTE_SCOREBOX_PLUS_FONT_COMMA   ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/scorebox/,\tRoulette_plus_comma.png",
                    "IMG_ROULETTE_SCOREBOX_PLUS_FONT_MARK    ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/scorebox/,\tRoulette_plus_nplus.png",
                    "IMG_ROULETTE_SCOREBOX_MINUS_FONT        ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   10,\tImage/roulette/scorebox/,\tRoulette_minus_n0.png",
                    "IMG_ROULETTE_SCOREBOX_MINUS_FONT_COMMA  ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/scorebox/,\tRoulette_minus_comma.png",
                    "IMG_ROULETTE_SCOREBOX_MINUS_FONT_MARK   ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/scorebox/,\tRoulette_minus_minus.png",
                    "IMG_ROULETTE_TV_BASE                    ,  -332.5f,  -103.0f,     149,     110,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_tv_base.png",
                    "IMG_ROULETTE_TV_LOADING                 ,  -332.5f,  -103.0f,     133,      94,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_tv_loading.png",
                    "IMG_ROULETTE_TV_COVER                   ,  -332.5f,  -103.5f,     133,      95,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_tv_cover.png",
                    "IMG_ROULETTE_BALANCE01                  ,    20.0f,  -200.0f,     150,      84,    12.0f,   0,   8,\tImage/roulette/,\tRoulette_balance_0.png",
                    "IMG_ROULETTE_BALANCE_FONT               ,    73.0f,  -219.0f,      14,      21,    30.0f,   0,   10,\tImage/roulette/text/,\tRoulette_balance_n00.png",
                    "IMG_ROULETTE_BALANCE_FONT_COMMA         ,       0,       0,       0,       0,    30.0f,   0,   1,\tImage/roulette/text/,\tRoulette_balance_comma.png",
                    "IMG_ROULETTE_BALANCE_FONT_MARK          ,       0,       0,       0,       0,    30.0f,   0,   1,\tImage/roulette/text/,\tRoulette_balance_doller.png",

                    "IMG_PLAY_CHIP_10\t\t\t\t             ,  -362.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip10_button.png",
                    "IMG_PLAY_CHIP_20\t\t\t\t\t\t     ,  -293.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip20_button.png",
                    "IMG_PLAY_CHIP_50\t\t             \t\t ,  -224.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip50_button.png",
                    "IMG_PLAY_CHIP_100\t\t             \t\t ,  -155.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip100_button.png",
                    "IMG_PLAY_CHIP_200\t\t             \t\t ,   -86.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip200_button.png",
                    "IMG_PLAY_CHIP_500\t\t             \t\t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip500_button.png",
                    "IMG_PLAY_CHIP_1000\t\t             \t\t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip1000_button.png",
                    "IMG_PLAY_CHIP_2000\t\t             \t\t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip2000_button.png",
                    "IMG_PLAY_CHIP_5000\t\t             \t\t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip5000_button.png",
                    "IMG_PLAY_CHIP_10K\t\t             \t\t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip10k_button.png",
                    "IMG_PLAY_CHIP_20K\t\t             \t\t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/Chip/,\tRoulette_chip20k_button.png",

                    "IMG_PLAY_BET1_A_BTN\t\t             \t ,  -362.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/normal/,\tRoulette_chip10_button.png",
                    "IMG_PLAY_BET1_B_BTN\t\t             \t ,  -293.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/normal/,\tRoulette_chip20_button.png",
                    "IMG_PLAY_BET1_C_BTN\t\t             \t ,  -224.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/normal/,\tRoulette_chip50_button.png",
                    "IMG_PLAY_BET1_D_BTN\t\t             \t ,  -155.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/normal/,\tRoulette_chip100_button.png",
                    "IMG_PLAY_BET1_E_BTN\t\t             \t ,   -86.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/normal/,\tRoulette_chip200_button.png",

                    "IMG_PLAY_BET2_A_BTN\t\t             \t ,  -362.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/expert/,\tRoulette_chip100_button.png",
                    "IMG_PLAY_BET2_B_BTN\t\t             \t ,  -293.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/expert/,\tRoulette_chip200_button.png",
                    "IMG_PLAY_BET2_C_BTN\t\t             \t ,  -224.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/expert/,\tRoulette_chip500_button.png",
                    "IMG_PLAY_BET2_D_BTN\t\t             \t ,  -155.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/expert/,\tRoulette_chip1000_button.png",
                    "IMG_PLAY_BET2_E_BTN\t\t             \t ,   -86.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/expert/,\tRoulette_chip2000_button.png",

                    "IMG_PLAY_BET3_A_BTN\t\t             \t ,  -362.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/premier/,\tRoulette_chip1000_button.png",
                    "IMG_PLAY_BET3_B_BTN\t\t             \t ,  -293.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/premier/,\tRoulette_chip2000_button.png",
                    "IMG_PLAY_BET3_C_BTN\t\t             \t ,  -224.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/premier/,\tRoulette_chip5000_button.png",
                    "IMG_PLAY_BET3_D_BTN\t\t             \t ,  -155.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/premier/,\tRoulette_chip10k_button.png",
                    "IMG_PLAY_BET3_E_BTN\t\t             \t ,   -86.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/ChipBtn/premier/,\tRoulette_chip20k_button.png",

                    "IMG_ROULETTE_BUTTON_SELECT              ,  -362.0f,  -201.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_chip_select.png",
                    "IMG_ROULETTE_SPINREADY_BUTTON           ,   130.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_spinready_button.png",
                    "IMG_ROULETTE_SPINREADY_BUTTON_ROLLOVER  ,   130.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_spinready_button_rollover.png",
                    "IMG_ROULETTE_UNDO_BUTTON                ,   207.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_undo_button.png",
                    "IMG_ROULETTE_UNDO_BUTTON_ROLLOVER       ,   207.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_undo_button_rollover.png",
                    "IMG_ROULETTE_CLEAR_BUTTON               ,   284.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_clear_button.png",
                    "IMG_ROULETTE_CLEAR_BUTTON_ROLLOVER      ,   284.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_clear_button_rollover.png",
                    "IMG_ROULETTE_REBET_BUTTON               ,   361.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_rebet_button.png",
                    "IMG_ROULETTE_REBET_BUTTON_ROLLOVER      ,   361.5f,  -200.5f,      71,      75,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_rebet_button_rollover.png",
                    "IMG_ROULETTE_LOBBY_BUTTON               ,   364.0f,   204.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_lobby_button.png",
                    "IMG_ROULETTE_LOBBY_BUTTON_ROLLOVER      ,     0.0f,     0.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_lobby_button_rollover.png",
                    "IMG_ROULETTE_SETTING_BUTTON             ,   395.0f,   102.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_setting_button.png",
                    "IMG_ROULETTE_SETTING_BUTTON_ROLLOVER    ,     0.0f,     0.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_setting_button_rollover.png",
                    "IMG_ROULETTE_SHOP_BUTTON                ,   395.0f,     0.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_shop_button.png",
                    "IMG_ROULETTE_SHOP_BUTTON_ROLLOVER       ,     0.0f,     0.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_shop_button_rollover.png",
                    "IMG_ROULETTE_STATS_BUTTON               ,   395.0f,  -102.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_stats_button.png",
                    "IMG_ROULETTE_STATS_BUTTON_ROLLOVER      ,     0.0f,     0.0f,      98,      98,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_stats_button_rollover.png",
                    "IMG_ROULETTE_WHEEL_BASE                 ,  -456.0f,   296.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_wheel.png",
                    "IMG_ROULETTE_WHEEL_WINDOW               ,  -456.0f,   296.0f,\t   0,       0,     7.0f,   0,   2,\tImage/roulette/,\tRoulette_wheel00.png",
                    "IMG_ROULETTE_WHEEL_BALL                 ,   101.0f,   105.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_wheel_ball.png",
                    "IMG_ROULETTE_REMAINING_TIME             ,  -320.5f,    31.0f,     159,     102,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_remaining_time.png",
                    "IMG_ROULETTE_REMAINING_TIME_NUM         ,  -337.0f,    34.0f,      22,      32,    30.0f,   0,   10,\tImage/roulette/text/,\tRoulette_betingcount_00.png",
                    "IMG_ROULETTE_TOTAL_BET_TIME             ,  -315.0f,    -34.0f,      0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_totalbet.png",
                    "IMG_ROULETTE_TOTAL_BET_NUM         \t ,  -339.0f,    -28.0f,      0,\t\t  0,    30.0f,   0,   10,\tImage/roulette/text/,\tRoulette_totalbet_n0.png",
                    "IMG_ROULETTE_TOTAL_BET_NUM_COMMA      \t ,       0,0,0,0,    30.0f,   0,   1,\tImage/roulette/text/,\tRoulette_totalbet_ncomma.png",
                    "IMG_ROULETTE_TOTAL_BET_NUM_MARK      \t ,       0,0,0,0,    30.0f,   0,   1,\tImage/roulette/text/,\tRoulette_totalbet_mark.png",
                    "IMG_ROULETTE_EMPTY_SLOT                 ,  -240.0f,   191.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_empty_slot.png",
                    "IMG_ROULETTE_NOMAL_SLOT                 ,   167.5f,   191.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_nomal_slot.png",
                    "IMG_ROULETTE_PICTURE_SLOT               ,   103.5f,   191.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_picture_slot.png",
                    "IMG_ROULETTE_LEVEL_COUNTBOX             ,   123.0f,   180.0f,      16,      15,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_level_countbox.png",
                    "IMG_ROULETTE_SLOT_OUTLINE_RED           ,  -152.5f,   191.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_slot_outline_red.png",
                    "IMG_ROULETTE_SLOT_OUTLINE_YELLOW        ,   -88.5f,   191.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_slot_outline_yellow.png",
                    "IMG_ROULETTE_SLOT_OUTLINE_BLUE          ,   -24.5f,   191.0f,       0,       0,    30.0f,   0,   1,\tImage/roulette/,\tRoulette_slot_outline_blue.png",

                    "IMG_PING\t\t\t\t\t\t             ,   300.0f,   200.0f,       0,       0,    30.0f,   1,   5,\tImage/Net/,\t\t\tGame_Network_1.png",

                    "IMG_MAXMIN_MAX\t\t\t\t\t\t\t     ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/Info/,\t\tRoulette_max.png",
                    "IMG_MAXMIN_MIN\t\t\t\t\t\t\t     ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/Info/,\t\tRoulette_min.png",
                    "IMG_MAXMIN_NUM    \t                  \t \t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   10,\tImage/Info/,\t\tRoulette_max_min_n0.png",
                    "IMG_MAXMIN_NUM_MARK    \t              \t ,     0.0f,     0.0f,       0,       0,    30.0f,   0,   1,\tImage/Info/,\t\tRoulette_max_min_dollar.png",

            };
    // 사운드 정보 List
    String		m_SOUNDINFONODE_STRING[] =
            {
                    "SND_BUTTON,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tbutton.mp3",
                    "SND_ROOM_MOVE_BUTTON,\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tRoomMoveBtn.mp3",
                    "SND_ROOM_JOIN,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tRoomJoin.WAV",
                    "SND_CHIP_SELECT,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tChipSelect.mp3",
                    "SND_CHIP_BET,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tChipBet.mp3",
                    "SND_WHEEL_SPIN,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tWheelSpin.mp3",
                    "SND_MARKER,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tMarker.mp3",
                    "SND_CHIP_MOVE,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tChipMove.WAV",
                    "SND_PLAY_WIN,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tPlayWin.mp3",
                    "SND_BET_DOWN,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tBetDown.mp3",
                    "SND_BET_END,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tBetEnd.mp3",
                    "SND_BET_TIME,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tBetTime.mp3",
                    "SND_NO_MORE_BET,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\tNoMoreBet.mp3",

            };
    /**
     * Background-music rows in the sound layout. InfoLoad parses them into m_DefaultMusicInfoList
     * during the same call that loads the sound table, and their loop column of 1 makes loop true.
     */
    String		m_MUSICINFONODE_STRING[] =
            {
                    "MUSIC_BGM,\t\t\t\t\t1,\t\t1,\t\t\t1.0f,\t\tMusic/,\t\tPlayBgm.mp3",
                    "LOBBY_BGM,\t\t\t\t\t1,\t\t1,\t\t\t1.0f,\t\tMusic/,\t\tLobbyBgm.mp3",

            };

    /**
     * Static, so every CResourceManager reads and fills the same list. CopyOnWriteArrayList lets
     * Destroy remove entries while iterating without a ConcurrentModificationException, because
     * each iteration walks a snapshot of the backing array.
     */
    public static CopyOnWriteArrayList<IMAGEINFONODE> m_DefaultImageInfoList = null;      // 텍스쳐 정보 list
    /**
     * Filled from the sound table by InfoLoad with the SOUND type; GetSoundNode indexes it in
     * table order.
     */
    public static CopyOnWriteArrayList<SOUNDINFONODE> m_DefaultSoundInfoList = null;      // 사운드 정보 list
    /**
     * Filled from the music table in the same InfoLoad call as the sound list, and empty until
     * then.
     */
    public static CopyOnWriteArrayList<SOUNDINFONODE> m_DefaultMusicInfoList = null;      // 배경 사운드 정보 list

    /**
     * Holds the GD passed to the constructor; logging in InfoLoad goes through the static GD.LOG
     * rather than this field.
     */
    GD          G;

    //----------------------------------------------------------------------------- 함 수
    public CResourceManager(GD g) {
        // Stores the GD reference first, then creates any of the three shared lists that is still
        // null.
        this.G = g;
        // The null checks keep data loaded earlier: a later instance reuses the existing lists and
        // their records instead of replacing them with empty ones, which would force a reload.
        if(m_DefaultImageInfoList == null) {
            m_DefaultImageInfoList = new CopyOnWriteArrayList<>();
        }
        if(m_DefaultSoundInfoList == null) {
            m_DefaultSoundInfoList = new CopyOnWriteArrayList<>();
        }
        if(m_DefaultMusicInfoList == null) {
            m_DefaultMusicInfoList = new CopyOnWriteArrayList<>();
        }
    }

    // ...........................................................................................
    public boolean Create() {
        // Does no work and always returns true; the tables are parsed only by InfoLoad.
        return true;
    }
    // ...........................................................................................
    public boolean Destroy() {
        // Empties the three shared lists one element at a time. Because the lists are static, this
        // clears the data seen by every instance, and the next InfoLoad call finds them empty and
        // parses the tables again.
        for (SOUNDINFONODE soundnode :
                m_DefaultSoundInfoList) {
            // remove(Object) on CopyOnWriteArrayList removes the first element equal to the
            // argument. The node classes do not override equals, so that is the same object, and
            // removing while looping is allowed because the loop walks a snapshot.
            m_DefaultSoundInfoList.remove(soundnode);
        }
        for (SOUNDINFONODE soundnode :
                m_DefaultMusicInfoList) {
            // The music list is cleared the same way, so a following InfoLoad with the SOUND type
            // rebuilds both sound and music records.
            m_DefaultMusicInfoList.remove(soundnode);
        }
        for (IMAGEINFONODE imagenode :
                m_DefaultImageInfoList) {
            // Clearing the image list makes GetImageTotalCount and GetFrameTotalCount return 0 and
            // GetImageNode return null until the next image load.
            m_DefaultImageInfoList.remove(imagenode);
        }
        // Always returns true, including when the lists were already empty.
        return true;
    }
    // ...........................................................................................
    public boolean InfoLoad(int ResourceType)
    {
        // ResourceType is compared as a plain int, so callers pass
        // E_RESOURCE_TYPE.eRESOURCE_IMAGE.value(). The image and sound branches are independent
        // ifs, and a value that matches neither returns true without loading anything.
        if(ResourceType == E_RESOURCE_TYPE.eRESOURCE_IMAGE.value())
        {
            // Parses only while the list is empty, so calling InfoLoad twice adds no duplicate
            // records; Destroy must empty the list before the table is read again.
            if(m_DefaultImageInfoList.size() == 0)
            {
                // i indexes table rows and j indexes columns within a row; LoadCount rises once
                // per appended row.
                int						i,j, LoadCount = 0;
                // Rows are appended in table order, so a row's index in m_IMAGEINFONODE_STRING is
                // the index later passed to GetImageNode.
                for(i = 0; i<m_IMAGEINFONODE_STRING.length; i++)
                {
                    // A fresh record per row. Fields whose columns are missing from a short row
                    // keep their defaults: null for strings and 0 for numbers.
                    IMAGEINFONODE		imagenode = new IMAGEINFONODE();
                    // Tab, comma and space are all delimiters, and runs of them collapse, so rows
                    // can pad fields with spaces and tabs around the commas. For example,
                    // "IMG_LOADING_BAR,\t\t\t\t-0.5f, -175.5f,\t0,..." yields IMG_LOADING_BAR,
                    // -0.5f, -175.5f, 0 and so on, with no empty tokens between them.
                    StringTokenizer strToken = new StringTokenizer(m_IMAGEINFONODE_STRING[i], "\t, ");
                    // j is the zero-based column index of the next token and restarts at 0 for
                    // every row.
                    j = 0;
                    // countTokens reports the tokens still left, so the loop runs until the row is
                    // consumed or the column limit breaks out.
                    while(strToken.countTokens() > 0)
                    {
                        // Adjacent delimiters are merged, so the token never holds padding; a
                        // field written as "   -98.5" arrives as -98.5.
                        String token = strToken.nextToken();
                        if(token.length() < 0)						continue;
                        // Once ten columns are filled, the break stops reading the row, so extra
                        // tokens are ignored instead of overwriting fields.
                        if(j >= E_RESOURCE_COLUME_IMAGE.eCOLIMG_MAX.value())				break;
                        // The chain maps the column index to a field, and numeric columns go
                        // through Float.parseFloat or Integer.parseInt. A NumberFormatException
                        // leaves InfoLoad at once, but rows parsed before the failing one stay in
                        // the list. The list is then no longer empty, so a later InfoLoad call
                        // will not retry until Destroy clears it.
                        if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_ID.value())					imagenode.id = token;
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_X.value())				imagenode.startx = Float.parseFloat(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_Y.value())				imagenode.starty = Float.parseFloat(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_WIDTH.value())			imagenode.width = Float.parseFloat(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_HEIGHT.value())			imagenode.height = Float.parseFloat(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_WANTFPS.value())		imagenode.wantfps = Float.parseFloat(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_STARTFRAME.value())		imagenode.startframe = Integer.parseInt(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_FRAMEMAX.value())		imagenode.framemax = Integer.parseInt(token);
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_DIR.value())			imagenode.dir = token;
                        else if(j == E_RESOURCE_COLUME_IMAGE.eCOLIMG_FILENAME.value())		imagenode.name = token;

                        // Advances for every token, including ones no branch assigns, so column
                        // positions stay aligned with the enum values.
                        j++;
                    }
                    // The record is appended even when the row had fewer than ten tokens.
                    m_DefaultImageInfoList.add(imagenode);
                    LoadCount++;
                    // LoadCount and i+1 grow together, so after the third row the message reads
                    // "Load Success 3 / 3".
                    GD.LOG(this.getClass().getName()," IMAGE INFO : Load Success "+LoadCount+" / "+(i+1));
                }	// for
            }
        }
        // This branch fills two lists, sound and music, each behind its own empty check, so one
        // can be loaded while the other is skipped.
        if(ResourceType == E_RESOURCE_TYPE.eRESOURCE_SOUND.value())
        {
            // Same emptiness guard as the image list; an already-filled sound list is left as it
            // is.
            if(m_DefaultSoundInfoList.size() == 0)
            {
                // Counters for the sound table only; the music block below declares its own set.
                int						i,j, LoadCount = 0;
                for(i = 0; i<m_SOUNDINFONODE_STRING.length; i++)
                {
                    // One record per sound row; fields of missing columns keep null, 0 or false.
                    SOUNDINFONODE		soundnode = new SOUNDINFONODE();
                    // Unlike the image tokenizer, space is not a delimiter here, so sound rows
                    // separate fields with tabs and commas only. A space left inside a field stays
                    // in the token. Float.parseFloat trims surrounding whitespace but
                    // Integer.parseInt does not, so a space-padded buff count would throw
                    // NumberFormatException.
                    StringTokenizer strToken = new StringTokenizer(m_SOUNDINFONODE_STRING[i], "\t,");
                    j = 0;
                    // Loops until the row's tokens run out or the six-column limit breaks out.
                    while(strToken.countTokens() > 0)
                    {
                        String token = strToken.nextToken();
                        if(token.length() < 0)						continue;
                        // Stops after six columns; any later tokens in the row are not read.
                        if(j >= E_RESOURCE_COLUME_SOUND.eCOLSND_MAX.value())				break;
                        // The first column becomes the id used for this sound, for example
                        // SND_BUTTON from the first row.
                        if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_ID.value())					soundnode.id = token;
                        else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_LOOP.value()) {
                            // Only the exact text "0" means no loop, so "00" or a space-padded "
                            // 0" would set loop to true.
                            if(token.equals("0")) soundnode.loop = false;
                            else                soundnode.loop = true;
                        }
                        else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_BUFF_COUNT.value())		soundnode.buffcount = Integer.parseInt(token);
                        else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_VOLUME.value())			soundnode.volume = Float.parseFloat(token);
                        else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_DIR.value())			soundnode.dir = token;
                        else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_FILENAME.value())		soundnode.name = token;

                        // Counts every token so column positions stay in step with
                        // E_RESOURCE_COLUME_SOUND.
                        j++;
                    }
                    // Appended in table order, so GetSoundNode(i) returns the record built from
                    // sound row i.
                    m_DefaultSoundInfoList.add(soundnode);
                    LoadCount++;
                    // Passes the running count and the row number to GD.LOG after each row.
                    GD.LOG(this.getClass().getName(), " SOUND INFO : Load Success "+LoadCount+" / "+(i+1));
                }	// for
            }
            {
                // Runs whenever the sound branch runs, whether or not the sound list was empty,
                // and repeats the sound parser for the music table.
                int						i,j, LoadCount = 0;
                // Skips parsing if music records are already present, for example after an earlier
                // SOUND load with no Destroy in between.
                if(m_DefaultMusicInfoList.size() == 0)
                {
                    for(i = 0; i<m_MUSICINFONODE_STRING.length; i++)
                    {
                        SOUNDINFONODE		soundnode = new SOUNDINFONODE();
                        // Uses the same delimiters as the sound table, so the same no-space rule
                        // holds. "MUSIC_BGM,\t...1,..." gives id MUSIC_BGM and, from the second
                        // column, loop true.
                        StringTokenizer strToken = new StringTokenizer(m_MUSICINFONODE_STRING[i], "\t,");
                        j = 0;
                        while(strToken.countTokens() > 0)
                        {
                            String token = strToken.nextToken();
                            if(token.length() < 0)						continue;
                            // Same six-column limit as the sound rows.
                            if(j >= E_RESOURCE_COLUME_SOUND.eCOLSND_MAX.value())				break;
                            if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_ID.value())					soundnode.id = token;
                            else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_LOOP.value()) {
                                // Music rows give 1 here, so their loop is true; a 0 would make a
                                // music record non-looping like the sound records.
                                if(token.equals("0")) soundnode.loop = false;
                                else                soundnode.loop = true;
                            }
                            else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_BUFF_COUNT.value())		soundnode.buffcount = Integer.parseInt(token);
                            else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_VOLUME.value())			soundnode.volume = Float.parseFloat(token);
                            else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_DIR.value())			soundnode.dir = token;
                            else if(j == E_RESOURCE_COLUME_SOUND.eCOLSND_FILENAME.value())		soundnode.name = token;

                            // Advances on every token to keep music columns aligned with the
                            // shared sound layout.
                            j++;
                        }
                        // Music records go only to m_DefaultMusicInfoList, never to the sound
                        // list, so GetSoundNode and GetMusicNode index separate sequences that
                        // each start at 0.
                        m_DefaultMusicInfoList.add(soundnode);
                        LoadCount++;
                        // Logs progress with the MUSIC label so music rows can be told apart from
                        // sound rows.
                        GD.LOG(this.getClass().getName(), " MUSIC INFO : Load Success "+LoadCount+" / "+(i+1));
                    }	// for
                }
            }
        }
        // Returns true on every path that completes; a parse failure ends the method with an
        // exception rather than false.
        return true;
    }
    // ...........................................................................................
    public int GetImageTotalCount()
    {
        // Zero before the image table is loaded or after Destroy; afterwards it equals the number
        // of image rows.
        return m_DefaultImageInfoList.size();
    }
    /**
     * Sums framemax over all image records, so a row with framemax 10 counts ten and a
     * single-frame row counts one. For records with framemax 1, 10 and 1 the result is 12. Returns
     * 0 while the list is empty.
     */
    public int GetFrameTotalCount()
    {
        int total_frame = 0;
        // Iterates a snapshot of the list, so entries removed by a concurrent Destroy do not
        // disturb a sum already in progress.
        for (IMAGEINFONODE infonode :m_DefaultImageInfoList) {
            total_frame += infonode.framemax;
        }
        return total_frame;
    }
    /**
     * Number of sound records only; music records are counted by GetMusicTotalCount.
     */
    public int GetSoundTotalCount(){
        return m_DefaultSoundInfoList.size();
    }
    public int GetMusicTotalCount()
    {
        // Zero until an InfoLoad call with the SOUND type has parsed the music table.
        return m_DefaultMusicInfoList.size();
    }
    /**
     * Walks the list, counting positions until count equals node, and returns that record. A
     * negative index, or one at or past the list size, falls through to null. Each call is linear
     * in the index: node 0 returns after one step, the last record only after walking them all.
     */
    public IMAGEINFONODE GetImageNode(int node){
        int count = 0;
        for (IMAGEINFONODE imageinfonode :m_DefaultImageInfoList) {
            if(count == node) return imageinfonode;
            count++;
        }
        // Also returned when the list is empty because the image table has not been loaded.
        return null;
    }
    /**
     * Same positional lookup over the sound list. GetSoundNode(0) returns the record from the
     * first sound row, and an index outside 0 to size-1 returns null.
     */
    public SOUNDINFONODE GetSoundNode(int node){
        int count = 0;
        for (SOUNDINFONODE soundnode :m_DefaultSoundInfoList) {
            if(count == node) return soundnode;
            count++;
        }
        // null also while the sound list is empty, before loading or after Destroy.
        return null;
    }
    /**
     * Indexes the music list, which has its own numbering starting at 0, independent of the sound
     * list.
     */
    public SOUNDINFONODE GetMusicNode(int node)
    {
        int count = 0;
        for (SOUNDINFONODE soundnode :m_DefaultMusicInfoList) {
            if(count == node) return soundnode;
            count++;
        }
        // null for an out-of-range index or before the music table is loaded.
        return null;
    }
}
