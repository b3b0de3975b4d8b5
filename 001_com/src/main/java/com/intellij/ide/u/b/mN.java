package com.intellij.ide.u.b;

import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.n;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class mN {
	@NotNull
	private final com.intellij.ide.u.F m;
	@NotNull
	private final Collection<com.intellij.ide.u.L<?>> K;
	@Nullable
	private volatile com.intellij.ide.u.L<?> u;

	final ur this$0;

	private static final String[] a;
	private static final String[] b;

	mN(@NotNull ur parent, com.intellij.ide.u.F context, long callSite) {
		try {
			long firstItemKey = callSite ^ 0x68443e1bc3e8L;
			long secondItemKey = callSite ^ 0x5b37279225bbL;
			long thirdItemKey = callSite ^ 0x953cfbc25eL;
			long fourthItemKey = callSite ^ 0x404cafb99c04L;
			long stateKey = callSite ^ 0xe129d1ea48fL;
			long firstFlagKey = callSite ^ 0x37af71729c53L;
			long secondFlagKey = callSite ^ 0x508691180402L;
			long replaceKey = callSite ^ 0x7966c63387adL;
			int controlFlag = ur.m();
			if (context == null) {
				u(0);
			}

			this$0 = parent;
			this.m = context;
			Object[] itemArgs = n.a(new ue(context, firstItemKey, parent), new uu(secondItemKey, parent, context),
					new uP(thirdItemKey, context, parent), new uI(fourthItemKey, context));
			Method createList = n.d(-1314210880440397123L, callSite);
			List list;
			try {
				list = (List) createList.invoke(null, itemArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			boolean enabled;
			try {
				Object[] stateArgs = n.a(stateKey);
				Method stateGetter = n.d(-1263687840384802936L, callSite);
				Object state;
				try {
					state = stateGetter.invoke(context, stateArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] flagArgs = n.a(firstFlagKey);
				Method flagGetter = n.d(-1314345774613501871L, callSite);
				try {
					enabled = (Boolean) flagGetter.invoke(state, flagArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			} catch (IllegalArgumentException e) {
				throw a(e);
			}

			if (controlFlag != 0) {
				if (!enabled) {
					Object[] streamArgs = n.d();
					Method stream = n.d(-1313550225027377425L, callSite);
					Object streamed;
					try {
						streamed = stream.invoke(list, streamArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] filterArgs = n.a((Predicate<com.intellij.ide.u.L>) mN::u);
					Method filter = n.d(-1314470423194992688L, callSite);
					Object filtered;
					try {
						filtered = filter.invoke(streamed, filterArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] collectArgs = n.d();
					Method collect = n.d(-1313584821623838726L, callSite);
					try {
						list = (List) collect.invoke(filtered, collectArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				Object[] stateArgs = n.a(stateKey);
				Method stateGetter = n.d(-1263687840384802936L, callSite);
				Object state;
				try {
					state = stateGetter.invoke(context, stateArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] flagArgs = n.a(secondFlagKey);
				Method flagGetter = n.d(-1313372447403607620L, callSite);
				try {
					enabled = (Boolean) flagGetter.invoke(state, flagArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}

			if (!enabled) {
				Object[] streamArgs = n.d();
				Method stream = n.d(-1313550225027377425L, callSite);
				Object streamed;
				try {
					streamed = stream.invoke(list, streamArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] filterArgs = n.a((Predicate<com.intellij.ide.u.L>) mN::m);
				Method filter = n.d(-1314470423194992688L, callSite);
				Object filtered;
				try {
					filtered = filter.invoke(streamed, filterArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] collectArgs = n.d();
				Method collect = n.d(-1313584821623838726L, callSite);
				try {
					list = (List) collect.invoke(filtered, collectArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}

			List items;
			try {
				Object[] stateArgs = n.a(stateKey);
				Method stateGetter = n.d(-1263687840384802936L, callSite);
				Object state;
				try {
					state = stateGetter.invoke(context, stateArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] replaceArgs = n.a(replaceKey, state);
				Method shouldReplace = n.d(-1313498017579885041L, callSite);
				boolean replace;
				try {
					replace = (Boolean) shouldReplace.invoke(null, replaceArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (replace) {
					Object[] replacementArgs = n.d();
					Method replacement = n.d(-1278586526831135651L, callSite);
					try {
						items = (List) replacement.invoke(null, replacementArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} else {
					items = list;
				}
			} catch (IllegalArgumentException e) {
				throw a(e);
			}

			K = items;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@NotNull
	public com.intellij.ide.u.c u(long callSite) {
		try {
			long argKey = callSite ^ 0x667e8e95540aL;
			try {
				Object state = n.c(2108447617788090299L, callSite).get(this);
				Object[] args = n.a(argKey);
				Method method = n.d(2230147091159183117L, callSite);
				com.intellij.ide.u.c result;
				try {
					result = (com.intellij.ide.u.c) method.invoke(state, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				if (callSite > 0L && result == null) {
					Object[] reportArgs = n.a(1);
					Method report = n.d(2108087371099183551L, callSite);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@NotNull
	public String m(long callSite) {
		try {
			long ownerKey = callSite ^ 0x5ea8dfae37cfL;
			long valueKey = callSite ^ 0xc227365655fL;
			try {
				Object[] args = n.a(ownerKey);
				Method method = n.d(2974240779942323802L, callSite);
				Object owner;
				try {
					owner = method.invoke(this, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				Object[] valueArgs = n.a(valueKey);
				Method valueMethod = n.d(3021960096192409815L, callSite);
				String result;
				try {
					result = (String) valueMethod.invoke(owner, valueArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				if (callSite > 0L && result == null) {
					Object[] reportArgs = n.a(2);
					Method report = n.d(3066442150527151728L, callSite);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@NotNull
	public String u() {
		try {
			long callSite = 31078569880338L;
			long ownerKey = callSite ^ 0x39dbd2c83456L;
			long valueKey = callSite ^ 0xbc533a6c45fL;
			try {
				Object[] args = n.a(ownerKey);
				Method method = n.d(3089406982014592451L, callSite);
				Object owner;
				try {
					owner = method.invoke(this, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				Object[] valueArgs = n.a(valueKey);
				Method valueMethod = n.d(3067485275715707973L, callSite);
				String result;
				try {
					result = (String) valueMethod.invoke(owner, valueArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				if (result == null) {
					Object[] reportArgs = n.a(3);
					Method report = n.d(2960931558943534569L, callSite);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@NotNull
	public Date u_3(long callSite) {
		try {
			long ownerKey = callSite ^ 0x7adb069c79d4L;
			long valueKey = callSite ^ 0x1f207e3273e1L;
			try {
				Object[] args = n.a(ownerKey);
				Method method = n.d(-3253723406737501057L, callSite);
				Object owner;
				try {
					owner = method.invoke(this, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				Object[] valueArgs = n.a(valueKey);
				Method valueMethod = n.d(-3386329250109283730L, callSite);
				Date result;
				try {
					result = (Date) valueMethod.invoke(owner, valueArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				if (callSite >= 0L && result == null) {
					Object[] reportArgs = n.a(4);
					Method report = n.d(-3386365882249161217L, callSite);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@NotNull
	public com.intellij.ide.u.F u_4(long callSite) {
		try {
			try {
				com.intellij.ide.u.F result = (com.intellij.ide.u.F) n.c(-6280666241350196689L, callSite).get(this);
				if (callSite >= 0L && result == null) {
					Object[] reportArgs = n.a(5);
					Method report = n.d(-6281029507401569237L, callSite);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Nullable
	public com.intellij.u.K.b u_5(long callSite) {
		try {
			long argKey = callSite ^ 0x13ff03b99825L;
			int controlFlag = ur.K();
			Object[] args = n.a(argKey);
			Method method = n.d(6580774076405114530L, callSite);
			com.intellij.ide.u.L item;
			try {
				item = (com.intellij.ide.u.L) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object result = item;
			if (callSite >= 0L) {
				if (controlFlag == 0 && result == null) {
					return null;
				}

				Object[] bindingArgs = n.d();
				Method bindingMethod = n.d(6618097788199439506L, callSite);
				try {
					result = bindingMethod.invoke(item, bindingArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}

			return (com.intellij.u.K.b) result;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Nullable
	public com.intellij.ide.u.L u_6(long callSite) {
		try {
			return (com.intellij.ide.u.L) n.c(-4563607486352432899L, callSite).get(this);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public void u(@Nullable com.intellij.ide.u.L item, long callSite, boolean propagate) {
		try {
			long bindingKey = callSite ^ 0x2c3684c881bbL;
			long ownerKey = callSite ^ 0x364c4f2c7e04L;
			long selfKey = callSite ^ 0x668a741aefd4L;
			long reportKey = callSite ^ 0x5993737a4b03L;
			long previousKey = callSite ^ 0x26ea41a2bf46L;
			long previousArgKey = callSite ^ 0x712ce704bfe2L;
			long secondPreviousArgKey = callSite ^ 0x712ce704bfe2L;
			int controlFlag = ur.K();
			com.intellij.ide.u.L previous = (com.intellij.ide.u.L) n.c(-966589641066261822L, callSite).get(this);
			n.c(-966589641066261822L, callSite).set(this, item);

			boolean bind = propagate;
			if (controlFlag == 0 && propagate) {
				if (callSite < 0L) {
					return;
				}
				bind = item instanceof com.intellij.ide.u.D;
			}

			if (bind) {
				Object[] args = n.d();
				Method method = n.d(-1026235925700630904L, callSite);
				com.intellij.u.K.b binding;
				try {
					binding = (com.intellij.u.K.b) method.invoke(item, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				try {
					com.intellij.ide.u.D target = (com.intellij.ide.u.D) item;
					Object[] bindArgs = n.a(bindingKey, binding);
					Method bindMethod = n.d(-966704971167086213L, callSite);
					try {
						bindMethod.invoke(target, bindArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (mf failure) {
					Logger logger = (Logger) n.c(-1054917156848174500L, callSite).get(null);
					String message = failure.getMessage();
					if (controlFlag == 0) {
						if (message == null) {
							message = a(1379118540 - 27413, -1379118540 - -13019, (int) callSite);
						} else {
							message = failure.getMessage();
						}
					}
					logger.error(a(1379118540 - 27414, -1379118540 - -28807, (int) callSite) + message, failure);

					Object owner = n.c(-966453485426330650L, callSite).get(this);
					Object[] ownerArgs = n.a(ownerKey);
					Method ownerMethod = n.d(-1010634028162840910L, callSite);
					Object reporter;
					try {
						reporter = ownerMethod.invoke(owner, ownerArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}

					Object[] selfArgs = n.a(selfKey);
					Method selfMethod = n.d(-1054519502323728831L, callSite);
					Object value;
					try {
						value = selfMethod.invoke(this, selfArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}

					Object[] reportArgs = n.a(value, reportKey, failure);
					Method reportMethod = n.d(-966524592749825570L, callSite);
					try {
						reportMethod.invoke(reporter, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			}

			if (controlFlag == 0 && callSite >= 0L && previous == item) {
				return;
			}

			// Notifies the previously set item, depending on its kind
			boolean matches = previous instanceof ua;
			if (callSite > 0L && controlFlag == 0) {
				if (matches) {
					ua previousUa = (ua) previous;
					Object[] args = n.a(previousKey);
					Method method = n.d(-1072926186110435504L, callSite);
					try {
						method.invoke(previousUa, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return;
				}
				matches = previous instanceof uP;
			}

			if (callSite >= 0L && controlFlag == 0) {
				if (matches) {
					uP previousUp = (uP) previous;
					Object[] args = n.a(null, previousArgKey);
					Method method = n.d(-1023358476934878091L, callSite);
					try {
						method.invoke(previousUp, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return;
				}
				matches = previous instanceof uu;
			}

			if (controlFlag == 0) {
				if (matches) {
					uu previousUu = (uu) previous;
					Object[] args = n.a(null, secondPreviousArgKey);
					Method method = n.d(-1013319815077439110L, callSite);
					try {
						method.invoke(previousUu, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return;
				}
				if (callSite < 0L || !(previous instanceof uI)) {
					return;
				}
			} else if (!matches) {
				return;
			}

			uI previousUi = (uI) previous;
			Object[] uiArgs = n.a(null, secondPreviousArgKey);
			Method uiMethod = n.d(-1013319815077439110L, callSite);
			try {
				uiMethod.invoke(previousUi, uiArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@NotNull
	public Collection u_7(long callSite) {
		try {
			try {
				Collection result = (Collection) n.c(7240887444765415575L, callSite).get(this);
				if (callSite > 0L && result == null) {
					Object[] reportArgs = n.a(6);
					Method report = n.d(7241630334997487745L, callSite);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}

				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public com.intellij.ide.u.L u(Class type, long callSite) {
		try {
			long argKey = callSite ^ 0x6943a2883d66L;
			int controlFlag = ur.K();
			Object[] args = n.a(argKey);
			Method method = n.d(6545695595192076684L, callSite);
			Object items;
			try {
				items = method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object[] iteratorArgs = n.d();
			Method iteratorMethod = n.d(6507235992168486156L, callSite);
			Iterator iterator;
			try {
				iterator = (Iterator) iteratorMethod.invoke(items, iteratorArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object result;
			while (true) {
				Object[] hasNextArgs = n.d();
				Method hasNextMethod = n.d(6506912481196144793L, callSite);
				boolean hasNext;
				try {
					hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (!hasNext) {
					return null;
				}

				Object[] nextArgs = n.d();
				Method nextMethod = n.d(6507136443634096999L, callSite);
				Object next;
				try {
					next = nextMethod.invoke(iterator, nextArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				com.intellij.ide.u.L candidate = (com.intellij.ide.u.L) next;
				result = type;
				if (callSite <= 0L) {
					break;
				}
				if (controlFlag != 0 || type.isAssignableFrom(candidate.getClass())) {
					result = type.cast(candidate);
					break;
				}
			}

			return (com.intellij.ide.u.L) result;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static boolean m(com.intellij.ide.u.L item) {
		try {
			long seed = 9427260735342L;
			int controlFlag = ur.K();
			try {
				boolean result = item instanceof uu;
				if (controlFlag == 0) {
					result = !result;
				}
				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static boolean u(com.intellij.ide.u.L item) {
		try {
			long seed = 71546194453414L;
			int controlFlag = ur.m();
			try {
				boolean result = item instanceof ue;
				if (controlFlag != 0) {
					result = !result;
				}
				return result;
			} catch (IllegalArgumentException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Throws the error for a null value; index 0 comes from the constructor, 1 to 6 from the getters
	private static void u(int index) {
		try {
			long seed = 53071983746765L;
			int controlFlag = ur.m();
			String format;
			switch (index) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					format = a(927058110 + (char) -7125, 927058110 + (char) -14625, (int) seed);
					break;
				default:
					format = a(927058110 + (char) -7126, -927058110 + -(char) -13535, (int) seed);
					break;
			}

			int size;
			if (controlFlag == 0) {
				size = index;
			} else {
				switch (index) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						size = 2;
						break;
					default:
						size = 3;
						break;
				}
			}

			Object[] args = new Object[size];
			if (controlFlag != 0) {
				switch (index) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						args[0] = a(927058110 + (char) -7119, -927058110 + -(char) -8320, (int) seed);
						break;
					default:
						args[0] = a(927058110 + (char) -7120, -927058110 + -(char) -2230, (int) seed);
						break;
				}
			}

			switch (index) {
				default:
					args[1] = a(927058110 + (char) -7122, -927058110 + -(char) -1357, (int) seed);
					if (controlFlag != 0) {
						break;
					}
				case 1:
					args[1] = a(927058110 + (char) -7121, -927058110 + -(char) -15917, (int) seed);
					if (controlFlag != 0) {
						break;
					}
				case 2:
					args[1] = a(927058110 + (char) -7132, 927189180 - (char) -7327, (int) seed);
					if (controlFlag != 0) {
						break;
					}
				case 3:
					args[1] = a(927058110 + (char) -7131, -927058110 + -(char) -6660, (int) seed);
					if (controlFlag != 0) {
						break;
					}
				case 4:
					args[1] = a(927058110 + (char) -7134, -927189180 - -(char) -13597, (int) seed);
					if (controlFlag != 0) {
						break;
					}
				case 5:
					args[1] = a(927058110 + (char) -7133, 927189180 - (char) -5008, (int) seed);
					if (controlFlag != 0) {
						break;
					}
				case 6:
					args[1] = a(927058110 + (char) -7128, -927058110 + -(char) -5184, (int) seed);
					break;
			}

			switch (index) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					break;
				default:
					args[2] = a(927058110 + (char) -7127, -927058110 + -(char) -16867, (int) seed);
					break;
			}

			String message = String.format(format, args);
			RuntimeException error;
			switch (index) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					error = new IllegalStateException(message);
					break;
				default:
					error = new IllegalArgumentException(message);
					break;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static Exception a(Exception cause) {
		return cause;
	}

	// Decodes an entry of the string table once and caches it
	private static String a(int code, int seed, int callKey) {
		int slot = (code ^ callKey ^ 0xffffb227) & 0xffff;
		if (b[slot] == null) {
			char[] chars = a[slot].toCharArray();
			int offset;
			switch (chars[0] & 0xff) {
				case 0:
					offset = 125;
					break;
				case 1:
					offset = 129;
					break;
				case 2:
					offset = 207;
					break;
				case 3:
					offset = 63;
					break;
				case 4:
					offset = 228;
					break;
				case 5:
					offset = 132;
					break;
				case 6:
					offset = 32;
					break;
				case 7:
					offset = 162;
					break;
				case 8:
					offset = 73;
					break;
				case 9:
					offset = 83;
					break;
				case 10:
					offset = 20;
					break;
				case 11:
					offset = 180;
					break;
				case 12:
					offset = 176;
					break;
				case 13:
					offset = 67;
					break;
				case 14:
					offset = 203;
					break;
				case 15:
					offset = 103;
					break;
				case 16:
					offset = 181;
					break;
				case 17:
					offset = 86;
					break;
				case 18:
					offset = 244;
					break;
				case 19:
					offset = 227;
					break;
				case 20:
					offset = 50;
					break;
				case 21:
					offset = 224;
					break;
				case 22:
					offset = 9;
					break;
				case 23:
					offset = 47;
					break;
				case 24:
					offset = 210;
					break;
				case 25:
					offset = 17;
					break;
				case 26:
					offset = 152;
					break;
				case 27:
					offset = 230;
					break;
				case 28:
					offset = 172;
					break;
				case 29:
					offset = 119;
					break;
				case 30:
					offset = 68;
					break;
				case 31:
					offset = 148;
					break;
				case 32:
					offset = 183;
					break;
				case 33:
					offset = 145;
					break;
				case 34:
					offset = 220;
					break;
				case 35:
					offset = 40;
					break;
				case 36:
					offset = 80;
					break;
				case 37:
					offset = 113;
					break;
				case 38:
					offset = 57;
					break;
				case 39:
					offset = 156;
					break;
				case 40:
					offset = 56;
					break;
				case 41:
					offset = 221;
					break;
				case 42:
					offset = 170;
					break;
				case 43:
					offset = 121;
					break;
				case 44:
					offset = 213;
					break;
				case 45:
					offset = 225;
					break;
				case 46:
					offset = 55;
					break;
				case 47:
					offset = 218;
					break;
				case 48:
					offset = 52;
					break;
				case 49:
					offset = 110;
					break;
				case 50:
					offset = 139;
					break;
				case 51:
					offset = 104;
					break;
				case 52:
					offset = 247;
					break;
				case 53:
					offset = 6;
					break;
				case 54:
					offset = 235;
					break;
				case 55:
					offset = 255;
					break;
				case 56:
					offset = 231;
					break;
				case 57:
					offset = 1;
					break;
				case 58:
					offset = 79;
					break;
				case 59:
					offset = 142;
					break;
				case 60:
					offset = 101;
					break;
				case 61:
					offset = 116;
					break;
				case 62:
					offset = 102;
					break;
				case 63:
					offset = 53;
					break;
				case 64:
					offset = 71;
					break;
				case 65:
					offset = 77;
					break;
				case 66:
					offset = 124;
					break;
				case 67:
					offset = 74;
					break;
				case 68:
					offset = 229;
					break;
				case 69:
					offset = 42;
					break;
				case 70:
					offset = 62;
					break;
				case 71:
					offset = 215;
					break;
				case 72:
					offset = 239;
					break;
				case 73:
					offset = 223;
					break;
				case 74:
					offset = 69;
					break;
				case 75:
					offset = 167;
					break;
				case 76:
					offset = 12;
					break;
				case 77:
					offset = 44;
					break;
				case 78:
					offset = 49;
					break;
				case 79:
					offset = 147;
					break;
				case 80:
					offset = 243;
					break;
				case 81:
					offset = 253;
					break;
				case 82:
					offset = 191;
					break;
				case 83:
					offset = 159;
					break;
				case 84:
					offset = 0;
					break;
				case 85:
					offset = 137;
					break;
				case 86:
					offset = 233;
					break;
				case 87:
					offset = 166;
					break;
				case 88:
					offset = 111;
					break;
				case 89:
					offset = 131;
					break;
				case 90:
					offset = 155;
					break;
				case 91:
					offset = 95;
					break;
				case 92:
					offset = 60;
					break;
				case 93:
					offset = 27;
					break;
				case 94:
					offset = 114;
					break;
				case 95:
					offset = 97;
					break;
				case 96:
					offset = 249;
					break;
				case 97:
					offset = 222;
					break;
				case 98:
					offset = 163;
					break;
				case 99:
					offset = 11;
					break;
				case 100:
					offset = 70;
					break;
				case 101:
					offset = 190;
					break;
				case 102:
					offset = 66;
					break;
				case 103:
					offset = 91;
					break;
				case 104:
					offset = 199;
					break;
				case 105:
					offset = 43;
					break;
				case 106:
					offset = 184;
					break;
				case 107:
					offset = 197;
					break;
				case 108:
					offset = 128;
					break;
				case 109:
					offset = 185;
					break;
				case 110:
					offset = 106;
					break;
				case 111:
					offset = 7;
					break;
				case 112:
					offset = 212;
					break;
				case 113:
					offset = 107;
					break;
				case 114:
					offset = 100;
					break;
				case 115:
					offset = 51;
					break;
				case 116:
					offset = 158;
					break;
				case 117:
					offset = 123;
					break;
				case 118:
					offset = 18;
					break;
				case 119:
					offset = 72;
					break;
				case 120:
					offset = 92;
					break;
				case 121:
					offset = 21;
					break;
				case 122:
					offset = 98;
					break;
				case 123:
					offset = 76;
					break;
				case 124:
					offset = 173;
					break;
				case 125:
					offset = 28;
					break;
				case 126:
					offset = 24;
					break;
				case 127:
					offset = 216;
					break;
				case 128:
					offset = 136;
					break;
				case 129:
					offset = 4;
					break;
				case 130:
					offset = 46;
					break;
				case 131:
					offset = 14;
					break;
				case 132:
					offset = 127;
					break;
				case 133:
					offset = 75;
					break;
				case 134:
					offset = 154;
					break;
				case 135:
					offset = 90;
					break;
				case 136:
					offset = 39;
					break;
				case 137:
					offset = 234;
					break;
				case 138:
					offset = 194;
					break;
				case 139:
					offset = 165;
					break;
				case 140:
					offset = 133;
					break;
				case 141:
					offset = 33;
					break;
				case 142:
					offset = 232;
					break;
				case 143:
					offset = 96;
					break;
				case 144:
					offset = 58;
					break;
				case 145:
					offset = 78;
					break;
				case 146:
					offset = 25;
					break;
				case 147:
					offset = 211;
					break;
				case 148:
					offset = 254;
					break;
				case 149:
					offset = 195;
					break;
				case 150:
					offset = 87;
					break;
				case 151:
					offset = 193;
					break;
				case 152:
					offset = 3;
					break;
				case 153:
					offset = 196;
					break;
				case 154:
					offset = 118;
					break;
				case 155:
					offset = 251;
					break;
				case 156:
					offset = 153;
					break;
				case 157:
					offset = 169;
					break;
				case 158:
					offset = 241;
					break;
				case 159:
					offset = 206;
					break;
				case 160:
					offset = 38;
					break;
				case 161:
					offset = 141;
					break;
				case 162:
					offset = 140;
					break;
				case 163:
					offset = 160;
					break;
				case 164:
					offset = 122;
					break;
				case 165:
					offset = 236;
					break;
				case 166:
					offset = 13;
					break;
				case 167:
					offset = 238;
					break;
				case 168:
					offset = 126;
					break;
				case 169:
					offset = 109;
					break;
				case 170:
					offset = 252;
					break;
				case 171:
					offset = 202;
					break;
				case 172:
					offset = 151;
					break;
				case 173:
					offset = 201;
					break;
				case 174:
					offset = 82;
					break;
				case 175:
					offset = 240;
					break;
				case 176:
					offset = 245;
					break;
				case 177:
					offset = 16;
					break;
				case 178:
					offset = 41;
					break;
				case 179:
					offset = 217;
					break;
				case 180:
					offset = 161;
					break;
				case 181:
					offset = 135;
					break;
				case 182:
					offset = 200;
					break;
				case 183:
					offset = 26;
					break;
				case 184:
					offset = 171;
					break;
				case 185:
					offset = 182;
					break;
				case 186:
					offset = 112;
					break;
				case 187:
					offset = 189;
					break;
				case 188:
					offset = 138;
					break;
				case 189:
					offset = 186;
					break;
				case 190:
					offset = 188;
					break;
				case 191:
					offset = 219;
					break;
				case 192:
					offset = 143;
					break;
				case 193:
					offset = 48;
					break;
				case 194:
					offset = 120;
					break;
				case 195:
					offset = 204;
					break;
				case 196:
					offset = 23;
					break;
				case 197:
					offset = 85;
					break;
				case 198:
					offset = 177;
					break;
				case 199:
					offset = 34;
					break;
				case 200:
					offset = 209;
					break;
				case 201:
					offset = 29;
					break;
				case 202:
					offset = 179;
					break;
				case 203:
					offset = 45;
					break;
				case 204:
					offset = 214;
					break;
				case 205:
					offset = 248;
					break;
				case 206:
					offset = 168;
					break;
				case 207:
					offset = 2;
					break;
				case 208:
					offset = 31;
					break;
				case 209:
					offset = 64;
					break;
				case 210:
					offset = 246;
					break;
				case 211:
					offset = 146;
					break;
				case 212:
					offset = 205;
					break;
				case 213:
					offset = 144;
					break;
				case 214:
					offset = 250;
					break;
				case 215:
					offset = 237;
					break;
				case 216:
					offset = 8;
					break;
				case 217:
					offset = 150;
					break;
				case 218:
					offset = 242;
					break;
				case 219:
					offset = 130;
					break;
				case 220:
					offset = 93;
					break;
				case 221:
					offset = 108;
					break;
				case 222:
					offset = 187;
					break;
				case 223:
					offset = 94;
					break;
				case 224:
					offset = 15;
					break;
				case 225:
					offset = 99;
					break;
				case 226:
					offset = 117;
					break;
				case 227:
					offset = 59;
					break;
				case 228:
					offset = 22;
					break;
				case 229:
					offset = 61;
					break;
				case 230:
					offset = 208;
					break;
				case 231:
					offset = 178;
					break;
				case 232:
					offset = 198;
					break;
				case 233:
					offset = 36;
					break;
				case 234:
					offset = 19;
					break;
				case 235:
					offset = 89;
					break;
				case 236:
					offset = 37;
					break;
				case 237:
					offset = 35;
					break;
				case 238:
					offset = 134;
					break;
				case 239:
					offset = 164;
					break;
				case 240:
					offset = 175;
					break;
				case 241:
					offset = 149;
					break;
				case 242:
					offset = 81;
					break;
				case 243:
					offset = 54;
					break;
				case 244:
					offset = 88;
					break;
				case 245:
					offset = 84;
					break;
				case 246:
					offset = 226;
					break;
				case 247:
					offset = 157;
					break;
				case 248:
					offset = 174;
					break;
				case 249:
					offset = 5;
					break;
				case 250:
					offset = 105;
					break;
				case 251:
					offset = 65;
					break;
				case 252:
					offset = 115;
					break;
				case 253:
					offset = 10;
					break;
				case 254:
					offset = 30;
					break;
				default:
					offset = 192;
					break;
			}

			int mixed = seed ^ callKey;
			int evenKey = (mixed & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}

			for (int index = 0; index < chars.length; index++) {
				if (index % 2 == 0) {
					chars[index] = (char) (chars[index] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
				} else {
					chars[index] = (char) (chars[index] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
				}
			}

			b[slot] = new String(chars).intern();
		}

		return b[slot];
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Decrypts the string table from two length-prefixed blocks
	static {
		String[] decrypted = new String[14];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0003';
		int position = -1;
		int key = 26;
		boolean secondBlock = false;

		while (true) {
			position++;
			char[] chars = data.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 55;
						break;
					case 1:
						mask = 87;
						break;
					case 2:
						mask = 114;
						break;
					case 3:
						mask = 117;
						break;
					case 4:
						mask = 20;
						break;
					case 5:
						mask = 121;
						break;
					default:
						mask = 100;
						break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);

			decrypted[count++] = new String(chars).intern();
			if ((position += chunkLength) < dataLength) {
				chunkLength = data.charAt(position);
				continue;
			}

			if (secondBlock) {
				break;
			}

			data = "";
			dataLength = "".length();
			chunkLength = '\n';
			position = -1;
			key = 57;
			secondBlock = true;
		}

		a = decrypted;
		b = new String[14];
	}
}
