package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.GraphException;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.AbstractWeightedGraph;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The IGraph is used to showcase which data item depends on which.
 *	This relation depends on whether a value was inferred or not.
 */
public class IGraph extends AbstractWeightedGraph<IVertex, DataItem> {

	/**
	 * Holds only vertexes that passed through this class's addVertex with their core flag set;
	 * removeVertex keeps it in step.
	 */
	private List<IVertex> coreVertexes = new ArrayList<IVertex>();


	public IGraph() {
		super();
	}

	public IGraph(String name) {
		super(name);
	}

	
	public IGraph(Collection<IVertex> vertexes) {
		super();
		for(IVertex v: vertexes) addVertex(v);
	}
	
	public IGraph(String name, Collection<IVertex> vertexes) {
		super(name);
		for(IVertex v: vertexes) addVertex(v);
	}	
	
	public List<IVertex> getCoreVertexes(){
		return Collections.unmodifiableList(coreVertexes);
	}
	
	/**  Core Vertexes are recorded when they are inserted.
	 *	 Used to save time for later search.
	 *	<br><br>
	 * 
	 */
	@Override
	public boolean addVertex(IVertex vertex){
		// A core vertex is recorded only after the base class accepts it, so a rejected duplicate
		// is never listed twice.
		if(super.addVertex(vertex)){
			if(vertex.isCoreNode()){
				coreVertexes.add(vertex);
			}
			return true;
		}
		return false;
	}
	
	/**  Core Vertexes are also dropped from the recorded list when they are removed.
	 *	<br><br>
	 * 
	 */
	@Override
	public boolean removeVertex(IVertex vertex) throws GraphException{
		// Only a vertex the base class actually removed is dropped from the core list.
		if(super.removeVertex(vertex)){
			if(vertex.isCoreNode()){
				coreVertexes.remove(vertex);
			}
			return true;
		}
		return false;
	}	

	
	@Override
	public boolean addElement(DataItem element) {
		// Always throws; vertexes must be added as IVertex objects through addVertex.
		throw new UnsupportedOperationException();
	}
	
	public boolean addAllElements(Collection<DataItem> elements) {
		throw new UnsupportedOperationException();
	}
	
	/**  Clones this graph and all its vertexes inside.
	 *	 Side note: elements (DataItems) are not copied.
	 *	<br><br>
	 * 
	 */
	@Override
	public IGraph clone() {
		// The clone starts from the default constructor, so the name is not carried over.
		IGraph g = new IGraph();		
		HashMap<IVertex, IVertex> inserted = new HashMap<IVertex, IVertex>();
		
		//==== insert all nodes ====
		IVertex c = null;
		// Maps each original vertex to its copy so the edges below can be rewired onto the copies.
		for(IVertex v: this.vertexes()){
			c = v.copy();
			g.addVertex(c);
			inserted.put(v, c);
		}
		
		//==== insert all edges ====
		try{
			IVertex s, t;
			for (WeightedEdge<IVertex> e: this.getEdges()){
	
				s = inserted.get(e.getSource());
				t = inserted.get(e.getTarget());
	
				g.addEdge(s, t, e.getWeight());
			}
		}catch(Exception e){
			// An exception ends edge copying; the clone is still returned with the edges copied so
			// far.
			System.out.println("FATAL: GraphException in clone routine!");
		}
		
		return g;
	}

	@Override
	protected IVertex createNewVertex(DataItem element) {
		// A vertex built from an element alone is never a core node.
		return new IVertex(element);
	}

	@Override
	protected WeightedEdge<IVertex> createNewEdge(
			IVertex sourceVertex, IVertex targetVertex) {
		return new WeightedEdge<IVertex>(sourceVertex, targetVertex);
	}
}
