package com.torretix.products.gateway.util;

import org.apache.log4j.Logger;

/**
 * Hands out log4j loggers of two families, named "startup.<class>" and "debug.<class>", so the
 * log4j configuration can route each family on its own.
 */
public class LoggerUtil {

	/**
	 * Startup steps, such as the loading of configuration files.
	 */
	public static Logger getStartupLogger(Class clazz) {
		return Logger.getLogger("startup." + clazz.getName());
	}

	/**
	 * Warnings and failures met after startup, such as a failed reload.
	 */
	public static Logger getDebugLogger(Class clazz) {
		return Logger.getLogger("debug." + clazz.getName());
	}
}
