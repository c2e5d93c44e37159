/*
 * Named event; by default EventUpdate is named "Update", the class name minus its first "Event".
 */
package com.seldeto.event;

public class Event {

	public final String name;

	public Event() {
		name = this.getClass().getSimpleName().replaceFirst("Event", "");
	}

	public Event(String name) {
		this.name = name;
	}
}
