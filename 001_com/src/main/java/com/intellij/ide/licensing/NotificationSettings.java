package com.intellij.ide.licensing;

import com.intellij.handler.BaseHandler;
import com.intellij.ide.ticket.AckMessage;
import com.intellij.ide.ticket.TicketStore;

import java.util.Date;

/** The licence state of a product: its terms, trial, grace period and expiry, and how its tickets are made and checked. */
public interface NotificationSettings {
  ListenerModes listeners = new ListenerModes();

  boolean isTrial(long key);

  BaseHandler.Binding buildEntry(long key, String name);

  AckMessage createLicense(String name, long id, String value, String detail, int count, long key, String info, String note, String extra);

  Validator getValidator();

  TicketStore getTerms(long key);

  int getGracePeriod(long key);

  ClientContext getProduct(long key);

  Date getExpiryDate(long key);
}
