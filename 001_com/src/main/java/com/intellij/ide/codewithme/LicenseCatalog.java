package com.intellij.ide.codewithme;

import com.intellij.handler.BaseHandler;
import com.intellij.ide.licensing.ClientContext;

/** The texts a session shows about its licences. */
public interface LicenseCatalog {
  String getText(ClientContext context, long handle);

  String getNullableText(long handle, BaseHandler.Binding binding);

  String getLabel(BaseHandler.Binding binding, long handle);

  String formatTimestamp(BaseHandler.Binding binding, long handle);

  String getDescription(BaseHandler.Binding binding, long handle);

  String getHint(BaseHandler.Binding binding, long handle);

  String getFormattedText(BaseHandler.Binding binding, ClientContext context, long handle);
}
