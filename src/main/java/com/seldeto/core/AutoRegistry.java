/*
 * Registry that files each added object under the next sequential id: "0", "1", "2" and so on.
 */
package com.seldeto.core;

public class AutoRegistry<T> extends Registry<T>{
	
	private int currentID = 0;
	
	public T add(T obj) {
		return this.add(currentID++ + "", obj);
	}
}
