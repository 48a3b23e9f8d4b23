package com.torretix.products.gateway.config;

/**
 * This class holds no fields; only toString differs from the base.
 */
public class CfgPostProcessingCondition extends CfgProcessingCondition {
  /**
   * overridden respective super class. Just returns "PostProcessingCondition[]"
   * @return String
   */
  public String toString() {
    return "PostProcessingCondition[]";
  }
}
