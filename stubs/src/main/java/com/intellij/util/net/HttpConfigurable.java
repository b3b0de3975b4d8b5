// Stands in for the host's HTTP proxy settings; it edits the JVM's proxy properties.
package com.intellij.util.net;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class HttpConfigurable {
  public static boolean editConfigurable(JComponent parent) {
    JTextField host = new JTextField(System.getProperty("http.proxyHost", ""), 20);
    JTextField port = new JTextField(System.getProperty("http.proxyPort", ""), 6);
    JPanel panel = new JPanel(new GridLayout(2, 2));
    panel.add(new JLabel("Proxy host:"));
    panel.add(host);
    panel.add(new JLabel("Proxy port:"));
    panel.add(port);
    if (JOptionPane.showConfirmDialog(parent, panel, "HTTP Proxy", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
      return false;
    }
    for (String scheme : new String[]{"http", "https"}) {
      if (host.getText().trim().isEmpty()) {
        System.clearProperty(scheme + ".proxyHost");
        System.clearProperty(scheme + ".proxyPort");
      }
      else {
        System.setProperty(scheme + ".proxyHost", host.getText().trim());
        System.setProperty(scheme + ".proxyPort", port.getText().trim());
      }
    }
    return true;
  }
}
