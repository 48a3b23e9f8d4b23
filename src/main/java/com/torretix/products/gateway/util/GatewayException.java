package com.torretix.products.gateway.util;

/**
 * Base of the checked exceptions thrown by the gateway.
 */
public class GatewayException extends Exception {
	public GatewayException() {
	}

	public GatewayException(String message) {
		super(message);
	}
}
