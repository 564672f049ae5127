package com.priredex.roulette.Network;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class CMyBuffer {

	byte[] m_pData =  null;			//버퍼의 처음을 가리킴
	int m_CurBufferSize;			//현재 버퍼의 크기
	int m_DataTail;					//버퍼의 꼬리를 가리킴
	int m_DataHead;					//버퍼의 머리를 기리킴
	int m_UsedDataSize;				//사용된 데이타 크기(Head~Tail)
	GD G;

	public CMyBuffer(GD g) {
		G = g;
		CreateBuffer(0);
		}

    public byte[] GetDataPtr(){return m_pData;}   		//m_pData를 리턴
    public int GetHead(){return m_DataHead;}			//m_DataHead를 리턴
    public int GetTail(){return m_DataTail;}			//m_DataTail을 리턴

    public void AddTail(int add,int max){
		  m_DataTail+=add;
		  m_DataTail %= max;
	  }					//m_DataTail을 add크기만큼 더해줌

    public void CreateBuffer(int BufferSize)      //초기화 함수
    //버퍼(40960 byte)가 없으면 할당하고 위치 정보를 초기화 해줌
    {
      if(m_pData == null)
      {
	      m_pData = new byte[G.MAX_SOCKET_BUFFER];
	  }

      m_CurBufferSize = BufferSize;
      m_DataTail = 0;
      m_DataHead = 0;
      m_UsedDataSize = 0;
    }

    public void DestroyBuffer()      //초기화 함수
    //버퍼를 초기화 해줌
    {
      if(m_CurBufferSize-1 > 0)
      {
    	Arrays.fill(m_pData,0,m_CurBufferSize-1,(byte)0);   //메모리를 지우는 memset 기능
      }

      m_CurBufferSize = 0;   	//버퍼의 현재 크기
      m_DataTail = 0;   		//버퍼의 꼬리
      m_DataHead = 0;   		//버퍼의 머리
      m_UsedDataSize  = 0;  	//실제 사용된 버퍼의 크기(m_DataHead~m_DataTail)
    }

    public void ClearBuffer()      //초기화 함수
    //버퍼초기화(DestroyBuffer와 같지만
    //DestroyBuffer는 m_CurBufferSize를 0으로 초기화 함)
    {
      if(m_CurBufferSize-1 > 0)
      {
    	Arrays.fill(m_pData,0,m_CurBufferSize-1,(byte)0);   //메모리를 지우는 memset 기능
        //배열의 0부터 CurBufferSize-1만큼을 0으로 채워줌
      }

      m_DataTail = 0;		//버퍼의 꼬리
      m_DataHead= 0;		//버퍼의 머리
      m_UsedDataSize = 0;   //실제 사용된 버퍼의 크기(m_DataHead~m_DataTail)
    }

    public int GetBlockSize()      //데이타의 블럭 크기를 구함
    {
      int BlockSize = 0;     //블럭의 크기
      if((m_DataTail + m_UsedDataSize) > m_CurBufferSize)
      BlockSize = m_CurBufferSize-m_DataTail;
      else
      BlockSize = m_UsedDataSize;
      return BlockSize;
    }

    public int GetFreeBufferSize()      //남은 버퍼의 크기를 구함
    {
      int DataTail;      //남은 전체 공간
      int FreeSize ;     //머리부터 버퍼 끝까지의 공간

      DataTail = m_CurBufferSize-m_UsedDataSize;
      FreeSize = m_CurBufferSize-m_DataHead ;
      return G.g_CMyMath.min(DataTail,FreeSize);  //둘 중 작은 것을 반환
    }

    public boolean Enque(byte[] pData,int DataSize)      //버퍼에 데이타를 넣어주는 함수
    {
      boolean bRet = false;  //리턴값
      int BackSize;   		 //버퍼 끝까지 복사할 크기
      int FrontSize;   		 //버퍼 처음부터 복사할 크기

      if((m_pData == null) || (DataSize <= 0) || (m_UsedDataSize+DataSize > m_CurBufferSize))
      //해당 버퍼가 없거나 데이타 사이즈가 0 이하거나 사용된 버퍼 크기+데이타 크기가 버퍼의 크기보다 클때는
      {   bRet = false;   //리턴값은 false
      }
      else   //아니면...
      {
    	 if(m_DataHead+DataSize > m_CurBufferSize)
         //데이타의 머리+데이타의 크기가 현재 버퍼의 크기보다 크다면
         {
    	  BackSize=m_CurBufferSize-m_DataHead;  //버퍼의 크기 - 머리
    	  FrontSize=m_DataHead+DataSize-m_CurBufferSize;
    	  System.arraycopy(pData, 0, m_pData, m_DataHead, BackSize);
    	  System.arraycopy(pData, BackSize, m_pData, 0, FrontSize);
         }
         else //조건 불충족시 (즉 데이타의 머리+데이타의 크기가 현재 버퍼의 크기보다 크지않다면)
             System.arraycopy(pData, 0, m_pData, m_DataHead, DataSize);
         //arraycopy(들어온 데이타를, 버퍼의 시작, 바이트 형의 버퍼에, 바이트 형의 버퍼의 empty 입력공간, 객체 버퍼의 입력될 데이타양)
         m_DataHead += DataSize; //데이타의 머리를 이동
         if(m_DataHead >= m_CurBufferSize) //데이타의 머리가 버퍼의 크기보다 크다면
         m_DataHead -= m_CurBufferSize; //데이타의 머리를 넘어간 크기만큼 빼서 줄임
         m_UsedDataSize +=DataSize; //실제 사용된 데이타의 양을 추가
         bRet = true;   //리턴값은 true
      }
      return bRet;   //리턴
    }
    public boolean Deque(byte[] pData,int DataSize)      //버퍼에서 데이타를 꺼냄
    //pData(가져온 데이타를 받아줌) 와 DataSize(가져오기 원하는 크기) 를 가져옴
    {
      boolean bRet = false;      //리턴값
      int BackSize;   			//버퍼 끝까지 복사할 크기
      int FrontSize;   			//버퍼 처음부터 복사할 크기

    if(m_UsedDataSize >= DataSize)   //실제로 사용된 데이타의 양이 가져오려는 데이타 크기보다 크면
    {
      if(m_DataTail+DataSize > m_CurBufferSize)   //데이타의 꼬리와 가져오려는 데이타 크기의 합이  버퍼의 크기보다 크면
      {   BackSize = m_CurBufferSize-m_DataTail;   // (버퍼의 크기 - 데이타의 꼬리)를 백사이즈로 함
          FrontSize = DataSize - BackSize;   //가져오려는 데이터의 크기 - back사이즈를 프론트 사이즈로 함
          //(원형버퍼의 끝까지 가져온 뒤 나머지는 0부터 다시 가져오기 위한)
          System.arraycopy(m_pData, m_DataTail, pData, 0, BackSize);
          System.arraycopy(m_pData, 0, pData, BackSize, FrontSize);
      }
      else   //데이타의 꼬리와 가져오려는 데이타 크기의 합이 버퍼의 크기보다 작을 때(다 가져올수 있을 정도)
      {   System.arraycopy(m_pData, m_DataTail, pData, 0, DataSize);//그냥 가져오려는 데이타의 크기(DataSize) 만큼 가져온다)
      }
      m_DataTail += DataSize;   //다시 데이타의 꼬리의 위치를 설정한다
      if(m_DataTail >= m_CurBufferSize)   //데이타의 꼬리가 버퍼의 크기보다 크다면
      m_DataTail -= m_CurBufferSize;   //데이타의 꼬리를 넘어간 만큼(버퍼의 크기만큼) 빼서 줄여줌.
      m_UsedDataSize  -=DataSize;   //사용된 데이타 크기를 가져오려는 데이타 사이즈만큼 줄여줌
      bRet = true;   //리턴값은 true
    }
    return bRet;   //리턴
    }
    public boolean EnqueSize(int DataSize)   //버퍼의 데이타의 머리 크기를 DataSize만큼 늘리는 함수
    {
      boolean bRet = false;   //리턴값
      if((DataSize <= 0) || (m_UsedDataSize+DataSize > m_CurBufferSize))
      //바이트의 사이즈가 0 이하거나 현재 사용된 버퍼의 크기+바이트 사이즈가 버퍼의 사이즈보다 크면
      { bRet = false;   //리턴값은 false

      }
      else    //아니면
      {
         m_DataHead += DataSize;   //버퍼 데이타의 머리를 데이타의 크기만큼 밀어줌
         if(m_DataHead >= m_CurBufferSize) //머리가 버퍼의 끝을 넘으면
         m_DataHead -= m_CurBufferSize;//버퍼의 크기만큼 빼서 되돌려줌
         m_UsedDataSize +=DataSize; //그리고 사용된 버퍼의 크기에 데이터 크기 추가
         bRet = true;    //리턴값은 true
      }
      return bRet;   //값 리턴
    }
    public boolean DequeSize(int DataSize) //버퍼의 데이타의 테일 크기를 DataSize만큼 늘리는 함수
    {
      boolean bRet = false;   //리턴값


      if(m_UsedDataSize > 0) //사용된 버퍼의 크기가 0보다 크면 가능
      {
          if(m_UsedDataSize < DataSize) //사용된 버퍼의 크기보다 데이타의 크기가 더 크면
          { DataSize = m_UsedDataSize; //데이타의 크기는 사용된 버퍼의 크기로 변경한다. 즉 넘어오지 않게끔 막아준다.
      }
          m_DataTail += DataSize;   //데이타의 테일을 DataSize만큼 이동한다.
          if(m_DataTail >= m_CurBufferSize) //데이타의 테일이 버퍼의 끝을 넘으면
          m_DataTail -= m_CurBufferSize;//버퍼의 크기만큼 빼준다.
          m_UsedDataSize  -=DataSize; //그리고 사용된 버퍼의 크기를 줄여준다.
          if(m_UsedDataSize <= 0) //사용된 버퍼의 크기가 0 이하이면
          { m_DataTail = 0;   //처음부터 다 새로 시작해야한다. 테일을 0으로 설정한다.
            m_DataHead = 0;   //헤드를 0으로 설정한다.  즉 둘다 0부터 시작한다.
            m_UsedDataSize  = 0;   //그리고 사용된 버퍼의 크기도 0으로
          }
          bRet = true;   //리턴값은 true
      }
      return bRet; //결과 리턴
    }
}
