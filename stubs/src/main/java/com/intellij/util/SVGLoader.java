// Stands in for the host's SVG loader; there is no SVG renderer here, so it reads the image formats ImageIO knows.
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.imageio.ImageIO;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    return scaled(ImageIO.read(stream), scale);
  }

  public static Image load(URL url, float scale) throws IOException {
    return scaled(ImageIO.read(url), scale);
  }

  private static Image scaled(Image image, float scale) throws IOException {
    if (image == null) {
      throw new IOException("Unsupported image format");
    }
    if (scale == 1.0F) {
      return image;
    }
    return image.getScaledInstance(Math.round(image.getWidth(null) * scale), Math.round(image.getHeight(null) * scale), Image.SCALE_SMOOTH);
  }
}
