/*
 * Represents a logical rule whose set of source data items together yield one target item, and
 * turns it into a one-clause set so it can be used in clause-based reasoning.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

import de.invation.code.toval.math.logic.Clause;
import de.invation.code.toval.math.logic.ClauseSet;
import de.invation.code.toval.math.logic.Literal;
import de.invation.code.toval.misc.SetUtils;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class InferenceRuleL {
	
	private Set<DataItem> sources = new HashSet<DataItem>();
	private DataItem target;
	
	public InferenceRuleL(Set<DataItem> sources, DataItem target){
		// The caller's set is stored as given, so later changes to it also change this rule's
		// sources, size and equality.
		this.sources = sources;
		this.target = target;
	}
	
	public Set<DataItem> getSources(){
		return this.sources;
	}
	
	public DataItem getTarget(){
		return this.target;
	}
	
	// Builds the single clause with all sources negated and the target positive.
	public ClauseSet toClauseSet(){
		// Example: sources {a, b} and target c give the clause (not a or not b or c), which reads
		// as a and b imply c; with no sources the clause holds only the positive target literal.
		Clause clause = new Clause();
		Iterator<DataItem> i = sources.iterator();
		while(i.hasNext()){
			clause.add(new Literal(i.next(), false));
		}
		clause.add(new Literal(target, true));
		
		ClauseSet clauseSet = new ClauseSet();
		clauseSet.add(clause);
		
		return clauseSet;
	}

	/**
	 * Counts only the sources; the target is not included.
	 */
	public int size() {
		return this.sources.size();
	}
	
	@Override
	public boolean equals(Object o){
		if(this == o) return true;
		if(o == null) return false;
		if(o.getClass() != this.getClass()) return false;
		// Sources are compared as sets, so iteration order never affects equality.
		if(!SetUtils.containSameElements(sources, ((InferenceRuleL) o).getSources())) return false;
		if(!target.equals(((InferenceRuleL) o).getTarget()))return false;
		return true;
	}
	
	@Override
	public String toString(){
		return Arrays.toString(sources.toArray()) + " -> " + this.target;
	}

}
