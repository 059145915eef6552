/*
 * Holds one shared constant, the request timeout.
 */
package com.sybebex.ospcore;

public class Config {

	/**
	 * In milliseconds; HttpClient passes it to DefaultRetryPolicy as the initial timeout.
	 */
	public static final int TIMEOUT = 15000;
	
}
