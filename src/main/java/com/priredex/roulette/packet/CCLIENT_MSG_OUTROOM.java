/*
 * Leave-room packet: Set writes the header and a 4-byte room number, and Get reads the same four
 * bytes back into m_RoomNum for GetRoomNum.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CCLIENT_MSG_OUTROOM extends CommonMsg {
   public int m_RoomNum; // 방번호

    public CCLIENT_MSG_OUTROOM(GD g){
        G=g;
        Clear(G);
        m_RoomNum = 0;
    }

    public int GetRoomNum(){ return m_RoomNum; }

    public boolean Set(int RoomNum){
        m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_OUTROOM.value();
        SetHeader(m_Signal);
        SetData(RoomNum, 4);
        return true;
    }

    /**
     * Fails only if the header is rejected; Integer.SIZE/8 is 4, the same width Set writes.
     */
    boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;
        byte []pRoomNum=new byte[Integer.SIZE/8];
        GetData(pRoomNum, Integer.SIZE / 8);
        m_RoomNum = G.g_DataType.byteToInt(pRoomNum);
        return true;
    }
}
