/*
 * Prints the event configuration, the site map and a sample of settings and derived values, all
 * read through the one GatewayConfig instance after a single load call.
 */
package com.torretix.products.gateway.example;

import com.torretix.products.gateway.config.GatewayConfig;
import com.torretix.products.gateway.config.SiteMapConfig;

/**
 * Loads the gateway home named by the GATEWAY_HOME environment variable and prints what a
 * gateway component would read from it.
 */
public class PrintGatewayConfig {

	public static void main(String[] args) throws Exception {
		GatewayConfig config = GatewayConfig.getInstance();
		// Reads the gateway home before any getter below is used. Since main declares throws
		// Exception, a failed load ends the program with that exception.
		config.load();

		System.out.println(config.getEventConfig());

		SiteMapConfig siteMap = config.getSiteMapConfig();
		System.out.println("Self site: " + siteMap.getSelfSite());
		System.out.println("Remote site ids: " + siteMap.getAllRemoteSites());

		System.out.println("Async processor pool max size: "
				+ config.getAsyncProcessorPoolMaxSize());
		System.out.println("Event dispatcher sleep interval: "
				+ config.getEventDispatcherSleepInterval());
		System.out.println("Shadow dir of OrderCreated: "
				+ config.getEventShadowDir("OrderCreated"));
		System.out.println("Local audit log: " + config.getLocalAuditLogFilePath());
		System.out.println("Use proxy: " + config.useProxy());
	}
}
