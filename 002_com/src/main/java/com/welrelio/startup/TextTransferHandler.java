/*
 * A Swing transfer handler that ties a config's text area to the clipboard and to drag-and-drop.
 * Copy puts the selected text on the clipboard as a plain string. Import first tries a dropped
 * file list and loads one file's bytes as UTF-8 text. If that yields nothing, it falls back to the
 * transferable's text flavors. Loaded text is capped at 15000 bytes or characters, and any failure
 * returns false.
 */
package com.welrelio.startup;

import com.intellij.ide.dnd.FileCopyPasteUtil;
import com.quasania.coroutines.internal.ReflectUtil;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class TextTransferHandler extends TransferHandler {
  final Config config;
  TextTransferHandler(Config config) {
    this.config = config;
  }

  @Override
  public boolean canImport(TransferSupport transferSupport) {
    // Accepting every transfer means every drop or paste reaches importData, which does the real
    // filtering.
    return true;
  }

  @Override
  public void exportToClipboard(JComponent component, Clipboard clipboard, int action) throws IllegalStateException {
    // Other actions, such as MOVE, leave the clipboard untouched and remove nothing from the text
    // area.
    if(action == COPY) {
      final StringSelection selection = new StringSelection(config.textArea.getSelectedText());
      clipboard.setContents(selection, null);
    }
  }

  @Override
  public boolean importData(TransferSupport transferSupport) {
    final long key = 10756029633050L;
    final Transferable transferable = transferSupport.getTransferable();
    try {
      final List files = FileCopyPasteUtil.getFileList(transferSupport.getTransferable());
      if(files != null) {
        Object[] args = ReflectUtil.arguments();
        Method method = ReflectUtil.findMethod(5929167327932944140L, key);
        // A reflectively found method runs on the file list, and its result is unboxed as an int.
        // Any count other than 1 skips straight to the text flavors.
        final int count = (Integer)invoke(method, files, args);
        // only a single dropped file is loaded
        if(count == 1) {
          args = ReflectUtil.arguments();
          method = ReflectUtil.findMethod(5922176521902272815L, key);
          final Object entry = invoke(method, files, args);
          args = ReflectUtil.arguments();
          method = ReflectUtil.findMethod(5920654709716441662L, key);
          final File file = (File)invoke(method, entry, args);
          try(FileInputStream in = new FileInputStream(file)) {
            // Reads come in 16384-byte chunks, so the cap check below runs after each chunk and
            // not after each byte. For example, a 20000-byte file fails on its first read, at
            // 16384.
            byte[] data = new byte[0x4000];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The loop ends when read returns -1 at end of file.
            for(int c = in.read(data); c > 0; c = in.read(data)) {
              out.write(data, 0, c);
              if(out.size() > 15000) return false;
            }
            config.textArea.setText(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return true;
          }
          catch(IOException e) {
            // fall back to the text flavors
          }
        }
      }
      Object s = transferable.getTransferData(DataFlavor.selectBestTextFlavor(transferable.getTransferDataFlavors()));
      // The limit here counts chars, not bytes. A longer string falls through to the stringFlavor
      // attempt, which applies the same 15000 limit.
      if((s instanceof String) && ((String)s).length() <= 15000) {
        config.textArea.setText((String)s);
        return true;
      }
      s = transferable.getTransferData(DataFlavor.stringFlavor);
      if(!(s instanceof String)) return false;
      if(((String)s).length() <= 15000) {
        config.textArea.setText((String)s);
        return true;
      }
      return false;
    }
    catch(Exception e) {
      return false;
    }
  }

  /**
   * Unwraps InvocationTargetException so that callers see the invoked method's own exception.
   */
  private static Object invoke(Method method, Object target, Object[] args) throws Exception {
    try {
      return method.invoke(target, args);
    }
    catch(InvocationTargetException e) {
      // rethrow never returns. The throw keyword only satisfies the compiler's flow analysis.
      throw TextTransferHandler.<RuntimeException>rethrow(e.getTargetException());
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
