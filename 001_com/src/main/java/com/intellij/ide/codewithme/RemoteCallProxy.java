/*
 * Forwards client operations to handlers obtained from a remote session when the proxy is built,
 * and runs each operation as a computation scheduled through a reflective call on this object,
 * which returns a CompletableFuture. Each public method derives call keys by XOR-ing its long
 * argument with constants and checks a ControlFlags value, usually together with a handler field.
 * When a check fails, it returns the future built from an UnavailableException or
 * IllegalStateException, logging the error when a handler is missing. Fields and methods are
 * reached through ReflectionBridge from long ids; every InvocationTargetException is unwrapped,
 * and any other throwable is rethrown unchecked by sneakyThrow. Log messages come from decode,
 * which decodes entries of the string table built in the static initializer on first use and
 * caches them.
 */
package com.intellij.ide.codewithme;

import com.intellij.ide.BrowserUtil;
import com.intellij.handler.BaseHandler;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.codewithme.HelpException;
import com.intellij.ide.codewithme.ProtocolException;
import com.intellij.ide.codewithme.RemoteFailure;
import com.intellij.ide.consent2.ActionPresentation;
import com.intellij.ide.consent2.ServiceState;
import com.intellij.ide.ticket.AckMessage;
import com.intellij.ide.ticket.ActionCollector;
import com.intellij.ide.ticket.ActionGroupHolder;
import com.intellij.ide.ticket.ClientEnv;
import com.intellij.ide.ticket.EmptyParams;
import com.intellij.ide.codewithme.ticket.ExternalRecord;
import com.intellij.ide.ticket.LicensedAssetResponse;
import com.intellij.ide.ticket.LocalHost;
import com.intellij.ide.ticket.RemoteRequest;
import com.intellij.ide.ticket.TicketClient;
import com.intellij.ide.ticket.UrlAction;
import com.intellij.ide.codewithme.ticket.UrlActionResult;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.remoting.model.Binding;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field read and method call in the bodies goes through ReflectionBridge with a long id and
 * a key, so the ids decide which member is reached, not the Java names. Each reflective invoke
 * replaces an InvocationTargetException with its target exception, so the caller sees the
 * exception of the invoked code itself. Each method body ends in a catch-all that hands the
 * throwable to sneakyThrow, so checked exceptions leave these methods without being declared.
 */
public class RemoteCallProxy {
  /**
   * Assigned at the very end of the static initializer, after both parts of the string table have
   * been read.
   */
  private static final Logger log;
  @NotNull
  private final ExecutorService newNodeValue;
  @NotNull
  private final ActionPresentation creationCountLimit;
  @NotNull
  private final ClientSession2 remote;
  @NotNull
  private final ClientContext localFileDeletedTime;
  @Nullable
  private final ActionGroupHolder fileHandler;
  @Nullable
  private final ActionCollector webHandler;
  @Nullable
  private final TicketClient projectHandler;
  @Nullable
  private final LocalHost actionHandler;
  /**
   * The encoded entries, filled by the static initializer into 18 slots; decode reads one slot per
   * call.
   */
  private static final String[] encryptedStrings;
  /**
   * Cache parallel to encryptedStrings, with the same 18 slots; a null slot means that entry has
   * not been decoded yet.
   */
  private static final String[] decryptedStrings;

  // Builds the encoded string table from two packed chunks of data.
  static {
    // Eighteen slots, matching the size of the decoded cache; count is the next free slot and
    // grows by one for each chunk read.
    String[] table = new String[18];
    int count = 0;
    // data holds the packed chunks of the current part and dataLength its length; both are
    // replaced when the second part starts.
    String data = "";
    int dataLength = ""
      .length();
    // The first chunk length is the char value itself, so '0' stands for 48 characters; each later
    // length is read from the data as the char just before its chunk.
    char chunkLength = '0';
    // Starts at -1 because the loop increments before reading, so the first chunk begins at index
    // 0.
    int position = -1;
    // Combined with a per-position salt to form the XOR value; the first part uses 47 and the
    // second part 70.
    int mask = 47;
    boolean secondPart = false;
    while (true) {
      position++;
      // The chunk covers chunkLength chars starting just after the length char, which the
      // increment at the top of the loop has skipped.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt cycles through seven values by index % 7, so the eighth char of a chunk reuses
        // the salt of the first.
        switch (index % 7) {
          case 0:
            salt = 117;
            break;
          case 1:
            salt = 96;
            break;
          case 2:
            salt = 101;
            break;
          case 3:
            salt = 99;
            break;
          case 4:
            salt = 14;
            break;
          case 5:
            salt = 21;
            break;
          default:
            salt = 63;
            break;
        }
        // Each char is XOR-ed with mask ^ salt; for example, the first char of a chunk in the
        // first part uses 47 ^ 117, which is 90.
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      }
      while (index < chars.length);
      // Interned, so equal strings from different chunks share one instance.
      table[count++] = new String(chars).intern();
      // Moves past the chunk; while data remains, the char at the new position gives the next
      // chunk length and the loop repeats, skipping that char with its increment.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Only the end of the second part stops the loop; the end of the first part switches to the
      // second part's data, with a first chunk length of 16 and a mask of 70.
      if (secondPart) {
        break;
      }
      secondPart = true;
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u0010';
      position = -1;
      mask = 70;
    }
    // Both static arrays are assigned only after both parts have been read, and the cache starts
    // with every slot empty.
    encryptedStrings = table;
    decryptedStrings = new String[18];
    log = Logger.getInstance(RemoteCallProxy.class);
  }

  /**
   * Builds the handler set once. clientId is XOR-ed with a constant to form the key that is
   * passed, together with the context, to a reflectively resolved method invoked on remote. The
   * returned collection is then scanned for the first handler of each of four types. Any failure,
   * including one thrown by the call on remote, aborts construction through sneakyThrow, so no
   * partly built proxy is returned. clientId itself is not stored; it only feeds the key and the
   * method lookup.
   */
  @SuppressWarnings("unchecked")
  public RemoteCallProxy(@NotNull ActionPresentation client,
                         @NotNull long clientId,
                         @NotNull ClientSession2 remote,
                         @NotNull ClientContext context) {
    try {
      long handlersKey = clientId ^ 0x68dce78622caL;
      newNodeValue = AppExecutorUtil.getAppExecutorService();
      creationCountLimit = client;
      this.remote = remote;
      localFileDeletedTime = context;
      Object[] handlersArgs = ReflectionBridge.args(handlersKey, context);
      Method createHandlers = ReflectionBridge.method(-6124762976118212343L, clientId);
      Collection<BaseHandler> handlers;
      try {
        // The unchecked cast checks only that the value is a Collection; the element type is not
        // checked at this point.
        handlers = (Collection<BaseHandler>) createHandlers.invoke(remote, handlersArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping here means the constructor's caller sees the exception raised inside the call
        // on remote rather than the reflection wrapper around it.
        throw e.getTargetException();
      }
      // Each find returns the first element of the matching type, or null. A missing type leaves
      // its field null, and if a type appears more than once, only its first element is kept.
      webHandler = (ActionCollector) ContainerUtil.find(handlers, (h) -> h instanceof ActionCollector);
      fileHandler = (ActionGroupHolder) ContainerUtil.find(handlers, (h) -> h instanceof ActionGroupHolder);
      projectHandler = (TicketClient) ContainerUtil.find(handlers, (h) -> h instanceof TicketClient);
      actionHandler = (LocalHost) ContainerUtil.find(handlers, (h) -> h instanceof LocalHost);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules sending updates through a handler of type ActionGroupHolder after several checks.
   * The primary flag must be zero. For a non-negative argument, the handler field must be set and
   * a check invoked on updates must return true. The session state must then equal a value read
   * from a static field. Each key passed on is the argument XOR a distinct constant, and the
   * argument's low 32 bits also select the entry that decode returns for the log and message text.
   */
  public CompletableFuture sendWithCallback(long remoteQueueSize, List updates) {
    try {
      // Five keys, one for each keyed reflective call below; all of them change with
      // remoteQueueSize.
      long messageKey = remoteQueueSize ^ 0x38db3a27a76dL;
      long stateKey = remoteQueueSize ^ 0x851d61343b0L;
      long infoKey = remoteQueueSize ^ 0x4212dd1b6bc4L;
      long requestKey = remoteQueueSize ^ 0x1df78c50c99bL;
      long runKey = remoteQueueSize ^ 0x14cc47bc820cL;
      // A nonzero primary flag skips the whole labeled block and falls through to the
      // UnavailableException result at the end.
      int flag = ControlFlags.primary();
      available:
      {
        if (flag != 0) {
          break available;
        }
        // checked first holds the handler so that it can be tested for null, and is then reused
        // for the result of the check on updates.
        Object checked = (ActionGroupHolder) ReflectionBridge.field(4835602274188328393L, remoteQueueSize).get(this);
        if (remoteQueueSize >= 0L) {
          if (checked == null) {
            ((Logger) ReflectionBridge.field(4835688820967429513L, remoteQueueSize).get(null))
              .error(new IllegalStateException(decode(-547872600 - 14256, 547872600 + (char) -27865, (int) remoteQueueSize)));
            // A missing handler is logged and then treated as an unavailable service; no exception
            // is thrown to the caller.
            break available;
          }
          // The check on updates receives one decoded string, and its result must be a Boolean for
          // the unboxing below.
          Object[] listCheckArgs = ReflectionBridge.args(decode(-547872600 - 14255, -547872600 - 25261, (int) remoteQueueSize));
          Method listCheck = ReflectionBridge.method(4852268591605833611L, remoteQueueSize);
          try {
            checked = listCheck.invoke(updates, listCheckArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Unboxing throws a NullPointerException if the check returned null; that exception is
        // rethrown through the outer catch.
        boolean accepted = (Boolean) checked;
        if (!accepted) {
          // A rejected update list produces a message first. A static method formats it from
          // messageKey, a decoded entry and an empty argument array. The text is wrapped in an
          // IllegalStateException and handed to another static method, whose result is returned as
          // the future.
          Object[] messageArgs = ReflectionBridge.args(messageKey,
                                                       decode(-547872600 - 14254, -547872600 + -(char) -31011, (int) remoteQueueSize),
                                                       new Object[0]);
          Method message = ReflectionBridge.method(4658243688111491321L, remoteQueueSize);
          String text;
          try {
            text = (String) message.invoke(null, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failArgs = ReflectionBridge.args(new IllegalStateException(text));
          Method fail = ReflectionBridge.method(4867602134409514920L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The session object is read from a field, and its state is fetched with stateKey.
        Object session = ReflectionBridge.field(4835243676482916322L, remoteQueueSize).get(this);
        Object[] stateArgs = ReflectionBridge.args(stateKey);
        Method getState = ReflectionBridge.method(4647160313811362149L, remoteQueueSize);
        ServiceState state;
        try {
          state = (ServiceState) getState.invoke(session, stateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Compared by reference with a value from a static field, so only that exact instance
        // passes. Any other state, including null, returns the future built from a second message.
        if (state != (ServiceState) ReflectionBridge.field(4661714129473045343L, remoteQueueSize).get(null)) {
          Object[] messageArgs = ReflectionBridge.args(messageKey,
                                                       decode(-547872600 - 14253, 547872600 + (char) -25046, (int) remoteQueueSize),
                                                       new Object[0]);
          Method message = ReflectionBridge.method(4658243688111491321L, remoteQueueSize);
          String text;
          try {
            text = (String) message.invoke(null, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failArgs = ReflectionBridge.args(new IllegalStateException(text));
          Method fail = ReflectionBridge.method(4867602134409514920L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The same field is read again rather than reusing session; the info it returns becomes
        // part of the request.
        Object source = ReflectionBridge.field(4835243676482916322L, remoteQueueSize).get(this);
        Object[] infoArgs = ReflectionBridge.args(infoKey);
        Method getInfo = ReflectionBridge.method(4656851643719065207L, remoteQueueSize);
        SessionInfo info;
        try {
          info = (SessionInfo) getInfo.invoke(source, infoArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The request is built before scheduling, so the computation captures a finished object
        // together with the ClientEnv read from a static field and the caller's updates.
        RemoteRequest request = new RemoteRequest(info, (ClientEnv) ReflectionBridge.field(4646833995408342273L, remoteQueueSize).get(null),
                                                  updates, requestKey);
        // The computation runs when the scheduling call executes it. It sends the request through
        // the handler field and then returns the Binding that a method on this produces from that
        // handler and resultKey.
        Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
          // The computation uses a fixed key instead of one derived from remoteQueueSize, so its
          // reflective lookups do not change with the caller's argument.
          long lambdaKey = 103274002030789L;
          long sendKey = lambdaKey ^ 0x53b1e087274dL;
          long resultKey = lambdaKey ^ 0x5e0ec81a6eeL;
          Object handler = ReflectionBridge.field(-6763338896164250383L, lambdaKey).get(this);
          Object[] sendArgs = ReflectionBridge.args(request, sendKey);
          Method send = ReflectionBridge.method(-6823302172568708652L, lambdaKey);
          try {
            send.invoke(handler, sendArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The handler field is read again for the result call instead of reusing the handler
          // local.
          Object[] resultArgs = ReflectionBridge.args(ReflectionBridge.field(-6763338896164250383L, lambdaKey).get(this), resultKey);
          Method result = ReflectionBridge.method(-6760688954264382295L, lambdaKey);
          try {
            return (Binding) result.invoke(this, resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        });
        // The scheduling method is invoked on this with runKey and the computation, and its return
        // value is the future given back to the caller.
        Method run = ReflectionBridge.method(4835289911745900210L, remoteQueueSize);
        try {
          return (CompletableFuture) run.invoke(this, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached only by breaking out of the labeled block: the primary flag was nonzero or the
      // handler field was null.
      Object[] failArgs = ReflectionBridge.args(new UnavailableException());
      Method fail = ReflectionBridge.method(4867602134409514920L, remoteQueueSize);
      try {
        return (CompletableFuture) fail.invoke(null, failArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      // This outer catch also covers failures of the bridge lookups themselves, such as a failed
      // field read, and rethrows them unchecked.
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules a computation that reads a value from the object in a field of this and writes it
   * back to that same object. It then obtains a Binding from a method on this and runs a cleanup
   * call before returning the binding. The ActionCollector null check applies only when the
   * primary flag is zero; with any other flag the computation is scheduled without it.
   */
  public CompletableFuture fetchSession(long remoteQueueSize) {
    try {
      long runKey = remoteQueueSize ^ 0x29552fe07b7bL;
      int flag = ControlFlags.primary();
      if (flag == 0) {
        // A missing ActionCollector is logged and answered with the future built from an
        // UnavailableException instead of an exception.
        if ((ActionCollector) ReflectionBridge.field(-5016408235252881116L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(-5013371950655099650L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(-1224062730 - -(char) -14187, 1224062730 - (char) -6596, (int) remoteQueueSize)));
          Object[] failArgs = ReflectionBridge.args(new UnavailableException());
          Method fail = ReflectionBridge.method(-4973645506519140641L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
        long lambdaKey = 27223861017830L;
        long readKey = lambdaKey ^ 0x4760f46f14bL;
        long writeKey = lambdaKey ^ 0x7afc8d3d740cL;
        long resultKey = lambdaKey ^ 0x40cf3a25bacdL;
        long cleanupKey = lambdaKey ^ 0x1777da489a15L;
        // target and source come from the same field, so the read and the write below act on one
        // object unless the field changes between the two reads.
        Object target = ReflectionBridge.field(-4751840486362419896L, lambdaKey).get(this);
        Object source = ReflectionBridge.field(-4751840486362419896L, lambdaKey).get(this);
        Object[] readArgs = ReflectionBridge.args(readKey);
        Method read = ReflectionBridge.method(-4796807912796460364L, lambdaKey);
        Object value;
        try {
          value = read.invoke(source, readArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] writeArgs = ReflectionBridge.args(writeKey, value);
        Method write = ReflectionBridge.method(-4786298712649104145L, lambdaKey);
        try {
          write.invoke(target, writeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The binding is taken before cleanup. If cleanup throws, the binding is dropped and the
        // error propagates out of the computation instead.
        Object[] resultArgs = ReflectionBridge.args(ReflectionBridge.field(-4751840486362419896L, lambdaKey).get(this), resultKey);
        Method result = ReflectionBridge.method(-4751737304512591734L, lambdaKey);
        Binding binding;
        try {
          binding = (Binding) result.invoke(this, resultArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] cleanupArgs = ReflectionBridge.args(ReflectionBridge.field(-4751840486362419896L, lambdaKey).get(this), cleanupKey);
        Method cleanup = ReflectionBridge.method(-4751480515235260885L, lambdaKey);
        try {
          cleanup.invoke(this, cleanupArgs);
          return binding;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method run = ReflectionBridge.method(-5013250655583201339L, remoteQueueSize);
      try {
        return (CompletableFuture) run.invoke(this, runArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Runs a map, filter and consume chain over the collector. A static call wraps the collector,
   * the handler is mapped to its Binding, and the binding is kept only when its state check
   * returns Boolean.TRUE. The consumer then builds a URL and passes it to BrowserUtil.browse.
   */
  private void openBrowser(ActionCollector collector, long remoteQueueSize) {
    try {
      Object[] sourceArgs = ReflectionBridge.args(collector);
      // The collector is the only argument to the wrapping call; each later step is invoked on the
      // object returned by the step before it.
      Method wrap = ReflectionBridge.method(2845161319031914168L, remoteQueueSize);
      Object source;
      try {
        source = wrap.invoke(null, sourceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Function, Predicate and Consumer cannot throw checked exceptions, so each lambda body
      // catches Throwable and rethrows it through sneakyThrow.
      Object[] mapArgs = ReflectionBridge.args((Function<ActionCollector, Binding>) handler -> {
        try {
          long lambdaKey = 8048724862428L;
          Object[] bindingArgs = ReflectionBridge.noArgs();
          Method getBinding = ReflectionBridge.method(-1990999848032521283L, lambdaKey);
          try {
            return (Binding) getBinding.invoke(handler, bindingArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      });
      Method mapStep = ReflectionBridge.method(2845246453166357547L, remoteQueueSize);
      Object mapped;
      try {
        mapped = mapStep.invoke(source, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = ReflectionBridge.args((Predicate<Binding>) binding -> {
        try {
          long lambdaKey = 372460935599L;
          long stateKey = lambdaKey ^ 0x6998b64f9618L;
          long checkKey = lambdaKey ^ 0xea7f0e28bcL;
          int flag = ControlFlags.primary();
          // The instanceof test is applied only when the primary flag is zero; in that case a
          // binding of any other type is dropped before the cast.
          if (flag == 0 && !(binding instanceof ExternalRecord)) {
            return false;
          }
          ExternalRecord record = (ExternalRecord) binding;
          Object[] stateArgs = ReflectionBridge.args(stateKey);
          Method getState = ReflectionBridge.method(-2823816097814044475L, lambdaKey);
          Object state;
          try {
            state = getState.invoke(record, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The state check gets a new EmptyParams on every evaluation.
          Object[] checkArgs = ReflectionBridge.args(checkKey, new EmptyParams());
          Method check = ReflectionBridge.method(-2824318039869346637L, lambdaKey);
          Object confirmed;
          try {
            confirmed = check.invoke(state, checkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Boolean.TRUE.equals turns a null or non-Boolean result into false instead of throwing.
          return Boolean.TRUE.equals(confirmed);
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      });
      Method filterStep = ReflectionBridge.method(2845377135243784460L, remoteQueueSize);
      Object filtered;
      try {
        filtered = filterStep.invoke(mapped, filterArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The URL is assembled from the captured collector, a field of this and a static root
      // object, not from the binding passed to the consumer.
      Object[] consumeArgs = ReflectionBridge.args((Consumer<Binding>) binding -> {
        try {
          long lambdaKey = 115389814825780L;
          long infoKey = lambdaKey ^ 0x424a293724b9L;
          long numberKey = lambdaKey ^ 0x914286f9b40L;
          long nameKey = lambdaKey ^ 0x7f7370548c79L;
          long rootKey = lambdaKey ^ 0x65ddce341f54L;
          long nextKey = lambdaKey ^ 0x1dabaa0ceda0L;
          long lastKey = lambdaKey ^ 0x1cdc3bdb78eL;
          long urlKey = lambdaKey ^ 0x3a8496060d94L;
          Object[] infoArgs = ReflectionBridge.args(infoKey);
          Method getInfo = ReflectionBridge.method(7111289479439546683L, lambdaKey);
          Object info;
          try {
            // The info object comes from the collector parameter of the enclosing method, which
            // the lambda captures.
            info = getInfo.invoke(collector, infoArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] numberArgs = ReflectionBridge.args(numberKey);
          Method getNumber = ReflectionBridge.method(7111217306447289282L, lambdaKey);
          int number;
          try {
            number = (Integer) getNumber.invoke(info, numberArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The integer is passed on as decimal text, so 42 becomes "42".
          String numberText = Integer.toString(number);
          Object context = ReflectionBridge.field(7051896355176382936L, lambdaKey).get(this);
          Object[] nameArgs = ReflectionBridge.args(nameKey);
          Method getName = ReflectionBridge.method(7113313760646065251L, lambdaKey);
          String name;
          try {
            name = (String) getName.invoke(context, nameArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The secondary flag is read before the lookups but is only consulted after the URL has
          // been built.
          int mode = ControlFlags.secondary();
          Object[] rootArgs = ReflectionBridge.args(rootKey);
          Method getRoot = ReflectionBridge.method(7088038804771444599L, lambdaKey);
          Object root;
          try {
            // A static call gives a root object, two chained getters follow, each invoked on the
            // previous result, and the last one yields the object that builds the URL.
            root = getRoot.invoke(null, rootArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] nextArgs = ReflectionBridge.args(nextKey);
          Method getNext = ReflectionBridge.method(7088008663558657302L, lambdaKey);
          Object next;
          try {
            next = getNext.invoke(root, nextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] lastArgs = ReflectionBridge.args(lastKey);
          Method getLast = ReflectionBridge.method(7088111915609189561L, lambdaKey);
          Object last;
          try {
            last = getLast.invoke(next, lastArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The URL builder receives the name, the number text, a null third value and urlKey, in
          // that order.
          Object[] urlArgs = ReflectionBridge.args(name, numberText, null, urlKey);
          Method getUrl = ReflectionBridge.method(7111408322528679205L, lambdaKey);
          String url;
          try {
            url = (String) getUrl.invoke(last, urlArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A null URL returns early only when the secondary flag is nonzero; with a zero flag,
          // browse is reached with whatever value getUrl returned.
          if (mode != 0 && url == null) {
            return;
          }
          BrowserUtil.browse(url);
        }
        catch (Throwable e) {
          throw sneakyThrow(e);
        }
      });
      // The consume step is invoked on the filtered object with the consumer; no browse happens
      // until this call.
      Method consumeStep = ReflectionBridge.method(2845338737648678059L, remoteQueueSize);
      try {
        consumeStep.invoke(filtered, consumeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules sending updates through a handler of type ActionGroupHolder, without the list check
   * and session-state test that sendWithCallback applies. The gate here works the other way round:
   * a zero secondary flag leads to the UnavailableException result, and only a nonzero flag lets
   * the handler check and the scheduling run.
   */
  public CompletableFuture sendActions(long remoteQueueSize, List updates) {
    try {
      long infoKey = remoteQueueSize ^ 0x2ba14552bbcL;
      long requestKey = remoteQueueSize ^ 0x5d5f451e89e3L;
      long runKey = remoteQueueSize ^ 0x54648ef2c274L;
      int mode = ControlFlags.secondary();
      available:
      {
        if (mode == 0) {
          break available;
        }
        if ((ActionGroupHolder) ReflectionBridge.field(244252166928121265L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(244199284035622385L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(370797030 - 16738, -370797030 - -21415, (int) remoteQueueSize)));
          break available;
        }
        // Session info is read through a field and placed in the request, together with the
        // ClientEnv from a static field and the caller's updates.
        Object source = ReflectionBridge.field(243893848092807066L, remoteQueueSize).get(this);
        Object[] infoArgs = ReflectionBridge.args(infoKey);
        Method getInfo = ReflectionBridge.method(60857201188658703L, remoteQueueSize);
        SessionInfo info;
        try {
          info = (SessionInfo) getInfo.invoke(source, infoArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // No check is applied to updates here; the list goes into the request exactly as given.
        RemoteRequest request = new RemoteRequest(info, (ClientEnv) ReflectionBridge.field(2124088780138579L, remoteQueueSize).get(null),
                                                  updates, requestKey);
        // The computation sends the request through the handler field and then returns the Binding
        // that a method on this produces from that handler and resultKey.
        Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
          long lambdaKey = 66732284868140L;
          long sendKey = lambdaKey ^ 0x32ede891f1a4L;
          long resultKey = lambdaKey ^ 0x64bce4977007L;
          Object handler = ReflectionBridge.field(8415726077872884248L, lambdaKey).get(this);
          Object[] sendArgs = ReflectionBridge.args(request, sendKey);
          Method send = ReflectionBridge.method(8622039847692062525L, lambdaKey);
          try {
            send.invoke(handler, sendArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = ReflectionBridge.args(ReflectionBridge.field(8415726077872884248L, lambdaKey).get(this), resultKey);
          Method result = ReflectionBridge.method(8413942823249560128L, lambdaKey);
          try {
            return (Binding) result.invoke(this, resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        });
        Method run = ReflectionBridge.method(243799277416656586L, remoteQueueSize);
        try {
          return (CompletableFuture) run.invoke(this, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached when the secondary flag is zero or when the handler field is null.
      Object[] failArgs = ReflectionBridge.args(new UnavailableException());
      Method fail = ReflectionBridge.method(285260538473598928L, remoteQueueSize);
      try {
        return (CompletableFuture) fail.invoke(null, failArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules applying a LicensedAssetResponse to a handler, then returns the response produced
   * afterwards by a method on this. The handler null check counts only when the primary flag is
   * zero. The future returned is the one produced by the scheduling call.
   */
  public CompletableFuture processRequest(@NotNull LicensedAssetResponse request, long remoteQueueSize) {
    try {
      long runKey = remoteQueueSize ^ 0x758fde0dffc7L;
      int flag = ControlFlags.primary();
      // a non-positive key never starts the task
      Object result = this;
      if (remoteQueueSize > 0L) {
        // Both conditions must hold for the call to fail early; with a nonzero primary flag the
        // task is scheduled even when the field is null.
        if (flag == 0 && (ActionGroupHolder) ReflectionBridge.field(4526368204328632322L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(4526311273430132802L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(1189460250 + (char) -9187, -1189460250 + -(char) -3468, (int) remoteQueueSize)));
          Object[] failArgs = ReflectionBridge.args(new UnavailableException());
          Method fail = ReflectionBridge.method(4487365448124920419L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The computation first applies the response to the handler and then asks a method on this
        // for the updated value, read through the same field again.
        Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
          long lambdaKey = 100326694822829L;
          long applyKey = lambdaKey ^ 0x69066bc9ecdfL;
          long resultKey = lambdaKey ^ 0x33297b4a586L;
          Object handler = ReflectionBridge.field(-6824134543055183975L, lambdaKey).get(this);
          Object[] applyArgs = ReflectionBridge.args(request, applyKey);
          Method apply = ReflectionBridge.method(-6705485145016352952L, lambdaKey);
          try {
            apply.invoke(handler, applyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = ReflectionBridge.args(ReflectionBridge.field(-6824134543055183975L, lambdaKey).get(this), resultKey);
          Method getResult = ReflectionBridge.method(-6825992600376371263L, lambdaKey);
          Object updated;
          try {
            updated = getResult.invoke(this, resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A value of any other type fails this cast with a ClassCastException inside the
          // computation.
          return (LicensedAssetResponse) updated;
        });
        Method run = ReflectionBridge.method(4526407681796576121L, remoteQueueSize);
        try {
          // result is replaced by the return value of the scheduling call only on this path.
          result = run.invoke(this, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (CompletableFuture) result;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules a computation that sends the trimmed string argument to a handler of type
   * ActionCollector and then decides whether to wait. When the secondary flag is nonzero, and the
   * handler's binding is not an ExternalRecord whose state check returns true, it starts a close
   * call through a method on this and waits up to 5000 milliseconds. A HelpException that comes
   * back from the wait is thrown; otherwise the Binding from a result method on this is returned.
   */
  public CompletableFuture resolveUrl(@NotNull String taskRunTimeoutInMillis, long remoteQueueSize) {
    try {
      long runKey = remoteQueueSize ^ 0x302729ce3a5L;
      int flag = ControlFlags.primary();
      Object result = this;
      // Zero is rejected here, while openLink also accepts zero.
      if (remoteQueueSize > 0L) {
        if (flag == 0 && (ActionCollector) ReflectionBridge.field(2502885519983440378L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(2500279075780113440L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(-361228920 + -(char) -29645, 361228920 + 23960, (int) remoteQueueSize)));
          Object[] failArgs = ReflectionBridge.args(new UnavailableException());
          Method fail = ReflectionBridge.method(2460132614913781249L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
          long lambdaKey = 22892933525463L;
          long queryKey = lambdaKey ^ 0x76ec2c86673dL;
          long stateKey = lambdaKey ^ 0x7d1c2302e060L;
          long checkKey = lambdaKey ^ 0x146eea435ec4L;
          long waitKey = lambdaKey ^ 0x144d4a3f6c26L;
          long resultKey = lambdaKey ^ 0x4cdf9b9ea9fcL;
          Object handler = ReflectionBridge.field(-5963014045610574215L, lambdaKey).get(this);
          // trim removes leading and trailing whitespace, so "  abc " is sent as "abc".
          Object[] queryArgs = ReflectionBridge.args(queryKey, taskRunTimeoutInMillis.trim());
          Method query = ReflectionBridge.method(-5862936029142509602L, lambdaKey);
          try {
            query.invoke(handler, queryArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          int mode = ControlFlags.secondary();
          // failure is assigned only once, at the end of the settled block, from outcome.
          HelpException failure = null;
          // any error while checking or waiting leaves failure unset
          try {
            Object source = ReflectionBridge.field(-5963014045610574215L, lambdaKey).get(this);
            Object[] bindingArgs = ReflectionBridge.noArgs();
            Method getBinding = ReflectionBridge.method(-5884621776765093450L, lambdaKey);
            Binding binding;
            try {
              binding = (Binding) getBinding.invoke(source, bindingArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // outcome starts as the binding and is replaced by the waited value only when the wait
            // runs.
            Object outcome = binding;
            settled:
            {
              // With a zero secondary flag, the state check and the wait are skipped, and outcome
              // is still the binding when it is cast below.
              if (mode != 0) {
                if (outcome instanceof ExternalRecord) {
                  ExternalRecord record = (ExternalRecord) binding;
                  Object[] stateArgs = ReflectionBridge.args(stateKey);
                  Method getState = ReflectionBridge.method(-5856967887183489347L, lambdaKey);
                  Object state;
                  try {
                    state = getState.invoke(record, stateArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] checkArgs = ReflectionBridge.args(checkKey, new EmptyParams());
                  Method check = ReflectionBridge.method(-5857470967540786485L, lambdaKey);
                  Object confirmed;
                  try {
                    confirmed = check.invoke(state, checkArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // A confirmed ExternalRecord leaves the block before failure is assigned, so the
                  // computation goes straight on to fetching its result.
                  if (Boolean.TRUE.equals(confirmed)) {
                    break settled;
                  }
                }
                // The waited computation returns null when the close call succeeds and returns a
                // HelpException from it as a value instead of throwing it; any other throwable
                // still propagates.
                Object[] waitArgs = ReflectionBridge.args(waitKey, (ThrowableComputable) () -> {
                  long innerKey = 2881380915315L;
                  long closeKey = innerKey ^ 0x5661cba064f5L;
                  try {
                    Object target = ReflectionBridge.field(-7306237048385222179L, innerKey).get(this);
                    Object[] closeArgs = ReflectionBridge.args(closeKey);
                    Method close = ReflectionBridge.method(-7306724148786098932L, innerKey);
                    try {
                      close.invoke(target, closeArgs);
                      return null;
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  catch (HelpException e) {
                    return e;
                  }
                });
                Method start = ReflectionBridge.method(-5967157289874423656L, lambdaKey);
                Object pending;
                try {
                  // The close computation is started through a method on this with waitKey; the
                  // object that call returns is what gets waited on.
                  pending = start.invoke(this, waitArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Waits at most 5000 milliseconds, and the value returned becomes outcome.
                Object[] timeoutArgs = ReflectionBridge.args(5000L, TimeUnit.MILLISECONDS);
                Method await = ReflectionBridge.method(-5967008432116117541L, lambdaKey);
                try {
                  outcome = await.invoke(pending, timeoutArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              // The cast accepts null, so a close call that succeeded leaves failure null.
              failure = (HelpException) outcome;
            }
          }
          catch (Throwable ignored) {
          }
          // Passing this point requires a nonzero secondary flag and no failure; every other case
          // ends the computation with a throw.
          if (mode == 0 || failure != null) {
            throw failure;
          }
          // The result method receives the handler field, read again, together with resultKey.
          Object[] resultArgs = ReflectionBridge.args(ReflectionBridge.field(-5963014045610574215L, lambdaKey).get(this), resultKey);
          Method getResult = ReflectionBridge.method(-5962911006551893061L, lambdaKey);
          try {
            return (Binding) getResult.invoke(this, resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        });
        Method run = ReflectionBridge.method(2500466739197021979L, remoteQueueSize);
        try {
          result = run.invoke(this, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (CompletableFuture) result;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules a round trip on the object in a field of this. The computation saves that object's
   * current LicensedAssetResponse, sends a RemoteRequest carrying the session info, reads the
   * resulting list and restores the saved response before returning the list. The
   * ActionGroupHolder null check applies only when the primary flag is zero.
   */
  public CompletableFuture fetchRemoteList(long remoteQueueSize) {
    try {
      long runKey = remoteQueueSize ^ 0x6ebbd21c1270L;
      int flag = ControlFlags.primary();
      if (flag == 0) {
        if ((ActionGroupHolder) ReflectionBridge.field(-3213326226639786571L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(-3213411607267260939L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(1257747720 - 15496, -1257747720 - -28365, (int) remoteQueueSize)));
          Object[] failArgs = ReflectionBridge.args(new UnavailableException());
          Method fail = ReflectionBridge.method(-3174676901712551980L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
        long lambdaKey = 135176771741988L;
        long saveKey = lambdaKey ^ 0x1d99f727a8a5L;
        long infoKey = lambdaKey ^ 0x2cb0b6c5031dL;
        long requestKey = lambdaKey ^ 0x2172ca943870L;
        long sendKey = lambdaKey ^ 0x74adf1c5aeacL;
        long listKey = lambdaKey ^ 0x5833992b4914L;
        long restoreKey = lambdaKey ^ 0x48c801be6656L;
        // The same field is read for save, send, list and restore, so all four calls act on one
        // object unless the field changes between the reads.
        Object holder = ReflectionBridge.field(3153342206602810640L, lambdaKey).get(this);
        Object[] saveArgs = ReflectionBridge.args(saveKey);
        Method save = ReflectionBridge.method(2928982581701926473L, lambdaKey);
        LicensedAssetResponse saved;
        try {
          // The saved response is held across the request so it can be put back afterwards.
          saved = (LicensedAssetResponse) save.invoke(holder, saveArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object target = ReflectionBridge.field(3153342206602810640L, lambdaKey).get(this);
        Object source = ReflectionBridge.field(3153454474382124859L, lambdaKey).get(this);
        Object[] infoArgs = ReflectionBridge.args(infoKey);
        Method getInfo = ReflectionBridge.method(2916392229487507118L, lambdaKey);
        SessionInfo info;
        try {
          info = (SessionInfo) getInfo.invoke(source, infoArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // This RemoteRequest takes only the key and the info, unlike the four-argument form that
        // the methods sending updates build.
        Object[] sendArgs = ReflectionBridge.args(new RemoteRequest(requestKey, info), sendKey);
        Method send = ReflectionBridge.method(2931814560763908149L, lambdaKey);
        try {
          send.invoke(target, sendArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object listSource = ReflectionBridge.field(3153342206602810640L, lambdaKey).get(this);
        Object[] listArgs = ReflectionBridge.args(listKey);
        Method getList = ReflectionBridge.method(2914158733159049361L, lambdaKey);
        List list;
        try {
          list = (List) getList.invoke(listSource, listArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The restore runs after the list is read, so the returned list reflects the request. If
        // the send or the list read throws, the restore call is not reached.
        Object restoreTarget = ReflectionBridge.field(3153342206602810640L, lambdaKey).get(this);
        Object[] restoreArgs = ReflectionBridge.args(saved, restoreKey);
        Method restore = ReflectionBridge.method(2916209434983380417L, lambdaKey);
        try {
          restore.invoke(restoreTarget, restoreArgs);
          return list;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method run = ReflectionBridge.method(-3213849424249454898L, remoteQueueSize);
      try {
        return (CompletableFuture) run.invoke(this, runArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules sending a UrlAction for the given url through a handler of type TicketClient and
   * returns the AckMessage produced afterwards. The callback runs only for a non-null action
   * result, and under a zero primary flag only when a callback was given. On failure a release
   * call runs on the handler with the two halves of a fixed key: always for general errors, and
   * for a ProtocolException only when the secondary flag is nonzero and the queries on the
   * exception allow it.
   */
  public CompletableFuture openLink(@NotNull long remoteQueueSize, @NotNull @Nullable String url, @Nullable Runnable callback) {
    try {
      long runKey = remoteQueueSize ^ 0x2f8a9f2a8e86L;
      int flag = ControlFlags.primary();
      Object result = this;
      // Zero passes this test; a negative argument returns result unchanged.
      if (remoteQueueSize >= 0L) {
        if (flag == 0 && (TicketClient) ReflectionBridge.field(5737209321733428031L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(5733621199796263171L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(130152510 - 5064, -130152510 - -7537, (int) remoteQueueSize)));
          Object[] failArgs = ReflectionBridge.args(new UnavailableException());
          Method fail = ReflectionBridge.method(5694530273354416930L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
          long lambdaKey = 50922080936618L;
          long prepareKey = lambdaKey ^ 0x4bafd4e5ed7cL;
          long actionKey = lambdaKey ^ 0x101618517158L;
          long sendKey = lambdaKey ^ 0x56d99c18b05fL;
          long resultKey = lambdaKey ^ 0x765d8e3ea481L;
          long retryKey = lambdaKey ^ 0x7612d5250235L;
          long detailKey = lambdaKey ^ 0x27205dea1ff9L;
          long releaseKey = lambdaKey ^ 0x48e324ec96ddL;
          // releaseKey is split into two ints: the high 32 bits through an unsigned shift right,
          // and the low 32 bits by shifting left and then right. A key of 0x0000000100000002 gives
          // 1 and 2.
          int releaseHigh = (int) (releaseKey >>> 32);
          int releaseLow = (int) (releaseKey << 32 >>> 32);
          // The secondary flag is read once here and used only in the ProtocolException clause.
          int mode = ControlFlags.secondary();
          try {
            Object handler = ReflectionBridge.field(-6898485216079315742L, lambdaKey).get(this);
            Object[] prepareArgs = ReflectionBridge.args(prepareKey);
            Method prepare = ReflectionBridge.method(-6690556752461861526L, lambdaKey);
            try {
              // prepare runs before the action is sent; if it throws, the general clause below
              // releases and rethrows.
              prepare.invoke(handler, prepareArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object target = ReflectionBridge.field(-6898485216079315742L, lambdaKey).get(this);
            // The UrlAction carries the url, a consumer of the action result that captures
            // callback, and actionKey.
            Object[] sendArgs = ReflectionBridge.args(sendKey, new UrlAction(url, (Consumer<UrlActionResult>) actionResult -> {
              try {
                int check = ControlFlags.primary();
                // A null result never runs the callback.
                if (actionResult == null) {
                  return;
                }
                if (check == 0 && callback == null) {
                  return;
                }
                callback.run();
              }
              catch (Throwable e) {
                throw sneakyThrow(e);
              }
            }, actionKey));
            Method send = ReflectionBridge.method(-6690488309584962007L, lambdaKey);
            try {
              send.invoke(target, sendArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] replyArgs = ReflectionBridge.args(ReflectionBridge.field(-6898485216079315742L, lambdaKey).get(this), resultKey);
            Method getReply = ReflectionBridge.method(-6898874119071918394L, lambdaKey);
            Object reply;
            try {
              reply = getReply.invoke(this, replyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // A reply of any other type fails the cast, which the Throwable clause handles by
            // releasing and rethrowing.
            return (AckMessage) reply;
          }
          catch (ProtocolException e) {
            // Java tries catch clauses in order, so a ProtocolException lands here and not in the
            // Throwable clause. Rethrowing it from this clause does not enter the sibling clause
            // either.
            if (mode != 0) {
              Object[] retryArgs = ReflectionBridge.args(retryKey);
              Method isRetry = ReflectionBridge.method(-6640786132941006882L, lambdaKey);
              boolean release;
              try {
                // release starts as the result of the first query on the exception. Only when that
                // is false is the detail fetched, and a null detail then sets release. For
                // example, a false query with a null detail releases, while a false query with any
                // non-null detail does not.
                release = (Boolean) isRetry.invoke(e, retryArgs);
              }
              catch (InvocationTargetException invocationError) {
                throw invocationError.getTargetException();
              }
              if (!release) {
                Object[] detailArgs = ReflectionBridge.args(detailKey);
                Method getDetail = ReflectionBridge.method(-6640745878190287452L, lambdaKey);
                String detail;
                try {
                  detail = (String) getDetail.invoke(e, detailArgs);
                }
                catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
                }
                release = detail == null;
              }
              if (release) {
                Object target = ReflectionBridge.field(-6898485216079315742L, lambdaKey).get(this);
                Object[] releaseArgs = ReflectionBridge.args(releaseHigh, releaseLow);
                Method releaseMethod = ReflectionBridge.method(-6640645257011798698L, lambdaKey);
                try {
                  releaseMethod.invoke(target, releaseArgs);
                }
                catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
                }
              }
            }
            // The ProtocolException is rethrown in every branch, whether or not the release ran.
            throw e;
          }
          catch (Throwable e) {
            // Every other throwable triggers the release first and is then rethrown; if the
            // release call itself throws, that error replaces the original one.
            Object target = ReflectionBridge.field(-6898485216079315742L, lambdaKey).get(this);
            Object[] releaseArgs = ReflectionBridge.args(releaseHigh, releaseLow);
            Method releaseMethod = ReflectionBridge.method(-6640645257011798698L, lambdaKey);
            try {
              releaseMethod.invoke(target, releaseArgs);
            }
            catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            throw e;
          }
        });
        Method run = ReflectionBridge.method(5733185442425266744L, remoteQueueSize);
        try {
          result = run.invoke(this, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (CompletableFuture) result;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Schedules a computation that passes the value of a field of this, with a key derived from a
   * fixed constant, to a method on this, and returns the Binding it yields. The LocalHost null
   * check runs only when the secondary flag is nonzero; with a zero flag the computation is
   * scheduled regardless.
   */
  public CompletableFuture getActionFuture(long remoteQueueSize) {
    try {
      long runKey = remoteQueueSize ^ 0x163289337514L;
      int mode = ControlFlags.secondary();
      if (mode != 0) {
        if ((LocalHost) ReflectionBridge.field(-5472108694144434882L, remoteQueueSize).get(this) == null) {
          ((Logger) ReflectionBridge.field(-5475300027123850607L, remoteQueueSize).get(null))
            .error(new IllegalStateException(decode(299363880 + 12733, 299363880 + 18792, (int) remoteQueueSize)));
          Object[] failArgs = ReflectionBridge.args(new UnavailableException());
          Method fail = ReflectionBridge.method(-5434383890931877712L, remoteQueueSize);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] runArgs = ReflectionBridge.args(runKey, (ThrowableComputable) () -> {
        long lambdaKey = 8970325007855L;
        // The key is computed inline from the fixed lambdaKey instead of being kept in a local.
        Object[] findArgs = ReflectionBridge.args(ReflectionBridge.field(2235250685784299060L, lambdaKey).get(this),
                                                  lambdaKey ^ 0x502527bc1bc4L);
        Method find = ReflectionBridge.method(2235862336656615811L, lambdaKey);
        try {
          return (Binding) find.invoke(this, findArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method run = ReflectionBridge.method(-5475703761891812950L, remoteQueueSize);
      try {
        return (CompletableFuture) run.invoke(this, runArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Passes the given handler, with the value of one field, to a call on the object held in a
   * second field. It then queries that same object for a ClientRequest tied to the first field's
   * value and returns the request's Binding. The parameters have the same names as two fields and
   * so hide them inside the method; the field reads go through ReflectionBridge ids, not those
   * names.
   */
  @Nullable
  private Binding findHandler(BaseHandler localFileDeletedTime, long newNodeValue) throws Exception {
    try {
      long attachKey = newNodeValue ^ 0x6b45ed3e38abL;
      long requestKey = newNodeValue ^ 0x205a94f683a9L;
      long bindingKey = newNodeValue ^ 0x782cd284cddaL;
      // The secondary flag decides only whether a null request ends the method early.
      int mode = ControlFlags.secondary();
      Object registry = ReflectionBridge.field(343288628625499718L, newNodeValue).get(this);
      Object[] attachArgs = ReflectionBridge.args(ReflectionBridge.field(342958157883008199L, newNodeValue).get(this),
                                                  localFileDeletedTime, attachKey);
      Method attach = ReflectionBridge.method(551122634222539921L, newNodeValue);
      try {
        attach.invoke(registry, attachArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The query runs after the attach call and repeats the same field value as its second
      // argument.
      Object source = ReflectionBridge.field(343288628625499718L, newNodeValue).get(this);
      Object[] requestArgs = ReflectionBridge.args(requestKey, ReflectionBridge.field(342958157883008199L, newNodeValue).get(this));
      Method getRequest = ReflectionBridge.method(528180397663719159L, newNodeValue);
      ClientRequest request;
      try {
        request = (ClientRequest) getRequest.invoke(source, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result = request;
      // A positive key takes the Binding out of the request; for zero or below, the request object
      // itself is cast to Binding and returned.
      if (newNodeValue > 0L) {
        // A null request returns null only when the secondary flag is nonzero; with a zero flag,
        // the binding call is still invoked with a null target.
        if (mode != 0 && request == null) {
          return null;
        }
        Object[] bindingArgs = ReflectionBridge.args(bindingKey);
        Method getBinding = ReflectionBridge.method(552786840394570239L, newNodeValue);
        try {
          result = getBinding.invoke(request, bindingArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Binding) result;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Creates the future and returns it as soon as a Runnable has been handed to the executor read
   * from a field, so callers hold the future before the computation runs. The Runnable passes the
   * computed value to one reflective call on the future and any thrown error to another. A
   * RemoteFailure also triggers a call on a handler field, made before the error reaches the
   * future.
   */
  private CompletableFuture runAsync(long remoteQueueSize, ThrowableComputable function) {
    try {
      // A raw type, so the future's value type is whatever the computation returns.
      CompletableFuture future = new CompletableFuture<>();
      Object executor = ReflectionBridge.field(-4532405156914381263L, remoteQueueSize).get(this);
      Object[] taskArgs = ReflectionBridge.args((Runnable) () -> {
        try {
          long lambdaKey = 123305496413032L;
          long failureKey = lambdaKey ^ 0x13a66809cbfdL;
          try {
            // compute runs first. If the call that passes its value to the future throws, that
            // error also lands in the catch clauses below.
            Object[] completeArgs = ReflectionBridge.args(function.compute());
            Method complete = ReflectionBridge.method(213630465756445232L, lambdaKey);
            try {
              complete.invoke(future, completeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (RemoteFailure failure) {
            // A RemoteFailure first triggers a call with failureKey on the object in a handler
            // field, and only after that is passed to the future.
            Object handler = ReflectionBridge.field(112406333718760823L, lambdaKey).get(this);
            Object[] resetArgs = ReflectionBridge.args(failureKey);
            Method reset = ReflectionBridge.method(207288598814827663L, lambdaKey);
            try {
              reset.invoke(handler, resetArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = ReflectionBridge.args(failure);
            Method fail = ReflectionBridge.method(112578849731366929L, lambdaKey);
            try {
              fail.invoke(future, failArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable error) {
            // Any other throwable, Errors included, is passed to the future instead of leaving the
            // Runnable.
            Object[] failArgs = ReflectionBridge.args(error);
            Method fail = ReflectionBridge.method(112578849731366929L, lambdaKey);
            try {
              fail.invoke(future, failArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (Throwable e) {
          // Only an error from the calls on the future or on the handler reaches this point and
          // leaves the Runnable.
          throw sneakyThrow(e);
        }
      });
      Method submit = ReflectionBridge.method(-4415624287455595619L, remoteQueueSize);
      try {
        // The future is returned whether or not the task has started.
        submit.invoke(executor, taskArgs);
        return future;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decode(int index, int seed, int key) {
    // slot is the low 16 bits of index ^ key ^ 0xffffa905. key is the caller's long cut to an int,
    // so a different argument selects a different slot. For example, when index ^ key is
    // 0xffffa90a, the slot is 15. The arrays have 18 slots, so only results from 0 to 17 index
    // them.
    int slot = (index ^ key ^ 0xffffa905) & 0xffff;
    // Each slot is decoded once; later calls return the cached string.
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      // The low byte of the first stored char selects the offset through a 256-case table, with
      // the default case covering 255.
      switch (chars[0] & 0xff) {
        case 0: offset = 139; break;
        case 1: offset = 145; break;
        case 2: offset = 187; break;
        case 3: offset = 195; break;
        case 4: offset = 241; break;
        case 5: offset = 31; break;
        case 6: offset = 37; break;
        case 7: offset = 214; break;
        case 8: offset = 171; break;
        case 9: offset = 60; break;
        case 10: offset = 153; break;
        case 11: offset = 64; break;
        case 12: offset = 77; break;
        case 13: offset = 246; break;
        case 14: offset = 142; break;
        case 15: offset = 235; break;
        case 16: offset = 101; break;
        case 17: offset = 144; break;
        case 18: offset = 219; break;
        case 19: offset = 111; break;
        case 20: offset = 252; break;
        case 21: offset = 112; break;
        case 22: offset = 65; break;
        case 23: offset = 205; break;
        case 24: offset = 197; break;
        case 25: offset = 76; break;
        case 26: offset = 216; break;
        case 27: offset = 141; break;
        case 28: offset = 109; break;
        case 29: offset = 164; break;
        case 30: offset = 108; break;
        case 31: offset = 7; break;
        case 32: offset = 254; break;
        case 33: offset = 206; break;
        case 34: offset = 83; break;
        case 35: offset = 105; break;
        case 36: offset = 14; break;
        case 37: offset = 194; break;
        case 38: offset = 237; break;
        case 39: offset = 172; break;
        case 40: offset = 73; break;
        case 41: offset = 229; break;
        case 42: offset = 46; break;
        case 43: offset = 90; break;
        case 44: offset = 74; break;
        case 45: offset = 13; break;
        case 46: offset = 107; break;
        case 47: offset = 51; break;
        case 48: offset = 137; break;
        case 49: offset = 188; break;
        case 50: offset = 19; break;
        case 51: offset = 127; break;
        case 52: offset = 25; break;
        case 53: offset = 41; break;
        case 54: offset = 69; break;
        case 55: offset = 227; break;
        case 56: offset = 88; break;
        case 57: offset = 174; break;
        case 58: offset = 114; break;
        case 59: offset = 198; break;
        case 60: offset = 170; break;
        case 61: offset = 70; break;
        case 62: offset = 180; break;
        case 63: offset = 97; break;
        case 64: offset = 2; break;
        case 65: offset = 179; break;
        case 66: offset = 209; break;
        case 67: offset = 155; break;
        case 68: offset = 4; break;
        case 69: offset = 190; break;
        case 70: offset = 192; break;
        case 71: offset = 154; break;
        case 72: offset = 9; break;
        case 73: offset = 121; break;
        case 74: offset = 136; break;
        case 75: offset = 169; break;
        case 76: offset = 135; break;
        case 77: offset = 16; break;
        case 78: offset = 250; break;
        case 79: offset = 33; break;
        case 80: offset = 96; break;
        case 81: offset = 201; break;
        case 82: offset = 94; break;
        case 83: offset = 128; break;
        case 84: offset = 240; break;
        case 85: offset = 102; break;
        case 86: offset = 32; break;
        case 87: offset = 3; break;
        case 88: offset = 210; break;
        case 89: offset = 120; break;
        case 90: offset = 248; break;
        case 91: offset = 151; break;
        case 92: offset = 228; break;
        case 93: offset = 75; break;
        case 94: offset = 166; break;
        case 95: offset = 146; break;
        case 96: offset = 47; break;
        case 97: offset = 204; break;
        case 98: offset = 161; break;
        case 99: offset = 176; break;
        case 100: offset = 104; break;
        case 101: offset = 38; break;
        case 102: offset = 98; break;
        case 103: offset = 95; break;
        case 104: offset = 110; break;
        case 105: offset = 113; break;
        case 106: offset = 99; break;
        case 107: offset = 191; break;
        case 108: offset = 56; break;
        case 109: offset = 93; break;
        case 110: offset = 12; break;
        case 111: offset = 178; break;
        case 112: offset = 44; break;
        case 113: offset = 211; break;
        case 114: offset = 249; break;
        case 115: offset = 167; break;
        case 116: offset = 239; break;
        case 117: offset = 8; break;
        case 118: offset = 168; break;
        case 119: offset = 117; break;
        case 120: offset = 245; break;
        case 121: offset = 199; break;
        case 122: offset = 226; break;
        case 123: offset = 24; break;
        case 124: offset = 253; break;
        case 125: offset = 247; break;
        case 126: offset = 58; break;
        case 127: offset = 134; break;
        case 128: offset = 15; break;
        case 129: offset = 50; break;
        case 130: offset = 238; break;
        case 131: offset = 221; break;
        case 132: offset = 122; break;
        case 133: offset = 177; break;
        case 134: offset = 72; break;
        case 135: offset = 251; break;
        case 136: offset = 132; break;
        case 137: offset = 66; break;
        case 138: offset = 89; break;
        case 139: offset = 175; break;
        case 140: offset = 236; break;
        case 141: offset = 81; break;
        case 142: offset = 184; break;
        case 143: offset = 129; break;
        case 144: offset = 138; break;
        case 145: offset = 29; break;
        case 146: offset = 222; break;
        case 147: offset = 103; break;
        case 148: offset = 78; break;
        case 149: offset = 63; break;
        case 150: offset = 27; break;
        case 151: offset = 160; break;
        case 152: offset = 125; break;
        case 153: offset = 36; break;
        case 154: offset = 230; break;
        case 155: offset = 147; break;
        case 156: offset = 79; break;
        case 157: offset = 86; break;
        case 158: offset = 130; break;
        case 159: offset = 57; break;
        case 160: offset = 200; break;
        case 161: offset = 30; break;
        case 162: offset = 159; break;
        case 163: offset = 106; break;
        case 164: offset = 59; break;
        case 165: offset = 20; break;
        case 166: offset = 225; break;
        case 167: offset = 149; break;
        case 168: offset = 232; break;
        case 169: offset = 126; break;
        case 170: offset = 152; break;
        case 171: offset = 140; break;
        case 172: offset = 53; break;
        case 173: offset = 71; break;
        case 174: offset = 217; break;
        case 175: offset = 49; break;
        case 176: offset = 45; break;
        case 177: offset = 123; break;
        case 178: offset = 43; break;
        case 179: offset = 243; break;
        case 180: offset = 84; break;
        case 181: offset = 208; break;
        case 182: offset = 203; break;
        case 183: offset = 52; break;
        case 184: offset = 207; break;
        case 185: offset = 218; break;
        case 186: offset = 6; break;
        case 187: offset = 0; break;
        case 188: offset = 87; break;
        case 189: offset = 131; break;
        case 190: offset = 119; break;
        case 191: offset = 193; break;
        case 192: offset = 185; break;
        case 193: offset = 215; break;
        case 194: offset = 181; break;
        case 195: offset = 39; break;
        case 196: offset = 148; break;
        case 197: offset = 124; break;
        case 198: offset = 173; break;
        case 199: offset = 234; break;
        case 200: offset = 186; break;
        case 201: offset = 23; break;
        case 202: offset = 68; break;
        case 203: offset = 158; break;
        case 204: offset = 255; break;
        case 205: offset = 80; break;
        case 206: offset = 157; break;
        case 207: offset = 244; break;
        case 208: offset = 223; break;
        case 209: offset = 116; break;
        case 210: offset = 35; break;
        case 211: offset = 224; break;
        case 212: offset = 26; break;
        case 213: offset = 242; break;
        case 214: offset = 189; break;
        case 215: offset = 82; break;
        case 216: offset = 212; break;
        case 217: offset = 40; break;
        case 218: offset = 34; break;
        case 219: offset = 163; break;
        case 220: offset = 118; break;
        case 221: offset = 143; break;
        case 222: offset = 162; break;
        case 223: offset = 54; break;
        case 224: offset = 61; break;
        case 225: offset = 233; break;
        case 226: offset = 10; break;
        case 227: offset = 22; break;
        case 228: offset = 11; break;
        case 229: offset = 1; break;
        case 230: offset = 17; break;
        case 231: offset = 92; break;
        case 232: offset = 213; break;
        case 233: offset = 91; break;
        case 234: offset = 220; break;
        case 235: offset = 5; break;
        case 236: offset = 48; break;
        case 237: offset = 196; break;
        case 238: offset = 231; break;
        case 239: offset = 28; break;
        case 240: offset = 165; break;
        case 241: offset = 67; break;
        case 242: offset = 115; break;
        case 243: offset = 100; break;
        case 244: offset = 150; break;
        case 245: offset = 183; break;
        case 246: offset = 85; break;
        case 247: offset = 21; break;
        case 248: offset = 42; break;
        case 249: offset = 182; break;
        case 250: offset = 18; break;
        case 251: offset = 156; break;
        case 252: offset = 62; break;
        case 253: offset = 55; break;
        case 254: offset = 133; break;
        default: offset = 202; break;
      }
      // The two low bytes of seed ^ key start the even and odd states. Each has the offset
      // subtracted and is wrapped into 0 to 255, so a low byte of 5 with an offset of 139 gives 5
      // - 139 + 256 = 122.
      int mixed = seed ^ key;
      int even = (mixed & 0xff) - offset;
      if (even < 0) {
        even += 256;
      }
      // Bits 8 to 15 of the mixed value start the state for odd positions, adjusted the same way.
      int odd = ((mixed & 0xffff) >>> 8) - offset;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char current = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (current ^ even);
          // The state rotates right by three within eight bits and is then XOR-ed with the decoded
          // char, so each position depends on all earlier positions of the same parity. Starting
          // from 1, the rotation alone gives 32.
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (current ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      // The first char is decoded too, after having served as the selector for the offset; the
      // result is interned and cached in its slot.
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable is thrown as it is, with no
    // checked-exception declaration. The RuntimeException return type lets callers write throw
    // sneakyThrow(e), which the compiler accepts as ending the method.
    throw (T) thrown;
  }
}
