/*
 * Runs one client session that sends action, status and observer calls to a RemoteBase delegate,
 * which the code replaces from time to time and builds over subscriptions from the AccountSession.
 * attach builds a SessionBinding on the calling thread. scheduleUpdate subscribes on the
 * application executor, gets a ResponseHolder there, and builds and installs a RemoteProxy on the
 * Swing event thread. Both first release the previous delegate through releaseDelegate. Events and
 * observers registered here live in two lists whose entries are added to each new delegate when it
 * is built. The text for the failure messages comes from a small table that the static block
 * unpacks and decodeString decodes on first use.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.consent.status.ServiceStatus;
import com.intellij.ide.ticket.AccountSession;
import com.intellij.ide.ticket.ConsentFuture;
import com.intellij.ide.ticket.ConsentRequest;
import com.intellij.ide.ticket.ResponseHolder;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.security.codec.ChildEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The two lists are plain ArrayLists with no locking. The delegate field is written on the
 * caller's thread in attach and on the Swing thread in scheduleUpdate.
 */
public final class ClientSessionImpl implements ActionPresentation {
    /**
     * Events registered through addEvent. Their current entries are added to each delegate built
     * by attach or scheduleUpdate. When ServiceState.isEnabled() is true, releaseDelegate takes
     * them back out of the outgoing delegate.
     */
    final Collection<Event> pendingEvents = new ArrayList<>();
    /**
     * Observers handled the same way as pendingEvents. flushObservers also notifies them straight
     * from this list, without going through the delegate.
     */
    final Collection<Observer> observers = new ArrayList<>();
    private final AccountSession service;
    /**
     * The delegate that status, refresh and release calls go through. It is null until attach, or
     * the Swing step of scheduleUpdate, assigns it. releaseDelegate does not clear it, so right
     * after scheduleUpdate returns it still points at the released delegate.
     */
    private RemoteBase delegate;
    private final ConsentRequest settings;
    /**
     * Table entries as unpacked by the static block, still encoded. decodeString picks one by
     * index and caches its decoded text at the same index of decodedStrings.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings. An entry stays null until decodeString first decodes
     * that index.
     */
    private static final String[] decodedStrings;

    // Unpacks the two packed blocks of the string table used by decodeString.
    static {
        // Four slots hold every entry from both blocks. count is the next free slot and only
        // grows.
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk's length is preset to 42 characters. Every later chunk takes its length
        // from the single character just before it in the packed text.
        char chunkLength = '*';
        int offset = -1;
        // The base key is combined with a per-position mask. It is replaced for the second block,
        // so the two blocks are unpacked with different keys.
        int key = 84;
        boolean lastBlock = false;
        // Each pass unpacks one chunk. The loop ends only through the lastBlock check below.
        while (true) {
            // Moves past the length character, or from -1 to 0 at the start of a block, so the
            // substring holds only the chunk's own characters.
            offset++;
            char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The masks repeat with period 7 on the position inside the chunk, restarting at 0
                // for each chunk. For example, position 8 gets mask 8, so with key 84 that
                // character is XORed with 84 ^ 8 = 92.
                switch (index % 7) {
                    case 0:
                        mask = 81;
                        break;
                    case 1:
                        mask = 8;
                        break;
                    case 2:
                        mask = 104;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 122;
                        break;
                    case 5:
                        mask = 46;
                        break;
                    default:
                        mask = 1;
                        break;
                }
                chunk[index] = (char) (chunk[index] ^ (key ^ mask));
                index++;
            } while (index < chunk.length);
            // Interned, so equal text across entries shares one instance.
            decoded[count++] = new String(chunk).intern();
            // offset now sits on the next chunk's length character when another chunk follows in
            // this block.
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // When the first block runs out, the code loads the second block's parameters and
            // loops again. When that one runs out, lastBlock ends the loop.
            if (lastBlock) {
                break;
            }
            // Second block: new packed text, a first length of 27 and key 108. offset goes back to
            // -1 so the pre-increment starts it at 0.
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u001b';
            offset = -1;
            key = 108;
            lastBlock = true;
        }
        // decodedStrings starts all null with the same length as the table, so decodeString can
        // index both arrays alike.
        encodedStrings = decoded;
        decodedStrings = new String[4];
    }

    /**
     * Keeps the account session and request settings for every later subscribe call. No delegate
     * exists until attach or scheduleUpdate runs.
     */
    public ClientSessionImpl(AccountSession service, ConsentRequest settings) {
        this.service = service;
        this.settings = settings;
    }

    @Override
    @NotNull
    public CompletableFuture invokeFuture(long obfFunNameIndex) {
        // The session opens the action with the argument XORed with a fixed constant. A null
        // result with a non-negative argument ends in failWith(0); a negative argument lets a null
        // result pass through to the caller.
        CompletableFuture future = this.service.openAction(obfFunNameIndex ^ 0x279a3d80abadL);
        if (obfFunNameIndex >= 0L && future == null) {
            failWith(0);
        }

        return future;
    }

    /**
     * Replaces the delegate on the calling thread. It releases the old delegate, picks a
     * subscription name from the node, and subscribes with the settings and the current
     * ServiceState. It then wraps the subscription in a SessionBinding, adds the registered events
     * and observers to it, and attaches it.
     */
    @Override
    public void attach(long obfFunNameIndex, ChildEntry node) {
        // Read once here so the same flag decides the null-node case below. releaseDelegate reads
        // it again on its own.
        boolean enabled = ServiceState.isEnabled();
        this.releaseDelegate(obfFunNameIndex ^ 0x127baf7d88e8L);
        String name;
        if (obfFunNameIndex <= 0L) {
            // a non-positive key takes the node itself as the name
            name = (String) (Object) node;
        } else if (enabled && node == null) {
            // With the flag set and no node, the subscription is requested with a null name, as
            // scheduleUpdate's pool-thread subscription is.
            name = null;
        } else {
            // Otherwise the node supplies the name, keyed by the argument XORed with another
            // constant.
            name = node.getName(obfFunNameIndex ^ 0x574f9a645aa7L);
        }

        // Each downstream call gets the argument XORed with its own constant, so one incoming
        // value yields a different key for each callee.
        ConsentFuture subscription = this.service.subscribe(name, this.settings, obfFunNameIndex ^ 0xca86d11265bL, ServiceState.current());
        this.delegate = new SessionBinding(this, subscription);
        // Done before attach so the binding starts with every event and observer registered so
        // far. Later addEvent or addObserver calls reach it only through the next rebuild.
        this.delegate.events.addAll(this.pendingEvents);
        this.delegate.observers.addAll(this.observers);
        this.delegate.attach(obfFunNameIndex ^ 0x5d972d85f985L);
    }

    @Override
    public void scheduleUpdate(boolean obfFunNameIndex, @Nullable String remoteEnv, long obfClassNameIndex) {
        // The old delegate is released on the calling thread before any background work starts.
        this.releaseDelegate(obfClassNameIndex ^ 0x1102391275c2L);
        ExecutorService executorService = AppExecutorUtil.getAppExecutorService();
        // Splits the work: a pool thread subscribes and obtains the response, then the Swing
        // thread builds, starts and installs the proxy. The boolean and remoteEnv reach the proxy
        // unchanged.
        executorService.execute(() -> {
            // A fixed local key, not the caller's argument. XORed with the constant below, it
            // gives the key this subscription uses.
            long subscriptionKey = 128053190911361L;
            // A null name is passed, so this subscription does not depend on any node.
            ConsentFuture followSubscription = this.service.subscribe(null, this.settings, subscriptionKey ^ 0x69620622323L, ServiceState.current());
            // Runs on the pool thread with a 1000 ms limit, so any waiting it does stays off the
            // Swing thread.
            ResponseHolder responseHolder = followSubscription.with(1000L, TimeUnit.MILLISECONDS);
            // Proxy setup and the delegate swap are posted to the Swing thread. Calls made before
            // this step runs still reach the released delegate.
            SwingUtilities.invokeLater(() -> {
                long proxyKey = 6773755968623L;
                // The proxy receives the pool thread's ResponseHolder together with the caller's
                // flag and remoteEnv.
                RemoteProxy actionProxy = new RemoteProxy(this, proxyKey ^ 0x22a1fc94ff03L, responseHolder, obfFunNameIndex, remoteEnv);
                actionProxy.events.addAll(this.pendingEvents);
                actionProxy.observers.addAll(this.observers);
                // subscribe and then stopProcess run on the new proxy before it is assigned to
                // delegate.
                actionProxy.subscribe(proxyKey ^ 0x167c50a03d9bL);
                actionProxy.stopProcess(proxyKey ^ 0x382932457ad1L);
                this.delegate = actionProxy;
            });
        });
    }

    /**
     * Detaches the current delegate before a new one is built. With the flag set, a missing
     * delegate means there is nothing to do; otherwise this session's events and observers are
     * removed from it. After that, a negative argument returns early. With the flag set, a true
     * result from headless also returns early; in every other case the delegate's subscribe is
     * called.
     */
    private void releaseDelegate(long obfFunNameIndex) {
        boolean enabled = ServiceState.isEnabled();
        RemoteBase current = this.delegate;
        if (enabled) {
            if (current == null) {
                return;
            }

            // removeAll drops every entry equal to one in this session's lists, so other entries
            // in the delegate's collections stay.
            this.delegate.events.removeAll(this.pendingEvents);
            this.delegate.observers.removeAll(this.observers);
            current = this.delegate;
        }

        // A negative argument stops here, skipping both the headless check and the subscribe call.
        if (obfFunNameIndex < 0L) {
            return;
        }

        if (enabled) {
            // A headless delegate returns here, without the subscribe call below.
            if (current.headless(obfFunNameIndex ^ 0x77da7eb5bbc1L)) {
                return;
            }

            current = this.delegate;
        }

        // Like every forwarded call, the argument is XORed with its own constant.
        current.subscribe(obfFunNameIndex ^ 0x324410cd7bfeL);
    }

    @Override
    public void flushObservers(long obfFunNameIndex) {
        // Refreshes the delegate first, so the status read for the observers comes after the
        // refresh; a delegate must already exist.
        this.delegate.refresh(obfFunNameIndex ^ 0x540a135ab641L);
        this.observers.forEach((observer) -> {
            // resolveService runs once per observer with a fixed key, so each observer gets a
            // status read at its own turn rather than one shared value.
            observer.onAction(this.resolveService(45062806643462L ^ 0x34fef62e214bL));
        });
    }

    @Override
    public ServiceState resolveService(long obfFunNameIndex) {
        // Goes through fetchStatus, which throws first when it gets a null status with a positive
        // key, that key being this argument XORed with a constant.
        String serviceType = this.fetchStatus(obfFunNameIndex ^ 0x4a430b082874L).getServiceType();
        // A null service type maps to ALL; any non-null type, whatever its value, maps to
        // SELECTED.
        if (serviceType == null) {
            return ServiceState.ALL;
        }

        return ServiceState.SELECTED;
    }

    @Override
    @NotNull
    public ServiceStatus fetchStatus(long obfFunNameIndex) {
        // Reads the status from the current delegate, keyed by the argument XORed with a constant.
        ServiceStatus status = this.delegate.resolveStatus(obfFunNameIndex ^ 0x6bba03bb804fL);
        // The null check applies only to positive arguments; failWith(1) then throws. A zero or
        // negative argument returns whatever the delegate gave.
        if (obfFunNameIndex > 0L && status == null) {
            failWith(1);
        }

        return status;
    }

    @Override
    public void addEvent(Event obfFunNameIndex, long obfClassNameIndex) {
        // Records the event only in this session's list. The current delegate gets it only when
        // the next attach or scheduleUpdate adds the list's entries to a new delegate.
        this.pendingEvents.add(obfFunNameIndex);
    }

    @Override
    public void removeEvent(Event obfFunNameIndex, long obfClassNameIndex) {
        // ArrayList.remove drops only the first equal entry, so an event added twice needs two
        // calls. The current delegate's collection is not touched here.
        this.pendingEvents.remove(obfFunNameIndex);
    }

    @Override
    public void addObserver(long obfFunNameIndex, Observer obfClassNameIndex) {
        // Duplicates are kept, so an observer added twice is notified twice by flushObservers.
        this.observers.add(obfClassNameIndex);
    }

    @Override
    public void removeObserver(long obfFunNameIndex, Observer obfClassNameIndex) {
        // Removes only the first equal entry from this session's list. The delegate's collection
        // is not touched here.
        this.observers.remove(obfClassNameIndex);
    }

    // Throws an IllegalStateException whose message is built from the string table.
    private static void failWith(int kind) {
        // The int cast of key is the part2 argument of every decodeString call below. The first
        // argument differs per call, so each call selects a different table index.
        long key = 50509663252539L;
        boolean enabled = ServiceState.isEnabled();
        // This table entry serves as the format pattern, which args fills.
        String format = decodeString(847891830 - (char) -19859, -847891830 - -(char) -29780, (int) key);
        Object[] args = new Object[2];
        // args[0] is the same entry whatever the kind.
        args[0] = decodeString(847891830 - (char) -19858, -847891830 - -27123, (int) key);
        // args[1] is filled only when the flag is set: kind 1 picks one entry, and any other kind
        // picks another.
        if (enabled) {
            switch (kind) {
                case 1:
                    args[1] = decodeString(847891830 - (char) -19860, -847891830 - -(char) -23870, (int) key);
                    break;
                default:
                    args[1] = decodeString(847891830 - (char) -19861, -847891830 - -(char) -19315, (int) key);
                    break;
            }
        }
        String message = String.format(format, args);
        // failWith always ends here. The exception is unchecked, so invokeFuture and fetchStatus
        // need no throws clause.
        throw new IllegalStateException(message);
    }

    // Decodes one entry of the string table on first use and caches it.
    private static String decodeString(int hash, int part1, int part2) {
        // The entry index is hash XOR part2 XOR 0x2b32, kept to 16 bits. part1 has no part in
        // choosing the entry; it only feeds the keys.
        int index = hash ^ part2 ^ 0x2b32;
        index &= '\uffff';
        // A cached index skips decoding. With no locking, two threads may both decode the same
        // entry; since decoding is deterministic, they store the same interned text.
        if (decodedStrings[index] == null) {
            // The copy is decoded in place, so encodedStrings keeps the encoded form.
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the first character picks a seed from a 256-case table. The default
            // branch is the low byte 255.
            switch(chars[0] & 255) {
            case 0:
                seed = 100;
                break;
            case 1:
                seed = 218;
                break;
            case 2:
                seed = 18;
                break;
            case 3:
                seed = 126;
                break;
            case 4:
                seed = 121;
                break;
            case 5:
                seed = 131;
                break;
            case 6:
                seed = 151;
                break;
            case 7:
                seed = 243;
                break;
            case 8:
                seed = 45;
                break;
            case 9:
                seed = 80;
                break;
            case 10:
                seed = 215;
                break;
            case 11:
                seed = 142;
                break;
            case 12:
                seed = 132;
                break;
            case 13:
                seed = 212;
                break;
            case 14:
                seed = 63;
                break;
            case 15:
                seed = 175;
                break;
            case 16:
                seed = 210;
                break;
            case 17:
                seed = 85;
                break;
            case 18:
                seed = 159;
                break;
            case 19:
                seed = 9;
                break;
            case 20:
                seed = 225;
                break;
            case 21:
                seed = 247;
                break;
            case 22:
                seed = 191;
                break;
            case 23:
                seed = 47;
                break;
            case 24:
                seed = 17;
                break;
            case 25:
                seed = 186;
                break;
            case 26:
                seed = 113;
                break;
            case 27:
                seed = 203;
                break;
            case 28:
                seed = 120;
                break;
            case 29:
                seed = 28;
                break;
            case 30:
                seed = 20;
                break;
            case 31:
                seed = 180;
                break;
            case 32:
                seed = 208;
                break;
            case 33:
                seed = 71;
                break;
            case 34:
                seed = 202;
                break;
            case 35:
                seed = 136;
                break;
            case 36:
                seed = 197;
                break;
            case 37:
                seed = 83;
                break;
            case 38:
                seed = 79;
                break;
            case 39:
                seed = 23;
                break;
            case 40:
                seed = 84;
                break;
            case 41:
                seed = 156;
                break;
            case 42:
                seed = 253;
                break;
            case 43:
                seed = 222;
                break;
            case 44:
                seed = 221;
                break;
            case 45:
                seed = 96;
                break;
            case 46:
                seed = 190;
                break;
            case 47:
                seed = 78;
                break;
            case 48:
                seed = 62;
                break;
            case 49:
                seed = 149;
                break;
            case 50:
                seed = 101;
                break;
            case 51:
                seed = 91;
                break;
            case 52:
                seed = 129;
                break;
            case 53:
                seed = 109;
                break;
            case 54:
                seed = 15;
                break;
            case 55:
                seed = 183;
                break;
            case 56:
                seed = 204;
                break;
            case 57:
                seed = 209;
                break;
            case 58:
                seed = 119;
                break;
            case 59:
                seed = 89;
                break;
            case 60:
                seed = 56;
                break;
            case 61:
                seed = 11;
                break;
            case 62:
                seed = 134;
                break;
            case 63:
                seed = 39;
                break;
            case 64:
                seed = 146;
                break;
            case 65:
                seed = 6;
                break;
            case 66:
                seed = 237;
                break;
            case 67:
                seed = 21;
                break;
            case 68:
                seed = 167;
                break;
            case 69:
                seed = 33;
                break;
            case 70:
                seed = 73;
                break;
            case 71:
                seed = 254;
                break;
            case 72:
                seed = 138;
                break;
            case 73:
                seed = 227;
                break;
            case 74:
                seed = 122;
                break;
            case 75:
                seed = 161;
                break;
            case 76:
                seed = 110;
                break;
            case 77:
                seed = 242;
                break;
            case 78:
                seed = 103;
                break;
            case 79:
                seed = 177;
                break;
            case 80:
                seed = 154;
                break;
            case 81:
                seed = 41;
                break;
            case 82:
                seed = 127;
                break;
            case 83:
                seed = 102;
                break;
            case 84:
                seed = 19;
                break;
            case 85:
                seed = 65;
                break;
            case 86:
                seed = 52;
                break;
            case 87:
                seed = 44;
                break;
            case 88:
                seed = 195;
                break;
            case 89:
                seed = 48;
                break;
            case 90:
                seed = 193;
                break;
            case 91:
                seed = 207;
                break;
            case 92:
                seed = 32;
                break;
            case 93:
                seed = 165;
                break;
            case 94:
                seed = 75;
                break;
            case 95:
                seed = 42;
                break;
            case 96:
                seed = 224;
                break;
            case 97:
                seed = 93;
                break;
            case 98:
                seed = 38;
                break;
            case 99:
                seed = 206;
                break;
            case 100:
                seed = 61;
                break;
            case 101:
                seed = 108;
                break;
            case 102:
                seed = 201;
                break;
            case 103:
                seed = 16;
                break;
            case 104:
                seed = 81;
                break;
            case 105:
                seed = 155;
                break;
            case 106:
                seed = 251;
                break;
            case 107:
                seed = 143;
                break;
            case 108:
                seed = 57;
                break;
            case 109:
                seed = 8;
                break;
            case 110:
                seed = 147;
                break;
            case 111:
                seed = 123;
                break;
            case 112:
                seed = 219;
                break;
            case 113:
                seed = 133;
                break;
            case 114:
                seed = 176;
                break;
            case 115:
                seed = 160;
                break;
            case 116:
                seed = 82;
                break;
            case 117:
                seed = 141;
                break;
            case 118:
                seed = 248;
                break;
            case 119:
                seed = 217;
                break;
            case 120:
                seed = 24;
                break;
            case 121:
                seed = 137;
                break;
            case 122:
                seed = 229;
                break;
            case 123:
                seed = 55;
                break;
            case 124:
                seed = 168;
                break;
            case 125:
                seed = 74;
                break;
            case 126:
                seed = 112;
                break;
            case 127:
                seed = 114;
                break;
            case 128:
                seed = 104;
                break;
            case 129:
                seed = 87;
                break;
            case 130:
                seed = 213;
                break;
            case 131:
                seed = 236;
                break;
            case 132:
                seed = 250;
                break;
            case 133:
                seed = 106;
                break;
            case 134:
                seed = 13;
                break;
            case 135:
                seed = 255;
                break;
            case 136:
                seed = 171;
                break;
            case 137:
                seed = 216;
                break;
            case 138:
                seed = 50;
                break;
            case 139:
                seed = 162;
                break;
            case 140:
                seed = 172;
                break;
            case 141:
                seed = 194;
                break;
            case 142:
                seed = 97;
                break;
            case 143:
                seed = 2;
                break;
            case 144:
                seed = 240;
                break;
            case 145:
                seed = 148;
                break;
            case 146:
                seed = 233;
                break;
            case 147:
                seed = 117;
                break;
            case 148:
                seed = 214;
                break;
            case 149:
                seed = 150;
                break;
            case 150:
                seed = 188;
                break;
            case 151:
                seed = 230;
                break;
            case 152:
                seed = 1;
                break;
            case 153:
                seed = 94;
                break;
            case 154:
                seed = 157;
                break;
            case 155:
                seed = 60;
                break;
            case 156:
                seed = 245;
                break;
            case 157:
                seed = 72;
                break;
            case 158:
                seed = 7;
                break;
            case 159:
                seed = 226;
                break;
            case 160:
                seed = 98;
                break;
            case 161:
                seed = 164;
                break;
            case 162:
                seed = 178;
                break;
            case 163:
                seed = 187;
                break;
            case 164:
                seed = 135;
                break;
            case 165:
                seed = 3;
                break;
            case 166:
                seed = 252;
                break;
            case 167:
                seed = 70;
                break;
            case 168:
                seed = 95;
                break;
            case 169:
                seed = 5;
                break;
            case 170:
                seed = 125;
                break;
            case 171:
                seed = 182;
                break;
            case 172:
                seed = 166;
                break;
            case 173:
                seed = 34;
                break;
            case 174:
                seed = 37;
                break;
            case 175:
                seed = 152;
                break;
            case 176:
                seed = 198;
                break;
            case 177:
                seed = 58;
                break;
            case 178:
                seed = 88;
                break;
            case 179:
                seed = 27;
                break;
            case 180:
                seed = 115;
                break;
            case 181:
                seed = 173;
                break;
            case 182:
                seed = 124;
                break;
            case 183:
                seed = 105;
                break;
            case 184:
                seed = 181;
                break;
            case 185:
                seed = 92;
                break;
            case 186:
                seed = 130;
                break;
            case 187:
                seed = 199;
                break;
            case 188:
                seed = 86;
                break;
            case 189:
                seed = 128;
                break;
            case 190:
                seed = 25;
                break;
            case 191:
                seed = 31;
                break;
            case 192:
                seed = 241;
                break;
            case 193:
                seed = 192;
                break;
            case 194:
                seed = 220;
                break;
            case 195:
                seed = 211;
                break;
            case 196:
                seed = 163;
                break;
            case 197:
                seed = 189;
                break;
            case 198:
                seed = 68;
                break;
            case 199:
                seed = 29;
                break;
            case 200:
                seed = 46;
                break;
            case 201:
                seed = 158;
                break;
            case 202:
                seed = 244;
                break;
            case 203:
                seed = 196;
                break;
            case 204:
                seed = 223;
                break;
            case 205:
                seed = 185;
                break;
            case 206:
                seed = 36;
                break;
            case 207:
                seed = 4;
                break;
            case 208:
                seed = 170;
                break;
            case 209:
                seed = 235;
                break;
            case 210:
                seed = 59;
                break;
            case 211:
                seed = 14;
                break;
            case 212:
                seed = 43;
                break;
            case 213:
                seed = 77;
                break;
            case 214:
                seed = 67;
                break;
            case 215:
                seed = 118;
                break;
            case 216:
                seed = 228;
                break;
            case 217:
                seed = 140;
                break;
            case 218:
                seed = 10;
                break;
            case 219:
                seed = 144;
                break;
            case 220:
                seed = 30;
                break;
            case 221:
                seed = 26;
                break;
            case 222:
                seed = 239;
                break;
            case 223:
                seed = 174;
                break;
            case 224:
                seed = 169;
                break;
            case 225:
                seed = 111;
                break;
            case 226:
                seed = 139;
                break;
            case 227:
                seed = 153;
                break;
            case 228:
                seed = 0;
                break;
            case 229:
                seed = 64;
                break;
            case 230:
                seed = 54;
                break;
            case 231:
                seed = 107;
                break;
            case 232:
                seed = 53;
                break;
            case 233:
                seed = 66;
                break;
            case 234:
                seed = 231;
                break;
            case 235:
                seed = 234;
                break;
            case 236:
                seed = 238;
                break;
            case 237:
                seed = 76;
                break;
            case 238:
                seed = 232;
                break;
            case 239:
                seed = 179;
                break;
            case 240:
                seed = 22;
                break;
            case 241:
                seed = 35;
                break;
            case 242:
                seed = 249;
                break;
            case 243:
                seed = 12;
                break;
            case 244:
                seed = 69;
                break;
            case 245:
                seed = 116;
                break;
            case 246:
                seed = 51;
                break;
            case 247:
                seed = 184;
                break;
            case 248:
                seed = 40;
                break;
            case 249:
                seed = 200;
                break;
            case 250:
                seed = 145;
                break;
            case 251:
                seed = 246;
                break;
            case 252:
                seed = 49;
                break;
            case 253:
                seed = 90;
                break;
            case 254:
                seed = 205;
                break;
            default:
                seed = 99;
            }

            // Two 8-bit starting keys come from part1 XOR part2: its low byte for even positions
            // and its second byte for odd ones. Each has the seed subtracted and is wrapped into
            // 0..255. For example, with part1 ^ part2 = 0x1234 and seed 100, evenKey is 52 - 100 +
            // 256 = 208.
            int evenKey = (part1 ^ part2) & 255;
            evenKey -= seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Masking to 16 bits first keeps the shift from pulling in higher bits, so oddKey
            // starts within 0..255. In the same example, 18 - 100 + 256 gives 174.
            int oddKey = ((part1 ^ part2) & '\uffff') >>> 8;
            oddKey -= seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Every position, the first one included, is XORed with the key for its parity. That
            // key is then rotated right by three within 8 bits and XORed with the decoded
            // character, so each output depends on all earlier characters of the same parity. For
            // example, evenKey 208 rotates to 26, and after decoding 'A' (65) it becomes 26 ^ 65 =
            // 91.
            for(int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char)(chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            // Interned and cached, so repeat calls for this index return the same instance without
            // decoding again.
            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }
}
