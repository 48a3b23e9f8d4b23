package com.torretix.products.gateway.config;

/**
 * Lowercase forms. EventConfigParser compares input against these ignoring case.
 */
public interface PossibleConfigValues {
	// Strings to be used for boolean values.
	String TRUE = "true";

	String FALSE = "false";
}
