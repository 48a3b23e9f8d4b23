package com.torretix.products.gateway.util;

/**
 * Names shared across the gateway components.
 */
public interface Constants {

	/**
	 * Name of the environment variable that holds the gateway home folder.
	 */
	String GATEWAY_HOME_KEY = "GATEWAY_HOME";
}
