/*
 * Checks EventConfigParser by writing XML strings to temporary files and parsing them. The cases
 * cover a full event with its handler and pre- and post-processing steps, the default priority,
 * and the ParserException messages for invalid attributes, missing or blank values, duplicate
 * events and malformed XML. ROOT opens an EventConfig whose attributes are all valid, and EVENT is
 * a minimal valid event; each case alters them by string replacement.
 */
package com.torretix.products.gateway.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torretix.products.gateway.util.ParserException;

public class EventConfigParserTest {

	/**
	 * The root tag is left open, and callers append events and the end tag.
	 * refusesInvalidConfigurations changes one attribute at a time (true to yes, 60000 to 59999, 0
	 * to -1), so each case fails on that attribute alone.
	 */
	private static final String ROOT = "<EventConfig HasMetaData='true' HasBulkData='false'"
			+ " DeleteShadowDir='true' SendNotificationOnSuccess='false'"
			+ " RetryOnBusinessFailure='true' BusinessFailureRetryInterval='60000'"
			+ " NumOfBusinessFailureRetries='0'>";

	private static final String EVENT = "<Event Name='Orders' ProcessingLocations='Local'"
			+ " IsSynchronous='false'/>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call writes to a new file of the rule's folder, so the cases of one test never share a
	 * file.
	 */
	private EventConfig parse(String xml) throws Exception {
		return new EventConfigParser().parse(TestGatewayHome.write(folder.newFile(), xml));
	}

	private static String handler(String name, String entryPoint) {
		return "<EventHandler><Name>" + name + "</Name><EntryPoint>" + entryPoint
				+ "</EntryPoint></EventHandler>";
	}

	@Test
	public void parsesHandlersAndPrePostSteps() throws Exception {
		EventConfig config = parse(ROOT + "<Event Name='Orders' ProcessingLocations='Local'"
				+ " IsSynchronous='true' Priority='High'><LocalProcessing>"
				+ handler("main", "run.sh")
				+ "<PreProcessing>" + handler("pre", "pre.sh") + "</PreProcessing>"
				+ "<PostProcessing>" + handler("post", "post.sh") + "</PostProcessing>"
				+ "</LocalProcessing></Event></EventConfig>");

		CfgEvent event = config.getEvent("Orders");
		assertTrue(event.isSynchronous());
		assertEquals("High", event.getPriority());
		CfgLocalEventProcessing local = event.getLocalEventProcessing();
		assertEquals("run.sh", local.getEventHandler().getEntryPoint());
		assertEquals("pre", local.getPreProcessingHandler().getName());
		assertEquals("post.sh", local.getPostProcessingHandler().getEntryPoint());
		// No RemoteProcessing element was given, yet the remote side is still present: it reports
		// no handling and a null pre-processing handler.
		assertFalse(event.getRemoteEventProcessing().hasHandling());
		assertNull(event.getRemoteEventProcessing().getPreProcessingHandler());
	}

	@Test
	public void eventWithoutPriorityKeepsMedium() throws Exception {
		// Refunds is EVENT renamed and given an empty Priority attribute, so both a missing and an
		// empty attribute must yield Medium.
		EventConfig config = parse(ROOT + EVENT
				+ EVENT.replace("Orders", "Refunds").replace("/>", " Priority=''/>")
				+ "</EventConfig>");

		assertEquals("Medium", config.getEvent("Orders").getPriority());
		assertEquals("Medium", config.getEvent("Refunds").getPriority());
	}

	@Test
	public void refusesInvalidConfigurations() throws Exception {
		assertRefused(ROOT.replace("HasMetaData='true'", "HasMetaData='yes'") + "</EventConfig>",
				"[HasMetaData] of EventConfig");
		assertRefused(ROOT.replace("'60000'", "'59999'") + "</EventConfig>",
				"[BusinessFailureRetryInterval]");
		assertRefused(ROOT.replace("Retries='0'", "Retries='-1'") + "</EventConfig>",
				"[NumOfBusinessFailureRetries]");
		assertRefused(ROOT + EVENT.replace(" ProcessingLocations='Local'", "") + "</EventConfig>",
				"Required attribute ProcessingLocations not provided");
		// The handler name is a single space, and the expected message shows that a blank Name is
		// refused like a missing one.
		assertRefused(ROOT + EVENT.replace("/>", "><RemoteProcessing>" + handler(" ", "run.sh")
				+ "</RemoteProcessing></Event>") + "</EventConfig>",
				"Value for required child element 'Name'");
		assertRefused(ROOT + EVENT + EVENT + "</EventConfig>",
				"More than one entries found in event config for Event 'Orders'");
		// Without its end tag ROOT is not well-formed XML, and the expected text is the XML
		// parser's own message carried through ParserException.
		assertRefused(ROOT + EVENT, "XML document structures must start and end");
	}

	@Test
	public void badEventRetryCountNamesTheEvent() throws Exception {
		// The event sets its own retry settings. Both -2 and the non-number two must give a
		// message that names the Orders event instead of the root element.
		String event = EVENT.replace("/>", " RetryOnBusinessFailure='true'"
				+ " NumOfBusinessFailureRetries='-2'/>");
		String expected = "[NumOfBusinessFailureRetries] of Event[Orders] element";

		assertRefused(ROOT + event + "</EventConfig>", expected);
		assertRefused(ROOT + event.replace("'-2'", "'two'") + "</EventConfig>", expected);
	}

	/**
	 * Passes only when parse throws a ParserException whose message contains expected. The message
	 * is also passed as the assertion text, so a mismatch shows what was thrown.
	 */
	private void assertRefused(String xml, String expected) throws Exception {
		try {
			parse(xml);
			fail("parsed an event config that should fail with " + expected);
		} catch (ParserException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains(expected));
		}
	}
}
