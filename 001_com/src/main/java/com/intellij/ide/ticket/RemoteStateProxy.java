package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.ticket.Element2;
import com.intellij.ide.licensing.ParticipantSession;
import com.intellij.ide.codewithme.ClientSession2;
import com.intellij.ide.codewithme.ComponentNode;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.handler.BaseHandler;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public class RemoteStateProxy
  extends BaseProxy
  implements ClientSession2 {
  private final ClientContext parent;
  @NotNull
  private final ComponentNode descriptor;
  private final ParticipantSession policy;
  @NlsSafe
  private final String displayName;
  private final Map<ClientContext, ParticipantLink> itemsByKey = new HashMap<>();
  private final List<ClientContext> childItems = new ArrayList<>();
  private final ClientContext target;
  final Host host;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the string table from its two packed blocks
  static {
    String[] strings = new String[8];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char chunkLength = '>';
    int offset = -1;
    int salt = 73;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0:
            mask = 74;
            break;
          case 1:
            mask = 3;
            break;
          case 2:
            mask = 4;
            break;
          case 3:
            mask = 114;
            break;
          case 4:
            mask = 47;
            break;
          case 5:
            mask = 103;
            break;
          default:
            mask = 114;
            break;
        }
        chars[position] = (char) (chars[position] ^ (salt ^ mask));
        position++;
      } while (position < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = data.length();
      chunkLength = '\u001a';
      offset = -1;
      salt = 88;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[8];
  }

  public RemoteStateProxy(Host host,
                          long key,
                          @NotNull String displayName,
                          @NotNull ClientContext parent,
                          @NlsContexts.DetailedDescription ComponentNode descriptor,
                          @NlsContexts.DetailedDescription ParticipantSession policy,
                          String str) {
    super(host, str);
    this.host = host;
    long hostKey = key ^ 0x1cfe0bd9cc6cL;
    long contextKey = key ^ 0x3fcaf8055c5cL;
    int flag = BaseSession.primaryFlag();
    if (descriptor == null) {
      checkRange(0);
    }
    this.displayName = displayName;
    this.parent = parent;
    this.descriptor = descriptor;
    this.policy = policy;
    try {
      ParticipantLink controller;
      try {
        controller = (ParticipantLink) ReflectionBridge.method(4697582407546342879L, key).invoke(
          host,
          ReflectionBridge.args(hostKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ClientContext resolved;
      if (key > 0L && flag == 0 && controller == null) {
        resolved = null;
      } else {
        Object value = controller;
        if (key > 0L) {
          try {
            value = ReflectionBridge.method(4815967964729314761L, key).invoke(controller,
                                                                            ReflectionBridge.args(contextKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        resolved = (ClientContext) value;
      }
      this.target = resolved;

      Object source = ReflectionBridge.field(4816539601035698500L, key).get(host);
      Iterator iterator;
      try {
        iterator = (Iterator) ReflectionBridge.method(4777973772428853759L, key).invoke(source,
                                                                                      ReflectionBridge.noArgs());
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      do {
        boolean hasNext;
        try {
          hasNext = (Boolean) ReflectionBridge.method(4776483858094776477L, key).invoke(iterator,
                                                                                      ReflectionBridge.noArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return;
        }

        ParticipantLink link;
        try {
          link = (ParticipantLink) ReflectionBridge.method(4776549749596554083L, key).invoke(iterator,
                                                                                           ReflectionBridge.noArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ClientContext context;
        try {
          context = (ClientContext) ReflectionBridge.method(4815967964729314761L, key).invoke(link,
                                                                                            ReflectionBridge.args(
                                                                                              contextKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object items = ReflectionBridge.field(4699001774639219711L, key).get(this);
        try {
          ReflectionBridge.method(4793639988378419047L, key).invoke(items, ReflectionBridge.args(context, link));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        boolean isTarget = context.equals((ClientContext) ReflectionBridge.field(4699032007091337485L, key).get(this));
        if (flag == 0 && !isTarget) {
          Object children = ReflectionBridge.field(4699090066337802915L, key).get(this);
          try {
            ((Boolean) ReflectionBridge.method(4774322607503300655L, key).invoke(children,
                                                                               ReflectionBridge.args(context)))
              .booleanValue();
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } while (flag == 0);

    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public ClientContext findComponent(long key) {
    try {
      long fallbackKey = key ^ 0x24c76b5267f3L;
      int flag = BaseSession.secondaryFlag();
      ClientContext value = (ClientContext) ReflectionBridge.field(4377254682696651999L, key).get(this);

      if (flag == 0 || value != null) {
        return value;
      }
      try {
        return (ClientContext) ReflectionBridge.method(4368998773310900786L, key).invoke(this,
                                                                                       ReflectionBridge.args(
                                                                                         fallbackKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  @NotNull
  public ComponentNode getInfo(long key) {
    try {
      ComponentNode info = (ComponentNode) ReflectionBridge.field(-2678806102674821210L, key).get(this);

      if (key > 0L && info == null) {
        try {
          ReflectionBridge.method(-2678666255805225383L, key).invoke(null, ReflectionBridge.args(1));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return info;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public ClientContext getRoot(long key) {
    try {
      return (ClientContext) ReflectionBridge.field(6580628994684199784L, key).get(this);
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public Collection getAllItems(long key) {
    try {
      Object[] arguments = ReflectionBridge.args(ReflectionBridge.field(529362512678284493L, key).get(this));

      try {
        return (Collection) ReflectionBridge.method(330047095693799925L, key).invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public ClientRequest resolveItem(long key, ClientContext parent) {
    try {
      long ownKey = key ^ 0x2580bb87dcffL;
      long requestKey = key ^ 0x256e4b815534L;
      long elementKey = key ^ 0xfbea685472dL;
      long stateKey = key ^ 0x7b070686597eL;
      long flagKey = key ^ 0x11520cff0b59L;
      long createKey = key ^ 0x382f4f40b054L;
      int flag = BaseSession.primaryFlag();
      Object found = parent;
      if (flag == 0) {
        ClientContext own;
        try {
          own = (ClientContext) ReflectionBridge.method(-8670048877564006082L, key).invoke(this,
                                                                                          ReflectionBridge.args(
                                                                                            ownKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (parent.equals(own)) {
          Object source = ReflectionBridge.field(-8670409813182842393L, key).get(this);
          try {
            return (ClientRequest) ReflectionBridge.method(-8670063787398241056L, key).invoke(source,
                                                                                             ReflectionBridge.args(
                                                                                               requestKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object links = ReflectionBridge.field(-8670459294298290843L, key).get(this);
        try {
          found = ReflectionBridge.method(-8924614950310488632L, key).invoke(links, ReflectionBridge.args(parent));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      ParticipantLink controller = (ParticipantLink) found;
      if (controller != null) {
        Element2 element;
        try {
          element = (Element2) ReflectionBridge.method(-8909378564222797398L, key).invoke(controller,
                                                                                         ReflectionBridge.args(
                                                                                           elementKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object state;
        try {
          state = ReflectionBridge.method(-8907299130444883167L, key).invoke(controller,
                                                                           ReflectionBridge.args(stateKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        boolean active;
        try {
          active = (Boolean) ReflectionBridge.method(-8907479958362365738L, key).invoke(state,
                                                                                      ReflectionBridge.args(
                                                                                        flagKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new ClientRequest(parent, createKey, element, true, active);
      }
      return null;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public boolean hasItem(long key, ClientContext parent) {
    try {
      long ownKey = key ^ 0x592e78b86544L;
      long checkKey = key ^ 0x7f7b46b67dadL;
      int flag = BaseSession.primaryFlag();
      Object found = parent;
      if (flag == 0) {
        ClientContext own;
        try {
          own = (ClientContext) ReflectionBridge.method(4473957711141816453L, key).invoke(this,
                                                                                         ReflectionBridge.args(
                                                                                           ownKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (parent.equals(own)) {
          return false;
        }
        Object links = ReflectionBridge.field(4474092701563911390L, key).get(this);
        try {
          found = ReflectionBridge.method(4440014122656328819L, key).invoke(links, ReflectionBridge.args(parent));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      ParticipantLink controller = (ParticipantLink) found;
      Object state = controller;
      if (key >= 0L) {
        if (flag == 0 && controller == null) {
          return false;
        }
        try {
          state = ReflectionBridge.method(4456860247618474772L, key).invoke(controller,
                                                                          ReflectionBridge.args(checkKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean result = (Boolean) state;
      return flag != 0 ? result : !result ? false : true;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  @NotNull
  public Collection getItems(long key, ClientContext in) {
    try {
      long listKey = key ^ 0x5d729b24eee4L;
      int flag = BaseSession.primaryFlag();
      Object sessions = ReflectionBridge.field(-8453175511877564295L, key).get(this);
      Object found;
      try {
        found = ReflectionBridge.method(-8558673956594886444L, key).invoke(sessions, ReflectionBridge.args(in));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionItemProxy items = (SessionItemProxy) found;

      Collection collection;
      if (key >= 0L && flag == 0 && items == null) {
        try {
          collection = (List) ReflectionBridge.method(-8566225367354617086L, key).invoke(null,
                                                                                       ReflectionBridge.noArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object value = items;
        if (key >= 0L) {
          try {
            value = ReflectionBridge.method(-8550981885685163506L, key).invoke(items,
                                                                             ReflectionBridge.args(listKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        collection = (Collection) value;
      }

      if (key > 0L && collection == null) {
        try {
          ReflectionBridge.method(-8453698276151511516L, key).invoke(null, ReflectionBridge.args(2));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return collection;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public ClientRequest addItem(ClientContext in, Element2 requestInfo, long key) {
    try {
      long ownKey = key ^ 0x6e9fc24f67fdL;
      long hostCheckKey = key ^ 0x1990402a3c46L;
      long nameKey = key ^ 0x24c96333d1cdL;
      long buildCheckKey = key ^ 0x7559a8bd0105L;
      long flushKey = key ^ 0x1640ae90d43dL;
      long linkDataKey = key ^ 0x346c04129450L;
      long registerKey = key ^ 0x9fc14b3316dL;
      long createKey = key ^ 0x3f3a063c6650L;
      long validKey = key ^ 0x3324492904deL;
      long logKey = key ^ 0x4f0106e595acL;
      long linkKey = key ^ 0x705df647ce10L;
      long updateKey = key ^ 0x6e765f83c2b6L;
      long resolveKey = key ^ 0x4b1f79c8bb02L;
      int flag = BaseSession.secondaryFlag();

      ClientContext own;
      try {
        own = (ClientContext) ReflectionBridge.method(4372862627476228668L, key).invoke(this,
                                                                                       ReflectionBridge.args(ownKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int isOwn = in.equals(own) ? 1 : 0;
      Object links = ReflectionBridge.field(4372463258193722983L, key).get(this);
      Object found;
      try {
        found = ReflectionBridge.method(4550657504066072266L, key).invoke(links, ReflectionBridge.args(in));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ParticipantLink controller = (ParticipantLink) found;

      register:
      {
        int linked;
        choose:
        {
          if (key >= 0L && controller == null) {
            break register;
          }
          linked = requestInfo instanceof LocalHost ? 1 : 0;
          if (key < 0L || flag == 0 || key <= 0L) {
            break choose;
          }
          if (linked != 0) {
            Object files = ReflectionBridge.field(4372660063457002213L, key).get(this);
            boolean allowed;
            try {
              allowed = (Boolean) ReflectionBridge.method(4611516219632679785L, key).invoke(files,
                                                                                          ReflectionBridge.args(
                                                                                            hostCheckKey));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (allowed) {
              files = ReflectionBridge.field(4372660063457002213L, key).get(this);
              Object name;
              try {
                name = ReflectionBridge.method(4540695601160106455L, key).invoke(in, ReflectionBridge.args(nameKey));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              try {
                allowed = (Boolean) ReflectionBridge.method(4370046023944553116L, key).invoke(files,
                                                                                            ReflectionBridge.args(
                                                                                              name));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (allowed) {
                files = ReflectionBridge.field(4372660063457002213L, key).get(this);
                Object[] buildArguments = ReflectionBridge.args(buildCheckKey,
                                                                controller,
                                                                new Date(ApplicationInfoImpl.getShadowInstance()
                                                                           .getBuildTime().toInstant()
                                                                           .toEpochMilli()));
                try {
                  allowed = (Boolean) ReflectionBridge.method(4370349713062978434L, key).invoke(files,
                                                                                              buildArguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (allowed) {
                  files = ReflectionBridge.field(4372660063457002213L, key).get(this);
                  try {
                    ReflectionBridge.method(4566348893625495223L, key).invoke(files, ReflectionBridge.args(flushKey));
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
            }
            break register;
          }
          linked = isOwn;
        }

        Result result;
        if (linked != 0) {
          Object files = ReflectionBridge.field(4372660063457002213L, key).get(this);
          Object linkData;
          try {
            linkData = ReflectionBridge.method(4565591724806076923L, key).invoke(controller,
                                                                               ReflectionBridge.args(linkDataKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          try {
            result = (Result) ReflectionBridge.method(4371103306754029273L, key).invoke(
              files,
              ReflectionBridge.args(linkData, requestInfo, registerKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object files = ReflectionBridge.field(4372660063457002213L, key).get(this);
          try {
            result = (Result) ReflectionBridge.method(4567063812606723937L, key).invoke(
              files,
              ReflectionBridge.args(controller, createKey, requestInfo, null));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        boolean valid;
        try {
          valid = (Boolean) ReflectionBridge.method(4559725360763921734L, key).invoke(result,
                                                                                    ReflectionBridge.args(validKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (valid) {
          BaseHandler.Binding binding;
          try {
            binding = (BaseHandler.Binding) ReflectionBridge.method(4598847575579781272L, key).invoke(
              requestInfo,
              ReflectionBridge.noArgs());
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          flush:
          {
            update:
            {
              link:
              {
                int check = flag;
                if (key >= 0L) {
                  if (check == 0) {
                    break flush;
                  }
                  check = isOwn;
                }
                if (check == 0) {
                  break link;
                }
                if (key < 0L) {
                  break update;
                }
                if (result != (Result) ReflectionBridge.field(4563011254434337888L, key).get(null)) {
                  break link;
                }
                if (key <= 0L) {
                  break update;
                }
                if (binding == null) {
                  break link;
                }
                Object files = ReflectionBridge.field(4372660063457002213L, key).get(this);
                Object log = ReflectionBridge.field(4562495747115117814L, key).get(files);
                Object name;
                try {
                  name = ReflectionBridge.method(4540695601160106455L, key).invoke(in, ReflectionBridge.args(nameKey));
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                try {
                  ReflectionBridge.method(4558239887515823513L, key).invoke(log,
                                                                          ReflectionBridge.args(name,
                                                                                                binding,
                                                                                                new Date(),
                                                                                                logKey));
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              try {
                ReflectionBridge.method(4572313372836586572L, key).invoke(controller,
                                                                        ReflectionBridge.args(requestInfo,
                                                                                              linkKey,
                                                                                              true));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object files = ReflectionBridge.field(4372660063457002213L, key).get(this);
            try {
              ReflectionBridge.method(4562364192189184851L, key).invoke(files,
                                                                      ReflectionBridge.args(true, updateKey, null));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object files = ReflectionBridge.field(4372660063457002213L, key).get(this);
          try {
            ReflectionBridge.method(4566348893625495223L, key).invoke(files, ReflectionBridge.args(flushKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      Object request;
      try {
        request = ReflectionBridge.method(4373101841474409942L, key).invoke(this,
                                                                          ReflectionBridge.args(resolveKey, in));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ClientRequest) request;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public String getName(long key, ClientContext parent) {
    try {
      long ownKey = key ^ 0x23f01eb42ffaL;
      long linkKey = key ^ 0x7d77a3b5aa7bL;
      long nameKey = key ^ 0x790b1248443aL;
      long fallbackKey = key ^ 0x932f26d3b53L;
      int flag = BaseSession.secondaryFlag();
      String name = null;
      lookup:
      {
        Object found = parent;
        if (flag != 0) {
          ClientContext own;
          try {
            own = (ClientContext) ReflectionBridge.method(8406190857219605051L, key).invoke(this,
                                                                                           ReflectionBridge.args(
                                                                                             ownKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (parent.equals(own)) {
            name = (String) ReflectionBridge.field(8410465549808723228L, key).get(this);
            break lookup;
          }
          Object links = ReflectionBridge.field(8406339536777262688L, key).get(this);
          try {
            found = ReflectionBridge.method(8583970344403576525L, key).invoke(links, ReflectionBridge.args(parent));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        ParticipantLink controller = (ParticipantLink) found;
        Object source = controller;
        if (key >= 0L) {
          if (flag != 0 && controller == null) {
            break lookup;
          }
          try {
            source = ReflectionBridge.method(8604106002362279972L, key).invoke(controller,
                                                                             ReflectionBridge.args(linkKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        try {
          name = (String) ReflectionBridge.method(8603723352386162369L, key).invoke(source,
                                                                                  ReflectionBridge.args(nameKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (flag == 0 || name != null) {
        return name;
      }
      try {
        return (String) ReflectionBridge.method(8645835561874779867L, key).invoke(parent,
                                                                                ReflectionBridge.args(fallbackKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public void removeStale(long key, ClientContext parent) {
    try {
      long itemsKey = key ^ 0x4e24b17ea2ebL;
      long touchKey = key ^ 0x6df59671be38L;
      long rangeKey = key ^ 0x4e5d92061e02L;
      int high = (int) (rangeKey >>> 32);
      int low = (int) (rangeKey << 32 >>> 32);
      long activeKey = key ^ 0x207b07ba4140L;
      long removeKey = key ^ 0x1ba6d5ea14f5L;
      long cleanupKey = key ^ 0xde67b7ac0c8L;
      int flag = BaseSession.secondaryFlag();

      try {
        Collection items;
        try {
          items = (Collection) ReflectionBridge.method(2907694977502843072L, key).invoke(
            this,
            ReflectionBridge.args(itemsKey, parent));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object iterator;
        try {
          iterator = (Iterator) ReflectionBridge.method(3109492267128497253L, key).invoke(items,
                                                                                        ReflectionBridge.noArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        scan:
        while (true) {
          boolean hasNext;
          try {
            hasNext = (Boolean) ReflectionBridge.method(3108689326155893232L, key).invoke(iterator,
                                                                                        ReflectionBridge.noArgs());
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object current = null;
          boolean exhausted;
          if (hasNext) {
            try {
              current = ReflectionBridge.method(3108754825758468622L, key).invoke(iterator, ReflectionBridge.noArgs());
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = false;
          } else {
            exhausted = true;
          }

          while (true) {
            int pending = 0;
            boolean checking;
            prepare:
            {
              if (!exhausted) {
                Element2 element = (Element2) current;
                touch:
                {
                  try {
                    ReflectionBridge.method(3146508494364992488L, key).invoke(element, ReflectionBridge.args(touchKey));
                  } catch (Throwable e) {
                    break touch;
                  }
                  pending = flag;
                  if (key < 0L) {
                    checking = true;
                    break prepare;
                  }
                  if (pending == 0) {
                    checking = false;
                    break prepare;
                  }
                }
                if (flag == 0) {
                  exhausted = true;
                  continue;
                }
                break;
              }
              try {
                current = (Iterator) ReflectionBridge.method(3109492267128497253L, key).invoke(items,
                                                                                             ReflectionBridge.noArgs());
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (key < 0L) {
                exhausted = false;
                continue;
              }
              iterator = current;
              checking = false;
            }

            while (true) {
              if (checking) {
                if (pending != 0) {
                  Object next;
                  try {
                    next = ReflectionBridge.method(3108754825758468622L, key).invoke(iterator,
                                                                                   ReflectionBridge.noArgs());
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Element2 element = (Element2) next;
                  try {
                    ReflectionBridge.method(3152472502287534796L, key).invoke(element, ReflectionBridge.args(high, low));
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  BaseHandler.Binding binding;
                  try {
                    binding = (BaseHandler.Binding) ReflectionBridge.method(3109586179900800109L, key).invoke(
                      element,
                      ReflectionBridge.noArgs());
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (flag == 0) {
                    return;
                  }
                  stale:
                  {
                    Object state = binding;
                    if (key > 0L) {
                      if (binding == null) {
                        break stale;
                      }
                      try {
                        state = ReflectionBridge.method(3102619940658402402L, key).invoke(binding,
                                                                                        ReflectionBridge.args(
                                                                                          activeKey));
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    boolean active = (Boolean) state;
                    if (!active) {
                      try {
                        ReflectionBridge.method(2907775737449983130L, key).invoke(this,
                                                                                ReflectionBridge.args(parent,
                                                                                                      element,
                                                                                                      removeKey));
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // only one stale item is removed per call
                      break;
                    }
                  }
                  checking = false;
                  continue;
                }
                break;
              }
              try {
                pending = ((Boolean) ReflectionBridge.method(3108689326155893232L, key).invoke(
                  iterator,
                  ReflectionBridge.noArgs())).booleanValue() ? 1 : 0;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              checking = true;
            }
            break scan;
          }
        }
      } catch (Throwable e) {
        Object cleanup = ReflectionBridge.field(2908151698668017168L, key).get(this);
        try {
          ReflectionBridge.method(3146878724161518146L, key).invoke(cleanup, ReflectionBridge.args(cleanupKey));
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        throw e;
      }
      Object cleanup = ReflectionBridge.field(2908151698668017168L, key).get(this);
      try {
        ReflectionBridge.method(3146878724161518146L, key).invoke(cleanup, ReflectionBridge.args(cleanupKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public void scheduleStartup(boolean runRestarter, long key) {
    try {
      int flag = BaseSession.primaryFlag();
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      complete:
      {
        int check = flag;
        if (key >= 0L) {
          if (check != 0) {
            return;
          }
          check = runRestarter ? 1 : 0;
        }
        if (check == 0) {
          break complete;
        }
        CompletableDeferred deferred = isInitialStart;
        if (key >= 0L && flag == 0 && deferred == null) {
          break complete;
        }
        boolean completed = deferred.isCompleted();
        if (flag != 0 || completed) {
          break complete;
        }
        isInitialStart.complete(false);
      }

      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      try {
        ReflectionBridge.method(-1928710223227775970L, key).invoke(appExecutorService,
                                                                 ReflectionBridge.args((Runnable) this::initialize));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private void initialize() {
    try {
      long key = 109481011184455L;
      long stateKey = key ^ 0x691414cca707L;
      long resetKey = key ^ 0x5f7cbf664fa7L;
      long filterKey = key ^ 0x3eac8cc0ff71L;
      long collectKey = key ^ 0x346e3cff850eL;
      long emptyKey = key ^ 0x3ad8db7c0430L;
      long linkKey = key ^ 0x6539a2c28c33L;
      long statusKey = key ^ 0x60c2ac0ddfbbL;
      long validKey = key ^ 0xc61a905b130L;
      long defaultKey = key ^ 0xb203073cfc9L;
      long scheduleKey = key ^ 0x2ebdad5121beL;
      long cleanupKey = key ^ 0x45c9b817b19L;
      int flag = BaseSession.primaryFlag();

      Object owner = ReflectionBridge.field(101788336353935138L, key).get(this);
      Object state;
      try {
        state = ReflectionBridge.method(190392261047995395L, key).invoke(owner, ReflectionBridge.args(stateKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        ReflectionBridge.method(190294278035316607L, key).invoke(state, ReflectionBridge.args(resetKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        body:
        {
          Host source;
          pick:
          {
            source = (Host) ReflectionBridge.field(101788336353935138L, key).get(this);
            if (flag != 0) {
              break pick;
            }
            owner = ReflectionBridge.field(101788336353935138L, key).get(this);
            Object filtered;
            try {
              filtered = ReflectionBridge.method(186783753818261140L, key).invoke(
                owner,
                ReflectionBridge.args(false,
                                      filterKey,
                                      (Predicate<BaseHandler.Binding>) RemoteStateProxy::isEligible));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object collected;
            try {
              collected = ReflectionBridge.method(189114310574590110L, key).invoke(source,
                                                                                 ReflectionBridge.args(filtered,
                                                                                                       collectKey));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            boolean ready;
            try {
              ready = (Boolean) ReflectionBridge.method(181871002783206316L, key).invoke(collected,
                                                                                       ReflectionBridge.noArgs());
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!ready) {
              owner = ReflectionBridge.field(101788336353935138L, key).get(this);
              try {
                ReflectionBridge.method(190475616274299417L, key).invoke(owner, ReflectionBridge.args(emptyKey));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              break body;
            }
            source = (Host) ReflectionBridge.field(101788336353935138L, key).get(this);
          }

          ParticipantLink controller;
          try {
            controller = (ParticipantLink) ReflectionBridge.method(103111686029299072L, key).invoke(
              source,
              ReflectionBridge.args(linkKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          boolean restart;
          decide:
          {
            if (flag != 0 || controller != null) {
              Object status;
              try {
                status = ReflectionBridge.method(191386936406203876L, key).invoke(controller,
                                                                                ReflectionBridge.args(statusKey));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              try {
                restart = (Boolean) ReflectionBridge.method(105724937956665236L, key).invoke(status,
                                                                                           ReflectionBridge.args(
                                                                                             validKey));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (flag != 0) {
                break decide;
              }
              if (restart) {
                break body;
              }
            }
            try {
              restart = (Boolean) ReflectionBridge.method(102562320863033986L, key).invoke(null,
                                                                                         ReflectionBridge.args(
                                                                                           defaultKey));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          if (restart) {
            owner = ReflectionBridge.field(101788336353935138L, key).get(this);
            try {
              ReflectionBridge.method(92109916073700593L, key).invoke(owner,
                                                                    ReflectionBridge.args(
                                                                      (Runnable) this::flushPending,
                                                                      scheduleKey));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      } finally {
        owner = ReflectionBridge.field(101788336353935138L, key).get(this);
        try {
          ReflectionBridge.method(99153973051222450L, key).invoke(
            owner,
            ReflectionBridge.args(cleanupKey, ReflectionBridge.field(105356821819612098L, key).get(this)));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private void flushPending() {
    try {
      long key = 80533942159425L;
      long flushKey = key ^ 0x32aa2ac7bc9eL;
      Object target = ReflectionBridge.field(-3859666933533330396L, key).get(this);

      try {
        ReflectionBridge.method(-3859410732559998715L, key).invoke(target, ReflectionBridge.args(flushKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private static boolean isEligible(BaseHandler.Binding binding) {
    try {
      long key = 75444686818321L;
      long checkKey = key ^ 0x79f9e47bfb02L;
      int flag = BaseSession.secondaryFlag();

      boolean result = binding instanceof AckMessage;
      if (flag == 0) {
        return result;
      }
      if (!result) {
        return true;
      }
      AckMessage message = (AckMessage) binding;
      try {
        result = (Boolean) ReflectionBridge.method(998715473823787586L, key).invoke(message,
                                                                                  ReflectionBridge.args(checkKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!result) {
        return false;
      }
      return true;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private static void checkRange(int index) {
    try {
      long salt = 17772728426631L;
      int flag = BaseSession.secondaryFlag();

      String format;
      switch (index) {
        case 1:
        case 2:
          format = decodeString(153745110 + 27765, 153745110 + 28942, (int) salt);
          break;
        default:
          format = decodeString(153745110 + 27764, 153745110 + 24732, (int) salt);
          break;
      }

      int size = index;
      if (flag != 0) {
        switch (index) {
          case 1:
          case 2:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }

      Object[] arguments = new Object[size];
      if (flag != 0) {
        switch (index) {
          case 1:
          case 2:
            arguments[0] = decodeString(153745110 + 27763, -153745110 - 10287, (int) salt);
            break;
          default:
            arguments[0] = decodeString(153745110 + 27762, 153745110 + 3541, (int) salt);
            break;
        }
      }

      switch (index) {
        case 1:
          arguments[1] = decodeString(153745110 + 27769, -153745110 - 17040, (int) salt);
          if (flag == 0) {
            arguments[1] = decodeString(153745110 + 27766, 153745110 + 26807, (int) salt);
          }
          break;
        case 2:
          arguments[1] = decodeString(153745110 + 27766, 153745110 + 26807, (int) salt);
          break;
        default:
          arguments[1] = decodeString(153745110 + 27768, 153745110 + 15633, (int) salt);
          if (flag == 0) {
            arguments[1] = decodeString(153745110 + 27769, -153745110 - 17040, (int) salt);
            arguments[1] = decodeString(153745110 + 27766, 153745110 + 26807, (int) salt);
          }
          break;
      }

      switch (index) {
        case 1:
        case 2:
          break;
        default:
          arguments[2] = decodeString(153745110 + 27767, -153745110 - 4423, (int) salt);
          break;
      }

      String message = String.format(format, arguments);
      RuntimeException error;
      switch (index) {
        case 1:
        case 2:
          error = new IllegalStateException(message);
          break;
        default:
          error = new IllegalArgumentException(message);
          break;
      }
      throw error;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private static Throwable wrapException(Throwable cause) {
    return cause;
  }

  // Decodes an entry of the string table on first use and caches it
  private static String decodeString(int id, int seed, int salt) {
    int index = (id ^ salt ^ 0x43cd) & 0xffff;
    if (RemoteStateProxy.decodedStrings[index] == null) {
      char[] chars = RemoteStateProxy.encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff)
        {
        case 0:
          shift = 195;
          break;
        case 1:
          shift = 254;
          break;
        case 2:
          shift = 96;
          break;
        case 3:
          shift = 6;
          break;
        case 4:
          shift = 169;
          break;
        case 5:
          shift = 102;
          break;
        case 6:
          shift = 219;
          break;
        case 7:
          shift = 182;
          break;
        case 8:
          shift = 192;
          break;
        case 9:
          shift = 14;
          break;
        case 10:
          shift = 217;
          break;
        case 11:
          shift = 250;
          break;
        case 12:
          shift = 49;
          break;
        case 13:
          shift = 241;
          break;
        case 14:
          shift = 83;
          break;
        case 15:
          shift = 26;
          break;
        case 16:
          shift = 20;
          break;
        case 17:
          shift = 127;
          break;
        case 18:
          shift = 17;
          break;
        case 19:
          shift = 150;
          break;
        case 20:
          shift = 178;
          break;
        case 21:
          shift = 151;
          break;
        case 22:
          shift = 39;
          break;
        case 23:
          shift = 45;
          break;
        case 24:
          shift = 61;
          break;
        case 25:
          shift = 87;
          break;
        case 26:
          shift = 11;
          break;
        case 27:
          shift = 157;
          break;
        case 28:
          shift = 66;
          break;
        case 29:
          shift = 21;
          break;
        case 30:
          shift = 198;
          break;
        case 31:
          shift = 69;
          break;
        case 32:
          shift = 239;
          break;
        case 33:
          shift = 104;
          break;
        case 34:
          shift = 0;
          break;
        case 35:
          shift = 84;
          break;
        case 36:
          shift = 10;
          break;
        case 37:
          shift = 77;
          break;
        case 38:
          shift = 125;
          break;
        case 39:
          shift = 57;
          break;
        case 40:
          shift = 171;
          break;
        case 41:
          shift = 194;
          break;
        case 42:
          shift = 238;
          break;
        case 43:
          shift = 85;
          break;
        case 44:
          shift = 82;
          break;
        case 45:
          shift = 63;
          break;
        case 46:
          shift = 71;
          break;
        case 47:
          shift = 18;
          break;
        case 48:
          shift = 23;
          break;
        case 49:
          shift = 113;
          break;
        case 50:
          shift = 214;
          break;
        case 51:
          shift = 185;
          break;
        case 52:
          shift = 179;
          break;
        case 53:
          shift = 253;
          break;
        case 54:
          shift = 105;
          break;
        case 55:
          shift = 155;
          break;
        case 56:
          shift = 101;
          break;
        case 57:
          shift = 145;
          break;
        case 58:
          shift = 191;
          break;
        case 59:
          shift = 76;
          break;
        case 60:
          shift = 172;
          break;
        case 61:
          shift = 199;
          break;
        case 62:
          shift = 110;
          break;
        case 63:
          shift = 244;
          break;
        case 64:
          shift = 210;
          break;
        case 65:
          shift = 234;
          break;
        case 66:
          shift = 193;
          break;
        case 67:
          shift = 118;
          break;
        case 68:
          shift = 120;
          break;
        case 69:
          shift = 237;
          break;
        case 70:
          shift = 94;
          break;
        case 71:
          shift = 205;
          break;
        case 72:
          shift = 148;
          break;
        case 73:
          shift = 204;
          break;
        case 74:
          shift = 142;
          break;
        case 75:
          shift = 46;
          break;
        case 76:
          shift = 164;
          break;
        case 77:
          shift = 243;
          break;
        case 78:
          shift = 246;
          break;
        case 79:
          shift = 72;
          break;
        case 80:
          shift = 245;
          break;
        case 81:
          shift = 209;
          break;
        case 82:
          shift = 27;
          break;
        case 83:
          shift = 224;
          break;
        case 84:
          shift = 236;
          break;
        case 85:
          shift = 139;
          break;
        case 86:
          shift = 153;
          break;
        case 87:
          shift = 173;
          break;
        case 88:
          shift = 93;
          break;
        case 89:
          shift = 67;
          break;
        case 90:
          shift = 68;
          break;
        case 91:
          shift = 196;
          break;
        case 92:
          shift = 159;
          break;
        case 93:
          shift = 107;
          break;
        case 94:
          shift = 134;
          break;
        case 95:
          shift = 156;
          break;
        case 96:
          shift = 47;
          break;
        case 97:
          shift = 163;
          break;
        case 98:
          shift = 8;
          break;
        case 99:
          shift = 197;
          break;
        case 100:
          shift = 103;
          break;
        case 101:
          shift = 161;
          break;
        case 102:
          shift = 50;
          break;
        case 103:
          shift = 30;
          break;
        case 104:
          shift = 138;
          break;
        case 105:
          shift = 31;
          break;
        case 106:
          shift = 165;
          break;
        case 107:
          shift = 181;
          break;
        case 108:
          shift = 231;
          break;
        case 109:
          shift = 154;
          break;
        case 110:
          shift = 62;
          break;
        case 111:
          shift = 112;
          break;
        case 112:
          shift = 109;
          break;
        case 113:
          shift = 248;
          break;
        case 114:
          shift = 221;
          break;
        case 115:
          shift = 29;
          break;
        case 116:
          shift = 229;
          break;
        case 117:
          shift = 203;
          break;
        case 118:
          shift = 242;
          break;
        case 119:
          shift = 81;
          break;
        case 120:
          shift = 43;
          break;
        case 121:
          shift = 168;
          break;
        case 122:
          shift = 32;
          break;
        case 123:
          shift = 97;
          break;
        case 124:
          shift = 56;
          break;
        case 125:
          shift = 146;
          break;
        case 126:
          shift = 201;
          break;
        case 127:
          shift = 252;
          break;
        case 128:
          shift = 54;
          break;
        case 129:
          shift = 233;
          break;
        case 130:
          shift = 99;
          break;
        case 131:
          shift = 167;
          break;
        case 132:
          shift = 133;
          break;
        case 133:
          shift = 58;
          break;
        case 134:
          shift = 2;
          break;
        case 135:
          shift = 108;
          break;
        case 136:
          shift = 186;
          break;
        case 137:
          shift = 200;
          break;
        case 138:
          shift = 128;
          break;
        case 139:
          shift = 122;
          break;
        case 140:
          shift = 177;
          break;
        case 141:
          shift = 111;
          break;
        case 142:
          shift = 215;
          break;
        case 143:
          shift = 216;
          break;
        case 144:
          shift = 74;
          break;
        case 145:
          shift = 38;
          break;
        case 146:
          shift = 73;
          break;
        case 147:
          shift = 114;
          break;
        case 148:
          shift = 166;
          break;
        case 149:
          shift = 162;
          break;
        case 150:
          shift = 240;
          break;
        case 151:
          shift = 174;
          break;
        case 152:
          shift = 247;
          break;
        case 153:
          shift = 60;
          break;
        case 154:
          shift = 255;
          break;
        case 155:
          shift = 117;
          break;
        case 156:
          shift = 189;
          break;
        case 157:
          shift = 187;
          break;
        case 158:
          shift = 15;
          break;
        case 159:
          shift = 131;
          break;
        case 160:
          shift = 115;
          break;
        case 161:
          shift = 80;
          break;
        case 162:
          shift = 235;
          break;
        case 163:
          shift = 91;
          break;
        case 164:
          shift = 202;
          break;
        case 165:
          shift = 180;
          break;
        case 166:
          shift = 206;
          break;
        case 167:
          shift = 207;
          break;
        case 168:
          shift = 106;
          break;
        case 169:
          shift = 213;
          break;
        case 170:
          shift = 176;
          break;
        case 171:
          shift = 41;
          break;
        case 172:
          shift = 226;
          break;
        case 173:
          shift = 64;
          break;
        case 174:
          shift = 40;
          break;
        case 175:
          shift = 132;
          break;
        case 176:
          shift = 152;
          break;
        case 177:
          shift = 208;
          break;
        case 178:
          shift = 95;
          break;
        case 179:
          shift = 218;
          break;
        case 180:
          shift = 33;
          break;
        case 181:
          shift = 5;
          break;
        case 182:
          shift = 230;
          break;
        case 183:
          shift = 137;
          break;
        case 184:
          shift = 51;
          break;
        case 185:
          shift = 124;
          break;
        case 186:
          shift = 48;
          break;
        case 187:
          shift = 9;
          break;
        case 188:
          shift = 55;
          break;
        case 189:
          shift = 16;
          break;
        case 190:
          shift = 13;
          break;
        case 191:
          shift = 223;
          break;
        case 192:
          shift = 141;
          break;
        case 193:
          shift = 121;
          break;
        case 194:
          shift = 135;
          break;
        case 195:
          shift = 147;
          break;
        case 196:
          shift = 12;
          break;
        case 197:
          shift = 184;
          break;
        case 198:
          shift = 149;
          break;
        case 199:
          shift = 129;
          break;
        case 200:
          shift = 28;
          break;
        case 201:
          shift = 44;
          break;
        case 202:
          shift = 130;
          break;
        case 203:
          shift = 34;
          break;
        case 204:
          shift = 98;
          break;
        case 205:
          shift = 136;
          break;
        case 206:
          shift = 140;
          break;
        case 207:
          shift = 78;
          break;
        case 208:
          shift = 228;
          break;
        case 209:
          shift = 175;
          break;
        case 210:
          shift = 86;
          break;
        case 211:
          shift = 36;
          break;
        case 212:
          shift = 59;
          break;
        case 213:
          shift = 249;
          break;
        case 214:
          shift = 212;
          break;
        case 215:
          shift = 251;
          break;
        case 216:
          shift = 190;
          break;
        case 217:
          shift = 227;
          break;
        case 218:
          shift = 220;
          break;
        case 219:
          shift = 53;
          break;
        case 220:
          shift = 143;
          break;
        case 221:
          shift = 4;
          break;
        case 222:
          shift = 37;
          break;
        case 223:
          shift = 170;
          break;
        case 224:
          shift = 70;
          break;
        case 225:
          shift = 158;
          break;
        case 226:
          shift = 24;
          break;
        case 227:
          shift = 1;
          break;
        case 228:
          shift = 222;
          break;
        case 229:
          shift = 22;
          break;
        case 230:
          shift = 225;
          break;
        case 231:
          shift = 79;
          break;
        case 232:
          shift = 144;
          break;
        case 233:
          shift = 119;
          break;
        case 234:
          shift = 3;
          break;
        case 235:
          shift = 75;
          break;
        case 236:
          shift = 211;
          break;
        case 237:
          shift = 90;
          break;
        case 238:
          shift = 42;
          break;
        case 239:
          shift = 232;
          break;
        case 240:
          shift = 183;
          break;
        case 241:
          shift = 92;
          break;
        case 242:
          shift = 35;
          break;
        case 243:
          shift = 123;
          break;
        case 244:
          shift = 89;
          break;
        case 245:
          shift = 65;
          break;
        case 246:
          shift = 188;
          break;
        case 247:
          shift = 25;
          break;
        case 248:
          shift = 7;
          break;
        case 249:
          shift = 19;
          break;
        case 250:
          shift = 52;
          break;
        case 251:
          shift = 160;
          break;
        case 252:
          shift = 100;
          break;
        case 253:
          shift = 88;
          break;
        case 254:
          shift = 126;
          break;
        default:
          shift = 116;
          break;
        }

      int mixed = seed ^ salt;
      int even = (mixed & 255) - shift;
      if (even < 0) {
        even += 256;
      }

      int odd = ((mixed & '\uffff') >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }

      for (int position = 0; position < chars.length; ++position) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ even);
          even = (chars[position] ^ (even >>> 3 | even << 5)) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ odd);
          odd = (chars[position] ^ (odd >>> 3 | odd << 5)) & 255;
        }
      }

      RemoteStateProxy.decodedStrings[index] = new String(chars).intern();
    }

    return RemoteStateProxy.decodedStrings[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
    throw (T) e;
  }
}
