package com.torretix.products.gateway.config;

/**
 * This class holds no fields; only toString differs from the base.
 */
public class CfgPreProcessingCondition  extends CfgProcessingCondition {

  /**
   * overridden respective super class. Just returns "PreProcessingCondition[]"
   * @return String
   */
  public String toString() {
    return "PreProcessingCondition[]";
  }
}
