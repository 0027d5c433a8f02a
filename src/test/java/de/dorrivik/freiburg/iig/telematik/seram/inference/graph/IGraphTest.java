/*
 * Checks IGraph and IGraphUtils. The core-vertex list follows adds, refused duplicates and
 * removals, and a clone is independent of its source. Reachability walks parents over cycles, and
 * buildSubGraph yields the expected certainties and parent tables. JUnit builds a new instance for
 * each test, so the three field vertexes start fresh each time, while each test makes its own
 * graph.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IGraphTest {

	private final IVertex core = new IVertex(new DataItem("core", 1), true);
	private final IVertex x = new IVertex(new DataItem("x", 0.5));
	private final IVertex t = new IVertex(new DataItem("t", 0.5));

	private static IVertex vertex(String name, boolean isCore) {
		return new IVertex(new DataItem(name, 0.5), isCore);
	}

	@Test
	public void coreListFollowsAddAndRemove() throws Exception {
		IGraph graph = new IGraph("g");
		assertTrue(graph.addVertex(core));
		assertTrue(graph.addVertex(x));
		// The copy equals core, so it is refused and the core list keeps one entry.
		assertFalse(graph.addVertex(core.copy()));
		assertEquals(Arrays.asList(core), graph.getCoreVertexes());

		graph.addEdge(core, x, 0.5);
		assertTrue(graph.removeVertex(core));
		// Removing core also takes its single edge, leaving no edges.
		assertTrue(graph.getCoreVertexes().isEmpty());
		assertTrue(graph.getEdges().isEmpty());
	}

	@Test
	public void cloneCopiesVertexesAndEdgesApart() throws Exception {
		IGraph graph = new IGraph(Arrays.asList(core, x));
		graph.addEdge(core, x, 0.7);

		IGraph clone = graph.clone();
		assertEquals(Arrays.asList(core), clone.getCoreVertexes());
		assertTrue(clone.getEqualVertex(core) != core);
		assertEquals(0.7, clone.getEdges().iterator().next().getWeight(), 0);
		// Only the clone loses core's outgoing edge; the source keeps its one edge.
		clone.removeOutgoingEdgesFor(core);
		assertEquals(1, graph.getEdges().size());
	}

	@Test
	public void collectionConstructorRecordsCoreVertexesForCorePaths() throws Exception {
		IGraph graph = new IGraph("g", Arrays.asList(core, x, t));
		graph.addEdge(core, x, 0.5);
		graph.addEdge(x, t, 0.5);
		graph.addEdge(core, t, 0.5);

		assertEquals(Arrays.asList(core), graph.getCoreVertexes());
		List<List<IVertex>> paths = new ArrayList<List<IVertex>>(IGraphUtils.getCorePathsFor(graph, t));
		// Two simple paths lead from core to t: core, x, t and the direct core, t.
		assertEquals(2, paths.size());
		assertTrue(paths.contains(Arrays.asList(core, x, t)));
		assertTrue(paths.contains(Arrays.asList(core, t)));
	}

	@Test
	public void isReachableWalksParentsOverCyclesAndManyWaitingVertexes() throws Exception {
		IGraph graph = new IGraph(Arrays.asList(core, x, t));
		graph.addEdge(x, t, 0.5);
		graph.addEdge(t, x, 0.5);
		// x and t feed each other but no core lies behind them, so the walk must end false despite
		// the cycle.
		assertFalse(IGraphUtils.isReachable(graph, t));
		assertTrue(IGraphUtils.isReachable(graph, core));

		graph.addEdge(core, x, 0.5);
		assertTrue(IGraphUtils.isReachable(graph, t));

		//==== eleven parents waiting at once, only the last one with a core parent ====
		IGraph wide = new IGraph(Arrays.asList(core, t));
		// Eleven non-core parents of t; only p10, added last, has core as its parent, so
		// reachability turns on the last one waiting.
		for (int i = 0; i < 11; i++) {
			IVertex parent = vertex("p" + i, false);
			wide.addVertex(parent);
			wide.addEdge(parent, t, 0.5);
			if (i == 10)
				wide.addEdge(core, parent, 0.5);
		}
		assertTrue(IGraphUtils.isReachable(wide, t));
	}

	@Test
	public void buildSubGraphGivesCertaintiesAndTables() throws Exception {
		IVertex core2 = vertex("core2", true);
		IGraph graph = new IGraph(Arrays.asList(core, core2, x, t));
		graph.addEdge(core, x, 0.5);
		graph.addEdge(core2, x, 0.4);
		graph.addEdge(x, t, 0.5);
		graph.addEdge(t, x, 0.9);

		BNGraph bng = IGraphUtils.buildSubGraph(graph, t);
		assertEquals(4, bng.vertexes().size());
		assertEquals(1, bng.getEqualVertex(core.asBNNode()).getCertainty(), 1e-9);
		// x gets 1-(1-0.5*1)(1-0.4*1)=0.7; its edge from t is not used, and t then gets
		// 0.5*0.7=0.35.
		assertEquals(0.7, bng.getEqualVertex(x.asBNNode()).getCertainty(), 1e-9);
		assertEquals(0.35, bng.getEqualVertex(t.asBNNode()).getCertainty(), 1e-9);
		// Building the sub-graph leaves the source graph's three edges into x in place.
		assertEquals(3, graph.getIncomingEdgesFor(x).size());
		assertEquals("<table><tr><th>parent</th><th>weight</th><th>certainty</th></tr>"
				+ "<tr><td>x</td><td>0.50</td><td>0.70</td></tr></table>", bng.getEqualVertex(t.asBNNode()).getHTMLTable());
		assertNull(bng.getEqualVertex(core.asBNNode()).getHTMLTable());
		// A core vertex's sub-graph holds that vertex alone.
		assertEquals(1, IGraphUtils.buildSubGraph(graph, core).vertexes().size());

		//==== eleven parents waiting at once, each with a core parent of its own ====
		IGraph wide = new IGraph(Arrays.asList(t));
		for (int i = 0; i < 11; i++) {
			IVertex parent = vertex("p" + i, false);
			IVertex parentCore = vertex("c" + i, true);
			wide.addVertex(parent);
			wide.addVertex(parentCore);
			wide.addEdge(parentCore, parent, 1);
			wide.addEdge(parent, t, 0.5);
		}
		// Each parent pi has a core parent ci with weight 1, so 1-(1-1*1)=1; the core parents give
		// 1 too.
		for (BNVertex v : IGraphUtils.buildSubGraph(wide, t).vertexes())
			if (!v.equals(t))
				assertEquals(v.toString(), 1, v.getCertainty(), 0);
	}
}
