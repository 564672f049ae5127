/*
 * Holds data for seven slots: two longs per slot in S_ROULETTE_PLAYER_INFO, an int CurMoney per
 * slot, and a WheelTargetNum. The player objects and the CurMoney array are created once in the
 * constructor and then reused by Reset and SetObject. GetBytes and SetObject build the layout by
 * hand with g_DataType's long and int converters instead of a ByteBuffer.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class S_ROULETTE_GAME_FIRST_INFO {
    public S_ROULETTE_PLAYER_INFO[] PlayerInfo=null;
    public int[] CurMoney=null;
    public int WheelTargetNum;

    GD G;
    public S_ROULETTE_GAME_FIRST_INFO(GD g)
    {
        G=g;
        PlayerInfo=new S_ROULETTE_PLAYER_INFO[7];
        for(int i=0;i<7;i++)
            PlayerInfo[i]=new S_ROULETTE_PLAYER_INFO(G);
        CurMoney=new int[7];
        Reset();
    }
    public void Reset()
    {
        for(int i=0;i<7;i++)
        {
            PlayerInfo[i].Reset();
            CurMoney[i]=0;
        }
        WheelTargetNum=0;
    }

    /**
     * PlayerInfo[0].GetSize() stands for all seven slots because each holds the same type. At 16
     * bytes each, the raw total is 112 + 28 + 4 = 144 before Get4Multiple.
     */
    public int GetSize()
    {
        int nLen=0;
        nLen+=PlayerInfo[0].GetSize()*7;
        nLen+=7*4;
        nLen+=4;
        return G.g_CMyMath.Get4Multiple(nLen);
    }

    public byte[] GetBytes() {
        int nI, nLen1 = GetSize();
        byte[] temp_byte = new byte[nLen1];
        Arrays.fill(temp_byte, (byte) 0);
        int nP = 0, nPoint = 0;
        for (nI = 0; nI < 7; nI++) {
            // Each slot takes 16 bytes. For example, slot 2 starts at 2 * 16 = 32, with BetMoney
            // at 32 and GetMoney at 40.
            nPoint = nP + ((nI) * 8 * 2);
            System.arraycopy(G.g_DataType.longToByte(PlayerInfo[nI].BetMoney), 0, temp_byte, nPoint, 8);
            nPoint += 8;
            System.arraycopy(G.g_DataType.longToByte(PlayerInfo[nI].GetMoney), 0, temp_byte, nPoint, 8);
        }
        // After the loop nI is 7, so the CurMoney block starts at 112 and WheelTargetNum at 112 +
        // 28 = 140.
        nP += (nI * 8) * 2;
        for (nI = 0; nI < 7; nI++) {
            nPoint = nP + ((nI) * 4);
            System.arraycopy(G.g_DataType.intToByte(CurMoney[nI]), 0, temp_byte, nPoint, 4);
        }
        nP += (nI * 4);
        System.arraycopy(G.g_DataType.intToByte(WheelTargetNum), 0, temp_byte, nP, 4);

        return temp_byte;
    }

    /**
     * Reads the same layout in sequence with nP, so these offsets must match the ones GetBytes
     * builds; in_Data needs at least 144 bytes.
     */
    public void SetObject(byte[] in_Data)
    {
        byte[] temp_byte=new byte[8];
        int nI, nP=0;
        for(nI=0;nI< 7;nI++)
        {
            System.arraycopy(in_Data,nP,temp_byte,0,8);
            PlayerInfo[nI].BetMoney=G.g_DataType.byteToLong(temp_byte);
            nP+=8;
            System.arraycopy(in_Data,nP,temp_byte,0,8);
            PlayerInfo[nI].GetMoney=G.g_DataType.byteToLong(temp_byte);
            nP+=8;
        }
        byte[] temp_byte1=new byte[4];
        for(nI=0;nI< 7;nI++)
        {
            System.arraycopy(in_Data,nP,temp_byte1,0,4);
            CurMoney[nI]=G.g_DataType.byteToInt(temp_byte1);
            nP+=4;
        }
        System.arraycopy(in_Data,nP,temp_byte1,0,4);
        WheelTargetNum=G.g_DataType.byteToInt(temp_byte1);
    }
}
