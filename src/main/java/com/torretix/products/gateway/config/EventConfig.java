/*
 * Keeps the gateway-wide event settings: a map from event name to CfgEvent, plus global defaults
 * that a CfgEvent falls back on for any attribute left unspecified. Lookups go through the map by
 * exact, case-sensitive name. The global fields keep Java's defaults, false and 0, until their
 * setters are called, so an unset global retry interval resolves to 0, not to the
 * DefaultConfigValues interval.
 */
package com.torretix.products.gateway.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holder for event configuration. Holds Event details.
 */
public class EventConfig {
  /**
   * Raw map expected to hold only CfgEvent values, since getEvent and toString cast them;
   * getEventMap hands out this same map, so entries added through it skip the methods below.
   */
  private Map eventMap = new HashMap();
private boolean hasMetaData;
  private boolean hasBulkData;
  private boolean deleteShadowDir;
  private boolean sendNotificationOnSuccess;
  private boolean retryOnBusinessFailure;
  private long businessFailureRetryInterval;
  private int numOfBusinessFailureRetries;

  public Map getEventMap(){
    return eventMap;
  }

  /**
   * getEvent
   *
   * @param name String
   * @return CfgEvent
   */
  public CfgEvent getEvent(String name) {
    // Returns null when no event has that name.
    return (CfgEvent) eventMap.get(name);
  }

  /**
   * addEvent
   *
   * @param name String
   * @param cfgEvent CfgEvent
   */
  public void addEvent(String name, CfgEvent cfgEvent) {
    // Replaces any existing entry with the same name, which makes it behave exactly like
    // modifyEvent.
    eventMap.put(name, cfgEvent);
  }

  /**
   * modifyEvent
   *
   * @param name String
   * @param cfgEvent CfgEvent
   */
  public void modifyEvent(String name, CfgEvent cfgEvent) {
    eventMap.put(name, cfgEvent);
  }

  /**
   * removeEvent
   *
   * @param name String
   * @return CfgEvent
   */
  public CfgEvent removeEvent(String name) {
    // Returns the removed event, or null if none was registered under the name.
    return (CfgEvent) eventMap.remove(name);
  }

  /**
   * containsEvent
   *
   * @param name String
   * @return boolean
   */
  public boolean containsEvent(String name) {
    return eventMap.containsKey(name);
  }

  public boolean hasBulkData() {
    return hasBulkData;
  }

  public boolean hasMetaData() {
    return hasMetaData;
  }

  public void setHasBulkData(boolean hasBulkData) {
    this.hasBulkData = hasBulkData;
  }

  public void setHasMetaData(boolean hasMetaData) {
    this.hasMetaData = hasMetaData;
  }

  public boolean getSendNotificationOnSuccess() {
    return sendNotificationOnSuccess;
  }

  public void setSendNotificationOnSuccess(boolean sendNotificationOnSuccess) {
    this.sendNotificationOnSuccess = sendNotificationOnSuccess;
  }

  public long getBusinessFailureRetryInterval() {
    return businessFailureRetryInterval;
  }

  public int getNumOfBusinessFailureRetries() {
    return numOfBusinessFailureRetries;
  }

  public boolean isRetryOnBusinessFailure() {
    return retryOnBusinessFailure;
  }

  public void setBusinessFailureRetryInterval(long businessFailureRetryInterval){
    this.businessFailureRetryInterval = businessFailureRetryInterval;
  }
  public void setNumOfBusinessFailureRetries(int numOfBusinessFailureRetries){
    this.numOfBusinessFailureRetries = numOfBusinessFailureRetries;
  }

  public void setRetryOnBusinessFailure(boolean retryOnBusinessFailure){
    this.retryOnBusinessFailure=retryOnBusinessFailure;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("EventConfig {")
    .append("HasMetaData:")
    .append(hasMetaData).append(" ")
    .append("HasBulkData:")
    .append(hasBulkData).append(" ")
    .append("DeleteShadowDir:")
    .append(deleteShadowDir).append(" ")
    .append("[");

    String key = "";
    CfgEvent event = null;
    // HashMap iteration order is unspecified, so events may print in any order; a null value in
    // the map would make event.toString() throw.
    Iterator keysIter = eventMap.keySet().iterator();
    while (keysIter != null && keysIter.hasNext()) {
      key = (String) keysIter.next();
      event = (CfgEvent) eventMap.get(key);
      buffer.append("\n").append(event.toString()).append("\n");
    }
    buffer.append("\n]");

    return buffer.toString();
  }

   public boolean getDeleteShadowDir() {
     return deleteShadowDir;
   }

   public void setDeleteShadowDir(boolean deleteShadowDir) {
     this.deleteShadowDir = deleteShadowDir;
   }


}
