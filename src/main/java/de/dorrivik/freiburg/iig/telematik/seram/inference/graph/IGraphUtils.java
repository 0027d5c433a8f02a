package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

import de.invation.code.toval.validate.ParameterException;
import de.invation.code.toval.validate.Validate;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.VertexNotFoundException;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;
import de.dorrivik.freiburg.iig.telematik.jagal.traverse.TraversalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class IGraphUtils {

	/**
	 * Shared by every isReachable call; each call clears both before searching.
	 */
	private static LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();
	private static ArrayList<Object> visited = new ArrayList<Object>();
	
	
	/**
	 * Collects directed paths from every recorded core vertex to the target.
	 */
	public static ArrayBlockingQueue<List<IVertex>> getCorePathsFor(IGraph graph, IVertex targetVertex) throws VertexNotFoundException, ParameterException {
		return TraversalUtils.getDirectedPathsFor(graph, graph.getCoreVertexes(), targetVertex);
	}
	

	/** Checks if the element denoted by vertex is possible to be inferred from the
	 *  available core elements by this search algorithm.
	 *	<br><br>
	 *
	 * @throws VertexNotFoundException or ParameterException 
	 */
	public static boolean isReachable(IGraph graph, IVertex vertex) throws VertexNotFoundException, ParameterException{
		// Breadth-first walk backwards over parents; true as soon as any core vertex is met.
		Validate.notNull(graph);
		Validate.notNull(vertex);
		
		visited.clear();
		queue.clear();

		queue.offer(vertex);
		while(!queue.isEmpty()){
			
			// The start vertex counts too, so a core vertex is reachable from itself.
			if(((IVertex) queue.peek()).isCoreNode())
				return true;
			
			//==== put parents into queue ====
			for(IVertex n: graph.getParents((IVertex) queue.peek())){
				// Skipping visited and queued vertexes keeps cycles from looping forever.
				if(!visited.contains(n) && !queue.contains(n))
					queue.offer(n);
			}
			
			//==== mark as visited ====
			visited.add(queue.poll());
		}
		return false;
	}
	
	/** Builds a sub-graph of an IGraph for a given vertex.
	 *	The resulting sub-graph is a BNGraph.
	 *	<br><br>
	 *
	 * @throws VertexNotFoundException 
	 * @throws ParameterException 
	 */
	public static BNGraph buildSubGraph(IGraph graph, IVertex vertex) throws VertexNotFoundException, ParameterException {
		// Returns null for a vertex not in the graph; a core vertex yields a one-node BNGraph.
		Validate.notNull(graph);
		Validate.notNull(vertex);

		if(!graph.contains(vertex))
			return null;
		
		if(vertex.isCoreNode()){
			return new BNGraph(vertex.asBNNode());
		}else{
			// Edges are removed below, so the work is done on a clone and the caller's graph stays
			// unchanged.
			IGraph tempGraph = graph.clone();			
			tempGraph.setName("tempGraph");
			// The clone holds copies, so the matching copy of the vertex is looked up.
			IVertex target = tempGraph.getEqualVertex(vertex);
			
			HashMap<IVertex, BNVertex> bngVertexes = new HashMap<IVertex, BNVertex>();
			
			BNVertex targetBN = target.asBNNode();
			BNGraph bng = new BNGraph(targetBN);
			bngVertexes.put(target, targetBN);
			
			//==== remove all target outgoing to get a DAG ====
			tempGraph.removeOutgoingEdgesFor(target);
			
			//==== builds dag using bfs ====
			LinkedBlockingQueue<IVertex> fifo = new LinkedBlockingQueue<IVertex>();
			fifo.offer(target);

			while(!fifo.isEmpty()){

				// Peeked, not polled: the vertex leaves the queue only after all its parents are
				// handled.
				IVertex actualVertex = fifo.peek();

				//==== go through parent edges ====
				for(WeightedEdge<IVertex> parentEdge: tempGraph.getIncomingEdgesFor(actualVertex)){


					IVertex parentVertex = parentEdge.getSource();


					//==== Not visited yet ====
					if(!bngVertexes.keySet().contains(parentVertex)){

						//==== transforms parent vertex to BN vertex ====
						BNVertex parentBNVertex = parentVertex.asBNNode();
						
						
						//==== parent is core node ====
						if(parentVertex.isCoreNode()){

							//==== Insert vertex and edge ====
							bng.addVertex(parentBNVertex);
							// Core parents get their vertex and edge but are never queued, so the
							// search stops at them.
							bng.addEdge(parentBNVertex, bngVertexes.get(actualVertex), parentEdge.getWeight());

							bngVertexes.put(parentVertex, parentBNVertex);
						}else{

							//==== Check for all paths to core nodes whether they are already in the bng or not ====
							ArrayBlockingQueue<List<IVertex>> corePaths = getCorePathsFor(tempGraph, parentVertex);

							// A non-core parent with no path to any core vertex is left out of the
							// BN graph.
							if(!corePaths.isEmpty()){

								int deletedPaths = 0;
								for(List<IVertex> path: corePaths){
									// Reversed in place; the scan below starts at index 1 and
									// finds the first later vertex already in the BN graph.
									Collections.reverse(path);

									//==== gets stop vertex to check for ====
									IVertex stopVertex = null;
									for(int i = 1 ; i < path.size() ; i++){
										if(bngVertexes.keySet().contains(path.get(i))){
											stopVertex = path.get(i);
											break;
										}
									}

									//==== there is already a path available to a core node ====
									if((stopVertex != null) && !stopVertex.isCoreNode() && !TraversalUtils.getDirectedPathsFor(bng, bngVertexes.get(actualVertex), bngVertexes.get(stopVertex)).isEmpty()){
										// A path counts as covered when it meets a non-core BN
										// vertex that the current vertex already reaches in the BN
										// graph.
										deletedPaths++;
									}
								}

								//==== can still infer from unknown stuff ====
								if(deletedPaths < corePaths.size()){

									//==== Insert vertex and edge ====
									bng.addVertex(parentBNVertex);
									bng.addEdge(parentBNVertex, bngVertexes.get(actualVertex), parentEdge.getWeight());

									bngVertexes.put(parentVertex, parentBNVertex);
									// Only non-core parents that still add an uncovered path are
									// queued for further expansion.
									fifo.offer(parentVertex);
								}
							}
						}
					}else{
						if(parentVertex.isCoreNode()){
							// Edges from an already added core parent are always kept.
							bng.addEdge(bngVertexes.get(parentVertex), bngVertexes.get(actualVertex), parentEdge.getWeight());
						}else{
							// The edge is added only if the current vertex cannot already reach
							// the parent, so no cycle is closed; otherwise it is dropped from the
							// working graph.
							if(TraversalUtils.getDirectedPathsFor(bng, bngVertexes.get(actualVertex), bngVertexes.get(parentVertex)).isEmpty())
								bng.addEdge(bngVertexes.get(parentVertex), bngVertexes.get(actualVertex), parentEdge.getWeight());
							else 
								tempGraph.removeEdge(parentEdge);
						}
						
					}
				}

				fifo.poll();
			}
			return bng;
		}
	}
}
