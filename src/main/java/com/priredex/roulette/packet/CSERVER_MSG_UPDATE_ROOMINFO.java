/*
 * Builds and reads a room update with three parts after the header: a 4-byte room number, a
 * ROOM_MOD_INFO block and a ROOM_USER_SMALL_INFO block. Get consumes the parts strictly in the
 * order Set writes them, and each block is sized by its own GetSize. The payload length is
 * therefore 4 plus the two block sizes.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_MOD_INFO;
import com.priredex.roulette.UserStruct.ROOM_USER_SMALL_INFO;

public class CSERVER_MSG_UPDATE_ROOMINFO extends CommonMsg {
    public CSERVER_MSG_UPDATE_ROOMINFO(GD G) {
        this.G = G;
        Clear(G);

        m_RNum = 0;
        m_RoomInfo = new ROOM_MOD_INFO(G);
        m_UserInfo = new ROOM_USER_SMALL_INFO(G);
    }

    public int GetRoomNum() {
        return m_RNum;
    }

    public ROOM_MOD_INFO GetRoomInfo() {
        return m_RoomInfo;
    }

    public ROOM_USER_SMALL_INFO GetUserInfo() {
        return m_UserInfo;
    }

    /**
     * For example, if the room block were 20 bytes and the user block 12, the payload after the
     * header would be 4 + 20 + 12 = 36 bytes.
     */
    public boolean Set(int RoomNum, ROOM_MOD_INFO pRoomInfo, ROOM_USER_SMALL_INFO pUserInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_UPDATE_ROOMINFO.value();

        SetHeader(m_Signal);
        SetData(RoomNum, 4);
        byte[] barray = pRoomInfo.GetBytes();		// 버퍼에 쓰고 길이얻기
        SetData(barray, pRoomInfo.GetSize());
        barray = pUserInfo.GetBytes();
        SetData(barray, pUserInfo.GetSize());
        return true;
    }

    public boolean Get(byte[] lpdata, int size) {
        if (!GetHeader(lpdata, size))
            return false;

        byte[] buf = new byte[4];
        GetData(buf, 4);
        m_RNum = G.g_DataType.byteToInt(buf);

        byte[] barray = m_RoomInfo.GetBytes();
        GetData(barray, m_RoomInfo.GetSize());
        m_RoomInfo.SetObject(barray);

        // Reading the user block after the room block keeps the read position aligned with Set;
        // swapping the two reads would misparse both blocks.
        barray = m_UserInfo.GetBytes();
        GetData(barray, m_UserInfo.GetSize());
        m_UserInfo.SetObject(barray);
        return true;
    }

    int					 m_RNum;
    ROOM_MOD_INFO		 m_RoomInfo;
    ROOM_USER_SMALL_INFO m_UserInfo;
};
