package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.Vertex;

/** IVertex allows for an simpler usage in the context of IGraph.
 *	Internal state such as isCoreNode is important for BNGraph generation.
 */
public class IVertex extends Vertex<DataItem> {

	/**
	 * False by default; only the two-argument constructor sets it.
	 */
	private boolean isCoreNode = false;
	
	
	
	public IVertex() {
		super();
	}
	
	public IVertex(DataItem element) {
		super(element);
	}

	public IVertex(DataItem element, boolean isCoreNode){
		super(element);
		
		this.isCoreNode = isCoreNode;
	}
	
	public boolean isCoreNode(){
		return isCoreNode;
	}
	
	/** Maps this as BNNode.
	 * 	Useful for graph transformation within generation of sub-graphs.
	 *	<br><br>
	 */
	public BNVertex asBNNode(){
		return new BNVertex(this);
	}
	
	/** Copies this vertex.
	 * 	Everything except the element is copied and a new vertex is returned.
	 *	<br><br>
	 */
	public IVertex copy(){
		// The new vertex refers to the same element object; only the core flag is carried over.
		return new IVertex(element, this.isCoreNode);
	}
	
	@Override
	public Vertex clone(){
		// Delegates to copy, so a clone also shares the element.
		return this.copy();
	}
}
