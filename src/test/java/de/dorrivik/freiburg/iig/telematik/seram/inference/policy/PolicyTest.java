/*
 * Checks that Policy refuses a rule naming an item outside its domain and that getCore gathers
 * rule items up to a level, each once in rule order. It also checks the printed layout, the clause
 * InferenceRuleL yields and which InferenceRuleL and InferenceRuleIT instances are equal.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;
import de.invation.code.toval.math.logic.Clause;
import de.invation.code.toval.math.logic.ClauseSet;
import de.invation.code.toval.math.logic.Literal;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class PolicyTest {

	private final DataItem a = new DataItem("a", 0.1);
	private final DataItem b = new DataItem("b", 0.5);
	private final DataItem c = new DataItem("c", 0.9);

	private static Set<DataItem> items(DataItem... items) {
		return new LinkedHashSet<DataItem>(Arrays.asList(items));
	}

	@Test
	public void ruleOutsideDomainIsRejected() {
		Policy policy = new Policy("p", items(a, b));
		try {
			policy.addRule(new Rule(items(a, c), SecurityLevel.RESTRICTED, RuleCondition.COND1));
			fail("DomainException expected");
		} catch (DomainException e) {
			// c is outside the domain, so the rule is refused and the count stays 0.
			assertEquals(0, policy.getRuleCount());
		}
	}

	@Test
	public void coreHoldsObjectsOfRulesUpToLevelOnceAndPrintListsRules() throws DomainException {
		Policy policy = new Policy("p", items(a, b, c), Arrays.asList(
				new Rule(items(a, b), SecurityLevel.CONFIDENTIAL, RuleCondition.COND1),
				new Rule(items(b), SecurityLevel.RESTRICTED, RuleCondition.COND2),
				new Rule(items(c), SecurityLevel.SECRET, RuleCondition.COND3)));

		// b sits in two rules but appears once; a joins at CONFIDENTIAL and c only at TOPSECRET,
		// above the SECRET rule.
		assertEquals(Arrays.asList(b), policy.getCore(SecurityLevel.RESTRICTED));
		assertEquals(Arrays.asList(a, b), policy.getCore(SecurityLevel.CONFIDENTIAL));
		assertEquals(Arrays.asList(a, b, c), policy.getCore(SecurityLevel.TOPSECRET));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so a failing print does not
		// leave it redirected for later tests.
		System.setOut(new PrintStream(printed));
		try {
			policy.print();
		} finally {
			System.setOut(out);
		}
		// The name and a brace open the output, rules are numbered from 1, and the last empty part
		// yields the line separator that closes the output.
		assertEquals(String.join(System.lineSeparator(), "p{", "[1] O=[a, b], L=CONFIDENTIAL C=COND1",
				"[2] O=[b], L=RESTRICTED C=COND2", "[3] O=[c], L=SECRET C=COND3", "}", ""), printed.toString());
	}

	@Test
	public void inferenceRuleLNegatesSourcesAndIgnoresTheirOrder() {
		// The rule a, b infers c becomes one clause, not a or not b or c.
		Clause clause = new Clause();
		clause.add(new Literal(a, false));
		clause.add(new Literal(b, false));
		clause.add(new Literal(c, true));
		ClauseSet expected = new ClauseSet();
		expected.add(clause);
		assertEquals(expected, new InferenceRuleL(items(a, b), c).toClauseSet());

		// Source order does not matter, but fewer sources or a swapped target give inequality.
		assertEquals(new InferenceRuleL(items(a, b), c), new InferenceRuleL(items(b, a), c));
		assertFalse(new InferenceRuleL(items(a, b), c).equals(new InferenceRuleL(items(a), c)));
		assertFalse(new InferenceRuleL(items(a, b), c).equals(new InferenceRuleL(items(a, c), b)));
	}

	@Test
	public void inferenceRuleITIsEqualOnlyWithSameSourceTargetAndValue() {
		// Equality needs the same source, target and value; swapping the direction or changing 0.5
		// to 0.4 breaks it.
		assertTrue(new InferenceRuleIT(a, b, 0.5).equals(new InferenceRuleIT(a, b, 0.5)));
		assertFalse(new InferenceRuleIT(a, b, 0.5).equals(new InferenceRuleIT(b, a, 0.5)));
		assertFalse(new InferenceRuleIT(a, b, 0.5).equals(new InferenceRuleIT(a, b, 0.4)));
	}
}
