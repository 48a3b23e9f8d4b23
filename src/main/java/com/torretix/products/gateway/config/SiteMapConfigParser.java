/*
 * Builds a SiteMapConfig from an XML file read with JDOM, with external entities turned off. The
 * root must be SiteMap, and each direct Site child needs a non-empty id that no earlier Site used,
 * a url that java.net.URL accepts and that no earlier Site used (ignoring case), and an optional
 * self flag. Exactly one Site may have self set to true. Each rule failure is logged at error
 * level and thrown as ParserException; JDOM and I/O errors are wrapped in the same type.
 */
package com.torretix.products.gateway.config;

import com.torretix.products.gateway.util.LoggerUtil;
import com.torretix.products.gateway.util.ParserException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class SiteMapConfigParser implements SiteMapConfigElements {

	/**
	 * Initialize a logger.
	 */
	private static Logger startupLogger = LoggerUtil
			.getStartupLogger(SiteMapConfigParser.class);

	/**
	 * Parse a gateway Site map config file and return all the parsed data.
	 * 
	 * @throws ParserException
	 */
	public SiteMapConfig parse(File aSiteMapFile) throws ParserException {

		try {
			startupLogger.info("Parsing Site Map config Started");
			startupLogger.debug("Site Map config File Path [" + aSiteMapFile.getAbsolutePath() + "]");
			SAXBuilder builder = new SAXBuilder();
			// do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Parse failures surface as JDOMException and read failures as IOException, both
			// wrapped below.
			Document doc = builder.build(aSiteMapFile);

			SiteMapConfig siteMapConfig = parse(doc);

			startupLogger.info("Parsing Site Map config finished");

			return siteMapConfig;

		} catch (JDOMException jde) {
			throw new ParserException(jde);
		} catch (IOException ioe) {
			throw new ParserException(ioe);
		}
	}

	private SiteMapConfig parse(Document aSiteMapDoc) throws ParserException {

		SiteMapConfig siteMapConfig = new SiteMapConfig();

		String nodeName = "";
		String nodePos = "";
		int position = 0;

		Element root = aSiteMapDoc.getRootElement();

		// Only the root's name is checked; its attributes and namespace are not.
		if (!root.getName().equals(ROOT_ELE))
			logAndthrowParserException("Root element ["
					+ ROOT_ELE + "] missing.");

		// Only direct children named Site are read; any other children are ignored.
		List siteMapNodes = root.getChildren(SITE_ELE);

		if (siteMapNodes == null || siteMapNodes.size() < 1) {
			logAndthrowParserException("Element(s) ["
					+ SITE_ELE + "] is not specified.");
		}

		// Used as a flag: 0 until a self site is seen, then 1.
		int selfSiteFound = 0;
		
		for (int ctr = 0; ctr < siteMapNodes.size(); ctr++) {
			// One-based, so the first Site is reported as position 1.
			position = ctr + 1;

			boolean selfSiteEntry = false;
			nodePos = " at node postion [" + position + "]";

			Element siteMapNode = (Element) siteMapNodes.get(ctr);

			String idAttr = siteMapNode.getAttributeValue(ID_ATTR);
			nodeName = SITE_ELE;

			if (idAttr == null || idAttr.length() < 1) {
				logAndthrowParserException("Attribute ["
						+ ID_ATTR + "] is not specified for ["
						+ nodeName + "] node" + nodePos + ".");
			}

			// Compares against ids added in earlier passes, case-sensitively, as map keys.
			if (siteMapConfig.containsId(idAttr)) {
				logAndthrowParserException("Duplicate ["+ ID_ATTR + " = " + idAttr +
										   "] found for [" + nodeName + "] at node no [" + position + "].");
			}

			String urlAttr = siteMapNode.getAttributeValue(URL_ATTR);


			if (urlAttr == null || urlAttr.length() < 1) {
				logAndthrowParserException("Attribute ["
						+ URL_ATTR + "] is not specified for ["
						+ nodeName + "] node" + nodePos + ".");
			}

			
			try{
				
				// The URL is built only to validate it and is then discarded; for example
				// "example.com" without a scheme is rejected.
				new URL(urlAttr);
				
			}catch (MalformedURLException e) {
				logAndthrowParserException("Incorrect URL [" 
						+ URL_ATTR + "] for [" 
						+ nodeName + "] node" + nodePos + ".");
			}

			
			if (siteMapConfig.containsUrl(urlAttr)) {
				logAndthrowParserException("Duplicate [" + URL_ATTR
						+ " = " + urlAttr + "] found for [" 
						+ nodeName + "] at node no [" 
						+ position + "] .");
			}


			String selfAttr = siteMapNode.getAttributeValue(SELF_ATTR);
			
			// Values of one character or less are skipped; Boolean.valueOf yields true only for
			// "true" in any case, so "yes" counts as false.
			if(selfAttr != null && selfAttr.length() > 1){
				
				selfSiteEntry = Boolean.valueOf(selfAttr);
				
				if(selfSiteEntry) {
	
					// A second self=true entry stops parsing at that node.
					if(selfSiteFound == 1){
						logAndthrowParserException("More than one sites found with [self=true] at ["
								+ SITE_ELE + "] node no [" + position + "].");
					}
					
					selfSiteFound = 1;
					
					startupLogger.debug("Self site id = [" 
							+ idAttr + "] url = [" + urlAttr + "]");
					
				}
				
			}
					
			Site siteBean = new Site(idAttr, urlAttr);

			siteBean.setSelf(selfSiteEntry);
			
			siteMapConfig.addSite(idAttr, siteBean);

			startupLogger.debug("Site No [" + position + "] = " + siteBean);

		}

		// Together with the check inside the loop, this makes exactly one self site required.
		if(selfSiteFound == 0){
			logAndthrowParserException("No ["
					+ SITE_ELE + "] node contains an attribute ["
					+ SELF_ATTR + "=true].");
		}
		
		return siteMapConfig;

	}

	/**
	 * Always throws, so callers can treat it as ending the current parse.
	 */
	private void logAndthrowParserException(String errMsg)
			throws ParserException {
		ParserException pe = new ParserException(errMsg);
		startupLogger.error(pe.getLocalizedMessage());
		throw pe;
	}


}
