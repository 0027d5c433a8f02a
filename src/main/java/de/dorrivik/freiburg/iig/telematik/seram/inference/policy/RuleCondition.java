/*
 * Three condition tags that a Rule may carry alongside its objects.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

public enum RuleCondition {COND1, COND2, COND3}
