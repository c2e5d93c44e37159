/*
 * Event that hands each listener the renderer pipeline it was built with; the field is final, so
 * every listener sees the same pipeline object.
 */
package com.seldeto.event.render;

import com.seldeto.core.Pipeline;
import com.seldeto.event.Event;
import com.seldeto.render.Renderer;

public class EventRender extends Event {
    public final Pipeline<Renderer> pipeline;

    public EventRender(Pipeline<Renderer> pipeline) {
        this.pipeline = pipeline;
    }
}
