package com.quasania.coroutines.internal;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.Checks;
import com.quasania.coroutines.DeferredChain;
import com.quasania.coroutines.Disposable2;
import com.quasania.coroutines.ErrorReporter;
import com.quasania.coroutines.LicenseStatus;
import com.quasania.coroutines.MessageBundle;
import com.quasania.coroutines.SessionContext;
import com.quasania.coroutines.Step;
import com.quasania.coroutines.progress.PendingItem;
import com.quasania.coroutines.progress.ProgressRecorder;
import com.welrelio.startup.DialogHandler;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class LicenseRefreshTask
extends AbstractPluginLoader {
    private final SessionContext taskInfo;
    private final AppContext host;
    private final LicenseStatus stateStore;
    private final ErrorReporter progressIndicator;
    private final Collection<PendingItem> pendingItems;
    private final File licenseFile;
    private volatile boolean active = true;
    private final String key;
    private final BiConsumer<? super Project, ? super LicensingFacade> onLicensed;
    private final BiConsumer<? super Project, Boolean> onProjectReady;
    private final Future<? extends Project> projectFuture;
    private final String label;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Splits the packed blobs into segments and unmasks each one into the encoded string table.
    static {
        String[] table = new String[12];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char segmentLength = '\u0015';
        int offset = -1;
        int xorKey = 95;
        boolean lastBlob = false;
        while (true) {
            offset++;
            char[] chars = blob.substring(offset, offset + segmentLength).toCharArray();
            int position = 0;
            do {
                int mask = switch (position % 7) {
                    case 0 -> 55;
                    case 1 -> 53;
                    case 2 -> 75;
                    case 3 -> 76;
                    case 4 -> 41;
                    case 5 -> 56;
                    default -> 113;
                };
                chars[position] = (char)(chars[position] ^ (xorKey ^ mask));
                position++;
            } while (position < chars.length);
            table[count++] = new String(chars).intern();
            offset += segmentLength;
            if (offset < blobLength) {
                segmentLength = blob.charAt(offset);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = "".length();
            segmentLength = '\u0006';
            offset = -1;
            xorKey = 94;
            lastBlob = true;
        }
        encodedStrings = table;
        decodedStrings = new String[12];
    }

    public LicenseRefreshTask(AppContext appContext, int n, String string, Collection<PendingItem> collection, ConsentTarget consentTarget, String string2, Future<? extends Project> projectFuture, BiConsumer<? super Project, Boolean> biConsumer2, BiConsumer<? super Project, ? super LicensingFacade> biConsumer3, @NotNull File file) {
        super(new LazyValue(() -> null), consentTarget);
        long seed = 74026769048318L;
        long l = seed ^ 0x3B25B35BED8DL;
        this.host = appContext;
        this.key = string2;
        // the target method is resolved at runtime from the key pair
        Object[] args = ReflectiveCalls.args(collection);
        Method method = ReflectiveCalls.find(-2114006882823329403L, seed);
        Collection<PendingItem> items;
        try {
            items = (Collection<PendingItem>)method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        }
        catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        this.pendingItems = items;
        this.projectFuture = projectFuture;
        this.label = string;
        this.licenseFile = file;
        this.taskInfo = new TaskInfoImpl(appContext, string, n);
        this.stateStore = new LicenseStatus(appContext);
        this.progressIndicator = new DialogHandler(new ProgressRecorder(l, appContext.getPlatform()));
        this.onProjectReady = biConsumer2;
        this.onLicensed = biConsumer3;
    }

    @Override
    protected boolean isActive() {
        return this.active;
    }

    @Override
    public ErrorReporter getProgressIndicator() {
        return this.progressIndicator;
    }

    @Override
    @NotNull
    public LicenseStatus getStateStore() {
        LicenseStatus licenseStatus = this.stateStore;
        return licenseStatus;
    }

    @Override
    public String getDisplayName() {
        long l = 116762133552934L;
        return MessageBundle.format(LicenseRefreshTask.decodeString(-847367550 - 2723, 847367550 + 1757, (int)l), this.label + LicenseRefreshTask.decodeString(-847367550 - 2724, 847367550 - 14708, (int)l));
    }

    @Override
    public SessionContext getTaskInfo() {
        return this.taskInfo;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public void execute(@NotNull Step step) {
        long l = 139314905862073L;
        Checks[] checkArray = FlagSource.getChecks();
        launch: {
            for (PendingItem object : this.pendingItems) {
                this.children.add(new ItemLauncher(this, object, this.key, this.licenseFile));
                if (checkArray == null) break launch;
            }
            try {
                step.run();
            }
            catch (Throwable throwable) {
                // the target method is resolved at runtime from the key pair
                Object[] args = ReflectiveCalls.noArgs();
                Method method = ReflectiveCalls.find(-3460135614198471982L, l);
                List list;
                try {
                    list = (List)method.invoke(null, args);
                }
                catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getTargetException());
                }
                catch (IllegalAccessException e) {
                    throw sneakyThrow(e);
                }
                this.resetItems(list);
                Collection<?> items = this.createItems(true, null);
                this.finished = true;
                if (checkArray != null && items.isEmpty()) {
                    this.finish(Step.DONE);
                } else {
                    Object first = items;
                    if (checkArray != null) {
                        this.scheduler.schedule(Math.min(Math.max(5000L, this.getTimeout()), 900000L), this);
                        first = items.iterator().next();
                    }
                    AppContext context = ((ItemLauncher)first).getContext();
                    ApplicationTasks.runWhenReady(this.projectFuture, application -> notifyApplication(application, context, null));
                }
                throw throwable;
            }
            Object[] args = ReflectiveCalls.noArgs();
            Method method = ReflectiveCalls.find(-3460135614198471982L, l);
            List list;
            try {
                list = (List)method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
                throw sneakyThrow(e.getTargetException());
            }
            catch (IllegalAccessException e) {
                throw sneakyThrow(e);
            }
            this.resetItems(list);
        }
        Collection<?> items = this.createItems(true, null);
        this.finished = true;
        if (checkArray != null && items.isEmpty()) {
            this.finish(Step.DONE);
            return;
        }
        Object first = items;
        if (checkArray != null) {
            this.scheduler.schedule(Math.min(Math.max(5000L, this.getTimeout()), 900000L), this);
            first = items.iterator().next();
        }
        AppContext context = ((ItemLauncher)first).getContext();
        ApplicationTasks.runWhenReady(this.projectFuture, application -> notifyApplication(application, context, null));
    }

    @Override
    protected final void onStart() {
        this.notifyConsumer(false);
    }

    @Override
    protected final void onStop() {
        this.notifyConsumer(true);
    }

    private void notifyConsumer(boolean bl) {
        long l = 15225563297362L;
        Checks[] checkArray = FlagSource.getChecks();
        try {
            Project project;
            Project project2 = project = this.projectFuture.get(10L, TimeUnit.MILLISECONDS);
            if (checkArray != null) {
                if (project2 == null) return;
                project2 = project;
            }
            if (!project2.isDisposed()) {
                Application application;
                Application application2 = application = ApplicationManager.getApplication();
                if (checkArray != null) {
                    if (application2 == null) return;
                    application2 = application;
                }
                // the target method is resolved at runtime from the key pair
                Object[] args = ReflectiveCalls.args((Runnable)() -> {
                    if (!project.isDisposed()) {
                        this.onProjectReady.accept(project, bl);
                    }
                }, ModalityState.nonModal());
                Method method = ReflectiveCalls.find(-5303669093053521359L, l);
                method.invoke(application2, args);
            }
        }
        catch (Throwable throwable) {
            // failures while notifying are ignored
        }
    }

    @Override
    @NotNull
    public Deferred<?> getCompletion() {
        long l = 127309582040242L;
        long l2 = l ^ 0x655661AD400L;
        Checks[] checkArray = FlagSource.getChecks();
        Deferred deferred = super.getCompletion();
        boolean chain;
        if (checkArray != null) {
            chain = this.projectFuture.isDone() && !this.projectFuture.isCancelled();
        } else {
            chain = !this.projectFuture.isDone();
        }
        if (chain) {
            deferred = DeferredChain.then(GlobalScope.INSTANCE, deferred, cls -> {
                long l3 = 56109929828060L;
                Checks[] checks = FlagSource.getChecks();
                if (checks == null) {
                    return cls;
                }
                if (cls instanceof LicensingFacade) {
                    try {
                        Project project = this.projectFuture.get();
                        Application application = ApplicationManager.getApplication();
                        // the target method is resolved at runtime from the key pair
                        Object[] args = ReflectiveCalls.args((Runnable)() -> this.onLicensed.accept(project, (LicensingFacade)cls), ModalityState.any());
                        Method method = ReflectiveCalls.find(-8148230123570160961L, l3);
                        method.invoke(application, args);
                    }
                    catch (Throwable throwable) {
                        // failures while notifying are ignored
                    }
                }
                return cls;
            }, l2);
        }
        return deferred;
    }

    @Override
    protected void cancelItems() {
        Checks[] checkArray = FlagSource.getChecks();
        try {
            this.active = false;
            for (TaskHolder taskHolder : this.children) {
                if (checkArray == null) return;
                for (Disposable2 disposable2 : taskHolder.getItems()) {
                    disposable2.dispose();
                }
            }
        }
        catch (Throwable throwable) {
            super.cancelItems();
            throw throwable;
        }
        super.cancelItems();
    }

    private static String decodeString(int n, int n2, int n3) {
        int n4 = (n ^ n3 ^ 0x78F9) & 0xFFFF;
        if (decodedStrings[n4] == null) {
            char[] cArray = encodedStrings[n4].toCharArray();
            int n5 = switch (cArray[0] & 0xFF) {
                case 0 -> 237;
                case 1 -> 190;
                case 2 -> 183;
                case 3 -> 173;
                case 4 -> 155;
                case 5 -> 81;
                case 6 -> 215;
                case 7 -> 227;
                case 8 -> 49;
                case 9 -> 197;
                case 10 -> 118;
                case 11 -> 10;
                case 12 -> 225;
                case 13 -> 202;
                case 14 -> 224;
                case 15 -> 216;
                case 16 -> 102;
                case 17 -> 88;
                case 18 -> 246;
                case 19 -> 105;
                case 20 -> 254;
                case 21 -> 96;
                case 22 -> 70;
                case 23 -> 60;
                case 24 -> 9;
                case 25 -> 67;
                case 26 -> 36;
                case 27 -> 228;
                case 28 -> 28;
                case 29 -> 188;
                case 30 -> 201;
                case 31 -> 151;
                case 32 -> 68;
                case 33 -> 152;
                case 34 -> 144;
                case 35 -> 235;
                case 36 -> 221;
                case 37 -> 23;
                case 38 -> 85;
                case 39 -> 199;
                case 40 -> 153;
                case 41 -> 101;
                case 42 -> 127;
                case 43 -> 73;
                case 44 -> 164;
                case 45 -> 59;
                case 46 -> 3;
                case 47 -> 139;
                case 48 -> 134;
                case 49 -> 45;
                case 50 -> 142;
                case 51 -> 184;
                case 52 -> 178;
                case 53 -> 69;
                case 54 -> 146;
                case 55 -> 43;
                case 56 -> 78;
                case 57 -> 26;
                case 58 -> 229;
                case 59 -> 104;
                case 60 -> 243;
                case 61 -> 238;
                case 62 -> 121;
                case 63 -> 220;
                case 64 -> 145;
                case 65 -> 185;
                case 66 -> 114;
                case 67 -> 135;
                case 68 -> 0;
                case 69 -> 203;
                case 70 -> 72;
                case 71 -> 35;
                case 72 -> 204;
                case 73 -> 148;
                case 74 -> 91;
                case 75 -> 128;
                case 76 -> 113;
                case 77 -> 217;
                case 78 -> 214;
                case 79 -> 42;
                case 80 -> 100;
                case 81 -> 47;
                case 82 -> 192;
                case 83 -> 19;
                case 84 -> 133;
                case 85 -> 212;
                case 86 -> 119;
                case 87 -> 58;
                case 88 -> 64;
                case 89 -> 253;
                case 90 -> 136;
                case 91 -> 6;
                case 92 -> 116;
                case 93 -> 41;
                case 94 -> 75;
                case 95 -> 24;
                case 96 -> 34;
                case 97 -> 126;
                case 98 -> 218;
                case 99 -> 89;
                case 100 -> 4;
                case 101 -> 251;
                case 102 -> 147;
                case 103 -> 195;
                case 104 -> 193;
                case 105 -> 93;
                case 106 -> 226;
                case 107 -> 191;
                case 108 -> 83;
                case 109 -> 181;
                case 110 -> 1;
                case 111 -> 244;
                case 112 -> 162;
                case 113 -> 57;
                case 114 -> 7;
                case 115 -> 53;
                case 116 -> 186;
                case 117 -> 66;
                case 118 -> 18;
                case 119 -> 248;
                case 120 -> 194;
                case 121 -> 122;
                case 122 -> 159;
                case 123 -> 29;
                case 124 -> 137;
                case 125 -> 124;
                case 126 -> 62;
                case 127 -> 30;
                case 128 -> 240;
                case 129 -> 230;
                case 130 -> 97;
                case 131 -> 44;
                case 132 -> 210;
                case 133 -> 99;
                case 134 -> 115;
                case 135 -> 213;
                case 136 -> 37;
                case 137 -> 38;
                case 138 -> 15;
                case 139 -> 90;
                case 140 -> 150;
                case 141 -> 167;
                case 142 -> 219;
                case 143 -> 20;
                case 144 -> 65;
                case 145 -> 54;
                case 146 -> 109;
                case 147 -> 141;
                case 148 -> 165;
                case 149 -> 106;
                case 150 -> 87;
                case 151 -> 2;
                case 152 -> 103;
                case 153 -> 234;
                case 154 -> 168;
                case 155 -> 56;
                case 156 -> 160;
                case 157 -> 31;
                case 158 -> 175;
                case 159 -> 14;
                case 160 -> 232;
                case 161 -> 154;
                case 162 -> 174;
                case 163 -> 40;
                case 164 -> 61;
                case 165 -> 79;
                case 166 -> 13;
                case 167 -> 233;
                case 168 -> 156;
                case 169 -> 48;
                case 170 -> 208;
                case 171 -> 250;
                case 172 -> 196;
                case 173 -> 169;
                case 174 -> 76;
                case 175 -> 163;
                case 176 -> 242;
                case 177 -> 171;
                case 178 -> 125;
                case 179 -> 189;
                case 180 -> 94;
                case 181 -> 231;
                case 182 -> 117;
                case 183 -> 51;
                case 184 -> 108;
                case 185 -> 55;
                case 186 -> 172;
                case 187 -> 17;
                case 188 -> 120;
                case 189 -> 179;
                case 190 -> 63;
                case 191 -> 211;
                case 192 -> 241;
                case 193 -> 25;
                case 194 -> 5;
                case 195 -> 132;
                case 196 -> 33;
                case 197 -> 205;
                case 198 -> 11;
                case 199 -> 129;
                case 200 -> 50;
                case 201 -> 84;
                case 202 -> 207;
                case 203 -> 236;
                case 204 -> 27;
                case 205 -> 110;
                case 206 -> 170;
                case 207 -> 82;
                case 208 -> 130;
                case 209 -> 80;
                case 210 -> 209;
                case 211 -> 52;
                case 212 -> 176;
                case 213 -> 123;
                case 214 -> 71;
                case 215 -> 245;
                case 216 -> 187;
                case 217 -> 39;
                case 218 -> 131;
                case 219 -> 95;
                case 220 -> 182;
                case 221 -> 138;
                case 222 -> 8;
                case 223 -> 16;
                case 224 -> 77;
                case 225 -> 92;
                case 226 -> 21;
                case 227 -> 200;
                case 228 -> 166;
                case 229 -> 249;
                case 230 -> 222;
                case 231 -> 180;
                case 232 -> 32;
                case 233 -> 143;
                case 234 -> 252;
                case 235 -> 177;
                case 236 -> 98;
                case 237 -> 149;
                case 238 -> 140;
                case 239 -> 46;
                case 240 -> 206;
                case 241 -> 158;
                case 242 -> 223;
                case 243 -> 111;
                case 244 -> 107;
                case 245 -> 161;
                case 246 -> 74;
                case 247 -> 255;
                case 248 -> 112;
                case 249 -> 12;
                case 250 -> 86;
                case 251 -> 22;
                case 252 -> 247;
                case 253 -> 239;
                case 254 -> 198;
                default -> 157;
            };
            int n6 = ((n2 ^ n3) & 0xFF) - n5;
            if (n6 < 0) {
                n6 += 256;
            }
            int n7 = (((n2 ^ n3) & 0xFFFF) >>> 8) - n5;
            if (n7 < 0) {
                n7 += 256;
            }
            for (int i = 0; i < cArray.length; ++i) {
                if (i % 2 == 0) {
                    cArray[i] = (char)(cArray[i] ^ n6);
                    n6 = ((n6 >>> 3 | n6 << 5) ^ cArray[i]) & 0xFF;
                    continue;
                }
                cArray[i] = (char)(cArray[i] ^ n7);
                n7 = ((n7 >>> 3 | n7 << 5) ^ cArray[i]) & 0xFF;
            }
            decodedStrings[n4] = new String(cArray).intern();
        }
        return decodedStrings[n4];
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
