/*
 * Reads the event configuration XML into an EventConfig and stops with a ParserException at the
 * first missing or invalid value. parse(File) builds a JDOM document and hands it to
 * parse(Document). parse(Document) validates the root element's flags and, when enabled, its
 * business-failure retry settings. parseEvents then walks each event child, validates its
 * attributes, builds a CfgEvent with optional local and remote processing sections and registers
 * it under its name. The attribute and child readers share two instance fields, the current
 * event's position and name, which they use to say in error messages which event failed.
 */
package com.torretix.products.gateway.config;

import com.torretix.products.gateway.util.LoggerUtil;
import com.torretix.products.gateway.util.ParserException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * This class parses the event config file (event-config.xml).
 * In case of any error it throws exception.
 */
public class EventConfigParser implements EventConfigElements,
		PossibleConfigValues {
	private static Logger startupLogger = LoggerUtil
			.getStartupLogger(EventConfigParser.class);

	private static final boolean REQUIRED_TRUE = true;

	private static final boolean REQUIRED_FALSE = false;

	/** This stores the number of event being parsed */
	private transient int _eventIndex;

	/**
	 * This stores the name of the event for which event parsing is in progress.
	 * This is used in error messages.
	 */
	private transient String _eventName;

	/**
	 * Parses the event config file and populates and returns EventConfig
	 * object.
	 * 
	 * @param cfgFile
	 *            config file
	 * @return EventConfig created from the event config file
	 * @throws IOException
	 * @throws ParserException
	 */
	public EventConfig parse(File cfgFile) throws IOException, ParserException {
		startupLogger.info("Parsing EventConfig Started");
		startupLogger.debug("EventConfig File <" + cfgFile.getAbsolutePath()
				+ ">");
		Document jdomDoc = null;
		try {
			SAXBuilder builder = new SAXBuilder();
			// external entities are not resolved
			builder.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			builder.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			// A file that cannot be read raises IOException, which passes up unwrapped; only XML
			// errors reported as JDOMException are logged and turned into ParserException.
			jdomDoc = builder.build(cfgFile);
		} catch (JDOMException xe) {
			startupLogger.error(xe);
			throw new ParserException(xe);
		}
		return parse(jdomDoc);
	}

	/**
	 * Parses the event config file and populates and returns EventConfig
	 * object.
	 * 
	 * @param input
	 *            config file as a JDOM Document object
	 * @return EventConfig created from the event config file
	 * @throws IOException
	 * @throws ParserException
	 */
	public EventConfig parse(Document input) throws IOException,
			ParserException {
		EventConfig eventConfig = new EventConfig();

		// Every root flag below is required: getAttributeValue throws on a missing or empty
		// attribute before validBooleanValue ever sees it.
		Element root = input.getRootElement();

		String attrValue;
		// read and validate HasMetaData attribute value
		attrValue = getAttributeValue(root, HAS_META_DATA_ATTR, REQUIRED_TRUE);
		// Accepted values are true or false in any letter case, and Boolean.valueOf then maps
		// "TRUE" to true; "Yes" fails with a message ending "Expected True/False."
		if (!validBooleanValue(attrValue)) {
			assertInvalidAttrValue(root.getName(), HAS_META_DATA_ATTR,
					attrValue, "True/False");
		}
		eventConfig.setHasMetaData(Boolean.valueOf(attrValue));

		// read and validate HasBulkData attribute value
		attrValue = getAttributeValue(root, HAS_BULK_DATA_ATTR, REQUIRED_TRUE);
		if (!validBooleanValue(attrValue)) {
			assertInvalidAttrValue(root.getName(), HAS_BULK_DATA_ATTR,
					attrValue, "True/False");
		}
		eventConfig.setHasBulkData(Boolean.valueOf(attrValue));

		// read and validate DeleteShadowDir attribute value
		String deleteShadowDir = getAttributeValue(root,
				DELETE_SHADOW_DIR_ATTR, REQUIRED_TRUE);
		if (!validBooleanValue(deleteShadowDir)) {
			assertInvalidAttrValue(root.getName(), DELETE_SHADOW_DIR_ATTR,
					deleteShadowDir, "True/False");
		}
		eventConfig.setDeleteShadowDir(Boolean.valueOf(deleteShadowDir));

		// read and validate SendNotificationOnSuccess attribute value
		attrValue = getAttributeValue(root, SEND_NOTIFICATION_ON_SUCCESS_ATTR,
				REQUIRED_TRUE);
		if (!validBooleanValue(attrValue)) {
			assertInvalidAttrValue(root.getName(),
					SEND_NOTIFICATION_ON_SUCCESS_ATTR, attrValue, "True/False");
		}
		eventConfig.setSendNotificationOnSuccess(Boolean.valueOf(attrValue));

		// read and validate RetryOnBusinessFailure value
		attrValue = getAttributeValue(root, RETRY_ON_BUSINESS_FAILURE_ATTR,
				REQUIRED_TRUE);
		if (!validBooleanValue(attrValue)) {
			assertInvalidAttrValue(root.getName(),
					RETRY_ON_BUSINESS_FAILURE_ATTR, attrValue, "True/False");
		}
		boolean retryOnBusinessFailure = Boolean.valueOf(attrValue)
				.booleanValue();
		eventConfig.setRetryOnBusinessFailure(retryOnBusinessFailure);
		// The interval and retry count are read only when retries are on, so with
		// RetryOnBusinessFailure false they may be absent or hold any text without error.
		if (retryOnBusinessFailure) {
			// read and validate BusinessFailureRetryInterval value
			attrValue = getAttributeValue(root,
					BUSINESS_FAILURE_RETYR_INTERVAL_ATTR, REQUIRED_TRUE);
			try {
				// assertInvalidAttrValue always throws, so the setter below is reached only for
				// values of at least 60000; its ParserException is not caught by the
				// NumberFormatException handler. Example: "59999" is rejected, "60000" accepted,
				// and "1min" fails to parse and gets the same message.
				long interval = Long.parseLong(attrValue);
				if (interval < 60000) {
					assertInvalidAttrValue(root.getName(),
							BUSINESS_FAILURE_RETYR_INTERVAL_ATTR, attrValue,
							">= 60000");
				}
				eventConfig.setBusinessFailureRetryInterval(interval);
			} catch (@SuppressWarnings("unused") NumberFormatException nfe) {
				assertInvalidAttrValue(root.getName(),
						BUSINESS_FAILURE_RETYR_INTERVAL_ATTR, attrValue,
						">= 60000");
			}

			// read and validate NumOfBusinessFailureRetries value
			attrValue = getAttributeValue(root,
					NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR, REQUIRED_TRUE);
			try {
				// Zero is accepted and "-1" rejected; a value beyond int range such as
				// "3000000000" throws NumberFormatException and gets the same ">= 0" message.
				int numBusinessFailureRetries = Integer.parseInt(attrValue);
				if (numBusinessFailureRetries < 0) {
					assertInvalidAttrValue(root.getName(),
							NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR, attrValue,
							">= 0");
				}
				eventConfig
						.setNumOfBusinessFailureRetries(numBusinessFailureRetries);
				startupLogger
						.debug("Number of business failure retries = "
								+ numBusinessFailureRetries);
			} catch (@SuppressWarnings("unused") NumberFormatException nfe) {
				assertInvalidAttrValue(root.getName(),
						NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR, attrValue,
						">= 0");
			}
		}

		// Events are read only after every root flag has validated, so a bad root attribute stops
		// the parse before any event is looked at.
		parseEvents(root, eventConfig);

		startupLogger.info("Parsing EventConfig Finished");

		return eventConfig;
	}

	/**
	 * Never returns normally; each caller relies on this throw to skip the setter that follows the
	 * check.
	 */
	private void assertInvalidAttrValue(String elementName, String attrName,
			String attrValue, String expected) throws ParserException {
		throw new ParserException("Invalid value [" + attrValue
				+ "] for attribute [" + attrName + "] of " + elementName
				+ " element in config file [event-config.xml]. Expected "
				+ expected + ".");
	}

	/**
	 * Handles every EVENT_ELE child of the root in document order and adds one CfgEvent per child
	 * to config; the first error aborts the parse, and parse(Document) then returns nothing.
	 */
	private void parseEvents(Element parent, EventConfig config)
			throws ParserException {
		List<Element> eventsList = parent.getChildren(EVENT_ELE);

		Iterator<Element> itr = eventsList.iterator();
		Element event = null;

		// Counting from 1 inside the loop lets the readers tell event attributes (index above 0)
		// from root attributes and report, for the third event, "at index 3".
		_eventIndex = 0;

		while (itr.hasNext()) {
			_eventIndex++;

			event = itr.next();

			// parse EventName attribute
			String eventName = getAttributeValue(event, NAME_ATTR,
					REQUIRED_TRUE);

			// Set once the name has been read, so every later error for this event names it.
			_eventName = eventName;

			// parse Priority attribute
			String priority = getAttributeValue(event, PRIORITY_ATTR,
					REQUIRED_FALSE);

			// parse ProcessingLocations attribute
			String processingLocations = getAttributeValue(event,
					PROCESSING_LOCATIONS_ATTR, REQUIRED_TRUE);

			// parse IsSynchronous attribute
			String strIsSync = getAttributeValue(event,
					IS_SYNC_ATTR, REQUIRED_TRUE);
			// IsSynchronous is required but not checked against true/false: Boolean.valueOf gives
			// true only for "true" in any case, so "yes" becomes false.
			boolean isSync = Boolean.valueOf(strIsSync).booleanValue();

			// parse DeleteShadowDir attribute
			String deleteShadowDir = getAttributeValue(event,
					DELETE_SHADOW_DIR_ATTR, REQUIRED_FALSE);
			// Optional per-event flags keep a three-way value: an absent or empty attribute
			// becomes CfgEvent.NOT_SPECIFIED, and anything else must be true or false and is
			// stored as the original string.
			if ((deleteShadowDir != null) && (deleteShadowDir.length() > 0)) {
				if (!validBooleanValue(deleteShadowDir)) {
					assertInvalidAttrValue("Event[" + _eventName + "]",
							DELETE_SHADOW_DIR_ATTR, deleteShadowDir,
							"True/False");
				}
			} else {
				deleteShadowDir = CfgEvent.NOT_SPECIFIED;
			}

			// parse HasMetaData attribute
			String hasMetaData = getAttributeValue(event,
					HAS_META_DATA_ATTR, REQUIRED_FALSE);
			if ((hasMetaData != null) && (hasMetaData.length() > 0)) {
				if (!validBooleanValue(hasMetaData)) {
					assertInvalidAttrValue("Event[" + _eventName + "]",
							HAS_META_DATA_ATTR, hasMetaData, "True/False");
				}
			} else {
				hasMetaData = CfgEvent.NOT_SPECIFIED;
			}

			// parse HasBulkData attribute
			String hasBulkData = getAttributeValue(event,
					HAS_BULK_DATA_ATTR, REQUIRED_FALSE);
			if ((hasBulkData != null) && (hasBulkData.length() > 0)) {
				if (!validBooleanValue(hasBulkData)) {
					assertInvalidAttrValue("Event[" + _eventName + "]",
							HAS_BULK_DATA_ATTR, hasBulkData, "True/False");
				}
			} else {
				hasBulkData = CfgEvent.NOT_SPECIFIED;
			}

			// parse KillProcessorAfterCompletion attribute
			String killProcessorAfterCompletion = getAttributeValue(event,
					KILL_PROCESSOR_AFTER_COMPLETION_ATTR, REQUIRED_FALSE);

			// parse SendNotificationOnSuccess attribute
			String sendNotificationOnSuccess = getAttributeValue(event,
					SEND_NOTIFICATION_ON_SUCCESS_ATTR, REQUIRED_FALSE);
			if ((sendNotificationOnSuccess != null)
					&& (sendNotificationOnSuccess.length() > 0)) {
				if (!validBooleanValue(sendNotificationOnSuccess)) {
					assertInvalidAttrValue("Event[" + _eventName + "]",
							SEND_NOTIFICATION_ON_SUCCESS_ATTR,
							sendNotificationOnSuccess, "True/False");
				}
			} else {
				sendNotificationOnSuccess = CfgEvent.NOT_SPECIFIED;
			}

			// read and validate RetryOnBusinessFailure value
			String retryOnBusinessFailure = getAttributeValue(event,
					RETRY_ON_BUSINESS_FAILURE_ATTR, REQUIRED_FALSE);
			// Stays false when the attribute is absent, empty or invalid; it decides below whether
			// the interval and count are validated.
			boolean bRetryOnBusinessFailure = false;
			if ((retryOnBusinessFailure != null)
					&& (retryOnBusinessFailure.length() > 0)) {
				if (!validBooleanValue(retryOnBusinessFailure)) {
					assertInvalidAttrValue("Event[" + _eventName + "]",
							RETRY_ON_BUSINESS_FAILURE_ATTR,
							retryOnBusinessFailure, "True/False");
				} else {
					bRetryOnBusinessFailure = Boolean
							.valueOf(retryOnBusinessFailure).booleanValue();
				}
			} else {
				retryOnBusinessFailure = CfgEvent.NOT_SPECIFIED;
			}

			// read and validate BusinessFailureRetryInterval value
			String businessFailureRetryInterval = getAttributeValue(event,
					BUSINESS_FAILURE_RETYR_INTERVAL_ATTR, REQUIRED_FALSE);

			// read and validate NumOfBusinessFailureRetries value
			String numOfBusinessFailureRetries = getAttributeValue(event,
					NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR, REQUIRED_FALSE);

			// Only an event that itself sets RetryOnBusinessFailure to true has its interval and
			// count validated and blanks turned into NOT_SPECIFIED; otherwise both are stored
			// exactly as read, "" when absent.
			if (bRetryOnBusinessFailure) {
				if ((businessFailureRetryInterval != null)
						&& (businessFailureRetryInterval.length() > 0)) {
					try {
						long interval = Long
								.parseLong(businessFailureRetryInterval);
						// Same limit as on the root: below 60000 or not a long is rejected. The
						// number is only checked, and the CfgEvent keeps the string.
						if (interval < 60000) {
							assertInvalidAttrValue(
									"Event[" + _eventName + "]",
									BUSINESS_FAILURE_RETYR_INTERVAL_ATTR,
									businessFailureRetryInterval, ">= 60000");
						}
					} catch (@SuppressWarnings("unused") NumberFormatException nfe) {
						assertInvalidAttrValue(
								"Event[" + _eventName + "]",
								BUSINESS_FAILURE_RETYR_INTERVAL_ATTR,
								businessFailureRetryInterval, ">= 60000");
					}
				} else {
					businessFailureRetryInterval = CfgEvent.NOT_SPECIFIED;
				}

				if ((numOfBusinessFailureRetries != null)
						&& (numOfBusinessFailureRetries.length() > 0)) {
					try {
						int numBusinessFailureRetries = Integer
								.parseInt(numOfBusinessFailureRetries);
						// The count must parse as an int of 0 or more; as with the interval, the
						// string is what gets stored.
						if (numBusinessFailureRetries < 0) {
							assertInvalidAttrValue("Event[" + _eventName + "]",
									NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR,
									numOfBusinessFailureRetries, ">= 0");
						}
					} catch (@SuppressWarnings("unused") NumberFormatException nfe) {
						assertInvalidAttrValue("Event[" + _eventName + "]",
								NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR,
								numOfBusinessFailureRetries, ">= 0");
					}
				} else {
					numOfBusinessFailureRetries = CfgEvent.NOT_SPECIFIED;
				}
			}

			// A repeated Name fails the whole parse rather than replacing the earlier event. The
			// check runs only after this event's attributes validated.
			// So that same event is not loaded more than once
			if (config.containsEvent(eventName)) {
				throw new ParserException(
						"More than one entries found in event config for Event '"
								+ eventName + "'");
			}

			CfgEvent cfgEvent = new CfgEvent();
			cfgEvent.setName(eventName);
			// An absent or empty Priority keeps CfgEvent's default.
			if (priority.length() > 0) {
				cfgEvent.setPriority(priority);
			}
			cfgEvent.setProcessingLocations(processingLocations);
			cfgEvent.setSynchronous(isSync);

			cfgEvent.setDeleteShadowDir(deleteShadowDir);
			cfgEvent.setHasMetaData(hasMetaData);
			cfgEvent.setHasBulkData(hasBulkData);
			// KillProcessorAfterCompletion is passed through unchecked, as "" rather than
			// NOT_SPECIFIED when absent.
			cfgEvent.setKillProcessorAfterCompletion(killProcessorAfterCompletion);
			cfgEvent.setSendNotificationOnSuccess(sendNotificationOnSuccess);
			cfgEvent.setRetryOnBusinessFailure(retryOnBusinessFailure);
			cfgEvent.setBusinessFailureRetryInterval(businessFailureRetryInterval);
			cfgEvent.setNumOfBusinessFailureRetries(numOfBusinessFailureRetries);

			// parse Local Processing element
			CfgLocalEventProcessing localProcessing = (CfgLocalEventProcessing) parseProcessingElement(
					event, LOCAL_PROCESSING_ELE, cfgEvent);
			// parseProcessingElement returns null when the event has no such child, so the
			// CfgEvent is left without that section; either, both or neither section may be
			// present.
			if (localProcessing != null) {
				cfgEvent.setLocalEventProcessing(localProcessing);
			}

			// parse Remote Processing element
			CfgRemoteEventProcessing remoteProcessing = (CfgRemoteEventProcessing) parseProcessingElement(
					event, REMOTE_PROCESSING_ELE, cfgEvent);
			if (remoteProcessing != null) {
				cfgEvent.setRemoteEventProcessing(remoteProcessing);
			}

			// Reached only after every check above has passed, so config receives no event that
			// failed validation.
			config.addEvent(eventName, cfgEvent);
		}
	}

	/**
	 * Case-insensitive match against TRUE and FALSE from PossibleConfigValues; value must not be
	 * null, which holds because getAttributeValue returns "" instead of null.
	 */
	private boolean validBooleanValue(String value) {
		if (value.equalsIgnoreCase(TRUE) || value.equalsIgnoreCase(FALSE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the attribute text, or "" for an optional attribute that is absent or empty, so
	 * callers can test length() without a null check. A required attribute that is absent throws
	 * "Required attribute X not provided for element Y"; a present but empty one gets the same
	 * message prefixed with "Value for". Both add the event name and index once _eventIndex is
	 * positive.
	 */
	private String getAttributeValue(Element parent, String attrKey,
			boolean required) throws ParserException {

		String attrValue = "";

		StringBuffer baseMessage = new StringBuffer();
		baseMessage.append("Required attribute ").append(attrKey);
		baseMessage.append(" not provided for element ");
		baseMessage.append(parent.getName());

		StringBuffer eventInfo = new StringBuffer();
		eventInfo.append(" having EventName ");
		eventInfo.append(_eventName).append(" at index ");
		eventInfo.append(_eventIndex);

		Attribute attrValueObj = parent.getAttribute(attrKey);
		if (attrValueObj != null) {
			attrValue = attrValueObj.getValue();
			if (attrValue == null || attrValue.length() == 0) {
				if (required) {
					String errMsg = "";
					if (_eventIndex > 0) {
						// read value for Event attribute
						errMsg = "Value for "
								+ baseMessage.append(eventInfo).toString();
					} else {
						// read value for non-Event attribute
						errMsg = "Value for " + baseMessage.toString();
					}
					startupLogger.error(errMsg);
					throw new ParserException(errMsg);
				} else {
					attrValue = "";
				}
			}
		} else if (required) {
			String errMsg = "";
			if (_eventIndex > 0) {
				// read value for Event attribute
				errMsg = baseMessage.append(eventInfo).toString();
			} else {
				// read value for non-Event attribute
				errMsg = baseMessage.toString();
			}
			startupLogger.error(errMsg);
			throw new ParserException(errMsg);
		}
		return attrValue;
	}

	/**
	 * Returns the first child with this name, or null; getChild ignores later siblings of the same
	 * name.
	 */
	private Element getChildElement(Element parent, String childName,
			boolean required) throws ParserException {
		Element child = parent.getChild(childName);
		if (required && child == null) {
			StringBuffer errMsg = new StringBuffer();
			errMsg.append("Required child element '").append(childName);
			errMsg.append("' not provided below element ");
			errMsg.append(parent.getName());
			errMsg.append(" for Event ").append(_eventName);
			errMsg.append(" at index ").append(_eventIndex);

			startupLogger.error(errMsg.toString());
			throw new ParserException(errMsg.toString());
		}
		return child;
	}

	private String getChildText(Element parent, String childName,
			boolean required) throws ParserException {
		// getChildTextTrim gives null for a missing child and trimmed text otherwise, so
		// whitespace-only text counts as empty; the null check must come first or the length test
		// would throw.
		String childText = parent.getChildTextTrim(childName);
		if (required && childText == null) {
			StringBuffer errMsg = new StringBuffer();
			errMsg.append("Required child element '").append(childName);
			errMsg.append("' not provided below element ");
			errMsg.append(parent.getName());
			errMsg.append(" for Event ").append(_eventName);
			errMsg.append(" at index ").append(_eventIndex);

			startupLogger.error(errMsg.toString());
			throw new ParserException(errMsg.toString());
		}
		if (required && childText.length() == 0) {
			StringBuffer errMsg = new StringBuffer();
			errMsg.append("Value for required child element '").append(
					childName);
			errMsg.append("' not provided below element ");
			errMsg.append(parent.getName());
			errMsg.append(" for Event ").append(_eventName);
			errMsg.append(" at index ").append(_eventIndex);

			startupLogger.error(errMsg.toString());
			throw new ParserException(errMsg.toString());
		}
		return childText;
	}

	/**
	 * Builds a local or remote processing section from the named child of the event, or returns
	 * null when that child is absent. The main, pre-processing and post-processing handlers are
	 * each optional; pre and post are set even when null. Any name other than
	 * LOCAL_PROCESSING_ELE, compared ignoring case, yields the remote type, and the caller's casts
	 * depend on this.
	 */
	private CfgEventProcessing parseProcessingElement(Element event,
			String procEleName, CfgEvent cfgEvent) throws ParserException {
		CfgEventProcessing procElment = null;
		Element procEle = event.getChild(procEleName);
		if (procEle != null) {
			CfgEventHandler ceh = parseEventHandlerElement(procEle);
			CfgEventHandler preProc = parsePrePostProcessingElement(procEle,
					PRE_PROCESSING_ELE);
			CfgEventHandler postProc = parsePrePostProcessingElement(procEle,
					POST_PROCESSING_ELE);
			if (LOCAL_PROCESSING_ELE.equalsIgnoreCase(procEleName)) {
				procElment = new CfgLocalEventProcessing();
				if (ceh != null) {
					procElment.setEventHandler(ceh);
				}
				((CfgLocalEventProcessing) procElment)
						.setPreProcessingHandler(preProc);
				((CfgLocalEventProcessing) procElment)
						.setPostProcessingHandler(postProc);
			} else {
				procElment = new CfgRemoteEventProcessing();
				if (ceh != null) {
					procElment.setEventHandler(ceh);
				}
				((CfgRemoteEventProcessing) procElment)
						.setPreProcessingHandler(preProc);
				((CfgRemoteEventProcessing) procElment)
						.setPostProcessingHandler(postProc);
			}
		}
		return procElment;
	}

	/**
	 * Reads the handler nested one level deeper, inside the pre- or post-processing child, and
	 * returns null when that child or its handler is absent.
	 */
	private CfgEventHandler parsePrePostProcessingElement(Element parent,
			String prePostEle) throws ParserException {
		CfgEventHandler cehElement = null;
		Element childEle = getChildElement(parent, prePostEle, REQUIRED_FALSE);
		if (childEle != null) {
			cehElement = parseEventHandlerElement(childEle);
		}
		return cehElement;
	}

	/**
	 * Returns null when parent has no handler child; once that child exists, its name and entry
	 * point texts are both required and must be non-empty after trimming, else a ParserException
	 * names the event.
	 */
	private CfgEventHandler parseEventHandlerElement(Element parent)
			throws ParserException {
		CfgEventHandler cehElement = null;
		Element childEle = getChildElement(parent, EVENT_HANDLER_ELE,
				REQUIRED_FALSE);

		if (childEle != null) {
			String handlerName = getChildText(childEle, NAME_ELE,
					REQUIRED_TRUE);
			String entryPoint = getChildText(childEle, ENTRY_POINT_ELE,
					REQUIRED_TRUE);
			cehElement = new CfgEventHandler();
			cehElement.setName(handlerName);
			cehElement.setEntryPoint(entryPoint);
		}
		return cehElement;
	}
}
