package com.quasania.coroutines.internal;

import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.certs.CertificateChainBuilder;
import com.jetbrains.certs.RootCertificates;
import com.jetbrains.net.client.CertificateData;
import com.jetbrains.net.client.HttpResponse;
import com.jetbrains.net.client.crypto.rsa.keys.spec.RsaKeyParameters;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import com.quasania.coroutines.core.Marker;
import com.quasania.coroutines.MessageBundle;
import com.quasania.coroutines.text.EncodedResources;

import org.jetbrains.annotations.NotNull;

/**
 * Verifies a signed payload against a certificate and answers queries about its fields.
 * A failed verification or any error yields {@code null}.
 */
public final class CertificateValidator {

	public static final String TAG;
	private static final int MAX_ATTEMPTS = 3;

	private final Object delegate;

	private static final String[] ENCRYPTED_STRINGS;
	private static final String[] DECODED_STRINGS;

	static {
		long seed = 137990399369854L;
		String[] pool = new String[31];
		int count = 0;
		String blob = "";
		int blobLength = ""
				.length();
		char segmentLength = '\u000b';
		int position = -1;
		int xorBase = 99;
		boolean lastBlob = false;
		while (true) {
			position++;
			char[] chars = blob.substring(position, position + segmentLength).toCharArray();
			int index = 0;
			// every character is masked with the blob's base and a seven-step key
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 63;
						break;
					case 1:
						mask = 87;
						break;
					case 2:
						mask = 60;
						break;
					case 3:
						mask = 122;
						break;
					case 4:
						mask = 11;
						break;
					case 5:
						mask = 74;
						break;
					default:
						mask = 74;
						break;
				}
				chars[index] = (char) (chars[index] ^ (xorBase ^ mask));
				index++;
			} while (index < chars.length);
			pool[count++] = new String(chars).intern();
			if ((position += segmentLength) < blobLength) {
				segmentLength = blob.charAt(position);
				continue;
			}
			if (lastBlob) {
				break;
			}
			lastBlob = true;
			blob = "";
			blobLength = ""
					.length();
			segmentLength = '\u000b';
			position = -1;
			xorBase = 108;
		}
		ENCRYPTED_STRINGS = pool;
		DECODED_STRINGS = new String[31];
		TAG = decode(1690100196, 1690107084, (int) seed);
	}

	public CertificateValidator(Object product) {
		delegate = new CertificateData<>(product);
	}

	public Object validate(Object result) {
		long key = 140020210243232L;
		long resourceBits = key ^ 0xa296842e6f8L;
		int resourceId = (int) (resourceBits >>> 32);
		int resourceSlot = (int) (resourceBits << 32 >>> 48);
		int resourceMask = (int) (resourceBits << 48 >>> 48);
		long resourceKey = key ^ 0x567ab8ee8cc8L;
		long certificateKey = key ^ 0x67d4300e5c6eL;
		long certificateBits = key ^ 0x17dced8cdd8L;
		int certificateId = (int) (certificateBits >>> 32);
		int certificateSlot = (int) (certificateBits << 32 >>> 48);
		int certificateMask = (int) (certificateBits << 48 >>> 48);
		long verifierBits = key ^ 0x4c3482036f64L;
		int verifierId = (int) (verifierBits >>> 32);
		int verifierSlot = (int) (verifierBits << 32 >>> 48);
		int verifierMask = (int) (verifierBits << 48 >>> 48);
		long rsaBits = key ^ 0x67281f3aa5f8L;
		int rsaId = (int) (rsaBits >>> 32);
		int rsaSlot = (int) (rsaBits << 32 >>> 48);
		int rsaMask = (int) (rsaBits << 48 >>> 48);
		long verifyKey = key ^ 0xc7850c868c1L;
		Marker[] markers = Markers.current();
		try {
			Object data = invoke(-7595074708251390794L, key, null,
					StringDecoder.args((CertificateData) this.delegate));
			Object parts = result;
			if (markers != null) {
				if (parts instanceof RawDataQuery) {
					return data;
				}
				Function splitter = (Function) invoke(-7595234157291776317L, key, null,
						StringDecoder.args(null, new Class[]{Function.class}, SplitHandler.HANDLER));
				parts = invoke(-7595850170924754574L, key, splitter, StringDecoder.args(data));
			}

			Object payloadText = invoke(-7595113472578028137L, key, null, StringDecoder.args(parts, 1));
			byte[] payload = (byte[]) invoke(-7594967554255329342L, key, null,
					StringDecoder.args(String.valueOf(payloadText).getBytes(StandardCharsets.UTF_8)));
			Object signatureText = invoke(-7595113472578028137L, key, null, StringDecoder.args(parts, 2));
			byte[] signatureBytes = (byte[]) invoke(-7594967554255329342L, key, null,
					StringDecoder.args(String.valueOf(signatureText).getBytes(StandardCharsets.UTF_8)));
			CertificateChainBuilder certificateFactory = RootCertificates.chainBuilder(
					(String) EncodedResources.open(resourceId, (short) resourceSlot, (char) resourceMask).get(resourceKey),
					certificateKey);
			Object certificateText = invoke(-7595113472578028137L, key, null, StringDecoder.args(parts, 3));
			byte[] certificateBytes = (byte[]) invoke(-7594967554255329342L, key, null,
					StringDecoder.args(String.valueOf(certificateText).getBytes(StandardCharsets.UTF_8)));
			short certificateFlags = (short) certificateSlot;
			Set trusted = (Set) invoke(-7595033120644013834L, key, null, StringDecoder.noArgs());
			Object wrapped = invoke(-7595074708251390794L, key, null,
					StringDecoder.args((CertificateData) certificateFactory.buildChain(certificateId, certificateFlags,
							certificateBytes, (char) certificateMask, trusted, false)));
			Certificate certificate = Certificate.class.cast(wrapped);
			HttpResponse verifier = (HttpResponse) invoke(-7594761889619775384L, key, null,
					StringDecoder.args(verifierId,
							decode(-18611940 - -(char) -11256, -18611940 - -(char) -7464, (int) key),
							(short) verifierSlot, (char) verifierMask));

			// an RSA key is checked by the verifier, anything else by a plain signature
			boolean verified = false;
			boolean checkSignature = true;
			if (verifier != null) {
				Object publicKey = (PublicKey) invoke(-7594843348900140144L, key, certificate, StringDecoder.noArgs());
				boolean rsa = true;
				if (markers != null) {
					if (!(publicKey instanceof RSAPublicKey)) {
						rsa = false;
					} else {
						publicKey = RSAPublicKey.class.cast(
								(PublicKey) invoke(-7594843348900140144L, key, certificate, StringDecoder.noArgs()));
					}
				}
				if (rsa) {
					RSAPublicKey rsaKey = (RSAPublicKey) publicKey;
					BigInteger modulus = (BigInteger) invoke(-7594656469184232610L, key, rsaKey, StringDecoder.noArgs());
					BigInteger exponent = (BigInteger) invoke(-7594697947706205084L, key, rsaKey, StringDecoder.noArgs());
					verified = (Boolean) invoke(-7594538251378163720L, key, null,
							StringDecoder.args(verifyKey, verifier,
									new RsaKeyParameters(rsaId, false, modulus, exponent, (short) rsaSlot,
											(char) rsaMask),
									payload, signatureBytes));
					checkSignature = markers == null;
				}
			}
			if (checkSignature) {
				Signature signature = (Signature) invoke(-7594563866597094268L, key, null,
						StringDecoder.args(decode(-18611940 - -(char) -11255, -18611940 - -(char) -17596, (int) key)));
				invoke(-7594359773640580113L, key, signature, StringDecoder.args(certificate));
				invoke(-7594418541411496500L, key, signature, StringDecoder.args(payload));
				verified = (Boolean) invoke(-7594221051914245773L, key, signature, StringDecoder.args(signatureBytes));
			}

			boolean accepted = verified;
			Object identifier = null;
			if (markers != null) {
				if (!accepted) {
					return null;
				}
				identifier = FieldReader.read(payload,
						FieldKey.of(decode(-18611940 - -(char) -11254, -18611940 - -(char) -3734, (int) key)));
				Object expectedId = invoke(-7595113472578028137L, key, null, StringDecoder.args(parts, 0));
				accepted = expectedId.equals(identifier);
			}
			if (!accepted) {
				return null;
			}

			boolean flag = result instanceof PresenceQuery;
			if (markers != null) {
				if (flag) {
					return Boolean.TRUE;
				}
				if (result instanceof IdQuery) {
					return identifier;
				}
				if (result instanceof LabelQuery) {
					return FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11253, 18611940 - (char) -19292, (int) key)));
				}
				if (result instanceof ValueQuery) {
					return FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11260, -18611940 - -(char) -16895, (int) key)));
				}
				if (result instanceof PropertyQuery) {
					return FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11259, -18611940 - -(char) -31209, (int) key)));
				}
				if (result instanceof AttributeQuery) {
					return FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11258, -18611940 - -(char) -23450, (int) key)));
				}
				if (result instanceof FlagQuery) {
					return Boolean.valueOf(String.valueOf(FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11257, 18611940 - (char) -11498, (int) key)))));
				}
				if (result instanceof DetailQuery) {
					return FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11248, -18611940 - -(char) -30320, (int) key)));
				}
				if (result instanceof NoteQuery) {
					return FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11247, -18611940 - -(char) -17712, (int) key)));
				}
				if (result instanceof OptionQuery) {
					return Boolean.parseBoolean(String.valueOf(FieldReader.read(payload,
							FieldKey.of(decode(-18611940 - -(char) -11246, -18611940 - -(char) -12368, (int) key)),
							((OptionQuery) result).argument())));
				}
				flag = Boolean.parseBoolean(String.valueOf(FieldReader.read(payload,
						FieldKey.of(decode(-18611940 - -(char) -11245, 18611940 - (char) -14985, (int) key)))));
			}
			boolean enabled = flag;

			if (result instanceof StatusQuery) {
				if (markers != null) {
					return enabled;
				}
				return hasExpectedPrefix(payload);
			}
			if (markers != null && result instanceof PrefixQuery) {
				return hasExpectedPrefix(payload);
			}

			Object countText = FieldReader.read(payload,
					FieldKey.of(decode(-18611940 - -(char) -11252, -18611940 - -(char) -19849, (int) key)));
			int count;
			if (markers != null && countText == null) {
				count = 0;
			} else {
				count = (int) Float.parseFloat(String.valueOf(countText));
			}

			boolean matches = result instanceof CountQuery;
			if (markers != null) {
				if (matches) {
					return count;
				}
				if (result instanceof DateQuery) {
					return parseDate(FieldReader.read(payload, FieldKey.of(((DateQuery) result).fieldName()),
							FieldKey.of(decode(-18611940 - -(char) -11251, 18611940 - (char) -26775, (int) key))));
				}
				if (result instanceof NextDayQuery) {
					Object date = parseDate(FieldReader.read(payload, FieldKey.of(((NextDayQuery) result).fieldName()),
							FieldKey.of(decode(-18611940 - -(char) -11250, -18611940 - -(char) -11073, (int) key))));
					if (date == null) {
						return null;
					}
					return addDays(date, 1);
				}
				if (result instanceof DateFieldQuery) {
					return parseDate(FieldReader.read(payload, FieldKey.of(((DateFieldQuery) result).fieldName()),
							FieldKey.of(decode(-18611940 - -(char) -11249, 18611940 - (char) -7751, (int) key))));
				}
				if (result instanceof DateCompareQuery) {
					DateCompareQuery query = (DateCompareQuery) result;
					return isPastDayAfter(FieldReader.read(payload, FieldKey.of(query.fieldName()),
							FieldKey.of(decode(-18611940 - -(char) -11240, -18611940 - -(char) -24263, (int) key))),
							query.reference());
				}
				if (result instanceof DecodedFieldQuery) {
					FieldKey field = FieldKey.of(((DecodedFieldQuery) result).fieldName());
					return field.decode(FieldReader.read(payload, field,
							FieldKey.of(decode(-18611940 - -(char) -11239, -18611940 - -(char) -2572, (int) key))));
				}
				if (result instanceof ValidityQuery) {
					ValidityQuery query = (ValidityQuery) result;
					Object record = FieldReader.read(payload, FieldKey.of(query.id()),
							FieldKey.of(decode(-18611940 - -(char) -11238, -18611940 - -(char) -19509, (int) key)),
							FieldKey.of(decode(-18611940 - -(char) -11250, -18611940 - -(char) -11073, (int) key)),
							FieldKey.of(decode(-18611940 - -(char) -11240, -18611940 - -(char) -24263, (int) key)));
					if (record == null) {
						return false;
					}
					if (!query.id().equals(((Object[]) Object[].class.cast(record))[0])) {
						return false;
					}
					Object start = parseDate(((Object[]) Object[].class.cast(record))[1]);
					if (start == null) {
						return true;
					}
					Object expiry = addDays(start, 1);
					boolean expired = (Boolean) invoke(-7595266821914324571L, key, toPredicate(new Date()),
							StringDecoder.args(expiry));
					if (expired) {
						// compare against the later of the two dates of the query
						boolean later = (Boolean) invoke(-7595266821914324571L, key, toPredicate(query.primaryDate()),
								StringDecoder.args(query.referenceDate()));
						Date date = later ? query.primaryDate() : query.referenceDate();
						Predicate predicate = toPredicate(date);
						Object limit = count > 0 ? addDays(expiry, count) : expiry;
						boolean valid = (Boolean) invoke(-7595266821914324571L, key, predicate, StringDecoder.args(limit));
						return valid;
					}
					if (count > 0 && query.isLenient()) {
						boolean lapsed = (Boolean) invoke(-7595266821914324571L, key,
								toPredicate(addDays(new Date(), -count)), StringDecoder.args(expiry));
						if (lapsed) {
							boolean valid = (Boolean) invoke(-7595266821914324571L, key,
									toPredicate(query.referenceDate()), StringDecoder.args(addDays(expiry, count)));
							return valid;
						}
					}
					return isPastDayAfter(((Object[]) Object[].class.cast(record))[2], query.referenceDate());
				}
				matches = result instanceof ExpiryQuery;
			}
			if (!matches) {
				return null;
			}

			ExpiryQuery query = (ExpiryQuery) result;
			Object record = FieldReader.read(payload, FieldKey.of(query.id()),
					FieldKey.of(decode(-18611940 - -(char) -11238, -18611940 - -(char) -19509, (int) key)),
					FieldKey.of(decode(-18611940 - -(char) -11240, -18611940 - -(char) -24263, (int) key)),
					FieldKey.of(decode(-18611940 - -(char) -11250, -18611940 - -(char) -11073, (int) key)));
			if (record == null) {
				return null;
			}
			boolean equal = query.id().equals(((Object[]) Object[].class.cast(record))[0]);
			if (markers != null) {
				if (!equal) {
					return null;
				}
				equal = isPastDayAfter(((Object[]) Object[].class.cast(record))[1], query.referenceDate());
			}
			if (equal) {
				return null;
			}
			Object start = parseDate(((Object[]) Object[].class.cast(record))[2]);
			Object expiry = start;
			if (markers != null) {
				if (start == null) {
					return null;
				}
				expiry = addDays(start, 1);
			}
			Date now = new Date();
			Predicate predicate = toPredicate(now);
			boolean expired = (Boolean) invoke(-7595266821914324571L, key, predicate, StringDecoder.args(expiry));
			int threshold;
			if (markers != null) {
				if (expired) {
					if (enabled) {
						return null;
					}
					Object early = addDays(start, -14);
					boolean beyondEarly = (Boolean) invoke(-7595266821914324571L, key, predicate, StringDecoder.args(early));
					if (beyondEarly) {
						return null;
					}
					Object notice = addDays(start, -12);
					boolean beyondNotice = (Boolean) invoke(-7595266821914324571L, key, predicate,
							StringDecoder.args(notice));
					if (beyondNotice) {
						int days = daysBetween(now, expiry);
						String template = decode(-18611940 - -(char) -11237, -18611940 - -(char) -31223, (int) key);
						Object[] params = new Object[2];
						params[0] = query.displayName();
						Function formatter = (Function) invoke(-7595234157291776317L, key, null,
								StringDecoder.args(null, new Class[]{Function.class}, DateTextHandler.HANDLER));
						params[1] = invoke(-7595850170924754574L, key, formatter, StringDecoder.args(start));
						return notice(Severity.INFO, days, MessageBundle.message(template, params));
					}
					Object warning = addDays(start, -7);
					boolean beyondWarning = (Boolean) invoke(-7595266821914324571L, key, predicate,
							StringDecoder.args(warning));
					if (beyondWarning) {
						return null;
					}
					if (hasExpectedPrefix(payload)) {
						return retryAfter(query, daysBetween(now, expiry));
					}
					int days = daysBetween(now, expiry);
					String template = decode(-18611940 - -(char) -11244, 18611940 - (char) -7766, (int) key);
					Object[] params = new Object[2];
					params[0] = query.displayName();
					Function formatter = (Function) invoke(-7595234157291776317L, key, null,
							StringDecoder.args(null, new Class[]{Function.class}, DateTextHandler.HANDLER));
					params[1] = invoke(-7595850170924754574L, key, formatter, StringDecoder.args(start));
					return notice(Severity.WARN, days, MessageBundle.message(template, params));
				}
				threshold = count;
			} else {
				threshold = expired ? 1 : 0;
			}

			if (threshold > 0) {
				Object cutoff = addDays(now, -count);
				Object graceEnd = toPredicate(cutoff);
				if (markers != null) {
					boolean recent = (Boolean) invoke(-7595266821914324571L, key, graceEnd, StringDecoder.args(expiry));
					if (!recent) {
						return null;
					}
					graceEnd = addDays(start, count);
				}
				int offset = hasExpectedPrefix(payload) ? 1 : 0;
				boolean checkWindow = true;
				if (markers != null) {
					if (offset != 0) {
						return timedResult(query, graceEnd);
					}
					if (enabled) {
						offset = Math.max(0, Math.min(3, count - 3));
					} else {
						checkWindow = false;
					}
				}
				if (checkWindow) {
					boolean valid = (Boolean) invoke(-7595266821914324571L, key, predicate,
							StringDecoder.args(addDays(expiry, offset)));
					if (!valid) {
						String template = decode(-18611940 - -(char) -11243, -18611940 - -(char) -6965, (int) key);
						Object[] params = new Object[2];
						params[0] = query.displayName();
						Function formatter = (Function) invoke(-7595234157291776317L, key, null,
								StringDecoder.args(null, new Class[]{Function.class}, DateTextHandler.HANDLER));
						params[1] = invoke(-7595850170924754574L, key, formatter, StringDecoder.args(graceEnd));
						return message(MessageBundle.message(template, params));
					}
					if (markers != null) {
						return null;
					}
				}
				String template = decode(-18611940 - -(char) -11242, -18611940 - -(char) -13355, (int) key);
				Object[] params = new Object[3];
				params[0] = query.displayName();
				Function formatter = (Function) invoke(-7595234157291776317L, key, null,
						StringDecoder.args(null, new Class[]{Function.class}, DateTextHandler.HANDLER));
				params[1] = invoke(-7595850170924754574L, key, formatter, StringDecoder.args(start));
				Function secondFormatter = (Function) invoke(-7595234157291776317L, key, null,
						StringDecoder.args(null, new Class[]{Function.class}, DateTextHandler.HANDLER));
				params[2] = invoke(-7595850170924754574L, key, secondFormatter, StringDecoder.args(graceEnd));
				return message(MessageBundle.message(template, params));
			}
			return null;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Tells whether the reference date lies after the day following the parsed value.
	 */
	private static boolean isPastDayAfter(Object value, @NotNull Object reference) {
		try {
			long key = 126799052037882L;
			Marker[] markers = Markers.current();
			Object parsed = reference;
			if (markers != null) {
				try {
					parsed = parseDate(value);
				} catch (Throwable e) {
					return false;
				}
			}
			try {
				Object compared = parsed;
				if (markers != null) {
					if (compared == null) {
						return false;
					}
					compared = reference;
				}
				Predicate predicate = toPredicate(compared);
				boolean after = (Boolean) invoke(6828087173031156223L, key, predicate,
						StringDecoder.args(addDays(parsed, 1)));
				return after;
			} catch (Throwable e) {
				return false;
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static Object parseDate(Object date) throws Throwable {
		long key = 117070261780840L;
		if (date == null) {
			return null;
		}
		DateFormat format = (DateFormat) invoke(95615634400598978L, key, null, StringDecoder.noArgs());
		return format.parse(String.valueOf(date));
	}

	private static NotificationData notice(Severity severity, int retryAfter, @NlsContexts.NotificationContent String message) {
		return new TimedNotification(severity, retryAfter, message);
	}

	private static NotificationData message(@NlsContexts.NotificationContent String message) {
		return new TextNotification(message);
	}

	private static NotificationData retryAfter(ExpiryQuery metadata, int error) {
		return new CountdownNotification(metadata, error);
	}

	private static NotificationData timedResult(ExpiryQuery metadata, Object error) {
		return new DatedNotification(metadata, error);
	}

	/**
	 * Builds a predicate that compares the given date with its argument through a reflectively looked-up method.
	 */
	private static Predicate toPredicate(Object date) {
		try {
			long key = 139476227258911L;
			Object[] proxyArgs = StringDecoder.args(null, new Class[]{Predicate.class},
					(InvocationHandler) (proxy, method, args) -> {
						long handlerKey = 129717055136351L;
						Method comparison = Date.class.getMethod(
								decode(452846850 + 31936, -452846850 + -(char) -26984, (int) handlerKey), Date.class);
						return invoke(2477613243060055429L, handlerKey, comparison,
								StringDecoder.args(date, new Object[]{args[0]}));
					});
			return (Predicate) Predicate.class.cast(invoke(-421280882957239684L, key, null, proxyArgs));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static boolean hasExpectedPrefix(byte[] responseBody) throws Throwable {
		long key = 5055047543695L;
		return String.valueOf(FieldReader.read(responseBody,
				FieldKey.of(decode(-128972880 - -24684, -128972880 - -27946, (int) key))))
				.startsWith(decode(-128972880 - -24675, 128972880 - 23037, (int) key));
	}

	private static Object addDays(Object baseDate, int days) {
		try {
			long key = 70963748905987L;
			GregorianCalendar calendar = new GregorianCalendar();
			invoke(-6611492511034361440L, key, calendar, StringDecoder.args((Date) Date.class.cast(baseDate)));
			invoke(-6611537737094204595L, key, calendar, StringDecoder.args(5, days));
			return (Date) invoke(-6611344911999534474L, key, calendar, StringDecoder.noArgs());
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static int daysBetween(Object startDate, Object endDate) {
		try {
			long key = 133854926073425L;
			ChronoUnit unit = ChronoUnit.DAYS;
			Date start = (Date) Date.class.cast(startDate);
			Instant from = (Instant) invoke(-1266207414433643968L, key, start, StringDecoder.noArgs());
			Date end = (Date) Date.class.cast(endDate);
			Instant to = (Instant) invoke(-1266207414433643968L, key, end, StringDecoder.noArgs());
			return (int) unit.between(from, to);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Resolves the method registered under the given id and calls it, unwrapping exceptions it throws.
	 */
	private static Object invoke(long id, long key, Object target, Object[] arguments) throws Throwable {
		Method method = StringDecoder.method(id, key);
		try {
			return method.invoke(target, arguments);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}

	private static String decode(int id, int mask, int seed) {
		int index = (id ^ seed ^ 0x4384) & 0xffff;
		if (DECODED_STRINGS[index] == null) {
			char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
			int salt;
			switch (chars[0] & 0xff) {
				case 0: salt = 226; break;
				case 1: salt = 190; break;
				case 2: salt = 171; break;
				case 3: salt = 140; break;
				case 4: salt = 103; break;
				case 5: salt = 191; break;
				case 6: salt = 249; break;
				case 7: salt = 163; break;
				case 8: salt = 167; break;
				case 9: salt = 192; break;
				case 10: salt = 81; break;
				case 11: salt = 164; break;
				case 12: salt = 211; break;
				case 13: salt = 217; break;
				case 14: salt = 244; break;
				case 15: salt = 134; break;
				case 16: salt = 0; break;
				case 17: salt = 104; break;
				case 18: salt = 93; break;
				case 19: salt = 53; break;
				case 20: salt = 160; break;
				case 21: salt = 146; break;
				case 22: salt = 245; break;
				case 23: salt = 142; break;
				case 24: salt = 155; break;
				case 25: salt = 182; break;
				case 26: salt = 29; break;
				case 27: salt = 84; break;
				case 28: salt = 248; break;
				case 29: salt = 116; break;
				case 30: salt = 87; break;
				case 31: salt = 125; break;
				case 32: salt = 58; break;
				case 33: salt = 2; break;
				case 34: salt = 64; break;
				case 35: salt = 162; break;
				case 36: salt = 66; break;
				case 37: salt = 71; break;
				case 38: salt = 202; break;
				case 39: salt = 123; break;
				case 40: salt = 148; break;
				case 41: salt = 9; break;
				case 42: salt = 133; break;
				case 43: salt = 118; break;
				case 44: salt = 92; break;
				case 45: salt = 55; break;
				case 46: salt = 54; break;
				case 47: salt = 100; break;
				case 48: salt = 94; break;
				case 49: salt = 106; break;
				case 50: salt = 7; break;
				case 51: salt = 209; break;
				case 52: salt = 235; break;
				case 53: salt = 36; break;
				case 54: salt = 237; break;
				case 55: salt = 225; break;
				case 56: salt = 247; break;
				case 57: salt = 186; break;
				case 58: salt = 98; break;
				case 59: salt = 21; break;
				case 60: salt = 177; break;
				case 61: salt = 82; break;
				case 62: salt = 51; break;
				case 63: salt = 158; break;
				case 64: salt = 252; break;
				case 65: salt = 174; break;
				case 66: salt = 45; break;
				case 67: salt = 25; break;
				case 68: salt = 72; break;
				case 69: salt = 22; break;
				case 70: salt = 78; break;
				case 71: salt = 110; break;
				case 72: salt = 8; break;
				case 73: salt = 50; break;
				case 74: salt = 175; break;
				case 75: salt = 195; break;
				case 76: salt = 141; break;
				case 77: salt = 145; break;
				case 78: salt = 147; break;
				case 79: salt = 205; break;
				case 80: salt = 234; break;
				case 81: salt = 6; break;
				case 82: salt = 201; break;
				case 83: salt = 1; break;
				case 84: salt = 168; break;
				case 85: salt = 219; break;
				case 86: salt = 221; break;
				case 87: salt = 27; break;
				case 88: salt = 79; break;
				case 89: salt = 13; break;
				case 90: salt = 15; break;
				case 91: salt = 218; break;
				case 92: salt = 207; break;
				case 93: salt = 213; break;
				case 94: salt = 238; break;
				case 95: salt = 41; break;
				case 96: salt = 59; break;
				case 97: salt = 169; break;
				case 98: salt = 253; break;
				case 99: salt = 227; break;
				case 100: salt = 105; break;
				case 101: salt = 129; break;
				case 102: salt = 24; break;
				case 103: salt = 52; break;
				case 104: salt = 156; break;
				case 105: salt = 179; break;
				case 106: salt = 101; break;
				case 107: salt = 181; break;
				case 108: salt = 215; break;
				case 109: salt = 151; break;
				case 110: salt = 42; break;
				case 111: salt = 203; break;
				case 112: salt = 121; break;
				case 113: salt = 37; break;
				case 114: salt = 91; break;
				case 115: salt = 223; break;
				case 116: salt = 183; break;
				case 117: salt = 246; break;
				case 118: salt = 220; break;
				case 119: salt = 126; break;
				case 120: salt = 60; break;
				case 121: salt = 185; break;
				case 122: salt = 80; break;
				case 123: salt = 115; break;
				case 124: salt = 161; break;
				case 125: salt = 165; break;
				case 126: salt = 178; break;
				case 127: salt = 108; break;
				case 128: salt = 49; break;
				case 129: salt = 149; break;
				case 130: salt = 32; break;
				case 131: salt = 208; break;
				case 132: salt = 10; break;
				case 133: salt = 28; break;
				case 134: salt = 184; break;
				case 135: salt = 132; break;
				case 136: salt = 224; break;
				case 137: salt = 30; break;
				case 138: salt = 46; break;
				case 139: salt = 117; break;
				case 140: salt = 83; break;
				case 141: salt = 90; break;
				case 142: salt = 39; break;
				case 143: salt = 31; break;
				case 144: salt = 96; break;
				case 145: salt = 95; break;
				case 146: salt = 67; break;
				case 147: salt = 176; break;
				case 148: salt = 76; break;
				case 149: salt = 65; break;
				case 150: salt = 196; break;
				case 151: salt = 73; break;
				case 152: salt = 23; break;
				case 153: salt = 216; break;
				case 154: salt = 212; break;
				case 155: salt = 124; break;
				case 156: salt = 159; break;
				case 157: salt = 144; break;
				case 158: salt = 206; break;
				case 159: salt = 222; break;
				case 160: salt = 68; break;
				case 161: salt = 48; break;
				case 162: salt = 97; break;
				case 163: salt = 150; break;
				case 164: salt = 137; break;
				case 165: salt = 40; break;
				case 166: salt = 18; break;
				case 167: salt = 255; break;
				case 168: salt = 44; break;
				case 169: salt = 89; break;
				case 170: salt = 112; break;
				case 171: salt = 88; break;
				case 172: salt = 254; break;
				case 173: salt = 17; break;
				case 174: salt = 200; break;
				case 175: salt = 56; break;
				case 176: salt = 128; break;
				case 177: salt = 120; break;
				case 178: salt = 69; break;
				case 179: salt = 193; break;
				case 180: salt = 43; break;
				case 181: salt = 229; break;
				case 182: salt = 114; break;
				case 183: salt = 204; break;
				case 184: salt = 62; break;
				case 185: salt = 187; break;
				case 186: salt = 154; break;
				case 187: salt = 172; break;
				case 188: salt = 240; break;
				case 189: salt = 63; break;
				case 190: salt = 3; break;
				case 191: salt = 180; break;
				case 192: salt = 214; break;
				case 193: salt = 152; break;
				case 194: salt = 4; break;
				case 195: salt = 170; break;
				case 196: salt = 122; break;
				case 197: salt = 38; break;
				case 198: salt = 86; break;
				case 199: salt = 19; break;
				case 200: salt = 136; break;
				case 201: salt = 130; break;
				case 202: salt = 250; break;
				case 203: salt = 251; break;
				case 204: salt = 109; break;
				case 205: salt = 241; break;
				case 206: salt = 236; break;
				case 207: salt = 5; break;
				case 208: salt = 16; break;
				case 209: salt = 188; break;
				case 210: salt = 239; break;
				case 211: salt = 135; break;
				case 212: salt = 107; break;
				case 213: salt = 99; break;
				case 214: salt = 111; break;
				case 215: salt = 61; break;
				case 216: salt = 198; break;
				case 217: salt = 119; break;
				case 218: salt = 57; break;
				case 219: salt = 166; break;
				case 220: salt = 74; break;
				case 221: salt = 26; break;
				case 222: salt = 232; break;
				case 223: salt = 33; break;
				case 224: salt = 131; break;
				case 225: salt = 173; break;
				case 226: salt = 138; break;
				case 227: salt = 139; break;
				case 228: salt = 210; break;
				case 229: salt = 189; break;
				case 230: salt = 199; break;
				case 231: salt = 34; break;
				case 232: salt = 153; break;
				case 233: salt = 35; break;
				case 234: salt = 197; break;
				case 235: salt = 228; break;
				case 236: salt = 127; break;
				case 237: salt = 20; break;
				case 238: salt = 231; break;
				case 239: salt = 194; break;
				case 240: salt = 157; break;
				case 241: salt = 11; break;
				case 242: salt = 102; break;
				case 243: salt = 70; break;
				case 244: salt = 14; break;
				case 245: salt = 143; break;
				case 246: salt = 242; break;
				case 247: salt = 75; break;
				case 248: salt = 77; break;
				case 249: salt = 243; break;
				case 250: salt = 233; break;
				case 251: salt = 47; break;
				case 252: salt = 230; break;
				case 253: salt = 12; break;
				case 254: salt = 113; break;
				default: salt = 85; break;
			}
			int mixed = mask ^ seed;
			int even = (mixed & 0xff) - salt;
			if (even < 0) {
				even += 256;
			}
			int odd = ((mixed & 0xffff) >>> 8) - salt;
			if (odd < 0) {
				odd += 256;
			}
			// even and odd positions each run their own rolling key
			for (int position = 0; position < chars.length; position++) {
				char c = chars[position];
				if (position % 2 == 0) {
					chars[position] = (char) (c ^ even);
					even = ((even >>> 3 | even << 5) ^ chars[position]) & 0xff;
				} else {
					chars[position] = (char) (c ^ odd);
					odd = ((odd >>> 3 | odd << 5) ^ chars[position]) & 0xff;
				}
			}
			DECODED_STRINGS[index] = new String(chars).intern();
		}
		return DECODED_STRINGS[index];
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable scope) throws T {
		throw (T) scope;
	}
}
