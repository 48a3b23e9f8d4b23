/*
 * Holds the four proxy values given to the constructor, which GatewayConfig.getProxy hands out
 * once UseProxy is true. No setter changes them afterwards.
 */
package com.torretix.products.gateway.util;

/**
 * Proxy settings: host, port and the credentials to pass it.
 */
public class Proxy {
	private String host;

	private int port;

	private String user;

	private String password;

	public Proxy(String host, int port, String user, String password) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
