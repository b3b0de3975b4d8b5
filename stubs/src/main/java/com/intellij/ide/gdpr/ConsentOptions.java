// Stands in for the host's consent options: the consents it holds in memory, of which a caller picks some.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ConsentOptions {
  private static final ConsentOptions instance = new ConsentOptions();
  private static final String EAP_FEEDBACK = "eap";

  private final List<Consent> consents = new CopyOnWriteArrayList<>();
  private final Map<String, Boolean> accepted = new ConcurrentHashMap<>();

  public static ConsentOptions getInstance() {
    return instance;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> consent.getId().startsWith(EAP_FEEDBACK);
  }

  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    return new Pair<>(consents.stream().filter(filter).collect(Collectors.toList()), Boolean.FALSE);
  }

  /** Keeps whether the user accepted the consent. */
  public void setAccepted(Consent consent, boolean value) {
    accepted.put(consent.getId(), value);
  }
}
