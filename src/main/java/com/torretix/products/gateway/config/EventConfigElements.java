/*
 * Names of the XML elements and attributes in the event configuration, held as plain tag names
 * rather than full paths.
 */
package com.torretix.products.gateway.config;

/**
 * This is an interface which holds all the xml tags XPaths for the event config
 * xml element attributes
 */
public interface EventConfigElements {
  /**
   * Root element and its attributes, whose names match the global defaults held in EventConfig.
   */
  String ROOT_ELE                             =  "EventConfig";
  String HAS_META_DATA_ATTR                   = "HasMetaData";
  String HAS_BULK_DATA_ATTR                   = "HasBulkData";
  String SEND_NOTIFICATION_ON_SUCCESS_ATTR = "SendNotificationOnSuccess";
  String RETRY_ON_BUSINESS_FAILURE_ATTR = "RetryOnBusinessFailure";
  String BUSINESS_FAILURE_RETYR_INTERVAL_ATTR = "BusinessFailureRetryInterval";
  String NUM_OF_BUSINESS_FAILURE_RETRIES_ATTR = "NumOfBusinessFailureRetries";


  /**
   * Per-event element and its attributes; NAME_ATTR shares the text "Name" with NAME_ELE below,
   * which names a child element instead.
   */
  String EVENT_ELE                            = "Event";
  String NAME_ATTR                            = "Name";
  String IS_SYNC_ATTR                         = "IsSynchronous";
  String PRIORITY_ATTR                        = "Priority";
  String PROCESSING_LOCATIONS_ATTR            = "ProcessingLocations";
  String DELETE_SHADOW_DIR_ATTR               = "DeleteShadowDir";
  String KILL_PROCESSOR_AFTER_COMPLETION_ATTR = "KillProcessorAfterCompletion";
  String LOCAL_PROCESSING_ELE                 = "LocalProcessing";
  String REMOTE_PROCESSING_ELE                = "RemoteProcessing";

  /**
   * Handler-level elements whose names match the fields of CfgEventHandler and the pre- and
   * post-processing handlers of the processing holders.
   */
  String EVENT_HANDLER_ELE                    = "EventHandler";
  String NAME_ELE                             = "Name";
  String ENTRY_POINT_ELE                      = "EntryPoint";
  String PRE_PROCESSING_ELE                   = "PreProcessing";
  String POST_PROCESSING_ELE                  = "PostProcessing";
}
