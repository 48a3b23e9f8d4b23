package com.torretix.products.gateway.util;

/**
 * Thrown when a configuration file cannot be read or holds an invalid value.
 */
public class ParserException extends Exception {
	public ParserException(String message) {
		super(message);
	}

	/**
	 * The message is taken from the cause, e.g. a JDOMException for malformed XML.
	 */
	public ParserException(Throwable cause) {
		super(cause);
	}
}
