/*
 * Abstract base for the local and remote processing holders, keeping the main event handler, which
 * starts as an empty handler rather than null.
 */
package com.torretix.products.gateway.config;

/**
 * For every event, one can have handler and processing steps (PreProcessing, PostProcessing)
 */
public abstract class CfgEventProcessing {
  protected CfgEventHandler eventHandler = new CfgEventHandler();
  public CfgEventHandler getEventHandler() {
    return this.eventHandler;
  }
  public void setEventHandler(CfgEventHandler eventHandler){
    this.eventHandler = eventHandler;
  }

  /**
   * True only when the handler has both a non-empty name and a non-empty entry point.
   */
  public boolean hasHandling() {
    String name = eventHandler.getName();
    String entryPoint = eventHandler.getEntryPoint();
    if (name != null && name.length() >0 && entryPoint != null && entryPoint.length() > 0) {
      return true;
    }
    else {
      return false;
    }
  }

}
