// Stands in for the host's bundled JDOM namespace, over JDOM 2.
package org.jdom;

public final class Namespace {
  final org.jdom2.Namespace namespace;

  Namespace(org.jdom2.Namespace namespace) {
    this.namespace = namespace;
  }
}
