// Stands in for the host's plugin id.
package com.intellij.openapi.extensions;

import java.util.Objects;

public final class PluginId {
  private final String idString;

  private PluginId(String idString) {
    this.idString = idString;
  }

  public static PluginId getId(String idString) {
    return new PluginId(idString);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PluginId && Objects.equals(idString, ((PluginId) o).idString);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(idString);
  }

  @Override
  public String toString() {
    return idString;
  }
}
