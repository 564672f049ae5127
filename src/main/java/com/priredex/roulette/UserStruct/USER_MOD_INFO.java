/*
 * Base class that supplies the Position int, which USER_CLIENT_INFO serializes first.
 */
package com.priredex.roulette.UserStruct;

public class USER_MOD_INFO {
	public int Position; // 위치
}
