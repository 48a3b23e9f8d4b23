package com.torretix.products.gateway.util;

/**
 * Reads values from the process environment.
 */
public class Environment {

	/**
	 * Returns null when the variable is not set.
	 */
	public static String getEnv(String name) {
		return System.getenv(name);
	}
}
