/*
 * Holds one directed link from a source data item to a target data item, with a numeric relative
 * equivocation; all three are fixed at construction and exposed only through getters.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;

public class InferenceRuleIT {

	private DataItem source = null;
	private DataItem target = null;
	private double relativeEquivocation;
	
	public InferenceRuleIT(DataItem source, DataItem target, double relativeEquivocation) {
		this.source = source;
		this.target = target;
		this.relativeEquivocation = relativeEquivocation;
	}
	
	public DataItem getSource(){
		return this.source;
	}
	
	public DataItem getTarget(){
		return this.target;
	}
	
	public double getRelEq() {
		return this.relativeEquivocation;
	}
	
	@Override
	public boolean equals(Object o){
		if(this == o) return true;
		if(o == null) return false;
		if(o.getClass() != this.getClass()) return false;
		// Source and target are compared with their own equals, so this instance must have
		// non-null ones or a NullPointerException follows.
		if(!source.equals(((InferenceRuleIT) o).getSource())) return false;
		if(!target.equals(((InferenceRuleIT) o).getTarget())) return false;
		// Equivocation values must match exactly; any difference, however small, makes two rules
		// unequal.
		if(relativeEquivocation != ((InferenceRuleIT) o).getRelEq()) return false;
		return true;
	}
	
	@Override
	public String toString(){
		return this.source + " -> " + this.target + " (" + this.relativeEquivocation + ")";
	}

}
