/*
 * Holds the fixed 20-byte packet header as typed fields plus its raw bytes in B. setObjectToB
 * packs the fields into B in offset order, and setBToObject unpacks them, both using the byte
 * order set by G.g_DataType. set copies 20 bytes from a buffer into B and unpacks them, while
 * BToSource copies B into a message buffer. MySocket reads headers with set, and writes them with
 * setObjectToB followed by BToSource.
 */
package com.priredex.roulette.Network;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PACKET_HEADER
{                                                   // offset // size
	public short MsgID; 	 		                 // 0    // 2
	public short Signal; 	 		                 // 2    // 2
	public int MsgLen;  			                 // 4    // 4
	public byte Encode;  			 	             // 8    // 1
	public byte Compress;  			                 // 9    // 1
	public byte Repeat;	                             // 10   // 1
	public byte Reserve; 	 		                 // 11   // 1
	public short PacketCount;						// 12	// 2
	public short wReserve;                          // 14   // 2
	public int PacketCRC;                           // 16   // 4  = 20bytes
	
	/**
	 * Always 20 bytes, laid out as in the offset table above.
	 */
	public byte[]  B = null;
	
	GD G;
	public PACKET_HEADER(GD _G)
	{
		G = _G;
		Reset();
	}
	
	public void Reset()
	{
		
		// An existing array is kept and zeroed, not replaced.
		if( B == null ) B = new byte[20];
		Arrays.fill( B , (byte)0 );
		
        MsgID = 0; 	 		                 // 0     
		Signal = 0; 	 		                 // 2            
		MsgLen = 0;  			                 // 4            
		Encode = 0;  			 	                 // 8
		Compress = 0;  			                 // 9
		Repeat = 0	;                       // 10
		Reserve = 0; 	 		                 // 11         
		PacketCount = 0;						// 12	        
		wReserve = 0;						// 14	        
		PacketCRC = 0x00;						// 16
		
	}
	
	/**
	 * The put order must match the offset table; clear moves the position back to 0 so the writing
	 * starts at byte 0.
	 */
	void setObjectToB()
	{
		ByteBuffer byteBuffer = ByteBuffer.wrap( B );
		G.g_DataType.SetEndianByteBuffer( byteBuffer );
		
		byteBuffer.clear();
        byteBuffer.putShort( MsgID ); 	 		                
        byteBuffer.putShort( Signal ); 	 		                
		byteBuffer.putInt( MsgLen ); 			              	 
		byteBuffer.put( Encode );  			 	                	 
		byteBuffer.put( Compress );  			                
		byteBuffer.put( Repeat )	;                       	 
		byteBuffer.put( Reserve ); 	 		                	 
		byteBuffer.putShort( PacketCount );					
		byteBuffer.putShort( wReserve );					
        byteBuffer.putInt( PacketCRC );						
	}
	
	/**
	 * Both directions call SetEndianByteBuffer, so a header packed here unpacks to the same
	 * values.
	 */
	void setBToObject()
	{
		ByteBuffer byteBuffer = ByteBuffer.wrap( B );
		G.g_DataType.SetEndianByteBuffer( byteBuffer );
		byteBuffer.clear();
		
		MsgID = byteBuffer.getShort( ); 	 	// 0     
        Signal = byteBuffer.getShort( );  	// 2            
        MsgLen = byteBuffer.getInt( ); 		// 4            
        Encode = byteBuffer.get( );  			 	   // 8            
        Compress = byteBuffer.get( );  			             // 9            
        Repeat = byteBuffer.get( );  				  // 10            
        Reserve = byteBuffer.get( ); 	 		       // 11            
        PacketCount = byteBuffer.getShort( );			   // 12	          
        wReserve = byteBuffer.getShort( );		  	  // 14	           
        PacketCRC = byteBuffer.getInt( ); 		 // 16            
		        
	}
		
	public void set( byte[] data )
	{
		// The source must hold at least 20 bytes; otherwise System.arraycopy throws
		// IndexOutOfBoundsException before any field changes.
		System.arraycopy( data , 0 , B , 0 , 20 );
		setBToObject();
	}
	public void set( byte[] data , int offset)
	{
		System.arraycopy( data , offset , B , 0, 20 );
		setBToObject();
	}
	
	/**
	 * Copies only the 20 header bytes and leaves the body after them untouched.
	 */
	public void BToSource( byte[] data )
	{
		System.arraycopy( B , 0 , data , 0 , 20 );
	}
	public void BToSource( byte[] data , int offset )
	{
		System.arraycopy( B , 0 , data , offset , 20);
	}
}
