/*
 * Stand-in for the B4A runtime's AbsObjectWrapper, written for this project: a B4A type that
 * holds one Android or Java object.
 */
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    @SuppressWarnings("unchecked")
    public void setObject(Object object) {
        this.object = (T) object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object in the wrapper and returns the wrapper. */
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }
}
