/*
 * Sets fixed-function OpenGL ES 1.1 state for drawing. StateDefault sets the clear color, the
 * clear depth and smooth shading. State2D and State3D each turn on texturing, depth testing and
 * source-alpha blending, with their own alpha and depth rules, and each call logs its name.
 */
package com.priredex.noli.dxclass;

import com.priredex.roulette.GD;

import javax.microedition.khronos.opengles.GL11;

public class CDX_SetRender  
{
	// VARIABLE
	GD						G;							// Global Define
	
	public CDX_SetRender( GD g )
	{
		G			 		= g;
	}
	
	public void StateDefault( GL11 gl )
	{
		gl.glClearColor( 1.0f, 1.0f, 1.0f, 1.0f );
		gl.glClearDepthf( 1.0f );
		gl.glShadeModel( gl.GL_SMOOTH );
		
		GD.LOG( this.getClass().getName() , "StateDefault()");
	}
	
	public void State2D( GL11 gl )
	{
		gl.glEnable(gl.GL_TEXTURE_2D);
		gl.glEnable(gl.GL_DEPTH_TEST);
		gl.glTexParameterx(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MIN_FILTER, gl.GL_LINEAR);
		
		gl.glEnable(gl.GL_BLEND);
		gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
		// Alpha testing with GREATER 0 discards fully transparent texels, so with the depth test
		// on they write no depth that could hide sprites drawn later.
		gl.glEnable(gl.GL_ALPHA_TEST);
		gl.glAlphaFunc(gl.GL_GREATER, 0); // GREATER 0

		GD.LOG( this.getClass().getName() , "State2D()");
	}
	
	public void State3D( GL11 gl )
	{
		gl.glMatrixMode(gl.GL_PROJECTION);
		
		gl.glMatrixMode(gl.GL_MODELVIEW);
		gl.glEnable(gl.GL_TEXTURE_2D);
		gl.glEnable(gl.GL_DEPTH_TEST);
		
		// With LEQUAL, a fragment at the same depth as the stored one still passes, so layers
		// drawn at equal z all appear.
		gl.glDepthFunc(gl.GL_LEQUAL);
		
		gl.glEnable(gl.GL_CULL_FACE);
		
		gl.glEnable(gl.GL_BLEND);
		gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
		
		gl.glAlphaFunc(gl.GL_NOTEQUAL, 0); // NOTEQUAL 0

		GD.LOG( this.getClass().getName() , "State3D()");
	}
	
	public void WireFrame( boolean bFlag )
	{
	}
	
	public void AlphaBlend( boolean bFlag )
	{
	}
	
};
