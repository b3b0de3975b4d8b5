package com.intellij.ide.binding;

import com.intellij.handler.BaseHandler;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.statistics.CallFrame;
import com.intellij.ide.licensing.CallSink;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.codewithme.CallEvent;
import com.intellij.ide.codewithme.ClientSession2;
import com.intellij.ide.codewithme.ComponentNode;
import com.intellij.ide.consent2.ActionPresentation;
import com.intellij.ide.statistics.reflect.ButtonState;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class HelpLinkPresenter extends ReflectiveModelBinder implements LicenseHandler {
    private static final Logger LOG;

    private final ActionPresentation model2;
    private final Map<ClientContext, CallItem> handlers;
    private final ClientSession2 state;
    private final Executor executor = AppExecutorUtil.getAppExecutorService();

    HelpLinkPresenter(@NotNull ActionPresentation presentation, @NotNull ClientSession2 state,
                             @NotNull Map handlers, long u) throws IllegalAccessException {
        super(0x38deb619f67bL ^ u, (ActionCallback2) ReflectionBridge.field(-7679674920253339332L, u).get(null));
        this.handlers = handlers;
        this.state = state;
        model2 = presentation;

        try {
            Object[] ii = ReflectionBridge.args(0x46e75aaf3084L ^ u);
            Method ml = null;
            ml = ReflectionBridge.method(-7652014832099187451L, u);
            try {
                ml.invoke(this, ii);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] ii1 = ReflectionBridge.args(0x4513eed1f7feL ^ u);
            Method ml1 = null;
            ml1 = ReflectionBridge.method(-7651904828186596842L, u);
            try {
                ml1.invoke(this, ii1);
            } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void refreshPanel(long u) {
        try {
            Object instance = ReflectionBridge.field(-6236160168822042242L, u).get(this);
            Object[] ii = ReflectionBridge.args(0x6d9ba42a13c2L ^ u, null);
            Method ml = null;
            ml = ReflectionBridge.method(-6180446045361483053L, u);
            try {
                ml.invoke(instance, ii);
            } catch (InvocationTargetException e2) {
                throw e2.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void resetSettings(long u) {
        try {
            Object instance = ReflectionBridge.field(2292040685516335044L, u).get(this);
            Object[] ii = ReflectionBridge.args(instance, 0x3d6714bde4acL ^ u, true, null);
            Method ml = null;
            ml = ReflectionBridge.method(2054217396482639533L, u);
            try {
                ml.invoke(null, ii);
            } catch (InvocationTargetException e3) {
                throw e3.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void saveState(long u) {
        try {
            Object instance = ReflectionBridge.field(-6470633026065523143L, u).get(this);
            Object[] ii = ReflectionBridge.args(0x470c999f6c61L ^ u);
            Method ml = null;
            ml = ReflectionBridge.method(-6522272966698466541L, u);
            try {
                ml.invoke(instance, ii);
            } catch (InvocationTargetException e4) {
                throw e4.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void openHelpInBrowser(long u) {
        try {
            Object instance = ReflectionBridge.field(3092069709622188902L, u).get(this);
            Object[] ii = ReflectionBridge.args((Runnable) () -> {
                try {
                    long u1 = 56339279144293L;
                    try {
                        Object[] ii1 = ReflectionBridge.args(0x2d5150585c6fL ^ u1);
                        Method ml1 = null;
                        ml1 = ReflectionBridge.method(7272167684435487775L, u1);
                        String url = null;
                        try {
                            url = (String) ml1.invoke(null, ii1);
                        } catch (InvocationTargetException e5) {
                            throw e5.getTargetException();
                        }
                        BrowserUtil.browse(url);
                    } catch (Exception e) {
                        ((Logger) ReflectionBridge.field(7471222463814847215L, u1).get(null)).error(e);
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Method ml = null;
            ml = ReflectionBridge.method(3045786272478458321L, u);
            try {
                ml.invoke(instance, ii);
            } catch (InvocationTargetException e6) {
                throw e6.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void applyChoice(long u) {
        try {
            Object instance = ReflectionBridge.field(-6537068972710300571L, u).get(this);
            Object[] ii = ReflectionBridge.args(0x4f3d224fefdL ^ u);
            Method ml = null;
            ml = ReflectionBridge.method(-6418773483860766625L, u);
            ClientContext context;
            try {
                context = (ClientContext) ml.invoke(instance, ii);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object actualCallback = context;
            if (u > 0L) {
                if (actualCallback == null) return;
                Object instance1 = ReflectionBridge.field(-6536850462112874118L, u).get(this);
                Object[] ii1 = ReflectionBridge.args(context);
                Method ml1 = null;
                ml1 = ReflectionBridge.method(-6466185938116627887L, u);
                try {
                    actualCallback = ml1.invoke(instance1, ii1);
                } catch (InvocationTargetException e7) {
                    throw e7.getTargetException();
                }
            }
            boolean idea = (Boolean) actualCallback;
            if (idea) return;
            throw new IllegalStateException(decodeString(1272951840 + (char) -13278, -1273082910 - -(char) -4606, (int) u));
        } catch (IllegalStateException ex) {
            throw unwrap(ex);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void rebuildView(long u) {
        try {
            Object of = ReflectionBridge.field(7105658267027546086L, u).get(null);
            Object b = ReflectionBridge.field(7079042702816107063L, u).get(this);
            Object[] ii = ReflectionBridge.args(0x46d2092562b7L ^ u);
            Method ml = null;
            ml = ReflectionBridge.method(7023725550815592546L, u);
            Object call = null;
            try {
                call = ml.invoke(b, ii);
            } catch (InvocationTargetException e9) {
                throw e9.getTargetException();
            }
            Object[] ii1 = ReflectionBridge.args(call);
            Method ml1 = null;
            ml1 = ReflectionBridge.method(7106806759960547756L, u);
            Object value = null;
            try {
                value = ml1.invoke(null, ii1);
            } catch (InvocationTargetException e10) {
                throw e10.getTargetException();
            }
            Object[] ii2 = ReflectionBridge.args(0x7cc5ea953a8cL ^ u, of, value);
            Method ml2 = null;
            ml2 = ReflectionBridge.method(7035825532599135216L, u);
            try {
                ml2.invoke(this, ii2);
            } catch (InvocationTargetException e11) {
                throw e11.getTargetException();
            }
            Object of1 = ReflectionBridge.field(7107532575816102059L, u).get(null);
            Object b1 = ReflectionBridge.field(7079042702816107063L, u).get(this);
            Object[] ii3 = ReflectionBridge.args(0xc91022d4ac3L ^ u);
            Method ml3 = null;
            ml3 = ReflectionBridge.method(7036658253214236528L, u);
            Object call1 = null;
            try {
                call1 = ml3.invoke(b1, ii3);
            } catch (InvocationTargetException e12) {
                throw e12.getTargetException();
            }
            Object[] ii4 = ReflectionBridge.args(call1);
            Method ml4 = null;
            ml4 = ReflectionBridge.method(7106806759960547756L, u);
            Object value1 = null;
            try {
                value1 = ml4.invoke(null, ii4);
            } catch (InvocationTargetException e13) {
                throw e13.getTargetException();
            }
            Object[] ii5 = ReflectionBridge.args(0x7cc5ea953a8cL ^ u, of1, value1);
            Method ml5 = null;
            ml5 = ReflectionBridge.method(7035825532599135216L, u);
            try {
                ml5.invoke(this, ii5);
            } catch (InvocationTargetException e14) {
                throw e14.getTargetException();
            }

            CallFrame[] frames;
            frames = CallFrameFactory.currentFrames();
            Object instance = ReflectionBridge.field(7075733336527390542L, u).get(null);
            Object instance1 = ReflectionBridge.field(7075984076935721100L, u).get(null);
            Object[] ii6 = ReflectionBridge.args(0x72cb85f614a2L ^ u, instance, instance1, (Function<ClientContext, CallItem>) clientContext -> {
                try {
                    long u2 = 59511064737524L;

                    CallFrame[] frames2;
                    frames2 = CallFrameFactory.currentFrames();
                    Object instance2 = ReflectionBridge.field(-5459455556163661810L, u2).get(this);
                    Object[] lookupArgs = ReflectionBridge.args(clientContext);
                    Method ml8 = null;
                    ml8 = ReflectionBridge.method(-5236793889137465666L, u2);
                    Object call2 = null;
                    try {
                        call2 = ml8.invoke(instance2, lookupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    CallItem si;
                    si = (CallItem) call2;
                    if (frames2 != null) return si;
                    if (si instanceof ViewCallItem) {
                        final ViewCallItem pp = (ViewCallItem) call2;
                        Object[] itemArgs = ReflectionBridge.args(0x116d86443928L ^ u2);
                        Method ml9 = null;
                        ml9 = ReflectionBridge.method(-5459002290069124935L, u2);
                        try {
                            ml9.invoke(pp, itemArgs);
                        } catch (InvocationTargetException e16) {
                            throw e16.getTargetException();
                        }
                    }
                    return si;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Method ml7 = null;
            ml7 = ReflectionBridge.method(7100933811871672478L, u);
            try {
                ml7.invoke(this, ii6);
            } catch (InvocationTargetException e17) {
                throw e17.getTargetException();
            }
            final Object b2 = ReflectionBridge.field(7079000641563079455L, u).get(this);
            final Object[] ii7 = ReflectionBridge.args(0x707665a3987L ^ u);
            ml7 = ReflectionBridge.method(7030660471912306469L, u);
            ClientContext context = null;
            try {
                context = (ClientContext) ml7.invoke(b2, ii7);
            } catch (InvocationTargetException e18) {
                throw e18.getTargetException();
            }

            Object value3 = null;
            boolean applyFlag = false;
            boolean fromFrames = false;
            Object b3 = context;
            if (frames == null) {
                if (b3 == null) {
                    applyFlag = true;
                } else {
                    Object b4 = ReflectionBridge.field(7075844235979965952L, u).get(this);
                    Object[] ii7b = ReflectionBridge.args(context);
                    Method ml7b = null;
                    ml7b = ReflectionBridge.method(7015842388594110640L, u);
                    try {
                        b3 = ml7b.invoke(b4, ii7b);
                    } catch (InvocationTargetException e18) {
                        throw e18.getTargetException();
                    }
                }
            }
            if (!applyFlag) {
                final ViewCallItem lazyHelpView = (ViewCallItem) b3;
                final Object[] ii8 = ReflectionBridge.args(
                        ReflectionBridge.field(7107434517143651944L, u).get(null),
                        0x357cd5544643L ^ u,
                        ReflectionBridge.field(7104512127650624742L, u).get(null),
                        (Consumer<Pair>) stepPair -> {
                            try {
                                long u22 = 139312258437034L;

                                CallStep step = (CallStep) stepPair.first;
                                CallFrame[] frames2 = CallFrameFactory.currentFrames();
                                BaseHandler handler = (BaseHandler) stepPair.second;
                                CallFrameFactory obj2 = (CallFrameFactory) ReflectionBridge.field(5613672087867391025L, u22).get(null);
                                Object stepValue = step;
                                boolean secondOnly = false;
                                if (frames2 == null) {
                                    Object[] stepArgs = ReflectionBridge.args(0xcd37c21579fL ^ u22);
                                    Method ml9 = null;
                                    ml9 = ReflectionBridge.method(5616009444367154675L, u22);
                                    boolean flag;
                                    try {
                                        flag = (Boolean) ml9.invoke(stepValue, stepArgs);
                                    } catch (InvocationTargetException e6) {
                                        throw e6.getTargetException();
                                    }
                                    if (flag) {
                                        secondOnly = true;
                                    } else {
                                        Object[] valueArgs = ReflectionBridge.args(0x2490069a34eeL ^ u22);
                                        Method ml10 = null;
                                        ml10 = ReflectionBridge.method(5616962767975381567L, u22);
                                        try {
                                            stepValue = ml10.invoke(step, valueArgs);
                                        } catch (InvocationTargetException e6) {
                                            throw e6.getTargetException();
                                        }
                                    }
                                }
                                boolean present = (!secondOnly && stepValue != null) || handler != null;
                                Object[] resultArgs = ReflectionBridge.args(0x58a13ca615dcL ^ u22, obj2, present);
                                Method ml11 = null;
                                ml11 = ReflectionBridge.method(5689280461143196832L, u22);
                                try {
                                    ml11.invoke(this, resultArgs);
                                } catch (InvocationTargetException e7) {
                                    throw e7.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        });
                Method ml8 = null;
                ml8 = ReflectionBridge.method(7098514196904686988L, u);
                try {
                    ml8.invoke(lazyHelpView, ii8);
                } catch (InvocationTargetException e19) {
                    throw e19.getTargetException();
                }
                final Object[] ii9 = ReflectionBridge.args(ReflectionBridge.field(7112352140242561359L, u).get(null), (Consumer<ButtonState>) buttonState -> {
                    try {
                        long u5 = 74934819782098L;

                        Object[] buttonArgs = ReflectionBridge.args(0x62320a5b27a4L ^ u5, ReflectionBridge.field(9195286529863038055L, u5).get(null), buttonState);
                        Method buttonMethod = null;
                        buttonMethod = ReflectionBridge.method(8974645999028926168L, u5);
                        try {
                            buttonMethod.invoke(this, buttonArgs);
                        } catch (InvocationTargetException e7) {
                            throw e7.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }, 0x36914fcb9075L ^ u);
                ml8 = ReflectionBridge.method(7109616576889529753L, u);
                try {
                    ml8.invoke(lazyHelpView, ii9);
                } catch (InvocationTargetException e19) {
                    throw e19.getTargetException();
                }
                value3 = frames;
                if (u < 0L) {
                    fromFrames = true;
                } else if (value3 != null) {
                    applyFlag = true;
                }
            }
            if (!fromFrames) {
                if (applyFlag) {
                    Object[] flagArgs = ReflectionBridge.args(0x7cc5ea953a8cL ^ u, ReflectionBridge.field(7113401946084430689L, u).get(null), true);
                    Method flagMethod = null;
                    flagMethod = ReflectionBridge.method(7035825532599135216L, u);
                    try {
                        flagMethod.invoke(this, flagArgs);
                    } catch (InvocationTargetException e19) {
                        throw e19.getTargetException();
                    }
                }
                Object b5 = ReflectionBridge.field(7075844235979965952L, u).get(this);
                Object[] viewsArgs = ReflectionBridge.noArgs();
                Method viewsMethod = null;
                viewsMethod = ReflectionBridge.method(6996358382238369595L, u);
                try {
                    value3 = viewsMethod.invoke(b5, viewsArgs);
                } catch (InvocationTargetException e19) {
                    throw e19.getTargetException();
                }
            }

            Object[] listArgs = ReflectionBridge.args(value3);
            Method listMethod = null;
            listMethod = ReflectionBridge.method(7075885060015136752L, u);
            List list;
            try {
                list = (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e20) {
                throw e20.getTargetException();
            }
            Object[] setListArgs = ReflectionBridge.args(0x7cc5ea953a8cL ^ u, ReflectionBridge.field(7076077956386807864L, u).get(null), list);
            Method setListMethod = null;
            setListMethod = ReflectionBridge.method(7035825532599135216L, u);
            try {
                setListMethod.invoke(this, setListArgs);
            } catch (InvocationTargetException e21) {
                throw e21.getTargetException();
            }

            Object b6 = ReflectionBridge.field(7079000641563079455L, u).get(this);
            Object[] selectedArgs = ReflectionBridge.args(0x23c00d085e74L ^ u);
            Method selectedMethod = null;
            selectedMethod = ReflectionBridge.method(7114211958448307444L, u);
            ClientContext selected;
            try {
                selected = (ClientContext) selectedMethod.invoke(b6, selectedArgs);
            } catch (InvocationTargetException e22) {
                throw e22.getTargetException();
            }
            ClientContext current = selected;
            if (u >= 0L && frames == null) {
                if (current == null) {
                    selected = context;
                }
                current = selected;
            }
            if (u >= 0L) {
                if (current == null) {
                    // Without a current selection, fall back to the first list entry
                    Object candidate = list;
                    boolean empty = false;
                    if (frames == null) {
                        Object[] emptyArgs = ReflectionBridge.noArgs();
                        Method emptyMethod = null;
                        emptyMethod = ReflectionBridge.method(7037906332159177800L, u);
                        try {
                            empty = (Boolean) emptyMethod.invoke(candidate, emptyArgs);
                        } catch (InvocationTargetException e23) {
                            throw e23.getTargetException();
                        }
                        if (!empty) {
                            Object[] firstArgs = ReflectionBridge.args(0);
                            Method firstMethod = null;
                            firstMethod = ReflectionBridge.method(7034920411134769110L, u);
                            try {
                                candidate = firstMethod.invoke(list, firstArgs);
                            } catch (InvocationTargetException e23) {
                                throw e23.getTargetException();
                            }
                        }
                    }
                    if (!empty) {
                        selected = (ClientContext) candidate;
                    }
                }
                Object[] setSelectedArgs = ReflectionBridge.args(0x7cc5ea953a8cL ^ u, ReflectionBridge.field(7075984076935721100L, u).get(null), selected);
                Method setSelectedMethod = null;
                setSelectedMethod = ReflectionBridge.method(7035825532599135216L, u);
                try {
                    setSelectedMethod.invoke(this, setSelectedArgs);
                } catch (InvocationTargetException e24) {
                    throw e24.getTargetException();
                }
            }

            Object b7 = ReflectionBridge.field(7079000641563079455L, u).get(this);
            Object[] nodeArgs = ReflectionBridge.args(0x25145dceb819L ^ u);
            Method nodeMethod = null;
            nodeMethod = ReflectionBridge.method(7076002411071103493L, u);
            ComponentNode node;
            try {
                node = (ComponentNode) nodeMethod.invoke(b7, nodeArgs);
            } catch (InvocationTargetException e25) {
                throw e25.getTargetException();
            }
            Object[] itemLookupArgs = ReflectionBridge.args(ReflectionBridge.field(7075733336527390542L, u).get(null), 0x1ba82be97adL ^ u);
            Method itemLookupMethod = null;
            itemLookupMethod = ReflectionBridge.method(7023475387967970379L, u);
            Object found;
            try {
                found = itemLookupMethod.invoke(this, itemLookupArgs);
            } catch (InvocationTargetException e26) {
                throw e26.getTargetException();
            }
            CallItem item = (CallItem) found;
            if (frames != null) return;
            if (u > 0L) {
                if (item instanceof ViewCallItem) {
                    ViewCallItem view = (ViewCallItem) item;
                    Object[] nodeSetArgs = ReflectionBridge.args(0x7cc5ea953a8cL ^ u, ReflectionBridge.field(7101784777139827524L, u).get(null), node);
                    Method nodeSetMethod = null;
                    nodeSetMethod = ReflectionBridge.method(7110055012939712722L, u);
                    try {
                        nodeSetMethod.invoke(view, nodeSetArgs);
                    } catch (InvocationTargetException e27) {
                        throw e27.getTargetException();
                    }
                }
                Object[] listenerArgs = ReflectionBridge.args(ReflectionBridge.field(7112487997709829413L, u).get(null), (Consumer<CallEvent>) event -> {
                    try {
                        long u3 = 95328300036271L;
                        Object[] eventArgs = ReflectionBridge.args(ReflectionBridge.field(-946590522233315118L, u3).get(null), (Supplier<ActionCallback2>) () -> {
                            try {
                                return (ActionCallback2) ReflectionBridge.field(-2970863615081608555L, 18494539224237L).get(null);
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        }, 0x657e662e5b21L ^ u3);
                        Method eventMethod = null;
                        eventMethod = ReflectionBridge.method(-945748480137616899L, u3);
                        try {
                            eventMethod.invoke(event, eventArgs);
                        } catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                        }
                        Object handlersValue = ReflectionBridge.field(-979675080265083307L, u3).get(this);
                        Object[] valuesArgs = ReflectionBridge.noArgs();
                        Method valuesMethod = null;
                        valuesMethod = ReflectionBridge.method(-1065706879752845484L, u3);
                        Collection items;
                        try {
                            items = (Collection) valuesMethod.invoke(handlersValue, valuesArgs);
                        } catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                        }
                        items.forEach((Consumer<CallItem>) callItem -> {
                            try {
                                long u4 = 138266749814865L;
                                Object[] notifyArgs = ReflectionBridge.args(0x5bd5a98a9227L ^ u4, ReflectionBridge.field(-3882237885727445618L, u4).get(null), event);
                                Method notifyMethod = null;
                                notifyMethod = ReflectionBridge.method(-3890870052444020615L, u4);
                                try {
                                    notifyMethod.invoke(callItem, notifyArgs);
                                } catch (InvocationTargetException e5) {
                                    throw e5.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        });
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }, 0x36914fcb9075L ^ u);
                Method listenerMethod = null;
                listenerMethod = ReflectionBridge.method(7026329407323477289L, u);
                try {
                    listenerMethod.invoke(this, listenerArgs);
                } catch (InvocationTargetException e28) {
                    throw e28.getTargetException();
                }
            }
            Object[] finishArgs = ReflectionBridge.args(0x7d880b7c6862L ^ u, this, ReflectionBridge.field(7079042702816107063L, u).get(this));
            Method finishMethod = null;
            finishMethod = ReflectionBridge.method(7078864478076044223L, u);
            try {
                finishMethod.invoke(null, finishArgs);
            } catch (InvocationTargetException e29) {
                throw e29.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void openLink(long u) {
        try {
            CallFrame[] frames = CallFrameFactory.currentFrames();
            Object[] ii = ReflectionBridge.args(0x2177a9664701L ^ u);
            Method ml = null;
            ml = ReflectionBridge.method(4181734191136001826L, u);
            Object runWhenStartedWithStatus = null;
            try {
                runWhenStartedWithStatus = ml.invoke(null, ii);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] ii1 = ReflectionBridge.args(0x5901cd5eb5f5L ^ u);
            Method ml1 = null;
            ml1 = ReflectionBridge.method(4181855008219483459L, u);
            CallSink sink = null;
            try {
                sink = (CallSink) ml1.invoke(runWhenStartedWithStatus, ii1);
            } catch (InvocationTargetException e2) {
                throw e2.getTargetException();
            }

            ClientContext context = null;
            Object[] ctxHolder = null;
            ctxHolder = ReflectionBridge.args(ReflectionBridge.field(4154997884400610071L, u).get(null), 0x7732529ecc36L ^ u);
            Method ctxMethod = null;
            ctxMethod = ReflectionBridge.method(4243256368991553488L, u);
            try {
                context = (ClientContext) ctxMethod.invoke(this, ctxHolder);
            } catch (InvocationTargetException e3) {
                throw e3.getTargetException();
            }

            final Object[] ii3 = ReflectionBridge.args(context, 0x33059c73ad48L ^ u);
            Method ml2 = null;
            ml2 = ReflectionBridge.method(4154850747476328673L, u);
            boolean sameItem = false;
            try {
                sameItem = (boolean) ml2.invoke(this, ii3);
            } catch (InvocationTargetException e5) {
                throw e5.getTargetException();
            }

            if (frames == null) sameItem = !sameItem;

            Object[] ii4 = ReflectionBridge.args(0x236c53d61ba7L ^ u, context, sameItem);
            Method ml3 = null;
            ml3 = ReflectionBridge.method(4182498728171220424L, u);
            String url = null;
            try {
                url = (String) ml3.invoke(sink, ii4);
            } catch (InvocationTargetException e6) {
                throw e6.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private boolean isSameItem(@NotNull ClientContext t, long u) {
        try {
            Object selectedAsset = ReflectionBridge.field(-7714969495874124340L, u).get(this);
            Object[] ii4 = ReflectionBridge.args(0x428a2a09cf54L ^ u);
            Method ml4 = null;
            ml4 = ReflectionBridge.method(-7547283109869952522L, u);
            ClientContext context = null;
            try {
                context = (ClientContext) ml4.invoke(selectedAsset, ii4);
            } catch (InvocationTargetException e22) {
                throw e22.getTargetException();
            }
            boolean b = t.equals(context);
            return b;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static IllegalStateException unwrap(IllegalStateException ise) {
        return ise;
    }

    private final static String[] decodedStrings3;
    private final static String[] encodedStrings3;
    // Unpacks the two packed string blocks into the encoded string table
    static {
        String[] strings = new String[9];
        int ri = 0;
        String s = "";
        int ee = "".length();
        int gg = '+';
        int dd = -1;
        int key = 0x47;
        boolean secondBlock = false;
        while (true) {
            dd++;
            char[] chars = s.substring(dd, dd + gg).toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0: mask = 94; break;
                    case 1: mask = 127; break;
                    case 2: mask = 60; break;
                    case 3: mask = 85; break;
                    case 4: mask = 113; break;
                    case 5: mask = 50; break;
                    default: mask = 52; break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            strings[ri++] = new String(chars).intern();
            if ((dd += gg) < ee) {
                gg = s.charAt(dd);
                continue;
            }
            if (secondBlock) {
                break;
            }
            s = "";
            ee = "".length();
            gg = '\u0006';
            dd = -1;
            key = 0x66;
            secondBlock = true;
        }
        encodedStrings3 = strings;
        decodedStrings3 = new String[9];
        LOG = Logger.getInstance(HelpLinkPresenter.class);
    }

    // Decodes one entry of the string table on first use and caches it
    private static String decodeString(int primary, int mid, int outer) {
        int slot = (primary ^ outer ^ 0x27c2) & 0xFFFF;
        if (decodedStrings3[slot] == null) {
            char[] buf = encodedStrings3[slot].toCharArray();
            int strInit;
            switch (buf[0] & 0xff) {
                case 0: strInit = 152; break;
                case 1: strInit = 180; break;
                case 2: strInit = 155; break;
                case 3: strInit = 229; break;
                case 4: strInit = 198; break;
                case 5: strInit = 124; break;
                case 6: strInit = 52; break;
                case 7: strInit = 133; break;
                case 8: strInit = 153; break;
                case 9: strInit = 61; break;
                case 10: strInit = 183; break;
                case 11: strInit = 160; break;
                case 12: strInit = 8; break;
                case 13: strInit = 129; break;
                case 14: strInit = 207; break;
                case 15: strInit = 211; break;
                case 16: strInit = 154; break;
                case 17: strInit = 49; break;
                case 18: strInit = 255; break;
                case 19: strInit = 84; break;
                case 20: strInit = 82; break;
                case 21: strInit = 19; break;
                case 22: strInit = 120; break;
                case 23: strInit = 210; break;
                case 24: strInit = 212; break;
                case 25: strInit = 148; break;
                case 26: strInit = 209; break;
                case 27: strInit = 246; break;
                case 28: strInit = 225; break;
                case 29: strInit = 223; break;
                case 30: strInit = 36; break;
                case 31: strInit = 136; break;
                case 32: strInit = 109; break;
                case 33: strInit = 51; break;
                case 34: strInit = 125; break;
                case 35: strInit = 2; break;
                case 36: strInit = 97; break;
                case 37: strInit = 190; break;
                case 38: strInit = 67; break;
                case 39: strInit = 43; break;
                case 40: strInit = 184; break;
                case 41: strInit = 32; break;
                case 42: strInit = 203; break;
                case 43: strInit = 123; break;
                case 44: strInit = 17; break;
                case 45: strInit = 65; break;
                case 46: strInit = 76; break;
                case 47: strInit = 158; break;
                case 48: strInit = 107; break;
                case 49: strInit = 233; break;
                case 50: strInit = 254; break;
                case 51: strInit = 170; break;
                case 52: strInit = 119; break;
                case 53: strInit = 69; break;
                case 54: strInit = 56; break;
                case 55: strInit = 99; break;
                case 56: strInit = 25; break;
                case 57: strInit = 64; break;
                case 58: strInit = 238; break;
                case 59: strInit = 159; break;
                case 60: strInit = 241; break;
                case 61: strInit = 244; break;
                case 62: strInit = 116; break;
                case 63: strInit = 161; break;
                case 64: strInit = 182; break;
                case 65: strInit = 176; break;
                case 66: strInit = 55; break;
                case 67: strInit = 239; break;
                case 68: strInit = 157; break;
                case 69: strInit = 12; break;
                case 70: strInit = 127; break;
                case 71: strInit = 13; break;
                case 72: strInit = 144; break;
                case 73: strInit = 192; break;
                case 74: strInit = 195; break;
                case 75: strInit = 27; break;
                case 76: strInit = 253; break;
                case 77: strInit = 251; break;
                case 78: strInit = 138; break;
                case 79: strInit = 143; break;
                case 80: strInit = 167; break;
                case 81: strInit = 22; break;
                case 82: strInit = 24; break;
                case 83: strInit = 249; break;
                case 84: strInit = 94; break;
                case 85: strInit = 121; break;
                case 86: strInit = 150; break;
                case 87: strInit = 92; break;
                case 88: strInit = 145; break;
                case 89: strInit = 177; break;
                case 90: strInit = 34; break;
                case 91: strInit = 79; break;
                case 92: strInit = 171; break;
                case 93: strInit = 89; break;
                case 94: strInit = 118; break;
                case 95: strInit = 23; break;
                case 96: strInit = 219; break;
                case 97: strInit = 181; break;
                case 98: strInit = 50; break;
                case 99: strInit = 185; break;
                case 100: strInit = 220; break;
                case 101: strInit = 15; break;
                case 102: strInit = 53; break;
                case 103: strInit = 1; break;
                case 104: strInit = 9; break;
                case 105: strInit = 29; break;
                case 106: strInit = 248; break;
                case 107: strInit = 68; break;
                case 108: strInit = 3; break;
                case 109: strInit = 59; break;
                case 110: strInit = 130; break;
                case 111: strInit = 71; break;
                case 112: strInit = 186; break;
                case 113: strInit = 165; break;
                case 114: strInit = 81; break;
                case 115: strInit = 169; break;
                case 116: strInit = 113; break;
                case 117: strInit = 216; break;
                case 118: strInit = 126; break;
                case 119: strInit = 110; break;
                case 120: strInit = 146; break;
                case 121: strInit = 102; break;
                case 122: strInit = 230; break;
                case 123: strInit = 235; break;
                case 124: strInit = 191; break;
                case 125: strInit = 175; break;
                case 126: strInit = 90; break;
                case 127: strInit = 11; break;
                case 128: strInit = 214; break;
                case 129: strInit = 199; break;
                case 130: strInit = 228; break;
                case 131: strInit = 100; break;
                case 132: strInit = 62; break;
                case 133: strInit = 41; break;
                case 134: strInit = 122; break;
                case 135: strInit = 245; break;
                case 136: strInit = 250; break;
                case 137: strInit = 208; break;
                case 138: strInit = 20; break;
                case 139: strInit = 240; break;
                case 140: strInit = 83; break;
                case 141: strInit = 105; break;
                case 142: strInit = 187; break;
                case 143: strInit = 58; break;
                case 144: strInit = 16; break;
                case 145: strInit = 28; break;
                case 146: strInit = 252; break;
                case 147: strInit = 231; break;
                case 148: strInit = 128; break;
                case 149: strInit = 112; break;
                case 150: strInit = 10; break;
                case 151: strInit = 206; break;
                case 152: strInit = 222; break;
                case 153: strInit = 31; break;
                case 154: strInit = 221; break;
                case 155: strInit = 44; break;
                case 156: strInit = 5; break;
                case 157: strInit = 88; break;
                case 158: strInit = 104; break;
                case 159: strInit = 226; break;
                case 160: strInit = 95; break;
                case 161: strInit = 114; break;
                case 162: strInit = 163; break;
                case 163: strInit = 37; break;
                case 164: strInit = 201; break;
                case 165: strInit = 47; break;
                case 166: strInit = 60; break;
                case 167: strInit = 149; break;
                case 168: strInit = 189; break;
                case 169: strInit = 234; break;
                case 170: strInit = 106; break;
                case 171: strInit = 224; break;
                case 172: strInit = 197; break;
                case 173: strInit = 168; break;
                case 174: strInit = 156; break;
                case 175: strInit = 33; break;
                case 176: strInit = 132; break;
                case 177: strInit = 73; break;
                case 178: strInit = 141; break;
                case 179: strInit = 247; break;
                case 180: strInit = 172; break;
                case 181: strInit = 205; break;
                case 182: strInit = 115; break;
                case 183: strInit = 194; break;
                case 184: strInit = 0; break;
                case 185: strInit = 80; break;
                case 186: strInit = 217; break;
                case 187: strInit = 218; break;
                case 188: strInit = 196; break;
                case 189: strInit = 93; break;
                case 190: strInit = 74; break;
                case 191: strInit = 108; break;
                case 192: strInit = 193; break;
                case 193: strInit = 232; break;
                case 194: strInit = 70; break;
                case 195: strInit = 91; break;
                case 196: strInit = 21; break;
                case 197: strInit = 38; break;
                case 198: strInit = 166; break;
                case 199: strInit = 174; break;
                case 200: strInit = 4; break;
                case 201: strInit = 164; break;
                case 202: strInit = 131; break;
                case 203: strInit = 98; break;
                case 204: strInit = 46; break;
                case 205: strInit = 111; break;
                case 206: strInit = 173; break;
                case 207: strInit = 103; break;
                case 208: strInit = 96; break;
                case 209: strInit = 6; break;
                case 210: strInit = 72; break;
                case 211: strInit = 137; break;
                case 212: strInit = 135; break;
                case 213: strInit = 213; break;
                case 214: strInit = 42; break;
                case 215: strInit = 227; break;
                case 216: strInit = 204; break;
                case 217: strInit = 48; break;
                case 218: strInit = 237; break;
                case 219: strInit = 151; break;
                case 220: strInit = 142; break;
                case 221: strInit = 87; break;
                case 222: strInit = 178; break;
                case 223: strInit = 200; break;
                case 224: strInit = 30; break;
                case 225: strInit = 7; break;
                case 226: strInit = 45; break;
                case 227: strInit = 85; break;
                case 228: strInit = 54; break;
                case 229: strInit = 39; break;
                case 230: strInit = 26; break;
                case 231: strInit = 243; break;
                case 232: strInit = 162; break;
                case 233: strInit = 117; break;
                case 234: strInit = 188; break;
                case 235: strInit = 14; break;
                case 236: strInit = 63; break;
                case 237: strInit = 66; break;
                case 238: strInit = 75; break;
                case 239: strInit = 40; break;
                case 240: strInit = 101; break;
                case 241: strInit = 215; break;
                case 242: strInit = 179; break;
                case 243: strInit = 35; break;
                case 244: strInit = 202; break;
                case 245: strInit = 139; break;
                case 246: strInit = 77; break;
                case 247: strInit = 86; break;
                case 248: strInit = 78; break;
                case 249: strInit = 236; break;
                case 250: strInit = 134; break;
                case 251: strInit = 18; break;
                case 252: strInit = 242; break;
                case 253: strInit = 57; break;
                case 254: strInit = 140; break;
                default: strInit = 147; break;
            }
            int mixed = mid ^ outer;
            int evenKey = (mixed & 0xff) - strInit;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - strInit;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < buf.length; i++) {
                if (i % 2 == 0) {
                    buf[i] = (char) (buf[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ buf[i]) & 0xff;
                } else {
                    buf[i] = (char) (buf[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ buf[i]) & 0xff;
                }
            }
            decodedStrings3[slot] = new String(buf).intern();
        }
        return decodedStrings3[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
