package com.welrelio.startup;

import org.junit.jupiter.api.Test;

import javax.swing.TransferHandler;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import static org.junit.jupiter.api.Assertions.*;

class TextTransferHandlerTest {
  @Test
  void pastedTextLandsInTheAreaUpToTheLimit() {
    Config config = new Config();
    TransferHandler handler = config.textArea.getTransferHandler();

    assertTrue(handler.importData(new TransferHandler.TransferSupport(config.textArea, new StringSelection("licence text"))));
    assertEquals("licence text", config.textArea.getText());

    assertFalse(handler.importData(new TransferHandler.TransferSupport(config.textArea, new StringSelection("x".repeat(15001)))));
    assertEquals("licence text", config.textArea.getText());
  }

  @Test
  void copyExportsTheSelectionOnly() throws Exception {
    Config config = new Config();
    config.textArea.setText("one two");
    config.textArea.select(4, 7);
    Clipboard clipboard = new Clipboard("test");

    config.textArea.getTransferHandler().exportToClipboard(config.textArea, clipboard, TransferHandler.MOVE);
    assertNull(clipboard.getContents(null));

    config.textArea.getTransferHandler().exportToClipboard(config.textArea, clipboard, TransferHandler.COPY);
    assertEquals("two", clipboard.getData(DataFlavor.stringFlavor));
  }
}
