// Stand-in for DataFixerUpper's DynamicOps: builds and reads one serialized format (numbers and maps).
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createInt(int value);

    T createMap(Map<String, T> map);

    DataResult<Number> getNumberValue(T input);

    DataResult<Map<String, T>> getMap(T input);
}
