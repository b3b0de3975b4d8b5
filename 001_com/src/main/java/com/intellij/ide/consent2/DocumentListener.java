package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;
import com.login.ui.FieldDocumentListener;

/** Clears the answer field's validation mark once the answer is edited. */
final class DocumentListener extends FieldDocumentListener {
  DocumentListener(ConsentPanel panel, JBTextField field) {
    super(panel, field);
  }
}
