/*
 * Security levels from lowest to highest; Policy.getCore compares them by this order.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

public enum SecurityLevel {RESTRICTED, CONFIDENTIAL, SECRET, TOPSECRET}
