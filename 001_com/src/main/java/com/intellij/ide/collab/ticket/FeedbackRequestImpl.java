package com.intellij.ide.collab.ticket;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

import com.intellij.handler.BaseHandler;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.ticket.Element2;
import com.intellij.ide.ticket.LocalHost;
import com.intellij.ide.ticket.Result;
import com.intellij.ide.ticket.SessionItemProxy;
import com.intellij.ide.collab.ParticipantSession;
import com.intellij.ide.codewithme.ClientSession2;
import com.intellij.ide.codewithme.ComponentNode;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

/**
 * Fields and methods are reached through {@link ReflectionBridge} by numeric ids that are resolved
 * together with the key passed into each member.
 */
public class FeedbackRequestImpl extends BaseProxy implements ClientSession2 {
    @NlsSafe
    private final String displayName;
    private final ClientContext owner;
    @NotNull
    private final ComponentNode state;
    private final ParticipantSession descriptor;
    /**
     * Assigned in the constructor from a two-step reflected chain: a call on the enclosing task
     * yields an object, and a second call on that object yields this context; if either call
     * throws, construction fails.
     */
    private final ClientContext defaultValue;
    /**
     * Created empty before the constructor body runs, so it already exists when the constructor's
     * loop fills a cache through the bridge; HashMap gives no synchronization of its own.
     */
    private final Map<ClientContext, ParticipantLink> stateCache = new HashMap<>();
    /**
     * Package-visible reference to the task this request belongs to; the constructor also passes
     * it to the superclass and reads the participant collection from it.
     */
    final AbstractFeedbackTask enclosing;

    /**
     * Takes the caller's key and derives three further keys from it, passing the incoming key with
     * every id to ReflectionBridge and the derived keys as call arguments.
     */
    FeedbackRequestImpl(long key, AbstractFeedbackTask enclosing, @NotNull String displayName,
            @NotNull ClientContext owner, @NotNull @NlsContexts.DetailedDescription ComponentNode state,
            @NlsContexts.DetailedDescription ParticipantSession descriptor, String name) {
        // The superclass receives the enclosing task and the name argument; the name is not stored
        // in a field of this class.
        super(enclosing, name);
        // Each derived key is the incoming key with the bits set in a fixed constant flipped, so
        // every derived key changes whenever the incoming key changes.
        long defaultKey = key ^ 0x53ce50aca2aaL;
        long resolveKey = key ^ 0x64e51808030fL;
        long idKey = key ^ 0x2b68e0b86d58L;
        // flag controls whether the participant loop may repeat: the do-while continues only while
        // flag is zero, so a non-zero flag files at most one participant.
        int flag = FlowGuard.primary();
        this.enclosing = enclosing;
        this.displayName = displayName;
        this.owner = owner;
        this.state = state;
        this.descriptor = descriptor;
        // Any Throwable raised in this block, including the unwrapped target of a reflected call,
        // is passed to sneakyThrow, so the constructor needs no throws clause.
        try {
            Object[] sourceArguments = ReflectionBridge.args(defaultKey);
            Method sourceMethod = ReflectionBridge.method(8342167748690893926L, key);
            Object source;
            try {
                // Invoked on the enclosing task; the result is the object on which the next call
                // resolves the default context.
                source = sourceMethod.invoke(enclosing, sourceArguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the caller sees the exception the target
                // method threw rather than InvocationTargetException.
                throw e.getTargetException();
            }
            Object[] resolveArguments = ReflectionBridge.args(resolveKey);
            Method resolveMethod = ReflectionBridge.method(8331756517312593350L, key);
            ClientContext initial;
            try {
                initial = (ClientContext) resolveMethod.invoke(source, resolveArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.defaultValue = initial;
            // Reads a field of the enclosing task and then asks it for an Iterator, so
            // participants are filed in whatever order that object's iterator yields them.
            Object participants = ReflectionBridge.field(8346258202553782336L, key).get(enclosing);
            Object[] iteratorArguments = ReflectionBridge.noArgs();
            Method iteratorMethod = ReflectionBridge.method(8307682770922795259L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(participants, iteratorArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Each pass checks hasNext through the bridge, returns from the constructor when the
            // iterator is exhausted, and otherwise files the next participant link in the cache
            // under the id the link reports.
            do {
                Object[] hasNextArguments = ReflectionBridge.noArgs();
                Method hasNextMethod = ReflectionBridge.method(8308418250687730073L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Leaving through return ends construction normally, because every final field has
                // been assigned before the loop starts.
                if (!hasNext) {
                    return;
                }
                Object[] nextArguments = ReflectionBridge.noArgs();
                Method nextMethod = ReflectionBridge.method(8308475088916853351L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The cast throws ClassCastException if the iterator yields anything other than a
                // ParticipantLink, which aborts construction.
                ParticipantLink link = (ParticipantLink) next;
                // The cache field is read again through the bridge on every pass instead of being
                // held in a local.
                Object cache = ReflectionBridge.field(8341402441629501118L, key).get(this);
                Object[] idArguments = ReflectionBridge.args(idKey);
                Method idMethod = ReflectionBridge.method(8345686858841668813L, key);
                Object linkId;
                try {
                    // The id call receives idKey, derived from the constructor's key, and its
                    // result becomes the key under which the link is stored.
                    linkId = idMethod.invoke(link, idArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The put call receives the id first and the link second; if two links report the
                // same id and the cache behaves as a map, the later link replaces the earlier one.
                Object[] putArguments = ReflectionBridge.args(linkId, link);
                Method putMethod = ReflectionBridge.method(8323349794069810787L, key);
                try {
                    putMethod.invoke(cache, putArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (flag == 0);
        } catch (Throwable t) {
            // sneakyThrow does not return normally; putting throw in front of it tells the
            // compiler that this path ends.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the context held in a field read through the bridge; when that field is null and
     * mode is non-zero, it returns the result of a reflected call on this object that receives
     * fallbackKey instead.
     */
    @Override
    public ClientContext findCurrent(long key) {
        try {
            long fallbackKey = key ^ 0x24c76b5267f3L;
            int mode = FlowGuard.secondary();
            ClientContext current = (ClientContext) ReflectionBridge.field(4569483855245733179L, key).get(this);
            // Example: mode 1 with a non-null field returns the field; mode 1 with a null field
            // falls through to the fallback call; mode 0 returns the field even when it is null.
            if (mode == 0 || current != null) {
                return current;
            }
            Object[] arguments = ReflectionBridge.args(fallbackKey);
            Method method = ReflectionBridge.method(4570601171474420246L, key);
            try {
                return (ClientContext) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the state through the bridge rather than from the state field by name; the cast to
     * ComponentNode fails if the resolved field holds another type.
     */
    @Override
    @NotNull
    public ComponentNode getState(long key) {
        try {
            return (ComponentNode) ReflectionBridge.field(-2808037596570360411L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the owner through the bridge with the caller's key; a failure to resolve or read the
     * field surfaces unchecked through sneakyThrow.
     */
    @Override
    public ClientContext getOwner(long key) {
        try {
            return (ClientContext) ReflectionBridge.field(6384274771060779162L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Makes two reflected calls: a no-argument call on the cache yields an intermediate object,
     * which is then passed to a static method whose result is returned as a raw Collection.
     */
    @Override
    public Collection getEntries(long key) {
        try {
            // The cache is reached through the bridge with the caller's key, like the fields read
            // in the other members.
            Object cache = ReflectionBridge.field(335694177237168596L, key).get(this);
            Object[] entriesArguments = ReflectionBridge.noArgs();
            Method entriesMethod = ReflectionBridge.method(330002500995343031L, key);
            Object entries;
            try {
                entries = entriesMethod.invoke(cache, entriesArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArguments = ReflectionBridge.args(entries);
            Method wrapMethod = ReflectionBridge.method(330047095693799925L, key);
            try {
                // The null receiver works only because the resolved method is static;
                // Method.invoke on an instance method with a null receiver throws
                // NullPointerException.
                return (Collection) wrapMethod.invoke(null, wrapArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a ClientRequest for the given context from its participant link, or returns null when
     * no link is found; the current participant is answered by a holder object instead of the
     * cache.
     */
    @Override
    public ClientRequest findState(long key, ClientContext clientContext) {
        try {
            long currentKey = key ^ 0x2580bb87dcffL;
            long defaultKey = key ^ 0x256e4b815534L;
            long elementKey = key ^ 0xfbea685472dL;
            long statusKey = key ^ 0x7b070686597eL;
            long flagKey = key ^ 0x11520cff0b59L;
            long requestKey = key ^ 0x382f4f40b054L;
            // With mode zero the context argument itself is treated as the link, which skips both
            // the current-participant check and the cache lookup.
            int mode = FlowGuard.secondary();
            Object entry;
            if (mode == 0) {
                entry = clientContext;
            } else {
                Object[] currentArguments = ReflectionBridge.args(currentKey);
                Method currentMethod = ReflectionBridge.method(-8907547443078223590L, key);
                ClientContext current;
                try {
                    current = (ClientContext) currentMethod.invoke(this, currentArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // equals is called on the argument, so a null clientContext throws
                // NullPointerException on this path.
                if (clientContext.equals(current)) {
                    // For the current participant the answer comes from a call on a holder field,
                    // and that result is returned as is, without building a new request.
                    Object holder = ReflectionBridge.field(-8908873596187323969L, key).get(this);
                    Object[] defaultArguments = ReflectionBridge.args(defaultKey);
                    Method defaultMethod = ReflectionBridge.method(-8909487861873693704L, key);
                    try {
                        return (ClientRequest) defaultMethod.invoke(holder, defaultArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Any other context is looked up in the cache, with the context object itself as
                // the lookup argument.
                Object cache = ReflectionBridge.field(-8908986532077309664L, key).get(this);
                Object[] lookupArguments = ReflectionBridge.args(clientContext);
                Method lookupMethod = ReflectionBridge.method(-8924614950310488632L, key);
                try {
                    entry = lookupMethod.invoke(cache, lookupArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Casting null succeeds, so a missing entry reaches the null check below rather than
            // failing here.
            ParticipantLink link = (ParticipantLink) entry;
            if (link != null) {
                Object[] elementArguments = ReflectionBridge.args(elementKey);
                Method elementMethod = ReflectionBridge.method(-8909378564222797398L, key);
                Element2 element;
                try {
                    element = (Element2) elementMethod.invoke(link, elementArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The status object is fetched from the link and then asked for a boolean, which
                // becomes the last constructor argument of the request.
                Object[] statusArguments = ReflectionBridge.args(statusKey);
                Method statusMethod = ReflectionBridge.method(-8907299130444883167L, key);
                Object status;
                try {
                    status = statusMethod.invoke(link, statusArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] flagArguments = ReflectionBridge.args(flagKey);
                Method flagMethod = ReflectionBridge.method(-8907479958362365738L, key);
                boolean flagged;
                try {
                    flagged = (Boolean) flagMethod.invoke(status, flagArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The request is built from the context, a derived key, the link's element, a
                // fixed true and the flag read from the status.
                return new ClientRequest(clientContext, requestKey, element, true, flagged);
            }
            // A context without a link yields null rather than an empty request.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks the context up in the cache and, for a non-negative key, answers with a boolean
     * returned by a reflected call on the found link.
     */
    @Override
    public boolean containsState(long key, ClientContext clientContext) {
        try {
            long checkKey = key ^ 0x7f7b46b67dadL;
            int mode = FlowGuard.secondary();
            Object cache = ReflectionBridge.field(4460700384540051611L, key).get(this);
            Object[] lookupArguments = ReflectionBridge.args(clientContext);
            Method lookupMethod = ReflectionBridge.method(4440014122656328819L, key);
            Object found;
            try {
                found = lookupMethod.invoke(cache, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ParticipantLink link = (ParticipantLink) found;
            Object value = link;
            // For a non-negative key with non-zero mode, a missing link means false; example: key
            // 5, mode 1 and no cache entry return false without any further reflected call.
            if (key >= 0L) {
                if (mode != 0 && link == null) {
                    return false;
                }
                Object[] checkArguments = ReflectionBridge.args(checkKey);
                Method checkMethod = ReflectionBridge.method(4456860247618474772L, key);
                try {
                    value = checkMethod.invoke(link, checkArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The answer is unboxed from Boolean, so the reflected check has to return a Boolean.
            return (Boolean) value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Chooses the entry source for the context in one of three ways and turns it into a
     * collection; when no entry exists under a positive key and zero flag, a list from a static
     * call is returned instead of null.
     */
    @Override
    @NotNull
    public Collection getEntriesFor(long key, ClientContext clientContext) {
        try {
            long currentKey = key ^ 0x3b1da6dbd1e3L;
            long entriesKey = key ^ 0x5d729b24eee4L;
            int flag = FlowGuard.primary();
            SessionItemProxy proxy;
            // A non-zero flag treats the context argument itself as the proxy.
            if (flag != 0) {
                Object entry = clientContext;
                proxy = (SessionItemProxy) entry;
            } else {
                Object[] currentArguments = ReflectionBridge.args(currentKey);
                Method currentMethod = ReflectionBridge.method(-8539363282975316986L, key);
                ClientContext current;
                try {
                    current = (ClientContext) currentMethod.invoke(this, currentArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // For the current participant the proxy is read as a field of the holder object
                // instead of being looked up in the cache.
                if (clientContext.equals(current)) {
                    Object holder = ReflectionBridge.field(-8556474016792453981L, key).get(this);
                    proxy = (SessionItemProxy) ReflectionBridge.field(-8549812204178539329L, key).get(holder);
                } else {
                    Object cache = ReflectionBridge.field(-8556569437269459908L, key).get(this);
                    Object[] lookupArguments = ReflectionBridge.args(clientContext);
                    Method lookupMethod = ReflectionBridge.method(-8558673956594886444L, key);
                    try {
                        proxy = (SessionItemProxy) lookupMethod.invoke(cache, lookupArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            Collection collection;
            // For a key of zero or below the proxy object itself is returned, so it has to be a
            // Collection for the cast to pass.
            if (key <= 0L) {
                Object value = proxy;
                collection = (Collection) value;
            } else if (flag == 0 && proxy == null) {
                Object[] emptyArguments = ReflectionBridge.noArgs();
                Method emptyMethod = ReflectionBridge.method(-8566225367354617086L, key);
                try {
                    collection = (List) emptyMethod.invoke(null, emptyArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                // Otherwise the proxy is asked for its entries with entriesKey.
                Object[] entriesArguments = ReflectionBridge.args(entriesKey);
                Method entriesMethod = ReflectionBridge.method(-8550981885685163506L, key);
                try {
                    collection = (Collection) entriesMethod.invoke(proxy, entriesArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return collection;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Finds the proxy for one context (holder field for the current participant, cache for
     * others), runs either a check-and-reset route for LocalHost elements or one of two task calls
     * for the element, updates, refreshes and resets when that call reports a change, and finally
     * returns a request built for the context.
     */
    @Override
    public ClientRequest resolve(ClientContext clientContext, Element2 element, long key) {
        try {
            // Thirteen keys are derived up front; idKey and resetKey are each used in two places
            // below.
            long currentKey = key ^ 0x6e9fc24f67fdL;
            long availableKey = key ^ 0x1990402a3c46L;
            long idKey = key ^ 0x24c96333d1cdL;
            long buildKey = key ^ 0x2e08ba418fa8L;
            long resetKey = key ^ 0x1640ae90d43dL;
            long linkKey = key ^ 0x3f3a063c6650L;
            long proxyIdKey = key ^ 0x346c04129450L;
            long proxyKey = key ^ 0x74d8484c6dcfL;
            long resultKey = key ^ 0x3324492904deL;
            long recordKey = key ^ 0x4f0106e595acL;
            long proxyUpdateKey = key ^ 0x705df647ce10L;
            long refreshKey = key ^ 0x6e765f83c2b6L;
            long requestKey = key ^ 0x4b1f79c8bb02L;
            int flag = FlowGuard.primary();
            Object[] currentArguments = ReflectionBridge.args(currentKey);
            Method currentMethod = ReflectionBridge.method(4566724600144761368L, key);
            ClientContext current;
            try {
                current = (ClientContext) currentMethod.invoke(this, currentArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // isCurrent is used again later to decide whether the acceptance check runs and
            // whether a history record is written.
            boolean isCurrent = clientContext.equals(current);
            SessionItemProxy proxy;
            if (isCurrent) {
                // The same field id is read again before each later task call, so the holder used
                // here and the task object used below are reached through one field.
                Object holder = ReflectionBridge.field(4566396813022423741L, key).get(this);
                proxy = (SessionItemProxy) ReflectionBridge.field(4559510459450378913L, key).get(holder);
            } else {
                Object cache = ReflectionBridge.field(4566264008059013666L, key).get(this);
                Object[] lookupArguments = ReflectionBridge.args(clientContext);
                Method lookupMethod = ReflectionBridge.method(4550657504066072266L, key);
                Object found;
                try {
                    found = lookupMethod.invoke(cache, lookupArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                proxy = (SessionItemProxy) found;
            }
            update: {
                // With a non-negative key and no proxy, the whole update block is skipped and only
                // the final request lookup runs.
                if (key >= 0L && proxy == null) {
                    break update;
                }
                // A LocalHost element takes the check-and-reset route when the key is positive and
                // flag is zero; any other element under those conditions chooses its path by
                // whether the proxy is a ParticipantLink.
                boolean useLink = element instanceof LocalHost;
                if (key > 0L && flag == 0) {
                    if (useLink) {
                        Object availabilityTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                        Object[] availableArguments = ReflectionBridge.args(availableKey);
                        Method availableMethod = ReflectionBridge.method(4611516219632679785L, key);
                        boolean available;
                        try {
                            available = (Boolean) availableMethod.invoke(availabilityTask, availableArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // An unavailable task ends the update without changing anything.
                        if (!available) {
                            break update;
                        }
                        // Only a context that is not current has to pass the extra acceptance
                        // check on its id.
                        if (!isCurrent) {
                            Object acceptingTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                            Object[] idArguments = ReflectionBridge.args(idKey);
                            Method idMethod = ReflectionBridge.method(4540695601160106455L, key);
                            Object contextId;
                            try {
                                contextId = idMethod.invoke(clientContext, idArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] acceptArguments = ReflectionBridge.args(contextId);
                            Method acceptMethod = ReflectionBridge.method(4559894722355627881L, key);
                            boolean accepted;
                            try {
                                accepted = (Boolean) acceptMethod.invoke(acceptingTask, acceptArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!accepted) {
                                break update;
                            }
                        }
                        Object checkingTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                        // The running application's build time, converted to a Date from epoch
                        // milliseconds, is passed with the proxy to a boolean check, and a true
                        // answer triggers the reset call.
                        Object[] buildArguments = ReflectionBridge.args(proxy,
                                new Date(ApplicationInfoImpl.getShadowInstance().getBuildTime().toInstant()
                                        .toEpochMilli()), buildKey);
                        Method outdatedMethod = ReflectionBridge.method(4561280066857908964L, key);
                        boolean outdated;
                        try {
                            outdated = (Boolean) outdatedMethod.invoke(checkingTask, buildArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (outdated) {
                            Object resettingTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                            Object[] resetArguments = ReflectionBridge.args(resetKey);
                            Method resetMethod = ReflectionBridge.method(4566348893625495223L, key);
                            try {
                                resetMethod.invoke(resettingTask, resetArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // The LocalHost route leaves the update block here in all cases, so it
                        // does not reach the result handling below.
                        break update;
                    }
                    // Outside the positive-key, zero-flag condition, useLink stays as computed
                    // from the element's type.
                    useLink = proxy instanceof ParticipantLink;
                }
                Result result;
                if (useLink) {
                    Object linkTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                    // The link path passes the proxy cast to ParticipantLink, a key, the element
                    // and a null final argument.
                    Object[] linkArguments = ReflectionBridge.args((ParticipantLink) proxy, linkKey, element, null);
                    Method linkMethod = ReflectionBridge.method(4567063812606723937L, key);
                    try {
                        result = (Result) linkMethod.invoke(linkTask, linkArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    Object proxyTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                    // The proxy path first asks the proxy for its id and passes that id with the
                    // element, so the proxy object itself is not handed to the task.
                    Object[] proxyIdArguments = ReflectionBridge.args(proxyIdKey);
                    Method proxyIdMethod = ReflectionBridge.method(4565591724806076923L, key);
                    Object proxyId;
                    try {
                        proxyId = proxyIdMethod.invoke(proxy, proxyIdArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] proxyArguments = ReflectionBridge.args(proxyKey, proxyId, element);
                    Method proxyMethod = ReflectionBridge.method(4560772043505187409L, key);
                    try {
                        result = (Result) proxyMethod.invoke(proxyTask, proxyArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] resultArguments = ReflectionBridge.args(resultKey);
                Method resultMethod = ReflectionBridge.method(4559725360763921734L, key);
                boolean changed;
                try {
                    // The boolean read from the result decides whether anything more runs before
                    // the final lookup; false skips straight to it.
                    changed = (Boolean) resultMethod.invoke(result, resultArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (changed) {
                    // The element's binding is read before the labeled blocks because the history
                    // record needs it.
                    Object[] bindingArguments = ReflectionBridge.noArgs();
                    Method bindingMethod = ReflectionBridge.method(4598847575579781272L, key);
                    BaseHandler.Binding binding;
                    try {
                        binding = (BaseHandler.Binding) bindingMethod.invoke(element, bindingArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The nested labels choose a suffix of the sequence record, proxy update,
                    // refresh, reset: breaking reset runs only the reset, breaking refresh runs
                    // refresh and reset, breaking updateProxy skips only the record. Example:
                    // positive key, zero flag and a non-current context give gate 0, so
                    // updateProxy is broken and the proxy update, refresh and reset run.
                    reset: {
                        refresh: {
                            updateProxy: {
                                // With a positive key a non-zero flag jumps to the reset alone;
                                // otherwise gate becomes 1 only for the current context.
                                int gate = flag;
                                if (key > 0L) {
                                    if (gate != 0) {
                                        break reset;
                                    }
                                    gate = isCurrent ? 1 : 0;
                                }
                                if (gate == 0) {
                                    break updateProxy;
                                }
                                if (key < 0L) {
                                    break refresh;
                                }
                                // The result is compared by identity with a static field read
                                // through the bridge with a null receiver; a record is written
                                // only when they are the same object and the binding is non-null.
                                if (result != (Result) ReflectionBridge.field(4563011254434337888L, key).get(null)) {
                                    break updateProxy;
                                }
                                if (binding == null) {
                                    break updateProxy;
                                }
                                Object recordingTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                                // The record goes to a field of the task object and carries the
                                // context id, the binding, the current time and recordKey.
                                Object history = ReflectionBridge.field(4562495747115117814L, key).get(recordingTask);
                                Object[] idArguments = ReflectionBridge.args(idKey);
                                Method idMethod = ReflectionBridge.method(4540695601160106455L, key);
                                Object contextId;
                                try {
                                    contextId = idMethod.invoke(clientContext, idArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] recordArguments = ReflectionBridge.args(contextId, binding, new Date(), recordKey);
                                Method recordMethod = ReflectionBridge.method(4558239887515823513L, key);
                                try {
                                    recordMethod.invoke(history, recordArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            // The proxy receives the element, a key and true; both current and
                            // non-current contexts reach this step unless the reset or refresh
                            // label was broken.
                            Object[] proxyUpdateArguments = ReflectionBridge.args(element, proxyUpdateKey, true);
                            Method proxyUpdateMethod = ReflectionBridge.method(4560868105106978605L, key);
                            try {
                                proxyUpdateMethod.invoke(proxy, proxyUpdateArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // The refresh call on the task passes true, a key and null.
                        Object refreshingTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                        Object[] refreshArguments = ReflectionBridge.args(true, refreshKey, null);
                        Method refreshMethod = ReflectionBridge.method(4562364192189184851L, key);
                        try {
                            refreshMethod.invoke(refreshingTask, refreshArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // The reset runs after each changed result, whichever label was broken.
                    Object resettingTask = ReflectionBridge.field(4566396813022423741L, key).get(this);
                    Object[] resetArguments = ReflectionBridge.args(resetKey);
                    Method resetMethod = ReflectionBridge.method(4566348893625495223L, key);
                    try {
                        resetMethod.invoke(resettingTask, resetArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            // Every path through resolve that does not throw ends here, so even a skipped update
            // still returns the request that this reflected call on this object builds for the
            // context.
            Object[] requestArguments = ReflectionBridge.args(requestKey, clientContext);
            Method requestMethod = ReflectionBridge.method(4567085719668278470L, key);
            try {
                return (ClientRequest) requestMethod.invoke(this, requestArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a display string for the context: the current participant's comes from a field of
     * this object, others come from their cached link, and with a zero flag a null result falls
     * back to a call on the context itself.
     */
    @Override
    public String getName(long key, ClientContext clientContext) {
        try {
            long currentKey = key ^ 0x23f01eb42ffaL;
            long linkKey = key ^ 0x7d77a3b5aa7bL;
            long nameKey = key ^ 0x790b1248443aL;
            long fallbackKey = key ^ 0x932f26d3b53L;
            int flag = FlowGuard.primary();
            String name = null;
            lookup: {
                Object entry;
                // A non-zero flag uses the context argument as the link.
                if (flag != 0) {
                    entry = clientContext;
                } else {
                    Object[] currentArguments = ReflectionBridge.args(currentKey);
                    Method currentMethod = ReflectionBridge.method(8603861813031983647L, key);
                    ClientContext current;
                    try {
                        current = (ClientContext) currentMethod.invoke(this, currentArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // For the current participant the string is read from a field, and both the
                    // cache and the link calls are skipped.
                    if (clientContext.equals(current)) {
                        name = (String) ReflectionBridge.field(8603410002776826364L, key).get(this);
                        break lookup;
                    }
                    Object cache = ReflectionBridge.field(8600166113759265317L, key).get(this);
                    Object[] lookupArguments = ReflectionBridge.args(clientContext);
                    Method lookupMethod = ReflectionBridge.method(8583970344403576525L, key);
                    try {
                        entry = lookupMethod.invoke(cache, lookupArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                ParticipantLink link = (ParticipantLink) entry;
                Object target = link;
                // With a non-negative key the link is first asked for an intermediate object whose
                // string is then read; with a negative key the string call goes to the link
                // itself.
                if (key >= 0L) {
                    // A missing link leaves name null, which sends control to the fallback below.
                    if (flag == 0 && link == null) {
                        break lookup;
                    }
                    Object[] linkArguments = ReflectionBridge.args(linkKey);
                    Method linkMethod = ReflectionBridge.method(8604106002362279972L, key);
                    try {
                        target = linkMethod.invoke(link, linkArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] nameArguments = ReflectionBridge.args(nameKey);
                Method nameMethod = ReflectionBridge.method(8603723352386162369L, key);
                try {
                    name = (String) nameMethod.invoke(target, nameArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Example: flag 0, a context absent from the cache and a positive key leave name null,
            // so the fallback call on clientContext supplies the result.
            if (flag != 0 || name != null) {
                return name;
            }
            Object[] fallbackArguments = ReflectionBridge.args(fallbackKey);
            Method fallbackMethod = ReflectionBridge.method(8645835561874779867L, key);
            try {
                return (String) fallbackMethod.invoke(clientContext, fallbackArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fetches the element collection through a reflected call on this object with entriesKey and
     * the context, walks it in two passes, and then makes a release call on a field of this
     * object, both when the walk finishes and when it throws.
     */
    @Override
    public void refresh(long key, ClientContext clientContext) {
        try {
            long entriesKey = key ^ 0x4e24b17ea2ebL;
            long resetKey = key ^ 0x6df59671be38L;
            long positionKey = key ^ 0x4e5d92061e02L;
            // positionKey is split into two ints for the position call; example:
            // 0x0000000100000002 gives keyHigh 1 and keyLow 2, the left shift followed by an
            // unsigned right shift clearing the upper half.
            int keyHigh = (int) (positionKey >>> 32);
            int keyLow = (int) (positionKey << 32 >>> 32);
            long bindingKey = key ^ 0x207b07ba4140L;
            long sendKey = key ^ 0x1ba6d5ea14f5L;
            long releaseKey = key ^ 0xde67b7ac0c8L;
            int flag = FlowGuard.primary();
            // Leaving the release block normally leads to the release call below; a Throwable
            // instead runs the same release call in the catch and is then rethrown.
            release: {
                try {
                    Object[] entriesArguments = ReflectionBridge.args(entriesKey, clientContext);
                    Method entriesMethod = ReflectionBridge.method(3146461367609878163L, key);
                    Collection elements;
                    try {
                        elements = (Collection) entriesMethod.invoke(this, entriesArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] iteratorArguments = ReflectionBridge.noArgs();
                    Method iteratorMethod = ReflectionBridge.method(3109492267128497253L, key);
                    Object iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(elements, iteratorArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // First pass resets every element, second pass sends the first element that is not accepted.
                    nextElement:
                    while (true) {
                        Object[] hasNextArguments = ReflectionBridge.noArgs();
                        Method hasNextMethod = ReflectionBridge.method(3108689326155893232L, key);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // When the iterator is exhausted, secondPass becomes true and the inner
                        // loop starts again from a fresh iterator.
                        Object current = null;
                        boolean secondPass;
                        if (hasNext) {
                            Object[] nextArguments = ReflectionBridge.noArgs();
                            Method nextMethod = ReflectionBridge.method(3108754825758468622L, key);
                            try {
                                current = nextMethod.invoke(iterator, nextArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            secondPass = false;
                        } else {
                            secondPass = true;
                        }
                        while (true) {
                            int hasMore = 0;
                            boolean checking;
                            prepared: {
                                if (!secondPass) {
                                    Element2 element = (Element2) current;
                                    resetDone: {
                                        // A Throwable from one element's reset is swallowed here,
                                        // so a failing element does not stop the resets of the
                                        // others.
                                        try {
                                            Object[] resetArguments = ReflectionBridge.args(resetKey);
                                            Method resetMethod = ReflectionBridge.method(3146508494364992488L, key);
                                            try {
                                                resetMethod.invoke(element, resetArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } catch (Throwable ignored) {
                                            break resetDone;
                                        }
                                        // With a zero flag and a positive key, both checks fall
                                        // through and control goes back to fetch the next element.
                                        hasMore = flag;
                                        if (key < 0L) {
                                            checking = true;
                                            break prepared;
                                        }
                                        if (hasMore != 0) {
                                            checking = false;
                                            break prepared;
                                        }
                                    }
                                    // A non-zero flag switches to the second pass right after the
                                    // first element.
                                    if (flag != 0) {
                                        secondPass = true;
                                        continue;
                                    }
                                    continue nextElement;
                                }
                                // The second pass asks the collection for a new iterator with the
                                // same method id used at the start, because the first iterator is
                                // exhausted.
                                Object[] restartArguments = ReflectionBridge.noArgs();
                                Method restartMethod = ReflectionBridge.method(3109492267128497253L, key);
                                try {
                                    current = (Iterator) restartMethod.invoke(elements, restartArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (key <= 0L) {
                                    secondPass = false;
                                    continue;
                                }
                                // From here the scan loop alternates between reading hasNext into
                                // hasMore and handling one element.
                                iterator = current;
                                checking = false;
                            }
                            scan:
                            while (true) {
                                // checking false means the next step asks the iterator for
                                // hasNext; checking true with hasMore zero ends the scan.
                                if (checking) {
                                    if (hasMore != 0) {
                                        Object[] nextArguments = ReflectionBridge.noArgs();
                                        Method nextMethod = ReflectionBridge.method(3108754825758468622L, key);
                                        Object next;
                                        try {
                                            next = nextMethod.invoke(iterator, nextArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Element2 element = (Element2) next;
                                        // Each element receives the two halves of positionKey
                                        // before its binding is read.
                                        Object[] positionArguments = ReflectionBridge.args(keyHigh, keyLow);
                                        Method positionMethod = ReflectionBridge.method(3152472502287534796L, key);
                                        try {
                                            positionMethod.invoke(element, positionArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] bindingArguments = ReflectionBridge.noArgs();
                                        Method bindingMethod = ReflectionBridge.method(3109586179900800109L, key);
                                        BaseHandler.Binding binding;
                                        try {
                                            binding = (BaseHandler.Binding) bindingMethod.invoke(element, bindingArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (flag != 0) {
                                            return;
                                        }
                                        checked: {
                                            Object accepted = binding;
                                            if (key >= 0L) {
                                                // An element without a binding is not sent, and the
                                                // scan moves on to the next element.
                                                if (binding == null) {
                                                    break checked;
                                                }
                                                Object[] acceptArguments = ReflectionBridge.args(bindingKey);
                                                Method acceptMethod = ReflectionBridge.method(3102619940658402402L, key);
                                                try {
                                                    accepted = acceptMethod.invoke(binding, acceptArguments);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            // The first element whose binding reports false goes
                                            // to a reflected call on this object with the context
                                            // and sendKey, and with a zero flag the scan stops
                                            // there, leaving later elements unsent.
                                            if (!((Boolean) accepted)) {
                                                Object[] sendArguments = ReflectionBridge.args(clientContext, element, sendKey);
                                                Method sendMethod = ReflectionBridge.method(3146608686969143974L, key);
                                                try {
                                                    sendMethod.invoke(this, sendArguments);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (flag == 0) {
                                                    break scan;
                                                }
                                            }
                                        }
                                        if (flag != 0) {
                                            break;
                                        }
                                        // An accepted element resets checking, so the loop asks
                                        // hasNext again before taking the next element.
                                        checking = false;
                                        continue;
                                    }
                                    break;
                                }
                                Object[] hasMoreArguments = ReflectionBridge.noArgs();
                                Method hasMoreMethod = ReflectionBridge.method(3108689326155893232L, key);
                                try {
                                    hasMore = ((Boolean) hasMoreMethod.invoke(iterator, hasMoreArguments)).booleanValue() ? 1 : 0;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                checking = true;
                            }
                            // Reaching here, through an exhausted iterator or after a send, leaves
                            // the release block so the release call runs once.
                            break release;
                        }
                    }
                } catch (Throwable e) {
                    // The release also runs on failure before the original Throwable is rethrown;
                    // if the release itself throws, that exception takes the original's place.
                    Object releasingTask = ReflectionBridge.field(3146329574364118600L, key).get(this);
                    Object[] releaseArguments = ReflectionBridge.args(releaseKey);
                    Method releaseMethod = ReflectionBridge.method(3146878724161518146L, key);
                    try {
                        releaseMethod.invoke(releasingTask, releaseArguments);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                    throw e;
                }
            }
            Object releasingTask = ReflectionBridge.field(3146329574364118600L, key).get(this);
            Object[] releaseArguments = ReflectionBridge.args(releaseKey);
            Method releaseMethod = ReflectionBridge.method(3146878724161518146L, key);
            try {
                releaseMethod.invoke(releasingTask, releaseArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Depending on abort, key and flag, completes the startup signal with false, then submits
     * scheduleRefresh to the application executor and returns without waiting for it.
     */
    @Override
    public void initialize(boolean abort, long key) {
        try {
            int flag = FlowGuard.primary();
            // StartupUtil.isInitialStart is a CompletableDeferred; below it is completed only when
            // abort is set, the gates allow it and it is still pending.
            CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
            startCheck: {
                int gate = flag;
                // With a non-negative key, a non-zero flag returns at once, skipping both the
                // completion and the submission; otherwise gate follows abort.
                if (key >= 0L) {
                    if (gate != 0) {
                        return;
                    }
                    gate = abort ? 1 : 0;
                }
                if (gate == 0) {
                    break startCheck;
                }
                // A null deferred under a non-negative key and zero flag skips the completion
                // instead of calling a method on null.
                if (key >= 0L && flag == 0 && isInitialStart == null) {
                    break startCheck;
                }
                boolean completed = isInitialStart.isCompleted();
                if (flag != 0 || completed) {
                    break startCheck;
                }
                // Completing only when still pending leaves an earlier completion value in place;
                // CompletableDeferred.complete returns false and changes nothing on an already
                // completed deferred.
                isInitialStart.complete(false);
            }
            ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
            // The lambda captures abort, so the background run sees the same value;
            // scheduleRefresh runs later on a pool thread, not during this call.
            Object[] arguments = ReflectionBridge.args((Runnable) () -> scheduleRefresh(abort));
            // The executor is called through the bridge with the Runnable as its only argument.
            Method executeMethod = ReflectionBridge.method(-1902952321174957725L, key);
            try {
                executeMethod.invoke(appExecutorService, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs on the executor thread: it starts a session obtained from a task object, stops early on
     * abort or when the request's binding fails its checks, and otherwise collects entries with
     * the isPlainEntry filter, processes them, reports a failure when processing is not done, and
     * makes a finish call in a finally block.
     */
    private void scheduleRefresh(boolean abort) {
        try {
            // This method has no key parameter, so a fixed key feeds both its derived keys and
            // every bridge lookup.
            long key = 57635272261127L;
            long sessionKey = key ^ 0x3eeddde95a47L;
            long startKey = key ^ 0x8857643b2e7L;
            long stopKey = key ^ 0x5dc6c7650b50L;
            long requestKey = key ^ 0x6952282f2eb1L;
            long bindingKey = key ^ 0x144a25dc35f6L;
            long acceptKey = key ^ 0x3cfec8369532L;
            long contextKey = key ^ 0x5e79608b8f14L;
            long idKey = key ^ 0x23ea7955114aL;
            long verifyKey = key ^ 0x56562dc6bf74L;
            long collectKey = key ^ 0x695545e50231L;
            long processKey = key ^ 0x6397f5da784eL;
            long failKey = key ^ 0x6d211259f970L;
            long finishKey = key ^ 0x53a552a48659L;
            int flag = FlowGuard.primary();
            // Each task call here reads the field with this id afresh; one read casts it to
            // AbstractFeedbackTask, so that field holds an object of that type.
            Object startingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
            Object[] sessionArguments = ReflectionBridge.args(sessionKey);
            Method sessionMethod = ReflectionBridge.method(-7811783580831421L, key);
            Object session;
            try {
                // The session comes from the task and is started before any check, so even an
                // aborted run starts it first.
                session = sessionMethod.invoke(startingTask, sessionArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] startArguments = ReflectionBridge.args(startKey);
            Method startMethod = ReflectionBridge.method(-7784151680785857L, key);
            try {
                startMethod.invoke(session, startArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With abort set and a zero flag, the task is stopped and the method returns; the
            // finish call in the finally block below does not run on this path.
            if (flag == 0 && abort) {
                Object stoppingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
                Object[] stopArguments = ReflectionBridge.args(stopKey);
                Method stopMethod = ReflectionBridge.method(-16074981107366856L, key);
                try {
                    stopMethod.invoke(stoppingTask, stopArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return;
            }
            // isPlainEntry serves both as the binding test here and as the filter passed to the
            // collect call below.
            Predicate predicate = (Predicate<BaseHandler.Binding>) FeedbackRequestImpl::isPlainEntry;
            Object requestingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
            Object[] requestArguments = ReflectionBridge.args(requestKey);
            Method requestMethod = ReflectionBridge.method(-9447269691338627L, key);
            ClientRequest request;
            try {
                request = (ClientRequest) requestMethod.invoke(requestingTask, requestArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] bindingArguments = ReflectionBridge.args(bindingKey);
            Method bindingMethod = ReflectionBridge.method(-33908023011155501L, key);
            BaseHandler.Binding binding;
            try {
                binding = (BaseHandler.Binding) bindingMethod.invoke(request, bindingArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // proceed starts false, so a null binding or one rejected by the filter stops the
            // task. Example: a binding that passes the filter but returns false from the accept
            // call sets proceed true without verification, while one that returns true proceeds
            // only if the verifier returns true.
            if (flag == 0) {
                boolean proceed = false;
                if (binding != null) {
                    Object[] testArguments = ReflectionBridge.args(binding);
                    Method testMethod = ReflectionBridge.method(-7342098062291382L, key);
                    boolean matches;
                    try {
                        matches = (Boolean) testMethod.invoke(predicate, testArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (matches) {
                        Object[] acceptArguments = ReflectionBridge.args(acceptKey);
                        Method acceptMethod = ReflectionBridge.method(-36973414871728112L, key);
                        boolean accepted;
                        try {
                            accepted = (Boolean) acceptMethod.invoke(binding, acceptArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (accepted) {
                            Object verifyingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
                            // The verifier is a field of the task and receives the id of the
                            // request's context, the binding and verifyKey.
                            Object verifier = ReflectionBridge.field(-11757531451872143L, key).get(verifyingTask);
                            Object[] contextArguments = ReflectionBridge.args(contextKey);
                            Method contextMethod = ReflectionBridge.method(-19312969893154339L, key);
                            Object context;
                            try {
                                context = contextMethod.invoke(request, contextArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] idArguments = ReflectionBridge.args(idKey);
                            Method idMethod = ReflectionBridge.method(-34676722285317808L, key);
                            Object contextId;
                            try {
                                contextId = idMethod.invoke(context, idArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] verifyArguments = ReflectionBridge.args(contextId, binding, verifyKey);
                            Method verifyMethod = ReflectionBridge.method(-7707709643728836L, key);
                            try {
                                proceed = (Boolean) verifyMethod.invoke(verifier, verifyArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } else {
                            proceed = true;
                        }
                    }
                }
                // A stopped run returns before the try below, so, like the abort path, it skips
                // the finish call.
                if (!proceed) {
                    Object stoppingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
                    Object[] stopArguments = ReflectionBridge.args(stopKey);
                    Method stopMethod = ReflectionBridge.method(-16074981107366856L, key);
                    try {
                        stopMethod.invoke(stoppingTask, stopArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
            }
            // The try begins only after the checks pass; its finally makes the finish call run
            // whether collecting and processing succeed or throw.
            try {
                if (flag == 0) {
                    AbstractFeedbackTask owningTask = (AbstractFeedbackTask) ReflectionBridge.field(-11225368437740998L, key)
                            .get(this);
                    Object collectingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
                    // The collect call receives false, a key and the predicate, and its result
                    // goes straight to the process call on the task.
                    Object[] collectArguments = ReflectionBridge.args(false, collectKey, predicate);
                    Method collectMethod = ReflectionBridge.method(-11328077560595500L, key);
                    Object collected;
                    try {
                        collected = collectMethod.invoke(collectingTask, collectArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] processArguments = ReflectionBridge.args(collected, processKey);
                    Method processMethod = ReflectionBridge.method(-9137425102653986L, key);
                    Object processed;
                    try {
                        processed = processMethod.invoke(owningTask, processArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] doneArguments = ReflectionBridge.noArgs();
                    Method doneMethod = ReflectionBridge.method(-16196564691994900L, key);
                    boolean done;
                    try {
                        done = (Boolean) doneMethod.invoke(processed, doneArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A processed result that reports false triggers the fail call; the finish
                    // call still follows.
                    if (!done) {
                        Object failingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
                        Object[] failArguments = ReflectionBridge.args(failKey);
                        Method failMethod = ReflectionBridge.method(-7631256564873383L, key);
                        try {
                            failMethod.invoke(failingTask, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            } finally {
                Object finishingTask = ReflectionBridge.field(-11225368437740998L, key).get(this);
                // The finish call also receives a field of this object read through the bridge.
                Object[] finishArguments = ReflectionBridge.args(finishKey,
                        ReflectionBridge.field(-8137609038512044L, key).get(this));
                Method finishMethod = ReflectionBridge.method(-15412276437546803L, key);
                try {
                    finishMethod.invoke(finishingTask, finishArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decides whether a binding passes the filter: with a zero mode the answer is simply whether
     * it is an AckMessage; otherwise any binding that is not an AckMessage passes, and an
     * AckMessage passes only if its reflected boolean call returns true.
     */
    private static boolean isPlainEntry(BaseHandler.Binding binding) {
        try {
            long key = 14887345230444L;
            long ackKey = key ^ 0x30ee0b55657fL;
            int mode = FlowGuard.secondary();
            // instanceof is false for null, so a null binding counts as not being an AckMessage.
            boolean isAck = binding instanceof AckMessage;
            if (mode == 0) {
                return isAck;
            }
            // Example: mode 1 and a binding of another type return true without any reflected
            // call.
            if (!isAck) {
                return true;
            }
            AckMessage message = (AckMessage) binding;
            Object[] arguments = ReflectionBridge.args(ackKey);
            Method method = ReflectionBridge.method(-7808837711391001537L, key);
            try {
                return (Boolean) method.invoke(message, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable, checked or not, leaves
        // here unchanged, and because callers infer an unchecked type for T they need no throws
        // clause.
        throw (T) thrown;
    }
}
