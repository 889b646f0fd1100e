package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming some intermediate data into a resource.
 *
 * @param <T> The type of the data.
 * @param <Z> The type of resource that will be returned.
 */
public interface f_2<T, Z> {

    /**
     * Returns {@code true} if this decoder is capable of decoding the given source.
     *
     * @param source  The data.
     * @param options The options to apply when decoding the data.
     */
    boolean a(T source, Options options) throws IOException;

    /**
     * Decodes a resource of the type T into a resource of type Z.
     *
     * @param source  The data to decode the resource from.
     * @param width   The ideal width of the resource.
     * @param height  The ideal height of the resource.
     * @param options The options to apply when decoding the data.
     */
    Resource<Z> b(T source, int width, int height, Options options)
            throws IOException;
}
