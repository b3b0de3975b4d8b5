package com.intellij.ide.client.codewithme;

import com.intellij.ide.codewithme.AssetRecord;
import com.intellij.ide.codewithme.ClientSession2;

/** The prompt action for a session that needs no restart prompt: it asks nothing. */
class StandardPromptAction implements AssetRecord {
  @Override
  public void execute(ClientSession2 session, long key) {
  }
}
