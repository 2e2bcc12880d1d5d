/*
 * Wraps a Java Class and answers Kotlin-style reflection questions without full Kotlin reflection:
 * qualified and simple names mapped to Kotlin names, equality, and instance checks. A static table
 * indexes the function interfaces by arity, so isInstance tests lambdas by argument count and not
 * by plain class membership. Equality and hashing both go through the boxed class given by
 * MediaUtils.getBoxedClass.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class ClassReference implements TypeKey, ClassContainer {
    /**
     * Maps each function interface to its position in the list, and that position equals its
     * parameter count: NoArgAction to 0, OneArgFunction to 1, through TwentyTwoArgFunction to 22.
     */
    public static final Map<Class<? extends Object>, Integer> classIndexMap;
    public final Class<?> jClass;

    static {
        Iterable iterable = Arrays.asList(NoArgAction.class, OneArgFunction.class, TwoArgFunction.class, ThreeArgFunction.class, FourArgFunction.class, FiveArgFunction.class, SixArgFunction.class, SevenArgFunction.class, EightArgFunction.class, NineArgFunction.class, TenArgFunction.class, ElevenArgFunction.class, TwelveArgFunction.class, ThirteenArgFunction.class, FourteenArgFunction.class, FifteenArgFunction.class, SixteenArgFunction.class, SeventeenArgFunction.class, EighteenArgFunction.class, NineteenArgFunction.class, TwentyArgFunction.class, TwentyOneArgFunction.class, TwentyTwoArgFunction.class);
        // Presizes the list to the iterable's size when it is known, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj : iterable) {
            int i2 = i + 1;
            // Stops the loop if the running index has overflowed int.
            if (i < 0) {
                DescriptorUtils.throwIndexOverflow();
                throw null;
            }
            Class cls = (Class) obj;
            Integer valueOf = Integer.valueOf(i);
            arrayList.add(new PairValue(cls, valueOf));
            i = i2;
        }
        classIndexMap = MapFactory.toMap(arrayList);
    }

    public ClassReference(Class<?> cls) {
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the boxed classes, which is the same key hashCode uses, so equals and hashCode
        // stay consistent.
        return (obj instanceof ClassReference) && MediaUtils.getBoxedClass(this).equals(MediaUtils.getBoxedClass((TypeKey) obj));
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    public final String getQualifiedName() {
        String mapJavaToKotlinQualifiedName;
        String concat = null;
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes have no qualified name, so the result is null.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        // For a primitive component, the array name is the component's mapped name plus "Array":
        // if the mapping gives X, the result is XArray. Object arrays, and primitives with no
        // mapping, give "kotlin.Array".
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = AppUtils2.mapJavaToKotlinQualifiedName(componentType.getName());
                if (componentName != null) {
                    concat = componentName.concat("Array");
                }
            }
            if (concat == null) {
                return "kotlin.Array";
            }
            return concat;
        }
        String name = cls.getName();
        // Uses the Kotlin name when a mapping exists and falls back to the canonical name
        // otherwise.
        return (name == null || (mapJavaToKotlinQualifiedName = AppUtils2.mapJavaToKotlinQualifiedName(name)) == null) ? cls.getCanonicalName() : mapJavaToKotlinQualifiedName;
    }

    public final String getSimpleName() {
        String str = null;
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }
        // A local class name is trimmed to the part after the enclosing method or constructor name
        // plus '$', and after '$' when neither exists. If the delimiter is absent, the whole
        // simple name is kept.
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringSearch.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringSearch.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            return StringSearch.substringAfterChar('$', simpleName, simpleName);
        } else if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = AppUtils2.mapJavaToKotlinSimpleName(componentType.getName());
                if (componentName != null) {
                    str = componentName.concat("Array");
                }
            }
            if (str == null) {
                return "Array";
            }
            return str;
        } else {
            // Uses the mapped Kotlin simple name when one exists, and Class.getSimpleName
            // otherwise.
            String mapJavaToKotlinSimpleName = AppUtils2.mapJavaToKotlinSimpleName(cls.getName());
            return mapJavaToKotlinSimpleName != null ? mapJavaToKotlinSimpleName : cls.getSimpleName();
        }
    }

    @Override
    public int hashCode() {
        return MediaUtils.getBoxedClass(this).hashCode();
    }

    public final boolean isInstance(Object obj) {
        Class<?> cls = this.jClass;
        cls.getClass();
        // A function interface is matched by arity through hasArity, using the index from
        // classIndexMap: a reference to TwoArgFunction passes 2.
        Integer num = classIndexMap.get(cls);
        if (num != null) {
            return AppUtils2.hasArity(num.intValue(), obj);
        }
        // A primitive class is swapped for its boxed class first, because Class.isInstance on a
        // primitive class returns false for every object.
        if (cls.isPrimitive()) {
            cls = MediaUtils.getBoxedClass(ClassReflection.kotlinClassOf(cls));
        }
        return cls.isInstance(obj);
    }

    @Override
    public String toString() {
        // Reports the raw Java class with a note, since there is no Kotlin metadata to show.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
