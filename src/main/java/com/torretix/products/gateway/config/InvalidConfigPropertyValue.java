/*
 * Gateway exception signalling a config property whose value was rejected.
 */
package com.torretix.products.gateway.config;

import com.torretix.products.gateway.util.GatewayException;

public class InvalidConfigPropertyValue extends GatewayException {
	public InvalidConfigPropertyValue() {
	}

	public InvalidConfigPropertyValue(String message) {
		super(message);
	}

	/**
	 * For value abc and property ProxyPort the message reads "Invalid value <abc> for config
	 * property <ProxyPort> in config file <...>".
	 */
	public InvalidConfigPropertyValue(String configFileName,
			String propertyName, String value) {
		super("Invalid value <" + value + "> for config property <"
				+ propertyName + "> in config file <" + configFileName + ">");
	}
}
