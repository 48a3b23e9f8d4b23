/*
 * Holds one event's configuration, mostly as raw strings so that an unset value can be told apart
 * from an explicit one. The tri-state fields start as NOT_SPECIFIED, and the boolean and numeric
 * getters resolve them each time they are read. An explicit value is parsed, while NOT_SPECIFIED
 * (and, for the retry settings, an empty string) falls back to the gateway-wide EventConfig
 * reached through GatewayConfig.getInstance(). Local and remote processing details are delegated
 * to the two nested holders, which the has*Processing methods query.
 */
package com.torretix.products.gateway.config;

/**
 * Holder for the event configuration data.
 */
public class CfgEvent implements PossibleConfigValues {
  private String name;
private boolean isSynchronous;
  /**
   * Default priority when none is set; setPriority stores any text as given, with no check against
   * allowed values.
   */
  private String priority = "Medium";
  private String processingLocations;
  private String killProcessorAfterCompletion;
  /**
   * Sentinel meaning the attribute was absent; it is compared case-insensitively, so any casing of
   * it triggers the fallback to the gateway-wide value.
   */
  static final String NOT_SPECIFIED = "not_specified";
  /**
   * Both processing holders start non-null so that the has*Processing methods and toString can
   * call into them; passing null to their setters would make those calls throw.
   */
  private CfgLocalEventProcessing localEventProcessing = new CfgLocalEventProcessing();
  private CfgRemoteEventProcessing remoteEventProcessing = new CfgRemoteEventProcessing();
  private String deleteShadowDir = NOT_SPECIFIED;
  private String hasMetaData;
  private String hasBulkData;
  private String sendNotificationOnSuccess;
  private String retryOnBusinessFailure;
  private String businessFailureRetryInterval;
  private String numOfBusinessFailureRetries;

  /**
   * Starts every tri-state field at NOT_SPECIFIED; name and processingLocations stay null and
   * isSynchronous stays false until set.
   */
  public CfgEvent() {
    killProcessorAfterCompletion = NOT_SPECIFIED;
    hasMetaData = NOT_SPECIFIED;
    hasBulkData = NOT_SPECIFIED;
    sendNotificationOnSuccess = NOT_SPECIFIED;
    retryOnBusinessFailure = NOT_SPECIFIED;
    businessFailureRetryInterval = NOT_SPECIFIED;
    numOfBusinessFailureRetries = NOT_SPECIFIED;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getName() {
    return this.name;
  }
  public boolean isSynchronous(){
    return this.isSynchronous;
  }
  public String getPriority(){
    return this.priority;
  }
  public CfgLocalEventProcessing getLocalEventProcessing(){
    return this.localEventProcessing;
  }
  public CfgRemoteEventProcessing getRemoteEventProcessing(){
    return this.remoteEventProcessing;
  }
  public void setSynchronous(boolean isSynchronous) {
    this.isSynchronous = isSynchronous;
  }
  public void setPriority(String priority){
    this.priority = priority;
  }
  public void setLocalEventProcessing(CfgLocalEventProcessing cfgLocalEventProcessing){
    this.localEventProcessing = cfgLocalEventProcessing;
  }
  public void setRemoteEventProcessing(CfgRemoteEventProcessing cfgRemoteEventProcessing){
    this.remoteEventProcessing = cfgRemoteEventProcessing;
  }
  public boolean hasLocalPreProcessing(){
    return localEventProcessing.hasPreProcessing();
  }
  public boolean hasLocalPostProcessing(){
    return this.localEventProcessing.hasPostProcessing();
  }
  public boolean hasRemotePreProcessing(){
    return this.remoteEventProcessing.hasPreProcessing();
  }
  public boolean hasRemotePostProcessing(){
    return this.remoteEventProcessing.hasPostProcessing();
  }
  public String getProcessingLocations() {
    return processingLocations;
  }
  public void setProcessingLocations(String processingLocations) {
    this.processingLocations = processingLocations;
  }
  /**
   * Falls back to the global value only for the sentinel; otherwise the result is true only when
   * the stored text matches TRUE ignoring case, so an empty string gives false. A null passed to
   * the setter makes this call throw.
   */
  public boolean getDeleteShadowDir() {
    boolean deleteDir = false;
    if (deleteShadowDir.equalsIgnoreCase(NOT_SPECIFIED)) {
      deleteDir = GatewayConfig.getInstance().getEventConfig().getDeleteShadowDir();
    }
    else {
      deleteDir = deleteShadowDir.equalsIgnoreCase(TRUE) ? true: false;
    }
    return deleteDir;
  }
  public void setDeleteShadowDir(String deleteShadowDir) {
    this.deleteShadowDir = deleteShadowDir;
  }

  public boolean hasBulkData() {
    boolean hasBulkDataFlag = false;
    // Unlike the retry getters, an empty string is not treated as unspecified here, so "" skips
    // the fallback and yields false.
    if (hasBulkData.equalsIgnoreCase(NOT_SPECIFIED)) {
      hasBulkDataFlag = GatewayConfig.getInstance().getEventConfig().hasBulkData();

    }
    else {
      hasBulkDataFlag = hasBulkData.equalsIgnoreCase(TRUE) ? true: false;
    }
    return hasBulkDataFlag;
  }

  public boolean hasMetaData() {
    boolean hasMetaDataFlag = false;
    if (hasMetaData.equalsIgnoreCase(NOT_SPECIFIED)) {
      hasMetaDataFlag = GatewayConfig.getInstance().getEventConfig().hasMetaData();

    }
    else {
      hasMetaDataFlag = hasMetaData.equalsIgnoreCase(TRUE) ? true: false;
    }
    return hasMetaDataFlag;
  }

  public void setHasBulkData(String hasBulkData) {
    this.hasBulkData = hasBulkData;
  }

  public void setHasMetaData(String hasMetaData) {
    this.hasMetaData = hasMetaData;
  }

  public boolean getSendNotificationOnSuccess() {
    boolean sendNotification = false;
    if (sendNotificationOnSuccess.equalsIgnoreCase(NOT_SPECIFIED)) {
      sendNotification = GatewayConfig.getInstance().getEventConfig().getSendNotificationOnSuccess();

    }
    else {
      sendNotification = sendNotificationOnSuccess.equalsIgnoreCase(TRUE) ? true: false;
    }
    return sendNotification;
  }

  public void setSendNotificationOnSuccess(String sendNotificationOnSuccess) {
    this.sendNotificationOnSuccess = sendNotificationOnSuccess;
  }

  /**
   * Resolves in three ways: sentinel or empty text uses the global interval; parsable text is used
   * as is, so "5000" gives 5000; unparsable text such as "abc" gives the DefaultConfigValues
   * interval of 60000 rather than the global one.
   */
  public long getBusinessFailureRetryInterval() {
    long retryVal = DefaultConfigValues.RETRY_INTERVAL_FOR_BUSS_FAILURE_KEY;
    if (businessFailureRetryInterval.equalsIgnoreCase(NOT_SPECIFIED) ||
      businessFailureRetryInterval.length() <= 0) {
      retryVal = GatewayConfig.getInstance().getEventConfig().getBusinessFailureRetryInterval();

    }
    else {
        try {
          retryVal = Long.parseLong(businessFailureRetryInterval);

        } catch (NumberFormatException ne) {
          retryVal = DefaultConfigValues.RETRY_INTERVAL_FOR_BUSS_FAILURE_KEY;
        }
    }
    return retryVal ;
  }


  /**
   * Same resolution as the interval: "3" gives 3, "" uses the global count, and "x" gives the
   * default count of 0; no range check is applied, so a negative number is returned as parsed.
   */
  public int getNumOfBusinessFailureRetries(){

    int retryVal = DefaultConfigValues.RETRY_COUNT_FOR_BUSS_FAILURE_KEY;
    if (numOfBusinessFailureRetries.equalsIgnoreCase(NOT_SPECIFIED) ||
      numOfBusinessFailureRetries.length() <= 0) {
      retryVal = GatewayConfig.getInstance().getEventConfig().getNumOfBusinessFailureRetries();

    }
    else {
        try {
          retryVal = Integer.parseInt(numOfBusinessFailureRetries);

        } catch (NumberFormatException ne) {
          retryVal = DefaultConfigValues.RETRY_COUNT_FOR_BUSS_FAILURE_KEY;
        }

    }
    return retryVal ;
  }


  /**
   * Treats an empty string like the sentinel and uses the global flag; any other text is true only
   * if it matches TRUE ignoring case.
   */
  public boolean isRetryOnBusinessFailure(){
    boolean retryVal = false;
    if ((retryOnBusinessFailure.equalsIgnoreCase(NOT_SPECIFIED)) ||
       (retryOnBusinessFailure.length() <= 0) ) {
      retryVal = GatewayConfig.getInstance().getEventConfig().isRetryOnBusinessFailure();

    }
    else {
      retryVal = retryOnBusinessFailure.equalsIgnoreCase(TRUE)? true : false;


    }
    return retryVal;
  }

  public void setBusinessFailureRetryInterval(String intervalStr){
    businessFailureRetryInterval = intervalStr;
  }
  public void setNumOfBusinessFailureRetries(String retryStr){
    numOfBusinessFailureRetries = retryStr;
  }

  public void setRetryOnBusinessFailure(String retryStr){
    retryOnBusinessFailure=retryStr;
  }
  /**
   * Prints the raw stored strings, so unspecified values show as not_specified instead of their
   * resolved global value, while the processing flags are computed live.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("Event [")
      .append("\nName: ").append(name).append(" ")
      .append("ProcessingLocations:").append(processingLocations).append(" ")
      .append("\nIsSynchronous:").append(isSynchronous).append(" ")
      .append("Priority:").append(priority).append(" ")
      .append("\nHasMetaData:").append(hasMetaData).append(" ")
      .append("HasBulkData:").append(hasBulkData).append(" ")
      .append("\nDeleteShadowDir:").append(deleteShadowDir).append(" ")
      .append("killProcessorAfterCompletion:").append(killProcessorAfterCompletion).append(" ")
      .append("SendNotificationOnSuccess:").append(sendNotificationOnSuccess).append(" ")
      .append("\n").append("\nhasLocalPreProcessing:").append(hasLocalPreProcessing()).append(" ")
      .append("\nhasLocalPostProcessing:").append(hasLocalPostProcessing()).append(" ")
      .append("\n").append(localEventProcessing).append("\n")
      .append("\nhasRemotePreProcessing:").append(hasRemotePreProcessing()).append(" ")
      .append("\nhasRemotePostProcessing:").append(hasRemotePostProcessing()).append(" ")
      .append("\n").append(remoteEventProcessing)
      .append("]");

    return buffer.toString();
  }

  /**
   * Has no global fallback: the sentinel, or any text other than TRUE, gives false.
   */
  public boolean getKillProcessorAfterCompletion() {
    return killProcessorAfterCompletion.equalsIgnoreCase(TRUE);
  }

  /**
   * Ignores null, empty and any text other than TRUE or FALSE (case-insensitive), leaving the
   * previous value, initially NOT_SPECIFIED, in place; this keeps the field non-null for the
   * getter.
   */
  public void setKillProcessorAfterCompletion(String killProcStr) {
    if (killProcStr != null ) {
      if  ( killProcStr.length() > 0 ) {
        if ( killProcStr.equalsIgnoreCase(TRUE) || killProcStr.equalsIgnoreCase(FALSE) ) {
          this.killProcessorAfterCompletion = killProcStr;
        }
      }
    }
  }
}
