package com.torretix.products.gateway.config;

/**
 * Holds information about processors.
 */
public class CfgEventHandler  {
  /**
   * Both fields start null. CfgEventProcessing.hasHandling counts a handler as usable only when
   * both are non-empty.
   */
  private String name;
  private String entryPoint;
  /**
   * Methods to get the values of the member variables
   */
  public String getEntryPoint(){
    return this.entryPoint;
  }
  public String getName(){
    return this.name;
  }
  /**
   * Methods to set the values of the member variables
   */
  public void setEntryPoint(String entryPoint){
    this.entryPoint = entryPoint;
  }
  public void setName(String name){
    this.name = name;
  }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("EventHandler [")
      .append("Name:").append(name).append(" ")
      .append("EntryPoint:").append(entryPoint).append(" ")
    .append("]");

    return buffer.toString();
  }
}
