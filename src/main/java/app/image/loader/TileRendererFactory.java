/*
 * A RendererFactory that wraps each request's source in a LimitedFetcher, using one RenderState
 * made per factory and the density given to the constructor. Every instance compares equal to
 * every other instance.
 */
package app.image.loader;

import app.render.RenderDefaults;
import app.render.RenderState;
import app.render.context.ContextHolder;
import app.render.request.RenderRequest;

public final class TileRendererFactory implements RendererFactory {

   public final int density;
   public final RenderState renderOptions;


   public TileRendererFactory(int capacity, int density) {
      this.density = density;
      // reads RenderDefaults so its static state is set up before RenderState is built
      int defaults = RenderDefaults.value;
      // The RenderState is built once here and shared by every renderer this factory creates.
      this.renderOptions = new RenderState(capacity, 0);
   }

   @Override
   public SuspendRenderer create(RenderRequest request, ContextHolder context) {
      // Only the request's source is passed on; the rest of the request is not used.
      return new LimitedFetcher(request.source, context, this.renderOptions, this.density);
   }

   @Override
   public boolean equals(Object other) {
      // Equality ignores density and capacity, so new TileRendererFactory(10, 2) equals new
      // TileRendererFactory(99, 3). hashCode matches by hashing the class.
      return other instanceof TileRendererFactory;
   }

   @Override
   public int hashCode() {
      return TileRendererFactory.class.hashCode();
   }
}
