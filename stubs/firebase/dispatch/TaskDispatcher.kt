/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): a unit of work handed to the SDK's event executor (TaskRunner opcode 15).
 */
package dispatch

interface TaskDispatcher : Runnable
