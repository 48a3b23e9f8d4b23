/*
 * Holds a site's id and url, plus a self flag set after construction; equals compares all three,
 * ignoring case for id and url.
 */
package com.torretix.products.gateway.config;

public class Site {
	private String id;

	private String url;

	private boolean self;

	public Site(String id, String url) {
		super();
		this.id = id;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public boolean isSelf() {
		return self;
	}

	public void setSelf(boolean self) {
		this.self = self;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Example: ids Site1 and SITE1 with urls differing only in case are equal only if both self
	 * flags agree.
	 */
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Site)) {
			return false;
		}
		Site other = (Site) obj;
		return this.getId().equalsIgnoreCase(other.getId())
				&& this.getUrl().equalsIgnoreCase(other.getUrl())
				&& this.isSelf() == other.isSelf();
	}

	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("Site [");
		buff.append("id[").append(this.id).append("] ");
		buff.append("url[").append(this.url).append("] ");
		buff.append("self[").append(this.self).append("]");
		buff.append("]");
		return buff.toString();
	}
}
