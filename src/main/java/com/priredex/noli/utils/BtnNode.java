/*
 * Describes one on-screen button as a plain data holder: its kind, three image ids, text with
 * width, height and font, its state and event kind, and its position, area, scale, rotation and
 * colour. The constructor gives every field a default, so a new node can be used at once. set
 * copies another node's values into the vector, rect and colour objects this node already owns
 * instead of taking pNode's references. Destroy nulls those objects and the image array, and set
 * dereferences them, so set is only usable before Destroy.
 */
package com.priredex.noli.utils;

import com.priredex.noli.dxclass.CFRect;
import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;

// 버튼.
public class BtnNode
{
	// 버튼의 타입들..
	public enum E_BTNTYPE_TYPE
	{
		E_BTNTYPE_NONE(0),
		E_BTNTYPE_IMAGE(1),
		E_BTNTYPE_TEXT(2);
		
		private final int value;
		
		private E_BTNTYPE_TYPE( int value ) { this.value = value; }
		
		public int value( ) { return value; }
	}
	
	// 버튼 상태 정보들..
	public enum E_BTNSTATE_STATE
	{
		E_BTNSTATE_NORMAL(0),
		E_BTNSTATE_FOCUS(1),
		E_BTNSTATE_DOWN(2),
		E_BTNSTATE_UP(3),
		E_BTNSTATE_EVENT(4),
		E_BTNSTATE_MAX(5);
		
		private final int value;
		
		private E_BTNSTATE_STATE( int value ) { this.value = value; }
		
		public int value( ) { return value; }
	}
	
	// 버튼 이벤트들..
	public enum E_BTNEVENT_TYPE
	{
		E_BTNEVENT_NONE(0),
		E_BTNEVENT_2IMAGE(1),
		E_BTNEVENT_MOVE(2),
		E_BTNEVENT_TOUCH_W_MOVE(3),
		E_BTNEVENT_TOUCH_MOVE(4),
		E_BTNEVENT_SWING(5),
		E_BTNEVENT_MAX(6);
		
		private final int value;

		private E_BTNEVENT_TYPE( int value ) { this.value = value; }

		public int value( ) { return value; }
	}
	
	// 버튼 타입
	public E_BTNTYPE_TYPE	eType	= E_BTNTYPE_TYPE.E_BTNTYPE_IMAGE;
	
	// 버튼 이미지 아이디 정보..
	public int[]			nImageId	= null;
	
	// 버튼 텍스트 정보..
	public String			szText;
	public float			width;
	public float			height;
	public typedefine.E_FONT_TYPE		fontType;
	
	// 버튼 상태 정보..
	public E_BTNSTATE_STATE	eState	= null;
	
	// 버튼 이벤트 타입.. 정보..
	public E_BTNEVENT_TYPE	eEvent	= null;
	
	
	// 버튼 위치 정보
	public D3DXVECTOR3		vPos = null;
	
	// 버튼 영역 정보.
	public CFRect				rcArea = null;
	public D3DXVECTOR3		scale = null;
	public D3DXVECTOR3		rotation = null;
	public D3DXCOLOR		color	= null;
	
	public BtnNode()
	{
		// 버튼 이미지 3개
		nImageId = new int[3];
		// All three image slots start at -1 instead of the array's default 0.
		for( int i = 0; i<nImageId.length; i++ )
			nImageId[i] = -1;
		
		szText = "";
		
		eState = E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
		
		vPos = new D3DXVECTOR3( );
		rcArea = new CFRect( );
		scale = new D3DXVECTOR3( );
		rotation = new D3DXVECTOR3( );
		color = new D3DXCOLOR();
		
		vPos.set(0, 0, 0);
		rcArea.set(0, 0, 100, 100);
		scale.set(1, 1, 1 );
		rotation.set(0, 0, 0);
		color.set( 1, 1, 1, 1 );
		
		width	= 0;
		height	= 0;
		
		fontType = typedefine.E_FONT_TYPE.E_FONT_NORMAL;
		
		eEvent = E_BTNEVENT_TYPE.E_BTNEVENT_NONE;
	}
	
	/**
	 * Only the array and object fields are nulled; type, text, state, event, sizes and font keep
	 * their values.
	 */
	public void Destroy()
	{
		if( nImageId != null )
			nImageId = null;
		if( vPos != null )
			vPos = null;
		if( rcArea != null )
			rcArea = null;
		if( scale != null )
			scale = null;
		if( rotation != null )
			rotation = null;
		if( color != null )
			color = null;
	}
	
	// 값을 셋팅한다..
	public void set( BtnNode pNode )
	{
		eType = pNode.eType;
		
		// Copies exactly this node's array length (3), so pNode's array needs at least three
		// entries; the two arrays stay separate.
		System.arraycopy(pNode.nImageId, 0, nImageId, 0, nImageId.length);
		szText = pNode.szText;
		
		eState = pNode.eState;
		
		// Values go through set on this node's own objects rather than assigning pNode's
		// references, so the two nodes never share these objects.
		vPos.set(pNode.vPos);
		rcArea.set(pNode.rcArea);
		scale.set(pNode.scale);
		rotation.set(pNode.rotation);
		
		color.set(pNode.color);
		
		width = pNode.width;
		height = pNode.height;
		
		fontType = pNode.fontType;
		
		eEvent = pNode.eEvent;
	}
}
