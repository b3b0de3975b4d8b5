package com.intellij.ide.ticket;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.ide.ticket.ConnectionState;
import com.intellij.ide.ticket.Validator;
import com.intellij.ticket.handler.UnsupportedBinding;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public abstract class BuildInfo implements ConnectionState {
  private static final String[] ENCODED;
  private static final String[] DECODED;

  // Unpacks the encoded string table: each chunk is prefixed by its length and xor-masked.
  static {
    String[] decoded = new String[7];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u001f';
    int offset = -1;
    int key = 8;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 118;
          break;
          case 1:
            mask = 67;
          break;
          case 2:
            mask = 7;
          break;
          case 3:
            mask = 23;
          break;
          case 4:
            mask = 10;
          break;
          case 5:
            mask = 9;
          break;
          default:
            mask = 120;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '\u0017';
      offset = -1;
      key = 112;
      lastBlock = true;
    }
    ENCODED = decoded;
    DECODED = new String[7];
  }

  public static int offsetCode(int code) {
    return 2000000 + (code * 100);
  }

  @Override
  public AckMessage newInfo(String key, long part, String licensee, String encodedDate, int id, long ackID, String proof, String url, String sign) {
    return new AckMessage(ackID ^ 0x3591b70104f5L, key, part, licensee, encodedDate, id, proof, url, sign);
  }

  protected static ApplicationInfoEx getAppInfo() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  @Override
  @NotNull
  public Date getMajorReleaseDate(long key) {
    try {
      try {
        Object[] infoArgs = ReflectionBridge.noArgs();
        Method infoMethod = ReflectionBridge.method(-6666503022212163715L, key);
        ApplicationInfoEx appInfo;
        try {
          appInfo = (ApplicationInfoEx) infoMethod.invoke(null, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Calendar majorReleaseBuildDate = appInfo.getMajorReleaseBuildDate();
        Object[] timeArgs = ReflectionBridge.noArgs();
        Method timeMethod = ReflectionBridge.method(-6649259220335819918L, key);
        Date date;
        try {
          date = (Date) timeMethod.invoke(majorReleaseBuildDate, timeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && date == null) {
          Object[] reportArgs = ReflectionBridge.args(0);
          Method reportMethod = ReflectionBridge.method(-6666540213227232261L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return date;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Date getBuildDate(long key) {
    try {
      Object[] infoArgs = ReflectionBridge.noArgs();
      Method infoMethod = ReflectionBridge.method(-6606840807159246775L, key);
      ApplicationInfoEx appInfo;
      try {
        appInfo = (ApplicationInfoEx) infoMethod.invoke(null, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] dateArgs = ReflectionBridge.args(appInfo.getBuildTime().toInstant());
      Method dateMethod = ReflectionBridge.method(-6607247324061388634L, key);
      try {
        return (Date) dateMethod.invoke(null, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Validator createValidator() {
    return binding -> {
      try {
        long seed = 1005598804391L;
        long messageKey = seed ^ 0x2c6238d3ef37L;
        long detailsKey = seed ^ 0x69242c754610L;
        long selfKey = seed ^ 0x430b751f42e9L;
        long nameKey = seed ^ 0x176b1ae4e6eaL;
        long checkKey = seed ^ 0x56e534f8b4L;
        long wrapKey = seed ^ 0x1aaf3588c4e6L;
        long stateKey = seed ^ 0x87fab876292L;
        long ackCheckKey = seed ^ 0x3d8e13e5feb4L;
        long urlKey = seed ^ 0x4dfe82a7d913L;
        long prevKey = seed ^ 0x2eec5ffc8d31L;
        long digestKey = seed ^ 0x3940d52a6053L;
        long dateKey = seed ^ 0x265b671d65dbL;
        long expiryKey = seed ^ 0x7bc069f8b035L;
        // a non-zero flag takes the shortcut branches below
        int flag = ControlFlags.flag();
        if (flag == 0 && binding == null) {
          return false;
        }

        boolean result = binding instanceof UnsupportedBinding;
        if (flag == 0) {
          if (result) {
            Object[] messageArgs = ReflectionBridge.args(messageKey,
                decode(576445860 + 8950, 576445860 + 16882, (int) seed), new Object[0]);
            Method messageMethod = ReflectionBridge.method(648363646751277219L, seed);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new EmptyParams(message);
          }
          result = binding instanceof LicenseInfo;
        }

        afterLicense: {
          notLicense: {
            if (flag != 0) {
              break afterLicense;
            }
            if (!result) {
              break notLicense;
            }
            LicenseInfo license = (LicenseInfo) binding;
            Object[] detailsArgs = ReflectionBridge.args(detailsKey);
            Method detailsMethod = ReflectionBridge.method(632696945130434765L, seed);
            ValueHolder details;
            try {
              details = (ValueHolder) detailsMethod.invoke(license, detailsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            firstCheck: {
              Object[] selfArgs = ReflectionBridge.args(selfKey);
              Method selfMethod = ReflectionBridge.method(581025389168818670L, seed);
              Object self;
              try {
                self = selfMethod.invoke(this, selfArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nameArgs = ReflectionBridge.args(nameKey);
              Method nameMethod = ReflectionBridge.method(586867857720379120L, seed);
              String name;
              try {
                name = (String) nameMethod.invoke(self, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nameCheckArgs = ReflectionBridge.args(checkKey, new NameCondition(name));
              Method nameCheckMethod = ReflectionBridge.method(632193933692566715L, seed);
              Object nameMatched;
              try {
                nameMatched = nameCheckMethod.invoke(details, nameCheckArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              result = Boolean.TRUE.equals(nameMatched);
              if (flag != 0) {
                break firstCheck;
              }
              if (!result) {
                Object[] messageArgs = ReflectionBridge.args(messageKey,
                    decode(576445860 + 8951, 576445860 + 16138, (int) seed), new Object[0]);
                Method messageMethod = ReflectionBridge.method(648363646751277219L, seed);
                String message;
                try {
                  message = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                throw new LicenseCheckException(message);
              }

              Object[] functionArgs = ReflectionBridge.args(null, new Class[]{},
                  ReflectionBridge.field(786800642128487752L, seed).get(null));
              Method functionMethod = ReflectionBridge.method(807986183970132252L, seed);
              Object functionObject;
              try {
                functionObject = functionMethod.invoke(null, functionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Function function = (Function) functionObject;
              Object[] entryArgs = ReflectionBridge.args(checkKey, new EntryCondition());
              Method entryMethod = ReflectionBridge.method(632193933692566715L, seed);
              Object entries;
              try {
                entries = entryMethod.invoke(details, entryArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] applyArgs = ReflectionBridge.args(entries);
              Method applyMethod = ReflectionBridge.method(595269440170645957L, seed);
              Object applied;
              try {
                applied = applyMethod.invoke(function, applyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              ValueHolder wrapped = new ValueHolder(wrapKey, applied);
              Object[] resultArgs = ReflectionBridge.args(checkKey, new ResultCondition());
              Method resultMethod = ReflectionBridge.method(632193933692566715L, seed);
              Object resultMatched;
              try {
                resultMatched = resultMethod.invoke(wrapped, resultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              result = Boolean.TRUE.equals(resultMatched);
            }

            secondCheck: {
              if (flag != 0) {
                break secondCheck;
              }
              if (result) {
                Object[] messageArgs = ReflectionBridge.args(messageKey,
                    decode(576445860 + 8948, 576445860 + 12648, (int) seed), new Object[0]);
                Method messageMethod = ReflectionBridge.method(648363646751277219L, seed);
                String message;
                try {
                  message = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                throw new LicenseCheckException(message);
              }
              Object[] extraArgs = ReflectionBridge.args(checkKey, new ExtraCondition());
              Method extraMethod = ReflectionBridge.method(632193933692566715L, seed);
              Object extraMatched;
              try {
                extraMatched = extraMethod.invoke(details, extraArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              result = Boolean.TRUE.equals(extraMatched);
            }

            if (flag != 0) {
              break afterLicense;
            }
            if (!result) {
              break notLicense;
            }
            Object[] stateArgs = ReflectionBridge.args(stateKey);
            Method stateMethod = ReflectionBridge.method(638543995206760368L, seed);
            try {
              result = (Boolean) stateMethod.invoke(binding, stateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag != 0) {
              break afterLicense;
            }
            if (!result) {
              break notLicense;
            }
            throw new RejectedBindingException();
          }
          result = binding instanceof AckMessage;
        }

        afterAck: {
          ackDone: {
            if (flag != 0) {
              break afterAck;
            }
            if (!result) {
              break ackDone;
            }
            AckMessage ack = (AckMessage) binding;
            Object[] ackCheckArgs = ReflectionBridge.args(ackCheckKey);
            Method ackCheckMethod = ReflectionBridge.method(606404961217933300L, seed);
            try {
              result = (Boolean) ackCheckMethod.invoke(ack, ackCheckArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag != 0) {
              break afterAck;
            }
            if (!result) {
              break ackDone;
            }
            Object[] urlArgs = ReflectionBridge.args(urlKey);
            Method urlMethod = ReflectionBridge.method(845233235313389751L, seed);
            String url;
            try {
              url = (String) urlMethod.invoke(ack, urlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            UrlInfo urlInfo = new UrlInfo(url);
            Object[] prevArgs = ReflectionBridge.args(prevKey);
            Method prevMethod = ReflectionBridge.method(736700559235234042L, seed);
            String previous;
            try {
              previous = (String) prevMethod.invoke(urlInfo, prevArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            mismatch: {
              if (flag == 0 && previous == null) {
                break mismatch;
              }
              Object[] selfArgs = ReflectionBridge.args(selfKey);
              Method selfMethod = ReflectionBridge.method(581025389168818670L, seed);
              Object self;
              try {
                self = selfMethod.invoke(this, selfArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nameArgs = ReflectionBridge.args(nameKey);
              Method nameMethod = ReflectionBridge.method(586867857720379120L, seed);
              Object name;
              try {
                name = nameMethod.invoke(self, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] digestArgs = ReflectionBridge.args(name, digestKey);
              Method digestMethod = ReflectionBridge.method(833956091347245020L, seed);
              String expected;
              try {
                expected = (String) digestMethod.invoke(null, digestArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              result = previous.equals(expected);
              if (flag != 0) {
                break afterAck;
              }
              if (result) {
                break ackDone;
              }
            }
            Object[] messageArgs = ReflectionBridge.args(messageKey,
                decode(576445860 + 8949, -576445860 + -(char) -28953, (int) seed), new Object[0]);
            Method messageMethod = ReflectionBridge.method(648363646751277219L, seed);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new LicenseCheckException(message);
          }
          Object[] stateArgs = ReflectionBridge.args(stateKey);
          Method stateMethod = ReflectionBridge.method(638543995206760368L, seed);
          try {
            result = (Boolean) stateMethod.invoke(binding, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        if (flag != 0) {
          return result;
        }
        if (!result) {
          return true;
        }
        if (binding instanceof DateSource) {
          throw new RejectedBindingException();
        }
        Object[] dateArgs = ReflectionBridge.args(dateKey);
        Method dateMethod = ReflectionBridge.method(632309220127679703L, seed);
        Date date;
        try {
          date = (Date) dateMethod.invoke(binding, dateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw new DateLimitException(date, expiryKey);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    };
  }

  private static void throwIllegalState(int code) {
    long seed = 27685760762177L;
    String message = String.format(decode(401598480 - 24472, -401598480 - 4596, (int) seed),
        decode(401598480 - 24471, -401598480 - -26251, (int) seed), decode(401598480 - 24470, 401598480 + 236, (int) seed));
    throw new IllegalStateException(message);
  }

  private static Exception passThrough(Exception e) {
    return e;
  }

  // Decodes and caches an entry of the string table.
  private static String decode(int id, int mask, int seed) {
    int index = (id ^ seed ^ 0x93d) & 0xffff;
    if (DECODED[index] == null) {
      char[] chars = ENCODED[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 14;
        break;
        case 1:
          shift = 28;
        break;
        case 2:
          shift = 85;
        break;
        case 3:
          shift = 223;
        break;
        case 4:
          shift = 48;
        break;
        case 5:
          shift = 185;
        break;
        case 6:
          shift = 204;
        break;
        case 7:
          shift = 47;
        break;
        case 8:
          shift = 120;
        break;
        case 9:
          shift = 81;
        break;
        case 10:
          shift = 140;
        break;
        case 11:
          shift = 106;
        break;
        case 12:
          shift = 190;
        break;
        case 13:
          shift = 119;
        break;
        case 14:
          shift = 173;
        break;
        case 15:
          shift = 103;
        break;
        case 16:
          shift = 116;
        break;
        case 17:
          shift = 111;
        break;
        case 18:
          shift = 154;
        break;
        case 19:
          shift = 96;
        break;
        case 20:
          shift = 215;
        break;
        case 21:
          shift = 196;
        break;
        case 22:
          shift = 180;
        break;
        case 23:
          shift = 76;
        break;
        case 24:
          shift = 138;
        break;
        case 25:
          shift = 155;
        break;
        case 26:
          shift = 79;
        break;
        case 27:
          shift = 251;
        break;
        case 28:
          shift = 220;
        break;
        case 29:
          shift = 202;
        break;
        case 30:
          shift = 144;
        break;
        case 31:
          shift = 208;
        break;
        case 32:
          shift = 11;
        break;
        case 33:
          shift = 166;
        break;
        case 34:
          shift = 46;
        break;
        case 35:
          shift = 163;
        break;
        case 36:
          shift = 122;
        break;
        case 37:
          shift = 233;
        break;
        case 38:
          shift = 143;
        break;
        case 39:
          shift = 10;
        break;
        case 40:
          shift = 216;
        break;
        case 41:
          shift = 82;
        break;
        case 42:
          shift = 205;
        break;
        case 43:
          shift = 9;
        break;
        case 44:
          shift = 232;
        break;
        case 45:
          shift = 84;
        break;
        case 46:
          shift = 43;
        break;
        case 47:
          shift = 130;
        break;
        case 48:
          shift = 192;
        break;
        case 49:
          shift = 124;
        break;
        case 50:
          shift = 201;
        break;
        case 51:
          shift = 125;
        break;
        case 52:
          shift = 24;
        break;
        case 53:
          shift = 160;
        break;
        case 54:
          shift = 69;
        break;
        case 55:
          shift = 23;
        break;
        case 56:
          shift = 17;
        break;
        case 57:
          shift = 240;
        break;
        case 58:
          shift = 2;
        break;
        case 59:
          shift = 63;
        break;
        case 60:
          shift = 187;
        break;
        case 61:
          shift = 193;
        break;
        case 62:
          shift = 87;
        break;
        case 63:
          shift = 83;
        break;
        case 64:
          shift = 227;
        break;
        case 65:
          shift = 210;
        break;
        case 66:
          shift = 86;
        break;
        case 67:
          shift = 91;
        break;
        case 68:
          shift = 53;
        break;
        case 69:
          shift = 248;
        break;
        case 70:
          shift = 136;
        break;
        case 71:
          shift = 70;
        break;
        case 72:
          shift = 212;
        break;
        case 73:
          shift = 177;
        break;
        case 74:
          shift = 238;
        break;
        case 75:
          shift = 133;
        break;
        case 76:
          shift = 168;
        break;
        case 77:
          shift = 0;
        break;
        case 78:
          shift = 99;
        break;
        case 79:
          shift = 94;
        break;
        case 80:
          shift = 131;
        break;
        case 81:
          shift = 222;
        break;
        case 82:
          shift = 182;
        break;
        case 83:
          shift = 250;
        break;
        case 84:
          shift = 113;
        break;
        case 85:
          shift = 62;
        break;
        case 86:
          shift = 39;
        break;
        case 87:
          shift = 3;
        break;
        case 88:
          shift = 59;
        break;
        case 89:
          shift = 90;
        break;
        case 90:
          shift = 230;
        break;
        case 91:
          shift = 199;
        break;
        case 92:
          shift = 114;
        break;
        case 93:
          shift = 75;
        break;
        case 94:
          shift = 36;
        break;
        case 95:
          shift = 254;
        break;
        case 96:
          shift = 146;
        break;
        case 97:
          shift = 117;
        break;
        case 98:
          shift = 21;
        break;
        case 99:
          shift = 226;
        break;
        case 100:
          shift = 56;
        break;
        case 101:
          shift = 164;
        break;
        case 102:
          shift = 175;
        break;
        case 103:
          shift = 249;
        break;
        case 104:
          shift = 134;
        break;
        case 105:
          shift = 209;
        break;
        case 106:
          shift = 37;
        break;
        case 107:
          shift = 95;
        break;
        case 108:
          shift = 29;
        break;
        case 109:
          shift = 179;
        break;
        case 110:
          shift = 246;
        break;
        case 111:
          shift = 61;
        break;
        case 112:
          shift = 167;
        break;
        case 113:
          shift = 49;
        break;
        case 114:
          shift = 203;
        break;
        case 115:
          shift = 121;
        break;
        case 116:
          shift = 198;
        break;
        case 117:
          shift = 108;
        break;
        case 118:
          shift = 211;
        break;
        case 119:
          shift = 235;
        break;
        case 120:
          shift = 118;
        break;
        case 121:
          shift = 145;
        break;
        case 122:
          shift = 104;
        break;
        case 123:
          shift = 242;
        break;
        case 124:
          shift = 57;
        break;
        case 125:
          shift = 73;
        break;
        case 126:
          shift = 127;
        break;
        case 127:
          shift = 64;
        break;
        case 128:
          shift = 126;
        break;
        case 129:
          shift = 132;
        break;
        case 130:
          shift = 231;
        break;
        case 131:
          shift = 54;
        break;
        case 132:
          shift = 253;
        break;
        case 133:
          shift = 147;
        break;
        case 134:
          shift = 236;
        break;
        case 135:
          shift = 170;
        break;
        case 136:
          shift = 184;
        break;
        case 137:
          shift = 128;
        break;
        case 138:
          shift = 189;
        break;
        case 139:
          shift = 27;
        break;
        case 140:
          shift = 100;
        break;
        case 141:
          shift = 93;
        break;
        case 142:
          shift = 52;
        break;
        case 143:
          shift = 40;
        break;
        case 144:
          shift = 8;
        break;
        case 145:
          shift = 105;
        break;
        case 146:
          shift = 123;
        break;
        case 147:
          shift = 243;
        break;
        case 148:
          shift = 25;
        break;
        case 149:
          shift = 67;
        break;
        case 150:
          shift = 58;
        break;
        case 151:
          shift = 60;
        break;
        case 152:
          shift = 219;
        break;
        case 153:
          shift = 206;
        break;
        case 154:
          shift = 71;
        break;
        case 155:
          shift = 221;
        break;
        case 156:
          shift = 78;
        break;
        case 157:
          shift = 102;
        break;
        case 158:
          shift = 107;
        break;
        case 159:
          shift = 161;
        break;
        case 160:
          shift = 218;
        break;
        case 161:
          shift = 153;
        break;
        case 162:
          shift = 109;
        break;
        case 163:
          shift = 174;
        break;
        case 164:
          shift = 97;
        break;
        case 165:
          shift = 178;
        break;
        case 166:
          shift = 207;
        break;
        case 167:
          shift = 142;
        break;
        case 168:
          shift = 77;
        break;
        case 169:
          shift = 224;
        break;
        case 170:
          shift = 171;
        break;
        case 171:
          shift = 20;
        break;
        case 172:
          shift = 156;
        break;
        case 173:
          shift = 110;
        break;
        case 174:
          shift = 129;
        break;
        case 175:
          shift = 244;
        break;
        case 176:
          shift = 141;
        break;
        case 177:
          shift = 6;
        break;
        case 178:
          shift = 7;
        break;
        case 179:
          shift = 72;
        break;
        case 180:
          shift = 217;
        break;
        case 181:
          shift = 68;
        break;
        case 182:
          shift = 191;
        break;
        case 183:
          shift = 32;
        break;
        case 184:
          shift = 247;
        break;
        case 185:
          shift = 245;
        break;
        case 186:
          shift = 152;
        break;
        case 187:
          shift = 151;
        break;
        case 188:
          shift = 214;
        break;
        case 189:
          shift = 228;
        break;
        case 190:
          shift = 101;
        break;
        case 191:
          shift = 237;
        break;
        case 192:
          shift = 41;
        break;
        case 193:
          shift = 98;
        break;
        case 194:
          shift = 15;
        break;
        case 195:
          shift = 159;
        break;
        case 196:
          shift = 12;
        break;
        case 197:
          shift = 148;
        break;
        case 198:
          shift = 195;
        break;
        case 199:
          shift = 225;
        break;
        case 200:
          shift = 44;
        break;
        case 201:
          shift = 197;
        break;
        case 202:
          shift = 139;
        break;
        case 203:
          shift = 18;
        break;
        case 204:
          shift = 252;
        break;
        case 205:
          shift = 239;
        break;
        case 206:
          shift = 51;
        break;
        case 207:
          shift = 22;
        break;
        case 208:
          shift = 66;
        break;
        case 209:
          shift = 16;
        break;
        case 210:
          shift = 88;
        break;
        case 211:
          shift = 5;
        break;
        case 212:
          shift = 176;
        break;
        case 213:
          shift = 33;
        break;
        case 214:
          shift = 213;
        break;
        case 215:
          shift = 26;
        break;
        case 216:
          shift = 181;
        break;
        case 217:
          shift = 158;
        break;
        case 218:
          shift = 112;
        break;
        case 219:
          shift = 34;
        break;
        case 220:
          shift = 149;
        break;
        case 221:
          shift = 35;
        break;
        case 222:
          shift = 4;
        break;
        case 223:
          shift = 172;
        break;
        case 224:
          shift = 137;
        break;
        case 225:
          shift = 135;
        break;
        case 226:
          shift = 169;
        break;
        case 227:
          shift = 31;
        break;
        case 228:
          shift = 150;
        break;
        case 229:
          shift = 55;
        break;
        case 230:
          shift = 19;
        break;
        case 231:
          shift = 188;
        break;
        case 232:
          shift = 234;
        break;
        case 233:
          shift = 30;
        break;
        case 234:
          shift = 255;
        break;
        case 235:
          shift = 1;
        break;
        case 236:
          shift = 165;
        break;
        case 237:
          shift = 74;
        break;
        case 238:
          shift = 183;
        break;
        case 239:
          shift = 65;
        break;
        case 240:
          shift = 162;
        break;
        case 241:
          shift = 200;
        break;
        case 242:
          shift = 157;
        break;
        case 243:
          shift = 194;
        break;
        case 244:
          shift = 50;
        break;
        case 245:
          shift = 38;
        break;
        case 246:
          shift = 42;
        break;
        case 247:
          shift = 13;
        break;
        case 248:
          shift = 115;
        break;
        case 249:
          shift = 45;
        break;
        case 250:
          shift = 241;
        break;
        case 251:
          shift = 80;
        break;
        case 252:
          shift = 92;
        break;
        case 253:
          shift = 186;
        break;
        case 254:
          shift = 229;
        break;
        default:
          shift = 89;
      }
      int combined = mask ^ seed;
      int evenKey = (combined & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      DECODED[index] = new String(chars).intern();
    }
    return DECODED[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
