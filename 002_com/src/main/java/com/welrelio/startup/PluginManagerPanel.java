package com.welrelio.startup;

import com.welrelio.shared.model.AssetData;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.MessageBundle;
import com.app.ide.plugins.OutcomeId;
import com.login.ui.ConsentPresenter;
import com.login.ui.ConsentView;
import com.quasania.coroutines.internal.ConsentSource;
import com.quasania.coroutines.internal.ReflectUtil;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.ui.components.JBList;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PluginManagerPanel extends JPanel implements Disposable {
    static final Color warningColor;
    static final Color pinkColor;
    public static final int preferredWidth;
    static final AppContext allCategory;
    private final Map<AppContext, Config> panelsByCategory;
    private final PluginListModel listModel;
    final JList<AppContext> list;
    final Operation controller;
    final StatusSink statusSink;
    private final Box contentBox;
    // Encrypted string table and its lazily decrypted entries
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    static {
        long seed = 68624366560402L;
        long contextKey = seed ^ 0x5b87683bbbcdL;
        String[] table = new String[14];
        int count = 0;
        String blob = "";
        int length = blob.length();
        char chunkLength = '\u0006';
        int position = -1;
        int chunkKey = 117;
        boolean lastBlob = false;
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 57;
                        break;
                    case 1:
                        mask = 109;
                        break;
                    case 2:
                        mask = 53;
                        break;
                    case 3:
                        mask = 84;
                        break;
                    case 4:
                        mask = 124;
                        break;
                    case 5:
                        mask = 100;
                        break;
                    default:
                        mask = 92;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += chunkLength) < length) {
                chunkLength = blob.charAt(position);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            length = blob.length();
            chunkLength = '\u000e';
            position = -1;
            chunkKey = 12;
            lastBlob = true;
        }
        encryptedStrings = table;
        decryptedStrings = new String[14];
        warningColor = JBColor.namedColor(decrypt(620878590 + 13473, 620878590 + (char) -26165, (int) seed),
                new JBColor(new Color(13050413), DarculaColors.RED));
        pinkColor = JBColor.PINK;
        preferredWidth = JBUI.scale(250);
        allCategory = AppContext.create(decrypt(620878590 + 13472, 620878590 + (char) -28599, (int) seed),
                decrypt(620878590 + 13471, 620878590 + (char) -28170, (int) seed), contextKey);
    }

    public PluginManagerPanel(long key, Operation controller, StatusSink statusSink) {
        super(new BorderLayout());
        try {
            long modelKey = key ^ 0x68508f5101a9L;
            long bindKey = key ^ 0x510c820d74eeL;
            long rendererKey = key ^ 0x4ed901c38ebbL;
            long listKey = key ^ 0x12c9e5bccf1bL;
            long panelsKey = key ^ 0x6bb283a2eb56L;
            long footerKey = key ^ 0x79bc60259cc1L;
            long statusKey = key ^ 0x66bb78b1ca8L;
            long changeKey = key ^ 0x2b210c64f3afL;
            long listenerKey = key ^ 0x423908e478fdL;
            contentBox = Box.createHorizontalBox();
            this.controller = controller;
            this.statusSink = statusSink;
            listModel = new PluginListModel(controller, (int) (modelKey >>> 32), (short) (modelKey << 32 >>> 48),
                    (char) (modelKey << 48 >>> 48));
            List plugins = collectPlugins();
            Object[] pluginsArgs = ReflectUtil.noArgs();
            Method pluginsMethod = ReflectUtil.resolve(-7771512462508606551L, key);
            boolean pluginsResult;
            try {
                pluginsResult = (Boolean) pluginsMethod.invoke(plugins, pluginsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (!pluginsResult) {
                listModel.bind(allCategory, bindKey);
            }
            list = createPluginList(listModel, listKey, new PluginListRenderer((int) (rendererKey >>> 32),
                    (short) (rendererKey << 32 >>> 48), (char) (rendererKey << 48 >>> 48), controller));
            ConsentView consentView = new ConsentPresenter(controller.getConsentData(), ConsentSource.OTHER);
            panelsByCategory = createPanels(controller, (int) (panelsKey >>> 32), consentView,
                    (short) (panelsKey << 32 >>> 48), (char) (panelsKey << 48 >>> 48));
            JScrollPane scrollPane = new JBScrollPane(list);
            scrollPane.setBorder(null);
            scrollPane.setHorizontalScrollBarPolicy(31);
            ConsentFooter consentFooter = new ConsentFooter((int) (footerKey >>> 32), (short) (footerKey << 32 >>> 48),
                    (char) (footerKey << 48 >>> 48), consentView);
            consentFooter.setOpaque(false);
            consentFooter.setBorder(JBUI.Borders.empty(10));
            JPanel listPanel = new JPanel(new BorderLayout());
            listPanel.setBackground(UIUtil.getListBackground());
            listPanel.add(scrollPane, decrypt(-240906660 - -28934, -240906660 - -22371, (int) key));
            listPanel.add(consentFooter, decrypt(-240906660 - -28935, -240906660 - 2990, (int) key));
            list.addListSelectionListener(event -> {
                long lambdaSeed = 15646732202125L;
                long selectionKey = lambdaSeed ^ 0x574c7be20f70L;
                long categoryKey = lambdaSeed ^ 0x426f3ea66d3L;
                AppContext selectedValue = list.getSelectedValue();
                if (selectedValue == null) {
                    list.setSelectedIndex(0);
                    return;
                }
                if (selectedValue == allCategory) {
                    showSelectionPanel((int) (selectionKey >>> 32), (short) (selectionKey << 32 >>> 48),
                            (char) (selectionKey << 48 >>> 48));
                    return;
                }
                showCategory(selectedValue, categoryKey);
            });
            contentBox.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 1, 0, 0));
            add(listPanel, decrypt(-240906660 - -28932, -240906660 - -22130, (int) key));
            add(contentBox, decrypt(-240906660 - -28933, 240906660 - 1414, (int) key));
            AppContext selected = controller.getAppContext();
            if (selected == null) {
                list.setSelectedIndex(0);
            } else {
                list.setSelectedValue(selected, true);
            }
            updateStatus((int) (statusKey >>> 32), (short) (statusKey << 32 >>> 48), (char) (statusKey << 48 >>> 48));
            registerChangeListener(consentView, changeKey);
            consentView.addListener(new SelectionAction(this, controller), (int) (listenerKey >>> 32),
                    (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    public Config getPanelFor(int keyHigh, short keyMid, AppContext context, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object[] args = ReflectUtil.args(context);
            Method method = ReflectUtil.resolve(2932781108328343817L, key);
            Object panel;
            try {
                panel = method.invoke(panelsByCategory, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Config) panel;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void showSelectionPanel(int keyHigh, short keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            List plugins = collectPlugins();
            ArrayList checkboxes = new ArrayList<>();
            JButton enableButton = new JButton(MessageBundle.message(decrypt(-1913097720 + -(char) -25332,
                    -1913097720 + -(char) -4512, (int) key)));
            // Enables the button only while at least one checkbox is selected
            Runnable refresh = () -> {
                try {
                    long lambdaKey = 70317306939478L;
                    Object[] iteratorArgs = ReflectUtil.noArgs();
                    Method iteratorMethod = ReflectUtil.resolve(593816456980951771L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(checkboxes, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = ReflectUtil.noArgs();
                        Method hasNextMethod = ReflectUtil.resolve(605233329899079715L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = ReflectUtil.noArgs();
                        Method nextMethod = ReflectUtil.resolve(605261543376748658L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        JBCheckBox box = (JBCheckBox) next;
                        if (box.isSelected()) {
                            enableButton.setEnabled(true);
                            return;
                        }
                    }
                    enableButton.setEnabled(false);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            };
            plugins.forEach((Consumer<IdeaPluginDescriptor>) descriptor -> {
                try {
                    long lambdaKey = 55905636327417L;
                    JBCheckBox box = new JBCheckBox(descriptor.getName());
                    Object[] addArgs = ReflectUtil.args(box);
                    Method addMethod = ReflectUtil.resolve(2275772483462675313L, lambdaKey);
                    try {
                        addMethod.invoke(checkboxes, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    box.setTextIcon(PluginLogoApi.getIcon(descriptor, 16, 16, null));
                    box.setBorder(JBUI.Borders.empty(4, 12, 8, 0));
                    box.addChangeListener(event -> refresh.run());
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            refresh.run();
            enableButton.addActionListener(new EnableAllAction(this, plugins, checkboxes));
            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, 1));
            panel.add(new JLabel(MessageBundle.message(decrypt(-1913097720 + -(char) -25333,
                    1913097720 + (char) -17437, (int) key))));
            Object[] forEachArgs = ReflectUtil.args((Consumer<JBCheckBox>) box -> panel.add(box));
            Method forEachMethod = ReflectUtil.resolve(4582004979685169018L, key);
            try {
                forEachMethod.invoke(checkboxes, forEachArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            panel.add(enableButton);
            panel.setBorder(JBUI.Borders.empty(16));
            SwingUtilities.invokeLater(() -> {
                contentBox.removeAll();
                contentBox.add(JBUI.Panels.simplePanel().addToTop(JBUI.Panels.simplePanel().addToLeft(panel)));
                contentBox.revalidate();
                contentBox.repaint();
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    private static List<IdeaPluginDescriptor> collectPlugins() {
        return ContainerUtil.filter(PluginManager.getPlugins(),
                descriptor -> !descriptor.isEnabled() && descriptor.getProductCode() != null);
    }

    private JList createPluginList(PluginListModel model, long key, PluginListRenderer renderer) {
        long itemKey = key ^ 0x2e1e2c4fb335L;
        long cellKey = key ^ 0x2de7fde89a44L;
        boolean hasApplication = ApplicationManager.getApplication() != null;
        JList pluginList;
        if (hasApplication) {
            pluginList = new JBList(model);
        } else {
            pluginList = new JList<>(model);
        }
        pluginList.setCellRenderer(renderer);
        pluginList.setSelectionMode(0);
        int width = preferredWidth;
        for (int index = 0; index < model.getSize(); index++) {
            width = Integer.max(width, renderer.buildCell(pluginList, model.getItem(itemKey, index), 0, cellKey, false,
                    false).getPreferredSize().width);
        }
        Dimension maximumSize = pluginList.getMaximumSize();
        maximumSize.width = width;
        pluginList.setMaximumSize(maximumSize);
        Dimension preferredSize = pluginList.getPreferredSize();
        preferredSize.width = width;
        pluginList.setPreferredSize(preferredSize);
        if (hasApplication) {
            ((JBList) pluginList).setExpandableItemsEnabled(true);
            return pluginList;
        }
        pluginList.addMouseMotionListener(new ListMouseMotionHandler(this, pluginList, model));
        return pluginList;
    }

    public void dispose() {
    }

    private static void registerChangeListener(ConsentView consentView, long key) {
        long listenerKey = key ^ 0x691804808b52L;
        consentView.addListener(new OrderChangeListener(consentView), (int) (listenerKey >>> 32),
                (short) (int) (listenerKey << 32 >>> 48), (char) (int) (listenerKey << 48 >>> 48));
    }

    @Nullable
    public JComponent getCurrentPanel(long key) {
        long contentKey = key ^ 0x7ea7169dc718L;
        if (contentBox.getComponentCount() <= 0) {
            return null;
        }
        Component component = contentBox.getComponent(0);
        if (!(component instanceof Config)) {
            return null;
        }
        return ((Config) component).getContent(contentKey);
    }

    private Map createPanels(Operation controller, int keyHigh, ConsentView consentView, short keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long panelKey = key ^ 0x5cd40af8ecd2L;
            HashMap map = new HashMap<>();
            AppContext root = controller.getRootContext();
            if (root != null) {
                Object[] putArgs = ReflectUtil.args(root, createPanel(root, (int) (panelKey >>> 32), this.controller,
                        consentView, (short) (panelKey << 32 >>> 48), (char) (panelKey << 48 >>> 48)));
                Method putMethod = ReflectUtil.resolve(9151856845188492867L, key);
                try {
                    putMethod.invoke(map, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            controller.getContexts().forEach(context -> {
                try {
                    long lambdaSeed = 916312379389L;
                    long contextKey = lambdaSeed ^ 0x312df78dc1eL;
                    Object[] entryArgs = ReflectUtil.args(context,
                            createPanel(context, (int) (contextKey >>> 32), this.controller, consentView,
                                    (short) (int) (contextKey << 32 >>> 48), (char) (int) (contextKey << 48 >>> 48)));
                    Method entryMethod = ReflectUtil.resolve(5750448601527475855L, lambdaSeed);
                    try {
                        entryMethod.invoke(map, entryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            return map;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Config createPanel(AppContext context, int keyHigh, Operation controller, ConsentView consentView,
            short keyMid, char keyLow) {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long configKey = key ^ 0x7451e29cb6f4L;
        long bindKey = key ^ 0x2fcb90dfb029L;
        String selection;
        if (controller.getAppContext() != context) {
            selection = null;
        } else {
            selection = controller.getSelectionHint();
        }
        Config panel = new Config(context, configKey, controller, consentView, selection);
        Disposer.register(this, panel);
        panel.bind(listModel, bindKey);
        panel.bind(changed -> {
            long statusKey = 0xc447b61947cL ^ 0x3e8ec2b11cb3L;
            updateStatus((int) (statusKey >>> 32), (short) (int) (statusKey << 32 >>> 48),
                    (char) (int) (statusKey << 48 >>> 48));
        }, bindKey);
        panel.bind(new PanelListener(this), bindKey);
        panel.setMinimumSize(panel.getPreferredSize());
        return panel;
    }

    private void showCategory(AppContext context, long key) {
        try {
            Object[] args = ReflectUtil.args(context);
            Method method = ReflectUtil.resolve(6228232796935968725L, key);
            Object found;
            try {
                found = method.invoke(panelsByCategory, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JPanel panel = (JPanel) found;
            contentBox.removeAll();
            contentBox.add(panel);
            contentBox.revalidate();
            contentBox.repaint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void updateStatus(int keyHigh, short keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long collectKey = key ^ 0x2f586de1d109L;
            long filterKey = key ^ 0x1e4c36783539L;
            AppContext root = controller.getRootContext();
            boolean rootMissing;
            if (root == null) {
                rootMissing = true;
            } else {
                Set enabledSelection = collectSelection(false, collectKey);
                Object[] lookupArgs = ReflectUtil.args(root);
                Method lookupMethod = ReflectUtil.resolve(-8604306045375621934L, key);
                try {
                    rootMissing = !(Boolean) lookupMethod.invoke(enabledSelection, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            statusSink.applyFilter((int) (filterKey >>> 32), rootMissing, (short) (filterKey << 32 >>> 48),
                    (char) (filterKey << 48 >>> 48));
            Set selection = collectSelection(true, collectKey);
            if (root != null && !rootMissing) {
                Object[] updateArgs = ReflectUtil.args(root);
                Method updateMethod = ReflectUtil.resolve(-8600678228543229025L, key);
                try {
                    updateMethod.invoke(selection, updateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!rootMissing) {
                return;
            }
            Object[] checkArgs = ReflectUtil.noArgs();
            Method checkMethod = ReflectUtil.resolve(-8606962636065111424L, key);
            boolean checkResult;
            try {
                checkResult = (Boolean) checkMethod.invoke(selection, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (checkResult) {
                return;
            }
            int freeCount = 0;
            int paidCount = 0;
            Object[] iteratorArgs = ReflectUtil.noArgs();
            Method iteratorMethod = ReflectUtil.resolve(-8575653390929104659L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(selection, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                Object[] hasNextArgs = ReflectUtil.noArgs();
                Method hasNextMethod = ReflectUtil.resolve(-8575076068936513350L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    break;
                }
                Object[] nextArgs = ReflectUtil.noArgs();
                Method nextMethod = ReflectUtil.resolve(-8575030625870315285L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                AppContext context = (AppContext) next;
                OutcomeId outcome = controller.findOutcome(context);
                if (outcome != null) {
                    if (outcome.isPaid()) {
                        paidCount++;
                    } else {
                        freeCount++;
                    }
                }
            }
            String status;
            if (freeCount > 0) {
                status = MessageBundle.message(decrypt(1177532880 - 22020, 1177532880 - 21108, (int) key),
                        Integer.valueOf(freeCount));
            } else {
                status = MessageBundle.message(decrypt(1177532880 - 22019, -1177532880 - -25676, (int) key),
                        Integer.valueOf(paidCount));
            }
            statusSink.setStatus(status);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Set collectSelection(boolean collectAll, long key) {
        try {
            long itemKey = key ^ 0x15e41399b18fL;
            HashSet result = null;
            int size = listModel.getSize();
            for (int index = 0; index < size; index++) {
                AppContext context = listModel.getItem(itemKey, index);
                OutcomeId outcome = controller.findOutcome(context);
                if (outcome == null) {
                    continue;
                }
                AssetData assetData = outcome.getAssetData();
                // Contexts with asset data are only taken when collecting all and the data is a default
                if (assetData != null && !(collectAll && assetData.isDefault())) {
                    continue;
                }
                if (result == null) {
                    result = new HashSet<>();
                }
                Object[] addArgs = ReflectUtil.args(context);
                Method addMethod = ReflectUtil.resolve(6457927298926794256L, key);
                try {
                    addMethod.invoke(result, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (result != null) {
                return result;
            }
            Object[] fallbackArgs = ReflectUtil.noArgs();
            Method fallbackMethod = ReflectUtil.resolve(6485015615428505488L, key);
            try {
                return (Set) fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decrypts an entry of the string table once and caches it
    private static String decrypt(int index, int seed, int salt) {
        int slot = (index ^ salt ^ 0xffffeb05) & 0xffff;
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int mask;
            switch (chars[0] & 0xff) {
                case 0: mask = 124; break;
                case 1: mask = 30; break;
                case 2: mask = 22; break;
                case 3: mask = 250; break;
                case 4: mask = 75; break;
                case 5: mask = 51; break;
                case 6: mask = 64; break;
                case 7: mask = 244; break;
                case 8: mask = 127; break;
                case 9: mask = 131; break;
                case 10: mask = 42; break;
                case 11: mask = 245; break;
                case 12: mask = 116; break;
                case 13: mask = 47; break;
                case 14: mask = 69; break;
                case 15: mask = 95; break;
                case 16: mask = 243; break;
                case 17: mask = 255; break;
                case 18: mask = 119; break;
                case 19: mask = 146; break;
                case 20: mask = 3; break;
                case 21: mask = 212; break;
                case 22: mask = 8; break;
                case 23: mask = 232; break;
                case 24: mask = 239; break;
                case 25: mask = 170; break;
                case 26: mask = 185; break;
                case 27: mask = 254; break;
                case 28: mask = 220; break;
                case 29: mask = 224; break;
                case 30: mask = 184; break;
                case 31: mask = 144; break;
                case 32: mask = 213; break;
                case 33: mask = 201; break;
                case 34: mask = 152; break;
                case 35: mask = 25; break;
                case 36: mask = 83; break;
                case 37: mask = 147; break;
                case 38: mask = 98; break;
                case 39: mask = 192; break;
                case 40: mask = 118; break;
                case 41: mask = 247; break;
                case 42: mask = 136; break;
                case 43: mask = 120; break;
                case 44: mask = 238; break;
                case 45: mask = 219; break;
                case 46: mask = 229; break;
                case 47: mask = 80; break;
                case 48: mask = 164; break;
                case 49: mask = 89; break;
                case 50: mask = 196; break;
                case 51: mask = 102; break;
                case 52: mask = 225; break;
                case 53: mask = 62; break;
                case 54: mask = 188; break;
                case 55: mask = 27; break;
                case 56: mask = 210; break;
                case 57: mask = 16; break;
                case 58: mask = 215; break;
                case 59: mask = 226; break;
                case 60: mask = 117; break;
                case 61: mask = 242; break;
                case 62: mask = 97; break;
                case 63: mask = 252; break;
                case 64: mask = 128; break;
                case 65: mask = 38; break;
                case 66: mask = 65; break;
                case 67: mask = 49; break;
                case 68: mask = 251; break;
                case 69: mask = 105; break;
                case 70: mask = 246; break;
                case 71: mask = 109; break;
                case 72: mask = 209; break;
                case 73: mask = 1; break;
                case 74: mask = 173; break;
                case 75: mask = 205; break;
                case 76: mask = 249; break;
                case 77: mask = 154; break;
                case 78: mask = 85; break;
                case 79: mask = 122; break;
                case 80: mask = 207; break;
                case 81: mask = 13; break;
                case 82: mask = 23; break;
                case 83: mask = 230; break;
                case 84: mask = 231; break;
                case 85: mask = 195; break;
                case 86: mask = 5; break;
                case 87: mask = 31; break;
                case 88: mask = 63; break;
                case 89: mask = 186; break;
                case 90: mask = 35; break;
                case 91: mask = 214; break;
                case 92: mask = 189; break;
                case 93: mask = 202; break;
                case 94: mask = 253; break;
                case 95: mask = 139; break;
                case 96: mask = 39; break;
                case 97: mask = 53; break;
                case 98: mask = 40; break;
                case 99: mask = 70; break;
                case 100: mask = 0; break;
                case 101: mask = 217; break;
                case 102: mask = 161; break;
                case 103: mask = 194; break;
                case 104: mask = 142; break;
                case 105: mask = 167; break;
                case 106: mask = 71; break;
                case 107: mask = 15; break;
                case 108: mask = 129; break;
                case 109: mask = 233; break;
                case 110: mask = 100; break;
                case 111: mask = 103; break;
                case 112: mask = 134; break;
                case 113: mask = 61; break;
                case 114: mask = 190; break;
                case 115: mask = 82; break;
                case 116: mask = 108; break;
                case 117: mask = 135; break;
                case 118: mask = 74; break;
                case 119: mask = 221; break;
                case 120: mask = 153; break;
                case 121: mask = 33; break;
                case 122: mask = 199; break;
                case 123: mask = 36; break;
                case 124: mask = 20; break;
                case 125: mask = 177; break;
                case 126: mask = 88; break;
                case 127: mask = 41; break;
                case 128: mask = 180; break;
                case 129: mask = 91; break;
                case 130: mask = 182; break;
                case 131: mask = 162; break;
                case 132: mask = 112; break;
                case 133: mask = 48; break;
                case 134: mask = 43; break;
                case 135: mask = 106; break;
                case 136: mask = 121; break;
                case 137: mask = 172; break;
                case 138: mask = 37; break;
                case 139: mask = 187; break;
                case 140: mask = 132; break;
                case 141: mask = 113; break;
                case 142: mask = 17; break;
                case 143: mask = 87; break;
                case 144: mask = 211; break;
                case 145: mask = 96; break;
                case 146: mask = 110; break;
                case 147: mask = 158; break;
                case 148: mask = 68; break;
                case 149: mask = 86; break;
                case 150: mask = 81; break;
                case 151: mask = 155; break;
                case 152: mask = 10; break;
                case 153: mask = 101; break;
                case 154: mask = 79; break;
                case 155: mask = 46; break;
                case 156: mask = 183; break;
                case 157: mask = 14; break;
                case 158: mask = 165; break;
                case 159: mask = 178; break;
                case 160: mask = 76; break;
                case 161: mask = 181; break;
                case 162: mask = 168; break;
                case 163: mask = 169; break;
                case 164: mask = 156; break;
                case 165: mask = 56; break;
                case 166: mask = 59; break;
                case 167: mask = 166; break;
                case 168: mask = 93; break;
                case 169: mask = 130; break;
                case 170: mask = 193; break;
                case 171: mask = 191; break;
                case 172: mask = 111; break;
                case 173: mask = 145; break;
                case 174: mask = 137; break;
                case 175: mask = 4; break;
                case 176: mask = 138; break;
                case 177: mask = 200; break;
                case 178: mask = 78; break;
                case 179: mask = 54; break;
                case 180: mask = 29; break;
                case 181: mask = 179; break;
                case 182: mask = 163; break;
                case 183: mask = 175; break;
                case 184: mask = 90; break;
                case 185: mask = 157; break;
                case 186: mask = 45; break;
                case 187: mask = 55; break;
                case 188: mask = 57; break;
                case 189: mask = 94; break;
                case 190: mask = 198; break;
                case 191: mask = 115; break;
                case 192: mask = 34; break;
                case 193: mask = 60; break;
                case 194: mask = 66; break;
                case 195: mask = 28; break;
                case 196: mask = 149; break;
                case 197: mask = 148; break;
                case 198: mask = 24; break;
                case 199: mask = 84; break;
                case 200: mask = 44; break;
                case 201: mask = 150; break;
                case 202: mask = 141; break;
                case 203: mask = 140; break;
                case 204: mask = 77; break;
                case 205: mask = 125; break;
                case 206: mask = 218; break;
                case 207: mask = 72; break;
                case 208: mask = 234; break;
                case 209: mask = 237; break;
                case 210: mask = 151; break;
                case 211: mask = 159; break;
                case 212: mask = 52; break;
                case 213: mask = 67; break;
                case 214: mask = 114; break;
                case 215: mask = 104; break;
                case 216: mask = 133; break;
                case 217: mask = 73; break;
                case 218: mask = 92; break;
                case 219: mask = 171; break;
                case 220: mask = 11; break;
                case 221: mask = 227; break;
                case 222: mask = 248; break;
                case 223: mask = 206; break;
                case 224: mask = 2; break;
                case 225: mask = 99; break;
                case 226: mask = 228; break;
                case 227: mask = 143; break;
                case 228: mask = 222; break;
                case 229: mask = 18; break;
                case 230: mask = 126; break;
                case 231: mask = 7; break;
                case 232: mask = 50; break;
                case 233: mask = 19; break;
                case 234: mask = 223; break;
                case 235: mask = 197; break;
                case 236: mask = 235; break;
                case 237: mask = 203; break;
                case 238: mask = 21; break;
                case 239: mask = 160; break;
                case 240: mask = 216; break;
                case 241: mask = 176; break;
                case 242: mask = 6; break;
                case 243: mask = 208; break;
                case 244: mask = 123; break;
                case 245: mask = 26; break;
                case 246: mask = 32; break;
                case 247: mask = 236; break;
                case 248: mask = 204; break;
                case 249: mask = 240; break;
                case 250: mask = 174; break;
                case 251: mask = 241; break;
                case 252: mask = 9; break;
                case 253: mask = 58; break;
                case 254: mask = 12; break;
                default: mask = 107; break;
            }
            int stream = seed ^ salt;
            int evenKey = (stream & 0xff) - mask;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((stream & 0xffff) >>> 8) - mask;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char c = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
