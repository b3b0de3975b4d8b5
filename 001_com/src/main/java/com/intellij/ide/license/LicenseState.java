/*
 * Holds the state of one license, built from a ticket source, and returns it through the
 * NotificationSettings methods. It also supplies the Validator that judges incoming tickets. The
 * constructor pulls values from the source through ReflectionBridge, which resolves methods and
 * fields from numeric ids plus a key, and stores them in final fields. The key-taking getters
 * later read those fields back in the same way. Text such as the date pattern, the file name parts
 * and the exception messages comes from a fourteen-entry string table. The static initializer
 * fills that table once, and decrypt decodes one entry at a time on first use. Failures are
 * rethrown unchecked through sneakyThrow, except in buildEntry, which returns null instead.
 */
package com.intellij.ide.license;

import com.intellij.ide.licensing.NotificationSettings;
import com.intellij.ide.ticket.EmptyParams;
import com.intellij.ide.ticket.DateSource;
import com.intellij.ide.licensing.ticket.TicketException;
import com.intellij.ide.licensing.ticket.RejectedTicketException;
import com.intellij.ide.ticket.LicenseCheck;
import com.intellij.ide.licensing.ticket.TicketMismatchException;
import com.intellij.ide.ticket.LicenseInfo;
import com.intellij.ide.licensing.ticket.TicketData;
import com.intellij.ide.ticket.TicketStore;
import com.intellij.ide.ticket.RemoteFileEntry;
import com.intellij.ide.ticket.AckMessage;
import com.intellij.ide.licensing.ticket.TicketDateException;
import com.intellij.ide.licensing.ticket.ProductParams;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.Validator;
import com.intellij.handler.BaseHandler;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseState implements NotificationSettings {
    /**
     * Entry built last in the constructor from the product context, helpPanel and an absolute file
     * path. getTerms reads a TicketStore field by id, and this is the only field of that type, so
     * that read returns this entry.
     */
    private final TicketStore onFinish;
    // not final: one constructor path leaves it at its default value
    private int context;
    /**
     * The source date formatted with a decoded pattern under Locale.US, or the empty string when
     * the source gave no date. It is built from the raw date, not from helpPanel.
     */
    private final String presenter;
    /**
     * Flag copied from the source's boolean getter. isTrial reads a boolean field by id, and this
     * is the only boolean instance field, so a successful read there returns this value.
     */
    private final boolean host;
    /**
     * Product context made by a static factory from the source's code and edition values.
     * getProduct returns it because it is the only ClientContext field. The constructor's last
     * steps also read it back by id, cast to ClientContext.
     */
    private final ClientContext logger;
    /**
     * Source date, or the current time when the source has none and the primary flag is set. It is
     * the only Date field, so every Date read by id returns it: getExpiryDate, buildEntry, the
     * stored entry and the period calculator all receive this value.
     */
    private final Date helpPanel;
    /**
     * Fourteen encoded entries, filled in chunk order by the static initializer. decrypt indexes
     * this array by slot, so a slot outside 0 to 13 fails on the array access.
     */
    private static final String[] encodedStrings;
    /**
     * Per-slot cache of decoded text, the same length as encodedStrings. A null entry means that
     * slot has not been decoded yet.
     */
    private static final String[] decodedStrings;

    // decodes the packed string table
    static {
        // Entries are appended through count in the order their chunks are read. The array length
        // of 14 caps how many chunks the two packed sources may hold together.
        String[] strings = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // Each chunk is a run of characters whose length is the character stored just before it.
        // The first length is given here. Later lengths come from packed.charAt(position) after
        // each chunk, so the packed text interleaves one length character with each chunk body.
        char chunkLength = '\b';
        int position = -1;
        // One chunk per turn. stage starts at -1 for the first packed source. The default case
        // below installs the second source, and later code sets stage to 0; the 0 case then stores
        // the finished table and leaves this loop.
        outer: while (true) {
            int salt = 19;
            position++;
            // position starts each turn on the length character, or at -1 on the first turn. The
            // increment above therefore moves onto the chunk body, and substring reads exactly
            // chunkLength characters from it.
            String chunk = packed.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int previousStage = stage;
                char[] chunkChars = chunk.toCharArray();
                int charCount = chunkChars.length;
                int index = 0;
                int limit = charCount;
                char[] target = chunkChars;
                int currentSalt = salt;
                int decoding;
                // The flag only picks which step comes first. Either way the loop alternates
                // between the end check and one XOR step until index reaches the chunk length. For
                // a one-character chunk the XOR runs first, then the check sees 1 <= 1 and
                // finishes.
                if (charCount <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        int remaining = limit;
                        char[] pending = target;
                        int pendingSalt = currentSalt;
                        limit = remaining;
                        // Once every character has been transformed, the chunk is interned and
                        // stored. position then moves forward by the chunk length, so charAt reads
                        // the next length character.
                        if (remaining <= index) {
                            String decoded = new String(target).intern();
                            int finalLimit = limit;
                            switch (currentStage) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[14];
                                    break outer;
                                // First-source chunks: while characters remain, continue outer
                                // starts the next chunk with salt reset to 19. Once the source is
                                // used up, the second source is installed with its own first
                                // length and with position at -1, so the shared steps below move
                                // to index 0.
                                default:
                                    strings[count++] = decoded;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0015';
                                    position = -1;
                                    break;
                            }
                            // Second-source chunks all use salt 71. They re-enter the decoding
                            // loop with stage 0 rather than passing through the outer loop, which
                            // would reset the salt to 19.
                            salt = 71;
                            position++;
                            chunk = packed.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        decoding = 0;
                        continue;
                    }
                    int saltValue = currentSalt;
                    char[] chars = target;
                    int charIndex = index;
                    while (true) {
                        char[] output = chars;
                        int outputIndex = charIndex;
                        int mask = saltValue;
                        char original = chars[charIndex];
                        int rotation;
                        // The XOR value for each character comes from a cycle of seven values,
                        // chosen by index % 7 and combined with the salt. For example, with salt
                        // 19 a character at index 8 takes 8 % 7 = 1, so it is XORed with 19 ^ 4 =
                        // 23.
                        switch (index % 7) {
                            case 0:
                                rotation = 97;
                                break;
                            case 1:
                                rotation = 4;
                                break;
                            case 2:
                                rotation = 97;
                                break;
                            case 3:
                                rotation = 87;
                                break;
                            case 4:
                                rotation = 78;
                                break;
                            case 5:
                                rotation = 71;
                                break;
                            default:
                                rotation = 124;
                                break;
                        }
                        // The XOR is applied in place on the chunk's own char array. That array
                        // becomes the stored string once the end check passes, and applying the
                        // same XOR again would give back the input.
                        output[outputIndex] = (char) (original ^ (mask ^ rotation));
                        index++;
                        // With a nonzero salt, control returns to the end check after every
                        // character. Both salts used here, 19 and 71, are nonzero.
                        if (currentSalt != 0) {
                            decoding = 1;
                            break;
                        }
                        saltValue = currentSalt;
                        chars = target;
                        charIndex = currentSalt;
                    }
                }
            }
        }
    }

    /**
     * Builds the fields from the source in a fixed order: product context, date and its text,
     * boolean flag, period, then the stored entry. The entry's construction reads earlier fields
     * back by id, so those assignments must come first. A null source or directory goes to
     * reportNull with index 0 or 1, which always throws. name may be null; it is handed to the
     * entry without inspection.
     */
    public LicenseState(@NotNull long key, @NotNull @Nullable TicketSource source, @Nullable @NotNull String name, @NotNull File directory) {
        try {
            // Each call site gets its own key, the caller's key XORed with a fixed constant.
            // ReflectionBridge.args receives that key ahead of any real arguments, while method
            // and field ids are resolved against the caller's key itself.
            long codeKey = key ^ 0x777ab8ee3fcaL;
            long editionKey = key ^ 0x4c9f626efc7L;
            long productKey = key ^ 0x12ec6745afabL;
            long dateKey = key ^ 0x5ca4259b33c5L;
            long hostKey = key ^ 0x1953036a83acL;
            long periodKey = key ^ 0x36d600c5e0d6L;
            long fallbackKey = key ^ 0x45f4e108bafaL;
            long fileNameKey = key ^ 0x67d7156ee23aL;
            long storeKey = key ^ 0x4625c5a9f699L;
            // The flag is read once from listeners and reused by every branch below, so all
            // decisions within one construction see the same value.
            int primary = listeners.isPrimaryMode() ? 1 : 0;
            if (source == null) {
                reportNull(0);
            }
            if (directory == null) {
                reportNull(1);
            }
            // Each getter is invoked reflectively on the source. An InvocationTargetException is
            // unwrapped, so the outer catch rethrows the exception the getter itself raised, not
            // the reflection wrapper.
            Object[] codeArgs = ReflectionBridge.args(codeKey);
            Method codeGetter = ReflectionBridge.method(907086906831123761L, key);
            Object code;
            try {
                code = codeGetter.invoke(source, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Code and edition are kept as plain objects and passed to the factory without
            // inspection, so their types are whatever the source getters return.
            Object[] editionArgs = ReflectionBridge.args(editionKey);
            Method editionGetter = ReflectionBridge.method(1052495342436225371L, key);
            Object edition;
            try {
                edition = editionGetter.invoke(source, editionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The factory is static, since it is invoked on null. It takes its call key first,
            // then the code and edition objects just read, in that order.
            Object[] productArgs = ReflectionBridge.args(productKey, code, edition);
            Method productFactory = ReflectionBridge.method(1012461179673803309L, key);
            ClientContext product;
            try {
                product = (ClientContext) productFactory.invoke(null, productArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            logger = product;
            Object[] dateArgs = ReflectionBridge.args(dateKey);
            Method dateGetter = ReflectionBridge.method(1052713150177051191L, key);
            Date date;
            try {
                date = (Date) dateGetter.invoke(source, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // effectiveDate keeps the source date as it is when the primary flag is clear, even if
            // that date is null. With the flag set, a null date is replaced by the current time.
            // For example, a source with no date gives helpPanel = new Date() with the flag set,
            // and null without it.
            Date effectiveDate;
            resolveDate: {
                try {
                    effectiveDate = date;
                    if (primary == 0) {
                        break resolveDate;
                    }
                } catch (Throwable e) {
                    throw propagate(e);
                }
                effectiveDate = effectiveDate != null ? date : new Date();
            }
            String formattedDate;
            try {
                helpPanel = effectiveDate;
                // The text uses the raw source date, not effectiveDate, so a missing date always
                // gives an empty string even when helpPanel was set to the current time. Locale.US
                // renders locale-sensitive parts of the decoded pattern the same way on every
                // machine.
                formattedDate = date != null
                        ? new SimpleDateFormat(decrypt(768987690 + 31400, -768987690 - 18138, (int) key), Locale.US)
                        .format(date) : "";
            } catch (Throwable e) {
                throw propagate(e);
            }
            // helpPanel is assigned inside the same try as the formatting. A formatting failure
            // therefore leaves the constructor after helpPanel is set but before presenter is.
            presenter = formattedDate;
            Object[] hostArgs = ReflectionBridge.args(hostKey);
            Method hostGetter = ReflectionBridge.method(907279796435937315L, key);
            boolean hostValue;
            try {
                // The casts unbox the getter's Boolean here and its Integer below. A null return
                // would raise NullPointerException, which then leaves the constructor like any
                // other failure.
                hostValue = (Boolean) hostGetter.invoke(source, hostArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            host = hostValue;
            Object[] periodArgs = ReflectionBridge.args(periodKey);
            Method periodGetter = ReflectionBridge.method(1052600879753733766L, key);
            int period;
            try {
                period = (Integer) periodGetter.invoke(source, periodArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Three outcomes. With key >= 0 and the flag clear, nothing is stored and context
            // stays 0. Otherwise the value tested is period when key >= 0, or the flag when key <
            // 0; a nonzero test stores period directly, and a zero test replaces period with the
            // calculator's result before storing it. Example: key 5, flag set, period 30 stores
            // 30, while period 0 goes to the calculator.
            storePeriod: {
                computePeriod: {
                    try {
                        int check = primary;
                        if (key >= 0L) {
                            if (check == 0) {
                                break storePeriod;
                            }
                            check = period;
                        }
                        if (check != 0) {
                            break computePeriod;
                        }
                    } catch (Throwable e) {
                        throw propagate(e);
                    }
                    // The calculator receives helpPanel, read back by id as the only Date field,
                    // plus its own call key. Any failure here is discarded, so period keeps the
                    // value read from the source and is still stored in context.
                    try {
                        Object[] fallbackArgs = ReflectionBridge.args(ReflectionBridge.field(1052259751189782001L, key).get(this), fallbackKey);
                        Method fallbackCalculator = ReflectionBridge.method(909030964886980280L, key);
                        try {
                            period = (Integer) fallbackCalculator.invoke(null, fallbackArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable e) {}
                }
                context = period;
            }
            // The product context is read back through its field, not through the local variable,
            // and is then asked for a file name. This read depends on logger having been assigned
            // earlier in the constructor.
            Object storedProduct = ReflectionBridge.field(1052884508318779523L, key).get(this);
            Object[] fileNameArgs = ReflectionBridge.args(fileNameKey);
            Method fileNameGetter = ReflectionBridge.method(933522244310565408L, key);
            String fileName;
            try {
                fileName = (String) fileNameGetter.invoke(storedProduct, fileNameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The path is the directory joined with a decoded prefix, the file name and a decoded
            // suffix, then made absolute. The same string is passed twice to the entry.
            String absolutePath = new File(directory,
                    decrypt(768987690 + 31401, -768987690 - 20464, (int) key) + fileName
                    + decrypt(768987690 + 31398, -768987690 + -(char) -28882, (int) key)).getAbsolutePath();
            // The entry takes the product context, helpPanel twice, the caller's name, its own
            // call key and the path twice. Every field it reads by id is assigned earlier in this
            // constructor.
            onFinish = new RemoteFileEntry((ClientContext) ReflectionBridge.field(1052884508318779523L, key).get(this), (Date) ReflectionBridge.field(1052259751189782001L, key).get(this),
                    (Date) ReflectionBridge.field(1052259751189782001L, key).get(this), name, storeKey, absolutePath, absolutePath);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the constructor unwrapped through sneakyThrow,
            // so callers can receive checked exceptions the constructor does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a boolean field by id under the caller's key. host is the only boolean instance field,
     * so a successful read returns it. Any failure in resolving or reading the field is rethrown
     * unchecked.
     */
    @Override
    public boolean isTrial(long key) {
        try {
            return ReflectionBridge.field(6524817433915236154L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a LicenseCheck from the caller's name, the product's name and helpPanel passed
     * twice, with a call key derived from the caller's key. Unlike the other getters, any failure,
     * including a key that resolves nothing, returns null instead of throwing, so callers must
     * handle null.
     */
    @Override
    public BaseHandler.Binding buildEntry(long key, String name) {
        long nameKey = key ^ 0x16121e071563L;
        long entryKey = key ^ 0x3e4d62513da4L;
        try {
            // The product object comes from a field resolved by id, and its name getter is invoked
            // on that object. Only the two reads below are cast to Date, and helpPanel is the only
            // Date field.
            Object product = ReflectionBridge.field(-448696243658178598L, key).get(this);
            Object[] nameArgs = ReflectionBridge.args(nameKey);
            Method nameGetter = ReflectionBridge.method(-311319793759718023L, key);
            String productName;
            try {
                productName = (String) nameGetter.invoke(product, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new LicenseCheck(name, productName, (Date) ReflectionBridge.field(-449496373084919128L, key).get(this),
                    (Date) ReflectionBridge.field(-449496373084919128L, key).get(this), entryKey);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds an AckMessage without touching instance state. The derived key goes first and the
     * other arguments keep their order, with key itself taken out of its parameter position.
     * Nothing is checked here; the validator's AckMessage branch examines such messages later.
     */
    @Override
    public AckMessage createLicense(String name, long id, String value, String detail, int count, long key, String info, String note, String extra) {
        return new AckMessage(key ^ 0x3591b70104f5L, name, id, value, detail, count, info, note, extra);
    }

    /**
     * Returns a lambda that sorts a ticket by type and then checks it. The key is fixed inside the
     * lambda rather than passed by the caller. Tickets are tried as DateSource, then LicenseInfo,
     * then AckMessage, and any other type yields false. Outcomes are reported as a boolean result
     * or as a thrown TicketException subclass.
     */
    @Override
    public Validator getValidator() {
        return ticket -> {
            try {
                // This fixed key seeds every derived call key, id lookup and decrypt call in the
                // lambda, so changing it changes all of them at once.
                long key = 37045019882419L;
                long validKey = key ^ 0x2924be9b5886L;
                long infoKey = key ^ 0x487f39697c04L;
                long nameKey = key ^ 0x36300ff8dcfeL;
                long matchKey = key ^ 0x210df028c2a0L;
                long dateKey = key ^ 0x70072015fcfL;
                long expiredKey = key ^ 0x5a9b7ce48a21L;
                long checkKey = key ^ 0x1cd506f9c4a0L;
                long textKey = key ^ 0x6ca597bbe307L;
                long hashKey = key ^ 0xfb74ae0b725L;
                long productKey = key ^ 0x6250600378fdL;
                long digestKey = key ^ 0x181bc0365a47L;
                // Read once per validation. When it is true, each test of it breaks out or returns
                // with the value held at that point, so the later ticket checks are skipped.
                boolean secondary = listeners.isSecondaryMode();
                boolean result;
                typeResolved: {
                    otherType: {
                        TicketException failure;
                        TicketException rethrown;
                        wrapFailure: {
                            TicketException caught;
                            catchFailure: {
                                try {
                                    if (false) {
                                        throw (TicketException) null;
                                    }
                                    // DateSource branch: the ticket's boolean check decides the
                                    // outcome. False returns true, and true throws
                                    // RejectedTicketException. A TicketException from the check
                                    // itself travels through the catch chains and is thrown as the
                                    // same object, since propagate returns its argument.
                                    result = ticket instanceof DateSource;
                                    if (secondary) {
                                        break typeResolved;
                                    }
                                    if (!result) {
                                        break otherType;
                                    }
                                } catch (TicketException exception) {
                                    try {
                                        throw propagate(exception);
                                    } catch (TicketException wrapped) {
                                        caught = wrapped;
                                        break catchFailure;
                                    }
                                }
                                try {
                                    boolean valid;
                                    try {
                                        Object[] validArgs = ReflectionBridge.args(validKey);
                                        Method validCheck = ReflectionBridge.method(3659369561831886244L, key);
                                        try {
                                            valid = (Boolean) validCheck.invoke(ticket, validArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (secondary) {
                                            return valid;
                                        }
                                    } catch (TicketException exception) {
                                        caught = exception;
                                        break catchFailure;
                                    }
                                    if (!valid) {
                                        valid = true;
                                        return valid;
                                    }
                                } catch (TicketException exception) {
                                    failure = exception;
                                    break wrapFailure;
                                }
                                try {
                                    throw new RejectedTicketException();
                                } catch (TicketException exception) {
                                    rethrown = exception;
                                    throw propagate(rethrown);
                                }
                            }
                            try {
                                throw propagate(caught);
                            } catch (TicketException exception) {
                                failure = exception;
                            }
                        }
                        try {
                            throw propagate(failure);
                        } catch (TicketException caught) {
                            rethrown = caught;
                        }
                        throw propagate(rethrown);
                    }
                    // Reached only for tickets that are not DateSource instances, with the flag
                    // clear. result now records the LicenseInfo test.
                    result = ticket instanceof LicenseInfo;
                }
                infoResolved: {
                    notInfo: {
                        try {
                            if (false) {
                                throw (TicketException) null;
                            }
                            if (secondary) {
                                break infoResolved;
                            }
                            if (!result) {
                                break notInfo;
                            }
                        } catch (TicketException failure) {
                            throw propagate(failure);
                        }
                        // LicenseInfo branch, first step: the ticket's details must match the
                        // product's name, wrapped in ProductParams. Boolean.TRUE.equals treats
                        // null or any non-TRUE result as a failed match, which throws
                        // TicketMismatchException with a decoded message.
                        LicenseInfo info = (LicenseInfo) ticket;
                        boolean matches;
                        acceptResolved: {
                            matched: {
                                TicketException failure;
                                try {
                                    Boolean expected = Boolean.TRUE;
                                    Object[] infoArgs = ReflectionBridge.args(infoKey);
                                    Method infoGetter = ReflectionBridge.method(3662530268983806681L, key);
                                    Object details;
                                    try {
                                        details = infoGetter.invoke(info, infoArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // The product comes from a field resolved by id, and its name
                                    // from a getter. ProductParams wraps that name for the details
                                    // matcher.
                                    Object product = ReflectionBridge.field(3483755343023732295L, key).get(this);
                                    Object[] nameArgs = ReflectionBridge.args(nameKey);
                                    Method nameGetter = ReflectionBridge.method(3616628468149173476L, key);
                                    String productName;
                                    try {
                                        productName = (String) nameGetter.invoke(product, nameArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] matchArgs = ReflectionBridge.args(matchKey, new ProductParams(productName));
                                    Method matcher = ReflectionBridge.method(3662024989671605935L, key);
                                    Object matchResult;
                                    try {
                                        matchResult = matcher.invoke(details, matchArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    matches = expected.equals(matchResult);
                                    if (secondary) {
                                        break acceptResolved;
                                    }
                                    if (matches) {
                                        break matched;
                                    }
                                } catch (TicketException rethrown) {
                                    try {
                                        throw propagate(rethrown);
                                    } catch (TicketException caught) {
                                        failure = caught;
                                        throw propagate(failure);
                                    }
                                }
                                try {
                                    throw new TicketMismatchException(decrypt(926927040 + (char) -22187, -926927040 + -(char) -21677, (int) key));
                                } catch (TicketException rethrown) {
                                    failure = rethrown;
                                }
                                throw propagate(failure);
                            }
                            // Once the product matches, the same boolean check used for DateSource
                            // tickets is applied, and its result replaces matches.
                            Object[] validArgs = ReflectionBridge.args(validKey);
                            Method validCheck = ReflectionBridge.method(3659369561831886244L, key);
                            try {
                                matches = (Boolean) validCheck.invoke(ticket, validArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        TicketException failure;
                        TicketException rethrown;
                        validationFailed: {
                            try {
                                if (false) {
                                    throw (TicketException) null;
                                }
                                // False from the check returns true at once. True falls through to
                                // the second match, which decides which exception to throw.
                                if (secondary) {
                                    return matches;
                                }
                                if (!matches) {
                                    matches = true;
                                    return matches;
                                }
                            } catch (TicketException caught) {
                                try {
                                    throw propagate(caught);
                                } catch (TicketException exception) {
                                    failure = exception;
                                    break validationFailed;
                                }
                            }
                            // Second match, against EmptyParams: TRUE throws
                            // RejectedTicketException. Any other result throws TicketDateException
                            // carrying the ticket's own date, read from its getter, and a derived
                            // key.
                            notRejected: {
                                try {
                                    try {
                                        Boolean expected = Boolean.TRUE;
                                        Object[] infoArgs = ReflectionBridge.args(infoKey);
                                        Method infoGetter = ReflectionBridge.method(3662530268983806681L, key);
                                        Object details;
                                        try {
                                            details = infoGetter.invoke(info, infoArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] matchArgs = ReflectionBridge.args(matchKey, new EmptyParams());
                                        Method matcher = ReflectionBridge.method(3662024989671605935L, key);
                                        Object matchResult;
                                        try {
                                            matchResult = matcher.invoke(details, matchArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!expected.equals(matchResult)) {
                                            break notRejected;
                                        }
                                    } catch (TicketException caught) {
                                        failure = caught;
                                        break validationFailed;
                                    }
                                    throw new RejectedTicketException();
                                } catch (TicketException caught) {
                                    rethrown = caught;
                                    throw propagate(rethrown);
                                }
                            }
                            Object[] dateArgs = ReflectionBridge.args(dateKey);
                            Method dateGetter = ReflectionBridge.method(3662069409112268483L, key);
                            Date date;
                            try {
                                date = (Date) dateGetter.invoke(ticket, dateArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new TicketDateException(date, expiredKey);
                        }
                        try {
                            throw propagate(failure);
                        } catch (TicketException caught) {
                            rethrown = caught;
                        }
                        throw propagate(rethrown);
                    }
                    // Neither DateSource nor LicenseInfo: result now records the AckMessage test,
                    // and false ends the call with false.
                    result = ticket instanceof AckMessage;
                }
                try {
                    if (false) {
                        throw (TicketException) null;
                    }
                    if (secondary) {
                        return result;
                    }
                    if (!result) {
                        result = false;
                        return result;
                    }
                } catch (TicketException failure) {
                    throw propagate(failure);
                }
                // AckMessage branch: a boolean signature check on the message comes first. False
                // returns false without reading the message text.
                AckMessage message = (AckMessage) ticket;
                try {
                    Object[] checkArgs = ReflectionBridge.args(checkKey);
                    Method signatureCheck = ReflectionBridge.method(3638419501763122656L, key);
                    try {
                        result = (Boolean) signatureCheck.invoke(message, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (secondary) {
                        return result;
                    }
                    if (!result) {
                        result = false;
                        return result;
                    }
                } catch (TicketException failure) {
                    throw propagate(failure);
                }
                // The message text is parsed into a new TicketData on each call, and its hash
                // getter supplies the value compared below. A null hash skips the comparison and
                // goes straight to TicketMismatchException.
                Object[] textArgs = ReflectionBridge.args(textKey);
                Method textGetter = ReflectionBridge.method(3580078567203621539L, key);
                String text;
                try {
                    text = (String) textGetter.invoke(message, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                TicketData data = new TicketData(text);
                Object[] hashArgs = ReflectionBridge.args(hashKey);
                Method hashGetter = ReflectionBridge.method(3471545350631719662L, key);
                String hash;
                try {
                    hash = (String) hashGetter.invoke(data, hashArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                TicketException failure;
                mismatch: {
                    String actual;
                    try {
                        if (false) {
                            throw (TicketException) null;
                        }
                        actual = hash;
                        if (!secondary) {
                            if (actual == null) {
                                break mismatch;
                            }
                            actual = hash;
                        }
                    } catch (TicketException rethrown) {
                        throw propagate(rethrown);
                    }
                    try {
                        // The expected hash is computed by a static digest over the product name.
                        // The product is fetched by invoking a method on the enclosing
                        // LicenseState, not by a direct field read, and the two hash strings are
                        // compared with equals.
                        Object[] productArgs = ReflectionBridge.args(productKey);
                        Method productGetter = ReflectionBridge.method(3485551985740106054L, key);
                        Object product;
                        try {
                            product = productGetter.invoke(this, productArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] nameArgs = ReflectionBridge.args(nameKey);
                        Method nameGetter = ReflectionBridge.method(3616628468149173476L, key);
                        Object productName;
                        try {
                            productName = nameGetter.invoke(product, nameArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] digestArgs = ReflectionBridge.args(productName, digestKey);
                        Method digest = ReflectionBridge.method(3568803631389650376L, key);
                        String expectedHash;
                        try {
                            expectedHash = (String) digest.invoke(null, digestArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        result = actual.equals(expectedHash);
                        if (secondary) {
                            return result;
                        }
                        // Equal hashes end the call with false. Unequal hashes leave the block and
                        // reach the mismatch exception below.
                        if (result) {
                            result = false;
                            return result;
                        }
                    } catch (TicketException rethrown) {
                        try {
                            throw propagate(rethrown);
                        } catch (TicketException caught) {
                            failure = caught;
                            throw propagate(failure);
                        }
                    }
                }
                try {
                    // Both hash failures, a null hash and an unequal hash, end here and throw the
                    // same TicketMismatchException with one decoded message.
                    throw new TicketMismatchException(decrypt(926927040 + (char) -22190, 926927040 + (char) -26082, (int) key));
                } catch (TicketException rethrown) {
                    failure = rethrown;
                }
                throw propagate(failure);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
    }

    /**
     * Returns the TicketStore field read by id under the caller's key. onFinish is the only field
     * of that type, so a successful read returns the entry built by the constructor. Any failure
     * is rethrown unchecked.
     */
    @Override
    public TicketStore getTerms(long key) {
        try {
            return (TicketStore) ReflectionBridge.field(-2720522806979012850L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the int field by id. context is the only int instance field, so this returns 0
     * whenever the constructor stored no period.
     */
    @Override
    public int getGracePeriod(long key) {
        try {
            return ReflectionBridge.field(-316850611558852658L, key).getInt(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the ClientContext field by id; logger is the only field of that type. With a positive
     * key and a null value, a static method resolved by id is invoked with 2, the index reportNull
     * uses for a null result. With a zero or negative key, null is returned as it is.
     */
    @Override
    @NotNull
    public ClientContext getProduct(long key) {
        try {
            try {
                ClientContext product = (ClientContext) ReflectionBridge.field(5234778530852572858L, key).get(this);
                if (key > 0L && product == null) {
                    Object[] reportArgs = ReflectionBridge.args(2);
                    Method report = ReflectionBridge.method(5234040571403196650L, key);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return product;
            } catch (IllegalArgumentException e) {
                throw propagate(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern for helpPanel, the only Date field, passing index 3. Here the test is key >= 0,
     * so key 0 also reports a null date, whereas getProduct skips key 0.
     */
    @Override
    @NotNull
    public Date getExpiryDate(long key) {
        try {
            try {
                Date date = (Date) ReflectionBridge.field(-6698978954755559325L, key).get(this);
                if (key >= 0L && date == null) {
                    Object[] reportArgs = ReflectionBridge.args(3);
                    Method report = ReflectionBridge.method(-6699054876052376767L, key);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return date;
            } catch (IllegalArgumentException e) {
                throw propagate(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // throws the exception for a null argument (0, 1) or a null result (2, 3)
    private static void reportNull(int index) {
        // Builds a message from a decoded format and decoded arguments, and always ends in a
        // throw, so callers never continue after it. With the primary flag set, indices 0 and 1
        // use a three-slot array and IllegalArgumentException, while 2 and 3 use a two-slot array
        // and IllegalStateException.
        try {
            long key = 77597104292984L;
            boolean primary = listeners.isPrimaryMode();
            String format;
            // Indices 2 and 3 share one format. Every other index, including values outside 0 to
            // 3, uses the other format.
            chooseFormat: {
                try {
                    switch (index) {
                        case 2:
                        case 3:
                            break;
                        default:
                            format = decrypt(-69860310 - -430, -69860310 - -12704, (int) key);
                            break chooseFormat;
                    }
                } catch (IllegalArgumentException e) {
                    throw propagate(e);
                }
                format = decrypt(-69860310 - -433, -69860310 - -1667, (int) key);
            }
            int size;
            // With the flag set, the array size is 2 for indices 2 and 3, and 3 for every other
            // index.
            chooseSize: {
                IllegalArgumentException e;
                try {
                    size = index;
                    if (!primary) {
                        break chooseSize;
                    }
                    switch (size) {
                        case 2:
                        case 3:
                            size = 2;
                            break chooseSize;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException caught) {
                    try {
                        throw propagate(caught);
                    } catch (IllegalArgumentException wrapped) {
                        e = wrapped;
                        throw propagate(e);
                    }
                }
                try {
                    size = 3;
                    break chooseSize;
                } catch (IllegalArgumentException caught) {
                    e = caught;
                }
                throw propagate(e);
            }
            Object[] arguments;
            // First slot, with the flag set: index 0 takes one decoded text, index 1 another, and
            // 2 or 3 a third. Each branch leaves through fillFirst once the slot is written. For
            // example, reportNull(1) reaches the write under useParameterValue.
            fillFirst: {
                IllegalArgumentException e;
                useResultValue: {
                    IllegalArgumentException caught;
                    wrapFirst: {
                        useParameterValue: {
                            IllegalArgumentException wrapped;
                            catchFirst: {
                                try {
                                    arguments = new Object[size];
                                    if (!primary) {
                                        break fillFirst;
                                    }
                                    switch (index) {
                                        case 1:
                                            break useParameterValue;
                                        case 2:
                                        case 3:
                                            break useResultValue;
                                        default:
                                            break;
                                    }
                                } catch (IllegalArgumentException exception) {
                                    try {
                                        throw propagate(exception);
                                    } catch (IllegalArgumentException rethrown) {
                                        wrapped = rethrown;
                                        break catchFirst;
                                    }
                                }
                                try {
                                    try {
                                        arguments[0] = decrypt(-69860310 - -432, -69860310 - -17334, (int) key);
                                        if (!primary) {
                                            break useParameterValue;
                                        }
                                        break fillFirst;
                                    } catch (IllegalArgumentException exception) {
                                        wrapped = exception;
                                    }
                                } catch (IllegalArgumentException exception) {
                                    caught = exception;
                                    break wrapFirst;
                                }
                            }
                            try {
                                throw propagate(wrapped);
                            } catch (IllegalArgumentException exception) {
                                caught = exception;
                                break wrapFirst;
                            }
                        }
                        try {
                            try {
                                arguments[0] = decrypt(-69860310 - -427, -69860310 - -22015, (int) key);
                                if (!primary) {
                                    break useResultValue;
                                }
                                break fillFirst;
                            } catch (IllegalArgumentException wrapped) {
                                caught = wrapped;
                            }
                        } catch (IllegalArgumentException wrapped) {
                            e = wrapped;
                            throw propagate(e);
                        }
                    }
                    try {
                        throw propagate(caught);
                    } catch (IllegalArgumentException wrapped) {
                        e = wrapped;
                        throw propagate(e);
                    }
                }
                try {
                    arguments[0] = decrypt(-69860310 - -426, 69860310 - 8358, (int) key);
                    break fillFirst;
                } catch (IllegalArgumentException caught) {
                    e = caught;
                }
                throw propagate(e);
            }
            // Second slot: index 2 and index 3 each take their own text, and any other index takes
            // a shared one. With the flag set, each branch exits through fillSecond right after
            // writing.
            fillSecond: {
                IllegalArgumentException e;
                useStateValue: {
                    IllegalArgumentException caught;
                    wrapSecond: {
                        try {
                            switch (index) {
                                case 2:
                                    break;
                                case 3:
                                    break useStateValue;
                                default:
                                    arguments[1] = decrypt(-69860310 - -429, 69860310 - 29353, (int) key);
                                    if (!primary) {
                                        break;
                                    }
                                    break fillSecond;
                            }
                        } catch (IllegalArgumentException wrapped) {
                            try {
                                throw propagate(wrapped);
                            } catch (IllegalArgumentException exception) {
                                caught = exception;
                                break wrapSecond;
                            }
                        }
                        try {
                            try {
                                arguments[1] = decrypt(-69860310 - -428, 69860310 - 8098, (int) key);
                                if (!primary) {
                                    break useStateValue;
                                }
                                break fillSecond;
                            } catch (IllegalArgumentException wrapped) {
                                caught = wrapped;
                            }
                        } catch (IllegalArgumentException wrapped) {
                            e = wrapped;
                            throw propagate(e);
                        }
                    }
                    try {
                        throw propagate(caught);
                    } catch (IllegalArgumentException wrapped) {
                        e = wrapped;
                        throw propagate(e);
                    }
                }
                try {
                    arguments[1] = decrypt(-69860310 - -423, 69860310 - 12053, (int) key);
                    break fillSecond;
                } catch (IllegalArgumentException caught) {
                    e = caught;
                }
                throw propagate(e);
            }
            try {
                // Only indices other than 2 and 3 get a third slot. For 2 and 3 the array has just
                // two slots, which is why they are skipped here.
                switch (index) {
                    case 2:
                    case 3:
                        break;
                    default:
                        arguments[2] = decrypt(-69860310 - -422, 69860310 - 29683, (int) key);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw propagate(e);
                } catch (IllegalArgumentException caught) {
                    throw propagate(caught);
                }
            }
            RuntimeException error;
            createError: {
                String message;
                try {
                    // String.format fills the placeholders from the array. A format error is
                    // itself an IllegalArgumentException and is rethrown, so some exception always
                    // leaves this method.
                    message = String.format(format, arguments);
                    switch (index) {
                        case 2:
                        case 3:
                            break;
                        default:
                            error = new IllegalArgumentException(message);
                            break createError;
                    }
                } catch (IllegalArgumentException caught) {
                    throw propagate(caught);
                }
                error = new IllegalStateException(message);
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged, so each throw propagate(e) rethrows the very same exception
     * object with its stack trace intact.
     */
    private static Throwable propagate(Throwable e) {
        return e;
    }

    // decodes and caches one entry of the string table
    private static String decrypt(int index, int seed, int key) {
        // The slot mixes the caller's index with its key and a constant, keeping the low 16 bits.
        // A pair of index and key whose result falls outside 0 to 13 fails on the array access.
        int slot = (index ^ key ^ 0x41a5) & 0xffff;
        // Each slot is decoded once and then served from decodedStrings. The seed only matters on
        // the first call for a slot, so a later call with a different seed still returns the first
        // result.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            // The low byte of the first encoded character picks a base offset from a fixed
            // 256-entry table. That character is read here, before the loop below transforms it in
            // place.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 8;
                    break;
                case 1:
                    offset = 205;
                    break;
                case 2:
                    offset = 206;
                    break;
                case 3:
                    offset = 236;
                    break;
                case 4:
                    offset = 242;
                    break;
                case 5:
                    offset = 84;
                    break;
                case 6:
                    offset = 176;
                    break;
                case 7:
                    offset = 217;
                    break;
                case 8:
                    offset = 5;
                    break;
                case 9:
                    offset = 63;
                    break;
                case 10:
                    offset = 87;
                    break;
                case 11:
                    offset = 73;
                    break;
                case 12:
                    offset = 31;
                    break;
                case 13:
                    offset = 147;
                    break;
                case 14:
                    offset = 238;
                    break;
                case 15:
                    offset = 212;
                    break;
                case 16:
                    offset = 38;
                    break;
                case 17:
                    offset = 154;
                    break;
                case 18:
                    offset = 42;
                    break;
                case 19:
                    offset = 233;
                    break;
                case 20:
                    offset = 3;
                    break;
                case 21:
                    offset = 180;
                    break;
                case 22:
                    offset = 165;
                    break;
                case 23:
                    offset = 116;
                    break;
                case 24:
                    offset = 230;
                    break;
                case 25:
                    offset = 92;
                    break;
                case 26:
                    offset = 247;
                    break;
                case 27:
                    offset = 134;
                    break;
                case 28:
                    offset = 51;
                    break;
                case 29:
                    offset = 2;
                    break;
                case 30:
                    offset = 251;
                    break;
                case 31:
                    offset = 148;
                    break;
                case 32:
                    offset = 25;
                    break;
                case 33:
                    offset = 102;
                    break;
                case 34:
                    offset = 156;
                    break;
                case 35:
                    offset = 94;
                    break;
                case 36:
                    offset = 129;
                    break;
                case 37:
                    offset = 177;
                    break;
                case 38:
                    offset = 223;
                    break;
                case 39:
                    offset = 146;
                    break;
                case 40:
                    offset = 185;
                    break;
                case 41:
                    offset = 137;
                    break;
                case 42:
                    offset = 68;
                    break;
                case 43:
                    offset = 76;
                    break;
                case 44:
                    offset = 17;
                    break;
                case 45:
                    offset = 245;
                    break;
                case 46:
                    offset = 131;
                    break;
                case 47:
                    offset = 125;
                    break;
                case 48:
                    offset = 174;
                    break;
                case 49:
                    offset = 122;
                    break;
                case 50:
                    offset = 243;
                    break;
                case 51:
                    offset = 144;
                    break;
                case 52:
                    offset = 80;
                    break;
                case 53:
                    offset = 229;
                    break;
                case 54:
                    offset = 95;
                    break;
                case 55:
                    offset = 155;
                    break;
                case 56:
                    offset = 21;
                    break;
                case 57:
                    offset = 220;
                    break;
                case 58:
                    offset = 179;
                    break;
                case 59:
                    offset = 119;
                    break;
                case 60:
                    offset = 163;
                    break;
                case 61:
                    offset = 254;
                    break;
                case 62:
                    offset = 241;
                    break;
                case 63:
                    offset = 40;
                    break;
                case 64:
                    offset = 171;
                    break;
                case 65:
                    offset = 22;
                    break;
                case 66:
                    offset = 30;
                    break;
                case 67:
                    offset = 196;
                    break;
                case 68:
                    offset = 130;
                    break;
                case 69:
                    offset = 184;
                    break;
                case 70:
                    offset = 170;
                    break;
                case 71:
                    offset = 36;
                    break;
                case 72:
                    offset = 34;
                    break;
                case 73:
                    offset = 77;
                    break;
                case 74:
                    offset = 15;
                    break;
                case 75:
                    offset = 88;
                    break;
                case 76:
                    offset = 199;
                    break;
                case 77:
                    offset = 54;
                    break;
                case 78:
                    offset = 139;
                    break;
                case 79:
                    offset = 104;
                    break;
                case 80:
                    offset = 234;
                    break;
                case 81:
                    offset = 72;
                    break;
                case 82:
                    offset = 111;
                    break;
                case 83:
                    offset = 133;
                    break;
                case 84:
                    offset = 152;
                    break;
                case 85:
                    offset = 193;
                    break;
                case 86:
                    offset = 45;
                    break;
                case 87:
                    offset = 182;
                    break;
                case 88:
                    offset = 166;
                    break;
                case 89:
                    offset = 231;
                    break;
                case 90:
                    offset = 187;
                    break;
                case 91:
                    offset = 29;
                    break;
                case 92:
                    offset = 216;
                    break;
                case 93:
                    offset = 248;
                    break;
                case 94:
                    offset = 117;
                    break;
                case 95:
                    offset = 126;
                    break;
                case 96:
                    offset = 48;
                    break;
                case 97:
                    offset = 86;
                    break;
                case 98:
                    offset = 35;
                    break;
                case 99:
                    offset = 64;
                    break;
                case 100:
                    offset = 58;
                    break;
                case 101:
                    offset = 250;
                    break;
                case 102:
                    offset = 70;
                    break;
                case 103:
                    offset = 47;
                    break;
                case 104:
                    offset = 14;
                    break;
                case 105:
                    offset = 60;
                    break;
                case 106:
                    offset = 112;
                    break;
                case 107:
                    offset = 109;
                    break;
                case 108:
                    offset = 157;
                    break;
                case 109:
                    offset = 0;
                    break;
                case 110:
                    offset = 67;
                    break;
                case 111:
                    offset = 253;
                    break;
                case 112:
                    offset = 44;
                    break;
                case 113:
                    offset = 215;
                    break;
                case 114:
                    offset = 160;
                    break;
                case 115:
                    offset = 49;
                    break;
                case 116:
                    offset = 208;
                    break;
                case 117:
                    offset = 189;
                    break;
                case 118:
                    offset = 27;
                    break;
                case 119:
                    offset = 240;
                    break;
                case 120:
                    offset = 136;
                    break;
                case 121:
                    offset = 224;
                    break;
                case 122:
                    offset = 59;
                    break;
                case 123:
                    offset = 188;
                    break;
                case 124:
                    offset = 53;
                    break;
                case 125:
                    offset = 132;
                    break;
                case 126:
                    offset = 32;
                    break;
                case 127:
                    offset = 66;
                    break;
                case 128:
                    offset = 249;
                    break;
                case 129:
                    offset = 211;
                    break;
                case 130:
                    offset = 23;
                    break;
                case 131:
                    offset = 113;
                    break;
                case 132:
                    offset = 6;
                    break;
                case 133:
                    offset = 96;
                    break;
                case 134:
                    offset = 161;
                    break;
                case 135:
                    offset = 235;
                    break;
                case 136:
                    offset = 20;
                    break;
                case 137:
                    offset = 153;
                    break;
                case 138:
                    offset = 90;
                    break;
                case 139:
                    offset = 228;
                    break;
                case 140:
                    offset = 98;
                    break;
                case 141:
                    offset = 97;
                    break;
                case 142:
                    offset = 142;
                    break;
                case 143:
                    offset = 168;
                    break;
                case 144:
                    offset = 169;
                    break;
                case 145:
                    offset = 194;
                    break;
                case 146:
                    offset = 78;
                    break;
                case 147:
                    offset = 62;
                    break;
                case 148:
                    offset = 158;
                    break;
                case 149:
                    offset = 100;
                    break;
                case 150:
                    offset = 135;
                    break;
                case 151:
                    offset = 55;
                    break;
                case 152:
                    offset = 71;
                    break;
                case 153:
                    offset = 239;
                    break;
                case 154:
                    offset = 18;
                    break;
                case 155:
                    offset = 141;
                    break;
                case 156:
                    offset = 108;
                    break;
                case 157:
                    offset = 69;
                    break;
                case 158:
                    offset = 1;
                    break;
                case 159:
                    offset = 128;
                    break;
                case 160:
                    offset = 151;
                    break;
                case 161:
                    offset = 186;
                    break;
                case 162:
                    offset = 105;
                    break;
                case 163:
                    offset = 81;
                    break;
                case 164:
                    offset = 65;
                    break;
                case 165:
                    offset = 138;
                    break;
                case 166:
                    offset = 246;
                    break;
                case 167:
                    offset = 43;
                    break;
                case 168:
                    offset = 213;
                    break;
                case 169:
                    offset = 11;
                    break;
                case 170:
                    offset = 19;
                    break;
                case 171:
                    offset = 227;
                    break;
                case 172:
                    offset = 162;
                    break;
                case 173:
                    offset = 201;
                    break;
                case 174:
                    offset = 121;
                    break;
                case 175:
                    offset = 79;
                    break;
                case 176:
                    offset = 226;
                    break;
                case 177:
                    offset = 124;
                    break;
                case 178:
                    offset = 46;
                    break;
                case 179:
                    offset = 107;
                    break;
                case 180:
                    offset = 237;
                    break;
                case 181:
                    offset = 173;
                    break;
                case 182:
                    offset = 9;
                    break;
                case 183:
                    offset = 10;
                    break;
                case 184:
                    offset = 143;
                    break;
                case 185:
                    offset = 61;
                    break;
                case 186:
                    offset = 103;
                    break;
                case 187:
                    offset = 167;
                    break;
                case 188:
                    offset = 232;
                    break;
                case 189:
                    offset = 118;
                    break;
                case 190:
                    offset = 120;
                    break;
                case 191:
                    offset = 198;
                    break;
                case 192:
                    offset = 24;
                    break;
                case 193:
                    offset = 39;
                    break;
                case 194:
                    offset = 203;
                    break;
                case 195:
                    offset = 197;
                    break;
                case 196:
                    offset = 99;
                    break;
                case 197:
                    offset = 178;
                    break;
                case 198:
                    offset = 190;
                    break;
                case 199:
                    offset = 150;
                    break;
                case 200:
                    offset = 33;
                    break;
                case 201:
                    offset = 200;
                    break;
                case 202:
                    offset = 57;
                    break;
                case 203:
                    offset = 192;
                    break;
                case 204:
                    offset = 37;
                    break;
                case 205:
                    offset = 149;
                    break;
                case 206:
                    offset = 255;
                    break;
                case 207:
                    offset = 252;
                    break;
                case 208:
                    offset = 221;
                    break;
                case 209:
                    offset = 82;
                    break;
                case 210:
                    offset = 85;
                    break;
                case 211:
                    offset = 28;
                    break;
                case 212:
                    offset = 93;
                    break;
                case 213:
                    offset = 110;
                    break;
                case 214:
                    offset = 214;
                    break;
                case 215:
                    offset = 225;
                    break;
                case 216:
                    offset = 12;
                    break;
                case 217:
                    offset = 219;
                    break;
                case 218:
                    offset = 145;
                    break;
                case 219:
                    offset = 181;
                    break;
                case 220:
                    offset = 218;
                    break;
                case 221:
                    offset = 172;
                    break;
                case 222:
                    offset = 123;
                    break;
                case 223:
                    offset = 74;
                    break;
                case 224:
                    offset = 204;
                    break;
                case 225:
                    offset = 52;
                    break;
                case 226:
                    offset = 159;
                    break;
                case 227:
                    offset = 106;
                    break;
                case 228:
                    offset = 202;
                    break;
                case 229:
                    offset = 56;
                    break;
                case 230:
                    offset = 4;
                    break;
                case 231:
                    offset = 183;
                    break;
                case 232:
                    offset = 195;
                    break;
                case 233:
                    offset = 83;
                    break;
                case 234:
                    offset = 115;
                    break;
                case 235:
                    offset = 140;
                    break;
                case 236:
                    offset = 127;
                    break;
                case 237:
                    offset = 101;
                    break;
                case 238:
                    offset = 50;
                    break;
                case 239:
                    offset = 191;
                    break;
                case 240:
                    offset = 207;
                    break;
                case 241:
                    offset = 210;
                    break;
                case 242:
                    offset = 26;
                    break;
                case 243:
                    offset = 41;
                    break;
                case 244:
                    offset = 7;
                    break;
                case 245:
                    offset = 91;
                    break;
                case 246:
                    offset = 209;
                    break;
                case 247:
                    offset = 114;
                    break;
                case 248:
                    offset = 175;
                    break;
                case 249:
                    offset = 244;
                    break;
                case 250:
                    offset = 75;
                    break;
                case 251:
                    offset = 13;
                    break;
                case 252:
                    offset = 16;
                    break;
                case 253:
                    offset = 164;
                    break;
                case 254:
                    offset = 89;
                    break;
                default:
                    offset = 222;
                    break;
            }
            int base = offset;
            int mixed;
            // Two one-byte keys come from seed ^ key: the low byte serves even positions and the
            // next byte serves odd ones. Each is reduced by the offset and wrapped into 0 to 255.
            // For example, a low byte of 0x10 with offset 0x30 gives 0x10 - 0x30 = -32, and -32 +
            // 256 = 224.
            int evenKey = ((mixed = seed ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Characters are XORed in place, alternating between the two keys by position parity.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int current = position;
                char value = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (value ^ evenKey);
                    // After each use, the key is rotated right by three bits within one byte and
                    // mixed with the character just decoded. Each output therefore depends on
                    // every earlier character of the same parity. For example, a key of 0x10
                    // rotates to 0x02 before that XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[current] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // The decoded text is interned and cached in its slot, and every call returns the
            // cached reference.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * Lets any Throwable escape without a throws clause. The cast to T is erased, and at call
     * sites T is inferred as RuntimeException, so checked exceptions pass through unwrapped. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) to end a path, although
     * the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
