/*
 * Event that carries one update step's elapsed time, fixed once at construction.
 */
package com.seldeto.event.misc;

import com.seldeto.event.Event;

public class EventUpdate extends Event {
    public final float deltaTime;

    public EventUpdate(float deltaTime) {
        this.deltaTime = deltaTime;
    }
}
