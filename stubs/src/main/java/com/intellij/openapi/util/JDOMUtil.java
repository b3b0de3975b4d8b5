// Stands in for the host's XML helper: parses text with JDOM 2 into the host's element type.
package com.intellij.openapi.util;

import org.jdom.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

import java.io.IOException;
import java.io.StringReader;

public final class JDOMUtil {
  private JDOMUtil() {
  }

  public static Element load(String text) throws JDOMException, IOException {
    return new Element(new SAXBuilder().build(new StringReader(text)).getRootElement());
  }
}
