/*
 * Runs the coin shop screen: it draws a backdrop and six buttons, passes touch input to those
 * buttons, and turns a released button into either a return to the channel state or an in-app
 * purchase request for one slot of G.SKU_GOLD. OneInit must run first, since Render, UpdateTouch
 * and Click all look up their buttons by id in G.g_pGame.m_CButton. SendBuyCoin and SendBuyCoin2
 * pack a SKU, and for the second also an order id, into a packet and send it through
 * G.g_GameSocket. Both then set G.g_bButtonNoTouch, which BTNOBJ_BACK checks, so the back button
 * does nothing while that flag stays set.
 */
package com.priredex.roulette.view;

import com.priredex.noli.utils.BtnNode.E_BTNEVENT_TYPE;
import com.priredex.noli.utils.typedefine.E_TOUCH_STATE;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;
import com.priredex.roulette.UserStruct.BUY_COIN_INFO;
import com.priredex.roulette.UserStruct.BUY_COIN_INFO2;
import com.priredex.roulette.packet.CCLIENT_MSG_BUY_COIN;
import com.priredex.roulette.packet.CCLIENT_MSG_BUY_COIN2;

import javax.microedition.khronos.opengles.GL11;

public class CShopView
{
	private GD G = null;

	public CShopView( GD obj )
	{
		G = obj;
	}

//=============================================================================
// One Time Init
//=============================================================================
	public void OneInit()
	{
		// Each shop button is registered under its own E_BTNOBJ_TYPE id with its up image and the
		// two-image event type; the other methods index m_CButton by these same ids.
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_BACK.value()		, E_IMG_ID.IMG_SHOP_BACK_UP.value()			, E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C10K.value() , E_IMG_ID.IMG_SHOP_C10K_UP.value()		    , E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C30K.value() , E_IMG_ID.IMG_SHOP_C30K_UP.value()		    , E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C50K.value() , E_IMG_ID.IMG_SHOP_C50K_UP.value()		    , E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C100K.value(), E_IMG_ID.IMG_SHOP_C100K_UP.value()		, E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_RANDOM_COIN.value(), E_IMG_ID.IMG_SHOP_RANDOM_COIN_UP.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );

		Reset();
	}

//=============================================================================
// Reset
//=============================================================================
	public void Reset()
	{

	}

//=============================================================================
// Update
//=============================================================================
	public void Update()
	{

	}

//=============================================================================
// Render
//=============================================================================
	public void Render( GL11  gl, long nTime, float fElapsedTime )
	{
		// Both backdrop images are drawn before any button, so the buttons are drawn over them.
		G.g_pGame.RenderSP( gl, E_IMG_ID.IMG_SHOP_BG.value()  );
		G.g_pGame.RenderSP( gl, E_IMG_ID.IMG_SHOP_BUY.value() );

		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_BACK.value() ].Render( gl );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C10K.value() ].Render( gl );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C30K.value() ].Render( gl );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C50K.value() ].Render( gl );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C100K.value() ].Render( gl );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_RANDOM_COIN.value() ].Render( gl );
	}
//=============================================================================
// Touch
//=============================================================================
	public void UpdateTouch(  E_TOUCH_STATE eTouchState,  float pointx,  float pointy)
	{
		// Every button gets the same touch state and point on each call; which button counts as
		// released is read back later in Click.
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_BACK.value() ].Update(eTouchState, pointx, pointy );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C10K.value() ].Update( eTouchState, pointx, pointy );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C30K.value() ].Update( eTouchState, pointx, pointy );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C50K.value() ].Update( eTouchState, pointx, pointy );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C100K.value() ].Update( eTouchState, pointx, pointy );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_RANDOM_COIN.value() ].Update( eTouchState, pointx, pointy );
	}

//=============================================================================
// Click
//=============================================================================
	public void Click()
	{
		// The else-if chain acts on at most one button per call, checked in the order back, 10K,
		// 30K, 50K, 100K, random, so if two buttons reported release together only the earlier one
		// is handled.
		if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_BACK.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CShopView Click() E_BTNOBJ_SHOP_BACK ***" );
			BTNOBJ_BACK();
		} // Back
		else if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C10K.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CShopView Click() E_BTNOBJ_SHOP_C10K ***" );
			// Each coin button passes a fixed slot of G.SKU_GOLD, picked by an E_SKU_GOLD value,
			// to G.App.InAppBuyItem_U; Click itself sends no packet.
			G.App.InAppBuyItem_U( G.SKU_GOLD[ GD.E_SKU_GOLD.E_SKU_GOLD1.value() ] );
		}// 10K
		else if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C30K.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CShopView Click() E_BTNOBJ_SHOP_C30K ***" );
			G.App.InAppBuyItem_U( G.SKU_GOLD[GD.E_SKU_GOLD.E_SKU_GOLD2.value() ] );
		}// 30K
		else if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C50K.value()].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CShopView Click() E_BTNOBJ_SHOP_C50K ***" );
			G.App.InAppBuyItem_U( G.SKU_GOLD[GD.E_SKU_GOLD.E_SKU_GOLD3.value() ] );
		}// 50K
		else if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_C100K.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CShopView Click() E_BTNOBJ_SHOP_C100K ***" );
			G.App.InAppBuyItem_U( G.SKU_GOLD[GD.E_SKU_GOLD.E_SKU_GOLD4.value() ] );
		}// 100K
		else if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_SHOP_RANDOM_COIN.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CShopView Click() E_BTNOBJ_SHOP_RANDOM_COIN ***" );
			G.App.InAppBuyItem_U( G.SKU_GOLD[GD.E_SKU_GOLD.E_SKU_GOLD_RANDOM.value() ] );
		}// Random Coin
	}


//=============================================================================
// Button event...
//=============================================================================
//=============================================================================
// Back
//=============================================================================
	public  void BTNOBJ_BACK()
	{
		// The back press is ignored while G.g_bButtonNoTouch is true, which both send methods
		// below set once their packet has been sent.
		if ( G.g_bButtonNoTouch == false )
		{
			G.g_pGame.m_CPlay.SetPlayState( E_PLAY_STATE.E_PLAY_CHANNEL );
		}
	}


//==============================================================================
// Send Buy Coin
//==============================================================================
	public boolean	SendBuyCoin(String sSKU )
	{
		// A fresh message and info struct are built on every call; the SKU bytes go into
		// TempInfo.SKU, and Set attaches that struct to the message.
		CCLIENT_MSG_BUY_COIN SendMsg = new CCLIENT_MSG_BUY_COIN( G );
		BUY_COIN_INFO TempInfo = new BUY_COIN_INFO( G );

		byte[] barray = null;

		barray =  G.g_DataType.stringToByte( sSKU );

		// The copy starts at offset 0 and takes the whole converted string, so a SKU whose bytes
		// are longer than TempInfo.SKU makes arraycopy throw IndexOutOfBoundsException before
		// anything is sent; a shorter one leaves the rest of the field untouched.
		System.arraycopy(barray, 0, TempInfo.SKU, 0, barray.length);

		SendMsg.Set( TempInfo );
		G.g_GameSocket.SendUserMsg( SendMsg );

		// Set after the send so BTNOBJ_BACK ignores the back button from here on; nothing in this
		// class clears it.
		G.g_bButtonNoTouch = true;
		return true;
	}
//==============================================================================
// Send BuyCoin2
//==============================================================================
	public boolean	SendBuyCoin2( String sSKU, String OrtherId )
	{
		// Same flow as SendBuyCoin, with an order id added to the packet.
		CCLIENT_MSG_BUY_COIN2 SendMsg = new CCLIENT_MSG_BUY_COIN2( G );
		BUY_COIN_INFO2 TempInfo = new BUY_COIN_INFO2( G );

		byte[] barray = null;

		barray =  G.g_DataType.stringToByte( sSKU );
		System.arraycopy(barray, 0, TempInfo.SKU, 0, barray.length);

		barray =  G.g_DataType.stringToByte( OrtherId );
		// The order id is copied into TempInfo.OrderId the same way, from offset 0, so it must fit
		// that field or arraycopy throws before the send.
		System.arraycopy(barray, 0, TempInfo.OrderId, 0, barray.length);

		SendMsg.Set( TempInfo );
		G.g_GameSocket.SendUserMsg(SendMsg);

		// Blocks the shop's back button just as SendBuyCoin does.
		G.g_bButtonNoTouch = true;
		return true;
	}
} // End
