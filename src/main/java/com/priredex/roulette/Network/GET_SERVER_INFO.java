package com.priredex.roulette.Network;

public class GET_SERVER_INFO {
	public String MasterServerIP;	//마스터 서버 IP
	public int MasterPort;			//마스터 서버 Port
	public String ServerIP;			//연결해야 할 게임서버 IP
	public int ServerPort;			//연결해야 할 게임서버 Port
	public String CommunityAddr;	//공지/커뮤니티 주소
	public String CouponAddr;		//쿠폰 주소
	public String RankAddr;			//랭킹 보기 주소
	public String NoticeAddr;		//공지사항
	public String MyInfoAddr;		//내정보어드레스
	public int Version;				//버젼
	public String VersionName;		//버전 이름

	public GET_SERVER_INFO(){
		Reset();
	}
	
	public void Reset(){
		MasterServerIP="";			//마스터 서버 IP
		MasterPort=0;				//마스터 서버 Port
        ServerIP = "";				//연결해야 할 게임서버 IP
        ServerPort = 0;				//연결해야 할 게임서버 Port
        CommunityAddr = "";			//공지/커뮤니티 주소
        CouponAddr = "";			//쿠폰 주소
        RankAddr = "";				//랭킹 보기 주소
        NoticeAddr = "";    		//공지사항
        MyInfoAddr = "";    		//내정보어드레스
        Version = 0;           		//버젼
        VersionName = "";   		//버전 이름
	}
}
