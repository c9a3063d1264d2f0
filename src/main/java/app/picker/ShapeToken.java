/*
 * Holds one composable lambda with a fixed key over the Outlined toolbar content.
 */
package app.picker;

import composable.ComposableLambda;

public abstract class ShapeToken {
   public static final ComposableLambda shapeToken;

   static {
      shapeToken = new ComposableLambda(false, -1767637777, ToolbarContent.Outlined);
   }
}
