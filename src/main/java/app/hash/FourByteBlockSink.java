/*
 * Buffers incoming bytes into four-byte blocks and hands each full block to the subclass through
 * processBlock, passing either the internal block at offset 0 or the caller's array at the block's
 * offset. totalLength counts every byte accepted.
 */
package app.hash;

import sink.ByteSink;

public abstract class FourByteBlockSink implements ByteSink {
    /**
     * The byte block.
     */
    public final byte[] block = new byte[4];

    /**
     * The number of bytes in the block.
     */
    public int blockFill = 0;

    /**
     * Stores the length of the input data.
     */
    public long totalLength;

    public abstract void processBlock(int offset, byte[] array);

    @Override
    public final void update(byte[] array, int offset, int len) {
        // Negative lengths count as zero. Example: with blockFill 3 and len 6, one byte completes
        // the block, one block is read in place at offset+1, and the last byte starts a new block,
        // leaving blockFill 1.
        len = Math.max(0, len);
        int i = 0;
        if (blockFill != 0) {
            while (i < len) {
                block[blockFill++] = array[offset + i++];
                if (blockFill == 4) {
                    processBlock(0, block);
                    blockFill = 0;
                    break;
                }
            }
        }
        final int limit = len - 3;
        while (i < limit) {
            processBlock(offset + i, array);
            i += 4;
        }
        while (i < len) {
            block[blockFill++] = array[offset + i++];
        }
        totalLength += len;
    }

    @Override
    public final void updateByte(byte b) {
        block[blockFill++] = b;
        if (blockFill == block.length) {
            processBlock(0, block);
            blockFill = 0;
        }
        totalLength += 1;
    }
}
