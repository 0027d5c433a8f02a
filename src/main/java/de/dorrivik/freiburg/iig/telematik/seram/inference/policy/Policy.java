/*
 * Keeps a named policy made of a fixed domain of data items and an ordered list of rules over that
 * domain. Every rule is checked on entry so that all of its objects lie in the domain. getCore
 * then gathers the objects of the rules whose level lies at or below a given level.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Policy {

	private Set<DataItem> domain = null;

	// rules
	private List<Rule> rules = new ArrayList<Rule>();

	// name of the policy
	private String name;

	// constructors
	public Policy(String name, Set<DataItem> domain) {
		this.name = name;
		this.domain = domain;
	}

	public Policy(String name, Set<DataItem> domain, List<Rule> rules) throws DomainException {
		// Rules are added one by one through addRule, so a rule outside the domain throws after
		// the earlier rules in the list have already been kept.
		this(name, domain);
		this.addAllRules(rules);
	}

	// getter
	public String getName() {
		return name;
	}

	public Collection<DataItem> getDomain() {
		// Read-only view of the stored set; changes made to that set by its owner still show
		// through.
		return Collections.unmodifiableCollection(this.domain);
	}

	public Collection<Rule> getRules() {
		return Collections.unmodifiableCollection(this.rules);
	}

	public int getRuleCount() {
		return this.rules.size();
	}

	/**
	 * Returns true if at least one rule was added; an empty list returns false.
	 */
	public boolean addAllRules(List<Rule> rules) throws DomainException {
		boolean modified = false;

		for (Rule r : rules) {
			if (addRule(r)) {
				modified = true;
			}
		}

		return modified;
	}

	public boolean addRule(Rule rule) throws DomainException {
		// A rule with no objects always passes this check.
		if (!domain.containsAll(rule.getObjects())) {
			throw new DomainException("Rule objects must refer to the policy domain!");
		}
		// A list allows duplicates, so the same rule can be added more than once.
		return this.rules.add(rule);
	}

	public ArrayList<DataItem> getCore(SecurityLevel level) {
		ArrayList<DataItem> list = new ArrayList<DataItem>();
		// Levels compare in declaration order, so for CONFIDENTIAL this picks rules at RESTRICTED
		// and CONFIDENTIAL; each object appears once, in order of first appearance.
		for (Rule r : rules)
			if (r.getLevel().compareTo(level) <= 0)
				for (DataItem e : r.getObjects())
					if (!list.contains(e))
						list.add(e);
		return list;
	}

	// utility
	public void print() {
		System.out.println(name + "{");
		for (int i = 0; i < rules.size(); i++) {
			System.out.println("[" + (i + 1) + "] " + rules.get(i));
		}
		System.out.println("}");
	}

}
