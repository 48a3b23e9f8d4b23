/*
 * Exercises the shared GatewayConfig against a copy of the shipped gateway home. Each test starts
 * from a fresh copy and a reload, then edits properties files through TestGatewayHome and reloads
 * again. It checks the values read from each config file, the InvalidConfigPropertyValue messages
 * for bad settings, that a failed reload keeps the earlier values, and the defaults, paths and
 * proxy the getters derive. Because every test uses the same instance, each relies on this setup
 * to undo what the previous test changed.
 */
package com.torretix.products.gateway.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import com.torretix.products.gateway.util.LocaleToCharsetMap;
import com.torretix.products.gateway.util.Proxy;

public class GatewayConfigTest {

	private GatewayConfig config = GatewayConfig.getInstance();

	@Before
	public void loadCopyOfShippedHome() throws Exception {
		// The copy comes first because reload reads the files, and an earlier test may have left a
		// file edited or deleted.
		TestGatewayHome.copyShipped();
		config.reload();
	}

	@Test
	public void loadsEveryFileOfTheGatewayHome() throws Exception {
		// The spaces and tab around the value check that LoginUserId is trimmed to gateway.
		TestGatewayHome.setGatewayProperty("LoginUserId", " gateway\t ");
		config.reload();

		assertEquals("gateway", config.getLoginUserId());
		assertEquals("en_US.UTF-8", config.getEventHandlerEnvProperties().getProperty("LANG"));
		assertEquals("50", config.getConfigProperty(GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
				"EventDispatcher.SleepInterval"));
		assertEquals(2, config.getEventConfig().getEventMap().size());
		assertEquals("SITE-A", config.getSiteMapConfig().getSelfSite().getId());
		assertEquals("Shift_JIS", LocaleToCharsetMap.getInstance().getProperty("ja_JP"));
	}

	@Test
	public void reloadRefusesInvalidSettings() throws Exception {
		// A null value removes the key from the file, so this case covers a missing LoginUserId.
		assertRefused("LoginUserId", null, "[LoginUserId] in config file");
		assertRefused("SetEnvFromFile", "yes", "Invalid value [yes] for configuration property SetEnvFromFile");
		assertRefused("RootShadowDirPath", ".", "must be an absolute path");

		// These cases need two edits or a deleted file, so they copy the home themselves instead
		// of going through assertRefused.
		TestGatewayHome.copyShipped();
		TestGatewayHome.setGatewayProperty("UseProxy", "true");
		TestGatewayHome.setGatewayProperty("ProxyPort", "http");
		assertReloadFails("Invalid value for ProxyPort[http]");

		TestGatewayHome.copyShipped();
		// With the locale-charset file gone, reload must fail with an InvalidConfigPropertyValue
		// whose message names that file.
		TestGatewayHome.configFile(LocaleToCharsetMap.LOCALE_CHARSET_FILE_NAME).delete();
		assertReloadFails(LocaleToCharsetMap.LOCALE_CHARSET_FILE_NAME);
	}

	@Test
	public void reloadRefusesMissingOrEmptyRootShadowDirPath() throws Exception {
		String message = "Value for mandatory configuration property [RootShadowDirPath]";
		assertRefused("RootShadowDirPath", null, message);
		assertRefused("RootShadowDirPath", "", message);
	}

	/**
	 * Each call restarts from a fresh copy, so earlier cases in the same test leave nothing
	 * behind.
	 */
	private void assertRefused(String key, String value, String expected) throws Exception {
		TestGatewayHome.copyShipped();
		TestGatewayHome.setGatewayProperty(key, value);
		assertReloadFails(expected);
	}

	private void assertReloadFails(String expected) {
		try {
			config.reload();
			fail("reload accepted a configuration that should fail with " + expected);
		} catch (InvalidConfigPropertyValue ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains(expected));
		}
	}

	@Test
	public void reloadPicksUpChangesAndRestoresThemOnFailure() throws Exception {
		TestGatewayHome.setGatewayProperty("SyncEventProcessorPool_MinSize", "4");
		config.reload();
		assertEquals(4, config.getSyncProcessorPoolMinSize());
		EventConfig events = config.getEventConfig();
		SiteMapConfig sites = config.getSiteMapConfig();

		// One valid and one invalid change go into the same reload. After the failure the 8 must
		// not be applied, and the event config and site map must be the same objects as before.
		TestGatewayHome.setGatewayProperty("SyncEventProcessorPool_MinSize", "8");
		TestGatewayHome.setGatewayProperty("StartNotificationService", "on");
		assertReloadFails("StartNotificationService");

		assertEquals(4, config.getSyncProcessorPoolMinSize());
		assertSame(events, config.getEventConfig());
		assertSame(sites, config.getSiteMapConfig());
	}

	@Test
	public void poolGettersReturnNumbersAndRefuseOthers() throws Exception {
		assertEquals(10, config.getAsyncProcessorPoolMaxSize());

		// The reload accepts 10m; the value is refused only when its getter reads it.
		TestGatewayHome.setGatewayProperty("SyncEventProcessorPool_ExpirationTime", "10m");
		config.reload();
		try {
			config.getSyncProcessorPoolExpirationTime();
			fail("a pool expiration time of 10m was accepted");
		} catch (InvalidConfigPropertyValue expected) {
		}
	}

	@Test
	public void asyncAndSyncRetryCountsReadTheirOwnKeys() throws Exception {
		TestGatewayHome.setGatewayProperty("AsyncEventProcessorPool_RetryCountForProcessorCreation", "3");
		TestGatewayHome.setGatewayProperty("SyncEventProcessorPool_RetryCountForProcessorCreation", "5");
		config.reload();

		assertEquals(3, config.getAsyncProcessorPoolRetryCountForProcessorCreation());
		assertEquals(5, config.getSyncProcessorPoolRetryCountForProcessorCreation());
	}

	@Test
	public void perfoTimingsBelowTheirDefaultGiveTheDefault() throws Exception {
		// 1000 is below the ten-minute default and the wait timeout is removed, so both getters
		// must return their defaults, 600000 and 60000 ms.
		TestGatewayHome.setProperty("perfo-config.properties", "SyncEventResponseTimeoutDuration", "1000");
		TestGatewayHome.setProperty("perfo-config.properties", "EventProcessor.WaitForTestResponseTimeoutDuration", null);
		config.reload();

		assertEquals(50, config.getEventDispatcherSleepInterval());
		assertEquals(10 * 60 * 1000, config.getSyncEventResponseTimeoutDuration());
		assertEquals(60 * 1000, config.getWaitForTestResponseTimeoutDuration());
	}

	@Test
	public void buildsShadowDirAuditLogPathAndProxy() throws Exception {
		// copyShipped points RootShadowDirPath at the copy's shadow folder, so the event's shadow
		// dir is that absolute path, a separator and the event name.
		String root = TestGatewayHome.shadowDir().getAbsolutePath() + File.separator;
		assertEquals(root + "OrderCreated", config.getEventShadowDir("OrderCreated"));
		assertEquals(TestGatewayHome.home() + File.separator + "logs" + File.separator
				+ "remote-audit.log", config.getRemoteAuditLogFilePath());

		// The shipped home leaves the proxy off. Turning UseProxy on exposes the shipped host,
		// port 3128 and credentials.
		assertFalse(config.useProxy());
		TestGatewayHome.setGatewayProperty("UseProxy", "true");
		config.reload();
		assertTrue(config.useProxy());
		Proxy proxy = config.getProxy();
		assertEquals("localhost", proxy.getHost());
		assertEquals(3128, proxy.getPort());
		assertEquals("gateway", proxy.getUser());
		assertEquals("changeit", proxy.getPassword());
	}

	@Test
	public void eventFlagsNotSpecifiedTakeTheLoadedEventConfig() throws Exception {
		// OrderCreated is expected to carry the root EventConfig's DeleteShadowDir and retry
		// interval, while InventorySync carries its own false DeleteShadowDir.
		CfgEvent inherits = config.getEventConfig().getEvent("OrderCreated");
		CfgEvent overrides = config.getEventConfig().getEvent("InventorySync");

		assertTrue(inherits.getDeleteShadowDir());
		assertFalse(overrides.getDeleteShadowDir());
		assertEquals(300000, inherits.getBusinessFailureRetryInterval());
	}
}
