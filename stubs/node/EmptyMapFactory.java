// Stand-in for the initializer of Compose ui's DepthSortedSet map: a new empty map.
package node;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class EmptyMapFactory implements Function0<Object> {
    public static final EmptyMapFactory INSTANCE = new EmptyMapFactory();

    @Override
    public Object invoke() {
        return new LinkedHashMap<>();
    }
}
