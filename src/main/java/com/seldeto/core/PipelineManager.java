/*
 * Creates empty pipelines and stores them in an AutoRegistry, either under a given id, which
 * replaces any earlier pipeline with that id, or under the next numeric id.
 */
package com.seldeto.core;

public class PipelineManager<T> {
	protected final AutoRegistry<Pipeline<T>> registry = new AutoRegistry<Pipeline<T>>();
	
	public Pipeline<T> create() {
        return registry.add(new Pipeline<T>());
    }
    
    public Pipeline<T> create(String id) {
        return registry.add(id, new Pipeline<T>());
    }
    
    public AutoRegistry<Pipeline<T>> registry() {
    	return registry;
    }
}
