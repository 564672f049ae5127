/*
 * Holds public boolean flags, all false at start, which other code reads and sets directly.
 */
package com.priredex.roulette;

public class CAppState {
	public boolean animating = false;
	public boolean rendering = false;
	
	public boolean creating = false;
	public boolean finishing = false;
	public boolean destroy = false;
	
	public boolean homekey = false;
	public boolean restart = false;
}
