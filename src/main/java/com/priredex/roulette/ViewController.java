/*
 * Drives the game's GL render loop and spreads resource loading across frames. onResume creates
 * the view helper and game object on first use, resets the game, reads the image, frame, sound and
 * music counts from the resource manager, and switches the game to loading mode. While in that
 * mode, each onDrawFrame loads one image, or else one sound, or else one music track, then hands
 * the frame to the game; once all three queues are drained it starts sound and moves the game to
 * its init mode. Images are read from assets, scaled to power-of-two sizes, uploaded as textures
 * and attached to a sprite stored by image ID. onResume must run before onSurfaceCreated, because
 * that callback uses the view helper onResume creates.
 */
package com.priredex.roulette;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.roulette.Resource.CResourceManager;
import com.priredex.roulette.Resource.ImageDefine;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class ViewController implements GLSurfaceView.Renderer
{	
	private GD						G = null;
	private CFighter 				m_Game = null;									// iphone game call handle	
	private EAGLView				m_EAGLView = null;								// iphone view handle
	
	/**
	 * The four image and texture counters and the four sound and music counters below are reset by
	 * every onResume; each loadNext method compares its index against its max to tell when its
	 * queue is drained.
	 */
	private int 					m_nCurImageIndex = 0;							// current loading image index
	private int 					m_nCurTex = 0;									// current texture
	private int 					m_nIMG_MAX = 0;									// image total count
	private int 					m_nTEX_MAX = 0;									// texture total count
	private int 					m_nCurSoundIndex = 0;
	private int 					m_nCurMusicIndex = 0;
	private int 					m_nSND_MAX = 0;			
	private int 					m_nMUSIC_MAX = 0;	
	/**
	 * Zero means no frame has been timed yet, so the next frame reports zero elapsed time.
	 */
	private long					lCTM=0;					// Eaglview Frame Application Current Time Millis Seconds
	
	public ViewController(GD g) {
		G = g;
	}
	/*test*/
	public void activeFrame(){GD.LOG("ViewController","=== activeFrame ===");}
		
	//==========================================================================================
	// initializes resources upon entering forground from a suspended state or startup
	public void onResume() {
		GD.LOG("ViewController","=== onResume ===");
		// The view helper and the game are created only once and kept across pauses, but Init and
		// Reset run on every resume.
		if(m_EAGLView == null) {
			m_EAGLView = new EAGLView(G);				// iphone view functions class create			
		}
		m_EAGLView.Init();								// iphone view functions init
		
		if(m_Game == null) {
			m_Game = new CFighter(G);					// game class create
			m_Game.OnCreateDevice();					// game class create sub
		}
		
		
		// Reset plus zeroed indexes makes onDrawFrame load every image, sound and music track
		// again from index 0 after each resume.
		m_Game.Reset();	
		m_nCurImageIndex = 0;							// current loading image index
		m_nCurTex = 0;									// current texture
		m_nIMG_MAX = m_Game.m_pResourceManager.GetImageTotalCount();	// image total count
		m_nTEX_MAX = m_Game.m_pResourceManager.GetFrameTotalCount();	// texture total count
		m_nCurSoundIndex = 0;
		m_nCurMusicIndex = 0;
		
		m_nSND_MAX = m_Game.m_pResourceManager.GetSoundTotalCount();	
		m_nMUSIC_MAX = m_Game.m_pResourceManager.GetMusicTotalCount();	
		
		m_Game.m_GameMode = CPlayDefine.E_GAME_MODE.E_GAME_LOADING;			// to loading mode
	}
	
	public void onPause(){
		GD.LOG("ViewController","=== onPause ===");
		// Only resets the game; the game object and its resources stay alive until onDestroy.
		if(m_Game != null)
			m_Game.Reset();
	}
	
	public void onDestroy(){
		GD.LOG("ViewController","=== onDestroy ===");
		if(m_Game != null)
		{
			// The game is released and cleared here, so a later onResume builds a new one through
			// OnCreateDevice.
			m_Game.OnDestroyDevice();
			m_Game = null;
		}		
	}	
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		GD.LOG("ViewController","=== onSurfaceCreated ===");
	    G.g_GL = (GL11) gl;
		// Uses m_EAGLView, which exists only after onResume has run.
		m_EAGLView.onSurfaceCreated((GL11) gl);
		G.AppState.homekey = false;
	}
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GD.LOG("ViewController","=== onSurfaceChanged ===");
		// Forces landscape by making width the larger side, so a 720x1280 surface is passed on as
		// 1280x720.
		if (width < height) {
			int temp = height; height = width; width = temp;
		}
	    G.onSurfaceChanged((GL11) gl, width, height);
	    m_EAGLView.onSurfaceChanged((GL11) gl, width, height);
	    // Only after a size is known are the rendering flags set; onDrawFrame returns early until
	    // rendering is true.
	    G.AppState.animating = true;
	    G.AppState.rendering = true;
	    G.AppState.homekey = false;
	}
	
	protected FloatBuffer createFloatBuffer(float array[]) {
		// Four bytes per float, so an 8-float array needs 32 bytes; native byte order and a direct
		// buffer let GL read the data as it stands.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length << 2);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
		floatBuffer.put(array);
		// Rewinds after put, so GL reads from the first float rather than from the end.
		floatBuffer.position(0);
		return floatBuffer;
	}	

	//=====================================================================================
	@Override
	public void onDrawFrame(GL10 gl) {
		if(!G.AppState.rendering){
			return;
		}
		GL11 gl11 = (GL11)gl;
		long CTM = System.currentTimeMillis();
		// On the first frame, or if the clock has gone backwards, the previous time is reset to
		// now so elapsed time is 0 and never negative.
		if(lCTM==0||lCTM>CTM)
		{
			lCTM=CTM;
		}
		// Converts milliseconds to seconds: frames at 1000 ms and 1016 ms give 0.016.
		float fElapsedTime = (float)(CTM-lCTM)/(float)1000;		
		
		lCTM=CTM;
	    gl11.glClearColor(0,0,0,0);
	    gl11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);	    
	    
	    // The clear still runs in null mode, so the screen shows black while nothing else is
	    // drawn.
	    if( m_Game.m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_NULL ) { return; }	// game mode is null return
		
		// loading process
		if( m_Game.m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_LOADING )			// loading mode		
		{
			// Each frame loads at most one resource, with images first, then sounds, then music; a
			// later kind starts only once the earlier queues report nothing left.
			if(!loadNextImage(gl11)){ // 다 로딩됨.
				if(!loadNextSound(gl11)){ // 다 로딩됨.
					if(!loadNextMusic(gl11)){ // 다 로딩됨.

						G.App.m_ViewControl.m_Game.StartSound();
						
						// Snaps the progress counter to the total so the loading display ends full
						// before the mode changes.
						m_Game.m_nLoadingCur = m_Game.m_nLoadingTotal;
						m_Game.m_GameMode = CPlayDefine.E_GAME_MODE.E_GAME_ONEINIT;
					}
				}
			}
			
		}
		// run game logic and render		
		m_Game.OnFrameProcess(gl11, CTM, fElapsedTime);		
	}
	
	//=====================================================================
	// image load function    
	//=====================================================================
	public boolean loadNextImage(GL11 gl)
	{
		// Stops when either the image list or the texture-frame budget is used up, whichever comes
		// first.
		if((m_nCurImageIndex == m_nIMG_MAX) || (m_nCurTex == m_nTEX_MAX))
		{
			// 마지막 인덱스값이면 리턴.
			return false;
		}
		// The index advances even if loadImage logs an error and returns early, so one bad image
		// cannot stall the loading queue.
		loadImage(gl, m_nCurImageIndex);
		m_nCurImageIndex++;
		return true;
	}

	public boolean loadNextSound(GL11 gl)
	{
		// Same one-per-call pattern as images; the GL argument is passed but the sound path does
		// not use it.
		if(m_nCurSoundIndex == m_nSND_MAX)
		{
			// 마지막 인덱스값이면 리턴.
			return false;
		}
		loadSound(m_nCurSoundIndex);
		m_nCurSoundIndex++;
		return true;
	}
	public boolean loadNextMusic(GL11 gl)
	{
		if(m_nCurMusicIndex == m_nMUSIC_MAX)
		{
			return false;
		}
		loadMusic(m_nCurMusicIndex);
		m_nCurMusicIndex++;
		return true;
	}
	
	/**
	 * Decodes an asset image as RGB_565 at full size and returns a copy made with createBitmap, or
	 * null if it cannot be loaded.
	 */
	public Bitmap BitmapLoad(String imagePath,int imagew,int imageh)
	{		
		Bitmap bmp = null;
		Bitmap rsbmp = null;
		boolean bRetried = false;
		while (true) 
		{
			InputStream ins = null;
			try
			{
				AssetManager mngr = G.getAssets();	
				ins = mngr.open(imagePath);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inSampleSize = 1;
				opts.inPurgeable = false;
				opts.inDither = false;
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				// rsbmp is set only the first time, so it holds the first decoded bitmap even
				// across the retry.
				bmp = Bitmap.createBitmap(BitmapFactory.decodeStream(ins,null,opts));

				if(rsbmp==null)rsbmp=bmp;	
				ins.close(); 
				
			}
			catch (Exception e)
			{
				// give up on this image; callers handle a null bitmap
				closeStream(ins);
				GD.LOG(GD.L.L_E, "image", "error : BitmapLoad exception "+e.toString());
			}
			catch (Error e)
			{
				// out of memory and the like: free what was loaded and retry once
				closeStream(ins);
				// On an Error both references are recycled and cleared before the one retry, so a
				// second failure returns null.
				if(bmp != null)
				{
					bmp.recycle();
					bmp = null;
				}
				if(rsbmp!=null)
				{
					rsbmp.recycle();
					rsbmp = null;
				}
				GD.LOG(GD.L.L_E, "image", "error : BitmapLoad Error");
				if(bRetried) break;
				bRetried = true;
				continue;
			}		
			break;	
		}
		
		return rsbmp;
	}

	/**
	 * Closes quietly: a null stream is ignored and an IOException on close is swallowed so the
	 * caller's own error handling goes on.
	 */
	private static void closeStream(InputStream ins)
	{
		if(ins == null) return;
		try
		{
			ins.close();
		}
		catch (IOException e)
		{
		}
	}
	
	//=====================================================================
	// image load function    
	//=====================================================================
	public void loadImage(GL11 gl, int nIndexID)
	{
		String imagenew = "";		
		Bitmap bmp 		= null;
		int imagetexw = 0;
		int imagetexh = 0;
		int textureid = 0;
		CResourceManager.IMAGEINFONODE pImageInfo = m_Game.m_pResourceManager.GetImageNode(nIndexID); 
		
		if ( pImageInfo == null )
		{
	    	GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadImage GetImageNode nIndexID "+nIndexID);
	    	return; 
	    }
		
		int framestart = pImageInfo.startframe;
		int framemax = pImageInfo.framemax;
		float imagex = pImageInfo.startx;
		float imagey = pImageInfo.starty;
		float imagew = pImageInfo.width;
		float imageh = pImageInfo.height;
		
		// COMPLEX INFO				//
    	{		    				//	    	
	    	// The file name minus its extension becomes the name shown while loading, so "bg.png"
	    	// shows "bg".
	    	int position = pImageInfo.name.lastIndexOf(".");
            if (position != -1) 
            { 				    
            	m_Game.m_LoadingName = pImageInfo.name.substring(0, position); 
            } 
            else 
            { 
            	m_Game.m_LoadingName = pImageInfo.name;
            }
    	}							//     	
		
		CDX_Sprite pSPR_Temp = null;
		// Any early return below leaves this sprite unset in m_SPR_Image and skips
		// SPRITE_ADD_COMPLETE_IOS.
		pSPR_Temp = m_Game.m_pSP_Manager.SPRITE_ADD_IOS(pImageInfo); 		
		if( pSPR_Temp != null )
		{		
			String imageext = "";
			String imagesub = "";
			boolean bTile = false;			
		    int zerocount = 3;                
		    // The digit width follows the largest frame number: start 1 with 12 frames gives max
		    // 12, so two digits.
		    int max_index = framestart + framemax - 1;
            if (max_index < 10)
                zerocount = 1;
            else if (max_index < 100)
                zerocount = 2; 
            else
                zerocount = 3;
			
			String newname = pImageInfo.name;
			// Multi-frame images are named by number: for "walk01.png" with two digits, imagedir
			// is "walk01", imageext is "png", and imagesub is "walk".
			if( framemax > 1 )
			{
				String imagedir = "";				
				if ( newname.indexOf(".")==0 )
				{
					imagedir = newname;
				}
				else
				{
					int idxdot = newname.lastIndexOf(".");
					imagedir = newname.substring(0, idxdot);
					imageext = newname.substring(idxdot+1, newname.length());
				}
				int imagelen = imagedir.length();
				byte[] extend = imagedir.getBytes();
				// Only the last character of the base name decides the layout, so "walk01" counts
				// as numbered frames and "sheet" counts as one tiled image.
				if ( (byte)'0'<=extend[imagelen-1] && extend[imagelen-1]<=(byte)'9' ) 
				{
				} 
				else
				{
					// name does not end in a frame number: one image holds all frames
					bTile = true;
				}
				// Takes off the frame digits; the count comes from zerocount, not from how many
				// digits the name really has.
				imagesub = imagedir.substring(0, imagelen-zerocount);
			}
						
			for( int imagecur = 0; imagecur < framemax; ++imagecur )
			{
				if( bTile == false ) 
		    	{					    	
			    	if ( framemax > 1 )
					{
				    	// Continuing the example, frames 1 to 12 give "walk01.png" to
				    	// "walk12.png", with numbers under 10 padded up to the same width.
				    	String strnum = String.valueOf( pImageInfo.startframe + imagecur );
				    	if ( zerocount == 1)
				    	{
				    		imagenew = imagesub+strnum+"."+imageext;
				    	}
				    	else if (zerocount == 2)
				    	{
				    		if( pImageInfo.startframe+imagecur < 10 )
				    		{
				    			imagenew = imagesub+"0"+strnum+"."+imageext;
				    		}
				    		else
				    		{
				    			imagenew = imagesub+strnum+"."+imageext;
				    		}
				    	}
				    	else if ( zerocount == 3)
				    	{
				    		if( pImageInfo.startframe+imagecur<10 )
				    		{
				    			imagenew = imagesub+"00"+strnum+"."+imageext;
				    		}
				    		else if( pImageInfo.startframe+imagecur<100 )
				    		{
				    			imagenew = imagesub+"0"+strnum+"."+imageext;
				    		}
				    		else
				    		{
				    			imagenew = imagesub+strnum+"."+imageext;
				    		}
				    	}
					}
			    	else
					{
			    		imagenew = pImageInfo.name;
					}
			    	
					// Some Login, MemberJoin, Lobby and Lounge images, picked by ID range, load
					// from a language subfolder, giving dir + languageDir + "/" + name instead of
					// dir + name.
					boolean bLang = false;					
					if( pImageInfo.dir.indexOf("Login") != -1 )
					{
						if( nIndexID==ImageDefine.E_IMG_ID.IMG_LOGIN_FORM.value() )
						{
							bLang = true;
						}
						if(ImageDefine.E_IMG_ID.IMG_LOGIN_AUTOLOGIN_OFF.value()<=nIndexID && nIndexID<=ImageDefine.E_IMG_ID.IMG_LOGIN_QUICKJOIN_DOWN_BTN.value())
						{
							bLang = true;
						}
					}
					else if ( pImageInfo.dir.indexOf("MemberJoin") != -1 )
					{
						if(ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_FORM.value()<=nIndexID && nIndexID<=ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_CANCEL_DOWN_BTN.value())
						{
							bLang = true;
						}
					}
					else if ( pImageInfo.dir.indexOf("Lobby") != -1 )
					{
						if( nIndexID==ImageDefine.E_IMG_ID.IMG_LOBBY_TOTAL_INFO.value() )
						{
							bLang = true;
						}
						if( ImageDefine.E_IMG_ID.IMG_LOBBY_COMMUNITY_BTN.value()<=nIndexID && nIndexID<=ImageDefine.E_IMG_ID.IMG_LOBBY_LOGOUT_DOWN_BTN.value())
						{
							bLang = true;
						}
					}
					else if ( pImageInfo.dir.indexOf("Lounge") != -1 )
					{
						if( ImageDefine.E_IMG_ID.IMG_LOUNGE_BUTTON_LOBBY.value()<=nIndexID && nIndexID<=ImageDefine.E_IMG_ID.IMG_LOUNGE_BUTTON_LOBBY_ROLLOVER.value() )
						{
							bLang = true;
						}
					}
					
					String imagePath;
					{
						if( bLang )
						{
			    			// 자국어 체크
							imagePath = String.format("%s%s/%s",pImageInfo.dir,G.g_LanguageDir,imagenew);
						}
						else
						{
							imagePath = String.format("%s%s",pImageInfo.dir,imagenew);
						}
					}
					
					bmp = BitmapLoad(imagePath, (int)imagew, (int)imageh);										
					
			    	if( bmp == null )
					{
			    		GD.LOG(this.getClass().getName(), "error : loadImage OnCreateTexure_IOS name "+pImageInfo.name+" imagecur "+imagecur);
						return; 
					}
					
			    	// A zero size in the image info is taken from the first decoded bitmap and
			    	// then kept for every later frame of this image.
			    	if( imagew == 0 )
					{
			    		imagew = bmp.getWidth(); 
			    	}
			    	if( imageh == 0 )
					{
			    		imageh = bmp.getHeight();
					}
			    	
			    	// Textures are sized to the next power of two, so a 300x200 image is scaled to
			    	// 512x256 and the old bitmap is recycled.
			    	imagetexw = getp2value((int)imagew);
			    	imagetexh = getp2value((int)imageh);
			    	if (imagetexw != imagew || imagetexh != imageh)
			    	{
			    		Bitmap rsbmp;
				    	rsbmp = Bitmap.createScaledBitmap(bmp, imagetexw, imagetexh, true);
						bmp.recycle();
						bmp = rsbmp;
				    	rsbmp=null;
			    	}
			    	
			    	textureid = m_EAGLView.GetTextureId(gl);
			    	// A failed texture ID or upload is only logged; the sprite is still given the
			    	// ID, which may be -1.
			    	if( textureid == -1 )
			    	{
			    		GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadImage GetTextureId name "+pImageInfo.name+" indexid "+nIndexID );
			    	}
			    	else if(m_EAGLView.GetTextureImage(gl, bmp) != 0 )
			    	{
			    		GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadImage GetTextureImage name "+pImageInfo.name+" indexid "+nIndexID );
		 	    	}
			    	
			    	boolean br = pSPR_Temp.OnCreateTexure_IOS(textureid, imagex, imagey, imagew, imageh, imagetexw, imagetexh,
			    							bTile, 0, 0, 0);
			    	if( br == false )
					{
			    		GD.LOG(this.getClass().getName(), "error : loadImage OnCreateTexure_IOS name "+pImageInfo.name+" indexid "+nIndexID);
						return; 
					}
			    	
			    	
			    	// Here each frame has its own texture, so the texture count and the loading
			    	// progress both grow once per frame.
			    	m_nCurTex++;
					
			    	m_Game.m_nLoadingCur++;
		    	}
		        else
		        {
		        	// In tile mode only the first pass loads and uploads the single image; later
		        	// passes reuse its texture ID and bitmap for their own frame.
		        	if( imagecur == 0 )
					{
						imagenew = pImageInfo.name;
						boolean bLang = false;						
						if ( pImageInfo.dir.indexOf("Login") != -1 )							
						{
							if( nIndexID==ImageDefine.E_IMG_ID.IMG_LOGIN_FORM.value() )
							{
								bLang = true;
							}
							if( ImageDefine.E_IMG_ID.IMG_LOGIN_AUTOLOGIN_OFF.value() <= nIndexID && nIndexID <= ImageDefine.E_IMG_ID.IMG_LOGIN_QUICKJOIN_DOWN_BTN.value() )
							{
								bLang = true;
							}
						}
						else if( pImageInfo.dir.indexOf("MemberJoin") != -1 )
						{
							if( (ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_FORM.value() <= nIndexID && nIndexID <= ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_CANCEL_DOWN_BTN.value()) )
							{
								bLang = true;
							}
						}
						else if( pImageInfo.dir.indexOf("Lobby") != -1 )
						{
							if( nIndexID==ImageDefine.E_IMG_ID.IMG_LOBBY_TOTAL_INFO.value() )
							{
								bLang = true;
							}
							if( ImageDefine.E_IMG_ID.IMG_LOBBY_COMMUNITY_BTN.value() <= nIndexID && nIndexID <= ImageDefine.E_IMG_ID.IMG_LOBBY_LOGOUT_DOWN_BTN.value() )
							{
								bLang = true;
							}
						}
						else if( pImageInfo.dir.indexOf("Lounge") != -1 )
						{
							if( ImageDefine.E_IMG_ID.IMG_LOUNGE_BUTTON_LOBBY.value() <= nIndexID && nIndexID <= ImageDefine.E_IMG_ID.IMG_LOUNGE_BUTTON_LOBBY_ROLLOVER.value() )
							{
								bLang = true;
							}
						}
						
						String imagePath;
						{
							if( bLang )
							{
				    			// 자국어 체크
								imagePath = String.format("%s%s/%s",pImageInfo.dir,G.g_LanguageDir,imagenew);
							}
							else
							{
								imagePath = String.format("%s%s",pImageInfo.dir,imagenew);
							}
						}
						
						bmp = BitmapLoad(imagePath, (int)imagew, (int)imageh);										
						
				    	if( bmp == null )
						{
				    		GD.LOG(this.getClass().getName(), "error : loadImage OnCreateTexure_IOS name "+pImageInfo.name+" indexid "+nIndexID);
							return; 
						}
				    	
				    	if( imagew == 0 )
						{
				    		imagew = bmp.getWidth(); 
				    	}
				    	if( imageh == 0 )
						{
				    		imageh = bmp.getHeight();
						}
				    	
				    	imagetexw = getp2value((int)imagew);
				    	imagetexh = getp2value((int)imageh);
				    	if (imagetexw != imagew || imagetexh != imageh)
				    	{
				    		Bitmap rsbmp;
				    		rsbmp = Bitmap.createScaledBitmap(bmp, imagetexw, imagetexh, true);	
							bmp.recycle();
							bmp = rsbmp;
							rsbmp = null;
				    	}
				    	
				    	textureid = m_EAGLView.GetTextureId(gl);
				    	if( textureid == -1 )
				    	{
				    		GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadImage GetTextureId name "+pImageInfo.name+" indexid "+nIndexID);
				    	}
				    	else if(m_EAGLView.GetTextureImage(gl, bmp) != 0 )
				    	{
				    		GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadImage GetTextureImage name "+pImageInfo.name+" indexid "+nIndexID);
			 	    	}
					}
		        	
		        	// Unlike the numbered path, the frame index and bitmap size are passed so the
		        	// sprite can find this frame inside the shared texture.
		        	boolean br = pSPR_Temp.OnCreateTexure_IOS( textureid, imagex, imagey, imagew, imageh, imagetexw, imagetexh,
		        							bTile, imagecur, bmp.getWidth(), bmp.getHeight() );
			        
			    	if( br == false )
					{
			    		GD.LOG(this.getClass().getName(), "error : loadImage OnCreateTexure_IOS name "+pImageInfo.name+" indexid "+nIndexID);
						return; 
					}
			    	
			    	// One texture serves all tiled frames, so the texture count grows only on the
			    	// last frame while progress grows on every frame.
			    	if ( imagecur == framemax-1 )
					{
			    		m_nCurTex++;
					}
			    	
				    m_Game.m_nLoadingCur++;
		        }			    
			}	

			// Builds the sprite's vertex data once all its frames have textures, and only after
			// that registers it and stores it by ID.
			boolean hr = pSPR_Temp.OnCreateVerTex_IOS();	
			if( hr == false )
			{
				GD.LOG("this.getClass().getName()", "error : loadImage OnCreateVerTex_IOS name "+pImageInfo.name+" hr "+hr);
				return; 
			}
			m_Game.m_pSP_Manager.SPRITE_ADD_COMPLETE_IOS(pSPR_Temp);
			m_Game.m_SPR_Image[nIndexID] = pSPR_Temp;
			GD.LOG("IMAGE","loadImage Id "+nIndexID+" Tex "+m_nCurTex+" w "+imagew+" h "+imageh+" frm "+framemax+" name "+pImageInfo.name);
        }		
		else
		{
			GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadImage SPRITE_ADD_IOS name "+pImageInfo.name);
			return; 
        }
	}


	//=====================================================================
	// sound load all function    
	//=====================================================================
	public void loadSound(int nIndexID) 
	{		
		// A missing sound entry is logged and skipped without moving the progress counter.
		CResourceManager.SOUNDINFONODE pSoundInfo = m_Game.m_pResourceManager.GetSoundNode(nIndexID); 
	
		if ( pSoundInfo != null )
		{
			int count = 0;
			// The count and catch give up to ten tries at setting the loading name; any pass that
			// reaches break ends the loop.
			while(count<10)
			{
            	try
            	{            		
            		{
    				    {    					 
    				    	int position = pSoundInfo.name.lastIndexOf(".");
				            if (position != -1) 
				            { 
				            	m_Game.m_LoadingName = pSoundInfo.name.substring(0, position); 
				            } 
				            else 
				            { 
				            	m_Game.m_LoadingName = pSoundInfo.name;
				            }
    				    }
            		
            		}
       				break;
            	}
            	catch(NullPointerException e)
            	{
            		GD.LOG("SOUND"	, "error : loadSound Id "+nIndexID+" Name "+pSoundInfo.name);
            		count++;
            	}
			}

	    	if(pSoundInfo.name == null )
    		{
            }	    	
				
			// The game loads the sound by index with the entry's loop flag, then progress grows by
			// one.
			m_Game.LoadSound(nIndexID, pSoundInfo.loop);
			GD.LOG("SOUND"	, "loadSound Id "+nIndexID);
			
			m_Game.m_nLoadingCur++;
		}
		else
		{
			GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadSound GetSoundNode nIndexID "+nIndexID);
            return; 
        }
	}	

	//=====================================================================
	// sound load all function    
	//=====================================================================
	public void loadMusic(int nIndexID) 
	{		
		// Music entries come from a separate list from sounds but use the same node type.
		CResourceManager.SOUNDINFONODE pSoundInfo = m_Game.m_pResourceManager.GetMusicNode(nIndexID); 

		if ( pSoundInfo == null ) 
		{ 
			GD.LOG(GD.L.L_E, this.getClass().getName(), "error : loadSound GetMusicNode nIndexID "+nIndexID);
			return; 
        }
		
		int position = pSoundInfo.name.lastIndexOf(".");
        if (position != -1) 
        { 				    
        	m_Game.m_LoadingName = pSoundInfo.name.substring(0, position); 
        } 
        else 
        { 
        	m_Game.m_LoadingName = pSoundInfo.name;
        }
		
		// Passes the full asset path (dir + name) along with the buffer count, volume and loop
		// flag from the entry.
		m_Game.LoadMusic(nIndexID, G.App, pSoundInfo.dir+pSoundInfo.name, pSoundInfo.buffcount, pSoundInfo.volume, pSoundInfo.loop);	
	
		GD.LOG("MUSIC"	, "loadMusic Id "+nIndexID);
		m_Game.m_nLoadingCur++;
	}
	
	
	/**
	 * Returns the smallest power of two at or above size: 300 gives 512, 256 stays 256, and 0 or
	 * less gives 1.
	 */
	public int getp2value(int size){
		int returnValue = 1;
		while(size>returnValue){
			returnValue = returnValue << 1;
		}
		return returnValue;
	}
}
