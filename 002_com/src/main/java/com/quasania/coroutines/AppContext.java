package com.quasania.coroutines;

/**
 * A product the plug-in works for: its code and its edition.
 */
public final class AppContext {
  private final String code;
  private final String edition;

  private AppContext(String code, String edition) {
    this.code = code;
    this.edition = edition;
  }

  public static AppContext create(String code, String edition, long key) {
    return new AppContext(code, edition);
  }

  public String getCode() {
    return code;
  }

  /** The product's id: its code. */
  public String getId() {
    return code;
  }

  public String getEdition() {
    return edition;
  }

  /** The operating system the product runs on. */
  public String getPlatform() {
    return System.getProperty("os.name");
  }
}
