/*
 * Stand-in for the Mono runtime's Java side. register keeps a type's method table and binds its
 * native methods (through runtime.c) to call, which acts as a managed peer that adds nothing of
 * its own: it notes the call under the handler that the table names and runs the Java base method
 * of the same name without the n_ prefix. Each registration, activation and call is printed and
 * kept in log.
 */
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Runtime {
    public static final List<String> log = new ArrayList<>();
    private static final Map<Class<?>, String> typeNames = new HashMap<>();
    private static final Map<String, String> handlers = new HashMap<>();

    static {
        System.loadLibrary("monoruntime");
    }

    public static void register(String typeName, Class<?> type, String methods) {
        note("register " + typeName);
        typeNames.put(type, typeName);
        for (String line : methods.split("\n")) {
            String[] parts = line.split(":");
            handlers.put(type.getName() + "." + parts[0] + ":" + parts[1], parts[2]);
            bind(type, parts[0], parts[1]);
        }
    }

    static void note(String line) {
        System.out.println("mono: " + line);
        log.add(line);
    }

    private static native void bind(Class<?> type, String name, String signature);

    static void call(Object self) throws Throwable {
        forward(self);
    }

    static void call(Object self, Object a) throws Throwable {
        forward(self, a);
    }

    static void call(Object self, Object a, Object b) throws Throwable {
        forward(self, a, b);
    }

    static void call(Object self, int a, int b, Object c) throws Throwable {
        forward(self, a, b, c);
    }

    private static void forward(Object self, Object... args) throws Throwable {
        // The nearest native frame is the n_ method whose trampoline called in here.
        StackWalker.StackFrame frame = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.filter(StackWalker.StackFrame::isNativeMethod).findFirst()).get();
        Class<?> type = frame.getDeclaringClass();
        String name = frame.getMethodName();
        MethodType methodType = frame.getMethodType();
        note("call " + typeNames.get(type) + " "
                + handlers.get(type.getName() + "." + name + ":" + methodType.toMethodDescriptorString())
                + " " + Arrays.toString(args));
        MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                .findSpecial(type.getSuperclass(), name.substring(2), methodType, type)
                .bindTo(self).invokeWithArguments(args);
    }
}
