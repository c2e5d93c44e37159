/*
 * Store keyed by string id on top of a bimap, which allows lookup in both directions and can be
 * iterated or streamed as entries. Adding under an existing id replaces the old value. Adding an
 * object that is already stored under a different id throws IllegalArgumentException, because each
 * value may belong to only one key.
 */
package com.seldeto.core;

import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.stream.Stream;

public class Registry<T> implements Iterable<Map.Entry<String, T>>{
	private final HashBiMap<String, T> objects = HashBiMap.create();

	public T add(String id, T object) {
		objects.put(id, object);
		return object;
	}
	
	public boolean contains(String ID) {
		return objects.containsKey(ID);
	}
	
	public T get(String ID) {
		return objects.get(ID);
	}
	
	/**
	 * Looks the object up through the inverse view; returns null when the object is not stored.
	 */
	public String getID(T object) {
		return objects.inverse().get(object);
	}
	
	public T remove(String ID) {
		return objects.remove(ID);
	}

	@Override
	public Iterator<Map.Entry<String, T>> iterator() {
		return objects.entrySet().iterator();
	}

	@Override
	public Spliterator<Map.Entry<String, T>> spliterator() {
		return objects.entrySet().spliterator();
	}
	
	public Stream<Map.Entry<String, T>> stream(){
		return objects.entrySet().stream();
	}
}
