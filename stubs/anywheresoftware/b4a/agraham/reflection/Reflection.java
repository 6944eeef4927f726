/*
 * Stand-in for the B4A Reflection library, written for this project: calls methods of Target by
 * reflection. An argument given as text is converted to the named type; "java.lang.boolean",
 * "java.lang.int" and the like name the primitive types.
 */
package anywheresoftware.b4a.agraham.reflection;

import java.lang.invoke.MethodType;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = typeOf(type);
        Object value = c == String.class ? arg
                : MethodType.methodType(c).wrap().returnType().getMethod("valueOf", String.class).invoke(null, arg);
        return Target.getClass().getMethod(method, c).invoke(Target, value);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < classes.length; i++)
            classes[i] = typeOf(types[i]);
        return Class.forName(className).getMethod(method, classes).invoke(null, args);
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }
}
