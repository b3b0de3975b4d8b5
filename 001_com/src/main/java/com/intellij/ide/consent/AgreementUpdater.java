package com.intellij.ide.consent;

import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.licensing.CallFrame;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.ticket.BaseSession;
import com.intellij.ide.ticket.LicensedAssetResponse;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.session.model.Binding;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.jetbrains.security.codec.FeatureFlags;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {
  private static final Logger LOG;
  private static final String bundleTag;
  @NotNull private final String productCode;
  @NotNull private final String agreementName;
  private final long buildDate;
  private final boolean eap;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  public AgreementUpdater(@NotNull String productCode, @NotNull String agreementName) {
    long key = 134194960047863L;
    this.productCode = productCode;
    this.agreementName = agreementName;
    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    buildDate = Long.parseLong(new SimpleDateFormat(decrypt(1293136620 - 23640, -1293136620 - -29074, (int) key), Locale.US).format(appInfo.getMajorReleaseBuildDate().getTime()));
    eap = appInfo.isEAP();
  }

  @NotNull
  private Version getAcceptedVersion() {
    return EndUserAgreement.getAcceptedVersion(agreementName);
  }

  public void updateAgreement() {
    long key = 20499780906735L;
    long instanceArgsKey = key ^ 0x1f8b7cf0d28fL;
    long requestArgsKey = key ^ 0x4f9d93ea7e59L;
    long bindingArgsKey = key ^ 0x32859e19651eL;
    long sessionArgsKey = key ^ 0x5c51efa95bdfL;
    long sessionChildArgsKey = key ^ 0x2f5f04200499L;
    long encodedArgsKey = key ^ 0x72fb3802e7c7L;
    long statusArgsKey = key ^ 0x2502c562dadeL;
    Version prevVersion = getAcceptedVersion();
    if (prevVersion.isUnknown()) return;
    LOG.info(decrypt(98040360 - (char) -27749, -98040360 - -(char) -24329, (int) key) + agreementName
             + decrypt(98040360 - (char) -27750, 98040360 - (char) -6590, (int) key));

    try {
      String agreementStatus = null;
      String encodedAgreement = null;
      Object[] frameArgs = ReflectionBridge.packArgs(instanceArgsKey);
      Method frameMethod = ReflectionBridge.resolveMethod(-5798736451565593940L, key);
      CallFrame callFrame;
      try {
        callFrame = (CallFrame)frameMethod.invoke(null, frameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] requestArgs = ReflectionBridge.packArgs(requestArgsKey);
      Method requestMethod = ReflectionBridge.resolveMethod(-5813268346568838699L, key);
      ClientRequest callback;
      try {
        callback = (ClientRequest)requestMethod.invoke(callFrame, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] bindingArgs = ReflectionBridge.packArgs(bindingArgsKey);
      Method bindingMethod = ReflectionBridge.resolveMethod(-5805229965437357765L, key);
      final Binding msg;
      try {
        msg = (Binding)bindingMethod.invoke(callback, bindingArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (callFrame instanceof BaseSession) {
        BaseSession session = (BaseSession)callFrame;
        Object[] sessionArgs = ReflectionBridge.packArgs(sessionArgsKey);
        Method sessionMethod = ReflectionBridge.resolveMethod(-5825255256313661338L, key);
        Object sessionPart;
        try {
          sessionPart = sessionMethod.invoke(session, sessionArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] childArgs = ReflectionBridge.packArgs(sessionChildArgsKey);
        Method childMethod = ReflectionBridge.resolveMethod(-5790371570317592862L, key);
        Object sessionChild;
        try {
          sessionChild = childMethod.invoke(sessionPart, childArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArgs = ReflectionBridge.emptyArgs();
        Method encodedMethod = ReflectionBridge.resolveMethod(-5790230779282059935L, key);
        try {
          encodedAgreement = (String)encodedMethod.invoke(sessionChild, noArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (msg instanceof LicensedAssetResponse) {
        LicensedAssetResponse assetResponse = (LicensedAssetResponse)msg;
        if (encodedAgreement == null) {
          Object[] encodedArgs = ReflectionBridge.packArgs(encodedArgsKey);
          Method encodedMethod = ReflectionBridge.resolveMethod(-5831042065540607906L, key);
          try {
            encodedAgreement = (String)encodedMethod.invoke(assetResponse, encodedArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] statusArgs = ReflectionBridge.packArgs(statusArgsKey);
        Method statusMethod = ReflectionBridge.resolveMethod(-5808281991023762468L, key);
        try {
          agreementStatus = (String)statusMethod.invoke(assetResponse, statusArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      try {
        applyResponse(prevVersion, agreementStatus, encodedAgreement);
      }
      catch (Throwable e) {
        // update failures are ignored
      }
    }
    catch (Throwable e) {
      // update failures are ignored
    }
  }

  private void applyResponse(@NotNull Version prevVersion, @Nullable String agreementStatus, @Nullable String encodedAgreement)
    throws IOException, FeatureFlags {
    try {
      long key = 135376513854314L;
      long argsKey = key ^ 0x771626f5ea5eL;
      String updateErrorMessage = null;
      try {
        try {
          Object[] obtainArgs = ReflectionBridge.packArgs(productCode, agreementName, prevVersion.toString(), agreementStatus,
                                                          encodedAgreement, null, buildDate, eap, argsKey);
          Method obtainMethod = ReflectionBridge.resolveMethod(-1548626208404072605L, key);
          ObtainAgreementResponse response;
          try {
            response = (ObtainAgreementResponse)obtainMethod.invoke(null, obtainArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] codeArgs = ReflectionBridge.emptyArgs();
          Method codeMethod = ReflectionBridge.resolveMethod(-1685936663281434689L, key);
          ResponseCode code;
          try {
            code = (ResponseCode)codeMethod.invoke(response, codeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (code == ResponseCode.OK) {
            Object[] textArgs = ReflectionBridge.emptyArgs();
            Method textMethod = ReflectionBridge.resolveMethod(-1685786319896561571L, key);
            String text;
            try {
              text = (String)textMethod.invoke(response, textArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (text != null && !text.isEmpty()) {
              LOG.info(decrypt(855362820 - (char) -22022, -855362820 - -21916, (int) key) + agreementName
                       + decrypt(855362820 - (char) -22025, -855362820 - -(char) -21715, (int) key));
              EndUserAgreement.updateContent(agreementName, text);
            }
            else {
              LOG.info(decrypt(855362820 - (char) -22024, 855362820 - (char) -14648, (int) key) + agreementName
                       + decrypt(855362820 - (char) -22027, 855362820 - 31206, (int) key));
            }
          }
          else {
            Object[] messageArgs = ReflectionBridge.emptyArgs();
            Method messageMethod = ReflectionBridge.resolveMethod(-1686031566550820469L, key);
            try {
              updateErrorMessage = (String)messageMethod.invoke(response, messageArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (IOException | FeatureFlags e) {
          updateErrorMessage = e.getMessage();
          throw e;
        }
      }
      catch (Throwable e) {
        if (updateErrorMessage != null) {
          LOG.info(decrypt(855362820 - (char) -22012, 855362820 - (char) -17817, (int) key) + agreementName
                   + decrypt(855362820 - (char) -22015, -855362820 - -(char) -21740, (int) key) + updateErrorMessage);
        }
        throw e;
      }
      if (updateErrorMessage != null) {
        LOG.info(decrypt(855362820 - (char) -22026, -855362820 - -(char) -26039, (int) key) + agreementName
                 + decrypt(855362820 - (char) -22013, 855362820 - (char) -22463, (int) key) + updateErrorMessage);
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static String decrypt(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffc863) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 169; break;
        case 1: offset = 235; break;
        case 2: offset = 213; break;
        case 3: offset = 71; break;
        case 4: offset = 98; break;
        case 5: offset = 172; break;
        case 6: offset = 56; break;
        case 7: offset = 43; break;
        case 8: offset = 120; break;
        case 9: offset = 174; break;
        case 10: offset = 128; break;
        case 11: offset = 58; break;
        case 12: offset = 87; break;
        case 13: offset = 63; break;
        case 14: offset = 134; break;
        case 15: offset = 53; break;
        case 16: offset = 126; break;
        case 17: offset = 170; break;
        case 18: offset = 119; break;
        case 19: offset = 3; break;
        case 20: offset = 38; break;
        case 21: offset = 100; break;
        case 22: offset = 230; break;
        case 23: offset = 215; break;
        case 24: offset = 72; break;
        case 25: offset = 9; break;
        case 26: offset = 124; break;
        case 27: offset = 8; break;
        case 28: offset = 25; break;
        case 29: offset = 167; break;
        case 30: offset = 224; break;
        case 31: offset = 201; break;
        case 32: offset = 127; break;
        case 33: offset = 21; break;
        case 34: offset = 95; break;
        case 35: offset = 55; break;
        case 36: offset = 2; break;
        case 37: offset = 54; break;
        case 38: offset = 29; break;
        case 39: offset = 92; break;
        case 40: offset = 67; break;
        case 41: offset = 20; break;
        case 42: offset = 220; break;
        case 43: offset = 179; break;
        case 44: offset = 206; break;
        case 45: offset = 46; break;
        case 46: offset = 137; break;
        case 47: offset = 225; break;
        case 48: offset = 66; break;
        case 49: offset = 31; break;
        case 50: offset = 250; break;
        case 51: offset = 82; break;
        case 52: offset = 115; break;
        case 53: offset = 96; break;
        case 54: offset = 173; break;
        case 55: offset = 12; break;
        case 56: offset = 133; break;
        case 57: offset = 245; break;
        case 58: offset = 177; break;
        case 59: offset = 121; break;
        case 60: offset = 153; break;
        case 61: offset = 199; break;
        case 62: offset = 140; break;
        case 63: offset = 52; break;
        case 64: offset = 40; break;
        case 65: offset = 15; break;
        case 66: offset = 158; break;
        case 67: offset = 70; break;
        case 68: offset = 22; break;
        case 69: offset = 104; break;
        case 70: offset = 204; break;
        case 71: offset = 236; break;
        case 72: offset = 207; break;
        case 73: offset = 164; break;
        case 74: offset = 143; break;
        case 75: offset = 253; break;
        case 76: offset = 171; break;
        case 77: offset = 50; break;
        case 78: offset = 57; break;
        case 79: offset = 249; break;
        case 80: offset = 45; break;
        case 81: offset = 246; break;
        case 82: offset = 238; break;
        case 83: offset = 130; break;
        case 84: offset = 242; break;
        case 85: offset = 208; break;
        case 86: offset = 39; break;
        case 87: offset = 251; break;
        case 88: offset = 214; break;
        case 89: offset = 89; break;
        case 90: offset = 205; break;
        case 91: offset = 150; break;
        case 92: offset = 26; break;
        case 93: offset = 68; break;
        case 94: offset = 7; break;
        case 95: offset = 181; break;
        case 96: offset = 5; break;
        case 97: offset = 117; break;
        case 98: offset = 254; break;
        case 99: offset = 180; break;
        case 100: offset = 108; break;
        case 101: offset = 132; break;
        case 102: offset = 105; break;
        case 103: offset = 60; break;
        case 104: offset = 146; break;
        case 105: offset = 16; break;
        case 106: offset = 163; break;
        case 107: offset = 142; break;
        case 108: offset = 178; break;
        case 109: offset = 107; break;
        case 110: offset = 149; break;
        case 111: offset = 193; break;
        case 112: offset = 159; break;
        case 113: offset = 183; break;
        case 114: offset = 24; break;
        case 115: offset = 59; break;
        case 116: offset = 97; break;
        case 117: offset = 86; break;
        case 118: offset = 61; break;
        case 119: offset = 255; break;
        case 120: offset = 156; break;
        case 121: offset = 17; break;
        case 122: offset = 78; break;
        case 123: offset = 184; break;
        case 124: offset = 122; break;
        case 125: offset = 221; break;
        case 126: offset = 113; break;
        case 127: offset = 10; break;
        case 128: offset = 148; break;
        case 129: offset = 34; break;
        case 130: offset = 196; break;
        case 131: offset = 18; break;
        case 132: offset = 141; break;
        case 133: offset = 81; break;
        case 134: offset = 80; break;
        case 135: offset = 47; break;
        case 136: offset = 111; break;
        case 137: offset = 162; break;
        case 138: offset = 35; break;
        case 139: offset = 175; break;
        case 140: offset = 139; break;
        case 141: offset = 185; break;
        case 142: offset = 229; break;
        case 143: offset = 182; break;
        case 144: offset = 216; break;
        case 145: offset = 233; break;
        case 146: offset = 37; break;
        case 147: offset = 189; break;
        case 148: offset = 131; break;
        case 149: offset = 84; break;
        case 150: offset = 44; break;
        case 151: offset = 125; break;
        case 152: offset = 190; break;
        case 153: offset = 6; break;
        case 154: offset = 200; break;
        case 155: offset = 154; break;
        case 156: offset = 77; break;
        case 157: offset = 157; break;
        case 158: offset = 241; break;
        case 159: offset = 217; break;
        case 160: offset = 237; break;
        case 161: offset = 138; break;
        case 162: offset = 231; break;
        case 163: offset = 99; break;
        case 164: offset = 129; break;
        case 165: offset = 247; break;
        case 166: offset = 192; break;
        case 167: offset = 106; break;
        case 168: offset = 194; break;
        case 169: offset = 135; break;
        case 170: offset = 165; break;
        case 171: offset = 160; break;
        case 172: offset = 65; break;
        case 173: offset = 155; break;
        case 174: offset = 197; break;
        case 175: offset = 90; break;
        case 176: offset = 252; break;
        case 177: offset = 219; break;
        case 178: offset = 226; break;
        case 179: offset = 191; break;
        case 180: offset = 83; break;
        case 181: offset = 161; break;
        case 182: offset = 62; break;
        case 183: offset = 223; break;
        case 184: offset = 118; break;
        case 185: offset = 187; break;
        case 186: offset = 51; break;
        case 187: offset = 211; break;
        case 188: offset = 0; break;
        case 189: offset = 69; break;
        case 190: offset = 168; break;
        case 191: offset = 186; break;
        case 192: offset = 136; break;
        case 193: offset = 73; break;
        case 194: offset = 144; break;
        case 195: offset = 1; break;
        case 196: offset = 210; break;
        case 197: offset = 151; break;
        case 198: offset = 42; break;
        case 199: offset = 209; break;
        case 200: offset = 110; break;
        case 201: offset = 14; break;
        case 202: offset = 75; break;
        case 203: offset = 85; break;
        case 204: offset = 49; break;
        case 205: offset = 147; break;
        case 206: offset = 166; break;
        case 207: offset = 203; break;
        case 208: offset = 248; break;
        case 209: offset = 222; break;
        case 210: offset = 114; break;
        case 211: offset = 243; break;
        case 212: offset = 228; break;
        case 213: offset = 13; break;
        case 214: offset = 195; break;
        case 215: offset = 28; break;
        case 216: offset = 94; break;
        case 217: offset = 202; break;
        case 218: offset = 198; break;
        case 219: offset = 212; break;
        case 220: offset = 64; break;
        case 221: offset = 227; break;
        case 222: offset = 41; break;
        case 223: offset = 11; break;
        case 224: offset = 33; break;
        case 225: offset = 116; break;
        case 226: offset = 36; break;
        case 227: offset = 176; break;
        case 228: offset = 76; break;
        case 229: offset = 101; break;
        case 230: offset = 23; break;
        case 231: offset = 218; break;
        case 232: offset = 4; break;
        case 233: offset = 32; break;
        case 234: offset = 244; break;
        case 235: offset = 103; break;
        case 236: offset = 152; break;
        case 237: offset = 188; break;
        case 238: offset = 234; break;
        case 239: offset = 123; break;
        case 240: offset = 93; break;
        case 241: offset = 240; break;
        case 242: offset = 27; break;
        case 243: offset = 112; break;
        case 244: offset = 109; break;
        case 245: offset = 239; break;
        case 246: offset = 48; break;
        case 247: offset = 19; break;
        case 248: offset = 88; break;
        case 249: offset = 102; break;
        case 250: offset = 79; break;
        case 251: offset = 74; break;
        case 252: offset = 145; break;
        case 253: offset = 232; break;
        case 254: offset = 91; break;
        default: offset = 30; break;
      }

      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; ++i) {
        int j = i % 2;
        if (j == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T{throw (T)error;}

  static {
    long key = 87169612550235L;
    String[] strings = new String[23];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\b';
    int pos = -1;
    label0: while (true) {
      int mask = 92;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int segment = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int k = 0;
        // every chunk has at least one character
        do {
          int salt;
          switch (k % 7) {
            case 0: salt = 125; break;
            case 1: salt = 112; break;
            case 2: salt = 96; break;
            case 3: salt = 49; break;
            case 4: salt = 89; break;
            case 5: salt = 72; break;
            default: salt = 81; break;
          }
          chars[k] = (char)(chars[k] ^ (mask ^ salt));
          k++;
        } while (k < chars.length);
        String decoded = new String(chars).intern();
        switch (segment) {
          case 0:
            strings[count++] = decoded;
            if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              break;
            }
            encryptedStrings = strings;
            decryptedStrings = new String[23];
            bundleTag = decrypt(1043683374, -1043665044, (int) key);
            LOG = Logger.getInstance(decrypt(1043710410 - 27031, -1043710410 - -30006, (int) key));
            break label0;
          default:
            strings[count++] = decoded;
            if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              continue label0;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u000f';
            pos = -1;
            break;
        }
        mask = 72;
        pos++;
        chunk = data.substring(pos, pos + chunkLength);
        segment = 0;
      }
    }
  }
}
