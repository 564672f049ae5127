/*
 * Jackpot-amount packet carrying one 4-byte money value after its header; Get decodes it into
 * m_Money for GetMoney.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CMASTER_MSG_JACKPOTINFO extends CommonMsg {
    int m_Money;//대형플라쉬꽌에 대한 보상금액

    public CMASTER_MSG_JACKPOTINFO(GD g){
        G=g;
        Clear(G);

        m_Money = 0;
    }

    public int GetMoney(){ return m_Money; }

    /**
     * Money is written as a 4-byte int, so amounts beyond the int range cannot be carried.
     */
    public boolean Set(int Money) {
        m_Signal = SocketDefine.COMM_MSG.MASTER_MSG_JACKPOTINFO.value();
        SetHeader(m_Signal);
        SetData(Money, 4);
        return true;
    }

    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;
        byte []TempBuf=new byte[4];
        GetData(TempBuf, 4);
        m_Money=G.g_DataType.byteToInt(TempBuf);
        return true;
    }
}
