/*
 * SessionHost stores facts about one client session and drives the start of a link through a
 * RemoteCallProxy. Construction runs in a fixed order. Null checks come before the superclass
 * call, then the session's context and enabled state are read, the proxy is built and the entry
 * list is made. Each entry then adds a flag set to false, and a refresh step pushes computed
 * values into properties. start() collects the keys of flags that are true, publishes a status,
 * and joins or subscribes through the proxy while holding the session's monitor. A handler stores
 * the outcome as result and error properties. Most calls go through ReflectionBridge lookups keyed
 * by a long and a seed, and text comes from a cached string table.
 */
package com.intellij.ide.binding;

import com.intellij.ide.statistics.CallFrame;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.codewithme.ClientSession2;
import com.intellij.ide.codewithme.RemoteCallProxy;
import com.intellij.ide.session.state.HostMode;
import com.intellij.ide.session.status.SessionStatus;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.handler.BaseHandler;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

public class SessionHost extends AbstractLinkPanel implements CallKind {

  /**
   * Assigned at the end of the static initializer, after both string tables exist.
   */
  private static final Logger LOG;
  /**
   * True when the descriptor context equals the context the session reports; fixed once
   * construction ends.
   */
  private final boolean isLocal;
  /**
   * Holds the Boolean the session returned when asked about the descriptor context during
   * construction.
   */
  private final boolean enabled;
  /**
   * The executor handed to the constructor, stored as given.
   */
  private final @NotNull Executor taskExecutor;
  /**
   * Not final; the constructor builds a RemoteCallProxy and stores it through a reflective field
   * set instead of a plain assignment.
   */
  private @NotNull RemoteCallProxy linkState;
  private final @NotNull ApplicationInfoEx appInfo;
  /**
   * LinkedHashMap keeps insertion order, so walking its entries yields flags in the order they
   * were first put; putting an existing key again keeps its original position.
   */
  private final Map<String, Boolean> featureFlags = new LinkedHashMap<>();
  /**
   * The list returned by the reflective entry builder in the constructor; its items are then
   * walked to give each one a starting flag.
   */
  private final List<OnboardingState> entries;

  /**
   * Result of a static reflective check given the seed, descriptor context and session, taken once
   * at construction.
   */
  private final boolean isSupported;
  /**
   * Table of 21 coded strings filled once by the static initializer; decrypt reads a slot here and
   * caches the decoded form in decryptedStrings at the same index.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazily filled cache parallel to encryptedStrings; a null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] decryptedStrings;

  static {
    // Each packed literal holds length-prefixed chunks; every chunk is XOR-decoded into the string table.
    String[] strings = new String[21];
    // Next free slot in strings; each decoded chunk is stored at this index, which then advances
    // by one.
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // The chunk length is a char used as a count; after each chunk, the char that follows it in
    // packed supplies the next length.
    char chunkLength = '5';
    // Starts at -1 because the loop pre-increments, so the first chunk begins at offset 0 and each
    // later chunk begins just past its length char.
    int position = -1;
    int xorBase = 2;
    // Two passes are made, one per packed literal; this marks the second so the loop stops when
    // its text runs out.
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The key cycles every 7 characters and each char is XORed with xorBase ^ mask; for
        // example index 9 gives 9 % 7 = 2, mask 115, and with xorBase 2 the key is 2 ^ 115 = 113.
        switch (index % 7) {
          case 0:
            mask = 108;
            break;
          case 1:
            mask = 123;
            break;
          case 2:
            mask = 115;
            break;
          case 3:
            mask = 41;
            break;
          case 4:
            mask = 16;
            break;
          case 5:
            mask = 75;
            break;
          default:
            mask = 24;
            break;
        }
        chars[index] = (char) (chars[index] ^ (xorBase ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // More text remains in this literal, so the char at position is the next chunk's length and
      // the loop reads another chunk.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // The second literal is finished, so the table is complete.
      if (lastPart) {
        break;
      }
      // Switches to the second literal, with its own starting length and xorBase, and marks it as
      // the last pass.
      packed = "";
      packedLength = ""
        .length();
      chunkLength = '\u0015';
      position = -1;
      xorBase = 89;
      lastPart = true;
    }
    encryptedStrings = strings;
    // Same size as the coded table so the two share indexes.
    decryptedStrings = new String[21];
    LOG = Logger.getInstance(SessionHost.class);
  }

  SessionHost(@NotNull ClientContext descId,
               @NotNull ClientSession2 session,
               @NotNull ServiceState serviceState,
               @NotNull Executor localTaskExecutor,
               @NotNull long seed,
               @NotNull ApplicationInfoEx fappInfo,
               @NotNull ActionCallback2 iconState) {
    // Superclass arguments are evaluated left to right, so a null descId reports index 0, session
    // 1 and serviceState 2, then checkRemainingArgs checks indexes 3 to 5, all before the
    // superclass constructor body runs.
    super(seed ^ 0x7b0e65c63bbbL, checkArg(descId, 0), checkArg(session, 1), checkArg(serviceState, 2),
          checkRemainingArgs(localTaskExecutor, fappInfo, iconState));
    // Each later step gets its own seed by XORing the incoming seed with a distinct constant; the
    // seeds are passed into the reflective calls.
    long contextSeed = seed ^ 0xdf0f999fea0L;
    long enabledSeed = seed ^ 0x54de81219be4L;
    long proxySeed = seed ^ 0x5e31b8c40d89L;
    long entriesSeed = seed ^ 0x73a9dd5e017L;
    long supportSeed = seed ^ 0x453585d53896L;
    long refreshSeed = seed ^ 0x6caf5dfa90deL;
    // Every Throwable from the steps below, checked or not, is rethrown through sneakyThrow so the
    // caller sees the original exception type.
    try {
      Object[] contextArgs = ReflectionBridge.args(contextSeed);
      Method contextGetter = ReflectionBridge.method(-6433701557078503422L, seed);
      ClientContext sessionContext;
      try {
        sessionContext = (ClientContext) contextGetter.invoke(session, contextArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the invoked method's own exception surfaces instead of
        // InvocationTargetException.
        throw e.getTargetException();
      }
      // equals is called on descId, which checkArg already found non-null, so a null context from
      // the session just gives false.
      isLocal = descId.equals(sessionContext);
      Object[] enabledArgs = ReflectionBridge.args(enabledSeed, descId);
      Method enabledCheck = ReflectionBridge.method(-6537489763241312614L, seed);
      boolean sessionEnabled;
      try {
        // The result is cast to Boolean and unboxed, so a null return from the invoked method
        // would throw NullPointerException here.
        sessionEnabled = (Boolean) enabledCheck.invoke(session, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      enabled = sessionEnabled;
      taskExecutor = localTaskExecutor;
      // The proxy is built from the service state, its own seed, the session and the descriptor,
      // in that order.
      RemoteCallProxy proxy = new RemoteCallProxy(serviceState, proxySeed, session, descId);
      ReflectionBridge.field(-6524155720781898824L, seed).set(this, proxy);
      appInfo = fappInfo;
      Object[] entriesArgs = ReflectionBridge.args(descId, entriesSeed, session);
      Method entriesBuilder = ReflectionBridge.method(-6523542628749004247L, seed);
      List builtEntries;
      try {
        // Invoked on this with (context, seed, session), the same order as buildEntries's
        // parameters.
        builtEntries = (List) entriesBuilder.invoke(this, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Assigned before the flag pass below, which reads a list field of this through reflection.
      entries = builtEntries;
      ((List) ReflectionBridge.field(-6523662795825531969L, seed).get(this))
        .forEach((Consumer<OnboardingState>) entry -> {
          try {
            // The lambda uses its own fixed seed rather than the constructor's derived seeds for
            // its lookups.
            long lambdaSeed = 91155358255254L;
            Object flagsTarget = ReflectionBridge.field(-8485008166637650749L, lambdaSeed).get(this);
            Object[] getterArgs = ReflectionBridge.noArgs();
            Method nameGetter = ReflectionBridge.method(-8484859308763738505L, lambdaSeed);
            Object flagName;
            try {
              flagName = nameGetter.invoke(entry, getterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Each entry's value is stored with false, so every flag starts off; an entry whose
            // value repeats just puts false again under the same key.
            Object[] putArgs = ReflectionBridge.args(flagName, Boolean.valueOf(false));
            Method putFlag = ReflectionBridge.method(-8572559451808336663L, lambdaSeed);
            try {
              putFlag.invoke(flagsTarget, putArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            // Consumer cannot throw checked exceptions, so sneakyThrow passes them out unchanged.
            throw sneakyThrow(thrown);
          }
        });
      Object[] supportArgs = ReflectionBridge.args(supportSeed, descId, session);
      Method supportCheck = ReflectionBridge.method(-6435127956845588084L, seed);
      boolean supported;
      try {
        // Invoked with a null target, so the looked-up method is static.
        supported = (Boolean) supportCheck.invoke(null, supportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      isSupported = supported;
      Object[] refreshArgs = ReflectionBridge.args(refreshSeed);
      Method refresh = ReflectionBridge.method(-6523906638153365792L, seed);
      try {
        // Runs last, once every field above has been assigned, because the refresh step reads
        // instance fields through reflective lookups.
        refresh.invoke(this, refreshArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Public entry point: it checks each argument with indexes 6 to 10 and obtains the
   * ApplicationInfoEx itself. If getAppInfo returns null, the delegated constructor's
   * checkRemainingArgs reports it as index 4.
   */
  public SessionHost(@NotNull ClientContext descId,
                      @NotNull ClientSession2 session,
                      @NotNull ServiceState serviceState,
                      @NotNull Executor localTaskExecutor,
                      @NotNull long seed,
                      @NotNull ActionCallback2 iconState) {
    this(checkArg(descId, 6), checkArg(session, 7), checkArg(serviceState, 8), checkArg(localTaskExecutor, 9),
         seed ^ 0x6300e1707dd9L, getAppInfo(seed ^ 0x6eef699f6c65L), checkArg(iconState, 10));
  }

  /**
   * Pushes three values into properties through the same reflective update method, each with
   * updateSeed. The first is a state computed from a field of this. The second is a limit built
   * from a boolean field and the frames check. The third is an active flag that can fall back to a
   * second boolean field.
   */
  private void refreshState(long seed) {
    try {
      long updateSeed = seed ^ 0x1a9d28ac6d75L;
      CallFrame[] frames = CallFrameFactory.frames();
      // The property key comes from a static field (the null target), while the state is computed
      // by a static method from a value read off this.
      Object stateProperty = ReflectionBridge.field(3866744005889857334L, seed).get(null);
      Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(3866665662954447713L, seed).get(this));
      Method stateOf = ReflectionBridge.method(3859765454128664062L, seed);
      Object state;
      try {
        state = stateOf.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stateUpdateArgs = ReflectionBridge.args(updateSeed, stateProperty, state);
      Method updateState = ReflectionBridge.method(3917322794522164233L, seed);
      try {
        updateState.invoke(this, stateUpdateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CallFrameFactory limitProperty = (CallFrameFactory) ReflectionBridge.field(3854059743447444456L, seed).get(null);
      // Turns the boolean field into 0 or 1 so the non-null-frames branch can pass it straight
      // through as the limit.
      int flag = ReflectionBridge.field(3865451899218006745L, seed).getBoolean(this) ? 1 : 0;
      Integer limit;
      // Worked cases: frames non-null gives a limit of 0 or 1 copied from the flag; frames null
      // with the flag off gives null; frames null with the flag on gives 30.
      if (frames != null) {
        limit = flag;
      } else if (flag == 0) {
        limit = null;
      } else {
        limit = 30;
      }
      Object[] limitArgs = ReflectionBridge.args(updateSeed, limitProperty, limit);
      Method updateLimit = ReflectionBridge.method(3917322794522164233L, seed);
      try {
        updateLimit.invoke(this, limitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CallFrameFactory activeProperty = (CallFrameFactory) ReflectionBridge.field(3866805369071005260L, seed).get(null);
      boolean active = ReflectionBridge.field(3865451899218006745L, seed).getBoolean(this);
      // Only when frames is null and the first field is false is the second boolean field
      // consulted; otherwise the first field's value is used.
      if (frames == null && !active) {
        active = ReflectionBridge.field(3867232339026572612L, seed).getBoolean(this);
      }
      Object[] activeArgs = ReflectionBridge.args(updateSeed, activeProperty, Boolean.valueOf(active));
      Method updateActive = ReflectionBridge.method(3917322794522164233L, seed);
      try {
        updateActive.invoke(this, activeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> start() {
    try {
      // start() uses a fixed base seed and derives a separate seed for each step by XOR.
      long seed = 96020142209779L;
      long stepSeed = seed ^ 0xc3e13574da4L;
      long proxySeed = seed ^ 0x25333bfba2c6L;
      long updateSeed = seed ^ 0x71417b7ce085L;
      long modeSeed = seed ^ 0xd704140c1b7L;
      long joinSeed = seed ^ 0x7e9e26830279L;
      long subscribeSeed = seed ^ 0x3af8791bb76L;
      Object[] stepArgs = ReflectionBridge.args(ReflectionBridge.field(-5146115673355237905L, seed).get(null), stepSeed);
      Method resolveStep = ReflectionBridge.method(-4940052813134805438L, seed);
      Object step;
      try {
        step = resolveStep.invoke(this, stepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The resolved step is cast to CallStep and later also asked for the host mode.
      CallStep descStep = (CallStep) step;
      Object[] proxyArgs = ReflectionBridge.args(proxySeed);
      Method isProxy = ReflectionBridge.method(-5140512396730382166L, seed);
      boolean isProxyStep;
      try {
        isProxyStep = (Boolean) isProxy.invoke(descStep, proxyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A step that reports true here ends start(): the same table text is logged as an error and
      // thrown as IllegalStateException, before any flag or status work.
      if (isProxyStep) {
        String message = decrypt(-1853329800 - 18585, 1853329800 + 20175, (int) seed);
        ((Logger) ReflectionBridge.field(-5162730377687147555L, seed).get(null)).error(message);
        throw new IllegalStateException(message);
      }
      // This chain reads the flag holder's entries, streams them, keeps those whose value is true,
      // maps each to its key and collects the keys into a List, all through reflective calls.
      Object flags = ReflectionBridge.field(-5162752774251868506L, seed).get(this);
      Object[] entrySetArgs = ReflectionBridge.noArgs();
      Method entrySetCall = ReflectionBridge.method(-4942652867681264256L, seed);
      Object flagEntries;
      try {
        flagEntries = entrySetCall.invoke(flags, entrySetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = ReflectionBridge.noArgs();
      Method streamCall = ReflectionBridge.method(-5139133056643956950L, seed);
      Object entryStream;
      try {
        entryStream = streamCall.invoke(flagEntries, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = ReflectionBridge.args((Predicate<Map.Entry>) entry -> {
        try {
          long filterSeed = 66087120982421L;
          Object[] valueGetterArgs = ReflectionBridge.noArgs();
          Method valueGetter = ReflectionBridge.method(-3454571679917069878L, filterSeed);
          Object entryValue;
          try {
            entryValue = valueGetter.invoke(entry, valueGetterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The entry value is cast to Boolean and unboxed as the predicate result, so a null
          // value would throw NullPointerException inside the stream.
          return (Boolean) entryValue;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method filterCall = ReflectionBridge.method(-5120580978420602142L, seed);
      Object filtered;
      try {
        filtered = filterCall.invoke(entryStream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionBridge.args((Function<Map.Entry, String>) entry -> {
        try {
          long mapSeed = 52213876640745L;
          Object[] keyGetterArgs = ReflectionBridge.noArgs();
          Method keyGetter = ReflectionBridge.method(-3858342859895149996L, mapSeed);
          Object entryKey;
          try {
            entryKey = keyGetter.invoke(entry, keyGetterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Keys are cast to String, so the collected list holds flag names in the holder's
          // iteration order.
          return (String) entryKey;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method mapCall = ReflectionBridge.method(-4970542329420396212L, seed);
      Object mapped;
      try {
        mapped = mapCall.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ReflectionBridge.noArgs();
      Method collectCall = ReflectionBridge.method(-5118570534574067000L, seed);
      List enabledFlags;
      try {
        enabledFlags = (List) collectCall.invoke(mapped, collectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Publishes a status before any link work; the value comes from a static, no-argument
      // method.
      Object statusProperty = ReflectionBridge.field(-5139834720315810719L, seed).get(null);
      Object[] currentStatusArgs = ReflectionBridge.noArgs();
      Method currentStatusCall = ReflectionBridge.method(-5146720997716178917L, seed);
      Object currentStatus;
      try {
        currentStatus = currentStatusCall.invoke(null, currentStatusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionBridge.args(updateSeed, statusProperty, currentStatus);
      Method updateCall = ReflectionBridge.method(-4923195735969091079L, seed);
      try {
        updateCall.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modeArgs = ReflectionBridge.args(modeSeed);
      Method modeCall = ReflectionBridge.method(-5140194865826590874L, seed);
      Object hostMode;
      try {
        hostMode = modeCall.invoke(descStep, modeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Compared by reference against a static HostMode field; only that exact constant selects
      // the local branch.
      boolean localMode = hostMode == (HostMode) ReflectionBridge.field(-4918158435592037643L, seed).get(null);
      CompletableFuture future;
      // Picking join or subscribe and attaching the handler both happen while holding the monitor
      // of a session field, so other code locking the same session object cannot run alongside
      // this block.
      synchronized ((ClientSession2) ReflectionBridge.field(-5140119548409816714L, seed).get(this)) {
        CompletableFuture linkFuture;
        // The local branch joins with only its seed; the other branch subscribes and passes the
        // list of enabled flag names.
        if (localMode) {
          Object callProxy = ReflectionBridge.field(-5162376953174669674L, seed).get(this);
          Object[] joinArgs = ReflectionBridge.args(joinSeed);
          Method join = ReflectionBridge.method(-5151419781180602638L, seed);
          try {
            linkFuture = (CompletableFuture) join.invoke(callProxy, joinArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object callProxy = ReflectionBridge.field(-5162376953174669674L, seed).get(this);
          Object[] subscribeArgs = ReflectionBridge.args(subscribeSeed, enabledFlags);
          Method subscribe = ReflectionBridge.method(-5151131363206134926L, seed);
          try {
            linkFuture = (CompletableFuture) subscribe.invoke(callProxy, subscribeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Handler for the link outcome. With frames null and no error, it sets a status chosen by
        // localMode, stores the converted result, clears the error property with null and returns.
        // With frames null and an error, it stores a converted null result and then falls through
        // to store the error. With frames non-null, it goes straight to storing the error.
        Object[] handlerArgs = ReflectionBridge.args((BiFunction<BaseHandler, Throwable, Void>) (result, error) -> {
          try {
            long handlerSeed = 23820870545410L;
            long statusSeed = handlerSeed ^ 0x51b6ffd96d62L;
            long propertySeed = handlerSeed ^ 0x33bf2f8daa74L;
            long clearSeed = handlerSeed ^ 0xd3a99b897beL;
            long errorSeed = handlerSeed ^ 0x6c158a5e8597L;
            CallFrame[] frames = CallFrameFactory.frames();
            if (frames == null) {
              if (error == null) {
                SessionStatus status;
                if (localMode) {
                  status = (SessionStatus) ReflectionBridge.field(-976236456216827319L, handlerSeed).get(null);
                } else {
                  status = (SessionStatus) ReflectionBridge.field(-979970902979844002L, handlerSeed).get(null);
                }
                Object[] statusArgs = ReflectionBridge.args(statusSeed, status);
                Method setStatus = ReflectionBridge.method(-981702572386245754L, handlerSeed);
                try {
                  setStatus.invoke(this, statusArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object resultProperty = ReflectionBridge.field(-983225681910819184L, handlerSeed).get(null);
                Object[] resultArgs = ReflectionBridge.args(result);
                Method convertResult = ReflectionBridge.method(-983970122751049388L, handlerSeed);
                Object resultValue;
                try {
                  resultValue = convertResult.invoke(null, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] resultUpdateArgs = ReflectionBridge.args(propertySeed, resultProperty, resultValue);
                Method setResult = ReflectionBridge.method(-1054957829071734008L, handlerSeed);
                try {
                  setResult.invoke(this, resultUpdateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The error property is cleared by passing null as its value, so a success does
                // not leave an earlier error in place.
                Object[] clearArgs = ReflectionBridge.args(ReflectionBridge.field(-982637568398499956L,
                    handlerSeed).get(null), null, clearSeed);
                Method clearProperty = ReflectionBridge.method(-981536580018349885L, handlerSeed);
                try {
                  clearProperty.invoke(this, clearArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                return null;
              }
              // Only reached when an error arrived; the result property is reset from a null input
              // before the error is recorded below.
              Object resultProperty = ReflectionBridge.field(-983225681910819184L, handlerSeed).get(null);
              Object[] emptyResultArgs = ReflectionBridge.args(null);
              Method convertResult = ReflectionBridge.method(-983970122751049388L, handlerSeed);
              Object emptyResult;
              try {
                emptyResult = convertResult.invoke(null, emptyResultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] resultUpdateArgs = ReflectionBridge.args(propertySeed, resultProperty, emptyResult);
              Method setResult = ReflectionBridge.method(-1054957829071734008L, handlerSeed);
              try {
                setResult.invoke(this, resultUpdateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object errorProperty = ReflectionBridge.field(-982637568398499956L, handlerSeed).get(null);
            // The error, possibly null when frames is non-null, is converted by a static method
            // and then stored with propertySeed through the same update method used for the
            // result.
            Object[] errorArgs = ReflectionBridge.args(error, errorSeed);
            Method convertError = ReflectionBridge.method(-981613542239205276L, handlerSeed);
            Object errorValue;
            try {
              errorValue = convertError.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] errorUpdateArgs = ReflectionBridge.args(propertySeed, errorProperty, errorValue);
            Method setError = ReflectionBridge.method(-1054957829071734008L, handlerSeed);
            try {
              setError.invoke(this, errorUpdateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return null;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, ReflectionBridge.field(-5162572594373272942L, seed).get(this));
        Method handleCall = ReflectionBridge.method(-5146643413666203123L, seed);
        try {
          // The returned future is the one produced by attaching the handler, so it completes only
          // after the handler has stored its properties.
          future = (CompletableFuture) handleCall.invoke(linkFuture, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setFlag(long seed, String it, boolean value) {
    try {
      // Stores value under the given key in the flag holder; an existing key is overwritten.
      Object flags = ReflectionBridge.field(-8961232836223552161L, seed).get(this);
      Object[] putArgs = ReflectionBridge.args(it, Boolean.valueOf(value));
      Method putFlag = ReflectionBridge.method(-9181614058487808651L, seed);
      try {
        putFlag.invoke(flags, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlag(String key, long seed) {
    try {
      // Boolean.TRUE.equals means a missing key (a null from the lookup) or a false value both
      // yield false, without an unboxing failure.
      Boolean expected = Boolean.TRUE;
      Object flags = ReflectionBridge.field(6472808952586825512L, seed).get(this);
      Object[] getArgs = ReflectionBridge.args(key);
      Method getFlag = ReflectionBridge.method(6546672799380376375L, seed);
      Object flagValue;
      try {
        flagValue = getFlag.invoke(flags, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return expected.equals(flagValue);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isSuppressed(long seed) {
    try {
      // Reads a boolean field of this through reflection and returns it unchanged.
      return ReflectionBridge.field(442598470379992077L, seed).getBoolean(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private List buildEntries(@NotNull ClientContext version, @NotNull long seed, @NotNull ClientSession2 remoteSideLink) {
    try {
      // Two derived seeds: one for reading the session's name and one for building message text.
      long nameSeed = seed ^ 0x293a7af8314dL;
      long messageSeed = seed ^ 0x7b95e707a15aL;
      CallFrame[] frames = CallFrameFactory.frames();
      // A null context is reported as index 12, and a null session as index 13, but only when the
      // seed is positive.
      if (version == null) {
        Object[] reportArgs = ReflectionBridge.args(12);
        Method reportNull = ReflectionBridge.method(4999601817059381633L, seed);
        try {
          reportNull.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (seed > 0L && remoteSideLink == null) {
        Object[] reportArgs = ReflectionBridge.args(13);
        Method reportNull = ReflectionBridge.method(4999601817059381633L, seed);
        try {
          reportNull.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Builds a first entry from a table text plus a message formatted with the session's name as
      // its single argument.
      final String leaveText = decrypt(41418120 - 9377, 41418120 - 12410, (int) seed);
      String joinFormat = decrypt(41418120 - 9380, -41418120 - -18609, (int) seed);
      Object[] formatArgs = new Object[1];
      Object[] nameArgs = ReflectionBridge.args(nameSeed, version);
      Method nameGetter = ReflectionBridge.method(5091404882430180665L, seed);
      String sessionName;
      try {
        sessionName = (String) nameGetter.invoke(remoteSideLink, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      formatArgs[0] = sessionName;
      Object[] joinMessageArgs = ReflectionBridge.args(messageSeed, joinFormat, formatArgs);
      Method joinMessage = ReflectionBridge.method(5085167314533830350L, seed);
      String joinText;
      try {
        joinText = (String) joinMessage.invoke(null, joinMessageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OnboardingState joinIntent = new OnboardingState(leaveText, joinText);
      // Builds a second entry the same way, but its message takes no format arguments.
      final String leaveText2 = decrypt(41418120 - 9379, 41418120 - 14867, (int) seed);
      Object[] quitMessageArgs = ReflectionBridge.args(messageSeed, decrypt(41418120 - 9382, -41418120 - -10065, (int) seed),
          new Object[0]);
      Method quitMessage = ReflectionBridge.method(5085167314533830350L, seed);
      String quitText;
      try {
        quitText = (String) quitMessage.invoke(null, quitMessageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OnboardingState quitIntent = new OnboardingState(leaveText2, quitText);

      // Decision table. With frames non-null, matched is false. Otherwise a true first field sets
      // matched. If the first field is false, a second field is read: a seed of zero or less gives
      // unmatched, a true second field gives matched, and if both are false the static default
      // list is returned at once.
      boolean flag = ReflectionBridge.field(5002852194099192336L, seed).getBoolean(this);
      boolean matched;
      if (frames != null) {
        matched = false;
      } else if (flag) {
        matched = true;
      } else {
        flag = ReflectionBridge.field(4999629761517684109L, seed).getBoolean(this);
        if (seed <= 0L) {
          matched = false;
        } else if (flag) {
          matched = true;
        } else {
          Object[] defaultArgs = ReflectionBridge.noArgs();
          Method defaultEntries = ReflectionBridge.method(5065026472821169238L, seed);
          List list;
          try {
            list = (List) defaultEntries.invoke(null, defaultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A null default list is reported with index 14, which throwIllegalArgument raises as
          // IllegalStateException.
          if (list == null) {
            Object[] reportArgs = ReflectionBridge.args(14);
            Method reportNull = ReflectionBridge.method(4999601817059381633L, seed);
            try {
              reportNull.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return list;
        }
      }

      Object holder = this;
      // An unmatched case goes on to test flag directly; a matched case re-reads the first field
      // when the seed is not negative and frames is null.
      boolean checkFlag = !matched;
      boolean readAppInfo = true;
      if (matched) {
        if (seed < 0L) {
          readAppInfo = false;
        } else if (frames == null) {
          flag = ReflectionBridge.field(5002852194099192336L, seed).getBoolean(holder);
          checkFlag = true;
        }
      }
      // Example: frames non-null and the first field false returns the static pair of the two
      // entries built above, and a null pair is reported as index 15.
      if (checkFlag && !flag) {
        Object[] pairArgs = ReflectionBridge.args(joinIntent, quitIntent);
        Method pairEntries = ReflectionBridge.method(5002897124303718063L, seed);
        List list;
        try {
          list = (List) pairEntries.invoke(null, pairArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (list == null) {
          Object[] reportArgs = ReflectionBridge.args(15);
          Method reportNull = ReflectionBridge.method(4999601817059381633L, seed);
          try {
            reportNull.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return list;
      }
      // On the paths that get past the pair check with a non-negative seed, holder becomes a field
      // of this before it is cast to ApplicationInfoEx.
      if (readAppInfo) {
        holder = ReflectionBridge.field(4999810321625762027L, seed).get(holder);
      }

      Object subscriptionFormId = ((ApplicationInfoEx) holder).getSubscriptionFormId();
      // A null subscription form id with a non-negative seed falls back to the static default
      // list, and a null list is reported as index 16.
      if (seed < 0L || subscriptionFormId == null) {
        if (seed >= 0L) {
          Object[] defaultArgs = ReflectionBridge.noArgs();
          Method defaultEntries = ReflectionBridge.method(5065026472821169238L, seed);
          try {
            subscriptionFormId = defaultEntries.invoke(null, defaultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        List list = (List) subscriptionFormId;
        if (list == null) {
          Object[] reportArgs = ReflectionBridge.args(16);
          Method reportNull = ReflectionBridge.method(4999601817059381633L, seed);
          try {
            reportNull.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return list;
      }

      // Example: a positive seed, frames null and tips available gives [joinIntent, quitIntent];
      // with tips unavailable only [quitIntent]; with frames non-null the list stays empty.
      ArrayList list = new ArrayList<>();
      boolean tipsAvailable = ((ApplicationInfoEx) ReflectionBridge.field(4999810321625762027L, seed).get(this))
        .areSubscriptionTipsAvailable();
      if (seed > 0L && frames == null) {
        if (tipsAvailable) {
          Object[] addArgs = ReflectionBridge.args(joinIntent);
          Method add = ReflectionBridge.method(5085549508587347197L, seed);
          try {
            add.invoke(list, addArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] addArgs = ReflectionBridge.args(quitIntent);
        Method add = ReflectionBridge.method(5085549508587347197L, seed);
        try {
          ((Boolean) add.invoke(list, addArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (seed >= 0L && list == null) {
        Object[] reportArgs = ReflectionBridge.args(17);
        Method reportNull = ReflectionBridge.method(4999601817059381633L, seed);
        try {
          reportNull.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return list;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static ApplicationInfoEx getAppInfo(long seed) {
    // Returns ApplicationInfo.getInstance() when an Application exists. Otherwise it returns the
    // shadow instance if frames is null, and null if frames is non-null.
    CallFrame[] frames = CallFrameFactory.frames();
    ApplicationInfo tracked = null;
    if (ApplicationManager.getApplication() != null) {
      tracked = ApplicationInfo.getInstance();
    }
    if (frames == null && tracked == null) {
      tracked = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx) tracked;
  }

  // Reports a null parameter (IllegalArgumentException) or a null return value (IllegalStateException) by its index.
  private static void throwIllegalArgument(int cnt) {
    // Index groups follow the constructor positions: 0 and 6 descId, 1, 7 and 13 session, 2 and 8
    // serviceState, 3 and 9 executor, 4 info, 5 and 10 callback, 12 context, 14 to 17 null
    // results.
    long seed = 65985816055222L;
    CallFrame[] frames = CallFrameFactory.frames();
    String format;
    // Null-result indexes 14 to 17 use one format and every parameter index uses another.
    switch (cnt) {
      case 14:
      case 15:
      case 16:
      case 17:
        format = decrypt(2061468960 + 19836, 2061468960 + 4359, (int) seed);
        break;
      default:
        format = decrypt(2061468960 + 19839, -2061468960 - 24671, (int) seed);
    }

    int size;
    // With frames null the array holds 2 arguments for null-result indexes and 3 for parameter
    // indexes; with frames non-null its size is the index itself.
    if (frames != null) {
      size = cnt;
    } else {
      switch (cnt) {
        case 14:
        case 15:
        case 16:
        case 17:
          size = 2;
          break;
        default:
          size = 3;
      }
    }

    Object[] formatArgs = new Object[size];
    if (frames == null) {
      // The first argument names the failing item; indexes that check the same kind of value share
      // a text, such as 1, 7 and 13.
      switch (cnt) {
        case 1:
        case 7:
        case 13:
          formatArgs[0] = decrypt(2061468960 + 19826, 2061468960 + 15786, (int) seed);
          break;
        case 2:
        case 8:
          formatArgs[0] = decrypt(2061468960 + 19827, -2061468960 - 12640, (int) seed);
          break;
        case 3:
        case 9:
          formatArgs[0] = decrypt(2061468960 + 19824, 2061468960 + 13628, (int) seed);
          break;
        case 4:
          formatArgs[0] = decrypt(2061468960 + 19825, -2061468960 - 6195, (int) seed);
          break;
        case 5:
        case 10:
          formatArgs[0] = decrypt(2061468960 + 19830, -2061468960 - 12177, (int) seed);
          break;
        case 11:
          formatArgs[0] = decrypt(2061468960 + 19831, -2061468960 - 8116, (int) seed);
          break;
        case 12:
          formatArgs[0] = decrypt(2061468960 + 19828, -2061468960 - 16443, (int) seed);
          break;
        case 14:
        case 15:
        case 16:
        case 17:
          formatArgs[0] = decrypt(2061468960 + 19829, -2061468960 - 1307, (int) seed);
          break;
        default:
          formatArgs[0] = decrypt(2061468960 + 19837, 2061468960 + 2457, (int) seed);
      }
    }

    // Falls through to the next case only when frames is set.
    switch (cnt) {
      default:
        formatArgs[1] = decrypt(2061468960 + 19818, -2061468960 - 13720, (int) seed);
        if (frames == null) {
          break;
        }
      case 14:
      case 15:
      case 16:
      case 17:
        formatArgs[1] = decrypt(2061468960 + 19819, 2061468960 + 29396, (int) seed);
    }

    // The third argument is filled only for parameter indexes, whose array has 3 slots; 14 to 17
    // break out because their array has only 2.
    switch (cnt) {
      default:
        formatArgs[2] = decrypt(2061468960 + 19816, -2061468960 - 15506, (int) seed);
        if (frames == null) {
          break;
        }
      case 11:
        formatArgs[2] = decrypt(2061468960 + 19817, 2061468960 + 14783, (int) seed);
        if (frames == null) {
          break;
        }
      case 12:
      case 13:
        formatArgs[2] = decrypt(2061468960 + 19822, 2061468960 - 137, (int) seed);
        break;
      case 14:
      case 15:
      case 16:
      case 17:
        break;
    }

    // Example: index 13 with frames null uses the parameter format with three arguments and throws
    // IllegalArgumentException; index 15 uses the result format with two and throws
    // IllegalStateException.
    String text = String.format(format, formatArgs);
    RuntimeException exception;
    switch (cnt) {
      case 14:
      case 15:
      case 16:
      case 17:
        exception = new IllegalStateException(text);
        break;
      default:
        exception = new IllegalArgumentException(text);
    }
    throw exception;
  }

  // Decodes and caches an entry of the string table.
  private static String decrypt(int slot, int mix, int seed) {
    // The low 16 bits of slot ^ seed ^ the constant choose the table slot, and it must fall within
    // 0 to 20 for the arrays above.
    int index = (slot ^ seed ^ 0xffff9f2c) & 0xffff;
    // Decodes on first use only; later calls for the same index return the cached, interned
    // string.
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int offset;
      // The low byte of the first coded char selects an offset from the fixed 256-case table; the
      // offset is subtracted from both starting keys below.
      switch (chars[0] & 0xff) {
        case 0: offset = 225; break;
        case 1: offset = 83; break;
        case 2: offset = 95; break;
        case 3: offset = 131; break;
        case 4: offset = 118; break;
        case 5: offset = 188; break;
        case 6: offset = 135; break;
        case 7: offset = 81; break;
        case 8: offset = 72; break;
        case 9: offset = 69; break;
        case 10: offset = 155; break;
        case 11: offset = 221; break;
        case 12: offset = 113; break;
        case 13: offset = 127; break;
        case 14: offset = 10; break;
        case 15: offset = 176; break;
        case 16: offset = 68; break;
        case 17: offset = 174; break;
        case 18: offset = 146; break;
        case 19: offset = 228; break;
        case 20: offset = 182; break;
        case 21: offset = 150; break;
        case 22: offset = 4; break;
        case 23: offset = 92; break;
        case 24: offset = 29; break;
        case 25: offset = 91; break;
        case 26: offset = 157; break;
        case 27: offset = 152; break;
        case 28: offset = 229; break;
        case 29: offset = 75; break;
        case 30: offset = 115; break;
        case 31: offset = 160; break;
        case 32: offset = 87; break;
        case 33: offset = 52; break;
        case 34: offset = 234; break;
        case 35: offset = 19; break;
        case 36: offset = 238; break;
        case 37: offset = 185; break;
        case 38: offset = 250; break;
        case 39: offset = 76; break;
        case 40: offset = 64; break;
        case 41: offset = 235; break;
        case 42: offset = 193; break;
        case 43: offset = 3; break;
        case 44: offset = 170; break;
        case 45: offset = 53; break;
        case 46: offset = 112; break;
        case 47: offset = 144; break;
        case 48: offset = 215; break;
        case 49: offset = 255; break;
        case 50: offset = 165; break;
        case 51: offset = 104; break;
        case 52: offset = 17; break;
        case 53: offset = 130; break;
        case 54: offset = 40; break;
        case 55: offset = 1; break;
        case 56: offset = 166; break;
        case 57: offset = 194; break;
        case 58: offset = 63; break;
        case 59: offset = 109; break;
        case 60: offset = 184; break;
        case 61: offset = 200; break;
        case 62: offset = 180; break;
        case 63: offset = 67; break;
        case 64: offset = 31; break;
        case 65: offset = 142; break;
        case 66: offset = 175; break;
        case 67: offset = 35; break;
        case 68: offset = 73; break;
        case 69: offset = 124; break;
        case 70: offset = 108; break;
        case 71: offset = 172; break;
        case 72: offset = 241; break;
        case 73: offset = 197; break;
        case 74: offset = 138; break;
        case 75: offset = 217; break;
        case 76: offset = 196; break;
        case 77: offset = 137; break;
        case 78: offset = 202; break;
        case 79: offset = 65; break;
        case 80: offset = 206; break;
        case 81: offset = 71; break;
        case 82: offset = 48; break;
        case 83: offset = 42; break;
        case 84: offset = 2; break;
        case 85: offset = 141; break;
        case 86: offset = 93; break;
        case 87: offset = 58; break;
        case 88: offset = 136; break;
        case 89: offset = 33; break;
        case 90: offset = 145; break;
        case 91: offset = 214; break;
        case 92: offset = 98; break;
        case 93: offset = 30; break;
        case 94: offset = 13; break;
        case 95: offset = 183; break;
        case 96: offset = 38; break;
        case 97: offset = 22; break;
        case 98: offset = 181; break;
        case 99: offset = 103; break;
        case 100: offset = 50; break;
        case 101: offset = 178; break;
        case 102: offset = 46; break;
        case 103: offset = 116; break;
        case 104: offset = 248; break;
        case 105: offset = 198; break;
        case 106: offset = 161; break;
        case 107: offset = 164; break;
        case 108: offset = 70; break;
        case 109: offset = 11; break;
        case 110: offset = 20; break;
        case 111: offset = 12; break;
        case 112: offset = 213; break;
        case 113: offset = 47; break;
        case 114: offset = 171; break;
        case 115: offset = 126; break;
        case 116: offset = 231; break;
        case 117: offset = 253; break;
        case 118: offset = 39; break;
        case 119: offset = 148; break;
        case 120: offset = 218; break;
        case 121: offset = 220; break;
        case 122: offset = 74; break;
        case 123: offset = 97; break;
        case 124: offset = 187; break;
        case 125: offset = 51; break;
        case 126: offset = 163; break;
        case 127: offset = 162; break;
        case 128: offset = 219; break;
        case 129: offset = 245; break;
        case 130: offset = 211; break;
        case 131: offset = 244; break;
        case 132: offset = 66; break;
        case 133: offset = 156; break;
        case 134: offset = 158; break;
        case 135: offset = 143; break;
        case 136: offset = 123; break;
        case 137: offset = 0; break;
        case 138: offset = 168; break;
        case 139: offset = 106; break;
        case 140: offset = 139; break;
        case 141: offset = 230; break;
        case 142: offset = 61; break;
        case 143: offset = 9; break;
        case 144: offset = 243; break;
        case 145: offset = 232; break;
        case 146: offset = 45; break;
        case 147: offset = 27; break;
        case 148: offset = 24; break;
        case 149: offset = 226; break;
        case 150: offset = 111; break;
        case 151: offset = 151; break;
        case 152: offset = 25; break;
        case 153: offset = 101; break;
        case 154: offset = 199; break;
        case 155: offset = 133; break;
        case 156: offset = 88; break;
        case 157: offset = 190; break;
        case 158: offset = 119; break;
        case 159: offset = 201; break;
        case 160: offset = 117; break;
        case 161: offset = 110; break;
        case 162: offset = 237; break;
        case 163: offset = 120; break;
        case 164: offset = 100; break;
        case 165: offset = 189; break;
        case 166: offset = 107; break;
        case 167: offset = 56; break;
        case 168: offset = 15; break;
        case 169: offset = 204; break;
        case 170: offset = 77; break;
        case 171: offset = 203; break;
        case 172: offset = 23; break;
        case 173: offset = 89; break;
        case 174: offset = 192; break;
        case 175: offset = 177; break;
        case 176: offset = 36; break;
        case 177: offset = 85; break;
        case 178: offset = 80; break;
        case 179: offset = 86; break;
        case 180: offset = 41; break;
        case 181: offset = 246; break;
        case 182: offset = 37; break;
        case 183: offset = 28; break;
        case 184: offset = 134; break;
        case 185: offset = 247; break;
        case 186: offset = 223; break;
        case 187: offset = 78; break;
        case 188: offset = 102; break;
        case 189: offset = 254; break;
        case 190: offset = 209; break;
        case 191: offset = 191; break;
        case 192: offset = 49; break;
        case 193: offset = 195; break;
        case 194: offset = 186; break;
        case 195: offset = 54; break;
        case 196: offset = 240; break;
        case 197: offset = 55; break;
        case 198: offset = 233; break;
        case 199: offset = 18; break;
        case 200: offset = 205; break;
        case 201: offset = 5; break;
        case 202: offset = 7; break;
        case 203: offset = 59; break;
        case 204: offset = 8; break;
        case 205: offset = 236; break;
        case 206: offset = 149; break;
        case 207: offset = 216; break;
        case 208: offset = 6; break;
        case 209: offset = 96; break;
        case 210: offset = 129; break;
        case 211: offset = 242; break;
        case 212: offset = 147; break;
        case 213: offset = 60; break;
        case 214: offset = 14; break;
        case 215: offset = 105; break;
        case 216: offset = 122; break;
        case 217: offset = 239; break;
        case 218: offset = 114; break;
        case 219: offset = 84; break;
        case 220: offset = 210; break;
        case 221: offset = 208; break;
        case 222: offset = 44; break;
        case 223: offset = 32; break;
        case 224: offset = 154; break;
        case 225: offset = 173; break;
        case 226: offset = 125; break;
        case 227: offset = 128; break;
        case 228: offset = 252; break;
        case 229: offset = 159; break;
        case 230: offset = 121; break;
        case 231: offset = 26; break;
        case 232: offset = 224; break;
        case 233: offset = 207; break;
        case 234: offset = 227; break;
        case 235: offset = 21; break;
        case 236: offset = 212; break;
        case 237: offset = 43; break;
        case 238: offset = 94; break;
        case 239: offset = 167; break;
        case 240: offset = 99; break;
        case 241: offset = 249; break;
        case 242: offset = 79; break;
        case 243: offset = 222; break;
        case 244: offset = 57; break;
        case 245: offset = 16; break;
        case 246: offset = 90; break;
        case 247: offset = 132; break;
        case 248: offset = 169; break;
        case 249: offset = 140; break;
        case 250: offset = 82; break;
        case 251: offset = 34; break;
        case 252: offset = 153; break;
        case 253: offset = 251; break;
        case 254: offset = 62; break;
        default: offset = 179; break;
      }
      // Both starting keys come from mix ^ seed: the even key from bits 0 to 7 and the odd key
      // from bits 8 to 15, each minus offset and wrapped into 0 to 255; for example 10 - 72 = -62
      // becomes 194.
      int mixed = mix ^ seed;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each char its key is rotated right by 3
      // within 8 bits and XORed with the decoded char, so every output depends on all earlier
      // outputs of the same parity; for example key 1 rotates to 32.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Stored interned so that repeat lookups return the same instance.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Null checks run before the superclass constructor, in parameter order.
  private static ActionCallback2 checkRemainingArgs(Executor executor, ApplicationInfoEx info, ActionCallback2 callback) {
    // Continues the numbering after 0 to 2 with indexes 3, 4 and 5, and returns the callback so
    // the call can stand as the last superclass argument.
    checkArg(executor, 3);
    checkArg(info, 4);
    return checkArg(callback, 5);
  }

  private static <T> T checkArg(T arg, int indexUsed) {
    // throwIllegalArgument ends in a throw on every path, so the return below is reached only for
    // a non-null argument, which comes back unchanged for inline use.
    if (arg == null) {
      throwIllegalArgument(indexUsed);
    }
    return arg;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable leaves with its own type. The RuntimeException return
    // type lets callers write throw sneakyThrow(e), which ends each catch path.
    throw (T) thrown;
  }
}
