/*
 * Holds app-wide configuration and shared mutable state in one Application subclass, so
 * activities, rendering and network code reach the same screen metrics, socket handles, login
 * buffers and game tables through one instance. Compile-time boolean flags switch test behaviour
 * on or off, and the static LOG helpers print only while TEST_LOG is true. Screen ratios start at
 * 1:1 against the 800x480 design window and are recomputed in onSurfaceChanged. That method also
 * builds the per-room bet limit table the first time it runs, and it reads App, so App must be
 * assigned before the first surface change.
 */
package com.priredex.roulette;

import android.app.Application;
import android.util.Log;

import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.CMyMath;
import com.priredex.noli.utils.CMyRandom;
import com.priredex.noli.utils.DataType;
import com.priredex.roulette.Network.CMyBuffer;
import com.priredex.roulette.Network.CSocketManager;
import com.priredex.roulette.Network.GET_SERVER_INFO;
import com.priredex.roulette.Network.MySocket;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_SETUP_INFO;
import com.priredex.roulette.UserStruct.USER_CLIENT_INFO;
import com.priredex.roulette.UserStruct.USER_JOIN_INFO;

import java.util.concurrent.Semaphore;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Apart from the static flags, enums and logging helpers, every member is per instance, so code
 * shares this state only by going through the same GD object.
 */
public class GD extends Application{

	//###############테스트 플레그 #######################

	public static final boolean _DEBUG=false;

	public static final boolean DF_SCREEN_ONLY_HEIGHT_MODE = false;
	public static final boolean DF_SCREEN_ONLY_WIDTH_MODE = true;

	public static final boolean g_bSingleMode = false;

	public static final boolean DF_RENDER_16BIT = true;
	public static final boolean DF_RENDER_DITHER = false;
	public static final boolean DF_RENDER_TRANSPARENT = true;

	public static final boolean TEST_TEXTURE_LIMIT = false;		//디버그 모드에서 텍스쳐 사이즈 제한
	public static final boolean TEST_HOME_EXIT = false;			//디버그 모드 홈버튼시 exit
	
	public static final float TEST_TIME_RATIO = 1.0f;			//게임 속도 
	
	public static final boolean TEST_APPDATA_TEST = false;		//접속 로컬서버 테스트
	public static final boolean TEST_SHOP_BUY_TEST = false;		//충전 결제 테스트 (로그로 접속변수정보 출력)
	
	public static final boolean TEST_SHOP_VIEW = true;			//상점 
	
	public static final boolean TEST_INAPP_DEBUG = false;		//구글 결제 디버그
	public static final boolean TEST_INAPP_DEBUG_BOX = false;	//구글 결제 구매 단말 Alert 로그
	
	public static final boolean TEST_LOG_MEMORY = false; 		//메모리 테스트 (OOM Video 테스트 , 메모리 로그)

	public static final boolean TEST_LOAD_MEMORY_CHECK = false;	//로딩시 메모리 부족 테스트
	public static final boolean TEST_VERSION_FONT = true;		//버전명 표시
	public static final boolean TEST_NEW_LOGIN = true;	//신 로그인 형태 테스트
		
	//###############로그 표시 플래그 #######################

	public static final boolean TEST_LOG = false; // 로그창 출력

	/**
	 * value() returns the ordinal, so L_N is 0 and L_MAX is 6; reordering the constants changes
	 * those numbers.
	 */
	public static enum L { L_N,L_V,L_I,L_D,L_W,L_E, L_MAX; // nolog, verbose, info, debug, warning, error, max

		public int value(){
			return this.ordinal();
		}
	}

	public static final boolean TEST_SCRLOG = false;	//디버깅용 스크린로그
	public static final boolean TEST_VIDEO_MANY_PLAY = false;

	public static final boolean TEST_START_PLAY_MODE = false;	//테스트 게임시작 
	public static final boolean TEST_REBET_AUTO = false;		//자동 재배팅 게인 진행
	public static final boolean TEST_LOADING_TEXT = true;		//게임 Loading Text 체크
	
	public static final boolean TEST_2D3D2D_POSITION = false;	//2D -> 3D ->2D 포지션 테스트

	// /////////################## 출시 빌드 환경 구성
	// #######################################################
	// /SDK 방식 구성
	public static final String DF_AD_CODE = "YOUR_AD_UNIT_ID";		//광고코드

	public final String DF_APPDATA_TEST_URL = "http://test.example/ibc_client/gate_client_test.asp";			//테스트용도
	/**
	 * A roulette.appdata.url system property, read once when this object is constructed, replaces
	 * the built-in default.
	 */
	public final String DF_APPDATA_URL = System.getProperty("roulette.appdata.url", "http://gate.example/ibc_client/gate_client_roulette_channel.asp");

	public String DF_APP_DEFAULT_NAME = "com.priredex.roulette";
	public final String DF_APP_MARKET_URL = "market://details?id="; 	

	public boolean g_bActionRun = false;	//중복 실행방지

	public final static String[] SKU_GOLD = { "tcoin_10000", "tcoin_30000",	"tcoin_50000", "tcoin_100000", "tcoin_1000" };

	public final int DF_GAME_ICON_COUNT = 3;
	/**
	 * A roulette.gamelink.url system property, read at construction, replaces the built-in
	 * default.
	 */
	public final String DF_GAMELINK_URL = System.getProperty("roulette.gamelink.url", "http://www.gate.example/vanillagamelist/all.asp");

	/**
	 * Sized by DF_GAME_ICON_COUNT, so it starts as three null entries until something assigns
	 * them.
	 */
	public String[] g_GameLinkUrl = new String[DF_GAME_ICON_COUNT];
	public final String[] DF_GAMELINK_HTML_NODE_NAME =
	{   "Baccarat",
	    "Bingo",
	    "vslot1",
	    "Roulette"
	};

	
	public CAppState AppState = new CAppState();

	public int g_PlayCount = 0;
	public USER_JOIN_INFO g_MemberJoinInfo;
		
	public String g_MemoryRatioText = "";
	public final float DF_MEMORY_OVER_RATIO = 99.0f;
	
	public final int DF_TEXTURE_LIMIT_START_INDEX = 2;

	public final int DF_TEXTURE_WIDTH_MAX =  512;
	public final int DF_TEXTURE_HEIGHT_MAX =  512;
	
	public final float DF_GAME_SPEED = 1.0f;
	public final float DF_GAME_ELAPSEDTIME_MAX = 1.0f;

	/**
	 * Stays empty until onSurfaceChanged copies the version name from App.
	 */
	public String DF_VERSION_NAME = "";
	public final D3DXVECTOR3 DF_VERSION_COLOR = new D3DXVECTOR3(1.0f,1.0f,1.0f);
	public final int DF_VERSION_SCALE = 1;
	public int DF_VERSION_POS_X = 0;
	public int DF_VERSION_POS_Y = 0;
	
	public final D3DXVECTOR3 DF_LOADING_TEXT_COLOR = new D3DXVECTOR3(0.5f,0.5f,0.5f);
	public final int DF_LOADING_TEXT_SCALE = 1;
	public int DF_LOADING_TEXT_POS_X = 0;
	public int DF_LOADING_TEXT_POS_Y = 0;
	
	// /////////###################### 화면 좌표
	// ################################################
	public final float DF_WINDOW_WIDTH  = 800.0f;
	public final float DF_WINDOW_HEIGHT = 480.0f;

	public float DF_SCREEN_WIDTH = 800.0f;
	public float DF_SCREEN_HEIGHT = 480.0f;

	/**
	 * Field initializers run top to bottom, so these start from the 800x480 defaults as 1.0, 1.0
	 * and about 1.667 until onSurfaceChanged recomputes them.
	 */
	public float DF_SCREEN_RATIO_W = DF_SCREEN_WIDTH / DF_WINDOW_WIDTH;
	public float DF_SCREEN_RATIO_H = DF_SCREEN_HEIGHT / DF_WINDOW_HEIGHT;
	public float DF_SCREEN_RATIO = DF_SCREEN_WIDTH / DF_SCREEN_HEIGHT;

	public final float DF_SCREEN_NEAR = -10000.0f;
	public final float DF_SCREEN_FAR = 10000.0f;

	// ###################### 수학 함수
	// ################################################################
	public final int PRECISION = 16;
	/**
	 * Fixed-point format with 16 fractional bits, so ONE is 65536 and stands for 1.0.
	 */
	public final int ONE = (1 << PRECISION);

	public final float DF_SOUND_VOLUME = 1.0f;
	public final float DF_MUSIC_VOLUME = 1.0f;

	public final String DF_STRING_FORMAT = "UTF-8";
	
	/**
	 * BIG_ENDIAN_FLAG is declared further down, but as a static constant it already holds false
	 * when this instance initializer runs.
	 */
	public DataType g_DataType = new DataType(DF_STRING_FORMAT, BIG_ENDIAN_FLAG);

	public MainActivity App = null;

	public GL11 g_GL = null;

	public CFighter g_pGame = null;

	// global value
	public CMyRandom g_CMyRandom = new CMyRandom();
	public CMyMath g_CMyMath = new CMyMath();

	public boolean g_bBtnEventFlag = false;
	public boolean g_bBtnOneDownFlag = false;

	/**
	 * Shifts left by 16 bits, so 3 becomes 196608; inputs beyond about 32767 in magnitude overflow
	 * the int.
	 */
	public int FixedFromInt(int i) {
		return ((i) << PRECISION);
	}

	/**
	 * Truncates toward zero after scaling, so 1.5f gives 98304 and 0.00001f gives 0.
	 */
	public int FixedFromFloat(float f) {
		return ((int) ((f) * ONE));
	}

	/**
	 * Widens to long before multiplying so the product cannot overflow 32 bits, then shifts back:
	 * 1.5 (98304) times 2.0 (131072) is 12884901888, and shifting right by 16 gives 196608, which
	 * is 3.0.
	 */
	public int MultiplyFixed(int a, int b) {
		return (int) (((long) (a) * (b)) >> PRECISION);
	}

	// //////////////////////////////////////////////////////////////////////////////
	// add button effect
	public D3DXCOLOR DF_BUTTON_DIS_COLOR = new D3DXCOLOR(1.0f, 1.0f, 1.0f,
			0.4f);

	public final float DF_BUTTON_EVENT_DOWN_MOVE_W = 3.0f;
	public final float DF_BUTTON_EVENT_DOWN_MOVE_H = 7.0f;


	// ////////////////////######## CONTROL UI ##############////////////////
	public final int DF_TOUCH_NODE_MAX = 100;

	public final String DF_CONTROL_FONT = "cafecon.ttf";

	

	// //////////////////////////////////////////////////////////////////////////////
	// Socket Network Module
	// //////////////////////////////////////////////////////////////////////////////
	public CSocketManager g_SM = null;

	public final short UNIQUE_MSG_ID = (short) 0x777f; // Unique 값
	public final int PACKET_HEADERSIZE = 20;
	public final int MAX_SOCKET_MSG_BUFFER = 4 * 1024; // 최대 메시지는 4K로 제한
														// 둔다.
	public final int MAX_SOCKET_BUFFER = MAX_SOCKET_MSG_BUFFER * 10; // 최대 40K
																	// 까지
	public Semaphore socketSemaphore = new Semaphore(1);
	
	public final long DF_SOCKET_THREAD_WAIT = 50L;

	
	public final String DF_HTML_LOCAL_NAME = "api-value";
	public final String[] DF_HTML_NODE_NAME =	{   "masterserver1",
												    "masterport",
												    "gameserver1",
												    "port1",
												    "community",
												    "coupon",
												    "rank",
												    "notice",
												    "myinfo",
												    "ver"
												};
		
	public boolean g_bLostOut = false;

	public boolean g_MasterSocketLost=false;
	public boolean g_GameSocketLost=false;

	// Game Buffer Temp

	public CMyBuffer g_GameBuffer = null;

	// AppStart Thread
	public Thread g_ThreadMaster = null;
	public Thread g_ThreadGame = null;

	public MySocket g_MasterSocket = null;
	public MySocket g_GameSocket = null;


	public String g_DownXml= "";	
	public String appDataUrl = "";
	
	// //////////////////////////////////////////////////////////////////////////////
	// hash key define
	public final byte HASH_SECRET_KEY = 0x3f;
	public final byte HASH_ENCODE_KEY = 0x5f;
	public final byte[] HASH_KEY_TABLE = new byte[256];	// 256바이트 해시 키 테이블 (자리 표시자)


	// //////////////////////////////////////////////////////////////////////////////
	// get serverinfo
	public GET_SERVER_INFO g_GetServerInfo = null;

	
	public final float DF_PING_CHECK_TIME = 5.0f;		//5초 간 대기 
	public final int DF_PING_CHECK_GAP = 200;			//핑 체크 간격
	public long g_PingCheckClock = 0;
	public int g_PingCheckStatus = 0;
	
	public final int DF_PING_STATE_MAX = 5;
	
	public int g_AlertViewType = 0;

	// ##############################################################################

	public final String DF_MAXMIN_TEXFONT_FILE = "ArialAlpha.bff";
	
	public final int GAME_VERSION = 103;
	public final int GAME_CODE = 140;

	public final int MAX_ID_LEN = 32;
	public final int MAX_MAIL_LEN = 64;
	public final int MAX_PHONE_SERIAL = 64;
	public final int MAX_ORDERID_LEN = 64;

	public final int USER_POS_READY = 0;
	public final int USER_POS_LOBBY = 1;
	public final int USER_POS_ROOM = 2;
	public final int USER_POS_GAME = 3;
	
	public final int MAX_WEBCERT_LEN = 64;
	public final int MAX_LOBBY_STATE_LEN = 7;

	////////////////////////////////////////////////
	//===============LOGIN ID & PASS ===================//
	/////////////////////////////////////////////////
	
	public final String DF_LOGIN_INFO_FILE = "ROULETTE.LOGIN_INFO"; 
	public boolean g_bAutoLogin = false;
	public boolean g_bLoginTry = false;
	public boolean g_bMemberJoinTry = false;
	/**
	 * Fixed-size byte buffers of MAX_ID_LEN (32) bytes each, allocated once with the object.
	 */
	public byte[] g_LoginID = new byte[MAX_ID_LEN];
	public byte[] g_LoginPass = new byte[MAX_ID_LEN];		//AUTO_LOGIN BLINK
	public byte[] g_LoginBlinkID = new byte[MAX_ID_LEN];
	public byte[] g_LoginBlinkPass = new byte[MAX_ID_LEN];	
	public byte[] g_LoginPhoneSerial = new byte[MAX_PHONE_SERIAL];
	public USER_CLIENT_INFO g_MyUserInfo=null;

	/**
	 * Length limits for sign-up and login input; the ID upper bound of 20 stays below the 32-byte
	 * login buffers above.
	 */
	public final int DF_ID_MIN = 4;
	public final int DF_ID_MAX = 20;	
	public final int DF_PW_MIN = 4;
	public final int DF_PW_MAX = 12;
	public final int DF_NICK_MIN = 4;
	public final int DF_NICK_MAX = 12;
	public final int DF_EMAIL_MIN = 4;
	public final int DF_EMAIL_MAX = 32;
	
	
	////////////////////////////////////////////////
	//=======================================//
	/////////////////////////////////////////////////
	
	
	public boolean g_bButtonNoTouch = false;

	public final String DF_DEFAULT_URL = "about:blank";

	/**
	 * String.format template taking seven arguments in order: base URL, game code (%d), web cert,
	 * seq (%d), cc, android id and phone number; a wrong argument type for a %d slot throws
	 * IllegalFormatConversionException.
	 */
	public final String DF_LINK_URL = "%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s";
	

	public final int MAX_LOBBY_NUM = 3;
	
	public int g_LobbyIndex =0;	

	public final D3DXVECTOR3 DF_BADGE_TEXFONT_COLOR = new D3DXVECTOR3(1.0f,1.0f,1.0f);
	public final float DF_BADGE_TEXFONT_SCALE = 1.8f;
	public final float DF_BADGE_TEXFONT_POS_X = (-332.0f);
	public final float DF_BADGE_TEXFONT_POS_Y = (-53.0f);

	public final int MAX_ROOM_COUNT = 100;
	public final int MAX_BLINK_ROOM_COUNT = 3;
	public final int MAX_ROOM_PLAYER_COUNT = 7;
	public final int MAX_ROOM_WAIT_PLAYER_COUNT = 7;
	
	
	public final D3DXVECTOR3 DF_ROOM_MOVE_START_POS = new D3DXVECTOR3(0.0f,0.0f,0.0f);
	public final D3DXVECTOR3 DF_ROOM_MOVE_TARGET_POS = new D3DXVECTOR3(452.0f,0.0f,0.0f);
	public final float DF_ROOM_MOVE_SPEED = 1500.0f;
	
	
	
	public final String DF_STATS_INFO_FILE = "ROULETTE.STATS_INFO"; 
	public final int DF_STATS_QUEUE_SIZE = 50;	
	/**
	 * Null until onSurfaceChanged fills it with one entry per blink room (three), each limited to
	 * bets from 10 to 10000.
	 */
	public S_ROULETTE_GAME_SETUP_INFO g_MinMaxSetup[]=null;
	
	
	public final int DF_BET_MAX = 10000;
	public final int DF_BET_MIN = 10;
	
	public final int MAX_BET_TYPE_COUNT = 5;
	
	public final String DF_BETTING_CHIP_INFO_FILE = "ROULETTE.BETTING_CHIP_INFO"; 
	public final int DF_CHIP_TYPE_COUNT = 11;
	
	
	public final int DF_PLAY_PLAYER_TEST_MONEY = 10000;
	
    public final D3DXVECTOR3 DF_DIS_CHIP_POS = new D3DXVECTOR3(-500.0f,0.0f,0.0f);

	public final float DF_ONESELF_SLOT_X = 0.0f;
	public final float DF_ONESELF_SLOT_Y = -300.0f;
	
	public final float DF_PLAYER_SLOT_X = -186.0f;
	public final float DF_PLAYER_SLOT_Y = 191.0f;
	public final float DF_PLAYER_SLOT_W = 80.0f;
	public final float DF_PLAYER_SLOT_LEVEL_POS_W = 35.0f;
	public final float DF_PLAYER_SLOT_LEVEL_COUNTBOX_POS_H = -12.0f;
	public final float DF_PLAYER_SLOT_LEVEL_NUM_POS_H = -12.5f;	
	public final float DF_PLAYER_SLOT_CROWN_POS_H = 37.5f;		
	public final float DF_PLAYER_SLOT_OUTLINE_POS_H = 0.0f;	
	

    public final D3DXVECTOR3 DF_MARKER_START_SCALE = new D3DXVECTOR3(1.2f,1.2f,1.0f);
    public final D3DXVECTOR3 DF_MARKER_TARGET_SCALE = new D3DXVECTOR3(1.0f,1.0f,1.0f);
    
    
    public final D3DXVECTOR3 DF_SCOREBOX_START_POS = new D3DXVECTOR3(0.0f,340.0f,0.0f);
    public final D3DXVECTOR3 DF_SCOREBOX_TARGET_POS = new D3DXVECTOR3(0.0f,0.0f,0.0f);
    
    
    public final int DF_VIDEO_TYPE_COUNT = 4;
    
    public final String DF_VIDEO_BETTING = "betting";
    public final String DF_VIDEO_SPIN = "spin";
    public final String DF_VIDEO_NORMAL = "normal";
    public final String DF_VIDEO_ONE_PLAY_NAME = "spin1";
	public final int DF_VIDEO_SEEK_START = 0;
    
    
	// /////////##########READ FOR DEIVE INFO ##################/////////////
	public String g_AndroidId = "";
	public String g_PhoneNumber = "";
	public String g_LanguageCode = "";
	public String g_LanguageDir = "";
	public String g_PhoneSerial = "";

	private static final boolean BIG_ENDIAN_FLAG = false;

	/**
	 * Index 0 of the new stack trace is LOG itself, so index 1 is its caller, whose class and
	 * method head the output. The message is then logged under the given tag and again under the
	 * name of L_N. While TEST_LOG is false the whole body is skipped.
	 */
	public static final void LOG(String tag, String strMessage) {
		if (GD.TEST_LOG) {
			final StackTraceElement[] ste = new Throwable().getStackTrace();
			Log.i(tag, "***" + ste[1].getClassName() + "****" + ste[1].getMethodName() + "***");
			Log.i(tag, strMessage);
			Log.i(GD.L.values()[0].toString(),strMessage);	//테스트 
		}
	}

	/**
	 * Builds one line from the level name, the caller's class and method, and the message with a
	 * trailing slash. It logs that line twice, once with the level name as tag and once with the
	 * given tag.
	 */
	public static final void LOG(L l, String tag, String strMessage) {
		if (GD.TEST_LOG) {
			final StackTraceElement[] ste = new Throwable().getStackTrace();
			
			
			String strlog = "***" + l.toString() + "***";
			strlog+= "***" + ste[1].getClassName();
			strlog+= "****" + ste[1].getMethodName() + "***";
			strlog+= strMessage+"/";
			
			Log.i(l.toString(), strlog);
			Log.i(tag, strlog);
			
			
		}
	}

	public enum E_LANGUAGE{
		E_LANGUAGE_KOREA,
		E_LANGUAGE_ENGLISH,
		E_LANGUAGE_JAPAN,
		E_LANGUAGE_CHINA,
		E_LANGUAGE_MAX;
		
		public int value(){				
			return this.ordinal();
		}
	}
	
	/**
	 * Returns the code unchanged for ko, en, ja and zh and maps anything else to en, so fr gives
	 * en. The match is case-sensitive, so KO also gives en, and a null argument throws
	 * NullPointerException at the first equals call.
	 */
	public String GetLanguageDir(String strlanguage){

		// 1. 한국 2.영어 3.일본 . 중국
		String dir_names="";
		
		if( strlanguage.equals("ko") == true ){ //한국
		}else if( strlanguage.equals("en") == true ){ //영어
		}else if( strlanguage.equals("ja") == true ){
		}else if( strlanguage.equals("zh") == true ){
		}else{// 지원하지 않는 언어는 영어로 처리
			dir_names = "en";
			LOG("LANGUGUE", " Langugue "+strlanguage+" -> "+dir_names);
			strlanguage = dir_names;
		}
		
		return strlanguage;
		
	}
	
	/**
	 * Forwards to the level-aware LOG at L_D with tag GD. Because LOG reads one frame up the
	 * stack, the class and method it prints are GD and SCRLOG rather than SCRLOG's caller.
	 */
	public static final void SCRLOG(String pMsg) {
		LOG(GD.L.L_D,"GD", pMsg);
	}
	// /////////***************************************************///////////

	public void onCreate() {
		super.onCreate();
	}

	public void onTerminate() {
		super.onTerminate();
	}

	
	/**
	 * value() gives ordinals 0 through 5 in declaration order, so reordering the constants
	 * renumbers them.
	 */
	public enum E_SKU_GOLD{
		E_SKU_GOLD1, //1
		E_SKU_GOLD2, //2
		E_SKU_GOLD3, //3
		E_SKU_GOLD4, //4
		E_SKU_GOLD_RANDOM, //
		E_SKU_GOLD_MAX;

		public int value(){
			return this.ordinal();
		}
	}
	
	
	/**
	 * arg1 and arg2 are the new surface width and height. For example, 1280x720 gives a width
	 * ratio of 1.6, a height ratio of 1.5 and an aspect ratio of about 1.778. Both button flags
	 * are cleared on every call.
	 */
	public void onSurfaceChanged(GL10 gl, int arg1, int arg2) {

		DF_SCREEN_WIDTH = arg1;
		DF_SCREEN_HEIGHT = arg2;

		DF_SCREEN_RATIO_W = DF_SCREEN_WIDTH / DF_WINDOW_WIDTH;
		DF_SCREEN_RATIO_H = DF_SCREEN_HEIGHT / DF_WINDOW_HEIGHT;
		DF_SCREEN_RATIO = DF_SCREEN_WIDTH / DF_SCREEN_HEIGHT;	
		

		LOG(this.getClass().getName(),"SCREEN Size W " + arg1 + " H " + arg2);

		g_bBtnEventFlag = false;
		g_bBtnOneDownFlag = false;

		///버전명 표시 
		DF_VERSION_NAME = App.getVersionName();
		
		// Positions are in design-window units: the version label at x 730 on the bottom edge
		// (480), and the loading text at x 460, y 458.
		DF_VERSION_POS_X= 730;
		DF_VERSION_POS_Y= (int)(DF_WINDOW_HEIGHT);
		
		DF_LOADING_TEXT_POS_X= 460;
		DF_LOADING_TEXT_POS_Y= (int)(DF_WINDOW_HEIGHT-22);
		
		// Runs only while the table is null, so later surface changes keep the bet limits already
		// built.
		if(g_MinMaxSetup==null ){
			
			g_MinMaxSetup = new S_ROULETTE_GAME_SETUP_INFO[MAX_BLINK_ROOM_COUNT];
		
			for(int LNum=0; LNum < g_MinMaxSetup.length; LNum++){
				
				g_MinMaxSetup[LNum] = new S_ROULETTE_GAME_SETUP_INFO(this);
				
				g_MinMaxSetup[LNum].MaxLimit = DF_BET_MAX;
				g_MinMaxSetup[LNum].MinLimit = DF_BET_MIN;
				
			}
			
			
					//배팅 타입 리미트 5개인데 
			int CNum=0;
			int LNum=0;
			
			// Deals E_BET_MONEY values five per entry in declaration order: values 1 to 5 fill
			// entry 0, 6 to 10 fill entry 1, and 11 to 15 fill entry 2. CNum%5 picks the slot, and
			// LNum advances when CNum reaches 5, 10 and 15. More than 15 constants would index
			// past the three entries and throw ArrayIndexOutOfBoundsException.
			for(CPlayDefine.E_BET_MONEY BetMoney :  CPlayDefine.E_BET_MONEY.values()){	
				g_MinMaxSetup[LNum].BetTypeMoney[CNum%MAX_BET_TYPE_COUNT] = BetMoney.value();
				CNum++;

				if(CNum == MAX_BET_TYPE_COUNT * (LNum+1) ){
					LNum++;
				}
			}
			
		}
		
	}

	
	   /**
	    * value() yields 0 for READY up to 4 for RESULT, so the constant order fixes each step's
	    * number.
	    */
	   public enum E_SERVER_GAME_STATE{
	    	
	    	GAME_PROCESS_STEP_READY	,
	    	GAME_PROCESS_STEP_BETTING,
	    	GAME_PROCESS_STEP_PLAY_READY,
	    	GAME_PROCESS_STEP_PLAY,
	    	GAME_PROCESS_STEP_RESULT;
	    	
	    	public int value(){				
				return this.ordinal();
			}
	    }
	
}
