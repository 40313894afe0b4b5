/*
 * Stand-in for ML Kit's vision pipeline (the on-device "visionkit" pipeline, not served): the native
 * pipeline's calls under the shrunk name a_2. Each returns the native handle or the serialized result
 * of a frame.
 */
package com.google.android.libraries.vision.visionkit.pipeline.alt

import android.graphics.Bitmap
import java.nio.ByteBuffer

interface a_2 {
    fun initialize(bytes: ByteArray?, a: Long, b: Long, c: Long, d: Long, e: Long): Long

    fun initializeFrameBufferReleaseCallback(f: Long): Long

    fun initializeFrameManager(): Long

    fun initializeIsolationCallback(): Long

    fun initializeResultsCallback(): Long

    fun start(f: Long)

    fun stop(f: Long): Boolean

    fun waitUntilIdle(f: Long)

    fun close(f: Long, g: Long, h: Long, j: Long, k: Long)

    fun process(f: Long, g: Long, h: Long, bytes: ByteArray?, height: Int, x: Int, y: Int, z: Int): ByteArray

    fun processBitmap(f: Long, g: Long, bitmap: Bitmap, h: Int, i: Int, x: Int, y: Int): ByteArray

    fun processYuvFrame(
        f: Long, g: Long, yBuffer: ByteBuffer, cbBuffer: ByteBuffer, crBuffer: ByteBuffer,
        h: Int, i: Int, x: Int, y: Int, z: Int, w: Int
    ): ByteArray
}
