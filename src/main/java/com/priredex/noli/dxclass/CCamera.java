package com.priredex.noli.dxclass;

import com.priredex.roulette.GD;

/**
 * Holds only the global pointer. The projection is set up in EAGLView, not here.
 */
public class CCamera
{
	// VARIABLE
	GD						G;							// Global Define
	
	public CCamera( GD g )
	{
		G			 		= g;
	}
	
}
