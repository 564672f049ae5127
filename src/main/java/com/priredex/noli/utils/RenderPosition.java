/*
 * Helpers that copy a position, or move a sprite's position from top-left screen coordinates to a
 * centred frame with y pointing up.
 */
package com.priredex.noli.utils;

import com.priredex.noli.dxclass.D3DXVECTOR3;

public class RenderPosition {
		
	public void SetDrawPos3DTo2D( D3DXVECTOR3 vPos3D, D3DXVECTOR3 vPos2D ) {
		vPos2D.x = vPos3D.x;
		vPos2D.y = vPos3D.y;
		vPos2D.z = vPos3D.z;
	}
	
	// (0,0)의 좌표계를 3D 좌표계로 변환.
	public void SetUserDrawPos2DTo3D( D3DXVECTOR3 vPos, float fWINDOW_WIDTH, float fWINDOW_HEIGHT, float fSpriteW, float fSpriteH ) {
		// For example, a window of 800x600 and a sprite of 100x50 turn (0,0) into (-350, 275).
		vPos.x = vPos.x - ( ( fWINDOW_WIDTH - fSpriteW ) / 2.0f );
		vPos.y = -( vPos.y - ( ( fWINDOW_HEIGHT - fSpriteH ) / 2.0f ) );
		vPos.z = vPos.z;
	}
}
