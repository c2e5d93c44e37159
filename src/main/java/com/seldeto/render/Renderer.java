/*
 * A composite render node whose render draws each child in turn. Children live in a HashSet, so
 * their order is unspecified and adding one child twice keeps a single copy.
 */
package com.seldeto.render;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Set;

public class Renderer {

	private final Set<Renderer> children = new HashSet<>();

	public Set<Renderer> getChildren() {
		return ImmutableSet.copyOf(children);
	}

	public Renderer addChild(Renderer child) {
		children.add(child);
		return this;
	}

	public void render() {
		children.forEach(Renderer::render);
	}
}
