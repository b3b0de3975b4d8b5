package com.intellij.ide.consent2;

import com.intellij.ide.gdpr.Consent;
import com.login.ui.ConsentRecord;

/** The data-sharing consent the consent panel asks for, as a check box. */
final class ConsentHolder extends ConsentRecord {
  ConsentHolder(long key, Consent consent) {
    super((int) (key >>> 32), (short) (key << 32 >>> 48), consent, (char) (key << 48 >>> 48));
  }
}
