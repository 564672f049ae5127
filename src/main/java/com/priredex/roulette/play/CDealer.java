/*
 * Offers Init, Reset, Update and Render hooks, each with an empty body.
 */
package com.priredex.roulette.play;

public class CDealer {
	public void Init() {
		
	}
	
	public void Reset() {
		
	}
	
	public void Update() {
		
	}
	
	public void Render() {
		
	}
}
