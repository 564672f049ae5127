/*
 * Fixed-size circular FIFO of ints. push writes at sIndex and pop reads at rIndex, and each wraps
 * to 0 when it reaches qSize. count is the only thing that tells a full queue from an empty one.
 * Reset rewinds the counters but keeps the array and its values.
 */
package com.priredex.noli.utils;

public class IntQueue {    
	protected int[] queue = null;    
	protected int qSize;     
	protected int sIndex, rIndex, count;       
	
	public IntQueue(int s) {         
		qSize = s; 
		Reset();
	} 
	
	public void Reset() {
        sIndex = rIndex = count = 0;
        if( queue == null ) {
        	queue = new int[qSize];
        }
        
	}
	
	public boolean push(int node) 	throws ArrayIndexOutOfBoundsException {        
		boolean ret = false;
		
		// When the queue is full the value is dropped and false is returned; with capacity 0 every
		// push ends here.
		if (count == qSize) {             
			System.out.println(" >> queue is full");         
		} else {
			queue[sIndex++] = node; 
			count++;            
			if (sIndex == qSize) {                 
				sIndex = 0;             
			}
			ret = true;
		}         
		return ret;     
	} 
	
	public int pop() 	throws ArrayIndexOutOfBoundsException {         
		// An empty queue gives 0, the same as a stored 0, so test IsEmpty first.
		int ret = 0;
		
        // The wrap happens before the read, so rIndex can rest at qSize between calls.
        if( rIndex == qSize ) 
        	rIndex = 0;
        if (count != 0) {
            count--;
            ret = queue[rIndex];           
            rIndex++;
        }          
        return ret;     
    } 
		
	public void Clear() 	{
		Reset();
	}
	
	public int GetSize() { return (count); }    
	public boolean IsEmpty(){ return (count == 0); }
    /**
     * Indexes the raw array, not the position counted from the front.
     */
    public int GetAt( int nAt ) { return queue[nAt]; }
    public void SetAt( int nAt, int nVal ) { queue[nAt] = nVal; }
    
	public void display() {        
		int i = 0;
		
		System.out.println("*** Queue Info ***"); 
		
        for (int s : queue) {             
        	System.out.printf( "[ %d ]\t%s\n", i++, s );
		}
	} 	

};
