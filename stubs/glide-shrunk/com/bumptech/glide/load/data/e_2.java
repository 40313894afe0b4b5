/*
 * Stands in for Glide's DataFetcher under its shrunk name e_2 (Glide is served; this extends the real
 * interface).
 */
package com.bumptech.glide.load.data;

public interface e_2<T> extends DataFetcher<T> {
}
