/*
 * Holds a board entry's id, button id, render id and x, y, which Reset sets to zero; every other
 * method has an empty body.
 */
package com.priredex.roulette.play;

import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.GD;

import javax.microedition.khronos.opengles.GL11;

public class CBoard {
	GD G;
	
	int Id, ButtonId, RenderId;
	float x, y;
	
	public CBoard(GD gd) {
		G = gd;
	}
	
	public void Init() {
	}
	
	public void Reset() {
		Id = 0;
		ButtonId = 0;
		RenderId = 0;
		x = 0.0f;
		y = 0.0f;
	}
	
	public void Update(long nTime, float fElapsedTime) {
		
	}

	public void Render(GL11 gl, long nTime, float fElapsedTime) {
		
	}
	
	public void UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy) {
		
	}
	
	public void Click() {
		
	}
}
