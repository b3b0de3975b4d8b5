// Stands in for the host's bundled JDOM element, over JDOM 2.
package org.jdom;

import java.util.ArrayList;
import java.util.List;

public final class Element {
  private final org.jdom2.Element element;

  public Element(org.jdom2.Element element) {
    this.element = element;
  }

  public String getName() {
    return element.getName();
  }

  public Namespace getNamespace() {
    return new Namespace(element.getNamespace());
  }

  public String getChildText(String name, Namespace ns) {
    return element.getChildText(name, ns.namespace);
  }

  public Element getChild(String name, Namespace ns) {
    org.jdom2.Element child = element.getChild(name, ns.namespace);
    return child == null ? null : new Element(child);
  }

  public List<Element> getChildren(String name, Namespace ns) {
    List<Element> children = new ArrayList<>();
    for (org.jdom2.Element child : element.getChildren(name, ns.namespace)) {
      children.add(new Element(child));
    }
    return children;
  }
}
