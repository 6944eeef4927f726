/*
 * Stand-in for B4X's JavaObject library, written for this project: calls methods, constructors
 * and fields by reflection. An argument fits a parameter as it is, as a boxed number converted to
 * the parameter's number type, or as a String naming a constant of the parameter's enum type;
 * exact fits are tried first, so Paint.setColor(int) wins over setColor(long).
 */
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The activity of the BA, or else its context. */
    public void InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
    }

    public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        for (int pass = 0; pass < 2; pass++) {
            for (Constructor<?> c : Class.forName(className).getConstructors()) {
                Object[] converted = convert(c.getParameterTypes(), args, pass == 0);
                if (converted != null) {
                    setObject(c.newInstance(converted));
                    return this;
                }
            }
        }
        throw new NoSuchMethodException(className + " has no constructor for these arguments");
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : getObject().getClass().getMethods()) {
                Object[] converted = m.getName().equals(method) ? convert(m.getParameterTypes(), args, pass == 0) : null;
                if (converted != null) {
                    m.trySetAccessible();
                    return m.invoke(getObject(), converted);
                }
            }
        }
        throw new NoSuchMethodException(getObject().getClass().getName() + "." + method);
    }

    public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(method, params));
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> c = getObject().getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(getObject());
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    /** The arguments converted to the parameter types, or null when one doesn't fit. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] convert(Class<?>[] types, Object[] args, boolean exact) {
        if (types.length != args.length)
            return null;
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            Object arg = args[i];
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg) && exact)
                return null;
            if (arg == null || type.isInstance(arg))
                out[i] = arg;
            else if (arg instanceof Number && type == Integer.class)
                out[i] = ((Number) arg).intValue();
            else if (arg instanceof Number && type == Long.class)
                out[i] = ((Number) arg).longValue();
            else if (arg instanceof Number && type == Float.class)
                out[i] = ((Number) arg).floatValue();
            else if (arg instanceof Number && type == Double.class)
                out[i] = ((Number) arg).doubleValue();
            else if (arg instanceof String && type.isEnum())
                out[i] = Enum.valueOf((Class) type, (String) arg);
            else
                return null;
        }
        return out;
    }
}
