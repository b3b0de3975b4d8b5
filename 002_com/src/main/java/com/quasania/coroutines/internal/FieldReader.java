package com.quasania.coroutines.internal;

/** Reads field values out of a JSON payload with {@link JsonStreamWalker}. */
final class FieldReader {
    private FieldReader() {
    }

    /**
     * With one key, the first value of that field anywhere in the payload. With more, the first key names the object
     * (or array) to look in and the others its fields: one field gives its value, several an array of their values.
     * Null when nothing is found.
     */
    static Object read(byte[] payload, FieldKey... keys) throws Throwable {
        if (keys.length == 1) {
            return JsonStreamWalker.parseNamed(payload, (name, text) -> text, keys[0].name);
        }
        ScopedFields fields = JsonStreamWalker.parseInto(payload, new ScopedFields(keys));
        if (fields.found == 0) {
            return null;
        }
        return fields.values.length == 1 ? fields.values[0] : fields.values;
    }

    private static final class ScopedFields implements JsonHandler {
        private final String scope;
        private final String[] names;
        final Object[] values;
        int found;
        private int depth;

        ScopedFields(FieldKey[] keys) {
            scope = keys[0].name;
            names = new String[keys.length - 1];
            for (int i = 1; i < keys.length; i++) {
                names[i - 1] = keys[i].name;
            }
            values = new Object[names.length];
        }

        @Override
        public boolean enterObject(String name) {
            if (depth > 0 || scope.equals(name)) {
                depth++;
            }
            return true;
        }

        @Override
        public boolean exitObject(String name) {
            if (depth > 0) {
                depth--;
            }
            return depth > 0 || found == 0;
        }

        @Override
        public boolean enterArray(String name) {
            return enterObject(name);
        }

        @Override
        public boolean exitArray(String name) {
            return exitObject(name);
        }

        @Override
        public boolean onScalar(String name, String text) {
            if (depth > 0) {
                for (int i = 0; i < names.length; i++) {
                    if (values[i] == null && names[i].equals(name)) {
                        values[i] = text;
                        found++;
                    }
                }
            }
            return found < values.length;
        }
    }
}
