/*
 * Builds five data items and a two-rule policy. The RESTRICTED core of that policy becomes the
 * core vertexes of an inference graph, whose weighted edges include a cycle between income and
 * health. It then prints reachability, core paths and BN certainties for health, and shows both
 * graphs side by side. The policy comes first because the core flags are taken from it.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference;

import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.BNGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.BNVertex;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IGraphUtils;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IVertex;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.visual.VisualBNGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.visual.VisualIGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.policy.Policy;
import de.dorrivik.freiburg.iig.telematik.seram.inference.policy.Rule;
import de.dorrivik.freiburg.iig.telematik.seram.inference.policy.RuleCondition;
import de.dorrivik.freiburg.iig.telematik.seram.inference.policy.SecurityLevel;

import java.awt.GridLayout;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

/** Builds a small policy and inference graph, prints what is derived from them
 *	and shows the inference graph beside the BN sub-graph of one vertex.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		DataItem name = new DataItem("name", 0.2);
		DataItem zip = new DataItem("zip", 0.3);
		DataItem address = new DataItem("address", 0.5);
		DataItem income = new DataItem("income", 0.8);
		DataItem health = new DataItem("health", 1.0);

		//==== policy ====
		Policy policy = new Policy("example", items(name, zip, address, income, health));
		policy.addRule(new Rule(items(name, zip), SecurityLevel.RESTRICTED, RuleCondition.COND1));
		policy.addRule(new Rule(items(income, health), SecurityLevel.SECRET, RuleCondition.COND2));
		policy.print();

		// Only the RESTRICTED rule counts here, so the core is [name, zip]; the SECRET rule on
		// income and health is left out.
		List<DataItem> core = policy.getCore(SecurityLevel.RESTRICTED);
		System.out.println("core: " + core);

		//==== inference graph with the core as core vertexes ====
		IGraph graph = new IGraph("example");
		for(DataItem item: policy.getDomain())
			graph.addVertex(new IVertex(item, core.contains(item)));
		graph.addEdge(new IVertex(name), new IVertex(address), 0.6);
		graph.addEdge(new IVertex(zip), new IVertex(address), 0.8);
		graph.addEdge(new IVertex(address), new IVertex(income), 0.5);
		graph.addEdge(new IVertex(zip), new IVertex(income), 0.3);
		graph.addEdge(new IVertex(income), new IVertex(health), 0.7);
		// This edge back from health closes a cycle; in health's sub-graph it drops out, as
		// IGraphTest shows for t and x.
		graph.addEdge(new IVertex(health), new IVertex(income), 0.4);

		// The probe has no core flag; getEqualVertex returns the graph's own vertex for health.
		IVertex target = graph.getEqualVertex(new IVertex(health));
		System.out.println("reachable " + target + ": " + IGraphUtils.isReachable(graph, target));
		System.out.println("core paths to " + target + ": " + IGraphUtils.getCorePathsFor(graph, target));

		//==== BN sub-graph ====
		BNGraph bng = IGraphUtils.buildSubGraph(graph, target);
		// Worked numbers: address 1-(1-0.6)(1-0.8)=0.92, income 1-(1-0.5*0.92)(1-0.3)=0.622,
		// health 0.7*0.622, printed as 0.435; name and zip are core and give 1.
		for(BNVertex v: bng.vertexes())
			System.out.printf("%s: certainty %.3f%n", v, v.getCertainty());

		JFrame frame = new JFrame("Inference graph and BN graph of " + target);
		frame.setLayout(new GridLayout(1, 2));
		frame.add(new VisualIGraph(graph));
		frame.add(new VisualBNGraph(bng));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * LinkedHashSet keeps the given order, which getCore and print follow, and drops a repeated
	 * item.
	 */
	private static Set<DataItem> items(DataItem... items) {
		return new LinkedHashSet<DataItem>(Arrays.asList(items));
	}
}
