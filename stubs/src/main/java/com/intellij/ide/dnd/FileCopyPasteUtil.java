// Stands in for the host IDE's file copy/paste helper.
package com.intellij.ide.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

public final class FileCopyPasteUtil {
  private FileCopyPasteUtil() {
  }

  @SuppressWarnings("unchecked")
  public static List<File> getFileList(Transferable transferable) {
    try {
      if(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
        return (List<File>)transferable.getTransferData(DataFlavor.javaFileListFlavor);
      }
    }
    catch(Exception e) {
      // not a file list
    }
    return null;
  }
}
