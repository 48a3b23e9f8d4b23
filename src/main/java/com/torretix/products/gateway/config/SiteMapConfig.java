/*
 * Holds the gateway's known sites in a map keyed by site id and keeps a separate reference to the
 * site flagged as self. addSite records that reference as sites arrive, and removeSite drops it
 * when the self site is removed by id. The lookups walk the map's keys, matching by id, by
 * Site.equals, or by URL ignoring case. isKnownSite looks the id up through GatewayConfig's shared
 * instance rather than through this object's own map.
 */
package com.torretix.products.gateway.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SiteMapConfig {

	/**
	 * Raw map from id to Site; a HashMap, so iteration order in the scans and toString is
	 * unspecified.
	 */
	private HashMap siteMap = new HashMap();
	/**
	 * Null until a site with isSelf true is added.
	 */
	private Site selfSite;
	
	public Site getSelfSite() {
		return selfSite;
	}

	public Site getSite(String aId) {
		return (Site) siteMap.get(aId);
	}
	

	/**
	 * Returns the live map, so changes made through it skip the selfSite tracking in addSite and
	 * removeSite.
	 */
	public HashMap getSites() {
		return siteMap;
	}
	
	public Iterator iterator() {
		return siteMap.keySet().iterator();
	}

	
	/**
	 * An existing id is overwritten; selfSite is only ever set here, never cleared.
	 */
	public void addSite(String aId, Site aSite) {
		siteMap.put(aId, aSite);
		
		if(aSite.isSelf()){
			selfSite = aSite;
		}
			
	}

	public boolean removeSite(String aId) {
		// Identity check, made before the removal, since afterwards get would return null.
		if (selfSite != null && selfSite == siteMap.get(aId))
			selfSite = null;
		return (siteMap.remove(aId) == null) ? false : true;
	}
	
	public boolean containsId(String aId) {
		return siteMap.containsKey(aId);
	}
	
	public boolean containsSite(Site aSite) {
		
		Iterator lIterator = iterator();
		
		while (lIterator.hasNext()) {
			String lId = (String) lIterator.next();
			Site lSite = (Site) siteMap.get(lId);
			if (lSite.equals(aSite))
				return true;
		}
		
		return false;
	}
	
	public boolean containsUrl(String aUrl) {
		
			
		Iterator lIterator = iterator();
		
		while (lIterator.hasNext()) {
			String lId = (String) lIterator.next();
			Site lSite = (Site) siteMap.get(lId);
			if (lSite.getUrl().equalsIgnoreCase(aUrl))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true if the passed site Id is a known site Id from the Config
	 * 
	 * @param aSiteId Site ID to check.
	 * 
	 */
	public boolean isKnownSite(String aSiteId) {
		
		boolean lCheckId = false;
		
		if(aSiteId != null && aSiteId.length() > 0) {
			lCheckId = GatewayConfig.getInstance().getSiteMapConfig().getSite(aSiteId) != null;
		} 
		
		return lCheckId;
	}
	
	
	/**
	 * Collects the ids of non-self sites, not the Site objects.
	 */
	public List getAllRemoteSites() {
		
		List lSites = new ArrayList();
		
		Iterator lIterator = iterator();
		
		while (lIterator.hasNext()) {
			String lId = (String) lIterator.next();
			
			if(!getSite(lId).isSelf())
				lSites.add(lId);
		}
		
		return lSites;

	}
	
	public String toString() {
		StringBuffer lBf = new StringBuffer();
		lBf.append("SiteMapConfig \n");

		Set lKeys = siteMap.keySet();
		
		for (Iterator lSitesIter = lKeys.iterator(); lSitesIter.hasNext();) {
			String lNodeId = (String) lSitesIter.next();
			Site lSite = (Site) siteMap.get(lNodeId);
			lBf.append("{ " + lSite + " } \n");
		}
		
		return lBf.toString();
	}
	
}
