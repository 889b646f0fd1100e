package com.bumptech.glide.load;

import java.io.IOException;

import x1.u_2;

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
    boolean a(T source, u1.e_2 options) throws IOException;

    /**
     * Decodes a resource of the type T into a resource of type Z.
     *
     * @param source  The data to decode the resource from.
     * @param width   The ideal width of the resource.
     * @param height  The ideal height of the resource.
     * @param options The options to apply when decoding the data.
     */
    u_2<Z> b(T source, int width, int height, u1.e_2 options)
            throws IOException;
}
