/*
 * Hosts the game as one full-screen activity. onCreate fills device and locale fields on the
 * shared G object, renders through a GLSurfaceView driven by ViewController, and builds the
 * control manager, the web wrapper, the ad banner and the socket manager. The lifecycle callbacks
 * set AppState flags (creating, rendering, finishing, destroy, restart), and these decide whether
 * onResume re-adds sub-views, whether onPause tears down sockets, billing and ads, and whether
 * onDestroy relaunches the activity. Touch and Back-key input go to the view objects of the
 * current play state. showToast and showMsgBox map a string resource id to UI that is posted on
 * mThreadHandler, and the rest is device, ad, billing and memory helpers.
 */
package com.priredex.roulette;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.priredex.inapp.IabHelper;
import com.priredex.inapp.IabResult;
import com.priredex.inapp.Inventory;
import com.priredex.inapp.Purchase;
import com.priredex.roulette.CPlayDefine.E_GAME_MODE;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.Ctrl.CWeb;
import com.priredex.roulette.Network.CSocketManager;
import com.priredex.roulette.UserStruct.LOBBY_OUT_INFO;
import com.priredex.roulette.packet.CCLIENT_MSG_OUTROOM;
import com.priredex.roulette.packet.CCLIENT_MSG_OUT_LOBBY;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	/**
	 * Application context cast to GD, assigned in onCreate. Nearly every method here reads or
	 * writes fields through it, so it is null and unusable until onCreate has run.
	 */
	private GD G = null;
	/**
	 * Guards Destroy so its body runs only once until onCreate resets this to 0.
	 */
	int			m_nDestroyCount = 0;
	/**
	 * Content view of the activity, created with the application context G rather than the
	 * activity.
	 */
	public GLSurfaceView		m_glView = null;
	public ViewController		m_ViewControl = null;
	/**
	 * Created in onCreate on the thread that runs it. Toasts, dialogs and ad-view changes are
	 * posted through it, so callers on other threads (such as the GL or socket threads) can ask
	 * for UI work.
	 */
	public Handler				mThreadHandler = null;
	public CWeb					m_CWeb = null;
	public CControlManager		m_CControlManager = null;
	/**
	 * Last toast created by showToast. showToast(-1) cancels it.
	 */
	Toast						m_Toast = null;
	/**
	 * Kept as a field so onDestroy can unregister m_Listener on the same manager.
	 */
	TelephonyManager			m_TelMan;
	
	//전화 수신시 처리용 리스너 선언..
	PhoneStateListener m_Listener = new PhoneStateListener(){      
        // Called by the telephony service on each call-state change. It is registered in onCreate
        // and removed in onDestroy with LISTEN_NONE.
        @Override
        public void onCallStateChanged(int state, String incomingNumber){
        	//전화 상태 벼화에 따른 처리
        	RefreshState();
        }
	};//end class
	
	void RefreshState(){
        switch(m_TelMan.getCallState()){
            case TelephonyManager.CALL_STATE_IDLE:    
            	 break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            	 break;
            case TelephonyManager.CALL_STATE_RINGING:  //전화가 수신되면...
            	 break;
        }       	
	}
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, which happens further down;
        // Android throws if a feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //전화 상태 수신 Listener 등록
        m_TelMan = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // Registers for call-state changes only. The listener stays active until onDestroy
        // replaces it with LISTEN_NONE.
        m_TelMan.listen(m_Listener, PhoneStateListener.LISTEN_CALL_STATE);

        // The application object is the shared state holder, and later steps store their results
        // on it.
        G = (GD)getApplicationContext();
		
        // Runs early so that the screen size and ratio fields on G are set before the renderer and
        // controls below are created.
        setScreenSize();
        GD.LOG( "MainActivity", "=== onCreate ===" );

		//Mainthread Handler
		mThreadHandler = new Handler();
		
		//get phone language
		G.g_LanguageCode = getLanguage();
		// The language directory is derived from the code just read, so these two lines must keep
		// this order.
		G.g_LanguageDir = G.GetLanguageDir(G.g_LanguageCode);
		
		//data save
		G.g_AndroidId = getAndroidId();
		G.g_PhoneNumber = getPhoneNumber();
		G.g_PhoneSerial = getPhoneSerial();
		// The serial text is turned into bytes and copied into the existing G.g_LoginPhoneSerial
		// buffer. A null result skips the copy, and System.arraycopy throws
		// IndexOutOfBoundsException if the bytes are longer than that buffer.
		byte[] parry = G.g_DataType.stringToByte(G.g_PhoneSerial);
		if( parry != null ){
			System.arraycopy(parry,0,G.g_LoginPhoneSerial,0,parry.length );
		}
		
		m_glView = new GLSurfaceView(G);

		
		// Publishes this activity on G.App. The dialogs, toasts and ad views built later use G.App
		// as their context.
		G.App = MainActivity.this;
		// The translucent window format, the alpha channel requested below and the transparent
		// holder format together let transparent pixels of the GL frame show what lies behind the
		// surface.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		
		// Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
		// stencil buffer.
		m_glView.setEGLConfigChooser(8 , 8, 8, 8, 16, 0);
        m_glView.setBackgroundColor(Color.TRANSPARENT);
		m_glView.getHolder().setFormat(PixelFormat.TRANSPARENT);
				
		// ViewController is the GLSurfaceView.Renderer. setRenderer must be called before the view
		// is attached and before m_glView.onResume is used.
		m_ViewControl = new ViewController(G);
		(m_glView).setRenderer(m_ViewControl);
	
		setContentView(m_glView);
		
		// Built after the GL view becomes the content view. onCreate is called here once, while
		// onResume/onPause drive it afterwards.
		m_CControlManager = new CControlManager( G );
		m_CControlManager.onCreate();
		
		m_CWeb = new CWeb( G );
		m_CWeb.Create();
		// Only posts work to mThreadHandler, so the banner layout is added after onCreate returns.
		AdViewCreate();
		
		//network manager
		G.g_SM = new CSocketManager( G );
		
		// creating=true makes the first onResume skip the ViewSub/ViewAdd pass. onPause, finish
		// and onDestroy all clear it again.
		G.AppState.creating = true;
		// Clears finishing and destroy left over from an earlier instance. Without this, a
		// relaunched activity would still take the exit paths in onPause and onDestroy.
		if(G.AppState.finishing == true)
			G.AppState.finishing = false;		
		if(G.AppState.destroy  == true)
			G.AppState.destroy = false;
		
		// restart must be false, or onResume skips resuming the GL view and the controls.
		G.AppState.restart = false;
	    
		// Re-arms Destroy for this instance.
		m_nDestroyCount = 0;
	}//End onCreate
    
       
    @Override
    protected void onResume(){
    	GD.LOG("MainActivity", "=== onResume ===");
    	// Rendering stays off while the views resume and is switched back on only at the end of
    	// the non-restart branch.
    	G.AppState.rendering = false;
		super.onResume();
		
		// Resets the dialog marker. Any dialog still open whose handler checks g_AlertViewType !=
		// 0 then skips its socket teardown.
		G.g_AlertViewType = 0;
		// restart is true only on the path where onDestroy relaunches the activity. In that case
		// this instance does not restart rendering.
		if(!G.AppState.restart){
			m_glView.onResume();	
			m_ViewControl.onResume();
		
			// After a pause (creating false), the views of the control manager and the web wrapper
			// are removed and then added again before they are resumed. The first resume after
			// onCreate skips this because those views were just created.
			if( G.AppState.creating == false )
			{
		    	m_CControlManager.ViewSub();
		    	m_CWeb.ViewSub();
		    	
		    	m_CControlManager.ViewAdd();
		    	m_CWeb.ViewAdd();

				m_CControlManager.onResume();
				m_CWeb.onResume();
			}
			// Both flags are set only in this branch, so a restarting instance keeps rendering
			// off.
			G.AppState.animating = true;
		    G.AppState.rendering = true;		    
		}
    }
    
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		GD.LOG("MainActivity", "=== onUserLeaveHint ===");
		// onUserLeaveHint fires when the user leaves by choice, such as with the Home key, but not
		// for incoming calls. homekey records only that case.
		G.AppState.homekey = true;
	}
	    
    @Override
    protected void onPause()
    {
    	GD.LOG("MainActivity", "=== onPause ===");
    	// Rendering is turned off and creating cleared first, so the next onResume takes the
    	// ViewSub/ViewAdd path.
    	G.AppState.rendering = false;
		G.AppState.creating = false;

		// The GL view is paused even when no game exists, because it is created unconditionally in
		// onCreate.
		m_glView.onPause();
		    	
		// The rest of the teardown runs only when a game object exists.
		if( G.g_pGame != null ){
			m_ViewControl.onPause();	
			
			// ViewControl.onDestroy is called on every pause here, not only when the activity is
			// finishing.
			m_ViewControl.onDestroy();
			m_CControlManager.onPause();
			m_CWeb.onPause();
				
			//btn all off
			G.g_bBtnEventFlag = false;
			// Clears both button flags so that no button stays marked as pressed after the app
			// comes back.
			G.g_bBtnOneDownFlag = false;
				
			//Destroy
			G.g_SM.Destroy();
			
		    //in app destroy
		    InAppDestroy();
				
			//ad view hide
			G.App.AdViewShow( false );
				
			// finishing is set by finish(), which runs before the system pauses. So the pause that
			// follows an exit also runs Destroy.
			if(G.AppState.finishing == true){
				Destroy();
			}
		
			G.g_AlertViewType = 0;
		}
		super.onPause();
		
	}
        
	/**
	 * Final cleanup, guarded by m_nDestroyCount so that repeated calls (from onPause and
	 * elsewhere) destroy the ad view and stop the controller only once.
	 */
	public void Destroy(){

		if(m_nDestroyCount == 0){
			m_nDestroyCount ++;

			// Posts the ad teardown, so the banner views are removed later on the main thread.
			G.App.AdViewDestroy();
			
			//XProcess Stop
			if( m_ViewControl != null )
				m_ViewControl.onDestroy();
		}
	}
	
	@Override
	public void finish(){
		GD.LOG("MainActivity", "=== finish ===");
		G.AppState.rendering = false;
		G.AppState.finishing = true;
		G.AppState.creating  = false;
		super.finish();
		
		G.AppState.animating = false;
		// Blocks the calling thread for 200 ms. When called from the main thread this stalls the
		// UI for that time.
		try{
			//잠시 중단을 통해 다른 스레드가 자원을 끝낼 수 있는 시간을 제공한다.
			Thread.sleep(200);
		}
		catch(InterruptedException err){
			GD.LOG(GD.L.L_E,"ViewLink", "thread sleep error");        	        		   	        		 		
		}
	}
    
    @Override
    protected void onDestroy(){
    	GD.LOG("MainActivity", "=== onDestroy ===");
    	// G is null only if onCreate never got as far as assigning it.
    	if( G != null ){
			G.AppState.rendering = false;
			G.AppState.destroy = true;
			G.AppState.creating  = false;
		
			// destroy is set to true just above, so this choice is decided by finishing. After
			// finish() the task is moved back; otherwise the activity relaunches itself.
			if(G.AppState.finishing == true || G.AppState.destroy == false){
				moveTaskToBack(true);
			}
			else{
				// restart=true makes the next onResume of this instance skip resuming. onPause is
				// then invoked directly to run the same teardown as a normal pause.
				G.AppState.restart  = true;
				onPause();
				
	        	// If the package lookup fails, both names stay empty and the relaunch intent names
	        	// no real component.
	        	String packageName = "";
	        	String className = "";

				try {
					PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
					packageName = pi.packageName;
					className = this.getClass().getName();
					GD.LOG("MainActivity", "=== check : restart === " + packageName);
	        	        } catch (NameNotFoundException e) {
	        	        }

	        	        // Explicit ACTION_MAIN intent naming this package and activity class, so
	        	        // the same activity is started fresh after being destroyed.
	        	        Intent restartIntent = new Intent(Intent.ACTION_MAIN);
	        	        restartIntent.setClassName(packageName, className);

	        	        startActivity(restartIntent);
			}
    	}
    	
		// Unregisters the call-state listener. Otherwise the telephony service would keep calling
		// into this destroyed instance.
		if( m_TelMan != null ){
			//전화 상태 수신 Listener 해제
			m_TelMan.listen(m_Listener, PhoneStateListener.LISTEN_NONE);      				
		}
		// Same 200 ms pause as in finish(), taken before super.onDestroy so other threads can
		// release resources first.
		try{
			//잠시 중단을 통해 다른 스레드가 자원을 끝낼 수 있는 시간을 제공한다.
			Thread.sleep(200);
		}
		catch(InterruptedException err){
			GD.LOG(GD.L.L_E,"ViewLink", "thread sleep error");        	        		   	        		 		
		}
    	
        super.onDestroy();
    }
       
    
    /**
     * Full exit. Clears the flag set by ActionUrl, sends the task to the back, finishes (setting
     * finishing), then asks ActivityManager.restartPackage to stop the package's processes.
     */
    public void ExitProcess(){
    	if(G.g_bActionRun){
			G.g_bActionRun = false;
    	}
    	//종료하면서 전체 process를 날려 버린다...
    	this.moveTaskToBack(true);
    	this.finish();
        ActivityManager am = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);  
        am.restartPackage(getPackageName());
    }
			
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) { 
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// The raw getAction() value is compared. Multi-touch actions that carry pointer-index bits
    	// match none of the branches and reach only the superclass.
    	int touchAction = event.getAction();
		float touchx = event.getX();
		float touchy = event.getY();

		if (touchAction == MotionEvent.ACTION_DOWN ) {
			// G.g_pGame and its touch handler must already exist. Touches are handed on in view
			// pixel coordinates.
			G.g_pGame.m_CTouch.Down(touchx, touchy);
		}
		else if (touchAction == MotionEvent.ACTION_MOVE ) {
			G.g_pGame.m_CTouch.Move(touchx, touchy);		
		}
		else if (touchAction == MotionEvent.ACTION_UP ) {
			G.g_pGame.m_CTouch.Up(touchx, touchy);
		}
		else if (touchAction == MotionEvent.ACTION_CANCEL) {
			// Cancel and outside events are treated as a release, so the touch handler is never
			// left in a pressed state.
			G.g_pGame.m_CTouch.Up(touchx, touchy);
		}
		else if (touchAction == MotionEvent.ACTION_OUTSIDE) {
			G.g_pGame.m_CTouch.Up(touchx, touchy);
		}		
    	// The result of the superclass is returned, so the activity does not claim the event.
    	return super.onTouchEvent(event);    	
    }
    
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
    	
    	return super.onTrackballEvent(event);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
        // In play mode, Back is sent to the BTNOBJ_BACK handler of the view that matches the
        // current play state. Outside play mode, the superclass handles it.
        case KeyEvent.KEYCODE_BACK:
        	if( event.getAction() == KeyEvent.ACTION_DOWN){
        		// G.g_pGame must be non-null here as well.
        		if( G.g_pGame.m_GameMode == E_GAME_MODE.E_GAME_PLAY )
        		{
        			if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_LOGIN ){
        				G.g_pGame.m_CPlay.m_CLoginView.BTNOBJ_BACK();
        			}else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_MEMBERJOIN ){
        				G.g_pGame.m_CPlay.m_CMemberJoinView.BTNOBJ_BACK();
        			}
        			else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_CHANNEL ){
        				G.g_pGame.m_CPlay.m_CChannelView.BTNOBJ_BACK();
        			}
        			else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_BETTYPE ){
        				G.g_pGame.m_CPlay.m_CBetTypeView.BTNOBJ_BACK();
        			}
        			else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_SHOP ){
        				G.g_pGame.m_CPlay.m_CShopView.BTNOBJ_BACK();
        			}
        			else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_LOUNGE ){
        				G.g_pGame.m_CPlay.m_CLoungeView.BTNOBJ_BACK();
        			}
        			else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_PLAYING ){
        				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.BTNOBJ_BACK();
        			}
        			else if( G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_STATS ){
        				G.g_pGame.m_CPlay.m_CStatsView.BTNOBJ_BACK();
        			}
        			// Returns true even when no state matched, so in play mode Back never reaches
        			// the default handling that would finish the activity.
        			return true;
        		}
        	}
    		break;
        // Returning true on key-down consumes any Home key event that reaches the activity.
        case KeyEvent.KEYCODE_HOME:
        	if( event.getAction() == KeyEvent.ACTION_DOWN)
        		return true;
                break;
        // Volume keys break out of the switch, so the superclass applies the normal volume
        // handling.
        case KeyEvent.KEYCODE_VOLUME_UP:
                break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
        }
        	
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected Dialog onCreateDialog( int id )
    {    	
    	return super.onCreateDialog( id );
    }
   
    
    /**
     * Flag is a string resource id, and -1 cancels the current toast. Every branch posts to
     * mThreadHandler, so it may be called from any thread. Ids with no branch show nothing.
     */
    public void showToast(final int Flag ){
    	if( Flag == -1 ){
    		// With no earlier toast there is nothing to cancel, and nothing is posted.
    		if( m_Toast != null ){
				mThreadHandler.post( new Runnable(){
				    public void run(){
				    	m_Toast.cancel();
				    }
				});
    		}
    	}else if( Flag == R.string.JOIN_MIN ){
				mThreadHandler.post( new Runnable(){
				    public void run(){
				    	// The lobby's minimum is formatted into the resource string.
				    	// G.g_LobbyIndex must be a valid index into G.g_MinMaxSetup when the
				    	// runnable runs, not only when it is posted.
				    	String newString = String.format( getString(Flag),G.g_MinMaxSetup[G.g_LobbyIndex].MinLimit );
				    	m_Toast = Toast.makeText(G.App, newString,Toast.LENGTH_SHORT);
				    	m_Toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				    	m_Toast.show();
				    }
				});
    	}else if( Flag == R.string.BETTING_MIN ){
				mThreadHandler.post( new Runnable(){
				    public void run(){
				    	String newString = String.format( getString(Flag),G.g_MinMaxSetup[G.g_LobbyIndex].MinLimit );
				    	m_Toast = Toast.makeText(G.App, newString,Toast.LENGTH_SHORT);
				    	m_Toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				    	m_Toast.show();
				    }
				});
    	}else if( Flag == R.string.BETTING_MAX ){
				mThreadHandler.post( new Runnable(){
				    public void run(){
				    	// Uses MaxLimit rather than MinLimit for the same lobby entry.
				    	String newString = String.format( getString(Flag),G.g_MinMaxSetup[G.g_LobbyIndex].MaxLimit );
				    	m_Toast = Toast.makeText(G.App, newString,Toast.LENGTH_SHORT);
				    	m_Toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				    	m_Toast.show();
				    }
				});
    	}else if( Flag == R.string.USER_POSITION_MATCH ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
			    	// Besides showing the message, this branch closes both sockets and returns the
			    	// play state to login. Those steps run on the main thread when the runnable
			    	// executes.
			    	m_Toast = Toast.makeText(G.App, getString(Flag) ,Toast.LENGTH_SHORT);
			    	m_Toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			    	m_Toast.show();
			    	//소켓 끊고...
					if( G.g_MasterSocket != null )
						G.g_MasterSocket.Close();
					if( G.g_GameSocket != null )
						G.g_GameSocket.Close();			    	
					// The state is changed only if it is not already login, which avoids setting
					// the same state again.
					if( G.g_pGame.m_CPlay.GetPlayState() != E_PLAY_STATE.E_PLAY_LOGIN ) { 
						G.g_pGame.m_CPlay.SetPlayState(E_PLAY_STATE.E_PLAY_LOGIN);
					}
			    }
			});
    	}else if( Flag == R.string.PLAY_WAIT ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
			    	m_Toast = Toast.makeText(G.App, getString(Flag),Toast.LENGTH_SHORT);
			    	m_Toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			    	m_Toast.show();
			    }
			});
    	}
    }
    
    /**
     * Flag is a string resource id that picks the dialog text and its button behaviour. Each
     * dialog is built inside a runnable on mThreadHandler with G.App as its context. Ids with no
     * branch still update g_AlertViewType but show nothing.
     */
    public void showMsgBox(final int Flag ){

    	// Stored before posting. Handlers that check for a nonzero value skip their teardown once
    	// onResume or onPause has reset it to 0 while the dialog was open.
    	G.g_AlertViewType = Flag;
    	
    	// Exit confirmation. OK closes both sockets and calls ExitProcess, while Cancel only
    	// dismisses.
    	if( Flag == R.string.EXIT_WANT ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.EXIT));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			            		//소켓 끊고...
			    					if( G.g_MasterSocket != null )
			    						G.g_MasterSocket.Close();
			    					if( G.g_GameSocket != null )
			    						G.g_GameSocket.Close();			    	
			                    G.App.ExitProcess();
			                }
			            }
			        );
					ad.setNegativeButton(getString(R.string.CANCEL),
			            new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			            }
			        );
					ad.show();					    	
			    }
			});   		
    	}else if( Flag == R.string.NETWORK_NOT_USE ){
			// Cannot be cancelled, so the user must press OK. OK closes the sockets and returns to
			// login only while g_AlertViewType is still nonzero, and it always clears g_bLoginTry.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setCancelable(false);
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                	if( G.g_AlertViewType != 0 ){
			                		//소켓 끊고...
			                		if( G.g_MasterSocket != null )
			                			G.g_MasterSocket.Close();
			                		if( G.g_GameSocket != null )
			                			G.g_GameSocket.Close();
			                		// The play state is touched only in play mode, because m_CPlay
			                		// is used only in that mode elsewhere in this activity.
			                		if( G.g_pGame.m_GameMode == E_GAME_MODE.E_GAME_PLAY ) {
				    					if( G.g_pGame.m_CPlay.GetPlayState() != E_PLAY_STATE.E_PLAY_LOGIN ) { 
					    					G.g_pGame.m_CPlay.SetPlayState(E_PLAY_STATE.E_PLAY_LOGIN);
				    					}
			                		}
			                	}
			                    dialog.dismiss();
			                    G.g_bLoginTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.SERVER_MAINTENANCE ){
			// Server maintenance ends the app: OK closes both sockets and calls ExitProcess.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setCancelable(false);
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			            		//소켓 끊고...
		                		if( G.g_MasterSocket != null )
		                			G.g_MasterSocket.Close();
		                		if( G.g_GameSocket != null )
		                			G.g_GameSocket.Close();
			                    dialog.dismiss();
			                    G.App.ExitProcess();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.VERSION_FAIL ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setCancelable(false);
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                	if( G.g_AlertViewType != 0 ){
			                		//소켓 끊고...
			                		if( G.g_MasterSocket != null )
			                			G.g_MasterSocket.Close();
			                		if( G.g_GameSocket != null )
			                			G.g_GameSocket.Close();
	                				G.App.ActionUrl("market://details?id=" + G.DF_APP_DEFAULT_NAME);
			                	}
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.REGISTER_SUCCESS ){
			// The member-join results (success, failure, duplicate id, blank entry, duplicate
			// nickname) differ only in title and text. Each OK clears g_bMemberJoinTry.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.SUCCESS));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();		                    
			                    G.g_bMemberJoinTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.REGISTER_FAIL ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();		                    
			                    G.g_bMemberJoinTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.ID_DUPLICATE ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();		                    
			                    G.g_bMemberJoinTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.BLANK_ENTRY ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();		                    
			                    G.g_bMemberJoinTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.NICK_DUPLICATE ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();		                    
			                    G.g_bMemberJoinTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.LOGIN_FAIL ){
			// The login-related failures (login failed, connection check, login info) each clear
			// g_bLoginTry on OK, in the same way as the network dialog.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                    G.g_bLoginTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.CONNECT_CHECK ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                    G.g_bLoginTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.LOGIN_INFO_FAIL ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.FAILURE));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                    G.g_bLoginTry = false;
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.ID_INPUT ){
			// Input validation messages from here on only inform the user; OK just dismisses and
			// changes no state.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.ID_4_20 ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.PASSWORD_INPUT ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.PASSWORD_4_12 ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.PASSWORD_CONFIRM_4 ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.NICK_4_12 ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.EMAIL_4 ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.EMAIL_LONG ){
			// The only message dialog whose button uses the CLOSE label instead of OK.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.CLOSE),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.PASSWORD_MATCH ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.JOIN_MIN ){
			// The amount shown depends on the lobby: index 1 formats 20000, index 2 formats
			// 100000, and any other index uses G.g_MinMaxSetup[0].MinLimit. With g_LobbyIndex 2,
			// for example, the text is the resource string with 100000 in place of its format
			// specifier.
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					String newString;
					if(G.g_LobbyIndex == 1)
					{
						newString = String.format( getString(Flag),20000 );
						ad.setMessage(newString);
					}else if(G.g_LobbyIndex == 2)
					{
						newString = String.format( getString(Flag),100000 );
						ad.setMessage(newString);
					}else
					{
						newString = String.format( getString(Flag),G.g_MinMaxSetup[0].MinLimit );
						ad.setMessage(newString);
					}
					
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.BETTING_MIN ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					String newString = String.format( getString(Flag),G.g_MinMaxSetup[G.g_LobbyIndex].MinLimit );
					ad.setMessage(newString);
					
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			        			if(G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_PLAYING || 
			        					G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_STATS){
			        				CCLIENT_MSG_OUTROOM SendMsg = new CCLIENT_MSG_OUTROOM(G);
			    					// The out-room message is sent with 65535 as its argument.
			    					SendMsg.Set( 65535 );
			    					G.g_GameSocket.SendUserMsg(SendMsg);
			        			}else if (G.g_pGame.m_CPlay.GetPlayState() == E_PLAY_STATE.E_PLAY_LOUNGE)
			        			{
					    			CCLIENT_MSG_OUT_LOBBY SendMsg = new CCLIENT_MSG_OUT_LOBBY(G);

					    			// A freshly constructed LOBBY_OUT_INFO is sent without any
					    			// fields being set here.
					    			LOBBY_OUT_INFO TempInfo = new LOBBY_OUT_INFO(G);
					    				
					    			SendMsg.Set(TempInfo);
					    			
					    			G.g_GameSocket.SendUserMsg(SendMsg);
			        			}
			                    dialog.dismiss();
			                    
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.LOBBY_FULL || Flag == R.string.LOBBY_FAIL ||
    			  Flag == R.string.ROOM_DISABLE || Flag == R.string.ROOM_FULL){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}else if( Flag == R.string.USER_POSITION_MATCH ){
			mThreadHandler.post( new Runnable(){
			    public void run(){
					AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
					ad.setIcon(R.drawable.ic_launcher);          
					ad.setTitle(getString(R.string.title_activity_main));
					ad.setMessage(getString(Flag));
					ad.setPositiveButton(getString(R.string.OK),
			            new DialogInterface.OnClickListener() {
			                
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                    //소켓 끊고...
								if( G.g_MasterSocket != null )
									G.g_MasterSocket.Close();
								if( G.g_GameSocket != null )
									G.g_GameSocket.Close();			    	
								if( G.g_pGame.m_CPlay.GetPlayState() != E_PLAY_STATE.E_PLAY_LOGIN ) { 
									G.g_pGame.m_CPlay.SetPlayState(E_PLAY_STATE.E_PLAY_LOGIN);
								}
			                }
			        });
			        ad.show();	
			    }
			});   		
    	}
    }
    
    /**
     * Stores the real display size on G and derives scale ratios against the design size
     * DF_WINDOW_WIDTH/HEIGHT. For example, a 1600-pixel-wide screen with an 800-pixel design width
     * gives a width ratio of 2.
     */
    public void setScreenSize(){
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		//width, height
    	G.DF_SCREEN_WIDTH = display.getWidth();
	    G.DF_SCREEN_HEIGHT = display.getHeight();
	    G.DF_SCREEN_RATIO_W = G.DF_SCREEN_WIDTH / G.DF_WINDOW_WIDTH;
	    G.DF_SCREEN_RATIO_H = G.DF_SCREEN_HEIGHT / G.DF_WINDOW_HEIGHT;
	    // The aspect ratio is width over height of the actual screen, so a landscape display gives
	    // a value above 1.
	    G.DF_SCREEN_RATIO = G.DF_SCREEN_WIDTH / G.DF_SCREEN_HEIGHT;			
    }
    
	
	/**
	 * Returns 0 when the package lookup fails.
	 */
	public int getVersionCode(){
		int nVersion = 0;
		PackageInfo pi = null;
		try{
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			nVersion = pi.versionCode;
		}
		catch(NameNotFoundException e){
			
		}
		return nVersion;
	}    

	/**
	 * Returns null when the package lookup fails.
	 */
	public String getVersionName(){
		String name = null;
		PackageInfo pi = null;
		try{
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);			
			name = pi.versionName;
		}
		catch(NameNotFoundException e){
						
		}
		return name;
	}
	
	/**
	 * Joins the three identifiers with underscores, such as androidId_deviceId_mac. A null MAC
	 * address becomes the text "null" through string concatenation.
	 */
	public String getPhoneSerial(){
        return this.getAndroidId() + "_" + this.getDeviceId_2() + "_" + this.getMacAddress();
	}
	
	public String getAndroidId(){
		String androidid ="";
		// Prefixing with "" turns a null ANDROID_ID into the four-character string "null" instead
		// of null.
		androidid = "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidid;
	}
	
	/**
	 * Any exception while reading the id, such as a SecurityException or a null id reaching the
	 * equals check, yields "0000000000".
	 */
	public String getDeviceId_2(){
		String deviceid;
		TelephonyManager manager;
		try{
			manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			deviceid = manager.getDeviceId();
			if( deviceid.equals(null))
				deviceid = "0000000000";
		}
		catch(Exception e){
			deviceid = "0000000000";
		}
		return deviceid;
	}

	/**
	 * If Wi-Fi is off, it is switched on only long enough to read the MAC address and then
	 * switched off again. The caller needs Wi-Fi state permissions.
	 */
	public String getMacAddress(){
		String macAddress = "";
		boolean bIsWifiOff = false;
		
		WifiManager wfManager =  (WifiManager)getSystemService(WIFI_SERVICE);
		if(false == wfManager.isWifiEnabled()){
			wfManager.setWifiEnabled(true);
			bIsWifiOff = true;
		}
		WifiInfo wfInfo = wfManager.getConnectionInfo();
		// The MAC address can be null when the adapter has not reported one yet; that value is
		// returned unchanged.
		macAddress = wfInfo.getMacAddress();

	    if(bIsWifiOff)
			wfManager.setWifiEnabled(false);

		return macAddress;
	}
	
	public String getPhoneNumber(){
	    TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The "" prefix turns a null line number, which is common for devices without a SIM
        // number, into "null".
        return "" + tm.getLine1Number();
	}
	
	public String getLanguage(){
		// Two-letter ISO language code of the current configuration locale, such as "en" or "ko".
		return getResources().getConfiguration().locale.getLanguage();
	}
	
	//app mpackage action
	public void ActionUrl( String strPackageUrl ){
	      Intent intent = new Intent(Intent.ACTION_VIEW);
	      intent.addCategory(Intent.CATEGORY_DEFAULT);
	      intent.setData(Uri.parse( strPackageUrl ));
	      startActivity(intent);
  		  
	      G.g_bActionRun  = true;
	}
	
	public void ActionGameRun( String strPackageName ){
		// getLaunchIntentForPackage returns null for a package that is not installed or has no
		// launcher activity. isPackageInstalled can check beforehand.
		Intent intent = this.getPackageManager().getLaunchIntentForPackage( strPackageName );
		startActivity(intent);  		  
	}
	
	public boolean isPackageInstalled( String strPackageName ){ 
        boolean installed; 
        try{
                // Only the lookup's success matters; NameNotFoundException means the package is
                // absent.
                getPackageManager().getPackageInfo(strPackageName, PackageManager.GET_ACTIVITIES); 
                installed = true; 
        }catch(NameNotFoundException e){ 
            e.printStackTrace(); 
            installed = false; 
        } 

        return installed; 
	}
	
	/**
	 * True when either the mobile or the Wi-Fi network reports connected. If the lookup throws,
	 * the method keeps its initial value and returns true.
	 */
	public boolean isTestInternetConnected(){    
		boolean isuse = true;
		try{
			ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nim = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//TYPE_MOBILE
			NetworkInfo niw = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//TYPE_WIFI
			
		    if(nim != null && nim.isConnected()==true){
		    	isuse = true;
		    }else if(niw != null && niw.isConnected()==true){
		    	isuse = true;
		    }else{
		    	isuse = false;
		    }
		}catch(Exception e){
			e.printStackTrace();
		}
	    
	    return isuse;
	 }
	
	
	//AD
	AdView adView = null;
	LinearLayout layoutAdmob = null;
	//ad view
	public void AdViewCreate()
	{
	  // Posted so the views are built on the main thread after the content view exists. Each part
	  // is created only if it is still null, so repeated calls add no second banner.
	  mThreadHandler.post( new Runnable(){
		    public void run(){
		    	if( adView == null )
		    	{
		    		// Tablets, judged either by screen-size class or by a diagonal of at least 9
		    		// inches, get the larger IAB banner (468x60). Other devices get the standard
		    		// 320x50 banner.
		    		if( isTablet( G.App ) || isTablet2( G.App ) ){
					    adView = new AdView (G.App, AdSize.IAB_BANNER,"YOUR_ADMOB_PUBLISHER_ID");//AdSize.BANNER, AdSize.IAB_BANNER
		    		}
		    		else
		    		{
					    adView = new AdView (G.App, AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");//AdSize.BANNER, AdSize.IAB_BANNER
		    		}
				    AdRequest request = new AdRequest ();
				    adView.loadAd(request);
		    	}
		    	if(layoutAdmob == null)
		    	{
				    layoutAdmob = new LinearLayout(G.App);
				    // 0xFFFFFF has a zero alpha byte, so the layout background is fully
				    // transparent.
				    layoutAdmob.setBackgroundColor(0xFFFFFF);
				    layoutAdmob.setOrientation(LinearLayout.VERTICAL);
					layoutAdmob.setGravity(Gravity.CENTER);
				    adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				    layoutAdmob.addView(adView);
				    // The layout fills the window above the GL view and centers the banner in it.
				    // Both start GONE until AdViewShow(true) is called.
				    G.App.addContentView(layoutAdmob, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				    layoutAdmob.setVisibility(View.GONE);
				    adView.setVisibility(View.GONE);
		    	}
		    }
	  });
	}

	public void AdViewDestroy()
	{
	  // Posted, so callers from any thread are safe to use and the views are removed on the main
	  // thread.
	  mThreadHandler.post( new Runnable(){
	    public void run(){
	    	if( layoutAdmob != null ){
	    		((ViewManager) layoutAdmob.getParent()).removeView(layoutAdmob);
	    		if( layoutAdmob.getChildCount() > 0 )
	    			layoutAdmob.removeAllViews();
	    		layoutAdmob = null;
	    	}
	    	if( adView != null )
	    	{
	    	    adView.removeAllViews();
	    		// destroy() releases the ad's resources. Setting the field to null lets
	    		// AdViewCreate make a new banner.
	    		adView.destroy();
	    		adView = null;
	    	}
	    }
	  });
	}
	
	/**
	 * Does nothing until AdViewCreate has run, or after AdViewDestroy. The layout and the banner
	 * are always switched together.
	 */
	public void AdViewShow(final boolean bOn)
	{
	  mThreadHandler.post( new Runnable(){
	    public void run(){
	    	if( layoutAdmob == null || adView == null ) return;
	    	if(bOn==true)
	    	{
	    		layoutAdmob.setVisibility(View.VISIBLE);
	    		adView.setVisibility(View.VISIBLE);
	    	}
	    	else
	    	{
	    		layoutAdmob.setVisibility(View.GONE);
	    		adView.setVisibility(View.GONE);
	    	}
	    }
	  });	
	}

	public boolean isTablet(Context context) {
		// 4 is the value of SCREENLAYOUT_SIZE_XLARGE, compared directly. Large or extra-large size
		// classes count as tablets.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
	    boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    return (xlarge || large);
	}

	public boolean isTablet2(Context context) {
	    try {
	        // Compute screen size
	        DisplayMetrics dm = context.getResources().getDisplayMetrics();
	        // Screen size in inches from pixels and physical dpi. A 1280x800 screen at 160 dpi
	        // gives 8 x 5 inches, a diagonal of about 9.43, so it counts as a tablet.
	        float screenWidth  = dm.widthPixels / dm.xdpi;
	        float screenHeight = dm.heightPixels / dm.ydpi;
	        float size = (float) Math.sqrt(Math.pow(screenWidth, 2) +  Math.pow(screenHeight, 2));
	        // Treated as a tablet when the screen diagonal is at least 9 inches
	        return size >= 9;
	    } catch(Throwable t) {
	        GD.LOG( "MainActivity", "Failed to compute screen size");
	        return false;
	    }
	}
    
	
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;

	/**
	 * Set when the bind in ReadyInApp connects and cleared on disconnect. InAppDestroy unbinds
	 * only while it is set.
	 */
	IInAppBillingService mService = null;
	ServiceConnection mServiceConn = new ServiceConnection() {
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
	       mService = null;
	   }

	   @Override
	   public void onServiceConnected(ComponentName name, 
	      IBinder service) {
	       mService = IInAppBillingService.Stub.asInterface(service);
	   }
	};

	// The helper object
	private IabHelper m_Helper = null;    

    /**
     * Called from onPause. Unbinds the billing service if it is connected and disposes the helper.
     * Setting m_Helper to null makes every pending billing listener below return early.
     */
    protected void InAppDestroy() {
		GD.LOG("InApp" , "Destroying helper.");
		if (mServiceConn != null) {
			if (mService != null) {
				unbindService(mServiceConn);
			}
		}
	    if (m_Helper != null) {
	        m_Helper.dispose();
	        m_Helper = null;
	    }
    }

    /**
     * Binds explicitly to the store's billing service package, then starts the helper setup. It
     * must run again after each onPause before purchases can be made.
     */
    public void ReadyInApp()
    {
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";


	Intent serviceIntent = new Intent ("com.android.vending.billing.InAppBillingService.BIND");
	serviceIntent.setPackage("com.android.vending");
    bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

	InAppInit_U( base64EncodedPublicKey );
    }

	public void InAppInit_U( String strPublicKey ){
        GD.LOG("InApp" , "Creating IAB helper.");
        // A new helper is created on every call. Its setup result arrives asynchronously through
        // the listener below.
        m_Helper = new IabHelper( this, strPublicKey );

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        GD.LOG("InApp" , "Starting setup.");
        m_Helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                GD.LOG("InApp" , "Setup finished.");

                boolean bInit = result.isSuccess();
                GD.LOG("InApp" , "IAB Init " + bInit + result.getMessage());
                
                // On failure the user sees a Billing alert through complain, and no inventory
                // query follows.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (m_Helper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                GD.LOG("InApp" , "Setup successful. Querying inventory.");
                // Querying inventory after setup lets any owned gold item, such as one bought but
                // not yet consumed, be consumed now.
                m_Helper.queryInventoryAsync(mGotInventoryListener);
            }
        });
	}
	
	/**
	 * Runs the purchase flow on the UI thread with an empty developer payload. m_Helper must be
	 * set up (ReadyInApp called after the last onPause), or this throws.
	 */
	public void InAppBuyItem_U( final String strItemId ) {
    	runOnUiThread(new Runnable() {
    		public void run() {
    			String payload = "";
    		   	// RC_REQUEST identifies this purchase flow's activity result, and
    		   	// m_PurchaseFinishedListener receives its outcome.
    		   	m_Helper.launchPurchaseFlow(G.App, strItemId, RC_REQUEST, m_PurchaseFinishedListener, payload);
    		   	GD.LOG("InApp" , "InAppBuyItem_U " + strItemId);
    		}
    	});
	}
	
	// Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            GD.LOG("InApp" , "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (m_Helper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                GD.LOG("InApp" , "Failed to query inventory: " + result);
                // A failed query is reported through SendConsumeResult with a null purchase. That
                // shows the "Failed to query inventory" alert.
                SendConsumeResult(null, result);
                return;
            }

            GD.LOG("InApp" , "Query inventory was successful.");

            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */
            
            boolean bConsume = false;
            
            // Do we have the gold?
            for( int i=0; i < G.SKU_GOLD.length; i++ )
            {
                // Checks the SKUs in G.SKU_GOLD order and consumes only the first one owned. If
                // two gold SKUs are owned, the second is consumed on a later query.
                Purchase itemPurchase = inventory.getPurchase(G.SKU_GOLD[i]);
                if ( itemPurchase != null && verifyDeveloperPayload(itemPurchase) ) {
                    GD.LOG("InApp" , "Consuming it. SKU : " + G.SKU_GOLD[i]);
                    m_Helper.consumeAsync(itemPurchase, m_ConsumeFinishedListener);
                    bConsume = true;
                    break;
                }
            }

            if ( !bConsume )
            {
                GD.LOG("InApp" , "Initial inventory query finished; enabling main UI.");
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener m_PurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            GD.LOG("InApp" , "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (m_Helper == null) return;


            // A null purchase means the flow failed or was cancelled, and the user gets a Billing
            // alert with the result.
            if (purchase != null) {
            if (!verifyDeveloperPayload(purchase)) {
                GD.LOG("InApp" , "Error purchasing. Authenticity verification failed.");
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }
            }
            else {
                complain("Error purchasing: " + result);
                return;
            }


            GD.LOG("InApp" , "Purchase successful.");

            for( int i=0; i < G.SKU_GOLD.length; i++ )
            {            			
                // Only SKUs in G.SKU_GOLD are consumed. Any other SKU is left owned and not
                // reported.
                if (purchase.getSku().equals(G.SKU_GOLD[i])) {
                    GD.LOG("InApp" , "Purchase is " + G.SKU_GOLD[i]);
                    m_Helper.consumeAsync(purchase, m_ConsumeFinishedListener);
                    return;
                }
            }
        }
    };
    
    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener m_ConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            GD.LOG("InApp" , "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (m_Helper == null) return;

            //server...
            SendConsumeResult(purchase, result);
            GD.LOG("InApp" , "End consumption flow.");
        }
    };


	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
	    String payload = p.getDeveloperPayload();
	    return true;
	}

	/**
	 * Three outcomes. A purchase with a successful result is reported to the shop view. A purchase
	 * with a failed result shows "Error while consuming". A null purchase shows "Failed to query
	 * inventory". For example, a consumed gold purchase passes its SKU and order id to
	 * SendBuyCoin2.
	 */
	protected void SendConsumeResult(final Purchase purchase, final IabResult result)
	{
	    JSONObject jsonObj = new JSONObject();
	    
	    try {
	        // put throws JSONException, which the catch below only prints.
	        jsonObj.put( "Result", result.getResponse() );
	        
	      if( purchase != null )
	      {
	        if (result.isSuccess()) {
	            // successfully consumed, so the purchase is reported to the shop view
	            GD.LOG("InApp" , "Consumption successful. Provisioning.");
	            
	            jsonObj.put( "OrderId", purchase.getOrderId() );
	            jsonObj.put( "Sku", purchase.getSku() );
	            jsonObj.put( "purchaseData", purchase.getOriginalJson() );
	            jsonObj.put( "signature", purchase.getSignature() );
	            
                GD.LOG("InApp" , "\tpurchase.getOrderId          : " + purchase.getOrderId());
                GD.LOG("InApp" , "\tpurchase.getSku              : " + purchase.getSku());
                GD.LOG("InApp" , "\tpurchase.getPackageName      : " + purchase.getPackageName());
                GD.LOG("InApp" , "\tpurchase.getPurchaseTime     : " + purchase.getPurchaseTime());
                GD.LOG("InApp" , "\tpurchase.getPurchaseState    : " + purchase.getPurchaseState());
                GD.LOG("InApp" , "\tpurchase.getDeveloperPayload : " + purchase.getDeveloperPayload());
                
                
                // The shop view receives the SKU and order id. G.g_pGame.m_CPlay and its shop view
                // must exist at that point.
                G.g_pGame.m_CPlay.m_CShopView.SendBuyCoin2(purchase.getSku(), purchase.getOrderId());
	            
	        }
	        else {
	            complain("Error while consuming: " + result);
	        }
        }
        else 
        {
        	complain("Failed to query inventory: " + result);
        }
	    } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Logs with an error marker and shows the message in a Billing dialog.
	 */
	void complain(String message) {
	    GD.LOG("InApp" , "**** Error: " + message);
	    Alert("Error: " + message);
	}

	/**
	 * Posted to mThreadHandler, so billing callbacks on any thread can show the dialog.
	 */
	public void Alert(final String message){
		mThreadHandler.post( new Runnable(){
		    public void run(){
				AlertDialog.Builder ad = new AlertDialog.Builder(G.App);
				ad.setIcon(R.drawable.ic_launcher);          
				ad.setTitle("Billing");
				ad.setMessage(message);
				ad.setPositiveButton(getString(R.string.OK),
		            new DialogInterface.OnClickListener() {
		                
		                public void onClick(DialogInterface dialog, int which) {
		                    dialog.dismiss();
		                }
		        });
		        ad.show();	
		    }
		});
	}   
	
	public long GetOutTotalMemory()
	{
        // Environment.getRootDirectory() is the system partition, so these figures describe that
        // partition, not user storage.
        File path = Environment.getRootDirectory();
        StatFs statFs = new StatFs(path.getAbsolutePath());
        // Casting to long before multiplying avoids int overflow. Dividing by 1048576 gives whole
        // MiB, so 262144 blocks of 4096 bytes give 1024.
        return ((long)statFs.getBlockCount() * (long)statFs.getBlockSize())/1048576;
	}

	public long GetOutFreeMemory()
	{
        File path = Environment.getRootDirectory();
        StatFs statFs = new StatFs(path.getAbsolutePath());
        // Counts only the blocks available to the app, and the result is rounded down to whole
        // MiB.
        return ((long)statFs.getAvailableBlocks() * (long)statFs.getBlockSize())/1048576;
	}

	public long GetOutBusyMemory()
	{
        File path = Environment.getRootDirectory();
        StatFs statFs = new StatFs(path.getAbsolutePath());
        // Total and free are rounded down separately, so the difference can be off by one MiB from
        // the exact used size.
        long Total = ((long)statFs.getBlockCount() * (long)statFs.getBlockSize())/1048576;
        long Free = ((long)statFs.getAvailableBlocks() * (long)statFs.getBlockSize())/1048576;
        return Total - Free;
	}
	
	public float GetRunTimeUsedMemory()
	{
        float usedRatio = 0.f;
        try{
            Runtime info = Runtime.getRuntime();
            long freeSize = info.freeMemory();
            long totalSize = info.totalMemory(); 

            // Percentage of the heap currently allocated by the VM that is in use, not of the
            // maximum heap. A 16 MB total with 4 MB free gives 75.0.
            usedRatio = ( (float)(totalSize - freeSize)/(float)totalSize )*100.0f;
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        return usedRatio;
	}
	
	public float GetRunTimeUsedMemoryRatio()
	{
        float usedRatio = 0.f;
        try{
            Runtime info = Runtime.getRuntime();
            long freeSize = info.freeMemory();
            long totalSize = info.totalMemory(); 

            usedRatio = ( (float)(totalSize - freeSize)/(float)totalSize )*100.0f;
            
            // Also stores the value on G with three decimals, such as "75.000". String.format uses
            // the default locale, so some locales write a decimal comma.
            G.g_MemoryRatioText = String.format("%.3f", usedRatio);
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        return usedRatio;
	}
	
	// Reads the MemTotal value (in kB) from the first line of /proc/meminfo
	public static String GetTotalRAM() {
	 
	    String load = null;
	    RandomAccessFile reader = null;
	    try{
	        // The first line of /proc/meminfo has the form "MemTotal:  2048000 kB". Stripping the
	        // label and unit leaves "2048000".
	        reader = new RandomAccessFile("/proc/meminfo", "r");
	        load = reader.readLine();
	    }catch (IOException e){
	        e.printStackTrace();
	    }finally{
	        if( reader != null ){
	            try{
	                reader.close();
	            }catch (IOException e){
	                e.printStackTrace();
	            }
	        }
	    }
	    
	    return load.replaceAll("MemTotal:", "").replaceAll("kB", "").trim();
	     
	}    
	
	public void GetMemoryInfo()
	{
		long freespace = GetOutBusyMemory();
		float heapspace = GetRunTimeUsedMemory();

    	// Fills MemoryInfo with the system's view of available memory and the low-memory
    	// threshold.
    	ActivityManager activitymanager = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
    	ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    	activitymanager.getMemoryInfo( memoryInfo );
    	
    	Long nTotalM = -1L;
    	if( Build.VERSION.SDK_INT < 1600 ){
	    	String strTotal = GetTotalRAM(); 
	    	if( strTotal != null )
	    	{
	    		try{
	    		// Converts the kB figure to MiB, so 2048000 becomes 2000. A parse failure leaves
	    		// the value at -1.
	    		nTotalM = Long.parseLong(strTotal)/1024;
	    		
	    		}catch(NumberFormatException e){
	    			e.printStackTrace();
	    		}
	    	}
    	}
	}
}
