package com.intellij.ide.ticket;

import com.intellij.ide.licensing.CallSink;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.licensing.ConnectionState;
import com.intellij.ide.licensing.ParticipantSession;
import com.intellij.ide.license.LicenseState;
import com.intellij.ide.license.ParticipantDescriptor;
import com.intellij.ide.license.SessionName;
import com.intellij.ide.licensing.ui.ApplicationCallback;
import com.intellij.ide.codewithme.ErrorDialogs;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class ProjectLicensingSession extends BaseSession {
  private final ClientRequest store;
  private final ConnectionState settings;
  private final CallSink dialogs;
  private final BiConsumer<? super Project, Boolean> projectHandler;
  private final BiConsumer<? super Project, ? super LicensingFacade> facadeHandler;
  private final Future<? extends Project> projectFuture;
  private final ClientContext context;
  private final String clientName;
  private final File storageDir;
  private final Collection<ParticipantDescriptor> participants;
  private final String sessionId;
  private volatile boolean initialized;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Unpacks the encoded string table.
  static {
    String[] table = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0015';
    int offset = -1;
    int salt = 34;
    boolean secondBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 113; break;
          case 1: mask = 11; break;
          case 2: mask = 97; break;
          case 3: mask = 58; break;
          case 4: mask = 38; break;
          case 5: mask = 97; break;
          default: mask = 71; break;
        }
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      salt = 115;
      secondBlock = true;
    }
    encryptedStrings = table;
    decryptedStrings = new String[13];
  }

  public ProjectLicensingSession(ClientContext context,
                                 long key,
                                 int index,
                                 String clientName,
                                 Collection participants,
                                 SessionAccount account,
                                 String sessionId,
                                 Future projectFuture,
                                 BiConsumer projectHandler,
                                 @NotNull BiConsumer facadeHandler,
                                 @NotNull File storageDir) {
    super(new NullableSupplier(() -> null), account, key ^ 0x6211bc8faa69L);
    long settingsKey = key ^ 0x6365be76fb90L;
    long storeKey = key ^ 0x38254e4982d2L;
    long hostKey = key ^ 0x75c0bbfaa280L;
    long sessionNameKey = key ^ 0x7b1093d2098dL;
    long dialogsKey = key ^ 0x5e188e04b009L;
    try {
      ReflectionBridge.field(-1310065570113574955L, key).setBoolean(this, true);
      this.context = context;
      this.sessionId = sessionId;
      Object[] copyArgs = ReflectionBridge.args(participants);
      Method copy = ReflectionBridge.method(-1245630712821343273L, key);
      Collection participantCopy;
      try {
        participantCopy = (Collection) copy.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.participants = participantCopy;
      this.projectFuture = projectFuture;
      this.clientName = clientName;
      this.storageDir = storageDir;
      this.settings = new CodeWithMeGlobalConnectionSettings(settingsKey, context, clientName, index);
      this.store = new ClientRequest(context, storeKey);
      Object[] hostArgs = ReflectionBridge.args(hostKey);
      Method getHostName = ReflectionBridge.method(-1283717962549954808L, key);
      String hostName;
      try {
        hostName = (String) getHostName.invoke(context, hostArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.dialogs = new ErrorDialogs(new SessionName(hostName, sessionNameKey), dialogsKey);
      this.projectHandler = projectHandler;
      this.facadeHandler = facadeHandler;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected boolean isInitialized(long key) {
    try {
      return ReflectionBridge.field(-1470526568192859757L, key).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public CallSink getChannel(long key) {
    try {
      return (CallSink) ReflectionBridge.field(-8353574813500373617L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public ClientRequest getStore(long key) {
    try {
      return (ClientRequest) ReflectionBridge.field(-3300904894406575788L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getSessionName(long key) {
    try {
      Object[] arguments = ReflectionBridge.args(key ^ 0x757c1d0e19f3L,
          decrypt(-125958270 - -7061, -125958270 - -28644, (int) key),
          new Object[]{});
      Method method = ReflectionBridge.method(-127461628139604377L, key);
      try {
        return (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public ConnectionState getSettings(long key) {
    try {
      return (ConnectionState) ReflectionBridge.field(-1863980636303511172L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final boolean supportsRefresh(long key) {
    return false;
  }

  @Override
  public void attach(@NotNull ParticipantSession session, long key) {
    try {
      long linksKey = key ^ 0x7d9532950befL;
      long collectKey = key ^ 0x32888544071dL;
      long emptyKey = key ^ 0x87892058375L;
      long intervalKey = key ^ 0x63b626ef46b6L;
      long scheduleKey = key ^ 0x5e470f0e7bccL;
      long contextKey = key ^ 0x4a29589ae46fL;
      long launchKey = key ^ 0x562d316f43eeL;
      int mode = BaseSession.flowMode();
      try {
        Object[] sessionArgs = ReflectionBridge.noArgs();
        Method sessionMethod = ReflectionBridge.method(-361435577253608246L, key);
        try {
          sessionMethod.invoke(session, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        done:
        {
          Object[] linkArgs = ReflectionBridge.args((Iterable<Object>) () -> {
            try {
              long lambdaKey = 66206566682L;
              Object source = ReflectionBridge.field(837444495644059544L, lambdaKey).get(this);
              Object[] sourceArgs = ReflectionBridge.noArgs();
              Method items = ReflectionBridge.method(596738341322196746L, lambdaKey);
              Object descriptors;
              try {
                descriptors = items.invoke(source, sourceArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] mapArgs = ReflectionBridge.args(descriptors,
                  (Function<ParticipantDescriptor, ParticipantLink>) descriptor -> {
                try {
                  long linkKey = 97106786929117L;
                  return new ParticipantLink(this, descriptor, linkKey ^ 0x47caa9c8461L,
                      new LicenseState(linkKey ^ 0x2807425c44aaL, descriptor,
                          (String) ReflectionBridge.field(5429683511505425384L, linkKey).get(this),
                          (File) ReflectionBridge.field(5429929253363255169L, linkKey).get(this)));
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              });
              Method map = ReflectionBridge.method(630731630720965880L, lambdaKey);
              try {
                return (Iterator) map.invoke(null, mapArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          }, linksKey);
          Method register = ReflectionBridge.method(-369990671664266632L, key);
          try {
            register.invoke(this, linkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] collectArgs = ReflectionBridge.args(true, collectKey, null);
          Method collect = ReflectionBridge.method(-361524982349414664L, key);
          Collection links;
          try {
            links = (Collection) collect.invoke(this, collectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ReflectionBridge.field(-361667640000531075L, key).setBoolean(this, true);
          Object current = links;
          if (key > 0L) {
            if (mode != 0) {
              Object[] emptyCheckArgs = ReflectionBridge.noArgs();
              Method isEmpty = ReflectionBridge.method(-365619965432039468L, key);
              boolean empty;
              try {
                empty = (Boolean) isEmpty.invoke(current, emptyCheckArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (empty) {
                Object[] reportArgs = ReflectionBridge.args(emptyKey,
                    ReflectionBridge.field(-367371176029298564L, key).get(null));
                Method report = ReflectionBridge.method(-370311929733228754L, key);
                try {
                  report.invoke(this, reportArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (mode != 0) {
                  break done;
                }
              }
              Object scheduler = ReflectionBridge.field(-361869842568894115L, key).get(this);
              Object[] intervalArgs = ReflectionBridge.args(intervalKey);
              Method interval = ReflectionBridge.method(-361916811598633477L, key);
              long period;
              try {
                period = (Long) interval.invoke(null, intervalArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Period is clamped to 5 seconds .. 15 minutes.
              Object[] scheduleArgs = ReflectionBridge.args(Math.min(Math.max(5000L, period), 900000L),
                  scheduleKey, this);
              Method schedule = ReflectionBridge.method(-389608992102695131L, key);
              try {
                schedule.invoke(scheduler, scheduleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionBridge.noArgs();
              Method iterator = ReflectionBridge.method(-398175053777636037L, key);
              Object linkIterator;
              try {
                linkIterator = iterator.invoke(links, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nextArgs = ReflectionBridge.noArgs();
              Method next = ReflectionBridge.method(-397790855748863152L, key);
              try {
                current = next.invoke(linkIterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            ParticipantLink firstLink = (ParticipantLink) current;
            Object[] contextArgs = ReflectionBridge.args(contextKey);
            Method getContext = ReflectionBridge.method(-367407605745338886L, key);
            try {
              current = getContext.invoke(firstLink, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          ClientContext linkContext = (ClientContext) current;
          Object[] launchArgs = ReflectionBridge.args(
              ReflectionBridge.field(-454983335006266844L, key).get(this),
              (ApplicationCallback) application -> {
                try {
                  long callbackKey = 5251072854913L;
                  Object[] callbackArgs = ReflectionBridge.args(application, linkContext,
                      callbackKey ^ 0x71192d003fa1L, null);
                  Method callback = ReflectionBridge.method(756340770450210737L, callbackKey);
                  try {
                    callback.invoke(this, callbackArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              }, launchKey);
          Method launch = ReflectionBridge.method(-488282048181630715L, key);
          try {
            launch.invoke(null, launchArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void releaseResources(long key) {
    try {
      Object[] arguments = ReflectionBridge.args(key ^ 0x6c6f4ff3f873L, false);
      Method method = ReflectionBridge.method(-589838250520008078L, key);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void markInitialized(long key) {
    try {
      Object[] arguments = ReflectionBridge.args(key ^ 0x125b1e71c4edL, true);
      Method method = ReflectionBridge.method(-3797089704158750996L, key);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void notifyProjectState(long key, boolean connected) {
    int state = BaseSession.flowState();
    try {
      Object future = ReflectionBridge.field(1126174119198288939L, key).get(this);
      Object[] getArgs = ReflectionBridge.args(10L, TimeUnit.MILLISECONDS);
      Method get = ReflectionBridge.method(910469688153248109L, key);
      Object result;
      try {
        result = get.invoke(future, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Project project = (Project) result;
      if (state == 0 && project == null) {
        return;
      }
      if (!project.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        if (key < 0L) {
          return;
        }
        if (state == 0 && application == null) {
          return;
        }
        Object[] laterArgs = ReflectionBridge.args((Runnable) () -> {
          try {
            long runKey = 105216994803094L;
            if (!project.isDisposed()) {
              Object handler = ReflectionBridge.field(9155956511669974365L, runKey).get(this);
              Object[] handlerArgs = ReflectionBridge.args(project, Boolean.valueOf(connected));
              Method accept = ReflectionBridge.method(8941749198552682278L, runKey);
              try {
                accept.invoke(handler, handlerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, ModalityState.nonModal());
        Method invokeLater = ReflectionBridge.method(932667555014259137L, key);
        try {
          invokeLater.invoke(application, laterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  @NotNull
  public Deferred launchLicenseCheck(long key) {
    try {
      long superKey = key ^ 0L;
      long asyncKey = key ^ 0x250f096f2335L;
      int mode = BaseSession.flowMode();
      Deferred productLicenseCheck = super.launchLicenseCheck(superKey);
      Object owner = ReflectionBridge.field(-1713098836682110030L, key).get(this);
      Object[] firstArgs = ReflectionBridge.noArgs();
      Method firstCheck = ReflectionBridge.method(-1507217231250131865L, key);
      boolean state;
      try {
        state = (Boolean) firstCheck.invoke(owner, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (mode != 0) {
        if (!state) {
          return productLicenseCheck;
        }
        Object currentOwner = ReflectionBridge.field(-1713098836682110030L, key).get(this);
        Object[] secondArgs = ReflectionBridge.noArgs();
        Method secondCheck = ReflectionBridge.method(-1681637328338849888L, key);
        try {
          state = (Boolean) secondCheck.invoke(currentOwner, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (state) {
        return productLicenseCheck;
      }
      Object[] asyncArgs = ReflectionBridge.args(asyncKey, GlobalScope.INSTANCE, productLicenseCheck,
          (Function<Object, Object>) value -> {
        try {
          long lambdaKey = 117370303295510L;
          int lambdaMode = BaseSession.flowMode();
          if (lambdaMode == 0) {
            return value;
          }
          if (value instanceof LicensingFacade) {
            try {
              Object future = ReflectionBridge.field(3644140081075867929L, lambdaKey).get(this);
              Object[] getArgs = ReflectionBridge.noArgs();
              Method get = ReflectionBridge.method(3604404124242002359L, lambdaKey);
              Object result;
              try {
                result = get.invoke(future, getArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Project project = (Project) result;
              Application application = ApplicationManager.getApplication();
              Object[] laterArgs = ReflectionBridge.args((Runnable) () -> {
                try {
                  long runKey = 121848328968598L;
                  Object handler = ReflectionBridge.field(6562747039526178510L, runKey).get(this);
                  Object[] handlerArgs = ReflectionBridge.args(project, (LicensingFacade) value);
                  Method accept = ReflectionBridge.method(6347622356535077670L, runKey);
                  try {
                    accept.invoke(handler, handlerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              }, ModalityState.any());
              Method invokeLater = ReflectionBridge.method(3585972848892513523L, lambdaKey);
              try {
                invokeLater.invoke(application, laterArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable ignored) {
            }
          }
          return value;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method async = ReflectionBridge.method(-1681580975403962829L, key);
      try {
        return (Deferred) async.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void releaseResourcesImpl(long key) {
    try {
      long disposeKey = key ^ 0x66cc61635b61L;
      long superKey = key ^ 0L;
      try {
        ReflectionBridge.field(-144528458299394054L, key).setBoolean(this, false);
        Object[] arguments = ReflectionBridge.args(disposeKey,
            ReflectionBridge.field(-93186000558678745L, key).get(this));
        Method method = ReflectionBridge.method(-105677712031986893L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        super.releaseResourcesImpl(superKey);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decrypt(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffdc74) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 151; break;
        case 1: shift = 115; break;
        case 2: shift = 183; break;
        case 3: shift = 49; break;
        case 4: shift = 172; break;
        case 5: shift = 180; break;
        case 6: shift = 13; break;
        case 7: shift = 80; break;
        case 8: shift = 42; break;
        case 9: shift = 86; break;
        case 10: shift = 36; break;
        case 11: shift = 28; break;
        case 12: shift = 99; break;
        case 13: shift = 245; break;
        case 14: shift = 129; break;
        case 15: shift = 213; break;
        case 16: shift = 38; break;
        case 17: shift = 53; break;
        case 18: shift = 102; break;
        case 19: shift = 252; break;
        case 20: shift = 111; break;
        case 21: shift = 108; break;
        case 22: shift = 106; break;
        case 23: shift = 246; break;
        case 24: shift = 81; break;
        case 25: shift = 143; break;
        case 26: shift = 35; break;
        case 27: shift = 95; break;
        case 28: shift = 236; break;
        case 29: shift = 160; break;
        case 30: shift = 16; break;
        case 31: shift = 206; break;
        case 32: shift = 168; break;
        case 33: shift = 71; break;
        case 34: shift = 75; break;
        case 35: shift = 7; break;
        case 36: shift = 144; break;
        case 37: shift = 159; break;
        case 38: shift = 123; break;
        case 39: shift = 61; break;
        case 40: shift = 177; break;
        case 41: shift = 202; break;
        case 42: shift = 76; break;
        case 43: shift = 233; break;
        case 44: shift = 152; break;
        case 45: shift = 201; break;
        case 46: shift = 133; break;
        case 47: shift = 187; break;
        case 48: shift = 114; break;
        case 49: shift = 117; break;
        case 50: shift = 228; break;
        case 51: shift = 54; break;
        case 52: shift = 137; break;
        case 53: shift = 193; break;
        case 54: shift = 197; break;
        case 55: shift = 128; break;
        case 56: shift = 185; break;
        case 57: shift = 145; break;
        case 58: shift = 164; break;
        case 59: shift = 77; break;
        case 60: shift = 96; break;
        case 61: shift = 147; break;
        case 62: shift = 120; break;
        case 63: shift = 148; break;
        case 64: shift = 10; break;
        case 65: shift = 27; break;
        case 66: shift = 210; break;
        case 67: shift = 142; break;
        case 68: shift = 41; break;
        case 69: shift = 171; break;
        case 70: shift = 109; break;
        case 71: shift = 119; break;
        case 72: shift = 249; break;
        case 73: shift = 118; break;
        case 74: shift = 167; break;
        case 75: shift = 107; break;
        case 76: shift = 200; break;
        case 77: shift = 196; break;
        case 78: shift = 234; break;
        case 79: shift = 18; break;
        case 80: shift = 44; break;
        case 81: shift = 47; break;
        case 82: shift = 248; break;
        case 83: shift = 240; break;
        case 84: shift = 82; break;
        case 85: shift = 203; break;
        case 86: shift = 63; break;
        case 87: shift = 45; break;
        case 88: shift = 251; break;
        case 89: shift = 101; break;
        case 90: shift = 254; break;
        case 91: shift = 73; break;
        case 92: shift = 70; break;
        case 93: shift = 127; break;
        case 94: shift = 25; break;
        case 95: shift = 218; break;
        case 96: shift = 72; break;
        case 97: shift = 227; break;
        case 98: shift = 135; break;
        case 99: shift = 116; break;
        case 100: shift = 253; break;
        case 101: shift = 29; break;
        case 102: shift = 226; break;
        case 103: shift = 59; break;
        case 104: shift = 169; break;
        case 105: shift = 243; break;
        case 106: shift = 173; break;
        case 107: shift = 56; break;
        case 108: shift = 113; break;
        case 109: shift = 179; break;
        case 110: shift = 184; break;
        case 111: shift = 194; break;
        case 112: shift = 211; break;
        case 113: shift = 170; break;
        case 114: shift = 198; break;
        case 115: shift = 6; break;
        case 116: shift = 2; break;
        case 117: shift = 23; break;
        case 118: shift = 250; break;
        case 119: shift = 30; break;
        case 120: shift = 241; break;
        case 121: shift = 64; break;
        case 122: shift = 0; break;
        case 123: shift = 153; break;
        case 124: shift = 175; break;
        case 125: shift = 8; break;
        case 126: shift = 242; break;
        case 127: shift = 235; break;
        case 128: shift = 230; break;
        case 129: shift = 166; break;
        case 130: shift = 195; break;
        case 131: shift = 19; break;
        case 132: shift = 214; break;
        case 133: shift = 216; break;
        case 134: shift = 60; break;
        case 135: shift = 158; break;
        case 136: shift = 222; break;
        case 137: shift = 43; break;
        case 138: shift = 84; break;
        case 139: shift = 141; break;
        case 140: shift = 20; break;
        case 141: shift = 155; break;
        case 142: shift = 92; break;
        case 143: shift = 157; break;
        case 144: shift = 225; break;
        case 145: shift = 94; break;
        case 146: shift = 4; break;
        case 147: shift = 199; break;
        case 148: shift = 48; break;
        case 149: shift = 50; break;
        case 150: shift = 15; break;
        case 151: shift = 247; break;
        case 152: shift = 65; break;
        case 153: shift = 140; break;
        case 154: shift = 52; break;
        case 155: shift = 5; break;
        case 156: shift = 79; break;
        case 157: shift = 221; break;
        case 158: shift = 212; break;
        case 159: shift = 21; break;
        case 160: shift = 74; break;
        case 161: shift = 178; break;
        case 162: shift = 69; break;
        case 163: shift = 57; break;
        case 164: shift = 31; break;
        case 165: shift = 186; break;
        case 166: shift = 189; break;
        case 167: shift = 232; break;
        case 168: shift = 205; break;
        case 169: shift = 40; break;
        case 170: shift = 85; break;
        case 171: shift = 229; break;
        case 172: shift = 55; break;
        case 173: shift = 131; break;
        case 174: shift = 14; break;
        case 175: shift = 255; break;
        case 176: shift = 134; break;
        case 177: shift = 62; break;
        case 178: shift = 138; break;
        case 179: shift = 174; break;
        case 180: shift = 105; break;
        case 181: shift = 150; break;
        case 182: shift = 146; break;
        case 183: shift = 238; break;
        case 184: shift = 104; break;
        case 185: shift = 112; break;
        case 186: shift = 162; break;
        case 187: shift = 68; break;
        case 188: shift = 231; break;
        case 189: shift = 181; break;
        case 190: shift = 87; break;
        case 191: shift = 9; break;
        case 192: shift = 103; break;
        case 193: shift = 97; break;
        case 194: shift = 12; break;
        case 195: shift = 161; break;
        case 196: shift = 154; break;
        case 197: shift = 208; break;
        case 198: shift = 124; break;
        case 199: shift = 98; break;
        case 200: shift = 26; break;
        case 201: shift = 91; break;
        case 202: shift = 219; break;
        case 203: shift = 90; break;
        case 204: shift = 100; break;
        case 205: shift = 204; break;
        case 206: shift = 89; break;
        case 207: shift = 78; break;
        case 208: shift = 11; break;
        case 209: shift = 88; break;
        case 210: shift = 182; break;
        case 211: shift = 156; break;
        case 212: shift = 58; break;
        case 213: shift = 32; break;
        case 214: shift = 67; break;
        case 215: shift = 93; break;
        case 216: shift = 122; break;
        case 217: shift = 237; break;
        case 218: shift = 34; break;
        case 219: shift = 1; break;
        case 220: shift = 163; break;
        case 221: shift = 132; break;
        case 222: shift = 22; break;
        case 223: shift = 239; break;
        case 224: shift = 223; break;
        case 225: shift = 139; break;
        case 226: shift = 149; break;
        case 227: shift = 190; break;
        case 228: shift = 3; break;
        case 229: shift = 191; break;
        case 230: shift = 165; break;
        case 231: shift = 121; break;
        case 232: shift = 188; break;
        case 233: shift = 244; break;
        case 234: shift = 215; break;
        case 235: shift = 51; break;
        case 236: shift = 66; break;
        case 237: shift = 220; break;
        case 238: shift = 207; break;
        case 239: shift = 39; break;
        case 240: shift = 17; break;
        case 241: shift = 37; break;
        case 242: shift = 217; break;
        case 243: shift = 126; break;
        case 244: shift = 46; break;
        case 245: shift = 224; break;
        case 246: shift = 130; break;
        case 247: shift = 24; break;
        case 248: shift = 209; break;
        case 249: shift = 33; break;
        case 250: shift = 125; break;
        case 251: shift = 136; break;
        case 252: shift = 192; break;
        case 253: shift = 110; break;
        case 254: shift = 83; break;
        default: shift = 176; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
