/*
 * Binds a component and its context to a list of items. The constructor checks the list, builds
 * the bindings map, looks up an item by the class o for target, attaches to the context and
 * registers callbacks, some of which later reach processItem and the per-item handlers. Nearly
 * every step invokes a Method obtained from n.d with a fixed constant and a key, or reads a value
 * through n.c the same way; most per-step keys are the caller's key XORed with a fixed constant.
 * Each reflective call swaps InvocationTargetException for its cause, and the outer catch passes
 * every throwable through rethrow$, so a callee's own exception, checked or not, reaches the
 * caller unwrapped. Error messages are built from a static string table filled once by the static
 * initializer and decoded per entry, on demand, by decryptString.
 */
package com.intellij.ide.u.m.u;

import com.intellij.ide.u.c;
import com.intellij.ide.u.l;
import com.intellij.ide.statistics.reflect.u;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Instances are fully wired by the time the constructor returns: bindings and target are final and
 * set there, and the listeners registered there are what later drive processItem and the per-item
 * handlers, while B(long) refreshes state for the component currently held.
 */
public class B extends z implements y {

  /**
   * Assigned once, from the Map returned by the second reflective call in the constructor, which
   * receives the item list and a derived key.
   */
  private final Map<com.intellij.ide.codewithme.O, G> bindings;
  /**
   * Holds the object returned when the supplier-taking call is made on the result of the class-o
   * lookup; the constructor hands that call a supplier of an IllegalStateException whose message
   * names the component.
   */
  private final o target;
  private boolean bound;
  /**
   * Holds the chunks produced by the static initializer, indexed by the slot decryptString
   * computes; an entry only becomes readable text after decryptString's own per-call pass.
   */
  private static final String[] strings;
  /**
   * Same length as strings (21 slots); a null slot means that entry has not been decoded yet, and
   * decryptString fills it on first use so later calls get the cached interned string.
   */
  private static final String[] stringCache;

  // Decodes the encrypted string table used by decryptString.
  static {
    // The table has room for 21 entries; count advances by one for each finished chunk across both
    // data segments.
    String[] decoded = new String[21];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // The first chunk's length is this char's value (18); every later chunk takes its length from
    // the char just before it, which is why offset steps past that char before each substring.
    char chunkLength = '\u0012';
    // Starting at -1 lets the offset++ at the top of the loop land on index 0 for the first chunk.
    int offset = -1;
    outer:
    while(true) {
      // Seed 19 applies to every chunk of the first segment; the second segment switches to seed
      // 37 further down.
      int seed = 19;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      // State -1 sends finished chunks to the default branch, which belongs to the first segment;
      // the second segment sets state to 0, whose branch publishes the arrays when its data runs
      // out.
      int state = -1;
      while(true) {
        int currentState = state;
        int previousState = state;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentSeed = seed;
        int checkEnd;
        // A chunk of at most one char starts by decoding and checks afterwards; longer chunks
        // start with the end check, so both reach the same per-char loop.
        if(charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while(true) {
          // Check mode: the chunk is done once position reaches its length; otherwise checkEnd
          // drops to 0 and exactly one more char is decoded.
          if(checkEnd != 0) {
            int remaining = limit;
            char[] bufferCopy = buffer;
            int seedCopy = currentSeed;
            limit = remaining;
            if(remaining <= position) {
              // Interning makes equal decoded entries share one String instance.
              String value = new String(buffer).intern();
              int limitCopy = limit;
              switch(currentState) {
                // Second-segment chunk: store it, then read the next length char, or, at the end
                // of the data, publish strings and a fresh 21-slot cache and leave the
                // initializer.
                case 0:
                  decoded[count++] = value;
                  if((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  strings = decoded;
                  stringCache = new String[21];
                  break outer;
                // First-segment chunk: store it and restart the outer loop for the next chunk;
                // once the segment is used up, switch to the second segment with an initial chunk
                // length of 10 and offset -1, then fall to the setup below.
                default:
                  decoded[count++] = value;
                  if((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\n';
                  offset = -1;
                  break;
              }
              // Sets up the next second-segment chunk: seed 37, step past the length char, cut the
              // chunk and mark state 0 so it is finished in the case 0 branch.
              seed = 37;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              state = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int keySeed = currentSeed;
          char[] source = buffer;
          int sourceIndex = position;
          while(true) {
            char[] out = source;
            int outIndex = sourceIndex;
            int xorSeed = keySeed;
            char ch = source[sourceIndex];
            int mask;
            // The mask cycles through seven fixed values by position mod 7, and each char is XORed
            // with seed ^ mask; for example position 9 gives 9 % 7 = 2, mask 102, and with seed 19
            // the XOR value 19 ^ 102 = 117.
            switch(position % 7) {
              case 0:
                mask = 116;
                break;
              case 1:
                mask = 46;
                break;
              case 2:
                mask = 102;
                break;
              case 3:
                mask = 71;
                break;
              case 4:
                mask = 85;
                break;
              case 5:
                mask = 90;
                break;
              default:
                mask = 120;
                break;
            }
            out[outIndex] = (char)(ch ^ (xorSeed ^ mask));
            position++;
            // currentSeed is 19 or 37 here and never 0, so each pass decodes one char and returns
            // to the end check.
            if(currentSeed != 0) {
              checkEnd = 1;
              break;
            }
            keySeed = currentSeed;
            source = buffer;
            sourceIndex = currentSeed;
          }
        }
      }
    }
  }

  /**
   * Runs a fixed sequence: null checks, clearing a boolean field, list validation, building
   * bindings, finding target, attaching, then registering listeners; bindings and target are
   * final, so both reflective results must be assigned before the constructor can return normally.
   */
  public B(@NotNull c component, @NotNull com.intellij.ide.u.m.up context, @NotNull List items, long key) throws IllegalAccessException {
    // The superclass receives a derived key, the component, the context and a value read
    // statically through n.c.
    super(key ^ 0x7c03ff9ea7b3L, component, context, (com.intellij.ide.codewithme.D)com.jetbrains.codeWithMe.model.n.c(-8304274112453947247L, key).get(null));
    // Each step gets its own derived key; listenerKey and itemListenerKey use the same constant
    // and are therefore always equal.
    long validateKey = key ^ 0x50eb3f6565bcL;
    long groupKey = key ^ 0x638e846d4a9eL;
    long findKey = key ^ 0x1be1f1dc4458L;
    long attachKey = key ^ 0x456329e19124L;
    long listenerKey = key ^ 0x696ab37d7e26L;
    long itemListenerKey = key ^ 0x696ab37d7e26L;
    l[] frames = Z.u();
    // Indexes 0 to 2 reach throwNullArgument directly, and each of them produces an
    // IllegalArgumentException; only index 6 would produce an IllegalStateException there.
    if(component == null) {
      throwNullArgument(0);
    }

    if(context == null) {
      throwNullArgument(1);
    }

    if(items == null) {
      throwNullArgument(2);
    }

    try {
      // Clears a boolean instance field, reached reflectively, before any listener is registered,
      // so no callback can observe an uninitialised value from this constructor.
      com.jetbrains.codeWithMe.model.n.c(-8296827427298877768L, key).setBoolean(this, false);
      // The list and validateKey are passed in that order, the same parameter shape as
      // validateItems(List, long), whose failures surface here as IllegalStateException.
      Object[] validateArgs = com.jetbrains.codeWithMe.model.n.a(items, validateKey);
      Method validate = com.jetbrains.codeWithMe.model.n.d(-8296803521322005817L, key);

      try {
        validate.invoke(this, validateArgs);
      } catch (InvocationTargetException e) {
        // Throwing the cause instead of the wrapper lets the callee's own exception reach the
        // outer catch and then the caller unchanged.
        throw e.getTargetException();
      }

      Object[] groupArgs = com.jetbrains.codeWithMe.model.n.a(items, groupKey);
      Method group = com.jetbrains.codeWithMe.model.n.d(-8297298548889900160L, key);

      Map map;
      try {
        // The returned Map becomes bindings; the list-and-key argument pair has the same shape as
        // groupByKey(List, long).
        map = (Map)group.invoke(this, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.bindings = map;
      // The key, list and o.class match the parameters of findFirstOfType(long, List, Class), so
      // the lookup filters items by assignability to o.
      Object[] findArgs = com.jetbrains.codeWithMe.model.n.a(findKey, items, o.class);
      Method find = com.jetbrains.codeWithMe.model.n.d(-8297228119227298605L, key);

      Object found;
      try {
        found = find.invoke(this, findArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The supplier is only evaluated if the receiving method calls it, so the message, two
      // decoded strings around String.valueOf(component), is not built on the success path.
      Object[] orElseThrowArgs = com.jetbrains.codeWithMe.model.n.a((Supplier<IllegalStateException>)() -> {
        long messageKey = 133610594256465L;
        String s = String.valueOf(component);
        return new IllegalStateException(decryptString(-1543349250 - 10277, 1543349250 + 21339, (int)messageKey) + s + decryptString(-1543349250 - 10275, -1543349250 - -4668, (int)messageKey));
      });
      Method orElseThrow = com.jetbrains.codeWithMe.model.n.d(-8297168076888686322L, key);

      Object widget;
      try {
        widget = orElseThrow.invoke(found, orElseThrowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The cast to o throws ClassCastException if the reflective call returned something else,
      // before target is assigned.
      this.target = (o)widget;
      // The key, component and context are passed in the order attach(long, c, up) declares them.
      Object[] attachArgs = com.jetbrains.codeWithMe.model.n.a(attachKey, component, context);
      Method attach = com.jetbrains.codeWithMe.model.n.d(-8297040975839995454L, key);

      try {
        attach.invoke(this, attachArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registers on this a consumer that forwards each received item with a fixed derived key to
      // a method of this; that (long, item) pair has the shape of processItem(long, G).
      Object[] listenerArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-8296431800605472368L, key).get(null), (Consumer<G>)item -> {
        try {
          long lambdaKey = 15010542103023L;
          Object[] processArgs = com.jetbrains.codeWithMe.model.n.a(lambdaKey ^ 0x753612c30c05L, item);
          Method process = com.jetbrains.codeWithMe.model.n.d(-6081611345793990199L, lambdaKey);

          try {
            process.invoke(this, processArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          // A Consumer cannot declare checked exceptions, so the Throwable leaves the lambda
          // through rethrow$ without being wrapped.
          throw rethrow$(thrown);
        }
      }, listenerKey);
      Method registerListener = com.jetbrains.codeWithMe.model.n.d(-8083443849532048518L, key);

      try {
        registerListener.invoke(this, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.n.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.n.d(-8070491579632415666L, key);

      Iterator iterator;
      try {
        // The list's iterator is obtained and advanced reflectively, and the Method objects are
        // fetched again on every pass rather than cached.
        iterator = (Iterator)iteratorMethod.invoke(items, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // For each item, frames null continues to the next item; frames non-null with a positive key
      // returns from the constructor after the first subscription, skipping the tree listener;
      // frames non-null with a non-positive key leaves the loop after one item.
      while(true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.n.d();
        Method hasNext = com.jetbrains.codeWithMe.model.n.d(-8072590468701246164L, key);

        boolean hasMore;
        try {
          hasMore = (Boolean)hasNext.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if(!hasMore) {
          break;
        }

        Object[] nextArgs = com.jetbrains.codeWithMe.model.n.d();
        Method next = com.jetbrains.codeWithMe.model.n.d(-8072515627579552046L, key);

        Object nextItem;
        try {
          nextItem = next.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        G item = (G)nextItem;

        try {
          // The consumer subscribed on each item forwards every received value to a method of
          // this, together with a static value and a fixed derived key.
          Object[] subscribeArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-8293526678511859940L, key).get(null), (Consumer<u>)value -> {
            try {
              long lambdaKey = 47934513843881L;
              Object[] handleArgs = com.jetbrains.codeWithMe.model.n.a(lambdaKey ^ 0xd8d8aa0d4dfL, com.jetbrains.codeWithMe.model.n.c(-8293563574218897636L, lambdaKey).get(null), value);
              Method handle = com.jetbrains.codeWithMe.model.n.d(-8072923046068615773L, lambdaKey);

              try {
                handle.invoke(this, handleArgs);
                return;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow$(thrown);
            }
          }, itemListenerKey);
          Method subscribe = com.jetbrains.codeWithMe.model.n.d(-8288539349636854838L, key);

          try {
            subscribe.invoke(item, subscribeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          l[] currentFrames = frames;
          if(key > 0L) {
            if(currentFrames != null) {
              return;
            }

            currentFrames = frames;
          }

          if(currentFrames == null) {
            continue;
          }
        } catch (IllegalStateException e) {
          // unwrap returns the same exception, so this rethrows it as is.
          throw unwrap(e);
        }

        break;
      }

      // For each node it receives, the registered consumer subscribes every item of the list to
      // that node; forEach walks the list at call time, so the items present then are the ones
      // subscribed.
      Object[] treeArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-8293381061001368714L, key).get(null), (Consumer<com.intellij.ide.u.m.o>)node -> items.forEach((Consumer<G>)each -> {
        try {
          long lambdaKey = 100076321643093L;
          Object[] treeListenerArgs = com.jetbrains.codeWithMe.model.n.a(lambdaKey ^ 0x7d11c0914023L, com.jetbrains.codeWithMe.model.n.c(1737162342514114442L, lambdaKey).get(null), node);
          Method subscribeForTree = com.jetbrains.codeWithMe.model.n.d(1730785823127089789L, lambdaKey);

          try {
            subscribeForTree.invoke(each, treeListenerArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }), listenerKey);
      // Uses the same constant and key as the earlier registration call, so both consumers go
      // through one registration method.
      Method registerTreeListener = com.jetbrains.codeWithMe.model.n.d(-8083443849532048518L, key);

      try {
        registerTreeListener.invoke(this, treeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * With frames null and a positive key: the zero-argument boolean call on the list must return
   * false, at least one item must be an instance of o, and at least one an instance of U;
   * otherwise an IllegalStateException names the component. Example: [an o, a U] passes, while [an
   * o] alone fails the U check.
   */
  private void validateItems(@NotNull List items, long key) {
    try {
      long componentKey = key ^ 0xeaa416d1c42L;
      l[] frames = Z.u();
      Object value = items;
      if(frames == null) {
        if(value == null) {
          // Sends index 3 to a static reflective call, the same numbering throwNullArgument uses,
          // where 3 shares its first message argument with 2 and 8.
          Object[] nullArgs = com.jetbrains.codeWithMe.model.n.a(3);
          Method reportNull = com.jetbrains.codeWithMe.model.n.d(-1629807642883563184L, key);

          try {
            reportNull.invoke(null, nullArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // The component named in error messages comes from a reflective call on this with a static
        // value and componentKey.
        Object[] componentArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-1624525886871821276L, key).get(null), componentKey);
        Method getComponent = com.jetbrains.codeWithMe.model.n.d(-1542647010869110876L, key);

        try {
          value = getComponent.invoke(this, componentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      c component = (c)value;
      Object[] emptyArgs = com.jetbrains.codeWithMe.model.n.d();
      Method emptyCheck = com.jetbrains.codeWithMe.model.n.d(-1565944708750737497L, key);

      boolean result;
      try {
        // The meaning of this result depends on the key: true is an error on the positive-key path
        // but the required outcome on the non-positive one.
        result = (Boolean)emptyCheck.invoke(items, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      l[] currentFrames = frames;
      // Only a positive key runs the first check and the o-instance test; a zero or negative key
      // starts at the next block with the raw check result.
      if(key > 0L) {
        if(currentFrames == null) {
          if(result) {
            String s = String.valueOf(component);
            throw new IllegalStateException(decryptString(1011729330 - 9497, 1011729330 + 14152, (int)key) + s + decryptString(1011729330 - 9498, -1011729330 - -914, (int)key));
          }

          // ContainerUtil.exists stops at the first match, and its answer replaces the earlier
          // check result for the next test.
          result = ContainerUtil.exists(items, candidate -> lambda$made$8((G)candidate));
        }

        currentFrames = frames;
      }

      // For a positive key this verifies that an o instance exists; for a non-positive key it
      // requires the list check to have returned true.
      if(currentFrames == null) {
        if(!result) {
          String s1 = String.valueOf(component);
          throw new IllegalStateException(decryptString(1011729330 - 9495, 1011729330 + 6403, (int)key) + s1 + decryptString(1011729330 - 9496, -1011729330 - -14906, (int)key));
        }

        // Null items never match because instanceof is false for null.
        result = ContainerUtil.exists(items, candidate -> lambda$made$7((G)candidate));
      }

      // Final gate: with frames null this enforces that at least one U instance is present,
      // whatever the key sign.
      if(!result) {
        String s2 = String.valueOf(component);
        throw new IllegalStateException(decryptString(1011729330 - 9493, -1011729330 - -7627, (int)key) + s2 + decryptString(1011729330 - 9494, -1011729330 - -3085, (int)key));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Wires this object to the context: registers a mapper, sends two updates, and, only when the
   * context's current component is this same component instance, forwards the context text and
   * cross-subscribes this with every item it obtains.
   */
  private void attach(@NotNull long key, @NotNull c component, @NotNull com.intellij.ide.u.m.up context) {
    try {
      long mapperKey = key ^ 0x29c41c8a3c88L;
      long updateKey = key ^ 0x665d3fc245fbL;
      long componentKey = key ^ 0x3958d85f2103L;
      long textKey = key ^ 0x19e853a1d12cL;
      long notifyKey = key ^ 0x1ed3557a41bbL;
      long itemsKey = key ^ 0x5192ea6f44c3L;
      long itemListenerKey = key ^ 0x2c099a9cef02L;
      long callbackKey = key ^ 0x2c099a9cef02L;
      l[] frames = Z.u();
      // Null checks report indexes 4 and 5, which throwNullArgument maps to
      // IllegalArgumentException messages.
      if(component == null) {
        Object[] nullArgs = com.jetbrains.codeWithMe.model.n.a(4);
        Method reportNull = com.jetbrains.codeWithMe.model.n.d(2159994017720407496L, key);

        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // A negative key skips both the context null check and the mapper registration.
      if(key >= 0L) {
        if(context == null) {
          Object[] nullArgs = com.jetbrains.codeWithMe.model.n.a(5);
          Method reportNull = com.jetbrains.codeWithMe.model.n.d(2159994017720407496L, key);

          try {
            reportNull.invoke(null, nullArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // The mapper turns (step, node) into an item: if the step's value is non-null it returns
        // an instance field of this cast to o; otherwise it asks another instance field for the
        // entry matching node. Example: any step whose value is present maps to that same field,
        // whatever the node.
        Object[] mapperArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(2159865630630189236L, key).get(null), com.jetbrains.codeWithMe.model.n.c(2149822934416750879L, key).get(null), com.jetbrains.codeWithMe.model.n.c(2159899574186363955L, key).get(null), (BiFunction<v, com.intellij.ide.codewithme.O, G>)(step, node) -> {
          try {
            long lambdaKey = 48686788405040L;
            long stepKey = lambdaKey ^ 0x7663e98d1c74L;
            l[] lambdaFrames = Z.u();
            Object[] stepArgs = com.jetbrains.codeWithMe.model.n.a(stepKey);
            Method getValue = com.jetbrains.codeWithMe.model.n.d(7307414834198565541L, lambdaKey);

            Object result;
            try {
              result = getValue.invoke(step, stepArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if(lambdaFrames == null) {
              if(result != null) {
                // The cast to o means this branch throws ClassCastException if the field holds
                // another type.
                return (o)com.jetbrains.codeWithMe.model.n.c(7297579971499172396L, lambdaKey).get(this);
              }

              Object registry = com.jetbrains.codeWithMe.model.n.c(7297349763083737704L, lambdaKey).get(this);
              Object[] lookupArgs = com.jetbrains.codeWithMe.model.n.a(node);
              Method lookup = com.jetbrains.codeWithMe.model.n.d(7392432203661293434L, lambdaKey);

              try {
                result = lookup.invoke(registry, lookupArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            return (G)result;
          } catch (Throwable thrown) {
            throw rethrow$(thrown);
          }
        }, mapperKey);
        Method registerMapper = com.jetbrains.codeWithMe.model.n.d(2159759938551765120L, key);

        try {
          registerMapper.invoke(this, mapperArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The type value and the instance container are read before the key snapshot so both updates
      // work from the same state.
      Object type = com.jetbrains.codeWithMe.model.n.c(2159597889645376371L, key).get(null);
      Object nodes = com.jetbrains.codeWithMe.model.n.c(2159485906762883797L, key).get(this);
      Object[] keySetArgs = com.jetbrains.codeWithMe.model.n.d();
      Method keySet = com.jetbrains.codeWithMe.model.n.d(2192994055824242764L, key);

      Set set;
      try {
        set = (Set)keySet.invoke(nodes, keySetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The key set is copied into a new ArrayList, so the update receives a list that later
      // changes to the container's keys do not alter.
      Object[] firstUpdateArgs = com.jetbrains.codeWithMe.model.n.a(updateKey, type, new ArrayList(set));
      Method firstUpdate = com.jetbrains.codeWithMe.model.n.d(2221220830630024327L, key);

      try {
        firstUpdate.invoke(this, firstUpdateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The second update uses the same method and key but two static values; it runs after the
      // first, so the key snapshot is delivered before it.
      Object[] secondUpdateArgs = com.jetbrains.codeWithMe.model.n.a(updateKey, com.jetbrains.codeWithMe.model.n.c(2159899574186363955L, key).get(null), com.jetbrains.codeWithMe.model.n.c(2222304077497754841L, key).get(null));
      Method secondUpdate = com.jetbrains.codeWithMe.model.n.d(2221220830630024327L, key);

      try {
        secondUpdate.invoke(this, secondUpdateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] componentArgs = com.jetbrains.codeWithMe.model.n.a(componentKey);
      Method getComponent = com.jetbrains.codeWithMe.model.n.d(2147610700471780227L, key);

      c current;
      try {
        current = (c)getComponent.invoke(context, componentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Identity comparison: an equal but distinct component skips the text forwarding and all
      // item wiring, and the method just returns.
      if(component == current) {
        Object[] textArgs = com.jetbrains.codeWithMe.model.n.a(textKey);
        Method getText = com.jetbrains.codeWithMe.model.n.d(2147889568169797634L, key);

        String text;
        try {
          text = (String)getText.invoke(context, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object source = text;
        // With a positive key a non-null text is forwarded along with an empty F array, and the
        // items then come from this; otherwise iteration runs over the text value itself.
        if(key > 0L) {
          if(source != null) {
            Object[] notifyArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(2154798722074896070L, key).get(null), notifyKey, text, new F[0]);
            Method notifyMethod = com.jetbrains.codeWithMe.model.n.d(2149044542825704451L, key);

            try {
              notifyMethod.invoke(this, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          Object[] itemsArgs = com.jetbrains.codeWithMe.model.n.a(itemsKey);
          Method getItems = com.jetbrains.codeWithMe.model.n.d(2159741097832932606L, key);

          try {
            source = getItems.invoke(this, itemsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] iteratorArgs = com.jetbrains.codeWithMe.model.n.d();
        Method iteratorMethod = com.jetbrains.codeWithMe.model.n.d(2223546529910300010L, key);

        Iterator iterator;
        try {
          iterator = (Iterator)iteratorMethod.invoke(source, iteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Each item gets two listeners: one added to this that hands events to the item, and one
        // subscribed on the item that hands events back to this. The loop ends when the iterator
        // is exhausted, or after one item when frames is non-null.
        do {
          Object[] hasNextArgs = com.jetbrains.codeWithMe.model.n.d();
          Method hasNext = com.jetbrains.codeWithMe.model.n.d(2223688454376143880L, key);

          boolean hasMore;
          try {
            hasMore = (Boolean)hasNext.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if(!hasMore) {
            return;
          }

          Object[] nextArgs = com.jetbrains.codeWithMe.model.n.d();
          Method next = com.jetbrains.codeWithMe.model.n.d(2223912546735579126L, key);

          Object nextItem;
          try {
            nextItem = next.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          G item = (G)nextItem;
          // The item is captured per pass, so each forwarding consumer targets its own item rather
          // than the last one.
          Object[] itemListenerArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(2154798722074896070L, key).get(null), (Consumer<I>)event -> {
            try {
              long lambdaKey = 95559043595294L;
              Object[] handleArgs = com.jetbrains.codeWithMe.model.n.a(lambdaKey ^ 0x70fc07d26668L, com.jetbrains.codeWithMe.model.n.c(4500350176978617685L, lambdaKey).get(null), event);
              Method handle = com.jetbrains.codeWithMe.model.n.d(4490072769580930102L, lambdaKey);

              try {
                handle.invoke(item, handleArgs);
                return;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow$(thrown);
            }
          }, itemListenerKey);
          Method addListener = com.jetbrains.codeWithMe.model.n.d(2230851672185432670L, key);

          try {
            addListener.invoke(this, itemListenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] callbackArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(2154798722074896070L, key).get(null), (Consumer<I>)event -> {
            try {
              long lambdaKey = 95119484166023L;
              Object[] handleArgs = com.jetbrains.codeWithMe.model.n.a(lambdaKey ^ 0x7097ae1bc5f1L, com.jetbrains.codeWithMe.model.n.c(-7066863803733580084L, lambdaKey).get(null), event);
              Method handle = com.jetbrains.codeWithMe.model.n.d(-7000482399108787059L, lambdaKey);

              try {
                handle.invoke(this, handleArgs);
                return;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow$(thrown);
            }
          }, callbackKey);
          Method subscribe = com.jetbrains.codeWithMe.model.n.d(2152003755064548078L, key);

          try {
            subscribe.invoke(item, callbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } while(frames == null);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Builds a new ArrayList sized to the instance container's size plus one, then passes it one
   * instance field value and afterwards the result of a zero-argument call on that container,
   * through two reflectively resolved list calls; with 3 entries the initial capacity is 4.
   */
  @NotNull
  private List collectItems(long key) {
    try {
      Object nodes = com.jetbrains.codeWithMe.model.n.c(6429831227494049302L, key).get(this);
      Object[] sizeArgs = com.jetbrains.codeWithMe.model.n.d();
      Method sizeMethod = com.jetbrains.codeWithMe.model.n.d(6433720731419480651L, key);

      int size;
      try {
        size = (Integer)sizeMethod.invoke(nodes, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ArrayList list = new ArrayList<>(size + 1);

      try {
        Object[] addArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(6428901442750946898L, key).get(this));
        Method addMethod = com.jetbrains.codeWithMe.model.n.d(6416577190180403316L, key);

        try {
          addMethod.invoke(list, addArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The field is read again instead of reusing nodes, so this call sees whatever it holds at
        // this moment.
        Object currentNodes = com.jetbrains.codeWithMe.model.n.c(6429831227494049302L, key).get(this);
        Object[] valuesArgs = com.jetbrains.codeWithMe.model.n.d();
        Method valuesMethod = com.jetbrains.codeWithMe.model.n.d(6545030244849937589L, key);

        Object nodeValues;
        try {
          nodeValues = valuesMethod.invoke(currentNodes, valuesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] addAllArgs = com.jetbrains.codeWithMe.model.n.a(nodeValues);
        Method addAllMethod = com.jetbrains.codeWithMe.model.n.d(6429016428541246008L, key);

        try {
          addAllMethod.invoke(list, addAllArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The list was created locally, so this null branch does not run in practice; index 6 is
        // the one case throwNullArgument turns into an IllegalStateException.
        if(key > 0L && list == null) {
          Object[] nullArgs = com.jetbrains.codeWithMe.model.n.a(6);
          Method reportNull = com.jetbrains.codeWithMe.model.n.d(6429599369000833291L, key);

          try {
            reportNull.invoke(null, nullArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return list;
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Reads the current component reflectively and, when frames is null and the component is
   * non-null, derives a node key from it and passes a static type value and that key to an update
   * call; otherwise it returns without doing anything.
   */
  @Override
  public void B(long key) {
    try {
      long componentKey = key ^ 0x7c1804bb788bL;
      long updateKey = key ^ 0x1676c90d5aaL;
      l[] frames = Z.u();
      Object[] componentArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-8233155290564771603L, key).get(null), componentKey);
      Method getComponent = com.jetbrains.codeWithMe.model.n.d(-8188080659495750803L, key);

      Object value;
      try {
        value = getComponent.invoke(this, componentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      c component = (c)value;
      // A non-null frames array ends the call before the component is even checked.
      if(frames != null) {
        return;
      }

      if(component == null) {
        return;
      }

      Object type = com.jetbrains.codeWithMe.model.n.c(-8249235882340030130L, key).get(null);
      Object[] keyArgs = com.jetbrains.codeWithMe.model.n.a(component);
      Method keyOf = com.jetbrains.codeWithMe.model.n.d(-8238628730612227223L, key);

      Object nodeKey;
      try {
        nodeKey = keyOf.invoke(this, keyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] updateArgs = com.jetbrains.codeWithMe.model.n.a(updateKey, type, nodeKey);
      Method update = com.jetbrains.codeWithMe.model.n.d(-8177908372520827690L, key);

      try {
        update.invoke(this, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Finishes at most one item while the reflective boolean field is clear: it needs a U item whose
   * state matches a static value, a passing static readiness check and a step whose checks pass,
   * then calls the finishing method on the item and sets the field. Example: a matching U with a
   * true list check is finished, and a second call returns at the first check.
   */
  private void processItem(long key, G item) {
    try {
      long stateKey = key ^ 0x23fa85e452bdL;
      long readyKey = key ^ 0x5d51037cfb37L;
      long checkKey = key ^ 0xaf7ad48bddfL;
      long listKey = key ^ 0x22b4d7f3deaeL;
      long completeKey = key ^ 0x54254734fd9aL;
      l[] frames = Z.u();
      // Reads the same field that the last statement sets to true, so once one item has been
      // finished later calls return here.
      boolean proceed = com.jetbrains.codeWithMe.model.n.c(-6370127464998504965L, key).getBoolean(this);
      if(frames == null) {
        if(proceed) {
          return;
        }

        // Items that are not U instances, nulls included, end processing quietly.
        proceed = item instanceof U;
      }

      if(!proceed) {
        return;
      }

      U result = (U)item;
      Object[] stateArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-6361375946433537018L, key).get(null), stateKey);
      Method getState = com.jetbrains.codeWithMe.model.n.d(-6365978095705340934L, key);

      Object state;
      try {
        state = getState.invoke(item, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Identity comparison against a static uZ value; any other state leaves the item untouched.
      if(state != (uZ)com.jetbrains.codeWithMe.model.n.c(-6363343544007413080L, key).get(null)) {
        return;
      }

      Object value = result;
      if(frames == null) {
        // Readiness is decided by a static boolean call with readyKey and the item; false ends
        // processing with no change.
        Object[] readyArgs = com.jetbrains.codeWithMe.model.n.a(readyKey, value);
        Method readyCheck = com.jetbrains.codeWithMe.model.n.d(-6368229669111665881L, key);

        boolean ready;
        try {
          ready = (Boolean)readyCheck.invoke(null, readyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if(!ready) {
          return;
        }

        // Same method constant as the state read above but a different static value, so one
        // accessor serves both lookups.
        Object[] stepArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-6361453957507951145L, key).get(null), stateKey);
        Method getStep = com.jetbrains.codeWithMe.model.n.d(-6365978095705340934L, key);

        try {
          value = getStep.invoke(item, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      v step = (v)value;
      finish:
      {
        Object checked = step;
        l[] currentFrames = frames;
        evaluate:
        {
          // On the non-negative path a true result from the step's own check ends processing, and
          // otherwise the list is fetched from the step.
          if(key >= 0L) {
            if(currentFrames == null) {
              Object[] checkArgs = com.jetbrains.codeWithMe.model.n.a(checkKey);
              Method check = com.jetbrains.codeWithMe.model.n.d(-6363563246479747149L, key);

              boolean skip;
              try {
                skip = (Boolean)check.invoke(checked, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if(skip) {
                return;
              }

              Object[] listArgs = com.jetbrains.codeWithMe.model.n.a(listKey);
              Method getList = com.jetbrains.codeWithMe.model.n.d(-6362614560936062849L, key);

              try {
                checked = getList.invoke(step, listArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            // A zero key leaves evaluate here, so the fetched list is cast straight to Boolean at
            // the end of the block.
            if(key <= 0L) {
              break evaluate;
            }

            currentFrames = frames;
          }

          if(currentFrames == null) {
            // A null list skips the final check and goes straight to the finishing call.
            if(checked == null) {
              break finish;
            }

            Object[] listArgs = com.jetbrains.codeWithMe.model.n.a(listKey);
            Method getList = com.jetbrains.codeWithMe.model.n.d(-6362614560936062849L, key);

            try {
              checked = getList.invoke(step, listArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          // The list is fetched a second time, and the Boolean from a zero-argument call on it
          // decides whether the item is finished.
          List list = (List)checked;
          Object[] listCheckArgs = com.jetbrains.codeWithMe.model.n.d();
          Method listCheck = com.jetbrains.codeWithMe.model.n.d(-6576512449853574824L, key);

          try {
            checked = listCheck.invoke(list, listCheckArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        boolean passed = (Boolean)checked;
        if(!passed) {
          return;
        }
      }

      // Runs only after every check passed or the list was null; the item is finished through a
      // reflective call with completeKey.
      Object[] completeArgs = com.jetbrains.codeWithMe.model.n.a(completeKey);
      Method complete = com.jetbrains.codeWithMe.model.n.d(-6375490497185507293L, key);

      try {
        complete.invoke(result, completeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Set only after the finishing call returns; if that call throws, the field stays clear and
      // a later call may try again.
      com.jetbrains.codeWithMe.model.n.c(-6370127464998504965L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * On a positive key with frames null, returns false for a null step or when the step's own check
   * returns true, and otherwise returns whether the value from a second call on the step is the
   * very instance held in a static field.
   */
  private static boolean isReady(@NotNull long key, @NotNull uK source) {
    try {
      long stepKey = key ^ 0x7eab8698a98aL;
      long checkKey = key ^ 0x57a6ae3446e8L;
      long nextKey = key ^ 0x7fe5d48f2599L;
      l[] frames = Z.u();
      Object value = source;
      if(frames == null) {
        if(value == null) {
          // Index 7 selects its own first message argument in throwNullArgument and an
          // IllegalArgumentException.
          Object[] nullArgs = com.jetbrains.codeWithMe.model.n.a(7);
          Method reportNull = com.jetbrains.codeWithMe.model.n.d(6677064274470294680L, key);

          try {
            reportNull.invoke(null, nullArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] stepArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(6681971421223625153L, key).get(null), stepKey);
        Method getStep = com.jetbrains.codeWithMe.model.n.d(6670075103191775437L, key);

        try {
          value = getStep.invoke(source, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      v step = (v)value;
      Object current = step;
      Object expected = frames;
      if(key >= 0L) {
        if(expected == null) {
          if(current == null) {
            return false;
          }

          current = step;
        }

        expected = frames;
      }

      // A zero key skips this block, leaving expected as frames, so the result is then a plain
      // identity test of the step against it.
      if(key > 0L) {
        if(expected == null) {
          Object[] checkArgs = com.jetbrains.codeWithMe.model.n.a(checkKey);
          Method check = com.jetbrains.codeWithMe.model.n.d(6667378726510734468L, key);

          boolean skip;
          try {
            skip = (Boolean)check.invoke(current, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if(skip) {
            return false;
          }

          Object[] nextArgs = com.jetbrains.codeWithMe.model.n.a(nextKey);
          Method getNext = com.jetbrains.codeWithMe.model.n.d(6666504567910394696L, key);

          try {
            current = getNext.invoke(step, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        expected = com.jetbrains.codeWithMe.model.n.c(6886441296571473023L, key).get(null);
      }

      // Reference comparison, so an equal but distinct object gives false.
      return current == (com.intellij.ide.u.K.A)expected;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Fills a LinkedHashMap in three passes, for uN, U and k in that order: each pass looks up the
   * first item assignable to the class and hands a consumer that calls a two-argument method on
   * the map with a static value as key and the item. The map keeps its entries in that pass order.
   */
  private Map groupByKey(@NotNull List items, long key) {
    try {
      long findKey = key ^ 0x786f75b10ec6L;
      if(items == null) {
        Object[] nullArgs = com.jetbrains.codeWithMe.model.n.a(8);
        Method reportNull = com.jetbrains.codeWithMe.model.n.d(-4160215614398574990L, key);

        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Created locally and captured by all three consumers, so every insertion lands in this same
      // map.
      LinkedHashMap map = new LinkedHashMap<>();
      Object[] firstArgs = com.jetbrains.codeWithMe.model.n.a(findKey, items, uN.class);
      Method findFirst = com.jetbrains.codeWithMe.model.n.d(-4160145786035878323L, key);

      Object firstMatch;
      try {
        firstMatch = findFirst.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Each consumer uses its own static value as the key; if two of those values were equal, the
      // later pass would overwrite the earlier entry.
      Object[] firstActionArgs = com.jetbrains.codeWithMe.model.n.a((Consumer<G>)item -> {
        try {
          long lambdaKey = 16160312174994L;
          Object[] putArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-6284753534349394999L, lambdaKey).get(null), item);
          Method put = com.jetbrains.codeWithMe.model.n.d(-6337555557748124179L, lambdaKey);

          try {
            put.invoke(map, putArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      });
      Method applyFirst = com.jetbrains.codeWithMe.model.n.d(-4199389424306825617L, key);

      try {
        applyFirst.invoke(firstMatch, firstActionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] secondArgs = com.jetbrains.codeWithMe.model.n.a(findKey, items, U.class);
      Method findSecond = com.jetbrains.codeWithMe.model.n.d(-4160145786035878323L, key);

      Object secondMatch;
      try {
        secondMatch = findSecond.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] secondActionArgs = com.jetbrains.codeWithMe.model.n.a((Consumer<G>)item -> {
        try {
          long lambdaKey = 31722956236294L;
          Object[] putArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(-6387114332032377518L, lambdaKey).get(null), item);
          Method put = com.jetbrains.codeWithMe.model.n.d(-6370226616072807815L, lambdaKey);

          try {
            put.invoke(map, putArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      });
      Method applySecond = com.jetbrains.codeWithMe.model.n.d(-4199389424306825617L, key);

      try {
        applySecond.invoke(secondMatch, secondActionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] thirdArgs = com.jetbrains.codeWithMe.model.n.a(findKey, items, k.class);
      Method findThird = com.jetbrains.codeWithMe.model.n.d(-4160145786035878323L, key);

      Object thirdMatch;
      try {
        thirdMatch = findThird.invoke(this, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] thirdActionArgs = com.jetbrains.codeWithMe.model.n.a((Consumer<G>)item -> {
        try {
          long lambdaKey = 69543705844571L;
          Object[] putArgs = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(1873923501706957300L, lambdaKey).get(null), item);
          Method put = com.jetbrains.codeWithMe.model.n.d(1929030758854715172L, lambdaKey);

          try {
            put.invoke(map, putArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      });
      Method applyThird = com.jetbrains.codeWithMe.model.n.d(-4199389424306825617L, key);

      try {
        applyThird.invoke(thirdMatch, thirdActionArgs);
        // The map is returned only after all three passes have run.
        return map;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * ContainerUtil.find returns the first matching item, or null when none match, and that result
   * goes to a static reflective call whose result is returned as an Optional.
   */
  private Optional findFirstOfType(long key, List items, Class type) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.n.a((G)ContainerUtil.find(items, candidate -> lambda$made$0(type, (G)candidate)));
      Method wrap = com.jetbrains.codeWithMe.model.n.d(-3783557660650450246L, key);

      try {
        return (Optional)wrap.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static boolean lambda$made$0(Class type, G item) {
    // Uses the item's runtime class, so subclasses match: with type U, an item of a class that
    // extends U counts; a null item would throw NullPointerException here.
    return type.isAssignableFrom(item.getClass());
  }

  private static boolean lambda$made$7(G item) {
    // Used by validateItems for its last check; instanceof gives false for null items.
    return item instanceof U;
  }

  private static boolean lambda$made$8(G item) {
    // Used by validateItems for the o check on the positive-key path.
    return item instanceof o;
  }

  // Builds and throws the exception reported for a null argument.
  private static void throwNullArgument(int index) {
    long key = 122844817805708L;
    l[] frames = Z.u();
    String format;
    // Index 6 gets its own format string, a two-slot argument array and an IllegalStateException;
    // every other index gets three arguments and an IllegalArgumentException.
    switch(index) {
      case 6:
        format = decryptString(163182150 + 11714, -163182150 - 19805, (int)key);
        break;
      default:
        format = decryptString(163182150 + 11713, -163182150 - 5333, (int)key);
        break;
    }

    int size = index;
    if(frames == null) {
      switch(index) {
        case 6:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    Object[] args = new Object[size];
    if(frames == null) {
      // First argument groups: 1 and 5, then 2, 3 and 8, then 6 and 7 each alone; 0, 4 and any
      // other index share the default.
      switch(index) {
        case 1:
        case 5:
          args[0] = decryptString(163182150 + 11716, -163182150 - 13473, (int)key);
          break;
        case 2:
        case 3:
        case 8:
          args[0] = decryptString(163182150 + 11717, -163182150 - 7366, (int)key);
          break;
        case 6:
          args[0] = decryptString(163182150 + 11718, -163182150 - 28331, (int)key);
          break;
        case 7:
          args[0] = decryptString(163182150 + 11719, -163182150 - 23947, (int)key);
          break;
        default:
          args[0] = decryptString(163182150 + 11715, -163182150 - 7067, (int)key);
          break;
      }
    }

    // Cases fall through only when frames is non-null; with frames null each index writes exactly
    // one second argument.
    switch(index) {
      default:
        args[1] = decryptString(163182150 + 11720, -163182150 - 10772, (int)key);
        if(frames == null) {
          break;
        }
      case 6:
        args[1] = decryptString(163182150 + 11721, 163182150 + 21388, (int)key);
    }

    // With frames null, index 6 writes no third argument, which matches its two-slot array; 3, the
    // pair 4 and 5, 7 and 8 each have their own value, and the rest share the default.
    switch(index) {
      default:
        args[2] = decryptString(163182150 + 11722, 163182150 + 15628, (int)key);
        if(frames == null) {
          break;
        }
      case 3:
        args[2] = decryptString(163182150 + 11723, -163182150 - 14533, (int)key);
        if(frames == null) {
          break;
        }
      case 4:
      case 5:
        args[2] = decryptString(163182150 + 11724, 163182150 + 21190, (int)key);
        if(frames == null) {
          break;
        }
      case 6:
        if(frames == null) {
          break;
        }
      case 7:
        args[2] = decryptString(163182150 + 11725, 163182150 + 22207, (int)key);
        if(frames == null) {
          break;
        }
      case 8:
        args[2] = decryptString(163182150 + 11726, 163182150 + 5929, (int)key);
    }

    // String.format fills the decoded format with the decoded arguments; a format with more
    // placeholders than arguments would throw MissingFormatArgumentException here.
    String message = String.format(format, args);
    RuntimeException exception;
    switch(index) {
      case 6:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }

    // The method always throws, so callers never continue past a failed null check.
    throw exception;
  }

  /**
   * Returns its argument unchanged, so catch blocks that rethrow through it keep the original
   * exception and stack trace.
   */
  private static IllegalStateException unwrap(IllegalStateException e) {
    return e;
  }

  // Decodes an entry of the string table and caches the result.
  private static String decryptString(int id, int salt, int key) {
    // The slot is the low 16 bits of id ^ key ^ 0x758c; it must fall within the 21-slot arrays, or
    // the lookup throws ArrayIndexOutOfBoundsException.
    int slot = (id ^ key ^ 0x758c) & 0xffff;
    // Decoding runs only on a cache miss; later calls for the same slot skip straight to the
    // return.
    if(B.stringCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      // The low byte of the entry's first char selects a base value from this 256-case table
      // before any char is changed.
      switch(chars[0] & 0xff) {
        case 0:
          shift = 83;
          break;
        case 1:
          shift = 23;
          break;
        case 2:
          shift = 78;
          break;
        case 3:
          shift = 106;
          break;
        case 4:
          shift = 195;
          break;
        case 5:
          shift = 221;
          break;
        case 6:
          shift = 176;
          break;
        case 7:
          shift = 4;
          break;
        case 8:
          shift = 112;
          break;
        case 9:
          shift = 48;
          break;
        case 10:
          shift = 170;
          break;
        case 11:
          shift = 205;
          break;
        case 12:
          shift = 108;
          break;
        case 13:
          shift = 107;
          break;
        case 14:
          shift = 163;
          break;
        case 15:
          shift = 204;
          break;
        case 16:
          shift = 166;
          break;
        case 17:
          shift = 17;
          break;
        case 18:
          shift = 32;
          break;
        case 19:
          shift = 133;
          break;
        case 20:
          shift = 228;
          break;
        case 21:
          shift = 10;
          break;
        case 22:
          shift = 160;
          break;
        case 23:
          shift = 100;
          break;
        case 24:
          shift = 79;
          break;
        case 25:
          shift = 202;
          break;
        case 26:
          shift = 241;
          break;
        case 27:
          shift = 93;
          break;
        case 28:
          shift = 41;
          break;
        case 29:
          shift = 215;
          break;
        case 30:
          shift = 67;
          break;
        case 31:
          shift = 145;
          break;
        case 32:
          shift = 24;
          break;
        case 33:
          shift = 197;
          break;
        case 34:
          shift = 237;
          break;
        case 35:
          shift = 188;
          break;
        case 36:
          shift = 172;
          break;
        case 37:
          shift = 138;
          break;
        case 38:
          shift = 42;
          break;
        case 39:
          shift = 5;
          break;
        case 40:
          shift = 179;
          break;
        case 41:
          shift = 27;
          break;
        case 42:
          shift = 13;
          break;
        case 43:
          shift = 234;
          break;
        case 44:
          shift = 250;
          break;
        case 45:
          shift = 16;
          break;
        case 46:
          shift = 30;
          break;
        case 47:
          shift = 0;
          break;
        case 48:
          shift = 181;
          break;
        case 49:
          shift = 115;
          break;
        case 50:
          shift = 231;
          break;
        case 51:
          shift = 162;
          break;
        case 52:
          shift = 201;
          break;
        case 53:
          shift = 245;
          break;
        case 54:
          shift = 72;
          break;
        case 55:
          shift = 131;
          break;
        case 56:
          shift = 149;
          break;
        case 57:
          shift = 253;
          break;
        case 58:
          shift = 75;
          break;
        case 59:
          shift = 113;
          break;
        case 60:
          shift = 52;
          break;
        case 61:
          shift = 206;
          break;
        case 62:
          shift = 141;
          break;
        case 63:
          shift = 222;
          break;
        case 64:
          shift = 217;
          break;
        case 65:
          shift = 1;
          break;
        case 66:
          shift = 117;
          break;
        case 67:
          shift = 98;
          break;
        case 68:
          shift = 219;
          break;
        case 69:
          shift = 92;
          break;
        case 70:
          shift = 147;
          break;
        case 71:
          shift = 20;
          break;
        case 72:
          shift = 96;
          break;
        case 73:
          shift = 238;
          break;
        case 74:
          shift = 80;
          break;
        case 75:
          shift = 187;
          break;
        case 76:
          shift = 194;
          break;
        case 77:
          shift = 101;
          break;
        case 78:
          shift = 151;
          break;
        case 79:
          shift = 207;
          break;
        case 80:
          shift = 6;
          break;
        case 81:
          shift = 91;
          break;
        case 82:
          shift = 104;
          break;
        case 83:
          shift = 45;
          break;
        case 84:
          shift = 19;
          break;
        case 85:
          shift = 144;
          break;
        case 86:
          shift = 50;
          break;
        case 87:
          shift = 36;
          break;
        case 88:
          shift = 110;
          break;
        case 89:
          shift = 255;
          break;
        case 90:
          shift = 77;
          break;
        case 91:
          shift = 134;
          break;
        case 92:
          shift = 29;
          break;
        case 93:
          shift = 193;
          break;
        case 94:
          shift = 249;
          break;
        case 95:
          shift = 25;
          break;
        case 96:
          shift = 180;
          break;
        case 97:
          shift = 126;
          break;
        case 98:
          shift = 218;
          break;
        case 99:
          shift = 81;
          break;
        case 100:
          shift = 62;
          break;
        case 101:
          shift = 57;
          break;
        case 102:
          shift = 173;
          break;
        case 103:
          shift = 198;
          break;
        case 104:
          shift = 232;
          break;
        case 105:
          shift = 243;
          break;
        case 106:
          shift = 3;
          break;
        case 107:
          shift = 210;
          break;
        case 108:
          shift = 15;
          break;
        case 109:
          shift = 31;
          break;
        case 110:
          shift = 51;
          break;
        case 111:
          shift = 139;
          break;
        case 112:
          shift = 254;
          break;
        case 113:
          shift = 242;
          break;
        case 114:
          shift = 69;
          break;
        case 115:
          shift = 152;
          break;
        case 116:
          shift = 14;
          break;
        case 117:
          shift = 183;
          break;
        case 118:
          shift = 109;
          break;
        case 119:
          shift = 140;
          break;
        case 120:
          shift = 11;
          break;
        case 121:
          shift = 105;
          break;
        case 122:
          shift = 97;
          break;
        case 123:
          shift = 118;
          break;
        case 124:
          shift = 199;
          break;
        case 125:
          shift = 136;
          break;
        case 126:
          shift = 94;
          break;
        case 127:
          shift = 178;
          break;
        case 128:
          shift = 70;
          break;
        case 129:
          shift = 35;
          break;
        case 130:
          shift = 49;
          break;
        case 131:
          shift = 171;
          break;
        case 132:
          shift = 61;
          break;
        case 133:
          shift = 148;
          break;
        case 134:
          shift = 116;
          break;
        case 135:
          shift = 119;
          break;
        case 136:
          shift = 111;
          break;
        case 137:
          shift = 196;
          break;
        case 138:
          shift = 161;
          break;
        case 139:
          shift = 68;
          break;
        case 140:
          shift = 38;
          break;
        case 141:
          shift = 155;
          break;
        case 142:
          shift = 8;
          break;
        case 143:
          shift = 21;
          break;
        case 144:
          shift = 85;
          break;
        case 145:
          shift = 236;
          break;
        case 146:
          shift = 129;
          break;
        case 147:
          shift = 43;
          break;
        case 148:
          shift = 150;
          break;
        case 149:
          shift = 156;
          break;
        case 150:
          shift = 39;
          break;
        case 151:
          shift = 2;
          break;
        case 152:
          shift = 47;
          break;
        case 153:
          shift = 40;
          break;
        case 154:
          shift = 127;
          break;
        case 155:
          shift = 167;
          break;
        case 156:
          shift = 175;
          break;
        case 157:
          shift = 66;
          break;
        case 158:
          shift = 95;
          break;
        case 159:
          shift = 114;
          break;
        case 160:
          shift = 248;
          break;
        case 161:
          shift = 82;
          break;
        case 162:
          shift = 135;
          break;
        case 163:
          shift = 9;
          break;
        case 164:
          shift = 174;
          break;
        case 165:
          shift = 216;
          break;
        case 166:
          shift = 88;
          break;
        case 167:
          shift = 244;
          break;
        case 168:
          shift = 233;
          break;
        case 169:
          shift = 189;
          break;
        case 170:
          shift = 55;
          break;
        case 171:
          shift = 251;
          break;
        case 172:
          shift = 46;
          break;
        case 173:
          shift = 190;
          break;
        case 174:
          shift = 143;
          break;
        case 175:
          shift = 165;
          break;
        case 176:
          shift = 74;
          break;
        case 177:
          shift = 226;
          break;
        case 178:
          shift = 230;
          break;
        case 179:
          shift = 54;
          break;
        case 180:
          shift = 130;
          break;
        case 181:
          shift = 153;
          break;
        case 182:
          shift = 224;
          break;
        case 183:
          shift = 60;
          break;
        case 184:
          shift = 159;
          break;
        case 185:
          shift = 203;
          break;
        case 186:
          shift = 209;
          break;
        case 187:
          shift = 158;
          break;
        case 188:
          shift = 157;
          break;
        case 189:
          shift = 154;
          break;
        case 190:
          shift = 186;
          break;
        case 191:
          shift = 12;
          break;
        case 192:
          shift = 142;
          break;
        case 193:
          shift = 200;
          break;
        case 194:
          shift = 103;
          break;
        case 195:
          shift = 37;
          break;
        case 196:
          shift = 84;
          break;
        case 197:
          shift = 229;
          break;
        case 198:
          shift = 169;
          break;
        case 199:
          shift = 90;
          break;
        case 200:
          shift = 28;
          break;
        case 201:
          shift = 235;
          break;
        case 202:
          shift = 185;
          break;
        case 203:
          shift = 56;
          break;
        case 204:
          shift = 63;
          break;
        case 205:
          shift = 65;
          break;
        case 206:
          shift = 227;
          break;
        case 207:
          shift = 128;
          break;
        case 208:
          shift = 184;
          break;
        case 209:
          shift = 123;
          break;
        case 210:
          shift = 246;
          break;
        case 211:
          shift = 71;
          break;
        case 212:
          shift = 214;
          break;
        case 213:
          shift = 164;
          break;
        case 214:
          shift = 192;
          break;
        case 215:
          shift = 120;
          break;
        case 216:
          shift = 87;
          break;
        case 217:
          shift = 212;
          break;
        case 218:
          shift = 125;
          break;
        case 219:
          shift = 225;
          break;
        case 220:
          shift = 44;
          break;
        case 221:
          shift = 22;
          break;
        case 222:
          shift = 33;
          break;
        case 223:
          shift = 223;
          break;
        case 224:
          shift = 102;
          break;
        case 225:
          shift = 247;
          break;
        case 226:
          shift = 182;
          break;
        case 227:
          shift = 59;
          break;
        case 228:
          shift = 53;
          break;
        case 229:
          shift = 122;
          break;
        case 230:
          shift = 146;
          break;
        case 231:
          shift = 26;
          break;
        case 232:
          shift = 86;
          break;
        case 233:
          shift = 168;
          break;
        case 234:
          shift = 124;
          break;
        case 235:
          shift = 220;
          break;
        case 236:
          shift = 240;
          break;
        case 237:
          shift = 73;
          break;
        case 238:
          shift = 121;
          break;
        case 239:
          shift = 34;
          break;
        case 240:
          shift = 89;
          break;
        case 241:
          shift = 177;
          break;
        case 242:
          shift = 64;
          break;
        case 243:
          shift = 239;
          break;
        case 244:
          shift = 99;
          break;
        case 245:
          shift = 137;
          break;
        case 246:
          shift = 7;
          break;
        case 247:
          shift = 58;
          break;
        case 248:
          shift = 208;
          break;
        case 249:
          shift = 18;
          break;
        case 250:
          shift = 211;
          break;
        case 251:
          shift = 132;
          break;
        case 252:
          shift = 252;
          break;
        case 253:
          shift = 76;
          break;
        case 254:
          shift = 191;
          break;
        default:
          shift = 213;
      }

      int base = shift;
      int mixed;
      // Both starting keys come from salt ^ key: the low byte for even positions and the next byte
      // for odd ones, each minus the base and wrapped into 0 to 255. Example: a low byte of 16
      // with a base of 100 gives 16 - 100 + 256 = 172.
      int evenKey = ((mixed = (salt ^ key)) & 0xff) - base;
      if(evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if(oddKey < 0) {
        oddKey += 256;
      }

      // After each char is XORed, the key for its parity is rotated right by 3 within eight bits
      // and mixed with the decoded char, so each output depends on earlier chars of the same
      // parity. Example: a key of 1 rotates to 32 before that mix.
      for(int index = 0; index < chars.length; ++index) {
        if(index % 2 == 0) {
          chars[index] = (char)(chars[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char)(chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }

      // The interned result is stored in the slot, so later calls return this instance without
      // repeating the pass.
      B.stringCache[slot] = new String(chars).intern();
    }

    return B.stringCache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
