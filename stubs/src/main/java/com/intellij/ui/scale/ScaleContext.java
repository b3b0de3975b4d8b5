// Stands in for the host's scale context: the scale of the screen a component is on.
package com.intellij.ui.scale;

import java.awt.Component;
import java.awt.GraphicsConfiguration;

public final class ScaleContext {
  private final double scale;

  private ScaleContext(double scale) {
    this.scale = scale;
  }

  public static ScaleContext create() {
    return create(null);
  }

  public static ScaleContext create(Component component) {
    GraphicsConfiguration configuration = component == null ? null : component.getGraphicsConfiguration();
    return new ScaleContext(configuration == null ? 1 : configuration.getDefaultTransform().getScaleX());
  }

  public double getScale() {
    return scale;
  }
}
