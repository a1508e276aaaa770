// Stand-in for DataFixerUpper's DataResult: a result, or the error that stood in its way.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public record DataResult<R>(Optional<R> result, String error) {
    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Optional.of(result), null);
    }

    public static <R> DataResult<R> error(String error) {
        return new DataResult<>(Optional.empty(), error);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return result.isPresent() ? success(function.apply(result.get())) : error(error);
    }
}
