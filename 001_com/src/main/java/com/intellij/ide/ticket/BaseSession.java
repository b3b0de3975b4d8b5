package com.intellij.ide.ticket;

import com.intellij.ide.licensing.CallSink;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.licensing.ConnectionState;
import com.intellij.ide.licensing.InvalidLicenseException;
import com.intellij.ide.licensing.ParticipantSession;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** A licensing session; the agreement it was opened with is reached through hidden references. */
public abstract class BaseSession {
  private static int state;

  /** The state the ticket readers check before each step; zero lets every step run. */
  static int stateFlag() {
    return state;
  }

  /** The mode the ticket readers check before each step; non-zero lets every step run. */
  static int modeFlag() {
    return state == 0 ? 1 : 0;
  }

  static int primaryFlag() {
    return stateFlag();
  }

  static int secondaryFlag() {
    return modeFlag();
  }

  static int flowMode() {
    return modeFlag();
  }

  static int flowState() {
    return stateFlag();
  }

  private final NullableSupplier supplier;
  private final SessionAccount account;

  protected BaseSession(NullableSupplier supplier, SessionAccount account, long key) {
    this.supplier = supplier;
    this.account = account;
  }

  protected abstract boolean isInitialized(long key);

  public abstract CallSink getChannel(long key);

  public abstract ClientRequest getStore(long key);

  public abstract String getSessionName(long key);

  public abstract ConnectionState getSettings(long key);

  protected abstract boolean supportsRefresh(long key);

  public abstract void attach(ParticipantSession session, long key);

  protected abstract void releaseResources(long key);

  protected abstract void markInitialized(long key);

  /** Checks the product's licence. This build has no licence server to ask, so the check always fails. */
  public Deferred launchLicenseCheck(long key) {
    CompletableDeferred<Object> check = CompletableDeferredKt.CompletableDeferred(null);
    check.completeExceptionally(new InvalidLicenseException("No licence server is available to check the licence with", key));
    return check;
  }

  /** Releases what the session holds; a base session holds nothing of its own. */
  protected void releaseResourcesImpl(long key) {
  }
}
