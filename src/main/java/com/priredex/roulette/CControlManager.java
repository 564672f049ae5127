/*
 * Creates and drives native Android widgets layered over the app's content: a layout with two
 * login text boxes, a layout with five registration text boxes, and a layout holding one
 * VideoView. onCreate must run first; it scales fixed base-layout coordinates by screen ratios to
 * place and size every widget, attaches the three layouts with addContentView, and leaves all of
 * them hidden. The other public methods post Runnables to G.App.mThreadHandler, so visibility,
 * text and playback changes run on that handler's thread rather than the caller's. Video calls
 * share the name, loop and seek fields with the completion listener, which uses them to replay the
 * clip, and most video calls do nothing unless m_bVideoEnable is set. ViewSub, ViewAdd,
 * AllViewReset and VideoViewReset detach and reattach the layouts, which also changes their
 * stacking order.
 */
package com.priredex.roulette;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.regex.Pattern;

/**
 * The view fields stay null until onCreate builds them, and the show, input and reset methods use
 * them without null checks, so none of those methods may run before onCreate has completed.
 */
public class CControlManager {

	/**
	 * Set once by the constructor; every view constructor, service lookup, content-view attach and
	 * handler post in this class goes through its App member.
	 */
	private GD G = null;
	
	public LinearLayout layoutLogin = null;
	public LinearLayout layoutMemberJoin = null;
	public LinearLayout layoutVideoView = null;
	
	public EditText m_editTextLoginID = null;
	public EditText m_editTextLoginPW = null;
	public EditText m_editTextMemberJoinID = null;
	public EditText m_editTextMemberJoinPW = null;
	public EditText m_editTextMemberJoinPWConFirm = null;
	public EditText m_editTextMemberJoinNickName = null;
	public EditText m_editTextMemberJoinEMail = null;
	
	public TextView m_textViewLog = null;
	
	/**
	 * Created in onCreate and wrapped in layoutVideoView; the video methods touch it only inside
	 * posted Runnables.
	 */
	VideoView m_videoView = null;
	
	/**
	 * Name of the raw resource to play, stored by SetVideoInfo and read later inside the posted
	 * Runnable and by the completion listener when replaying.
	 */
	String m_VideoName="";
	/**
	 * When true, the completion listener calls VideoPlay again with the same name and seek 0.
	 */
	boolean m_bVideoLoop = false;
	/**
	 * Position in milliseconds passed to seekTo right after start; onCreate resets it to 0.
	 */
	int m_nVideoSeek=0;
	
	/**
	 * Gate for VideoPlay, VideoStop, VideoShow, VideoHide and VideoInVisible; each returns without
	 * posting anything while it is false. VideoViewReset ignores it.
	 */
	Boolean m_bVideoEnable = false; //동영상 Enable
	
	/**
	 * One mutable params object reused for every widget: onCreate changes its size and margins,
	 * then builds fresh LinearLayout.LayoutParams from it, so each widget takes the values current
	 * at its own setLayoutParams call.
	 */
	ViewGroup.MarginLayoutParams m_editMargin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	
	
	/**
	 * Accepts an edit only if the whole source text is ASCII letters; returning "" drops the
	 * inserted text and returning null keeps it unchanged. Because the whole source is tested, a
	 * paste of "ab-c" is dropped entirely rather than trimmed to "abc". A deletion passes an empty
	 * source, which fails the pattern, but the returned "" is the same empty replacement, so
	 * deleting still works.
	 */
	public InputFilter filterAlpha = new InputFilter(){
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			Pattern ps = Pattern.compile("^[a-zA-Z]+$");
			if(ps.matcher(source).matches() == false){
				return "";
			}
			return null;
		}
	};
	
	/**
	 * Same contract as filterAlpha but also allows digits; used for login and registration ID,
	 * password, confirm and nickname boxes. For example "user01" is accepted and "user_01" is
	 * rejected as a whole.
	 */
	public InputFilter filterAlphaNumber = new InputFilter(){
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$");
			if(ps.matcher(source).matches() == false){
				return "";
			}
			return null;
		}
	};
	
	/**
	 * Same contract as filterAlpha, accepting only runs of ASCII digits.
	 */
	public InputFilter filterNumber = new InputFilter(){
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			Pattern ps = Pattern.compile("^[0-9]+$");
			if(ps.matcher(source).matches() == false){
				return "";
			}
			return null;
		}
	};
	
	
	/**
	 * Same contract as filterAlpha, allowing ASCII letters, digits, '@' and '.'; used on the
	 * registration e-mail box. It checks characters only, so text like "@@.." still passes.
	 */
	public InputFilter filterMail = new InputFilter(){
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			Pattern ps = Pattern.compile("^[a-zA-Z0-9@.]+$");
			if(ps.matcher(source).matches() == false){
				return "";
			}
			return null;
		}
	};
	/**
	 * Same contract as filterAlpha, accepting only text made entirely of characters within the two
	 * ranges in its pattern.
	 */
	public InputFilter filterKor = new InputFilter(){
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			Pattern ps = Pattern.compile("^[\u3131-\u314e\uac00-\ud750]+$");
			if(ps.matcher(source).matches() == false){
				return "";
			}
			return null;
		}
	};
	
	/**
	 * Only stores the GD reference; no widgets exist until onCreate runs.
	 */
	public CControlManager(GD g) {
		G = g;
	}
	
	/**
	 * Builds, configures and attaches all widgets. It reuses any widget or layout that already
	 * exists, so a second call reconfigures the same instances, but each call still invokes
	 * addContentView for all three layouts.
	 */
	public void onCreate(){
		int i=0;
		
		// The metrics are read only for densityDpi, which is passed to setEms on every text box.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) G.App.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		
		
		float EDITTEXT_HEIGHT;
		float EDITTEXT_POSTION_X;
		float EDITTEXT_POSTION_Y;
		float LOGIN_TEXT_HEIGHT;
		float MEMBERJOIN_TEXT_WIDTH;
		float MEMBERJOIN_TEXT_HEIGHT;
		
		
		int EDITTEXT_SIZE_HEIGHT;
		int EDITTEXT_SIZE_WIDTH;
		int EDITTEXT_HPOS;
		int EDITTEXT_VPOS;
		int EDITTEXT_TEXTSIZE;
		int EDITTEXT_GRAVITY;
		int EDITTEXT_COLOR;
		int LOGIN_TXT_HEIGHT;
		
		int MEMBERJOIN_TXT_HEIGHT;
		
		
		int screenWidth = 0;        
        int screenHeight = 0;
        int tempSize = 0;
        float SCREEN_RATIO_W = 0;
        float SCREEN_RATIO_H = 0;
        
        // Width and height are read separately and then normalised so that screenWidth is always
        // the longer side.
        screenWidth = ((WindowManager) G.App.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        screenHeight = ((WindowManager) G.App.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // Example: a portrait display reporting 720x1280 becomes screenWidth 1280 and screenHeight
        // 720, so the ratios below are always computed for landscape orientation.
        if(screenWidth < screenHeight)//세로 방향일 경우에 스위칭 작업을 해준다.
        {
        	tempSize = screenHeight;
        	screenHeight = screenWidth;
        	screenWidth = tempSize;
        }
        
        // Ratios against the 800x480 base layout
        SCREEN_RATIO_W = (float)screenWidth / G.DF_WINDOW_WIDTH;
        // With both ratios known, every base coordinate is multiplied by the matching ratio and
        // truncated to int, so results round down.
        SCREEN_RATIO_H = (float)screenHeight / G.DF_WINDOW_HEIGHT;
        
        // Base-layout values for the login boxes: left edge, top of the first box, gap between
        // boxes, and box height.
        EDITTEXT_POSTION_X = 335.f;
		EDITTEXT_POSTION_Y = 367.f;
		EDITTEXT_HEIGHT = 4.f;
		LOGIN_TEXT_HEIGHT = 50.f;
		
		/*MEMBER JOIN EDITTEXT*/
		MEMBERJOIN_TEXT_HEIGHT = 48.f;
		// Width in base units for every registration box; scaled by SCREEN_RATIO_W below.
		MEMBERJOIN_TEXT_WIDTH = 265.625f;
		
		
		// Null checks here and for each widget let onCreate reuse existing instances instead of
		// creating new ones.
		if(layoutLogin == null){
			layoutLogin = new LinearLayout(G.App);
		}
		
		//TODO editText 백그라운드 설정 하단에 배경과 교체하면 됨
		layoutLogin.setBackgroundColor(0x00FFFFFF);
		// Vertical orientation stacks the two login boxes in the order they are added, with each
		// top margin measured from the box above.
		layoutLogin.setOrientation(LinearLayout.VERTICAL);
		layoutLogin.setFocusable(true);
		
		
		// Example with both ratios at 2.0: the login box is 420 wide and 100 high, placed at x
		// 670, y 734, and the gap between boxes is 8.
		EDITTEXT_SIZE_HEIGHT = (int)(LOGIN_TEXT_HEIGHT * SCREEN_RATIO_H);
		EDITTEXT_SIZE_WIDTH = (int)(210.f * SCREEN_RATIO_W); 
		EDITTEXT_HPOS = (int)(EDITTEXT_POSTION_X * SCREEN_RATIO_W);
		EDITTEXT_VPOS = (int)(EDITTEXT_POSTION_Y * SCREEN_RATIO_H);
		EDITTEXT_TEXTSIZE = 16;
		EDITTEXT_GRAVITY =  Gravity.LEFT | Gravity.CENTER_VERTICAL;
		EDITTEXT_COLOR = Color.BLACK;
		// Only the first box gets the full vertical offset; later boxes get this small gap as
		// their top margin, which places them just below the previous box.
		LOGIN_TXT_HEIGHT = (int)(EDITTEXT_HEIGHT * SCREEN_RATIO_H);
		
		// Used only as four padding values (left, top, right, bottom), not as a rectangle; with
		// both ratios at 2.0 the padding is 25, 0, 12, 10.
		Rect EDITTEXT_RC = new Rect((int)(12.5f * SCREEN_RATIO_W), 0, (int)(6.25f * SCREEN_RATIO_W), (int)(5.33f * SCREEN_RATIO_H));
		// Size must be set on the shared params before setLayoutParams, because that call takes
		// whatever values m_editMargin holds at that moment.
		m_editMargin.width  = EDITTEXT_SIZE_WIDTH;
		m_editMargin.height = EDITTEXT_SIZE_HEIGHT;
	
		/*LOGIN_STRING_LENGTH*/
		int LOGIN_STRING_LENGTH[] = {20,15};
			
		
		//ID Edittext 위치 및 설정 부분
		m_editMargin.setMargins(EDITTEXT_HPOS, EDITTEXT_VPOS, 0, 0);
		// Margins were set just before, so this box starts at the full offset; the password box
		// sets new margins before it reads m_editMargin.
		if(m_editTextLoginID == null)
			m_editTextLoginID = new EditText(G.App);
		
		m_editTextLoginID.setTextSize(EDITTEXT_TEXTSIZE);
		m_editTextLoginID.setTextColor(EDITTEXT_COLOR);
		m_editTextLoginID.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);
		m_editTextLoginID.layout(0, 0, screenWidth, screenHeight);
		m_editTextLoginID.setText("");
		// DONE labels the keyboard's action key, and NO_EXTRACT_UI keeps the keyboard from
		// switching to a fullscreen edit view, which the keyboard may otherwise use in landscape.
		m_editTextLoginID.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		m_editTextLoginID.setEms(metrics.densityDpi);
		m_editTextLoginID.setGravity(EDITTEXT_GRAVITY);
		// Makes the typed text part of the saved instance state, so it can survive a restore.
		m_editTextLoginID.setFreezesText(true);
		m_editTextLoginID.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
		m_editTextLoginID.setTypeface(Typeface.MONOSPACE);
		m_editTextLoginID.setSingleLine();
		// i starts at 0, so the ID box is limited to 20 characters and i becomes 1 for the
		// password box; reordering these blocks changes which box gets which limit.
		m_editTextLoginID.setFilters(new InputFilter[]{filterAlphaNumber, new InputFilter.LengthFilter(LOGIN_STRING_LENGTH[i++])});
		// Starts hidden; INVISIBLE rather than GONE keeps the box's space in the layout, so the
		// box below it stays in place. LoginShow makes it visible.
		m_editTextLoginID.setVisibility(View.INVISIBLE);
		m_editTextLoginID.clearFocus();
		m_editTextLoginID.invalidate();
		
		
		// When the box loses focus, the soft keyboard is hidden, but only if the input method
		// manager reports this box as its active view. Each text box below registers the same
		// listener for itself.
		m_editTextLoginID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if (!hasFocus) {
            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
            		if(imm.isActive(m_editTextLoginID)==true){
            			imm.hideSoftInputFromWindow(m_editTextLoginID.getWindowToken(), 0);
            		}
            	}
            }
        });



		
		// Trace: Enter key-down logs once and returns true, so the box never receives it; Enter
		// key-up logs twice and returns false; any other key-down logs twice and returns false, so
		// the box handles it normally.
		m_editTextLoginID.setOnKeyListener(new View.OnKeyListener() {
			// Consumes the enter key on key-down and logs the other keys
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if(keyCode == KeyEvent.KEYCODE_ENTER) {
					G.LOG("LoginID", "KeyEvent.ACTION_DOWN "+keyCode);
				}
				// If the event is a key-down event on the "enter" button
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_ENTER) {
						return true;
					}
					G.LOG("LoginID", "KeyEvent.ACTION_DOWN "+keyCode);
					
				}
				G.LOG("LoginID", "KeyEvent.ACTION_DOWN "+keyCode);
				return false;
			}
		});
		
		
		// Both branches are empty and the listener always returns false, so the box still receives
		// every touch for focus and cursor handling.
		m_editTextLoginID.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				final int action = ev.getAction();
				switch(action) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_UP:
					break;    		
				}
				return false;
			}

		});
		
		
		
		// Adding order sets the vertical order: ID first, password below it.
		layoutLogin.addView(m_editTextLoginID);
		
		//PW 설정 부분
		m_editMargin.setMargins(EDITTEXT_HPOS, LOGIN_TXT_HEIGHT, 0, 0);
		// The password box's top margin is the small gap set just before, so it sits directly
		// below the ID box at the same left edge.
		if( m_editTextLoginPW == null)
			 m_editTextLoginPW = new EditText(G.App);
			
		m_editTextLoginPW.setText("");
    	m_editTextLoginPW.setTextSize(EDITTEXT_TEXTSIZE);       			
    	m_editTextLoginPW.setTextColor(EDITTEXT_COLOR);
    	m_editTextLoginPW.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);   			
    	m_editTextLoginPW.layout(0, 0, screenWidth, screenHeight);
    	m_editTextLoginPW.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);   			
    	m_editTextLoginPW.setEms(metrics.densityDpi);
    	m_editTextLoginPW.setGravity(EDITTEXT_GRAVITY);
    	m_editTextLoginPW.setFreezesText(true);
		m_editTextLoginPW.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
   		m_editTextLoginPW.setTypeface(Typeface.DEFAULT);
    	
		m_editTextLoginPW.setSingleLine();
		// The password input type and the PasswordTransformationMethod together make the box
		// display masked characters instead of the typed text.
		m_editTextLoginPW.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		m_editTextLoginPW.setTransformationMethod(new PasswordTransformationMethod());
		// i is 1 here, so the password box is limited to 15 characters.
		m_editTextLoginPW.setFilters(new InputFilter[]{filterAlphaNumber, new InputFilter.LengthFilter(LOGIN_STRING_LENGTH[i++])});
		m_editTextLoginPW.setVisibility(View.INVISIBLE);
		m_editTextLoginPW.clearFocus();
		m_editTextLoginPW.invalidate();

		///Editbox focus lost event handling routine
		///For hiding softkeyboard when the focus lost
		m_editTextLoginPW.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if (!hasFocus) {
            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
            		if(imm.isActive(m_editTextLoginPW)==true) {
            			imm.hideSoftInputFromWindow(m_editTextLoginPW.getWindowToken(), 0);
            		}
            	}
            }
        });
		
		
		layoutLogin.addView( m_editTextLoginPW);
		// Attaching adds the layout above content already present; later addContentView calls
		// stack on top of it.
		G.App.addContentView(layoutLogin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		/*
         * ------------------------ MemberJoin EditText-----------------------------------------
         */

		if(layoutMemberJoin == null){
			// Created once and reused on later onCreate calls, like the login layout.
			layoutMemberJoin = new LinearLayout(G.App);
		}
		
		//TODO editText 백그라운드 설정 하단에 배경과 교체하면 됨
		layoutMemberJoin.setBackgroundColor(0x00FFFFFF);
		layoutMemberJoin.setOrientation(LinearLayout.VERTICAL);
		layoutMemberJoin.setFocusable(true);
		
		// Base coordinates for the registration column are reassigned here; the login boxes
		// already hold their own params, so changing these values does not move them.
		EDITTEXT_POSTION_X= 490.0f;
		EDITTEXT_POSTION_Y= 106.0f;
		EDITTEXT_HEIGHT=   4.66f;
		
		// Example with both ratios at 1.5: each box is 398 wide and 72 high, the column starts at
		// x 735, y 159, and the gap is int(6.99) = 6.
		EDITTEXT_SIZE_HEIGHT = (int)(MEMBERJOIN_TEXT_HEIGHT * SCREEN_RATIO_H);
		EDITTEXT_SIZE_WIDTH = (int)(MEMBERJOIN_TEXT_WIDTH * SCREEN_RATIO_W); 
		EDITTEXT_HPOS = (int)(EDITTEXT_POSTION_X * SCREEN_RATIO_W);
		EDITTEXT_VPOS = (int)(EDITTEXT_POSTION_Y * SCREEN_RATIO_H);
		EDITTEXT_TEXTSIZE = 18;
		EDITTEXT_GRAVITY =  Gravity.LEFT | Gravity.CENTER_VERTICAL;
		EDITTEXT_COLOR = Color.BLACK;
		MEMBERJOIN_TXT_HEIGHT = (int)(EDITTEXT_HEIGHT * SCREEN_RATIO_H) ;
	
		// Limits in the order the boxes are built: ID 20, password 15, confirm 15, nickname 20,
		// e-mail 32.
		int MEMBERJOIN_STRING_LENGTH[] = {20,15,15,20,32};
		// Resets the shared index so the registration limits start from the first entry.
		i=0;

	
		// Reuses the same Rect with a smaller bottom padding for the registration boxes.
		EDITTEXT_RC.set((int)(12.5f * SCREEN_RATIO_W), 0, (int)(6.25f * SCREEN_RATIO_W), (int)(4.66f * SCREEN_RATIO_H));
		m_editMargin.width  = EDITTEXT_SIZE_WIDTH; 
		m_editMargin.height = EDITTEXT_SIZE_HEIGHT; 
		
		//ID set positon and size  
		m_editMargin.setMargins(EDITTEXT_HPOS, EDITTEXT_VPOS, 0, 0);
		// First registration box: the only one whose top margin is the full vertical offset.
		if(m_editTextMemberJoinID == null)
			m_editTextMemberJoinID = new EditText(G.App);
		m_editTextMemberJoinID.setText("");
		m_editTextMemberJoinID.setTextSize(EDITTEXT_TEXTSIZE);
		m_editTextMemberJoinID.setTextColor(EDITTEXT_COLOR);
		m_editTextMemberJoinID.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);
		m_editTextMemberJoinID.layout(0, 0, screenWidth, screenHeight);
		m_editTextMemberJoinID.setVerticalFadingEdgeEnabled(true);
		
		m_editTextMemberJoinID.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		m_editTextMemberJoinID.setEms(metrics.densityDpi);
		m_editTextMemberJoinID.setGravity(EDITTEXT_GRAVITY);
		m_editTextMemberJoinID.setFreezesText(true);
		m_editTextMemberJoinID.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
		m_editTextMemberJoinID.setTypeface(Typeface.MONOSPACE);
		m_editTextMemberJoinID.setSingleLine();
		// Index 0 of the registration limits: 20 characters.
		m_editTextMemberJoinID.setFilters(new InputFilter[]{filterAlphaNumber, new InputFilter.LengthFilter(MEMBERJOIN_STRING_LENGTH[i++])});
		m_editTextMemberJoinID.setVisibility(View.INVISIBLE);
		m_editTextMemberJoinID.clearFocus();
		m_editTextMemberJoinID.invalidate();
		
		
		
		m_editTextMemberJoinID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if (!hasFocus) {
            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
            		if(imm.isActive(m_editTextMemberJoinID)==true){
            			imm.hideSoftInputFromWindow(m_editTextMemberJoinID.getWindowToken(), 0);
            		}
            	}
            }
        });
		// Adding order sets the column order: ID, password, confirm, nickname, e-mail.
		layoutMemberJoin.addView(m_editTextMemberJoinID);
		
		
	
		//PassWord positon and size 
		m_editMargin.setMargins(EDITTEXT_HPOS, MEMBERJOIN_TXT_HEIGHT, 0, 0);
		// Placed one gap below the ID box, like each registration box after the first.
		if( m_editTextMemberJoinPW == null)
			 m_editTextMemberJoinPW= new EditText(G.App);
			
		m_editTextMemberJoinPW.setText("");
    	m_editTextMemberJoinPW.setTextSize(EDITTEXT_TEXTSIZE);
    	m_editTextMemberJoinPW.setTextColor(EDITTEXT_COLOR);
    	m_editTextMemberJoinPW.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);
    	m_editTextMemberJoinPW.layout(0, 0, screenWidth, screenHeight);
    	m_editTextMemberJoinPW.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);   
    	m_editTextMemberJoinPW.setEms(metrics.densityDpi);
    	m_editTextMemberJoinPW.setGravity(EDITTEXT_GRAVITY);
    	m_editTextMemberJoinPW.setFreezesText(true);
		m_editTextMemberJoinPW.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
   		m_editTextMemberJoinPW.setTypeface(Typeface.DEFAULT);
		m_editTextMemberJoinPW.setSingleLine();
		m_editTextMemberJoinPW.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		m_editTextMemberJoinPW.setTransformationMethod(new PasswordTransformationMethod());
		// Index 1: 15 characters, the same limit as the confirm box that follows.
		m_editTextMemberJoinPW.setFilters(new InputFilter[]{filterAlphaNumber, new InputFilter.LengthFilter(MEMBERJOIN_STRING_LENGTH[i++])});
		m_editTextMemberJoinPW.setVisibility(View.INVISIBLE);
		m_editTextMemberJoinPW.clearFocus();
		m_editTextMemberJoinPW.invalidate();

		
		///Editbox focus lost event handling routine
		///For hiding softkeyboard when the focus lost
		m_editTextMemberJoinPW.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if (!hasFocus) {
            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
            		if(imm.isActive(m_editTextMemberJoinPW)==true){
            			imm.hideSoftInputFromWindow(m_editTextMemberJoinPW.getWindowToken(), 0);
            		}
            	}
            }
        });
		
		
		layoutMemberJoin.addView(m_editTextMemberJoinPW);


		//PassWord confirm positon and size 
		m_editMargin.setMargins(EDITTEXT_HPOS,  MEMBERJOIN_TXT_HEIGHT, 0, 0);
		// Built like the password box, so both masked boxes accept the same characters and length.
		if(m_editTextMemberJoinPWConFirm == null)
			m_editTextMemberJoinPWConFirm = new EditText(G.App);
		
		m_editTextMemberJoinPWConFirm.setText("");
		m_editTextMemberJoinPWConFirm.setTextSize(EDITTEXT_TEXTSIZE);
		m_editTextMemberJoinPWConFirm.setTextColor(EDITTEXT_COLOR);
		m_editTextMemberJoinPWConFirm.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);
		m_editTextMemberJoinPWConFirm.layout(0, screenWidth, 0, screenHeight);
		m_editTextMemberJoinPWConFirm.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);   
		m_editTextMemberJoinPWConFirm.setEms(metrics.densityDpi);
		m_editTextMemberJoinPWConFirm.setGravity(EDITTEXT_GRAVITY);
		m_editTextMemberJoinPWConFirm.setFreezesText(true);		
		m_editTextMemberJoinPWConFirm.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
		m_editTextMemberJoinPWConFirm.setTypeface(Typeface.DEFAULT);
		m_editTextMemberJoinPWConFirm.setSingleLine();
		m_editTextMemberJoinPWConFirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		m_editTextMemberJoinPWConFirm.setTransformationMethod(new PasswordTransformationMethod());		
		// Index 2: 15 characters.
		m_editTextMemberJoinPWConFirm.setFilters(new InputFilter[]{filterAlphaNumber, new InputFilter.LengthFilter(MEMBERJOIN_STRING_LENGTH[i++])});
		m_editTextMemberJoinPWConFirm.setVisibility(View.INVISIBLE);
		m_editTextMemberJoinPWConFirm.clearFocus();
		m_editTextMemberJoinPWConFirm.invalidate();
		
		
		
		///Editbox focus lost event handling routine
		///For hiding softkeyboard when the focus lost
		m_editTextMemberJoinPWConFirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	            @Override
	            public void onFocusChange(View v, boolean hasFocus) {
	            	if (!hasFocus) {
	            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
	            		if(imm.isActive(m_editTextMemberJoinPWConFirm)==true){
	            			imm.hideSoftInputFromWindow(m_editTextMemberJoinPWConFirm.getWindowToken(), 0);
	            		}
	            	}
	            }
	        });
		
		layoutMemberJoin.addView(m_editTextMemberJoinPWConFirm);

		
		
		//MemberJoin NickName positon and size 
		m_editMargin.setMargins(EDITTEXT_HPOS,  MEMBERJOIN_TXT_HEIGHT, 0, 0);
		// Nickname box, not masked, alphanumeric only.
		if(m_editTextMemberJoinNickName == null)
			m_editTextMemberJoinNickName = new EditText(G.App);
		
		m_editTextMemberJoinNickName.setText("");
		m_editTextMemberJoinNickName.setTextSize(EDITTEXT_TEXTSIZE);
		m_editTextMemberJoinNickName.setTextColor(EDITTEXT_COLOR);
		m_editTextMemberJoinNickName.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);
		m_editTextMemberJoinNickName.layout(0, screenWidth, 0, screenHeight);
		m_editTextMemberJoinNickName.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);   
		m_editTextMemberJoinNickName.setEms(metrics.densityDpi);
		m_editTextMemberJoinNickName.setGravity(EDITTEXT_GRAVITY);
		m_editTextMemberJoinNickName.setFreezesText(true);		
		m_editTextMemberJoinNickName.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
		m_editTextMemberJoinNickName.setTypeface(Typeface.MONOSPACE);
		m_editTextMemberJoinNickName.setSingleLine();
		// Index 3: 20 characters.
		m_editTextMemberJoinNickName.setFilters(new InputFilter[]{filterAlphaNumber, new InputFilter.LengthFilter(MEMBERJOIN_STRING_LENGTH[i++])});
		m_editTextMemberJoinNickName.setVisibility(View.INVISIBLE);
		m_editTextMemberJoinNickName.clearFocus();
		m_editTextMemberJoinNickName.invalidate();
		
		
		///Editbox focus lost event handling routine
		///For hiding softkeyboard when the focus lost
		m_editTextMemberJoinNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if (!hasFocus) {
            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
            		if(imm.isActive(m_editTextMemberJoinNickName)==true){
            			imm.hideSoftInputFromWindow(m_editTextMemberJoinNickName.getWindowToken(), 0);
            		}
            	}
            }
        });
		layoutMemberJoin.addView(m_editTextMemberJoinNickName);



		//MemberJoin EMail positon and size 
		m_editMargin.setMargins(EDITTEXT_HPOS,  MEMBERJOIN_TXT_HEIGHT, 0, 0);
		if(m_editTextMemberJoinEMail == null)
			m_editTextMemberJoinEMail = new EditText(G.App);
		
		m_editTextMemberJoinEMail.setText("");
		m_editTextMemberJoinEMail.setTextSize(EDITTEXT_TEXTSIZE);
		m_editTextMemberJoinEMail.setTextColor(EDITTEXT_COLOR);
		m_editTextMemberJoinEMail.setPadding(EDITTEXT_RC.left, EDITTEXT_RC.top, EDITTEXT_RC.right, EDITTEXT_RC.bottom);
		m_editTextMemberJoinEMail.layout(0, screenWidth, 0, screenHeight);
		m_editTextMemberJoinEMail.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);   
		m_editTextMemberJoinEMail.setEms(metrics.densityDpi);
		m_editTextMemberJoinEMail.setGravity(EDITTEXT_GRAVITY);
		m_editTextMemberJoinEMail.setFreezesText(true);		
		m_editTextMemberJoinEMail.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
		m_editTextMemberJoinEMail.setTypeface(Typeface.MONOSPACE);
		m_editTextMemberJoinEMail.setSingleLine();
		// The only box using filterMail; index 4 gives it a 32-character limit, and i ends at 5,
		// past the last entry.
		m_editTextMemberJoinEMail.setFilters(new InputFilter[]{filterMail, new InputFilter.LengthFilter(MEMBERJOIN_STRING_LENGTH[i++])});
		m_editTextMemberJoinEMail.setVisibility(View.INVISIBLE);
		m_editTextMemberJoinEMail.clearFocus();
		m_editTextMemberJoinEMail.invalidate();
		
		///Editbox focus lost event handling routine
		///For hiding softkeyboard when the focus lost
		m_editTextMemberJoinEMail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if (!hasFocus) {
            		InputMethodManager imm = (InputMethodManager)G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
            		if(imm.isActive(m_editTextMemberJoinEMail)==true){
            			imm.hideSoftInputFromWindow(m_editTextMemberJoinEMail.getWindowToken(), 0);
            		}
            	}
            }
        });
		layoutMemberJoin.addView(m_editTextMemberJoinEMail);
		
		// The registration layout fills the parent, unlike the login layout, which wraps its
		// content.
		G.App.addContentView(layoutMemberJoin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		
		
		// VideoView
		
		if(layoutVideoView == null){
			// Holds only the VideoView and is the view the show, hide and reset methods toggle or
			// reattach.
			layoutVideoView = new LinearLayout(G.App);
		}
		
		// Fully transparent background, so only the video itself covers the content below.
		layoutVideoView.setBackgroundColor(0x00000000);
		layoutVideoView.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layoutVideoView.setOrientation(LinearLayout.VERTICAL);		
		// Not focusable, so the container itself does not take focus from the text boxes.
		layoutVideoView.setFocusable(false);

		
		
		// Playback fields are cleared on every onCreate, so a loop set before a repeated onCreate
		// does not carry over.
		if (m_videoView == null) m_videoView = new VideoView(G.App);
		m_VideoName="";
		m_bVideoLoop = false;
		m_nVideoSeek=0;
		
		if(m_videoView!=null) {
			m_videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			m_videoView.setEnabled(true);
			m_videoView.setVisibility(View.VISIBLE);
			// On completion the whole video layer is hidden; with looping on, VideoPlay restarts
			// the same clip from 0, and its own enable check decides whether it actually replays.
			m_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					layoutVideoView.setVisibility(View.INVISIBLE);
					if(m_bVideoLoop) {
						VideoPlay(m_VideoName, 0, m_bVideoLoop);						
					}
				}
			});
			
			m_videoView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	            @Override
	            public void onFocusChange(View v, boolean hasFocus) {
	            }
	        });

			m_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer arg0) {
				}
				
			});
			// In base units this is 400 - 332.5 - 66.5 = 1.0 across and 240 + 103 - 47 = 296 down;
			// with both ratios at 1.0 the view sits at x 1, y 296.
			EDITTEXT_POSTION_X= (800.f/2.f)-332.5f-66.5f;
			EDITTEXT_POSTION_Y= (480.f/2.f)+103.f-47.f;
			EDITTEXT_HPOS = (int)(EDITTEXT_POSTION_X * SCREEN_RATIO_W);
			EDITTEXT_VPOS = (int)(EDITTEXT_POSTION_Y * SCREEN_RATIO_H);
			m_editMargin.setMargins(EDITTEXT_HPOS, EDITTEXT_VPOS, 0, 0);
			
			// Video size in base units is 133 by 94; with both ratios at 2.0 it is 266 by 188.
			m_editMargin.width  =(int)(133.f*SCREEN_RATIO_W);
			m_editMargin.height =(int)(94.f*SCREEN_RATIO_H);
			m_videoView.setLayoutParams(new LinearLayout.LayoutParams(m_editMargin));
			
			m_videoView.measure(m_editMargin.width, m_editMargin.height);
			m_videoView.layout(0, 0, screenWidth, screenHeight);
			
			m_videoView.setPadding(0, 0, 0, 0);
			
			// Hidden after setup; VideoPlay or VideoShow makes it visible.
			m_videoView.setVisibility(View.INVISIBLE);
			m_videoView.invalidate();

	        // Attached last, so the video layer is stacked above both text-box layers.
	        layoutVideoView.addView(m_videoView);			
			G.App.addContentView(layoutVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layoutVideoView.setVisibility(View.INVISIBLE);
			
		}
	}
	
    /**
     * Lifecycle hook with no work; text box and video state is not saved or restored here.
     */
    public void onResume() {
    }
    
    public void onPause() {
    }
    
    /**
     * Shows only the login boxes and hides the five registration boxes; layouts stay attached and
     * no text is changed.
     */
    public void LoginShow() {  
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
			
				m_editTextLoginID.setVisibility(View.VISIBLE);
				m_editTextLoginID.invalidate();
				
				m_editTextLoginPW.setVisibility(View.VISIBLE);
				m_editTextLoginPW.invalidate();
				
			
				m_editTextMemberJoinID.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinPW.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinPWConFirm.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinNickName.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinEMail.setVisibility(View.INVISIBLE);

			}
    	});
    }
    
    /**
     * Reverse of LoginShow: hides the two login boxes and shows all five registration boxes.
     */
    public void MemberJoinShow() {  
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
			
				m_editTextLoginID.setVisibility(View.INVISIBLE);
				m_editTextLoginPW.setVisibility(View.INVISIBLE);
			
				m_editTextMemberJoinID.setVisibility(View.VISIBLE);				
				m_editTextMemberJoinID.invalidate();
				m_editTextMemberJoinPW.setVisibility(View.VISIBLE);				
				m_editTextMemberJoinPW.invalidate();
				m_editTextMemberJoinPWConFirm.setVisibility(View.VISIBLE);				
				m_editTextMemberJoinPWConFirm.invalidate();
				m_editTextMemberJoinNickName.setVisibility(View.VISIBLE);				
				m_editTextMemberJoinNickName.invalidate();
				m_editTextMemberJoinEMail.setVisibility(View.VISIBLE);				
				m_editTextMemberJoinEMail.invalidate();
				
			}
    	});
    }
    
    /**
     * Hides all seven text boxes, the same effect as AllHide; the video layer is not touched.
     */
    public void LobbyShow() {  
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
			
				m_editTextLoginID.setVisibility(View.INVISIBLE);
				m_editTextLoginPW.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinID.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinPW.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinPWConFirm.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinNickName.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinEMail.setVisibility(View.INVISIBLE);

			}
    	});
    }
    
    /**
     * Hides every text box without clearing its text; the video layer keeps its current state.
     */
    public void AllHide() {
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
		         //Editbox Hide
				
				m_editTextLoginID.setVisibility(View.INVISIBLE);
				m_editTextLoginPW.setVisibility(View.INVISIBLE);
				
				m_editTextMemberJoinID.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinPW.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinPWConFirm.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinNickName.setVisibility(View.INVISIBLE);
				m_editTextMemberJoinEMail.setVisibility(View.INVISIBLE);

			}
    	});
    }    
    
    // ID Edit box 추가
    public void InputLoginId() {
    	// Fills the login ID box from G.g_LoginID converted by byteToString; when the conversion
    	// returns null, the box keeps its current text.
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
				String pstr = G.g_DataType.byteToString(G.g_LoginID);
				if(pstr != null){
					m_editTextLoginID.setText(pstr);
				}
			}
    	});
    }
    // PW Edit box 추가
    public void InputLoginPassword() {
    	// Same as InputLoginId but fills the masked login password box from G.g_LoginPass.
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
				String pstr = G.g_DataType.byteToString(G.g_LoginPass);
				if(pstr != null){
					m_editTextLoginPW.setText(pstr);
				}
			}
    	});
    } 
    
    /**
     * Copies the registration ID held in G.g_MemberJoinInfo into the login ID box, not into the
     * registration box.
     */
    public void InputMemberJoinToLoginId() {
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
				String pstr = G.g_DataType.byteToString(G.g_MemberJoinInfo.ID);
				if(pstr != null){
					m_editTextLoginID.setText(pstr);
				}
			}
    	});
    }
    // PW Edit box 추가
    public void InputMemberJoinToLoginPassword() {
    	// Copies the registration password from G.g_MemberJoinInfo into the login password box;
    	// null results leave the box unchanged.
    	G.App.mThreadHandler.post(new Runnable(){
			@Override
			public void run() {
				String pstr = G.g_DataType.byteToString(G.g_MemberJoinInfo.Pass);
				if(pstr != null){
					m_editTextLoginPW.setText(pstr);
				}
			}
    	});
    }    
    
    
    /**
     * Only changes the gate; calls already posted still run, and playback in progress is not
     * stopped when this is turned off.
     */
    public void SetVideoEnable(boolean bEnable) {
    	m_bVideoEnable = bEnable;
    }
    
    /**
     * Stores the playback request in the shared fields that the posted Runnable and the completion
     * listener read.
     */
    void SetVideoInfo(String name, int seek, boolean loop) {
    	m_VideoName = name;
    	m_bVideoLoop = loop;
    	m_nVideoSeek = seek;
    }
    
    /**
     * Stores the request immediately, then posts the work; the Runnable reads the fields when it
     * runs, so a later SetVideoInfo before then changes what plays. It shows the layer, stops any
     * current playback, loads the raw resource and starts it.
     */
    public void VideoPlay(final String name, int seek, final boolean loop) {
    	if(m_bVideoEnable) {
    		SetVideoInfo(name, seek, loop);
	    	G.App.mThreadHandler.post(new Runnable(){
				@Override
				public void run() {
					if(m_videoView!=null) {
						layoutVideoView.setVisibility(View.VISIBLE);

						// stopPlayback is called until isPlaying reports false, so the new clip
						// never starts over one still running.
						while( m_videoView.isPlaying() ) {
							m_videoView.stopPlayback();
						}
						
						m_videoView.postDelayed(new Runnable(){

							@Override
							public void run() {
							}
							
						}, 0);
						m_videoView.setVisibility(View.VISIBLE);
						
						Uri video = Uri.parse("android.resource://"+G.App.getPackageName()+"/raw/"+m_VideoName);						
						m_videoView.setVideoURI(video);
						m_videoView.requestFocus();
						m_videoView.start();
						
						// The seek is applied after start, so with seek 0 playback simply begins
						// from the start.
						m_videoView.seekTo(m_nVideoSeek);
					}
				}
			});
    	}
    }
    
    /**
     * Stops playback and leaves both the video view and its layout visible; use VideoHide or
     * VideoInVisible to remove them from sight.
     */
    public void VideoStop() {
    	if(m_bVideoEnable) {
			G.App.mThreadHandler.post(new Runnable(){
				@Override
				public void run() {
					if(m_videoView!=null) {
						while( m_videoView.isPlaying() ) {
							m_videoView.postDelayed(new Runnable(){

								@Override
								public void run() {
								}
								
							}, 0);
							m_videoView.stopPlayback();				
						}
					}
				}
			});
    	}
    }

    /**
     * Makes the layer visible and also the video view if it is not currently shown; the current
     * clip is not restarted.
     */
    public void VideoShow() {
    	if(m_bVideoEnable) {
    		G.App.mThreadHandler.post(new Runnable(){
				@Override
				public void run() {
					if(m_videoView!=null) {
						layoutVideoView.setVisibility(View.VISIBLE);
						if(m_videoView.isShown()==false) {
							m_videoView.setVisibility(View.VISIBLE);						
						}
					}
				}
			});
    	}
    }
        
    /**
     * GONE hides the whole layer and removes it from layout, whereas VideoInVisible only hides the
     * inner video view.
     */
    public void VideoHide() {
    	if(m_bVideoEnable) {
			G.App.mThreadHandler.post(new Runnable(){
				@Override
				public void run() {
					if(m_videoView!=null) {
						layoutVideoView.setVisibility(View.GONE);
					}
				}
			});
    	}
    }
    
    
    /**
     * Hides only the VideoView; the containing layout keeps its visibility.
     */
    public void VideoInVisible() {
    	if(m_bVideoEnable) {
			G.App.mThreadHandler.post(new Runnable(){
				@Override
				public void run() {
					if(m_videoView!=null) {
						m_videoView.setVisibility(View.INVISIBLE);
					}
				}
			});
    	}
    }
    
	/**
	 * Detaches the video layer and reattaches it with addContentView so it is stacked above
	 * everything added since. The layer must currently be attached, since getParent() is cast and
	 * used directly.
	 */
	public void VideoViewReset () {
		G.App.mThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				if (m_videoView!=null && layoutVideoView!=null) {
					((ViewManager)layoutVideoView.getParent()).removeView(layoutVideoView);
					m_videoView.setVisibility(View.INVISIBLE);
					G.App.addContentView(layoutVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
		});		
	}
	
	/**
	 * Detaches all three layers, hides their widgets, then reattaches them in the order login,
	 * registration, video, restoring the same stacking as onCreate. Each layer must be attached
	 * when this runs.
	 */
	public void AllViewReset () {
		G.App.mThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				if(layoutLogin!=null) {
					((ViewManager)layoutLogin.getParent()).removeView(layoutLogin);
					m_editTextLoginID.setVisibility(View.INVISIBLE);
					m_editTextLoginPW.setVisibility(View.INVISIBLE);
				}
				if(layoutMemberJoin!=null) {
					((ViewManager)layoutMemberJoin.getParent()).removeView(layoutMemberJoin);
					m_editTextMemberJoinID.setVisibility(View.INVISIBLE);				
					m_editTextMemberJoinPW.setVisibility(View.INVISIBLE);
					m_editTextMemberJoinPWConFirm.setVisibility(View.INVISIBLE);
					m_editTextMemberJoinNickName.setVisibility(View.INVISIBLE);
					m_editTextMemberJoinEMail.setVisibility(View.INVISIBLE);
				}
				if (layoutVideoView!=null && m_videoView!=null) {
					((ViewManager)layoutVideoView.getParent()).removeView(layoutVideoView);
					m_videoView.setVisibility(View.INVISIBLE);
				}
				if(layoutLogin!=null) {
					G.App.addContentView(layoutLogin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				if(layoutMemberJoin!=null) {
					G.App.addContentView(layoutMemberJoin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				if (layoutVideoView!=null) {	
					G.App.addContentView(layoutVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}				
			}
		});		
	}
	
	/**
	 * Detaches all three layers and hides their widgets, leaving nothing attached; it should be
	 * followed by ViewAdd, and the layers must be attached when it runs.
	 */
	public void ViewSub() {
		G.App.mThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				if(layoutLogin!=null) {
					((ViewManager)layoutLogin.getParent()).removeView(layoutLogin);
					m_editTextLoginID.setVisibility(View.INVISIBLE);
					m_editTextLoginPW.setVisibility(View.INVISIBLE);
				}
				if(layoutMemberJoin!=null) {
					((ViewManager)layoutMemberJoin.getParent()).removeView(layoutMemberJoin);
					m_editTextMemberJoinID.setVisibility(View.INVISIBLE);				
					m_editTextMemberJoinPW.setVisibility(View.INVISIBLE);
					m_editTextMemberJoinPWConFirm.setVisibility(View.INVISIBLE);
					m_editTextMemberJoinNickName.setVisibility(View.INVISIBLE);
					m_editTextMemberJoinEMail.setVisibility(View.INVISIBLE);
				}
				if (layoutVideoView!=null) {
					((ViewManager)layoutVideoView.getParent()).removeView(layoutVideoView);
					m_videoView.setVisibility(View.INVISIBLE);
				}
			}
		});		
	}
	
	/**
	 * Reattaches the three layers in the same order as onCreate. A view that already has a parent
	 * makes addContentView throw, so this must only follow ViewSub.
	 */
	public void ViewAdd() {
		G.App.mThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				if(layoutLogin!=null) {
					G.App.addContentView(layoutLogin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				if(layoutMemberJoin!=null) {
					G.App.addContentView(layoutMemberJoin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				if (layoutVideoView!=null) {	
					G.App.addContentView(layoutVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}				
			}
		});		
	}
	
}
