package com.intellij.ide.u;

import java.util.List;

import com.intellij.ide.u.b.mf;

// Answers for a client context: the messages, texts and checks that the sharing actions use.
public interface n {
  B u(c clientContext, boolean onSticky, boolean async, long rdTargetModality);

  boolean u(long asyncReadModality, c clientContext, boolean requiresReadAccess, boolean requiresWriteAccess);

  void u(c clientContext, long modality, boolean requiresReadAccess, boolean requiresWriteAccess);

  void u(long initialModalityState, c clientContext);

  void u(c clientContext, long modality, mf callback);

  List u(long rdTargetModality, c clientContext, com.intellij.u.K.b binding);

  String m(c clientContext, boolean requiresWriteAccess, long seed);

  String u(long initialModalityState, c clientContext, boolean requiresWriteAccess);

  com.intellij.ide.u.m.uF u_3(long modality);

  boolean u(long seed);

  String u(c clientContext, long initialModalityState);

  String K(c clientContext, long modality);

  String m(c clientContext, long seed);

  String u(c clientContext, String text, long seed);

  String u(String text, long seed);
}
