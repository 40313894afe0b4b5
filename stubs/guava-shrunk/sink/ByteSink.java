/*
 * Stands in for Guava's PrimitiveSink as the hashing code uses it (Guava is served; its
 * interface has other method names and many more members): something that takes bytes, a run of
 * an array or one at a time.
 */
package sink;

public interface ByteSink {
    void update(byte[] array, int offset, int len);

    void updateByte(byte b);
}
