/*
 * Fixed-size circular FIFO of points whose CGPoint objects are all created up front and reused.
 * push stores coordinates into the next slot's object through set. pop returns that slot's object
 * itself, so a later push to the same slot changes a point already returned. Indices wrap as in a
 * ring of qSize slots.
 */
package com.priredex.noli.utils;

import com.priredex.noli.dxclass.CGPoint;

public class PointQueue {
	protected CGPoint[] queue;    
	protected int qSize;     
	protected int sIndex, rIndex, count;       
	
	public PointQueue(int s) {         
		qSize = s;             
		sIndex = 0;
		rIndex = 0;
		count = 0;
		queue = new CGPoint[qSize];
		
		for(int i=0; i < qSize; i++) {
			queue[i] = new CGPoint();
		}		
	} 
	
	public boolean push(float x, float y) 	throws ArrayIndexOutOfBoundsException {        
		boolean ret = false;
		if (count == qSize) {             
			System.out.println(" >> queue is full");         
		} else {             
			queue[sIndex++].set(x, y); 
			count++;            
			if (sIndex == qSize) {                 
				sIndex = 0;             
			}
			ret = true;
		} 
		return ret;     
	} 
	
	public CGPoint pop() 	throws ArrayIndexOutOfBoundsException {         
        if( rIndex == qSize ) rIndex = 0;
        // An empty queue returns null, so callers must check the result.
        if (count == 0) {
        	return null;
        } else {            
            count--;
            CGPoint p = queue[rIndex];           
            rIndex++;
            return p;     
        }     
    } 
		
	public void Clear() 	{
		// Popping moves rIndex forward until it meets sIndex; it does not rewind either index to
		// zero.
		while( GetSize() > 0 ) { pop(); }
	}
	
	public int GetSize() { return (count); }    
	public boolean IsEmpty(){ return (count == 0); }	
	public void display() {         
		int i = 0;
		
		System.out.println("*** Queue Info ***"); 
		
        for (CGPoint s : queue) {             
        	System.out.printf( "[ %d ]\t%s\n", i++, s );
		}
	} 		
};
