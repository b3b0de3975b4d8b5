// Stands in for the host's source of an anonymized machine id.
package com.intellij.internal.statistic.eventLog.fus;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  private MachineIdManager() {
  }

  /** Hashes the system's machine id with the purpose; null where the system keeps no machine id file. */
  public String getAnonymizedMachineId(String purpose) {
    try {
      String machineId = Files.readString(Path.of("/etc/machine-id")).trim();
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(purpose.getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(digest.digest(machineId.getBytes(StandardCharsets.UTF_8)));
    }
    catch (IOException | NoSuchAlgorithmException e) {
      return null;
    }
  }
}
