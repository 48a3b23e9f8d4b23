/*
 * Remote processing settings, mirroring the local holder: the inherited main handler plus optional
 * pre- and post-processing handlers, read by CfgEvent for its remote has*Processing flags.
 */
package com.torretix.products.gateway.config;

public class CfgRemoteEventProcessing  extends CfgEventProcessing  {
  /**
   * Null until a setter is called, so the matching has* method returns false by default.
   */
  protected CfgEventHandler preProcessingHandler;
  protected CfgEventHandler postProcessingHandler;
  /**
   * Methods to get the values of the member variables
   */
  public CfgEventHandler getPostProcessingHandler(){
    return this.postProcessingHandler;
  }
public CfgEventHandler getPreProcessingHandler(){
    return this.preProcessingHandler;
  }

  /**
   * Methods to set the values of the member variables
   */
   public void setPostProcessingHandler(CfgEventHandler postProcessingHandler){
     this.postProcessingHandler = postProcessingHandler;
   }
   public void setPreProcessingHandler(CfgEventHandler preProcessingHandler) {
     this.preProcessingHandler = preProcessingHandler;
   }

   /**
    * Presence means only non-null; a handler object with empty name or entry point still counts,
    * whereas hasHandling would reject it.
    */
   public boolean hasPreProcessing() {
     return (preProcessingHandler == null) ? false : true;
   }

   public boolean hasPostProcessing() {
     return (postProcessingHandler == null) ? false : true;
   }

  /**
   * An absent handler appears as "null" in the output.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RemoteEventProcessing [")
    .append("\n\t").append(eventHandler)
    .append("\n\tPreProcessing ").append(preProcessingHandler)
    .append("\n\tPostProcessing ").append(postProcessingHandler)
    .append("]");

    return buffer.toString();
  }
}
