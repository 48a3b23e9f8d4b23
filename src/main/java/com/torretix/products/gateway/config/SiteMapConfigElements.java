/*
 * Names of the XML elements and attributes that the site map parser reads.
 */
package com.torretix.products.gateway.config;

public interface SiteMapConfigElements {

	public static final String ROOT_ELE = "SiteMap";
	public static final String SITE_ELE = "Site";
	public static final String ID_ATTR = "id";
	public static final String URL_ATTR = "url";
	public static final String SELF_ATTR = "self";
	
}
