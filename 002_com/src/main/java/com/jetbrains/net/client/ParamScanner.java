package com.jetbrains.net.client;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Lists a request class's parameters: its public getters, by name. */
final class ParamScanner {
    private ParamScanner() {
    }

    static List<RequestParameter> scan(Class<?> requestClass) {
        List<RequestParameter> parameters = new ArrayList<>();
        for (Method method : requestClass.getMethods()) {
            String name = method.getName();
            if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                    && method.getDeclaringClass() != Object.class && !Modifier.isStatic(method.getModifiers())) {
                parameters.add(new RequestParameter(Introspector.decapitalize(name.substring(3)), method));
            }
        }
        parameters.sort(Comparator.comparing(RequestParameter::getName));
        return parameters;
    }
}
