/*
 * Empty abstract base shared by the pre- and post-processing condition types.
 */
package com.torretix.products.gateway.config;

public abstract class CfgProcessingCondition {
}
