/*
 * Captures a full generic Java type at runtime, along with its raw class, and compares captures by
 * type. Callers either create an anonymous subclass with a type argument, which the protected
 * constructor reads, or use fromClass or fromType. Both routes canonicalize the type through
 * Gson's $Gson$Types and cache its hash.
 */
package reflect.capture;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {

    public static <T> TypeCapture<T> fromClass(Class<T> cls) {
        return new TypeCapture<T>(cls);
    }

    public static TypeCapture<?> fromType(Type type) {
        return new TypeCapture<Object>(type);
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    final Type type;
    final Class<? super T> rawType;

    /**
     * For new TypeCapture<List<String>>() {}, type becomes List<String> and rawType becomes List.
     */
    protected TypeCapture() {
        type = captureSuperclassType(getClass());
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = type.hashCode();
    }

    TypeCapture(Type type) {
        this.type = $Gson$Types.canonicalize(com.google.gson.internal.$Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    static Type captureSuperclassType(Class<?> cls) {
        Type superclass = cls.getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class as its superclass, so
        // nothing can be captured and construction fails.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeCapture && $Gson$Types.equals(type, ((TypeCapture<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    /**
     * Computed once in the constructor from the canonical type.
     */
    final int hash;
}
