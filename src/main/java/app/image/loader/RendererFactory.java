/*
 * A factory contract that turns a render request plus a context holder into a SuspendRenderer.
 */
package app.image.loader;

import app.render.context.ContextHolder;
import app.render.request.RenderRequest;

public interface RendererFactory {

   SuspendRenderer create(RenderRequest request, ContextHolder context);
}
