/*
 * Sets up OpenGL ES 1.1 state for 2D drawing and creates textures from bitmaps. Init records the
 * display size forced to landscape, onSurfaceCreated sets fixed render state, and onSurfaceChanged
 * installs a centred orthographic projection sized by the game's screen constants. Texture loading
 * is a two-step sequence sharing colorRenderbuffer: GetTextureId stores a new texture name there,
 * and GetTextureImage binds that name and uploads a bitmap into it.
 */
package com.priredex.roulette;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.view.Display;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL11;

public class EAGLView 
{
    private GD G = null;

	/**
	 * Physical display size, with the longer side always stored as the width.
	 */
	int framebufferWidth = 0;
	int framebufferHeight = 0;
	/**
	 * Texture name from the last GetTextureId call, or -1 if it failed; GetTextureImage uploads
	 * into this name.
	 */
	int colorRenderbuffer = 0;
	
	public EAGLView(GD g)
	{
		G = g;
	}
	
	public void Init()
	{    	
        // 가로형 모드만 지원함.
        Display dis = ((WindowManager) G.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        framebufferWidth = dis.getWidth();
        framebufferHeight = dis.getHeight();

        // A portrait reading such as 480 by 800 is swapped to 800 by 480.
        if (framebufferWidth < framebufferHeight) 
        {       // 반드시 가로 방향으로 프레임 버퍼 사이즈를 만듦.
        	int imsih = framebufferHeight;

            framebufferHeight = framebufferWidth; // height <--> width 변환
            framebufferWidth = imsih;             // height <--> width 변환
        }
	}
	public void Destroy()
	{
	}
	
	
	public void onSurfaceCreated(GL11 gl) 
    {    			
		// Set the background color to black ( rgba ).
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// Enable Smooth Shading, default not really needed.
		gl.glShadeModel(GL11.GL_SMOOTH);
		
		gl.glEnable(GL11.GL_TEXTURE_2D);			// Texture Mapping
		
		gl.glEnable(GL11.GL_DEPTH_TEST);
		gl.glTexParameterx(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		// Depth buffer setup.
		gl.glClearDepthf(1.0f);
		// Enables depth testing.
		gl.glDepthFunc(GL11.GL_LEQUAL);

		
		// Really Nice Perspective Calculations.
		gl.glHint(GL11.GL_PERSPECTIVE_CORRECTION_HINT, GL11.GL_NICEST);
		// 텍스처 합성방법
		gl.glEnable(GL11.GL_BLEND);// 블렌딩 활성화
		// Standard alpha blending: the output is the source times alpha plus the destination times
		// one minus alpha.
		gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL11.GL_ALPHA_TEST);// 알파 테스트를 활성화
		gl.glAlphaFunc(GL11.GL_GREATER, 0);// 알파채널의 값이 0보다 클 때만 텍스처를 그림

		
	    
		gl.glDisable(GL11.GL_DITHER);				// 지정된색에 대해 측정 불능 고유 색을 계산하기 위해 이용됨																													
	    gl.glDisable(GL11.GL_LIGHTING);			// Disable Light													
	    
	    // Modulate multiplies the texture colour by the current colour, so glColor can tint or
	    // fade textured quads.
	    gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
	    
	    GD.LOG("VIEW", "onSurfaceCreated");    
	}
	
	public void onSurfaceChanged(GL11 gl, int width, int height) 
	{
		// The viewport uses the game's fixed screen size rather than the width and height passed
		// in.
		gl.glViewport(0, 0, (int)G.DF_SCREEN_WIDTH, (int)G.DF_SCREEN_HEIGHT);
		
        gl.glMatrixMode(GL11.GL_PROJECTION);
        gl.glLoadIdentity();

		float zNear = -10000.0f;
		// The volume spans -10000 to 10000 in z. The centred x and y bounds put (0,0) in the
		// middle of the screen with y up, the same space CTouch converts touches into.
		float zFar = 10000.0f;

		// view volume: width, heights, near, far
		gl.glOrthof(-G.DF_SCREEN_WIDTH/2.0f, G.DF_SCREEN_WIDTH/2.0f, -G.DF_SCREEN_HEIGHT/2.0f, G.DF_SCREEN_HEIGHT/2.0f, zNear, zFar);
		
		gl.glMatrixMode(GL11.GL_MODELVIEW);
		gl.glLoadIdentity();

        GD.LOG("EAGLView", "onSurfaceChanged");
	}

    
	public void createFramebuffer(GL11 gl) 
	{
	}
	public void presentFramebuffer(GL11 gl) 
	{
	}

	public int generateTexture(GL11 gl)
	{
		if(gl != null)
		{
			int[] textures = new int[1];
			gl.glGenTextures(1, textures, 0);       //텍스쳐를 얻음
			
			int error = gl.glGetError();
			
			if(error == GL11.GL_NO_ERROR)
			{
				return textures[0];
			}
			else
			{
				GD.LOG(GD.L.L_E, "image", "generate GLError: " + error);
			}
		}
		
		// -1 marks failure: either gl was null or glGenTextures left a GL error.
		return -1;
	}


	public int GetTextureId(GL11 gl)
	{
		int nCount = 0;
		int textureid = -1;
				
		// Retries up to ten times; the loop leaves nCount at 10 only if every attempt returned -1.
		for (nCount = 0; nCount < 10; nCount++)
		{
			textureid = generateTexture(gl);
			
			if(textureid != -1)
				break;
		}

		if(nCount == 10)
		{
			colorRenderbuffer = -1;
			GD.LOG(GD.L.L_E, "image", "GetTextureId generateTexture: " + " try " + nCount);
		}
		else
			colorRenderbuffer = textureid;
		
		return colorRenderbuffer;
	}

	public int GetTextureImage(GL11 gl, Bitmap bmp)
	{
        gl.glBindTexture(GL11.GL_TEXTURE_2D, colorRenderbuffer);
        int error = gl.glGetError();
        if(error != GL11.GL_NO_ERROR)
        {
        	GD.LOG(GD.L.L_E, "image", "load Bind GLError: glBindTexture " + error);
        }
	
		// Scale up when image bigger than texture
        gl.glTexParameterf(GL11.GL_TEXTURE_2D,GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D,GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        error = gl.glGetError();
        if(error != GL11.GL_NO_ERROR)
        {
        	GD.LOG(GD.L.L_E, "image", "load Parameterf GLError: glTexParameterf " + error);
        }
	
        gl.glEnable (GL11.GL_BLEND);// 블렌딩 활성화
        gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL11.GL_ALPHA_TEST);// 알파 테스트를 활성화					

        // Uploads the bitmap to mip level 0 of the bound texture, taking the texture format from
        // the bitmap.
        GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, bmp, 0);

        error = gl.glGetError();
        if(error != GL11.GL_NO_ERROR)
        {
        	GD.LOG(GD.L.L_E, "image", "load Image2D GLError: texImage2D " + error);
        }
   		else
		{
			gl.glBindTexture(GL11.GL_TEXTURE_2D, 0);
			error = gl.glGetError();
	        if(error != GL11.GL_NO_ERROR)
	        {
	        	GD.LOG(GD.L.L_E, "image", "load Image2D GLError : glBindTexture " + error);
	        }

			// The bitmap is recycled only after the upload succeeds; if the upload fails it is
			// left unrecycled.
			bmp.recycle();
		}
        
        // Returns GL_NO_ERROR on success. Otherwise it returns the upload error, or the unbind
        // error when only the unbind failed; a failed bind or parameter call is logged but does
        // not stop the upload.
        return error;
	}



	public static IntBuffer getIntBuffer(int[] buffer) 
	{
        // 정점 데이터
        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(buffer.length * 4);
        // Native byte order lets GL read the ints directly, and resetting the position makes reads
        // start at index 0; the buffer takes 4 bytes per int.
        vertexByteBuffer.order(ByteOrder.nativeOrder());
        IntBuffer vertexIntBuffer = vertexByteBuffer.asIntBuffer();
        vertexIntBuffer.put(buffer);
        vertexIntBuffer.position(0);
        
        return vertexIntBuffer;	
	}
}
