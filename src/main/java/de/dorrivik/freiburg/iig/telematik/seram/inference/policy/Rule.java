/*
 * Couples a set of data items with a security level and an optional condition, read by Policy for
 * its domain check and core computation.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Rule {
	
	private Set<DataItem> objects = new HashSet<DataItem>(); 
	private SecurityLevel level; 
	private RuleCondition condition = null;

	public Rule(Set<DataItem> objects, SecurityLevel level, RuleCondition condition) {
		// The given set is stored as is, not copied; changing it afterwards changes which objects
		// this rule covers.
		this.objects = objects;
		this.level = level;
		this.condition = condition;
	}
	
	public Set<DataItem> getObjects(){
		return this.objects;
	}
	
	public SecurityLevel getLevel(){
		return level;
	}

	public RuleCondition getCondition() {
		return this.condition;
	}
	
	@Override
	public String toString(){
		// Prints the condition as "null" when none was given.
		return "O=" + Arrays.toString(objects.toArray()) + ", L=" + level + " C=" + condition;
	}

}
