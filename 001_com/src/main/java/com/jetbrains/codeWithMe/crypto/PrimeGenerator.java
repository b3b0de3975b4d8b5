/*
 * Runs a randomized, round-based test on a BigInteger and returns a PrimeCandidate. Every
 * arithmetic step, constant and result factory is reached through ReflectionBridge by a numeric id
 * plus the caller's key. The static initializer first builds a small table of encoded strings and
 * stores three BigInteger values. probablePrime validates its input, may return early, and then
 * for each round draws a random value and runs a chain of reflective calls on it, choosing among
 * three factory ids for the result. Which branches run depends on the sign of key and on whether
 * PrimeCandidate.context() returned null. decodeString needs the tables published by the
 * initializer before it is called.
 */
package com.jetbrains.codeWithMe.crypto;

import com.intellij.ide.flow.CallFrame;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Holds only static members and keeps no instance state; the class is abstract and is used purely
 * through its static methods.
 */
public abstract class PrimeGenerator {
    /**
     * Set once in the static initializer from the bridge method invoked with 1L; TWO and THREE are
     * filled the same way with 2L and 3L.
     */
    private static BigInteger ONE;
    private static BigInteger TWO;
    private static BigInteger THREE;
    /**
     * Encoded entries published by the static initializer; decodeString reads an entry by slot, so
     * this array must be non-null before any decodeString call.
     */
    private static String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings, created with the same length of 4; a null entry means that
     * slot has not been decoded yet.
     */
    private static String[] decodedStrings;

    // Decodes the string table, then loads the BigInteger constants through the reflection bridge.
    static {
        try {
            // The single key passed to every reflective lookup in this initializer.
            long key = 73203410142558L;
            // Collects up to four decoded chunks; count is the next free index, so a fifth chunk
            // would overflow the array.
            String[] decoded = new String[4];
            int count = 0;
            String source = "";
            int sourceLength = ""
                    .length();
            // Length of the first chunk is 9 ('\t'). After each chunk, the char just past it gives
            // the length of the next one, so the source is a sequence of length-prefixed chunks.
            char chunkLength = '\t';
            // Starts at -1 so that the increment before the first substring moves it to 0.
            int position = -1;
            decode: while (true) {
                // Chunks of the first source are transformed with seed 59; the second source uses
                // 104, set after the switch.
                int seed = 59;
                position++;
                String chunk = source.substring(position, position + chunkLength);
                // Stage -1 marks chunks of the first source and is handled by the switch's default
                // branch; stage 0 marks the second source, whose completion publishes the tables.
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    int stageCopy = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int index = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int seedValue = seed;
                    int checkFinished;
                    // Picks whether the loop first tests for completion or first transforms a
                    // char. For chunks longer than one char the test runs first, then each pass
                    // transforms one char and tests again.
                    if (charCount <= 1) {
                        checkFinished = 0;
                    } else {
                        checkFinished = 1;
                    }
                    while (true) {
                        if (checkFinished != 0) {
                            int limitCopy = limit;
                            char[] bufferCopy = buffer;
                            int seedCopy = seedValue;
                            limit = limitCopy;
                            // Once index reaches the chunk length, every char has been transformed
                            // and the chunk becomes a string.
                            if (limitCopy <= index) {
                                // Interning makes equal decoded entries share one String instance.
                                String value = new String(buffer).intern();
                                int limitValue = limit;
                                // Stage -1 chunks re-enter the outer loop, which resets seed to
                                // 59. Stage 0 chunks fall through to the code after the switch,
                                // which reloads seed 104 and stays in stage 0.
                                switch (currentStage) {
                                    case 0:
                                        {
                                            decoded[count++] = value;
                                            // Moves past the chunk; if source remains, the char
                                            // there is the next length prefix and the following
                                            // chunk starts just after it.
                                            if ((position += chunkLength) < sourceLength) {
                                                chunkLength = source.charAt(position);
                                                break;
                                            }
                                            // The tables are published only after the second
                                            // source is fully consumed, so decodeString can work
                                            // only once the initializer has reached this point.
                                            encodedStrings = decoded;
                                            decodedStrings = new String[4];
                                            // ReflectionBridge.args packs the argument array and
                                            // the method is found by id and key; all three lookups
                                            // here use the same id with different long arguments.
                                            Object[] oneArgs = ReflectionBridge.args(1L);
                                            Method oneMethod = ReflectionBridge.method(461644829394551051L, key);
                                            BigInteger one;
                                            try {
                                                one = (BigInteger) oneMethod.invoke(null, oneArgs);
                                            } catch (InvocationTargetException e) {
                                                // Unwraps the reflective wrapper so the target
                                                // method's own exception propagates. The same unwrap
                                                // follows every reflective invoke in this file.
                                                throw e.getTargetException();
                                            }
                                            ONE = one;
                                            Object[] twoArgs = ReflectionBridge.args(2L);
                                            Method twoMethod = ReflectionBridge.method(461644829394551051L, key);
                                            BigInteger two;
                                            try {
                                                two = (BigInteger) twoMethod.invoke(null, twoArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            TWO = two;
                                            Object[] threeArgs = ReflectionBridge.args(3L);
                                            Method threeMethod = ReflectionBridge.method(461644829394551051L, key);
                                            BigInteger three;
                                            try {
                                                three = (BigInteger) threeMethod.invoke(null, threeArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            THREE = three;
                                            // The labelled break is the only normal exit from the
                                            // decode loop; every other exit is an exception.
                                            break decode;
                                        }
                                    default:
                                        decoded[count++] = value;
                                        if ((position += chunkLength) < sourceLength) {
                                            chunkLength = source.charAt(position);
                                            continue decode;
                                        }
                                        source = "";
                                        sourceLength = ""
                                                .length();
                                        chunkLength = '\u0018';
                                        position = -1;
                                        break;
                                }
                                // Seed for every chunk of the second source.
                                seed = 104;
                                position++;
                                chunk = source.substring(position, position + chunkLength);
                                // Stage 0 routes this chunk's completion to the branch that
                                // publishes the tables when the source runs out.
                                stage = 0;
                                break;
                            }
                            checkFinished = 0;
                            continue;
                        }
                        int xorSeed = seedValue;
                        char[] target = buffer;
                        int charIndex = index;
                        while (true) {
                            char[] targetChars = target;
                            int targetIndex = charIndex;
                            int seedPart = xorSeed;
                            char original = target[charIndex];
                            int mask;
                            // The mask repeats with period 7 over the char index. Example: index 8
                            // gives 8 % 7 = 1, mask 47, and with seed 59 the char is XORed with 59
                            // ^ 47 = 20.
                            switch (index % 7) {
                                case 0:
                                    mask = 13;
                                    break;
                                case 1:
                                    mask = 47;
                                    break;
                                case 2:
                                    mask = 32;
                                    break;
                                case 3:
                                    mask = 77;
                                    break;
                                case 4:
                                    mask = 62;
                                    break;
                                case 5:
                                    mask = 6;
                                    break;
                                default:
                                    mask = 90;
                                    break;
                            }
                            // XOR with (seed ^ mask) is its own inverse: applying the same step
                            // twice gives the original char back.
                            targetChars[targetIndex] = (char) (original ^ (seedPart ^ mask));
                            index++;
                            // Both seeds used here are nonzero, so each pass of this loop
                            // transforms exactly one char and returns to the completion test.
                            if (seedValue != 0) {
                                checkFinished = 1;
                                break;
                            }
                            xorSeed = seedValue;
                            target = buffer;
                            charIndex = seedValue;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without wrapping. Because it leaves a static
            // initializer, the JVM reports a non-Error as ExceptionInInitializerError, and later
            // uses of the class fail with NoClassDefFoundError.
            throw sneakyThrow(thrown);
        }
    }

    // Runs up to the given number of random rounds on value and returns the resulting candidate.
    public static PrimeCandidate probablePrime(BigInteger value, SecureRandom random, long key, int rounds) throws Throwable {
        // Two keys are derived from the caller's key by XOR with fixed constants. argKey goes to
        // the validation call and randomKey to each random draw, so each callee sees a different
        // key.
        long argKey = key ^ 0x7763351d4391L;
        long randomKey = key ^ 0x17ef765b36e1L;
        // The null-ness of this context array, together with the sign of key, picks most branches
        // below. The comments that follow describe the path where key is positive and the context
        // is non-null unless they say otherwise.
        String[] flags = PrimeCandidate.context();
        try {
            // The first reflective call receives value, a decoded string and argKey. Any exception
            // it throws propagates as-is, before random is checked.
            Object[] checkArgs = ReflectionBridge.args(value, decodeString(526114980 - 13531, 526114980 - 3913, (int) key), argKey);
            Method checkMethod = ReflectionBridge.method(2589993179484953653L, key);
            try {
                checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A null random is rejected only after value has been validated, so a bad value is
            // reported first.
            if (random == null) {
                throw new IllegalArgumentException(decodeString(526114980 - 13532, -526114980 - -2684, (int) key));
            }
        } catch (IllegalArgumentException e) {
            // propagate returns its argument, so this rethrows the same exception object with its
            // original stack trace.
            throw propagate(e);
        }
        BigInteger base;
        resolved: {
            int check;
            parityChecked: {
                int threshold;
                sizeKnown: {
                    roundsValid: {
                        IllegalArgumentException error;
                        try {
                            // With a nonnegative key and a non-null context, rounds below 1 raise
                            // IllegalArgumentException. Zero rounds is treated as an error, not as
                            // an immediate result.
                            check = rounds;
                            threshold = 1;
                            // A negative key or null context skips the rounds check. check then
                            // keeps rounds and threshold keeps 1, so the equality test further
                            // down compares rounds with 1.
                            if (key < 0L || flags == null) {
                                break sizeKnown;
                            }
                            if (check >= threshold) {
                                break roundsValid;
                            }
                        } catch (IllegalArgumentException cause) {
                            try {
                                throw propagate(cause);
                            } catch (IllegalArgumentException rethrown) {
                                error = rethrown;
                                throw propagate(error);
                            }
                        }
                        try {
                            // The exception is thrown and caught immediately so the same propagate
                            // path rethrows it after the try.
                            throw new IllegalArgumentException(decodeString(526114980 - 13529, 526114980 - 16638, (int) key));
                        } catch (IllegalArgumentException cause) {
                            error = cause;
                        }
                        throw propagate(error);
                    }
                    try {
                        // Calls a no-argument method on value that returns an Integer; the result
                        // replaces rounds in check and is compared with threshold 2 below.
                        Object[] lengthArgs = ReflectionBridge.noArgs();
                        Method lengthMethod = ReflectionBridge.method(2629684460007395385L, key);
                        try {
                            check = (Integer) lengthMethod.invoke(value, lengthArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flags == null) {
                            break parityChecked;
                        }
                        threshold = 2;
                    } catch (IllegalArgumentException e) {
                        throw propagate(e);
                    }
                }
                try {
                    // When check equals threshold, the method returns the no-argument factory
                    // result at once and draws no random values. The same factory id is used when
                    // every round passes.
                    if (check == threshold) {
                        Object[] resultArgs = ReflectionBridge.noArgs();
                        Method resultMethod = ReflectionBridge.method(2591362773241667152L, key);
                        try {
                            return (PrimeCandidate) resultMethod.invoke(null, resultArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw propagate(e);
                }
                try {
                    base = value;
                    Object[] testArgs = flags;
                    // With a nonnegative key the boolean method on value is called with the single
                    // int argument 0; with a negative key the context array itself is passed as
                    // the argument list.
                    if (key >= 0L) {
                        if (testArgs == null) {
                            break resolved;
                        }
                        testArgs = ReflectionBridge.args(0);
                    }
                    Method testMethod = ReflectionBridge.method(2629677131555529312L, key);
                    BigInteger tested = base;
                    Object[] testArgsCopy = testArgs;
                    try {
                        // The Boolean result is folded into check as 1 for true and 0 for false.
                        check = ((Boolean) testMethod.invoke(tested, testArgsCopy)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    throw propagate(e);
                }
            }
            try {
                // A false result returns the one-argument factory applied to the value of field
                // 2591273806241366225, again without any rounds.
                if (check == 0) {
                    Object[] compositeArgs = ReflectionBridge.args(ReflectionBridge.field(2591273806241366225L, key).get(null));
                    Method compositeMethod = ReflectionBridge.method(2591486776600505649L, key);
                    try {
                        return (PrimeCandidate) compositeMethod.invoke(null, compositeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw propagate(e);
            }
            base = value;
        }
        // The value itself is the modulus for every modular call in the rounds.
        BigInteger modulus = base;
        // reduced and upperBound come from the same method id on value, applied once to field
        // 2591400892080994092 and once to field 2591273806241366225.
        Object[] lowerArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key).get(null));
        Method lowerMethod = ReflectionBridge.method(2532740297445298902L, key);
        BigInteger lowered;
        try {
            lowered = (BigInteger) lowerMethod.invoke(value, lowerArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger reduced = lowered;
        Object[] boundArgs = ReflectionBridge.args(ReflectionBridge.field(2591273806241366225L, key).get(null));
        Method boundMethod = ReflectionBridge.method(2532740297445298902L, key);
        BigInteger bound;
        try {
            bound = (BigInteger) boundMethod.invoke(value, boundArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger upperBound = bound;
        Object[] countArgs = ReflectionBridge.noArgs();
        // An Integer derived from reduced becomes shift. It sets the argument for deriving
        // exponent from reduced and bounds the number of steps per round.
        Method countMethod = ReflectionBridge.method(2591627913448566915L, key);
        int counted;
        try {
            counted = (Integer) countMethod.invoke(reduced, countArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int shift = counted;
        Object[] shiftArgs = ReflectionBridge.args(shift);
        Method shiftMethod = ReflectionBridge.method(2629778683394516986L, key);
        BigInteger exponent;
        int round;
        try {
            exponent = (BigInteger) shiftMethod.invoke(reduced, shiftArgs);
            // round counts passed rounds only; it rises only through the break to nextAttempt.
            round = 0;
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        InvocationTargetException failure;
        attempts: while (true) {
            Object drawn = null;
            int exhausted;
            // Before each draw the loop tests whether rounds are left; once round reaches rounds,
            // exhausted is set and the inner loop returns the success factory result.
            if (round < rounds) {
                // Each draw is a static call given randomKey, the field 2591273806241366225 value,
                // upperBound and the caller's random source; its result is later cast to
                // BigInteger.
                Object[] drawArgs = ReflectionBridge.args(randomKey, ReflectionBridge.field(2591273806241366225L, key).get(null), upperBound, random);
                Method drawMethod = ReflectionBridge.method(2532954947691823195L, key);
                try {
                    drawn = drawMethod.invoke(null, drawArgs);
                } catch (InvocationTargetException invocationError) {
                    failure = invocationError;
                    // A failing draw ends the attempts loop, and its cause is rethrown at the end
                    // of the method.
                    break;
                }
                exhausted = 0;
            } else {
                exhausted = 1;
            }
            while (true) {
                // Reached when all rounds have passed: the same no-argument factory as the early
                // return supplies the result, which is returned when key is positive.
                if (exhausted != 0) {
                    Object[] primeArgs = ReflectionBridge.noArgs();
                    Method primeMethod = ReflectionBridge.method(2591362773241667152L, key);
                    try {
                        drawn = (PrimeCandidate) primeMethod.invoke(null, primeArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                    if (key > 0L) {
                        return (PrimeCandidate) drawn;
                    }
                    exhausted = 0;
                    continue;
                }
                BigInteger drawnValue;
                try {
                    // The if (false) throw never runs; it only lets the following catch clause
                    // name InvocationTargetException legally.
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    drawnValue = (BigInteger) drawn;
                } catch (InvocationTargetException invocationError) {
                    failure = invocationError;
                    break;
                }
                BigInteger witness = drawnValue;
                Object[] gcdArgs = ReflectionBridge.args(modulus);
                // The first check of a drawn value calls a method on it with the modulus, and the
                // result is kept as divisor.
                Method gcdMethod = ReflectionBridge.method(2591574340416182671L, key);
                BigInteger divisor;
                try {
                    divisor = (BigInteger) gcdMethod.invoke(witness, gcdArgs);
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getTargetException();
                }
                BigInteger current;
                powered: {
                    BigInteger exponentValue;
                    exponentChosen: {
                        coprime: {
                            IllegalArgumentException failureCause;
                            try {
                                current = divisor;
                                // With a negative key the comparison and power steps are skipped
                                // and current stays the divisor.
                                if (key < 0L) {
                                    break powered;
                                }
                                exponentValue = (BigInteger) ReflectionBridge.field(2591400892080994092L, key).get(null);
                                if (flags == null) {
                                    break exponentChosen;
                                }
                                // divisor is compared with the field 2591400892080994092 value. A
                                // result above 0 ends the test and returns the one-argument
                                // factory applied to divisor; 0 or below continues with the power
                                // step.
                                Object[] compareArgs = ReflectionBridge.args(exponentValue);
                                Method compareMethod = ReflectionBridge.method(2628309403777392095L, key);
                                BigInteger compared = current;
                                int comparison;
                                try {
                                    comparison = (Integer) compareMethod.invoke(compared, compareArgs);
                                } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                }
                                if (comparison <= 0) {
                                    break coprime;
                                }
                            } catch (IllegalArgumentException argumentError) {
                                try {
                                    throw propagate(argumentError);
                                } catch (IllegalArgumentException rethrown) {
                                    failureCause = rethrown;
                                    throw propagate(failureCause);
                                }
                            }
                            try {
                                Object[] compositeArgs = ReflectionBridge.args(divisor);
                                Method compositeMethod = ReflectionBridge.method(2591486776600505649L, key);
                                try {
                                    return (PrimeCandidate) compositeMethod.invoke(null, compositeArgs);
                                } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getTargetException();
                                }
                            } catch (IllegalArgumentException argumentError) {
                                failureCause = argumentError;
                            }
                            throw propagate(failureCause);
                        }
                        // On the continuing path the power step uses the drawn value as base and
                        // exponent as argument, taken modulo modulus.
                        current = witness;
                        exponentValue = exponent;
                    }
                    // The call receives the chosen exponent and the modulus; its result becomes
                    // power, the starting point of the step checks.
                    Object[] powerArgs = ReflectionBridge.args(exponentValue, modulus);
                    Method powerMethod = ReflectionBridge.method(2629865623917602832L, key);
                    BigInteger powerBase = current;
                    try {
                        current = (BigInteger) powerMethod.invoke(powerBase, powerArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                }
                BigInteger power = current;
                String[] flagsCopy;
                flagsRead: {
                    skipChecks: {
                        nextAttempt: {
                            IllegalArgumentException failureCause;
                            IllegalArgumentException secondCause;
                            failed: {
                                try {
                                    flagsCopy = flags;
                                    // A negative key skips all of this round's checks and goes
                                    // straight to the flags test that decides whether to loop.
                                    if (key < 0L) {
                                        break flagsRead;
                                    }
                                    if (flagsCopy == null) {
                                        break skipChecks;
                                    }
                                    BigInteger checkedPower = power;
                                    Object[] oneArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key).get(null));
                                    // If power equals the field 2591400892080994092 value, the
                                    // round passes immediately and the next one starts.
                                    Method equalsMethod = ReflectionBridge.method(2628254934879139733L, key);
                                    boolean matches;
                                    try {
                                        matches = (Boolean) equalsMethod.invoke(checkedPower, oneArgs);
                                    } catch (InvocationTargetException invocationError) {
                                        throw invocationError.getTargetException();
                                    }
                                    if (matches) {
                                        break nextAttempt;
                                    }
                                } catch (IllegalArgumentException argumentError) {
                                    try {
                                        throw propagate(argumentError);
                                    } catch (IllegalArgumentException rethrown) {
                                        failureCause = rethrown;
                                        break failed;
                                    }
                                }
                                int firstMatch;
                                firstChecked: {
                                    try {
                                        try {
                                            BigInteger checkedPower = power;
                                            Object[] minusArgs = ReflectionBridge.args(reduced);
                                            Method equalsMethod = ReflectionBridge.method(2628254934879139733L, key);
                                            try {
                                                // If power equals reduced, the round also passes;
                                                // with a positive key this skips the step loop.
                                                firstMatch = ((Boolean) equalsMethod.invoke(checkedPower, minusArgs)).booleanValue()
                                                        ? 1 : 0;
                                            } catch (InvocationTargetException invocationError) {
                                                throw invocationError.getTargetException();
                                            }
                                            if (flags == null) {
                                                break firstChecked;
                                            }
                                        } catch (IllegalArgumentException argumentError) {
                                            failureCause = argumentError;
                                            break failed;
                                        }
                                        if (firstMatch != 0 && key > 0L) {
                                            break nextAttempt;
                                        }
                                    } catch (IllegalArgumentException argumentError) {
                                        secondCause = argumentError;
                                        throw propagate(secondCause);
                                    }
                                    firstMatch = 0;
                                }
                                // matched records whether any step hit reduced; previous holds the
                                // value before the latest step and feeds the divisor check when a
                                // round fails.
                                int matched = firstMatch;
                                BigInteger previous = power;
                                int step = 1;
                                while (true) {
                                    int stepsDone;
                                    // Runs at most shift - 1 steps, each power = power.m(field
                                    // 2591273806241366225 value, modulus). Example: shift 3 gives
                                    // steps 1 and 2, so two calls.
                                    if (step < shift) {
                                        BigInteger squaredInput = power;
                                        Object[] squareArgs = ReflectionBridge.args(ReflectionBridge.field(2591273806241366225L, key).get(null), modulus);
                                        Method squareMethod = ReflectionBridge.method(2629865623917602832L, key);
                                        try {
                                            power = (BigInteger) squareMethod.invoke(squaredInput, squareArgs);
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getTargetException();
                                        }
                                        stepsDone = 0;
                                    } else {
                                        stepsDone = 1;
                                    }
                                    while (true) {
                                        IllegalArgumentException caughtError;
                                        IllegalArgumentException laterError;
                                        caught: {
                                            int result;
                                            String[] flagsValue;
                                            flagsLoaded: {
                                                squaringDone: {
                                                    if (stepsDone == 0) {
                                                        stepDone: {
                                                            BigInteger stepValue;
                                                            stepKept: {
                                                                stepChecked: {
                                                                    IllegalArgumentException stepError;
                                                                    try {
                                                                        BigInteger checkedStep = power;
                                                                        Object[] minusArgs = ReflectionBridge.args(reduced);
                                                                        Method equalsMethod = ReflectionBridge.method(2628254934879139733L, key);
                                                                        try {
                                                                            // After each step power is compared with reduced; a
                                                                            // hit sets matched to 1 and leaves the step loop, so
                                                                            // the round passes.
                                                                            result = ((Boolean) equalsMethod.invoke(checkedStep,
                                                                                    minusArgs)).booleanValue() ? 1 : 0;
                                                                        } catch (InvocationTargetException invocationError) {
                                                                            throw invocationError.getTargetException();
                                                                        }
                                                                        flagsValue = flags;
                                                                        if (key <= 0L) {
                                                                            break flagsLoaded;
                                                                        }
                                                                        if (flagsValue == null) {
                                                                            break squaringDone;
                                                                        }
                                                                        if (flags == null) {
                                                                            break stepChecked;
                                                                        }
                                                                    } catch (IllegalArgumentException argumentError) {
                                                                        try {
                                                                            throw propagate(argumentError);
                                                                        } catch (IllegalArgumentException rethrown) {
                                                                            stepError = rethrown;
                                                                            throw propagate(stepError);
                                                                        }
                                                                    }
                                                                    notMatched: {
                                                                        try {
                                                                            if (result == 0) {
                                                                                break notMatched;
                                                                            }
                                                                        } catch (IllegalArgumentException argumentError) {
                                                                            stepError = argumentError;
                                                                            throw propagate(stepError);
                                                                        }
                                                                        matched = 1;
                                                                        try {
                                                                            if (key > 0L) {
                                                                                if (flags != null) {
                                                                                    stepsDone = 1;
                                                                                    continue;
                                                                                }
                                                                                CallFrame.record(new int[1]);
                                                                            }
                                                                        } catch (IllegalArgumentException argumentError) {
                                                                            throw propagate(argumentError);
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (key >= 0L) {
                                                                            stepValue = power;
                                                                            if (flags != null) {
                                                                                Object[] oneArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key)
                                                                                        .get(null));
                                                                                Method equalsMethod = ReflectionBridge.method(2628254934879139733L, key);
                                                                                BigInteger checkedStep = stepValue;
                                                                                try {
                                                                                    // Without a hit on reduced, power is also compared
                                                                                    // with the field 2591400892080994092 value; a hit
                                                                                    // ends the step loop early with matched still 0.
                                                                                    result = ((Boolean) equalsMethod.invoke(checkedStep,
                                                                                            oneArgs)).booleanValue() ? 1 : 0;
                                                                                    break stepChecked;
                                                                                } catch (InvocationTargetException invocationError) {
                                                                                    throw invocationError.getTargetException();
                                                                                }
                                                                            }
                                                                            break stepKept;
                                                                        }
                                                                        break stepDone;
                                                                    } catch (IllegalArgumentException argumentError) {
                                                                        throw propagate(argumentError);
                                                                    }
                                                                }
                                                                if (result != 0) {
                                                                    stepsDone = 1;
                                                                    continue;
                                                                }
                                                                stepValue = power;
                                                            }
                                                            // previous advances to the current power only when
                                                            // neither comparison hit, then the step counter
                                                            // grows.
                                                            previous = stepValue;
                                                            step++;
                                                        }
                                                        if (flags == null) {
                                                            stepsDone = 1;
                                                            continue;
                                                        }
                                                        break;
                                                    }
                                                    if (key <= 0L) {
                                                        stepsDone = 0;
                                                        continue;
                                                    }
                                                    // When the step loop ends, result takes matched, so
                                                    // a hit on reduced in any step lets the round pass.
                                                    result = matched;
                                                }
                                                try {
                                                    flagsValue = flags;
                                                } catch (IllegalArgumentException argumentError) {
                                                    caughtError = argumentError;
                                                    break caught;
                                                }
                                            }
                                            IllegalArgumentException resultError;
                                            resultChecked: {
                                                secondCheck: {
                                                    try {
                                                        if (key < 0L) {
                                                            break resultChecked;
                                                        }
                                                        if (flagsValue == null) {
                                                            break secondCheck;
                                                        }
                                                        if (result != 0) {
                                                            break nextAttempt;
                                                        }
                                                    } catch (IllegalArgumentException argumentError) {
                                                        caughtError = argumentError;
                                                        break caught;
                                                    }
                                                    // With no hit, the final power is compared with the
                                                    // field 2591400892080994092 value to decide which
                                                    // earlier value goes into the divisor check.
                                                    try {
                                                        BigInteger checkedStep = power;
                                                        Object[] oneArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key).get(null));
                                                        Method equalsMethod = ReflectionBridge.method(2628254934879139733L, key);
                                                        try {
                                                            result = ((Boolean) equalsMethod.invoke(checkedStep, oneArgs))
                                                                    .booleanValue() ? 1 : 0;
                                                        } catch (InvocationTargetException invocationError) {
                                                            throw invocationError.getTargetException();
                                                        }
                                                    } catch (IllegalArgumentException argumentError) {
                                                        laterError = argumentError;
                                                        throw propagate(laterError);
                                                    }
                                                }
                                                try {
                                                    flagsValue = flags;
                                                } catch (IllegalArgumentException argumentError) {
                                                    resultError = argumentError;
                                                    throw propagate(resultError);
                                                }
                                            }
                                            Object outcome;
                                            InvocationTargetException invocationFailure;
                                            wrapped: {
                                                comparisonDone: {
                                                    finalCheck: {
                                                        matchedCase: {
                                                            try {
                                                                if (flagsValue == null) {
                                                                    break finalCheck;
                                                                }
                                                                // A match on that value keeps previous from the step
                                                                // loop, which is the value just before the one that
                                                                // matched.
                                                                if (result != 0) {
                                                                    break matchedCase;
                                                                }
                                                            } catch (IllegalArgumentException argumentError) {
                                                                resultError = argumentError;
                                                                throw propagate(resultError);
                                                            }
                                                            // Otherwise one more step is applied. previous
                                                            // becomes the power before it, or the stepped value
                                                            // itself when that value also fails to match.
                                                            previous = power;
                                                            BigInteger squaredInput = power;
                                                            Object[] squareArgs = ReflectionBridge.args(ReflectionBridge.field(2591273806241366225L, key).get(null),
                                                                    modulus);
                                                            Method squareMethod = ReflectionBridge.method(2629865623917602832L, key);
                                                            BigInteger squared;
                                                            try {
                                                                squared = (BigInteger) squareMethod.invoke(squaredInput, squareArgs);
                                                            } catch (InvocationTargetException invocationError) {
                                                                throw invocationError.getTargetException();
                                                            }
                                                            try {
                                                                Object[] oneArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key)
                                                                        .get(null));
                                                                Method equalsMethod = ReflectionBridge.method(2628254934879139733L, key);
                                                                try {
                                                                    result = ((Boolean) equalsMethod.invoke(squared,
                                                                            oneArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException invocationError) {
                                                                    throw invocationError.getTargetException();
                                                                }
                                                                if (flags == null) {
                                                                    break finalCheck;
                                                                }
                                                                if (result == 0) {
                                                                    previous = squared;
                                                                }
                                                            } catch (IllegalArgumentException argumentError) {
                                                                throw propagate(argumentError);
                                                            }
                                                        }
                                                        // previous is combined with the field
                                                        // 2591400892080994092 value using the same method id
                                                        // that derived reduced. The result is then passed,
                                                        // with modulus, through the same method id that
                                                        // produced the first divisor.
                                                        BigInteger adjustedInput = previous;
                                                        Object[] subtractArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key).get(null));
                                                        Method subtractMethod = ReflectionBridge.method(2532740297445298902L, key);
                                                        Object adjusted;
                                                        try {
                                                            adjusted = subtractMethod.invoke(adjustedInput, subtractArgs);
                                                        } catch (InvocationTargetException invocationError) {
                                                            throw invocationError.getTargetException();
                                                        }
                                                        Object[] factorArgs = ReflectionBridge.args(modulus);
                                                        Method factorMethod = ReflectionBridge.method(2591574340416182671L, key);
                                                        try {
                                                            divisor = (BigInteger) factorMethod.invoke(adjusted, factorArgs);
                                                        } catch (InvocationTargetException invocationError) {
                                                            throw invocationError.getTargetException();
                                                        }
                                                        try {
                                                            outcome = divisor;
                                                            // A nonpositive key wraps divisor with the
                                                            // one-argument factory without comparing it.
                                                            if (key <= 0L) {
                                                                break wrapped;
                                                            }
                                                            if (flags == null) {
                                                                break comparisonDone;
                                                            }
                                                            Object[] compareArgs = ReflectionBridge.args(ReflectionBridge.field(2591400892080994092L, key).get(null));
                                                            Method compareMethod = ReflectionBridge.method(2628309403777392095L, key);
                                                            Object comparedOutcome = outcome;
                                                            try {
                                                                result = (Integer) compareMethod.invoke(comparedOutcome, compareArgs);
                                                            } catch (InvocationTargetException invocationError) {
                                                                throw invocationError.getTargetException();
                                                            }
                                                        } catch (IllegalArgumentException argumentError) {
                                                            throw propagate(argumentError);
                                                        }
                                                    }
                                                    // The new divisor is compared with the field
                                                    // 2591400892080994092 value. At 0 or below, the
                                                    // result comes from a third, no-argument factory
                                                    // that differs from the success one; above 0 the
                                                    // one-argument factory receives divisor.
                                                    if (result <= 0) {
                                                        Object[] primeArgs = ReflectionBridge.noArgs();
                                                        Method primeMethod = ReflectionBridge.method(2591764271163588698L, key);
                                                        try {
                                                            return (PrimeCandidate) primeMethod.invoke(null, primeArgs);
                                                        } catch (InvocationTargetException invocationError) {
                                                            throw invocationError.getTargetException();
                                                        }
                                                    }
                                                    outcome = divisor;
                                                }
                                                Object[] compositeArgs = ReflectionBridge.args(outcome);
                                                Method compositeMethod = ReflectionBridge.method(2591486776600505649L, key);
                                                try {
                                                    outcome = compositeMethod.invoke(null, compositeArgs);
                                                } catch (InvocationTargetException invocationError) {
                                                    invocationFailure = invocationError;
                                                    throw invocationFailure.getTargetException();
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                // The factory result is cast and returned; the if
                                                // (false) throw again only lets the catch name
                                                // InvocationTargetException.
                                                return (PrimeCandidate) outcome;
                                            } catch (InvocationTargetException invocationError) {
                                                invocationFailure = invocationError;
                                            }
                                            throw invocationFailure.getTargetException();
                                        }
                                        try {
                                            // Rethrows the caught IllegalArgumentException
                                            // unchanged through propagate.
                                            throw propagate(caughtError);
                                        } catch (IllegalArgumentException argumentError) {
                                            laterError = argumentError;
                                        }
                                        throw propagate(laterError);
                                    }
                                }
                            }
                            try {
                                // Rethrows an exception caught during the first comparisons of the
                                // round.
                                throw propagate(failureCause);
                            } catch (IllegalArgumentException argumentError) {
                                secondCause = argumentError;
                            }
                            throw propagate(secondCause);
                        }
                        // Reached only by the nextAttempt breaks, so round counts only rounds that
                        // passed.
                        round++;
                    }
                    flagsCopy = flags;
                }
                // With a non-null context the loop starts the next round, and the rounds check at
                // its top decides whether to draw again or return.
                if (flagsCopy != null) {
                    continue attempts;
                }
                exhausted = 1;
            }
            break;
        }
        // Reached only when a draw call failed; rethrows the exception that call raised.
        throw failure.getTargetException();
    }

    /**
     * Validates value in up to three checks: it must be non-null, one no-argument method on it
     * must return at least 1, and a second must return at least 2. Any failure throws
     * IllegalArgumentException whose message is name followed by a decoded suffix.
     */
    private static void checkArgument(BigInteger value, String name, long key) throws Throwable {
        // As in probablePrime, the sign of key and the null-ness of this context choose which
        // checks run.
        String[] flags = PrimeCandidate.context();
        IllegalArgumentException error;
        invalid: {
            IllegalArgumentException cause;
            IllegalArgumentException wrapped;
            caughtFailure: {
                BigInteger checked;
                Object[] lengthArgs;
                argsReady: {
                    try {
                        checked = value;
                        lengthArgs = flags;
                        // A nonpositive key skips the null check and passes the context array as
                        // the argument list of the first method call.
                        if (key <= 0L) {
                            break argsReady;
                        }
                        if (lengthArgs != null) {
                            // With a positive key and non-null context, a null value goes straight
                            // to the failure message without any call on it.
                            if (checked == null) {
                                break invalid;
                            }
                            checked = value;
                        }
                    } catch (IllegalArgumentException argumentError) {
                        throw propagate(argumentError);
                    }
                    try {
                        lengthArgs = ReflectionBridge.noArgs();
                    } catch (IllegalArgumentException argumentError) {
                        cause = argumentError;
                        break caughtFailure;
                    }
                }
                int length;
                int minimum;
                lengthChecked: {
                    try {
                        Method lengthMethod = ReflectionBridge.method(6967516484555634154L, key);
                        BigInteger target = checked;
                        Object[] targetArgs = lengthArgs;
                        try {
                            // The first measure of value comes from a no-argument method returning
                            // an Integer.
                            length = (Integer) lengthMethod.invoke(target, targetArgs);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                        minimum = 1;
                        // A negative key or null context skips the second method, so only the
                        // first measure is checked against minimum 1 below.
                        if (key < 0L || flags == null) {
                            break lengthChecked;
                        }
                        // A first measure below 1 fails at once; otherwise the second measure
                        // replaces it and the minimum rises to 2.
                        if (length < minimum) {
                            break invalid;
                        }
                    } catch (IllegalArgumentException argumentError) {
                        cause = argumentError;
                        break caughtFailure;
                    }
                    try {
                        Object[] countArgs = ReflectionBridge.noArgs();
                        Method countMethod = ReflectionBridge.method(7489472394999255976L, key);
                        try {
                            length = (Integer) countMethod.invoke(value, countArgs);
                            minimum = 2;
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (IllegalArgumentException argumentError) {
                        wrapped = argumentError;
                        throw propagate(wrapped);
                    }
                }
                try {
                    if (length < minimum) {
                        break invalid;
                    }
                    // The only normal exit: every active check passed.
                    return;
                } catch (IllegalArgumentException argumentError) {
                    error = argumentError;
                    throw propagate(error);
                }
            }
            try {
                throw propagate(cause);
            } catch (IllegalArgumentException argumentError) {
                wrapped = argumentError;
            }
            throw propagate(wrapped);
        }
        try {
            // The cast (char) -4771 gives 60765, so the id is 709350840 - 60765 = 709290075;
            // likewise (char) -3491 gives 62045 and the seed is 709288795. Concatenating with ""
            // turns a null name into the text "null".
            throw new IllegalArgumentException("" + name + decodeString(709350840 - (char) -4771, 709350840 - (char) -3491, (int) key));
        } catch (IllegalArgumentException argumentError) {
            error = argumentError;
        }
        throw propagate(error);
    }

    /**
     * Returns its argument unchanged, so throw propagate(e) rethrows the same object and keeps its
     * stack trace.
     */
    private static IllegalArgumentException propagate(IllegalArgumentException e) {
        return e;
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int id, int seed, int key) {
        // Only the low 16 bits survive the mask, so only 0x8cd3 of the constant matters. Example:
        // if id ^ key ends in 0x8cd1, the slot is 0x8cd1 ^ 0x8cd3 = 2. Given tables of length 4,
        // the slot must be 0 to 3.
        int slot = (id ^ key ^ 0xffff8cd3) & 0xffff;
        // Each slot is decoded once and then served from the cache. Two threads arriving first at
        // the same time may both decode it, and both store an equal interned string.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            // The low 8 bits of the first encoded char pick a shift from a fixed table. Cases 0 to
            // 254 plus the default for 255 cover every possible value.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 132;
                    break;
                case 1:
                    offset = 151;
                    break;
                case 2:
                    offset = 214;
                    break;
                case 3:
                    offset = 23;
                    break;
                case 4:
                    offset = 219;
                    break;
                case 5:
                    offset = 220;
                    break;
                case 6:
                    offset = 121;
                    break;
                case 7:
                    offset = 78;
                    break;
                case 8:
                    offset = 191;
                    break;
                case 9:
                    offset = 70;
                    break;
                case 10:
                    offset = 110;
                    break;
                case 11:
                    offset = 82;
                    break;
                case 12:
                    offset = 197;
                    break;
                case 13:
                    offset = 202;
                    break;
                case 14:
                    offset = 41;
                    break;
                case 15:
                    offset = 59;
                    break;
                case 16:
                    offset = 109;
                    break;
                case 17:
                    offset = 79;
                    break;
                case 18:
                    offset = 141;
                    break;
                case 19:
                    offset = 122;
                    break;
                case 20:
                    offset = 56;
                    break;
                case 21:
                    offset = 136;
                    break;
                case 22:
                    offset = 222;
                    break;
                case 23:
                    offset = 233;
                    break;
                case 24:
                    offset = 171;
                    break;
                case 25:
                    offset = 88;
                    break;
                case 26:
                    offset = 33;
                    break;
                case 27:
                    offset = 43;
                    break;
                case 28:
                    offset = 35;
                    break;
                case 29:
                    offset = 115;
                    break;
                case 30:
                    offset = 193;
                    break;
                case 31:
                    offset = 189;
                    break;
                case 32:
                    offset = 204;
                    break;
                case 33:
                    offset = 80;
                    break;
                case 34:
                    offset = 5;
                    break;
                case 35:
                    offset = 128;
                    break;
                case 36:
                    offset = 61;
                    break;
                case 37:
                    offset = 92;
                    break;
                case 38:
                    offset = 73;
                    break;
                case 39:
                    offset = 8;
                    break;
                case 40:
                    offset = 120;
                    break;
                case 41:
                    offset = 27;
                    break;
                case 42:
                    offset = 85;
                    break;
                case 43:
                    offset = 179;
                    break;
                case 44:
                    offset = 40;
                    break;
                case 45:
                    offset = 11;
                    break;
                case 46:
                    offset = 227;
                    break;
                case 47:
                    offset = 217;
                    break;
                case 48:
                    offset = 244;
                    break;
                case 49:
                    offset = 183;
                    break;
                case 50:
                    offset = 173;
                    break;
                case 51:
                    offset = 114;
                    break;
                case 52:
                    offset = 108;
                    break;
                case 53:
                    offset = 55;
                    break;
                case 54:
                    offset = 72;
                    break;
                case 55:
                    offset = 137;
                    break;
                case 56:
                    offset = 206;
                    break;
                case 57:
                    offset = 176;
                    break;
                case 58:
                    offset = 157;
                    break;
                case 59:
                    offset = 134;
                    break;
                case 60:
                    offset = 210;
                    break;
                case 61:
                    offset = 251;
                    break;
                case 62:
                    offset = 254;
                    break;
                case 63:
                    offset = 50;
                    break;
                case 64:
                    offset = 169;
                    break;
                case 65:
                    offset = 86;
                    break;
                case 66:
                    offset = 89;
                    break;
                case 67:
                    offset = 208;
                    break;
                case 68:
                    offset = 249;
                    break;
                case 69:
                    offset = 154;
                    break;
                case 70:
                    offset = 64;
                    break;
                case 71:
                    offset = 45;
                    break;
                case 72:
                    offset = 16;
                    break;
                case 73:
                    offset = 178;
                    break;
                case 74:
                    offset = 241;
                    break;
                case 75:
                    offset = 90;
                    break;
                case 76:
                    offset = 126;
                    break;
                case 77:
                    offset = 47;
                    break;
                case 78:
                    offset = 52;
                    break;
                case 79:
                    offset = 116;
                    break;
                case 80:
                    offset = 195;
                    break;
                case 81:
                    offset = 236;
                    break;
                case 82:
                    offset = 1;
                    break;
                case 83:
                    offset = 250;
                    break;
                case 84:
                    offset = 57;
                    break;
                case 85:
                    offset = 104;
                    break;
                case 86:
                    offset = 158;
                    break;
                case 87:
                    offset = 51;
                    break;
                case 88:
                    offset = 170;
                    break;
                case 89:
                    offset = 175;
                    break;
                case 90:
                    offset = 252;
                    break;
                case 91:
                    offset = 19;
                    break;
                case 92:
                    offset = 42;
                    break;
                case 93:
                    offset = 68;
                    break;
                case 94:
                    offset = 180;
                    break;
                case 95:
                    offset = 187;
                    break;
                case 96:
                    offset = 117;
                    break;
                case 97:
                    offset = 211;
                    break;
                case 98:
                    offset = 145;
                    break;
                case 99:
                    offset = 230;
                    break;
                case 100:
                    offset = 69;
                    break;
                case 101:
                    offset = 246;
                    break;
                case 102:
                    offset = 229;
                    break;
                case 103:
                    offset = 0;
                    break;
                case 104:
                    offset = 140;
                    break;
                case 105:
                    offset = 216;
                    break;
                case 106:
                    offset = 248;
                    break;
                case 107:
                    offset = 28;
                    break;
                case 108:
                    offset = 66;
                    break;
                case 109:
                    offset = 91;
                    break;
                case 110:
                    offset = 129;
                    break;
                case 111:
                    offset = 101;
                    break;
                case 112:
                    offset = 184;
                    break;
                case 113:
                    offset = 60;
                    break;
                case 114:
                    offset = 105;
                    break;
                case 115:
                    offset = 225;
                    break;
                case 116:
                    offset = 200;
                    break;
                case 117:
                    offset = 162;
                    break;
                case 118:
                    offset = 94;
                    break;
                case 119:
                    offset = 130;
                    break;
                case 120:
                    offset = 74;
                    break;
                case 121:
                    offset = 199;
                    break;
                case 122:
                    offset = 139;
                    break;
                case 123:
                    offset = 17;
                    break;
                case 124:
                    offset = 24;
                    break;
                case 125:
                    offset = 62;
                    break;
                case 126:
                    offset = 71;
                    break;
                case 127:
                    offset = 3;
                    break;
                case 128:
                    offset = 100;
                    break;
                case 129:
                    offset = 81;
                    break;
                case 130:
                    offset = 163;
                    break;
                case 131:
                    offset = 44;
                    break;
                case 132:
                    offset = 205;
                    break;
                case 133:
                    offset = 172;
                    break;
                case 134:
                    offset = 118;
                    break;
                case 135:
                    offset = 12;
                    break;
                case 136:
                    offset = 6;
                    break;
                case 137:
                    offset = 160;
                    break;
                case 138:
                    offset = 153;
                    break;
                case 139:
                    offset = 53;
                    break;
                case 140:
                    offset = 253;
                    break;
                case 141:
                    offset = 148;
                    break;
                case 142:
                    offset = 32;
                    break;
                case 143:
                    offset = 174;
                    break;
                case 144:
                    offset = 99;
                    break;
                case 145:
                    offset = 192;
                    break;
                case 146:
                    offset = 124;
                    break;
                case 147:
                    offset = 182;
                    break;
                case 148:
                    offset = 38;
                    break;
                case 149:
                    offset = 7;
                    break;
                case 150:
                    offset = 26;
                    break;
                case 151:
                    offset = 63;
                    break;
                case 152:
                    offset = 168;
                    break;
                case 153:
                    offset = 150;
                    break;
                case 154:
                    offset = 131;
                    break;
                case 155:
                    offset = 48;
                    break;
                case 156:
                    offset = 30;
                    break;
                case 157:
                    offset = 143;
                    break;
                case 158:
                    offset = 167;
                    break;
                case 159:
                    offset = 221;
                    break;
                case 160:
                    offset = 177;
                    break;
                case 161:
                    offset = 147;
                    break;
                case 162:
                    offset = 39;
                    break;
                case 163:
                    offset = 185;
                    break;
                case 164:
                    offset = 106;
                    break;
                case 165:
                    offset = 198;
                    break;
                case 166:
                    offset = 31;
                    break;
                case 167:
                    offset = 15;
                    break;
                case 168:
                    offset = 166;
                    break;
                case 169:
                    offset = 25;
                    break;
                case 170:
                    offset = 165;
                    break;
                case 171:
                    offset = 149;
                    break;
                case 172:
                    offset = 111;
                    break;
                case 173:
                    offset = 37;
                    break;
                case 174:
                    offset = 223;
                    break;
                case 175:
                    offset = 201;
                    break;
                case 176:
                    offset = 135;
                    break;
                case 177:
                    offset = 123;
                    break;
                case 178:
                    offset = 112;
                    break;
                case 179:
                    offset = 235;
                    break;
                case 180:
                    offset = 87;
                    break;
                case 181:
                    offset = 138;
                    break;
                case 182:
                    offset = 125;
                    break;
                case 183:
                    offset = 97;
                    break;
                case 184:
                    offset = 247;
                    break;
                case 185:
                    offset = 9;
                    break;
                case 186:
                    offset = 20;
                    break;
                case 187:
                    offset = 212;
                    break;
                case 188:
                    offset = 243;
                    break;
                case 189:
                    offset = 29;
                    break;
                case 190:
                    offset = 58;
                    break;
                case 191:
                    offset = 84;
                    break;
                case 192:
                    offset = 237;
                    break;
                case 193:
                    offset = 194;
                    break;
                case 194:
                    offset = 95;
                    break;
                case 195:
                    offset = 142;
                    break;
                case 196:
                    offset = 21;
                    break;
                case 197:
                    offset = 203;
                    break;
                case 198:
                    offset = 186;
                    break;
                case 199:
                    offset = 75;
                    break;
                case 200:
                    offset = 133;
                    break;
                case 201:
                    offset = 240;
                    break;
                case 202:
                    offset = 96;
                    break;
                case 203:
                    offset = 13;
                    break;
                case 204:
                    offset = 46;
                    break;
                case 205:
                    offset = 190;
                    break;
                case 206:
                    offset = 146;
                    break;
                case 207:
                    offset = 98;
                    break;
                case 208:
                    offset = 65;
                    break;
                case 209:
                    offset = 155;
                    break;
                case 210:
                    offset = 49;
                    break;
                case 211:
                    offset = 231;
                    break;
                case 212:
                    offset = 93;
                    break;
                case 213:
                    offset = 144;
                    break;
                case 214:
                    offset = 152;
                    break;
                case 215:
                    offset = 218;
                    break;
                case 216:
                    offset = 10;
                    break;
                case 217:
                    offset = 107;
                    break;
                case 218:
                    offset = 83;
                    break;
                case 219:
                    offset = 103;
                    break;
                case 220:
                    offset = 67;
                    break;
                case 221:
                    offset = 239;
                    break;
                case 222:
                    offset = 188;
                    break;
                case 223:
                    offset = 119;
                    break;
                case 224:
                    offset = 224;
                    break;
                case 225:
                    offset = 196;
                    break;
                case 226:
                    offset = 156;
                    break;
                case 227:
                    offset = 127;
                    break;
                case 228:
                    offset = 228;
                    break;
                case 229:
                    offset = 113;
                    break;
                case 230:
                    offset = 234;
                    break;
                case 231:
                    offset = 22;
                    break;
                case 232:
                    offset = 54;
                    break;
                case 233:
                    offset = 102;
                    break;
                case 234:
                    offset = 209;
                    break;
                case 235:
                    offset = 242;
                    break;
                case 236:
                    offset = 181;
                    break;
                case 237:
                    offset = 77;
                    break;
                case 238:
                    offset = 76;
                    break;
                case 239:
                    offset = 226;
                    break;
                case 240:
                    offset = 2;
                    break;
                case 241:
                    offset = 18;
                    break;
                case 242:
                    offset = 164;
                    break;
                case 243:
                    offset = 34;
                    break;
                case 244:
                    offset = 245;
                    break;
                case 245:
                    offset = 255;
                    break;
                case 246:
                    offset = 213;
                    break;
                case 247:
                    offset = 161;
                    break;
                case 248:
                    offset = 232;
                    break;
                case 249:
                    offset = 207;
                    break;
                case 250:
                    offset = 159;
                    break;
                case 251:
                    offset = 14;
                    break;
                case 252:
                    offset = 215;
                    break;
                case 253:
                    offset = 36;
                    break;
                case 254:
                    offset = 4;
                    break;
                default:
                    offset = 238;
                    break;
            }
            int shift = offset;
            int mixed;
            // Two 8-bit keys come from seed ^ key: the low byte and the second byte, each minus
            // the shift and wrapped into 0 to 255. Example: low byte 10 and shift 132 give -122,
            // then 134.
            int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys. The first char, which chose the shift, is
            // decoded too and stays in the result.
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int position = index;
                char original = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (original ^ evenKey);
                    // Each key is rotated right by 3 within 8 bits and XORed with the char just
                    // decoded, so it depends on every earlier char at its parity. Example: 134
                    // rotates to 16 | 192 = 208 before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[position] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // The decoded text is interned into the cache, so later calls return the same
            // instance.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so any Throwable
     * is rethrown unchanged without a throws clause. It never returns; the return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
