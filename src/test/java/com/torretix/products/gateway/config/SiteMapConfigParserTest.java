/*
 * Checks SiteMapConfigParser on XML strings written to temporary files. A map with one self site
 * and some remote sites must parse and list the remote ids, and each invalid map must fail with a
 * ParserException whose message names the problem. SELF and REMOTE are two valid sites with
 * distinct ids and URLs, and the invalid cases alter them one attribute at a time.
 */
package com.torretix.products.gateway.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torretix.products.gateway.util.ParserException;

public class SiteMapConfigParserTest {

	private static final String SELF = "<Site id='A' url='http://localhost:8080/gw' self='true'/>";

	private static final String REMOTE = "<Site id='B' url='http://localhost:8081/gw'/>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SiteMapConfig parse(String xml) throws Exception {
		return new SiteMapConfigParser().parse(TestGatewayHome.write(folder.newFile(), xml));
	}

	private static String siteMap(String sites) {
		return "<SiteMap>" + sites + "</SiteMap>";
	}

	@Test
	public void parsesSelfAndRemoteSites() throws Exception {
		SiteMapConfig config = parse(siteMap(REMOTE + SELF
				+ "<Site id='C' url='https://localhost:8443/gw' self='false'/>"));

		assertEquals("http://localhost:8080/gw", config.getSelfSite().getUrl());
		List remote = config.getAllRemoteSites();
		// Sorting first keeps the check independent of the parser's order. A, the self site, is
		// not in the list, and C counts as remote because of self='false'.
		Collections.sort(remote);
		assertEquals("[B, C]", remote.toString());
	}

	@Test
	public void knownSitesAreTheLoadedOnes() throws Exception {
		// isKnownSite is tested on the shipped site map loaded through the shared GatewayConfig,
		// not on a parsed string.
		TestGatewayHome.copyShipped();
		GatewayConfig.getInstance().reload();
		SiteMapConfig config = GatewayConfig.getInstance().getSiteMapConfig();

		assertTrue(config.isKnownSite("SITE-B"));
		assertFalse(config.isKnownSite("SITE-Z"));
		assertFalse(config.isKnownSite(""));
	}

	@Test
	public void refusesInvalidSiteMaps() throws Exception {
		assertRefused("<Sites>" + SELF + "</Sites>", "Root element [SiteMap] missing");
		assertRefused(siteMap(""), "Element(s) [Site] is not specified");
		// The second Site lacks an id, and the expected message gives its position as 2, so
		// positions count from 1.
		assertRefused(siteMap(SELF + "<Site url='http://localhost:8081/gw'/>"),
				"Attribute [id] is not specified for [Site] node at node postion [2]");
		assertRefused(siteMap(SELF + REMOTE.replace("'B'", "'A'")), "Duplicate [id = A]");
		assertRefused(siteMap(SELF + REMOTE.replace("http:", "localhost:")), "Incorrect URL");
		// The new URL differs from the self URL only in the case of its path, yet it must be
		// reported as a duplicate, so URLs are compared regardless of that case.
		assertRefused(siteMap(SELF + REMOTE.replace("8081/gw", "8080/GW")), "Duplicate [url = http://localhost:8080/GW]");
		assertRefused(siteMap(SELF + SELF.replace("'A'", "'B'").replace("8080", "8081")),
				"More than one sites found with [self=true]");
		// A map whose only site is remote has no site with self=true and is refused.
		assertRefused(siteMap(REMOTE), "No [Site] node contains an attribute [self=true]");
	}

	private void assertRefused(String xml, String expected) throws Exception {
		try {
			parse(xml);
			fail("parsed a site map that should fail with " + expected);
		} catch (ParserException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains(expected));
		}
	}
}
