/*
 * Script-facing object that exposes two members, "on" and "trigger", on top of JSAdapter. on(name)
 * returns an EventBinding; its priority can be set, and bind then registers a callback under that
 * name. trigger(event) runs every callback bound to event.name, in ascending priority order.
 */
package com.seldeto.core.adapter;

import com.seldeto.event.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.function.Consumer;
import java.util.function.Function;

public class EventAdapter<T extends Event> extends JSAdapter {

    private final Map<String, PriorityQueue<EventBinding>> eventBus = new HashMap<>();

    public EventAdapter(Object wrapped) {
        super(wrapped);
        setMember("on", new Function<String, EventBinding>() {
            @Override
            public EventBinding apply(String s) {
                return new EventBinding(s);
            }
        });
        setMember("trigger", new Consumer<T>() {
            @Override
            public void accept(T t) {
                trigger(t);
            }
        });
    }

    public void trigger(T event) {
        // An event name with no bindings does nothing. Priorities 5, -1 and 0 run as -1, 0, 5, but
        // bindings with equal priority have no guaranteed order.
        if (eventBus.containsKey(event.name)) {
            // a PriorityQueue's stream is not in priority order, so sort first
            eventBus.get(event.name)
                        .stream()
                        .sorted()
                        .map(b -> b.invoke)
                        .forEachOrdered(c -> {
                            // Callbacks run in turn on the calling thread, so an exception thrown
                            // by one stops those after it.
                            c.accept(event);
                        });
        }
    }

    public class EventBinding implements Comparable<EventBinding> {

        private final String name;
        /**
         * A no-op until bind is called with a non-null callback.
         */
        private Consumer<T> invoke = e -> { };
        private int priority = 0;

        public EventBinding(String name) {
            this.name = name;
        }

        /**
         * trigger sorts again on every call, so a priority changed after bind still takes effect
         * at the next trigger.
         */
        public EventBinding priority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * A null callback is ignored. Calling bind twice on the same binding replaces its callback
         * but adds the binding to the queue a second time, so it then runs twice per trigger.
         */
        public void bind(Consumer<T> invoke) {
            if (invoke != null) {
                this.invoke = invoke;

                if (!eventBus.containsKey(name)) {
                    eventBus.put(name, new PriorityQueue<>());
                }

                eventBus.get(name).add(this);
            }
        }

        @Override
        public int compareTo(EventBinding o) {
            // Lower values sort first.
            return Integer.compare(priority, o.priority);
        }
    }

}
