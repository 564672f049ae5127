/*
 * Drives the member registration screen: OneInit creates the register and cancel buttons, Render
 * draws the background, the form and both buttons, and UpdateTouch passes touch events to those
 * buttons so Click can test which one was released. The register path checks the five edit-text
 * fields, appends the phone number to the mail, copies everything into a join record, keeps a copy
 * in the shared game data and sends it over the master socket. The cancel path only switches the
 * play state back to login. The shared flag g_bMemberJoinTry stays set after a send, so further
 * register taps send nothing until it is cleared.
 */
package com.priredex.roulette.view;

import com.priredex.noli.utils.BtnNode;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.R;
import com.priredex.roulette.Resource.ButtonDefine;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.UserStruct.USER_JOIN_INFO;
import com.priredex.roulette.packet.CCLIENT_MSG_JOIN_MEMBER;

import javax.microedition.khronos.opengles.GL11;

public class CMemberJoinView {
	private GD 			G 			= null;
	/**
	 * 생성자
	 * @param GD g
	 */
	public CMemberJoinView(GD g){
		G = g;
	}
	
	
	/**
	 * 一次生成期
	 */
	public void OneInit()
	{
		// Buttons are created once. Render, UpdateTouch and Click index m_CButton with the same
		// ids, so OneInit must run before any of them.
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.value(), 	ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_MEMBERJOIN_BTN.value(), 	BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_CANCEL.value(), 		ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_CANCEL_BTN.value(), 		BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);	
	}
	
	
	public void Update()
	{
		
	}
	/**
	 * ゲームを描く
	 */
	public void Render(GL11 gl, long nTime, float fElapsedTime)
	{
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_BG.value());  					// 背景を描く
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_MEMBERJOIN_FORM.value());  					// フォームを描く
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_CANCEL.value()].Render(gl);
	}
	
	
	/**
	 * ボタン タッチアップデート
	 * @param eTouchState　タッチ状態
	 * @param pointx　エックス座標
	 * @param pointy　Ｙ座標
	 */
	public void UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		// Both buttons receive every touch state. Click then reads their IsUp results.
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.value()].Update(eTouchState, pointx, pointy);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_CANCEL.value()].Update(eTouchState, pointx, pointy);
	}
	
	/**
	 * ボタンが押された場合の処理
	 */
	public void Click()
	{
		
		// Because of the else-if, a release on register takes priority over cancel in the same
		// call.
		if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.value()].IsUp(true))
		{
			GD.LOG(getClass().getName(), "*** CMemberJoinView Click() E_BTNOBJ_MEMBERJOIN_MEMBERJOIN ***");
			
			// When the game socket exists but is disconnected, the lost, try and no-touch flags
			// are all cleared, so a stale g_bMemberJoinTry cannot block this attempt. When
			// g_GameSocket is null, no flag changes.
			if(G.g_GameSocket != null)
			{
				if(! G.g_GameSocket.m_bConnect)
				{
					G.g_bLostOut			= false;
					G.g_MasterSocketLost 	= false;
					G.g_GameSocketLost		= false;	
					G.g_bLoginTry			= false;
					G.g_bMemberJoinTry		= false;
					G.g_bButtonNoTouch		= false;
				}
			}
			// The flag is set before sending and cleared again only when SendMemberJoin returns
			// false. A rejected form can be submitted again, but a request that was sent is not
			// repeated.
			if( ! G.g_bMemberJoinTry)
			{
				G.g_bMemberJoinTry	= true;
				if(! SendMemberJoin())
					G.g_bMemberJoinTry = false;
			}
			
		} else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MEMBERJOIN_CANCEL.value()].IsUp(true))
		{
			GD.LOG(getClass().getName(), "*** CMemberJoinView Click() E_BTNOBJ_MEMBERJOIN_CANCEL ***");
			BTNOBJ_BACK();
		}
	}
	
	/**
	 * バックボタン
	 */
	public void BTNOBJ_BACK()
	{
		// Only the play state changes here. The text typed into the edit fields is left as it is.
		G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN);
	}

	
	/**
	 * 会員加入要求を送る
	 */
	public boolean SendMemberJoin()
	{
		// Lengths below are counted on the raw text, with no trimming.
		String strid				= G.App.m_CControlManager.m_editTextMemberJoinID.getText().toString();			//ユーザーID
		String strpwd				= G.App.m_CControlManager.m_editTextMemberJoinPW.getText().toString();			//ユーザーパスワード
		String strpwdCon			= G.App.m_CControlManager.m_editTextMemberJoinPWConFirm.getText().toString();	// 確認ユーザパスワード
		String strNick			= G.App.m_CControlManager.m_editTextMemberJoinNickName.getText().toString(); 	//ニックネーム
		String strMail			= G.App.m_CControlManager.m_editTextMemberJoinEMail.getText().toString(); 		//Email
		
		
		// Checks run in order and stop at the first failure, which shows one message box and
		// returns false without sending. The limits are ID 4–20 characters, password and
		// confirmation 4–12 each, nickname 4–12 and mail 4–32. For example, a 3-character ID
		// reports only the ID error even if later fields are also wrong.
		if(
			strid.length() < 4 || strid.length() > 20)
		{
			G.App.showMsgBox(R.string.ID_4_20);
			return false;
		}
		if(strpwd.length() < 4 || strpwd.length() > 12)
		{
			G.App.showMsgBox(R.string.PASSWORD_4_12);
			return false;
		}
		if(strpwdCon.length() < 4 || strpwdCon.length() > 12)
		{
			G.App.showMsgBox(R.string.PASSWORD_CONFIRM_4);
			return false;
		}

		if(strNick.length() < 4|| strNick.length() > 12)
		{
			G.App.showMsgBox(R.string.NICK_4_12);
			return false;
		}

		if(strMail.length() < 4){
			G.App.showMsgBox(R.string.EMAIL_4);
			return false;
		} else if(strMail.length() > 32){
			G.App.showMsgBox(R.string.EMAIL_LONG);
			return false;
		}
		
		//パスワードとパスワードの確認と一致の有無を確認
		if(! strpwd.equals(strpwdCon))
		{
			// The match test runs only after both passwords have passed their length checks.
			G.App.showMsgBox(R.string.PASSWORD_MATCH);
			return false;
		}
		String strPhoneNumber 			= G.App.getPhoneNumber();
		// The mail actually sent is the typed mail, then "|A", then the phone number, and it is
		// held to 32 characters again. For example, a 20-character mail with an 11-digit number
		// gives 20 + 2 + 11 = 33 and is rejected with EMAIL_LONG, even though the mail alone
		// passed.
		String newMail 				= String.format("%s|A%s", strMail, strPhoneNumber);
		if(newMail.length() > 32){
			G.App.showMsgBox(R.string.EMAIL_LONG);
			return false;
		}
		
		CCLIENT_MSG_JOIN_MEMBER	SendMsg = new CCLIENT_MSG_JOIN_MEMBER(G);
		USER_JOIN_INFO TempInfo 		= new USER_JOIN_INFO(G);															//登録ユーザー情報形式
		byte []barray					= null;	
		
		// Each string is converted by stringToByte and copied into the start of a fixed field of
		// TempInfo. System.arraycopy throws IndexOutOfBoundsException if the bytes are longer than
		// the field.
		barray 		= G.g_DataType.stringToByte(strid);
		System.arraycopy(barray, 0, TempInfo.ID, 0, barray.length);													// ユーザID
		barray 		= G.g_DataType.stringToByte(strpwd);
		System.arraycopy(barray, 0, TempInfo.Pass, 0, barray.length);												// ユーザー暗号
		barray 		= G.g_DataType.stringToByte(strNick);
		System.arraycopy(barray, 0, TempInfo.Nick, 0, barray.length);												// ユーザーニックネーム
		//EMail + "|A" + 전화번호
		barray 		= G.g_DataType.stringToByte(newMail);
		System.arraycopy(barray, 0, TempInfo.MailAddr, 0, barray.length);												// ユーザーメール
		barray 		= G.g_DataType.stringToByte(G.g_PhoneSerial);
		System.arraycopy(barray, 0, TempInfo.PhoneSerial, 0, barray.length);										// フォンシリアルナンバー


		/** 登録情報のバックアップ */
		G.g_MemberJoinInfo.Reset();
		// After Reset, each whole field array of TempInfo is copied into G.g_MemberJoinInfo, so
		// shared state holds the same record that is sent.
		System.arraycopy(TempInfo.ID, 0, G.g_MemberJoinInfo.ID, 0, TempInfo.ID.length);												// ユーザID	
		System.arraycopy(TempInfo.Pass, 0, G.g_MemberJoinInfo.Pass, 0, TempInfo.Pass.length);										// ユーザー暗号
		System.arraycopy(TempInfo.Nick, 0, G.g_MemberJoinInfo.Nick, 0, TempInfo.Nick.length);										// ユーザーニックネーム
		System.arraycopy(TempInfo.MailAddr, 0, G.g_MemberJoinInfo.MailAddr, 0, TempInfo.MailAddr.length);											// ユーザーメール
		System.arraycopy(TempInfo.PhoneSerial, 0, G.g_MemberJoinInfo.PhoneSerial, 0, TempInfo.PhoneSerial.length);										// フォンシリアルナンバー

		
		SendMsg.Set(TempInfo);
		// The request goes out on the master socket, not on the game socket that Click checks. A
		// true result means only that SendUserMsg was called.
		G.g_MasterSocket.SendUserMsg(SendMsg);

		return true;
	}
	
	
}
