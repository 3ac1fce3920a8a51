/*
 * Stores a target object, a method name and an argument array so the call can be made later
 * through reflection. invoke takes the first public method, inherited ones included, whose name
 * and parameter count match, and returns that method's result.
 */
package com.alnevio.correspondence.request;

import java.lang.reflect.Method;

/**
 * 一个延后执行的调用: 目标对象、方法名和参数, 通过反射执行
 */
public class PendingRequest {
    private final Object target;
    private final String method;
    private final Object[] args;

    public PendingRequest(Object target, String method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    /**
     * 按方法名和参数个数找到目标的公开方法并执行
     */
    public Object invoke() throws Exception {
        for (Method m : target.getClass().getMethods()) {
            // args must be non-null, and only the arity is compared, so same-arity overloads are
            // not told apart.
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                // 目标类可能不是public的
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        // Reached when no public method matches by name and arity.
        throw new NoSuchMethodException(target.getClass().getName() + "." + method);
    }
}
