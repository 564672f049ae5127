/*
 * Betting-info packet with a variable-length body: a header, a 4-byte player count and a 4-byte
 * position-type count, followed by repeated USER_BETTING_INFO blocks. Set writes the two counts
 * and each AddSet appends one block. On the receiving side, Get reads the counts and each AddGet
 * decodes the next block into the shared m_BettingInfo, so Set before AddSet and Get before AddGet
 * are required.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.USER_BETTING_INFO;

import java.util.Arrays;

public class CROULETTE_MSG_BETTING_INFO extends CommonMsg {

    public int m_PNum; // 배팅플레이어수
    public int m_PosTypeCount; // 전체 배팅포지션타입수
    public USER_BETTING_INFO m_BettingInfo;
    /// 다음은 m_PNum가 있는한 반복하여 배팅정보를 전달한다.

    public CROULETTE_MSG_BETTING_INFO(GD g){

        G=g;
        Clear(G);
        m_PNum = 0;
        m_PosTypeCount = 0;

        m_BettingInfo=new USER_BETTING_INFO(G);
    }

  public   int GetPlayerNum(){ return m_PNum; }
  public   int GetPosTypeCount(){ return m_PosTypeCount; }
   public USER_BETTING_INFO GetBettingInfo(){ return m_BettingInfo; }

    /**
     * Writes only the counts; the caller must then call AddSet once per block the receiver will
     * read.
     */
    public boolean Set(int PNum, int PosTypeCount){
        m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_BETTING_INFO.value();
        SetHeader(m_Signal);
        SetData(PNum, 4);
        SetData(PosTypeCount, 4);
        return true;
    }
  /**
   * Each block is appended at its own GetSize, after whatever was written before.
   */
  public boolean AddSet(USER_BETTING_INFO pInfo){
        SetData(pInfo.GetBytes(), pInfo.GetSize());
        return true;
    }
    /**
     * TempBuf is zeroed before reuse, though GetData then fills all 4 bytes; returns false only on
     * a rejected header.
     */
    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        byte []TempBuf=new byte[4];
        GetData(TempBuf, 4);
        m_PNum=G.g_DataType.byteToInt(TempBuf);

        Arrays.fill(TempBuf, (byte) 0);
        GetData(TempBuf, 4);
        m_PosTypeCount=G.g_DataType.byteToInt(TempBuf);

        return true;
    }

    /**
     * Every call overwrites the single m_BettingInfo, so each block must be read through
     * GetBettingInfo before the next AddGet.
     */
    public boolean AddGet(){
        byte []pInfo=m_BettingInfo.GetBytes();
        GetData(pInfo, m_BettingInfo.GetSize());
        m_BettingInfo.SetObject(pInfo);
        return true;
    }
}
