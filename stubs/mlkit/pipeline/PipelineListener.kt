/*
 * Stand-in for ML Kit's vision pipeline (not served): the listener told of pipeline events, each with
 * its native handle and a message.
 */
package pipeline

interface PipelineListener {
    fun onEvent(a: Long, b: String?)
}
