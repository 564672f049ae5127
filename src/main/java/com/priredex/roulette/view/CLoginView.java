/*
 * Login screen. On init it restores the saved credentials and auto-login setting, then each frame
 * draws the form with a version label and forwards touches to three buttons. Click handles the
 * first released button. The auto-login slider updates and saves the setting. Member join connects
 * to the master server and switches screens. Quick join checks the typed ID and password, copies
 * them into fixed byte buffers, saves them and starts the server connections. LoginSave and
 * LoginLoad keep the credentials in private shared preferences.
 */
package com.priredex.roulette.view;

import android.app.Activity;
import android.content.SharedPreferences;

import com.priredex.noli.utils.BtnNode.E_BTNEVENT_TYPE;
import com.priredex.noli.utils.typedefine.E_TOUCH_STATE;
import com.priredex.roulette.CButton;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.GD;
import com.priredex.roulette.R;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL11;

public class CLoginView 
{
	private GD G = null;
	
	public CLoginView(GD gd)
	{
		super();
		G = gd;
	}
	
	public void OneInit()
	{
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value(), E_IMG_ID.IMG_LOGIN_AUTOLOGIN_OFF.value(), E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE);
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_MEMBERJOIN.value(), E_IMG_ID.IMG_LOGIN_MEMBERJOIN_BTN.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_QUICKJOIN.value(), E_IMG_ID.IMG_LOGIN_QUICKJOIN_BTN.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		
		// Loading here fills G.g_LoginID, G.g_LoginPass and G.g_bAutoLogin before any click reads
		// them.
		LoginLoad();
	}

	public void Update()
	{
		
	}
	
	public void Render( GL11 mGL, long fTime, float fElapsedTime )
	{
		G.g_pGame.RenderSP(mGL, E_IMG_ID.IMG_LOGIN_BG.value());
		G.g_pGame.RenderSP(mGL, E_IMG_ID.IMG_LOGIN_FORM.value());
		G.g_pGame.RenderSP(mGL, E_IMG_ID.IMG_LOGIN_AUTOLOGIN_BASE.value());
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value()].Render( mGL );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_MEMBERJOIN.value()].Render( mGL );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_QUICKJOIN.value()].Render( mGL );
		
		G.g_pGame.m_TexFont.SetPolyColor(G.DF_VERSION_COLOR);
		G.g_pGame.m_TexFont.SetScale(1.0f);
		String strVersionName = String.format("Ver.%s", G.DF_VERSION_NAME);
		G.g_pGame.m_TexFont.PrintAt(mGL, strVersionName, G.DF_VERSION_POS_X, G.DF_VERSION_POS_Y);
	}
	
	public void UpdateTouch(E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value()].Update(eTouchState, pointx, pointy);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_MEMBERJOIN.value()].Update(eTouchState, pointx, pointy);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_QUICKJOIN.value()].Update(eTouchState, pointx, pointy);
	}
	
	public void Click()
	{
		if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value()].IsUp( true ) == true )
		{
			GD.LOG(this.getClass().getName(), "*** CLoginView Click() E_BTNOBJ_LOGIN_AUTOLOGIN ***");

			boolean bAuto = false;
			CButton button = G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value()];
			
			// The slider counts as on only when it is scrolled fully to the node width. At 0 or at
			// any partial position, bAuto stays false.
			if(button.m_fScrollW == 0 )
				bAuto = false;
			else if( button.m_fScrollW == button.m_Node.width )
				bAuto = true;
			
			// Saved only when the value changes, so repeated taps in the same position don't
			// rewrite preferences.
			if( G.g_bAutoLogin != bAuto )
			{
				G.g_bAutoLogin = bAuto;
				LoginSave();
			}
		}
		else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_MEMBERJOIN.value()].IsUp( true ) == true )
		{
			GD.LOG(this.getClass().getName(), "*** CLoginView Click() E_BTNOBJ_LOGIN_MEMBERJOIN ***");

			// Connects on demand. The screen switch below happens only if the socket is now
			// connected, so a failed connect leaves the login screen showing.
			if( !G.g_MasterSocket.m_bConnect )
			{
				G.g_SM.GetLoadServerInfo();
				G.g_SM.ConnectMasterServer();
			}
			
			if( G.g_MasterSocket.m_bConnect )	
				G.g_pGame.m_CPlay.SetPlayState( E_PLAY_STATE.E_PLAY_MEMBERJOIN );
		}
		else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_QUICKJOIN.value()].IsUp( true ) == true )
		{
			// A dropped game connection clears the lost and try flags so that quick join can be
			// tried again. Without this reset, G.g_bLoginTry would block every later attempt.
			if( G.g_GameSocket != null && !G.g_GameSocket.m_bConnect )
			{
				G.g_bLostOut = false;
				G.g_MasterSocketLost = false;
				G.g_GameSocketLost = false;
				G.g_bLoginTry = false;
				G.g_bMemberJoinTry = false;
				G.g_bButtonNoTouch = false;
			}

			if( !G.g_bLoginTry )
			{
				GD.LOG(this.getClass().getName(), "*** CLoginView Click() E_BTNOBJ_LOGIN_QUICKJOIN ***");
				
				Arrays.fill( G.g_LoginID, 0, G.MAX_ID_LEN, (byte)0 );
				Arrays.fill( G.g_LoginPass, 0, G.MAX_ID_LEN, (byte)0 );
				
				String strid = G.App.m_CControlManager.m_editTextLoginID.getText().toString();
				String strpwd = G.App.m_CControlManager.m_editTextLoginPW.getText().toString();

				// Checks run in this order, and only the first failure's message is shown: ID
				// empty, ID outside 4 to 20 characters, password empty, password outside 4 to 12
				// characters. Example: ID "ab" with an empty password shows only the ID length
				// message.
				if( strid.length() == 0 )
					G.App.showMsgBox(R.string.ID_INPUT);
				else if(strid.length() < 4 || strid.length() > 20 )
					G.App.showMsgBox(R.string.ID_4_20);
				else if( strpwd.length() == 0 )
					G.App.showMsgBox(R.string.PASSWORD_INPUT);
				else if(strpwd.length() < 4 || strpwd.length() > 12 )
					G.App.showMsgBox(R.string.PASSWORD_4_12);
				else
				{
					// Buffers are zeroed before the copy so that a shorter value does not keep
					// trailing bytes of the previous one.
					Arrays.fill( G.g_LoginID, 0, G.MAX_ID_LEN, (byte)0 );
					Arrays.fill( G.g_LoginPass, 0, G.MAX_ID_LEN, (byte)0 );
							
					byte[] parry = G.g_DataType.stringToByte(strid);	
					if( parry != null )
						System.arraycopy(parry, 0, G.g_LoginID, 0, parry.length);
					
					parry = G.g_DataType.stringToByte(strpwd);	
					if( parry != null )
						System.arraycopy(parry, 0, G.g_LoginPass, 0, parry.length);

					LoginSave();
					
					if( !G.g_MasterSocket.m_bConnect )
					{
						G.g_SM.GetLoadServerInfo();
						G.g_SM.ConnectMasterServer();
					}
					
					// G.g_bLoginTry is set after the connection starts, so later taps skip this
					// block until the reset above clears it.
					G.g_SM.ConnectGameServer();
					G.g_bLoginTry = true;
				}
			}
		}
	}
	
	public void BTNOBJ_BACK()
	{
		G.App.showMsgBox(R.string.EXIT_WANT);
	}
	
	public void LoginSave()
	{
		SharedPreferences pref = G.App.getSharedPreferences(G.DF_LOGIN_INFO_FILE, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putBoolean("LoginAuto", G.g_bAutoLogin);
		
		String strid = G.g_DataType.byteToString( G.g_LoginID );
		editor.putString("LoginID", strid);
		
		String strpw = G.g_DataType.byteToString( G.g_LoginPass );
		// The password is stored only when auto-login is on. Otherwise an empty string replaces
		// any stored password.
		editor.putString("LoginPW", G.g_bAutoLogin ? strpw : "");
		
		editor.commit();	
	}
	
	public void LoginLoad()
	{
		SharedPreferences pref = G.App.getSharedPreferences(G.DF_LOGIN_INFO_FILE, Activity.MODE_PRIVATE);
		byte[] barray;
		
		G.g_bAutoLogin = pref.getBoolean("LoginAuto", false);
		
		String strid = pref.getString("LoginID", "");
		barray = G.g_DataType.stringToByte(strid);
		// Zeroes the full buffer first so that bytes beyond the stored value are cleared.
		Arrays.fill( G.g_LoginID, (byte)0 );
		if( barray != null )
			System.arraycopy(barray, 0, G.g_LoginID, 0, barray.length);
		
		String strpw = pref.getString("LoginPW", "");
		barray = G.g_DataType.stringToByte(strpw);
		Arrays.fill( G.g_LoginPass, (byte)0 );
		if( barray != null )
			System.arraycopy(barray, 0, G.g_LoginPass, 0, barray.length);
	}
}
