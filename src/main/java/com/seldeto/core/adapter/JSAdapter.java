/*
 * Nashorn script object wrapping a Java object. It stores named members either as Property
 * getter/setter pairs or as plain variables. Plain variables are also indexed by their exact
 * runtime class, so Java code can fetch a member by type through getMember(Class). setMember and
 * removeMember keep that index in step with the variables: a class holding one value maps straight
 * to it, while two or more values collapse into a ReferenceLink, which getMember(Class) rejects as
 * ambiguous.
 */
package com.seldeto.core.adapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.openjdk.nashorn.api.scripting.AbstractJSObject;

public class JSAdapter extends AbstractJSObject {

    public final Object wrapped;

    private final HashMap<String, Object> variables = new HashMap<>();

    /**
     * Public, so entries can be added from outside. A property shadows any variable with the same
     * name for get, set and remove.
     */
    public final HashMap<String, Property> properties = new HashMap<>();

    /**
     * Keyed by value.getClass(), the exact class. A HashMap stored here is therefore not found by
     * getMember(Map.class).
     */
    private final Map<Class<?>, Object> typeMap = new HashMap<>();

    public JSAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void setMember(String name, Object value) {
        // Setting a property goes only through its setter and never touches variables or typeMap.
        if (properties.containsKey(name)) {
            Property property = properties.get(name);

            property.set(value);
        }
        else {
            // Removes the old value first so its typeMap entry is dropped before the new value is
            // indexed. Otherwise, replacing "x" would leave the old value counted under its class.
            if (variables.containsKey(name)) {
                removeMember(name);
            }
            variables.put(name, value);
            // null has no class, so it is kept out of typeMap.
            if (value == null) return;

            Class<?> clazz = value.getClass();
            // Setting "a" and "b" to two Strings turns the String entry into a ReferenceLink
            // holding both, so getMember(String.class) then throws.
            if (typeMap.containsKey(clazz)) {
                Object occupant = typeMap.get(clazz);
                if (occupant instanceof ReferenceLink) {
                    ((ReferenceLink) occupant).other.add(value);
                }
                else {
                    ReferenceLink ref = new ReferenceLink();
                    ref.other.add(occupant);
                    ref.other.add(value);
                    typeMap.put(clazz, ref);
                }
            }
            else {
                typeMap.put(clazz, value);
            }
        }
    }

    @Override
    public Object getMember(String name) {
        if (properties.containsKey(name)) {
            Property property = properties.get(name);

            return property.get();
        }
        return variables.get(name);
    }

    @Override
    public void removeMember(String name) {
        if (properties.containsKey(name)) {
            Property property = properties.get(name);
            property.set(null);
        }
        else {
            // A variable stored as null is removed here, but typeMap is left untouched, matching
            // the fact that null was never indexed.
            Object remove = variables.remove(name);
            if (remove != null) {
                Class<?> clazz = remove.getClass();
                if (typeMap.get(clazz) instanceof ReferenceLink) {
                    ReferenceLink referenceLink = (ReferenceLink) typeMap.get(clazz);
                    // List.remove drops the first element equal to the value, so if two names hold
                    // equal values, only one entry is removed.
                    referenceLink.other.remove(remove);
                    // When one value remains, the link collapses back to that value, so lookup by
                    // type works again. Removing "b" from the "a"/"b" String example leaves String
                    // mapped to a's value; going from three values to two keeps the link.
                    if (referenceLink.other.size() == 1) {
                        typeMap.put(clazz, referenceLink.other.stream().findAny().get());
                    }
                }
                else {
                    typeMap.remove(clazz);
                }
            }
        }
    }

    /**
     * The cast is unchecked, and the method returns null when no variable of exactly that class
     * exists.
     */
    public <C> C getMember(Class<C> clazz) throws RuntimeException {
        if (typeMap.containsKey(clazz)) {
            Object o = typeMap.get(clazz);

            if (o instanceof ReferenceLink) {
                throw new RuntimeException("Ambiguous reference. Multiple types of " + clazz.getName() + " exists.");
            }
            else {
                return (C) o;
            }
        }
        return null;
    }

    private class ReferenceLink {

        private final List<Object> other = new LinkedList<>();

    }

    /**
     * Wraps a getter and a setter. removeMember on a property name calls the setter with null
     * rather than deleting the property.
     */
    public static class Property<T> {

        public final Supplier<T> getter;
        public final Consumer<T> setter;

        public Property(Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
        }

        public T get() {
            return getter.get();
        }

        public void set(T value) {
            setter.accept(value);
        }

    }

}
