// Example: stands in for the host (the IDE) loading this plug-in, and does that part only. It reads
// META-INF/plugin.xml, creates each registered class through the stand-ins, calls its entry and prints
// what it returned or the exception it ended in. Windows it opens are closed after a few seconds.
package example;

import com.intellij.openapi.client.ClientAppSession;
import com.jetbrains.thinclient.FrontendAppSessionKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilderFactory;
import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

public final class HostExample {
  /** The method the host calls on what each descriptor element registers; a listener gets every event of its topic. */
  private static final Map<String, String> ENTRY = Map.of(
    "action", "actionPerformed",
    "applicationConfigurable", "createComponent",
    "projectViewPane", "createComponent",
    "searchEverywhereContributor", "createContributor",
    "postStartupActivity", "execute",
    "statistics.notificationIdsHolder", "getBalloonIds");

  public static void main(String[] args) throws Exception {
    var descriptor = HostExample.class.getResourceAsStream("/META-INF/plugin.xml");
    // the host's frontend session with the backend, held while it runs
    FrontendAppSessionKt.setFrontendAppSessionOrNull((ClientAppSession)value(ClientAppSession.class));
    NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(descriptor).getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      Element element = (Element)all.item(i);
      String name = element.getAttribute("implementation") + element.getAttribute("class")
                    + element.getAttribute("serviceImplementation") + element.getAttribute("implementationClass");
      String entry = element.hasAttribute("method") ? element.getAttribute("method") : ENTRY.get(element.getTagName());
      if (!name.isEmpty()) load(element.getTagName(), name, element.getAttribute("topic"), entry);
    }
    for (Window window : Window.getWindows()) window.dispose();
    System.exit(0);
  }

  private static void load(String tag, String name, String topic, String entry) {
    String line = tag + " " + name + ": ";
    Timer closer = new Timer(3000, e -> { for (Window w : Window.getWindows()) if (w.isShowing()) w.dispose(); });
    closer.setRepeats(false);
    closer.start();
    try {
      Object instance = create(Class.forName(name));
      if (!topic.isEmpty()) {
        for (Method event : Class.forName(topic).getDeclaredMethods()) {
          if (!event.isSynthetic()) System.out.println(line + event.getName() + " -> " + call(instance, event));
        }
        return;
      }
      Object result = instance;
      if (entry != null) {
        result = call(instance, Arrays.stream(instance.getClass().getMethods()).filter(m -> m.getName().equals(entry)).findFirst()
          .orElseGet(() -> Arrays.stream(instance.getClass().getDeclaredMethods()).filter(m -> m.getName().equals(entry)).findFirst().orElseThrow()));
      }
      else if (instance instanceof Component component) {
        SwingUtilities.invokeAndWait(() -> {
          JFrame frame = new JFrame(name);
          frame.add(component);
          frame.pack();
          frame.setVisible(true);
        });
        Thread.sleep(1000);
      }
      System.out.println(line + "-> " + shortly(result));
    }
    catch (Throwable t) {
      Throwable cause = t;
      while ((cause instanceof InvocationTargetException || cause instanceof RuntimeException || cause instanceof ExceptionInInitializerError) && cause.getCause() != null) cause = cause.getCause();
      String stop = cause instanceof StringIndexOutOfBoundsException && String.valueOf(cause.getMessage()).endsWith("length 0")
                    ? "stops at its hidden string table: " : String.valueOf(cause.getMessage()).startsWith("Hidden member reference")
                    ? "stops at an encoded reference: " : "ended in ";
      System.out.println(line + stop + cause);
    }
    finally {
      closer.stop();
    }
  }

  private static Object call(Object instance, Method method) throws Exception {
    method.setAccessible(true);
    Object[] args = Arrays.stream(method.getParameterTypes()).map(HostExample::value).toArray();
    if (method.getName().equals("show") || method.getName().equals("createComponent")) {
      Object[] result = new Object[1];
      SwingUtilities.invokeAndWait(() -> {
        try { result[0] = method.invoke(instance, args); }
        catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
      });
      return result[0];
    }
    if (args.length > 0 && method.getParameterTypes()[args.length - 1] == Continuation.class) {
      return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
        args[args.length - 1] = continuation;
        try { return method.invoke(instance, args); }
        catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
      });
    }
    return method.invoke(instance, args);
  }

  private static Object create(Class<?> type) throws Exception {
    try {
      return type.getField("INSTANCE").get(null);
    }
    catch (NoSuchFieldException notAnObject) {
      Constructor<?> constructor = Arrays.stream(type.getDeclaredConstructors())
        .min(Comparator.comparingInt(Constructor::getParameterCount)).orElseThrow();
      constructor.setAccessible(true);
      return constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(HostExample::value).toArray());
    }
  }

  /** What the host hands in for a parameter: a plain value, a scope, or a stand-in it creates. */
  private static Object value(Class<?> type) {
    if (type == boolean.class) return false;
    if (type == char.class) return '\0';
    if (type.isPrimitive()) return type == long.class ? 0L : type == double.class ? 0.0 : type == float.class ? 0f : type == int.class ? 0 : (Object)(byte)0;
    if (type == String.class) return "";
    if (type.getName().equals("kotlinx.coroutines.CoroutineScope")) return GlobalScope.INSTANCE;
    if (type.isInterface()) {
      return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        method.getReturnType().isPrimitive() && method.getReturnType() != void.class ? value(method.getReturnType()) : null);
    }
    try {
      return create(type);
    }
    catch (Throwable e) {
      return null;
    }
  }

  private static String shortly(Object result) {
    String text = String.valueOf(result);
    return text.length() > 160 ? text.substring(0, 160) + "..." : text;
  }
}
