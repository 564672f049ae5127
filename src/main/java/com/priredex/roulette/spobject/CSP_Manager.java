/*
 * Keeps the list of sprites the game draws and drives each one through the per-frame update,
 * render and device-teardown callbacks. Sprites are added in two steps. SPRITE_ADD_IOS builds and
 * configures a sprite from an image-info node, and SPRITE_ADD_COMPLETE_IOS puts it in the list, so
 * a caller can adjust the sprite in between.
 */
package com.priredex.roulette.spobject;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.CResourceManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL11;

public class CSP_Manager 
{
	private GD G = null;
	/**
	 * Each loop below walks a snapshot of this copy-on-write list. A sprite added during a pass is
	 * first visited on the next pass, and no concurrent-modification error is raised.
	 */
	public CopyOnWriteArrayList<CDX_Sprite> m_pDX_Sprite;
	
	public CSP_Manager(GD gd)
	{
		G = gd;
		m_pDX_Sprite = new CopyOnWriteArrayList<CDX_Sprite>();
	}
	 
	public boolean OnCreateDevice()
	{
		return true;
	}
	
	public boolean OnResetDevice()
	{
		return true;
	}
	
	public boolean OnFrameMove(long fTime, float fElapsedTime)
	{
		Iterator<CDX_Sprite> i = m_pDX_Sprite.iterator();
		
		while (i.hasNext())
		{
			CDX_Sprite pSprite = i.next();
			pSprite.OnFrameMove(fTime, fElapsedTime);
		}
		
	    return true; 
	}
	
	public boolean OnFrameRender(long fTime, float fElapsedTime)
	{
		Iterator<CDX_Sprite> i = m_pDX_Sprite.iterator();
		
		while (i.hasNext())
		{
			CDX_Sprite pSprite = i.next();
			pSprite.OnFrameRender(fTime, fElapsedTime);
		}
		
	    return true; 
	}
	
	public boolean OnLostDevice()
	{
	    return true; 
	}
	
	public boolean OnDestroyDevice(GL11 mGL)
	{
		Iterator<CDX_Sprite> i = m_pDX_Sprite.iterator();
		
		while (i.hasNext())
		{
			CDX_Sprite pSprite = i.next();
			pSprite.OnDestroyDevice(mGL);
		}
		// The list is cleared only after the loop, so every sprite gets its destroy call first and
		// no later frame pass revisits it.
		m_pDX_Sprite.clear();
		
	    return true; 
	}
	
	public CDX_Sprite SPRITE_ADD_IOS( CResourceManager.IMAGEINFONODE pImageInfo )
	{
		CDX_Sprite newsprite = new CDX_Sprite( G );

		// A null node returns null, and the sprite built above is dropped.
		if( pImageInfo == null  )
			newsprite = null;
		else
		{
			newsprite.SetFileName( pImageInfo.name );
			newsprite.SetStartNum( pImageInfo.startframe );
			newsprite.SetTotalCount( pImageInfo.framemax );
			newsprite.SetIdName( pImageInfo.id );
			newsprite.m_Position.x = pImageInfo.startx;
			newsprite.m_Position.y = pImageInfo.starty;
			newsprite.SetWantTimer( pImageInfo.wantfps );
		}
		return newsprite;
	}
	
	public boolean SPRITE_ADD_COMPLETE_IOS( CDX_Sprite newsprite )
	{
		boolean bResult = true;
		
		if( newsprite == null )
			bResult = false;
		else 
			m_pDX_Sprite.add(newsprite);
		
		return bResult;
	}
}
