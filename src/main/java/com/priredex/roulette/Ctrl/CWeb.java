/*
 * Shows web pages in an overlay on the game screen: a full-screen vertical LinearLayout holding a
 * back ImageButton above a WebView, added on top of the activity content. Create must run first to
 * build and attach the views; OpenUrl, CloseUrl, WebHide, ViewSub and ViewAdd post their view work
 * to G.App.mThreadHandler. m_webHomeUrl and m_webClickCount track the first link followed after a
 * reset, and BackPage will not go back past that page. Leaving through the back button, or through
 * the back key once BackPage refuses, closes the overlay and sends a lobby info request over the
 * game socket.
 */
package com.priredex.roulette.Ctrl;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CacheManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.packet.CCLIENT_MSG_GETLOBBY_INFO;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class CWeb 
{

	/**
	 * Full-screen container for the button and WebView; it is shown and hidden through its
	 * visibility rather than by removal.
	 */
	public LinearLayout 		layoutWebView = null; 
	public WebView  m_WebView = null;
	public ImageButton m_ButtonBack = null;
	/**
	 * Set to the first URL intercepted after a reset; BackPage treats it as home and refuses to go
	 * back from it. Create sets it to an empty string.
	 */
	public String m_webHomeUrl = ""; 
	/**
	 * Links intercepted since the last reset; while it is zero, the next intercepted URL becomes
	 * m_webHomeUrl.
	 */
	public int m_webClickCount = 0; 
	/**
	 * Held in a field because the runnable posted by OpenUrl reads it only when it runs. If
	 * OpenUrl is called twice before that, both runnables load the later URL.
	 */
	public String m_strOpenUrl = ""; 
	/**
	 * Set by OpenUrl and cleared by CloseUrl and WebHide; WebHide hides the soft keyboard only
	 * while it is set.
	 */
	public boolean m_bViewLinkOpenFlag = false; 
	public boolean m_bViewLinkCloseFlag = false; 
	
	GD G ; 
	public CWeb(GD g)
	{
		G = g; 
	}
	/**
	 * Keeps link navigation inside the same WebView by loading the URL itself and returning true;
	 * unlike the client installed in Create, it does not touch the home URL or click count.
	 */
	class Wvc  extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			GD.LOG("http", "url out : "+ url);
			view.loadUrl(url);
			return true;
		}
	}	
	
	public void Create()
	{
		int screenw = ((WindowManager) G.App.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		int screenh = ((WindowManager) G.App.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		
		// Forces landscape order so the width is the larger side, e.g. a 720x1280 portrait display
		// is treated as 1280x720 before the ratios are taken.
		if(screenw < screenh)
		{
			int temp = screenw; 
			
			screenw = screenh;
			screenh = temp; 
		}		
		final float SCREEN_RATIO_W = ((float)screenw)/G.DF_WINDOW_WIDTH;
		final float SCREEN_RATIO_H = ((float)screenh)/G.DF_WINDOW_HEIGHT;

		if(layoutWebView == null)
			layoutWebView = new LinearLayout(G.App);
		layoutWebView.setBackgroundColor(Color.BLACK);
		layoutWebView.setFocusable(false);
		layoutWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		layoutWebView.setOrientation(LinearLayout.VERTICAL);
		
		if(m_WebView == null)
			m_WebView = new WebView(G.App); 
		m_WebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		WebSettings webset = m_WebView.getSettings();
		webset.setJavaScriptEnabled(true); 
		

		webset.setJavaScriptCanOpenWindowsAutomatically(true);
		webset.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webset.setLoadWithOverviewMode(true);
		webset.setUseWideViewPort(false);
		webset.setTextSize(WebSettings.TextSize.NORMAL); 
		webset.setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		if( Build.DEVICE.contains("SHW-M110") == true)
		{
			// Disable WebView caching on SHW-M110 devices
			webset.setCacheMode(WebSettings.LOAD_NO_CACHE);
			
			try{
				// Reaches CacheManager.setCacheDisabled through reflection; any failure, including
				// a missing method, is swallowed, leaving only LOAD_NO_CACHE in effect.
				Method m = CacheManager.class.getDeclaredMethod("setCacheDisabled", boolean.class);
	            m.setAccessible(true);
	            m.invoke(null, true);
			}
			catch (Throwable e) {}
		}
		
		// Each followed link loads in place and makes the overlay visible. The first link after a
		// reset is recorded as home.
		m_WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            	
            	GD.LOG("http", "url in : " + url + "");
            	view.loadUrl(url); 
                
            	layoutWebView.setVisibility(View.VISIBLE); 
                if( m_webClickCount == 0 ) 
                	m_webHomeUrl = url;
                m_webClickCount++; 
                
                return true;
            }
		});
		m_WebView.setVerticalScrollBarEnabled(false);
		m_WebView.setHorizontalScrollBarEnabled(false);
		m_WebView.setBackgroundColor(Color.BLACK);
		
		// Clears the content, cache and history so pages from an earlier session cannot be reached
		// with back.
		m_WebView.clearView();
		m_WebView.clearCache(true);
		m_WebView.clearHistory();

		// The back key inside the WebView first steps back through history; only when BackPage
		// returns false (at home or with no history) does it close the overlay through
		// BTNOBJ_BACK. Returning true on key down keeps the activity from handling the key as
		// well.
		m_WebView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(final View v, int keyCode, final KeyEvent event) {
				boolean ret = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						G.App.mThreadHandler.post(new Runnable(){
							@Override
							public void run() {
								if(G.App.m_CWeb.BackPage() == false) 
								{
									BTNOBJ_BACK(); 
								}											
							}						
						});
						ret = true;
						break;
					default:
						break;
					}
				}

				return ret;
			}
		});

		
		
		
		if(m_ButtonBack == null)
			m_ButtonBack = new ImageButton(G.App);
		
		AssetManager mngr = G.getAssets();
		String imagename = "Image/Common/BackButton.png"; 
		InputStream ins = null; 
		try {
			ins = mngr.open(imagename);
		} catch (IOException e) {
			e.printStackTrace();
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 1;
		opts.inPurgeable = false;
		opts.inDither = false;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		// The button is a 160x54 design size scaled by the screen ratios, so on a screen twice the
		// design size it becomes 320x108 pixels.
		float w = 160*SCREEN_RATIO_W;
		float h = 54*SCREEN_RATIO_H;
		
		Bitmap rsbmp = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(ins, null, opts), (int) w,(int) h, false);
		if(ins != null) try { ins.close(); } catch (IOException e) { e.printStackTrace(); }
		m_ButtonBack.setImageBitmap(rsbmp);
		m_ButtonBack.setBackgroundColor(Color.TRANSPARENT);
		m_ButtonBack.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		m_ButtonBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
		m_ButtonBack.setPadding(0, 0, 0, 0); 
		// Tints the button while pressed or dragged and clears the tint on any other action.
		// Returning false lets the click listener still fire.
		m_ButtonBack.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				ImageView view = (ImageView) v;
				// Tint the button while it is pressed
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					view.setColorFilter(0x88111155, PorterDuff.Mode.SRC_OVER);
				else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					view.setColorFilter(0x88111155, PorterDuff.Mode.SRC_OVER);
				} else {
					view.setColorFilter(0, PorterDuff.Mode.SRC_OVER);
				}

				switch (event.getAction() ) {
				case MotionEvent.ACTION_DOWN:
					// On the first touch the button takes focus from the WebView and hides any
					// soft keyboard the page opened.
					if (v.hasFocus() == false) {
						v.requestFocus();
						InputMethodManager imm = (InputMethodManager) G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
		    			imm.hideSoftInputFromWindow(m_WebView.getApplicationWindowToken(), 0);
					}
					break;
				default:
					break;
				}
				return false;
			}
		});		
		
		m_ButtonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				
				G.App.mThreadHandler.post(new Runnable(){

					@Override
					public void run() {
						// Waits 500 ms on the handler thread before closing, which blocks other
						// posted work for that time.
						try{Thread.sleep(500); } catch(InterruptedException e){GD.LOG(GD.L.L_E, "ViewLink", "thread sleep error");}
						BTNOBJ_BACK();				
					}
					
				});
			}
		});
		
		// When the button has focus, the back key closes the overlay directly without stepping
		// through the page history.
		m_ButtonBack.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(final View v, int keyCode, final KeyEvent event) {
				boolean ret = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						G.App.mThreadHandler.post(new Runnable(){
							@Override
							public void run() {
								BTNOBJ_BACK();											
							}						
						});
						ret = true;
						break;
					default:
						break;
					}
				}

				return ret;
			}
		});		
		
		
		// Clears the old children before adding the button above the WebView, so repeated Create
		// calls do not duplicate them.
		layoutWebView.removeAllViews();
		layoutWebView.addView(m_ButtonBack); 
		m_WebView.setFocusable(true);
		layoutWebView.addView(m_WebView);
		
		
		// Detaches the layout from any earlier parent before adding it, since addView rejects a
		// view that already has a parent.
		if(layoutWebView.getParent() != null)
			((ViewManager)layoutWebView.getParent()).removeView(layoutWebView);
		G.App.addContentView(layoutWebView, new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Starts hidden; OpenUrl or the first intercepted link makes it visible.
		layoutWebView.setVisibility(View.INVISIBLE);
		
        m_webHomeUrl = ""; 
        m_webClickCount = 0; 
        
	}
	
	/**
	 * Removes the layout from its parent on the handler thread; the layout must be attached when
	 * the runnable runs.
	 */
	public void ViewSub()
	{
		G.App.mThreadHandler.post(new Runnable(){

			@Override
			public void run() {
			
			   if(layoutWebView != null)
			   {
			        ViewManager vmanager = (ViewManager)layoutWebView.getParent(); 
			        vmanager.removeView(layoutWebView);
			   }		
			}
			
		});
        
	}
	
	
	/**
	 * Re-adds the layout to the activity content; meant to follow ViewSub, since adding an
	 * attached view fails.
	 */
	public void ViewAdd()
	{
		G.App.mThreadHandler.post(new Runnable(){

			@Override
			public void run() {
			
			   if(layoutWebView != null)
			   {
				   G.App.addContentView(layoutWebView, new ViewGroup.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			   }
			}
			
		});
	}
	

	
	/**
	 * Returns true only when a forward step was actually taken.
	 */
	public boolean ForwordPage() 
	{
	    boolean bReturn = false; 
		if(m_WebView.canGoForward())
		{
			m_WebView.goForward();
			bReturn = true; 
	    }
		
		return bReturn; 
	}	
	
	/**
	 * With home A and current page B, it goes back to A and returns true; on A it returns false
	 * even if older history exists, so callers close the overlay instead.
	 */
	public boolean BackPage() 
	{
		boolean bReturn = false; 
	    if( m_webHomeUrl != null && m_webHomeUrl.equals(m_WebView.getUrl()) )
	    {
	        GD.LOG("http", " url : HOME ");
	        bReturn = false; 
	    }
	    else if(m_WebView.canGoBack())
		{
			bReturn = true; 
			m_WebView.goBack(); 
	    }
	    else
	    {
	        GD.LOG("http", " url : can not back ");
			bReturn = false; 
	    }
	    
	    return bReturn; 
	}
	
	/**
	 * Loads strUrl in a cleared WebView and shows the overlay. Later links are intercepted by the
	 * client set in Create.
	 */
	public void OpenUrl(String strUrl) 
	{
		m_strOpenUrl = strUrl; 
		G.App.mThreadHandler.post(new Runnable(){

			@Override
			public void run() {
			
			   if(m_WebView == null || layoutWebView == null)
				   return; 
				
			   m_bViewLinkOpenFlag = true; 
			   m_bViewLinkCloseFlag = false; 
			   
		       m_WebView.clearView();
		       m_WebView.clearCache(true);
		       m_WebView.clearHistory();
		    
		       m_WebView.loadUrl(m_strOpenUrl);
		       layoutWebView.setVisibility(View.VISIBLE);
		       // Reset so the first link followed on the newly opened page becomes the home page.
		       m_webClickCount = 0; 
		       GD.LOG("http", "url open : " + m_strOpenUrl);
			}
			
		});
		
	}
	
	
	/**
	 * Hides and clears the overlay; if a game is in the playing state, it also asks the control
	 * manager to show the video again.
	 */
	public void CloseUrl() 
	{
		G.App.mThreadHandler.post(new Runnable(){

			@Override
			public void run() {
			
			   if(m_WebView == null || layoutWebView == null)
				   return; 

			   m_bViewLinkOpenFlag = false; 
			   m_bViewLinkCloseFlag = true; 
			      
		       m_WebView.clearView();
		       m_WebView.clearCache(true);
		       m_WebView.clearHistory();
		       
		       layoutWebView.setVisibility(View.INVISIBLE);
		       
		       if(G.g_pGame.m_CPlay.GetPlayState() == CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING)
		       {
			       G.App.m_CControlManager.VideoShow(); 
		       }
		       
			}
			
		});
	}
	
	/**
	 * CloseUrl only posts its work, so the lobby info request is sent before the overlay is
	 * actually hidden.
	 */
	public void BTNOBJ_BACK()
	{
		CloseUrl(); 
		
		CCLIENT_MSG_GETLOBBY_INFO SendMsg = new CCLIENT_MSG_GETLOBBY_INFO(G);
		SendMsg.Set();
		G.g_GameSocket.SendUserMsg(SendMsg);
	}
		
	/**
	 * Clears and hides like CloseUrl, but leaves the video alone and first hides the soft keyboard
	 * if a page was open.
	 */
	public void WebHide()
	{
		G.App.mThreadHandler.post(new Runnable(){

			@Override
			public void run() {
			
			   if(m_WebView == null || layoutWebView == null)
				   return; 
				
			   if( m_bViewLinkOpenFlag == true ) 
			   {
					InputMethodManager imm = (InputMethodManager) G.App.getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(m_WebView.getApplicationWindowToken(), 0);
			   }
			   
			   m_bViewLinkOpenFlag = false; 
			   m_bViewLinkCloseFlag = true; 
			
		       m_WebView.clearView();
		       m_WebView.clearCache(true);
		       m_WebView.clearHistory();
		       layoutWebView.setVisibility(View.INVISIBLE);	
			}
			
		});
	}

	/**
	 * Both lifecycle hooks hide and clear the overlay, so no page remains across a pause or
	 * resume.
	 */
	public void onResume() 
	{
		WebHide();
	}

	public void onPause() 
	{
		WebHide();
	}	
}
