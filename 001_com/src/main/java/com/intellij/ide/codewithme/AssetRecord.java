package com.intellij.ide.codewithme;

/** An action run for a session. */
public interface AssetRecord {
  void execute(ClientSession2 session, long key);
}
