package com.intellij.ide.ticket;

import com.intellij.handler.BaseHandler;

import java.util.Date;

/** A licence ticket as the licensing code reads it: its product, licensee, dates, kind and the checks made on it. */
public interface ExternalRecord extends BaseHandler.Binding {
  String getProductName(long key);

  Token getPayload(long key);

  String getLicensee(long key);

  Date getValidUntil(long key);

  boolean verify(long key);

  boolean checkFeature(boolean option, long key);

  Date getValidFrom(long key);

  String describe(long key);

  boolean isExpired(long key);

  boolean isLicensed(long key);

  boolean isEnabled(long key);

  boolean isCommercial(long key);

  boolean isTrial(long key);

  boolean isEvaluation(long key);

  int getTrialDays(long key);

  Date parseExpiryDate(long key);
}
