package com.quasania.coroutines.internal;

/**
 * Receives what {@link JsonStreamWalker} meets. Each method answers whether to go on:
 * false from an enter method skips the structure, false from the others stops the walk.
 */
interface JsonHandler {

    default boolean enterObject(String name) {
        return true;
    }

    default boolean exitObject(String name) {
        return true;
    }

    default boolean enterArray(String name) {
        return true;
    }

    default boolean exitArray(String name) {
        return true;
    }

    boolean onScalar(String name, String text);

    /** Ends the walk early once the handler has what it needs. */
    final class SkipSignal extends RuntimeException {
        SkipSignal() {
            super(null, null, false, false);
        }
    }

    /** Binds the first value under the given field name (any field when the name is null). */
    final class NamedTarget implements JsonHandler {
        private final String label;
        private final Binding binding;
        Object value;

        NamedTarget(String label, Binding binding) {
            this.label = label;
            this.binding = binding;
        }

        @Override
        public boolean onScalar(String name, String text) {
            if (label == null || label.equals(name)) {
                value = binding.bind(name, text);
            }
            return value == null;
        }
    }

    /** Fills one slot per binding; a value taken by the event binding ends the walk. */
    final class MultiTarget implements JsonHandler {
        private final Binding[] bindings;
        private final Binding eventBinding;
        private final Object[] values;
        private int filled;

        MultiTarget(Binding[] bindings, Binding eventBinding) {
            this.bindings = bindings;
            this.eventBinding = eventBinding;
            this.values = new Object[bindings.length];
        }

        @Override
        public boolean onScalar(String name, String text) {
            if (eventBinding != null && eventBinding.bind(name, text) != null) {
                return false;
            }
            for (int i = 0; i < bindings.length; i++) {
                if (values[i] == null && (values[i] = bindings[i].bind(name, text)) != null) {
                    filled++;
                }
            }
            return filled < values.length;
        }

        Object[] result() {
            return values;
        }
    }
}
