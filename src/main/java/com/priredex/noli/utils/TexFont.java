package com.priredex.noli.utils;

import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL11;

/**
 * Draws strings from a bitmap-font asset (.bff: a grid of equal cells, one glyph per cell, plus a
 * per-character advance width). PrintAt takes 800x480 design coordinates with y measured from the
 * top; y is the bottom edge of the text. Positions are scaled by the screen ratio, glyph sizes are
 * not: a glyph is its cell size in screen pixels times SetScale. Colour and scale persist between
 * calls.
 */
public class TexFont
{
	// VARIABLE
	GD						G;							// Global Define
	GL11					m_GL;

	int						m_TexID			= 0;		// 0 = no texture loaded
	int						m_ImageWidth;
	int						m_ImageHeight;
	int						m_CellWidth;
	int						m_CellHeight;
	int						m_FirstChar;
	int						m_Columns		= 0;		// cells per row; 0 until a font is loaded
	int						m_CellCount		= 0;
	int[]					m_CharWidth		= new int[256];

	float					m_RatioW		= 1.0f;
	float					m_RatioH		= 1.0f;
	float					m_ScreenHeight	= 480.0f;

	float					m_Red			= 1.0f;
	float					m_Green			= 1.0f;
	float					m_Blue			= 1.0f;
	float					m_Scale			= 1.0f;

	// One glyph quad, in the strip order CDX_Vertex uses: left top, left bottom, right top, right
	// bottom.
	float[]					m_Vertices		= new float[8];
	float[]					m_TexCoords		= new float[8];
	FloatBuffer				m_VB;
	FloatBuffer				m_TB;

	public TexFont( GD g, GL11 gl )
	{
		G			 		= g;
		m_GL				= gl;

		m_VB				= createFloatBuffer(m_Vertices);
		m_TB				= createFloatBuffer(m_TexCoords);
	}

	/**
	 * Reads the font from the asset root and uploads it. Returns false, with nothing uploaded, if
	 * the file is not a valid .bff.
	 */
	public boolean LoadFontAlt( String assetName, GL11 gl ) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		InputStream ins = G.getAssets().open(assetName);
		try
		{
			byte[] buf = new byte[4096];
			int n;
			while( (n = ins.read(buf)) > 0 )
			{
				bos.write(buf, 0, n);
			}
		}
		finally
		{
			ins.close();
		}
		byte[] data = bos.toByteArray();

		// Header: magic BF F2, four little-endian ints, bpp, first char, 256 advance widths.
		if( data.length < 276 || (data[0] & 0xFF) != 0xBF || (data[1] & 0xFF) != 0xF2 )
		{
			GD.LOG(GD.L.L_E, getClass().getName(), "error : not a bff font " + assetName);
			return false;
		}

		ByteBuffer header = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		int width = header.getInt(2);
		int height = header.getInt(6);
		int cellw = header.getInt(10);
		int cellh = header.getInt(14);
		int bpp = data[18] & 0xFF;

		int format;
		if( bpp == 8 )
			format = GL11.GL_ALPHA;
		else if( bpp == 24 )
			format = GL11.GL_RGB;
		else if( bpp == 32 )
			format = GL11.GL_RGBA;
		else
			format = 0;

		int size = width * height * (bpp / 8);
		if( format == 0 || width <= 0 || height <= 0 || cellw <= 0 || cellh <= 0
				|| cellw > width || cellh > height || data.length < 276 + size )
		{
			GD.LOG(GD.L.L_E, getClass().getName(), "error : bad bff header " + assetName);
			return false;
		}

		Destroy();
		m_GL = gl;

		m_ImageWidth = width;
		m_ImageHeight = height;
		m_CellWidth = cellw;
		m_CellHeight = cellh;
		m_FirstChar = data[19] & 0xFF;
		m_Columns = width / cellw;
		m_CellCount = m_Columns * (height / cellh);
		for( int i = 0; i < 256; i++ )
		{
			m_CharWidth[i] = data[20 + i] & 0xFF;
		}

		ByteBuffer pixels = ByteBuffer.allocateDirect(size);
		pixels.put(data, 276, size);
		pixels.position(0);

		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		m_TexID = textures[0];

		gl.glBindTexture(GL11.GL_TEXTURE_2D, m_TexID);
		gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// Rows are stored top-down, so t = 0 is the top of the first glyph row.
		gl.glTexImage2D(GL11.GL_TEXTURE_2D, 0, format, width, height, 0, format, GL11.GL_UNSIGNED_BYTE, pixels);

		int error = gl.glGetError();
		if( error != GL11.GL_NO_ERROR )
		{
			GD.LOG(GD.L.L_E, getClass().getName(), "error : glTexImage2D " + error);
		}
		gl.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		return error == GL11.GL_NO_ERROR;
	}

	public void SetScreenRatio( float ratioW, float ratioH, float screenHeight )
	{
		m_RatioW = ratioW;
		m_RatioH = ratioH;
		m_ScreenHeight = screenHeight;
	}

	public void SetPolyColor( D3DXVECTOR3 rgb )
	{
		SetPolyColor(rgb.x, rgb.y, rgb.z);
	}

	public void SetPolyColor( float r, float g, float b )
	{
		m_Red = r;
		m_Green = g;
		m_Blue = b;
	}

	public void SetScale( float scale )
	{
		m_Scale = scale;
	}

	/**
	 * Characters the font has no cell for are skipped without advancing.
	 */
	public void PrintAt( GL11 gl, String text, int x, int y )
	{
		if( m_TexID == 0 || text == null )
			return;

		// The projection is a centred ortho over the screen with +y up (EAGLView), so the design
		// point is scaled and moved there, and y is flipped.
		float screenWidth = G.DF_WINDOW_WIDTH * m_RatioW;
		float px = x * m_RatioW - screenWidth / 2.0f;
		float bottom = m_ScreenHeight / 2.0f - y * m_RatioH;
		float top = bottom + m_CellHeight * m_Scale;
		float cellw = m_CellWidth * m_Scale;

		boolean bDepth = gl.glIsEnabled(GL11.GL_DEPTH_TEST);
		if( bDepth )
			gl.glDisable(GL11.GL_DEPTH_TEST);

		gl.glPushMatrix();
		gl.glLoadIdentity();

		gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
		gl.glColor4f(m_Red, m_Green, m_Blue, 1.0f);
		gl.glBindTexture(GL11.GL_TEXTURE_2D, m_TexID);

		for( int i = 0; i < text.length(); i++ )
		{
			int c = text.charAt(i);
			if( c > 255 || c < m_FirstChar || c - m_FirstChar >= m_CellCount )
				continue;

			int cell = c - m_FirstChar;
			float u0 = (float)((cell % m_Columns) * m_CellWidth) / m_ImageWidth;
			float v0 = (float)((cell / m_Columns) * m_CellHeight) / m_ImageHeight;
			float u1 = u0 + (float)m_CellWidth / m_ImageWidth;
			float v1 = v0 + (float)m_CellHeight / m_ImageHeight;

			m_Vertices[0] = px;			m_Vertices[1] = top;
			m_Vertices[2] = px;			m_Vertices[3] = bottom;
			m_Vertices[4] = px + cellw;	m_Vertices[5] = top;
			m_Vertices[6] = px + cellw;	m_Vertices[7] = bottom;

			m_TexCoords[0] = u0;		m_TexCoords[1] = v0;
			m_TexCoords[2] = u0;		m_TexCoords[3] = v1;
			m_TexCoords[4] = u1;		m_TexCoords[5] = v0;
			m_TexCoords[6] = u1;		m_TexCoords[7] = v1;

			m_VB.put(m_Vertices);
			m_VB.position(0);
			m_TB.put(m_TexCoords);
			m_TB.position(0);

			gl.glVertexPointer(2, GL11.GL_FLOAT, 0, m_VB);
			gl.glTexCoordPointer(2, GL11.GL_FLOAT, 0, m_TB);
			gl.glDrawArrays(GL11.GL_TRIANGLE_STRIP, 0, 4);

			px += m_CharWidth[c] * m_Scale;
		}

		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		gl.glPopMatrix();

		if( bDepth )
			gl.glEnable(GL11.GL_DEPTH_TEST);
	}

	public void Destroy()
	{
		if( m_TexID != 0 && m_GL != null )
		{
			int[] textures = { m_TexID };
			m_GL.glDeleteTextures(1, textures, 0);
		}
		m_TexID = 0;
	}

	protected FloatBuffer createFloatBuffer( float[] data )
	{
		// A direct buffer of 4 bytes per float in native byte order, as CDX_Vertex builds.
		ByteBuffer bb = ByteBuffer.allocateDirect(data.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer buf = bb.asFloatBuffer();
		buf.put(data);
		buf.position(0);
		return buf;
	}
}
